/*
 * Holds one credit product as Jackson 1.x decodes it from JSON, filling each field from the
 * capitalized key named in its @JsonProperty. Terms come as two separate integer lengths, one in
 * months and one in days, alongside start and end dates. It also holds an integer payment type
 * code and a guarantee provider given both as id and name. Accessors store and return values
 * unchanged.
 */
package com.weldato.xgassistant.dto.baseentity;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditProductDto {
    /**
     * 详情ID
     **/
    @JsonProperty("ProductId")
    private int ProductId;

    /**
     * 产品名称
     **/
    @JsonProperty("ProductName")
    private String ProductName;

    /**
     * 年化收益率
     **/
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;

    /**
     * An integer code read under the same key that CreditSeriesInterestPaymentDto uses, where it
     * sits next to an Alias text; this class holds only the code.
     */
    @JsonProperty("InterestPaymentType")
    private int InterestPaymentType;

    /**
     * 固定期限型产品理财期限，月
     **/
    @JsonProperty("LoanLifeByMonth")
    private int LoanLifeByMonth;

    /**
     * 固定期限型产品理财期限，天
     **/
    @JsonProperty("LoanLifeByDay")
    private int LoanLifeByDay;

    /**
     * 项目成立时间
     **/
    @JsonProperty("EstablishmentDate")
    private Date EstablishmentDate;

    /**
     * 项目终止时间
     **/
    @JsonProperty("ExpireDate")
    private Date ExpireDate;

    /**
     * 风险备用金提供机构id
     **/
    @JsonProperty("GuaranteeInsitutionsId")
    private int GuaranteeInsitutionsId;

    /**
     * 风险备用金提供机构名
     **/
    @JsonProperty("GuaranteeInsitutionsName")
    private String GuaranteeInsitutionsName;

    /**
     * 利息管理费
     **/
    @JsonProperty("InterestManagementFee")
    private double InterestManagementFee;

    /**
     * 固定日期开放日
     **/
    @JsonProperty("FixRecoverDay")
    private int FixRecoverDay;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }

    public int getInterestPaymentType() {
        return InterestPaymentType;
    }

    public void setInterestPaymentType(int interestPaymentType) {
        InterestPaymentType = interestPaymentType;
    }

    /**
     * Both term lengths are primitive ints that default to 0 when their key is missing. A product
     * may therefore carry a month count, a day count or neither, and callers must check which one
     * is nonzero.
     */
    public int getLoanLifeByMonth() {
        return LoanLifeByMonth;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        LoanLifeByMonth = loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return LoanLifeByDay;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        LoanLifeByDay = loanLifeByDay;
    }

    /**
     * Both dates go through Jackson's default date handling, as no format is set, and stay null
     * when the key is absent.
     */
    public Date getEstablishmentDate() {
        return EstablishmentDate;
    }

    public void setEstablishmentDate(Date establishmentDate) {
        EstablishmentDate = establishmentDate;
    }

    public Date getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(Date expireDate) {
        ExpireDate = expireDate;
    }

    /**
     * Id and name of the provider arrive as separate keys and are not checked against each other
     * here.
     */
    public int getGuaranteeInsitutionsId() {
        return GuaranteeInsitutionsId;
    }

    public void setGuaranteeInsitutionsId(int guaranteeInsitutionsId) {
        GuaranteeInsitutionsId = guaranteeInsitutionsId;
    }

    public String getGuaranteeInsitutionsName() {
        return GuaranteeInsitutionsName;
    }

    public void setGuaranteeInsitutionsName(String guaranteeInsitutionsName) {
        GuaranteeInsitutionsName = guaranteeInsitutionsName;
    }

    public double getInterestManagementFee() {
        return InterestManagementFee;
    }

    public void setInterestManagementFee(double interestManagementFee) {
        InterestManagementFee = interestManagementFee;
    }

    public int getFixRecoverDay() {
        return FixRecoverDay;
    }

    public void setFixRecoverDay(int fixRecoverDay) {
        FixRecoverDay = fixRecoverDay;
    }
}
