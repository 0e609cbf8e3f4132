/*
 * Every fragment runs a fixed sequence. It records its host activity on attach and inflates and
 * binds its layout. It then calls initView and initData once per view creation, and loadData on
 * every resume, including the first. The title is plain storage for tab labels. The loading dialog
 * is built on the host activity, so it needs an attachment first.
 */
package com.torritor.mixture.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.view.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments: inflates the layout, binds its views, runs initView then
 * initData (initData fills what initView set up, see ProductParamFragment and OrderListFragment),
 * and reloads its texts in loadData each time it is resumed (e.g. after a language change).
 */
public abstract class BaseFragment extends Fragment {

    /** The activity this fragment is attached to. */
    protected Activity hostActivity;

    /**
     * Null until setTitle is called.
     */
    private String title;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; otherwise hostActivity stays null and showLoading does
        // nothing.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The order matters: initView runs first, then initData fills it.
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on the first resume and again on every later one, so it must be
        // able to repeat.
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void loadData();

    /** Tab title (order state and product page tabs). */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showLoading() {
        // A page may be asked to load before it is attached.
        if (hostActivity == null) {
            return;
        }
        if (loadingDialog == null) {
            // The dialog is created once on the host activity and reused.
            loadingDialog = new LoadingDialog(hostActivity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelSafely();
        }
    }
}
