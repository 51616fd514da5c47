/*
 * Draws the normal ImageView content into an offscreen bitmap, paints a filled circle into a
 * second bitmap, then composites the image onto it with SRC_IN, which keeps image pixels only
 * where the circle is opaque. The masked bitmap is what reaches the real canvas. The shared
 * paint's xfermode is reset around each step so one mode never leaks into the next draw.
 */
package com.weldato.xgassistant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image inside a circle (the image is masked with SRC_IN).
 */
public class RoundImageViewByXfermode extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no drawable or no size yet there is nothing to mask, and createBitmap throws for a
        // zero width or height.
        if (getDrawable() == null || width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        super.onDraw(new Canvas(image));
        Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas roundCanvas = new Canvas(round);
        paint.setXfermode(null);
        roundCanvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        roundCanvas.drawBitmap(image, 0, 0, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(round, 0, 0, paint);
    }
}
