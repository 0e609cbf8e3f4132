/*
 * Hosts a ShopCartFragment inside the frame layout and closes with RESULT_OK and an empty Intent
 * when the user leaves. initData builds the fragment and sizes the top view to the status bar.
 * initView then places the fragment, so initView depends on initData having run first.
 */
package com.torritor.mixture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.fragment.ShopCartFragment;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    private ShopCartFragment shopCartFragment;

    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        transaction.replace(frame_layout.getId(), shopCartFragment);
        transaction.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        shopCartFragment = new ShopCartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @OnClick(R.id.back_btn)
    void back() {
        // Both the back button and the back key return RESULT_OK, whether or not the cart changed.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected boolean handleBackKey(boolean backKey) {
        back();
        return false;
    }
}
