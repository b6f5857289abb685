/*
 * Gives the edit-name layout three views as public final fields: a close text view, a name input
 * and a save text view. It also holds a bindable click listener in mClick. The static methods
 * either inflate the layout or wrap an existing view through DataBindingUtil, and return this
 * type. The concrete subclass supplies setClick, stores the listener here and applies it to the
 * views when it rebinds.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityEditnameBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView btnSave;
    /**
     * Written through the subclass's setClick and read back by getClick; it stays null until a
     * listener is set.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Receives the views the subclass pulled out of the mapped hierarchy, in this parameter order.
     * _localFieldCount goes to the base class as the number of observed fields.
     */
    protected ActivityEditnameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, EditText etName, TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.etName = etName;
        this.btnSave = btnSave;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityEditnameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated detached and is not attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.activity_editname, null, false);
    }

    @NonNull
    public static ActivityEditnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_editname, root, attachToRoot);
    }

    @NonNull
    public static ActivityEditnameBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return DataBindingUtil.bind(view);
    }
}
