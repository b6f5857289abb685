/*
 * Stand-in for XCL-Charts (org.xclcharts, a vendor jar that no registry serves), under the shrunk
 * names the app calls. ChartView is the View a chart draws on: onDraw hands the Canvas to h
 * (render), which the app's bar and line charts override; the app's pie chart overrides the same
 * step as drawChart.
 */
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ChartView extends View {
    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        h(canvas);
    }

    /** render */
    public void h(Canvas canvas) {
        drawChart(canvas);
    }

    public void drawChart(Canvas canvas) {
    }
}
