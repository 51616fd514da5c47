/*
 * Holds the web service endpoint URLs the app calls, plus a few process-wide values for app
 * versions and the update location. Nearly every URL is a static final string formed by appending
 * a path to HttpUtil.getWebServiceHostAddress(). These are evaluated once, when this class is
 * first initialised, so a later change to the host does not alter them. Paths ending in a slash,
 * in "=", or holding {platformId} are prefixes or templates that callers complete with an id, a
 * page size, a page index or a platform id.
 */
package com.weldato.xgassistant.common;

import com.weldato.xgassistant.utils.HttpUtil;

public class APIConstant {
    /**
     * This and the next three static fields are shared by the whole process; each is null until
     * its setter runs, and each setter simply overwrites the previous value.
     */
    private static  String lastVersion;

    private static  String lastAndroidDisplayVersion;

    private static  String serverversion;

    private static  String androidupdateurl;
    /**
     * The only URL here not built from the host address; it is a fixed absolute string and stays
     * the same whatever the web service host is.
     */
    public static final  String QueryDynamicIP = "http://203.0.113.1:10086/config/";



    /**
     * This getter and the three below return the value last stored by the matching setter, or null
     * if that setter has not run.
     */
    public static  String getServerversion() {
		return serverversion;
	}

	public static  void setServerversion(String serverversion) {
		APIConstant.serverversion = serverversion;
	}

    public static  String getLastAndroidDisplayVersion() {
		return lastAndroidDisplayVersion;
	}

	public static  void setLastAndroidDisplayVersion(String lastAndroidDisplayVersion) {
		APIConstant.lastAndroidDisplayVersion = lastAndroidDisplayVersion;
	}

	public static  String getLastVersion() {
		return lastVersion;
	}

	public static  void setLastVersion(String lastVersion) {
		APIConstant.lastVersion = lastVersion;
	}

  
	public static  String getAndroidupdateurl() {  
				return androidupdateurl;  
	}  
	
	public static  void setAndroidupdateurl(String androidupdateurl) {
		APIConstant.androidupdateurl = androidupdateurl;
	}
	
    //会员

    //登录
    public static final  String memberLog = HttpUtil.getWebServiceHostAddress() + "0/member/login";

    //第三方登录
    public static final  String memberThirdLog = HttpUtil.getWebServiceHostAddress() + "0/member/thirdLogin";

    // 登出
    public static final  String loginOut = HttpUtil.getWebServiceHostAddress() + "0/member/loginOut";

    //会员注册
    public static final  String memberRegister = HttpUtil.getWebServiceHostAddress() + "0/member";

    //修改密码
    public static final  String modifyPassword = HttpUtil.getWebServiceHostAddress() + "0/members/password";

    //修改昵称
    public static final  String modifyUserName = HttpUtil.getWebServiceHostAddress() + "0/members/userName";

    //获取验证码
    public static final  String sendMobileValidateCode = HttpUtil.getWebServiceHostAddress() + "0/member/mobileValidateCode/";

    //忘记密码
    public static final  String memberForgetPasssword = HttpUtil.getWebServiceHostAddress() + "0/member/forgetPassword";

    //投诉
    public static final  String addComplaint = HttpUtil.getWebServiceHostAddress() + "0/members/complaint";

    //获取投资名称模板列表
    public static final  String getCreditProductTemplateList = HttpUtil.getWebServiceHostAddress() + "0/members/creditProductTemplate?count=";

    //删除投资名称
    public static final  String deleteCreditProductTemplate = HttpUtil.getWebServiceHostAddress() + "0/members/creditProductTemplate/";

    //获取资讯
    public static final  String getBenefitMessageList = HttpUtil.getWebServiceHostAddress() + "0/benefitMessage?pageSize=";
    /**
     * The host string is joined directly to each path with nothing inserted between them, so the
     * host must end with whatever separator the paths need. Paths ending in pageSize= expect the
     * caller to append the size.
     */
    public static final  String getPlatformNewsList = HttpUtil.getWebServiceHostAddress() + "0/platformNews?pageSize=";
    public static final  String getTipInfoList = HttpUtil.getWebServiceHostAddress() + "0/tipInfo?pageSize=";

    /**
     * Unlike getTipInfoList, this path ends at the slash, so the tip id is appended straight after
     * it.
     */
    public static final  String setReadTipInfo = HttpUtil.getWebServiceHostAddress() + "0/tipInfo/";   // 0/tipInfo/{tipInfoId}




    //消息
    public static final  String getMemberMessageList = HttpUtil.getWebServiceHostAddress() + "0/message?pageSize=";
    /**
     * Both message paths end with neither a slash nor a query string, so as built here they take
     * no appended value.
     */
    public static final  String setMessageRead = HttpUtil.getWebServiceHostAddress() + "0/message";
    public static final  String deleteMemberMessage = HttpUtil.getWebServiceHostAddress() + "0/message/remove";

    /**
     * The benefit id is appended after the trailing slash.
     */
    public static final  String addBenefitAttendLog = HttpUtil.getWebServiceHostAddress() + "0/benefitAttend/";    // 0/benefitAttend/{benefitId}
    public static final  String addOpenAppLog = HttpUtil.getWebServiceHostAddress() +"0/openApp/log";

    public static final  String getServerTime = HttpUtil.getWebServiceHostAddress() + "0/server/time";

    /*P2P平台*/
    public static final  String getPlatformCreditYesterdayInfo = HttpUtil.getWebServiceHostAddress() + "0/platform/{platformId}/credit/yesterday";
    /**
     * This path uses the 1/ segment rather than 0/, and the platform id is appended. The yesterday
     * and interest paths beside it instead contain a literal {platformId} that callers must
     * replace, since nothing here substitutes it.
     */
    public static final  String getPlatformCreditInfo = HttpUtil.getWebServiceHostAddress() + "1/platform/";           // 1/platform/{platformId}
    public static final  String getCreditInterestInfoByPlatformId = HttpUtil.getWebServiceHostAddress() + "0/platform/{platformId}/credit/series/interest";


    /*活期记录*/
    public static final  String getCurrenProductByCurrentSeriesId = HttpUtil.getWebServiceHostAddress() + "0/platform/current/series/";

    /*投资列表*/
    public static final  String getInvestList = HttpUtil.getWebServiceHostAddress() + "0/investList";

    /*增加记录时根据平台获取产品详情*/
    public static final  String getNewCreditProductByPlatformId = HttpUtil.getWebServiceHostAddress() + "0/platform/";

    /*根据系列获取货币基金产品*/
    public static final  String getMonetaryProductBySeriesId = HttpUtil.getWebServiceHostAddress() + "0/platform/monetary/sereis/";

    /*货币基金*/
    public static final  String getMonetaryProductSettlementByProductId = HttpUtil.getWebServiceHostAddress() + "0/platform/monetary/sereis/product/";          // 0/platform/monetary/sereis/product/{monetaryProductId}



    //投资数据统计
    public static final  String getInvestProductOverview = HttpUtil.getWebServiceHostAddress() + "1/invest/overview";
    /**
     * The overview path above uses 1/, while these three use 0/; none of them ends in a slash or
     * query, so nothing is appended.
     */
    public static final  String getInvestProductIncomeSpots = HttpUtil.getWebServiceHostAddress() + "0/invest/income/spots";
    public static final  String getInvestProductMobility = HttpUtil.getWebServiceHostAddress() + "0/invest/mobility";
    public static final  String getInvestProductRecoverDateInfoList = HttpUtil.getWebServiceHostAddress() + "0/invest/recoverDateInfo";

    public static final  String getMemberInvestInfo = HttpUtil.getWebServiceHostAddress() + "0/invest";
    /**
     * The holding and exited investment lists need the page size appended after pageSize=.
     */
    public static final  String getMemberHoldingInvestInfoList = HttpUtil.getWebServiceHostAddress() + "0/invest/status/holding?pageSize=";
    public static final  String getMemberExitInvestInfoList = HttpUtil.getWebServiceHostAddress() + "0/invest/status/exit?pageSize=";

    //债权
    public static final  String getMemberInvestCreditProductinfo = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/";
    //自建P2P平台
    public static final  String getCreditCustomizeSeriesInterestInfoByPlatformId = HttpUtil.getWebServiceHostAddress() + "0/platform/";


    //货币基金
    public static final  String getMemberInvestMonetaryProductinfo = HttpUtil.getWebServiceHostAddress() + "0/invest/monetary/product/";

    //通知
    public static final  String getMemberNotReadMessageCount = HttpUtil.getWebServiceHostAddress() + "0/message/notRead/count";

    //投资助手
    public static final  String addNewMonetaryProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/monetary/product";             //货币基金-新增
    /**
     * Adjust, exit and delete are the same string as getMemberInvestMonetaryProductinfo, so the
     * URL alone does not tell the operations apart; whatever distinguishes them lies with the
     * caller and what it appends.
     */
    public static final  String adjustMonetaryProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/monetary/product/";             //货币基金-调整   添加product ID
    public static final  String exitMonetaryProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/monetary/product/";                //货币基金-退出
    public static final  String deleteMonetaryProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/monetary/product/";              //货币基金-删除
    public static final  String addNewCreditProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product";                    //债权产品-新增
    /**
     * Modify, exit and delete for credit products share the prefix of
     * getMemberInvestCreditProductinfo, ending in a slash for the product id.
     */
    public static final  String modifyCreditProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/";                //债权产品-修改产品
    public static final  String addNewCurrentProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/current/product";  //活期 -新增
    /**
     * The customise variant extends the plain current-product path with /customize.
     */
    public static final  String addNewCustomizeCurrentProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/current/product/customize";  //自建平台活期 -新增
    public static final  String exitCreditProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/";                    //债权产品-快速退出
    public static final  String deleteCreditProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/";                  //债权产品-删除


    public static final  String getIsProductAccessPlatformCreditList = HttpUtil.getWebServiceHostAddress() + "0/platform/credit/isProductAccess"; // 虚拟债权获取平台列表


    /**
     * This has the same platformNews base as getPlatformNewsList but ends in a slash, so an id can
     * follow instead of a page size.
     */
    public static final  String QueryMemberNewStatus = HttpUtil.getWebServiceHostAddress() + "0/platformNews/";

    /**
     * This is the only path here without a 0/ or 1/ segment.
     */
    public static final  String Protocol = HttpUtil.getWebServiceHostAddress() + "protocol/view"; //协议内容

    /**
     * The info, adjust, exit and delete paths for current products are four identical prefixes
     * ending in a slash.
     */
    public static final  String getMemberInvestCurrentProductinfo = HttpUtil.getWebServiceHostAddress() + "0/invest/current/product/";//活期
    public static final  String adjustCurrentProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/current/product/";             //活期 调整   添加product ID
    public static final  String exitCurrentProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/current/product/";                //活期 退出
    public static final  String deleteCurrentProduct = HttpUtil.getWebServiceHostAddress() + "0/invest/current/product/";              //活期 删除

    /**
     * The current-product settlement path parallels getMonetaryProductSettlementByProductId, but
     * under current/ instead of monetary/.
     */
    public static final  String getCurrentSettlementByProductId = HttpUtil.getWebServiceHostAddress() + "0/platform/current/sereis/product/";


    /**
     * This equals getNewCreditProductByPlatformId and
     * getCreditCustomizeSeriesInterestInfoByPlatformId: a bare 0/platform/ prefix, with the rest
     * of the path left to the caller.
     */
    public static final  String getPlatformChatData = HttpUtil.getWebServiceHostAddress() + "0/platform/";



    public static final  String getDefaultRecommendInvestProduct = HttpUtil.getWebServiceHostAddress() + "0/product/recommend/default"; //Get默认推荐
    public static final  String makeCustomizationRecommendInvestProduct = HttpUtil.getWebServiceHostAddress() + "0/product/recommend/customization"; //Get自定义进行推荐
    /**
     * Setting and getting the monitored platforms use one identical URL.
     */
    public static final  String setMonitorPlatform = HttpUtil.getWebServiceHostAddress() + "0/members/monitorPlatform";
    public static final  String getMonitorPlatform = HttpUtil.getWebServiceHostAddress() + "0/members/monitorPlatform";


    //债权平台推荐
    public static final  String getTopAnnualRevenueRate = HttpUtil.getWebServiceHostAddress() + "0/platform/credit/product/topAnnualRevenueRate?platformIdList=";
    /**
     * Both recommendation URLs end with platformIdList=, so the caller appends the list of
     * platform ids.
     */
    public static final  String getTopLoanLifeRate = HttpUtil.getWebServiceHostAddress() + "0/platform/credit/product/topLoanLife?platformIdList=";

    //收件箱
    public static final  String countRecoverStatusIsUnconfirmed = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/recover/unconfirmed/count";
    /**
     * The three inbox lists take a page index appended after pageIndex=, while the count path
     * above them takes nothing.
     */
    public static final  String getInBoxUnConfirmed = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/recover/unconfirmed?pageIndex=";
    public static final  String getInBoxRecovered = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/recover/recovered?pageIndex=";
    public static final  String getInBoxOverdue = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/recover/overdue?pageIndex=";
    /**
     * The modify-to-recovered and modify-to-overdue prefixes are identical and end in a slash, so
     * what the caller adds after it decides which change is requested.
     */
    public static final  String getInBoxModifyToRecovered = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/recover/";
    public static final  String getInBoxModifyToOverdue = HttpUtil.getWebServiceHostAddress() + "0/invest/credit/product/recover/";

}
