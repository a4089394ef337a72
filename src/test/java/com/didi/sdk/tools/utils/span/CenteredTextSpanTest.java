/*
 * Checks that CenteredTextSpan measures and draws only its own character range at its own text
 * size of 12, whatever the line paint's size of 40. It also checks that the span leaves the given
 * FontMetricsInt and paint unchanged. Finally, the baseline it picks must put the glyphs' vertical
 * centre at the midpoint of top and bottom.
 */
package com.didi.sdk.tools.utils.span;

import static org.junit.Assert.*;

import android.graphics.*;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CenteredTextSpanTest {

    @Test
    public void measuresSubstringAndDrawsCentredAtOwnSize() {
        CenteredTextSpan span = new CenteredTextSpan(12f);
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        TextPaint small = new TextPaint();
        small.setTextSize(12f);
        Paint.FontMetricsInt lineFm = new Paint.FontMetricsInt();
        lineFm.ascent = -50;
        // Range 1 to 4 of "abcdef" is "bcd", measured at 12 and truncated to int; the line's
        // ascent of -50 stays as given.
        assertEquals((int) small.measureText("bcd"), span.getSize(paint, "abcdef", 1, 4, lineFm));
        assertEquals(-50, lineFm.ascent);

        Object[] drawn = new Object[4];
        // This Canvas records the drawText arguments instead of drawing, so the text, x, baseline
        // and paint can be inspected.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint p) {
                drawn[0] = text;
                drawn[1] = x;
                drawn[2] = y;
                drawn[3] = p;
            }
        };
        int top = 100;
        int bottom = 160;
        span.draw(canvas, "abcdef", 1, 4, 7f, top, 150, bottom, paint);
        assertEquals("bcd", drawn[0]);
        assertEquals(7f, drawn[1]);
        Paint used = (Paint) drawn[3];
        assertEquals(12f, used.getTextSize(), 0);
        // The span draws with a different paint or a copy, because the line paint keeps size 40.
        assertEquals(40f, paint.getTextSize(), 0);
        Paint.FontMetricsInt fm = used.getFontMetricsInt();
        // The glyph centre is the baseline plus half of ascent plus descent (ascent is negative);
        // with top 100 and bottom 160 it must land within 1 px of 130.
        float glyphCentre = (Float) drawn[2] + (fm.ascent + fm.descent) / 2f;
        assertTrue("centre " + glyphCentre, Math.abs(glyphCentre - (top + bottom) / 2f) <= 1);
    }
}
