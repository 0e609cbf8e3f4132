/*
 * Wires LogoShowActivity's bound fields and its back button to views found under a source view,
 * and undoes that wiring on unbind. The constructor looks up each view by id and fails at once,
 * quoting the given field or method description, if a required view is missing or has the wrong
 * type. unbind nulls the same fields and detaches the click listener.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class LogoShowActivity_ViewBinding implements Unbinder {
    private LogoShowActivity target;

    /**
     * Kept so that unbind can remove the click listener the constructor installed.
     */
    private View backView;

    @UiThread
    public LogoShowActivity_ViewBinding(final LogoShowActivity target, View source) {
        this.target = target;

        View view;
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_logo_web_title, "field 'tv_title'", TextView.class);
        target.wv_logo_web = Utils.findRequiredViewAsType(source, R.id.wv_logo_web, "field 'wv_logo_web'", WebView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_about_us_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logo_web_title_back, "method 'back'");
        backView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoShowActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.top_layout = null;
        target.tv_title = null;
        target.wv_logo_web = null;
        target.tv_content = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
