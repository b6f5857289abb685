package com.soldevan.uboardandroid.bean;

import com.chad.library.adapter.base.d.c.b;

import java.util.List;

/**
 * getChildNode returns null, so this node never reports children; callers must allow for null.
 */
public final class QuestionFootNode extends b {
    @Override
    public List<b> getChildNode() {
        return null;
    }
}
