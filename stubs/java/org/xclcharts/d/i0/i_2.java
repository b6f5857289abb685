/* Stand-in for XCL-Charts (no registry serves it): PlotGrid, the horizontal grid lines. */
package org.xclcharts.d.i0;

import android.graphics.Color;
import android.graphics.Paint;

public class i_2 {
    private final Paint horizontalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean horizontalVisible;

    public i_2() {
        horizontalLinePaint.setColor(Color.LTGRAY);
        horizontalLinePaint.setStrokeWidth(1f);
    }

    /** showHorizontalLines */
    public void o() {
        horizontalVisible = true;
    }

    public Paint getHorizontalLinePaint() {
        return horizontalLinePaint;
    }
}
