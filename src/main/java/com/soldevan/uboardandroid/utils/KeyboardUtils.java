/*
 * Shows and toggles the soft keyboard through the app-wide context's InputMethodManager.
 * showKeyboard makes the view focusable, focuses it, asks for input and then force-toggles the
 * keyboard. A result of 1 or 3 from showSoftInput triggers hideKeyboard, which toggles again.
 */
package com.soldevan.uboardandroid.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.MyApp;

/**
 * desc   : 软键盘工具类
 */
public final class KeyboardUtils {
    /**
     * 显示软键盘
     *
     * @param view 视图
     */
    public static void showKeyboard(@NonNull final View view) {
        showKeyboard(view, 0);
    }

    /**
     * 显示软键盘
     *
     * @param view  视图
     * @param flags 标志位
     */
    public static void showKeyboard(@NonNull final View view, int flags) {
        InputMethodManager imm =
                (InputMethodManager) MyApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns silently if the service is unavailable, leaving focus unchanged.
        if (imm == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread, where the result is also delivered.
        imm.showSoftInput(view, flags, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 1 || resultCode == 3) {
                    hideKeyboard();
                }
            }
        });

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * 切换软键盘显示状态
     */
    public static void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) MyApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Zero flags make this a plain toggle of the current state rather than a hide.
        imm.toggleSoftInput(0, 0);
    }
}
