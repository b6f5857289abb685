/*
 * Shows a two-page ViewPager under a TabLayout: TimerFragment at index 0 and CountdownFragment at
 * index 1. Swiping is blocked by TouchConsumer. Actions passed to handle switch pages, reset the
 * page in use or close the screen, all on the UI thread. The pendingSwitch flag tells
 * onPageSelected whether a page change came from handle (flag cleared) or from elsewhere such as a
 * tab tap (flag true), and only the latter calls resumeTimer on the view model. Any page change
 * also resets whichever page reports that it is running.
 */
package com.soldevan.uboardandroid.ui.timer;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.adapter.FragmentPagerAdapter;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerResetAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerSwitchAction;
import com.soldevan.uboardandroid.databinding.ActivityTimerBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

@RuntimeTypeMarker
public final class TimerActivity extends Hilt_TimerActivity<ActivityTimerBinding> {

    /**
     * Resolved on the first getValue through this activity's ViewModelStore and default factory,
     * so the TimerViewModel lives in the activity's store.
     */
    private final Lazy timerViewModel;
    /**
     * True by default. handle sets it false just before a page change it causes, and
     * onPageSelected then sets it back to true instead of resuming.
     */
    private boolean pendingSwitch;
    /**
     * Filled in step with fragments in initData, so index i in both lists names the same page.
     * handle assumes index 0 is Timer and index 1 is Countdown.
     */
    private final List<String> tabTitles;
    private final List<Fragment> fragments;
    @Override
    public int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    public void initView() {
        // Paired with closeTimer in onDestroy.
        this.getViewModel().openTimer();
    }

    @Override
    public void initObserver() {
        // Swallows every touch on the pager so pages cannot be swiped. Pages change only through
        // setCurrentItem or the tabs.
        this.getBinding().vpContent.setOnTouchListener(TouchConsumer.INSTANCE);
        this.getBinding().vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: a server switch clears the flag, the page changes, and this branch
                // skips resumeTimer while restoring the flag to true. A later tab tap then finds
                // it true and resumes the timer.
                if(TimerActivity.this.pendingSwitch) {
                    TimerActivity.this.getViewModelOf(TimerActivity.this).resumeTimer();
                }else {
                    TimerActivity.this.pendingSwitch = true;
                }
                // At most one running page is reset per change, and the Timer page is checked
                // first.
                if(TimerFragment.companion.isRunning()) {
                    TimerFragment.companion.reset();
                }else if(CountdownFragment.Companion.isRunning()) {
                    CountdownFragment.Companion.resetCountdown();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private final TimerViewModel getViewModel() {
        Lazy lazy = this.timerViewModel;
        return (TimerViewModel)lazy.getValue();
    }

    @Override
    public void initData() {
        this.setTitleRes(R.string.timer);
        this.setStatusBarColor(R.color.color_14212C);
        this.setBackArrowStyle();

        this.tabTitles.add("Timer");
        this.tabTitles.add("Countdown");

        this.fragments.add(new TimerFragment());
        this.fragments.add(new CountdownFragment());

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), this.fragments, this.tabTitles);

        ViewPager viewPager = this.getBinding().vpContent;
        // With two pages a limit of 2 keeps both fragments' views created, so the page not shown
        // is not torn down.
        viewPager.setOffscreenPageLimit(this.fragments.size());
        this.getBinding().vpContent.setAdapter(adapter);
        TabLayout tabLayout = this.getBinding().tlTab;
        tabLayout.setTabMode(1);
        // The indicator is hidden. The selected tab is shown instead by the selected state of its
        // custom view, which handle sets by hand.
        this.getBinding().tlTab.setSelectedTabIndicatorHeight(0);
        ViewCompat.setElevation(this.getBinding().tlTab, 10.0f);
        // Must run before the loop, because setupWithViewPager builds the tabs from the adapter
        // titles and getTabAt has nothing to return before that.
        this.getBinding().tlTab.setupWithViewPager(this.getBinding().vpContent);
        int size = this.tabTitles.size();
        for(int i = 0; i < size; ++i) {
            TabLayout.Tab tab = this.getBinding().tlTab.getTabAt(i);
            if(tab != null) {
                // Only the first two tabs get custom layouts, and any further tab keeps the
                // default view.
                if(i == 0) {
                    tab.setCustomView(R.layout.item_tab_layout_custom);
                }else if(i == 1) {
                    tab.setCustomView(R.layout.item_tab_layout_custom_1);
                }
            }
        }
        TabLayout tabLayout1 = this.getBinding().tlTab;
        tabLayout1.setTabRippleColor(ColorStateList.valueOf(ResourceUtils.Companion.getColor(R.color.color_12C2E9)));
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including the one that follows finish from a close action.
        this.getViewModel().closeTimer();
        super.onDestroy();
    }

    @Override
    public void handle(final BaseNettyAction action) {
        // runOnUiThread runs the block on the main thread, where pager and tab changes must
        // happen. It runs at once if already there and is posted otherwise.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if(action instanceof ResponseTimerSwitchAction) {
                    ViewPager viewPager = TimerActivity.this.getBinding().vpContent;
                    final int currentFragment = viewPager.getCurrentItem();
                    // Cleared before setCurrentItem so that the onPageSelected it triggers treats
                    // this as a server switch and skips resumeTimer.
                    TimerActivity.this.pendingSwitch = false;
                    // Toggles between the pages: 0 goes to 1, and any other index goes to 0. The
                    // custom views are updated by hand, with the target set selected and the other
                    // cleared.
                    if(currentFragment == 0) {
                        viewPager.setCurrentItem(1);
                        TabLayout.Tab targetTab = TimerActivity.this.getBinding().tlTab.getTabAt(1);
                        if(targetTab != null) {
                            View targetView = targetTab.getCustomView();
                            if(targetView != null) {
                                targetView.setSelected(true);
                            }
                        }

                        targetTab = TimerActivity.this.getBinding().tlTab.getTabAt(0);
                        if(targetTab != null) {
                            View targetView = targetTab.getCustomView();
                            if(targetView != null) {
                                targetView.setSelected(false);
                            }
                        }
                    }else {
                        viewPager.setCurrentItem(0);
                        TabLayout.Tab targetTab = TimerActivity.this.getBinding().tlTab.getTabAt(0);
                        if(targetTab != null) {
                            View targetView = targetTab.getCustomView();
                            if(targetView != null) {
                                targetView.setSelected(true);
                            }
                        }

                        targetTab = TimerActivity.this.getBinding().tlTab.getTabAt(1);
                        if(targetTab != null) {
                            View targetView = targetTab.getCustomView();
                            if(targetView != null) {
                                targetView.setSelected(false);
                            }
                        }
                    }
                }else if(action instanceof ResponseTimerCloseAction) {
                    TimerActivity.this.finish();
                }else if(action instanceof ResponseTimerResetAction) {
                    ViewPager viewPager = TimerActivity.this.getBinding().vpContent;
                    final int currentFragment = viewPager.getCurrentItem();
                    // On the Timer page only the timer is reset. The page does not change, so the
                    // flag is left as it is.
                    if(currentFragment == 0) {
                        TimerFragment.companion.reset();
                    }else {
                        // On the Countdown page, the countdown is reset and the pager returns to
                        // the Timer page. The flag is cleared only here, where a page change
                        // follows, so that change is taken as server-driven.
                        CountdownFragment.Companion.resetCountdown();
                        TimerActivity.this.pendingSwitch = false;
                        viewPager.setCurrentItem(0);
                        TabLayout.Tab targetTab = TimerActivity.this.getBinding().tlTab.getTabAt(0);
                        if(targetTab != null) {
                            View targetView = targetTab.getCustomView();
                            if(targetView != null) {
                                targetView.setSelected(true);
                            }
                        }

                        targetTab = TimerActivity.this.getBinding().tlTab.getTabAt(1);
                        if(targetTab != null) {
                            View targetView = targetTab.getCustomView();
                            if(targetView != null) {
                                targetView.setSelected(false);
                            }
                        }
                    }
                }
            }
        });
    }

    public TimerActivity() {
        // ViewModelLazy only holds the store and factory providers for this activity, and nothing
        // is resolved until getViewModel first reads it.
        this.timerViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TimerViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        this.pendingSwitch = true;
        this.tabTitles = new ArrayList<>();
        this.fragments = new ArrayList<>();
    }

    /**
     * These static accessors give code outside the instance's own methods, such as the page
     * listener, access to its private binding, view model and pendingSwitch flag.
     */
    public static final ActivityTimerBinding getBindingOf(TimerActivity activity) {
        return activity.getBinding();
    }

    public static final TimerViewModel getViewModelOf(TimerActivity activity) {
        return activity.getViewModel();
    }

    public static final boolean getPendingSwitch(TimerActivity activity) {
        return activity.pendingSwitch;
    }

    public static final void setPendingSwitch(TimerActivity activity, boolean value) {
        activity.pendingSwitch = value;
    }
}
