/*
 * Every screen runs a fixed start sequence. It registers itself with ActivityStack, sets the
 * status bar mode and content view, binds views, then calls initData and initView. On destroy it
 * hides its loading dialog and leaves the stack. Back presses go through handleBackKey, so a
 * subclass can take them over.
 */
package com.torritor.mixture.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torritor.mixture.util.ActivityStack;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.view.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, then runs initData before initView
 * (initView uses what initData builds, see ShopCartActivity and HomeActivity). Keeps the screen in
 * ActivityStack while it lives and offers a loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** This screen, for the callbacks and helpers that need its context. */
    public Activity activityContext;

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // The screen is registered before its layout is built and removed in onDestroy.
        ActivityStack.getInstance().push(this);
        // Screens draw under a transparent status bar; their top_view takes its height.
        AppInfo.setStatusBarMode(this, false);
        // Binding needs the content view in place, and initData needs bound views, so this order
        // cannot change.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog is not shown twice, nor while the screen is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelSafely();
        }
    }

    /**
     * Back key: a screen overrides this to handle it itself and returns false; true lets the
     * default back (finish) run.
     */
    protected boolean handleBackKey(boolean isUseDefault) {
        // The default returns its argument unchanged; onBackPressed passes true, so unless a
        // subclass overrides this, back runs normally.
        return isUseDefault;
    }

    @Override
    public void onBackPressed() {
        if (handleBackKey(true)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the screen is destroyed so it does not outlive its window.
        hideLoading();
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
