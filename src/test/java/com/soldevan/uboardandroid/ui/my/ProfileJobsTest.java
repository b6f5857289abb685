/*
 * Tests the My tab, profile editing, avatar upload and the recycle bin against the HTTP stub from
 * StubServers. Each test first registers an account through AccountFlowTest.register, which leaves
 * it logged in. It then seeds server data with StubServers.post or the stub's helpers, opens the
 * screen and waits with until. The avatar test also repoints the OSS client through the uboard.oss
 * system property and sets stub.photos around the pick, putting both back afterwards.
 */
package com.soldevan.uboardandroid.ui.my;

import static com.soldevan.uboardandroid.testing.StubServers.type;
import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.next.easynavigation.view.EasyNavigationBar;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.cloud.CloudJobsTest;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import httpstub.HttpStub;

/** The My tab, the name and avatar change and the recycle bin, from their screens against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private HttpStub stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServers.http();
        // Starts each test with no stored token or phone.
        SharedPrefs.clearUserData();
    }

    @Test
    public void myTabShowsNameAndCountsAndLogsOut() throws Exception {
        // Registering 130, clearing, then registering 030 leaves 030 logged in. follow then links
        // the two accounts, so the My tab shows a count of 1.
        AccountFlowTest.register(stub, "13800000130", "secret30", null);
        SharedPrefs.clearUserData();
        AccountFlowTest.register(stub, "13800000030", "secret30", null);
        stub.follow("13800000130", "13800000030");
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(3, true);
        View my = main.fragmentList.get(3).getView();
        // btnLogin shows the user's name once the profile loads. The test also waits for "1" to
        // show somewhere in the tab, through CloudJobsTest.shows.
        until("name and counts shown", () -> "Teacher".contentEquals(((TextView) my.findViewById(R.id.btnLogin)).getText())
                && CloudJobsTest.shows(my, "1"));
        main.findViewById(R.id.loginOut).performClick();
        // Confirms the logout dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        until("prefs cleared", () -> SharedPrefs.readString("token").isEmpty() && SharedPrefs.readString("phone").isEmpty());
    }

    @Test
    public void nameChangeIsShownOnReturn() throws Exception {
        AccountFlowTest.register(stub, "13800000031", "secret31", null);
        // Seeds the grade on the server, so the info screen's grade row shows "Grade-31".
        StubServers.post("api/Service/ChangePersonalGrade", "segmentId", "1", "subjectId", "101", "segment", "Grade-31");
        ActivityController<EditinformationActivity> info = Robolectric.buildActivity(EditinformationActivity.class).setup();
        TextView name = info.get().findViewById(R.id.tvUserName);
        until("name shown", () -> "Teacher".contentEquals(name.getText()));
        View grade = info.get().findViewById(R.id.ll_grade);
        assertTrue(CloudJobsTest.shows(grade, info.get().getString(R.string.grade)) && CloudJobsTest.shows(grade, "Grade-31"));
        info.get().findViewById(R.id.ll_name).performClick();
        // Replays the Intent the click started into a real EditNameActivity, so the edit screen
        // opens with the current name filled in.
        Intent next = shadowOf(info.get()).getNextStartedActivity();
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, next).setup().get();
        assertEquals("Teacher", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        type(edit, R.id.etName, "Ms Li");
        edit.findViewById(R.id.btn_save).performClick();
        until("saved", edit::isFinishing);
        // Takes the info screen through pause, stop, restart, start and resume, as when the edit
        // screen closes. The new name must appear on that return.
        info.pause().stop().restart().start().resume();
        until("new name shown", () -> "Ms Li".contentEquals(name.getText()));
    }

    /** Robolectric's own shadow resolves any host name as a numeric address; the platform takes only numbers. */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class NumericOnly {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) throws UnknownHostException {
            return address.matches("[0-9.]+|.*:.*") ? InetAddress.getByName(address) : null;
        }
    }

    @Test
    @Config(shadows = NumericOnly.class)
    public void avatarIsUploadedAndSet() throws Exception {
        AccountFlowTest.register(stub, "13800000035", "secret35", null);
        Path photo = Files.createTempFile("head", ".jpg");
        // The test compares the uploaded object with these seven bytes, byte for byte.
        Files.write(photo, new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // stub.photos is set just before the ll_head click and cleared right after it, so only
        // that pick sees it.
        System.setProperty("stub.photos", photo.toString());
        // The OSS SDK takes an IP endpoint's Host header from ClientConfiguration.ipWithHeader, which the app
        // never sets (its endpoint is a host name), so the client is pointed at the stand-in by name.
        String oss = System.getProperty("uboard.oss");
        System.setProperty("uboard.oss", oss.replace("127.0.0.1", "localhost"));
        EditinformationActivity info = Robolectric.buildActivity(EditinformationActivity.class).setup().get();
        // Waits until the client exists, then restores the property at once, so only this client
        // is pointed at localhost.
        until("token", () -> info.ossClient != null);
        System.setProperty("uboard.oss", oss);
        info.findViewById(R.id.ll_head).performClick();
        System.clearProperty("stub.photos");
        // The uploaded object's key is ubmcloud/private/, then the phone, then the photo's file
        // name.
        String key = "ubmcloud/private/13800000035/" + photo.getFileName();
        until("uploaded", () -> Files.isRegularFile(stub.object(key)));
        assertTrue(Arrays.equals(Files.readAllBytes(photo), Files.readAllBytes(stub.object(key))));
        // until's condition cannot throw checked exceptions, so the IOException is wrapped.
        until("photo set", () -> {
            try {
                return StubServers.post("api/Service/GetPersonalInfo").contains(key);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Test
    public void recycleBinRestoresOneAndClearsTheRest() throws Exception {
        AccountFlowTest.register(stub, "13800000032", "secret32", null);
        for (String n : new String[] {"Bin-A", "Bin-B", "Bin-C"}) {
            // Each courseware added for the account is deleted through the API, which puts it in
            // the bin. That gives three rows.
            StubServers.post("api/Service/DeletePersonalCourseWare", "courseid",
                    stub.addCourseware("13800000032", n, StubServers.ubc(n)));
        }
        RecyclebinActivity bin = Robolectric.buildActivity(RecyclebinActivity.class).setup().get();
        until("bin listed", () -> bin.mAdapter.getData().size() == 3);
        // a row's More enters select mode with that row selected: the restore / delete bar replaces the toolbar's select button
        CloudJobsTest.clickInRow(bin.mAdapter, 0, R.id.btnMore);
        // The restore bar shows and the select button is hidden, which proves select mode is on.
        assertTrue(bin.findViewById(R.id.tv_select_recover).isShown() && !bin.findViewById(R.id.iv_recyclebin_operate).isShown());
        // Row 0 is the one More selected, so its name is the one the restore brings back.
        String restored = ((CourseWareBean) bin.mAdapter.getData().get(0)).getCoursewareName();
        bin.findViewById(R.id.tv_select_recover).performClick();
        until("one restored", () -> bin.mAdapter.getData().size() == 2);
        bin.findViewById(R.id.iv_recyclebin_operate).performClick();
        bin.findViewById(R.id.tv_select_all).performClick();
        bin.findViewById(R.id.tv_select_delete).performClick();
        until("bin cleared", () -> bin.mAdapter.getData().isEmpty());
        String mine = StubServers.post("api/Service/GetPersonalCourseWareByKey", "keyword", "Bin", "pageindex", "1", "pagesize", "20");
        // Splitting on "Bin-" gives exactly 2 parts only when the name occurs once (not at the
        // end). So only the restored courseware remains among the account's own.
        assertTrue(mine, mine.contains("\"" + restored + "\"") && mine.split("Bin-").length == 2);
    }
}
