/*
 * Holds one grade entry: an id, type id, title, parent id and sort value supplied through the
 * constructor, plus a selection flag for UI state. Every field can be changed through its setter,
 * and nothing is validated.
 */
package com.soldevan.uboardandroid.bean;

public class GradeInfoBean {
    private int ParentID;
    private int Sortid;
    private String Title;
    private int TypeID;
    /**
     * The constructor does not set this, so every new instance starts unselected until setSelect
     * is called.
     */
    private boolean isSelect = false;
    private int id;

    /**
     * Argument order is id, typeID, title, parentID, sortid, which differs from the field
     * declaration order, so positional calls must follow this signature.
     */
    public GradeInfoBean(int id, int typeID, String title, int parentID, int sortid) {
        this.id = id;
        this.TypeID = typeID;
        this.Title = title;
        this.ParentID = parentID;
        this.Sortid = sortid;
    }

    public int getId() {
        return this.id;
    }

    public int getParentID() {
        return this.ParentID;
    }

    public int getSortid() {
        return this.Sortid;
    }

    public String getTitle() {
        return this.Title;
    }

    public int getTypeID() {
        return this.TypeID;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentID(int parentID) {
        this.ParentID = parentID;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSortid(int sortid) {
        this.Sortid = sortid;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setTypeID(int typeID) {
        this.TypeID = typeID;
    }
}
