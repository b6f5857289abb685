/*
 * Holds the three views of a layout that has no variables, and exposes two of them under a second
 * name: btnStop is the same ImageView as ivClearAll, and lvLivecomment is the same ListView as
 * listView.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLivecommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClearAll;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ListView listView;
    public final ImageView btnStop;
    public final ListView lvLivecomment;

    protected ActivityLivecommentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivClearAll, LinearLayout root, ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClearAll = ivClearAll;
        this.root = root;
        this.listView = listView;
        // The alias fields receive the same references as the fields above, so each pair of names
        // always refers to one view object.
        this.btnStop = ivClearAll;
        this.lvLivecomment = listView;
    }
}
