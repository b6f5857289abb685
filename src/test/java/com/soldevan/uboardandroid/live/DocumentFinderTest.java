/*
 * Checks DocumentFinder on a synthetic photo: a white rectangle drawn on a 200 by 100 dark gray
 * bitmap. The test runs under Robolectric in native graphics mode, so drawing, PNG encoding and
 * decoding work on real pixels. It covers two routes: scan on an in-memory bitmap, and the file
 * route of detectCornersFromFile followed by cropToFile.
 */
package com.soldevan.uboardandroid.live;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A light sheet on a dark desk is found and the photo is cropped to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentFinderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void findsTheSheetAndCropsToIt() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // drawRect fills up to but not including its right and bottom edges. The white area is
        // therefore x 40..159 and y 20..79, which is why the opposite corner is expected at (159,
        // 79).
        canvas.drawRect(40, 20, 160, 80, paint);

        Point[] corners = new DocumentFinder().scan(photo);
        assertEquals(4, corners.length);
        assertEquals(new Point(40, 20), corners[0]);
        assertEquals(new Point(159, 79), corners[2]);

        File file = dir.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DocumentFinder finder = new DocumentFinder();
        File cropped = finder.cropToFile(file.getPath(), finder.detectCornersFromFile(file.getPath()));
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // The crop matches the white area: width 120 = 160 - 40 and height 60 = 80 - 20.
        assertEquals(120, result.getWidth());
        assertEquals(60, result.getHeight());
    }
}
