/*
 * A selectable list entry built on BaseNode with no children, so every instance is a leaf. The
 * three constructors fill different field sets. The five-argument form sets TypeID, ParentID and
 * Sortid but leaves type null. The other two set type and leave TypeID null and both ints at 0.
 * isSelect holds the selection and starts false unless the four-argument form sets it.
 */
package com.soldevan.uboardandroid.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SubjectInfoBean extends BaseNode {
    private String Title;
    private String TypeID;
    private int ParentID;
    private int Sortid;
    private String id;
    private String type;
    private boolean isSelect = false;

    /**
     * The argument order is id, TypeID, ParentID, Sortid, Title, which differs from the field
     * order; the two String parameters TypeID and Title can be swapped without a compile error.
     */
    public SubjectInfoBean(String id2, String TypeID2, int ParentID2, int Sortid2, String Title2) {
        this.id = id2;
        this.Title = Title2;
        this.ParentID = ParentID2;
        this.TypeID = TypeID2;
        this.Sortid = Sortid2;
    }

    public SubjectInfoBean(String id2, String Title2, String type2) {
        this.id = id2;
        this.Title = Title2;
        this.type = type2;
    }

    public SubjectInfoBean(String id2, String Title2, String type2, boolean isSelect2) {
        this.id = id2;
        this.Title = Title2;
        this.type = type2;
        this.isSelect = isSelect2;
    }

    public String getId() {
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

    public String getType() {
        return this.type;
    }

    public String getTypeID() {
        return this.TypeID;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public void setParentID(int ParentID2) {
        this.ParentID = ParentID2;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setSortid(int Sortid2) {
        this.Sortid = Sortid2;
    }

    public void setTitle(String Title2) {
        this.Title = Title2;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public void setTypeID(String TypeID2) {
        this.TypeID = TypeID2;
    }

    /**
     * Returns null rather than an empty list, so no instance ever exposes a child list.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
