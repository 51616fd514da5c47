/*
 * Holds one entry of a product's operation and profit history: an operation type and time, the
 * product name, an amount, a profit-direction code and an annual revenue rate. Each field is
 * filled from the JSON key in its annotation, and the class is also Serializable.
 */
package com.weldato.xgassistant.dto.myproduct;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyProductProfitDto implements Serializable {
	private static final long serialVersionUID = 3746448461187533029L;
	/**
	 * OperationType and ProfitDireciton are int codes with no constants defined here. A missing
	 * key yields 0, which callers may need to tell apart from a real code.
	 */
	@JsonProperty("OperationType")
	private int OperationType;
	@JsonProperty("OperationTime")
	private Date OperationTime;
	@JsonProperty("ProductName")
	private String ProductName;
	@JsonProperty("Amount")
	private double Amount;
	/**
	 * The key string is spelled ProfitDireciton and must stay exactly as the incoming JSON spells
	 * it. Changing the spelling in the annotation alone stops the value from being read.
	 */
	@JsonProperty("ProfitDireciton")
	private int ProfitDireciton;
	@JsonProperty("AnnualRevenueRate")
	private double AnnualRevenueRate;
	
	public Date getOperationTime() {
		return OperationTime;
	}
	public void setOperationTime(Date operationTime) {
		OperationTime = operationTime;
	}
	public double getAnnualRevenueRate() {
		return AnnualRevenueRate;
	}
	public void setAnnualRevenueRate(double annualRevenueRate) {
		AnnualRevenueRate = annualRevenueRate;
	}
	public int getOperationType() {
		return OperationType;
	}
	public void setOperationType(int operationType) {
		OperationType = operationType;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public double getAmount() {
		return Amount;
	}
	public void setAmount(double amount) {
		Amount = amount;
	}
	public int getProfitDireciton() {
		return ProfitDireciton;
	}
	public void setProfitDireciton(int profitDireciton) {
		ProfitDireciton = profitDireciton;
	}
	
	
}
