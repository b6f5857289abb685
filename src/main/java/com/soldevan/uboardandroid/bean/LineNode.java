package com.soldevan.uboardandroid.bean;

import com.chad.library.adapter.base.d.c.b;

import java.util.List;

/**
 * getChildNode returns null, so this node never reports children.
 */
public final class LineNode extends b {
    @Override
    public List<b> getChildNode() {
        return null;
    }
}
