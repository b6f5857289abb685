/*
 * Builds a multi-level question list on BaseNodeAdapter, with root, question, child and footer
 * node types. The constructor registers one provider per level, and getItemType maps each node's
 * class to the type number used to choose its provider.
 */
package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.soldevan.uboardandroid.bean.QuestionChildNode;
import com.soldevan.uboardandroid.bean.QuestionFootNode;
import com.soldevan.uboardandroid.bean.QuestionNode;
import com.soldevan.uboardandroid.bean.QuestionRootNode;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.QuestionAdapter
 * 问题列表
 */
public final class QuestionAdapter extends BaseNodeAdapter {
    public QuestionAdapter() {
        super(null);
        // Root nodes span the full width in grid layouts; the blank provider is added as the
        // footer provider.
        addFullSpanNodeProvider(new QuestionRootNodeProvider());
        addNodeProvider(new QuestionNodeProvider());
        addNodeProvider(new QuestionChildNodeProvider());
        addFooterNodeProvider(new BlankNodeProvider());
    }

    @Override // BaseNodeAdapter
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Maps root to 0, question to 1, child to 2 and foot to 3; any other node class gives -1.
        // The instanceof order decides the type when a node matches more than one class.
        return node instanceof QuestionRootNode ? 0 : (node instanceof QuestionNode ? 1 : (node instanceof QuestionChildNode ? 2 : (node instanceof QuestionFootNode ? 3 : -1)));
    }
}
