/*
 * A process-wide singleton that hands network requests and disk-cache clearing on to HttpEngine
 * and loads images into views, either through a SimpleDraweeView or through the app's ImageLoader.
 * It keeps only the application context from the first getInstance call, and every later call
 * ignores the context it is given.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;
import android.net.Uri;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.net.Request;
import com.weldato.xgassistant.api.utils.HttpEngine;
import com.weldato.xgassistant.model.ImageLoader;

public class Netroid {
    private Context context;
    private static Netroid mInstance;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     * Storing getApplicationContext() means the singleton never keeps an Activity alive.
     */
    public static synchronized Netroid getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Netroid(context.getApplicationContext());
        }
        return mInstance;
    }

    private Netroid(Context context) {
        this.context = context;
    }

    public void displayDraweeView(String path, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(path);
        draweeView.setImageURI(uri);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }

    public void clearDiskCache() {
        HttpEngine.getInstance(context).clearDiskCache();
    }

    public void displayImage(String url, ImageView imageView) {
        // A new ImageLoader is built on every call, and no loader is kept between calls.
        new ImageLoader(context).displayImage(url, imageView);
    }

    /** Shows the "no picture" placeholder until the image has come. */
    public void displayImage_3(String url, ImageView imageView) {
        imageView.setImageResource(R.mipmap.tuijian_zwtp);
        displayImage(url, imageView);
    }
}
