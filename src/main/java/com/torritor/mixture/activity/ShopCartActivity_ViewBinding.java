/*
 * Binds ShopCartActivity's frame layout and top view to its fields and sends back-button clicks to
 * back. Only the back button gets a listener, so it is the only view kept here. unbind nulls the
 * two activity fields, removes that listener, and throws if called again.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View backBtn;

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity activity, View source) {
    this.target = activity;

    View view;
    activity.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    activity.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // No field receives the back button; it is found only to attach the click handler, and
    // findRequiredView throws if it is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout = null;
    target.mTopView = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
