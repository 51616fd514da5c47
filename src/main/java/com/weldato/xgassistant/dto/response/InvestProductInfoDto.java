/*
 * Represents one invested product with its term in months and days, income, balance, rate, exit
 * code and purchase amount. Jackson fills it from the key in each annotation, and it passes
 * between Android components through Parcel. The Parcel constructor reads back what writeToParcel
 * writes, and CREATOR calls that constructor for each item and allocates typed arrays. All numbers
 * and the flag are primitives, so an absent JSON key yields 0, 0.0 or false.
 */
package com.weldato.xgassistant.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Parcelable product summary also filled from JSON. Status is read from JSON and is also
 * written to the parcel, so it survives a parcel round trip.
 */
public class InvestProductInfoDto implements Parcelable {

    /**
     * Kept as free text; it is not checked against any fixed set of values.
     */
    @JsonProperty("status")
    private String status;
    @JsonProperty("investProductId")
    private int investProductId;
    @JsonProperty("productName")
    private String productName;
    /**
     * An int code taken as-is; this class does not interpret it.
     */
    @JsonProperty("productType")
    private int productType;

    /**
     * The month and day terms are independent fields; nothing here converts one into the other.
     */
    @JsonProperty("loanLifeByMonth")
    private int loanLifeByMonth;
    @JsonProperty("loanLifeByDay")
    private int loanLifeByDay;
    @JsonProperty("accumulatedIncome")
    private double accumulatedIncome;
    @JsonProperty("balanceAmount")
    private double balanceAmount;
    @JsonProperty("annualRevenueRate")
    private double annualRevenueRate;
    @JsonProperty("expireDate")
    private String expireDate;
    @JsonProperty("exitType")
    private int exitType;
    @JsonProperty("logoUrl")
    private String logoUrl;
    /**
     * The JSON key is spelled purchaseCaptial, matching the field; renaming the Java field alone
     * keeps the wire name because the annotation fixes it.
     */
    @JsonProperty("purchaseCaptial")
    private double purchaseCaptial;
    /**
     * A primitive boolean, so a missing key reads as false; in a parcel it is carried as one byte.
     */
    @JsonProperty("isCustomize")
    private boolean isCustomize;

    /**
     * The getter is isCustomize() while the setter is setIsCustomize; the field annotation still
     * fixes the JSON name as isCustomize.
     */
    public boolean isCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getInvestProductId() {
        return investProductId;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public double getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(double accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getExitType() {
        return exitType;
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getPurchaseCaptial() {
        return purchaseCaptial;
    }

    public void setPurchaseCaptial(double purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel layout: int, String, three ints, three doubles, String, int,
     * String, double, byte, String. The constructor below must read the same types in the same sequence.
     * status is written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.investProductId);
        dest.writeString(this.productName);
        dest.writeInt(this.productType);
        dest.writeInt(this.loanLifeByMonth);
        dest.writeInt(this.loanLifeByDay);
        dest.writeDouble(this.accumulatedIncome);
        dest.writeDouble(this.balanceAmount);
        dest.writeDouble(this.annualRevenueRate);
        dest.writeString(this.expireDate);
        dest.writeInt(this.exitType);
        dest.writeString(this.logoUrl);
        dest.writeDouble(this.purchaseCaptial);
        // The flag goes out as a byte, 1 for true and 0 for false, and the constructor maps it
        // back.
        dest.writeByte(this.isCustomize ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
    }

    public InvestProductInfoDto() {
    }

    /**
     * A String written as null reads back as null, so productName, expireDate, logoUrl and status
     * are null after a round trip exactly when they were null before it.
     */
    protected InvestProductInfoDto(Parcel in) {
        this.investProductId = in.readInt();
        this.productName = in.readString();
        this.productType = in.readInt();
        this.loanLifeByMonth = in.readInt();
        this.loanLifeByDay = in.readInt();
        this.accumulatedIncome = in.readDouble();
        this.balanceAmount = in.readDouble();
        this.annualRevenueRate = in.readDouble();
        this.expireDate = in.readString();
        this.exitType = in.readInt();
        this.logoUrl = in.readString();
        this.purchaseCaptial = in.readDouble();
        // Any non-zero byte counts as true, so the 1 written for true reads back as true and 0
        // reads back as false.
        this.isCustomize = in.readByte() != 0;
        this.status = in.readString();
    }

    /**
     * Android finds this by name when unparceling, so it must stay public static final and named
     * CREATOR.
     */
    public static final Creator<InvestProductInfoDto> CREATOR = new Creator<InvestProductInfoDto>() {
        @Override
        public InvestProductInfoDto createFromParcel(Parcel source) {
            return new InvestProductInfoDto(source);
        }

        @Override
        public InvestProductInfoDto[] newArray(int size) {
            return new InvestProductInfoDto[size];
        }
    };
}
