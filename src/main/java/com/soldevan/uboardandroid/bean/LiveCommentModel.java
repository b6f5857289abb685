/*
 * Holds one live comment: a sender name, an optional colour for that name kept as a string, and
 * the comment text, all replaceable through setters.
 */
package com.soldevan.uboardandroid.bean;

public class LiveCommentModel {
    private String Name;
    private String NameColor;
    private String Content;

    public LiveCommentModel(String Name, String NameColor, String Content) {
        this.Name = Name;
        this.NameColor = NameColor;
        this.Content = Content;
    }

    /**
     * This form leaves NameColor null, so readers of getNameColor must allow for a missing colour.
     */
    public LiveCommentModel(String Name, String Content) {
        this.Name = Name;
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public String getName() {
        return Name;
    }

    public String getNameColor() {
        return NameColor;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNameColor(String nameColor) {
        NameColor = nameColor;
    }
}
