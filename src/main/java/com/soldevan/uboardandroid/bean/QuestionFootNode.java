/*
 * A childless BaseNode; getChildNode returns null, so the node is a leaf carrying no data.
 */
package com.soldevan.uboardandroid.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public final class QuestionFootNode extends BaseNode {
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
