/*
 * Shows an about-style page either as a web page or as scrollable text, chosen by the 'type'
 * intent extra. initData sizes the header for the status bar, sets a localized title and makes one
 * of the WebView or the TextView visible. initView then fills whichever view is visible, from the
 * 'logo_web_url' or the 'logo_content' extra. onDestroy tears down the WebView only when it was
 * the visible one.
 */
package com.torritor.mixture.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

public class LogoShowActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.tv_logo_web_title)
    TextView tv_title;
    @BindView(R.id.wv_logo_web)
    WebView wv_logo_web;
    @BindView(R.id.tv_about_us_content)
    TextView tv_content;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setLayoutHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setViewHeightToStatusBar(this, top_view);
        // Expects "web" or "text"; for any other value neither branch runs, and both views keep
        // the visibility set in the layout.
        String type = getIntent().getStringExtra("type");
        // Sets the default localized title first, so a non-empty 'title_name' extra further down
        // can override it.
        LanguageUtils.setLocalizedTextOrResource("about_us", "About Us", R.string.about_us, tv_title);

        if (type.equals("web")) {
            wv_logo_web.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        } else if (type.equals("text")) {
            wv_logo_web.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        }

        String title_name = getIntent().getStringExtra("title_name");
        if (!StringUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
    }

    @OnClick(R.id.btn_logo_web_title_back)
    void back() {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Acts only on the view left VISIBLE, so what gets loaded depends on the visibility chosen
        // in initData.
        if (wv_logo_web != null && wv_logo_web.getVisibility() == View.VISIBLE) {
            String logoWebUrl = getIntent().getStringExtra("logo_web_url");
            wv_logo_web.getSettings().setJavaScriptEnabled(true);
            wv_logo_web.getSettings().setAllowFileAccess(true);
            wv_logo_web.getSettings().setUseWideViewPort(true);
            wv_logo_web.getSettings().setLoadWithOverviewMode(true);
            wv_logo_web.getSettings().setBuiltInZoomControls(true);
            wv_logo_web.getSettings().setSupportZoom(true);
            wv_logo_web.getSettings().setDisplayZoomControls(false);
            wv_logo_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Starts at 150 percent zoom. Pinch zoom stays enabled through the built-in controls,
            // while the on-screen zoom buttons are hidden.
            wv_logo_web.setInitialScale(150);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            wv_logo_web.setWebViewClient(new WebViewClient());
            wv_logo_web.loadUrl(logoWebUrl);
        }
        if (tv_content != null && tv_content.getVisibility() == View.VISIBLE) {
            String logoContent = getIntent().getStringExtra("logo_content");
            tv_content.setText(logoContent);
            // Lets the TextView scroll by itself when the text is taller than the view.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Mirrors the check in initView, so the WebView is destroyed only when it was the view
        // that was shown.
        if (wv_logo_web != null && wv_logo_web.getVisibility() == View.VISIBLE) {
            wv_logo_web.destroy();
        }
    }
}
