/*
 * Draws the top level of the question tree. convert shows the title, shows the divider line only
 * while the node is expanded, and shows the arrow only when the node has children, choosing the up
 * or down icon from the expanded flag. A tap on a root with children toggles it in place without
 * touching other roots. A tap on a childless root opens QuestionActivity with its flag, id and
 * name.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.QuestionRootNode;
import com.soldevan.uboardandroid.ui.question.QuestionActivity;

/**
 * 课程根节点Provider
 */
public final class QuestionRootNodeProvider extends BaseNodeProvider {
    /**
     * Never assigned, so it holds Java's default of 0, which keeps it apart from the types 1, 2
     * and 3 of the other providers.
     */
    private int itemType;
    private final int layoutId = R.layout.item_question_root;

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
        QuestionRootNode baseNode = (QuestionRootNode) item;
        helper.setText(R.id.tv_title, baseNode.getNodeName())
                .setVisible(R.id.line, baseNode.isExpanded())
                .setVisible(R.id.iv_arrow, BaseUtilsKt.isNotEmptyList(baseNode.getChildNode()));
        //根据是否展开状态 切换图标
        helper.setImageResource(R.id.iv_arrow, baseNode.isExpanded() ? R.mipmap.ic_question_right_arrow_up : R.mipmap.ic_question_right_arrow_down);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        QuestionRootNode baseNode = (QuestionRootNode) data;
        if (BaseUtilsKt.isNotEmptyList(baseNode.getNodeChild())) {
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null) {
                // Toggles only this root, with animation and notification on; unlike the middle
                // level, other open roots stay open.
                adapter.expandOrCollapse(position, true, true, null);
            }
        } else {
            Context context = view.getContext();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCommon", baseNode.isCommon());
            bundle.putString("knowId", baseNode.getNodeId());
            bundle.putString("knowTitle", baseNode.getNodeName());
            BaseUtilsKt.navigateContextTo(context, QuestionActivity.class, bundle);
        }
    }
}
