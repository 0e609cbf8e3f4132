/*
 * Binds the three SortHolder views by id when constructed and nulls them in unbind; a second
 * unbind throws.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class SortHolder_ViewBinding implements Unbinder {

  /**
   * Null once unbind has run.
   */
  private SortHolder target;

  @UiThread
  public SortHolder_ViewBinding(SortHolder target, View source) {
    this.target = target;

    target.ll_country = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'll_country'", LinearLayout.class);
    // The field tvLetter takes the view with id catalog; the message string names the field, not
    // the id.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
    // The row layout has to hold the title id, or the required lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortHolder target = this.target;
    // Reached on a second unbind, since the line below cleared target the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_country = null;
    target.tvLetter = null;
    target.tvTitle = null;
  }
}
