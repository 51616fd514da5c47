/*
 * Groups three lists decoded from one JSON object: credit-platform entries, monetary series and
 * current series. Each list is filled from the key named in its annotation and stays null when
 * that key is absent. Because the class is Serializable, Java serialization of a filled instance
 * needs the list elements to be Serializable too.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestListDto implements Serializable{

    @JsonProperty("creditPlatformList")
    private List<InvestCreditPlatformVO> creditPlatformList;
    @JsonProperty("monetarySeriesList")
    private List<InvestMonetarySeriesVO> monetarySeriesList;
    @JsonProperty("currentSeriesList")
    private List<InvestCurrentSeriesVO> currentSeriesList;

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

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<InvestCurrentSeriesVO> getCurrentSeriesList() {
        return currentSeriesList;
    }

    public void setCurrentSeriesList(List<InvestCurrentSeriesVO> currentSeriesList) {
        this.currentSeriesList = currentSeriesList;
    }
}
