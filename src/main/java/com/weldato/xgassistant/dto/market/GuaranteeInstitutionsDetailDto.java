/*
 * Holds the full profile of one guarantee institution as read from JSON. It covers identity, a
 * company attribute code, registration and contact text, an online date, introduction and business
 * scope, and the list of platforms it works with, each given as a CreditPlatformSumDto. Jackson
 * 1.x binds each field to the capitalized key named in its annotation.
 */
package com.weldato.xgassistant.dto.market;

import com.weldato.xgassistant.dto.baseentity.CreditPlatformSumDto;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class GuaranteeInstitutionsDetailDto {
    @JsonProperty("InstId")
    private int InstId;
    @JsonProperty("InstName")
    private String InstName;
    /**
     * The company attribute is an integer code rather than text, and this class does not define
     * what its values mean.
     */
    @JsonProperty("CompanyAttrCode")
    private int CompanyAttrCode;
    /**
     * Registered capital arrives as display text, not as a number. It can be shown as sent but not
     * used in arithmetic without parsing first.
     */
    @JsonProperty("RegisteredCapitalDisplay")
    private String RegisteredCapitalDisplay;
    @JsonProperty("PlaceOfRegister")
    private String PlaceOfRegister;
    /**
     * Jackson turns this value into a java.util.Date using its default date handling. The JSON
     * value must be in a form the configured mapper accepts, such as a millisecond timestamp, or
     * binding fails.
     */
    @JsonProperty("OnlineTime")
    private Date OnlineTime;
    @JsonProperty("LegalRepresentative")
    private String LegalRepresentative;
    @JsonProperty("CustomerHotline")
    private String CustomerHotline;
    @JsonProperty("CompanyAddress")
    private String CompanyAddress;
    @JsonProperty("CompanyIntroduction")
    private String CompanyIntroduction;
    @JsonProperty("ScopeOfBusiness")
    private String ScopeOfBusiness;
    /**
     * The list is null when the key is absent and empty when the JSON sends an empty array, so
     * code reading it has to handle both cases.
     */
    @JsonProperty("CooperationPlatforms")
    private List<CreditPlatformSumDto> CooperationPlatforms;

    public int getInstId() {
        return InstId;
    }

    public void setInstId(int instId) {
        InstId = instId;
    }

    public String getInstName() {
        return InstName;
    }

    public void setInstName(String instName) {
        InstName = instName;
    }

    public int getCompanyAttrCode() {
        return CompanyAttrCode;
    }

    public void setCompanyAttrCode(int companyAttrCode) {
        CompanyAttrCode = companyAttrCode;
    }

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

    public String getCompanyIntroduction() {
        return CompanyIntroduction;
    }

    public void setCompanyIntroduction(String companyIntroduction) {
        CompanyIntroduction = companyIntroduction;
    }

    public String getScopeOfBusiness() {
        return ScopeOfBusiness;
    }

    public void setScopeOfBusiness(String scopeOfBusiness) {
        ScopeOfBusiness = scopeOfBusiness;
    }

    public List<CreditPlatformSumDto> getCooperationPlatforms() {
        return CooperationPlatforms;
    }

    /**
     * The setter stores the given list reference itself. Any later change the caller makes to that
     * list shows through getCooperationPlatforms.
     */
    public void setCooperationPlatforms(List<CreditPlatformSumDto> cooperationPlatforms) {
        CooperationPlatforms = cooperationPlatforms;
    }
}
