/*
 * Connects CountrySelectActivity's annotated fields and handlers to the views of its layout,
 * following the Butter Knife binding pattern. The constructor looks up each required view and
 * assigns it to the activity's field. It also attaches a text watcher that forwards to
 * searchChanged and a click listener that calls back. unbind reverses all of this. searchView and
 * backView are kept so that unbind can detach the listeners added here.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.SideBar;
import com.torritor.topbuy.R;

public class CountrySelectActivity_ViewBinding implements Unbinder {
  private CountrySelectActivity target;

  private View searchView;
  private TextWatcher searchWatcher;

  private View backView;

  @UiThread
  public CountrySelectActivity_ViewBinding(CountrySelectActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.country_list = Utils.findRequiredViewAsType(source, R.id.country_list, "field 'country_list'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.select_country_or_region_tv = Utils.findRequiredViewAsType(source, R.id.select_country_or_region_tv, "field 'select_country_or_region_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'searchChanged'");
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", EditText.class);
    searchView = view;
    // Only onTextChanged forwards; the before and after callbacks do nothing, so searchChanged
    // runs once per edit with the new text.
    searchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.searchChanged(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(searchWatcher);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    // Butter Knife's debouncing listener drops taps that come before the previous tap is reset, so
    // rapid repeats call back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectActivity target = this.target;
    // A second unbind fails at once instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that from here on the binding no longer refers to the activity.
    this.target = null;

    target.country_list = null;
    target.sideBar = null;
    target.dialog = null;
    target.mTopView = null;
    target.mTopLayout = null;
    target.select_country_or_region_tv = null;
    target.search_et = null;

    ((TextView) searchView).removeTextChangedListener(searchWatcher);
    searchWatcher = null;
    searchView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
