/*
 * A wrap-content popup that lists four fixed menu entries (keyboard, switch, close, back) in a
 * RecyclerView. Tapping an entry reports its position to an integer listener and then calls y. E
 * inflates the layout into binding, and H builds the list and adapter on that binding, so binding
 * must already be set when H runs. showAt passes V the anchor view and, as its last argument,
 * minus 12dp converted to pixels.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldevan.uboardandroid.adapter.MenuAdapter;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.MenuInfo;
import com.soldevan.uboardandroid.databinding.PopupTouchMenuBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.zyyoona7.popup.BasePopup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 描述:触控菜单弹窗
 */
public final class TouchMenuPopup extends BasePopup<TouchMenuPopup> {
    private Context context;
    public PopupTouchMenuBinding binding;
    public MenuAdapter menuAdapter;
    /**
     * Required at construction and called with the adapter position, so 0 means keyboard, 1
     * switch, 2 close and 3 back.
     */
    private Function1<? super Integer, Unit> listener;
    public final Function1<Integer, Unit> getListener() {
        return (Function1<Integer, Unit>) listener;
    }

    public TouchMenuPopup(Context context, Function1<? super Integer, Unit> listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void E() {
        PopupTouchMenuBinding binding = PopupTouchMenuBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        Q(this.binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        S(true);
        R(context);
        T(true);
    }

    @Override
    protected void H(View view, TouchMenuPopup popup) {
        // The insertion order fixes the positions the listener receives, so reordering or
        // inserting entries shifts every index after the change.
        List<MenuInfo> list = new ArrayList();
        list.add(new MenuInfo(R.mipmap.touch_menu_keyboard, ResourceUtils.Companion.getString(R.string.menu_item_keyboard)));
        list.add(new MenuInfo(R.mipmap.touch_menu_switch, ResourceUtils.Companion.getString(R.string.menu_item_switch)));
        list.add(new MenuInfo(R.mipmap.touch_menu_close, ResourceUtils.Companion.getString(R.string.menu_item_close)));
        list.add(new MenuInfo(R.mipmap.touch_menu_exit, ResourceUtils.Companion.getString(R.string.menu_item_back)));

        // Each H call builds a new list and adapter, replacing the previous menuAdapter.
        menuAdapter = new MenuAdapter(list);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Tapping the third entry, for example, invokes the listener with 2 before y is
                // called.
                getListener().invoke(position);
                y();
            }
        });
    }

    public final void showAt(View view) {
        V(view, 2, 0, 0, -BaseUtilsKt.dpToPx(context, 12.0F));
    }
}
