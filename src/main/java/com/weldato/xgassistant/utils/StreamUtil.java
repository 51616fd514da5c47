/*
 * Reads a whole stream into a byte array and always closes the stream afterwards.
 */
package com.weldato.xgassistant.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具
 */
public class StreamUtil {
	/** 读完输入流并关闭它 */
	public static byte[] read(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		try {
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			// Runs even when a read throws, so the stream is closed on every path.
			is.close();
		}
		return out.toByteArray();
	}
}
