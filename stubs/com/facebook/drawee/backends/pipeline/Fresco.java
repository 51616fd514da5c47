/* Stand-in for Fresco's set-up entry point: SimpleDraweeView here needs no pipeline. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
