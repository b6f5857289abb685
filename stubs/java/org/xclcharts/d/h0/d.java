/* Stand-in for XCL-Charts (no registry serves it): PlotLine, the paints and dot of one line. */
package org.xclcharts.d.h0;

import android.graphics.Color;
import android.graphics.Paint;

public class d {
    private final b dot = new b();
    private final Paint dotLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public d() {
        dotLabelPaint.setColor(Color.BLACK);
        dotLabelPaint.setTextSize(18f);
        dotLabelPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
    }

    public b getPlotDot() {
        return dot;
    }

    public Paint getDotLabelPaint() {
        return dotLabelPaint;
    }

    public Paint getLinePaint() {
        return linePaint;
    }
}
