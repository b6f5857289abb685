/*
 * Shows a live stream of comments in a list and lets the user pause or resume it. initView asks
 * the view model to open the feed, and onDestroy asks it to close. Incoming BaseNettyAction
 * messages arrive in handle and are moved to the UI thread. There they append a comment, set the
 * pause button's state, or finish the screen. The activity owns the comments list and shares that
 * same instance with the adapter, so adding an item and then calling notifyDataSetChanged is how
 * the list view refreshes.
 */
package com.soldevan.uboardandroid.ui.livecomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.adapter.LiveCommentAdapter;
import com.soldevan.uboardandroid.bean.LiveCommentModel;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseLiveCommentAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentStartAction;
import com.soldevan.uboardandroid.bean.netty.response.comment.ResponseCommentStopAction;
import com.soldevan.uboardandroid.databinding.ActivityLivecommentBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public final class LiveCommentActivity extends Hilt_LiveCommentActivity<ActivityLivecommentBinding> {
    /**
     * Shared by reference with the adapter. It is changed only inside the runOnUiThread block in
     * handle, which keeps adapter reads and writes on one thread.
     */
    private final List<LiveCommentModel> comments = new ArrayList();
    /**
     * The view model is resolved on the first getViewModel call, from this activity's
     * ViewModelStore and its default (Hilt) factory.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LiveCommentViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    /**
     * Null until initData runs. getAdapter throws if it is read before then.
     */
    public LiveCommentAdapter adapter;

    // Accessors used by the anonymous listeners below.
    public static final List<LiveCommentModel> commentsOf(LiveCommentActivity activity) {
        return activity.comments;
    }

    public static final ActivityLivecommentBinding bindingOf(LiveCommentActivity activity) {
        return activity.getMBinding();
    }

    public static final LiveCommentViewModel viewModelOf(LiveCommentActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_livecomment;
    }

    @Override
    public void initView() {
        // Opens the comment feed on the connection. Replies then come back through handle.
        getViewModel().startComments();
    }

    @Override
    public void initObserver() {
        getMBinding().btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageView btnStop = bindingOf(LiveCommentActivity.this).btnStop;
                Intrinsics.checkExpressionValueIsNotNull(btnStop, "mBinding.btnStop");
                // A selected button means the feed is running, so a click pauses it. An unselected
                // button resumes it.
                boolean selected = btnStop.isSelected();
                if (selected) {
                    viewModelOf(LiveCommentActivity.this).pauseComments();
                } else {
                    viewModelOf(LiveCommentActivity.this).resumeComments();
                }
                // Toggled immediately on click. A later start or stop reply in handle may set it
                // again.
                btnStop.setSelected(!selected);
            }
        });
    }

    @Override
    public void initData() {
        setTitleRes(R.string.titleMyComment);
        // The adapter receives the same list instance, not a copy, so later additions in handle
        // are visible to it.
        this.adapter = new LiveCommentAdapter(this, this.comments);
        ListView listView = getMBinding().lvLivecomment;
        Intrinsics.checkExpressionValueIsNotNull(listView, "mBinding.lvLivecomment");
        LiveCommentAdapter liveCommentAdapter = this.adapter;
        // Always true right after the assignment above, so the throwing branch below is not
        // reached here.
        if (liveCommentAdapter != null) {
            listView.setAdapter(liveCommentAdapter);
            // Selecting position size() scrolls the list to its end. With an empty list this is
            // position 0.
            getMBinding().lvLivecomment.setSelection(this.comments.size());
            setStatusBarColor(R.color.home_topBlue);
            setBackArrowStyle();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    protected void onDestroy() {
        // Closes the live comment feed before the activity is torn down. Finishing on a close
        // reply also ends up here.
        getViewModel().disconnect();
        super.onDestroy();
    }

    private final LiveCommentViewModel getViewModel() {
        return (LiveCommentViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initData has created the
     * adapter.
     */
    public final LiveCommentAdapter getAdapter() {
        LiveCommentAdapter liveCommentAdapter = this.adapter;
        if (liveCommentAdapter != null) {
            return liveCommentAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void handle(BaseNettyAction action) {
        // A null action fails here, before anything is posted to the UI thread.
        Intrinsics.checkParameterIsNotNull(action, "action");
        // runOnUiThread runs the block at once when already on the UI thread and posts it there
        // otherwise. As a result, list and view changes always happen on the UI thread, whatever
        // thread calls handle.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (action instanceof ResponseLiveCommentAction) {
                    LiveCommentModel model = new LiveCommentModel(((ResponseLiveCommentAction) action).name,
                            ((ResponseLiveCommentAction) action).content);
                    commentsOf(LiveCommentActivity.this).add(model);
                    // Marks the newest item. For example, after the third comment is added, size()
                    // is 3, so item 2 is selected.
                    LiveCommentActivity.this.getAdapter().onItemSelected(commentsOf(LiveCommentActivity.this).size() - 1);
                    // Must follow the add so the ListView picks up the new item count.
                    LiveCommentActivity.this.getAdapter().notifyDataSetChanged();
                } else if (action instanceof ResponseCommentStartAction || action instanceof ResponseCommentStopAction) {
                    ImageView btnStop = bindingOf(LiveCommentActivity.this).btnStop;
                    Intrinsics.checkExpressionValueIsNotNull(btnStop, "mBinding.btnStop");
                    // 54/02 answers pause (command 2) and 54/03 answers resume (command 3), so
                    // only the latter leaves the button selected (the next click pauses).
                    btnStop.setSelected(action instanceof ResponseCommentStopAction);
                } else if (action instanceof ResponseCommentCloseAction) {
                    // Finishing triggers onDestroy, which sends closeLiveComment. Action types not
                    // matched above are ignored.
                    LiveCommentActivity.this.finish();
                }
            }
        });
    }
}
