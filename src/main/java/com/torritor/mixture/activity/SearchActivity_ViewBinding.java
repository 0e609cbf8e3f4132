/*
 * Connects the search screen's layout views to fields of a SearchActivity and routes their clicks
 * and text edits to its handler methods. The constructor looks up each view by id inside source,
 * casts it and stores it on the activity. For views with handlers, it also attaches a listener
 * that calls back into the same activity. Views carrying listeners are also kept in this object's
 * own fields so unbind can later detach them. unbind nulls every activity field it set, removes
 * each listener, and rejects a second call.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.RefreshLayout;
import com.torritor.mixture.view.WrapLayout;
import com.torritor.topbuy.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SearchActivity target;

  /**
   * Views that got a listener are kept so unbind can remove it; views without handlers need no
   * cleanup beyond nulling the activity field.
   */
  private View searchClearIv;

  private View historyClearIv;

  private View searchEt;

  /**
   * The same watcher instance that was added is kept, because removeTextChangedListener matches by
   * instance.
   */
  private TextWatcher searchEtWatcher;

  private View searchTv;

  private View listTypeIv;

  private View backBtn;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.search_clear_iv, "field 'search_clear_iv' and method 'searchClear'");
    activity.search_clear_iv = Utils.castView(view, R.id.search_clear_iv, "field 'search_clear_iv'", ImageView.class);
    searchClearIv = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap runs searchClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.searchClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_clear_iv, "field 'history_clear_iv' and method 'historyClear'");
    activity.history_clear_iv = Utils.castView(view, R.id.history_clear_iv, "field 'history_clear_iv'", ImageView.class);
    historyClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.historyClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'searchChanged'");
    activity.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", EditText.class);
    searchEt = view;
    // Only afterTextChanged forwards anything, passing the whole Editable after each edit; the
    // other two callbacks stay empty.
    searchEtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        activity.searchChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEtWatcher);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'searchClick'");
    activity.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    searchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.searchClick();
      }
    });
    // These views get no handler, so only the activity field is set and nothing is kept here for
    // unbind.
    activity.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    activity.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    activity.refresh_layout_pic = Utils.findRequiredViewAsType(source, R.id.refresh_layout_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
    activity.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);
    activity.warp_layout = Utils.findRequiredViewAsType(source, R.id.warp_layout, "field 'warp_layout'", WrapLayout.class);
    activity.history_layout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'history_layout'", LinearLayout.class);
    activity.mSearchView = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    activity.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    activity.historical_search_tv = Utils.findRequiredViewAsType(source, R.id.historical_search_tv, "field 'historical_search_tv'", TextView.class);
    // The iv_list_type view lands in the field iv_sort, and its clicks call changeType.
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'iv_sort' and method 'changeType'");
    activity.iv_sort = Utils.castView(view, R.id.iv_list_type, "field 'iv_sort'", ImageView.class);
    listTypeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.changeType();
      }
    });
    // The back button is bound for its click only; no activity field receives it.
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above.
    this.target = null;

    target.search_clear_iv = null;
    target.history_clear_iv = null;
    target.search_et = null;
    target.search_tv = null;
    target.refresh_layout = null;
    target.recycler_view = null;
    target.refresh_layout_pic = null;
    target.recycler_view_pic = null;
    target.warp_layout = null;
    target.history_layout = null;
    target.mSearchView = null;
    target.mTopLayout = null;
    target.historical_search_tv = null;
    target.iv_sort = null;

    // Detaching each listener drops the anonymous handlers, which hold a reference to the
    // activity.
    searchClearIv.setOnClickListener(null);
    searchClearIv = null;
    historyClearIv.setOnClickListener(null);
    historyClearIv = null;
    ((TextView) searchEt).removeTextChangedListener(searchEtWatcher);
    // The watcher is nulled only after removal, since removal needs the same instance.
    searchEtWatcher = null;
    searchEt = null;
    searchTv.setOnClickListener(null);
    searchTv = null;
    listTypeIv.setOnClickListener(null);
    listTypeIv = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
