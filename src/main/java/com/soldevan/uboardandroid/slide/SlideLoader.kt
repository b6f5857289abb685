/*
 * Turns unpacked slide XML files into Android board views. loadSlides parses each Slide_N.xml,
 * sizes the shared board frame, sets the scale factors and hands one ElementSnapshot per slide to
 * caller-supplied callbacks. Inside a slide, parseChildren dispatches each child node by tag name,
 * and by GeometryType for shapes, to a create or apply method that reads paints, text, geometry
 * and hyperlink from the element and builds one view. Every builder reads the object-wide scaleX,
 * scaleY and compactMode, so loadSlides must set those before any element is parsed. Groups
 * recurse through parseChildren with group-relative positioning switched on, and other helpers
 * list page thumbnails and unpack the package archive.
 */
package com.soldevan.uboardandroid.slide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView.ScaleType

import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.base.getScreenWidth
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadBitmap
import com.soldevan.uboardandroid.bean.HyperlinkBean
import com.soldevan.uboardandroid.bean.PageBean
import com.soldevan.uboardandroid.m.PathConfig.INSTANCE as PathConfig
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.history.ElementSnapshot
import com.soldevan.uboardandroid.shape.atom.AtomicStructureView
import com.soldevan.uboardandroid.shape.atom.ElementCatalog
import com.soldevan.uboardandroid.shape.audio.AudioView
import com.soldevan.uboardandroid.shape.base.ShapeView
import com.soldevan.uboardandroid.shape.base.SolidView
import com.soldevan.uboardandroid.shape.base.TouchPointF
import com.soldevan.uboardandroid.shape.chart.BarChartView
import com.soldevan.uboardandroid.shape.chart.LineChartView
import com.soldevan.uboardandroid.shape.chart.PieChartView
import com.soldevan.uboardandroid.shape.equation.ChemicalEquationView
import com.soldevan.uboardandroid.shape.group.GroupView
import com.soldevan.uboardandroid.shape.image.ImageView
import com.soldevan.uboardandroid.shape.line.LineView
import com.soldevan.uboardandroid.shape.line.curve.CurveView
import com.soldevan.uboardandroid.shape.line.doubleArrowLine.DoubleArrowLineView
import com.soldevan.uboardandroid.shape.line.singleArrowLine.SingleArrowLineView
import com.soldevan.uboardandroid.shape.plane.hexagon.HexagonView
import com.soldevan.uboardandroid.shape.plane.oval.OvalView
import com.soldevan.uboardandroid.shape.plane.parallelogram.ParallelogramView
import com.soldevan.uboardandroid.shape.plane.pentagon.PentagonView
import com.soldevan.uboardandroid.shape.plane.rect.RectView
import com.soldevan.uboardandroid.shape.plane.rhombus.RhombusView
import com.soldevan.uboardandroid.shape.plane.round.RoundRectView
import com.soldevan.uboardandroid.shape.plane.star.StarView
import com.soldevan.uboardandroid.shape.plane.trapezoid.TrapezoidView
import com.soldevan.uboardandroid.shape.plane.triangle.IsoscelesTriangleView
import com.soldevan.uboardandroid.shape.plane.triangle.RectangularTriangleView
import com.soldevan.uboardandroid.shape.solid.AngleView
import com.soldevan.uboardandroid.shape.solid.ConeView
import com.soldevan.uboardandroid.shape.solid.CubeView
import com.soldevan.uboardandroid.shape.solid.CylinderView
import com.soldevan.uboardandroid.shape.solid.DihedralView
import com.soldevan.uboardandroid.shape.solid.FourPyramidView
import com.soldevan.uboardandroid.shape.solid.HemisphereView
import com.soldevan.uboardandroid.shape.solid.LineSegmentView
import com.soldevan.uboardandroid.shape.solid.PolygonGeometryView
import com.soldevan.uboardandroid.shape.solid.RoundTableView
import com.soldevan.uboardandroid.shape.solid.SectorView
import com.soldevan.uboardandroid.shape.solid.SphereView
import com.soldevan.uboardandroid.shape.solid.ThreePyramidView
import com.soldevan.uboardandroid.shape.svg.SvgImgView
import com.soldevan.uboardandroid.shape.text.StickyNoteView
import com.soldevan.uboardandroid.shape.text.TextView
import com.soldevan.uboardandroid.shape.video.VideoView
import com.soldevan.uboardandroid.utils.DisplayUtils
import com.soldevan.uboardandroid.utils.FileUtils
import com.soldevan.uboardandroid.utils.GeometryUtils
import com.soldevan.uboardandroid.utils.ImageLoader
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.ZipUtils
import com.soldevan.uboardandroid.widget.StyledTextSpan

import java.io.File
import java.io.IOException
import java.util.Collections

import unnamed.PaintFactory.INSTANCE as PaintFactory

import org.w3c.dom.Element
import org.xclcharts.a.b
import org.xclcharts.a.d
import org.xclcharts.a.e_2
import org.xclcharts.a.g_2
import org.xml.sax.SAXException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

object SlideLoader {
    /**
     * Exposes the singleton as a static field, so Java callers can reach it as
     * SlideLoader.instance.
     */
    @JvmField val instance = this
    /**
     * Slide-to-board factor on the x axis. loadSlides sets it for each slide as the board width
     * divided by the slide's declared Width. Every x coordinate, every width and height from
     * buildLayoutParams, and every font size parsed afterwards is multiplied by it.
     */
    var scaleX = 1f
        private set
    /**
     * Factor for the y axis. It is used for y coordinates of points, positions and rotation
     * centres, and for the audio view's own scale. Heights elsewhere are scaled with scaleX.
     */
    var scaleY = 1f
        private set
    /**
     * Reciprocal of scaleX, in slide units per board pixel. loadSlides sets it so that board
     * coordinates can be mapped back to slide units: for example, 1920 / 1728 ≈ 1.11.
     */
    var inverseScaleX = 1f
        private set
    /**
     * Reciprocal of scaleY, set in loadSlides together with the other three factors.
     */
    var inverseScaleY = 1f
        private set

    /**
     * One thirty-sixth of the screen width, computed once when the object is first used. Views
     * that carry a hyperlink get 1.5 of these units added to their width and taken off their x
     * position. On a 1080 px screen that is 30 px per unit, or 45 px in total.
     */
    val dpUnit = getScreenWidth(MyApp.getContext()) * (1f / 36f)
    /**
     * Multiplier for the StrokeThickness values read by createStrokePaint and createFillPaint.
     */
    private var strokeScale = 1f
    /**
     * Fixed id given to the slide background image view created in loadSlides.
     */
    private var backgroundId = -1000
    /**
     * Holds the preview flag of the latest loadSlides call. When true, sticky notes get 20 px
     * padding instead of 10, angle labels get size 12 instead of 25, atom labels get 12 instead of
     * 24, and the line chart's W0 call receives 18 instead of 15.
     */
    private var compactMode = true
    /**
     * Builds a bitmap picture view. Z-index, position and rotation come from the element, and the
     * file is resolved from its Source id. The bitmap is requested through loadBitmap with a
     * BitmapSetter wrapping the view. Layout params are computed before that call and assigned
     * after it.
     */
    private fun createPicture(
        context: Context,
        element: Element,
        absPosition: Boolean
    ): ImageView {
        val hyperlinkBean = parseHyperlink(element)
        val pictureView = ImageView(context)
        pictureView.index = getZIndex(element)
        applyCommonAttributes(pictureView, element, absPosition)
        pictureView.scaleType = ScaleType.FIT_XY
        hyperlinkBean?.apply { pictureView.hyperlinkBean = this }
        pictureView.path = findImagePath(element)
        val params = buildLayoutParams(element, hyperlinkBean != null)
        loadBitmap(context, pictureView.path, BitmapSetter(pictureView))
        pictureView.layoutParams = params
        return pictureView
    }

    private fun findImagePath(element: Element): String {
        val sourceNodeList = element.getElementsByTagName("Source")
        var sourcePath = sourceNodeList.item(0).textContent.replace("id://", "")
        var path = PathConfig.resourcesDir
        FileUtils.listFiles(PathConfig.resourcesDir, false)?.filter { !it.isDirectory }
            ?.forEach {
                if (it.name.substring(0, it.name.lastIndexOf(".")) == sourcePath) {
                    path = it.absolutePath
                }
            }
        sourcePath = path
        return sourcePath
    }

    /**
     * Turns ChartData values into percentage slices. With values 1 and 3 the total is 4, giving
     * shares 25.0 and 75.0 with labels "25.0%" and "75.0%". A zero total makes every share NaN.
     * Legends and colors are indexed by slice position, so XTitles and ChartMaterials need at
     * least as many entries as there are values.
     */
    private fun createPieChart(
        context: Context, element: Element, absPosition: Boolean
    ): PieChartView {
        val legends = parseStringList(element, "XTitles")
        val colors = parseStringList(element, "ChartMaterials")
        val pieData = parseChartValues(element)
        val chartData = ArrayList<g_2>()
        var total = 0.0
        pieData.forEach {
            total += it
        }
        for (i in pieData.indices) {
            val scale = pieData[i] * 100 / total
            val text = String.format("%.1f", scale) + "%"
            val color = Color.parseColor(colors[i])
            chartData.add(g_2(legends[i], text, scale, color))
        }
        val hyperlinkBean = parseHyperlink(element)
        val chartView = PieChartView(context)
        chartView.index = getZIndex(element)
        chartView.chartData.addAll(chartData)
        applyCommonAttributes(chartView, element, absPosition)
        chartView.hyperlinkBean = hyperlinkBean
        chartView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        chartView.setupChart()
        chartView.setScale(scaleX)
        return chartView
    }

    /**
     * Takes the first Values entry of each element child of the first ChartData and skips the text
     * nodes between them. Any further entries in each Values list are ignored, so one row yields
     * one slice.
     */
    private fun parseChartValues(element: Element): List<Double> {
        val pieData = ArrayList<Double>()
        val data = element.getElementsByTagName("ChartData").item(0) as Element
        for (i in 0 until data.childNodes.length) {
            val node = data.childNodes.item(i)
            if (node is Element) {
                val valuesList = parseStringList(node, "Values")
                pieData.add(valuesList[0].toDouble())
            }
        }
        return pieData
    }

    /**
     * Reads an "x,y" text from the first descendant with the given tag and scales it to board
     * pixels. For example, "100,50" at scale 0.9 gives (90, 45).
     */
    private fun parsePoint(element: Element, key: String): PointF {
        val fixedPointValue = element.getElementsByTagName(key).item(0).textContent
        val fixedPointList = fixedPointValue.split(",")
        val fixedX = fixedPointList[0].toFloat() * scaleX
        val fixedY = fixedPointList[1].toFloat() * scaleY
        val fixedPoint = PointF(fixedX, fixedY)
        return fixedPoint
    }

    /**
     * Returns [fixed, dynamic] scaled to board pixels, or an empty list when there is no
     * FixedPoint. A DynamicPoint must exist whenever a FixedPoint does. getQuadrant depends on
     * this two-element order.
     */
    private fun parseFixedPoints(element: Element): List<TouchPointF> {
        val fixedPointNodeList = element.getElementsByTagName("FixedPoint")
        if (fixedPointNodeList.length == 0) return ArrayList()
        val fixedPointValue = fixedPointNodeList.item(0).textContent
        val dynamicPointValue = element.getElementsByTagName("DynamicPoint").item(0).textContent
        val fixedPointList = fixedPointValue.split(",")
        val dynamicPointList = dynamicPointValue.split(",")
        val pointList = ArrayList<TouchPointF>()
        val fixedX = fixedPointList[0].toFloat() * scaleX
        val fixedY = fixedPointList[1].toFloat() * scaleY
        val fixedPoint = TouchPointF(fixedX, fixedY)
        pointList.add(fixedPoint)
        val dynamicX = dynamicPointList[0].toFloat() * scaleX
        val dynamicY = dynamicPointList[1].toFloat() * scaleY
        val dynamicPoint = TouchPointF(dynamicX, dynamicY)
        pointList.add(dynamicPoint)
        return pointList
    }

    private fun createPolygon(
        context: Context, element: Element, absPosition: Boolean
    ): PolygonGeometryView {
        val hyperlinkBean = parseHyperlink(element)
        var borderPaint = createStrokePaint(element)
        val polygonView = PolygonGeometryView(context)
        polygonView.index = getZIndex(element)
        if (isDashed(element)) {
            borderPaint = Paint(borderPaint)
            borderPaint.applyDashEffect()
        }
        polygonView.bPaint = borderPaint
        applyCommonAttributes(polygonView, element, absPosition)
        polygonView.pointFs.addAll(parseVertexes(element))
        polygonView.hyperlinkBean = hyperlinkBean
        polygonView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        return polygonView
    }

    private fun parseVertexes(element: Element): List<TouchPointF> {
        val vertexList = ArrayList<TouchPointF>()
        val vertexElement = element.getElementsByTagName("Vertexes").item(0) as Element
        val pointList = vertexElement.getElementsByTagName("UBMXPoint")
        for (i in 0 until pointList.length) {
            val vPoint = pointList.item(i).textContent
            val vPointList = vPoint.split(",")
            val pointX = vPointList[0].toFloat() * scaleX
            val pointY = vPointList[1].toFloat() * scaleY
            val touchPoint = TouchPointF(pointX, pointY)
            vertexList.add(touchPoint)
        }
        return vertexList
    }

    /**
     * Screen y grows downward. Fixed (0,0) with dynamic (10,10) gives 1, and dynamic (-10,10)
     * gives 2. Points that share an x or a y value match none of the strict comparisons and also
     * give 1.
     */
    private fun getQuadrant(element: Element): Int {
        val fixedPointList = parseFixedPoints(element)
        // Quadrant of the dynamic point as seen from the fixed point; 1 when there are no points
        return if (fixedPointList.size == 0 || fixedPointList[0].x < fixedPointList[1].x && fixedPointList[0].y < fixedPointList[1].y) {
            1
        } else if (fixedPointList[0].x > fixedPointList[1].x && fixedPointList[0].y < fixedPointList[1].y) {
            2
        } else if (fixedPointList[0].x > fixedPointList[1].x && fixedPointList[0].y > fixedPointList[1].y) {
            3
        } else if (fixedPointList[0].x < fixedPointList[1].x && fixedPointList[0].y > fixedPointList[1].y) {
            4
        } else 1
    }

    /**
     * Passes the third and first entries of the last Matrix to GeometryUtils.getAngle and returns
     * that as the view rotation. applyCommonAttributes may add 180 to it for a horizontal mirror.
     */
    private fun getRotation(element: Element): Float {
        val matrixList = parseMatrix(element)
        return GeometryUtils.getAngle(matrixList[2], matrixList[0])
    }

    /**
     * Inside a group (absPosition true), this prefers the first
     * RotationCenterRelativeToGroupElement. Otherwise, and at top level, it takes the last
     * RotationCenterRelativeToSlide in document order. The chosen "x,y" is then scaled like any
     * other point.
     */
    private fun getRotationCenter(element: Element, absPosition: Boolean): PointF {
        val rotationCenterValue: String
        if (absPosition) {
            val rotationCenterElements =
                element.getElementsByTagName("RotationCenterRelativeToGroupElement")
            rotationCenterValue =
                if (rotationCenterElements.length > 0) {
                    rotationCenterElements.item(0).textContent
                } else {
                    val rotationCenterNodeList =
                        element.getElementsByTagName("RotationCenterRelativeToSlide")
                    rotationCenterNodeList.item(rotationCenterNodeList.length - 1).textContent
                }
        } else {
            val rotationCenterNodeList =
                element.getElementsByTagName("RotationCenterRelativeToSlide")
            rotationCenterValue =
                rotationCenterNodeList.item(rotationCenterNodeList.length - 1).textContent
        }
        val rotationCenterPointList = rotationCenterValue.split(",")
        val centerX = rotationCenterPointList[0].toFloat() * scaleX
        val centerY = rotationCenterPointList[1].toFloat() * scaleY
        val centerPoint = PointF(centerX, centerY)
        return centerPoint
    }

    /**
     * Builds a sector the same way as a plane shape but without text. It sets a stroke paint,
     * which is a dashed copy when DashStyle is Dot, plus a fill paint, position, and quadrant from
     * the fixed and dynamic points. When a hyperlink exists, it also gets left padding as wide as
     * the hyperlink button.
     */
    private fun createSector(
        context: Context, element: Element, absPosition: Boolean
    ): SectorView {
        val hyperlinkBean = parseHyperlink(element)
        var borderPaint = createStrokePaint(element)
        val sectorView = SectorView(context)
        sectorView.index = getZIndex(element)
        // Copy first, because applyDashEffect changes the paint it is called on.
        if (isDashed(element)) {
            borderPaint = Paint(borderPaint)
            borderPaint.applyDashEffect()
        }
        sectorView.borderPaint = borderPaint
        sectorView.fillPaint = createFillPaint(element)
        applyCommonAttributes(sectorView, element, absPosition)
        sectorView.quadrant = getQuadrant(element)
        sectorView.gravity = Gravity.CENTER
        hyperlinkBean?.apply {
            sectorView.setPadding(sectorView.mHyperlinkWidth.toInt(), 0, 0, 0)
            sectorView.hyperlinkBean = this
        }
        sectorView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        return sectorView
    }

    /**
     * Shared setup for the plane shapes chosen in parseChildren. It sets rich text, paints,
     * alignment, position, quadrant and layout, then returns the same view so the call can serve
     * as the value of a when branch.
     */
    private fun <T : ShapeView> applyShapeAttributes(
        element: Element, shapeView: T, absPosition: Boolean
    ): T {
        val textPaint = createTextPaint(element)
        val hyperlinkBean = parseHyperlink(element)
        var borderPaint = createStrokePaint(element)
        // The spans carry per-run sizes and colors, while setTextColor below applies the first
        // RichText color to the view as a whole.
        shapeView.setText(buildSpannableText(element))
        shapeView.index = getZIndex(element)
        if (isDashed(element)) {
            borderPaint = Paint(borderPaint)
            borderPaint.applyDashEffect()
        }
        shapeView.borderPaint = borderPaint
        shapeView.fillPaint = createFillPaint(element)
        shapeView.textAlignment = parseTextAlignment(element)
        applyCommonAttributes(shapeView, element, absPosition)
        shapeView.quadrant = getQuadrant(element)
        shapeView.gravity = Gravity.CENTER
        shapeView.setTextColor(textPaint.color)
        hyperlinkBean?.apply {
            shapeView.setPadding(shapeView.mHyperlinkWidth.toInt(), 0, 0, 0)
            shapeView.hyperlinkBean = this
        }
        shapeView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        // Forces a star into a square, using the computed width for both sides.
        if (shapeView is StarView) {
            shapeView.layoutParams =
                FrameLayout.LayoutParams(shapeView.layoutParams.width, shapeView.layoutParams.width)
        }
        if (shapeView.text != null) {
            // Keep a fixed height at least one text line tall
            shapeView.layoutParams.apply {
                // For example, ascent -30 and descent 10 give 40, so a 30 px height grows to 40. A
                // WRAP_CONTENT height is left unchanged.
                val maxHeight = (textPaint.descent() - textPaint.ascent()).toInt()
                val autoHeight = Math.max(height, maxHeight)
                height = if (height != ViewGroup.LayoutParams.WRAP_CONTENT) autoHeight else height
            }
        }
        // Places the cursor after the last character, or at 0 when there is no text.
        shapeView.setSelection(shapeView.text?.length ?: 0)
        return shapeView
    }

    /**
     * Reads ContentText, BackgroundString and ForegroundString, all of which must exist and hold
     * colors Color.parseColor accepts. Padding is 20 px in preview (compactMode) and 10 px
     * otherwise. With a hyperlink, the left side also gets the hyperlink button width.
     */
    private fun createStickyNote(
        context: Context, element: Element, absPosition: Boolean
    ): StickyNoteView {
        val text = element.getElementsByTagName("ContentText").item(0).textContent
        val backgroundValue =
            element.getElementsByTagName("BackgroundString").item(0).textContent
        val foregroundValue =
            element.getElementsByTagName("ForegroundString").item(0).textContent
        val hyperlinkBean = parseHyperlink(element)
        val padding = if (compactMode) 20 else 10
        val stickyNoteView = StickyNoteView(context)
        stickyNoteView.index = getZIndex(element)
        stickyNoteView.setText(text)
        stickyNoteView.setTextColor(Color.parseColor(foregroundValue))
        applyCommonAttributes(stickyNoteView, element, absPosition)
        hyperlinkBean?.apply {
            stickyNoteView.setPadding(
                stickyNoteView.mHyperlinkWidth.toInt() + padding,
                padding,
                padding,
                padding
            )
            stickyNoteView.hyperlinkBean = this
        } ?: stickyNoteView.setPadding(padding, padding, padding, padding)
        stickyNoteView.backgroundPaint.color = Color.parseColor(backgroundValue)
        stickyNoteView.gravity = Gravity.CENTER
        stickyNoteView.setSelection(text.length)
        stickyNoteView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        return stickyNoteView
    }

    /**
     * Works like a picture, except that the SVG view loads its own file through loadPicture once
     * the path and layout params are set.
     */
    private fun createSvg(context: Context, element: Element, absPosition: Boolean): SvgImgView {
        val hyperlinkBean = parseHyperlink(element)
        val svgView = SvgImgView(context)
        svgView.index = getZIndex(element)
        applyCommonAttributes(svgView, element, absPosition)
        hyperlinkBean?.apply { svgView.hyperlinkBean = this }
        svgView.path = findImagePath(element)
        svgView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        svgView.loadPicture()
        return svgView
    }

    /**
     * Builds a text view from the rich-text spans, with font size and color taken from the
     * element's first RichText. Its layout is WRAP_CONTENT in both directions, so the Width and
     * Height in the XML have no effect on it.
     */
    private fun createText(context: Context, element: Element, absPosition: Boolean): TextView {
        val textPaint = createTextPaint(element)
        val hyperlinkBean = parseHyperlink(element)
        val textView = TextView(context)
        textView.setText(buildSpannableText(element))
        textView.index = getZIndex(element)
        textView.textAlignment = parseTextAlignment(element)
        applyCommonAttributes(textView, element, absPosition)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(textPaint.textSize)
        textView.setTextColor(textPaint.color)
        textView.setSelection(textView.text?.length ?: 0)
        hyperlinkBean?.apply {
            textView.setPadding(textView.mHyperlinkWidth.toInt(), 0, 0, 0)
            textView.hyperlinkBean = this
        }
        textView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return textView
    }

    /**
     * "Left" maps to start and "Right" to end. Anything else, including a missing TextAlignment,
     * maps to center.
     */
    private fun parseTextAlignment(element: Element): Int {
        val alignmentElements = element.getElementsByTagName("TextAlignment")
        val align = if (alignmentElements.length > 0) {
            alignmentElements.item(0).textContent
        } else {
            ""
        }
        val alignment = when (align) {
            "Left" -> View.TEXT_ALIGNMENT_TEXT_START
            "Right" -> View.TEXT_ALIGNMENT_TEXT_END
            else -> View.TEXT_ALIGNMENT_CENTER
        }
        return alignment
    }

    /**
     * Starts from the factory text paint. When a RichText exists, it takes that element's first
     * FontSize, scaled by scaleX (so 20 at 0.9 becomes 18), and the first ColorBrush under its
     * Foreground.
     */
    private fun createTextPaint(element: Element): TextPaint {
        val textPaint = PaintFactory.createTextPaint()
        val richTextElements = element.getElementsByTagName("RichText")
        if (richTextElements.length > 0) {
            val richTextElement = element.getElementsByTagName("RichText").item(0) as Element
            val fontSizeNodeList = richTextElement.getElementsByTagName("FontSize")
            val fontSizeValue = fontSizeNodeList.item(0).textContent
            val foregroundElement =
                richTextElement.getElementsByTagName("Foreground").item(0) as Element
            val colorNodeList = foregroundElement.getElementsByTagName("ColorBrush")
            val colorValue = colorNodeList.item(0).textContent
            textPaint.color = Color.parseColor(colorValue)
            textPaint.textSize = fontSizeValue.toFloat() * scaleX
        }
        return textPaint
    }

    /**
     * Uses the first Text descendant as the whole string and adds one StyledTextSpan per TextRun
     * found under each TextLine. Each span starts at the first occurrence of the run's text in the
     * whole string, so two runs with identical text are styled at the same place. Without any Text
     * tag, the literal "texts" is returned with no spans.
     */
    private fun buildSpannableText(element: Element): SpannableString {
        var spannableText = SpannableString("texts")
        val textNodeList = element.getElementsByTagName("Text")
        if (textNodeList.length > 0) {
            val textValue = element.getElementsByTagName("Text").item(0).textContent
            spannableText = SpannableString(textValue)
            val textLinesNode = element.getElementsByTagName("TextLines").item(0) as Element
            for (i in 0 until textLinesNode.childNodes.length) {
                val lineNode = textLinesNode.childNodes.item(i)
                val lineNodeName = lineNode.nodeName
                if (lineNodeName == "TextLine") {
                    val textLineElement = lineNode as Element
                    if (textLineElement.getElementsByTagName("TextRuns").length > 0) {
                        val textRunsElement =
                            textLineElement.getElementsByTagName("TextRuns").item(0) as Element
                        for (j in 0 until textRunsElement.childNodes.length) {
                            val textRunNode = textRunsElement.childNodes.item(j)
                            val textRunNodeName = textRunNode.nodeName
                            if (textRunNodeName == "TextRun") {
                                val textRunElement = textRunNode as Element
                                val lineText =
                                    textRunElement.getElementsByTagName("Text")
                                        .item(0).textContent
                                val lineStart = textValue.indexOf(lineText)
                                val foregroundElement =
                                    textRunElement.getElementsByTagName("Foreground")
                                        .item(0) as Element
                                val colorNodeList =
                                    foregroundElement.getElementsByTagName("ColorBrush")
                                val colorValue = colorNodeList.item(0).textContent
                                val fontSizeNodeList =
                                    textRunElement.getElementsByTagName("FontSize")
                                // A run's FontSize must be an integer string because it is parsed
                                // with toInt. Scaled, 20 at 0.9 becomes 18.
                                val fontSize = fontSizeNodeList.item(0).textContent.toInt()
                                val builder = StyledTextSpan.Builder()
                                builder.setTextSize((fontSize * scaleX).toInt())
                                builder.setColor(Color.parseColor(colorValue))
                                // isBold and isItalic each need their FontWeight or FontStyle tag
                                // to be present in the run.
                                if (isBold(textRunElement) && isItalic(textRunElement)) {
                                    builder.setTypefaceStyle(Typeface.BOLD_ITALIC)
                                } else if (isBold(textRunElement)) {
                                    builder.setTypefaceStyle(Typeface.BOLD)
                                } else if (isItalic(textRunElement)) {
                                    builder.setTypefaceStyle(Typeface.ITALIC)
                                }
                                // Any Decoration tag in the run underlines it, whatever its value.
                                if (hasDecoration(textRunElement)) {
                                    builder.setUnderlineText(true)
                                }
                                spannableText.setSpan(
                                    builder.build(),
                                    lineStart,
                                    lineStart + lineText.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
        }
        return spannableText
    }

    /**
     * Shared setup for the 3D shapes. normalPaint is dashed only when DashStyle is Dot, while
     * effectPaint is always a dashed copy. Both come from the same stroke color and width.
     */
    private fun <T : SolidView> applySolidAttributes(
        element: Element, solidView: T, absPosition: Boolean
    ): T {
        val hyperlinkBean = parseHyperlink(element)
        val strokePaint = createStrokePaint(element)
        solidView.index = getZIndex(element)
        solidView.normalPaint = if (isDashed(element)) {
            val dashPaint = Paint(strokePaint)
            dashPaint.applyDashEffect()
            dashPaint
        } else {
            strokePaint
        }
        // Copying first keeps the undashed strokePaint used by normalPaint unchanged.
        solidView.effectPaint = Paint(strokePaint).applyDashEffect()
        solidView.fillPaint = createFillPaint(element)
        solidView.hyperlinkBean = hyperlinkBean
        applyCommonAttributes(solidView, element, absPosition)
        solidView.quadrant = getQuadrant(element)
        solidView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        return solidView
    }

    /**
     * Reads every UBMXStylusPoint under the first Points, keeping document order, and scales each
     * "x,y" to board pixels.
     */
    private fun parseStylusPoints(element: Element): List<TouchPointF> {
        val pointList = ArrayList<TouchPointF>()
        val stylusPointsElement = element.getElementsByTagName("Points").item(0) as Element
        val stylusPointsList = stylusPointsElement.getElementsByTagName("UBMXStylusPoint")
        for (i in 0 until stylusPointsList.length) {
            val vPoint = stylusPointsList.item(i).textContent
            val vPointList = vPoint.split(",")
            val pointX = vPointList[0].toFloat() * scaleX
            val pointY = vPointList[1].toFloat() * scaleY
            val touchPoint = TouchPointF(pointX, pointY)
            pointList.add(touchPoint)
        }
        return pointList
    }

    /**
     * Resolves the media file and positions the view. When a hyperlink exists, it shows the
     * binding's hyperlink button. loadImage is called only after the path and layout params are
     * set.
     */
    private fun createVideo(
        context: Context,
        element: Element,
        absPosition: Boolean
    ): VideoView {
        val path = findMediaPath(element)
        val hyperlinkBean = parseHyperlink(element)
        val videoView = VideoView(context)
        applyCommonAttributes(videoView, element, absPosition)
        videoView.index = getZIndex(element)
        videoView.path = path
        hyperlinkBean?.apply {
            videoView.hyperlinkBean = this
            videoView.mBinding.btnHyperlink.visibility = View.VISIBLE
        }
        videoView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        videoView.loadImage()
        return videoView
    }

    private fun findMediaPath(element: Element): String {
        val sourceNodeList = element.getElementsByTagName("Source")
        var sourcePath = sourceNodeList.item(0).textContent.replace("id://", "")
        var path = PathConfig.resourcesDir
        FileUtils.listFiles(PathConfig.resourcesDir, false)?.filter { !it.isDirectory }
            ?.forEach {
                if (it.name.substring(0, it.name.lastIndexOf(".")) == sourcePath) {
                    path = it.absolutePath
                }
            }
        sourcePath = path
        return sourcePath
    }

    /**
     * Takes the last X descendant in document order, scaled by scaleX. createGroup reads a group's
     * own values from a copy with its nested Elements removed, so members' X values are not picked
     * up.
     */
    private fun getLastX(element: Element): Float {
        val xElements = element.getElementsByTagName("X")
        val xValue = xElements.item(xElements.length - 1).textContent.toFloat() * scaleX
        return xValue
    }

    /**
     * Y counterpart of getLastX, scaled by scaleY.
     */
    private fun getLastY(element: Element): Float {
        val yElements = element.getElementsByTagName("Y")
        val yValue = yElements.item(yElements.length - 1).textContent.toFloat() * scaleY
        return yValue
    }

    /**
     * Reads StartPoint, EndPoint and Center as scaled points and copies them into the view's own
     * PointF fields with set. Labels are size 12 in preview and 25 otherwise.
     */
    private fun createAngle(context: Context, element: Element, absPosition: Boolean): AngleView {
        val hyperlinkBean = parseHyperlink(element)
        var borderPaint = createStrokePaint(element)
        val startPoint = parsePoint(element, "StartPoint")
        val endPoint = parsePoint(element, "EndPoint")
        val centerPoint = parsePoint(element, "Center")
        val angleView = AngleView(context)
        angleView.index = getZIndex(element)
        if (isDashed(element)) {
            borderPaint = Paint(borderPaint)
            borderPaint.applyDashEffect()
        }
        angleView.bPaint = borderPaint
        applyCommonAttributes(angleView, element, absPosition)
        angleView.startPoint.set(startPoint)
        angleView.endPoint.set(endPoint)
        angleView.centerPoint.set(centerPoint)
        angleView.tPaint.textSize = if (compactMode) 12f else 25f
        angleView.hyperlinkBean = hyperlinkBean
        angleView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        return angleView
    }

    /**
     * Returns the last ZIndex descendant as an Int. applyCommonAttributes also uses it as the view
     * id, which is what ViewIdComparator receives when parseChildren sorts.
     */
    private fun getZIndex(element: Element): Int {
        val zIndexNodeList = element.getElementsByTagName("ZIndex")
        return zIndexNodeList.item(zIndexNodeList.length - 1).textContent.toInt()
    }

    /**
     * Looks up the element by CurrentAtomicNumber in ElementCatalog and builds fill, border, text
     * and white paints. The view receives its own copies of each paint.
     */
    private fun createAtomicStructure(
        context: Context,
        element: Element,
        absPosition: Boolean
    ): AtomicStructureView {
        val currentAtomicNumberElements =
            element.getElementsByTagName("CurrentAtomicNumber")
        val currentAtomicNumber =
            currentAtomicNumberElements.item(0).textContent.toInt()
        val atomBean =
            ElementCatalog.instance.getByAtomicNumber(currentAtomicNumber)
        val fPaint = PaintFactory.createFillPaint().apply {
            color = atomBean.color
        }
        val bPaint = PaintFactory.createDefaultPaint().apply {
            color = ResourceUtils.getColorRes(R.color.black)
            strokeWidth = 5f
        }
        val tPaint = PaintFactory.createTextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = if (compactMode) 12f else 24f
        }
        val rPaint = PaintFactory.createWhiteFillPaint()
        val hyperlinkBean = parseHyperlink(element)
        val atomView = AtomicStructureView(context)
        atomView.index = getZIndex(element)
        atomView.atomBean = atomBean
        atomView.tPaint = TextPaint(tPaint)
        atomView.bPaint = Paint(bPaint)
        atomView.rPaint = Paint(rPaint)
        atomView.fPaint = Paint(fPaint)
        applyCommonAttributes(atomView, element, absPosition)
        val params = buildLayoutParams(element, hyperlinkBean != null)
        atomView.layoutParams = params
        // Ratio of the laid-out width to the natural width of 30 per electron shell plus 120
        val proportion = params.width / ((atomBean.waveList.size * 30 + 120) * scaleX)
        // For example, 3 shells, scaleX 1 and width 420 give a natural width of 210 and a
        // proportion of 2. defaultWidth is then 30 × 2 × 3 = 180, text size doubles, and the
        // border stroke becomes 5 × 1 = 5.
        atomView.defaultWidth =
            (30 * proportion * atomBean.waveList.size * scaleX).toInt()
        atomView.tPaint.textSize = atomView.tPaint.textSize * proportion
        atomView.bPaint.strokeWidth = atomView.bPaint.strokeWidth * (proportion / 2)
        return atomView
    }

    /**
     * Besides the scaled layout params, the whole view is scaled by scaleX and scaleY with its
     * pivot at the top-left. That keeps the scaling from moving the position set by
     * applyCommonAttributes.
     */
    private fun createAudio(context: Context, element: Element, absPosition: Boolean): AudioView {
        val path = findMediaPath(element)
        val hyperlinkBean = parseHyperlink(element)
        val audioView = AudioView(context)
        applyCommonAttributes(audioView, element, absPosition)
        audioView.index = getZIndex(element)
        hyperlinkBean?.apply {
            audioView.mBinding.btnHyperlink.visibility = View.VISIBLE
            audioView.hyperlinkBean = this
        }
        audioView.path = path
        audioView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        audioView.scaleX = scaleX
        audioView.scaleY = scaleY
        audioView.pivotX = 0F
        audioView.pivotY = 0F
        return audioView
    }

    /**
     * Builds one series per column returned by parseChartDataMap, with legend and color indexed by
     * the column number. The axis maximum is the largest value truncated to Int and rounded up to
     * a multiple of 4: 13.7 becomes 13, then 16, while 8 stays 8. If every value is 0 or below, it
     * stays 0.
     */
    private fun createBarChart(
        context: Context, element: Element, absPosition: Boolean
    ): BarChartView {
        val legends = parseStringList(element, "legends")
        val xTitles = parseStringList(element, "XTitles")
        val colors = parseStringList(element, "ChartMaterials")
        val chartDataMap = parseChartDataMap(element)
        val chartData = ArrayList<b>()
        var maxYValue = 0
        chartDataMap.forEach {
            val tempMax = Collections.max(it.value).toInt()
            if (maxYValue < tempMax) {
                maxYValue = tempMax
            }
            chartData.add(b(legends[it.key], it.value, Color.parseColor(colors[it.key])))
        }
        // Increments until the value is divisible by 4, which takes at most three steps.
        while (maxYValue % 4 != 0) {
            maxYValue++
        }
        val hyperlinkBean = parseHyperlink(element)
        val barChartView = BarChartView(context)
        barChartView.mDataAxisMax = maxYValue.toDouble()
        barChartView.index = getZIndex(element)
        barChartView.chartData.addAll(chartData)
        barChartView.chartLabels.addAll(xTitles)
        applyCommonAttributes(barChartView, element, absPosition)
        barChartView.hyperlinkBean = hyperlinkBean
        barChartView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        barChartView.configureChart()
        barChartView.setScale(scaleX)
        return barChartView
    }

    /**
     * Transposes the data. Each element child of ChartData is a row of Values, and the result maps
     * each column index to that column across all rows. Rows [1,2] and [3,4] give {0:[1.0,3.0],
     * 1:[2.0,4.0]}. The column count comes from the first row, so later rows need at least that
     * many values. With no rows, the map is empty.
     */
    private fun parseChartDataMap(element: Element): HashMap<Int, List<Double>> {
        val dataMap = LinkedHashMap<Int, List<String>>()
        val data = element.getElementsByTagName("ChartData").item(0) as Element
        for (i in 0 until data.childNodes.length) {
            val node = data.childNodes.item(i)
            if (node is Element) {
                val valuesList = parseStringList(node, "Values")
                dataMap[i] = valuesList
            }
        }

        val newDataMap = LinkedHashMap<Int, List<Double>>()
        for (i in 0 until (dataMap.values.firstOrNull()?.size ?: 0)) {
            val newDataList = ArrayList<Double>()
            dataMap.forEach {
                newDataList.add(it.value[i].toDouble())
            }
            newDataMap[i] = newDataList
        }
        // LinkedHashMap is a HashMap subclass, so the cast succeeds and the column order is kept.
        return newDataMap as HashMap<Int, List<Double>>
    }

    /**
     * Takes the color from the first ColorBrush under the first Stroke, and the width from the
     * first StrokeThickness anywhere in the element times strokeScale. A missing Stroke makes the
     * cast throw.
     */
    private fun createStrokePaint(element: Element): Paint {
        val paint = PaintFactory.createDefaultPaint()
        val strokeElement = element.getElementsByTagName("Stroke").item(0) as Element
        val colorNodeList = strokeElement.getElementsByTagName("ColorBrush")
        val colorValue = colorNodeList.item(0).textContent
        val thicknessNodeList = element.getElementsByTagName("StrokeThickness")
        val strokeThickness = thicknessNodeList.item(0).textContent
        paint.color = Color.parseColor(colorValue)
        paint.strokeWidth = strokeThickness.toFloat() * strokeScale
        return paint
    }

    /**
     * Collects the text of each element child of the first descendant with the given tag, skipping
     * whitespace text nodes. The tag must exist, or the cast of the missing item throws.
     */
    private fun parseStringList(element: Element, tag: String): List<String> {
        val stringList = ArrayList<String>()
        val legendsElement = element.getElementsByTagName(tag).item(0) as Element
        for (i in 0 until legendsElement.childNodes.length) {
            val node = legendsElement.childNodes.item(i)
            if (node is Element) {
                stringList.add(node.textContent)
            }
        }
        return stringList
    }

    /**
     * Only the exact value "Dot" counts as dashed, and the element must contain a DashStyle.
     */
    private fun isDashed(element: Element): Boolean {
        val dashStyleNodeList = element.getElementsByTagName("DashStyle")
        return dashStyleNodeList.item(0).textContent == "Dot"
    }

    /**
     * Passes the MathText to the view. In preview, the WebView text zoom drops to 80 percent. On
     * the full board, the box instead grows by 100 dp in width and 5 dp in height.
     */
    private fun createChemicalEquation(
        context: Context, element: Element, absPosition: Boolean, preview: Boolean
    ): ChemicalEquationView {
        val hyperlinkBean = parseHyperlink(element)
        val chemicalEquationView = ChemicalEquationView(context)
        applyCommonAttributes(chemicalEquationView, element, absPosition)
        chemicalEquationView.mathText = parseMathText(element)
        val params = buildLayoutParams(element, hyperlinkBean != null)
        if (preview) {
            chemicalEquationView.mBinding.webView.settings.textZoom = 80
        } else {
            params.width = params.width + dpToPx(context, 100f)
            params.height = params.height + dpToPx(context, 5f)
        }
        if (hyperlinkBean != null) {
            chemicalEquationView.hyperlinkBean = hyperlinkBean
            chemicalEquationView.mBinding.btnHyperlink.visibility = View.VISIBLE
        }
        chemicalEquationView.layoutParams = params
        return chemicalEquationView
    }

    /**
     * Stylus points are stored relative to the view position, so applyCommonAttributes must run
     * before they are added. A point at (300, 200) in a view placed at (250, 150) is stored as
     * (50, 50). Foreground inks get a paint from ForegroundColor and Thickness, and the
     * highlighter gets the same paint at half alpha. buildPath runs last, after the points, shape
     * mode and paint are set.
     */
    private fun createCurve(
        context: Context, element: Element, isForeground: Boolean, absPosition: Boolean
    ): CurveView {
        val hyperlinkBean = parseHyperlink(element)
        val curveView = CurveView(context)
        applyCommonAttributes(curveView, element, absPosition)
        curveView.index = getZIndex(element)
        curveView.hyperlinkBean = hyperlinkBean
        parseStylusPoints(element).forEach { touchPointF ->
            val resultPoint = TouchPointF(touchPointF.x - curveView.x, touchPointF.y - curveView.y)
            curveView.pointFs.add(resultPoint)
        }
        curveView.setCommon(isForeground)
        curveView.setShape(isFitToCurve(element))
        curveView.bPaint = if (isForeground) {
            createForegroundPaint(element)
        } else {
            createTranslucentPaint(element)
        }
        curveView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        curveView.buildPath()
        return curveView
    }

    /**
     * The mere presence of a FitToCurve tag switches the curve shape, whatever its text.
     */
    private fun isFitToCurve(element: Element): Boolean {
        val fitToCurveElements = element.getElementsByTagName("FitToCurve")
        return fitToCurveElements.length > 0
    }

    /**
     * Sets dashes as long as the stroke width with gaps 1.5 times it, so width 4 gives 4 on and 6
     * off. It changes the receiver and returns it, so callers can use it as an expression.
     */
    private fun Paint.applyDashEffect(): Paint {
        pathEffect = DashPathEffect(
            floatArrayOf(strokeWidth, strokeWidth * 1.5f, strokeWidth, strokeWidth * 1.5f), 0f
        )
        return this
    }

    /**
     * Walks direct children only, in document order, creating one view per recognised tag. Unknown
     * tags, unknown GeometryType values and groups without Elements are dropped. absPosition is
     * passed down as received, except that groups always parse their members with it set to true.
     * When more than one view results, they are sorted with ViewIdComparator on the ZIndex-based
     * ids set in applyCommonAttributes.
     */
    private fun parseChildren(
        context: Context,
        mainElement: Element,
        absPosition: Boolean,
        preview: Boolean
    ): List<View> {
        val elements = ArrayList<View>()
        for (i in 0 until mainElement.childNodes.length) {
            val node = mainElement.childNodes.item(i)
            val nodeName = node.nodeName
            // RadialMap, FishBone and Organization load an Id-based image whose sizing is left to
            // the load callback. Timeline, SolarSystemSummary, FileCarousel, PlanetContainer and
            // Table become fixed-size images decoded immediately. Among the inks, only
            // HightlightPen gets the translucent paint.
            val view = when (nodeName) {
                "Text" -> createText(context, node as Element, absPosition)
                "StickyNote" -> createStickyNote(context, node as Element, absPosition)
                "Group" -> createGroup(context, node as Element, preview)
                "Video" -> createVideo(context, node as Element, absPosition)
                "Audio" -> createAudio(context, node as Element, absPosition)
                "Picture" -> createPicture(context, node as Element, absPosition)
                "Shape" -> {
                    // Plane shapes and lines are chosen by the text of the first GeometryType
                    // descendant. The branch yields the view, or null to skip the node.
                    val shapeElement = node as Element
                    val shapeTypeElement =
                        shapeElement.getElementsByTagName("GeometryType").item(0) as Element
                    val shapeType = shapeTypeElement.textContent
                    when (shapeType) {
                        "Rectangle" -> applyShapeAttributes(
                            shapeElement, RectView(context), absPosition)
                        "RoundRectangle" -> applyShapeAttributes(
                            shapeElement, RoundRectView(context), absPosition)
                        "IsoscelesTriangle" -> applyShapeAttributes(
                            shapeElement, IsoscelesTriangleView(context), absPosition)
                        "Triangle" -> applyShapeAttributes(
                            shapeElement, RectangularTriangleView(context), absPosition)
                        "Pentagon" -> applyShapeAttributes(
                            shapeElement, PentagonView(context), absPosition)
                        "Rhombus" -> applyShapeAttributes(
                            shapeElement, RhombusView(context), absPosition)
                        "Parallelogram" -> applyShapeAttributes(
                            shapeElement, ParallelogramView(context), absPosition)
                        "Star" -> applyShapeAttributes(
                            shapeElement, StarView(context), absPosition)
                        "Trapezoid" -> applyShapeAttributes(
                            shapeElement, TrapezoidView(context), absPosition)
                        "Hexagon" -> applyShapeAttributes(
                            shapeElement, HexagonView(context), absPosition)
                        "Ellipse" -> applyShapeAttributes(
                            shapeElement, OvalView(context), absPosition)
                        "Line" -> applyLineAttributes(
                            shapeElement, LineView(context), absPosition)
                        "SingleArrowLine" -> applyLineAttributes(
                            shapeElement, SingleArrowLineView(context), absPosition)
                        "DoubleArrowLine" -> applyLineAttributes(
                            shapeElement, DoubleArrowLineView(context), absPosition)
                        else -> null
                    }
                }
                "ThreeDShape" -> {
                    // 3D shapes use the same GeometryType lookup and build solid views through
                    // applySolidAttributes.
                    val shapeElement = node as Element
                    val shapeTypeElement =
                        shapeElement.getElementsByTagName("GeometryType").item(0) as Element
                    val shapeType = shapeTypeElement.textContent
                    when (shapeType) {
                        "Cube" -> applySolidAttributes(
                            shapeElement, CubeView(context), absPosition)
                        "Cone" -> applySolidAttributes(
                            shapeElement, ConeView(context), absPosition)
                        "FourPyramid" -> applySolidAttributes(
                            shapeElement, FourPyramidView(context), absPosition)
                        "Sphere" -> applySolidAttributes(
                            shapeElement, SphereView(context), absPosition)
                        "Hemisphere" -> applySolidAttributes(
                            shapeElement, HemisphereView(context), absPosition)
                        "Cylinder" -> applySolidAttributes(
                            shapeElement, CylinderView(context), absPosition)
                        "RoundTable" -> applySolidAttributes(
                            shapeElement, RoundTableView(context), absPosition)
                        "ThreePyramid" -> applySolidAttributes(
                            shapeElement, ThreePyramidView(context), absPosition)
                        "Dihedral" -> applySolidAttributes(
                            shapeElement, DihedralView(context), absPosition)
                        else -> null
                    }
                }
                "RadialMap" -> createDownloadedImage(context, node as Element, absPosition)
                "FishBone" -> createDownloadedImage(context, node as Element, absPosition)
                "Organization" -> createDownloadedImage(context, node as Element, absPosition)
                "LineSegmentGeometryElement" -> applyLineAttributes(
                    node as Element,
                    LineSegmentView(context), absPosition)
                "ChartLine" -> createLineChart(context, node as Element, absPosition)
                "ChartBar" -> createBarChart(context, node as Element, absPosition)
                "ChartPie" -> createPieChart(context, node as Element, absPosition)
                "HardPenInk" -> createCurve(
                    context, node as Element, true, absPosition)
                "SoftPenInk" -> createCurve(
                    context, node as Element, true, absPosition)
                "HightlightPen" -> createCurve(
                    context, node as Element, false, absPosition)
                "MarkPenInk" -> createCurve(
                    context, node as Element, true, absPosition)
                "ChemicalEquation" -> createChemicalEquation(
                    context, node as Element, absPosition, preview)
                "AngleGeometryElement" -> createAngle(context, node as Element, absPosition)
                "AtomicStructureSector" -> createAtomicStructure(context, node as Element, absPosition)
                "SectorGeometryElement" -> createSector(
                    context, node as Element, absPosition)
                "PolygonGeometryElement" -> createPolygon(
                    context, node as Element, absPosition)
                "SvgImg" -> createSvg(context, node as Element, absPosition)
                "Timeline", "SolarSystemSummary", "FileCarousel", "PlanetContainer", "Table" -> createSizedImage(
                    context, node as Element, absPosition)
                else -> null
            }
            if (view != null) {
                elements.add(view)
            }
        }
        // Sorting is skipped for zero or one view.
        if (elements.size > 1) {
            elements.sortWith(ViewIdComparator())
        }
        return elements
    }

    /**
     * Places and rotates a view from its last X, Y and Matrix and from its rotation centre, and
     * sets the view id to its ZIndex. The origin is rotated by minus the rotation around the
     * centre. At top level, the view goes to the mapped point. Inside a group, it goes to the
     * midpoint of the mapped and raw points, with y further multiplied by 7/8. With no rotation, a
     * top-level (100, 50) stays (100, 50); inside a group, (100, 80) becomes (100, 70).
     */
    private fun applyCommonAttributes(
        view: View, element: Element, absPosition: Boolean
    ) {
        var isMirror = false
        var newX = 0F
        var newY = 0F
        val hasHyperlink = parseHyperlink(element) != null
        val indexInGroup = getZIndex(element)
        view.id = indexInGroup
        var rotation = 0F
        val centerPoint: PointF
        val x = getLastX(element)
        val y = getLastY(element)
        rotation = getRotation(element)
        centerPoint = getRotationCenter(element, absPosition)
        val matrixList = parseMatrix(element)
        // A matrix that is not a pure rotation carries a mirror; flip the view and mirror its origin
        if (!(matrixList[0] == matrixList[3] && matrixList[1] + matrixList[2] == 0.0)) {
            val horizontalLineLength =
                GeometryUtils.distanceBetween(x, y, centerPoint.x, y)
            val verticalLineLength =
                GeometryUtils.distanceBetween(x, y, x, centerPoint.y)
            // A negative fourth entry flips around the vertical axis. rotationY 180 is added to
            // the rotation, and x moves to the far side of the centre by twice its horizontal gap.
            // For example, x 100 with centre x 60 has a gap of 40 and becomes 20.
            if (matrixList[3] < 0) {
                isMirror = true
                view.rotationY = 180f
                rotation += view.rotationY
                newX = if (x >= centerPoint.x) {
                    (x - horizontalLineLength * 2)
                } else {
                    (x + horizontalLineLength * 2)
                }
                newY = y
            } else if (matrixList[0] < 0) {
                isMirror = true
                view.rotationX = 180f
                newX = x
                newY = if (y >= centerPoint.y) {
                    (y - verticalLineLength * 2)
                } else {
                    (y + verticalLineLength * 2)
                }
            }
        }
        val matrix = Matrix()
        // Rotates by minus the rotation about the centre point. mapPoints then writes the mapped
        // origin into pointArray.
        matrix.postRotate(-rotation, centerPoint.x, centerPoint.y)
        val pointArray = FloatArray(2)
        val coordinateArray = floatArrayOf(if (isMirror) newX else x, if (isMirror) newY else y)
        matrix.mapPoints(pointArray, coordinateArray)
        // Views with a hyperlink move left by 1.5 dpUnit, the same amount buildLayoutParams adds
        // to their width.
        val horizontalOffset = if (hasHyperlink) (dpUnit * 3 / 2) else 0f
        if (absPosition) {
            view.x = (pointArray[0] + x) / 2f - horizontalOffset
            view.y = (pointArray[1] + y) / 2f * 7 / 8
        } else {
            view.x = pointArray[0] - horizontalOffset
            view.y = pointArray[1]
        }
        // This rotation includes the extra 180 degrees added for a horizontal mirror.
        view.rotation = rotation
    }

    /**
     * Takes the color from the first ColorBrush under the first Fill. The stroke width is copied
     * from StrokeThickness as in createStrokePaint.
     */
    private fun createFillPaint(element: Element): Paint {
        val paint = PaintFactory.createFillPaint()
        val fillElement = element.getElementsByTagName("Fill").item(0) as Element
        val colorNodeList = fillElement.getElementsByTagName("ColorBrush")
        val colorValue = colorNodeList.item(0).textContent
        val thicknessNodeList = element.getElementsByTagName("StrokeThickness")
        val strokeThickness = thicknessNodeList.item(0).textContent
        paint.color = Color.parseColor(colorValue)
        paint.strokeWidth = strokeThickness.toFloat() * strokeScale
        return paint
    }

    /**
     * Returns null when there is no Elements tag, and parseChildren then drops the group. Members
     * are parsed first with absPosition true and added with their own layout params. The group's
     * own ZIndex, position, rotation and hyperlink come from a deep copy with its first Elements
     * subtree removed, so the last-descendant and first-descendant lookups cannot pick up a
     * member's values.
     */
    private fun createGroup(
        context: Context, element: Element, preview: Boolean
    ): GroupView? {
        val elementNodeList = element.getElementsByTagName("Elements")
        if (elementNodeList.length < 1) {
            return null
        }
        val elementsNodeList = element.getElementsByTagName("Elements")
        val elementsElement = elementsNodeList.item(0) as Element
        val elements = parseChildren(
            context, elementsElement,
            true, preview
        )
        // A deep clone, so removing the Elements subtree leaves the parsed document untouched.
        val ownElement = element.cloneNode(true) as Element
        val ownElements = ownElement.getElementsByTagName("Elements").item(0)
        ownElements.parentNode.removeChild(ownElements)
        val hyperlinkBean = parseHyperlink(ownElement)
        val groupView = GroupView(context)
        groupView.index = getZIndex(ownElement)
        // false, because the group itself is placed like a top-level view.
        applyCommonAttributes(groupView, ownElement, false)
        elements.forEach {
            groupView.addView(it, it.layoutParams)
        }
        groupView.hyperlinkBean = hyperlinkBean
        groupView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        return groupView
    }

    /**
     * Returns the foreground paint at alpha 128, about half opacity, used for highlighter ink.
     */
    private fun createTranslucentPaint(element: Element): Paint {
        val paint = createForegroundPaint(element)
        paint.alpha = 128
        return paint
    }

    private fun parseHyperlink(element: Element): HyperlinkBean? {
        val hyperlinkNodeList = element.getElementsByTagName("Hyperlink")
        return if (hyperlinkNodeList.length > 0) {
            val hyperlinkValue = hyperlinkNodeList.item(0).textContent
            val hyperlinkList = hyperlinkValue.split("://")
            val separatorIndex = hyperlinkList[1].indexOf("?")
            var type = hyperlinkList[1].substring(0, separatorIndex)
            var value = hyperlinkList[1].substring(separatorIndex + 1, hyperlinkList[1].length)
            value = value.substring(value.indexOf("=") + 1, value.length)
            HyperlinkBean(type, value)
        } else {
            null
        }
    }

    /**
     * Works like buildLayoutParams, except that "NaN" sizes become MATCH_PARENT. The file is found
     * by Id and decoded synchronously with BitmapFactory. A failed decode stores a null bitmap.
     * Both the last Width and the last Height are scaled by scaleX.
     */
    private fun createSizedImage(
        context: Context, element: Element, absPosition: Boolean
    ): ImageView {
        val hyperlinkBean = parseHyperlink(element)
        val barWidthNodeList = element.getElementsByTagName("Width")
        val barHeightNodeList = element.getElementsByTagName("Height")
        val barWidth = barWidthNodeList.item(barWidthNodeList.length - 1).textContent
        val barHeight = barHeightNodeList.item(barHeightNodeList.length - 1).textContent
        var width = if (barWidth == "NaN") MATCH_PARENT else (barWidth.toDouble() * scaleX).toInt()
        val height = if (barHeight == "NaN") MATCH_PARENT else (barHeight.toDouble() * scaleX).toInt()
        // The hyperlink allowance is added only when both sizes are numeric.
        width += if (hyperlinkBean == null || barWidth == "NaN" || barHeight == "NaN") 0
        else (dpUnit * 3 / 2).toInt()
        val mediaView = ImageView(context)
        mediaView.index = getZIndex(element)
        applyCommonAttributes(mediaView, element, absPosition)
        mediaView.scaleType = ScaleType.FIT_XY
        hyperlinkBean?.apply { mediaView.hyperlinkBean = this }
        mediaView.path = findImagePathById(element)
        val bitmap: Bitmap? = BitmapFactory.decodeFile(mediaView.path)
        mediaView.imgBitmap = bitmap
        val params = FrameLayout.LayoutParams(width, height)
        mediaView.layoutParams = params
        return mediaView
    }

    /**
     * Width and Height come from the last such descendants and are both scaled by scaleX, while
     * "NaN" gives WRAP_CONTENT. 1.5 dpUnit is added to the width only when a hyperlink exists and
     * both sizes are numeric. For example, 200 at scale 0.9 with dpUnit 30 gives 180 + 45 = 225.
     */
    private fun buildLayoutParams(
        element: Element, hasHyperlink: Boolean
    ): FrameLayout.LayoutParams {
        val barWidthNodeList = element.getElementsByTagName("Width")
        val barHeightNodeList = element.getElementsByTagName("Height")
        val barWidth = barWidthNodeList.item(barWidthNodeList.length - 1).textContent
        val barHeight = barHeightNodeList.item(barHeightNodeList.length - 1).textContent
        val width = if (barWidth == "NaN") {
            WRAP_CONTENT
        } else {
            (barWidth.toDouble() * scaleX).toInt()
        }
        val height = if (barHeight == "NaN") {
            WRAP_CONTENT
        } else {
            (barHeight.toDouble() * scaleX).toInt()
        }
        return FrameLayout.LayoutParams(if (hasHyperlink && barWidth != "NaN" && barHeight != "NaN") {
            width + (dpUnit * 3 / 2).toInt()
        } else width, height)
    }

    /**
     * Positions the line first, then gives it a stroke paint (a dashed copy when DashStyle is
     * Dot), a quadrant from the fixed and dynamic points, and layout params whose height is raised
     * by 25 px.
     */
    private fun <T : LineView> applyLineAttributes(
        element: Element, lineView: T, absPosition: Boolean
    ): T {
        val hyperlinkBean = parseHyperlink(element)
        var strokePaint = createStrokePaint(element)
        applyCommonAttributes(lineView, element, absPosition)
        lineView.index = getZIndex(element)
        lineView.bPaint = if (isDashed(element)) {
            strokePaint = Paint(strokePaint)
            strokePaint.applyDashEffect()
        } else strokePaint
        lineView.hyperlinkBean = hyperlinkBean
        lineView.quadrant = getQuadrant(element)
        val params = buildLayoutParams(element, hyperlinkBean != null)
        params.height = params.height + 25
        lineView.layoutParams = params
        return lineView
    }

    /**
     * Builds one series per ChartData row, in order, taking legend and color by row number. The
     * y-axis maximum is rounded up to a multiple of 4, as in the bar chart, and the series are
     * configured before being added to the view.
     */
    private fun createLineChart(
        context: Context, element: Element, absPosition: Boolean
    ): LineChartView {
        val xTitles = parseStringList(element, "XTitles")
        val legends = parseStringList(element, "legends")
        val colors = parseStringList(element, "ChartMaterials")
        val chartDataMap = parseLineChartDataMap(element)
        val chartData = ArrayList<d>()
        var maxYValue = 0
        for (entry in chartDataMap) {
            val value: List<Double> = entry.value
            val axisMax = Collections.max(value).toInt()
            if (maxYValue < axisMax) {
                maxYValue = axisMax
            }
            val chartItem: d = d(
                legends[entry.key], value, Color.parseColor(colors[entry.key])
            )
            chartItem.a().color = Color.BLACK
            chartItem.i(true)
            chartItem.b().d()
            chartItem.b().c()
            chartData.add(chartItem)
        }
        while (maxYValue % 4 != 0) {
            maxYValue++
        }
        val hyperlinkBean = parseHyperlink(element)
        val lineChartView = LineChartView(context)
        lineChartView.index = getZIndex(element)
        lineChartView.chartData.addAll(chartData)
        lineChartView.labels.addAll(xTitles)
        lineChartView.mDataAxisMax = maxYValue.toDouble()
        applyCommonAttributes(lineChartView, element, absPosition)
        lineChartView.hyperlinkBean = hyperlinkBean
        lineChartView.layoutParams = buildLayoutParams(element, hyperlinkBean != null)
        lineChartView.configureChart()
        lineChartView.setScale(scaleX)
        lineChartView.chart.W0(if (compactMode) 18f else 15f)
        return lineChartView
    }

    /**
     * Unlike parseChartDataMap, this keeps rows as series without transposing. It renumbers them
     * 0, 1, 2 in order, because the child-node indices used as temporary keys can have gaps where
     * text nodes sit. Rows [1,2] and [3,4] give {0:[1.0,2.0], 1:[3.0,4.0]}.
     */
    private fun parseLineChartDataMap(element: Element): HashMap<Int, List<Double>> {
        val dataMap = LinkedHashMap<Int, ArrayList<Double>>()
        val data = element.getElementsByTagName("ChartData").item(0) as Element
        for (i in 0 until data.childNodes.length) {
            val node = data.childNodes.item(i)
            if (node is Element) {
                dataMap[i] = arrayListOf()
                val valuesList = parseStringList(node, "Values")
                valuesList.forEach {
                    dataMap[i]?.add(it.toDouble())
                }
            }
        }

        val newDataMap = LinkedHashMap<Int, List<Double>>()
        var index = 0
        dataMap.forEach {
            newDataMap[index++] = it.value
        }
        return newDataMap as HashMap<Int, List<Double>>
    }

    private fun parseMathText(element: Element): String {
        val mathTextValue = element.getElementsByTagName("MathText").item(0).textContent
        return mathTextValue
    }

    /**
     * Parses the last Matrix as comma-separated doubles. applyCommonAttributes reads entries 0 to
     * 3, and getRotation reads entries 2 and 0.
     */
    private fun parseMatrix(element: Element): List<Double> {
        val matrixNodeList = element.getElementsByTagName("Matrix")
        val matrixValue = matrixNodeList.item(matrixNodeList.length - 1).textContent
        val matrixList = matrixValue.split(",").map { it.toDouble() }
        return matrixList
    }

    /**
     * Positions a center-cropped image found by Id, then passes the view, element, position mode
     * and hyperlink to ImageSizeCallback through ImageLoader.load. No layout params are set here.
     */
    private fun createDownloadedImage(
        context: Context, element: Element, absPosition: Boolean
    ): ImageView {
        val hyperlinkBean = parseHyperlink(element)
        val mediaView = ImageView(context)
        mediaView.index = getZIndex(element)
        applyCommonAttributes(mediaView, element, absPosition)
        mediaView.scaleType = ScaleType.CENTER_CROP
        hyperlinkBean?.apply { mediaView.hyperlinkBean = this }
        mediaView.path = findImagePathById(element)
        ImageLoader.load(mediaView.path, ImageSizeCallback(mediaView, element, absPosition, hyperlinkBean))
        return mediaView
    }

    /**
     * Uses the same name-without-extension match as findImagePath, keyed by the first Id text
     * instead of a Source value, and falls back to the resources directory.
     */
    private fun findImagePathById(element: Element): String {
        val idNodeList = element.getElementsByTagName("Id")
        val idValue = idNodeList.item(0).textContent
        var path = PathConfig.resourcesDir
        FileUtils.listFiles(PathConfig.resourcesDir, false)?.filter { !it.isDirectory }?.forEach {
            if (it.name.substring(0, it.name.lastIndexOf(".")) == idValue) {
                path = it.absolutePath
            }
        }
        return path
    }

    /**
     * Builds the ink paint from the first ForegroundColor and the first Thickness. Its width is
     * scaled by scaleX rather than strokeScale, so ink thickness follows the board size.
     */
    private fun createForegroundPaint(element: Element): Paint {
        val paint = PaintFactory.createDefaultPaint()
        val colorNodeList = element.getElementsByTagName("ForegroundColor")
        val colorValue = colorNodeList.item(0).textContent
        val thicknessNodeList = element.getElementsByTagName("Thickness")
        val strokeThickness = thicknessNodeList.item(0).textContent
        paint.color = Color.parseColor(colorValue)
        paint.strokeWidth = strokeThickness.toFloat() * scaleX
        return paint
    }

    /**
     * Builds one page per thumbnail file, numbered from 1 with paths slideSnapDir + "N.jpg",
     * capped at the number of slide files. When the slides directory cannot be listed, the count
     * is -1 and no cap applies. With 5 thumbnails and 3 slides, pages 1 to 3 are returned; an
     * unlistable snap directory gives an empty list. Each page gets the current time in
     * milliseconds as a string.
     */
    fun loadPageList(): List<PageBean> {
        val list = ArrayList<PageBean>()
        val files = FileUtils.listFiles(PathConfig.slideSnapDir, false)
        val numSize = FileUtils.listFiles(PathConfig.slidesDir, false)?.size ?: -1
        files?.let { snapList ->
            for (i in 1..snapList.size) {
                if (numSize != -1 && i > numSize) break
                val pageBean = PageBean(
                    i, PathConfig.slideSnapDir + i + ".jpg", System.currentTimeMillis().toString()
                )
                list.add(pageBean)
            }
        }
        return list
    }

    /**
     * Runs the onEnd builder first so the caller can register onCount and onSlide. It then reports
     * the number of files in the slides directory and parses Slide_0.xml up to Slide_(count-1).xml
     * in order, on the calling thread. Any parse or IO error is thrown and stops the remaining
     * slides.
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun loadSlides(context: Context, preview: Boolean, onEnd: SlideCallbacks.() -> Unit) {
        val listener = SlideCallbacks()
        onEnd.invoke(listener)
        // Set before any parsing, because every builder reads compactMode.
        compactMode = preview
        val snapshotList = ArrayList<ElementSnapshot>()
        val dir = FileUtils.toFile(PathConfig.slidesDir)
        dir?.listFiles()?.let { listSize ->
            listener.getCountListener()?.invoke(listSize.size)
            for (i in listSize.indices) {
                val index = i
                val path = "${PathConfig.slidesDir}/Slide_$index.xml"
                val snapshot = ElementSnapshot()
                val factory = DocumentBuilderFactory.newInstance()
                // Entity references are not expanded while parsing.
                factory.isExpandEntityReferences = false
                val dBuilder = factory.newDocumentBuilder()
                val document = dBuilder.parse(File(path))
                val root = document.documentElement
                val waElement = root.getElementsByTagName("Width").item(0) as Element
                val haElement = root.getElementsByTagName("Height").item(0) as Element
                var slideWidth = waElement.textContent.toFloat()
                var slideHeight = haElement.textContent.toFloat()
                var wbElement: Int
                var heightB: Int
                // Preview fills the screen width and keeps the slide's aspect ratio, so 1920x1080
                // on a 1080 px screen gives 1080x607.
                if (preview) {
                    wbElement = DisplayUtils.getScreenWidth()
                    heightB = (wbElement * slideHeight / slideWidth).toInt()
                } else {
                    // Fit the slide at 90% of its size, keeping its aspect ratio
                    slideHeight = slideHeight * 9 / 10
                    slideWidth = slideWidth * 9 / 10
                    // For example, 1920x1080 becomes 1728x972, and the width computed back from
                    // the height is 1728. The clamp below keeps the width at most slideWidth.
                    heightB = slideHeight.toInt()
                    wbElement = (heightB * slideWidth / slideHeight).toInt()
                    if (wbElement > slideWidth) {
                        wbElement = slideWidth.toInt()
                        heightB = (wbElement * slideHeight / slideWidth).toInt()
                    }
                }
                // The shared board frame is resized for every slide, so after the loop it holds
                // the last slide's size.
                BoardState.getInstance().frameLayout.layoutParams.apply {
                    width = wbElement
                    height = heightB
                    BoardState.getInstance().frameLayout.layoutParams = this
                }
                // The factors use the unreduced Width and Height, so the non-preview case gives
                // 1728 / 1920 = 0.9 on both axes.
                scaleX = wbElement.toFloat() / waElement.textContent.toFloat()
                scaleY = heightB.toFloat() / haElement.textContent.toFloat()
                val labX = waElement.textContent.toFloat() / wbElement.toFloat()
                inverseScaleX = labX
                val labY = haElement.textContent.toFloat() / heightB.toFloat()
                inverseScaleY = labY
                // A Background tag is required. An ImageBrush background becomes a full-frame,
                // center-cropped image view added first to the snapshot. Otherwise, a ColorBrush
                // sets only the snapshot color.
                val bgElement = root.getElementsByTagName("Background").item(0) as Element
                val backgroundElementList = bgElement.getElementsByTagName("ImageBrush")
                if (backgroundElementList.length > 0) {
                    val brushElement = bgElement.getElementsByTagName("ImageBrush").item(0) as Element
                    val backgroundView = ImageView(context)
                    backgroundView.id = backgroundId
                    backgroundView.scaleType = ScaleType.CENTER_CROP
                    backgroundView.path = findImagePath(brushElement)
                    loadBitmap(
                        context,
                        backgroundView.path,
                        BitmapApplier(backgroundView)
                    )
                    backgroundView.layoutParams =
                        FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    snapshot.elements.add(backgroundView)
                } else {
                    val colorBrushNodeList = bgElement.getElementsByTagName("ColorBrush")
                    if (colorBrushNodeList.length > 0) {
                        val value = bgElement.getElementsByTagName("ColorBrush").item(0).textContent
                        snapshot.backgroundColor = Color.parseColor(value)
                    }
                }
                val elementsElement = root.getElementsByTagName("Elements")
                if (elementsElement.length > 0) {
                    // Top-level elements are parsed with absPosition false and appended after any
                    // background view.
                    val mainElement = root.getElementsByTagName("Elements").item(0) as Element
                    snapshot.elements.addAll(
                        parseChildren(
                            context,
                            mainElement,
                            false,
                            preview
                        )
                    )
                }
                snapshotList.add(snapshot)
                // The slide callback receives the zero-based index and the finished snapshot.
                listener.getSlideListener()?.invoke(index, snapshot)
            }
        }
    }

    /**
     * Holds the optional count and per-slide callbacks filled in by the loadSlides builder. A
     * callback left unset is skipped, and calling onCount or onSlide again replaces the earlier
     * one.
     */
    class SlideCallbacks {
        private var countCallback: ((Int) -> Unit)? = null
        private var slideCallback: ((Int, ElementSnapshot) -> Unit)? = null

        fun getSlideListener() = slideCallback
        fun getCountListener() = countCallback

        fun onSlide(action: (Int, ElementSnapshot) -> Unit) {
            slideCallback = action
        }

        fun onCount(action: (Int) -> Unit) {
            countCallback = action
        }
    }

    /**
     * Compares the first FontWeight exactly with "Bold"; the tag must exist.
     */
    fun isBold(element: Element): Boolean {
        val weightNodeList = element.getElementsByTagName("FontWeight")
        return weightNodeList.item(0).textContent == "Bold"
    }

    /**
     * Compares the first FontStyle exactly with "Italic"; the tag must exist.
     */
    fun isItalic(element: Element): Boolean {
        val styleNodeList = element.getElementsByTagName("FontStyle")
        return styleNodeList.item(0).textContent == "Italic"
    }

    /**
     * Any Decoration tag counts, whatever its value, and turns on underline in buildSpannableText.
     */
    fun hasDecoration(element: Element): Boolean {
        val decorationNodeList = element.getElementsByTagName("Decoration")
        return decorationNodeList.length > 0
    }

    /**
     * Empties the unzip directory first and returns false if that fails. Otherwise it extracts the
     * archive there and treats a ZipUtils result of 0 as success and any other result as failure.
     */
    fun unzipPackage(zipFilePath: String): Boolean {
        val emptyDir = FileUtils.createEmptyDir(FileUtils.toFile(PathConfig.unzipUbcDir))
        if (!emptyDir) {
            return false
        }
        val err = ZipUtils().unzip(
            zipFilePath,
            PathConfig.unzipUbcDir,
            "ZIP_PASSWORD_PLACEHOLDER"
        )
        if (err == 0) {
            return true
        }
        return false
    }

}
