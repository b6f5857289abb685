/*
 * Turns a received command, a type byte plus its payload, into an action object, and encodes an
 * action back to bytes. fromByteArray switches on the type and, for some types, on bytes[0]; type
 * -1 goes to fromToolBytes, which picks a tool by bytes[0] and a subcommand by bytes[1], and tool
 * 55 goes on to fromVoteBytes, which switches on bytes[1] and then bytes[2]. Any unrecognised
 * value at any of these levels yields null, so callers must check the result. No payload length is
 * checked first, so a payload too short for the byte a branch reads throws
 * ArrayIndexOutOfBoundsException instead of returning null.
 */
package com.soldevan.uboardandroid.bean.netty;

import android.util.Log;

import com.soldevan.uboardandroid.bean.netty.capsule.SendClearCapsuleAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassListAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStateAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStatusAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseLiveCommentAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseRandomAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseRandomStudentCountAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseResponderAction;
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleAddAction;
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleDeleteAction;
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleListAction;
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentStartAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentStopAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceStartAction;
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendAction;
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendEndAction;
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendStartAction;
import com.soldevan.uboardandroid.bean.netty.response.file.FileContentAction;
import com.soldevan.uboardandroid.bean.netty.response.file.FileFinishAction;
import com.soldevan.uboardandroid.bean.netty.response.file.FileInfoAction;
import com.soldevan.uboardandroid.bean.netty.response.file.SendFilePartAction;
import com.soldevan.uboardandroid.bean.netty.response.file.SendFilePartAnswerAction;
import com.soldevan.uboardandroid.bean.netty.response.random.ResponseRandomCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.random.ResponseRandomNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.random.ResponseRandomOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.record.ResponseRecordCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.record.ResponseRecordOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.record.ResponseRecordStartAction;
import com.soldevan.uboardandroid.bean.netty.response.record.ResponseRecordStopAction;
import com.soldevan.uboardandroid.bean.netty.response.responder.ResponseResponderCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.responder.ResponseResponderOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.responder.ResponseResponderStartAction;
import com.soldevan.uboardandroid.bean.netty.response.screen.ResponseCloseScreenAction;
import com.soldevan.uboardandroid.bean.netty.response.screen.ResponseSendScreenAction;
import com.soldevan.uboardandroid.bean.netty.response.spotlight.ResponseSpotLightCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.spotlight.ResponseSpotLightOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerCountAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerOpenAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerResetAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerSetAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerStartAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerStopAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerSwitchAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteTypeAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteEnglishAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteJudgeAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteWordsAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseIntoVoteWriteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteEnglishAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseSetVoteOptionAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseSetVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseStopVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseVoteNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardOpenNewFileAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageCountNumberAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageSetupAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageTurnAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPostilSwitchAction;
import com.soldevan.uboardandroid.bean.netty.teach.CourseWareStateAction;
import com.soldevan.uboardandroid.bean.netty.teach.DisconnectAction;
import com.soldevan.uboardandroid.bean.netty.teach.ExitTeachAction;
import com.soldevan.uboardandroid.utils.ByteArrayUtils;

import java.util.Arrays;

/**
 * Base of every decoded command; the static decoders pick the concrete subclass and toByteArray
 * gives the default one-byte encoding.
 */
public class BaseNettyAction {

    /**
     * The single byte that the base toByteArray emits as the whole encoding.
     */
    public byte flag;

    public BaseNettyAction(byte flag) {
        this.flag = flag;
    }

    /**
     * 按命令类型及后续的子命令字节解析出对应的命令类，无法识别时返回null
     */
    public static BaseNettyAction fromByteArray(byte type, byte[] bytes) {
        // Logs the full payload at debug level on every call, before any dispatch.
        Log.d("rnd","bytes: "+ Arrays.toString(bytes));
        // Java bytes are signed, so the negative labels stand for high wire values: -112 is 0x90
        // (144), -111 is 0x91, -86 is 0xAA, -69 is 0xBB, -128 is 0x80 and -1 is 0xFF.
        switch (type) {
            case -112:
                // Reading bytes[0] needs at least one payload byte; an empty array throws here.
                switch (bytes[0]) {
                    case 0:
                        // Subcommand 0 with bytes[1] equal to 3 decodes as a class list, the same
                        // result as subcommand 3; any other second byte gives a class state, and
                        // this branch needs at least two payload bytes.
                        if (bytes[1] == 3) {
                            return new ResponseClassListAction(type, bytes);
                        }
                        return new ResponseClassStateAction(type, bytes);
                    case 2:
                        // Unlike its neighbours this action is built from the payload alone,
                        // without the type byte.
                        return new ResponseWhiteBoardPageAction(bytes);
                    case 3:
                        return new ResponseClassListAction(type, bytes);
                    default:
                        return null;
                }
            case -111:
                return new ResponseClassStatusAction(type, bytes);
            case -86:
                // Both file-part actions are created without the payload, so nothing after the
                // type byte is read for them.
                return new SendFilePartAction();
            case -69:
                return new SendFilePartAnswerAction();
            case 29:
                return new ResponseCloseScreenAction(bytes);
            case 40:
            // Types 40 and 67 share one action class, which is given the type byte, the only thing
            // that tells the two apart.
            case 67:
                return new ExitTeachAction(type);
            case 50:
                return new ResponseDiceAction(type, bytes);
            case 64:
                return new CourseWareStateAction(bytes);
            case 65:
                return new DisconnectAction(bytes);
            case -128:
                // Capsule commands use bytes[0] as the operation, 0 to 3; anything else is
                // unrecognised.
                switch (bytes[0]) {
                    case 0:
                        return new ResponseCapsuleOpenAction(bytes);
                    case 1:
                        return new ResponseCapsuleCloseAction(bytes);
                    case 2:
                        return new ResponseCapsuleDeleteAction(bytes);
                    case 3:
                        return new ResponseCapsuleAddAction(bytes);
                    default:
                        return null;
                }
            case -127:
                return new SendClearCapsuleAction(bytes);
            case -126:
                return new ResponseCapsuleListAction(bytes);
            case -1:
                // The generic tool command whose payload layout is decoded in fromToolBytes.
                return fromToolBytes(bytes);
            case 0:
                // Types 0 to 6 pass the whole payload unchanged; 1 to 6 map to file-transfer steps
                // and 0 to the whiteboard page count.
                return new ResponseWhiteBoardPageCountNumberAction(bytes);
            case 1:
                return new AllFileSendAction(bytes);
            case 2:
                return new AllFileSendStartAction(bytes);
            case 3:
                return new FileInfoAction(bytes);
            case 4:
                return new FileContentAction(bytes);
            case 5:
                return new FileFinishAction(bytes);
            case 6:
                return new AllFileSendEndAction(bytes);
            case 52:
                // The responder payload is first parsed by ByteArrayUtils.parseResponderData, and
                // the action receives that parsed result rather than the raw bytes.
                return new ResponseResponderAction(type, ByteArrayUtils.parseResponderData(bytes));
            case 53:
                switch (bytes[0]) {
                    case 0:
                        // Only bytes[1] is passed on, as a single byte count; the rest of the
                        // payload is not given to the action.
                        return new ResponseRandomStudentCountAction(bytes[1]);
                    case 1:
                        return new ResponseRandomAction(bytes);
                    default:
                        return null;
                }
            case 54:
                // bytes[0] is passed separately alongside the comment content parsed from the same
                // payload by ByteArrayUtils.parseCommentContent.
                return new ResponseLiveCommentAction(type,bytes[0], ByteArrayUtils.parseCommentContent(bytes));
            case 55:
                return new ResponseVoteNumberAction(bytes);
            default:
                // Any type byte not listed above, including unused high values, is unrecognised
                // and yields null.
                return null;
        }
    }

    /**
     * 解析类型为-1的命令：bytes[0]为工具类型，bytes[1]为子命令
     */
    private static BaseNettyAction fromToolBytes(byte[] bytes) {
        // Tool ids 1, 38, 39, 47 and 56 decode without looking at bytes[1]; tools 48 to 54 need a
        // second byte for the subcommand, where 1 opens and -1 (0xFF) closes the tool in every one
        // of them.
        switch (bytes[0]) {
            case 1:
                return new ResponseWhiteBoardOpenNewFileAction(bytes);
            case 38:
                return new ResponseWhiteBoardPageSetupAction(bytes);
            case 39:
                return new ResponseWhiteBoardPostilSwitchAction(bytes);
            case 47:
                return new ResponseWhiteBoardPageTurnAction(bytes);
            case 48:
                // Recording: -1 close, 1 open, 2 start, 3 stop.
                switch (bytes[1]) {
                    case -1:
                        return new ResponseRecordCloseAction(bytes);
                    case 1:
                        return new ResponseRecordOpenAction(bytes);
                    case 2:
                        return new ResponseRecordStartAction(bytes);
                    case 3:
                        return new ResponseRecordStopAction(bytes);
                    default:
                        return null;
                }
            case 49:
                // The case order here is not numeric, which a switch ignores; 11 decodes a timer
                // count, 32 a switch and 33 a set, next to the usual open, stop, reset and close.
                switch (bytes[1]) {
                    case -1:
                        return new ResponseTimerCloseAction(bytes);
                    case 11:
                        return new ResponseTimerCountAction(bytes);
                    case 16:
                        return new ResponseTimerStartAction(bytes);
                    case 1:
                        return new ResponseTimerOpenAction(bytes);
                    case 2:
                        return new ResponseTimerStopAction(bytes);
                    case 3:
                        return new ResponseTimerResetAction(bytes);
                    case 32:
                        return new ResponseTimerSwitchAction(bytes);
                    case 33:
                        return new ResponseTimerSetAction(bytes);
                    default:
                        return null;
                }
            case 50:
                switch (bytes[1]) {
                    case 1:
                        return new ResponseDiceOpenAction(bytes);
                    case -1:
                        return new ResponseDiceCloseAction(bytes);
                    case 2:
                        return new ResponseDiceStartAction(bytes);
                    case 16:
                        // Subcommand 16 also reads bytes[2] as the dice value, so the payload must
                        // have at least three bytes; e.g. {50, 16, 4} gives a dice number action
                        // with value 4.
                        return new ResponseDiceNumberAction(bytes[2], bytes);
                    default:
                        return null;
                }
            case 51:
                // Spotlight has only open and close; any other subcommand is unrecognised.
                switch (bytes[1]) {
                    case 1:
                        return new ResponseSpotLightOpenAction(bytes);
                    case -1:
                        return new ResponseSpotLightCloseAction(bytes);
                    default:
                        return null;
                }
            case 52:
                switch (bytes[1]) {
                    case 1:
                        return new ResponseResponderOpenAction(bytes);
                    case -1:
                        return new ResponseResponderCloseAction(bytes);
                    // Subcommand 16 starts the responder, while for dice and random the same 16
                    // carries a number in bytes[2].
                    case 16:
                        return new ResponseResponderStartAction(bytes);
                    default:
                        return null;
                }
            case 53:
                switch (bytes[1]) {
                    case 1:
                        return new ResponseRandomOpenAction(bytes);
                    case -1:
                        return new ResponseRandomCloseAction(bytes);
                    case 16:
                        // As with dice, bytes[2] is passed separately as the drawn number and
                        // needs a third payload byte.
                        return new ResponseRandomNumberAction(bytes[2], bytes);
                    default:
                        return null;
                }
            case 54:
                // Comment tool subcommands follow the same pattern as recording: -1 close, 1 open,
                // 2 start, 3 stop.
                switch (bytes[1]) {
                    case -1:
                        return new ResponseCommentCloseAction(bytes);
                    case 1:
                        return new ResponseCommentOpenAction(bytes);
                    case 2:
                        return new ResponseCommentStartAction(bytes);
                    case 3:
                        return new ResponseCommentStopAction(bytes);
                    default:
                        return null;
                }
            case 55:
                // Vote commands need a third byte for the vote type in most branches, so they get
                // their own decoder.
                return fromVoteBytes(bytes);
            case 56:
                // Screen sending takes the payload as is, with no subcommand check.
                return new ResponseSendScreenAction(bytes);
            default:
                return null;
        }
    }

    /**
     * 解析投票命令：bytes[1]为子命令，bytes[2]为投票类型
     */
    private static BaseNettyAction fromVoteBytes(byte[] bytes) {
        // Example trace: type -1 with payload {55, 0, 2} reaches fromToolBytes case 55, then here
        // bytes[1] 0 and bytes[2] 2 select ResponseIntoVoteNumberAction.
        switch (bytes[1]) {
            case -16:
                // Subcommand -16 (0xF0) decodes a stop without reading bytes[2], so a two-byte
                // payload is enough here.
                return new ResponseStopVoteAction(bytes);
            case -2:
                // Vote types 1 and 2 share one option-setting action and type 5 has its own score
                // action; types 0, 3 and 4 are unrecognised for this subcommand.
                switch (bytes[2]) {
                    case 1:
                    case 2:
                        return new ResponseSetVoteOptionAction(bytes);
                    case 5:
                        return new ResponseSetVoteScoreAction(bytes);
                    default:
                        return null;
                }
            case -1:
                // Closing distinguishes bytes[2] -1 from 0, each with its own action class.
                switch (bytes[2]) {
                    case -1:
                        return new ResponseCloseVoteAction(bytes);
                    case 0:
                        return new ResponseCloseVoteTypeAction(bytes);
                    default:
                        return null;
                }
            case 0:
                // Only subcommand 0 maps every value from -1 to 5 in bytes[2] to a distinct
                // action; a bytes[2] outside that range is unrecognised.
                switch (bytes[2]) {
                    case -1:
                        return new ResponseIntoVoteAction(bytes);
                    case 0:
                        return new ResponseIntoVoteWriteAction(bytes);
                    case 1:
                        return new ResponseIntoVoteEnglishAction(bytes);
                    case 2:
                        return new ResponseIntoVoteNumberAction(bytes);
                    case 3:
                        return new ResponseIntoVoteWordsAction(bytes);
                    case 4:
                        return new ResponseIntoVoteJudgeAction(bytes);
                    case 5:
                        return new ResponseIntoVoteScoreAction(bytes);
                    default:
                        return null;
                }
            case 1:
                switch (bytes[2]) {
                    case 0:
                    // Vote types 0, 3 and 4 share the generic open action, while 1, 2 and 5 each
                    // decode to their own open action.
                    case 3:
                    case 4:
                        return new ResponseOpenVoteAction(bytes);
                    case 1:
                        return new ResponseOpenVoteEnglishAction(bytes);
                    case 2:
                        return new ResponseOpenVoteNumberAction(bytes);
                    case 5:
                        return new ResponseOpenVoteScoreAction(bytes);
                    default:
                        return null;
                }
            default:
                return null;
        }
    }

    /**
     * 将命令类转化为byte数组
     */
    public byte[] toByteArray() {
        // Encodes only the flag, e.g. an action built with flag -1 gives the one-element array
        // {-1}.
        return new byte[]{flag};
    }

    /**
     * Writes n big-endian, most significant byte first: 258 (0x00000102) gives {0, 0, 1, 2} and -1
     * gives {-1, -1, -1, -1}; it is static and does not use flag.
     */
    public static byte[] int2ByteArray(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) ((n >> 24) & 0xff);
        b[1] = (byte) ((n >> 16) & 0xff);
        b[2] = (byte) ((n >> 8) & 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }
}
