// Stand-in for BRVAH (com.chad.library.adapter.base.loadmore.LoadMoreView, 2.x API; library not
// served): the load-more footer of BaseQuickAdapter. A subclass names its layout and the ids of
// its "loading", "failed" and "no more" views; the footer shows one of them according to the status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Describes the footer row shown while a page loads and after the last page.
 */
public abstract class LoadMoreView {

    /** Waiting: neither view shown. */
    public static final int STATUS_DEFAULT = 1;
    /** A page is being requested: the loading view is shown. */
    public static final int STATUS_LOADING = 2;
    /** The page failed: the fail view is shown, and a tap on the footer asks again. */
    public static final int STATUS_FAIL = 3;
    /** No more pages: the end view is shown. */
    public static final int STATUS_END = 4;

    private int mStatus = STATUS_DEFAULT;
    private boolean mEndGone;

    /** Layout of the footer row. */
    public abstract int getLayoutId();

    /** Id of the view shown while loading. */
    protected abstract int getLoadingViewId();

    /** Id of the view shown when loading failed. */
    protected abstract int getLoadFailViewId();

    /** Id of the view shown when there is no more data. */
    protected abstract int getLoadEndViewId();

    /** Builds the footer row; by default inflates {@link #getLayoutId()}. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the view that matches the current status. */
    public void convert(BaseViewHolder holder) {
        holder.getView(getLoadingViewId()).setVisibility(mStatus == STATUS_LOADING ? View.VISIBLE : View.GONE);
        holder.getView(getLoadFailViewId()).setVisibility(mStatus == STATUS_FAIL ? View.VISIBLE : View.GONE);
        holder.getView(getLoadEndViewId()).setVisibility(mStatus == STATUS_END ? View.VISIBLE : View.GONE);
    }

    public void setLoadMoreStatus(int status) {
        mStatus = status;
    }

    public int getLoadMoreStatus() {
        return mStatus;
    }

    /** True hides the whole footer once there is no more data. */
    public final void setLoadMoreEndGone(boolean gone) {
        mEndGone = gone;
    }

    public final boolean isLoadEndGone() {
        return mEndGone;
    }
}
