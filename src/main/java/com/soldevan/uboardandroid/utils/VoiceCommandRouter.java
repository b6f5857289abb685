/*
 * Maps a recognised voice phrase to an app action by comparing it with localized string resources.
 * matchCommand tests the phrase against each rule in a fixed order, stops at the first hit and
 * records the result in static fields: a reply message, an activity class to open, a page-action
 * code or a tool ordinal. Callers read those fields through the getters right after matchCommand
 * returns true. Because the state is static and partly carried over between calls, one result must
 * be read before the next call.
 */
package com.soldevan.uboardandroid.utils;

import com.soldevan.uboardandroid.R;
import android.content.Context;
import android.text.TextUtils;

import com.soldevan.uboardandroid.ui.answer.ResponderActivity;
import com.soldevan.uboardandroid.ui.camera.CameraActivity;
import com.soldevan.uboardandroid.ui.dice.DiceActivity;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivity;
import com.soldevan.uboardandroid.ui.poll.PollActivity;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewActivity;
import com.soldevan.uboardandroid.ui.random.RandomActivity;
import com.soldevan.uboardandroid.ui.screen.PcScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.PhoneScreenShareActivity;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivity;
import com.soldevan.uboardandroid.ui.timer.TimerActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;

/**
 * Never instantiated; all state is static, so every caller shares the most recent result.
 */
public class VoiceCommandRouter {
    /**
     * Set by activity-opening rules; reset to null at the start of every call.
     */
    public static Class<?> targetActivity;
    /**
     * Page action code: 0 for a numbered page, 1 to 8 for the page and editing rules in the order
     * they are tested. Not reset per call, so it only means something while isPageAction is true.
     */
    public static int pageTarget;
    /**
     * Reply text of the last match; a call that matches nothing leaves the previous reply in
     * place.
     */
    public static String message = "";
    /**
     * A literal rather than a string resource, so the numbered-page rule only matches this exact
     * lowercase phrase in any locale.
     */
    private static String turnPagePhrase = "turn to page";
    /**
     * Written only by parseOrdinalWord and never cleared, so it holds the last number parsed
     * successfully, from 1 to 10.
     */
    private static int lastOrdinalIndex;
    /**
     * Tool index from 1 to 13, set only together with hasOrdinal; otherwise it keeps its earlier
     * value.
     */
    public static int ordinal;
    public static boolean isInteractive;
    public static boolean hasOrdinal;
    public static boolean isPageAction;

    /**
     * A word's position plus one gives the page number, so the order must stay one to ten.
     */
    private static String[] NUMBER_WORDS = new String[]{
            "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine", "ten"
    };

    /**
     * Returns true at the first matching rule and false when none match. Resources are read on
     * each check, so matching follows the current locale. Comparison is case-sensitive and string
     * must be non-null. Earlier rules win when several phrases occur: an input holding both the
     * hello phrase and a camera phrase gets only the hello reply.
     */
    public static boolean matchCommand(Context context, String string) {
        // Only these four flags are reset; message, pageTarget, ordinal and the parsed page number
        // keep their earlier values.
        targetActivity = null;
        isInteractive = false;
        isPageAction = false;
        hasOrdinal = false;

        // Phrases that are only echoed back without an action
        if (string.contains(context.getResources().getString(R.string.ai_command_hello))) {
            message = context.getResources().getString(R.string.ai_command_hello);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_hi))) {
            message = context.getResources().getString(R.string.ai_command_hi);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_good_morning))) {
            message = context.getResources().getString(R.string.ai_command_good_morning);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_good_afternoon))) {
            message = context.getResources().getString(R.string.ai_command_good_afternoon);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_good_evening))) {
            message = context.getResources().getString(R.string.ai_command_good_evening);
            return true;
        }

        // Three camera rules share one target class, so callers can tell photo, live and video
        // apart only by message.
        if (string.contains(context.getResources().getString(R.string.ai_command_open_camera))
                || string.contains(context.getResources().getString(R.string.ai_command_take_picture))
                || string.contains(context.getResources().getString(R.string.ai_command_take_take_photos))) {
            message = context.getResources().getString(R.string.ai_command_answer_photo);
            targetActivity = CameraActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_open_live_camera))
                || string.contains(context.getResources().getString(R.string.ai_command_live))
                || string.contains(context.getResources().getString(R.string.ai_command_live_camera))) {
            message = context.getResources().getString(R.string.ai_command_answer_live_camera);
            targetActivity = CameraActivity.class;
            return true;
        }
        // Checked after the camera and live rules, so an input that also holds a camera phrase
        // gets the photo reply.
        if (string.contains(context.getResources().getString(R.string.ai_command_open_video_record))
                || string.contains(context.getResources().getString(R.string.ai_command_video))
                || string.contains(context.getResources().getString(R.string.ai_command_upload_video))) {
            message = context.getResources().getString(R.string.ai_command_answer_video);
            targetActivity = CameraActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_send_file))
                || string.contains(context.getResources().getString(R.string.ai_command_send_student))) {
            message = context.getResources().getString(R.string.ai_command_answer_file);
            targetActivity = UploadFileActivity.class;
            return true;
        }
        // Interactive but with no activity, so callers must handle isInteractive with a null
        // target on its own.
        if (string.contains(context.getResources().getString(R.string.ai_command_send_screen))
                || string.contains(context.getResources().getString(R.string.ai_command_send_whiteboard))) {
            isInteractive = true;
            message = context.getResources().getString(R.string.ai_command_answer_send_screen);
            targetActivity = null;
            return true;
        }
        // Input containing one of these phrases sets isPageAction with pageTarget 1 and leaves
        // targetActivity null.
        if (string.contains(context.getResources().getString(R.string.ai_command_next_page))
                || string.contains(context.getResources().getString(R.string.ai_command_turn_page))
                || string.contains(context.getResources().getString(R.string.ai_command_page_turn))) {
            isPageAction = true;
            pageTarget = 1;
            message = context.getResources().getString(R.string.ai_command_answer_page);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_previous_page))) {
            isPageAction = true;
            pageTarget = 2;
            message = context.getResources().getString(R.string.ai_command_answer_page);
            return true;
        }
        // Interactive activity rules like this one set both isInteractive and targetActivity.
        if (string.contains(context.getResources().getString(R.string.ai_command_answer_race))
                || string.contains(context.getResources().getString(R.string.ai_command_quick_responses))) {
            message = context.getResources().getString(R.string.ai_command_answer_answer_race);
            isInteractive = true;
            targetActivity = ResponderActivity.class;
            return true;
        }
        // The third phrase must equal the whole input, while the first two need only occur in it.
        if (string.contains(context.getResources().getString(R.string.ai_command_random_student))
                || string.contains(context.getResources().getString(R.string.ai_command_random_pick))
                || string.equals(context.getResources().getString(R.string.ai_command_random_select))) {
            message = context.getResources().getString(R.string.ai_command_answer_random);
            isInteractive = true;
            targetActivity = RandomActivity.class;
            return true;
        }
        // Both phrases are compared with equals, so any extra words around them make this rule
        // miss.
        if (string.equals(context.getResources().getString(R.string.ai_command_live_comment))
                || string.equals(context.getResources().getString(R.string.ai_command_open_live_comment))) {
            message = context.getResources().getString(R.string.ai_command_answer_live_comment);
            isInteractive = true;
            targetActivity = LiveCommentActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_polling))
                || string.contains(context.getResources().getString(R.string.ai_command_open_poll))
                || string.contains(context.getResources().getString(R.string.ai_command_vote))) {
            message = context.getResources().getString(R.string.ai_command_answer_poll);
            isInteractive = true;
            targetActivity = PollActivity.class;
            return true;
        }
        // Opens an activity without setting isInteractive, as do the timer, dice, screen-share and
        // slide rules.
        if (string.contains(context.getResources().getString(R.string.ai_command_spotlight))
                || string.contains(context.getResources().getString(R.string.ai_command_magnifer))
                || string.contains(context.getResources().getString(R.string.ai_command_focus))) {
            message = context.getResources().getString(R.string.ai_command_answer_spotlight);
            targetActivity = SpotlightActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_count_up))
                || string.contains(context.getResources().getString(R.string.ai_command_count_down))
                || string.contains(context.getResources().getString(R.string.ai_command_timer))) {
            message = context.getResources().getString(R.string.ai_command_answer_timer);
            targetActivity = TimerActivity.class;
            return true;
        }
        // ai_command_random_point must match the whole input, like random_select above.
        if (string.contains(context.getResources().getString(R.string.ai_command_dice))
                || string.contains(context.getResources().getString(R.string.ai_command_roll))
                || string.equals(context.getResources().getString(R.string.ai_command_random_point))) {
            message = context.getResources().getString(R.string.ai_command_answer_dice);
            targetActivity = DiceActivity.class;
            return true;
        }
        // Tested before the phone-to-PC rule, so an input holding phrases from both gets the PC
        // screen target.
        if (string.contains(context.getResources().getString(R.string.ai_command_share_screen_to_phone))
                || string.contains(context.getResources().getString(R.string.ai_command_pc_screen))
                || string.contains(context.getResources().getString(R.string.ai_command_share_pc_screen))) {
            message = context.getResources().getString(R.string.ai_command_answer_share_pc_screen);
            targetActivity = PcScreenShareActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_share_screen_to_pc))
                || string.contains(context.getResources().getString(R.string.ai_command_phone_screen))
                || string.contains(context.getResources().getString(R.string.ai_command_share_phone_screen))) {
            message = context.getResources().getString(R.string.ai_command_answer_share_phone_screen);
            targetActivity = PhoneScreenShareActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_slide_show))
                || string.contains(context.getResources().getString(R.string.ai_command_presentation))
                || string.contains(context.getResources().getString(R.string.ai_command_powerpint))) {
            message = context.getResources().getString(R.string.ai_command_answer_powerpint);
            targetActivity = PptPreviewActivity.class;
            return true;
        }
        // Codes 3 to 8 continue the numbering begun by the next and previous page rules.
        if (string.contains(context.getResources().getString(R.string.ai_command_add_page))
                || string.contains(context.getResources().getString(R.string.ai_command_new_page))) {
            isPageAction = true;
            pageTarget = 3;
            message = context.getResources().getString(R.string.ai_command_answer_add_page);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_delete_page))) {
            isPageAction = true;
            pageTarget = 4;
            message = context.getResources().getString(R.string.ai_command_answer_del_page);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_duplicate))
                || string.contains(context.getResources().getString(R.string.ai_command_copy_page))) {
            isPageAction = true;
            pageTarget = 5;
            message = context.getResources().getString(R.string.ai_command_answer_copy_page);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_undo))
                || string.contains(context.getResources().getString(R.string.ai_command_previous_step))) {
            pageTarget = 6;
            isPageAction = true;
            message = context.getResources().getString(R.string.ai_command_answer_undo);
            return true;
        }
        // Three phrases lead to code 7.
        if (string.contains(context.getResources().getString(R.string.ai_command_redo))
                || string.contains(context.getResources().getString(R.string.ai_command_next_step))
                || string.contains(context.getResources().getString(R.string.ai_command_redo2))) {
            pageTarget = 7;
            isPageAction = true;
            message = context.getResources().getString(R.string.ai_command_answer_redo);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_save))) {
            pageTarget = 8;
            isPageAction = true;
            message = context.getResources().getString(R.string.ai_command_answer_save);
            return true;
        }

        // Tool rules from here set hasOrdinal and an ordinal from 1 to 13 instead of a target
        // class or page code.
        if (string.contains(context.getResources().getString(R.string.ai_command_browser))) {
            hasOrdinal = true;
            ordinal = 1;
            message = context.getResources().getString(R.string.ai_command_answer_browser);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_board))) {
            hasOrdinal = true;
            ordinal = 2;
            message = context.getResources().getString(R.string.ai_command_answer_board);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_scoreboard))
                || string.contains(context.getResources().getString(R.string.ai_command_scoreboard2))) {
            hasOrdinal = true;
            ordinal = 3;
            message = context.getResources().getString(R.string.ai_command_answer_scoreboard);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_clock))) {
            hasOrdinal = true;
            ordinal = 4;
            message = context.getResources().getString(R.string.ai_command_answer_clock);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_calendar))) {
            hasOrdinal = true;
            ordinal = 5;
            message = context.getResources().getString(R.string.ai_command_answer_calendar);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_festival))) {
            hasOrdinal = true;
            ordinal = 6;
            message = context.getResources().getString(R.string.ai_command_answer_festival);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_memory_card))) {
            hasOrdinal = true;
            ordinal = 7;
            message = context.getResources().getString(R.string.ai_command_answer_memory_card);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_curtain))) {
            hasOrdinal = true;
            ordinal = 8;
            message = context.getResources().getString(R.string.ai_command_answer_curtain);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_piano))) {
            hasOrdinal = true;
            ordinal = 9;
            message = context.getResources().getString(R.string.ai_command_answer_piano);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_recognition))) {
            hasOrdinal = true;
            ordinal = 10;
            message = context.getResources().getString(R.string.ai_command_answer_recognition);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_preview))) {
            hasOrdinal = true;
            ordinal = 11;
            message = context.getResources().getString(R.string.ai_command_answer_preview);
            return true;
        }
        if (string.contains(context.getResources().getString(R.string.ai_command_periodic_Table))) {
            hasOrdinal = true;
            ordinal = 12;
            message = context.getResources().getString(R.string.ai_command_answer_periodic_Table);
            return true;
        }
        // Last resource rule; 13 is the highest tool ordinal.
        if (string.contains(context.getResources().getString(R.string.ai_command_keyboard))) {
            hasOrdinal = true;
            ordinal = 13;
            message = context.getResources().getString(R.string.ai_command_answer_keyboard);
            return true;
        }
        // Runs after every resource rule, so any earlier phrase inside the input wins. The phrase
        // is removed and the rest trimmed: "turn to page three" leaves "three" and gives page 3,
        // while "turn to page 3" or "turn to page three please" fail and fall through to false.
        if (string.contains(turnPagePhrase) && parseOrdinalWord(string.replace(turnPagePhrase, "").trim())) {
            message = "Turning page for you...";
            targetActivity = null;
            // Code 0 marks a jump to getPageNumber rather than a relative page action.
            pageTarget = 0;
            isPageAction = true;
            return true;
        }

        // Flags were cleared above, but message and the numeric codes still hold the previous
        // match.
        return false;
    }

    // Stores the 1-based position of a number word as the page number.
    private static boolean parseOrdinalWord(String ordinalWords) {
        // An empty or null remainder fails at once.
        if (TextUtils.isEmpty(ordinalWords)) return false;
        // Whole-word, case-sensitive comparison; only one to ten are recognised.
        for (int i = 0; i < NUMBER_WORDS.length; i++) {
            if (ordinalWords.equals(NUMBER_WORDS[i])) {
                // On failure this field is left unchanged.
                lastOrdinalIndex = i + 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Meaningful only right after a match with isPageAction true and pageTarget 0; otherwise it
     * returns the last number parsed, or 0 if none ever was.
     */
    public static int getPageNumber() {
        return lastOrdinalIndex;
    }

    /**
     * Null for echoed phrases, page and tool commands, the send-screen rule and failed matches.
     */
    public static Class<?> getTargetActivity() {
        return targetActivity;
    }

    /**
     * Check isPageActionCommand first, since this value is not reset.
     */
    public static int getPageTarget() {
        return pageTarget;
    }

    public static String getMessage() {
        return message;
    }

    /**
     * Valid only when hasOrdinalCommand is true.
     */
    public static int getOrdinal() {
        return ordinal;
    }

    public static boolean isInteractiveCommand() {
        return isInteractive;
    }

    public static boolean isPageActionCommand() {
        return isPageAction;
    }

    public static boolean hasOrdinalCommand() {
        return hasOrdinal;
    }
}
