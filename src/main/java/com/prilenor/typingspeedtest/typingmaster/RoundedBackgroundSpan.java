/*
 * Draws text over a rounded rectangle filled with the color fixed at construction, then draws the
 * text again in a fixed color on top; getSize returns only the rounded text width. It works like
 * CompactBackgroundSpan, with more padding, larger corners and a color that cannot change.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    public final int color;

    public RoundedBackgroundSpan(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float radiusY;
        float left = x - 6.0F;
        // The box has 6px of padding on each side and is trimmed 8px above bottom; for example,
        // text 40px wide at x 10 gives a left edge of 4 and a right edge of 56.
        RectF rectF = new RectF(left, top, paint.measureText(text, start, end) + x + 6.0F, (bottom - 8));
        paint.setColor(color);
        float radiusX = 10.0F;
        radiusY = 10.0F;
        canvas.drawRoundRect(rectF, radiusX, radiusY, paint);
        paint.setColor(-16777216);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        return Math.round(paint.measureText(text, start, end));
    }
}
