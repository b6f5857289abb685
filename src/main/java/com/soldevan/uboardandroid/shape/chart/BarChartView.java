/*
 * A bar-chart view drawn with the org.xclcharts library. Callers fill the label and data lists
 * returned by the getters, set the axis maximum, then call configureChart. That method hands those
 * same list objects and the scaled maximum to the chart and styles its axes, lines and legend.
 * onSizeChanged sizes the chart, leaving a strip for the hyperlink icon inherited from ChartView
 * when a hyperlink is set, and h draws the chart followed by that icon. setScale multiplies text
 * sizes and bar data values for zooming.
 */
package com.soldevan.uboardandroid.shape.chart;

import com.soldevan.uboardandroid.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xclcharts.d.i0.i_2;
import org.xclcharts.d.i0.m_2;
import org.xclcharts.d.p;

public final class BarChartView extends ChartView {
    private final org.xclcharts.a.a chart = new org.xclcharts.a.a();
    private final List<String> chartLabels = new ArrayList();
    private final List<org.xclcharts.a.b> chartData = new ArrayList();
    /**
     * Stays 0 until setMDataAxisMax is called and is read only when configureChart runs, so it
     * must be set before that call.
     */
    private double mDataAxisMax;

    public BarChartView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 drops the attribute set and bit 4 zeroes the style; the one-argument
        // constructor passes 6 for both, the two-argument one passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @Override // org.xclcharts.view.ChartView
    public void h(Canvas canvas) {
        // Any exception while drawing is swallowed, so a failure leaves the frame partly drawn
        // instead of crashing the view.
        try {
            this.chart.z(canvas);
            if (getHyperlinkBean() != null && canvas != null) {
                // The icon sits at the left edge, centred vertically: a height of 300 with a 45 px
                // icon puts its top at 127.5, matching the tap rectangle built in onSizeChanged.
                canvas.drawBitmap(getMHyperlinkBitmap(), 0.0f, (getHeight() - getMHyperlinkBitmap().getHeight()) / 2.0f, null);
            }
        } catch (Exception unused) {
        }
    }

    public BarChartView(Context context) {
        this(context, null, 0, 6, null);
    }

    public BarChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final List<String> getChartLabels() {
        return this.chartLabels;
    }

    public final List<org.xclcharts.a.b> getChartData() {
        return this.chartData;
    }

    public final double getMDataAxisMax() {
        return this.mDataAxisMax;
    }

    static final class StringFormatter implements org.xclcharts.b.c_2 {
        public static final StringFormatter instance = new StringFormatter();

        StringFormatter() {
        }

        @Override // org.xclcharts.b.c_2
        public final String a(String str) {
            // DecimalFormat "#0" drops the fraction with half-even rounding, so "12.5" gives "12"
            // and "13.5" gives "14"; a non-numeric string throws NumberFormatException.
            return new DecimalFormat("#0").format(Double.parseDouble(str)).toString();
        }
    }


    static final class DoubleFormatter implements org.xclcharts.b.b {
        public static final DoubleFormatter instance = new DoubleFormatter();

        DoubleFormatter() {
        }

        @Override // org.xclcharts.b.b
        public final String a(Double d) {
            // Same whole-number format for Double values; a null argument throws
            // NullPointerException on unboxing.
            return new DecimalFormat("#0").format(d.doubleValue()).toString();
        }
    }

    public final void configureChart() {
        // Everything runs in one try, so the first exception silently skips the remaining styling
        // steps.
        try {
            this.chart.G(50.0f, 0.0f, 0.0f, 50.0f);
            this.chart.c1(this.chartData);
            this.chart.b1(this.chartLabels);
            // The data axis receives five quarters of mDataAxisMax through G and a quarter through
            // I: a maximum of 100 yields 125 and 25, and an unset maximum of 0 yields 0 for both.
            this.chart.getDataAxis().G((this.mDataAxisMax / 4) * 5);
            this.chart.getDataAxis().H(0.0d);
            this.chart.getDataAxis().I(this.mDataAxisMax / 4);
            i_2 plot = this.chart.n();
            plot.o();
            Intrinsics.checkExpressionValueIsNotNull(plot, "plot");
            Paint horizontalLinePaint = plot.getHorizontalLinePaint();
            Intrinsics.checkExpressionValueIsNotNull(horizontalLinePaint, "plot.horizontalLinePaint");
            horizontalLinePaint.setColor(ResourceUtils.instance.getColor(R.color.split_line));
            m_2 plotLegend = this.chart.getPlotLegend();
            Intrinsics.checkExpressionValueIsNotNull(plotLegend, "chart.plotLegend");
            plotLegend.i(p.CENTER);
            org.xclcharts.d.e0.a categoryAxis = this.chart.getCategoryAxis();
            Intrinsics.checkExpressionValueIsNotNull(categoryAxis, "chart.categoryAxis");
            Paint categoryAxisPaint = categoryAxis.getAxisPaint();
            Intrinsics.checkExpressionValueIsNotNull(categoryAxisPaint, "chart.categoryAxis.axisPaint");
            Paint linePaint = plot.getHorizontalLinePaint();
            Intrinsics.checkExpressionValueIsNotNull(linePaint, "plot.horizontalLinePaint");
            // The category axis line takes the stroke width of the horizontal line paint
            // recoloured above, keeping the two lines equally thick.
            categoryAxisPaint.setStrokeWidth(linePaint.getStrokeWidth());
            this.chart.getDataAxis().x(StringFormatter.instance);
            this.chart.getBar().n(true);
            this.chart.M0(DoubleFormatter.instance);
            org.xclcharts.d.e0.a dataAxis = this.chart.getDataAxis();
            Intrinsics.checkExpressionValueIsNotNull(dataAxis, "chart.dataAxis");
            Paint dataAxisPaint = dataAxis.getAxisPaint();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisPaint, "chart.dataAxis.axisPaint");
            // Colour 0 is fully transparent ARGB, so this paint and the two tick-mark paints below
            // hide the data axis line and the tick marks on both axes.
            dataAxisPaint.setColor(0);
            org.xclcharts.d.e0.a dataAxisForTicks = this.chart.getDataAxis();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisForTicks, "chart.dataAxis");
            Paint dataTickMarksPaint = dataAxisForTicks.getTickMarksPaint();
            Intrinsics.checkExpressionValueIsNotNull(dataTickMarksPaint, "chart.dataAxis.tickMarksPaint");
            dataTickMarksPaint.setColor(0);
            org.xclcharts.d.e0.a categoryAxisForTicks = this.chart.getCategoryAxis();
            Intrinsics.checkExpressionValueIsNotNull(categoryAxisForTicks, "chart.categoryAxis");
            Paint categoryTickMarksPaint = categoryAxisForTicks.getTickMarksPaint();
            Intrinsics.checkExpressionValueIsNotNull(categoryTickMarksPaint, "chart.categoryAxis.tickMarksPaint");
            categoryTickMarksPaint.setColor(0);
        } catch (Exception unused) {
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getHyperlinkBean() != null) {
            // The tap rectangle is a square of the icon width at the left edge, centred
            // vertically: h 300 and width 45 give (0, 127.5, 45, 172.5), and the chart is sized to
            // the remaining width. The bean is checked only here, so a hyperlink set after layout
            // takes effect at the next size change.
            getHyperlinkRectF().set(0.0f, (h - getMHyperlinkWidth()) / 2.0f, getMHyperlinkWidth(), (h + getMHyperlinkWidth()) / 2.0f);
            this.chart.E(w - getMHyperlinkWidth(), h);
            return;
        }
        this.chart.E(w, h);
    }

    public final void setMDataAxisMax(double d) {
        this.mDataAxisMax = d;
    }

    /**
     * Multiplies the current sizes, so repeated calls compound: scaling by 2 twice makes text four
     * times its configured size.
     */
    public final void setScale(float f) {
        org.xclcharts.d.e0.a dataAxis = this.chart.getDataAxis();
        Intrinsics.checkExpressionValueIsNotNull(dataAxis, "chart.dataAxis");
        Paint dataTickLabelPaint = dataAxis.getTickLabelPaint();
        Intrinsics.checkExpressionValueIsNotNull(dataTickLabelPaint, "chart.dataAxis.tickLabelPaint");
        dataTickLabelPaint.setTextSize(dataTickLabelPaint.getTextSize() * f);
        org.xclcharts.d.e0.a categoryAxis = this.chart.getCategoryAxis();
        Intrinsics.checkExpressionValueIsNotNull(categoryAxis, "chart.categoryAxis");
        Paint categoryTickLabelPaint = categoryAxis.getTickLabelPaint();
        Intrinsics.checkExpressionValueIsNotNull(categoryTickLabelPaint, "chart.categoryAxis.tickLabelPaint");
        categoryTickLabelPaint.setTextSize(categoryTickLabelPaint.getTextSize() * f);
        m_2 plotLegend = this.chart.getPlotLegend();
        Intrinsics.checkExpressionValueIsNotNull(plotLegend, "chart.plotLegend");
        Paint legendPaint = plotLegend.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(legendPaint, "chart.plotLegend.paint");
        legendPaint.setTextSize(legendPaint.getTextSize() * f);
        org.xclcharts.d.f0.a bar = this.chart.getBar();
        Intrinsics.checkExpressionValueIsNotNull(bar, "chart.bar");
        Paint itemLabelPaint = bar.getItemLabelPaint();
        Intrinsics.checkExpressionValueIsNotNull(itemLabelPaint, "chart.bar.itemLabelPaint");
        itemLabelPaint.setTextSize(itemLabelPaint.getTextSize() * f);
        // Only entries already in chartData are scaled; entries added afterwards keep their
        // unscaled value.
        for (org.xclcharts.a.b barData : this.chartData) {
            barData.i(barData.e() * f);
        }
    }


    public BarChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

}
