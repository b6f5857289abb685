/*
 * Draws a circular progress indicator as a pie, an arc or a ring of radial ticks, with the
 * progress text centered over it. Styled attributes fill the fields and paints in the constructor.
 * onSizeChanged then sets the center, radius and arc rectangle and builds the gradient shader.
 * onDraw rotates the canvas by startDegree before the style-specific drawing, so each style starts
 * from the same angle, and draws the text unrotated. Setters update the shared fields or paints
 * and request a redraw; only progress is kept across instance-state saving.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.soldevan.uboardandroid.R.styleable;
import com.soldevan.uboardandroid.base.BaseUtilsKt;

public class CircleProgressBar extends View {

  /**
   * Square bounds of the circle, inset by half the stroke width so a stroked arc stays inside the
   * view; setProgressStrokeWidth keeps that inset in step with the width.
   */
  private final RectF arcRect = new RectF();
  private final Rect textBounds = new Rect();
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private int max = 100;
  /**
   * startDegree is applied as a canvas rotation in degrees, so the default of -90 moves angle zero
   * from three o'clock to twelve o'clock for every style.
   */
  private int progress, startColor, endColor, textColor, backgroundColor, startDegree, style;
  private float centerX, centerY, radius, lineWidth, textSize, strokeWidth;
  private boolean drawBackgroundOutsideProgress;
  /**
   * The default formatter turns progress into a whole percentage; setting it to null hides the
   * text entirely.
   */
  private ProgressFormatter formatter = new PercentFormatter();
  private Cap cap;
  private int shaderType;
  private int lineCount;

  public CircleProgressBar(Context context) {
    this(context, null);
  }

  public CircleProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
    initPaints();
  }

  // style 1 draws a pie, style 2 an arc, anything else radial lines
  private void drawByStyle(Canvas canvas) {
    switch (style) {
      case 1:
        drawPie(canvas);
        break;
      case 2:
        drawArcs(canvas);
        break;
      default:
        drawLines(canvas);
        break;
    }
  }

  private void drawLines(Canvas canvas) {
    // Angular step between ticks in radians; the default of 45 ticks gives 2π/45, which places
    // ticks 8 degrees apart.
    float angle = (float) (2 * Math.PI / lineCount);

    float outRadius = radius;
    float inRadius = outRadius - lineWidth;

    // Number of ticks counted as done, truncated: progress 50 of max 100 with 45 ticks gives 22.5,
    // so 22 ticks.
    int progressLine = (int) (progress / (float) max * lineCount);
    for (int i = 0; i < lineCount; i++) {
      // Subtracting the sine of the negated angle places tick i at +angle·i clockwise on screen,
      // the same direction in which drawArc sweeps.
      float inX = centerX + inRadius * (float) Math.cos(-angle * i);
      float inY = centerY - inRadius * (float) Math.sin(-angle * i);

      float outX = centerX + outRadius * (float) Math.cos(-angle * i);
      float outY = centerY - outRadius * (float) Math.sin(-angle * i);
      // When set, background ticks are drawn only past the progress; otherwise every tick gets the
      // background and the progress ticks paint over it.
      if (drawBackgroundOutsideProgress) {
        if (i >= progressLine) {
          canvas.drawLine(inX, inY, outX, outY, backgroundPaint);
        }
      } else {
        canvas.drawLine(inX, inY, outX, outY, backgroundPaint);
      }

      if (i < progressLine) {
        canvas.drawLine(inX, inY, outX, outY, progressPaint);
      }
    }
  }

  private void drawText(Canvas canvas) {
    if (formatter == null) return;
    CharSequence text = formatter.format(progress, max);

    if (TextUtils.isEmpty(text)) return;

    // Size and color are reapplied on every draw because their setters only store the fields.
    textPaint.setTextSize(textSize);
    textPaint.setColor(textColor);
    textPaint.getTextBounds(String.valueOf(text), 0, text.length(), textBounds);

    // CENTER alignment centers the text horizontally; moving the baseline down by half the
    // measured text height roughly centers it vertically.
    canvas.drawText(
        text, 0, text.length(), centerX, centerY + textBounds.height() / 2, textPaint);
  }

  private void drawArcs(Canvas canvas) {
    if (drawBackgroundOutsideProgress) {
      // Sweep of the progress: with 25 of 100, progress covers 0 to 90 degrees and the background
      // only the remaining 270 degrees from 90, so the two never overlap.
      float stopAngle = 360f * progress / max;
      canvas.drawArc(arcRect, stopAngle, 360f - stopAngle, false, backgroundPaint);
    } else {
      canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);
    }
    // Drawn after the background so that progress stays on top when the background is a full
    // circle.
    canvas.drawArc(arcRect, 0, 360f * progress / max, false, progressPaint);
  }

  private void drawPie(Canvas canvas) {
    if (drawBackgroundOutsideProgress) {
      float stopAngle = 360f * progress / max;
      // Same split as drawArcs but with useCenter true, so each part is a wedge closed to the
      // center.
      canvas.drawArc(arcRect, stopAngle, 360f - stopAngle, true, backgroundPaint);
    } else {
      canvas.drawArc(arcRect, 0, 360, true, backgroundPaint);
    }
    canvas.drawArc(arcRect, 0, 360f * progress / max, true, progressPaint);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    // Attributes are read by index into the styleable array; each read has a fallback that is used
    // when the layout leaves it unset.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.CircleProgressBar);

    lineCount = typedArray.getInt(3, 45);
    style = typedArray.getInt(12, 0);
    shaderType = typedArray.getInt(7, 0);
    int capCode = typedArray.getInt(10, 0);
    // The integer attribute is used as an ordinal into Paint.Cap; when it is absent the cap is
    // BUTT.
    cap = typedArray.hasValue(10) ? Cap.values()[capCode] : Cap.BUTT;

    // Dimension defaults are converted from dp to pixels for the current display.
    lineWidth = typedArray.getDimensionPixelSize(4, BaseUtilsKt.dpToPx(getContext(),4f));
    textSize = typedArray.getDimensionPixelSize(1, BaseUtilsKt.dpToPx(getContext(),11f));
    strokeWidth = typedArray.getDimensionPixelSize(11, BaseUtilsKt.dpToPx(getContext(),1f));

    startColor = typedArray.getColor(8, Color.parseColor("#fff2a670"));
    endColor = typedArray.getColor(6, Color.parseColor("#fff2a670"));
    textColor = typedArray.getColor(0, Color.parseColor("#fff2a670"));
    backgroundColor = typedArray.getColor(5, Color.parseColor("#ffe3e3e5"));

    startDegree = typedArray.getInt(9, -90);
    drawBackgroundOutsideProgress = typedArray.getBoolean(2, false);

    typedArray.recycle();
  }

  private void initPaints() {
    textPaint.setTextAlign(Align.CENTER);
    textPaint.setTextSize(textSize);

    // The pie style fills its wedges; arcs and ticks need stroked paints whose width is
    // strokeWidth.
    progressPaint.setStyle(style == 1 ? Style.FILL : Style.STROKE);
    progressPaint.setStrokeWidth(strokeWidth);
    progressPaint.setColor(startColor);
    progressPaint.setStrokeCap(cap);

    backgroundPaint.setStyle(style == 1 ? Style.FILL : Style.STROKE);
    backgroundPaint.setStrokeWidth(strokeWidth);
    backgroundPaint.setColor(backgroundColor);
    backgroundPaint.setStrokeCap(cap);

  }

  private void updateShader() {
    // A gradient is built only when the two colors differ; otherwise the shader is cleared so the
    // paint's solid startColor shows.
    if (startColor != endColor) {
      Shader shader = null;
      switch (shaderType) {
        case 0:
          // Builds a vertical gradient over the circle's height, then rotates it 90 degrees about
          // the center so it runs across the circle.
          shader = new LinearGradient(arcRect.left, arcRect.top, arcRect.left, arcRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
          Matrix matrix = new Matrix();
          matrix.setRotate(90F, centerX, centerY);
          shader.setLocalMatrix(matrix);
          break;
        case 1:
          shader = new RadialGradient(centerX, centerY, radius, startColor, endColor, Shader.TileMode.CLAMP);
          break;
        case 2:
          // Angle in radians taken up by the stroke width at this radius: strokeWidth 10 and
          // radius 100 give 10/π·2/100 ≈ 0.064 rad, about 3.6 degrees.
          float stroke = (float) (strokeWidth / Math.PI * 2 / radius);
          // The sweep gradient is turned back by that angle, except for butt-capped arcs, which
          // moves the point where startColor begins relative to angle 0.
          float degree = (float) -(cap == Cap.BUTT && style == 2 ? 0 : Math.toDegrees(stroke));
          shader = new SweepGradient(centerX, centerY, new int[]{startColor, endColor}, new float[]{0f, 1f});
          Matrix gradientMatrix = new Matrix();
          gradientMatrix.setRotate(degree, centerX, centerY);
          shader.setLocalMatrix(gradientMatrix);
          break;
        default:
          break;
      }
      // An unrecognised shaderType leaves shader null, which removes any gradient and keeps the
      // paint's current color.
      progressPaint.setShader(shader);
    } else {
      progressPaint.setShader(null);
      progressPaint.setColor(startColor);
    }
  }

  public int getMax() {
    return max;
  }

  public int getProgress() {
    return progress;
  }

  public int getStartDegree() {
    return startDegree;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The rotation also carries the shader, so the gradient turns with the shape; restoring before
    // drawText keeps the text upright.
    canvas.save();
    canvas.rotate(startDegree, centerX, centerY);
    drawByStyle(canvas);
    canvas.restore();
    drawText(canvas);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Expects the object that onSaveInstanceState produced; progress is reapplied through
    // setProgress so the view redraws.
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    setProgress(savedState.progress);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.progress = progress;
    return savedState;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Integer division happens before conversion to float, so an odd width of 201 gives a center
    // of 100.
    centerX = w / 2;
    centerY = h / 2;
    // The radius fits the smaller dimension, so in a non-square view the circle stays centered
    // along the longer side.
    radius = Math.min(centerX, centerY);

    arcRect.top = centerY - radius;
    arcRect.bottom = centerY + radius;
    arcRect.left = centerX - radius;
    arcRect.right = centerX + radius;

    // The shader is built from the rectangle before it is inset by the stroke below.
    updateShader();

    // Insetting by half the stroke makes the outer edge of a stroked arc touch the view edge
    // instead of being clipped.
    arcRect.inset(strokeWidth / 2, strokeWidth / 2);
  }

  public void setCap(Cap cap) {
    this.cap = cap;
    progressPaint.setStrokeCap(cap);
    backgroundPaint.setStrokeCap(cap);
    invalidate();
  }

  public void setDrawBackgroundOutsideProgress(boolean drawBackgroundOutsideProgress) {
    this.drawBackgroundOutsideProgress = drawBackgroundOutsideProgress;
    invalidate();
  }

  public void setLineCount(int lineCount) {
    this.lineCount = lineCount;
    invalidate();
  }

  public void setLineWidth(float lineWidth) {
    this.lineWidth = lineWidth;
    invalidate();
  }

  public void setMax(int max) {
    this.max = max;
    invalidate();
  }

  public void setProgress(int progress) {
    this.progress = progress;
    invalidate();
  }

  public void setProgressBackgroundColor(int color) {
    this.backgroundColor = color;
    backgroundPaint.setColor(backgroundColor);
    invalidate();
  }

  public void setProgressEndColor(int color) {
    this.endColor = color;
    updateShader();
    invalidate();
  }

  public void setProgressFormatter(ProgressFormatter formatter) {
    this.formatter = formatter;
    invalidate();
  }

  public void setProgressStartColor(int color) {
    this.startColor = color;
    updateShader();
    invalidate();
  }

  public void setProgressStrokeWidth(float strokeWidth) {
    // Shifts the current inset by half the change: going from 4 to 10 adds 3 on each side, for the
    // total of 5 that onSizeChanged would have applied.
    arcRect.inset((strokeWidth - this.strokeWidth) / 2, (strokeWidth - this.strokeWidth) / 2);
    this.strokeWidth = strokeWidth;
    progressPaint.setStrokeWidth(strokeWidth);
    backgroundPaint.setStrokeWidth(strokeWidth);
    invalidate();
  }

  public void setProgressTextColor(int color) {
    this.textColor = color;
    invalidate();
  }

  public void setProgressTextSize(float textSize) {
    this.textSize = textSize;
    invalidate();
  }

  public void setShader(int shader) {
    shaderType = shader;
    updateShader();
    invalidate();
  }

  public void setStartDegree(int startDegree) {
    this.startDegree = startDegree;
    invalidate();
  }

  public void setStyle(int style) {
    this.style = style;
    progressPaint.setStyle(style == 1 ? Style.FILL : Style.STROKE);
    backgroundPaint.setStyle(this.style == 1 ? Style.FILL : Style.STROKE);
    invalidate();
  }

  public interface ProgressFormatter {
    CharSequence format(int progress, int max);
  }

  private static final class PercentFormatter implements ProgressFormatter {

    @Override
    @SuppressLint("DefaultLocale")
    public CharSequence format(int progress, int max) {
      // The percentage is truncated toward zero: 37 of 80 gives 46.25, which is shown as "46%".
      return String.format("%d%%", (int) (progress / (float) max * 100));
    }
  }

  private static final class SavedState extends BaseSavedState {

    /**
     * Creator that Parcel uses to rebuild this state from its parceled form.
     */
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
    int progress;

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // Progress is written after the superclass state and read back in the same order by the
      // Parcel constructor.
      out.writeInt(progress);
    }

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      progress = in.readInt();
    }
  }
}
