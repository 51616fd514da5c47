/*
 * Holds an amount, a rate and a recovery type decoded from JSON, and moves them between Android
 * components as a Parcelable. writeToParcel writes a double, a float and a String in that order.
 * The Parcel constructor reads them back in the same order, and CREATOR relies on that constructor
 * when rebuilding instances.
 */
package com.weldato.xgassistant.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestMobilityDto implements Parcelable {

    /**
     * The JSON key is balanceAmount, not the field name, so renaming the field keeps the wire
     * format but editing the annotation changes it.
     */
    @JsonProperty("balanceAmount")
    private double recoverCaptial;
    /**
     * Held as float both in memory and in the parcel, so the rate has float precision throughout.
     */
    @JsonProperty("rate")
    private float rate;
    @JsonProperty("recoverType")
    private String recoveryType;

    public void setRecoverCaptial(double recoverCaptial) {
        this.recoverCaptial = recoverCaptial;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setRecoveryType(String recoveryType) {
        this.recoveryType = recoveryType;
    }

    public double getRecoverCaptial() {
        return recoverCaptial;
    }

    public float getRate() {
        return rate;
    }

    public String getRecoveryType() {
        return recoveryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a matching read at the same position in the
        // constructor; a mismatch shifts every later read.
        dest.writeDouble(this.recoverCaptial);
        dest.writeFloat(this.rate);
        dest.writeString(this.recoveryType);
    }

    public InvestMobilityDto() {
    }

    protected InvestMobilityDto(Parcel in) {
        this.recoverCaptial = in.readDouble();
        this.rate = in.readFloat();
        this.recoveryType = in.readString();
    }

    public static final Creator<InvestMobilityDto> CREATOR = new Creator<InvestMobilityDto>() {
        @Override
        public InvestMobilityDto createFromParcel(Parcel source) {
            return new InvestMobilityDto(source);
        }

        @Override
        public InvestMobilityDto[] newArray(int size) {
            return new InvestMobilityDto[size];
        }
    };
}
