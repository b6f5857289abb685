package com.soldevan.uboardandroid.ui.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.CloudLogin;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.shape.text.StickyNoteView;
import com.soldevan.uboardandroid.ui.loading.LoadingActivity;
import com.soldevan.uboardandroid.ui.teach.TeachLandscapeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pcstub.PcServer;

/** J20: a courseware made here is unzipped and its pages shown and turned; teaching it asks the PC with 40 [courseId]. */
@RunWith(RobolectricTestRunner.class)
public class CloudPortraitActivityTest {

    private static String slide(String note) {
        return "<Slide><Width>800</Width><Height>600</Height>"
                + "<Background><ColorBrush>#FF336699</ColorBrush></Background><Elements>"
                + "<StickyNote><ContentText>" + note + "</ContentText>"
                + "<BackgroundString>#FFFFEE00</BackgroundString><ForegroundString>#FF000000</ForegroundString>"
                + "<ZIndex>1</ZIndex><X>100</X><Y>50</Y><Matrix>1,0,0,1,0,0</Matrix>"
                + "<RotationCenterRelativeToSlide>200,100</RotationCenterRelativeToSlide>"
                + "<Width>200</Width><Height>100</Height></StickyNote></Elements></Slide>";
    }

    /** A .ubc: Slides/Slide_n.xml and Resources/, as SlideLoader reads it. */
    static String courseware() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File ubc = new File(context.getCacheDir(), "42Lesson.ubc");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ubc))) {
            String[] notes = {"first page", "second page"};
            for (int i = 0; i < notes.length; i++) {
                zip.putNextEntry(new ZipEntry("Slides/Slide_" + i + ".xml"));
                zip.write(slide(notes[i]).getBytes(StandardCharsets.UTF_8));
            }
            zip.putNextEntry(new ZipEntry("Resources/readme.txt"));
            zip.write("resources".getBytes(StandardCharsets.UTF_8));
        }
        return ubc.getPath();
    }

    /** The note on the page the screen shows in the frame it handed to the board. */
    private static String note(android.app.Activity activity) {
        FrameLayout frame = BoardState.getInstance().getFrameLayout();
        return ((StickyNoteView) frame.getChildAt(0)).getText().toString();
    }

    @Test
    public void loadingUnzipsThenTheViewerShowsAndTurnsThePages() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).putExtra("path", courseware());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, open).setup().get();
        Intent viewer = null;
        for (int i = 0; i < 500 && viewer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(loading).getNextStartedActivity();
        }
        assertNotNull("the viewer opens once unzipped", viewer);
        assertEquals(CloudPortraitActivity.class.getName(), viewer.getComponent().getClassName());

        CloudPortraitActivity activity = Robolectric.buildActivity(CloudPortraitActivity.class, viewer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first page", note(activity));
        Set<String> seen = new HashSet<>();
        for (int button : new int[]{R.id.image_next_page, R.id.image_previous_page}) {
            activity.findViewById(button).performClick();
            seen.add(note(activity));
        }
        assertEquals("the two buttons turn between both pages", 2, seen.size());

        activity.findViewById(R.id.image_shareable).performClick();
        Intent landscape = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudLandscapeActivity.class.getName(), landscape.getComponent().getClassName());
        CloudLandscapeActivity turned = Robolectric.buildActivity(CloudLandscapeActivity.class, landscape).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the page stays when rotated", "second page", note(turned));
    }

    @Test
    public void teachAsksThePcAtTheCloudAddressAndOpensTeachingOnStatusOne() throws Exception {
        PcServer pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
        pc.start();
        try {
            CloudLogin.logIn("13800000042");
            CourseWareBean bean = new CourseWareBean("42", "Lesson");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudPortraitActivity.class)
                    .putExtra("path", courseware()).putExtra("parse", true).putExtra("bean", bean);
            ActivityController<CloudPortraitActivity> controller = Robolectric.buildActivity(CloudPortraitActivity.class, intent).setup();
            CloudPortraitActivity activity = controller.get();
            activity.findViewById(R.id.btn_teach).performClick();

            byte[] sent = null;
            Intent teach = null;
            for (int i = 0; i < 1000 && teach == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                byte[] got = pc.inbox(6607).poll(0, TimeUnit.MILLISECONDS);
                if (got != null && got[0] == 0x40) sent = got;
                teach = shadowOf(activity).getNextStartedActivity();
            }
            assertArrayEquals(new byte[]{0x40, 0, 0, 0, 2, '4', '2'}, sent);
            assertNotNull("status 1 opens teaching", teach);
            assertEquals(TeachLandscapeActivity.class.getName(), teach.getComponent().getClassName());
            assertEquals(true, teach.getBooleanExtra("isTeach", false));
        } finally {
            com.soldevan.uboardandroid.MyApp.instance.disconnectAll();
            pc.stop();
        }
    }
}
