/*
 * Removes emoji and related symbols from text by keeping only the code points that fall outside a
 * set of Unicode ranges.
 */
package com.weldato.xgassistant.utils;

/**
 * 去掉输入里的表情符号（服务器不收）
 */
public class EmojiFilter {

    public static String filterEmoji(String source) {
        // Null passes through, so callers need not check first.
        if (source == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(source.length());
        // Walks code points rather than chars, so a symbol stored as a surrogate pair is tested
        // and kept or dropped as a whole.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (!isEmoji(codePoint)) {
                result.appendCodePoint(codePoint);
            }
            // Moves by one or two chars depending on the code point.
            i += Character.charCount(codePoint);
        }
        return result.toString();
    }

    /**
     * 表情区、杂项技术符号、杂项符号与装饰符号、箭头星形等符号、变体选择符和零宽连接符
     */
    private static boolean isEmoji(int codePoint) {
        // Joiners and variation selectors go as well, so no stray pieces of a combined sequence
        // remain; 0x2764, for example, falls in the 0x2600–0x27BF range and is removed.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
