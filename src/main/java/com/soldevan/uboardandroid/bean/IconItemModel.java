/*
 * Pairs an int redId with a text label; both are set in the constructor, can be replaced through
 * setters, and neither value is checked.
 */
package com.soldevan.uboardandroid.bean;

public class IconItemModel {
    private int redId;
    private String text;

    public IconItemModel(int redId, String text) {
        this.redId = redId;
        this.text = text;
    }

    public int getRedId() {
        return this.redId;
    }

    public String getText() {
        return this.text;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
