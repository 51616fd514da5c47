/*
 * Declares the client contract for the app's HTTP service, pairing endpoint URL constants with
 * void request methods of the same name. Each URL is the base host joined to a path, except the
 * dynamic-IP one. Every method takes an app name first and an ApiCallbackListener last and returns
 * nothing, so results arrive only through onSuccess with the raw response text or onFailure with
 * an integer code. Between those two parameters, many methods take a boolean signing flag, and
 * others take a request DTO or a message or platform id string.
 */
package com.weldato.xgassistant.api;

import com.weldato.xgassistant.model.request.AddComplaintDto;
import com.weldato.xgassistant.model.request.AddInvestStrategyFavoriteDto;
import com.weldato.xgassistant.model.request.CustomizationRecommendInvestProductDto;
import com.weldato.xgassistant.model.request.InvestAddCreditProductDto;
import com.weldato.xgassistant.model.request.InvestAddCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddCustomizeCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddMonetaryProductDto;
import com.weldato.xgassistant.model.request.InvestAdjustCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAdjustMonetaryProductDto;
import com.weldato.xgassistant.model.request.InvestExitCreditProductDto;
import com.weldato.xgassistant.model.request.InvestModifyCreditProductDto;
import com.weldato.xgassistant.model.request.MemberForgetPasswordDto;
import com.weldato.xgassistant.model.request.MemberLoginDto;
import com.weldato.xgassistant.model.request.MemberRegisterDto;
import com.weldato.xgassistant.model.request.MemberThirdLoginDto;
import com.weldato.xgassistant.model.request.ModifyPasswordDto;
import com.weldato.xgassistant.model.request.ModifyUserNameDto;
import com.weldato.xgassistant.model.request.OpenAppLogDto;

/**
 * 定义接口
 */
public interface Api {
    /**
     * Base address that every URL constant below begins with, apart from QueryDynamicIP. Interface
     * fields are implicitly static and final, and each URL is built only from literals joined with
     * +, so each is a compile-time constant that javac copies into every class that reads it;
     * after editing this value, those classes must be recompiled or they keep the old URL. Several
     * constants hold the same string, for example deleteCurrentProduct, exitCurrentProduct and
     * adjustCurrentProduct, so the URL alone does not tell those calls apart.
     */
    String WEB_SERVICE_HOST_ADDRESS = "http://api.investhelper.example/";
    /**
     * Shares its name with the QueryDynamicIP method declared just below, which Java allows
     * because fields and methods live in separate namespaces. It is not built on
     * WEB_SERVICE_HOST_ADDRESS, so changing the base host leaves this address as it is. Like many
     * constants here it ends in '/', so a suffix can be appended to it.
     */
    String QueryDynamicIP = "http://203.0.113.10:10086/config/";

    //设置动态ip地址请求服务
    void QueryDynamicIP (String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    //获取首页广告页地址
    public final String getStartupAdPage = WEB_SERVICE_HOST_ADDRESS + "1/inf/startuppage";

    //会员登录
    public final  String memberLog=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/login";
    //会员第三方登录
    public final  String memberThirdLog=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/thirdlogin";
    //会员注销登录
    public final  String loginOut=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/loginout";
    //注册会员
    public final  String memberRegister=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member";
    //会员修改密码
    public final  String modifyPassword=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/password";
    //发送手机验证码
    public final  String  sendMobileValidateCode=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/mobile/validatecode/";
    //修改用户昵称
    public final  String  modifyUserName=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/username";
    //获取第三方.投资平台列表
    public final  String  getInvestList=WEB_SERVICE_HOST_ADDRESS+"0/pdt/platforminfo/investplatform";
    //设置监测平台
    public final  String  setMonitorPlatform=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/monitorplatform";
    //获取监测平台
    public final  String  getMonitorPlatform=WEB_SERVICE_HOST_ADDRESS+"1/mbr/member/monitorplatform";
    //忘记密码
    public final  String  memberForgetPasssword=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/password/forget";
    //获取第三方投资平台(以信托投放为主逻辑的)信贷产品列表
    public final  String  getNewCreditProductByPlatformId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/platform/";
    //获取定制好的定期收益系列
    public final  String getCreditCustomizeSeriesInterestInfoByPlatformId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/interestpayment/platform/";
    //获取定制好的活期理财产品
    public final  String getCurrenProductByPlatformId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/platform/";
    //某平台某活期系列下的所有产品
    public final  String getCurrenProductByCurrentSeriesId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/platform/current/series/";
    //获取活期产品结算规则
    public final  String getCurrentSettlementByProductId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/platform/current/series/product/";
    //获取指定条件的新增信贷产品
    public final  String screeningCreditProductByCondition=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/platform/credit/product/screening?platformIdList=";
    //获取某平台货币基金产品(理财产品)
    public final  String getMonetaryProductBySeriesId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/monetary/series/";
    //获取指定货币基金产品结算规则
    public final  String getMonetaryProductSettlementByProductId=WEB_SERVICE_HOST_ADDRESS+"0/pdt/productinfo/monetary/series/product/";
    //添加投资理财产品
    public final  String addNewCreditProduct=WEB_SERVICE_HOST_ADDRESS+"0/ivt/handlecreditinvest";
    //获取最新资讯
    public final  String getPlatformNewsList=WEB_SERVICE_HOST_ADDRESS+"0/platformNews?pageSize=";


    //获取投资概览
    public final String getInvestProductOverview = WEB_SERVICE_HOST_ADDRESS + "1/ivt/investsummary/overview";

    //获取会员信托类投资信息
    public final String getMemberInvestInfo = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investsummary/overall";
    //获取会员持仓投资理财产品列表_____
    public final String getMemberHoldingInvestInfoList = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/product/status/holding?pageSize=";
    //获取会员已退投资理财产品列表_____
    public final String getMemberExitInvestInfoList = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/product/status/exit?pageSize=";
    //添加自定义活期理财产品___
    public final String addNewCustomizeCurrentProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlecreditcurrentinvest/customize";
    //添加非自定义活期理财产品___
    public final String addNewCurrentProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlecreditcurrentinvest";
    //删除活期理财产品
    public final String deleteCurrentProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlecreditcurrentinvest/";
    //退出活期理财产品___
    public final String exitCurrentProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlecreditcurrentinvest/";

    //调整活期理财产品___
    public final String adjustCurrentProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlecreditcurrentinvest/";
    //添加新的货币基金理财产品___
    public final String addNewMonetaryProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlemonetaryinvest/";

    //删除货币基金理财产品
    public final String deleteMonetaryProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlemonetaryinvest/";

    //退出银行货币基金理财产品
    public final String exitMonetaryProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlemonetaryinvest/";

    //调仓银行货币基金理财产品___
    public final String adjustMonetaryProduct = WEB_SERVICE_HOST_ADDRESS + "0/ivt/handlemonetaryinvest/";

    //获取信托类持仓理财产品信息________
    public final String getMemberInvestCreditProductinfo = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/product/credit/";

    //获取活期类持仓理财产品信息______
    public final String getMemberInvestCurrentProductinfo = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/product/current/";

    //获取货币基金类持仓理财产品信息_____
    public final String getMemberInvestMonetaryProductinfo = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/product/monetary/";

    //获取会员与信托产品相关的所有回款日期信息列表__
    public final String getInvestProductRecoverDateInfoList = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investsummary/recoverdateinfo";

    //获取信托收益项目变动分页列表信息___
    public final String getInvestProductMobility = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investsummary/mobility";

    //获取会员未读消息数量___
    public final String getMemberNotReadMessageCount = WEB_SERVICE_HOST_ADDRESS + "0/inf/message/notRead/count";

    //获取会员消息列表（供服务返回）___
    public final String getMemberMessageList = WEB_SERVICE_HOST_ADDRESS + "0/inf/message?pageSize=";

    //获取会员信托产品待确认列表___
    public final String getRecoverStatusIsUnconfirmed = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/credit/recover/unconfirmed?pageIndex=";

    //统计会员信托产品待确认数量___
    public final String countRecoverStatusIsUnconfirmed = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/credit/recover/unconfirmed/count";
    //获取会员信托产品已回款列表___
    public final String getRecoverStatusIsRecovered = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/credit/recover/recovered?pageIndex=";

    //获取会员信托产品将到期回款列表___
    public final String getRecoverStatusIsOverdue = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/credit/recover/overdue?pageIndex=";

    //设置会员信托产品回款状态为已回款___
    public final String doChangeRecoverStatusToRecovered = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/credit/recover/";

    //设置会员信托产品回款状态为已回款（交易接口）___
    public final String doChangeRecoverStatusToRecovered_1 = WEB_SERVICE_HOST_ADDRESS + "0/trade/invest/product/credit/recover/";

    //设置会员信托产品回款状态为将到期___
    public final String doChangeRecoverStatusToOverdue = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investinfo/credit/recover/";

    //设置会员信托产品回款状态为将到期（交易接口）___
    public final String doChangeRecoverStatusToOverdue_1 = WEB_SERVICE_HOST_ADDRESS + "0/trade/invest/product/credit/recover/";

    //设置会员投资系列为已读状态___
    public final String setMessageRead = WEB_SERVICE_HOST_ADDRESS + "0/inf/message";

    //删除会员消息___
    public final String deleteMemberMessage = WEB_SERVICE_HOST_ADDRESS + "0/inf/message/remove";

    //获取投资收益点信息
    public final String getInvestProductIncomeSpots = WEB_SERVICE_HOST_ADDRESS + "0/ivt/investsummary/incomespots";

    //获得投资攻略列表/ 单个详情___
    public final String getInvestStrategyList = WEB_SERVICE_HOST_ADDRESS + "0/inf/strategy?pageIndex=";
    //投资攻略查询_____
    public final String  searchInvestStrategyList=WEB_SERVICE_HOST_ADDRESS+"0/inf/strategy/search?keyword=";
    //投资攻略——检测会员是否收藏___
    public final String  checkMemberFavoriteInvestStrategy=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/strategy/";
    //取消会员收藏投资攻略___
    public final String  removeInvestStrategyFavorite=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/strategy/favorite";
    //添加会员收藏投资攻略___
    public final String  addInvestStrategyFavorite=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/strategy/favorite";
    //会员投资攻略收藏列表___
    public final String  getMemberFavoriteInvestStrategyList=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/strategy/favorite?pageIndex=";
    //获取信贷定制定期系列___
    public final String  getCreditProductTemplateList=WEB_SERVICE_HOST_ADDRESS+"0/ivt/investinfo/creditProductTemplate?count=";
    //删除信贷定制定期理财产品___
    public final String  deleteCreditProduct=WEB_SERVICE_HOST_ADDRESS+"0/ivt/handlecreditinvest/";
    //修改信贷类项目___
    public final String  modifyCreditProduct=WEB_SERVICE_HOST_ADDRESS+"0/ivt/handlecreditinvest/";
    //退出信贷类项目___
    public final String  exitCreditProduct=WEB_SERVICE_HOST_ADDRESS+"0/ivt/handlecreditinvest/";
    //删除信贷定制定期系列___
    public final String  deleteCreditProductTemplate=WEB_SERVICE_HOST_ADDRESS+"0/ivt/investinfo/creditProductTemplate/";
    //中立客户意见反馈——添加投诉建议
    public final String addComplaint=WEB_SERVICE_HOST_ADDRESS+"0/mbr/member/complaint";

   //添加最新触发福利活动参与记录
    public final String addBenefitAttendLog=WEB_SERVICE_HOST_ADDRESS+"0/trc/apptrace/benefitattend/";

    /**
     * Prefix for one benefit notice, with the id placed after the trailing '/'. Other constants
     * here are prefixes in the same way: those ending in '?pageSize=', '?pageIndex=', '?count=' or
     * '?keyword=' take a value appended directly, so getMemberMessageList followed by 20 asks for
     * a page size of 20. The matching getBenefitMessageById method takes only appName, isNeedSign
     * and the listener, so the id is not among this interface's parameters.
     */
    public final String getBenefitMessageById=WEB_SERVICE_HOST_ADDRESS+"0/inf/benefit/";

   //添加手机打开信息记录
    public final String addOpenAppLog =WEB_SERVICE_HOST_ADDRESS+"0/trc/apptrace/openapp";

    //获得福利通知中心列表____
    public final  String getBenefitMessageList = WEB_SERVICE_HOST_ADDRESS +"0/inf/benefit?pageSize=";

 //获取定制独家产品推荐____
 public final  String makeCustomizationRecommendInvestProduct = WEB_SERVICE_HOST_ADDRESS +"0/pdt/productinfo/recommend/customization";

 //获取某平台是否独家产品_____
 public final  String getIsProductAccessPlatformCreditList = WEB_SERVICE_HOST_ADDRESS +"1/pdt/platforminfo/credit/isproductaccess";

    /**
     * 获得启动页广告地址（含时间）
     */
    void getStartupAdPage(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员信托类投资信息
     */
    void getMemberInvestInfo(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员持仓投资理财产品列表___
     */
    void getMemberHoldingInvestInfoList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员已退投资理财产品列表___
     */
    void getMemberExitInvestInfoList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 添加新的自定义活期理财产品___
     */
    void addNewCustomizeCurrentProduct(String appName, InvestAddCustomizeCurrentProductDto investAddCustomizeCurrentProductDto, ApiCallbackListener callbackListener);

    /**
     * 添加新的非自定义活期理财产品___
     */
    void addNewCurrentProduct(String appName, InvestAddCurrentProductDto investAddCurrentProductDto, ApiCallbackListener callbackListener);

    /**
     * 删除活期理财产品___
     */
    void deleteCurrentProduct(String appName, ApiCallbackListener callbackListener);


    /**
     * 退出活期理财产品___
     */
    void exitCurrentProduct(String appName, ApiCallbackListener callbackListener);

    /**
     * 调仓活期理财产品___
     */
    void adjustCurrentProduct(String appName, InvestAdjustCurrentProductDto investAdjustCurrentProductDto, ApiCallbackListener callbackListener);

    /**
     * 添加新的货币基金理财产品___
     */
    void addNewMonetaryProduct(String appName, InvestAddMonetaryProductDto investAddMonetaryProductDto, ApiCallbackListener callbackListener);

    /**
     * 删除货币基金理财产品___
     */
    void deleteMonetaryProduct(String appName, ApiCallbackListener callbackListener);

    /**
     * 退出银行货币基金理财产品___
     */
    void exitMonetaryProduct(String appName, ApiCallbackListener callbackListener);

    /**
     * 调仓银行货币基金理财产品___
     */
    void adjustMonetaryProduct(String appName, InvestAdjustMonetaryProductDto investAdjustMonetaryProductDto, ApiCallbackListener callbackListener);

    /**
     * 获取信托类持仓理财产品信息___
     */
    void getMemberInvestCreditProductinfo(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取活期类持仓理财产品信息____
     */
    void getMemberInvestCurrentProductinfo(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取货币基金类持仓理财产品信息___
     */
    void getMemberInvestMonetaryProductinfo(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员与信托产品相关的所有回款日期信息列表___
     */
    void getInvestProductRecoverDateInfoList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取信托收益项目变动分页列表信息____
     */
    void getInvestProductMobility(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员未读消息数量___
     */
    void getMemberNotReadMessageCount(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员消息列表（供服务返回）____
     */
    void getMemberMessageList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员信托产品待确认列表___
     */
    void getRecoverStatusIsUnconfirmed(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 统计会员信托产品待确认数量___
     */
    void countRecoverStatusIsUnconfirmed(String appName, boolean isNeedSign, String productId, ApiCallbackListener callbackListener);

    /**
     * 获取会员信托产品已回款列表___
     */
    void getRecoverStatusIsRecovered(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取会员信托产品将到期回款列表___
     */
    void getRecoverStatusIsOverdue(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 设置会员信托产品回款状态为已回款___
     */
    void doChangeRecoverStatusToRecovered(String appName, ApiCallbackListener callbackListener);

    /**
     * 设置会员信托产品回款状态为已回款（交易接口）___
     */
    void doChangeRecoverStatusToRecovered_1(String appName, ApiCallbackListener callbackListener);

    /**
     * 设置会员信托产品回款状态为将到期___
     */
    void doChangeRecoverStatusToOverdue(String appName, ApiCallbackListener callbackListener);

    /**
     * 设置会员信托产品回款状态为将到期（交易接口）___
     */
    void doChangeRecoverStatusToOverdue_1(String appName, ApiCallbackListener callbackListener);

    /**
     * 设置会员投资系列为已读状态___
     */
    void setMessageRead(String appName, String messageId, ApiCallbackListener callbackListener);

    /**
     * 删除会员消息___
     */
    void deleteMemberMessage(String appName, String messageId, ApiCallbackListener callbackListener);

    /**
     * 获取投资概览
     */
    void getInvestProductOverview(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);


    /**
     * 获取投资收益点信息
     */
    void getInvestProductIncomeSpots(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);


    /**
     * 获得投资攻略列表/ 单个详情
     */
    void getInvestStrategyList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 投资攻略查询____
     */
    void searchInvestStrategyList(String appName, ApiCallbackListener callbackListener);

    /**
     * 投资攻略——检测会员是否收藏___
     */
    void checkMemberFavoriteInvestStrategy(String appName, ApiCallbackListener callbackListener);

    /**
     * 取消会员收藏投资攻略___
     */
    void removeInvestStrategyFavorite(String appName, AddInvestStrategyFavoriteDto addInvestStrategyFavoriteDto, ApiCallbackListener callbackListener);

    /**
     * 添加会员收藏投资攻略___
     */
    void addInvestStrategyFavorite(String appName, AddInvestStrategyFavoriteDto addInvestStrategyFavoriteDto, ApiCallbackListener callbackListener);

    /**
     * 会员投资攻略收藏列表___
     */
    void getMemberFavoriteInvestStrategyList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取信贷定制定期系列___
     */
    void getCreditProductTemplateList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 删除信贷定制定期理财产品____
     */
    void deleteCreditProduct(String appName, ApiCallbackListener callbackListener);

    /**
     * 修改信贷定期理财产品____
     */
    void modifyCreditProduct(String appName, InvestModifyCreditProductDto investAddCreditProductDto, ApiCallbackListener callbackListener);

    /**
     * 退出信贷定期理财产品____
     */
    void exitCreditProduct(String appName, InvestExitCreditProductDto investExitCreditProductDto, ApiCallbackListener callbackListener);

    /**
     * 删除信贷定制定期系列___
     */
    void deleteCreditProductTemplate(String appName, ApiCallbackListener callbackListener);

    /**
     * 中立客户意见反馈——添加投诉建议___
     */
    void addComplaint(String appName, AddComplaintDto addComplaintDto,ApiCallbackListener callbackListener);

    /**
     * 添加最新触发福利活动参与记录____
     */
    void addBenefitAttendLog(String appName,ApiCallbackListener callbackListener);

    /**
     * 根据id获取通知消息____
     */
    void getBenefitMessageById(String appName, boolean isNeedSign,ApiCallbackListener callbackListener);

    /**
     * 添加打开app记录信息___
     */
    void addOpenAppLog(String appName,OpenAppLogDto openAppLogDto,ApiCallbackListener callbackListener);

    /**
     * 获得福利通知中心列表____
     */
    void getBenefitMessageList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);

    /**
     * 获取定制独家产品推荐____
     */
    void makeCustomizationRecommendInvestProduct(String appName, CustomizationRecommendInvestProductDto customizationRecommendInvestProductDto,
            ApiCallbackListener callbackListener);

    /**
     * 获取某平台是否独家产品_____
     */
    void getIsProductAccessPlatformCreditList(String appName, boolean isNeedSign, ApiCallbackListener callbackListener);



    //会员登录
    void memberLog(String appName, MemberLoginDto memberLoginDto, ApiCallbackListener callbackListener);

    //会员第三方登录
    void memberThirdLog(String appName, MemberThirdLoginDto memberThirdLoginDto, ApiCallbackListener callbackListener);

    //会员注销登录
    void loginOut(String appName, ApiCallbackListener callbackListener);

    //注册会员
    void memberRegister(String appName, MemberRegisterDto memberRegisterDto, ApiCallbackListener callbackListener);

    //会员修改密码
    void modifyPassword(String appName, ModifyPasswordDto modifyPasswordDto, ApiCallbackListener callbackListener);

    //发送手机验证码
    void sendMobileValidateCode(String appName, ApiCallbackListener callbackListener);

    //修改用户昵称
    void modifyUserName(String appName, ModifyUserNameDto modifyUserNameDto, ApiCallbackListener callbackListener);

    //获取第三方.投资平台列表
    void getInvestList(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //设置监测平台
    void setMonitorPlatform(String appName, String platformId, ApiCallbackListener callbackListener);

    //获取监测平台
    void getMonitorPlatform(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //忘记密码
    void memberForgetPasssword(String appName, MemberForgetPasswordDto memberForgetPasswordDto, ApiCallbackListener callbackListener);

    //获取第三方投资平台(以信托投放为主逻辑的)信贷产品列表
    void getNewCreditProductByPlatformId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //获取定制好的定期收益系列
    void getCreditCustomizeSeriesInterestInfoByPlatformId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //获取定制好的活期理财产品
    void getCurrenProductByPlatformId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //某平台某活期系列下的所有产品
    void getCurrenProductByCurrentSeriesId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //获取活期产品结算规则
    void getCurrentSettlementByProductId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //获取指定条件的新增项目
    void screeningCreditProductByCondition(String appName, boolean isNeedsignet, String platformIdList, ApiCallbackListener callbackListener);

    //获取某平台货币基金产品(理财产品)
    void getMonetaryProductBySeriesId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //获取指定货币基金产品结算规则
    void getMonetaryProductSettlementByProductId(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);

    //添加投资理财产品
    void addNewCreditProduct(String appName, InvestAddCreditProductDto addCreditProductDto, ApiCallbackListener callbackListener);

    //获取最新资讯
    void getPlatformNewsList(String appName, boolean isNeedsignet, ApiCallbackListener callbackListener);


}
