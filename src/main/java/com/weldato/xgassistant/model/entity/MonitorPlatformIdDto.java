package com.weldato.xgassistant.model.entity;

import java.util.List;

/**
 * The ids of the platforms the member monitors.
 */
public class MonitorPlatformIdDto {
    /**
     * There is no setter, and the list stays null until filled.
     */
    private List<Integer> platformIdList;

    public List<Integer> getPlatformIdList() {
        return platformIdList;
    }
}
