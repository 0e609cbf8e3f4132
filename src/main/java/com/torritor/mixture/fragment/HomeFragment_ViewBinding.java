/*
 * Binds the home screen's views to a HomeFragment and routes their clicks back to it, using Butter
 * Knife's Unbinder. The constructor looks up each view by id in the given root and stores it in
 * the fragment's fields. It attaches debounced click listeners that call fragment methods, and it
 * also keeps each clicked view in a field of its own. unbind() must follow the constructor: it
 * nulls the fragment's fields, detaches every listener, and throws on a second call.
 */
package com.torritor.mixture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;

/**
 * 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds one clicked view so that unbind can remove its listener. The search
   * button and the five list rows have no field on the fragment, so these are the only references
   * kept to them.
   */
  private View shopLogoView;

  private View sortBtnView;

  private View backBtn2View;

  private View searchBtnView;

  private View newRlView;

  private View hotRlView;

  private View promotionRlView;

  private View collectionRlView;

  private View boughtRlView;

  /**
   * Must run on the UI thread with source as the inflated root. A missing id makes Utils throw
   * with the quoted description naming the field or method. A typed lookup also throws when the
   * view has the wrong class, so the layout and the fragment must agree on every id here.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup feeds both the
    // cast and the listener.
    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The logo is found untyped first so that the same instance both fills shop_logo_iv and
    // receives the listener. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.shop_logo_iv, "field 'shop_logo_iv' and method 'logoClick'");
    target.shop_logo_iv = Utils.castView(view, R.id.shop_logo_iv, "field 'shop_logo_iv'", ImageView.class);
    shopLogoView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so rapid repeat taps do not run logoClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoClick();
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout_pic = Utils.findRequiredViewAsType(source, R.id.refresh_layout_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
    target.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);
    target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
    target.mNewTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'mNewTv'", TextView.class);
    target.mHotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'mHotTv'", TextView.class);
    target.mPromotionIv = Utils.findRequiredViewAsType(source, R.id.promotion_iv, "field 'mPromotionIv'", ImageView.class);
    target.mPromotionTv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'mPromotionTv'", TextView.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'mCollectionTv'", TextView.class);
    target.mBoughtIv = Utils.findRequiredViewAsType(source, R.id.bought_iv, "field 'mBoughtIv'", ImageView.class);
    target.mBoughtTv = Utils.findRequiredViewAsType(source, R.id.bought_tv, "field 'mBoughtTv'", TextView.class);
    target.tv_recommended_for_you = Utils.findRequiredViewAsType(source, R.id.tv_recommended_for_you, "field 'tv_recommended_for_you'", TextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    // top_view is bound as a plain View with no type check.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    view = Utils.findRequiredView(source, R.id.sort_btn, "field 'sort_btn' and method 'changeType'");
    target.sort_btn = Utils.castView(view, R.id.sort_btn, "field 'sort_btn'", ImageButton.class);
    sortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeType();
      }
    });
    target.tv_home_notice_text = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_text, "field 'tv_home_notice_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn2, "field 'back_btn2' and method 'back'");
    target.back_btn2 = Utils.castView(view, R.id.back_btn2, "field 'back_btn2'", ImageButton.class);
    backBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The search button is bound only for its click, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    // All five list rows call listClick with the tapped view, so the fragment receives the row
    // itself. Each row still keeps its own field here so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.new_rl, "method 'listClick'");
    newRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_rl, "method 'listClick'");
    hotRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_rl, "method 'listClick'");
    promotionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_rl, "method 'listClick'");
    collectionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bought_rl, "method 'listClick'");
    boughtRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and nulled before anything is cleared, so a second call hits the
    // null check and throws instead of touching the views again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object stays alive.
    target.title_tv = null;
    target.shop_logo_iv = null;
    target.refresh_layout = null;
    target.recycler_view = null;
    target.refresh_layout_pic = null;
    target.recycler_view_pic = null;
    target.mNewIv = null;
    target.mNewTv = null;
    target.mHotIv = null;
    target.mHotTv = null;
    target.mPromotionIv = null;
    target.mPromotionTv = null;
    target.mCollectionIv = null;
    target.mCollectionTv = null;
    target.mBoughtIv = null;
    target.mBoughtTv = null;
    target.tv_recommended_for_you = null;
    target.top_layout = null;
    target.top_view = null;
    target.sort_btn = null;
    target.tv_home_notice_text = null;
    target.back_btn2 = null;

    // Each listener captures the fragment, so detaching them removes the references from the views
    // back to it.
    shopLogoView.setOnClickListener(null);
    shopLogoView = null;
    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
    backBtn2View.setOnClickListener(null);
    backBtn2View = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    newRlView.setOnClickListener(null);
    newRlView = null;
    hotRlView.setOnClickListener(null);
    hotRlView = null;
    promotionRlView.setOnClickListener(null);
    promotionRlView = null;
    collectionRlView.setOnClickListener(null);
    collectionRlView = null;
    boughtRlView.setOnClickListener(null);
    boughtRlView = null;
  }
}
