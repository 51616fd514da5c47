/*
 * Summarizes one platform's holdings (id, name, product count, total balance and the balance's
 * share), decoded from JSON and passed between Android components as a Parcelable. The Parcel
 * constructor mirrors writeToParcel field by field, and CREATOR calls it for each item. It is the
 * element type of the list in InvestProductOverviewInfoDto.
 */
package com.weldato.xgassistant.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestProductOverviewDto implements Parcelable {

    @JsonProperty("platformId")
    private int platformId;
    @JsonProperty("platformName")
    private String platformName;
    @JsonProperty("countProduct")
    private int countProduct;
    /**
     * Reads the JSON key totalBalanceAmount into a String, so the amount stays as text exactly as
     * sent and no number parsing or rounding happens here.
     */
    @JsonProperty("totalBalanceAmount")
    private String balanceAmount;
    /**
     * A float share taken as sent; this class neither checks its range nor computes it from the
     * balance.
     */
    @JsonProperty("balanceAmountOccupancy")
    private float balanceAmountOccupancy;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public float getBalanceAmountOccupancy() {
        return balanceAmountOccupancy;
    }

    public void setBalanceAmountOccupancy(float balanceAmountOccupancy) {
        this.balanceAmountOccupancy = balanceAmountOccupancy;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getCountProduct() {
        return countProduct;
    }

    public void setCountProduct(int countProduct) {
        this.countProduct = countProduct;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order int, String, int, String, float must match the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.platformId);
        dest.writeString(this.platformName);
        dest.writeInt(this.countProduct);
        // balanceAmount is a String, so it goes through writeString, not writeDouble; changing its
        // type means changing this line and the matching read together.
        dest.writeString(this.balanceAmount);
        dest.writeFloat(this.balanceAmountOccupancy);
    }

    public InvestProductOverviewDto() {
    }

    /**
     * Reads in the same order writeToParcel wrote.
     */
    protected InvestProductOverviewDto(Parcel in) {
        this.platformId = in.readInt();
        this.platformName = in.readString();
        this.countProduct = in.readInt();
        this.balanceAmount = in.readString();
        this.balanceAmountOccupancy = in.readFloat();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, including
     * elements of parcelled lists.
     */
    public static final Creator<InvestProductOverviewDto> CREATOR = new Creator<InvestProductOverviewDto>() {
        @Override
        public InvestProductOverviewDto createFromParcel(Parcel source) {
            return new InvestProductOverviewDto(source);
        }

        @Override
        public InvestProductOverviewDto[] newArray(int size) {
            return new InvestProductOverviewDto[size];
        }
    };
}
