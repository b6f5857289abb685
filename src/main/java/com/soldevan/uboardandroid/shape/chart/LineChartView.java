/*
 * A line-chart view drawn with the org.xclcharts library, built like the bar chart beside it.
 * Callers fill the label list and the per-series data list, set the axis maximum and call
 * configureChart. That method passes the labels, scaled maximum, formatters and data to the chart
 * and restyles the axes and legend. onSizeChanged reserves a left strip for the inherited
 * hyperlink icon when a hyperlink is set, h draws the chart and then the icon, and setScale
 * multiplies text sizes, dot values and line widths for zooming.
 */
package com.soldevan.uboardandroid.shape.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.LinkedList;

import org.xclcharts.a.c_2;
import org.xclcharts.a.d;
import org.xclcharts.d.e0.a;
import org.xclcharts.d.h0.b;
import org.xclcharts.d.i0.m_2;
import org.xclcharts.d.p;

public final class LineChartView extends ChartView {
    /**
     * Exposed through getChart, so callers can change chart settings outside configureChart.
     */
    private final c_2 chart = new c_2();
    private final LinkedList<String> labels = new LinkedList<>();
    private final LinkedList<d> chartData = new LinkedList<>();
    /**
     * Read only by configureChart; leaving it at 0 passes 0 for both data-axis values there.
     */
    private double mDataAxisMax;

    public LineChartView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 drops the attribute set and bit 4 zeroes the style, as the shorter
        // constructors request with 6 and 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @Override // org.xclcharts.view.ChartView
    public void h(Canvas canvas) {
        // Exceptions during drawing are discarded, so a failed frame is left partly drawn rather
        // than crashing the view.
        try {
            this.chart.z(canvas);
            if (getHyperlinkBean() != null && canvas != null) {
                // The icon is drawn at x 0, centred vertically: a view 200 high with a 30 px icon
                // draws it from y 85, inside the tap rectangle set in onSizeChanged.
                canvas.drawBitmap(getMHyperlinkBitmap(), 0.0f, (getHeight() - getMHyperlinkBitmap().getHeight()) / 2.0f, null);
            }
        } catch (Exception unused) {
        }
    }

    public LineChartView(Context context) {
        this(context, null, 0, 6, null);
    }

    public LineChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final c_2 getChart() {
        return this.chart;
    }

    public final LinkedList<String> getLabels() {
        return this.labels;
    }

    public final LinkedList<d> getChartData() {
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
            // A non-numeric string throws NumberFormatException here.
            double parseDouble = Double.parseDouble(str);
            // "#0" prints no fraction and rounds half-even: 2.6 gives "3" and 2.5 gives "2".
            return new DecimalFormat("#0").format(parseDouble).toString();
        }
    }



    static final class DoubleFormatter implements org.xclcharts.b.b {
        public static final DoubleFormatter instance = new DoubleFormatter();

        DoubleFormatter() {
        }

        @Override // org.xclcharts.b.b
        public final String a(Double d) {
            // Same whole-number formatting for Double values; null fails on unboxing.
            return new DecimalFormat("#0").format(d.doubleValue()).toString();
        }
    }

    public final void configureChart() {
        // One try covers every step, so an exception stops the rest of the configuration without
        // any report.
        try {
            this.chart.G(50.0f, 0.0f, 0.0f, 50.0f);
            this.chart.U0(this.labels);
            // Five quarters of mDataAxisMax go to G and a quarter to I: a maximum of 80 gives 100
            // and 20.
            this.chart.getDataAxis().G((this.mDataAxisMax / 4) * 5);
            this.chart.getDataAxis().I(this.mDataAxisMax / 4);
            this.chart.n().o();
            a dataAxis = this.chart.getDataAxis();
            Intrinsics.checkExpressionValueIsNotNull(dataAxis, "chart.dataAxis");
            Paint dataAxisPaint = dataAxis.getAxisPaint();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisPaint, "chart.dataAxis.axisPaint");
            // Colour 0 is transparent ARGB, hiding the data axis line; the stroke widths of 2 set
            // below apply to these same paints.
            dataAxisPaint.setColor(0);
            a dataAxisForTicks = this.chart.getDataAxis();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisForTicks, "chart.dataAxis");
            Paint dataTickMarksPaint = dataAxisForTicks.getTickMarksPaint();
            Intrinsics.checkExpressionValueIsNotNull(dataTickMarksPaint, "chart.dataAxis.tickMarksPaint");
            dataTickMarksPaint.setColor(0);
            a dataAxisForStroke = this.chart.getDataAxis();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisForStroke, "chart.dataAxis");
            Paint dataAxisStrokePaint = dataAxisForStroke.getAxisPaint();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisStrokePaint, "chart.dataAxis.axisPaint");
            dataAxisStrokePaint.setStrokeWidth(2.0f);
            a dataAxisForTickStroke = this.chart.getDataAxis();
            Intrinsics.checkExpressionValueIsNotNull(dataAxisForTickStroke, "chart.dataAxis");
            Paint dataTickStrokePaint = dataAxisForTickStroke.getTickMarksPaint();
            Intrinsics.checkExpressionValueIsNotNull(dataTickStrokePaint, "chart.dataAxis.tickMarksPaint");
            dataTickStrokePaint.setStrokeWidth(2.0f);
            this.chart.getDataAxis().l();
            a categoryAxis = this.chart.getCategoryAxis();
            Intrinsics.checkExpressionValueIsNotNull(categoryAxis, "chart.categoryAxis");
            Paint categoryAxisPaint = categoryAxis.getAxisPaint();
            Intrinsics.checkExpressionValueIsNotNull(categoryAxisPaint, "chart.categoryAxis.axisPaint");
            // The category axis line keeps its colour and gets the 2 px width; only its tick marks
            // are made transparent next.
            categoryAxisPaint.setStrokeWidth(2.0f);
            a categoryAxisForTicks = this.chart.getCategoryAxis();
            Intrinsics.checkExpressionValueIsNotNull(categoryAxisForTicks, "chart.categoryAxis");
            Paint categoryTickMarksPaint = categoryAxisForTicks.getTickMarksPaint();
            Intrinsics.checkExpressionValueIsNotNull(categoryTickMarksPaint, "chart.categoryAxis.tickMarksPaint");
            categoryTickMarksPaint.setColor(0);
            this.chart.getDataAxis().x(StringFormatter.instance);
            this.chart.M0(DoubleFormatter.instance);
            // The data list is handed over after the axes and formatters are set; the chart
            // receives this same LinkedList object.
            this.chart.V0(this.chartData);
            this.chart.J0(false);
            org.xclcharts.d.a.b clipExt = this.chart.getClipExt();
            Intrinsics.checkExpressionValueIsNotNull(clipExt, "chart.clipExt");
            clipExt.f(150.0f);
            m_2 plotLegend = this.chart.getPlotLegend();
            Intrinsics.checkExpressionValueIsNotNull(plotLegend, "chart.plotLegend");
            plotLegend.i(p.CENTER);
        } catch (Exception unused) {
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getHyperlinkBean() != null) {
            // A left-edge square of the icon width, centred vertically; with h 200 and width 30 it
            // spans (0, 85, 30, 115), and the chart gets the remaining width. The bean is checked
            // only here, so a hyperlink must be set before layout to get a tap area.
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
     * Each call multiplies the current values, so calls compound: 1.5 then 2 gives three times the
     * configured size.
     */
    public final void setScale(float f) {
        a dataAxis = this.chart.getDataAxis();
        Intrinsics.checkExpressionValueIsNotNull(dataAxis, "chart.dataAxis");
        Paint dataTickLabelPaint = dataAxis.getTickLabelPaint();
        Intrinsics.checkExpressionValueIsNotNull(dataTickLabelPaint, "chart.dataAxis.tickLabelPaint");
        dataTickLabelPaint.setTextSize(dataTickLabelPaint.getTextSize() * f);
        a categoryAxis = this.chart.getCategoryAxis();
        Intrinsics.checkExpressionValueIsNotNull(categoryAxis, "chart.categoryAxis");
        Paint categoryTickLabelPaint = categoryAxis.getTickLabelPaint();
        Intrinsics.checkExpressionValueIsNotNull(categoryTickLabelPaint, "chart.categoryAxis.tickLabelPaint");
        categoryTickLabelPaint.setTextSize(categoryTickLabelPaint.getTextSize() * f);
        m_2 plotLegend = this.chart.getPlotLegend();
        Intrinsics.checkExpressionValueIsNotNull(plotLegend, "chart.plotLegend");
        Paint legendPaint = plotLegend.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(legendPaint, "chart.plotLegend.paint");
        legendPaint.setTextSize(legendPaint.getTextSize() * f);
        // For each series, the plot dot's a() value is multiplied by f and written back through
        // e(), and the dot label text size and line stroke width are scaled: a 3 px line at f 1.5
        // becomes 4.5 px. Series added later stay unscaled.
        for (d lineData : this.chartData) {
            org.xclcharts.d.h0.d plotLine = lineData.getPlotLine();
            Intrinsics.checkExpressionValueIsNotNull(plotLine, "it.plotLine");
            b plotDot = plotLine.getPlotDot();
            Intrinsics.checkExpressionValueIsNotNull(plotDot, "it.plotLine.plotDot");
            plotDot.e(plotDot.a() * f);
            org.xclcharts.d.h0.d labelLine = lineData.getPlotLine();
            Intrinsics.checkExpressionValueIsNotNull(labelLine, "it.plotLine");
            Paint dotLabelPaint = labelLine.getDotLabelPaint();
            Intrinsics.checkExpressionValueIsNotNull(dotLabelPaint, "it.plotLine.dotLabelPaint");
            dotLabelPaint.setTextSize(dotLabelPaint.getTextSize() * f);
            org.xclcharts.d.h0.d strokeLine = lineData.getPlotLine();
            Intrinsics.checkExpressionValueIsNotNull(strokeLine, "it.plotLine");
            Paint linePaint = strokeLine.getLinePaint();
            Intrinsics.checkExpressionValueIsNotNull(linePaint, "it.plotLine.linePaint");
            linePaint.setStrokeWidth(linePaint.getStrokeWidth() * f);
        }
    }


    public LineChartView(Context context, AttributeSet attributeSet, int i) {
        // Only passes through to ChartView, which sets up the hyperlink icon and unit size.
        super(context, attributeSet, i);
    }

}
