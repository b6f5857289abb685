/*
 * Screen that shows eight feedback choices, each an icon with a text, in a RecyclerView, and marks
 * the tapped one as selected. initView fills toolList, initData builds a FeedBackAdapter over that
 * list and attaches it to the binding's list view, and initObserver wires item clicks to the
 * adapter's selected position and the back image to finish. That makes initView a precondition of
 * initData, and initData a precondition of initObserver. The constructor sets up a ViewModelLazy
 * for FeedBackViewModel that draws on this activity's own ViewModelStore and default factory.
 */
package com.soldevan.uboardandroid.ui.feedback;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.adapter.FeedBackAdapter;
import com.soldevan.uboardandroid.bean.ToolBean;
import com.soldevan.uboardandroid.databinding.ActivityFeedBackBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class FeedBackActivity extends Hilt_FeedBackActivity {
    public List<ToolBean> toolList;
    public FeedBackAdapter adapter;

    public FeedBackActivity() {
        super();
        // Returns getDefaultViewModelProviderFactory(), which Hilt_FeedBackActivity overrides to
        // prefer the Hilt activity factory.
        kotlin.jvm.functions.Function0<ViewModelProvider.Factory> factoryProducer=new kotlin.jvm.functions.Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory=FeedBackActivity.this.getDefaultViewModelProviderFactory();
                // Throws if the factory is null, naming it in the message.
                Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory,"defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        };
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FeedBackViewModel.class),
                new kotlin.jvm.functions.Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore viewModelStore=FeedBackActivity.this.getViewModelStore();
                        Intrinsics.checkExpressionValueIsNotNull(viewModelStore,"viewModelStore");
                        return viewModelStore;
                    }
                },
                factoryProducer);
    }

    @Override
    public void initView() {
    // A new list on each call, so calling initView again replaces the entries rather than
    // appending to them.
    toolList=(List)(new ArrayList());
    // Each ToolBean pairs a mipmap drawable id with a string resource id, and the list keeps this
    // insertion order.
    toolList.add(new ToolBean(R.mipmap.ic_wonderful, R.string.feed_back_great));
    toolList.add(new ToolBean(R.mipmap.ic_like, R.string.feed_back_like));
    toolList.add(new ToolBean(R.mipmap.ic_hand_clap, R.string.feed_back_applaud));
    toolList.add(new ToolBean(R.mipmap.ic_good, R.string.feed_back_bingo));
    toolList.add(new ToolBean(R.mipmap.ic_focus, R.string.feed_back_concentrate));
    toolList.add(new ToolBean(R.mipmap.ic_keep_quiet, R.string.feed_back_keep_quiet));
    toolList.add(new ToolBean(R.mipmap.answer_wrong, R.string.feed_back_wrong_answer));
    toolList.add(new ToolBean(R.mipmap.ic_bravo, R.string.feed_back_come_on));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initObserver() {
        // Reads the adapter field directly, so initData must already have set it, or this throws
        // NullPointerException.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Goes through getAdapter, which throws if the field is still null; the selection
                // is stored on the activity's adapter.
                FeedBackActivity.this.getAdapter().setSelectedPosition(position);

            }
        });
        ((ActivityFeedBackBinding) getMBinding()).imageBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View it) {
                // Closes this screen and returns to whatever launched it.
                FeedBackActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // Hides the base title bar, since the layout supplies its own back image.
        setTitleBarVisible(false);
        // Built from toolList, so initView must have filled it first; otherwise the adapter
        // receives null.
        adapter = new FeedBackAdapter(toolList);
        // The list view is the binding field textEmpty, which is typed RecyclerView.
        RecyclerView recyclerView=((ActivityFeedBackBinding)getMBinding()).textEmpty;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter<?>) this.adapter);

    }

    @Override
    public void initListener() {

    }
    public final FeedBackAdapter getAdapter() {
        FeedBackAdapter adapter = this.adapter;
        // Throws UninitializedPropertyAccessException naming mAdapter when initData has not yet
        // set the field.
        if (adapter == null) Intrinsics.throwUninitializedPropertyAccessException("mAdapter");

        return adapter;
    }
}
