/*
 * Binds the view fields of ProductInfoActivity2 to views found by resource id under a given root
 * view. It also gives six of those views click handlers that call methods on the activity. The
 * constructor does all lookups and wiring in one pass. unbind later clears every field it set and
 * detaches those six listeners. The binding holds the activity and the six clickable views between
 * the two calls, and unbind must run at most once per binding.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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

/**
 * Holds the activity being bound and the views it gave listeners, so that unbind can undo exactly
 * what the constructor did.
 */
public class ProductInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind uses this null as its
   * "already cleared" guard.
   */
  private ProductInfoActivity2 target;

  /**
   * Kept as a plain View, apart from the activity's typed field, so unbind can still remove the
   * listener after it has nulled that field. The next five fields follow the same rule.
   */
  private View backBtnView;

  private View shopCartView;

  /**
   * The transparent layer kept here and the close icon kept in popProductCloseView both dispatch
   * to topTransparentClick.
   */
  private View popTopTransparentView;

  private View popProductCloseView;

  private View whatsappLayout;

  private View wechatLayout;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners on views.
   */
  @UiThread
  public ProductInfoActivity2_ViewBinding(ProductInfoActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the result. If the view is
    // absent or of another class, it throws, and the quoted description goes into the error
    // message.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // Bound without a type argument, so the field receives the view as a plain View.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // Reused scratch reference for each view that needs both a typed field and a click listener.
    View view;
    // Two steps instead of findRequiredViewAsType, so the same untyped reference can be saved for
    // unbind and given a listener. The description names both the field and the handler method, so
    // a missing view's error mentions both.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'back'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    // Saved before the listener is attached; unbind relies on this reference to detach it.
    backBtnView = view;
    // The debouncing listener lets only the first of rapid repeated clicks through to doClick, so
    // a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored. target here is the constructor parameter captured by the
        // anonymous class, not this.target, so it remains set after unbind clears the field. That
        // is why unbind removes the listener.
        target.back();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.product_collect_btn = Utils.findRequiredViewAsType(source, R.id.product_collect_btn, "field 'product_collect_btn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.shop_cart_btn, "field 'shop_cart_btn' and method 'shopCart'");
    target.shop_cart_btn = Utils.castView(view, R.id.shop_cart_btn, "field 'shop_cart_btn'", ImageButton.class);
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopCart();
      }
    });
    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
    target.pics_viewpager = Utils.findRequiredViewAsType(source, R.id.pics_viewpager, "field 'pics_viewpager'", HackyViewPager.class);
    target.rl_product_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_pic, "field 'rl_product_pic'", RelativeLayout.class);
    target.rl_product_show_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_show_pic, "field 'rl_product_show_pic'", RelativeLayout.class);
    target.product_pic_pager = Utils.findRequiredViewAsType(source, R.id.product_pic_pager, "field 'product_pic_pager'", ViewPager.class);
    target.rl_dots_layout = Utils.findRequiredViewAsType(source, R.id.rl_dots_layout, "field 'rl_dots_layout'", RelativeLayout.class);
    target.dots_layout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dots_layout'", LinearLayout.class);
    // Bound as an untyped View, like dot2 below.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.iv_pruduct_info_type = Utils.findRequiredViewAsType(source, R.id.iv_pruduct_info_type, "field 'iv_pruduct_info_type'", ImageView.class);
    target.rl_product_hide_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_hide_pic, "field 'rl_product_hide_pic'", RelativeLayout.class);
    target.product_pic_pager_2 = Utils.findRequiredViewAsType(source, R.id.product_pic_pager_2, "field 'product_pic_pager_2'", ViewPager.class);
    target.iv_hide_info_type = Utils.findRequiredViewAsType(source, R.id.iv_hide_info_type, "field 'iv_hide_info_type'", ImageView.class);
    target.dots_layout2 = Utils.findRequiredViewAsType(source, R.id.dots_layout2, "field 'dots_layout2'", LinearLayout.class);
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    target.product_name_title = Utils.findRequiredViewAsType(source, R.id.product_name_title, "field 'product_name_title'", TextView.class);
    target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
    target.real_price_tv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'real_price_tv'", TextView.class);
    target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
    // Neither order button gets a listener in this constructor; only the six views saved in this
    // binding's fields do.
    target.add_order_btn = Utils.findRequiredViewAsType(source, R.id.add_order_btn, "field 'add_order_btn'", Button.class);
    target.end_order_btn = Utils.findRequiredViewAsType(source, R.id.end_order_btn, "field 'end_order_btn'", Button.class);
    target.product_info_layout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'product_info_layout'", LinearLayout.class);
    target.tv_product_info_shelf = Utils.findRequiredViewAsType(source, R.id.tv_product_info_shelf, "field 'tv_product_info_shelf'", TextView.class);
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
    // Same two-step pattern as the back button: keep the untyped view, cast it for the field, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout' and method 'topTransparentClick'");
    target.pop_top_transparent_layout = Utils.castView(view, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout'", RelativeLayout.class);
    popTopTransparentView = view;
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
    // The close icon is wired to the same method as the transparent layer above. A click on either
    // one produces one identical call to topTransparentClick.
    view = Utils.findRequiredView(source, R.id.pop_product_close_iv, "field 'pop_product_close_iv' and method 'topTransparentClick'");
    target.pop_product_close_iv = Utils.castView(view, R.id.pop_product_close_iv, "field 'pop_product_close_iv'", ImageView.class);
    popProductCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTransparentClick();
      }
    });
    // Bound as a field only; no click handling is attached to it here.
    target.pop_OK_btn = Utils.findRequiredViewAsType(source, R.id.pop_OK_btn, "field 'pop_OK_btn'", Button.class);
    target.pop_count_box_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_box_tv, "field 'pop_count_box_tv'", TextView.class);
    target.pop_count_num_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_num_tv, "field 'pop_count_num_tv'", TextView.class);
    target.pop_count_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_price_tv, "field 'pop_count_price_tv'", TextView.class);
    target.pop_count_box_layout = Utils.findRequiredViewAsType(source, R.id.pop_count_box_layout, "field 'pop_count_box_layout'", LinearLayout.class);
    target.mAllCartonsTv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'mAllCartonsTv'", TextView.class);
    target.mAllQuantityTv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'mAllQuantityTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mProductInfoSv = Utils.findRequiredViewAsType(source, R.id.product_info_sv, "field 'mProductInfoSv'", DiscolorScrollView.class);
    target.mProdDetailsTv = Utils.findRequiredViewAsType(source, R.id.prod_details_tv, "field 'mProdDetailsTv'", TextView.class);
    target.in_end_tv = Utils.findRequiredViewAsType(source, R.id.in_end_tv, "field 'in_end_tv'", TextView.class);
    // Follows the same pattern; a click anywhere on this layout calls shareWhatsApp, whichever
    // child view was touched.
    view = Utils.findRequiredView(source, R.id.ll_whatsapp, "field 'll_whatsapp' and method 'shareWhatsApp'");
    target.ll_whatsapp = Utils.castView(view, R.id.ll_whatsapp, "field 'll_whatsapp'", LinearLayout.class);
    whatsappLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWhatsApp();
      }
    });
    target.iv_whatsapp = Utils.findRequiredViewAsType(source, R.id.iv_whatsapp, "field 'iv_whatsapp'", ImageView.class);
    target.tv_whatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tv_whatsapp'", TextView.class);
    // Wired the same way as the WhatsApp layout, dispatching to shareWeChat.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'shareWeChat'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    wechatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeChat();
      }
    });
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.rl_line_bg = Utils.findRequiredViewAsType(source, R.id.rl_line_bg, "field 'rl_line_bg'", RelativeLayout.class);
    target.iv_line_1 = Utils.findRequiredViewAsType(source, R.id.iv_line_1, "field 'iv_line_1'", ImageView.class);
    target.iv_line_2 = Utils.findRequiredViewAsType(source, R.id.iv_line_2, "field 'iv_line_2'", ImageView.class);
    target.tv_product_fit_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_fit_tag, "field 'tv_product_fit_tag'", TextView.class);
    target.ll_product_fit = Utils.findRequiredViewAsType(source, R.id.ll_product_fit, "field 'll_product_fit'", LinearLayout.class);
    // Last lookup. If any earlier lookup throws, the constructor aborts and no binding is
    // returned. Fields already assigned on the activity stay assigned.
    target.recycler_product_fit = Utils.findRequiredViewAsType(source, R.id.recycler_product_fit, "field 'recycler_product_fit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // reaches the activity.
    ProductInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so any later call to unbind fails at the guard above.
    this.target = null;

    // Drops each reference the constructor set, so the activity no longer holds these views. Code
    // reading these fields after unbind sees null.
    target.root_layout = null;
    target.mTopLayout = null;
    target.mTopView = null;
    target.back_btn = null;
    target.title_tv = null;
    target.product_collect_btn = null;
    target.shop_cart_btn = null;
    target.viewpager_layout = null;
    target.pics_viewpager = null;
    target.rl_product_pic = null;
    target.rl_product_show_pic = null;
    target.product_pic_pager = null;
    target.rl_dots_layout = null;
    target.dots_layout = null;
    target.dot = null;
    target.iv_pruduct_info_type = null;
    target.rl_product_hide_pic = null;
    target.product_pic_pager_2 = null;
    target.iv_hide_info_type = null;
    target.dots_layout2 = null;
    target.dot2 = null;
    target.product_name_title = null;
    target.product_price_tv = null;
    target.real_price_tv = null;
    target.promotion_tv = null;
    target.new_tv = null;
    target.add_order_btn = null;
    target.end_order_btn = null;
    target.product_info_layout = null;
    target.tv_product_info_shelf = null;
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
    target.mProductInfoSv = null;
    target.mProdDetailsTv = null;
    target.in_end_tv = null;
    target.ll_whatsapp = null;
    target.iv_whatsapp = null;
    target.tv_whatsapp = null;
    target.ll_wechat = null;
    target.iv_wechat = null;
    target.tv_wechat = null;
    target.rl_line_bg = null;
    target.iv_line_1 = null;
    target.iv_line_2 = null;
    target.tv_product_fit_tag = null;
    target.ll_product_fit = null;
    target.recycler_product_fit = null;

    // These six saved views are all non-null here, because the constructor assigns every one of
    // them before it can return. Detaching each listener removes its captured reference to the
    // activity, and the saved view is released after that.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
    popTopTransparentView.setOnClickListener(null);
    popTopTransparentView = null;
    popProductCloseView.setOnClickListener(null);
    popProductCloseView = null;
    whatsappLayout.setOnClickListener(null);
    whatsappLayout = null;
    wechatLayout.setOnClickListener(null);
    wechatLayout = null;
  }
}
