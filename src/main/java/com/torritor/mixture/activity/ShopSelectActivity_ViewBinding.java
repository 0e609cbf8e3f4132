/*
 * Connects a ShopSelectActivity to its inflated layout through ButterKnife's Unbinder contract.
 * The constructor resolves each required view id under source, stores the typed views in the
 * activity's fields and attaches listeners that forward to activity methods. Edits of the shop
 * code field reach shopCodeChanged after each change. Taps on the hint, the four merchant title
 * tabs, the logout button and the scan button go through debouncing click listeners to test,
 * defaultList, reviewList, expiredList, reviewFailList, back and checkCamera. Views that carry
 * listeners are also kept in this object's own fields, so that unbind, which may run only once,
 * can detach every listener and null every activity field.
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
import com.torritor.topbuy.R;

public class ShopSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShopSelectActivity target;

  /**
   * Listener-carrying views are held here rather than read back from the activity, because unbind
   * nulls the activity fields before it detaches listeners, and logout and scan have no activity
   * field at all.
   */
  private View shopCodeView;
  /**
   * Kept so the same watcher instance can be passed to removeTextChangedListener; a new instance
   * would not match the registered one.
   */
  private TextWatcher shopCodeWatcher;
  private View wordHintView;
  private View merchantTitleType1View;
  private View merchantTitleType2View;
  private View merchantTitleType3View;
  private View merchantTitleType4View;
  private View logoutButton;
  private View scanButton;

  @UiThread
  public ShopSelectActivity_ViewBinding(final ShopSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // the field and method in that error; castView likewise fails when the view is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.shop_code_et, "field 'shop_code_et' and method 'shopCodeChanged'");
    target.shop_code_et = Utils.castView(view, R.id.shop_code_et, "field 'shop_code_et'", EditText.class);
    shopCodeView = view;
    // Only afterTextChanged forwards to the activity, handing over the Editable once per change
    // after the text is updated; the other two callbacks do nothing.
    shopCodeWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.shopCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(shopCodeWatcher);
    // Plain fields get lookup and type check in one call and no listener, so unbind only has to
    // null them.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.shop_code_ll = Utils.findRequiredViewAsType(source, R.id.shop_code_ll, "field 'shop_code_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.word_hint, "field 'word_hint' and method 'test'");
    target.word_hint = Utils.castView(view, R.id.word_hint, "field 'word_hint'", TextView.class);
    wordHintView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls test only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    target.tv_merchant_list = Utils.findRequiredViewAsType(source, R.id.tv_merchant_list, "field 'tv_merchant_list'", TextView.class);
    // The four title tabs follow the same pattern, each forwarding to its own activity method:
    // type 1 to defaultList, 2 to reviewList, 3 to expiredList, 4 to reviewFailList.
    view = Utils.findRequiredView(source, R.id.tv_merchant_title_type_1, "field 'tv_merchant_title_type_1' and method 'defaultList'");
    target.tv_merchant_title_type_1 = Utils.castView(view, R.id.tv_merchant_title_type_1, "field 'tv_merchant_title_type_1'", TextView.class);
    merchantTitleType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_title_type_2, "field 'tv_merchant_title_type_2' and method 'reviewList'");
    target.tv_merchant_title_type_2 = Utils.castView(view, R.id.tv_merchant_title_type_2, "field 'tv_merchant_title_type_2'", TextView.class);
    merchantTitleType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviewList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_title_type_3, "field 'tv_merchant_title_type_3' and method 'expiredList'");
    target.tv_merchant_title_type_3 = Utils.castView(view, R.id.tv_merchant_title_type_3, "field 'tv_merchant_title_type_3'", TextView.class);
    merchantTitleType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expiredList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_title_type_4, "field 'tv_merchant_title_type_4' and method 'reviewFailList'");
    target.tv_merchant_title_type_4 = Utils.castView(view, R.id.tv_merchant_title_type_4, "field 'tv_merchant_title_type_4'", TextView.class);
    merchantTitleType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviewFailList();
      }
    });
    target.iv_merchant_title_line_1 = Utils.findRequiredViewAsType(source, R.id.iv_merchant_title_line_1, "field 'iv_merchant_title_line_1'", ImageView.class);
    target.iv_merchant_title_line_2 = Utils.findRequiredViewAsType(source, R.id.iv_merchant_title_line_2, "field 'iv_merchant_title_line_2'", ImageView.class);
    target.iv_merchant_title_line_3 = Utils.findRequiredViewAsType(source, R.id.iv_merchant_title_line_3, "field 'iv_merchant_title_line_3'", ImageView.class);
    target.iv_merchant_title_line_4 = Utils.findRequiredViewAsType(source, R.id.iv_merchant_title_line_4, "field 'iv_merchant_title_line_4'", ImageView.class);
    // Logout and scan are bound by method only, so the activity has no field for them and only
    // this binding holds the view.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'back'");
    logoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'checkCamera'");
    scanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the layout; activity code
    // that reads them after unbind sees null.
    target.shop_code_et = null;
    target.recycler_view = null;
    target.refresh_layout = null;
    target.mTopLayout = null;
    target.mTopView = null;
    target.shop_code_ll = null;
    target.word_hint = null;
    target.tv_merchant_list = null;
    target.tv_merchant_title_type_1 = null;
    target.tv_merchant_title_type_2 = null;
    target.tv_merchant_title_type_3 = null;
    target.tv_merchant_title_type_4 = null;
    target.iv_merchant_title_line_1 = null;
    target.iv_merchant_title_line_2 = null;
    target.iv_merchant_title_line_3 = null;
    target.iv_merchant_title_line_4 = null;

    ((TextView) shopCodeView).removeTextChangedListener(shopCodeWatcher);
    shopCodeWatcher = null;
    shopCodeView = null;
    // Each click listener is detached before the view reference is dropped, so later taps no
    // longer call into an activity whose view fields are already null.
    wordHintView.setOnClickListener(null);
    wordHintView = null;
    merchantTitleType1View.setOnClickListener(null);
    merchantTitleType1View = null;
    merchantTitleType2View.setOnClickListener(null);
    merchantTitleType2View = null;
    merchantTitleType3View.setOnClickListener(null);
    merchantTitleType3View = null;
    merchantTitleType4View.setOnClickListener(null);
    merchantTitleType4View = null;
    logoutButton.setOnClickListener(null);
    logoutButton = null;
    scanButton.setOnClickListener(null);
    scanButton = null;
  }
}
