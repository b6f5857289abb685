/*
 * Binding base for the item_device layout, exposing an IP text view and a Wi-Fi name text view
 * with no data variables. The views are reached through the public final fields after inflating
 * through the static methods or binding an existing view with DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIp;
    @NonNull
    public final TextView tvWifiName;

    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIp, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIp = tvIp;
        this.tvWifiName = tvWifiName;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.item_device, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_device, root, attachToRoot);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
