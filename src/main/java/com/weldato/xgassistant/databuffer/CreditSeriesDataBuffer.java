/*
 * Process-wide singleton cache of credit series summaries keyed by platform id. addCreditSeries
 * stores a list once, getCreditSeries reads it back and isExitCreditSeries tells whether one is
 * present. One private lock guards the HashMap, which is not thread-safe by itself.
 */
package com.weldato.xgassistant.databuffer;

import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditSeriesDataBuffer {

    private static CreditSeriesDataBuffer msDataBuffer = null;

    public static synchronized CreditSeriesDataBuffer getInstance() {
        if (msDataBuffer == null) {
            msDataBuffer = new CreditSeriesDataBuffer();
        }
        return msDataBuffer;
    }

    private Object object;
    private Map<Integer, List<CreditSeriesSumDto>> creditSeriesMap;

    private CreditSeriesDataBuffer() {
        object = new Object();
        creditSeriesMap = new HashMap<>();
    }

    public void addCreditSeries(int platformID, List<CreditSeriesSumDto> creditSeriesList) {
        synchronized (object) {
            // Only the first list stored for an id is kept; later calls for that id leave the map
            // unchanged.
            if (!creditSeriesMap.containsKey(platformID)) {
                creditSeriesMap.put(platformID, creditSeriesList);
            }
        }
    }

    public List<CreditSeriesSumDto> getCreditSeries(int platformID) {
        synchronized (object) {
            List<CreditSeriesSumDto> result;
            // Returns null when the id was never added; the list returned is the stored object
            // itself, so changes made to it show in later reads.
            if (!creditSeriesMap.containsKey(platformID)) {
                result = null;
            } else {
                result = creditSeriesMap.get(platformID);
            }
            return result;
        }
    }

    public boolean isExitCreditSeries(int platformID) {
        synchronized (object) {
            return creditSeriesMap.containsKey(platformID);
        }
    }

}
