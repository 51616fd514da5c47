/*
 * Holds one interest-payment option for a credit series through plain accessors with no checks. It
 * has the same four fields as CreditProductTemplate.InterestPaymentEntity but is a separate type
 * that is not Serializable, so values must be copied between the two.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class CreditSeriesInterestPayment {

    private int id;
    private int creditSeriesID;
    private int interestPaymentType;
    private String alias;

    public CreditSeriesInterestPayment(){Class<Hack> c = Hack.class;};

    public void setId(int id){this.id=id;}

    public void setCreditSeriesID(int creditSeriesID){this.creditSeriesID=creditSeriesID;}

    public void setInterestPaymentType(int interestPaymentType){this.interestPaymentType=interestPaymentType;}

    public void setAlias(String alias){this.alias=alias;}

    public int getId(){return this.id;}

    public int getCreditSeriesID(){return this.creditSeriesID;}

    public int getInterestPaymentType(){return this.interestPaymentType;}

    public String getAlias(){return this.alias;}
}
