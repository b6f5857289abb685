/*
 * Abstract binding for a menu layout: three icons, six constraint layouts, a linear layout and an
 * EasyNavigationBar supplied by a subclass, plus a bindable BaseClickListener whose setter the
 * subclass implements. Six of the seven layouts are also exposed under a second field name that
 * refers to the same object, so either name reaches one view.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class ActivityMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icMenuDraw;
    @NonNull
    public final ImageView icMenuImage;
    @NonNull
    public final ImageView icMenuWeb;
    @NonNull
    public final ConstraintLayout layoutMenuDraw;
    @NonNull
    public final ConstraintLayout layoutMenuImage;
    @NonNull
    public final ConstraintLayout layoutMenuWeb;
    @NonNull
    public final ConstraintLayout layoutMore;
    @NonNull
    public final LinearLayout layoutMyself;
    @NonNull
    public final ConstraintLayout layoutQuit;
    @NonNull
    public final ConstraintLayout layoutSettings;
    @NonNull
    public final EasyNavigationBar navigationBar;
    public final ConstraintLayout layoutCancelCollect;
    public final ConstraintLayout layoutDownload;
    public final ConstraintLayout layoutDelete;
    public final ConstraintLayout layoutMove;
    public final ConstraintLayout layoutCancelSharePublic;
    public final LinearLayout layoutFileoperation;
    @Bindable protected BaseClickListener mListener;

    protected ActivityMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icMenuDraw, ImageView icMenuImage, ImageView icMenuWeb,
        ConstraintLayout layoutMenuDraw, ConstraintLayout layoutMenuImage,
        ConstraintLayout layoutMenuWeb, ConstraintLayout layoutMore, LinearLayout layoutMyself,
        ConstraintLayout layoutQuit, ConstraintLayout layoutSettings,
        EasyNavigationBar navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icMenuDraw = icMenuDraw;
        this.icMenuImage = icMenuImage;
        this.icMenuWeb = icMenuWeb;
        this.layoutMenuDraw = layoutMenuDraw;
        this.layoutMenuImage = layoutMenuImage;
        this.layoutMenuWeb = layoutMenuWeb;
        this.layoutMore = layoutMore;
        this.layoutMyself = layoutMyself;
        this.layoutQuit = layoutQuit;
        this.layoutSettings = layoutSettings;
        this.navigationBar = navigationBar;
        // Pairings: layoutCancelCollect is layoutMore, layoutDownload is layoutMenuWeb,
        // layoutDelete is layoutQuit, layoutMove is layoutMenuImage, layoutCancelSharePublic is
        // layoutMenuDraw and layoutFileoperation is layoutMyself; layoutSettings has no alias.
        this.layoutCancelCollect = layoutMore;
        this.layoutDownload = layoutMenuWeb;
        this.layoutDelete = layoutQuit;
        this.layoutMove = layoutMenuImage;
        this.layoutCancelSharePublic = layoutMenuDraw;
        this.layoutFileoperation = layoutMyself;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);
}
