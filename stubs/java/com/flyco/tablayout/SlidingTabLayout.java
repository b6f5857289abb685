// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout.SlidingTabLayout), which no registry here serves. The tabs are
// the served material TabLayout's.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A row of tabs titled by the pager adapter's page titles, kept in step with the pager.
 */
public class SlidingTabLayout extends TabLayout {
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
