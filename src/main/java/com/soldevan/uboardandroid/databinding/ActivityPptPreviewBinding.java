/*
 * Gives typed access to the activity_ppt_preview layout's thirteen views and keeps one bindable
 * click listener. Among the views are a RecyclerView, a PPTShowAreaView, a ProgressBar, several
 * text views and navigation images. The static inflate overloads and bind return a concrete
 * binding for that layout. The subclass's setClick stores the listener and decides which views
 * receive it, and getClick reads it back.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.PPTShowAreaView;

public abstract class ActivityPptPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar loadView;
    @NonNull
    public final FrameLayout layoutPpt;
    @NonNull
    public final RecyclerView pptPageRecyclerView;
    @NonNull
    public final PPTShowAreaView pptShowView;
    @NonNull
    public final TextView btnLaser;
    @NonNull
    public final TextView btnPen;
    @NonNull
    public final TextView btnPointer;
    @NonNull
    public final ImageView imgGotoNext;
    @NonNull
    public final ImageView imgGotoPre;
    @NonNull
    public final TextView tvCurrentPage;
    @NonNull
    public final TextView tvTotalPage;
    @NonNull
    public final ImageView imgReturn;
    /**
     * Null until the subclass's setClick stores a listener.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Stores each view once; the fields are final, so a binding keeps pointing at the views of the
     * tree it was created for.
     */
    protected ActivityPptPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ProgressBar loadView, FrameLayout layoutPpt, RecyclerView pptPageRecyclerView, PPTShowAreaView pptShowView, TextView btnLaser, TextView btnPen, TextView btnPointer, ImageView imgGotoNext, ImageView imgGotoPre, TextView tvCurrentPage, TextView tvTotalPage, ImageView imgReturn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.loadView = loadView;
        this.layoutPpt = layoutPpt;
        this.pptPageRecyclerView = pptPageRecyclerView;
        this.pptShowView = pptShowView;
        this.btnLaser = btnLaser;
        this.btnPen = btnPen;
        this.btnPointer = btnPointer;
        this.imgGotoNext = imgGotoNext;
        this.imgGotoPre = imgGotoPre;
        this.tvCurrentPage = tvCurrentPage;
        this.tvTotalPage = tvTotalPage;
        this.imgReturn = imgReturn;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ppt_preview, null, false);
    }

    @NonNull
    public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ppt_preview, root, attachToRoot);
    }

    @NonNull
    public static ActivityPptPreviewBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_ppt_preview instead of inflating a new tree.
        return DataBindingUtil.bind(view);
    }
}
