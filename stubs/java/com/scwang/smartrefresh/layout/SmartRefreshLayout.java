// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry here
// serves. The pulling and the spinner are the served SwipeRefreshLayout's.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.c_2;

/**
 * Wraps its one content view in a SwipeRefreshLayout (not a subclass of it, so that its own
 * setOnRefreshListener is the only one).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private c_2 refreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.f(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        removeView(content);
        swipeRefreshLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(swipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public RefreshLayout setOnRefreshListener(c_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** autoRefresh: shows the spinner and refreshes as a pull would. */
    public boolean m() {
        swipeRefreshLayout.setRefreshing(true);
        post(() -> { // as the library's, after the caller's turn (a listener set just after still hears it)
            if (refreshListener != null) {
                refreshListener.f(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> swipeRefreshLayout.setRefreshing(false), delayed);
        return this;
    }
}
