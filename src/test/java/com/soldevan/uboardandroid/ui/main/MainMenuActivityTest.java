/*
 * Starts the app through MyApp and opens MainMenuActivity on a 360 by 640 dp xxhdpi screen with
 * native graphics, so Screenshots.save writes real pixels. Checks that there are four tabs and
 * that index 1 is resumed first. Then selects index 3 and checks it is a resumed MyFragment.
 */
package com.soldevan.uboardandroid.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.next.easynavigation.view.EasyNavigationBar;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.testing.Screenshots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from MyApp and shows the launcher's four tabs, the courseware tab first (screenshots in target/screens). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainMenuActivityTest {

    @Test
    public void startsOnCoursewareTabAndSwitchesTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // Runs the pending fragment transactions so the first tab is resumed before it is checked.
        ShadowLooper.idleMainLooper();
        MainMenuActivity activity = controller.get();
        assertEquals(4, activity.fragmentList.size());
        EasyNavigationBar bar = activity.findViewById(R.id.navigationBar);
        assertTrue(activity.fragmentList.get(1).isResumed());
        Screenshots.save(activity, "launcher");
        bar.selectTab(3, true);
        // The tab switch commits through the main looper, so it is idled before the new fragment
        // is read.
        ShadowLooper.idleMainLooper();
        Fragment my = activity.fragmentList.get(3);
        assertTrue(my instanceof MyFragment);
        assertTrue(my.isResumed());
        Screenshots.save(activity, "launcher-my");
    }
}
