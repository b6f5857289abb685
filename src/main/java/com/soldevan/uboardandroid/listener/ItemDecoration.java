package com.soldevan.uboardandroid.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j.d0.c.r;
import j.d0.d.j_2;
import j.w;

public final class ItemDecoration extends RecyclerView.ItemDecoration {

    private r<Rect, View, RecyclerView, RecyclerView.State, w> offsetsAction;

    /**
     * The offsets come entirely from offsetsAction, which may write into outRect. This class adds
     * no spacing of its own.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        j_2.f(outRect, "outRect");
        j_2.f(view, "view");
        j_2.f(parent, "parent");
        j_2.f(state, "state");
        offsetsAction.invoke(outRect, view, parent, state);
    }

}
