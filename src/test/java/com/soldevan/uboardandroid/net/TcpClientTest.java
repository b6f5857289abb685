/*
 * Sends one request through TcpClient to the PcServer on port 6606 and checks the reply frame the
 * listener receives. The request is written as ints: the marker 10, a length, and then the
 * payload. The listener reads each packet's code and skips code 540. For any other packet, it
 * queues the code with the next three ints. The test expects 526 with 0, 800 and 600, and expects
 * the server to have recorded 525.
 */
package com.soldevan.uboardandroid.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.soldevan.uboardandroid.utils.ByteBuilder;
import com.soldevan.uboardandroid.utils.Packet;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcstub.PcServer;

/** The 6606 channel: [10][len][payload] frames as TcpClient writes and splits them, against the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientTest {

    @Test
    public void requestIsFramedAndEachReplyFrameReachesTheListenerWhole() throws Exception {
        PcServer pc = new PcServer("127.0.0.1", 6601, 6606, 6607, 6608);
        pc.start();
        TcpClient client = new TcpClient("127.0.0.1", 6606);
        BlockingQueue<int[]> replies = new LinkedBlockingQueue<>();
        client.addListener(packet -> {
            int code = packet.readInt();
            // Packets with code 540 are passed over, so only the reply to this request reaches the
            // queue.
            if (code != 540) replies.add(new int[]{code, packet.readInt(), packet.readInt(), packet.readInt()});
        });
        try {
            ByteBuilder request = new ByteBuilder();
            request.writeInt(10);
            // 12 is the payload length in bytes: the three ints 525, 800 and 600, at 4 bytes each.
            request.writeInt(12);
            request.writeInt(525); // start viewing the PC screen at 800x600
            request.writeInt(800);
            request.writeInt(600);
            client.send(request.toByteArray());

            int[] reply = replies.poll(5, TimeUnit.SECONDS);
            assertNotNull(reply);
            assertEquals(526, reply[0]);
            assertEquals(0, reply[1]);
            assertEquals(800, reply[2]);
            assertEquals(600, reply[3]);
            assertEquals(525, pc.lastCode());
        } finally {
            client.close();
            pc.stop();
        }
    }
}
