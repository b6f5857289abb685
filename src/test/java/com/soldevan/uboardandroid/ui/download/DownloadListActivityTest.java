/*
 * Runs one end-to-end download. It registers an account, uploads 256 KiB of seeded random bytes as
 * courseware, starts the download from the cloud tab's more dialog, pauses and resumes it from the
 * DownloadListActivity row, and checks the saved bytes and the stored status. Rows are found and
 * clicked with CloudJobsTest's static helpers. The status comes from the app's Room data through
 * DownloadTaskManager.getCoursewareById, called inside runBlocking. The proxy properties and the
 * stub's objectRate are reset in a finally block, so a failure leaves neither set for later tests.
 */
package com.soldevan.uboardandroid.ui.download;

import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertTrue;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.StatusUtil;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CoursewareInfo;
import com.soldevan.uboardandroid.download.DownloadTaskManager;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.cloud.CloudJobsTest;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.ui.main.CloudFragment;
import com.soldevan.uboardandroid.ui.main.CourseWareFragment;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import httpstub.HttpStub;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A courseware downloaded from the cloud tab (okdownload from the object store) pauses and resumes from its row and is a finished row of the list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {

    @Test
    public void downloadPausesAndResumesFromItsRowAndIsListedAsFinished() throws Exception {
        HttpStub stub = StubServers.http();
        SharedPrefs.clearUserData();
        AccountFlowTest.register(stub, "13800000024", "secret24", null);
        Path source = Files.createTempFile("Lesson-24", ".ubc");
        byte[] bytes = new byte[256 * 1024];
        // A fixed seed gives the same 256 KiB each run. At the 16 KiB per second set below, that
        // takes 256 / 16 = 16 s to serve.
        new Random(24).nextBytes(bytes);
        Files.write(source, bytes);
        String id = stub.addCourseware("13800000024", "Lesson-24", source);
        // The system starts the download library's provider (manifest) with the app.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        CloudFragment cloud = ((CourseWareFragment) main.fragmentList.get(1)).mCloudFragment;
        until("listed", () -> CloudJobsTest.row(cloud.mAdapter, "Lesson-24") >= 0);
        CloudJobsTest.clickInRow(cloud.mAdapter, CloudJobsTest.row(cloud.mAdapter, "Lesson-24"), R.id.btnMore);
        // The download is expected under the storage directory, named by the courseware id
        // followed by "Lesson-24.ubc".
        File file = new File(DownloadTaskManager.INSTANCE.getStorageDir(), id + "Lesson-24.ubc");
        // okdownload pre-allocates the file after asking StatFs for free space, which Robolectric reports as 0.
        ShadowStatFs.registerStats(file, 1000, 1000, 1000);
        // The served OSS SDK signs URLs without the endpoint's port: the run routes them to the stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is the stub's own port, taken from its base URL.
        System.setProperty("http.proxyPort", String.valueOf(URI.create(stub.baseUrl()).getPort()));
        System.setProperty("http.nonProxyHosts", "");
        // A slow object store keeps the download running (16 s) until the row pauses it.
        stub.objectRate = 16 * 1024;
        try {
            // The more dialog opened above is the latest dialog. Its download item starts the
            // task.
            ShadowDialog.getLatestDialog().findViewById(R.id.layoutDown).performClick();
            until("running", () -> {
                DownloadTask task = DownloadTaskManager.INSTANCE.findDownloadTask(id);
                // Requires both okdownload's RUNNING status and a stored row, so the list screen
                // built next has a row to show.
                return task != null && StatusUtil.getStatus(task) == StatusUtil.Status.RUNNING && storedStatus(id) != null;
            });
            DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
            until("row", () -> list.mAdapter.getData().stream().anyMatch(row -> row.getId().equals(id)));
            // The row is read at position 0, as this download is the only one the test creates.
            assertTrue(CloudJobsTest.rowShows(list.mAdapter, 0, "Lesson-24.ubc"));
            CloudJobsTest.clickInRow(list.mAdapter, 0, R.id.ivOperation);
            until("paused", () -> "pause".equals(storedStatus(id)));
            // The rate is reset before the second tap on ivOperation resumes the download, so the
            // rest can arrive within the wait.
            stub.objectRate = 0;
            CloudJobsTest.clickInRow(list.mAdapter, 0, R.id.ivOperation);
            until("downloaded", () -> {
                try {
                    // The file must match every uploaded byte and the stored status must be
                    // "finish". A partial or corrupted resume fails this check.
                    return file.exists() && Arrays.equals(bytes, Files.readAllBytes(file.toPath()))
                            && "finish".equals(storedStatus(id));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            stub.objectRate = 0;
            for (String key : new String[] {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"}) System.clearProperty(key);
        }
        // A fresh list screen must load the finished download as a row with status "finish".
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        until("finished row", () -> list.mAdapter.getData().stream()
                .anyMatch(row -> row.getId().equals(id) && "finish".equals(row.getDownloadStatus())));
    }

    /** The status in the app's Room database, read as the app reads it. */
    private static String storedStatus(String id) {
        CoursewareInfo row;
        try {
            // The suspend lookup is called with runBlocking's continuation c. An interrupt while
            // blocked becomes an AssertionError.
            row = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DownloadTaskManager.INSTANCE.getCoursewareById(id, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Null when no row is stored for the id, which the running check treats as not started
        // yet.
        return row == null ? null : row.getDownloadStatus();
    }
}
