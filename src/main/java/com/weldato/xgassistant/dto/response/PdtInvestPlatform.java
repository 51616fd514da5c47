/*
 * Jackson-mapped profile of one investment platform: company and registration details, contact
 * hotline and website, fee texts, a logo URL, a VIP system flag with a memo, a monitor state code,
 * an online time, and display and delete flags. PlatformInfoAndRatingInfoDto carries it as
 * investPlatform. Primitive int and boolean fields fall back to 0 and false when their keys are
 * missing, while String and Date fields fall back to null. Every accessor reads or writes its own
 * field directly.
 */
package com.weldato.xgassistant.dto.response;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class PdtInvestPlatform {

    @JsonProperty("backgroundDescription")
    private String backgroundDescription;
    /**
     * The spelling captialUnit must match the JSON key exactly; renaming only the field or only
     * the annotation would stop the value from binding.
     */
    @JsonProperty("captialUnit")
    private String captialUnit;
    @JsonProperty("company")
    private String company;
    @JsonProperty("companyAddress")
    private String companyAddress;
    @JsonProperty("companyIntroduction")
    private String companyIntroduction;
    @JsonProperty("customerHotline")
    private String customerHotline;
    @JsonProperty("id")
    private int id;
    /**
     * For this primitive boolean, the getter isIsDelete yields bean property isDelete, which
     * agrees with the annotated key; the same holds for isDisplay and isVipSystem.
     */
    @JsonProperty("isDelete")
    private boolean isDelete;
    @JsonProperty("isDisplay")
    private boolean isDisplay;
    @JsonProperty("isVipSystem")
    private boolean isVipSystem;
    /**
     * Kept as a String, unlike onlineTime, so no date parsing happens and the text arrives exactly
     * as sent.
     */
    @JsonProperty("lastSettlementDate")
    private String lastSettlementDate;
    @JsonProperty("legalRepresentative")
    private String legalRepresentative;
    @JsonProperty("logoUrl")
    private String logoUrl;
    /**
     * A numeric code that this class stores but does not interpret; 0 is also what a missing key
     * produces, so 0 cannot be told apart from absence.
     */
    @JsonProperty("monitorState")
    private int monitorState;
    /**
     * Parsed with Jackson's default Date handling, as no format is declared.
     */
    @JsonProperty("onlineTime")
    private Date onlineTime;
    @JsonProperty("placeOfRegister")
    private String placeOfRegister;
    @JsonProperty("platformCode")
    private String platformCode;
    @JsonProperty("platformName")
    private String platformName;
    /**
     * Fees are free-form text rather than numbers, so they cannot be compared or added without
     * parsing first.
     */
    @JsonProperty("rechargeFee")
    private String rechargeFee;
    /**
     * Held in a 32-bit int, so values above 2147483647 do not fit; the number carries no unit of
     * its own in this class.
     */
    @JsonProperty("registeredCapital")
    private int registeredCapital;
    @JsonProperty("simpleNameAbbreviation")
    private String simpleNameAbbreviation;
    @JsonProperty("vipSystemMemo")
    private String vipSystemMemo;
    @JsonProperty("webSite")
    private String webSite;
    @JsonProperty("withdrawFee")
    private String withdrawFee;

    public String getBackgroundDescription() {
        return backgroundDescription;
    }

    public void setBackgroundDescription(String backgroundDescription) {
        this.backgroundDescription = backgroundDescription;
    }

    /**
     * The getters and setters are not in field order; each one touches only the field it is named
     * after.
     */
    public void setMonitorState(int monitorState) {
        this.monitorState = monitorState;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
        this.simpleNameAbbreviation = simpleNameAbbreviation;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public void setRechargeFee(String rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setRegisteredCapital(int registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setLastSettlementDate(String lastSettlementDate) {
        this.lastSettlementDate = lastSettlementDate;
    }

    public void setVipSystemMemo(String vipSystemMemo) {
        this.vipSystemMemo = vipSystemMemo;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setOnlineTime(Date onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPlaceOfRegister(String placeOfRegister) {
        this.placeOfRegister = placeOfRegister;
    }

    public void setCustomerHotline(String customerHotline) {
        this.customerHotline = customerHotline;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCaptialUnit(String captialUnit) {
        this.captialUnit = captialUnit;
    }

    public void setIsVipSystem(boolean isVipSystem) {
        this.isVipSystem = isVipSystem;
    }

    public void setCompanyIntroduction(String companyIntroduction) {
        this.companyIntroduction = companyIntroduction;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public int getMonitorState() {
        return monitorState;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getSimpleNameAbbreviation() {
        return simpleNameAbbreviation;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public String getRechargeFee() {
        return rechargeFee;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getRegisteredCapital() {
        return registeredCapital;
    }

    public String getLastSettlementDate() {
        return lastSettlementDate;
    }

    public String getVipSystemMemo() {
        return vipSystemMemo;
    }

    /**
     * The doubled prefix lets bean introspection derive the property isDelete, consistent with the
     * field annotation.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public int getId() {
        return id;
    }

    public boolean isIsDisplay() {
        return isDisplay;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Date getOnlineTime() {
        return onlineTime;
    }

    public String getPlaceOfRegister() {
        return placeOfRegister;
    }

    public String getCustomerHotline() {
        return customerHotline;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getCompany() {
        return company;
    }

    public String getCaptialUnit() {
        return captialUnit;
    }

    public boolean isIsVipSystem() {
        return isVipSystem;
    }

    public String getCompanyIntroduction() {
        return companyIntroduction;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }
}
