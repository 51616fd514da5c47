/*
 * Orders monetary platform monitor entries by ascending platform id, falling back to platform code
 * for equal ids.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.mymonitor.MyMonetaryPlatformMonitorDto;

import java.util.Comparator;

public class MyMonetaryPlatformMonitorDtoComparator implements Comparator<MyMonetaryPlatformMonitorDto> {

    @Override
    public int compare(MyMonetaryPlatformMonitorDto lhs, MyMonetaryPlatformMonitorDto rhs) {
        // Ids 3 and 7 give -4, so id 3 comes first; only equal ids reach the code comparison
        // below.
        int result = lhs.getPlatformId() - rhs.getPlatformId();
        if (result == 0) {
            result = lhs.getPlatformCode().compareTo(rhs.getPlatformCode());
        }
        return result;
    }

}
