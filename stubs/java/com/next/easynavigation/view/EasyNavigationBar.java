// Stand-in for EasyNavigation 2.x (com.next.easynavigation.view.EasyNavigationBar), which no registry here serves.
package com.next.easynavigation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A page of fragments above a bottom bar of titled icons; tapping a tab shows its fragment.
 * Set it up with the builder calls, then build(). Sizes: height, text top and icon in dp, text
 * in sp.
 */
public class EasyNavigationBar extends LinearLayout {
    /** Id of the fragments' pager; fixed so that restored fragments find it again. */
    private static final int PAGER_ID = 0x00EA5E00;

    private String[] titleItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private int navigationBackground = Color.WHITE;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private int navigationHeight = 60;
    private int tabTextTop = 2;
    private float iconSize = 24;
    private int tabTextSize = 12;
    private OnTabLoadListener onTabLoadListener;
    private OnTabClickListener onTabClickListener;
    private ViewPager pager;
    private LinearLayout bar;
    private int currentPosition = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener onTabLoadListener) {
        this.onTabLoadListener = onTabLoadListener;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /**
     * Makes the pager and the tabs, shows the first tab and then tells the load listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EasyNavigationBar build() {
        removeAllViews();
        // Pages change by tab only, not by swiping.
        pager = new ViewPager(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        pager.setId(PAGER_ID);
        pager.setOffscreenPageLimit(fragmentList.size());
        // Only the shown tab's fragment is resumed; the others wait in STARTED.
        pager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(getContext());
        bar.setBackgroundColor(navigationBackground);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, px(TypedValue.COMPLEX_UNIT_DIP, navigationHeight)));
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int icon = px(TypedValue.COMPLEX_UNIT_DIP, iconSize);
            tab.addView(new ImageView(getContext()), new LayoutParams(icon, icon));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = px(TypedValue.COMPLEX_UNIT_DIP, tabTextTop);
            tab.addView(title, titleParams);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position, true));
            bar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentPosition = -1;
        selectTab(0, false);
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
        return this;
    }

    /**
     * Shows the tab at position. With showClickEvent the click listener is asked first, as for a
     * tap, and a true answer keeps the current tab.
     */
    public void selectTab(int position, boolean showClickEvent) {
        View tab = bar.getChildAt(position);
        if (showClickEvent && onTabClickListener != null) {
            boolean intercepted = position == currentPosition
                    ? onTabClickListener.onTabReSelectedEvent(tab, position)
                    : onTabClickListener.onTabSelectEvent(tab, position);
            if (intercepted) {
                return;
            }
        }
        currentPosition = position;
        for (int i = 0; i < bar.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) bar.getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageResource(i == position ? selectIconItems[i] : normalIconItems[i]);
            ((TextView) item.getChildAt(1)).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
        pager.setCurrentItem(position, false);
    }

    private int px(int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    public interface OnTabClickListener {
        /** Returns true to keep the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectedEvent(View view, int position);
    }
}
