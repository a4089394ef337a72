/*
 * Replacement span that draws its text range at a fixed text size and centres it vertically in the
 * line, rather than leaving it on the shared baseline. getSize and draw both measure with the same
 * resized copy of the paint, so the width reserved in layout matches what is drawn.
 */
package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class CenteredTextSpan extends ReplacementSpan {

    private float textSize;

    public CenteredTextSpan(float textSize) {
        super();
        this.textSize = textSize;
    }
    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        // The fm argument is left untouched, so line height still comes from the surrounding text.
        final CharSequence substr = text.subSequence(start, end);
        return (int) copyWithTextSize(paint).measureText(substr.toString());
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        final CharSequence substr = text.subSequence(start, end);
        final Paint smallTextPaint = copyWithTextSize(paint);
        final Paint.FontMetricsInt fm = smallTextPaint.getFontMetricsInt();
        // Shift the baseline so the text's glyph box is centred between top and bottom of the line
        final int centreOffset = (fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2;
        // Example: with descent 5, ascent -15 and y 50, the glyph centre is 45. A line from 30 to
        // 70 has its centre at 50, so the offset is -5 and the baseline moves to 55. Integer
        // division may leave a 1px bias.
        canvas.drawText(substr.toString(), x, y - centreOffset, smallTextPaint);
    }

    /**
     * A copy is used so the caller's paint keeps its own size for the rest of the line.
     */
    private TextPaint copyWithTextSize(final Paint paint) {
        final TextPaint ret = new TextPaint(paint);
        ret.setTextSize(textSize);
        return ret;
    }
}
