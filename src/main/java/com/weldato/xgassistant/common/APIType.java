/*
 * Holds integer codes that tag requests, one per remote operation, as plain int constants rather
 * than an enum, so nothing checks that a value passed around is one of them. Codes 1 through 68
 * run without gaps or repeats, and ServerError sits apart at 500. Callers compare against these
 * fields by value, so changing a number changes which operation every user of that code refers to.
 */
package com.weldato.xgassistant.common;

public class APIType {
    /**
     * Kept well outside the 1 to 68 run so it cannot collide with an operation code.
     */
    public  final static int ServerError = 500;
    /**
     * The Get, Post, POST and lower-case prefixes in these names are only spelling; the numeric
     * value alone is what callers compare, so a new code takes the next unused number, 69.
     */
    public  final static int QueryNewestCreditProduct =1;
    public  final static int Record =2;
    public  final static int QueryMemberPublicSentimentList = 3;
    public  final static int PostMobileLogin = 4;
    public  final static int MemberFund = 5;
    public  final static int PostLoadMyHoldingCombineProduct =  6;
    public  final static int PostLoadMyExitCombineProduct = 7;
    public  final static int Get_My_Product_Overview = 8;
    public  final static int Get_My_Product_Profit_Event = 9;
    public  final static int Get_My_Product_Recover =   10;
    public  final static int Get_My_Product_Mobility = 11;
    public  final static int getMemberInvestCreditProductinfo = 12;
    public  final static int POSTDeleteCreditProduct = 13;
    public  final static int POSTExitCreditProduct = 14;
    public  final static int getMonetaryProductSettlementByProductId = 15;
    public  final static int deleteMonetaryProduct = 16;
    public  final static int adjustMonetaryProduct = 17;
    public  final static int exitMonetaryProduct =18;
    public  final static int addNewMonetaryProduct = 19;
    public  final static int addNewCreditProduct = 20;
    public  final static int QueryCreditPlatformDetailForNewProduct = 21;
    public final static int GetMonetaryProducs =22;
    public final static int Post_New_Customer_Complaint = 23;
    public final static int POSTNewCaptchaResultDto = 24;
    public final static int POSTForgotPassword = 25;
    public final static int modifyUserName = 26;
    public final static int PostTipInfos = 27;
    public final static int GetTipRead= 28;
    public final  static int loginOut= 29;
    public final  static int GetMessageRead= 30;
    public final  static int GetMessageDelete= 31;
    public final  static int PostQueryMemberMessage= 32;
    public final  static int GETQueryUnreadMessageCount= 33;
    public final  static int PostThirdMobileLogin= 34;
    public final  static int POSTRegisterNewMember= 35;
    public final  static int POSTModifyPassword= 36;
    public final  static int QueryBenefitMessageList= 37;
    public final  static int QueryCreditProductTemplateList= 38;
    public final  static int RemoveCreditProductTemplate= 39;
    public final  static int ModifyCreditProduct= 40;


    /**
     * The blank lines do not break the sequence: 41 and 42 follow directly after
     * ModifyCreditProduct at 40.
     */
    public final static int QueryMemberNewStatus = 41;
    public final static int getMemberInvestMonetaryProductinfo = 42;

    /**
     * Like every field here these are compile-time constants, so classes that use them inline the
     * number and must be rebuilt if it changes.
     */
    public final static int LogBenefitAttend = 43;
    public final static int LogOpenApp = 44;

    public final static int ValidatePassword = 45;
    public final static int getInvestList = 46;
    public final static int getCurrenProductByCurrentSeriesId =47;
    public final static int addNewCurrentProduct = 48;
    public final static int getIsProductAccessPlatformCreditList = 49;
    public final static int addNewCustomizeCurrentProduct =50;
    public final static int getMemberInvestCurrentProductinfo = 51;
    public final static int adjustCurrentProduct = 52;
    public final static int exitCurrentProduct = 53;
    public final static int deleteCurrentProduct=54;
    public final static int getCurrentSettlementByProductId=55;
    public final static int getPlatformChatData = 56;
    public final static int getDefaultRecommendInvestProduct = 57;
    public final static int makeCustomizationRecommendInvestProduct=58;
    public final static int setMonitorPlatform=59;
    public final static int getMonitorPlatform=60;
    public final static int getTopAnnualRevenueRate = 61;
    public final static int getTopLoanLifeRate = 62;
    /**
     * The inbox codes 63 to 68 are adjacent; inserting a code among them would mean renumbering
     * every later field and every caller that stores the raw number.
     */
    public final static  int countRecoverStatusIsUnconfirmed = 63;
    public final static  int getInBoxUnConfirmed = 64;
    public final static  int getInBoxRecovered = 65;
    public final static  int getInBoxOverdue= 66;
    public final static  int getInBoxModifyToRecovered= 67;
    public final static  int getInBoxModifyToOverdue = 68;
}
