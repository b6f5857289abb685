/*
 * Bridges the app and a NettyClient connection. Outgoing commands are built as action objects,
 * serialized with toByteArray and passed to the client through sendToClient or sendToPort, while
 * incoming messages arrive through onData, are decoded into a BaseNettyAction and are fanned out
 * to registered listeners. All state is static and shared: the listener list, the current client
 * and the connected flag, with INSTANCE acting only as the callback object given to each client.
 * Send methods check only that a client reference exists, not the connected flag, and silently
 * drop the command when there is none, so connect must be called first.
 */
package com.soldevan.uboardandroid.net;

import android.util.Log;

import com.soldevan.uboardandroid.bean.CapsuleBean;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.SendLiveCommentCommandAction;
import com.soldevan.uboardandroid.bean.netty.SendResponderCommandAction;
import com.soldevan.uboardandroid.bean.netty.ai.SendAIAssistantCommandAction;
import com.soldevan.uboardandroid.bean.netty.ai.SendAIAssistantExplainAction;
import com.soldevan.uboardandroid.bean.netty.ai.SendAIRecongnitionCommandAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendAllFileSendStartAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendCapsuleAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendClearCapsuleAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendFileContentAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendFileFinishAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendFileInfoAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendFileRequestAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendGetCapsuleListAction;
import com.soldevan.uboardandroid.bean.netty.capsule.SendOpenCloseAddCapsuleAction;
import com.soldevan.uboardandroid.bean.netty.classstate.SendAttendClassAction;
import com.soldevan.uboardandroid.bean.netty.classstate.SendClassFileToStudentCommandAction;
import com.soldevan.uboardandroid.bean.netty.classstate.SendClassListAction;
import com.soldevan.uboardandroid.bean.netty.classstate.SendClassStateCommandAction;
import com.soldevan.uboardandroid.bean.netty.classstate.SendDismissClassAction;
import com.soldevan.uboardandroid.bean.netty.cloud.SendCloudLoginMessageAction;
import com.soldevan.uboardandroid.bean.netty.dice.SendDiceCommandAction;
import com.soldevan.uboardandroid.bean.netty.dice.SendSetDiceNumberAction;
import com.soldevan.uboardandroid.bean.netty.othertool.SendOpenToolCommandAction;
import com.soldevan.uboardandroid.bean.netty.random.SendRandomCommandAction;
import com.soldevan.uboardandroid.bean.netty.random.SendSetRandomNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.file.SendFilePartAction;
import com.soldevan.uboardandroid.bean.netty.response.file.SendFilePartAnswerAction;
import com.soldevan.uboardandroid.bean.netty.screen.SendScreenCommandAction;
import com.soldevan.uboardandroid.bean.netty.spotlight.SendSetSpotlightSizeAction;
import com.soldevan.uboardandroid.bean.netty.spotlight.SendSpotlightCommandAction;
import com.soldevan.uboardandroid.bean.netty.spotlight.SendSpotlightMoveAction;
import com.soldevan.uboardandroid.bean.netty.teach.CancelDownloadAction;
import com.soldevan.uboardandroid.bean.netty.teach.ExitTeachAction;
import com.soldevan.uboardandroid.bean.netty.teach.SaveCourseWareAction;
import com.soldevan.uboardandroid.bean.netty.teach.StartTeachAction;
import com.soldevan.uboardandroid.bean.netty.timer.SendSetTimerAction;
import com.soldevan.uboardandroid.bean.netty.timer.SendTimerCommandAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendOpenVoteAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendOpenVoteWithParamsAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendSetVoteAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendSetVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendVoteAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendVoteComandAction;
import com.soldevan.uboardandroid.bean.netty.vote.SendVoteTypeAction;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendMoveEventWhiteBoard;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendPageWhiteBoard;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendPenColorWhiteBoard;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendPenTypeWhiteBoard;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendPreviewWhiteBoardAction;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendTouchEventWhiteBoard;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendWhiteBoardCommandAction;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendWhiteBoardPageActionCommandAction;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendWhiteBoardPageCommandAction;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendWhiteBoardPageNumberAction;
import com.soldevan.uboardandroid.bean.netty.whiteboard.SendWhiteBoardPostilSwitchAction;
import com.soldevan.uboardandroid.listener.NettyActionListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NettyCommandSender implements NettyClient.NettyClientCallback {

    /**
     * Dispatch iterates a snapshot of this copy-on-write list, so a listener that adds or removes
     * listeners inside handle does not disturb the loop in progress; the change applies from the
     * next message. Being static, registrations survive connect and disconnect.
     */
    private static final CopyOnWriteArrayList<NettyActionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null before the first connect and after disconnect. Every send method tests only this
     * reference, so commands can be handed to a client whose connection has not yet been reported
     * as established.
     */
    private static NettyClient connection;
    /**
     * Written by the client's onConnected callback and cleared by disconnect. isConnected also
     * checks the connection.
     */
    private static boolean connected;

    /**
     * Because every field is static, this instance matters only as the callback passed to each
     * NettyClient; the private constructor keeps it the only one.
     */
    public static final NettyCommandSender INSTANCE = new NettyCommandSender();

    private NettyCommandSender() {
    }

    /**
     * The flag is cleared before the client is created so isConnected reads false until the new
     * client reports success. The reference is assigned before connect() runs, so send calls made
     * during the attempt already target the new client.
     */
    public final void connect(String ip, int port) {
        connected = false;
        connection = new NettyClient(ip, port, this);
        if (connection != null) {
            connection.connect();
        }
    }

    public final void disconnect() {
        // With no client, or on a second call in a row, this only resets the two fields again.
        if (connection != null) {
            connection.disconnect();
        }
        // Dropping the reference and clearing the flag make isConnected false afterwards, until
        // the next client reports success.
        connection = null;
        connected = false;
    }

    /**
     * Both parts are needed. A late callback from a dropped client can set the flag, and a fresh
     * client can exist before its callback reports success.
     */
    public final boolean isConnected() {
        return connection != null && connected;
    }

    /**
     * The parameter shadows the static field, so the this-qualified assignment is what reaches the
     * field; an unqualified one would assign the parameter and the flag would never change.
     * Whatever the client reports, true or false, overwrites the flag as is.
     */
    @Override
    public void onConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Takes one received message: the first byte selects the action type and the rest is its
     * payload, so {7, 1, 2} gives flag 7 and payload {1, 2}, and a one-byte message yields an
     * empty payload. An empty array throws ArrayIndexOutOfBoundsException at bytes[0] before
     * decoding. An IOException from a listener propagates out to the client.
     */
    @Override
    public void onData(byte[] bytes) throws IOException {
        byte flag = bytes[0];
        byte[] dataBytes = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, dataBytes, 0, bytes.length - 1);
        BaseNettyAction action = BaseNettyAction.fromByteArray(flag, dataBytes);
        dispatch(action);
    }

    /**
     * Every listener receives the same decoded action object, in registration order. Null entries,
     * which the list accepts through addListener(null), are skipped. If one listener throws
     * IOException the loop ends and later listeners never see that action.
     */
    private void dispatch(BaseNettyAction action) throws IOException {
        for (NettyActionListener listener : listeners) {
            if (listener != null) {
                listener.handle(action);
            }
        }
    }

    /**
     * Duplicates are kept, so a listener added twice handles each action twice, and one
     * removeListener call drops only one of the copies.
     */
    public final void addListener(NettyActionListener listener) {
        listeners.add(listener);
    }

    /**
     * Removing an unregistered listener does nothing. A listener removed while a dispatch is
     * running still receives the action being delivered, because that loop works on the earlier
     * snapshot.
     */
    public final void removeListener(NettyActionListener listener) {
        listeners.remove(listener);
    }

    //投票命令
    public final void openVoteWords() {
        // Every send method below follows this pattern: with a client present, build an action,
        // serialize it and hand the bytes over; with none, the command is discarded without error
        // or queueing. openVoteWords, openVoteJudge and openVoteWrite differ only in the byte
        // given to SendOpenVoteAction.
        if (connection != null) {
            byte[] actionByte = new SendOpenVoteAction((byte) 3).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void openVoteJudge() {
        if (connection != null) {
            byte[] actionByte = new SendOpenVoteAction((byte) 4).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void openVoteWrite() {
        if (connection != null) {
            byte[] actionByte = new SendOpenVoteAction((byte) 0).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    /**
     * All setVoteType methods pass 0 as the first byte and vary only the second; clearVoteType is
     * the one call that passes -1 first with 0 second.
     */
    public final void setVoteTypeWords() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) 0, (byte) 3).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteTypeChoice() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) 0, (byte) 1).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteTypeChoiceAlt() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) 0, (byte) 2).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void clearVoteType() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) -1, (byte) 0).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteTypeWrite() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) 0, (byte) 0).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteTypeJudge() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) 0, (byte) 4).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteTypeScore() {
        if (connection != null) {
            byte[] actionByte = new SendVoteTypeAction((byte) 0, (byte) 5).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    /**
     * openVoteWithParams and openVoteWithParamsAlt differ only in the leading byte, 1 versus 2; p1
     * and p2 are forwarded without any range check.
     */
    public final void openVoteWithParams(int p1, int p2) {
        if (connection != null) {
            byte[] actionByte = new SendOpenVoteWithParamsAction((byte) 1, p1, p2).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void openVoteWithParamsAlt(int p1, int p2) {
        if (connection != null) {
            byte[] actionByte = new SendOpenVoteWithParamsAction((byte) 2, p1, p2).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void openVoteWithParamsRepeat(int p1) {
        if (connection != null) {
            // The single argument fills both int slots, so openVoteWithParamsRepeat(4) builds the
            // action with leading byte 5 and values 4 and 4.
            byte[] actionByte = new SendOpenVoteWithParamsAction((byte) 5, p1, p1).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    /**
     * setVoteEnabled and setVoteDisabled build the same action type and differ only in the leading
     * byte, 1 versus 2.
     */
    public final void setVoteEnabled(int p1, int p2) {
        if (connection != null) {
            byte[] actionByte = new SendSetVoteAction((byte) 1, p1, p2).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteDisabled(int p1, int p2) {
        if (connection != null) {
            byte[] actionByte = new SendSetVoteAction((byte) 2, p1, p2).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void setVoteScore(int p1) {
        if (connection != null) {
            // The score is forwarded as an int without bounds checking.
            byte[] actionByte = new SendSetVoteScoreAction((byte) 5, p1).toByteArray();
            connection.sendToClient(actionByte);
        }
    }

    public final void startVotePoll() {
        if (connection != null) {
            byte[] actionBytes = new SendVoteAction((byte) 0, (byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void stopVote() {
        if (connection != null) {
            // stopVote and closeVote share SendVoteComandAction with -16 and -1, which as
            // two's-complement Java bytes are 0xF0 and 0xFF.
            byte[] actionBytes = new SendVoteComandAction((byte) -16).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeVote() {
        if (connection != null) {
            byte[] actionBytes = new SendVoteComandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //TIMER
    public final void openTimer() {
        // Every timer command except setTimerTime goes through SendTimerCommandAction and differs
        // only in its byte. The codes used (1, 32, -1, 16, 2, 3, 17) are not sequential, so each
        // must be kept exactly as written.
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void switchTimer() {
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) 32).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeTimer() {
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void startTimer() {
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) 16).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void pauseTimer() {
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void resetTimer() {
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) 3).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void startCountdownTimer() {
        if (connection != null) {
            byte[] actionBytes = new SendTimerCommandAction((byte) 17).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void setTimerTime(int hour, int minute, int second) {
        if (connection != null) {
            // Hours, minutes and seconds go out as separate ints with no normalisation, so
            // setTimerTime(0, 90, 0) is sent as 90 minutes, not as 1 hour 30.
            byte[] actionBytes = new SendSetTimerAction(hour, minute, second).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //响应器 抢答器
    public final void openResponder() {
        if (connection != null) {
            // The responder reuses the bytes 1, 16 and -1 that openTimer, startTimer and
            // closeTimer use, in its own action class.
            byte[] actionBytes = new SendResponderCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void startResponder() {
        if (connection != null) {
            byte[] actionBytes = new SendResponderCommandAction((byte) 16).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeResponder() {
        if (connection != null) {
            byte[] actionBytes = new SendResponderCommandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //聚光灯
    public final void openSpotlight() {
        if (connection != null) {
            // Open and close share one command class; position and size each have their own action
            // type.
            byte[] actionBytes = new SendSpotlightCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeSpotlight() {
        if (connection != null) {
            byte[] actionBytes = new SendSpotlightCommandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void moveSpotlight(int x, int y) {
        if (connection != null) {
            // x and y are forwarded without scaling or clamping.
            byte[] actionBytes = new SendSpotlightMoveAction(x, y).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void setSpotlightSize(int size) {
        if (connection != null) {
            byte[] actionBytes = new SendSetSpotlightSizeAction(size).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //随机点名
    public final void openRandom() {
        if (connection != null) {
            // Random selection uses bytes 1, 2 and -1 for open, start and close; the dice commands
            // use the same three bytes in their own class.
            byte[] actionBytes = new SendRandomCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void startRandom() {
        if (connection != null) {
            byte[] actionBytes = new SendRandomCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeRandom() {
        if (connection != null) {
            byte[] actionBytes = new SendRandomCommandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void setRandomNumber(int num) {
        if (connection != null) {
            // num is sent as given; zero or negative values are not rejected here.
            byte[] actionBytes = new SendSetRandomNumberAction(num).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //骰子
    public final void openDice() {
        if (connection != null) {
            // Same open, start and close byte layout as the random commands, through
            // SendDiceCommandAction.
            byte[] actionBytes = new SendDiceCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void startDice() {
        if (connection != null) {
            byte[] actionBytes = new SendDiceCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeDice() {
        if (connection != null) {
            byte[] actionBytes = new SendDiceCommandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void setDiceNumber(int num) {
        if (connection != null) {
            // Like setRandomNumber, the count is not range-checked.
            byte[] actionBytes = new SendSetDiceNumberAction(num).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    // 弹幕评论
    public final void openLiveComment() {
        if (connection != null) {
            // Live comments use 1, 2 and 3 for open, pause and resume and -1 for close, all in
            // SendLiveCommentCommandAction.
            byte[] actionBytes = new SendLiveCommentCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void pauseLiveComment() {
        if (connection != null) {
            byte[] actionBytes = new SendLiveCommentCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void resumeLiveComment() {
        if (connection != null) {
            byte[] actionBytes = new SendLiveCommentCommandAction((byte) 3).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeLiveComment() {
        if (connection != null) {
            byte[] actionBytes = new SendLiveCommentCommandAction((byte) -1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //白板
    public final void sendPageWhiteBoard() {
        if (connection != null) {
            // This is the only call that builds SendPageWhiteBoard, always with the byte 2.
            byte[] actionBytes = new SendPageWhiteBoard((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void setPenColor(byte color) {
        if (connection != null) {
            // color and type are raw caller-chosen bytes; nothing here validates them.
            byte[] actionBytes = new SendPenColorWhiteBoard(color).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void setPenType(byte type) {
        if (connection != null) {
            byte[] actionBytes = new SendPenTypeWhiteBoard(type).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void sendWhiteBoardTouch(byte flag, byte type, int x, int y, int pressure) {
        if (connection != null) {
            // Each call sends one sample immediately; nothing here buffers or batches touch
            // events, so callers control ordering and rate.
            byte[] actionBytes = new SendTouchEventWhiteBoard(flag, type, x, y, pressure).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void sendWhiteBoardMove(byte flag, int x, int y, int offsetX, int offsetY) {
        if (connection != null) {
            // A move event carries both an absolute position and an offset, all forwarded
            // unchanged.
            byte[] actionBytes = new SendMoveEventWhiteBoard(flag, x, y, offsetX, offsetY).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void requestWhiteBoardPageNumber() {
        if (connection != null) {
            // The method returns nothing and does not wait for a reply.
            byte[] actionBytes = new SendWhiteBoardPageNumberAction().toByteArray();
            connection.sendToClient(actionBytes);
        }

    }

    public final void setWhiteBoardPage(int page) {
        if (connection != null) {
            // The int page is narrowed to a byte, keeping only its low 8 bits: page 5 stays 5,
            // page 200 becomes -56 and page 300 becomes 44.
            byte[] actionBytes = new SendWhiteBoardPageCommandAction((byte) 3, (byte) page).toByteArray();
            connection.sendToClient(actionBytes);
        }

    }

    public final void setPostilSwitch(byte switchState) {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPostilSwitchAction(switchState).toByteArray();
            connection.sendToClient(actionBytes);
        }

    }

    public final void previewWhiteBoard(int w, int h) {
        if (connection != null) {
            // Width and height are forwarded as ints without checking for zero or negatives.
            byte[] actionBytes = new SendPreviewWhiteBoardAction(w, h).toByteArray();
            connection.sendToClient(actionBytes);
        }

    }

    //白板命令
    public final void previousWhiteBoardPage() {
        if (connection != null) {
            // Previous and next page use SendWhiteBoardCommandAction with 1 and 2. Add, delete,
            // copy, save, recover and revoke use SendWhiteBoardPageActionCommandAction with 1, 2,
            // 4, 32, 17 and 16, so equal bytes in the two classes name different commands.
            byte[] actionBytes = new SendWhiteBoardCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void nextWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void addWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPageActionCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void deleteWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPageActionCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void copyWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPageActionCommandAction((byte) 4).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void saveWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPageActionCommandAction((byte) 32).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void recoverWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPageActionCommandAction((byte) 17).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void revokeWhiteBoardPage() {
        if (connection != null) {
            byte[] actionBytes = new SendWhiteBoardPageActionCommandAction((byte) 16).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //添加教具
    public final void openToolMemoryCard() {
        if (connection != null) {
            // Each tool opener differs only in its byte. The values used are 1, 3, 4, 5, 6, 8, 9,
            // 10, 11 and 12; none of these methods sends 2 or 7, and a new tool method must not
            // reuse a taken value.
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 6).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolFestival() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 5).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolClock() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 4).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolScoreboard() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 3).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolBoard() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolCalendar() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 8).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolPeriodicTable() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 10).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolPaint() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 11).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolKeyboard() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 12).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void openToolCurtain() {
        if (connection != null) {
            byte[] actionBytes = new SendOpenToolCommandAction((byte) 9).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void endScreen() {
        if (connection != null) {
            // This is the only command built from SendScreenCommandAction.
            byte[] actionBytes = new SendScreenCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //心跳
    public final void sendHeartbeat() {
        if (connection != null) {
            // Unlike every other command, the two bytes are written inline with no action class
            // and sent through sendToPort, the path the file transfer methods use. (byte) 0xA2 is
            // -94 as a signed Java byte. Nothing here schedules repeats; the caller decides how
            // often this runs.
            byte[] action = new byte[]{6, (byte) 0xA2};
            connection.sendToPort(action);
        }
    }

    //云端优课
    public final void cloudLogin(String phone, String password) {
        if (connection != null) {
            // phone and password are passed to the action as given, without trimming or an empty
            // check.
            byte[] actionBytes = new SendCloudLoginMessageAction(phone, password).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //电子胶囊
    public final void openCapsule(CapsuleBean capsuleBean) {
        if (connection != null) {
            // openCapsule, addCapsule and updateCapsule wrap a single CapsuleBean with bytes 0, 1
            // and 3.
            byte[] actionBytes = new SendOpenCloseAddCapsuleAction((byte) 0, capsuleBean).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void addCapsule(CapsuleBean capsuleBean) {
        if (connection != null) {
            byte[] actionBytes = new SendOpenCloseAddCapsuleAction((byte) 1, capsuleBean).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void updateCapsule(CapsuleBean capsuleBean) {
        if (connection != null) {
            byte[] actionBytes = new SendOpenCloseAddCapsuleAction((byte) 3, capsuleBean).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void requestCapsuleList() {
        if (connection != null) {
            byte[] actionBytes = new SendGetCapsuleListAction().toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void sendCapsuleReplace(List<CapsuleBean> list) {
        if (connection != null) {
            // The list-based capsule calls share SendCapsuleAction with bytes 5, 2 and 4 and pass
            // the caller's list reference straight to the constructor.
            byte[] actionBytes = new SendCapsuleAction((byte) 5, list).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void appendCapsule(List<CapsuleBean> list) {
        if (connection != null) {
            byte[] actionBytes = new SendCapsuleAction((byte) 2, list).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void deleteCapsule(List<CapsuleBean> list) {
        if (connection != null) {
            byte[] actionBytes = new SendCapsuleAction((byte) 4, list).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void clearCapsule() {
        if (connection != null) {
            byte[] actionBytes = new SendClearCapsuleAction().toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //教件传输 开始传输 停止传输
    public final void sendAllFileSendStart(String allFileName) {
        if (connection != null) {
            // Every method in the transfer group except cancelDownload sends through sendToPort.
            // This class keeps no transfer state, so the order of the start, request, info,
            // content, part and finish calls rests entirely with the caller.
            byte[] actionBytes = new SendAllFileSendStartAction(allFileName).toByteArray();
            connection.sendToPort(actionBytes);
        }
    }

    public final void cancelDownload() {
        if (connection != null) {
            // cancelDownload is the only transfer-related command that goes through sendToClient.
            byte[] actionBytes = new CancelDownloadAction().toByteArray();
            connection.sendToClient(actionBytes);
        }
    }


    public final void sendFilePart() {
        if (connection != null) {
            byte[] actionBytes = new SendFilePartAction().toByteArray();
            connection.sendToPort(actionBytes);
        }
    }

    public final void sendFilePartAnswer() {
        if (connection != null) {
            byte[] actionBytes = new SendFilePartAnswerAction().toByteArray();
            connection.sendToPort(actionBytes);
        }
    }

    public final void sendFileRequest() {
        if (connection != null) {
            byte[] actionBytes = new SendFileRequestAction().toByteArray();
            connection.sendToPort(actionBytes);
        }
    }

    public final void sendFileInfo(String path, String name) {
        if (connection != null) {
            // path and name travel as two separate strings; this method does not join or check
            // them.
            byte[] actionBytes = new SendFileInfoAction(path, name).toByteArray();
            connection.sendToPort(actionBytes);
        }
    }

    /**
     * Returns false only for null data or a non-positive count. It returns true even when no
     * connection exists and nothing was sent. Only the first count bytes of data are sent.
     */
    public final boolean sendFileContent(String filePath, byte[] data, int count) {
        if (data == null || count <= 0) {
            return false;
        }
        if (connection != null) {
            // If count exceeds data.length, Arrays.copyOf pads with zeros: a 4-byte array with
            // count 6 sends 6 bytes, the last two 0. With 100 out of an 8192-byte buffer only
            // those 100 bytes are sent. Because the action holds a copy, the caller may refill
            // data once this returns.
            byte[] actionBytes = new SendFileContentAction(filePath, java.util.Arrays.copyOf(data, count)).toByteArray();
            connection.sendToPort(actionBytes);
        }
        // The log records the buffer length, not count, and runs whether or not anything was sent;
        // a 100-byte chunk in an 8192-byte buffer logs 8192.
        Log.d("aaaa", String.valueOf(data.length));
        return true;
    }

    public final void sendFileFinish(String filePath) {
        if (connection != null) {
            // The finish message identifies the file by path alone.
            byte[] actionBytes = new SendFileFinishAction(filePath).toByteArray();
            connection.sendToPort(actionBytes);
        }
    }

    //AI课件
    public final void startAIAssistant() {
        if (connection != null) {
            // The assistant commands use 0 and 1 in SendAIAssistantCommandAction, while
            // recognition start, success and fail use 0, 1 and 2 in a separate class.
            byte[] actionBytes = new SendAIAssistantCommandAction((byte) 0).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void closeAIAssistant() {
        if (connection != null) {
            byte[] actionBytes = new SendAIAssistantCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void aiRecognitionStart() {
        if (connection != null) {
            byte[] actionBytes = new SendAIRecongnitionCommandAction((byte) 0).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void aiRecognitionSuccess() {
        if (connection != null) {
            byte[] actionBytes = new SendAIRecongnitionCommandAction((byte) 1).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void aiRecognitionFail() {
        if (connection != null) {
            byte[] actionBytes = new SendAIRecongnitionCommandAction((byte) 2).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void sendAIExplain(String text) {
        if (connection != null) {
            // text is forwarded unchanged, with no length check here.
            byte[] actionBytes = new SendAIAssistantExplainAction(text).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //班级管理
    public final void setClassOnline() {
        if (connection != null) {
            // setClassOnline sends byte 0 and is the only call built on
            // SendClassStateCommandAction.
            byte[] actionBytes = new SendClassStateCommandAction((byte) 0).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void requestClassList() {
        if (connection != null) {
            byte[] actionBytes = new SendClassListAction().toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void attendClass(String title) {
        if (connection != null) {
            // title is passed through as the only content of the action.
            byte[] actionBytes = new SendAttendClassAction(title).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void dismissClass() {
        if (connection != null) {
            byte[] actionBytes = new SendDismissClassAction().toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void sendClassFileToStudent(String FileInfo) {
        if (connection != null) {
            // The FileInfo string goes out unchanged; its format is set entirely by the caller.
            byte[] actionBytes = new SendClassFileToStudentCommandAction(FileInfo).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    //课件模式
    public final void startTeach(String courseWareID) {
        if (connection != null) {
            // The courseware ID is forwarded as a string without validation.
            byte[] actionBytes = new StartTeachAction(courseWareID).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void exitTeach(byte exit) {
        if (connection != null) {
            // The caller's byte is passed through as is.
            byte[] actionBytes = new ExitTeachAction(exit).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }

    public final void saveCourseWare(boolean isSave) {
        if (connection != null) {
            // The boolean goes to the action unchanged; its encoding is left to
            // SaveCourseWareAction.
            byte[] actionBytes = new SaveCourseWareAction(isSave).toByteArray();
            connection.sendToClient(actionBytes);
        }
    }
}
