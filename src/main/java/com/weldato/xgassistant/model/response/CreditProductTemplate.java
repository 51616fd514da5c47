/*
 * Pairs one template record with one interest-payment record in a serializable wrapper. The outer
 * object only holds references to a TemplateEntity and an InterestPaymentEntity, set and read
 * through accessors without copying, so changes made through a returned entity show through the
 * wrapper. Both nested classes are static, so they can be built without an outer instance. Both
 * also implement Serializable, which the wrapper needs for its non-null fields to serialize.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class CreditProductTemplate implements Serializable {

    /**
     * Both references stay null until their setters are called, so callers must check for null
     * before reading a nested field.
     */
    private TemplateEntity template;
    private InterestPaymentEntity interestPayment;

    public CreditProductTemplate(){
        Class<Hack> c = Hack.class;
    }

    /**
     * The entity is stored as given, and null is accepted and clears the reference.
     */
    public void setTemplate(TemplateEntity TemplateEntity){
        this.template=TemplateEntity;
    }

    public void setInterestPayment(InterestPaymentEntity InterestPaymentEntity){
        this.interestPayment=InterestPaymentEntity;
    }

    public TemplateEntity getTemplate(){
        return this.template;
    }

    public InterestPaymentEntity getInterestPayment(){
        return this.interestPayment;
    }

    /**
     * Holds the settings of one template, such as the series, platform, payment-type reference,
     * loan term, fee and reward rate, with plain accessors and no validation.
     */
    public static class TemplateEntity implements Serializable{
            private int id;
            private double rewardAnnualRevenueRate;
            private int creditSeriesId;
            private int investPlatformId;
            /**
             * Nothing in this class ties customInterestPaymentTypeId to the id of the paired
             * InterestPaymentEntity; keeping them consistent is up to whoever fills the wrapper.
             */
            private int customInterestPaymentTypeId;
            private int memberId;
            /**
             * As in the other product beans, the month and day terms are independent fields that
             * nothing here reconciles.
             */
            private int loanLifeByMonth;
            private int loanLifeByDay;
            /**
             * useCount is only stored and returned; no method here increments it when the template
             * is used.
             */
            private int useCount;
            private int guarantorType;
            private double interestManagementFee;
            private String templateName;
            private String addTime;
            private boolean isDelete;

            /**
             * Every field starts at its Java default, so an unset template reads id 0, name null
             * and isDelete false.
             */
            public TemplateEntity(){Class<Hack> c = Hack.class;};

            public void setId(int id){this.id=id;}

            public void setRewardAnnualRevenueRate(double rewardAnnualRevenueRate){this.rewardAnnualRevenueRate=rewardAnnualRevenueRate;}

            public void setCreditSeriesId(int creditSeriesId){this.creditSeriesId=creditSeriesId;}

            public void setInvestPlatformId(int investPlatformId){this.investPlatformId=investPlatformId;}

            public void setCustomInterestPaymentTypeId(int customInterestPaymentTypeId){this.customInterestPaymentTypeId=customInterestPaymentTypeId;}

            public void setMemberId(int memberId){this.memberId=memberId;}

            public void setLoanLifeByMonth(int loanLifeByMonth){this.loanLifeByMonth=loanLifeByMonth;}

            public void setLoanLifeByDay(int loanLifeByDay){this.loanLifeByDay=loanLifeByDay;}

            public void setUseCount(int useCount){this.useCount=useCount;}

            public void setGuarantorType(int guarantorType){this.guarantorType=guarantorType;}

            public void setInterestManagementFee(double interestManagementFee){this.interestManagementFee=interestManagementFee;}

            public void setTemplateName(String templateName){this.templateName=templateName;}

            public void setAddTime(String addTime){this.addTime=addTime;}

            /**
             * setIsDelete and isIsDelete expose a JavaBean property named isDelete.
             */
            public void setIsDelete(boolean isDelete){this.isDelete=isDelete;}

            public int getId(){return this.id;}

            public double getRewardAnnualRevenueRate(){return this.rewardAnnualRevenueRate;}

            public int getCreditSeriesId(){return this.creditSeriesId;}

            public int getInvestPlatformId(){return this.investPlatformId;}

            public int getCustomInterestPaymentTypeId(){return this.customInterestPaymentTypeId;}

            public int getMemberId(){return this.memberId;}

            public int getLoanLifeByMonth(){return this.loanLifeByMonth;}

            public int getLoanLifeByDay(){return this.loanLifeByDay;}

            public int getUseCount(){return this.useCount;}

            public int getGuarantorType(){return this.guarantorType;}

            public double getInterestManagementFee(){return this.interestManagementFee;}

            public String getTemplateName(){return this.templateName;}

            public String getAddTime(){return this.addTime;}

            public boolean isIsDelete(){return this.isDelete;}
    }

    /**
     * The field is spelled creditSeriesID, so its accessors define a property named
     * creditSeriesID, not the creditSeriesId used in TemplateEntity; any name-based mapping has to
     * use each spelling as written.
     */
    public static class InterestPaymentEntity implements Serializable{
        private int id;
        private int creditSeriesID;
        private int interestPaymentType;
        private String alias;

        public InterestPaymentEntity(){Class<Hack> c = Hack.class;};

        public void setId(int id){this.id=id;}

        public void setCreditSeriesID(int creditSeriesID){this.creditSeriesID=creditSeriesID;}

        public void setInterestPaymentType(int interestPaymentType){this.interestPaymentType=interestPaymentType;}

        public void setAlias(String alias){this.alias=alias;}

        public int getId(){return this.id;}

        public int getCreditSeriesID(){return this.creditSeriesID;}

        public int getInterestPaymentType(){return this.interestPaymentType;}

        public String getAlias(){return this.alias;}
    }

}
