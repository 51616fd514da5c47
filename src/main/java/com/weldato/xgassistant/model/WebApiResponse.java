package com.weldato.xgassistant.model;

/**
 * A call from a web page to the app: the name of what to open and its parameter.
 */
public class WebApiResponse<T> {
    private String name;
    /**
     * The caller picks T for each name; nothing checks that the two match.
     */
    private T param;

    public String getName() {
        return name;
    }

    public T getParam() {
        return param;
    }
}
