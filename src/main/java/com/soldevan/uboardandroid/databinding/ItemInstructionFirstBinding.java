/*
 * Gives callers direct access to the first instruction item's root LinearLayout and its text view.
 * It declares no bindable variables, so a subclass only supplies the two views to the constructor.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInstructionFirstBinding extends ViewDataBinding {

    @NonNull

    public final TextView instructionText;

    @NonNull

    public final LinearLayout instructionLayout;

    protected ItemInstructionFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView instructionText, LinearLayout instructionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructionText = instructionText;
        this.instructionLayout = instructionLayout;
    }
}
