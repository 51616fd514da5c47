/*
 * Holds filter criteria for choosing products: platform ids, an annual-rate range, a term range in
 * months and an int flag about including the current product. It is a plain holder: nothing here
 * checks that a start is at most its end, and platformIdList stays null until set.
 */
package com.weldato.xgassistant.dto;

import java.util.List;

public class ProductchoseConfigDto {
	//投资平台信息Id
	private List<Integer> platformIdList;
	//年利率开始
	private double annualRevenueRateStart;
	//年利率结束
	private double annualRevenueRateEnd;
	//期限(月)开始
	private int loanLifeByMontStart;
	//期限(月)结束
    private int loanLifeByMontEnd;
    //是否筛选当前标的
    private int isHaveCurrentProduct;
	/**
	 * Returns the stored list itself, so changes the caller makes to it also change this object.
	 */
	public List<Integer> getPlatformIdList() {
		return platformIdList;
	}
	public void setPlatformIdList(List<Integer> platformIdList) {
		this.platformIdList = platformIdList;
	}
	/**
	 * The rate bounds are primitive doubles that default to 0.0, so an unset bound cannot be told
	 * apart from an explicit 0.
	 */
	public double getAnnualRevenueRateStart() {
		return annualRevenueRateStart;
	}
	public void setAnnualRevenueRateStart(double annualRevenueRateStart) {
		this.annualRevenueRateStart = annualRevenueRateStart;
	}
	public double getAnnualRevenueRateEnd() {
		return annualRevenueRateEnd;
	}
	public void setAnnualRevenueRateEnd(double annualRevenueRateEnd) {
		this.annualRevenueRateEnd = annualRevenueRateEnd;
	}
	public int getLoanLifeByMontStart() {
		return loanLifeByMontStart;
	}
	public void setLoanLifeByMontStart(int loanLifeByMontStart) {
		this.loanLifeByMontStart = loanLifeByMontStart;
	}
	public int getLoanLifeByMontEnd() {
		return loanLifeByMontEnd;
	}
	public void setLoanLifeByMontEnd(int loanLifeByMontEnd) {
		this.loanLifeByMontEnd = loanLifeByMontEnd;
	}
	public int getIsHaveCurrentProduct() {
		return isHaveCurrentProduct;
	}
	public void setIsHaveCurrentProduct(int isHaveCurrentProduct) {
		this.isHaveCurrentProduct = isHaveCurrentProduct;
	}
}
