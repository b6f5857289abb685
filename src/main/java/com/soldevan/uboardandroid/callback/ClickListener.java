/*
 * Adapts a position-aware callback into a view click listener, so each instance reports the fixed
 * position it was built with together with the clicked view.
 */
package com.soldevan.uboardandroid.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int pos, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickListener(final ClickCallback mCallback, final int mPosition) {
        this.callback = mCallback;
        this.position = mPosition;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(this.position, view);
    }
}
