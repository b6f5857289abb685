/*
 * Exercises NettyClient against the PcServer on loopback. setUp starts the server, connects the
 * client to 6607 and waits until onConnected(true) has fired twice, once per channel. Every frame
 * the client receives is added to replies. Tests read either that queue or the server's inbox for
 * a port. tearDown disconnects the client before stopping the server.
 */
package com.soldevan.uboardandroid.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassListAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceAction;

import java.util.Arrays;

import pcstub.PcServer;

/** The Netty channels (6607 and 6608) as NettyClient frames them, against the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NettyClientTest {
    private PcServer pc;
    private NettyClient client;
    private final BlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    /**
     * Counts down once for each channel that connects successfully. setUp fails if both counts
     * have not arrived within 5 s.
     */
    private final CountDownLatch connected = new CountDownLatch(2);

    @Before
    public void setUp() throws Exception {
        pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
        pc.start();
        client = new NettyClient("127.0.0.1", 6607, new NettyClient.NettyClientCallback() {
            @Override
            public void onConnected(boolean success) {
                if (success) connected.countDown();
            }

            @Override
            public void onData(byte[] data) {
                replies.add(data);
            }
        });
        client.connect();
        assertTrue("both channels connect", connected.await(5, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        client.disconnect();
        pc.stop();
    }

    @Test
    public void diceRollIsFramedBothWays() throws Exception {
        client.sendToClient(new byte[]{0x32, 0x10, 3});
        client.sendToClient(new byte[]{0x32, 0x02});
        // The reply is expected to be 5 bytes: flag 0x32, a count of 3, and three values. After
        // decoding, each value must fall between 1 and 6.
        byte[] reply = replies.poll(5, TimeUnit.SECONDS);
        assertNotNull(reply);
        assertEquals(0x32, reply[0]);
        assertEquals(3, reply[1]);
        assertEquals(5, reply.length);
        ResponseDiceAction dice = (ResponseDiceAction) decode(reply);
        assertEquals(3, dice.values.length);
        for (int value : dice.values) assertTrue(value >= 1 && value <= 6);
        // The first payload the server took from 6607 must be the first frame sent, with its bytes
        // unchanged.
        assertArrayEquals(new byte[]{0x32, 0x10, 3}, pc.inbox(6607).poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void classListIsDecodedWithItsLittleEndianCounts() throws Exception {
        client.sendToClient(new byte[]{(byte) 0x90, 0x01});
        ResponseClassListAction classes = (ResponseClassListAction) decode(replies.poll(5, TimeUnit.SECONDS));
        // The decoded list must equal the server's fixed CLASSES list. Per the test name, the
        // counts in this reply are little-endian.
        assertEquals(PcServer.CLASSES, classes.list);
    }

    private static BaseNettyAction decode(byte[] frame) {
        assertNotNull(frame);
        // Splits a frame into its first byte, the action flag, and the remaining bytes, the body,
        // for fromByteArray. A null frame, from a poll that timed out, fails the test here.
        return BaseNettyAction.fromByteArray(frame[0], Arrays.copyOfRange(frame, 1, frame.length));
    }

    @Test
    public void portChannelAnswersAcknowledgement() throws Exception {
        // sendToPort uses the client's other channel, and its answer arrives through the same
        // onData callback as the other replies.
        client.sendToPort(new byte[]{(byte) 0xAA});
        assertArrayEquals(new byte[]{(byte) 0xBB}, replies.poll(5, TimeUnit.SECONDS));
    }
}
