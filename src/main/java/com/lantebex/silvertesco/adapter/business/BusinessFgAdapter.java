/*
 * Serves a caller-supplied list of fragments to a pager by position, so page order follows list
 * order.
 */
package com.lantebex.silvertesco.adapter.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter for the trading tab's pages (deal, positions, assets), in list order.
 */
public class BusinessFgAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;

    public BusinessFgAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to getCount() - 1, so the pager asks only for existing
        // entries.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never called and cannot fail on it.
        return mFragments == null ? 0 : mFragments.size();
    }
}
