// Stand-in for BubbleSeekBar 3.x (com.xw.repo.BubbleSeekBar), which no registry here serves. The bar is the platform's
// SeekBar; its range and progress are whole numbers.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A builder holding this bar's settings; its build applies them.
     */
    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, getMax());
    }

    public void setProgress(float progress) {
        setProgress((int) progress);
    }
}
