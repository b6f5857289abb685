package com.soldevan.uboardandroid.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.history.ElementSnapshot;
import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.shape.text.StickyNoteView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J20: a .ubc courseware made here is unzipped and its pages are built and shown one at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class SlideLoaderTest {

    private static String slide(String background, String note) {
        return "<Slide><Width>800</Width><Height>600</Height>"
                + "<Background><ColorBrush>" + background + "</ColorBrush></Background><Elements>"
                + "<StickyNote><ContentText>" + note + "</ContentText>"
                + "<BackgroundString>#FFFFEE00</BackgroundString><ForegroundString>#FF000000</ForegroundString>"
                + "<ZIndex>1</ZIndex><X>100</X><Y>50</Y><Matrix>1,0,0,1,0,0</Matrix>"
                + "<RotationCenterRelativeToSlide>200,100</RotationCenterRelativeToSlide>"
                + "<Width>200</Width><Height>100</Height></StickyNote>"
                + "</Elements></Slide>";
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    @Test
    public void unzipsACoursewareAndRendersItsPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File ubc = new File(context.getCacheDir(), "42Lesson.ubc");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ubc))) {
            put(zip, "Slides/Slide_0.xml", slide("#FF336699", "first page").getBytes(StandardCharsets.UTF_8));
            put(zip, "Slides/Slide_1.xml", slide("#FF996633", "second page").getBytes(StandardCharsets.UTF_8));
            put(zip, "Resources/readme.txt", "resources".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(SlideLoader.INSTANCE.unzipPackage(ubc.getPath()));

        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        BoardState.getInstance().setFrameLayout(frame);
        int[] count = {0};
        List<ElementSnapshot> pages = new ArrayList<>();
        SlideLoader.INSTANCE.loadSlides(context, true, callbacks -> {
            callbacks.onCount(n -> { count[0] = n; return Unit.INSTANCE; });
            callbacks.onSlide((index, page) -> { pages.add(page); return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });
        assertEquals(2, count[0]);
        assertEquals(2, pages.size());

        PageManager manager = PageManager.getInstance();
        manager.getPages().clear();
        manager.getPages().addAll(pages);
        manager.navigateTo(1);
        assertEquals(2, manager.getPageNumber());
        assertEquals(1, frame.getChildCount());
        View note = frame.getChildAt(0);
        assertTrue(note instanceof StickyNoteView);
        assertEquals("second page", ((StickyNoteView) note).getText().toString());
        manager.navigateTo(0);
        assertEquals("first page", ((StickyNoteView) frame.getChildAt(0)).getText().toString());
    }
}
