/*
 * Connects ProductDetailActivity's annotated fields to views found under a source view and routes
 * clicks on the back and exchange views to its onClick(View). The constructor looks up every
 * required view, failing if one is absent, and keeps the two clickable views so unbind can detach
 * their listeners. unbind may run only once: it clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.lantebex.silvertesco.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantebex.silvertesco.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  private View view2131296515;

  private View view2131297052;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // With only the activity given, its window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvProductDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_icon, "field 'mIvProductDetailIcon'", ImageView.class);
    // The back view needs both a field and a click handler, so it is looked up once and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_product_detail_back, "field 'mIvProductDetailBack' and method 'onClick'");
    target.mIvProductDetailBack = Utils.castView(view, R.id.iv_product_detail_back, "field 'mIvProductDetailBack'", ImageView.class);
    view2131296515 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // then passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProductDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price, "field 'mTvProductDetailPrice'", TextView.class);
    target.mTvProductDetailIntegral = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_integral, "field 'mTvProductDetailIntegral'", TextView.class);
    target.mRvProductDetailList = Utils.findRequiredViewAsType(source, R.id.rv_product_detail_list, "field 'mRvProductDetailList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_title, "field 'mTvTitle'", TextView.class);
    // The exchange view has a handler but no field in the activity, so this class holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_product_detail_exchange, "method 'onClick'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProductDetailIcon = null;
    target.mIvProductDetailBack = null;
    target.mTvProductDetailPrice = null;
    target.mTvProductDetailIntegral = null;
    target.mRvProductDetailList = null;
    target.mTvTitle = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // handlers.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
