package com.soldevan.uboardandroid.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;



import com.soldevan.uboardandroid.bean.ServerInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import pcstub.PcServer;

/** The beacon goes to the broadcast address of the platform's DhcpInfo, and the PC's answer is reported once. */
@RunWith(RobolectricTestRunner.class)
public class ServerDiscoveryTest {

    @Test
    public void findsThePcOnTheDhcpSubnetOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f; // 127.0.0.1, lowest byte first as DhcpInfo holds it
        // With every mask bit set, ip | ~mask leaves the address unchanged, so the broadcast
        // address is also 127.0.0.1.
        dhcp.netmask = 0xffffffff;
        Shadows.shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);

        PcServer pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
        pc.start();
        BlockingQueue<ServerInfo> found = new LinkedBlockingQueue<>();
        ServerDiscovery discovery = new ServerDiscovery(context, new ServerDiscovery.Listener() {
            @Override
            public boolean isKnown(String ip) {
                // An IP counts as known once it is in found. If the discovery did not consult
                // this, the later size check would see duplicates.
                for (ServerInfo info : found) if (ip.equals(info.getServerIP())) return true;
                return false;
            }

            @Override
            public void onServerFound(ServerInfo serverInfo) {
                found.add(serverInfo);
            }
        });
        try {
            discovery.start2();
            // Checks every 100 ms, at most 50 times, which is about 5 s.
            for (int i = 0; i < 50 && found.isEmpty(); i++) Thread.sleep(100);
            ServerInfo info = found.peek();
            assertNotNull("the stand-in PC answers the beacon", info);
            assertEquals("127.0.0.1", info.getServerIP());
            Thread.sleep(500); // several more beacons and answers
            assertEquals(1, found.size());
        } finally {
            // Runs in finally so the sockets are closed even when an assertion fails, leaving the
            // ports free for the next test.
            discovery.stop();
            pc.stop();
        }
    }
}
