/*
 * Renders a selectable child entry of view type 1 in a filter node list. Entries are grouped by
 * their type string. A tap walks all of the adapter's data and, within the tapped entry's group,
 * sets each SubjectInfoBean as selected exactly when its id equals the tapped entry's id. It then
 * redraws the whole list and passes the tapped entry to the listener, so the listener always sees
 * the updated selection.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.soldevan.uboardandroid.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.bean.SubjectInfoBean;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectItemProvider extends BaseNodeProvider {
    private final int itemType = 1;
    private final int layoutId = R.layout.item_filter_child;

    /**
     * Receives the tapped entry after the selection flags and views have been updated.
     */
    private Function1<? super SubjectInfoBean, Unit> listener;

    public SubjectItemProvider(Function1<? super SubjectInfoBean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        return this.itemType;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull com.chad.library.adapter.base.entity.node.BaseNode item) {
        SubjectInfoBean subjectInfoBean = (SubjectInfoBean) item;
        helper.setText(R.id.text, subjectInfoBean.getTitle());
        TextView textView = (TextView) helper.getView(R.id.text);
        // The selected flag is reapplied on every bind because a recycled view would otherwise
        // keep the previous row's selected state.
        textView.setSelected(subjectInfoBean.isSelect());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, @NonNull com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        SubjectInfoBean localFilterItem = (SubjectInfoBean) data;
        // Only entries whose type equals this key are touched, so selections in other groups
        // survive the tap.
        String groupKey = localFilterItem.getType();
        BaseQuickAdapter adapter = this.getAdapter();
        if (adapter != null) {
            Iterable items = adapter.getData();
            if (items != null) {
                Iterator iterator = items.iterator();

                // Only one item per type can be selected
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof SubjectInfoBean) {
                        SubjectInfoBean filterItem = (SubjectInfoBean) element;
                        if (Intrinsics.areEqual(filterItem.getType(), groupKey)) {
                            // Matching is by id, not by object identity. For a group with ids 3, 5
                            // and 7, tapping 5 leaves 5 selected and clears 3 and 7.
                            // Intrinsics.areEqual compares null ids or types without throwing.
                            filterItem.setSelect(Intrinsics.areEqual(localFilterItem.getId(), filterItem.getId()));
                        }
                    }
                }
            }
        }

        adapter = this.getAdapter();
        if (adapter != null) {
            // A full refresh is needed because the entry that was previously selected can be at
            // any position in the list.
            adapter.notifyDataSetChanged();
        }
        this.listener.invoke(localFilterItem);
    }
}
