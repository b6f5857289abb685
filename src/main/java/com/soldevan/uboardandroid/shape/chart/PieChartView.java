/*
 * Holds a chart object and the list of data items passed to it, and serves as that chart's drawing
 * surface. setupChart passes this list to the chart (the same object getChartData returns) and
 * applies fixed options. onSizeChanged gives the chart the view size, minus a left strip of
 * getMHyperlinkWidth pixels when a hyperlink is set. drawChart draws the chart, then the link icon
 * in that strip. setScale multiplies text sizes and item values in place.
 */
package com.soldevan.uboardandroid.shape.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

import org.xclcharts.a.f_2;
import org.xclcharts.a.g_2;
import org.xclcharts.d.a0;
import org.xclcharts.d.d0;
import org.xclcharts.d.i0.m_2;
import org.xclcharts.d.p;
import org.xclcharts.d.v;

public final class PieChartView extends ChartView{
    private final f_2 chart = new f_2();
    private final ArrayList<g_2> chartData = new ArrayList<>();
    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PieChartView(Context context) {
        this(context,null);
    }

    /**
     * 获取数据组
     * */
    public final ArrayList<g_2> getChartData() {
        return chartData;
    }

    /**
     * 绘制图表，有超链接时在左侧居中绘制超链接图标
     * */
    @Override
    public void drawChart(Canvas canvas) {
        try {
            chart.z(canvas);
            if(getHyperlinkBean() != null && canvas != null) {
                // The icon sits at x 0 and is centred vertically: with a view height of 400 and a
                // bitmap 60 high, its top is at (400 - 60) / 2 = 170.
                canvas.drawBitmap(getMHyperlinkBitmap(), 0f, (getHeight() - getMHyperlinkBitmap().getHeight()) / 2f, null);
            }
        }catch (Exception ignored){}
    }

    public final void setupChart() {
        try {
            chart.c0(270f);
            chart.d0(a0.INSIDE);
            Paint labelPaint = chart.U();
            labelPaint.setColor(Color.WHITE);
            chart.m0(chartData);
            m_2 legend = chart.getPlotLegend();
            legend.l();
            legend.j(v.ROW);
            legend.i(p.CENTER);
            legend.k(d0.TOP);
            legend.o();
            legend.f();
            legend.e();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w,h,oldw,oldh);
        if(getHyperlinkBean() != null) {
            // The link hit area is a square at the left edge, centred vertically: with h 400 and a
            // link width of 60 it is (0, 170, 60, 230), and the chart then gets only the remaining
            // width w - 60.
            getHyperlinkRectF().set(0f,((float)h - getMHyperlinkWidth())/2f,getMHyperlinkWidth(),((float)h + getMHyperlinkWidth())/2f);
            chart.E(w-getMHyperlinkWidth(),(float)h);
        }else {
            chart.E(w,h);
        }
    }

    public final void setScale(float scale) {
        m_2 legend = chart.getPlotLegend();
        Paint bPaint = legend.getPaint();
        // Each call multiplies the current size, so the effect compounds: two calls with 1.5 turn
        // a text size of 20 into 30 and then 45.
        bPaint.setTextSize(bPaint.getTextSize() *scale);
        Paint labelPaint = chart.U();
        labelPaint.setTextSize(labelPaint.getTextSize() * scale);
        // Each item's h() value is multiplied by the same factor and written back through n(), so
        // it also compounds across calls.
        for(g_2 item : chartData) {
            item.n(item.h() * scale);
        }
    }
}
