/*
 * Pages through a fixed list of ImageViews supplied by the caller. Each page is the list's own
 * view, added to the container when created and removed when destroyed.
 */
package com.lantebex.silvertesco.adapter.home;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class HomeFgAdapter extends PagerAdapter {
    List<ImageView> mData;

    public HomeFgAdapter(List<ImageView> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the very view it adds as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = mData.get(position);
        // The view must have no parent yet, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mData.get(position));
    }
}
