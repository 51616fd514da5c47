/*
 * Serializes maps to JSON text and re-indents JSON text, both through Gson.
 */
package com.weldato.xgassistant.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * 第三方登录返回的用户信息转成 JSON 文本
 */
public class JsonUtil {

    public static String fromHashMap(HashMap<String, Object> map) {
        // With default Gson settings, map entries whose value is null are left out.
        return new GsonBuilder().create().toJson(map);
    }

    /**
     * 缩进排版，便于阅读
     */
    public static String format(String json) {
        // Malformed input makes parseString throw instead of returning text.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
