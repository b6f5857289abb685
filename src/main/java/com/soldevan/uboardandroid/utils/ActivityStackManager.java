/*
 * Tracks live activities in one static stack so that groups of them can be finished together.
 * Activities are pushed as they start and dropped by remove. The finish methods both take entries
 * off the stack and call finish on them, using the iterator's own remove so the walk stays valid.
 * The stack is created by the first push, so every method treats a null stack as empty.
 */
package com.soldevan.uboardandroid.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public final class ActivityStackManager {
    /**
     * push, remove and finishActivity are reached through this instance; the other methods are
     * static.
     */
    public static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private static Stack<Activity> activityStack;

    private ActivityStackManager() {

    }

    public static int size() {
        return activityStack != null ? activityStack.size() : 0;
    }

    /** Drops the activity from the stack (BaseActivity.onDestroy); it is not finished here. */
    public final void remove(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public final void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        if (activityStack != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Keeps only activities whose class name equals one of three fully qualified names; subclasses
     * with other names are finished too.
     */
    public static void finishAllExceptMain() {
        if (activityStack == null)
            return;

        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            final Activity activity = iterator.next();
            String name = activity.getClass().getName();
            if (!name.equals("com.soldevan.uboardandroid.ui.main.MainMenuActivity")
                    && !name.equals("com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity")
                    && !name.equals("com.soldevan.uboardandroid.ui.cloud.CloudLandscapeActivity")) {

                iterator.remove();
                activity.finish();
            }
        }
    }


    /**
     * The activity is finished even when it is not on the stack, but not when no stack exists yet.
     */
    public final void finishActivity(Activity activity) {
        if (activityStack == null) {
            return;
        }
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
        activity.finish();
    }


    /**
     * Compares exact runtime classes, so subclasses of cls are left running.
     */
    public static void finishActivitiesOfClass(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                // Remove through the iterator so the iteration stays valid
                iterator.remove();
                activity.finish();
            }
        }
    }


    public static void finishOtherActivities(Activity activity) {
        if (activityStack == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            final Activity temp = iterator.next();
            // Activity does not override equals, so only this very instance is kept.
            if (temp.equals(activity)) {
                continue;
            }
            iterator.remove();
            temp.finish();
        }
    }
}
