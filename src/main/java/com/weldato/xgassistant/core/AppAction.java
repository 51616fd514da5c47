/*
 * Declares the app's remote operations as asynchronous calls: every method returns void and
 * delivers its outcome through an ActionCallbackListener, whose onSuccess receives the typed
 * response and whose onFailure receives an int error code. Read operations take a cleanCache flag
 * alongside their query arguments, and list reads take paging values. QueryDynamicIP is the only
 * method whose listener receives a bare ConfigDto; all others receive an ApiResponse wrapper.
 * Write operations use ApiResponse<Void>, so callers learn only whether the call succeeded.
 * setMessageRead, deleteMemberMessage and setMonitorPlatform take an untyped Object request, so
 * the compiler cannot check what is passed.
 */
package com.weldato.xgassistant.core;

import com.weldato.xgassistant.api.ApiResponse;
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
import com.weldato.xgassistant.model.response.BaoBaoProductDto;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.model.response.BnfBenefitMessage;
import com.weldato.xgassistant.model.response.BnfStartupAdPageDto;
import com.weldato.xgassistant.model.response.ConfigDto;
import com.weldato.xgassistant.model.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.model.response.CreditPlatformIsProductAccessDto;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;
import com.weldato.xgassistant.model.response.CreditProductTemplate;
import com.weldato.xgassistant.model.response.CreditSeriesInterestPayment;
import com.weldato.xgassistant.model.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.model.response.InvestCurrentProductInfoDto;
import com.weldato.xgassistant.model.response.InvestListDto;
import com.weldato.xgassistant.model.response.InvestMobilityDto;
import com.weldato.xgassistant.model.response.InvestMonetaryProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductOverviewInfoDto;
import com.weldato.xgassistant.model.response.InvestStrategyFavoriteStatusDto;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.model.response.MemberInvestInfo;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.model.response.MemberMessageCacheVO;
import com.weldato.xgassistant.model.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.model.response.MonitorPlatformDto;
import com.weldato.xgassistant.model.response.MyProductRecoverChartDto;
import com.weldato.xgassistant.model.response.NoReadCount;
import com.weldato.xgassistant.model.response.PdtCreditCurrentProduct;
import com.weldato.xgassistant.model.response.PlatformNewsListDto;
import com.weldato.xgassistant.model.response.ProfitEventDto;
import com.weldato.xgassistant.model.response.RecommendInvestProductDto;
import com.weldato.xgassistant.model.response.RecoverStatusIsUnconfirmedDto;
import com.weldato.xgassistant.model.response.SearchProductInfoDto;

import java.util.List;

/**
 * App Action接口
 */
public interface AppAction {

    // 获取标的信息
	void getInvestList(boolean cleanCache, ActionCallbackListener<ApiResponse<InvestListDto >> responseCallback);

	// 生成用户定制平台推荐标的列表
	void makeCustomizationRecommendInvestProduct(CustomizationRecommendInvestProductDto param,
			ActionCallbackListener<ApiResponse<RecommendInvestProductDto >> responseCallback);
	
	// 统计未确认标的数
	void countRecoverStatusIsUnconfirmed(boolean cleanCache, ActionCallbackListener<ApiResponse<RecoverStatusIsUnconfirmedDto >> responseCallback);
	
	// 获取未确认标的列表
    void getRecoverStatusIsUnconfirmed(int pageIndex, int pageSize, boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto> >> responseCallback);
    
    // 获取已回款标的列表
    void getRecoverStatusIsRecovered(int pageIndex, int pageSize, boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto> >> responseCallback);
    
    // 测试：变更用户的需要测试的标的为逾期
    void doChangeRecoverStatusToOverdue(int creditProductRecoverId, ActionCallbackListener<ApiResponse<Void >> responseCallback);
    
    // 测试：变更用户的需要测试的标的为逾期
    void doChangeRecoverStatusToOverdue_1(int creditProductRecoverId, ActionCallbackListener<ApiResponse<Void >> responseCallback);
        
    
    // 获取逾期标的列表
    void getRecoverStatusIsOverdue(int pageIndex, int pageSize, boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto> >> responseCallback);
    
    // 测试：变更用户的需要测试的标的为已回款
    void doChangeRecoverStatusToRecovered(int creditProductRecoverId, ActionCallbackListener<ApiResponse<Void >> responseCallback);
        
    // 测试：变更用户的需要测试的标的为已回款
    void doChangeRecoverStatusToRecovered_1(int creditProductRecoverId, ActionCallbackListener<ApiResponse<Void >> responseCallback);

    // 增加用户自定义的标的信息
    void addNewCreditProduct(InvestAddCreditProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto> > responseCallback);
    
    // 修改用户自定义的标的信息
    void modifyCreditProduct(int productId, InvestModifyCreditProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto> > responseCallback);
    
    // 定制理财标的退出，更改回款时间
    void exitCreditProduct(int productId, InvestExitCreditProductDto param, ActionCallbackListener<ApiResponse<Void >> responseCallback);
    
    // 删除定制理财标的
    void deleteCreditProduct(int productId, ActionCallbackListener<ApiResponse<Void > > responseCallback);
    
    // 增加定制理财现金管理类产品（余额宝、活期）
    void addNewCurrentProduct(InvestAddCurrentProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto> > responseCallback);
    
    // 定制理财定活期系列（余额宝、活期）产品信息变更
    void adjustCurrentProduct(int productId, InvestAdjustCurrentProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto> > responseCallback);
    
    // 定制理财现金管理类活期产品退出
    void exitCurrentProduct(int productId, ActionCallbackListener<ApiResponse<Void > > responseCallback);
    
    // 增加自定义活期品牌产品（余额宝、活期）
    void addNewCustomizeCurrentProduct(InvestAddCustomizeCurrentProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto> > responseCallback);
    
    // 删除定制理财现金管理类产品（余额宝、活期）
    void deleteCurrentProduct(int productId, ActionCallbackListener<ApiResponse<Void > > responseCallback);
 
    // 增加定制理财现金管理类产品（宝宝）
    void addNewMonetaryProduct(InvestAddMonetaryProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto> > responseCallback);
    
    // 定制理财短期系列（宝宝）产品信息变更
    void adjustMonetaryProduct(int productId, InvestAdjustMonetaryProductDto param, ActionCallbackListener<ApiResponse<InvestProductInfoDto>> responseCallback);

    // 定制理财金额产品退出
    void exitMonetaryProduct(int productId, ActionCallbackListener<ApiResponse<Void > > responseCallback);
    
    // 定制理财金额产品删除
    void deleteMonetaryProduct(int productId, ActionCallbackListener<ApiResponse<Void >> responseCallback);
    
    // 获取用户持有标的列表
    void getMemberHoldingInvestInfoList(boolean cleanCache, ActionCallbackListener<ApiResponse<List<InvestProductInfoDto> >> responseCallback);
    
    // 获取用户的已退标的列表
    void getMemberExitInvestInfoList(boolean cleanCache, ActionCallbackListener<ApiResponse<List<InvestProductInfoDto> >> responseCallback);

    // 获取某个定制理财产品信息
    void getMemberInvestCreditProductinfo(int productId, boolean cleanCache, ActionCallbackListener<ApiResponse<InvestCreditProductInfoDto> > responseCallback);
    
    // 获取定制理财银行活期产品信息（余额宝、活期）
    void getMemberInvestCurrentProductinfo(int productId, boolean cleanCache, ActionCallbackListener<ApiResponse<InvestCurrentProductInfoDto> > responseCallback);
    
    // 获取某个定制理财产品信息（宝宝）
    void getMemberInvestMonetaryProductinfo(int productId, boolean cleanCache, ActionCallbackListener<ApiResponse<InvestMonetaryProductInfoDto> > responseCallback);
    
    // 获取首页标的概况
    void getInvestProductOverview(boolean cleanCache, ActionCallbackListener<ApiResponse<InvestProductOverviewInfoDto> > responseCallback);
    
    // 获取定制理财平台-利率动态
    void getInvestProductMobility(boolean cleanCache, ActionCallbackListener<ApiResponse<List<InvestMobilityDto> > > responseCallback);

    // 获取产品近期回款日期以及产品收益
    void getInvestProductRecoverDateInfoList(boolean cleanCache, ActionCallbackListener<ApiResponse<List<MyProductRecoverChartDto> > > responseCallback);

    // 根据平台ID获取其相关标的模板
    void getCreditProductTemplateList(int count, boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditProductTemplate> > > responseCallback);

    // 删除标的模板
    void deleteCreditProductTemplate(int templateId, ActionCallbackListener<ApiResponse<Void> > responseCallback );

    // 获取定制理财平台Id获取定制理财活期（余额宝）产品
    void getCurrenProductByPlatformId(int creditPlatformId, boolean cleanCache, ActionCallbackListener<ApiResponse<List<PdtCreditCurrentProduct> > > responseCallback);

    // 根据系列Id获取现金管理类活期产品（余额宝、活期）数据
    void getCurrenProductByCurrentSeriesId(int creditSeriesId, boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditCurrentPorductDto > > > responseCallback);

    // 根据系列Id获取现金管理类短期保利产品（宝宝）数据
    void getMonetaryProductBySeriesId(int creditSeriesId, boolean cleanCache, ActionCallbackListener<ApiResponse<List<BaoBaoProductDto > > > responseCallback);
    
    // 根据平台Id获取最新标的产品列表
    void getNewCreditProductByPlatformId(int creditPlatformId, int pageSize, int pageIndex, boolean cleanCache, ActionCallbackListener<ApiResponse<List< CreditProductNewestSummeryDto > > > responseCallback);
    
    // 获取某个平台的再投资利率区间数据
    void getCreditCustomizeSeriesInterestInfoByPlatformId(int creditPlatformId, boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditSeriesInterestPayment>> > responseCallback);

    // 直接使用指定条件的搜索理财平台可购买的新标的产品列表数据
    void screeningCreditProductByCondition(String platformIdList, double rate_Low, double rate_High, int date_Low, int date_High, boolean hasCurrentProduct, String sort, String order, int pageIndex, int pageSize, boolean cleanCache, ActionCallbackListener<ApiResponse<List<SearchProductInfoDto> > > responseCallback);

    // 获取对外提供了数据的平台列表
    void getIsProductAccessPlatformCreditList(boolean cleanCache, ActionCallbackListener<ApiResponse<List<CreditPlatformIsProductAccessDto>> > responseCallback);

    // 根据即将回款时间，以及系列Id获取现金管理类短期保利产品（宝宝）数据
    void getMonetaryProductSettlementByProductId(int monetaryProductId, boolean cleanCache, ActionCallbackListener<ApiResponse<List< MonetaryProductSettlementDto > > > responseCallback);

    // 根据即将回款时间，以及系列Id获取现金管理类短期保利现金管理活期产品（余额宝、活期）
    void getCurrentSettlementByProductId(int newMonetaryProductId, boolean cleanCache, ActionCallbackListener<ApiResponse<List< CurrentProductSettlementDto > > > responseCallback);

    // 客户端app (用户自用版本类型： 1) 配合ip测试【客户端使用ip相关接口的渠道：Android客户端，IOS客户端】
    void QueryDynamicIP(boolean cleanCache, ActionCallbackListener<ConfigDto> responseCallback);

    // 用户意见反馈
    void addComplaint(AddComplaintDto param, ActionCallbackListener<ApiResponse<Void>> responseCallback);
    
    // 获取用户浏览下投资攻略列表
    void getInvestStrategyList(int pageIndex, int pageSize, boolean cleanCache, ActionCallbackListener<ApiResponse<List<InvestStrategyListDto> > > responseCallback);
    
    // 搜索投资攻略列表
    void searchInvestStrategyList(String keywords, ActionCallbackListener<ApiResponse<List<InvestStrategyListDto> > > responseCallback);
    
    // 验证当前用户是否已经收藏某个投资策略
    void checkMemberFavoriteInvestStrategy(int favoriteInvestStrategyId, ActionCallbackListener<ApiResponse<InvestStrategyFavoriteStatusDto> > responseCallback);

    // 用户登录
    void memberLog(MemberLoginDto param, ActionCallbackListener<ApiResponse<MemberLoginInfoDto>> responseCallback);

    // 用户三方登录
    void memberThirdLog(MemberThirdLoginDto param, ActionCallbackListener<ApiResponse<MemberLoginInfoDto>> responseCallback);

    // 撤销用户登录
    void loginOut(ActionCallbackListener<ApiResponse<Void> > responseCallback);

    // 用户注册
    void memberRegister(MemberRegisterDto param, ActionCallbackListener<ApiResponse<MemberLoginInfoDto>> responseCallback);
    
    // 用户忘记密码 提交密码修改
    void memberForgetPasssword(MemberForgetPasswordDto param, ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 用户更改名称
    void modifyUserName(ModifyUserNameDto param,ActionCallbackListener<ApiResponse<Void>> responseCallback);
    
    // 用户更改密码
    void modifyPassword(ModifyPasswordDto param, ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 添加用户收藏的投资策略
    void addInvestStrategyFavorite(AddInvestStrategyFavoriteDto  param, ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 删除用户收藏的投资策略
    void removeInvestStrategyFavorite(AddInvestStrategyFavoriteDto  param,ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 添加用户启动记录
    void addOpenAppLog(OpenAppLogDto  param, ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 获取用户收藏的投资策略
    void getMemberFavoriteInvestStrategyList(int pageIndex, int pageSize,boolean cleanCache, ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>> responseCallback);

    // 获取启动广告页
    void getStartupAdPage(boolean cleanCache, ActionCallbackListener<ApiResponse<List<BnfStartupAdPageDto>>> responseCallback);

    // 发送手机验证码
    void sendMobileValidateCode(String type,String mobile, ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 监控平台指标
    void getMonitorPlatform(boolean cleanCache, ActionCallbackListener<ApiResponse<List<MonitorPlatformDto>> > responseCallback);

    // 获得利益消息列表
    void getBenefitMessageList(int pageSize,int pageIndex, boolean cleanCache, ActionCallbackListener<ApiResponse<List<BenefitMessageListDto>>> responseCallback);
    // 根据id获取利益消息
    void getBenefitMessageById(int BenefitId,boolean cleanCache, ActionCallbackListener<ApiResponse<BnfBenefitMessage> > responseCallback);

    // 察看投资情况
    void getMemberInvestInfo(boolean cleanCache, ActionCallbackListener<ApiResponse<MemberInvestInfo> > responseCallback);
    // 用户收益事件
    void getInvestProductIncomeSpots(boolean cleanCache, ActionCallbackListener<ApiResponse<List<ProfitEventDto> > > responseCallback);

    // 增加活动记录
    void addBenefitAttendLog(int BenefitId, ActionCallbackListener<ApiResponse<Void>> responseCallback);

    // 获取消息列表
    void getMemberMessageList(boolean cleanCache, ActionCallbackListener<ApiResponse< List<MemberMessageCacheVO>> > responseCallback);

    // 设置用户消息为已读状态
    void setMessageRead(Object memberMessageReadRequest, ActionCallbackListener<ApiResponse< Void> > responseCallback);

    // 删除用户消息
    void deleteMemberMessage(Object memberMessageDeleteRequest, ActionCallbackListener<ApiResponse< Void> > responseCallback);

    // 获得未读消息数目
    void getMemberNotReadMessageCount(boolean cleanCache, ActionCallbackListener<ApiResponse<NoReadCount> > responseCallback);

    /**
     * pageSize comes before pageIndex here, as in getBenefitMessageList and
     * getNewCreditProductByPlatformId, whereas most paged methods in this interface take pageIndex
     * first. Swapping the two ints still compiles but requests the wrong page.
     */
    void getPlatformNewsList( int pageSize,int pageIndex,boolean cleanCache, ActionCallbackListener<ApiResponse<List<PlatformNewsListDto>> > responseCallback);

    /**
     * The request is a plain Object, so any value is accepted at compile time. The Void payload
     * means onSuccess gets no data beyond the ApiResponse wrapper.
     */
    void setMonitorPlatform(Object monitorPlatformRequest, ActionCallbackListener<ApiResponse< Void> > responseCallback);
}
