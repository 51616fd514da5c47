package com.weldato.xgassistant.dto.baseentity;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditPlatformDto {
    /**
     * Primitive int, so a response without DbId leaves 0 here. The shorter platform classes read
     * their id from PlatformId or PlatformID instead.
     */
    @JsonProperty("DbId")
    private int DbId;

    @JsonProperty("PlatformCode")
    private String PlatformCode;

    /**
     * 平台名称
     **/
    @JsonProperty("SimpleName")
    private String SimpleName;

    /**
     * 平台简称
     **/
    @JsonProperty("SimpleNameAbbreviation")
    private String SimpleNameAbbreviation;

    /**
     * 昨日成交额
     **/
    @JsonProperty("YesTurnover")
    private double YesTurnover;

    /**
     * 昨日综合收益率
     **/
    @JsonProperty("YesAnnualRevenueRate")
    private double YesAnnualRevenueRate;

    /**
     * 注册资金展示字段
     **/
    @JsonProperty("RegisteredCapitalDisplay")
    private String RegisteredCapitalDisplay;


    /**
     * 注册地址，字段描述
     **/
    @JsonProperty("PlaceOfRegister")
    private String PlaceOfRegister;

    /**
     * No date format is set on this field, so Jackson's default date handling decides which JSON
     * forms parse. A value it cannot read makes the whole object fail to decode.
     */
    @JsonProperty("OnlineTime")
    private Date OnlineTime;

    @JsonProperty("LegalRepresentative")
    private String LegalRepresentative;

    @JsonProperty("CustomerHotline")
    private String CustomerHotline;

    @JsonProperty("CompanyAddress")
    private String CompanyAddress;

    /**
     * 充值方式
     **/
    @JsonProperty("RechargeFee")
    private String RechargeFee;

    /**
     * VIP体系说明
     **/
    @JsonProperty("VipSystemMemo")
    private String VipSystemMemo;

    /**
     * 提现费用
     **/
    @JsonProperty("WithdrawFee")
    private String WithdrawFee;

    /**
     * 系列集合
     **/
    @JsonProperty("Series")
    private List<CreditSeriesSumDto> Series;

    public int getDbId() {
        return DbId;
    }

    public void setDbId(int dbId) {
        DbId = dbId;
    }

    public String getPlatformCode() {
        return PlatformCode;
    }

    public void setPlatformCode(String platformCode) {
        PlatformCode = platformCode;
    }

    public String getSimpleName() {
        return SimpleName;
    }

    public void setSimpleName(String simpleName) {
        SimpleName = simpleName;
    }

    public String getSimpleNameAbbreviation() {
        return SimpleNameAbbreviation;
    }

    public void setSimpleNameAbbreviation(String simpleNameAbbreviation) {
        SimpleNameAbbreviation = simpleNameAbbreviation;
    }

    /**
     * Stays 0.0 when the key is missing, which reads the same as a real zero turnover.
     */
    public double getYesTurnover() {
        return YesTurnover;
    }

    public void setYesTurnover(double yesTurnover) {
        YesTurnover = yesTurnover;
    }

    public double getYesAnnualRevenueRate() {
        return YesAnnualRevenueRate;
    }

    public void setYesAnnualRevenueRate(double yesAnnualRevenueRate) {
        YesAnnualRevenueRate = yesAnnualRevenueRate;
    }

    /**
     * Kept as display text rather than a number, so any arithmetic on registered capital needs
     * parsing first.
     */
    public String getRegisteredCapitalDisplay() {
        return RegisteredCapitalDisplay;
    }

    public void setRegisteredCapitalDisplay(String registeredCapitalDisplay) {
        RegisteredCapitalDisplay = registeredCapitalDisplay;
    }

    public String getPlaceOfRegister() {
        return PlaceOfRegister;
    }

    public void setPlaceOfRegister(String placeOfRegister) {
        PlaceOfRegister = placeOfRegister;
    }

    public Date getOnlineTime() {
        return OnlineTime;
    }

    public void setOnlineTime(Date onlineTime) {
        OnlineTime = onlineTime;
    }

    public String getLegalRepresentative() {
        return LegalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        LegalRepresentative = legalRepresentative;
    }

    public String getCustomerHotline() {
        return CustomerHotline;
    }

    public void setCustomerHotline(String customerHotline) {
        CustomerHotline = customerHotline;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    /**
     * The fee fields are strings, so the JSON text passes through unchanged and nothing here turns
     * it into an amount.
     */
    public String getRechargeFee() {
        return RechargeFee;
    }

    public void setRechargeFee(String rechargeFee) {
        RechargeFee = rechargeFee;
    }

    public String getVipSystemMemo() {
        return VipSystemMemo;
    }

    public void setVipSystemMemo(String vipSystemMemo) {
        VipSystemMemo = vipSystemMemo;
    }

    public String getWithdrawFee() {
        return WithdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        WithdrawFee = withdrawFee;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it, for instance by
     * toggling an element's check flag, changes this object. Null when the JSON had no Series key.
     */
    public List<CreditSeriesSumDto> getSeries() {
        return Series;
    }

    public void setSeries(List<CreditSeriesSumDto> series) {
        Series = series;
    }
}
