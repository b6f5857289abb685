/*
 * Gives callers direct access to a question title item's icon, divider and title text. The icon
 * and title are AppCompat widgets. It declares no bindable variables, so the constructor only
 * stores the three views that a subclass passes in.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionTitleBinding extends ViewDataBinding {

    @NonNull

    public final AppCompatImageView iconView;

    @NonNull

    public final View dividerView;

    @NonNull

    public final AppCompatTextView titleText;

    protected ItemQuestionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, View dividerView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }
}
