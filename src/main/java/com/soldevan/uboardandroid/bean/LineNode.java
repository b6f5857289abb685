/*
 * A BaseNode subclass with no data whose getChildNode returns null, marking it a leaf.
 */
package com.soldevan.uboardandroid.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public final class LineNode extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
