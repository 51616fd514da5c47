/*
 * Summarizes one product with its identifiers, platform, term, amounts, rate and dates, bound from
 * JSON by Jackson 1.x annotations that fix each capitalized key. MyCombineProductSumListDto wraps
 * a list of these. Accessors only store and return values, and the class implements Serializable
 * so instances can also go through Java serialization.
 */
package com.weldato.xgassistant.dto.mycombine;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyCombineProductSumDto implements Serializable {

	/**
	 * Fixed stream identifier; changing it makes previously serialized instances fail to read back
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = -5906978983184972336L;

	@JsonProperty("ExpireDate")
	private Date ExpireDate;
	@JsonProperty("FundCode")
	private String FundCode;
	@JsonProperty("InvestorProfit")
	private double InvestorProfit;
	/**
	 * A plain int with no constants defined here; when missing from the JSON it reads as 0.
	 */
	@JsonProperty("ProductType")
	private int ProductType;
	@JsonProperty("JointFund")
	private String JointFund; // 联名基金
	/**
	 * The JSON key is ProductName but the field and its accessors use MyProductName, so both names
	 * refer to this one value.
	 */
	@JsonProperty("ProductName")
	private String MyProductName;// 我的理财产品名称
	@JsonProperty("MyProductID")
	private int MyProductID;// 我的产品ID
	@JsonProperty("PlatformID")
	private int PlatformID;
	@JsonProperty("PlatformName")
	private String PlatformName;
	@JsonProperty("PlatformCode")
	private String PlatformCode;
	@JsonProperty("SerialName")
	private String SerialName;
	@JsonProperty("ProductID")
	private int ProductID;
	/**
	 * The term is held both in months and in days; nothing here keeps the two consistent, so each
	 * is whatever the source sent.
	 */
	@JsonProperty("LoanLifeByMonth")
	private int LoanLifeByMonth;// 借款期限（月）
	@JsonProperty("LoanLifeByDay")
	private int LoanLifeByDay;// 借款期限（天）
	/**
	 * PurchaseAmount, BalanceAmount and InvestorProfit are doubles that default to 0.0 when
	 * absent, which looks the same as a real zero.
	 */
	@JsonProperty("PurchaseAmount")
	private double PurchaseAmount;// 购买金额
	@JsonProperty("PurchaseTime")
	private Date PurchaseTime;
	@JsonProperty("BalanceAmount")
	private double BalanceAmount;
	/**
	 * Stored as received with no scaling, so any conversion between a fraction and a percentage is
	 * up to the reader.
	 */
	@JsonProperty("AnnualRevenueRate") // 年化收益
	private double AnnualRevenueRate;
	


	public double getInvestorProfit() {
		return InvestorProfit;
	}
	public void setInvestorProfit(double investorProfit) {
		InvestorProfit = investorProfit;
	}
	public String getFundCode() {
		return FundCode;
	}
	public void setFundCode(String fundCode) {
		FundCode = fundCode;
	}
	public String getMyProductName() {
		return MyProductName;
	}
	public void setMyProductName(String myProductName) {
		MyProductName = myProductName;
	}
	public int getMyProductID() {
		return MyProductID;
	}
	public void setMyProductID(int myProductID) {
		MyProductID = myProductID;
	}
	public int getProductType() {
		return ProductType;
	}
	public void setProductType(int productType) {
		ProductType = productType;
	}
	public int getPlatformID() {
		return PlatformID;
	}
	public void setPlatformID(int platformID) {
		PlatformID = platformID;
	}
	public String getPlatformName() {
		return PlatformName;
	}
	public void setPlatformName(String platformName) {
		PlatformName = platformName;
	}
	public String getPlatformCode() {
		return PlatformCode;
	}
	public void setPlatformCode(String platformCode) {
		PlatformCode = platformCode;
	}
	public String getJointFund() {
		return JointFund;
	}
	public void setJointFund(String jointFund) {
		JointFund = jointFund;
	}
	public String getSerialName() {
		return SerialName;
	}
	public void setSerialName(String serialName) {
		SerialName = serialName;
	}
	public int getProductID() {
		return ProductID;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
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
	public double getPurchaseAmount() {
		return PurchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		PurchaseAmount = purchaseAmount;
	}
	public Date getPurchaseTime() {
		return PurchaseTime;
	}
	public void setPurchaseTime(Date purchaseTime) {
		PurchaseTime = purchaseTime;
	}
	public double getBalanceAmount() {
		return BalanceAmount;
	}
	public void setBalanceAmount(double balanceAmount) {
		BalanceAmount = balanceAmount;
	}
	public double getAnnualRevenueRate() {
		return AnnualRevenueRate;
	}
	public void setAnnualRevenueRate(double annualRevenueRate) {
		AnnualRevenueRate = annualRevenueRate;
	}
	/**
	 * Static accessor for the stream identifier; being static it is not a property of instances
	 * and is not written to JSON.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public Date getExpireDate() {
		return ExpireDate;
	}
	public void setExpireDate(Date expireDate) {
		ExpireDate = expireDate;
	}

}
