/*
 * Ties a RequestDataHolder to the nine TextViews in its row. The constructor finds each one by id
 * under source and writes it into the holder's matching field, and unbind writes null back into
 * those same fields. The constructor must run before unbind, and unbind works only once: a second
 * call throws because target is already null.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class RequestDataHolder_ViewBinding implements Unbinder {

  /**
   * The holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RequestDataHolder target;

  @UiThread
  public RequestDataHolder_ViewBinding(RequestDataHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not a TextView, so the
    // layout must hold all nine ids.
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_params = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tv_params'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tv_response = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tv_response'", TextView.class);
    target.tv_no_show = Utils.findRequiredViewAsType(source, R.id.tv_no_show, "field 'tv_no_show'", TextView.class);
    target.tv_show_params = Utils.findRequiredViewAsType(source, R.id.tv_show_params, "field 'tv_show_params'", TextView.class);
    target.tv_no_show_params = Utils.findRequiredViewAsType(source, R.id.tv_no_show_params, "field 'tv_no_show_params'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call stops at the check above rather than
    // nulling the fields again.
    this.target = null;

    target.tv_url = null;
    target.tv_params = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_show = null;
    target.tv_response = null;
    target.tv_no_show = null;
    target.tv_show_params = null;
    target.tv_no_show_params = null;
  }
}
