/*
 * Connects a ProductInfoActivity to its inflated layout. The constructor looks up every view the
 * activity uses by resource id, casts it to the field's type and stores it on the activity. It
 * also attaches click listeners that call the activity's handler methods. Four of the clicked
 * views are also kept here, because unbind needs them later to detach their listeners. The order
 * of use is fixed: construct once with the activity and its root view, then call unbind at most
 * once, after which the activity's view fields are null again.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.DiscolorScrollView;
import com.torritor.mixture.view.HackyViewPager;
import com.torritor.topbuy.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements Unbinder so the owner can release every reference made here with one unbind call; the
 * target field doubles as the bound or unbound flag.
 */
public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings have already been
   * released.
   */
  private ProductInfoActivity target;

  /**
   * Holds the transparent top area of the pop layout only so unbind can remove its click listener;
   * the activity's own field for it is nulled separately.
   */
  private View popTopTransparentLayoutView;

  /**
   * Close icon of the pop layout, kept for unbind; like the transparent area it routes its clicks
   * to topTransparentClick, so both views end up in the same handler.
   */
  private View popProductCloseView;

  /**
   * Back button, looked up only for its click listener; no activity field holds it, so this is the
   * only reference unbind can use to detach it.
   */
  private View backView;

  /**
   * Shopping cart button, kept here for the same reason as backView.
   */
  private View shopCartView;

  /**
   * Must run on the main thread, after the layout containing source has been inflated. Each lookup
   * searches source for the id and throws if the view is missing or not of the requested class,
   * and the quoted text only names the field or method in that error. A layout missing any one of
   * these ids therefore fails here rather than later with a null field.
   */
  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a click listener, since each of those needs
    // both the cast field and the raw View for the listener.
    View view;
    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
    target.pics_viewpager = Utils.findRequiredViewAsType(source, R.id.pics_viewpager, "field 'pics_viewpager'", HackyViewPager.class);
    target.rl_product_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_pic, "field 'rl_product_pic'", RelativeLayout.class);
    target.product_pic_pager = Utils.findRequiredViewAsType(source, R.id.product_pic_pager, "field 'product_pic_pager'", ViewPager.class);
    target.dots_layout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dots_layout'", LinearLayout.class);
    // dot and dot2 are bound as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.dots_layout2 = Utils.findRequiredViewAsType(source, R.id.dots_layout2, "field 'dots_layout2'", LinearLayout.class);
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    target.height_iv = Utils.findRequiredViewAsType(source, R.id.height_iv, "field 'height_iv'", ImageView.class);
    target.product_name_title = Utils.findRequiredViewAsType(source, R.id.product_name_title, "field 'product_name_title'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.real_price_tv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'real_price_tv'", TextView.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    target.collection_layout = Utils.findRequiredViewAsType(source, R.id.collection_layout, "field 'collection_layout'", LinearLayout.class);
    target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
    target.collection_tv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collection_tv'", TextView.class);
    target.add_order_btn = Utils.findRequiredViewAsType(source, R.id.add_order_btn, "field 'add_order_btn'", Button.class);
    target.end_order_btn = Utils.findRequiredViewAsType(source, R.id.end_order_btn, "field 'end_order_btn'", Button.class);
    target.product_info_layout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'product_info_layout'", LinearLayout.class);
    target.tv_product_info_shelf = Utils.findRequiredViewAsType(source, R.id.tv_product_info_shelf, "field 'tv_product_info_shelf'", TextView.class);
    target.iv_pruduct_info_type = Utils.findRequiredViewAsType(source, R.id.iv_pruduct_info_type, "field 'iv_pruduct_info_type'", ImageView.class);
    target.sdv_slide_pic = Utils.findRequiredViewAsType(source, R.id.sdv_slide_pic, "field 'sdv_slide_pic'", SimpleDraweeView.class);
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
    // Found once and then cast, so one lookup serves both the activity field and the listener; the
    // message names the method too because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout' and method 'topTransparentClick'");
    target.pop_top_transparent_layout = Utils.castView(view, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout'", RelativeLayout.class);
    popTopTransparentLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, so taps in quick succession do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTransparentClick();
      }
    });
    target.pop_tab_layout = Utils.findRequiredViewAsType(source, R.id.pop_tab_layout, "field 'pop_tab_layout'", TabLayout.class);
    target.pop_viewpager = Utils.findRequiredViewAsType(source, R.id.pop_viewpager, "field 'pop_viewpager'", ViewPager.class);
    target.pop_product_name_title = Utils.findRequiredViewAsType(source, R.id.pop_product_name_title, "field 'pop_product_name_title'", TextView.class);
    target.pop_product_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_product_price_tv, "field 'pop_product_price_tv'", TextView.class);
    target.pop_real_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_real_price_tv, "field 'pop_real_price_tv'", TextView.class);
    target.pop_promotion_tv = Utils.findRequiredViewAsType(source, R.id.pop_promotion_tv, "field 'pop_promotion_tv'", TextView.class);
    target.pop_new_tv = Utils.findRequiredViewAsType(source, R.id.pop_new_tv, "field 'pop_new_tv'", TextView.class);
    target.pop_product_pic_iv = Utils.findRequiredViewAsType(source, R.id.pop_product_pic_iv, "field 'pop_product_pic_iv'", ImageView.class);
    // The close icon is wired to the same topTransparentClick handler as the transparent area
    // above.
    view = Utils.findRequiredView(source, R.id.pop_product_close_iv, "field 'pop_product_close_iv' and method 'topTransparentClick'");
    target.pop_product_close_iv = Utils.castView(view, R.id.pop_product_close_iv, "field 'pop_product_close_iv'", ImageView.class);
    popProductCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTransparentClick();
      }
    });
    target.pop_OK_btn = Utils.findRequiredViewAsType(source, R.id.pop_OK_btn, "field 'pop_OK_btn'", Button.class);
    target.pop_count_box_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_box_tv, "field 'pop_count_box_tv'", TextView.class);
    target.pop_count_num_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_num_tv, "field 'pop_count_num_tv'", TextView.class);
    target.pop_count_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_price_tv, "field 'pop_count_price_tv'", TextView.class);
    target.pop_count_box_layout = Utils.findRequiredViewAsType(source, R.id.pop_count_box_layout, "field 'pop_count_box_layout'", LinearLayout.class);
    // From here field names and layout ids differ, e.g. id all_cartons_tv fills mAllCartonsTv;
    // check the id, not the field name, when editing the layout.
    target.mAllCartonsTv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'mAllCartonsTv'", TextView.class);
    target.mAllQuantityTv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'mAllQuantityTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mProductInfoSv = Utils.findRequiredViewAsType(source, R.id.product_info_sv, "field 'mProductInfoSv'", DiscolorScrollView.class);
    target.mProductHeadBg = Utils.findRequiredViewAsType(source, R.id.product_head_bg, "field 'mProductHeadBg'", RelativeLayout.class);
    target.mProdDetailsTv = Utils.findRequiredViewAsType(source, R.id.prod_details_tv, "field 'mProdDetailsTv'", TextView.class);
    target.in_end_tv = Utils.findRequiredViewAsType(source, R.id.in_end_tv, "field 'in_end_tv'", TextView.class);
    // back_btn is wanted only for its click, so it is looked up without a cast and nothing is
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart_btn, "method 'shopCart'");
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    ProductInfoActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // unbinding.
    target.viewpager_layout = null;
    target.pics_viewpager = null;
    target.rl_product_pic = null;
    target.product_pic_pager = null;
    target.dots_layout = null;
    target.dot = null;
    target.dots_layout2 = null;
    target.dot2 = null;
    target.height_iv = null;
    target.product_name_title = null;
    target.product_price_tv = null;
    target.real_price_tv = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.collection_layout = null;
    target.collection_iv = null;
    target.collection_tv = null;
    target.add_order_btn = null;
    target.end_order_btn = null;
    target.product_info_layout = null;
    target.tv_product_info_shelf = null;
    target.iv_pruduct_info_type = null;
    target.sdv_slide_pic = null;
    target.pop_layout = null;
    target.pop_top_transparent_layout = null;
    target.pop_tab_layout = null;
    target.pop_viewpager = null;
    target.pop_product_name_title = null;
    target.pop_product_price_tv = null;
    target.pop_real_price_tv = null;
    target.pop_promotion_tv = null;
    target.pop_new_tv = null;
    target.pop_product_pic_iv = null;
    target.pop_product_close_iv = null;
    target.pop_OK_btn = null;
    target.pop_count_box_tv = null;
    target.pop_count_num_tv = null;
    target.pop_count_price_tv = null;
    target.pop_count_box_layout = null;
    target.mAllCartonsTv = null;
    target.mAllQuantityTv = null;
    target.mTotalTv = null;
    target.mTopView = null;
    target.mTopLayout = null;
    target.mProductInfoSv = null;
    target.mProductHeadBg = null;
    target.mProdDetailsTv = null;
    target.in_end_tv = null;

    // Listeners are removed as well because each anonymous listener holds the activity. These four
    // fields are never null here: the constructor either set all four or threw, and a repeated
    // unbind stops at the target check.
    popTopTransparentLayoutView.setOnClickListener(null);
    popTopTransparentLayoutView = null;
    popProductCloseView.setOnClickListener(null);
    popProductCloseView = null;
    backView.setOnClickListener(null);
    backView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
  }
}
