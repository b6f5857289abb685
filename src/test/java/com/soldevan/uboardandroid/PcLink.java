package com.soldevan.uboardandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pcstub.PcServer;

/** For the screens' tests: the PC stand-in on loopback and the app's Netty link (6607/6608) to it. */
public final class PcLink {
    public final PcServer pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);

    public PcLink() throws Exception {
        pc.start();
        NettyCommandSender.INSTANCE.connect("127.0.0.1", 6607);
        until(NettyCommandSender.INSTANCE::isConnected);
    }

    /** The PC stand-in, once its ports are free, with the app's TCP channel (6606) connected to it. */
    public static PcServer tcp() throws Exception {
        PcServer pc = PcServer.startWhenFree(60000);
        MyApp.instance.connect("127.0.0.1", 6606);
        for (int i = 0; i < 50 && !MyApp.instance.tcpConnection.isConnected(); i++) Thread.sleep(100);
        assertTrue(MyApp.instance.tcpConnection.isConnected());
        return pc;
    }

    public void close() {
        NettyCommandSender.INSTANCE.disconnect();
        pc.stop();
    }

    /** Runs the main looper (and real time) until done, 5 s at most. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until the PC got a payload starting with these bytes (flag and body) on 6607; what came before it is passed over. */
    public void sent(int... bytes) throws InterruptedException {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            byte[] got = pc.inbox(6607).poll(50, TimeUnit.MILLISECONDS);
            if (got == null) continue;
            boolean match = got.length >= bytes.length;
            for (int j = 0; match && j < bytes.length; j++) match = got[j] == (byte) bytes[j];
            if (match) return;
            seen.append(' ').append(Arrays.toString(got));
            i--;
        }
        assertTrue("the PC got " + Arrays.toString(bytes) + "; it got:" + seen, false);
    }
}
