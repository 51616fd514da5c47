package com.weldato.xgassistant.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class Netroid {
    private Context context;
    private static Netroid mInstance;

    /**
     * Synchronized so two threads can't each create an instance; the first caller's application
     * context is kept, never an Activity, so no Activity leaks.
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
        // The path is parsed as a URI, so a plain file path needs a scheme before it will load.
        Uri uri = Uri.parse(path);
        draweeView.setImageURI(uri);
    }
}
