// Stand-in for BubbleSeekBar 3.x (com.xw.repo.BubbleConfigBuilder), which no registry here serves.
package com.xw.repo;

public class BubbleConfigBuilder {
    private final BubbleSeekBar seekBar;
    private float max;

    BubbleConfigBuilder(BubbleSeekBar seekBar, float max) {
        this.seekBar = seekBar;
        this.max = max;
    }

    /** max */
    public BubbleConfigBuilder b(float max) {
        this.max = max;
        return this;
    }

    /** build: applies the settings to the bar. */
    public void a() {
        seekBar.setMax((int) max);
    }
}
