/*
 * Tests the platform tab's discovery and TCP link against a PcServer on 127.0.0.1. setUp fakes
 * Wi-Fi DHCP info so the app's search reaches loopback, waits for UDP port 6602 to be free, starts
 * the server and registers a listener that queues the TCP messages MyApp delivers. It then opens
 * tab 0 and waits for one found PC row. Each test taps that row, then reads what the server got or
 * pushes a message to the app. tearDown removes the listener, drops the links and stops the
 * server.
 */
package com.soldevan.uboardandroid.ui.main;

import static com.soldevan.uboardandroid.PcLink.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.tcp.AuthenticationAction;
import com.soldevan.uboardandroid.listener.ObjectConsumer;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pcstub.PcServer;

/** The platform tab finds the PC stand-in by UDP, connects on tap, names itself (T100) and hears the PC's answer. */
@RunWith(RobolectricTestRunner.class)
public class PlatformFragmentTest {
    /**
     * The ports PcServer is built with. Port 6606's inbox receives the device-name message read
     * below.
     */
    private final PcServer pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
    private final BlockingQueue<Object> tcpReplies = new LinkedBlockingQueue<>();
    /**
     * Each object MyApp passes to its TCP listeners lands in tcpReplies for the test thread to
     * poll.
     */
    private final ObjectConsumer listener = tcpReplies::add;

    private MainMenuActivity activity;
    private View root;
    private RecyclerView list;

    /** The platform tab opens, and its refresh on open finds the stand-in by the beacon to the DhcpInfo's subnet. */
    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f; // 127.0.0.1, lowest byte first
        // An all-ones mask makes the subnet exactly this one address.
        dhcp.netmask = 0xffffffff;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // Makes up to 40 tries, 50 ms apart (about 2 s), to bind the port and close it at once.
        // The loop ends on the first success, and the test goes on either way.
        for (int i = 0; i < 40; i++) { // an earlier test's search holds the phone's port 6602 for its 1.5 s
            try (DatagramSocket free = new DatagramSocket(6602)) {
                break;
            } catch (SocketException e) {
                Thread.sleep(50);
            }
        }
        pc.start();
        MyApp.instance.addTcpListener(listener);
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((EasyNavigationBar) activity.findViewById(R.id.navigationBar)).selectTab(0, true);
        root = activity.fragmentList.get(0).requireView();
        list = root.findViewById(R.id.recyclerView);
        // One row means the search found the server.
        until(() -> list.getChildCount() == 1);
    }

    @After
    public void tearDown() {
        MyApp.instance.removeTcpListener(listener);
        MyApp.instance.disconnectAll();
        pc.stop();
    }

    @Test
    public void findsConnectsAndTalksToThePc() throws Exception {
        list.getChildAt(0).performClick();
        until(() -> root.findViewById(R.id.layoutConnect).getVisibility() == View.VISIBLE);
        assertTrue(MyApp.instance.nettyConnection.isConnected());
        // Waits up to 5 s for the first message on port 6606. Its layout, as read below, is an int
        // type, an int that is skipped, an int length, then that many UTF-8 bytes from offset 12.
        byte[] name = pc.inbox(6606).poll(5, TimeUnit.SECONDS);
        ByteBuffer sent = ByteBuffer.wrap(name);
        assertEquals(100, sent.getInt());
        sent.getInt();
        assertEquals(Build.MODEL, StandardCharsets.UTF_8.decode(ByteBuffer.wrap(name, 12, sent.getInt())).toString());
        Object reply;
        // Skips replies of other types. The loop stops at the first AuthenticationAction, or when
        // 5 s pass with no message and poll returns null.
        do reply = tcpReplies.poll(5, TimeUnit.SECONDS); while (reply != null && !(reply instanceof AuthenticationAction));
        assertEquals(1, ((AuthenticationAction) reply).isAuthorized());

        root.findViewById(R.id.disconnect).performClick();
        // Checked at once after the click, with no wait, so the tab must switch layouts
        // synchronously.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutNotConnected).getVisibility());
        assertTrue(!MyApp.instance.tcpConnection.isConnected());
    }

    /** T544 rsp 0 (the class is full): the tab says so and drops the link. */
    @Test
    public void classFullDropsTheLink() throws Exception {
        list.getChildAt(0).performClick();
        until(() -> root.findViewById(R.id.layoutConnect).getVisibility() == View.VISIBLE);
        // Pushes message type 544 with four zero bytes as its body.
        pc.pushTcp(544, new byte[4]);
        until(() -> !MyApp.instance.tcpConnection.isConnected());
        // The latest toast's text must be the stu_is_max string.
        assertEquals(activity.getString(R.string.stu_is_max), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
