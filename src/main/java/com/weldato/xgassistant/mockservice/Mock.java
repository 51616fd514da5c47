/*
 * Keeps an Android context and a new Gson instance, with no further behaviour.
 */
package com.weldato.xgassistant.mockservice;

import android.content.Context;

import com.google.gson.Gson;

public class Mock {
    private Context context;
    private Gson gson;

    public Mock(Context localContext) {
        context = localContext;
        gson = new Gson();
    }

}
