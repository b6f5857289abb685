/*
 * Acts as a process-wide protocol layer that turns each inbound packet into a typed action object
 * broadcast to registered listeners, and turns outgoing commands into framed byte arrays written
 * to the current TCP client. Inbound packets arrive through onResult once connect has registered
 * this object on a new TcpClient, and each packet is read as an int message code, an int p1, then
 * code-specific fields. Every outbound frame is an int start flag of 10, an int length counting
 * the message code plus payload (but not the flag or the length field itself), the int message
 * code, then the payload. All senders do nothing until isConnected is true, so connect must be
 * called before any send. Shared state is the single connection, the listener list, one reused VNC
 * data action and the time of the last H264 send.
 */
package com.soldevan.uboardandroid.net;

import android.util.Log;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.bean.tcp.AuthenticationAction;
import com.soldevan.uboardandroid.bean.tcp.BackInitLayoutAction;
import com.soldevan.uboardandroid.bean.tcp.ChoosePenColorAction;
import com.soldevan.uboardandroid.bean.tcp.ClientUnableConnectAction;
import com.soldevan.uboardandroid.bean.tcp.FileShareDataAction;
import com.soldevan.uboardandroid.bean.tcp.FileShareFinishAction;
import com.soldevan.uboardandroid.bean.tcp.FileShareHeadAction;
import com.soldevan.uboardandroid.bean.tcp.PicEnterMarkAction;
import com.soldevan.uboardandroid.bean.tcp.PicEnterSelectAction;
import com.soldevan.uboardandroid.bean.tcp.PicFocusExitAction;
import com.soldevan.uboardandroid.bean.tcp.PicShowExitAction;
import com.soldevan.uboardandroid.bean.tcp.PicSwitchPageAction;
import com.soldevan.uboardandroid.bean.tcp.PicTouchPointerAction;
import com.soldevan.uboardandroid.bean.tcp.PicUndoAction;
import com.soldevan.uboardandroid.bean.tcp.PptDataResponseAction;
import com.soldevan.uboardandroid.bean.tcp.PptExitShowAction;
import com.soldevan.uboardandroid.bean.tcp.PptLabelAreaRspAction;
import com.soldevan.uboardandroid.bean.tcp.PptPageTurningRspAction;
import com.soldevan.uboardandroid.bean.tcp.PptSlideModeResponseAction;
import com.soldevan.uboardandroid.bean.tcp.PptTouchPointerAction;
import com.soldevan.uboardandroid.bean.tcp.RotateImgAction;
import com.soldevan.uboardandroid.bean.tcp.ScreenPushResponseAction;
import com.soldevan.uboardandroid.bean.tcp.ServerCloseConnectAction;
import com.soldevan.uboardandroid.bean.tcp.ServerStopPushAction;
import com.soldevan.uboardandroid.bean.tcp.VncControlDataAction;
import com.soldevan.uboardandroid.bean.tcp.VncControlFinishAction;
import com.soldevan.uboardandroid.bean.tcp.VncControlStartAction;
import com.soldevan.uboardandroid.bean.tcp.VncTouchPointerAction;
import com.soldevan.uboardandroid.bean.tcp.WhichMarkAction;
import com.soldevan.uboardandroid.listener.ObjectConsumer;
import com.soldevan.uboardandroid.listener.ObjectResultListener;
import com.soldevan.uboardandroid.utils.ByteBuilder;
import com.soldevan.uboardandroid.utils.Packet;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 协议指令实现
 */
public class ProtocolClient implements ObjectResultListener {

    /**
     * Created eagerly when the class loads; together with the private constructor this makes
     * getInstance return the same object on every call.
     */
    private static ProtocolClient instance = new ProtocolClient();

    /**
     * Stays null until connect is first called, which is why isConnected checks for null before
     * asking the client.
     */
    private TcpClient connection;

    /**
     * A copy-on-write list lets listeners be added or removed from other threads, or from inside a
     * callback, while notifyListeners is iterating; each iteration runs over the snapshot taken
     * when it started.
     */
    private CopyOnWriteArrayList<ObjectConsumer> listeners = new CopyOnWriteArrayList<>();

    /**
     * Delivers one action object to every registered listener in registration order on the calling
     * thread; the null check skips null entries, which this list type accepts through addListener.
     */
    private void notifyListeners(Object obj) {
        for (ObjectConsumer listener : listeners) {
            if (null != listener) {
                listener.accept2(obj);
            }
        }
    }

    /**
     * Returns the eager singleton, so all callers share one connection and one listener list.
     */
    public static ProtocolClient getInstance() {
        return instance;
    }

    private ProtocolClient() {
    }


    /**
     * Called by the TcpClient registered in connect with one received packet; the code and p1 are
     * consumed first for every message, so each case starts reading at the third int.
     */
    @Override
    public void onResult(Packet packet) {
        int code = packet.readInt();
        int p1 = packet.readInt();

        // There is no default branch, so a message code not listed here produces no notification
        // and its remaining fields are left unread.
        switch (code) {

            // Fields after p1 are read in wire order, width then height, and passed in the same
            // order to the action.
            case 526:
                //开始vnc控制
                int chnagelWidth = packet.readInt();
                int chnagelHeight = packet.readInt();
                notifyListeners(new VncControlStartAction(p1, chnagelWidth, chnagelHeight));
                break;

            case 527:
                //vnc控制数据
                int chnageLangth = packet.readInt();
                byte[] chnageDatabytes = packet.readBytes(chnageLangth);
                // One VncControlDataAction is created lazily and reused for every 527 packet, so
                // listeners receive the same object each time and its length and data are replaced
                // by the next packet; a listener that needs the data after returning must take its
                // own copy.
                if (vncControlData == null) {
                    vncControlData = new VncControlDataAction();
                }
                vncControlData.setLength(chnageLangth);
                vncControlData.setData(chnageDatabytes);
                notifyListeners(vncControlData);
                break;

            case 536:
                //vnc控制结束
                notifyListeners(new VncControlFinishAction(p1));
                break;

            // Reads x, y and a pen-down int after p1 and passes them in that order, the same
            // three-int layout used for 220 and 226.
            case 549:
                // vnc 中移动光标
                int x1 = packet.readInt();
                int y1 = packet.readInt();
                int isPenDown1 = packet.readInt();
                notifyListeners(new VncTouchPointerAction(p1, x1, y1, isPenDown1));
                break;

            case 535:
                //服务端停止推屏
                notifyListeners(new ServerStopPushAction(p1));
                break;

            // The connection is closed and the application exit is requested before listeners are
            // told, so listeners run with the socket already closed; the action is built with 0
            // rather than with p1.
            case 537:
                //服务关闭连接
                disconnect();
                MyApp.instance.exitApp();
                notifyListeners(new ServerCloseConnectAction(0));
                break;

            case 544:
                //客户端无法连接
                notifyListeners(new ClientUnableConnectAction(p1));
                break;

            case 205:
                //PPT幻灯片放映退出
                notifyListeners(new PptExitShowAction(p1));
                break;

            case 204:
                //PPT开始幻灯片模式
                int pptWidth = packet.readInt();
                int pptHeight = packet.readInt();
                int pptCurrentSlideNum = packet.readInt();
                int pptsumSlide = packet.readInt();
                int file_more_bytes = packet.readInt();
                // The string is read using the byte count from the previous int; for example a
                // count of 12 consumes the next 12 bytes as the message text.
                String file_more_msg = packet.readString(file_more_bytes);
                notifyListeners(new PptSlideModeResponseAction(p1, pptsumSlide, pptCurrentSlideNum, file_more_msg, pptWidth, pptHeight));
                break;


            case 220:
                //PPT触控笔
                int x2 = packet.readInt();
                int y3 = packet.readInt();
                int isPenDown2 = packet.readInt();
                notifyListeners(new PptTouchPointerAction(p1, x2, y3, isPenDown2));
                break;

            // Codes 206 and 207 share this branch and build the same action from p1 and the page
            // int, so the action itself does not carry which of the two codes arrived.
            case 206:
            case 207:
                //PPT页面选择
                int whichPage = packet.readInt();
                notifyListeners(new PptPageTurningRspAction(p1, whichPage));
                break;

            // Reads one int after p1; sendPageIndex writes this same code with one int, so the
            // layout matches in both directions.
            case 555:
                int whichMark = packet.readInt();
                notifyListeners(new WhichMarkAction(p1, whichMark));
                break;

            case 217:
                //PPT标注区域
                notifyListeners(new PptLabelAreaRspAction(p1));
                break;

            // Carries x, y and a pen-down int, the same three ints that sendTouch writes for code
            // 226.
            case 226:
                //电子白板触摸点
                int x12 = packet.readInt();
                int y12 = packet.readInt();
                int isPenDown11 = packet.readInt();
                notifyListeners(new PicTouchPointerAction(p1, x12, y12, isPenDown11));
                break;

            case 552:
                //电子白板撤销
                notifyListeners(new PicUndoAction(p1));
                break;

            case 550:
                //电子白板选择
                notifyListeners(new PicEnterSelectAction(p1));
                break;

            case 551:
                //电子白板标注
                notifyListeners(new PicEnterMarkAction(p1));
                break;

            case 583:
                //电子白板聚焦模式退出
                notifyListeners(new PicFocusExitAction(p1));
                break;

            case 558:
                //电子白板退出
                notifyListeners(new PicShowExitAction(p1));
                break;

            // Code 559 maps to a step of -1 and code 560 to +1, both delivered through the same
            // action type so listeners only look at the sign.
            case 559:
                //电子白板上一页
                notifyListeners(new PicSwitchPageAction(p1, -1));
                break;

            case 560:
                //电子白板下一页
                notifyListeners(new PicSwitchPageAction(p1, 1));
                break;

            // Only the int after p1 is read here and handed to the action; no path or file bytes
            // are consumed in this branch.
            case 501:
                //文件传输：头指令
                int file_head_path_bytes = packet.readInt();
                notifyListeners(new FileShareHeadAction(p1, file_head_path_bytes));
                break;

            // Reads a sequence int and a byte-count int after p1; no payload bytes are read from
            // the packet for this code.
            case 503:
                //文件传输：数据包
                int file_data_seq = packet.readInt();
                int file_data_bytes = packet.readInt();
                notifyListeners(new FileShareDataAction(p1, file_data_seq, file_data_bytes));
                break;

            case 505:
                //文件传输：结束包
                int file_completed_bytes = packet.readInt();
                notifyListeners(new FileShareFinishAction(p1, file_completed_bytes));
                break;

            // Reads a header int, then a byte count, then that many bytes; for example a count of
            // 4096 reads 4096 bytes into data_body after the two ints.
            case 517:
                //PPT真实带数据
                int ppt_head_bytes = packet.readInt();
                int data_length = packet.readInt();
                byte[] data_body = packet.readBytes(data_length);
                notifyListeners(new PptDataResponseAction(p1, ppt_head_bytes, data_length, data_body));
                break;

            // Carries one int after p1; sendRotate writes the same code with two ints, so outbound
            // and inbound layouts match.
            case 563:
                //电子白板旋转
                int angle = packet.readInt();
                notifyListeners(new RotateImgAction(p1, angle));
                break;

            // Colour, size and a third int follow p1, matching the three ints that sendPenColor
            // writes for code 561.
            case 561:
                //白板笔
                int pen_color12 = packet.readInt();
                int pen_size1 = packet.readInt();
                int pen_extra = packet.readInt();
                notifyListeners(new ChoosePenColorAction(p1, pen_color12, pen_size1, pen_extra));
                break;

            case 521:
                //抓屏完成
                notifyListeners(new ScreenPushResponseAction(p1));
                break;

            // Only p1 is read for code 100, while sendText100 sends the same code with a zero int,
            // a byte count and text.
            case 100:
                //介绍网络自己身份
                notifyListeners(new AuthenticationAction(p1));
                break;

            // Inbound 556 carries only p1, and sendCommand556 sends the same code with no payload.
            case 556:
                //强退回主页面
                notifyListeners(new BackInitLayoutAction(p1));
                break;
        }
    }

    /**
     * Lazily created in the 527 branch and reused afterwards; see the note in onResult on sharing
     * it across packets.
     */
    private VncControlDataAction vncControlData;
    /**
     * Wall-clock milliseconds at the end of the last sendH264Frame; it starts at 0, so the first
     * logged interval equals the current epoch time.
     */
    private long lastFrameTime;


    /**
     * 连接
     */
    public void connect(String ip, int port) {
        // Each call builds a new TcpClient and registers this object as its listener, so the
        // connection field points at the most recent client.
        connection = new TcpClient(ip, port);
        connection.addListener(this);
    }

    /**
     * Returns false before connect has been called and otherwise defers to the client's own state,
     * which is what gates every send method.
     */
    public boolean isConnected() {
        return null != connection && connection.isConnected();
    }

    /**
     * Requires connect to have been called, since connection is used without a null check; the
     * writer is released first, then after a pause the socket is closed.
     */
    public void disconnect() {
        connection.releaseWriter();
        try {
            // The 100 ms pause sits between releasing the writer and closing the socket; an
            // interrupt during the pause is only printed and the close still runs.
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An IOException from close is printed rather than thrown, so callers such as the 537
            // branch continue to exitApp and the notification.
            connection.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice per action.
     */
    public void addListener(ObjectConsumer listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first matching entry, so a listener added twice needs two removals.
     */
    public void removeListener(ObjectConsumer listener) {
        listeners.remove(listener);
    }

    /**
     * The length 12 + 4 counts three ints plus the message code, so the whole frame is 4 + 4 + 16
     * = 24 bytes.
     */
    public void sendTriple220(int a, int b, int c) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12 + 4);                // 数据长度
            byteBuilder.writeInt(220);                        // 信息码
            byteBuilder.writeInt(a);
            byteBuilder.writeInt(b);
            byteBuilder.writeInt(c);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Two ints plus the code give the length 12, so the frame is 20 bytes in total.
     */
    public void sendPosition(int x, int y) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12);                // 数据长度
            byteBuilder.writeInt(580);                        // 信息码
            byteBuilder.writeInt(x);
            byteBuilder.writeInt(y);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendTriple533(int a, int b, int c) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12 + 4);                // 数据长度
            byteBuilder.writeInt(533);                        // 信息码
            byteBuilder.writeInt(a);
            byteBuilder.writeInt(b);
            byteBuilder.writeInt(c);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendPenColor(int a, int b, int c) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12 + 4);                // 数据长度
            byteBuilder.writeInt(561);                        // 信息码
            byteBuilder.writeInt(a);
            byteBuilder.writeInt(b);
            byteBuilder.writeInt(c);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendTriple585(int a, int b, int c) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12 + 4);                // 数据长度
            byteBuilder.writeInt(585);                        // 信息码
            byteBuilder.writeInt(a);
            byteBuilder.writeInt(b);
            byteBuilder.writeInt(c);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Nothing is sent when not connected, when imgData is null or when length is 0 or negative;
     * only the first length bytes of imgData are written.
     */
    public void sendH264Frame(byte[] imgData, int length) {
        if (isConnected() && imgData != null && length > 0) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            // The length field counts the code, the byte-count int and the frame bytes; for
            // example a 1000-byte frame gives 1008 and a total frame of 1016 bytes.
            byteBuilder.writeInt(4 + length + 4);                // 数据长度
            byteBuilder.writeInt(522);                        // 信息码
            byteBuilder.writeInt(length);
            byteBuilder.writeBytes(imgData, length);
            // The logged value is the gap from the end of the previous send to the start of this
            // one; for example a previous send ending at 5000 ms and this one starting at 5040 ms
            // logs 40.
            long currentTimeMillis = System.currentTimeMillis();
            Log.d("sendH264Data", (currentTimeMillis - lastFrameTime) + "");
            connection.send(byteBuilder.toBytes());
            lastFrameTime = System.currentTimeMillis();
        }
    }

    /**
     * A code-only frame: the length 4 covers just the message code, giving 12 bytes in total.
     */
    public void sendCommand523() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(523);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand520() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(520);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * One int after the code gives length 4 + 4; the frame is 16 bytes.
     */
    public void sendValue516(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(516);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue208(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(208);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * The message code comes from NetCodes rather than a literal, and the frame carries no
     * payload.
     */
    public void sendConstantA() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(NetCodes.messageCode587);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendConstantB() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(NetCodes.messageCode589);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Same layout as the other single-value senders, with the code taken from NetCodes.
     */
    public void sendConstantC(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(NetCodes.messageCode590);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * The last field is written as one byte, so the length is 4 * 4 + 1 = 17 (code, three ints,
     * one byte) and the frame is 25 bytes.
     */
    public void sendQuad200(int p1, int p2, int p3, byte stringBytes) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 4 + 1);                // 数据长度
            byteBuilder.writeInt(200);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            byteBuilder.writeInt(p3);
            byteBuilder.writeByte(stringBytes);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue207(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(207);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * A null text leaves length at 0, so a frame with length 8 and a zero byte count is still
     * sent; non-null text is encoded as UTF-8 and its byte count, not its character count, is
     * written.
     */
    public void sendText214(String text) {
        if (isConnected()) {
            byte[] stringBytes = null;
            int length = 0;
            if (text != null) {
                try {
                    stringBytes = text.getBytes("utf-8");
                    length = stringBytes.length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            // For example text "ab" encodes to 2 bytes, giving 4 + 2 + 4 = 10.
            byteBuilder.writeInt(4 + length + 4);                // 数据长度
            byteBuilder.writeInt(214);                        // 信息码
            byteBuilder.writeInt(length);
            byteBuilder.writeBytes(stringBytes, length);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Uses the same code 214 as sendText214 but appends two ints after the text, so the receiver
     * must tell the two apart by the length field.
     */
    public void sendTextWithFlag(String text, int flag) {
        if (isConnected()) {
            byte[] stringBytes = null;
            int length = 0;
            if (text != null) {
                try {
                    stringBytes = text.getBytes("utf-8");
                    length = stringBytes.length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            // Counts code, byte count, text bytes and the two trailing ints; for 5 text bytes the
            // length is 4 + 5 + 4 + 4 + 4 = 21.
            byteBuilder.writeInt(4 + length + 4 + 4 + 4);                // 数据长度
            byteBuilder.writeInt(214);                        // 信息码
            byteBuilder.writeInt(length);
            byteBuilder.writeBytes(stringBytes, length);
            // A constant 1 is always written before the caller's flag.
            byteBuilder.writeInt(1);
            byteBuilder.writeInt(flag);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Sends two ints under code 217, while the inbound 217 branch reads only p1.
     */
    public void sendPair217(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(217);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue223(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(223);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue209(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(209);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Writes three ints under code 226, the layout the inbound 226 branch reads as x, y and
     * pen-down.
     */
    public void sendTouch(int a, int b, int c) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12 + 4);                // 数据长度
            byteBuilder.writeInt(226);                        // 信息码
            byteBuilder.writeInt(a);
            byteBuilder.writeInt(b);
            byteBuilder.writeInt(c);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendTriple548(int a, int b, int c) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(12 + 4);                // 数据长度
            byteBuilder.writeInt(548);                        // 信息码
            byteBuilder.writeInt(a);
            byteBuilder.writeInt(b);
            byteBuilder.writeInt(c);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue547(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(547);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue546(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(546);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand545() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(545);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue222(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(222);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Sends code 556 with no payload, the same code the inbound branch maps to
     * BackInitLayoutAction.
     */
    public void sendCommand556() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(556);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendRotate(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(563);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue206(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(206);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Sends code 551 with no payload, the same code the inbound branch maps to PicEnterMarkAction.
     */
    public void sendEnterPen() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(551);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand550() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(550);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand558() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(558);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand528() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(528);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Returns true once the frame has been handed to the connection and false when not connected,
     * imgData is null or length is not positive; the result does not report whether the write
     * itself succeeded.
     */
    public boolean sendFrameWithTime(int lastSeq, byte[] imgData, int length, long curTime, int lastFlag) {
        if (isConnected() && imgData != null && length > 0) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);   // 标示
            // Counts code, sequence, byte count, frame bytes, an 8-byte long and the trailing
            // flag; for 2000 bytes the length is 4 + 4 + 4 + 2000 + 8 + 4 = 2024.
            byteBuilder.writeInt(4 + 4 + 4 + length + 8 + 4);
            byteBuilder.writeInt(502);
            byteBuilder.writeInt(lastSeq);
            byteBuilder.writeInt(length);
            byteBuilder.writeBytes(imgData, length);
            byteBuilder.writeLong(curTime);
            byteBuilder.writeInt(lastFlag);
            connection.send(byteBuilder.toBytes());
            return true;
        }
        return false;
    }

    /**
     * Unlike sendText214, a null or empty text sends nothing, and the text is preceded by a fixed
     * zero int.
     */
    public void sendText100(String text) {
        if (isConnected()) {
            if (text == null) {
                return;
            }
            byte[] stringBytes = null;
            int length = 0;
            try {
                stringBytes = text.getBytes("utf-8");
                length = stringBytes.length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Catches text that encodes to zero bytes, and also a failed encoding, since length
            // then stays 0.
            if (length <= 0) {
                return;
            }

            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            // For a 10-byte text the length is 4 + 4 + 4 + 10 = 22: code, the zero int, the byte
            // count and the bytes.
            byteBuilder.writeInt(4 + 4 + 4 + length);                // 数据长度
            byteBuilder.writeInt(100);                 // 信息码
            byteBuilder.writeInt(0);
            byteBuilder.writeInt(length);
            byteBuilder.writeBytes(stringBytes, length);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendPenSize(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(562);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendPair525(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(525);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Writes one int under code 555, matching the layout the inbound 555 branch reads as
     * whichMark.
     */
    public void sendPageIndex(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(555);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendPair581(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(581);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendPair582(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(582);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendPair586(int p1, int p2) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 * 2 + 4);                // 数据长度
            byteBuilder.writeInt(586);                        // 信息码
            byteBuilder.writeInt(p1);
            byteBuilder.writeInt(p2);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue504(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(504);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * The code parameter is written as a payload int after the fixed message code 500, and nothing
     * is sent unless it is positive and text is non-null and non-empty.
     */
    public void sendTextWithTime(int code, String text, long time) {
        if (isConnected() && text != null && code > 0) {
            byte[] stringBytes = null;
            int length = 0;
            try {
                stringBytes = text.getBytes("utf-8");
                length = stringBytes.length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (length <= 0) {
                return;
            }

            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            // For a 7-byte name the length is 4 + 4 + 4 + 7 + 8 = 27, the 8 being the long written
            // last.
            byteBuilder.writeInt(4 + 4 + 4 + length + 8);                // 数据长度
            byteBuilder.writeInt(500);                 // 信息码
            byteBuilder.writeInt(code);
            byteBuilder.writeInt(length);
            byteBuilder.writeBytes(stringBytes, length);
            byteBuilder.writeLong(time);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendValue221(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(221);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand204() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(204);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand205() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(205);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Nothing is sent for null or empty text; otherwise the UTF-8 byte count precedes the bytes,
     * as in sendText214.
     */
    public void sendText202(String text) {
        if (isConnected()) {
            byte[] stringBytes = null;
            int length = 0;
            if (text != null) {
                try {
                    stringBytes = text.getBytes("utf-8");
                    length = stringBytes.length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (length <= 0) {
                    return;
                }

                ByteBuilder byteBuilder = new ByteBuilder();
                byteBuilder.writeInt(10);                // 起始标志
                byteBuilder.writeInt(4 + length + 4);                // 数据长度
                byteBuilder.writeInt(202);                        // 信息码
                byteBuilder.writeInt(length);
                byteBuilder.writeBytes(stringBytes, length);
                connection.send(byteBuilder.toBytes());
            }
        }
    }

    public void sendCommand583() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(583);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    public void sendCommand591() {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4);                // 数据长度
            byteBuilder.writeInt(591);                        // 信息码
            connection.send(byteBuilder.toBytes());
        }
    }

    /**
     * Sends code 552 with one int, while the inbound 552 branch reads only p1.
     */
    public void sendUndo(int value) {
        if (isConnected()) {
            ByteBuilder byteBuilder = new ByteBuilder();
            byteBuilder.writeInt(10);                // 起始标志
            byteBuilder.writeInt(4 + 4);                // 数据长度
            byteBuilder.writeInt(552);                        // 信息码
            byteBuilder.writeInt(value);
            connection.send(byteBuilder.toBytes());
        }
    }

    // Camera live and video senders built on the otherwise unused codes 587/589/590 and 500/214.
    public void sendLiveStart() {
        sendConstantA();
    }

    public void sendLiveStop() {
        sendConstantB();
    }

    public void sendOrientation(int value) {
        sendConstantC(value);
    }

    /**
     * fileID becomes the int after code 500 and must be positive for anything to be sent, and
     * fileSize travels in the long slot of that frame.
     */
    public void sendFileRequest(int fileID, String fileName, long fileSize) {
        sendTextWithTime(fileID, fileName, fileSize);
    }

    /**
     * The picture count goes into the flag slot of a 214 frame, after the fixed 1.
     */
    public void sendOpenPictures(String fileName, int count) {
        sendTextWithFlag(fileName, count);
    }

    /**
     * Produces the same frame as sendOpenPictures would with a count of 1, since the flag is fixed
     * at 1.
     */
    public void sendFileFinished(String fileName) {
        sendTextWithFlag(fileName, 1);
    }
}
