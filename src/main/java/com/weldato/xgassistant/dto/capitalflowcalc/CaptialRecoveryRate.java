/*
 * Groups a recovery period kind with a list of recovery details.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

import java.util.ArrayList;
import java.util.List;

public class CaptialRecoveryRate {
    private CaptialRecoverType recoverType;
    /**
     * Starts as an empty list, so the getter returns a usable list before any setter call; the
     * setter stores the given reference itself, and recoverType stays null until set.
     */
    private List<CaptialRecoverDetail> captialRecoverDetailList = new ArrayList<CaptialRecoverDetail>();

    public List<CaptialRecoverDetail> getCaptialRecoverDetailList() {
        return captialRecoverDetailList;
    }

    public void setCaptialRecoverDetailList(List<CaptialRecoverDetail> captialRecoverDetailList) {
        this.captialRecoverDetailList = captialRecoverDetailList;
    }

    public CaptialRecoverType getRecoverType() {
        return recoverType;
    }

    public void setRecoverType(CaptialRecoverType recoverType) {
        this.recoverType = recoverType;
    }
}
