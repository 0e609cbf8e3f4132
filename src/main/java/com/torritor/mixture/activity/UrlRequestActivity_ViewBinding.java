/*
 * Connects UrlRequestActivity to its layout. The constructor looks up each required view in source
 * and stores it in the activity's fields. It hooks the clickable views to the activity's methods
 * and keeps them in private fields so unbind can detach them later. unbind may run only once.
 * After it runs, neither the activity nor this object refers to those views or listeners.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

/**
 * Binds UrlRequestActivity's views and wires back, the address buttons and clear to their methods.
 */
public class UrlRequestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private UrlRequestActivity target;

  /**
   * Kept only so unbind can remove the click listener; these views are not exposed as activity
   * fields.
   */
  private View ivBack;

  private View btnChange;

  private View tvClear;

  private View tvPreUpdate;

  private View tvRelease;

  private View tvWyl;

  @UiThread
  public UrlRequestActivity_ViewBinding(final UrlRequestActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    activity.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    activity.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    activity.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    // One lookup serves both the tv_clear field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'clearData'");
    activity.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClear = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clearData();
      }
    });
    // iv_back is bound for its click only and gets no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'changeUrl'");
    btnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.changeUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_update, "method 'preUpdateUrl'");
    tvPreUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.preUpdateUrl();
      }
    });
    // The click calls the activity method tv_release, which shares its name with the view id.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'tv_release'");
    tvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.tv_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wyl, "method 'wylUrl'");
    tvWyl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.wylUrl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlRequestActivity target = this.target;
    // A second unbind fails here instead of hitting the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the target first, then clears every view field in the activity so the
    // views are not held after unbind.
    this.target = null;

    target.top_view = null;
    target.top_layout = null;
    target.recycler = null;
    target.et_url = null;
    target.tv_url = null;
    target.tv_clear = null;

    // Each listener is removed before the view reference is dropped, because the listener refers
    // back to the activity.
    tvClear.setOnClickListener(null);
    tvClear = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    btnChange.setOnClickListener(null);
    btnChange = null;
    tvPreUpdate.setOnClickListener(null);
    tvPreUpdate = null;
    tvRelease.setOnClickListener(null);
    tvRelease = null;
    tvWyl.setOnClickListener(null);
    tvWyl = null;
  }
}
