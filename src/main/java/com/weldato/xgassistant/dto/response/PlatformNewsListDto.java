/*
 * Wraps a list of PlatformNewsDto items, bound from the key list, together with a publishTime
 * string; the list is stored as given, so it is null when the key is absent.
 */
package com.weldato.xgassistant.dto.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PlatformNewsListDto {

    @JsonProperty("list")
    private List<PlatformNewsDto> list;

    @JsonProperty("publishTime")
    private String publishTime;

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
