/*
 * RecyclerView decoration that delegates offset computation to a four-argument function held in
 * offsetsAction.
 */
package com.soldevan.uboardandroid.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ItemDecoration extends RecyclerView.ItemDecoration {

    private Function4<Rect, View, RecyclerView, RecyclerView.State, Unit> offsetsAction;

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The function must write the spacing into outRect in place. RecyclerView reads the rect
        // after this returns and adds its sides around the item.
        offsetsAction.invoke(outRect, view, parent, state);
    }

}
