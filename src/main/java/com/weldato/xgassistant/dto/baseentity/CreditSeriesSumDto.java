/*
 * Short entry for one credit series, decoded by Jackson 1.x, that also carries a local selection
 * flag. It can be passed through Java serialization; the fixed serialVersionUID keeps older
 * serialized copies readable after compatible changes.
 */
package com.weldato.xgassistant.dto.baseentity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class CreditSeriesSumDto implements Serializable {

    private static final long serialVersionUID = 574897955043227470L;
    @JsonProperty("DBId")
    private int DBId;
    @JsonProperty("ObjectIdPrompt")
    private String ObjectIdPrompt;
    @JsonProperty("SeriesName")
    private String SeriesName;

    /**
     * Not annotated and starts false. Jackson's default accessor detection still maps isCheck and
     * setCheck to a property named check, so a JSON check key would set it.
     */
    private boolean isCheck = false;

    public int getDBId() {
        return DBId;
    }

    public void setDBId(int dBId) {
        DBId = dBId;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    public String getObjectIdPrompt() {
        return ObjectIdPrompt;
    }

    public void setObjectIdPrompt(String objectIdPrompt) {
        ObjectIdPrompt = objectIdPrompt;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
