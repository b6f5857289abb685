/*
 * Holds a slide preview item's page image, root layout, loading view and page number text. It also
 * holds two bindable values: a PageBean and a nullable Boolean for selection. A subclass writes
 * both into the views. Each setter is abstract, so the subclass decides which part of the item a
 * change refreshes.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.bean.PageBean;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public abstract class ItemPptPreviewBinding extends ViewDataBinding {

    @NonNull

    public final ImageView pageImage;

    @NonNull

    public final ConstraintLayout rootLayout;

    @NonNull

    public final QMUILoadingView loadingView;

    @NonNull

    public final TextView pageNumText;

    @Bindable

    protected PageBean mPage;

    /**
     * Boxed so that it can be null. The subclass's safeUnbox reads null as false.
     */
    @Bindable

    protected Boolean mSelected;

    protected ItemPptPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pageImage, ConstraintLayout rootLayout, QMUILoadingView loadingView, TextView pageNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageImage = pageImage;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.pageNumText = pageNumText;
    }

    public abstract void setPage(@Nullable PageBean page);

    public abstract void setSelected(@Nullable Boolean selected);
}
