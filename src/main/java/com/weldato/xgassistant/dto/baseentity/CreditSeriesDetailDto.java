/*
 * Holds the detail of one credit product series as Jackson 1.x decodes it from JSON, filling each
 * field from the capitalized key in its @JsonProperty. Many terms, such as the profit range,
 * transfer rule and fees, arrive as free text. A few are numbers, and three are nested arrays:
 * guarantee type codes, guarantee institutions and interest payment options.
 */
package com.weldato.xgassistant.dto.baseentity;

import com.weldato.xgassistant.dto.market.GuaranteeInstitutionsSumDto;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditSeriesDetailDto {

    /**
     * DB主键
     **/
    @JsonProperty("DBId")
    private int DBId;

    /**
     * 产品系列
     **/
    @JsonProperty("SeriesName")
    private String SeriesName;

    /***
     * 最低投资额
     */
    @JsonProperty("MinInvestment")
    private double MinInvestment;

    /**
     * 收益率范围
     **/
    @JsonProperty("ProfitRange")
    private String ProfitRange;

    /**
     * 逾期偿付
     **/
    @JsonProperty("OverduePayment")
    private String OverduePayment;

    /**
     * 担保方式类型
     **/
    @JsonProperty("GuaranteeTypes")
    private List<Integer> GuaranteeTypes;

    /**
     * 转让规则
     **/
    @JsonProperty("TransferRule")
    private String TransferRule;

    /**
     * Jackson decodes each array element into a GuaranteeInstitutionsSumDto through that class's
     * own mapping; the list is null when the key is absent.
     */
    @JsonProperty("GuaranteeInstitutions")
    private List<GuaranteeInstitutionsSumDto> GuaranteeInstitutions;

    /**
     * Each element carries its own CreditSeriesID, InterestPaymentType code and Alias, so one
     * series can list several payment types, each with its own text.
     */
    @JsonProperty("InterestPaymentTypes")
    private List<CreditSeriesInterestPaymentDto> InterestPaymentTypes;

    /**
     * 转让费用
     **/
    @JsonProperty("TransferFee")
    private String TransferFee;

    /**
     * 利息管理费
     **/
    @JsonProperty("InterestManagementFee")
    private double InterestManagementFee;

    /**
     * 快速兑付时间限制
     **/
    @JsonProperty("VipPaymentTime")
    private String VipPaymentTime;

    /**
     * 到期计息方式
     */
    @JsonProperty("ExpireCalcType")
    private int ExpireCalcType;

    /**
     * 产品简介
     **/
    @JsonProperty("ProductIntroduction")
    private String ProductIntroduction;

    /**
     * Elements are boxed Integers, so a JSON null inside the array shows up as a null element, and
     * unboxing it throws NullPointerException. The list itself is null when the key is missing.
     */
    public List<Integer> getGuaranteeTypes() {
        return GuaranteeTypes;
    }

    public void setGuaranteeTypes(List<Integer> guaranteeTypes) {
        GuaranteeTypes = guaranteeTypes;
    }

    /**
     * The key is spelled DBId with a capital B, as in CreditSeriesSumDto, while CreditPlatformDto
     * uses DbId; Jackson matches keys by exact case.
     */
    public int getDBId() {
        return DBId;
    }

    public void setDBId(int dBId) {
        DBId = dBId;
    }


    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    /**
     * Primitive double, so a missing key reads as 0.0, which cannot be told apart from a stated
     * minimum of zero.
     */
    public double getMinInvestment() {
        return MinInvestment;
    }

    public void setMinInvestment(double minInvestment) {
        MinInvestment = minInvestment;
    }

    /**
     * Kept as text, so the bounds are not parsed into numbers anywhere in this class.
     */
    public String getProfitRange() {
        return ProfitRange;
    }

    public void setProfitRange(String profitRange) {
        ProfitRange = profitRange;
    }

    public String getOverduePayment() {
        return OverduePayment;
    }

    public void setOverduePayment(String overduePayment) {
        OverduePayment = overduePayment;
    }

    public String getTransferRule() {
        return TransferRule;
    }

    public void setTransferRule(String transferRule) {
        TransferRule = transferRule;
    }

    public String getTransferFee() {
        return TransferFee;
    }

    public void setTransferFee(String transferFee) {
        TransferFee = transferFee;
    }

    public double getInterestManagementFee() {
        return InterestManagementFee;
    }

    public void setInterestManagementFee(double interestManagementFee) {
        InterestManagementFee = interestManagementFee;
    }

    public String getVipPaymentTime() {
        return VipPaymentTime;
    }

    public void setVipPaymentTime(String vipPaymentTime) {
        VipPaymentTime = vipPaymentTime;
    }

    public String getProductIntroduction() {
        return ProductIntroduction;
    }

    public void setProductIntroduction(String productIntroduction) {
        ProductIntroduction = productIntroduction;
    }

    public List<GuaranteeInstitutionsSumDto> getGuaranteeInstitutions() {
        return GuaranteeInstitutions;
    }

    public void setGuaranteeInstitutions(List<GuaranteeInstitutionsSumDto> guaranteeInstitutions) {
        GuaranteeInstitutions = guaranteeInstitutions;
    }

    public List<CreditSeriesInterestPaymentDto> getInterestPaymentTypes() {
        return InterestPaymentTypes;
    }

    public void setInterestPaymentTypes(List<CreditSeriesInterestPaymentDto> interestPaymentTypes) {
        InterestPaymentTypes = interestPaymentTypes;
    }

    /**
     * An integer code with no meaning given in this class; it is 0 when the key is missing.
     */
    public int getExpireCalcType() {
        return ExpireCalcType;
    }

    public void setExpireCalcType(int expireCalcType) {
        ExpireCalcType = expireCalcType;
    }
}
