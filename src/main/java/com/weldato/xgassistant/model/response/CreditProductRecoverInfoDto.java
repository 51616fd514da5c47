/*
 * Carries one repayment entry for a product: which product it belongs to, display data, the
 * repayment id and date, the principal, interest and total amounts, and two flags. All fields are
 * set and read through plain accessors with no checks. This class never computes recoverAmount
 * from the principal and interest, and unlike several sibling beans it does not implement
 * Serializable.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class CreditProductRecoverInfoDto {

    private int investProductId;//直投标或信托产品ID
    private boolean isCustomize;//是否是定制产品
    private String logoUrl;//产品logoUrl
    private String productName;//产品名称
    private int recoverId;//回款单ID
    private String recoverDate;//回款日期
    private double recoverCaptial;//回款本金
    private double recoverInterest;//回款利息
    private double recoverAmount;//回款金额
    private boolean isTradeRecover;//是否是转让回款

    /**
     * The constructor sets no fields, so the amounts start at 0.0, the ids at 0, the flags at
     * false and the strings at null.
     */
    public CreditProductRecoverInfoDto(){Class<Hack> c = Hack.class;};

    public void setInvestProductId(int investProductId){this.investProductId=investProductId;}

    /**
     * The pairs setIsCustomize/isIsCustomize and setIsTradeRecover/isIsTradeRecover give JavaBean
     * properties named isCustomize and isTradeRecover.
     */
    public void setIsCustomize(boolean isCustomize){this.isCustomize=isCustomize;}

    public void setLogoUrl(String logoUrl){this.logoUrl=logoUrl;}

    public void setProductName(String productName){this.productName=productName;}

    public void setRecoverId(int recoverId){this.recoverId=recoverId;}

    public void setRecoverDate(String recoverDate){this.recoverDate=recoverDate;}

    public void setRecoverCaptial(double recoverCaptial){this.recoverCaptial=recoverCaptial;}

    public void setRecoverInterest(double recoverInterest){this.recoverInterest=recoverInterest;}

    public void setRecoverAmount(double recoverAmount){this.recoverAmount=recoverAmount;}

    public void setIsTradeRecover(boolean isTradeRecover){this.isTradeRecover=isTradeRecover;}

    public int getInvestProductId(){return this.investProductId;}

    public boolean isIsCustomize(){return this.isCustomize;}

    public String getLogoUrl(){return this.logoUrl;}

    public String getProductName(){return this.productName;}

    public int getRecoverId(){return this.recoverId;}

    public String getRecoverDate(){return this.recoverDate;}

    public double getRecoverCaptial(){return this.recoverCaptial;}

    public double getRecoverInterest(){return this.recoverInterest;}

    public double getRecoverAmount(){return this.recoverAmount;}

    public boolean isIsTradeRecover(){return this.isTradeRecover;}
}
