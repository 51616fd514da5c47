/*
 * Eager singleton: the one instance is made at class load, and the private constructor keeps
 * others from being created.
 */
package com.weldato.xgassistant.handle;

/**
 * 汉字转换成拼音的类（平台列表的首字母来自服务器给的简称缩写）
 */
public class CharacterParser {
    private static final CharacterParser characterParser = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }
}
