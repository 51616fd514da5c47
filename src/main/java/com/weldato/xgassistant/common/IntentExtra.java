/*
 * Names the string keys under which activities put and read Intent extras, so that a sender and
 * its receiver agree on the same key. Each value is the literal key and is matched exactly and
 * case-sensitively. Changing a value breaks any screen that still reads the old key.
 */
package com.weldato.xgassistant.common;

/**
 * <p/>
 * Desc  意图传递备注
 */
public class IntentExtra {

    /**登陆账号*/
    public static final String PHONE = "phone";
    /**旧手机号*/
    public static final String OLD_MOBILE = "oldMobile";
    /**旧验证码*/
    public static final String OLD_VALIDATE_CODE = "oldValidateCode";
    /**控制参数*/
    public static final String FLAG= "flag";
    /**传递标题*/
    public static final String TITLE = "title";
    /**定期产品名*/
    public static final String CREDIT_CURRENT_PRODUCT_NAME = "creditCurrentProductName";
    /**定期产品id*/
    public static final String CREDIT_CURRENT_PRODUCT_ID = "creditCurrentProductId";
    /**定期产品的类型*/
    public static final String CREDIT_DETAIL_ID = "creditDetailId";
    /**定期产品的模板ID值集合*/
    public static final String CREDIT_CURRENT_PORDUCT_DTO_LIST = "creditCurrentPorductDtoList";
    /**定期产品的模板ID*/
    public static final String CREDIT_PRODUCT_TEMPLATE = "CreditProductTemplate";
    /**货币基金的名字*/
    public static final String MONETARY_PRODUCT_NAME = "MonetaryProductName";
    /**货币基金的ID*/
    public static final String MONETARY_PRODUCT_ID = "MonetaryProductId";
    /**货币基金平台名字*/
    public static final String MONETARY_PLATFORM_NAME = "MonetaryPlatformName";
    /**货币基金的模板ID集合*/
    public static final String MONETARY_PRODUCT_DTO_LIST = "MonetaryProductDtoList";
    /**定期产品参数*/
    public static final String STR_PLATFORM_NAME = "strPlatformName";
    /**
     * STR_CREDIT_SERIES_NAME through STR_SUM have no comment of their own and fall under the
     * fixed-product parameter group begun by STR_PLATFORM_NAME. Their values are the constant
     * names written in lower camel case.
     */
    public static final String STR_CREDIT_SERIES_NAME = "strCreditSeriesName";
    public static final String STR_RATE = "strRate";
    public static final String STR_PRICE = "strPrice";
    public static final String STR_PROFIT_BY_MONTH = "strProfitByMonth";
    public static final String STR_REFUND_BY_MONTH = "strRefundByMonth";
    public static final String STR_REFUND_TOTAL = "strRefundTotal";
    public static final String STR_TOTAL_MONEY = "strTotalMoney";
    public static final String STR_SAVE_MONEY = "strSaveMoney";
    /**
     * A key added to this class needs a value not used by any other constant here, since two
     * extras with the same key overwrite each other in one Intent.
     */
    public static final String STR_SUM = "strSum";
    /** 活期产品参数 */
    public static final String STR_CURRENT_PRODUCT_NAME = "strCurrentProductName";
    /**接入点标记*/
    public static final String PLATFORM_TAG = "PlatformTag";
    /**平台id*/
    public static final String PLATFORM_ID = "PlatformId";
    /**平台网址*/
    public static final String WEBSITE = "Website";
    /**此平台有多少信用*/
    public static final String INVEST_CREDIT_PLATFORM_VO_LIST = "investCreditPlatformVOList";
    /**投资的产品有多少系列-活期*/
    public static final String INVEST_CURRENT_SERIES_VO_LIST = "investCurrentSeriesVOList";
    /**投资的产品有多少系列-货币*/
    public static final String INVEST_MONETARY_SERIES_VO_LIST = "investMonetarySeriesVOList";
    /**活期产品系列名称-投资交易*/
    public static final String INVEST_CURRENT_SERIES_NAME = "investCurrentSeriesName";
    /**是否是交易系列*/
    public static final String IS_TRADE_API_ACCESS = "isTradeAPIAccess";
    /**修改昵称或修改手机号*/
    public static final String MODIFY = "modify";
    /**显示年化收益率*/
    public static final String DISPLAY_ANNUAL_REVENUE_RATE = "displayAnnualRevenueRate";
    /**理财建议列表的id*/
    public static final String TIP_INFO_ID = "TipInfoId";
}
