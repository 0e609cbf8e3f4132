/*
 * Connects SetLangActivity's layout views to its fields and sends clicks on the four language
 * radio buttons, the save button and the back button to the matching activity methods. The
 * constructor finds each view by id in source, failing with an exception if one is absent. It
 * keeps each clicked view here so unbind can remove its listener. unbind clears the activity's
 * eight view fields, detaches all six click listeners, and throws if the bindings were already
 * cleared.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class SetLangActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check on it makes a second unbind fail.
   */
  private SetLangActivity target;

  /**
   * Views with click listeners are held only so unbind can detach them.
   */
  private View rbtFollowSys;

  private View rbtFollowCn;

  private View rbtFollowEn;

  private View rbtFollowIt;

  private View btnSave;

  private View backBtn;

  @UiThread
  public SetLangActivity_ViewBinding(final SetLangActivity activity, View source) {
    this.target = activity;

    View view;
    // top_view, top_layout and title_tv get no listener and are only assigned to the activity.
    activity.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    activity.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    activity.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbt_follow_sys, "field 'rbt_follow_sys' and method 'changeToSys'");
    activity.rbt_follow_sys = Utils.castView(view, R.id.rbt_follow_sys, "field 'rbt_follow_sys'", RadioButton.class);
    rbtFollowSys = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so two
    // fast taps run one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.changeToSys();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_follow_cn, "field 'rbt_follow_cn' and method 'changeToCn'");
    activity.rbt_follow_cn = Utils.castView(view, R.id.rbt_follow_cn, "field 'rbt_follow_cn'", RadioButton.class);
    rbtFollowCn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.changeToCn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_follow_en, "field 'rbt_follow_en' and method 'changeToEn'");
    activity.rbt_follow_en = Utils.castView(view, R.id.rbt_follow_en, "field 'rbt_follow_en'", RadioButton.class);
    rbtFollowEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.changeToEn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_follow_it, "field 'rbt_follow_it' and method 'changeToIt'");
    activity.rbt_follow_it = Utils.castView(view, R.id.rbt_follow_it, "field 'rbt_follow_it'", RadioButton.class);
    rbtFollowIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.changeToIt();
      }
    });
    // The save click runs saveSetting, which reads whatever code the radio handlers last stored.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveSetting'");
    activity.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.saveSetting();
      }
    });
    // The back button is bound for its click only, with no activity field.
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
    SetLangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below makes a repeated call fail at the null check.
    this.target = null;

    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.rbt_follow_sys = null;
    target.rbt_follow_cn = null;
    target.rbt_follow_en = null;
    target.rbt_follow_it = null;
    target.btn_save = null;

    // Removing each listener drops the anonymous handlers that reference the activity.
    rbtFollowSys.setOnClickListener(null);
    rbtFollowSys = null;
    rbtFollowCn.setOnClickListener(null);
    rbtFollowCn = null;
    rbtFollowEn.setOnClickListener(null);
    rbtFollowEn = null;
    rbtFollowIt.setOnClickListener(null);
    rbtFollowIt = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
