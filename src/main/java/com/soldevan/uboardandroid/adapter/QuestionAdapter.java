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
        q0(new QuestionRootNodeProvider());
        r0(new QuestionNodeProvider());
        r0(new QuestionChildNodeProvider());
        p0(new BlankNodeProvider());
    }

    @Override // BaseNodeAdapter
    protected int m0(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Checks run in this order, so a node matching several classes takes the first.
        return node instanceof QuestionRootNode ? 0 : (node instanceof QuestionNode ? 1 : (node instanceof QuestionChildNode ? 2 : (node instanceof QuestionFootNode ? 3 : -1)));
    }
}
