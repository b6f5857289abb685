/*
 * A span that sets text size, color, underline and, optionally, a typeface on the paint both when
 * text is measured and when it is drawn, so the measured line metrics match the rendered glyphs.
 * Instances come only from Builder. The private constructor copies the builder's values into the
 * span once, so changing the builder afterwards does not affect a span already built.
 */
package com.soldevan.uboardandroid.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class StyledTextSpan extends MetricAffectingSpan {

    /**
     * Passed straight to TextPaint.setTextSize as a pixel value; it is 0 if the builder never set
     * it.
     */
    private int textSize;
    private int color;
    private boolean underlineText;
    private Typeface typeface;

    /**
     * Size and color are set unconditionally, so a builder that never set them applies 0 for both.
     * Only a null typeface is skipped, which keeps the paint's current one.
     */
    private void applyToPaint(TextPaint paint) {
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setUnderlineText(underlineText);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyToPaint(textPaint);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint textPaint) {
        applyToPaint(textPaint);
    }

    public static class Builder {
        private int textSize;
        private int style;
        private int color;
        private boolean underlineText;
        private Typeface typeface;

        public StyledTextSpan build() {
            return new StyledTextSpan(this);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Stores a default Typeface for a style constant such as Typeface.BOLD, not the style
         * number itself.
         */
        public Builder setTypefaceStyle(int style) {
            this.typeface = Typeface.defaultFromStyle(style);
            return this;
        }

        public Builder setUnderlineText(boolean underlineText) {
            this.underlineText = underlineText;
            return this;
        }
    }

    private StyledTextSpan(Builder builder) {
        textSize = builder.textSize;
        color = builder.color;
        underlineText = builder.underlineText;
        typeface = builder.typeface;
    }
}
