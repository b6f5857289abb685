/*
 * Draws the leaf rows of the question tree and opens the question screen when one is tapped.
 * Binding shows only the node's name. A click copies the node's common flag, id and name into a
 * Bundle and hands it to QuestionActivity.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.QuestionChildNode;
import com.soldevan.uboardandroid.ui.question.QuestionActivity;

/**
 * 课程子节点Provider
 *
 */
public final class QuestionChildNodeProvider extends BaseNodeProvider {
    /**
     * View type 2. The node adapter picks the provider for a row by this number, so it must differ
     * from the types of the other providers registered on the same adapter.
     */
    private final int itemType = 2;
    private final int layoutId = R.layout.item_question_leaf;

    @Override
    public int getItemViewType() {
        return itemType;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        QuestionChildNode baseNode = (QuestionChildNode) item;
        helper.setText(R.id.tv_title, baseNode.getNodeName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        QuestionChildNode baseNode = (QuestionChildNode) data;
        Context context = view.getContext();
        Bundle bundle = new Bundle();
        // These are the same three keys the root and middle providers build, so QuestionActivity
        // gets one shape of extras whichever tree level was tapped.
        bundle.putBoolean("isCommon", baseNode.isCommon());
        bundle.putString("knowId", baseNode.getNodeId());
        bundle.putString("knowTitle", baseNode.getNodeName());
        BaseUtilsKt.navigateContextTo(context, QuestionActivity.class, bundle);
    }
}
