/*
 * Maps each string resource name of the app to a fixed int ID, which other code passes to Android
 * calls such as Context.getString, Resources.getString or TextView.setText to fetch the localized
 * text. The class holds only static final int fields and a private constructor, so it keeps no
 * state and needs no call order. Every ID has the same upper half, 0x7f10. Its lower half is the
 * field's position in the list, counted from zero. Names sort in ascending character-code order,
 * which gives 802 entries from 0x0000 through 0x0321.
 */
package com.soldevan.uboardandroid;

/**
 * The class is final and has only static members, so it cannot be subclassed. Callers read each ID
 * as R$string.name. Reading a field does not by itself load this class, because each value is a
 * compile-time constant that is copied into the class that uses it.
 */
public final class R$string {
  /**
   * Position 0. The name starts with an uppercase C, code 0x43, which sorts ahead of every
   * lowercase letter from 0x61 upward, so it comes before abc_action_bar_home_description. Because
   * each field is a compile-time constant, javac writes the number into every class that reads it.
   * A caller compiled against older values keeps the old number until it is recompiled.
   */
  public static final int Courseware_demo_button_name = 0x7f100000;

  /**
   * Position 1. Subtract 0x7f100000 from any value here to get its position: 0x7f100001 minus
   * 0x7f100000 is 1. The 27 fields from here to abc_toolbar_collapse_description at 0x1b form one
   * run that shares the abc_ prefix. Only the sort order keeps them together; nothing in the class
   * groups them.
   */
  public static final int abc_action_bar_home_description = 0x7f100001;

  public static final int abc_action_bar_up_description = 0x7f100002;

  public static final int abc_action_menu_overflow_description = 0x7f100003;

  public static final int abc_action_mode_done = 0x7f100004;

  public static final int abc_activity_chooser_view_see_all = 0x7f100005;

  public static final int abc_activitychooserview_choose_application = 0x7f100006;

  public static final int abc_capital_off = 0x7f100007;

  public static final int abc_capital_on = 0x7f100008;

  public static final int abc_menu_alt_shortcut_label = 0x7f100009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f10000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f10000c;

  public static final int abc_menu_function_shortcut_label = 0x7f10000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f10000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f10000f;

  public static final int abc_menu_space_shortcut_label = 0x7f100010;

  public static final int abc_menu_sym_shortcut_label = 0x7f100011;

  /**
   * abc_prepend_shortcut_label at 0x12 follows the last abc_menu_ field at 0x11 because p sorts
   * after m once the shared abc_ prefix is passed. The order depends only on the first character
   * that differs, never on what the names mean.
   */
  public static final int abc_prepend_shortcut_label = 0x7f100012;

  /**
   * abc_search_hint at 0x13 comes before the five abc_searchview_ fields because the underscore
   * after search, code 0x5f, is lower than v, code 0x76. In this listing a shorter name that is a
   * prefix of a longer one always comes first.
   */
  public static final int abc_search_hint = 0x7f100013;

  public static final int abc_searchview_description_clear = 0x7f100014;

  public static final int abc_searchview_description_query = 0x7f100015;

  public static final int abc_searchview_description_search = 0x7f100016;

  public static final int abc_searchview_description_submit = 0x7f100017;

  public static final int abc_searchview_description_voice = 0x7f100018;

  public static final int abc_shareactionprovider_share_with = 0x7f100019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;

  public static final int abc_toolbar_collapse_description = 0x7f10001b;

  /**
   * about_add_rule lands at 0x1c, which is 28, right after abc_toolbar_collapse_description at 27.
   * At the third character, c (0x63) in abc sorts before o (0x6f) in about. The six about_ fields
   * then run one after another through about_tips at 0x21, which is 33.
   */
  public static final int about_add_rule = 0x7f10001c;

  public static final int about_app_title_string = 0x7f10001d;

  public static final int about_code_hint = 0x7f10001e;

  public static final int about_how_add_rule = 0x7f10001f;

  public static final int about_instructions = 0x7f100020;

  public static final int about_tips = 0x7f100021;

  /**
   * These values are plain ints, not an enum or a distinct type, so the compiler accepts any int
   * where one of them is expected. An ID taken from a different resource class compiles when
   * passed to getString, but Resources then throws NotFoundException at run time because no string
   * exists under that ID.
   */
  public static final int activity_codloader_title = 0x7f100022;

  public static final int activity_dice_start = 0x7f100023;

  public static final int activity_dice_title = 0x7f100024;

  public static final int activity_dice_total = 0x7f100025;

  public static final int activity_livecomment_title = 0x7f100026;

  public static final int activity_random_start = 0x7f100027;

  public static final int activity_random_subtitle = 0x7f100028;

  public static final int activity_timer_title = 0x7f100029;

  public static final int agree_user_agreement = 0x7f10002a;

  /**
   * The ai_command_ run starts here at 0x2b, which is 43, and holds 111 fields through
   * ai_command_vote at 0x99. This entry comes before the ai_command_answer_ fields because, after
   * the shared twelve characters ai_command_a, d in add sorts before n in answer.
   */
  public static final int ai_command_add_page = 0x7f10002b;

  /**
   * Many ai_command_answer_X names mirror an ai_command_X name, but their IDs are not related by
   * any fixed offset. This one is 0x2c and ai_command_add_page is 0x2b. ai_command_answer_dice at
   * 0x35 and ai_command_dice at 0x59 are 36 apart. A caller that needs the pairs must name both
   * fields; it cannot compute one from the other.
   */
  public static final int ai_command_answer_add_page = 0x7f10002c;

  public static final int ai_command_answer_answer_race = 0x7f10002d;

  public static final int ai_command_answer_board = 0x7f10002e;

  public static final int ai_command_answer_browser = 0x7f10002f;

  public static final int ai_command_answer_calendar = 0x7f100030;

  public static final int ai_command_answer_clock = 0x7f100031;

  public static final int ai_command_answer_copy_page = 0x7f100032;

  public static final int ai_command_answer_curtain = 0x7f100033;

  public static final int ai_command_answer_del_page = 0x7f100034;

  public static final int ai_command_answer_dice = 0x7f100035;

  public static final int ai_command_answer_festival = 0x7f100036;

  public static final int ai_command_answer_file = 0x7f100037;

  public static final int ai_command_answer_keyboard = 0x7f100038;

  public static final int ai_command_answer_live_camera = 0x7f100039;

  public static final int ai_command_answer_live_comment = 0x7f10003a;

  public static final int ai_command_answer_memory_card = 0x7f10003b;

  public static final int ai_command_answer_page = 0x7f10003c;

  /**
   * The uppercase T in this name does not change its place. The order is settled at the second
   * letter: e in periodic falls between a in page and h in photo, before the capital is reached.
   * Java identifiers are case-sensitive, so references must use this exact casing.
   */
  public static final int ai_command_answer_periodic_Table = 0x7f10003d;

  public static final int ai_command_answer_photo = 0x7f10003e;

  public static final int ai_command_answer_piano = 0x7f10003f;

  public static final int ai_command_answer_poll = 0x7f100040;

  /**
   * Each field name matches its resource name exactly, so callers must use this spelling as it
   * stands. Renaming it means renaming the resource and every reference at the same time.
   * Otherwise the symbol disappears and every file that names it fails to compile.
   */
  public static final int ai_command_answer_powerpint = 0x7f100041;

  public static final int ai_command_answer_preview = 0x7f100042;

  public static final int ai_command_answer_race = 0x7f100043;

  public static final int ai_command_answer_random = 0x7f100044;

  public static final int ai_command_answer_recognition = 0x7f100045;

  public static final int ai_command_answer_redo = 0x7f100046;

  public static final int ai_command_answer_save = 0x7f100047;

  public static final int ai_command_answer_scoreboard = 0x7f100048;

  public static final int ai_command_answer_send_screen = 0x7f100049;

  public static final int ai_command_answer_share_pc_screen = 0x7f10004a;

  public static final int ai_command_answer_share_phone_screen = 0x7f10004b;

  public static final int ai_command_answer_spotlight = 0x7f10004c;

  public static final int ai_command_answer_timer = 0x7f10004d;

  public static final int ai_command_answer_undo = 0x7f10004e;

  public static final int ai_command_answer_video = 0x7f10004f;

  /**
   * ai_command_board at 0x50, which is 80, is the first ai_command_ entry after the answer_ block,
   * which ends at ai_command_answer_video at 0x4f. From here the run continues to ai_command_vote
   * at 0x99, which is 153, so this second part holds 74 IDs.
   */
  public static final int ai_command_board = 0x7f100050;

  public static final int ai_command_browser = 0x7f100051;

  public static final int ai_command_calendar = 0x7f100052;

  public static final int ai_command_clock = 0x7f100053;

  public static final int ai_command_copy_page = 0x7f100054;

  public static final int ai_command_count_down = 0x7f100055;

  public static final int ai_command_count_up = 0x7f100056;

  public static final int ai_command_curtain = 0x7f100057;

  public static final int ai_command_delete_page = 0x7f100058;

  public static final int ai_command_dice = 0x7f100059;

  public static final int ai_command_duplicate = 0x7f10005a;

  public static final int ai_command_festival = 0x7f10005b;

  public static final int ai_command_focus = 0x7f10005c;

  public static final int ai_command_good_afternoon = 0x7f10005d;

  public static final int ai_command_good_evening = 0x7f10005e;

  public static final int ai_command_good_morning = 0x7f10005f;

  public static final int ai_command_hello = 0x7f100060;

  public static final int ai_command_hi = 0x7f100061;

  public static final int ai_command_keyboard = 0x7f100062;

  public static final int ai_command_live = 0x7f100063;

  public static final int ai_command_live_camera = 0x7f100064;

  public static final int ai_command_live_comment = 0x7f100065;

  public static final int ai_command_magnifer = 0x7f100066;

  public static final int ai_command_memory_card = 0x7f100067;

  public static final int ai_command_new_page = 0x7f100068;

  public static final int ai_command_next_page = 0x7f100069;

  public static final int ai_command_next_step = 0x7f10006a;

  public static final int ai_command_open_camera = 0x7f10006b;

  public static final int ai_command_open_live_camera = 0x7f10006c;

  public static final int ai_command_open_live_comment = 0x7f10006d;

  public static final int ai_command_open_poll = 0x7f10006e;

  public static final int ai_command_open_video_record = 0x7f10006f;

  public static final int ai_command_page_turn = 0x7f100070;

  public static final int ai_command_pc_screen = 0x7f100071;

  public static final int ai_command_periodic_Table = 0x7f100072;

  public static final int ai_command_phone_screen = 0x7f100073;

  public static final int ai_command_piano = 0x7f100074;

  public static final int ai_command_polling = 0x7f100075;

  public static final int ai_command_powerpint = 0x7f100076;

  public static final int ai_command_presentation = 0x7f100077;

  public static final int ai_command_preview = 0x7f100078;

  public static final int ai_command_previous_page = 0x7f100079;

  public static final int ai_command_previous_step = 0x7f10007a;

  public static final int ai_command_quick_responses = 0x7f10007b;

  public static final int ai_command_random_pick = 0x7f10007c;

  public static final int ai_command_random_point = 0x7f10007d;

  public static final int ai_command_random_select = 0x7f10007e;

  public static final int ai_command_random_student = 0x7f10007f;

  public static final int ai_command_recognition = 0x7f100080;

  public static final int ai_command_redo = 0x7f100081;

  /**
   * A trailing digit creates a separate resource, not a variant of the first. ai_command_redo2 at
   * 0x82 follows ai_command_redo at 0x81 because a name that is a prefix of a longer one sorts
   * first. The same holds for ai_command_scoreboard2 at 0x86, which follows ai_command_scoreboard
   * at 0x85.
   */
  public static final int ai_command_redo2 = 0x7f100082;

  public static final int ai_command_roll = 0x7f100083;

  public static final int ai_command_save = 0x7f100084;

  public static final int ai_command_scoreboard = 0x7f100085;

  public static final int ai_command_scoreboard2 = 0x7f100086;

  public static final int ai_command_send_file = 0x7f100087;

  public static final int ai_command_send_screen = 0x7f100088;

  public static final int ai_command_send_student = 0x7f100089;

  public static final int ai_command_send_whiteboard = 0x7f10008a;

  public static final int ai_command_share_pc_screen = 0x7f10008b;

  public static final int ai_command_share_phone_screen = 0x7f10008c;

  public static final int ai_command_share_screen_to_pc = 0x7f10008d;

  public static final int ai_command_share_screen_to_phone = 0x7f10008e;

  public static final int ai_command_slide_show = 0x7f10008f;

  public static final int ai_command_spotlight = 0x7f100090;

  public static final int ai_command_take_picture = 0x7f100091;

  public static final int ai_command_take_take_photos = 0x7f100092;

  public static final int ai_command_timer = 0x7f100093;

  public static final int ai_command_turn_page = 0x7f100094;

  public static final int ai_command_turn_to_page = 0x7f100095;

  public static final int ai_command_undo = 0x7f100096;

  public static final int ai_command_upload_video = 0x7f100097;

  public static final int ai_command_video = 0x7f100098;

  public static final int ai_command_vote = 0x7f100099;

  /**
   * ai_en_us follows ai_command_vote because, at the fourth character, c (0x63) in command sorts
   * before e (0x65). ai_language_title_string and ai_zh_cn then take 0x9b and 0x9c and close the
   * ai_ prefix.
   */
  public static final int ai_en_us = 0x7f10009a;

  public static final int ai_language_title_string = 0x7f10009b;

  public static final int ai_zh_cn = 0x7f10009c;

  /**
   * ai and al differ at the second character, where i (0x69) comes before l (0x6c). So every ai_
   * entry, up to 0x9c, comes before album_name_all at 0x9d, which is 157.
   */
  public static final int album_name_all = 0x7f10009d;

  public static final int all_categories = 0x7f10009e;

  public static final int already_upload_list_name = 0x7f10009f;

  public static final int annotation_tool = 0x7f1000a0;

  public static final int answer_a_tip_name = 0x7f1000a1;

  public static final int answer_b_tip_name = 0x7f1000a2;

  public static final int app_default_version_name = 0x7f1000a3;

  public static final int app_maker_company_name = 0x7f1000a4;

  /**
   * app_name sits at 0xa5, which is 165, so 165 names sort before it. The subtraction 0x7f1000a5
   * minus 0x7f100000 gives 0xa5 directly. Use this to trace a raw ID from a log or exception
   * message back to its field in this list.
   */
  public static final int app_name = 0x7f1000a5;

  public static final int app_name_file_picker = 0x7f1000a6;

  public static final int app_running = 0x7f1000a7;

  /**
   * Some names end in _behavior, such as this one and bottom_sheet_behavior at 0xad. In this class
   * they are ordinary string IDs and are numbered by the same sorting as every other field.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f1000a8;

  public static final int audio_tab_title_name = 0x7f1000a9;

  public static final int back = 0x7f1000aa;

  public static final int back_tool_name = 0x7f1000ab;

  public static final int book_category = 0x7f1000ac;

  public static final int bottom_sheet_behavior = 0x7f1000ad;

  /**
   * The brvah_ prefix is kept as it stands. Its four fields take 0xae to 0xb1. The three
   * brvah_load_ names come before brvah_loading because the underscore, 0x5f, sorts before i,
   * 0x69.
   */
  public static final int brvah_load_complete = 0x7f1000ae;

  public static final int brvah_load_end = 0x7f1000af;

  public static final int brvah_load_failed = 0x7f1000b0;

  public static final int brvah_loading = 0x7f1000b1;

  public static final int btn_answer_text = 0x7f1000b2;

  public static final int btn_start_text = 0x7f1000b3;

  public static final int bug_fix_tip = 0x7f1000b4;

  public static final int button_apply = 0x7f1000b5;

  public static final int button_apply_default = 0x7f1000b6;

  public static final int button_back = 0x7f1000b7;

  public static final int button_ok = 0x7f1000b8;

  public static final int button_preview = 0x7f1000b9;

  public static final int camera_document_tip = 0x7f1000ba;

  public static final int camera_live_tip = 0x7f1000bb;

  public static final int camera_photo_tip = 0x7f1000bc;

  public static final int camera_record_tip = 0x7f1000bd;

  public static final int camera_temp_file_error_easy_photos = 0x7f1000be;

  /**
   * cancel at 0xbf is followed by three longer names that begin with cancel_, up to
   * cancel_easy_photos at 0xc2. Only then comes category_segment_all at 0xc3: the third character
   * n (0x6e) in cancel sorts before t (0x74) in category.
   */
  public static final int cancel = 0x7f1000bf;

  public static final int cancel_all_select = 0x7f1000c0;

  public static final int cancel_button_name = 0x7f1000c1;

  public static final int cancel_easy_photos = 0x7f1000c2;

  public static final int category_segment_all = 0x7f1000c3;

  public static final int channel_name = 0x7f1000c4;

  /**
   * The three character_counter_ fields are ordered by the first letter after the shared prefix:
   * c, then o, then p. The class holds only IDs, not text, so whether a string expects format
   * arguments has to be checked in the resource text before calling getString with arguments.
   */
  public static final int character_counter_content_description = 0x7f1000c5;

  public static final int character_counter_overflowed_content_description = 0x7f1000c6;

  public static final int character_counter_pattern = 0x7f1000c7;

  public static final int check_out_courseware = 0x7f1000c8;

  public static final int check_version_error_name = 0x7f1000c9;

  public static final int checking_new_version_tip = 0x7f1000ca;

  public static final int chip_text = 0x7f1000cb;

  public static final int choose_pic_one_name = 0x7f1000cc;

  public static final int choose_quality_content = 0x7f1000cd;

  public static final int ck_link_version_all_name = 0x7f1000ce;

  public static final int class_in_propress = 0x7f1000cf;

  public static final int clear_text_end_icon_content_description = 0x7f1000d0;

  public static final int click_category = 0x7f1000d1;

  public static final int click_display_ppt_tip = 0x7f1000d2;

  public static final int close_connect_name = 0x7f1000d3;

  public static final int close_live_tip_text = 0x7f1000d4;

  public static final int close_screen_share_name = 0x7f1000d5;

  public static final int cloud_account_hint = 0x7f1000d6;

  public static final int cloud_courseware_collect = 0x7f1000d7;

  public static final int cloud_courseware_follow = 0x7f1000d8;

  public static final int cloud_courseware_my = 0x7f1000d9;

  public static final int cloud_courseware_share = 0x7f1000da;

  public static final int cloud_courseware_share_text = 0x7f1000db;

  public static final int cloud_courseware_user = 0x7f1000dc;

  public static final int cloud_password_share_text = 0x7f1000dd;

  public static final int cloud_phone_login = 0x7f1000de;

  public static final int cloud_register = 0x7f1000df;

  public static final int cloud_subtitle = 0x7f1000e0;

  public static final int cloud_title = 0x7f1000e1;

  public static final int cloud_tools_scan = 0x7f1000e2;

  public static final int cloud_tools_search = 0x7f1000e3;

  public static final int cloud_wechat_login = 0x7f1000e4;

  public static final int collect_list_empty = 0x7f1000e5;

  public static final int common_question_bank = 0x7f1000e6;

  public static final int comprehensive_coverage = 0x7f1000e7;

  public static final int confirm_button_name = 0x7f1000e8;

  public static final int confirm_close_connect_name = 0x7f1000e9;

  public static final int connect_close_tip = 0x7f1000ea;

  public static final int connect_net_tip_name = 0x7f1000eb;

  public static final int connect_pw_title_tip = 0x7f1000ec;

  public static final int connect_server_ip_name = 0x7f1000ed;

  public static final int connect_server_tip_name = 0x7f1000ee;

  public static final int connect_tip_name = 0x7f1000ef;

  /**
   * connected at 0xf0 comes after connect_tip_name at 0xef, even though connect is a shared
   * prefix. At the eighth character the underscore, 0x5f, sorts below e, 0x65, so every connect_
   * name comes before connected. connecting at 0xf1 follows because d (0x64) is less than i
   * (0x69).
   */
  public static final int connected = 0x7f1000f0;

  public static final int connecting = 0x7f1000f1;

  public static final int continue_button_name = 0x7f1000f2;

  public static final int copy_link_and_close_name = 0x7f1000f3;

  public static final int copy_right_name = 0x7f1000f4;

  public static final int courseware_list_empty = 0x7f1000f5;

  public static final int courseware_no_network = 0x7f1000f6;

  public static final int courseware_parse_failed = 0x7f1000f7;

  public static final int create = 0x7f1000f8;

  public static final int createk_wechat_connect_tip = 0x7f1000f9;

  public static final int custom_file_type = 0x7f1000fa;

  public static final int describe_problem = 0x7f1000fb;

  public static final int description = 0x7f1000fc;

  public static final int dialog_android_login_pc_content = 0x7f1000fd;

  public static final int dialog_courseware_operation_collect = 0x7f1000fe;

  public static final int dialog_courseware_operation_delete = 0x7f1000ff;

  public static final int dialog_courseware_operation_down = 0x7f100100;

  public static final int dialog_courseware_operation_getcourseware = 0x7f100101;

  public static final int dialog_courseware_operation_move = 0x7f100102;

  public static final int dialog_courseware_operation_rename = 0x7f100103;

  public static final int dialog_courseware_operation_share = 0x7f100104;

  public static final int dialog_courseware_operation_uncollect = 0x7f100105;

  public static final int dialog_courseware_operation_unshare = 0x7f100106;

  public static final int dialog_courseware_rename_title = 0x7f100107;

  public static final int dialog_pc_login_android_content = 0x7f100108;

  public static final int dismiss_class = 0x7f100109;

  public static final int do_not_update_tip = 0x7f10010a;

  public static final int document_tab_title_name = 0x7f10010b;

  public static final int done_easy_photos = 0x7f10010c;

  public static final int download_courseware_failed = 0x7f10010d;

  public static final int download_list_empty = 0x7f10010e;

  public static final int download_list_title = 0x7f10010f;

  /**
   * edit at 0x110, which is 272, is a prefix of both edit_easy_photos at 0x111 and
   * editinformation_book at 0x112. The underscore form sorts first because 0x5f is below i, 0x69.
   * The seven editinformation_ fields follow through 0x118.
   */
  public static final int edit = 0x7f100110;

  public static final int edit_easy_photos = 0x7f100111;

  public static final int editinformation_book = 0x7f100112;

  public static final int editinformation_grade = 0x7f100113;

  public static final int editinformation_head = 0x7f100114;

  public static final int editinformation_name = 0x7f100115;

  public static final int editinformation_subject = 0x7f100116;

  public static final int editinformation_teach = 0x7f100117;

  public static final int editinformation_title = 0x7f100118;

  public static final int editname_title = 0x7f100119;

  public static final int empty_easy_photos = 0x7f10011a;

  public static final int empty_list_tips_file_picker = 0x7f10011b;

  public static final int empty_text = 0x7f10011c;

  public static final int end_class = 0x7f10011d;

  public static final int end_show_tool_title = 0x7f10011e;

  public static final int enter_teaching = 0x7f10011f;

  public static final int eraser = 0x7f100120;

  public static final int error_correction = 0x7f100121;

  public static final int error_file_type = 0x7f100122;

  public static final int error_icon_content_description = 0x7f100123;

  public static final int error_no_video_activity = 0x7f100124;

  public static final int error_over_count = 0x7f100125;

  public static final int error_over_count_default = 0x7f100126;

  public static final int error_over_quality = 0x7f100127;

  public static final int error_type_conflict = 0x7f100128;

  public static final int error_under_quality = 0x7f100129;

  public static final int exception_parse = 0x7f10012a;

  public static final int exception_time_out = 0x7f10012b;

  public static final int exit_teach = 0x7f10012c;

  public static final int exit_tip = 0x7f10012d;

  public static final int exposed_dropdown_menu_content_description = 0x7f10012e;

  public static final int fab_transformation_scrim_behavior = 0x7f10012f;

  public static final int fab_transformation_sheet_behavior = 0x7f100130;

  /**
   * feed_back at 0x131 and its ten feed_back_ variants up to 0x13b come before feedback_tips at
   * 0x13c. The fifth character is an underscore in feed_back and b in feedback, and 0x5f sorts
   * below 0x62.
   */
  public static final int feed_back = 0x7f100131;

  public static final int feed_back_applaud = 0x7f100132;

  public static final int feed_back_bingo = 0x7f100133;

  public static final int feed_back_come_on = 0x7f100134;

  public static final int feed_back_concentrate = 0x7f100135;

  public static final int feed_back_failed_name = 0x7f100136;

  public static final int feed_back_great = 0x7f100137;

  public static final int feed_back_input_tip = 0x7f100138;

  public static final int feed_back_keep_quiet = 0x7f100139;

  public static final int feed_back_like = 0x7f10013a;

  public static final int feed_back_wrong_answer = 0x7f10013b;

  public static final int feedback_tips = 0x7f10013c;

  /**
   * The file_capsule_ run spans 0x13d to 0x149, which is 13 entries. file_capsule_delete sorts
   * before file_capsule_delete_layout_region because it is that name's prefix, and both come
   * before file_capsule_empty.
   */
  public static final int file_capsule_btn_close = 0x7f10013d;

  public static final int file_capsule_confirm = 0x7f10013e;

  public static final int file_capsule_delete = 0x7f10013f;

  public static final int file_capsule_delete_layout_region = 0x7f100140;

  public static final int file_capsule_empty = 0x7f100141;

  public static final int file_capsule_release_delete = 0x7f100142;

  public static final int file_capsule_text_chose = 0x7f100143;

  public static final int file_capsule_text_download = 0x7f100144;

  public static final int file_capsule_text_existence = 0x7f100145;

  public static final int file_capsule_text_open = 0x7f100146;

  public static final int file_capsule_text_upload = 0x7f100147;

  public static final int file_capsule_title = 0x7f100148;

  public static final int file_capsule_upload_success = 0x7f100149;

  public static final int file_picker_go_back = 0x7f10014a;

  public static final int file_picker_request_permission_failed = 0x7f10014b;

  public static final int file_picker_selected_count = 0x7f10014c;

  public static final int file_picker_tv_deselect_all = 0x7f10014d;

  public static final int file_picker_tv_sd_card = 0x7f10014e;

  public static final int file_picker_tv_select_all = 0x7f10014f;

  public static final int file_picker_tv_select_done = 0x7f100150;

  public static final int file_upload_button_name = 0x7f100151;

  public static final int filefloder_move = 0x7f100152;

  public static final int filefloder_new = 0x7f100153;

  public static final int filefloder_root = 0x7f100154;

  public static final int filefloder_title = 0x7f100155;

  public static final int find_courseware = 0x7f100156;

  public static final int finish = 0x7f100157;

  public static final int folder_list_empty = 0x7f100158;

  public static final int follow_list_empty = 0x7f100159;

  public static final int forget_password = 0x7f10015a;

  public static final int forget_password_reset_fail = 0x7f10015b;

  public static final int forget_password_reset_hint = 0x7f10015c;

  public static final int forget_password_reset_hint_agin = 0x7f10015d;

  public static final int forget_password_reset_step2_subtitle = 0x7f10015e;

  public static final int forget_password_reset_step2_title = 0x7f10015f;

  public static final int forget_password_reset_subtitle = 0x7f100160;

  public static final int forget_password_reset_success = 0x7f100161;

  public static final int forget_password_reset_title = 0x7f100162;

  public static final int forget_password_toast_password_error = 0x7f100163;

  public static final int gif_easy_photos = 0x7f100164;

  public static final int good_afternoon = 0x7f100165;

  public static final int good_evening = 0x7f100166;

  public static final int good_morning = 0x7f100167;

  public static final int grade = 0x7f100168;

  public static final int has_device_connect_name = 0x7f100169;

  public static final int has_list_tip_name = 0x7f10016a;

  public static final int has_wifi_tip_name = 0x7f10016b;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f10016c;

  public static final int high_definition_type_name = 0x7f10016d;

  public static final int hot = 0x7f10016e;

  public static final int how_to_use = 0x7f10016f;

  public static final int i_see = 0x7f100170;

  public static final int icon_content_description = 0x7f100171;

  public static final int ijkplayer_dummy = 0x7f100172;

  public static final int input_link_download_name = 0x7f100173;

  public static final int input_opinion = 0x7f100174;

  public static final int input_phone_number_hint = 0x7f100175;

  /**
   * instruction_1, instruction_2 and instruction_3 take 0x176 to 0x178 because the digits sort by
   * their codes, 0x31 to 0x33. Refer to each one by name rather than adding an offset to the
   * first, since the values are positions in the sorted list and nothing else.
   */
  public static final int instruction_1 = 0x7f100176;

  public static final int instruction_2 = 0x7f100177;

  public static final int instruction_3 = 0x7f100178;

  public static final int interactive_class_no_start_hint = 0x7f100179;

  public static final int interactive_classroom = 0x7f10017a;

  public static final int interactive_tool = 0x7f10017b;

  public static final int is_new_version_name = 0x7f10017c;

  public static final int item = 0x7f10017d;

  public static final int item_bank = 0x7f10017e;

  public static final int landscape = 0x7f10017f;

  public static final int laser_pen = 0x7f100180;

  public static final int left_key_button = 0x7f100181;

  public static final int link_copy_tip_text = 0x7f100182;

  public static final int load = 0x7f100183;

  /**
   * Each field is a compile-time constant, so it can be a case label in a switch over a resource
   * ID. No two labels drawn from this class can collide, because each field has its own position
   * and therefore its own value.
   */
  public static final int loading = 0x7f100184;

  public static final int login = 0x7f100185;

  public static final int login_out = 0x7f100186;

  public static final int login_out_message = 0x7f100187;

  public static final int main_menu_title = 0x7f100188;

  public static final int main_title_cloud = 0x7f100189;

  public static final int main_title_find = 0x7f10018a;

  public static final int main_title_mobile_platform = 0x7f10018b;

  public static final int main_title_my = 0x7f10018c;

  public static final int mark_main_tool_name = 0x7f10018d;

  public static final int max_select_count_tips = 0x7f10018e;

  public static final int menu_item_back = 0x7f10018f;

  public static final int menu_item_close = 0x7f100190;

  public static final int menu_item_keyboard = 0x7f100191;

  public static final int menu_item_switch = 0x7f100192;

  public static final int mobile_photo_index_name = 0x7f100193;

  public static final int mobile_teaching = 0x7f100194;

  public static final int mobile_teaching_disconnected = 0x7f100195;

  public static final int move_zoom_spotlight = 0x7f100196;

  public static final int msg_no_camera_easy_photos = 0x7f100197;

  /**
   * The 34 mtrl_ fields from 0x198 to 0x1b9 form one sorted block. mtrl_badge_, mtrl_chip_ and
   * mtrl_exceed_ come before the mtrl_picker_ entries because b, c and e all sort below p.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f100198;

  public static final int mtrl_chip_close_icon_content_description = 0x7f100199;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f10019a;

  public static final int mtrl_picker_a11y_next_month = 0x7f10019b;

  public static final int mtrl_picker_a11y_prev_month = 0x7f10019c;

  public static final int mtrl_picker_announce_current_selection = 0x7f10019d;

  public static final int mtrl_picker_cancel = 0x7f10019e;

  public static final int mtrl_picker_confirm = 0x7f10019f;

  public static final int mtrl_picker_date_header_selected = 0x7f1001a0;

  public static final int mtrl_picker_date_header_title = 0x7f1001a1;

  public static final int mtrl_picker_date_header_unselected = 0x7f1001a2;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1001a3;

  public static final int mtrl_picker_invalid_format = 0x7f1001a4;

  public static final int mtrl_picker_invalid_format_example = 0x7f1001a5;

  public static final int mtrl_picker_invalid_format_use = 0x7f1001a6;

  public static final int mtrl_picker_invalid_range = 0x7f1001a7;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1001a8;

  public static final int mtrl_picker_out_of_range = 0x7f1001a9;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1001aa;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1001ab;

  public static final int mtrl_picker_range_header_selected = 0x7f1001ac;

  public static final int mtrl_picker_range_header_title = 0x7f1001ad;

  public static final int mtrl_picker_range_header_unselected = 0x7f1001ae;

  public static final int mtrl_picker_save = 0x7f1001af;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1001b0;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1001b1;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1001b2;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1001b3;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1001b4;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1001b5;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1001b6;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1001b7;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1001b8;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1001b9;

  /**
   * must_fill_in at 0x1ba directly follows the last mtrl_ field at 0x1b9. At the second character,
   * t (0x74) in mtrl sorts just below u (0x75) in must.
   */
  public static final int must_fill_in = 0x7f1001ba;

  public static final int my_about = 0x7f1001bb;

  public static final int my_diaolog_login_phone = 0x7f1001bc;

  public static final int my_diaolog_login_wechat = 0x7f1001bd;

  public static final int my_diaolog_share_dingding = 0x7f1001be;

  public static final int my_diaolog_share_link = 0x7f1001bf;

  public static final int my_diaolog_share_moments = 0x7f1001c0;

  public static final int my_diaolog_share_qq = 0x7f1001c1;

  public static final int my_diaolog_share_qrcode = 0x7f1001c2;

  public static final int my_diaolog_share_title = 0x7f1001c3;

  public static final int my_diaolog_share_wechat = 0x7f1001c4;

  public static final int my_download_list = 0x7f1001c5;

  public static final int my_edit_information = 0x7f1001c6;

  public static final int my_fans_number = 0x7f1001c7;

  public static final int my_follow_number = 0x7f1001c8;

  public static final int my_invitation = 0x7f1001c9;

  public static final int my_link_nouser_share_text = 0x7f1001ca;

  public static final int my_link_share_text = 0x7f1001cb;

  public static final int my_login_out = 0x7f1001cc;

  public static final int my_no_login = 0x7f1001cd;

  public static final int my_no_login_hint = 0x7f1001ce;

  public static final int my_question_bank = 0x7f1001cf;

  public static final int my_recycle_bin = 0x7f1001d0;

  public static final int my_share_number = 0x7f1001d1;

  public static final int my_toast_exit_successful = 0x7f1001d2;

  public static final int my_toast_link_share = 0x7f1001d3;

  public static final int network_error = 0x7f1001d4;

  public static final int network_settting_item_name = 0x7f1001d5;

  public static final int newest = 0x7f1001d6;

  public static final int next_step = 0x7f1001d7;

  public static final int no_audio_permission_name = 0x7f1001d8;

  public static final int no_camera_permission_name = 0x7f1001d9;

  public static final int no_connect_server = 0x7f1001da;

  public static final int no_content = 0x7f1001db;

  public static final int no_devices_found = 0x7f1001dc;

  public static final int no_list_tip_name = 0x7f1001dd;

  public static final int no_longer_pop_up = 0x7f1001de;

  public static final int no_message = 0x7f1001df;

  public static final int no_photos_easy_photos = 0x7f1001e0;

  public static final int no_ppt_open_name = 0x7f1001e1;

  public static final int no_sdcard_permission_name = 0x7f1001e2;

  public static final int no_upload_file_tip = 0x7f1001e3;

  public static final int no_videos_easy_photos = 0x7f1001e4;

  public static final int no_wifi_tip_name = 0x7f1001e5;

  public static final int normal_pen = 0x7f1001e6;

  public static final int not_save = 0x7f1001e7;

  public static final int not_selected = 0x7f1001e8;

  public static final int notice_personal = 0x7f1001e9;

  public static final int notice_personal_attention = 0x7f1001ea;

  public static final int notice_system = 0x7f1001eb;

  public static final int notice_title = 0x7f1001ec;

  public static final int open_file_button_name = 0x7f1001ed;

  public static final int open_gps_tip_text = 0x7f1001ee;

  public static final int open_phone_app_name = 0x7f1001ef;

  public static final int open_spotlight = 0x7f1001f0;

  public static final int opening_vnc_connect = 0x7f1001f1;

  /**
   * original_easy_photos at 0x1f2, which is 498, is one of many fields ending in _easy_photos. The
   * shared suffix does not group them, because only the leading characters decide the order. They
   * range from camera_temp_file_error_easy_photos at 0xbe to video_selection_easy_photos at 0x303.
   */
  public static final int original_easy_photos = 0x7f1001f2;

  public static final int other_question_tip_name = 0x7f1001f3;

  public static final int pages = 0x7f1001f4;

  public static final int password_digit = 0x7f1001f5;

  public static final int password_toggle_content_description = 0x7f1001f6;

  public static final int path_password_eye = 0x7f1001f7;

  public static final int path_password_eye_mask_strike_through = 0x7f1001f8;

  public static final int path_password_eye_mask_visible = 0x7f1001f9;

  public static final int path_password_strike_through = 0x7f1001fa;

  public static final int pc_not_sync = 0x7f1001fb;

  public static final int pc_screen_share_name = 0x7f1001fc;

  public static final int permissions_again_easy_photos = 0x7f1001fd;

  public static final int permissions_die_easy_photos = 0x7f1001fe;

  public static final int phone_login_password = 0x7f1001ff;

  public static final int phone_login_password_hint = 0x7f100200;

  public static final int phone_login_phone = 0x7f100201;

  public static final int phone_login_title = 0x7f100202;

  public static final int phone_login_user_register = 0x7f100203;

  public static final int phone_register_step1_subtitle = 0x7f100204;

  public static final int phone_register_step1_title = 0x7f100205;

  public static final int phone_register_toast_registered = 0x7f100206;

  public static final int phone_register_username = 0x7f100207;

  public static final int phone_screen_share_name = 0x7f100208;

  public static final int photo_grid_capture = 0x7f100209;

  public static final int photo_handler_text = 0x7f10020a;

  public static final int pic_tab_title_name = 0x7f10020b;

  public static final int pic_upload_button_name = 0x7f10020c;

  public static final int picture_selection_easy_photos = 0x7f10020d;

  public static final int platform_tool = 0x7f10020e;

  public static final int play_fail = 0x7f10020f;

  public static final int play_ppt_button_name = 0x7f100210;

  public static final int play_quality_name = 0x7f100211;

  public static final int please_select_category = 0x7f100212;

  /**
   * The nine poll_ fields run from 0x213 to 0x21b, ordered by the first character after poll_.
   * powerpoint follows at 0x21c because, at the third character, l in poll sorts before w.
   */
  public static final int poll_letter = 0x7f100213;

  public static final int poll_multiple_choice = 0x7f100214;

  public static final int poll_number = 0x7f100215;

  public static final int poll_range = 0x7f100216;

  public static final int poll_score = 0x7f100217;

  public static final int poll_subtitle = 0x7f100218;

  public static final int poll_text = 0x7f100219;

  public static final int poll_trueorfalse = 0x7f10021a;

  public static final int poll_whiteboard = 0x7f10021b;

  public static final int powerpoint = 0x7f10021c;

  public static final int ppt_display_new_tip = 0x7f10021d;

  public static final int ppt_display_sub_tip = 0x7f10021e;

  public static final int prepare_screen_share_name = 0x7f10021f;

  public static final int preview_current_number_easy_photos = 0x7f100220;

  public static final int preview_pic_tool_name = 0x7f100221;

  public static final int previous_next_page = 0x7f100222;

  public static final int process_scan_result_tip = 0x7f100223;

  public static final int publicshare_list_empty = 0x7f100224;

  public static final int puzzle_easy_photos = 0x7f100225;

  public static final int pw_connect_confirm_tip = 0x7f100226;

  public static final int qmui_tool_fixellipsize = 0x7f100227;

  public static final int qrcode_share_button_text = 0x7f100228;

  public static final int qrcode_share_coureseware_hint = 0x7f100229;

  /**
   * The three qrcode_share_days_ fields take 0x22a, 0x22b and 0x22c in the letter order o, s, t of
   * the word after days_. Their IDs follow that spelling, not any number the words name.
   */
  public static final int qrcode_share_days_one = 0x7f10022a;

  public static final int qrcode_share_days_senven = 0x7f10022b;

  public static final int qrcode_share_days_thirty = 0x7f10022c;

  public static final int qrcode_share_software_hint = 0x7f10022d;

  public static final int qrcode_share_whitebroad = 0x7f10022e;

  public static final int question = 0x7f10022f;

  public static final int question_a_tip_name = 0x7f100230;

  public static final int question_b_tip_name = 0x7f100231;

  public static final int question_c_tip_name = 0x7f100232;

  public static final int quit_pen_name = 0x7f100233;

  public static final int race_start_text = 0x7f100234;

  public static final int race_win_title = 0x7f100235;

  /**
   * The six rc_ entries, from 0x236 to 0x23b, sit between race_win_title and recommended_for_you.
   * At the second character, the c of rc falls between the a of race and the e of recommended.
   */
  public static final int rc_connect_timeout = 0x7f100236;

  public static final int rc_main_server_connect_failure = 0x7f100237;

  public static final int rc_main_server_validate_result_invalid_password = 0x7f100238;

  public static final int rc_network_unavailable_dialog_btn_setting = 0x7f100239;

  public static final int rc_network_unavailable_dialog_message = 0x7f10023a;

  public static final int rc_network_unavailable_dialog_title = 0x7f10023b;

  public static final int recommended_for_you = 0x7f10023c;

  public static final int reconnect = 0x7f10023d;

  public static final int reconnect_hint = 0x7f10023e;

  public static final int record_tips = 0x7f10023f;

  public static final int recycle_bin_all_select = 0x7f100240;

  public static final int recycle_bin_delete = 0x7f100241;

  public static final int recycle_bin_reduction = 0x7f100242;

  public static final int recycle_bin_title = 0x7f100243;

  public static final int recycle_empty_list = 0x7f100244;

  public static final int refresh_down_tip_name = 0x7f100245;

  public static final int register = 0x7f100246;

  public static final int register_hint = 0x7f100247;

  public static final int remake_photo_text = 0x7f100248;

  public static final int request_audio_per = 0x7f100249;

  public static final int request_camera_per = 0x7f10024a;

  public static final int request_sd_per = 0x7f10024b;

  public static final int reset = 0x7f10024c;

  public static final int right_key_button = 0x7f10024d;

  /**
   * save at 0x24e, which is 590, comes right before saved_before_close at 0x24f, another case of a
   * name preceding a longer name it prefixes. say_something_like_this follows at 0x250 because v
   * (0x76) sorts below y (0x79).
   */
  public static final int save = 0x7f10024e;

  public static final int saved_before_close = 0x7f10024f;

  public static final int say_something_like_this = 0x7f100250;

  public static final int scan_connect_error = 0x7f100251;

  public static final int scan_error = 0x7f100252;

  public static final int scan_result = 0x7f100253;

  public static final int scan_result_invalid = 0x7f100254;

  public static final int scan_text1 = 0x7f100255;

  public static final int scan_text2 = 0x7f100256;

  public static final int scan_tool_title_name = 0x7f100257;

  public static final int screen_share_button_name = 0x7f100258;

  public static final int screen_share_failed_name = 0x7f100259;

  public static final int screen_share_fluent_type = 0x7f10025a;

  public static final int screen_share_ing_name = 0x7f10025b;

  public static final int screen_share_sub_tip = 0x7f10025c;

  public static final int screen_share_tip_name = 0x7f10025d;

  public static final int search = 0x7f10025e;

  public static final int search_courseware = 0x7f10025f;

  public static final int search_hint = 0x7f100260;

  public static final int search_list_empty = 0x7f100261;

  public static final int search_menu_title = 0x7f100262;

  public static final int select_class = 0x7f100263;

  public static final int select_device = 0x7f100264;

  public static final int select_error_type = 0x7f100265;

  public static final int select_puzzle_photos = 0x7f100266;

  /**
   * The 13 selector_ fields run from 0x267 to 0x273. They begin with
   * selector_action_done_easy_photos, not selector_easy_photos, because a sorts before e after the
   * shared selector_ prefix.
   */
  public static final int selector_action_done_easy_photos = 0x7f100267;

  public static final int selector_easy_photos = 0x7f100268;

  public static final int selector_folder_all_easy_photos = 0x7f100269;

  public static final int selector_folder_all_video_photo_easy_photos = 0x7f10026a;

  public static final int selector_folder_video_easy_photos = 0x7f10026b;

  public static final int selector_image_size_error_easy_photos = 0x7f10026c;

  public static final int selector_image_type_error_easy_photos = 0x7f10026d;

  public static final int selector_permission_error_easy_photos = 0x7f10026e;

  public static final int selector_preview_easy_photos = 0x7f10026f;

  public static final int selector_reach_max_hint_easy_photos = 0x7f100270;

  public static final int selector_reach_max_image_hint_easy_photos = 0x7f100271;

  public static final int selector_reach_max_video_hint_easy_photos = 0x7f100272;

  public static final int selector_single_type_hint_easy_photos = 0x7f100273;

  public static final int send_text_button = 0x7f100274;

  public static final int server_phone_number = 0x7f100275;

  public static final int set_class_hint = 0x7f100276;

  public static final int set_class_info_subtitle = 0x7f100277;

  public static final int set_class_info_title = 0x7f100278;

  public static final int set_class_skip = 0x7f100279;

  public static final int set_class_subject_hint = 0x7f10027a;

  public static final int set_login_account_hint = 0x7f10027b;

  public static final int set_login_info_subtitle = 0x7f10027c;

  public static final int set_login_info_title = 0x7f10027d;

  public static final int set_login_password_hint = 0x7f10027e;

  public static final int setting_more = 0x7f10027f;

  public static final int setup_connect_tip_name = 0x7f100280;

  public static final int share = 0x7f100281;

  /**
   * share_encryption_time_one at 0x286 sorts before share_encryption_time_one_days at 0x287. The
   * senven and thirty pairs repeat this at 0x288/0x289 and 0x28a/0x28b. Within the time_ block,
   * forver comes first because f is the lowest of f, o, s and t.
   */
  public static final int share_encryption = 0x7f100282;

  public static final int share_encryption_options = 0x7f100283;

  public static final int share_encryption_text = 0x7f100284;

  public static final int share_encryption_time_forver = 0x7f100285;

  public static final int share_encryption_time_one = 0x7f100286;

  public static final int share_encryption_time_one_days = 0x7f100287;

  public static final int share_encryption_time_senven = 0x7f100288;

  public static final int share_encryption_time_senven_days = 0x7f100289;

  public static final int share_encryption_time_thirty = 0x7f10028a;

  public static final int share_encryption_time_thirty_days = 0x7f10028b;

  public static final int share_no_encryption = 0x7f10028c;

  public static final int share_pc_screen_tip = 0x7f10028d;

  public static final int share_screen_pc_sub_tip = 0x7f10028e;

  public static final int share_screen_phone_sub_tip = 0x7f10028f;

  public static final int share_screen_phone_tip = 0x7f100290;

  public static final int share_setting = 0x7f100291;

  public static final int share_sharer = 0x7f100292;

  /**
   * The two srl_ fields are ordered by the third letter after srl_: m (0x6d) in component sorts
   * before n (0x6e) in content, giving 0x293 and 0x294.
   */
  public static final int srl_component_falsify = 0x7f100293;

  public static final int srl_content_empty = 0x7f100294;

  public static final int start_answer_race = 0x7f100295;

  public static final int start_screen_share_name = 0x7f100296;

  public static final int status_bar_notification_info_overflow = 0x7f100297;

  public static final int stop = 0x7f100298;

  public static final int stop_class = 0x7f100299;

  public static final int stop_screen = 0x7f10029a;

  public static final int stop_screen_share_name = 0x7f10029b;

  public static final int subject = 0x7f10029c;

  public static final int submit = 0x7f10029d;

  public static final int submit_button_name = 0x7f10029e;

  public static final int submitted = 0x7f10029f;

  public static final int sure_open_ppt_name = 0x7f1002a0;

  public static final int sway_rod = 0x7f1002a1;

  public static final int switchover = 0x7f1002a2;

  public static final int teaching_material = 0x7f1002a3;

  public static final int template_easy_photos = 0x7f1002a4;

  public static final int text_cancel = 0x7f1002a5;

  public static final int text_sticker_date_easy_photos = 0x7f1002a6;

  public static final int text_sticker_easy_photos = 0x7f1002a7;

  public static final int text_sticker_hint_easy_photos = 0x7f1002a8;

  public static final int text_sticker_hint_name_easy_photos = 0x7f1002a9;

  public static final int text_sure = 0x7f1002aa;

  public static final int text_tips = 0x7f1002ab;

  public static final int timer_only_one_open_hint = 0x7f1002ac;

  /**
   * The title_ run begins with title_activity_aiassistant at 0x2ad, because a is the lowest letter
   * to follow the shared title_ prefix. The 22 title_ fields end at title_vote, 0x2c2, which is
   * 706.
   */
  public static final int title_activity_aiassistant = 0x7f1002ad;

  public static final int title_ai = 0x7f1002ae;

  public static final int title_barrage = 0x7f1002af;

  public static final int title_capsule = 0x7f1002b0;

  public static final int title_dice = 0x7f1002b1;

  public static final int title_feedback = 0x7f1002b2;

  public static final int title_interactive = 0x7f1002b3;

  public static final int title_live = 0x7f1002b4;

  public static final int title_photo = 0x7f1002b5;

  public static final int title_ppt = 0x7f1002b6;

  public static final int title_quick_response = 0x7f1002b7;

  public static final int title_random = 0x7f1002b8;

  public static final int title_scan = 0x7f1002b9;

  public static final int title_screen = 0x7f1002ba;

  public static final int title_send_file = 0x7f1002bb;

  public static final int title_send_screen = 0x7f1002bc;

  public static final int title_spotlight = 0x7f1002bd;

  public static final int title_timer = 0x7f1002be;

  public static final int title_touch = 0x7f1002bf;

  public static final int title_upload = 0x7f1002c0;

  public static final int title_video = 0x7f1002c1;

  public static final int title_vote = 0x7f1002c2;

  /**
   * The toast_ fields run from 0x2c3 to 0x2e7, which is 37 entries. They come after title_vote
   * because, at the second character, i (0x69) sorts before o (0x6f).
   */
  public static final int toast_authorization_expired = 0x7f1002c3;

  public static final int toast_cancel_collect_successfully = 0x7f1002c4;

  public static final int toast_cancel_share_successfully = 0x7f1002c5;

  public static final int toast_collect_successfully = 0x7f1002c6;

  public static final int toast_courseware_name_empty = 0x7f1002c7;

  public static final int toast_delete_success = 0x7f1002c8;

  /**
   * toast_download at 0x2c9 is followed by toast_download_save at 0x2ca and then
   * toast_downloadding at 0x2cb. At the fifteenth character the underscore, 0x5f, sorts below d,
   * 0x64.
   */
  public static final int toast_download = 0x7f1002c9;

  public static final int toast_download_save = 0x7f1002ca;

  public static final int toast_downloadding = 0x7f1002cb;

  public static final int toast_empty_success = 0x7f1002cc;

  public static final int toast_folder_name_empty = 0x7f1002cd;

  public static final int toast_least_one = 0x7f1002ce;

  public static final int toast_login_fail = 0x7f1002cf;

  public static final int toast_login_first = 0x7f1002d0;

  public static final int toast_login_success = 0x7f1002d1;

  public static final int toast_modified_successfully = 0x7f1002d2;

  public static final int toast_move_successfully = 0x7f1002d3;

  public static final int toast_name_edit = 0x7f1002d4;

  public static final int toast_name_empty = 0x7f1002d5;

  public static final int toast_new_folder_successfully = 0x7f1002d6;

  public static final int toast_no_data = 0x7f1002d7;

  public static final int toast_no_dowload_error = 0x7f1002d8;

  public static final int toast_no_folder = 0x7f1002d9;

  public static final int toast_noinstall_wechat = 0x7f1002da;

  public static final int toast_password_minlength = 0x7f1002db;

  public static final int toast_phone_null_text = 0x7f1002dc;

  public static final int toast_pull_successfully = 0x7f1002dd;

  public static final int toast_reduction_success = 0x7f1002de;

  public static final int toast_register_fail = 0x7f1002df;

  public static final int toast_register_success = 0x7f1002e0;

  public static final int toast_save_qrcode_successfully = 0x7f1002e1;

  public static final int toast_share_successfully = 0x7f1002e2;

  public static final int toast_upload_failed = 0x7f1002e3;

  public static final int toast_upload_head_successfully = 0x7f1002e4;

  public static final int toast_verification_code_send_fail = 0x7f1002e5;

  public static final int toast_verification_code_send_success = 0x7f1002e6;

  public static final int toast_wechat_authorization_failed = 0x7f1002e7;

  public static final int too_many_files_tips = 0x7f1002e8;

  public static final int touch_panel_button_name = 0x7f1002e9;

  public static final int try_again_name = 0x7f1002ea;

  public static final int try_connect_server_name = 0x7f1002eb;

  public static final int try_open_class_app = 0x7f1002ec;

  public static final int try_open_ppt_name = 0x7f1002ed;

  public static final int try_scan = 0x7f1002ee;

  public static final int try_scan_connect_name = 0x7f1002ef;

  /**
   * undo at 0x2f0, which is 752, is the first entry starting with u. Its value alone shows that
   * 752 names sort before it, with no need to count the fields above.
   */
  public static final int undo = 0x7f1002f0;

  public static final int update_app_right_now_tip = 0x7f1002f1;

  public static final int upload_num_tip_name = 0x7f1002f2;

  public static final int upload_num_tip_name_tostudent = 0x7f1002f3;

  public static final int upload_pic_failed_name = 0x7f1002f4;

  public static final int upload_pic_limit_tip = 0x7f1002f5;

  public static final int upload_pic_limit_tip_tostudent = 0x7f1002f6;

  public static final int upload_some_time_one = 0x7f1002f7;

  public static final int upload_tool_name = 0x7f1002f8;

  public static final int uploaded_tool_button_name = 0x7f1002f9;

  public static final int uploading_feedback_info_name = 0x7f1002fa;

  public static final int uploading_pic_name = 0x7f1002fb;

  public static final int user_agreement = 0x7f1002fc;

  public static final int using_tips = 0x7f1002fd;

  public static final int verification_code = 0x7f1002fe;

  public static final int verification_code_hint = 0x7f1002ff;

  /**
   * From here the lower half needs three hex digits, starting at 0x300, which is 768. The largest
   * value, 0x321, is far below 0xffff, so adding one to any value here never carries into the
   * shared upper half 0x7f10.
   */
  public static final int verification_code_resend = 0x7f100300;

  public static final int version_update_item_name = 0x7f100301;

  public static final int video_easy_photos = 0x7f100302;

  public static final int video_selection_easy_photos = 0x7f100303;

  public static final int video_tab_title_name = 0x7f100304;

  public static final int view_slide_show = 0x7f100305;

  public static final int vnc_connect_failed_tip = 0x7f100306;

  public static final int waiting_pc_load = 0x7f100307;

  public static final int wechat_register_step1_title = 0x7f100308;

  public static final int wechat_register_toast_bind_error = 0x7f100309;

  public static final int wechat_register_toast_binded_error = 0x7f10030a;

  public static final int wechat_register_toast_code_error = 0x7f10030b;

  /**
   * whiteboard at 0x30c is followed by 20 whiteboard_untils_ fields, from 0x30d to 0x320, ending
   * at whiteboard_untils_writing. Like every group here they are adjacent only because of the
   * sort, so a caller that needs all of them has to list each field by name.
   */
  public static final int whiteboard = 0x7f10030c;

  public static final int whiteboard_untils_ai = 0x7f10030d;

  public static final int whiteboard_untils_answer = 0x7f10030e;

  public static final int whiteboard_untils_broadcast = 0x7f10030f;

  public static final int whiteboard_untils_dice = 0x7f100310;

  public static final int whiteboard_untils_interactive = 0x7f100311;

  public static final int whiteboard_untils_livecamera = 0x7f100312;

  public static final int whiteboard_untils_livecomment = 0x7f100313;

  public static final int whiteboard_untils_mirror = 0x7f100314;

  public static final int whiteboard_untils_photo = 0x7f100315;

  public static final int whiteboard_untils_poll = 0x7f100316;

  public static final int whiteboard_untils_random = 0x7f100317;

  public static final int whiteboard_untils_record = 0x7f100318;

  public static final int whiteboard_untils_sendscreen = 0x7f100319;

  public static final int whiteboard_untils_sendtostudent = 0x7f10031a;

  public static final int whiteboard_untils_spotlight = 0x7f10031b;

  public static final int whiteboard_untils_timer = 0x7f10031c;

  public static final int whiteboard_untils_touchpad = 0x7f10031d;

  public static final int whiteboard_untils_upload = 0x7f10031e;

  public static final int whiteboard_untils_video = 0x7f10031f;

  public static final int whiteboard_untils_writing = 0x7f100320;

  /**
   * zip_tab_title_name takes the last position, 0x321, which is 801, so the class defines 802
   * string IDs. It sorts last because z is the highest first letter in the list.
   */
  public static final int zip_tab_title_name = 0x7f100321;

  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * With the final class modifier, the static fields are the only members callers can use.
   */
  private R$string() {}
}
