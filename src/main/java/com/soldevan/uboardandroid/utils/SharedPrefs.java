/*
 * Static wrapper around one private SharedPreferences file, opened on first use through the
 * context given to setContext. setContext must run before any read, write or clear, because
 * getPrefs dereferences that context. After the first getPrefs call the cached instance is reused,
 * so a later setContext no longer changes which file is used.
 */
package com.soldevan.uboardandroid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefs {

    private static Context appContext;
    private static SharedPreferences prefs;

    /**
     * Keys are matched verbatim, so each spelling here must equal the one used when the value was
     * saved.
     */
    public static void clearUserData() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove("phone").apply();
        editor.remove("password").apply();
        editor.remove("user").apply();
        editor.remove("userPhone").apply();
        editor.remove("publicShareNumber").apply();
        editor.remove("fllowMeNumber").apply();
        editor.remove("fllowNumber").apply();
        editor.remove("token").apply();
        editor.remove("unionId").apply();
        editor.remove("userId").apply();
    }

    /**
     * A missing key reads as false here, as -1 in readInt and as an empty string in readString, so
     * callers cannot tell an absent key from one holding that value.
     */
    public static boolean readBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public static int readInt(String key) {
        return getPrefs().getInt(key, -1);
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("share_preference_config", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String readString(String key) {
        return getPrefs().getString(key, "");
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Empty keys, null values and types other than String, Integer, Long, Float and Boolean are
     * ignored without error; each put is applied asynchronously.
     */
    public static void saveValue(String key, Object obj) {
        if (!TextUtils.isEmpty(key) && obj != null) {
            if (obj instanceof String) {
                getPrefs().edit().putString(key, (String) obj).apply();
            } else if (obj instanceof Integer) {
                getPrefs().edit().putInt(key, (int) obj).apply();
            } else if (obj instanceof Long) {
                getPrefs().edit().putLong(key, (long) obj).apply();
            } else if (obj instanceof Float) {
                getPrefs().edit().putFloat(key, (float) obj).apply();
            } else if (obj instanceof Boolean) {
                getPrefs().edit().putBoolean(key, (boolean) obj).apply();
            }
        }
    }
}
