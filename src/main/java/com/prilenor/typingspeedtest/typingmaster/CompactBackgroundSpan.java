/*
 * Draws a span's text over a rounded rectangle filled with backgroundColor, then draws the text
 * again in a fixed color on top. getSize returns only the measured text width, rounded to whole
 * pixels. backgroundColor is a public mutable field that draw reads each time, so it must be set
 * before drawing; it starts at 0.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class CompactBackgroundSpan extends ReplacementSpan {

    public int backgroundColor;


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float radiusY;
        float left = x - 5.0F;
        // The box reaches 5px past the text on each side and ends 2px above bottom; for example,
        // text 40px wide drawn at x 10 gives a left edge of 5 and a right edge of 55.
        RectF rectF = new RectF(left, top, paint.measureText(text, start, end) + x + 5.0F, (bottom - 2));
        paint.setColor(backgroundColor);
        float radiusX = 7.0F;
        radiusY = 7.0F;
        canvas.drawRoundRect(rectF, radiusX, radiusY, paint);
        // The fill replaced the paint's color, so the text color has to be set again before the
        // text is drawn.
        paint.setColor(-16777216);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        return Math.round(paint.measureText(text, start, end));
    }
}
