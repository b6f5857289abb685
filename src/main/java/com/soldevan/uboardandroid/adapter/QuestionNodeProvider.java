/*
 * Draws the middle level of the question tree, whose rows either expand in place or open the
 * question screen. convert shows the title, shows the arrow only when the node has children, and
 * picks the up or down icon from the expanded flag. onClick toggles the node through the owning
 * BaseNodeAdapter when it has children. Otherwise it navigates to QuestionActivity with the node's
 * flag, id and name.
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
import com.soldevan.uboardandroid.bean.QuestionNode;
import com.soldevan.uboardandroid.ui.question.QuestionActivity;

/**
 * 课程节点Provider
 *
 */
public final class QuestionNodeProvider extends BaseNodeProvider {
    private final int itemType = 1;
    private final int layoutId = R.layout.item_question;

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
        QuestionNode baseNode = (QuestionNode) item;
        helper.setText(R.id.tv_title, baseNode.getNodeName())
                //有子项时显示分类按钮
                .setVisible(R.id.iv_arrow, BaseUtilsKt.isNotEmptyList(baseNode.getChildNode()));
        //根据是否展开状态 切换图标
        helper.setImageResource(R.id.iv_arrow, baseNode.isExpanded() ? R.mipmap.ic_question_arrow_up : R.mipmap.ic_question_arrow_down);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        QuestionNode baseNode = (QuestionNode) data;
        // A node with children only toggles; a childless node acts as a leaf and navigates
        // instead. getAdapter() can be null while the provider is not attached, so both branches
        // check it.
        if (BaseUtilsKt.isNotEmptyList(baseNode.getNodeChild())) {
            //子类型不为空且可展开 -> 折叠 反之展开
            if (baseNode.isExpanded()) {
                BaseNodeAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.collapse(position, true, true, null);
                }
            } else {
                BaseNodeAdapter adapter = getAdapter();
                if (adapter != null) {
                    // Expands this node and collapses the other expanded nodes, so at most one
                    // middle node is open at a time. Animation and notification are on, and no
                    // payloads are sent.
                    adapter.expandAndCollapseOther(position, false, true, true, true, null, null);
                }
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
