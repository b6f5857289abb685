/*
 * Abstract binding for the class-info setup layout. Seven TextViews are exposed as final fields,
 * and two bindable values, a BaseClickListener and a SetClassInfoFragment, are held for the
 * concrete subclass to read when it wires up clicks. Callers set either value through the abstract
 * setters and read it back with the getters. inflate and bind get the concrete instance through
 * DataBindingUtil for R.layout.fragment_setclassinfo.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.ui.register.SetClassInfoFragment;

public abstract class FragmentSetclassinfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnFinish;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView settingGrade;
    @NonNull
    public final TextView settingSubject;
    @Bindable
    protected BaseClickListener mListener;
    @Bindable
    protected SetClassInfoFragment mFragment;

    protected FragmentSetclassinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnBack, TextView btnFinish, TextView tvGrade, TextView tvSubject, TextView settingGrade, TextView settingSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnBack = btnBack;
        this.btnFinish = btnFinish;
        this.tvGrade = tvGrade;
        this.tvSubject = tvSubject;
        this.settingGrade = settingGrade;
        this.settingSubject = settingSubject;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    public abstract void setFragment(@Nullable SetClassInfoFragment fragment);

    @Nullable public SetClassInfoFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentSetclassinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller attaches the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setclassinfo, null, false);
    }

    @NonNull
    public static FragmentSetclassinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setclassinfo, root, attachToRoot);
    }

    @NonNull
    public static FragmentSetclassinfoBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_setclassinfo.
        return DataBindingUtil.bind(view);
    }
}
