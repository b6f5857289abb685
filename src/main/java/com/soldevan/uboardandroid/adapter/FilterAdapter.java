/*
 * Builds a node-tree list for a filter panel. Root nodes span the full width, subject items carry
 * the listener passed in, and a footer provider is added. getItemType maps each node class to the
 * type id the library uses to pick its provider.
 */
package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.soldevan.uboardandroid.bean.FilterRootNode;
import com.soldevan.uboardandroid.bean.LineNode;
import com.soldevan.uboardandroid.bean.SubjectInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FilterAdapter extends BaseNodeAdapter {
    private Function1<? super SubjectInfoBean, Unit> listener;

    public FilterAdapter(Function1<? super SubjectInfoBean, Unit> listener) {
        // Passing null starts the adapter with no nodes.
        super(null);
        this.listener = listener;
        this.addFullSpanNodeProvider(new FilterRootNodeProvider());
        this.addNodeProvider(new SubjectItemProvider(this.listener));
        this.addFooterNodeProvider(new EmptyItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // FilterRootNode gives 0, SubjectInfoBean gives 1, LineNode gives 2, and any other node
        // gives -1.
        return node instanceof FilterRootNode ? 0 : (node instanceof SubjectInfoBean ? 1 : (node instanceof LineNode ? 2 : -1));
    }
}
