/*
 * Carries the fields of a request to add a credit product: series, product and platform IDs,
 * guarantee type and institution, rate, amount, interest type, term, dates as text, fee, fixed
 * recovery day, memo and name. A nested class lists the guarantee type codes, and every setter
 * stores its argument as given with no checks.
 */
package com.weldato.xgassistant.dto.mycombine;

public class ReqAddCreditProductDto {

	/**
	 * The codes are not a continuous range: 0, 1 and 2 are followed by 50, so a check like value
	 * <= 2 would reject Monetary.
	 */
	class GuaranteeType{
		public static final int None=0;
		public static final int RiskReserve=1;
		public static final int Monetary=50;
		public static final int ThirdGuarantee=2;
	}
	
	private int CreditSeriesId;
	private int ProductId;
	private int PlatformId;
	/**
	 * Public with a setter but no getter, so readers use the field directly; the setter accepts
	 * any int, not only the GuaranteeType codes.
	 */
	public int GuaranteeType;
	/**
	 * Nothing here ties this ID to GuaranteeType; it stays 0 unless set.
	 */
	private int GuaranteeInsitutionsId;
	private double AnnualRevenueRate;
	private double PurchaseAmount;
	private int InterestPaymentType;
	private int LoanLifeByMonth;
	private int LoanLifeByDay;
	/**
	 * Both dates are plain strings, so their format is whatever the caller supplies and nothing
	 * here parses or checks them.
	 */
	private String EstablishmentDate;
	private String ExpireDate;
	private double InterestManagementFee;
	/**
	 * Held as an int with no range check, so values such as 0 or 31 are kept exactly as set.
	 */
	private int FixRecoverDay;
	private String Memo;
	private String MyProductName;
	public String getMyProductName() {
		return MyProductName;
	}
	public void setMyProductName(String myProductName) {
		MyProductName = myProductName;
	}
	
	public void setGuaranteeType(int guaranteeType) {
		GuaranteeType = guaranteeType;
	}
	public int getProductId() {
		return ProductId;
	}
	public void setProductId(int productId) {
		ProductId = productId;
	}
	public int getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(int platformId) {
		PlatformId = platformId;
	}
	public int getCreditSeriesId() {
		return CreditSeriesId;
	}
	public void setCreditSeriesId(int creditSeriesId) {
		CreditSeriesId = creditSeriesId;
	}
	public double getAnnualRevenueRate() {
		return AnnualRevenueRate;
	}
	public void setAnnualRevenueRate(double annualRevenueRate) {
		AnnualRevenueRate = annualRevenueRate;
	}
	public double getPurchaseAmount() {
		return PurchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		PurchaseAmount = purchaseAmount;
	}
	public int getInterestPaymentType() {
		return InterestPaymentType;
	}
	public void setInterestPaymentType(int interestPaymentType) {
		InterestPaymentType = interestPaymentType;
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
	public String getEstablishmentDate() {
		return EstablishmentDate;
	}
	public void setEstablishmentDate(String establishmentDate) {
		EstablishmentDate = establishmentDate;
	}
	public String getExpireDate() {
		return ExpireDate;
	}
	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}
	public int getGuaranteeInsitutionsId() {
		return GuaranteeInsitutionsId;
	}
	public void setGuaranteeInsitutionsId(int guaranteeInsitutionsId) {
		GuaranteeInsitutionsId = guaranteeInsitutionsId;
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
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String memo) {
		Memo = memo;
	}
	
}
