/*
 * Connects AddressCountryActivity's annotated fields and handlers to the views of its layout and
 * later releases them. The constructor looks up each required view, forwards every change in the
 * search field to searchChanged and forwards each back-button click to back. unbind undoes all of
 * this and may run only once.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.ClearEditText;
import com.torritor.topbuy.R;

public class AddressCountryActivity_ViewBinding implements Unbinder {
  private AddressCountryActivity target;

  private View backButtonView;

  private View searchEditView;

  private TextWatcher searchWatcher;

  /**
   * Each findRequired call throws an exception naming the field or method if source lacks that id,
   * so a layout that drops one of these ids fails as soon as the binding is built.
   */
  @UiThread
  public AddressCountryActivity_ViewBinding(final AddressCountryActivity target, View source) {
    this.target = target;

    View view;
    target.country_rv = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'country_rv'", RecyclerView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'searchChanged'");
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", ClearEditText.class);
    searchEditView = view;
    // Only afterTextChanged forwards anything, so searchChanged receives the full edited text once
    // per change.
    searchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.searchChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backButtonView = view;
    // The debouncing listener ignores a click that follows too closely after another one, so a
    // fast double tap reaches back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCountryActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_rv = null;
    target.mTopView = null;
    target.mTopLayout = null;
    target.title_tv = null;
    target.search_et = null;

    ((TextView)searchEditView).removeTextChangedListener(searchWatcher);
    searchWatcher = null;
    searchEditView = null;

    // Removing the text watcher above and this click listener, and not only nulling the fields,
    // stops the views from calling into the finished activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
