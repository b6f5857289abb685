/*
 * Draws an atom diagram into an off-screen bitmap that becomes the view's background: the name,
 * the letter, a circle holding the number, and a pair of arcs with a label for each wave entry.
 * When the view gets a non-empty size, onSizeChanged allocates the bitmap and canvas and may draw
 * the hyperlink icon at the left. It then calls drawContent, using the icon width as the
 * horizontal offset. drawContent splits the width into bands and calls drawWave per entry; every
 * text goes through drawCenteredText. atomBean must be set before the first sizing.
 */
package com.soldevan.uboardandroid.shape.atom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.bean.AtomBean;
import com.soldevan.uboardandroid.shape.base.BaseView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * 原子结构
 */
public final class AtomicStructureView extends BaseView {

   public AtomBean atomBean;
   private Rect nameRect;
   private Rect letterRect;
   private Rect numberRect;
   /**
    * Width reserved right of the circle for the arcs; 30 by default.
    */
   private int defaultWidth;
   private Paint fPaint;
   private int waveWidth;
   private final Rect textRect;

   public final AtomBean getAtomBean() {
      AtomBean bean = this.atomBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("atomBean");
      }

      return bean;
   }

   public final void setAtomBean(AtomBean atomBean) {
      Intrinsics.checkNotNullParameter(atomBean, "<set-?>");
      this.atomBean = atomBean;
   }

   public final Rect getNameRect() {
      return nameRect;
   }

   public final void setNameRect(Rect nameRect) {
      Intrinsics.checkNotNullParameter(nameRect, "<set-?>");
      this.nameRect = nameRect;
   }

   public final Rect getLetterRect() {
      return letterRect;
   }

   public final void setLetterRect(Rect letterRect) {
      Intrinsics.checkNotNullParameter(letterRect, "<set-?>");
      this.letterRect = letterRect;
   }

   public final Rect getNumberRect() {
      return numberRect;
   }

   public final void setNumberRect(Rect numberRect) {
      Intrinsics.checkNotNullParameter(numberRect, "<set-?>");
      this.numberRect = numberRect;
   }

   public final int getDefaultWidth() {
      return this.defaultWidth;
   }

   public final void setDefaultWidth(int defaultWidth) {
      this.defaultWidth = defaultWidth;
   }

   public final Paint getFPaint() {
      return fPaint;
   }

   public final void setFPaint(Paint fPaint) {
      Intrinsics.checkNotNullParameter(fPaint, "<set-?>");
      this.fPaint = fPaint;
   }

   public final int getWaveWidth() {
      return this.waveWidth;
   }

   public final void setWaveWidth(int waveWidth) {
      this.waveWidth = waveWidth;
   }

   public final Rect getTextRect() {
      return this.textRect;
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // A zero width or height skips all drawing, since a bitmap cannot be created at that size.
      if (w > 0 && h > 0) {
         this.setMBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
         this.setMCanvas(new Canvas(this.getMBitmap()));
         if (this.getHyperlinkBean() != null) {
            // The icon square is mHyperlinkWidth wide, flush left and vertically centred. The
            // content then starts to its right.
            this.getHyperlinkRectF().set(0.0F, ((float)h - this.getMHyperlinkWidth()) / (float)2, this.getMHyperlinkWidth(), ((float)h + this.getMHyperlinkWidth()) / (float)2);
            this.getMCanvas().drawBitmap(this.getMHyperlinkBitmap(), (float)0, ((float)this.getHeight() - (float)this.getMHyperlinkBitmap().getHeight()) / (float)2, null);
            this.drawContent((int)this.getMHyperlinkWidth());
         } else {
            this.drawContent(0);
         }

         this.setBackground(new BitmapDrawable(this.getMBitmap()));
      }

   }

   public final void drawContent(int offSet) {
      this.getTPaint().getTextBounds(this.atomBean.getLetter(), 0, this.atomBean.getLetter().length(), textRect);

      // For example, width 330 gives len 300 and top 200. The name band is y 0–100 and the letter
      // band y 100–200. The number square is y 200–500, holding a circle centred at (offSet+150,
      // 350) with radius 150.
      int len = this.getWidth() - this.defaultWidth;
      int top = len * 2 / 3;
      this.nameRect = new Rect(offSet, 0, offSet + len, top / 2);
      this.letterRect = new Rect(offSet, top / 2, offSet + len, top);
      this.numberRect = new Rect(offSet, top, offSet + len, top + len);
      // Splits the reserve among the waves; three entries give 10 px each. An empty list makes
      // this integer division throw ArithmeticException.
      this.waveWidth = this.defaultWidth / this.atomBean.getWaveList().size();
      this.drawCenteredText(this.getTPaint(), this.atomBean.getName(), this.nameRect, this.getMCanvas());
      this.drawCenteredText(this.getTPaint(), this.atomBean.getLetter(), this.letterRect, this.getMCanvas());
      this.getMCanvas().drawCircle((float)offSet + (float)len / (float)2, (float)top + (float)len / (float)2, (float)len / (float)2, this.fPaint);
      this.drawCenteredText(this.getTPaint(), this.atomBean.getNumber(), this.numberRect, this.getMCanvas());	int i = 0;
      for(Iterator<String> iterator = this.atomBean.getWaveList().iterator(); iterator.hasNext(); ++i) {
         String item = iterator.next();
         this.drawWave(this.textRect, item, offSet, len, top, i, this.getBPaint(), this.getTPaint(), this.getMCanvas());
      }

   }

   private final void drawWave(Rect rect, String text, int offSet, int len, int top, int pos, Paint paint, TextPaint tPaint, Canvas canvas) {
      // Each wave reaches waveWidth further right. With waveWidth 10 and pos 0, the radius is 10
      // and the oval's right edge is at offSet+len+5.
      int radius = this.waveWidth * (pos + 1);
      // rect is the shared textRect, overwritten with this label's bounds on each call.
      tPaint.getTextBounds(text, 0, text.length(), rect);
      float left = (float)offSet;
      // The oval grows half the extra radius above and below the circle band, so its vertical
      // centre stays at top+len/2, the circle's centre.
      float arcTop = (float)top - ((float)radius - (float)this.waveWidth / (float)2) / (float)2;
      float right = (float)(offSet + len + radius) - (float)this.waveWidth / (float)2;
      float bottom = (float)(top + len) + ((float)radius - (float)this.waveWidth / (float)2) / (float)2;
      // At pos 0 one arc runs from -35° to -10° above the horizontal axis and the other from 35°
      // back to 10° below it. This leaves a gap at 0° for the label; each later wave sweeps 0.5°
      // more.
      float sweepAngle = (float)pos * 0.5F + 25.0F;
      canvas.drawArc(left, arcTop, right, bottom, -35.0F, sweepAngle, false, paint);
      canvas.drawArc(left, arcTop, right, bottom, 35.0F, -sweepAngle, false, paint);
      // 在弧线右端绘制文字
      this.drawCenteredText(tPaint, text, new Rect(len + radius - this.waveWidth / 2 + offSet - rect.width() / 2, top - rect.height() / 2 - 10, len + radius - this.waveWidth / 2 + offSet + rect.width() / 2, top + len + rect.height() / 2 + 10), canvas);
   }

   /**
    * drawText places x according to the paint's alignment, so text is centred horizontally only if
    * the paint aligns centre. The baseline is moved by -(top+bottom)/2 to put the glyph box
    * mid-rect. For example, top -20 and bottom 5 put it 7.5 px below centerY.
    */
   private final void drawCenteredText(TextPaint paint, String text, Rect rect, Canvas canvas) {
      float top = paint.getFontMetrics().top;
      float bottom = paint.getFontMetrics().bottom;
     int centerX = rect.centerX();
     int centerY = (int) ((float) rect.centerY() - top / (float) 2 - bottom / (float) 2);
      canvas.drawText(text, (float)centerX, (float)centerY, paint);
   }

   public AtomicStructureView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.nameRect = new Rect();
      this.letterRect = new Rect();
      this.numberRect = new Rect();
      this.defaultWidth = 30;
      this.fPaint = new Paint();
      this.textRect = new Rect();
   }

   public AtomicStructureView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public AtomicStructureView(Context context) {
      this(context, null, 0, 6, null);
   }

   // 按 mask 位使用默认参数
   public AtomicStructureView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. The two
      // shorter constructors pass 6 and 4 to use those defaults.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
