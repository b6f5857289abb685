/*
 * Stand-in for AndroidFilePicker's FilePickerManager (me.rosuh.filepicker, a file chooser that no
 * registry serves). It shows no chooser: forResult answers the activity, on the main thread, through
 * its onActivityResult with the request code, RESULT_OK and the files named by the System property
 * "stub.files" (paths separated by File.pathSeparator), which obtainData then returns; with none
 * named it answers RESULT_CANCELED.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FilePickerManager {
    private static List<String> data = new ArrayList<>();

    public static Config from(Activity activity) {
        return new Config(activity);
    }

    public static List<String> obtainData() {
        return data;
    }

    public static class Config {
        private final Activity activity;

        Config(Activity activity) {
            this.activity = activity;
        }

        /** A chooser option whose meaning the shrunk name hides; the stand-in has no chooser to set. */
        public Config b() {
            return this;
        }

        public void forResult(int requestCode) {
            List<String> files = new ArrayList<>();
            for (String path : System.getProperty("stub.files", "").split(File.pathSeparator)) {
                if (!path.isEmpty()) files.add(path);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                data = files;
                try {
                    // onActivityResult is protected; the chooser's answer would reach it from Android.
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, requestCode, files.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
