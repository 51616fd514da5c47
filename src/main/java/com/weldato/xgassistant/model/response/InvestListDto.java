/*
 * Groups three independent lists for one response: credit platforms, monetary series and current
 * series, each with its own getter and setter. Filling one list has no effect on the others, and
 * each can be set, replaced or left empty on its own.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;
import java.util.List;

public class InvestListDto implements Serializable {

    /**
     * Each list is the exact reference given to its setter and is returned without copying. It
     * stays null until set, so callers iterating it should check for null first.
     */
    private List<InvestCreditPlatformVO> creditPlatformList;

    private List<InvestMonetarySeriesVO> monetarySeriesList;

    private List<InvestCurrentSeriesVO> currentSeriesList;

    public InvestListDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public List<InvestCreditPlatformVO> getCreditPlatformList() {
        return creditPlatformList;
    }

    public void setCreditPlatformList(List<InvestCreditPlatformVO> creditPlatformList) {
        this.creditPlatformList = creditPlatformList;
    }

    public List<InvestMonetarySeriesVO> getMonetarySeriesList() {
        return monetarySeriesList;
    }

    public void setMonetarySeriesList(List<InvestMonetarySeriesVO> monetarySeriesList) {
        this.monetarySeriesList = monetarySeriesList;
    }

    public List<InvestCurrentSeriesVO> getCurrentSeriesList() {
        return currentSeriesList;
    }

    public void setCurrentSeriesList(List<InvestCurrentSeriesVO> currentSeriesList) {
        this.currentSeriesList = currentSeriesList;
    }
}
