/*
 * Callback that receives a CoursewareInfo through onCoursewareInfo.
 */
package com.soldevan.uboardandroid.listener;

import com.soldevan.uboardandroid.bean.CoursewareInfo;

public interface CoursewareInfoListener {
    void onCoursewareInfo(CoursewareInfo info);
}
