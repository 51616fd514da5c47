package com.weldato.xgassistant.model.response;

/**
 * A start-up advertising page; the app downloads its picture.
 */
public class BnfStartupAdPageDto {
    /**
     * There is no setter, and the url stays null until filled.
     */
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
