/*
 * Pages through a list of fragments with optional titles, using the state-saving
 * FragmentStatePagerAdapter.
 */
package com.soldevan.uboardandroid.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.soldevan.uboardandroid.base.BaseUtilsKt;

import java.util.List;

public final class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        return BaseUtilsKt.isNotEmptyList(this.fragments) ? fragments.size() : 0;
    }


    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {

        CharSequence result;
        // A null or empty title list gives an empty title. Otherwise the title at the same index
        // as the fragment is used.
        if (BaseUtilsKt.isNotEmptyList(this.titles)) {
            List<String> titleList = this.titles;
            if (titleList != null) {
                result = titleList.get(position);
            } else {
                result = null;
            }
        } else {
            result = "";
        }
        return result;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is discarded
        // and rebuilt instead of being kept.
        return -2;
    }

}
