/*
 * Turns HTML into plain text with regular expressions and tidies the whitespace of the result.
 */
package com.weldato.xgassistant.utils;

/**
 * HTML 转纯文本
 */
public class HtmlUtil {
	/** 去掉标签、脚本和样式，换回常见的字符实体 */
	public static String html2Text(String html) {
		if (html == null) {
			return "";
		}
		// Script and style blocks go first, with their contents; the \1 makes the closing tag
		// match the opening one. Line breaks become newlines before the other tags are stripped,
		// and &amp; is decoded last so "&amp;lt;" ends as "&lt;".
		return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
				.replaceAll("(?i)<br\\s*/?>|</p>", "\n")
				.replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&amp;", "&");
	}

	/** 去掉多余的空白：每行首尾的空格和空行 */
	public static String filter2Text(String text) {
		if (text == null) {
			return "";
		}
		// Collapses runs of spaces, tabs and full-width spaces, trims each line, then merges blank
		// lines.
		return text.replaceAll("[ \\t\\u3000]+", " ").replaceAll("(?m)^ +| +$", "")
				.replaceAll("\\n{2,}", "\n").trim();
	}
}
