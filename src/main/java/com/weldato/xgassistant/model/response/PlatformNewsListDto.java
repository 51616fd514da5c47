/*
 * Groups news items under one publishTime string and keeps the list by reference; nothing here
 * checks that each item's own publishTime matches the group's.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

public class PlatformNewsListDto {

    private String publishTime;
    /**
     * Null until setList is called.
     */
    private List<PlatformNewsDto> list;

    public PlatformNewsListDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setList(List<PlatformNewsDto> list) {
        this.list = list;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<PlatformNewsDto> getList() {
        return list;
    }

}
