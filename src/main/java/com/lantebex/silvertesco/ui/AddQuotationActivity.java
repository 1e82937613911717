/*
 * Shows a screen with a title, five tappable text labels and a vertical list of rows built from a
 * string list. The views are injected into the annotated fields by the companion binding class
 * before setUpView runs. setUpView fills the list through a helper and hands it to an adapter. A
 * single click handler serves the back icon and the five labels, telling them apart by view id.
 */
package com.lantebex.silvertesco.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.adapter.quotation.AddQuotationAdapter;
import com.lantebex.silvertesco.base.BaseActivity;
import com.lantebex.silvertesco.utils.Utils;

import java.util.ArrayList;

public class AddQuotationActivity extends BaseActivity {

    /**
     * These fields are filled by AddQuotationActivity_ViewBinding from the layout and set back to
     * null by its unbind, so they may only be used while the binding is active.
     */
    @BindView(R.id.tv_top_title_title)
    TextView mTvTopTitleTitle;
    @BindView(R.id.tv_add_quotation_one)
    TextView mTvAddQuotationOne;
    @BindView(R.id.tv_add_quotation_two)
    TextView mTvAddQuotationTwo;
    @BindView(R.id.tv_add_quotation_three)
    TextView mTvAddQuotationThree;
    @BindView(R.id.tv_add_quotation_four)
    TextView mTvAddQuotationFour;
    @BindView(R.id.tv_add_quotation_five)
    TextView mTvAddQuotationFive;
    @BindView(R.id.rv_add_quotation_list)
    RecyclerView mRvAddQuotationList;

    private AddQuotationAdapter mAdapter;
    /**
     * Backing list for the adapter, created and filled in setUpView; the adapter is given this
     * same list reference.
     */
    private ArrayList<String> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_quotation;
    }

    @Override
    protected void setUpView() {
        mTvTopTitleTitle.setText("添加自选");
        mData=new ArrayList<>();
        // The list is filled by the shared helper before the adapter is built, so the first layout
        // pass already has rows to show.
        Utils.getDataList(mData,9);
        // A RecyclerView lays out nothing without a layout manager; this one stacks rows
        // vertically.
        mRvAddQuotationList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new AddQuotationAdapter(R.layout.item_add_quotation,mData);
        mRvAddQuotationList.setAdapter(mAdapter);
        // Turns on the adapter's item load animation after it is attached.
        mAdapter.openLoadAnimation();
    }

    /**
     * Every id listed here gets a listener in the binding class that forwards to this method, so
     * the back icon and all five labels arrive here.
     */
    @OnClick({R.id.iv_top_title_back, R.id.tv_add_quotation_one, R.id.tv_add_quotation_two, R.id.tv_add_quotation_three, R.id.tv_add_quotation_four, R.id.tv_add_quotation_five})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_title_back:
                // The back icon closes this activity.
                finish();
                break;
            case R.id.tv_add_quotation_one:
                break;
            case R.id.tv_add_quotation_two:
                break;
            case R.id.tv_add_quotation_three:
                break;
            case R.id.tv_add_quotation_four:
                break;
            case R.id.tv_add_quotation_five:
                break;
        }
    }
}
