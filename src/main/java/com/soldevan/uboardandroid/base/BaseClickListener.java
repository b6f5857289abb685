/*
 * Click listener type that only re-declares View.OnClickListener.onClick under an app-specific
 * interface name.
 */
package com.soldevan.uboardandroid.base;

import android.view.View;

public interface BaseClickListener extends View.OnClickListener {
    @Override
    void onClick(View v);
}
