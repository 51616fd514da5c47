package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Baseclass for all line and scattered renderers.
 *
 */
public abstract class LineScatterCandleRadarRenderer extends DataRenderer {

	/**
	 * drawHighlightLines reads pts as the vertical line's two points, then the horizontal line's,
	 * so pts needs eight floats when horizontal lines are drawn and four otherwise.
	 */
	public LineScatterCandleRadarRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
		super(animator, viewPortHandler);
	}

	/**
	 * Draws vertical &amp; horizontal highlight-lines if enabled.
	 * 
	 * @param c
	 * @param pts start and end points of the vertical line, followed by those of the horizontal line
	 */
	protected void drawHighlightLines(Canvas c, float[] pts,
                                      boolean drawHorizontal, boolean drawVertical) {

		// draw vertical highlight lines
		if (drawVertical)
			c.drawLine(pts[0], pts[1], pts[2], pts[3], mHighlightPaint);

		// draw horizontal highlight lines
		if (drawHorizontal)
			c.drawLine(pts[4], pts[5], pts[6], pts[7], mHighlightPaint);
	}
}
