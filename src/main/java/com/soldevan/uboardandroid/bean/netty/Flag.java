/*
 * Defines the one-byte codes of the binary protocol carried over the app's Netty connection. In
 * the request builders of this package, byte 0 of a message holds a command code such as
 * LIVE_COMMENT, RESPONDER, SCREEN_RECORD or an AI code, and byte 1 holds a sub-action such as an
 * OPEN_, START_, SUSPEND_ or CLOSE_ value. Many codes share a value, for example 0xFF (-1) for
 * POLL, CLOSE and the CLOSE_ sub-actions, so a byte has a meaning only together with its position
 * and the command byte that leads it. Each field is a compile-time constant, so callers inline it
 * and may use it as a switch case label, and changing a value means rebuilding those callers.
 */
package com.soldevan.uboardandroid.bean.netty;

/**
 * Java bytes are signed, so hex literals above 0x7F become negative when cast to byte: 0x90 is
 * -112, 0x80 is -128 and 0xFF is -1. An int read from a stream in the range 0 to 255 must be cast
 * to byte, or the constant masked with 0xFF, before the two are compared; otherwise 255 will not
 * equal POLL.
 */
public class Flag {

    /**
     * 客户端发送
     */
    public static final byte POLL = (byte) 0xFF;

    /**
     * 未知指令 -1
     */
    public static final byte RESPONSE_CODE = (byte) 0xFF;

    /**
     * 关闭
     */
    public static final byte CLOSE = (byte) 0xFF; // -1

    /**
     * 服务器发送状态指令
     */
    public static final byte TYPE_STATE = (byte) 0x90; // -112

    /**
     * 设置投票 进入投票设置界面
     */
    public static final byte SET_VOTE = (byte) 0xFE; // -2

    /**
     * 结束投票
     */
    public static final byte STOP_VOTE = (byte) 0xF0; // -16

    /**
     * 投票类型
     */
    public static final byte VOTE_TYPE = (byte) 0x00; // 0

    /**
     * 投票选项类型
     */
    public static final byte ENGLISH_CHOICE = (byte) 0x01;
    /**
     * Vote option kinds are numbered 0x01 to 0x04, starting at ENGLISH_CHOICE. This value, 0x02,
     * also equals START_RANDOM, START_DICE and other sub-actions, so the field it is read from
     * decides what it means.
     */
    public static final byte NUMBER_CHOICE = (byte) 0x02;
    /**
     * Third option kind, 0x03. The four kinds must keep distinct values, or a receiver cannot tell
     * them apart.
     */
    public static final byte WORDS = (byte) 0x03;
    /**
     * Fourth and last option kind, so valid option values run from ENGLISH_CHOICE (1) up to this
     * 4.
     */
    public static final byte JUDGE = (byte) 0x04;

    /**
     * 是否加入课堂
     */
    public static final byte ATTEND_CLASS = (byte) 0x00;

    /**
     * 退出课堂
     */
    public static final byte DISMISS_CLASS = (byte) 0x01;

    /**
     * 全班文件推送 - 文件内容信息
     */
    public static final byte FILE_INFO = (byte) 0x03;

    /**
     * 课堂列表
     */
    public static final byte CLASS_LIST = (byte) 0x03;

    /**
     * 全班文件推送 - 文件切片
     */
    public static final byte FILE_PART = (byte) 0x07;

    /**
     * 文件切片接收回复
     */
    public static final byte FILE_PART_RECEIVE_RESPONSE = (byte) 0x23; // 35

    /**
     * 客户端发送 - 是否收到某文件
     * 客户端回复服务器 - 是否在线
     */
    public static final byte CLASS_SEND_ISONLINE = (byte) 0x00;

    /**
     * 收到文件传送结束
     */
    public static final byte ALL_FILES_SEND_END = (byte) 0x06;

    /**
     * 文件传送开始
     */
    public static final byte ALL_FILE_SEND_START = (byte) 0x02;

    /**
     * 单个文件推送 - 请求收到哪个文件不，以及是否在线
     */
    public static final byte SEND_FILE_CONTENT = (byte) 0x04;

    /**
     * 单个文件推送 - 传送结束，请把所有切片合并，成为文件
     */
    public static final byte SEND_FILE_END = (byte) 0x05;

    /**
     * 答题模块信息
     */
    public static final byte RESPONDER = (byte) 0x34;

    /**
     * 答题回复
     */
    public static final byte RESPONSE_RESPONDER = (byte) 0x34; // 52

    /**
     * 抽签 签号
     */
    public static final byte RANDOM = (byte) 0x35;

    /**
     * 抽签回复
     */
    public static final byte RESPONSE_RANDOM = (byte) 0x35; // 53

    /**
     * 活动计时两个指令
     */
    public static final byte FULL_SCREEN_TIMER = (byte) 0x30;


    /**
     * Second timer command, 0x31, one above FULL_SCREEN_TIMER. With DICE 0x32, SPOTLIGHT 0x33,
     * RESPONDER 0x34, RANDOM 0x35, LIVE_COMMENT 0x36 and VOTE 0x37, it fills the run of command
     * codes from 0x30 to 0x37, and SEND_SCREEN takes the next value, 0x38.
     */
    public static final byte TIMER = (byte) 0x31;

    /**
     * 聚光灯
     */
    public static final byte SPOTLIGHT = (byte) 0x33; // 51

    /**
     * 骰子
     */
    public static final byte DICE = (byte) 0x32;

    /**
     * 开启抽签
     */
    public static final byte OPEN_RANDOM = (byte) 0x01;

    /**
     * 老师端发送指令
     * 抽签
     */
    public static final byte START_RANDOM = (byte) 0x02;

    /**
     * 关闭抽签
     */
    public static final byte CLOSE_RANDOM = (byte) 0xFF; // -1

    /**
     * 学生端从缓存拿到的抽答的红包个数
     */
    public static final byte RESPONSE_RANDOM_STUDENT_COUNT = (byte) 0x00;

    /**
     * 学生端从缓存拿到的抽签的签号，如果是0则是自己没抽到，其他是自己的签号
     */
    public static final byte RESPONSE_RANDOM_RESULT = (byte) 0x01;

    /**
     * 开启计时
     */
    public static final byte OPEN_TIMER = (byte) 0x01;

    /**
     * 活动计时 暂停计时
     */
    public static final byte SUSPEND_TIMER = (byte) 0x02;

    /**
     * 活动计时 重置计时
     */
    public static final byte RESET_TIMER = (byte) 0x03;

    /**
     * 切换计时
     */
    public static final byte SWITCH_TIMER = (byte) 0x20; // 32

    /**
     * 设置计时
     */
    public static final byte SET_TIMER = (byte) 0x21; // 33

    /**
     * 关闭计时
     */
    public static final byte CLOSE_TIMER = (byte) 0xFF; // -1
    /**
     * 骰子点数
     */
    public static final byte DICE_NUMBER = (byte) 0x32; // 50

    /**
     * 开启骰子
     */
    public static final byte OPEN_DICE = (byte) 0x01;

    /**
     * 开始骰子
     */
    public static final byte START_DICE = (byte) 0x02;

    /**
     * 设置骰子
     */
    public static final byte SET_DICE = (byte) 0x10; // 16

    /**
     * 关闭骰子
     */
    public static final byte CLOSE_DICE = (byte) 0xFF; // -1
    /**
     * 是否在上课中
     */
    public static final byte CLASS_STATE = (byte) 0x91; // -111
    /**
     * 是否在上课中
     */
    public static final byte RESPONSE_STATE = (byte) 0x90; // -112
    /**
     * 获取课堂是否在上课中 返回值
     */
    public static final byte RESPONSE_CLASS_STATE = (byte) 0; // 0
    /**
     * 便签
     */
    public static final byte CAPSULE = (byte) 0x80; // -128

    /**
     * 清空便签
     */
    public static final byte CAPSULE_CLEAR = (byte) 0x81; // -127

    /**
     * 全班文件推送生成的便签
     */
    public static final byte CAPSULE_LIST = (byte) 0x82; // -126

    /**
     * 保存课件
     */
    public static final byte SAVE_COURSE_WARE = (byte) 0x41; // 65

    /**
     * 断开连接
     */
    public static final byte DISCONNECT = (byte) 0x41; // 65

    /**
     * 取消下载
     */
    public static final byte CANCEL_DOWNLOAD = (byte) 0x42; // 66

    /**
     * 设置聚光灯大小
     */
    public static final byte SET_SPOTLIGHT_SIZE = (byte) 0x20; // 32

    /**
     * 开启聚光灯
     */
    public static final byte OPEN_SPOTLIGHT = (byte) 0x01;

    /**
     * 关闭聚光灯
     */
    public static final byte CLOSE_SPOTLIGHT = (byte) 0xFF; // -1

    /**
     * 移动聚光灯
     */
    public static final byte MOVE_SPOTLIGHT = (byte) 0x10; // 16

    /**
     * 活动计时，重置，开始，暂停
     */
    public static final byte START_TIMER = (byte) 0x10; // 16
    /**
     * 开始答题
     */
    public static final byte START_RESPONDER = (byte) 0x10; // 16
    /**
     * 课堂状态 - 开始教学
     */
    public static final byte START_TEACH = (byte) 0x40; // 64
    /**
     * 课堂状态
     */
    public static final byte COURSE_STATE = (byte) 0x40; // 64
    /**
     * 课堂状态 - 结束教学
     */
    public static final byte EXIT_TEACH = (byte) 0x28; // 40
    /**
     * 参与课堂
     */
    public static final byte INTO = (byte) 0x00;
    /**
     * 退出课堂
     */
    public static final byte EXIT_MOBILE_TEACH = (byte) 0x43; // 67

    /**
     * 投票
     */
    public static final byte VOTE = (byte) 0x37; // 55

    /**
     * 开启投票
     */
    public static final byte OPEN_VOTE = (byte) 0x01;

    /**
     * 投票关闭
     */
    public static final byte CLOSE_VOTE = (byte) 0xFF; // -1

    /**
     * 开启直播互动
     */
    public static final byte OPEN_LIVECOMMENT = (byte) 0x01;

    /**
     * 开始直播互动
     */
    public static final byte START_LIVECOMMENT = (byte) 0x02;

    /**
     * 暂停直播互动
     */
    public static final byte SUSPEND_LIVECOMMENT = (byte) 0x03;

    /**
     * 关闭直播互动
     */
    public static final byte CLOSE_LIVECOMMENT = (byte) 0xFF; // -1

    /**
     * 分数
     */
    public static final byte SCORE = (byte) 0x05;

    /**
     * 课堂互动总指令
     */
    public static final byte LIVE_COMMENT = (byte) 0x36; // 54

    /**
     * 课堂互动
     */
    public static final byte RESPONSE_LIVECOMMENT = (byte) 0x36; // 54

    /**
     * 教具
     */
    public static final byte OTHER_TOOL = (byte) 0x3F; // 63

    /**
     * 虚拟学具
     */
    public static final byte TOOL_MEMORYCARD = (byte) 0x06; // 6

    /**
     * 拼图
     */
    public static final byte TOOL_JIGSAW_PUZZLE = (byte) 0x07; // 7

    /**
     * 日历
     */
    public static final byte TOOL_CALENDAR = (byte) 0x08; // 8

    /**
     * 电子周期表
     */
    public static final byte TOOL_PERIODICTABLE = (byte) 0x0A; // 10

    /**
     * 白板打开新文件
     */
    public static final byte WHITE_BOARD_OPEN_NEW_FILE = (byte) 0x01;

    /**
     * 定位到页码 的页码值
     */
    public static final byte WHITE_BOARD_CURRENT_PAGE = (byte) 0x00;

    /**
     * 上下页
     */
    public static final byte PPT_PAGE_TURNING = (byte) 0x51; // 81

    /**
     * 进入课件，请求演示文稿预览
     */
    public static final byte PPT_REQUEST_PREVIEW = (byte) 0x50; // 80

    /**
     * 退出课件
     */
    public static final byte PPT_EXIT = (byte) 0x55; // 85

    /**
     * 触屏操作事件
     */
    public static final byte PPT_TOUCH_EVENT = (byte) 0x54; // 84

    /**
     * 翻页类型 - 上一页
     */
    public static final byte PPT_PREVIOUST_PAGE = (byte) 0x01;

    /**
     * 翻页类型 - 下一页
     */
    public static final byte PPT_NEXT_PAGE = (byte) 0x02;

    /**
     * 翻页类型 - 跳转到（参数，页数）
     */
    public static final byte PPT_GOTO_PAGE = (byte) 0x03;

    /**
     * 修改笔型类型
     */
    public static final byte PPT_PEN_TYPE = (byte) 0x52; // 82

    /**
     * touch 笔按下
     */
    public static final byte PPT_TOUCH_DOWN = (byte) 0x01;

    /**
     * touch 移动
     */
    public static final byte PPT_TOUCH_MOVE = (byte) 0x02;

    /**
     * touch 抬起
     */
    public static final byte PPT_TOUCH_UP = (byte) 0x03;

    /**
     * pointer
     */
    public static final byte PPT_POINTER = (byte) 0xFF;

    /**
     * 笔型 - 普通红笔
     */
    public static final byte PPT_PEN_NORMAL = (byte) 0x01;

    /**
     * 笔型 - 激光笔
     */
    public static final byte PPT_PEN_LASER = (byte) 0x03;

    /**
     * 触屏动作类型
     */
    public static final byte ACTION_DOWN = (byte) 1;
    /**
     * Touch actions here are numbered 1 to 4, unlike Android's MotionEvent, where ACTION_DOWN is
     * 0, ACTION_UP is 1 and ACTION_POINTER_DOWN is 5. A MotionEvent action therefore has to be
     * mapped to these values rather than sent as it is.
     */
    public static final byte ACTION_POINTER_DOWN = (byte) 2;
    /**
     * Shares the value 3 with PPT_TOUCH_UP, while the final lift here is ACTION_UP 4, so this set
     * and the PPT_TOUCH_ set cannot be swapped for each other.
     */
    public static final byte ACTION_POINTER_UP = (byte) 3;
    public static final byte ACTION_UP = (byte) 4;

    /**
     * 开启答题
     */
    public static final byte OPEN_RESPONDER = (byte) 1;

    /**
     * 选定某一签号 获取学生信息
     */
    public static final byte SET_RANDOMNUM = (byte) 16;

    /**
     * 关闭答题
     */
    public static final byte CLOSE_RESPONDER = (byte) -1;

    /**
     * 投屏 b[1b] 开启或关闭
     */
    public static final byte SCREEN_RECORD = (byte) 48;

    /**
     * 打开投屏
     */
    public static final byte OPEN_SCREEN_RECORD = (byte) 1;

    /**
     * 开启投屏
     */
    public static final byte START_SCREEN_RECORD = (byte) 2;

    /**
     * 暂停投屏
     */
    public static final byte SUSPEND_SCREEN_RECORD = (byte) 3;

    /**
     * 关闭投屏
     */
    public static final byte CLOSE_SCREEN_RECORD = (byte) -1;

    /**
     * 授权成功
     */
    public static final byte RESPONSE_CLOSE_SYNC = (byte) 26;
    /**
     * 取消授权
     */
    public static final byte RESPONSE_CLOSE_SCREEN = (byte) 29;
    /**
     * 老师向学生发送文件
     */
    public static final byte SEND_FILE_TO_STUDENT = (byte) 58;


    // 发送屏幕
    public static final byte SEND_SCREEN = (byte) 0x38; // 56

    /**
     * Same value, 0x38, as SEND_SCREEN, so a test against either name matches the same byte.
     */
    public static final byte WHITEBOARD_SCREEN = (byte) 0x38; // 56
    /**
     * Value 0x01, the same byte as OPEN_ sub-actions such as OPEN_TIMER and OPEN_DICE.
     */
    public static final byte WHITEBOARD_SEND_SCREEN = (byte) 0x01;

    // 白板翻页
    public static final byte WHITEBOARD_PAGE_TUREN = (byte) 0x2F; // 47

    /**
     * Together with WRITE (0) and ERASER_OP_TYPE (2), the pen operation takes 1, so the three
     * operation kinds keep distinct values.
     */
    public static final byte PEN_OP_TYPE = (byte) 1;

    public static final byte ERASER_OP_TYPE = (byte) 2;

    public static final byte WRITE = (byte) 0;

    public static final byte WHITEBOARD_PEN_NORMAL = (byte) 0x01;

    /**
     * The laser pen is 0x02 on the whiteboard but PPT_PEN_LASER is 0x03 for presentations, while
     * the normal pen is 0x01 in both. Whiteboard and presentation pen codes are therefore not
     * interchangeable.
     */
    public static final byte WHITEBOARD_PEN_LASER = (byte) 0x02;
    public static final byte WHITEBOARD_ERASER = (byte) 3;
    /**
     * Shares 0x02 with WHITEBOARD_PEN_LASER and WHITEBOARD_PEN_MEDIUM, so the value alone does not
     * tell a colour apart from a pen type or a width.
     */
    public static final byte WHITEBOARD_PEN_YELLOW = (byte) 0x02;
    /**
     * Colour values run BLUE 1, YELLOW 2, RED 3, BLACK_RED 4 and WHITE_RED 5, with RED and BLUE
     * declared further down.
     */
    public static final byte WHITEBOARD_BLACK_RED = (byte) 4;
    public static final byte WHITEBOARD_WHITE_RED = (byte) 5;
    public static final byte WHITE_BOARD_PAGE = (byte) 0x02;
    /**
     * Pen widths are SMALL 1, MEDIUM 2 and BIG 3, with BIG declared further down.
     */
    public static final byte WHITEBOARD_PEN_SMALL = (byte) 0x01;
    public static final byte WHITEBOARD_PEN_MEDIUM = (byte) 0x02;
    /**
     * Whiteboard command codes form a run from 0x20 to 0x27: page preview request 0x20, pen type
     * 0x21, colour 0x22, width 0x23, down 0x24, move 0x25, page action 0x26 and postil switch
     * 0x27. Several of these equal other codes, such as SWITCH_TIMER 0x20, SET_TIMER 0x21 and
     * FILE_PART_RECEIVE_RESPONSE 0x23.
     */
    public static final byte WHITEBOARD_PEN_COLOUR = (byte) 0x22;
    public static final byte WHITEBOARD_PEN_WIDTH = (byte) 0x23;
    public static final byte WHITEBOARD_DOWN = (byte) 0x24;
    public static final byte WHITEBOARD_MOVE = (byte) 0x25;
    public static final byte WHITEBOARD_PAGE_ACTION = (byte) 0x26;
    public static final byte WHITEBOARD_PEN_BIG = (byte) 3;
    public static final byte WHITEBOARD_POSTIL_SWITCH = (byte) 0x27;
    /**
     * Page navigation uses the same numbers as the presentation page-turn types PPT_PREVIOUST_PAGE
     * 1, PPT_NEXT_PAGE 2 and PPT_GOTO_PAGE 3. WHITEBOARD_PAGE_N repeats the jump value, 3.
     */
    public static final byte WHITEBOARD_PAGE_JUMP = (byte) 0x03;
    public static final byte WHITEBOARD_PAGE_N = (byte) 0x03;
    public static final byte WHITEBOARD_PAGE_NEXT = (byte) 0x02;
    public static final byte WHITEBOARD_PAGE_PREVIOUS = (byte) 0x01;
    /**
     * Page edits are ADD 1, DELETE 2, CLEAR 3 and COPY 4. REVOKE and RECOVERY sit apart at 0x10
     * and 0x11, and SAVE sits at 0x20.
     */
    public static final byte WHITEBOARD_PAGE_ADD = (byte) 0x01;
    public static final byte WHITEBOARD_PAGE_DELETE = (byte) 0x02;
    public static final byte WHITEBOARD_PAGE_CLEAR = (byte) 0x03;
    public static final byte WHITEBOARD_PAGE_COPY = (byte) 0x04;
    public static final byte WHITEBOARD_PAGE_REVOKE = (byte) 0x10;
    public static final byte WHITEBOARD_PAGE_RECOVERY = (byte) 0x11;
    public static final byte WHITEBOARD_PAGE_SAVE = (byte) 0x20;
    public static final byte WHITEBOARD_PEN_RED = (byte) 3;
    public static final byte WHITEBOARD_PEN_BLUE = (byte) 0x01;
    public static final byte WHITEBOARD_PEN_TYPE = (byte) 0x21;
    /**
     * File transfer steps use 0x01 to 0x07 with no repeats among them: ALL_FILE_SEND 1,
     * ALL_FILE_SEND_START 2, FILE_INFO 3, SEND_FILE_CONTENT 4, SEND_FILE_END 5, ALL_FILES_SEND_END
     * 6 and FILE_PART 7.
     */
    public static final byte ALL_FILE_SEND = (byte) 0x01;
    /**
     * 0x10, the same byte as SET_RANDOMNUM, START_TIMER, START_RESPONDER and
     * WHITEBOARD_PAGE_REVOKE.
     */
    public static final byte CLOUD_LOGIN = (byte) 0x10;
    /**
     * As signed bytes, 0xAA is -86 and the reply code 0xBB below is -69. These two are the only
     * codes defined in the range 0xA0 to 0xBF.
     */
    public static final byte SEND_FILE_PART = (byte) 0xAA;
    public static final byte SEND_FILE_PART_RESPONSE = (byte) 0xBB;
    public static final byte COUNT_TIMER = (byte) 0x11;
    public static final byte REQUEST_CLASS_LIST = (byte) 0x01;
    public static final byte WHITEBOARD_PAGE_REQUEST_PREVIEW = (byte) 0x20;

    /**
     * AI start and close are 0 and 1, unlike the CLOSE_ codes of the other tools, which are all
     * 0xFF. A generic close check on -1 therefore does not match AI_CLOSE.
     */
    public static final byte AI_START = 0;//开始
    public static final byte AI_CLOSE = 1;//关闭
    /**
     * The AI command codes sit together: 0x60 for AI_ASSISTANT, 0x61 here and 0x62 for AI_EXPLAIN.
     * Each is passed to the superclass by one of the request builders in the ai package.
     */
    public static final byte AI_RECOGNITION = (byte) 0x61;// 97 识别
    /**
     * Success 1 and failure 2 are the only recognition result values defined, so 0 is not a result
     * code.
     */
    public static final byte AI_RECOGNITION_SCUESS = 1;//识别成功
    public static final byte AI_RECOGNITION_FAIL = 2;//识别失败
    public static final byte AI_EXPLAIN = (byte) 0x62;//98
    public static final byte AI_ASSISTANT = (byte) 0x60;// 96
    public static final byte AI_START_RECOGNITION = (byte) 0; // 0




    /**
     * These TOOL_ codes, together with TOOL_MEMORYCARD 6, TOOL_JIGSAW_PUZZLE 7, TOOL_CALENDAR 8
     * and TOOL_PERIODICTABLE 10 above, cover 1 to 12 once each. A new tool needs 13 or higher to
     * stay unique.
     */
    public static final byte TOOL_BOARD = (byte) 1;
    public static final byte TOOL_PHYSICAL_BOOTH = (byte) 2;// 实物展台
    public static final byte TOOL_SCOREBOARD = (byte) 3;//计分板
    public static final byte TOOL_CLOCK = (byte) 4;//钟表
    public static final byte TOOL_FESTIVAL = (byte) 5;// 节日
    public static final byte TOOL_PAINO = (byte) 11;//电子钢琴键盘
    public static final byte TOOL_KEYBOARD = (byte) 12;//虚拟键盘
    public static final byte TOOL_CURTAIN = (byte) 9;// 幕布

}
