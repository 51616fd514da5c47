/*
 * Integer tags for the kinds of POST request the app makes; postJSONString takes one as its
 * postRequestMark argument.
 */
package com.weldato.xgassistant.http.util;

public class PostRequestMark {
    /**
     * Values run without gaps from 1 to 30 and each one is distinct, so the next tag added should
     * take 31 to stay unique.
     */
    public static final int PostPlatformMessage = 1;
    public static final int Post_New_Customer_Complaint = 2;
    public static final int PostMobileLogin = 3;
    public static final int PostQueryMemberMessage = 4;
    public static final int POSTMessageDelete = 5;
    /**
     * This value differs from PostPlatformMessage despite the similar name, so the two tags are
     * not interchangeable.
     */
    public static final int PostPlatformMessage_1 = 6;
    public static final int PostTipInfos = 7;
    public static final int PostLoadMyHoldingCombineProduct = 8;
    public static final int PostLoadMyExitCombineProduct = 9;
    public static final int POSTAdjuestMonetaryProduct = 10;
    public static final int POSTExitMonetaryProduct = 11;
    public static final int POSTDeleteMonetaryProduct = 12;
    public static final int POSTAdjuestCreditProductProfit = 13;
    public static final int POSTExitCreditProduct = 14;
    public static final int POSTDeleteCreditProduct = 15;
    public static final int POSTAddNewMonetaryProduct = 16;
    public static final int POSTAddNewCreditProduct = 17;
    public static final int POSTRegisterNewMember = 18;
    public static final int POSTModifyPassword = 19;
    public static final int POSTModifyUserName = 20;

    public static final int POSTCalcInstallmentResult = 21;
    public static final int POSTCalcOneOffPaymentResult = 22;
    public static final int POSTLoadCreditProduct = 23;
    public static final int POSTNewCaptchaResultDto = 24;

	//ADD PLATFORM MONITOR
	public static final int POSTAddPlatformMonitor = 25;

	//SET MESSAGE HAS BEEN READ
	public static final int POSTMessageRead = 26;

    //THIRD LOGIN
    public static final int PostThirdMobileLogin = 27;

    //追回本金列表请求
    public static final int POSTMyCreditProductRecoverList = 28;

	//ADD PLATFORM MONITOR (MESSAGE ONLY)
	public static final int POSTAddPlatformMonitorOnlyMessage = 29;

	//找回密码
	public static final int POSTForgotPassword = 30;
}
