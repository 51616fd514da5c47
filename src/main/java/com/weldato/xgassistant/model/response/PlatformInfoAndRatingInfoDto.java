/*
 * Holds one platform's detail record together with the ratings that other sources give it, as a
 * plain data carrier with no logic. The outer object keeps two references: an InvestPlatformEntity
 * with the platform's profile fields, and a list of RatingInfoVOListEntity rows, each with a
 * rating source name, logo URL, integer rating and text score. All three types are filled only
 * through setters after their no-argument constructors. Any field never set keeps the Java
 * default: 0 for ints, false for booleans, and null for strings and the list. No call order is
 * required, and nothing validates or converts values.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * 平台详细信息
 */
public class PlatformInfoAndRatingInfoDto {
    /**
     * Null until setInvestPlatform is called; the getter returns this same object, so edits made
     * through it change this record.
     */
    private InvestPlatformEntity investPlatform;

    /**
     * The list is stored and returned as the caller's own object, not a copy, so rows added or
     * removed through either reference show up in both. It is null until set, and callers must
     * tell that apart from an empty list.
     */
    private List<RatingInfoVOListEntity> ratingInfoVOList;

    public PlatformInfoAndRatingInfoDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setInvestPlatform(InvestPlatformEntity investPlatform) {
        this.investPlatform = investPlatform;
    }

    public void setRatingInfoVOList(List<RatingInfoVOListEntity> ratingInfoVOList) {
        this.ratingInfoVOList = ratingInfoVOList;
    }

    public InvestPlatformEntity getInvestPlatform() {
        return investPlatform;
    }

    public List<RatingInfoVOListEntity> getRatingInfoVOList() {
        return ratingInfoVOList;
    }

    /**
     * A static nested type, so it can be created and filled without an outer instance and then
     * attached with setInvestPlatform.
     */
    public static class InvestPlatformEntity {
        private int id;
        private String platformName;
        private String platformCode;
        private String simpleNameAbbreviation;
        /**
         * Times such as onlineTime and lastSettlementDate are kept as raw strings; nothing here
         * parses them or checks their format.
         */
        private String onlineTime;
        private String webSite;
        /**
         * A whole-number amount kept apart from its unit string in captialUnit; nothing here
         * combines or converts the two, so showing the figure needs both.
         */
        private int registeredCapital;
        private String captialUnit;
        private String placeOfRegister;
        private String legalRepresentative;
        private String company;
        private String customerHotline;
        private String companyAddress;
        /**
         * Each boolean here has a setIsX method and an isIsX getter, which under the JavaBeans
         * pattern forms a property whose name keeps the is prefix, for example isVipSystem.
         * Renaming either method changes that property name.
         */
        private boolean isVipSystem;
        private String vipSystemMemo;
        /**
         * The fee values are strings, so they may hold text as well as numbers; nothing here
         * parses them.
         */
        private String rechargeFee;
        private String withdrawFee;
        /**
         * A plain int with no range check; it is 0 both when never set and when set to 0.
         */
        private int monitorState;
        private String lastSettlementDate;
        private String logoUrl;
        private boolean isDisplay;
        private boolean isDelete;
        private boolean isProductAPIAccess;
        private boolean isTradeAPIAccess;
        private String companyIntroduction;
        private String backgroundDescription;

        public InvestPlatformEntity() {
            // references the Nuwa hotfix Hack class
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
            this.simpleNameAbbreviation = simpleNameAbbreviation;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setWebSite(String webSite) {
            this.webSite = webSite;
        }

        public void setRegisteredCapital(int registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setCaptialUnit(String captialUnit) {
            this.captialUnit = captialUnit;
        }

        public void setPlaceOfRegister(String placeOfRegister) {
            this.placeOfRegister = placeOfRegister;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCustomerHotline(String customerHotline) {
            this.customerHotline = customerHotline;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setIsVipSystem(boolean isVipSystem) {
            this.isVipSystem = isVipSystem;
        }

        public void setVipSystemMemo(String vipSystemMemo) {
            this.vipSystemMemo = vipSystemMemo;
        }

        public void setRechargeFee(String rechargeFee) {
            this.rechargeFee = rechargeFee;
        }

        public void setWithdrawFee(String withdrawFee) {
            this.withdrawFee = withdrawFee;
        }

        public void setMonitorState(int monitorState) {
            this.monitorState = monitorState;
        }

        public void setLastSettlementDate(String lastSettlementDate) {
            this.lastSettlementDate = lastSettlementDate;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setIsDisplay(boolean isDisplay) {
            this.isDisplay = isDisplay;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsProductAPIAccess(boolean isProductAPIAccess) {
            this.isProductAPIAccess = isProductAPIAccess;
        }

        public void setIsTradeAPIAccess(boolean isTradeAPIAccess) {
            this.isTradeAPIAccess = isTradeAPIAccess;
        }

        public void setCompanyIntroduction(String companyIntroduction) {
            this.companyIntroduction = companyIntroduction;
        }

        public int getId() {
            return id;
        }

        public String getPlatformName() {
            return platformName;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public String getSimpleNameAbbreviation() {
            return simpleNameAbbreviation;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public String getWebSite() {
            return webSite;
        }

        public int getRegisteredCapital() {
            return registeredCapital;
        }

        public String getCaptialUnit() {
            return captialUnit;
        }

        public String getPlaceOfRegister() {
            return placeOfRegister;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public String getCompany() {
            return company;
        }

        public String getCustomerHotline() {
            return customerHotline;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public boolean isIsVipSystem() {
            return isVipSystem;
        }

        public String getVipSystemMemo() {
            return vipSystemMemo;
        }

        public String getRechargeFee() {
            return rechargeFee;
        }

        public String getWithdrawFee() {
            return withdrawFee;
        }

        public int getMonitorState() {
            return monitorState;
        }

        public String getLastSettlementDate() {
            return lastSettlementDate;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public boolean isIsDisplay() {
            return isDisplay;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public boolean isIsProductAPIAccess() {
            return isProductAPIAccess;
        }

        public boolean isIsTradeAPIAccess() {
            return isTradeAPIAccess;
        }

        public String getCompanyIntroduction() {
            return companyIntroduction;
        }

        public String getBackgroundDescription() {
            return backgroundDescription;
        }

        public void setBackgroundDescription(String backgroundDescription) {
            this.backgroundDescription = backgroundDescription;
        }
    }

    /**
     * Has the same four fields as PlatformRatingInfoVO but is a distinct type, so one can't be
     * used in place of the other without copying each field.
     */
    public static class RatingInfoVOListEntity {
        private String ratingPlatformName;
        private String ratingPlatformLogoUrl;
        /**
         * The rating is an int while the score is a string; the two are set independently and
         * never checked against each other.
         */
        private int rating;
        private String score;

        public RatingInfoVOListEntity() {
            // references the Nuwa hotfix Hack class
            Class<Hack> hackClass = Hack.class;
        }

        public void setRatingPlatformName(String ratingPlatformName) {
            this.ratingPlatformName = ratingPlatformName;
        }

        public void setRatingPlatformLogoUrl(String ratingPlatformLogoUrl) {
            this.ratingPlatformLogoUrl = ratingPlatformLogoUrl;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRatingPlatformName() {
            return ratingPlatformName;
        }

        public String getRatingPlatformLogoUrl() {
            return ratingPlatformLogoUrl;
        }

        public int getRating() {
            return rating;
        }

        public String getScore() {
            return score;
        }
    }
}
