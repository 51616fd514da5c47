/*
 * Process-wide singleton cache of monetary product settlement lists keyed by product id. Callers
 * usually check isExitMonetaryProductSettlements, fetch on a miss, then store the list with
 * addMonetaryProductSettlements. Every access to the map runs under one private lock, and each
 * list is kept and returned as the same object, not a copy.
 */
package com.weldato.xgassistant.databuffer;

import com.weldato.xgassistant.dto.baseentity.MonetaryProductSettlementDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonetaryProductDataBuffer {

    private static MonetaryProductDataBuffer msDataBuffer = null;

    public static synchronized MonetaryProductDataBuffer getInstance() {
        if (msDataBuffer == null) {
            msDataBuffer = new MonetaryProductDataBuffer();
        }
        return msDataBuffer;
    }

    private Object object;
    private Map<Integer, List<MonetaryProductSettlementDto>> monetaryProductSettlementMap;

    private MonetaryProductDataBuffer() {
        object = new Object();
        monetaryProductSettlementMap = new HashMap<>();
    }

    /**
     * First write wins: if the id is already present the new list is ignored, so stale data cannot
     * be replaced through this method.
     */
    public void addMonetaryProductSettlements(int productID, List<MonetaryProductSettlementDto> monetaryProductSettlementList) {
        synchronized (object) {
            if (!monetaryProductSettlementMap.containsKey(productID)) {
                monetaryProductSettlementMap.put(productID, monetaryProductSettlementList);
            }
        }
    }

    public List<MonetaryProductSettlementDto> getMonetaryProductSettlements(int productID) {
        synchronized (object) {
            List<MonetaryProductSettlementDto> result;
            // An absent id yields null; a stored null list also yields null while
            // isExitMonetaryProductSettlements still reports true.
            if (!monetaryProductSettlementMap.containsKey(productID)) {
                result = null;
            } else {
                result = monetaryProductSettlementMap.get(productID);
            }
            return result;
        }
    }

    /**
     * True as soon as any value, even null, has been stored for the id.
     */
    public boolean isExitMonetaryProductSettlements(int productID) {
        synchronized (object) {
            return monetaryProductSettlementMap.containsKey(productID);
        }
    }

}
