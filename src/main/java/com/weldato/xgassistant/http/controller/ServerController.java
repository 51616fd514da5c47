/*
 * Asks the web service for its current time, parses it, stores it in the shared
 * ServerDateTimeDataBuffer singleton and returns it.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.databuffer.ServerDateTimeDataBuffer;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class ServerController {
    
    public final static String TAG = "ServerController";

    public static final String GetServerTime = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/server";

    public Date GetServerTime() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException, NullPointerException, ParseException {
        // Removing every double quote and trimming turns a quoted JSON string reply into bare text
        // for the parser. A null reply makes replace throw the declared NullPointerException.
        String replaceDateStr = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetServerTime, null, null).replace("\"", "").trim();
        
        Date date = DateUtil.stringToTDateTime(replaceDateStr);
        // The buffer is set only after parsing succeeds, so a ParseException leaves the stored
        // time unchanged.
        ServerDateTimeDataBuffer.getInstance().setServerDate(date);
        return date;
    }
}
