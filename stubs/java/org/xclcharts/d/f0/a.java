/* Stand-in for XCL-Charts (no registry serves it): the bar settings of a bar chart. */
package org.xclcharts.d.f0;

import android.graphics.Color;
import android.graphics.Paint;

public class a {
    private final Paint itemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean itemLabelVisible;

    public a() {
        itemLabelPaint.setColor(Color.BLACK);
        itemLabelPaint.setTextSize(18f);
        itemLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getItemLabelPaint() {
        return itemLabelPaint;
    }

    /** setItemLabelVisible */
    public void n(boolean visible) {
        itemLabelVisible = visible;
    }
}
