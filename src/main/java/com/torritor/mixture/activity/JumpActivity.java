/*
 * Routes a scanned or deep-linked shop code to the right next screen. initView copies a code from
 * the launch intent's query into AppPrefs. It then checks that the stored login data required for
 * the current app name exists. Depending on that, it opens login, opens shop selection, closes, or
 * passes the stored code to handleScannedCode. handleScannedCode picks a server check by the
 * code's length and, on success, forwards this activity's own intent to gotoHome. Every onFail
 * callback and every "to_apply_code" reply end in finishWithoutAnimation.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.util.ActivityStack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.topbuy.R;

public class JumpActivity extends BaseActivity {

    /**
     * Assigned by JumpActivity_ViewBinding from the layout that getLayoutId returns.
     */
    @BindView(R.id.ll_jump_bg)
    LinearLayout ll_jump_bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jump;
    }

    /**
     * Common exit for paths that give up on a code. It hides loading first, because showLoading
     * may already be active. It then finishes and sets anim_no for both directions, which has to
     * follow finish to replace the default exit transition.
     */
    private void finishWithoutAnimation() {
        hideLoading();
        finish();
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    /**
     * Only writes to the log: the intent scheme and, when data is present, each URI part plus the
     * query parameter named "key". It changes no state.
     */
    private void logIntentData() {
        if (getIntent() != null) {
            Log.e("JumpActivity", "scheme:" + getIntent().getScheme());
            Uri uri = getIntent().getData();
            if (uri != null) {
                /*返回分享的内容中的scheme*/
                Log.e("JumpActivity", "scheme: " + uri.getScheme());
                /*返回分享的内容中的host*/
                Log.e("JumpActivity", "host: " + uri.getHost());
                /*返回分享的内容中的port*/
                Log.e("JumpActivity", "port: " + uri.getPort());
                /*返回分享的内容中的path*/
                Log.e("JumpActivity", "path: " + uri.getPath());
                /*返回分享的内容中的query字符串*/
                Log.e("JumpActivity", "queryString: " + uri.getQuery());
                /*返回分享的内容中的参数为"key"的参数*/
                Log.e("JumpActivity", "queryParameter: " + uri.getQueryParameter("key"));
            }
        }
    }

    /**
     * 处理扫码结果
     *
     * @param result 扫码结果
     */
    private void handleScannedCode(String result) {
        // This runs before the null and empty check, so finishActivities is called for
        // HomeActivity even when result is null or empty. In that case nothing else happens.
        ActivityStack.getInstance().finishActivities(HomeActivity.class);

        if (result != null && !"".equals(result)) {
            // Six digits are treated as a short code. Which check runs depends on the app name
            // resource, and that choice also sets the last flag passed to gotoHome.
            if (result.length() == 6 && StringUtils.isNumeric(result)) {
                // Example: "123456" reaches this branch. "12345a" fails isNumeric and, being
                // neither 6 digits nor 16 characters long, falls through to the fail dialog.
                showLoading();

                if ("Top Buy".equals(getResources().getString(R.string.app_name))) {
                    // This branch passes the scanned code itself to loginThenEnterShop, while the
                    // other branch calls refreshStoreInfo without any code.
                    AppActivityUtils.loginThenEnterShop(activityContext, false, result, new NetCallBack() {
                        @Override
                        public void onSuccess(String jsonData) {
                            // The literal reply "to_apply_code" closes the screen instead of
                            // opening home.
                            if ("to_apply_code".equals(jsonData)) {
                                finishWithoutAnimation();
                            } else {
                                // The "from" extra is written into this activity's own intent, and
                                // that intent is then forwarded to gotoHome.
                                getIntent().putExtra("from", "jump");
                                AppActivityUtils.gotoHome(activityContext, getIntent(), false);
                            }
                        }

                        @Override
                        public void onFail(Throwable ex) {
                            finishWithoutAnimation();
                        }
                    });
                } else {
                    AppActivityUtils.refreshStoreInfo(activityContext, false, new NetCallBack() {
                        @Override
                        public void onSuccess(String jsonData) {
                            if ("to_apply_code".equals(jsonData)) {
                                finishWithoutAnimation();
                            } else {
                                getIntent().putExtra("from", "jump");
                                AppActivityUtils.gotoHome(activityContext, getIntent(), true);
                            }
                        }

                        @Override
                        public void onFail(Throwable ex) {
                            finishWithoutAnimation();
                        }
                    });
                }
            } else if (result.length() == 16) {
                showLoading();
                AppActivityUtils.verifySellerCode(activityContext, result, new NetCallBack() {
                    @Override
                    public void onSuccess(String jsonData) {
                        if ("to_apply_code".equals(jsonData)) {
                            finishWithoutAnimation();
                        } else {
                            getIntent().putExtra("from", "jump");
                            AppActivityUtils.gotoHome(activityContext, getIntent(), false);
                        }
                    }

                    @Override
                    public void onFail(Throwable ex) {
                        finishWithoutAnimation();
                    }
                });
            } else {
                // Other lengths, and six-character strings containing a non-digit, show a fail
                // dialog. Both of its callbacks close the screen.
                AppActivityUtils.showFailDialog(activityContext,
                        LanguageUtils.getLocalizedTextOrDefault("no_valid_qr_code_scanned",
                                "No valid QR code scanned",
                                R.string.no_valid_qr_code_scanned), null, new NetCallBack() {
                            @Override
                            public void onSuccess(String jsonData) {
                                finishWithoutAnimation();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                finishWithoutAnimation();
                            }
                        });
            }
        }
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getData() != null) {
            String query = getIntent().getData().getQuery();
            // Only a non-empty query that contains both "type" and "code" overwrites the stored
            // shop command. Otherwise, whatever AppPrefs already holds is kept and used below.
            if (query != null && !"".equals(query) && query.contains("type") && query.contains("code")) {
                // Example: for "type=shop&code=123456&x=1", lastIndexOf("code=") is 10, so the
                // substring starts at 15 and gives "123456&x=1". That is then cut at the first "&"
                // to "123456". If "code=" appears twice, the last one wins.
                String code = query.substring(query.lastIndexOf("code=") + 5, query.length());
                if (code.contains("&")) {
                    code = code.substring(0, code.indexOf("&"));
                }
                AppPrefs.setShopCommand(code);
            }
        }

        // The app name resource decides which stored fields count as logged in: login name and
        // password here, buyer command and command in the else branch.
        if ("Top Buy".equals(getResources().getString(R.string.app_name))) {
            if (StringUtils.isEmpty(AppPrefs.getLoginName()) || StringUtils.isEmpty(AppPrefs.getPwd())) {
                //登录信息为null时
                Intent intent = new Intent();
                // The toast appears after login has been started, and this activity is not
                // finished on this path.
                AppActivityUtils.startLoginActivity(activityContext, false, intent);
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("please_log_in_first",
                        "Please log in first",
                        R.string.please_log_in_first));
            } else {
                if (!StringUtils.isEmpty(AppPrefs.getShopCommand())) {
                    handleScannedCode(AppPrefs.getShopCommand());
                } else {
                    // Logged in with no stored shop command, this branch opens shop selection with
                    // this intent, where the other branch closes instead.
                    AppActivityUtils.gotoShopSelect(activityContext, getIntent(), false);
                }
            }
        } else {
            if (StringUtils.isEmpty(AppPrefs.getBuyerCommand()) || StringUtils.isEmpty(AppPrefs.getCommand())) {
                //登录信息为null时
                Intent intent = new Intent();
                AppActivityUtils.startLoginActivity(activityContext, false, intent);
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("please_log_in_first",
                        "Please log in first",
                        R.string.please_log_in_first));
            } else {
                // An empty shop command closes this screen; otherwise the code is handled.
                if (StringUtils.isEmpty(AppPrefs.getShopCommand())) {
                    finishWithoutAnimation();
                } else {
                    handleScannedCode(AppPrefs.getShopCommand());
                }
            }
        }

        // Runs last, after whichever navigation above has already been started.
        logIntentData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
