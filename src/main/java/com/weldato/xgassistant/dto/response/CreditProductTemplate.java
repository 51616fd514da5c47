/*
 * Binds a credit product template and its interest payment option from JSON as two nested objects,
 * using the Jackson 1.x @JsonProperty key on each field. The outer object has no logic: callers or
 * a mapper fill it through the setters, then read the two parts back through the getters. Both
 * nested classes are static, so each can be built without an outer instance. The outer class and
 * both nested classes implement Serializable, so the whole tree can go through Java serialization.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditProductTemplate implements Serializable {

    /**
     * Stays null until it is set, and a payload without the template key leaves it null, so
     * callers must check it before reading any field inside.
     */
    @JsonProperty("template")
    private TemplateEntity template;
    @JsonProperty("interestPayment")
    private InterestPaymentEntity interestPayment;

    public void setTemplate(TemplateEntity template) {
        this.template = template;
    }

    public void setInterestPayment(InterestPaymentEntity interestPayment) {
        this.interestPayment = interestPayment;
    }

    public TemplateEntity getTemplate() {
        return template;
    }

    public InterestPaymentEntity getInterestPayment() {
        return interestPayment;
    }

    /**
     * One template as a flat record. Its int, double and boolean fields are primitives, so a key
     * missing from the JSON leaves them at 0, 0.0 or false, and a reader cannot tell that apart
     * from an explicit zero. Only templateName and addTime can be null.
     */
    public static class TemplateEntity implements Serializable{

        /**
         * The key here is creditSeriesId with a lowercase d, while InterestPaymentEntity uses
         * creditSeriesID. Jackson matches keys case-sensitively by default, so each spelling must
         * stay exactly as the payload sends it.
         */
        @JsonProperty("creditSeriesId")
        private int creditSeriesId;
        @JsonProperty("customInterestPaymentTypeId")
        private int customInterestPaymentTypeId;
        /**
         * loanLifeByMonth and loanLifeByDay are separate fields; nothing in this class converts
         * between them or keeps them consistent.
         */
        @JsonProperty("loanLifeByMonth")
        private int loanLifeByMonth;
        @JsonProperty("guarantorType")
        private int guarantorType;
        @JsonProperty("useCount")
        private int useCount;
        @JsonProperty("isDelete")
        private boolean isDelete;
        @JsonProperty("id")
        private int id;
        @JsonProperty("rewardAnnualRevenueRate")
        private double rewardAnnualRevenueRate;
        @JsonProperty("investPlatformId")
        private int investPlatformId;
        @JsonProperty("memberId")
        private int memberId;
        @JsonProperty("loanLifeByDay")
        private int loanLifeByDay;
        @JsonProperty("interestManagementFee")
        private double interestManagementFee;
        @JsonProperty("templateName")
        private String templateName;
        /**
         * addTime is kept as the raw string from the payload, and no date parsing happens in this
         * class.
         */
        @JsonProperty("addTime")
        private String addTime;

        public void setCreditSeriesId(int creditSeriesId) {
            this.creditSeriesId = creditSeriesId;
        }

        public void setCustomInterestPaymentTypeId(int customInterestPaymentTypeId) {
            this.customInterestPaymentTypeId = customInterestPaymentTypeId;
        }

        public void setLoanLifeByMonth(int loanLifeByMonth) {
            this.loanLifeByMonth = loanLifeByMonth;
        }

        public void setGuarantorType(int guarantorType) {
            this.guarantorType = guarantorType;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRewardAnnualRevenueRate(double rewardAnnualRevenueRate) {
            this.rewardAnnualRevenueRate = rewardAnnualRevenueRate;
        }

        public void setInvestPlatformId(int investPlatformId) {
            this.investPlatformId = investPlatformId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setLoanLifeByDay(int loanLifeByDay) {
            this.loanLifeByDay = loanLifeByDay;
        }

        public void setInterestManagementFee(double interestManagementFee) {
            this.interestManagementFee = interestManagementFee;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getCreditSeriesId() {
            return creditSeriesId;
        }

        public int getCustomInterestPaymentTypeId() {
            return customInterestPaymentTypeId;
        }

        public int getLoanLifeByMonth() {
            return loanLifeByMonth;
        }

        public int getGuarantorType() {
            return guarantorType;
        }

        public int getUseCount() {
            return useCount;
        }

        /**
         * Named isIsDelete because the bean rule for primitive boolean getters strips the is
         * prefix, so the exposed property is isDelete. That matches the JSON key and setIsDelete;
         * renaming the getter to isDelete() would expose a property called delete instead.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        public int getId() {
            return id;
        }

        public double getRewardAnnualRevenueRate() {
            return rewardAnnualRevenueRate;
        }

        public int getInvestPlatformId() {
            return investPlatformId;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getLoanLifeByDay() {
            return loanLifeByDay;
        }

        public double getInterestManagementFee() {
            return interestManagementFee;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getAddTime() {
            return addTime;
        }
    }

    /**
     * Carries the same four keys as CreditSeriesInterestPayment, so one JSON object of that shape
     * binds to either class.
     */
    public static class InterestPaymentEntity implements Serializable{

        @JsonProperty("id")
        private int id;
        @JsonProperty("creditSeriesID")
        private int creditSeriesID;
        @JsonProperty("interestPaymentType")
        private int interestPaymentType;
        @JsonProperty("alias")
        private String alias;

        public void setId(int id) {
            this.id = id;
        }

        public void setCreditSeriesID(int creditSeriesID) {
            this.creditSeriesID = creditSeriesID;
        }

        public void setInterestPaymentType(int interestPaymentType) {
            this.interestPaymentType = interestPaymentType;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getId() {
            return id;
        }

        public int getCreditSeriesID() {
            return creditSeriesID;
        }

        public int getInterestPaymentType() {
            return interestPaymentType;
        }

        public String getAlias() {
            return alias;
        }
    }
}
