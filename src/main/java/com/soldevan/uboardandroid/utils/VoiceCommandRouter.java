package com.soldevan.uboardandroid.utils;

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

public class VoiceCommandRouter {
    public static Class<?> targetActivity;
    public static int pageTarget;
    public static String message = "";
    private static String turnPagePhrase = "turn to page";
    private static int lastOrdinalIndex;
    public static int ordinal;
    public static boolean isInteractive;
    public static boolean hasOrdinal;
    public static boolean isPageAction;

    private static String[] NUMBER_WORDS = new String[]{
            "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine", "ten"
    };

    /**
     * Matches one recognised utterance and records the result in the static fields, which callers
     * read through the getters. The checks run in a fixed order and the first hit returns, so a
     * phrase listed earlier wins over any later phrase that also occurs in the same utterance.
     * Matching is case-sensitive. A null string throws. Returns false when nothing matches.
     */
    public static boolean matchCommand(Context context, String string) {
        // Only these four flags are reset on each call. message, pageTarget and ordinal keep their
        // values from the last call that set them, so read them only when the matching flag is
        // set.
        targetActivity = null;
        isInteractive = false;
        isPageAction = false;
        hasOrdinal = false;

        // Phrases that are only echoed back without an action
        if (string.contains(context.getResources().getString(2131755104))) {
            message = context.getResources().getString(2131755104);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755105))) {
            message = context.getResources().getString(2131755105);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755103))) {
            message = context.getResources().getString(2131755103);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755101))) {
            message = context.getResources().getString(2131755101);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755102))) {
            message = context.getResources().getString(2131755102);
            return true;
        }

        // Camera-type commands set a target and leave isInteractive false. The three camera
        // branches differ only in the reply message.
        if (string.contains(context.getResources().getString(2131755115))
                || string.contains(context.getResources().getString(2131755153))
                || string.contains(context.getResources().getString(2131755154))) {
            message = context.getResources().getString(2131755070);
            targetActivity = CameraActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755116))
                || string.contains(context.getResources().getString(2131755107))
                || string.contains(context.getResources().getString(2131755108))) {
            message = context.getResources().getString(2131755065);
            targetActivity = CameraActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755119))
                || string.contains(context.getResources().getString(2131755160))
                || string.contains(context.getResources().getString(2131755159))) {
            message = context.getResources().getString(2131755087);
            targetActivity = CameraActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755143))
                || string.contains(context.getResources().getString(2131755145))) {
            message = context.getResources().getString(2131755063);
            targetActivity = UploadFileActivity.class;
            return true;
        }
        // This branch is interactive but has no target activity. Callers have to handle an
        // interactive result whose target is null.
        if (string.contains(context.getResources().getString(2131755144))
                || string.contains(context.getResources().getString(2131755146))) {
            isInteractive = true;
            message = context.getResources().getString(2131755081);
            targetActivity = null;
            return true;
        }
        // Page actions use pageTarget codes 1 to 8 and set no target activity. Code 0 is reserved
        // for the numbered page turn at the end.
        if (string.contains(context.getResources().getString(2131755113))
                || string.contains(context.getResources().getString(2131755156))
                || string.contains(context.getResources().getString(2131755120))) {
            isPageAction = true;
            pageTarget = 1;
            message = context.getResources().getString(2131755068);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755129))) {
            isPageAction = true;
            pageTarget = 2;
            message = context.getResources().getString(2131755068);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755075))
                || string.contains(context.getResources().getString(2131755131))) {
            message = context.getResources().getString(2131755053);
            isInteractive = true;
            targetActivity = ResponderActivity.class;
            return true;
        }
        // The last alternative uses equals, not contains, so it matches only when it is the whole
        // utterance.
        if (string.contains(context.getResources().getString(2131755135))
                || string.contains(context.getResources().getString(2131755132))
                || string.equals(context.getResources().getString(2131755134))) {
            message = context.getResources().getString(2131755076);
            isInteractive = true;
            targetActivity = RandomActivity.class;
            return true;
        }
        // Both alternatives need an exact whole-utterance match, so extra words around them make
        // this branch fail.
        if (string.equals(context.getResources().getString(2131755109))
                || string.equals(context.getResources().getString(2131755117))) {
            message = context.getResources().getString(2131755066);
            isInteractive = true;
            targetActivity = LiveCommentActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755125))
                || string.contains(context.getResources().getString(2131755118))
                || string.contains(context.getResources().getString(2131755161))) {
            message = context.getResources().getString(2131755072);
            isInteractive = true;
            targetActivity = PollActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755152))
                || string.contains(context.getResources().getString(2131755110))
                || string.contains(context.getResources().getString(2131755100))) {
            message = context.getResources().getString(2131755084);
            targetActivity = SpotlightActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755094))
                || string.contains(context.getResources().getString(2131755093))
                || string.contains(context.getResources().getString(2131755155))) {
            message = context.getResources().getString(2131755085);
            targetActivity = TimerActivity.class;
            return true;
        }
        // As with the random branch, the third alternative must be the entire utterance.
        if (string.contains(context.getResources().getString(2131755097))
                || string.contains(context.getResources().getString(2131755139))
                || string.equals(context.getResources().getString(2131755133))) {
            message = context.getResources().getString(2131755061);
            targetActivity = DiceActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755150))
                || string.contains(context.getResources().getString(2131755121))
                || string.contains(context.getResources().getString(2131755147))) {
            message = context.getResources().getString(2131755082);
            targetActivity = PcScreenShareActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755149))
                || string.contains(context.getResources().getString(2131755123))
                || string.contains(context.getResources().getString(2131755148))) {
            message = context.getResources().getString(2131755083);
            targetActivity = PhoneScreenShareActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755151))
                || string.contains(context.getResources().getString(2131755127))
                || string.contains(context.getResources().getString(2131755126))) {
            message = context.getResources().getString(2131755073);
            targetActivity = PptPreviewActivity.class;
            return true;
        }
        if (string.contains(context.getResources().getString(2131755051))
                || string.contains(context.getResources().getString(2131755112))) {
            isPageAction = true;
            pageTarget = 3;
            message = context.getResources().getString(2131755052);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755096))) {
            isPageAction = true;
            pageTarget = 4;
            message = context.getResources().getString(2131755060);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755098))
                || string.contains(context.getResources().getString(2131755092))) {
            isPageAction = true;
            pageTarget = 5;
            message = context.getResources().getString(2131755058);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755158))
                || string.contains(context.getResources().getString(2131755130))) {
            pageTarget = 6;
            isPageAction = true;
            message = context.getResources().getString(2131755086);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755137))
                || string.contains(context.getResources().getString(2131755114))
                || string.contains(context.getResources().getString(2131755138))) {
            pageTarget = 7;
            isPageAction = true;
            message = context.getResources().getString(2131755078);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755140))) {
            pageTarget = 8;
            isPageAction = true;
            message = context.getResources().getString(2131755079);
            return true;
        }

        // Ordinal commands set hasOrdinal and an ordinal from 1 to 13. These checks come after all
        // the page and activity checks, so those take priority.
        if (string.contains(context.getResources().getString(2131755089))) {
            hasOrdinal = true;
            ordinal = 1;
            message = context.getResources().getString(2131755055);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755088))) {
            hasOrdinal = true;
            ordinal = 2;
            message = context.getResources().getString(2131755054);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755141))
                || string.contains(context.getResources().getString(2131755142))) {
            hasOrdinal = true;
            ordinal = 3;
            message = context.getResources().getString(2131755080);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755091))) {
            hasOrdinal = true;
            ordinal = 4;
            message = context.getResources().getString(2131755057);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755090))) {
            hasOrdinal = true;
            ordinal = 5;
            message = context.getResources().getString(2131755056);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755099))) {
            hasOrdinal = true;
            ordinal = 6;
            message = context.getResources().getString(2131755062);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755111))) {
            hasOrdinal = true;
            ordinal = 7;
            message = context.getResources().getString(2131755067);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755095))) {
            hasOrdinal = true;
            ordinal = 8;
            message = context.getResources().getString(2131755059);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755124))) {
            hasOrdinal = true;
            ordinal = 9;
            message = context.getResources().getString(2131755071);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755136))) {
            hasOrdinal = true;
            ordinal = 10;
            message = context.getResources().getString(2131755077);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755128))) {
            hasOrdinal = true;
            ordinal = 11;
            message = context.getResources().getString(2131755074);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755122))) {
            hasOrdinal = true;
            ordinal = 12;
            message = context.getResources().getString(2131755069);
            return true;
        }
        if (string.contains(context.getResources().getString(2131755106))) {
            hasOrdinal = true;
            ordinal = 13;
            message = context.getResources().getString(2131755064);
            return true;
        }
        // Checked last. Every copy of the phrase is removed and the rest is trimmed, and the
        // remainder must be exactly one number word. For example, "turn to page three" gives page
        // 3 through getPageNumber. "turn to page eleven", "turn to page 3" and "Turn to page
        // three" do not match.
        if (string.contains(turnPagePhrase) && parseOrdinalWord(string.replace(turnPagePhrase, "").trim())) {
            // This reply is a fixed literal, unlike the resource-based messages above.
            message = "Turning page for you...";
            targetActivity = null;
            pageTarget = 0;
            isPageAction = true;
            return true;
        }

        return false;
    }

    // Stores the 1-based position of a number word as the page number.
    private static boolean parseOrdinalWord(String ordinalWords) {
        if (TextUtils.isEmpty(ordinalWords)) return false;
        for (int i = 0; i < NUMBER_WORDS.length; i++) {
            if (ordinalWords.equals(NUMBER_WORDS[i])) {
                lastOrdinalIndex = i + 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the last page parsed by a successful numbered page turn, or 0 before the first one.
     * Other commands do not clear it.
     */
    public static int getPageNumber() {
        return lastOrdinalIndex;
    }

    public static Class<?> getTargetActivity() {
        return targetActivity;
    }

    public static int getPageTarget() {
        return pageTarget;
    }

    public static String getMessage() {
        return message;
    }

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
