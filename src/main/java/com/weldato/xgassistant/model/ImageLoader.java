/*
 * Loads a picture from a URL on a new thread for each request and posts the decoded bitmap to the
 * main looper to set it on the view.
 */
package com.weldato.xgassistant.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载：在后台线程取图，回到主线程显示在 ImageView 上
 */
public class ImageLoader {
	private final Handler handler;

	public ImageLoader(Context context) {
		// The handler is bound to the main looper, so posted work runs on the UI thread, where the
		// ImageView may be touched.
		handler = new Handler(context.getMainLooper());
	}

	public void displayImage(final String url, final ImageView imageView) {
		// An empty or null URL returns at once, so the view keeps its old picture and tag.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// 同一个 ImageView 后来又请求了别的图片时，先前的结果不再显示
		imageView.setTag(url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap == null) {
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	private static Bitmap load(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream is = connection.getInputStream();
				return BitmapFactory.decodeStream(is);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			// Any failure, such as a bad URL, an HTTP error or an undecodable stream, yields null,
			// which the caller treats as nothing to show.
			return null;
		}
	}
}
