/*
 * Pairs a recovery mode with the list of per-instalment details built for it. The list starts
 * empty rather than null, so callers can add to it directly; the setter replaces it with whatever
 * is passed, null included.
 */
package com.weldato.xgassistant.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收率输出
 */
public class CaptialRecoveryRate {
    private CaptialRecoverType recoverType;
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
