package com.lantebex.silvertesco.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lantebex.silvertesco.R;

/**
 * Load-more footer of the trade-chances list: "加载中..." while a page loads, "加载失败，点击重试"
 * when it failed, "没有更多了" after the last page (layout view_custom_load_more).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
