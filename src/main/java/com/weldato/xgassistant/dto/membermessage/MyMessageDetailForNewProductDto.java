/*
 * Describes a message announcing a new product, adding platform identity, product name, annual
 * revenue rate and loan life to the base message detail. Loan life is split into a month field and
 * a day field, each set on its own; nothing here converts one to the other or checks that only one
 * is used.
 */
package com.weldato.xgassistant.dto.membermessage;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMessageDetailForNewProductDto extends MyMessageDetailDto {
	@JsonProperty("PlatformID")
	private int PlatformID;

	@JsonProperty("PlatformName")
	private String PlatformName;

	@JsonProperty("PlatformCode")
	private String PlatformCode;

	@JsonProperty("ProductName")
	private String ProductName;

	/**
	 * Stored as a double exactly as received; no percentage scaling is applied here.
	 */
	@JsonProperty("AnnualRevenueRate")
	private double AnnualRevenueRate;

	@JsonProperty("LoanLifeByMonth")
	private int LoanLifeByMonth;

	/**
	 * Both loan life fields default to 0 when left unset.
	 */
	@JsonProperty("LoanLifeByDay")
	private int LoanLifeByDay;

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

}
