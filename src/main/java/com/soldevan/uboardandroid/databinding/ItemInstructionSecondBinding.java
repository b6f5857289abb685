/*
 * Gives callers direct access to the second instruction item's title text, description text and
 * root LinearLayout. It has no bindable variables. btnNoPopUp is assigned the same TextView as
 * titleText, so both fields name one view.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInstructionSecondBinding extends ViewDataBinding {

    @NonNull

    public final TextView titleText;

    @NonNull

    public final TextView descText;

    @NonNull

    public final LinearLayout itemLayout;

    public final TextView btnNoPopUp;

    protected ItemInstructionSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView descText, LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.itemLayout = itemLayout;
        this.btnNoPopUp = titleText;
    }
}
