/*
 * Binds a ProductFragment's list, sort and filter views by id and routes their clicks back to it,
 * using Butter Knife's Unbinder. The constructor fills the fragment's fields, attaches debounced
 * listeners and keeps each clicked view in a field of its own. unbind() later nulls the fragment's
 * fields, detaches those listeners, and throws if called twice. Four sort rows share one handler,
 * sortClick, which receives the tapped row as a RelativeLayout.
 */
package com.torritor.mixture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;

/**
 * 商品列表页
 */

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what detects a repeated call.
   */
  private ProductFragment target;

  /**
   * These ten fields keep each clicked view so that unbind can remove its listener. Search, sort
   * list, sales, filter and the four sort rows have no field on the fragment, so these are the
   * only references kept to those eight views.
   */
  private View sortTypeLayoutView;

  private View listTypeView;

  private View searchLayoutView;

  private View sortListLayoutView;

  private View salesLayoutView;

  private View filterLayoutView;

  private View integratedSortLayoutView;

  private View newProductLayoutView;

  private View priceHigh2LowLayoutView;

  private View priceLow2HighLayoutView;

  /**
   * Runs on the UI thread with source as the inflated root. Each required lookup throws with its
   * quoted description if the id is missing, and typed lookups also throw when the view has the
   * wrong class.
   */
  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout_pic = Utils.findRequiredViewAsType(source, R.id.refresh_layout_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
    target.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);
    // sort_type_layout is both a field and a click target, so one lookup feeds the cast, the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.sort_type_layout, "field 'sort_type_layout' and method 'sortTypeClick'");
    target.sort_type_layout = Utils.castView(view, R.id.sort_type_layout, "field 'sort_type_layout'", LinearLayout.class);
    sortTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortTypeClick();
      }
    });
    target.sort_list_tv = Utils.findRequiredViewAsType(source, R.id.sort_list_tv, "field 'sort_list_tv'", TextView.class);
    target.integrated_sort_tv = Utils.findRequiredViewAsType(source, R.id.integrated_sort_tv, "field 'integrated_sort_tv'", TextView.class);
    target.new_product_tv = Utils.findRequiredViewAsType(source, R.id.new_product_tv, "field 'new_product_tv'", TextView.class);
    target.price_high2low_tv = Utils.findRequiredViewAsType(source, R.id.price_high2low_tv, "field 'price_high2low_tv'", TextView.class);
    target.price_low2high_tv = Utils.findRequiredViewAsType(source, R.id.price_low2high_tv, "field 'price_low2high_tv'", TextView.class);
    target.sales_tv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'sales_tv'", TextView.class);
    target.filter_tv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filter_tv'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // mTopView is bound as a plain View with no type check.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    // The id iv_list_type fills the field iv_sort. The description uses the field name, so an
    // error names iv_sort.
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'iv_sort' and method 'changeType'");
    target.iv_sort = Utils.castView(view, R.id.iv_list_type, "field 'iv_sort'", ImageView.class);
    listTypeView = view;
    // As with the other listeners, Butter Knife's debouncing drops a click that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeType();
      }
    });
    // These views are bound only for their clicks, and the handlers searchClick, sortListClick,
    // saleClick and filterClick take no arguments.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'searchClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_list_layout, "method 'sortListClick'");
    sortListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_layout, "method 'saleClick'");
    salesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_layout, "method 'filterClick'");
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClick();
      }
    });
    // The four sort rows are found untyped, so their type is checked only at click time. castParam
    // throws if the tapped view is not a RelativeLayout, and its message names doClick and
    // sortClick.
    view = Utils.findRequiredView(source, R.id.integrated_sort_layout, "method 'sortClick'");
    integratedSortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.new_product_layout, "method 'sortClick'");
    newProductLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.price_high2low_layout, "method 'sortClick'");
    priceHigh2LowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.price_low2high_layout, "method 'sortClick'");
    priceLow2HighLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled first, so a second call hits the null check and throws.
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field bound above so that the fragment no longer holds the old views.
    target.refresh_layout = null;
    target.recycler_view = null;
    target.refresh_layout_pic = null;
    target.recycler_view_pic = null;
    target.sort_type_layout = null;
    target.sort_list_tv = null;
    target.integrated_sort_tv = null;
    target.new_product_tv = null;
    target.price_high2low_tv = null;
    target.price_low2high_tv = null;
    target.sales_tv = null;
    target.filter_tv = null;
    target.mTopLayout = null;
    target.mTopView = null;
    target.mSearchTv = null;
    target.iv_sort = null;

    // The listeners capture the fragment, so removing them drops the views' references back to it.
    sortTypeLayoutView.setOnClickListener(null);
    sortTypeLayoutView = null;
    listTypeView.setOnClickListener(null);
    listTypeView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    sortListLayoutView.setOnClickListener(null);
    sortListLayoutView = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    integratedSortLayoutView.setOnClickListener(null);
    integratedSortLayoutView = null;
    newProductLayoutView.setOnClickListener(null);
    newProductLayoutView = null;
    priceHigh2LowLayoutView.setOnClickListener(null);
    priceHigh2LowLayoutView = null;
    priceLow2HighLayoutView.setOnClickListener(null);
    priceLow2HighLayoutView = null;
  }
}
