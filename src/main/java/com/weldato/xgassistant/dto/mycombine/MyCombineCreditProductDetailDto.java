/*
 * Holds the detail of one credit product as read from JSON, with each field bound to a capitalized
 * key by Jackson 1.x annotations and the recovery schedule nested under RecoverList. The getters
 * and setters only store and return values; nothing here computes or checks them, so amounts,
 * rates and terms stay exactly as received.
 */
package com.weldato.xgassistant.dto.mycombine;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyCombineCreditProductDetailDto {

	/**
	 * Explicit keys are needed because bean naming from the getters would start each key with a
	 * lower-case letter, such as myProductID, instead of the capitalized keys used here.
	 */
	@JsonProperty("MyProductID")
	private int MyProductID;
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
	 * The JSON key is GuarantorType while the field and its accessors say GuaranteeType, so
	 * renaming either side changes which key fills this value.
	 */
	@JsonProperty("GuarantorType")
	private int GuaranteeType;
	/**
	 * Primitive ints default to 0, so a term missing from the JSON reads as 0 and cannot be told
	 * apart from a zero that was actually sent.
	 */
	@JsonProperty("LoanLifeByMonth")
	private int LoanLifeByMonth;// 借款期限（月）
	@JsonProperty("LoanLifeByDay")
	private int LoanLifeByDay;// 借款期限（天）
	/**
	 * Money values are binary doubles, so adding 0.1 and 0.2 gives 0.30000000000000004; round
	 * before display or equality checks.
	 */
	@JsonProperty("PurchaseAmount")
	private double PurchaseAmount;// 购买金额
	@JsonProperty("InvestorProfit")
	private double InvestorProfit;
	@JsonProperty("WaitRecoverAmount")
	private double WaitRecoverAmount;// 待回收本息
	@JsonProperty("InterestPayment")
	private int InterestPayment;// 付息方式
	@JsonProperty("GuarInstSimpleName")
	private String GuarInstSimpleName;// 担保机构简称
	@JsonProperty("InterestManagementFee")
	private double InterestManagementFee;
	@JsonProperty("Memo")
	private String Memo;
	/**
	 * No date format annotation is present, so Jackson's default Date handling decides which JSON
	 * values are accepted here.
	 */
	@JsonProperty("PurchaseTime")
	private Date PurchaseTime;
	@JsonProperty("BalanceAmount")
	private double BalanceAmount;
	@JsonProperty("AnnualRevenueRate")
	private double AnnualRevenueRate;
	/**
	 * Stays null when the key is absent, so code that loops over it must check for null first.
	 */
	@JsonProperty("RecoverList")
	private List<MyCombineCreditRecoverDetailDto> RecoverList;
	
	
	public double getInvestorProfit() {
		return InvestorProfit;
	}
	public void setInvestorProfit(double investorProfit) {
		InvestorProfit = investorProfit;
	}
	public int getGuaranteeType() {
		return GuaranteeType;
	}
	public void setGuaranteeType(int guaranteeType) {
		GuaranteeType = guaranteeType;
	}
	public int getMyProductID() {
		return MyProductID;
	}
	public void setMyProductID(int myProductID) {
		MyProductID = myProductID;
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
	public double getWaitRecoverAmount() {
		return WaitRecoverAmount;
	}
	public void setWaitRecoverAmount(double waitRecoverAmount) {
		WaitRecoverAmount = waitRecoverAmount;
	}
	public int getInterestPayment() {
		return InterestPayment;
	}
	public void setInterestPayment(int interestPayment) {
		InterestPayment = interestPayment;
	}
	public String getGuarInstSimpleName() {
		return GuarInstSimpleName;
	}
	public void setGuarInstSimpleName(String guarInstSimpleName) {
		GuarInstSimpleName = guarInstSimpleName;
	}
	public double getInterestManagementFee() {
		return InterestManagementFee;
	}
	public void setInterestManagementFee(double interestManagementFee) {
		InterestManagementFee = interestManagementFee;
	}
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String memo) {
		Memo = memo;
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
	 * Returns the stored list reference itself, so changes the caller makes to it show up in this
	 * object.
	 */
	public List<MyCombineCreditRecoverDetailDto> getRecoverList() {
		return RecoverList;
	}
	public void setRecoverList(List<MyCombineCreditRecoverDetailDto> recoverList) {
		RecoverList = recoverList;
	}

}
