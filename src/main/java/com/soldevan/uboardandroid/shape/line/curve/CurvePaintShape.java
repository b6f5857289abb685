/*
 * Builds a fixed smoothed curve from the given points once, in the constructor, and records its
 * exact bounds in getRectF. toEditableShape turns it back into a CurveTouchShape that touch events
 * can extend.
 */
package com.soldevan.uboardandroid.shape.line.curve;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.base.DrawnPathShape;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CurvePaintShape extends DrawnPathShape {
    public CurvePaintShape(Paint waitModePaint, List<TouchPointF> pts) {
        super(waitModePaint,pts);
        int i=0;
        int len=CollectionsKt.getLastIndex(getPointFs());
       if (len >= 0) {
       while (true){
           // The first point starts the contour. Each middle point is a quadratic control point
           // whose curve ends halfway to the next point, and the last point is joined by a
           // straight line. Example: (0,0),(10,0),(10,10) give moveTo(0,0), quadTo(10,0,10,5),
           // lineTo(10,10). An empty list skips the loop, since its last index is -1.
           if (i == 0) {
               float x= getPointFs().get(i).x;
               float y= getPointFs().get(i).y;
               this.getPath().moveTo(x, y);
           } else if (i == CollectionsKt.getLastIndex(getPointFs())) {
               float x= getPointFs().get(i).x;
               float y= getPointFs().get(i).y;
               this.getPath().lineTo(x, y);
           } else {
               TouchPointF current = this.getPointFs().get(i);
               TouchPointF next = this.getPointFs().get(i + 1);
               this.getPath().quadTo(current.x, current.y, (current.x + next.x) / (float)2 , (current.y + next.y) / (float)2 );
           }

           if (i == len) {
               break;
           }
           i++;

       }
       }
        getPath().computeBounds(this.getRectF(),true);
    }

    @Override
    public AbstractShape toEditableShape() {
        List<TouchPointF> newPts = new ArrayList<>();
        List<TouchPointF> initPts = this.getPointFs();
        Iterator iterator = initPts.iterator();

        while(iterator.hasNext()) {
            TouchPointF point = (TouchPointF)iterator.next();
            newPts.add(new TouchPointF(point));
        }

        return new CurveTouchShape(-1, new Paint(this.getPaint()), newPts);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new copy of paint replaces drawErasePaint on each draw, so changes made to it between
        // draws are lost.
        this.setDrawErasePaint(new Paint(this.getPaint()));
        canvas.drawPath(this.getPath(), this.getDrawErasePaint());
    }
}
