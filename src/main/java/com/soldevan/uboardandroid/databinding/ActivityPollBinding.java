/*
 * Holds direct references to the poll menu's six text views and one bindable click listener. It
 * offers three static ways to get a concrete binding: inflate detached, inflate into a parent, or
 * bind a view that is already inflated. The view fields are set once in the constructor and never
 * change. The listener is kept here, but only a subclass's setListener assigns it and pushes it to
 * the views.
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

public abstract class ActivityPollBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnEnglish;
    @NonNull
    public final TextView btnNumber;
    @NonNull
    public final TextView btnJudge;
    @NonNull
    public final TextView btnWords;
    @NonNull
    public final TextView btnWrite;
    @NonNull
    public final TextView btnScore;
    /**
     * Written by the subclass's setListener; getListener returns whatever was last stored, null
     * until then.
     */
    @Bindable
    protected BaseClickListener mListener;

    protected ActivityPollBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEnglish, TextView btnNumber, TextView btnJudge, TextView btnWords, TextView btnWrite, TextView btnScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnglish = btnEnglish;
        this.btnNumber = btnNumber;
        this.btnJudge = btnJudge;
        this.btnWords = btnWords;
        this.btnWrite = btnWrite;
        this.btnScore = btnScore;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityPollBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll, null, false);
    }

    @NonNull
    public static ActivityPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll, root, attachToRoot);
    }

    @NonNull
    public static ActivityPollBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_poll instead of inflating a new tree.
        return DataBindingUtil.bind(view);
    }
}
