/*
 * Builds ready-configured Paint and TextPaint objects for board drawing: plain stroke and fill,
 * white and brand-colored fills, erasers, dashed, hairline and outline paints. Most methods create
 * a fresh Paint, pass it through applyDefaults for the shared smoothing, round-corner and style
 * settings, then set width, color, blend mode or dash effect on top. Stroke widths derive from a
 * unit computed once at class initialization from BoardState's screen height. Static color and
 * width fields feed the stroke and event paints.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.utils.GeometryUtils;
import com.soldevan.uboardandroid.utils.ResourceUtils;

/**
 * Paint factory providing pre-configured Paint objects for common drawing scenarios
 */
public final class PaintFactory {

    private PaintFactory() {}

    /**
     * The only instance, since the constructor is private; no state is held per instance.
     */
    public static final PaintFactory INSTANCE = new PaintFactory();

    // Screen-relative stroke width constants
    private static final float strokeUnit = BoardState.Companion.getScreenHeight() * 4f / 1080;
    private static final float halfStrokeUnit = strokeUnit / 2;

    /**
     * Mutates the given paint: round joins and caps give rounded stroke ends and corners, and fill
     * picks FILL over STROKE.
     */
    private void applyDefaults(Paint paint, boolean fill) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    // Basic paint creation
    public Paint createDefaultPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        return paint;
    }

    public Paint createFillPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, true);
        return paint;
    }

    public Paint createWhiteFillPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, true);
        paint.setColor(Color.WHITE);
        return paint;
    }

    // Text paint with antialiasing
    public TextPaint createTextPaint() {
        // The constructor flags already turn on antialiasing; DEV_KERN_TEXT_FLAG adds device
        // kerning.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    // Eraser fill paint with DST_OUT blend mode
    public Paint createEraserPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, true);
        // DST_OUT keeps existing pixels only where this paint is transparent, so drawing with it
        // clears what lies beneath instead of adding color.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
        return paint;
    }

    // Stroke eraser paint with custom width and DST_OUT blend mode
    public Paint createStrokeEraserPaint(float width) {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        paint.setStrokeWidth(width);
        // Same DST_OUT clearing as the fill eraser, but applied along a stroke of the caller's
        // width.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        return paint;
    }

    private static int strokeColor = Color.BLACK;
    /**
     * Starts at one stroke unit, for example 4 px on a 1080 px-high screen or 8 px on 2160.
     */
    private static float strokeWidth = strokeUnit;

    /**
     * The event and pointer index are not read, so the result depends only on the static
     * strokeColor and strokeWidth.
     */
    public Paint createStrokePaint(MotionEvent event, int pointerIndex) {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        return paint;
    }

    /**
     * Create dashed yellow paint
     */
    public Paint createDashedPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(3f);
        // Intervals alternate on and off: a 3 px dash, then a 4.5 px gap, repeated; phase 0 starts
        // on a dash.
        paint.setPathEffect(new DashPathEffect(new float[]{3f, 4.5f, 3f, 4.5f}, 0));
        return paint;
    }

    /**
     * Create paint for hairline strokes (1px width)
     */
    public Paint createHairlinePaint() {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        paint.setStrokeWidth(1f);
        paint.setColor(ResourceUtils.Companion.getColor(R.color.brand_primary_light));
        return paint;
    }

    /**
     * Create paint for outlines
     */
    public Paint createOutlinePaint() {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        paint.setStrokeWidth(1f * 1);
        paint.setColor(ResourceUtils.Companion.getColor(R.color.brand_primary_light));
        return paint;
    }

    /**
     * Create paint for accent colored fills
     */
    public Paint createAccentFillPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, true);
        paint.setColor(ResourceUtils.Companion.getColor(R.color.brand_primary_dark));
        return paint;
    }

    /**
     * Create secondary fill paint
     */
    public Paint createSecondaryFillPaint() {
        Paint paint = new Paint();
        applyDefaults(paint, true);
        paint.setColor(ResourceUtils.Companion.getColor(R.color.black));
        return paint;
    }

    private static int lineColor = Color.BLACK;
    /**
     * Takes strokeWidth's value during class initialization, because static fields initialize in
     * textual order.
     */
    private static float lineWidth = strokeWidth;

    public Paint createEventPaint(MotionEvent event, int pointerIndex, boolean dashUnspecified, boolean darkenUnspecified) {
        Paint paint = new Paint();
        applyDefaults(paint, false);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);

        if (dashUnspecified) {
            // Dash and gap scale with the stroke width: at 4 px this gives 4 px dashes and 6 px
            // gaps.
            paint.setPathEffect(new DashPathEffect(new float[]{paint.getStrokeWidth(), paint.getStrokeWidth() * 1.5f, paint.getStrokeWidth(), paint.getStrokeWidth() * 1.5f}, 0));
        }

        if (darkenUnspecified) {
            // Runs after the dash step and only changes the color, passing the line color and 108
            // to adjustColorBrightness.
            paint.setColor(GeometryUtils.INSTANCE.adjustColorBrightness(paint.getColor(), 108));
        }

        return paint;
    }

}
