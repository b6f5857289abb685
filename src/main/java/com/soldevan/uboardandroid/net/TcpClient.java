/*
 * Holds one framed TCP connection. Each frame is an int tag that must be 10, an int payload
 * length, then the payload. The constructor connects, then starts run() as the reader thread and a
 * timer that sends heartbeat frames. The reader buffers bytes, cuts out complete frames and passes
 * each payload to the MessageDispatcher listeners; after 10 s without a frame it reports a
 * disconnect and closes. Outgoing bytes go through send to a Looper thread that writes them in
 * order.
 */
package com.soldevan.uboardandroid.net;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.soldevan.uboardandroid.bean.tcp.MessageDispatcher;
import com.soldevan.uboardandroid.listener.ObjectResultListener;
import com.soldevan.uboardandroid.utils.ByteBuilder;
import com.soldevan.uboardandroid.utils.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class TcpClient implements Runnable {

    private Socket socket;
    private OutputStream output;
    private DataInputStream input;

    private WriterThread writer = null;
    private boolean connected = false;
    private MessageDispatcher dispatcher = new MessageDispatcher();
    private Timer heartbeatTimer;

    private long lastReceiveTime;

    /**
     * Connect or setup failures are rethrown unchanged through sneakyThrow, so callers can receive
     * a checked IOException that is never declared.
     */
    TcpClient(String host, int port) {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 5000);
            setStreams(socket.getInputStream(), socket.getOutputStream());
            socket.setPerformancePreferences(0, 2, 1);
            socket.setTcpNoDelay(true);
            socket.setReceiveBufferSize(1024 * 1024);
            socket.setSendBufferSize(1024 * 1024);
            socket.setKeepAlive(true);
            // Reads block at most 9 s, so the reader regularly returns to its 10 s silence check;
            // a timed-out read is caught and only logged.
            socket.setSoTimeout(9000);

            connected = true;

            lastReceiveTime = System.currentTimeMillis();
            new Thread(this).start();//接收消息线程


            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }

            // 启动间隔发送心跳
            heartbeatTimer = new Timer();
            // The first heartbeat goes out after 1 s, then one every 8 s, which is under the
            // reader's 10 s silence limit.
            heartbeatTimer.schedule(new HeartbeatTask(), 1000, 8000);


        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Skips once closed, so late timer ticks queue nothing. The frame has the layout run() parses:
     * tag 10, length 4, then one int payload.
     */
    private void sendHeartbeat() {
        if (connected) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);//业务编号
            byteBuilder.writeInt(4);//数据长度
            byteBuilder.writeInt(540);//数据
            send(byteBuilder.toByteArray());
        }
    }

    /**
     * 定义定时器任务
     */
    private class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            sendHeartbeat();
        }
    }

    private void setStreams(InputStream is, OutputStream out) {
        input = new DataInputStream(is);
        output = out;
    }

    public void addListener(ObjectResultListener l) {
        dispatcher.addListener(l);
    }

    /**
     * A second call returns at once. connected goes false first, which stops the reader loop and
     * the heartbeats; the timer, the writer looper and both stream directions are then shut before
     * the socket closes.
     */
    public void close() throws IOException {
        if (!connected) return;
        if (socket == null) return;

        connected = false;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        releaseWriter();
        socket.shutdownInput();
        socket.shutdownOutput();
        input.close();
        output.close();
        socket.close();

        socket = null;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The writer creates its Handler on its own thread, so the first call waits 100 ms once; if
     * the handler is still null after that, this data is not sent. Code 0x123 is the only one the
     * writer handles.
     */
    public void send(byte[] data) {
        synchronized (this) {
            if (writer == null) {
                writer = new WriterThread();
                writer.start();
                if (writer != null && writer.handler == null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (writer != null && writer.handler != null) {
            Message message = writer.handler.obtainMessage();
            message.what = 0x00000123;
            message.obj = data;
            writer.handler.sendMessage(message);
        }
    }

    public void releaseWriter() {
        synchronized (this) {
            if (writer != null) {
                if (writer.handler != null) {
                    // quitSafely still delivers messages already due before the looper stops.
                    // Clearing writer makes the next send start a fresh thread.
                    writer.handler.getLooper().quitSafely();
                }
                writer = null;
            }
        }
    }

    @Override
    public void run() {
        byte[] inputData = null;
        byte[] buf = new byte[64 * 1024];
        int availableLength = 0;
        boolean hasMore = true;

        while (connected) {
            try {
                synchronized (input) {
                    // lastReceiveTime moves only when a complete frame arrives. After 10 s without
                    // one, listeners get a synthetic 8-byte packet holding 537 and 0. close() then
                    // clears connected, so continue ends the loop.
                    if (System.currentTimeMillis() - lastReceiveTime > 10 * 1000) {
                        //判断10秒没有接收到心跳
                        //执行退出操作
                        //返回长连接断开
                        ByteBuilder byteBuilder = new ByteBuilder();
                        byteBuilder.writeInt(537);
                        byteBuilder.writeInt(0);
                        Packet p = Packet.create(byteBuilder.toByteArray(), 8);
                        dispatcher.dispatchPacket(p);
                        close();
                        continue;
                    }


                    int targetSize = input.read(buf);
                    // A -1 from a closed stream ends the connection through the silence check above.
                    if (targetSize < 0) {
                        lastReceiveTime = 0;
                        continue;
                    }
                    if (targetSize == 0)
                        continue;
                    if (inputData == null) {
                        // The first allocation is 1024 bytes or twice the read size, whichever is
                        // larger.
                        inputData = new byte[Math.max(1024, targetSize * 2)];
                    }
                    if (availableLength + targetSize > inputData.length) {
                        // Example: 1000 buffered bytes plus 100 read exceed 1024, so a 2200-byte
                        // array is made and the 1000 bytes are copied over.
                        int newLen = (availableLength + targetSize) * 2;
                        byte[] old = inputData;
                        inputData = new byte[newLen];
                        System.arraycopy(old, 0, inputData, 0, availableLength);
                    }
                    System.arraycopy(buf, 0, inputData, availableLength, targetSize);
                    availableLength += targetSize;

                    int index = 0;
                    int remaining = availableLength;
                    // p reads headers sequentially from the buffer start, while index and
                    // remaining track the same position by hand, so every frame must advance both
                    // by 8 plus len.
                    Packet p = Packet.create(inputData, availableLength);
                    do {
                        if (remaining < 8) {
                            break;
                        }
                        int n = p.readInt();
                        int len = p.readInt();

                        // An incomplete frame or a leading tag other than 10 stops parsing, and
                        // the bytes from index move to the front to await the next read. Example:
                        // 30 bytes starting with a 10-byte frame dispatch it, leaving index 18 and
                        // remaining 12; if the next header says 20, then 12 < 28 and those 12
                        // bytes are kept.
                        if (remaining < (len + 8) || 10 != n) {
                            //长度不够, 字节流最前端的不是业务标识10
                            System.arraycopy(inputData, index, inputData, 0, remaining);
                            availableLength = remaining;
                            hasMore = false;
                        } else {
                            //推送业务协议
                            index += 8;
                            remaining -= 8;
                            // Each listener gets this frame's payload alone; p skips it whole.
                            dispatcher.dispatchPacket(Packet.create(java.util.Arrays.copyOfRange(inputData, index, index + len), len));
                            p.readBytes(len);

                            index += len;
                            remaining -= len;

                            lastReceiveTime = System.currentTimeMillis();
                            hasMore = true;
                        }
                    }
                    while (hasMore);
                    // hasMore is true here only if the loop stopped at the remaining < 8 check.
                    // Leftover bytes are compacted, and an emptied buffer is dropped so the next
                    // read allocates again.
                    if (hasMore) {
                        if (remaining > 0) {
                            System.arraycopy(inputData, index, inputData, 0, remaining);
                            availableLength = remaining;
                        } else {
                            inputData = null;
                            availableLength = 0;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class WriterThread extends Thread {
        private Handler handler;

        @Override
        public void run() {
            // Looper.prepare must come before the Handler, which binds to this thread's looper.
            // loop() then blocks, writing and flushing each queued array in order, until
            // releaseWriter quits it.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0x00000123) {
                        synchronized (output) {
                            try {
                                output.write((byte[]) msg.obj);
                                output.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            Looper.loop();
        }
    }
}
