/*
 * Runs two Robolectric checks on notices. The first uses the HTTP stub: a registered user's notice
 * reaches the system-notice list, and the stub later reports it as read. The second starts an
 * in-process Moquette broker and lets the app's MqttService connect through a hand-bound Paho
 * Android service. A message published to the user's topic must then light the follow dot on
 * NoticeActivity. Each test starts from a fresh stub and cleared user data, so the accounts they
 * register never clash.
 */
package com.soldevan.uboardandroid.ui.notice;

import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.NoticesBean;
import com.soldevan.uboardandroid.server.MqttService;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.cloud.CloudJobsTest;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.Properties;

import httpstub.HttpStub;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

/** Notices from NoticeActivity, and the MQTT notice service against a real broker. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {
    /**
     * HTTP stub for the current test, replaced in setUp before each test so notices and accounts
     * from one test never leak into the next.
     */
    private HttpStub stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServers.http();
        // Saved login data is wiped so that the register call in each test starts from no account.
        SharedPrefs.clearUserData();
    }

    @Test
    public void systemNoticesAreListedAndMarkedRead() throws Exception {
        AccountFlowTest.register(stub, "13800000033", "secret33", null);
        stub.addUserNotice("13800000033", "Collected", "Your lesson was collected");
        // The notice stub is filled before the activity is built, so the notice already exists
        // when the list asks for it.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertTrue(CloudJobsTest.shows(notice.findViewById(R.id.privateCardView), "System notices"));
        notice.findViewById(R.id.privateCardView).performClick();
        // Robolectric only records the intent from the click, so the next screen is built by hand
        // from that recorded intent.
        Intent next = shadowOf(notice).getNextStartedActivity();
        NoticeSystemActivity list = Robolectric.buildActivity(NoticeSystemActivity.class, next).setup().get();
        until("notice listed", () -> list.mAdapter.getData().size() == 1);
        assertEquals("Collected", ((NoticesBean) list.mAdapter.getData().get(0)).getNoticeTitle());
        // The stub's server-side notice list is fetched again on each poll until the notice shows
        // NoticeState 1, which this test takes to mean it was marked read after the list opened.
        until("marked read", () -> {
            try {
                return StubServers.post("api/Service/GetNoticeFromServer").contains("\"NoticeState\":1");
            } catch (Exception e) {
                // The condition lambda cannot throw a checked exception, so a failed request is
                // rethrown as an AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void messageOnTheUsersTopicLightsTheDot() throws Exception {
        // The broker listens on the port taken from the same URL that the test publisher uses for
        // its connection.
        String url = System.getProperty("uboard.mqtt");
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(URI.create(url).getPort()));
        // Anonymous access lets both the app and the test publisher connect without credentials,
        // and the broker keeps nothing on disk.
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(config));
        // The broker is stopped in finally, so a failed assertion cannot leave its port bound for
        // later tests.
        try {
            AccountFlowTest.register(stub, "13800000034", "secret34", null);
            // The system's part: binding the Paho service the app's client asks for.
            Application app = RuntimeEnvironment.getApplication();
            Intent bind = new Intent().setClassName(app, org.eclipse.paho.android.service.MqttService.class.getName());
            org.eclipse.paho.android.service.MqttService paho =
                    Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class, bind).create().get();
            // Robolectric does not bind services by itself, so bindService for this intent is
            // wired to the Paho service's real binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), paho.onBind(bind));
            // The app's own MqttService is created and started here; startCommand's arguments are
            // the flags (0) and the start id (1).
            Robolectric.buildService(MqttService.class).create().startCommand(0, 1);
            NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
            View dot = notice.findViewById(R.id.tv_notice_follow);
            // The dot is hidden first, so only the incoming message can make it visible.
            dot.setVisibility(View.GONE);
            MqttClient pc = new MqttClient(url, "test-publisher", new MemoryPersistence());
            pc.connect();
            // QoS 1 with the retained flag makes the broker keep the message, so the app still
            // gets it if it subscribes after this publish.
            pc.publish(MqttService.noticeTopic + "/13800000034", "new".getBytes(), 1, true);
            pc.disconnect();
            until("dot lit", () -> dot.getVisibility() == View.VISIBLE);
        } finally {
            broker.stopServer();
        }
    }
}
