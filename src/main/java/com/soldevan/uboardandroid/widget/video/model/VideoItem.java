/*
 * Read-only holder of a video entry's position and title.
 */
package com.soldevan.uboardandroid.widget.video.model;

public class VideoItem {
    private int position;
    private String title;

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
