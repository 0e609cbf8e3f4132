/*
 * Shop picker for a signed-in account: it lists the account's shops under four status tabs and
 * enters a shop from a typed six-digit code, a scanned QR code or a tap on a listed shop. It
 * deletes shops or logs out after confirmation. Tab taps, pull-to-refresh and a retry after
 * re-login all reach loadShopList, whose reply ShopListCallBack writes into shopList and the
 * adapter; DeleteShopCallBack edits the same list. shopList holds one null entry when empty, and
 * its order is saved per account and re-applied after each non-empty load.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.LoginInfo;
import com.torritor.mixture.entity.ShopConfig;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.ShopListAdapter;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.LogUtils;
import com.torritor.mixture.util.PermissionUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.HintDialog;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import zxing.activity.CaptureActivity;

/**
 * 选择门店界面
 */
public class ShopSelectActivity extends BaseActivity {
    /**
     * Underline of each status tab; the tab handlers color the selected one and grey the rest.
     */
    @BindView(R.id.iv_merchant_title_line_1)
    ImageView iv_merchant_title_line_1;
    @BindView(R.id.iv_merchant_title_line_2)
    ImageView iv_merchant_title_line_2;
    @BindView(R.id.iv_merchant_title_line_3)
    ImageView iv_merchant_title_line_3;
    @BindView(R.id.iv_merchant_title_line_4)
    ImageView iv_merchant_title_line_4;

    /**
     * ShopListCallBack also posts its delayed isLoading resets through this view, which runs them
     * on the UI thread.
     */
    @BindView(R.id.tv_merchant_list)
    TextView tv_merchant_list;

    @BindView(R.id.tv_merchant_title_type_1)
    TextView tv_merchant_title_type_1;

    @BindView(R.id.tv_merchant_title_type_2)
    TextView tv_merchant_title_type_2;

    @BindView(R.id.tv_merchant_title_type_3)
    TextView tv_merchant_title_type_3;

    @BindView(R.id.tv_merchant_title_type_4)
    TextView tv_merchant_title_type_4;

    @BindView(R.id.shop_code_et)
    EditText shop_code_et;

    @BindView(R.id.word_hint)
    TextView word_hint;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    @BindView(R.id.shop_code_ll)
    LinearLayout shop_code_ll;
    @BindView(R.id.rl_busiopp_top)
    RelativeLayout mTopLayout;
    @BindView(R.id.view_busiopp_top)
    View mTopView;

    /**
     * Current user id. It prefixes the preferences key of the saved shop order, so each account
     * keeps its own order.
     */
    private String accountKey;

    /**
     * Package-private so the list and delete callbacks can push list changes into it.
     */
    ShopListAdapter adapter;

    private String currentType = "1"; // 1.生效（有效）2.等待生效 3.过期 4.审核失败

    /**
     * Set when the scanner is launched; the first resume afterwards turns it into skipNextResume
     * instead of refreshing.
     */
    private boolean scanPending = false;
    /**
     * When set, the next onResume clears it and skips the auto-refresh.
     */
    private boolean skipNextResume = false;

    /**
     * Replaced wholesale by each successful list load. A single null entry stands for an empty
     * list, and saveShopList and the click handler skip it.
     */
    List<ShopInfo> shopList;

    /**
     * Both the back button and the hardware back key land here; confirming logs the account out on
     * the server instead of just closing.
     */
    @OnClick(R.id.back)
    void back() {
        final HintDialog dialog = new HintDialog(activityContext);
        dialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_exit","Are you sure you want to exit", R.string.ays_you_want_to_exit));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        dialog.show();
    }

    /**
     * The scanner starts only once camera and storage permission are granted; a denial only shows
     * a toast with instructions.
     */
    @OnClick(R.id.tv_scan_shop_code)
    void checkCamera() {
        PermissionUtils.requestCameraAndStorage(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("camera_permissions_are_off_pls_open_camera_permiss","Camera permissions are off, please set up the settings -&gt; Privacy -&gt; Camera -&gt;TS -&gt; open the camera permission", R.string.camera_permissions_are_off_pls_open_camera_permiss));
            }

            @Override
            public void onGranted() {
                startScanner();
            }
        });
    }

    @OnClick(R.id.default_list)
    void defaultList() {
        // Ignored while a list request is outstanding, so currentType cannot change under a
        // pending request.
        if (isLoading) return;
        currentType = "1";
        // Highlights tab 1's title and underline and greys the other three. The other three tab
        // handlers differ only in which index is highlighted and in currentType.
        ViewUtils.setTextColorRes(tv_merchant_title_type_1, R.color.text_color_warn);
        ViewUtils.setTextColorRes(tv_merchant_title_type_2, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_3, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_4, R.color.text_color_normal);

        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_1, R.color.text_color_warn);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_2, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_3, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_4, R.color.line);

        // ShopListCallBack carries the true flag only into a retry after re-login.
        loadShopList(true);
    }

    @OnClick(R.id.review_list)
    void reviewList() {
        if (isLoading) return;
        currentType = "2";
        ViewUtils.setTextColorRes(tv_merchant_title_type_1, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_2, R.color.text_color_warn);
        ViewUtils.setTextColorRes(tv_merchant_title_type_3, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_4, R.color.text_color_normal);

        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_1, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_2, R.color.text_color_warn);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_3, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_4, R.color.line);

        loadShopList(true);
    }

    @OnClick(R.id.expired_list)
    void expiredList() {
        if (isLoading) return;
        currentType = "3";
        ViewUtils.setTextColorRes(tv_merchant_title_type_1, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_2, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_3, R.color.text_color_warn);
        ViewUtils.setTextColorRes(tv_merchant_title_type_4, R.color.text_color_normal);

        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_1, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_2, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_3, R.color.text_color_warn);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_4, R.color.line);

        loadShopList(true);
    }

    @OnClick(R.id.review_fail_list)
    void reviewFailList() {
        if (isLoading) return;
        currentType = "4";
        ViewUtils.setTextColorRes(tv_merchant_title_type_1, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_2, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_3, R.color.text_color_normal);
        ViewUtils.setTextColorRes(tv_merchant_title_type_4, R.color.text_color_warn);

        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_1, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_2, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_3, R.color.line);
        ViewUtils.setBackgroundColorRes(iv_merchant_title_line_4, R.color.text_color_warn);

        loadShopList(true);
    }

    /**
     * Reaching exactly six characters submits the code. Clearing the field calls this listener
     * again with length 0, which submits nothing.
     */
    @OnTextChanged(R.id.shop_code_et)
    void shopCodeChanged(Editable editable) {
        if (editable.length() == 6) {
            verifyShopCode(editable.toString());
            shop_code_et.setText("");
        }
    }

    /**
     * Debug helper that writes every stored language row with id above 0 to the log as a
     * string-resource line such as <string name="key">value</string>, using lang_value_it as the
     * value.
     */
    @OnClick(R.id.test)
    void test(){
        String testStr = "";
        List<Data> list = LitePal.where("id > ?", "0").find(Data.class);
        for (Data data : list) {
            testStr += "<string name=\"" + data.getLang_key() +"\">"+ data.getLang_value_it() + "</string>\n";
        }
        LogUtils.logObject(testStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan, or any other non-OK result, leaves the screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 comes from startScanner; the scanned text arrives in the barCode extra.
        switch (requestCode) {
            // 处理二维码扫描结果
            case 1:
                //处理扫描结果
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    final String scanResult = bundle.getString("barCode");
                    if (scanResult == null || "".equals(scanResult)) {
                        return;
                    }
                    String code = scanResult.trim();
                    // A link-style result keeps only the text after its last "code=", so
                    // "a?type=2&code=123456" becomes "123456".
                    if (code.contains("type") && code.contains("code")) {
                        //扫描结果包含type和code，解析后台返回的code
                        int index = code.lastIndexOf("code=") + 5;
                        code = code.substring(index, code.length());
                    }

                    // Six digits are entered as a shop code, just like a typed one. Sixteen
                    // characters of any kind are checked as a seller code. Anything else is
                    // rejected with a toast.
                    if (code.length() == 6 && StringUtils.isNumeric(code)) {
                        //6位数字店铺码，则直接登录
                        verifyShopCode(code);
                    } else if (code.length() == 16) {
                        //16位商户id，先校验商户码，再进入首页
                        showLoading();
                        // A "to_apply_code" reply is left unparsed, and the loading indicator is
                        // hidden on every path.
                        AppActivityUtils.verifySellerCode(activityContext, code, new NetCallBack() {
                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String content) {
                                if (!"to_apply_code".equals(content)) {
                                    ShopConfig entity = JsonParser.parserJson(content, ShopConfig.class);
                                    if (null != entity) {
                                        if (entity.getStatus() == 1) {
                                            // This is the same success path as verifyShopCode. It
                                            // marks where home was entered from and opens it, then
                                            // moves the shop first and saves, so the saved order
                                            // lists it first.
                                            getIntent().putExtra("from","shop_select");
                                            AppActivityUtils.gotoHome(activityContext, getIntent(), true);
                                            moveShopToTop(entity.getShopInfo());
                                            saveShopList();
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToast(entity.getInfo());
                                        }
                                    }
                                }
                                hideLoading();
                            }
                        });
                    } else {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_valid_qr_code_scanned","No valid QR code scanned", R.string.no_valid_qr_code_scanned));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The resume right after the scanner returns, and the one after that, skip the auto-refresh.
     * Every other resume starts an auto-refresh once setupShopList has created the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (scanPending) {
            skipNextResume = true;
            scanPending = false;
        } else if (skipNextResume) {
            skipNextResume = false;
        } else if (refresh_layout != null && adapter != null) {
            refresh_layout.autoRefresh();
        }

    }

    private void startScanner() {
        // The flag is set first, so onResume can recognise the return from the scanner.
        scanPending = true;
        startActivityForResult(new Intent(activityContext, CaptureActivity.class), 1);
    }

    /**
     * On status 999 it logs in again with stored credentials and then calls itself again. Status 1
     * sets the out-to-login flag and opens the login screen. Other statuses, an unparseable reply
     * or a failed request only hide the loading indicator.
     */
    private void logout() {
        showLoading();
        NetManager.doGet(activityContext, AppUrl.getLogoutUrl(), new NetCallBack() {
            @Override
            public void onFail(Throwable e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                BaseEntity entity = JsonParser.parserJson(content, LoginInfo.class);
                if (null != entity) {
                    if (entity.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String content) {
                                logout();
                            }
                        });
                    } else {
                        if (entity.getStatus() == 1) {
                            AppPrefs.setOutToLogin(true);
                            AppActivityUtils.startLoginActivity(ShopSelectActivity.this, true, getIntent());
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Set by loadShopList and cleared by the delayed ShopListCallBack tasks; the tab handlers
     * return early while it is true.
     */
    boolean isLoading = false;

    /**
     * Routes the hardware back key into the same exit dialog as the back button and reports false
     * to BaseActivity.
     */
    @Override
    protected boolean handleBackKey(boolean runOnCurStatus) {
        back();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_select;
    }

    /**
     * Stores the ids of non-null shops in list order as one colon-terminated string; for example,
     * shops 12 and 7 give "12:7:".
     */
    final void saveShopList() {
        String list = "";
        for(ShopInfo shopInfo : shopList) {
            if(shopInfo != null) list += shopInfo.getSys_id() + ":";
        }
        SharedPreferences.Editor editor = AppPrefs.getUserInfoEditor();
        editor.putString(accountKey + ":shop_list", list);
        // commit writes synchronously, so the order is stored before the caller redraws.
        editor.commit();
    }

    /**
     * Each saved id, taken in saved order, moves its shop to the end of the list. Saved shops
     * therefore end up last in saved order, and shops not yet saved stay in front. Example: list
     * [A, B, C] with saved "C:A:" (split drops the trailing empty piece) gives [A, B, C] and then
     * [B, C, A]. ShopListCallBack calls this only for a non-empty server list, never for the
     * placeholder list.
     */
    final void restoreShopOrder() {
        String list = AppPrefs.getUserInfoPrefs().getString(accountKey + ":shop_list", "");
        if(list != null && !"".equals(list)) {
            String[] ids = list.split(":");
            for(int i = 0; i < ids.length; i++) {
                for(ShopInfo shopInfo : shopList) {
                    if(shopInfo.getSys_id().equals(ids[i]))
                    {
                        shopList.remove(shopInfo);
                        shopList.add(shopInfo);
                        // Leaves the for-each right after changing the list it is iterating.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Static entry that RetryShopListCallBack uses to rerun the list request after re-login.
     */
    static void reloadShopList(ShopSelectActivity activity, boolean refresh) {
        activity.loadShopList(refresh);
    }

    /**
     * Sets up the list before choosing the start path. With no stored login name or password, the
     * login screen opens. Otherwise the first load comes from an auto-refresh, preceded by a
     * stored-credential login unless the intent's isLoadData extra is true.
     */
    @Override
    protected void initView() {
        shopList = new ArrayList<>();
        accountKey = AppPrefs.getUserId();
        setupShopList();
        boolean isLoadData = getIntent().getBooleanExtra("isLoadData", false);
        if (StringUtils.isEmpty(AppPrefs.getLoginName()) || StringUtils.isEmpty(AppPrefs.getPwd())) {
            AppActivityUtils.startLoginActivity(ShopSelectActivity.this, true, getIntent());
        } else {
            if (!isLoadData) {
                showLoading();
                AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                    @Override
                    public void onFail(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String content) {
                        hideLoading();
                        // The list loads only after the session is renewed; a failed login leaves
                        // the placeholder list in place.
                        refresh_layout.autoRefresh();
                    }
                });
            } else {
                refresh_layout.autoRefresh();
            }
        }
    }

    /**
     * Static entry that lets other classes of this package start a deletion without a confirmation
     * dialog.
     */
    static void requestDeleteShop(ShopSelectActivity activity, ShopInfo shop) {
        activity.deleteShop(shop);
    }

    /**
     * Wires the adapter's click and delete callbacks and pull-to-refresh. It must run before any
     * load, since ShopListCallBack calls adapter.setItems.
     */
    private void setupShopList() {
        recycler_view.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        adapter = new ShopListAdapter(activityContext);
        recycler_view.setAdapter(adapter);
        adapter.setListener(new ShopListAdapter.ShopListListener() {
            @Override
            public void onShopClick(final ShopInfo shop) {
                // Taps on the empty-list placeholder do nothing.
                if (shopList.isEmpty() || shopList.get(0) == null) return;
                String shopStatus = shop.getCommand_status();
                String tips = shop.getTips();
                // What a tap does depends on the tab. Valid shops are entered with their stored
                // command code. Pending ones show their tips for statuses 0, 2 and 3. Expired ones
                // show tips for status 3 and otherwise offer a retry dialog. Taps in tab 4 do
                // nothing.
                if ("1".equals(currentType)) {
                    verifyShopCode(shop.getCommand());
                } else if ("2".equals(currentType)) {
                    if ("0".equals(shopStatus) || "2".equals(shopStatus) || "3".equals(shopStatus)) {
                        AppActivityUtils.showFailDialog(ShopSelectActivity.this, tips, null, null);
                    }
                } else if ("3".equals(currentType)) {
                    if ("3".equals(shopStatus)) {
                        AppActivityUtils.showFailDialog(ShopSelectActivity.this, tips, null, null);
                    } else {
                        // The loading indicator stays up while the retry dialog is open; both
                        // callbacks clear it together with a list refresh.
                        showLoading();
                        AppActivityUtils.showRetryDialog(ShopSelectActivity.this, tips, shop.getSys_id(), new NetCallBack() {
                            @Override
                            public void onFail(Throwable e) {
                                refresh_layout.autoRefresh();
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String content) {
                                refresh_layout.autoRefresh();
                                hideLoading();
                            }
                        });
                    }
                }
            }

            @Override
            public void onShopDelete(ShopInfo shop) {
                confirmDelete(shop);
            }
        });
        // Starts with the empty-list placeholder until the first load replaces the list.
        shopList.add(null);
        adapter.setItems(shopList);

        refresh_layout.setRefreshEnable(true);
        refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Pull-to-refresh reloads the current tab with refresh false.
                loadShopList(false);
            }
        });
    }


    /**
     * Marks the screen busy, then posts the current tab number as the type parameter.
     * ShopListCallBack clears isLoading and the indicator after the reply, or after the re-login
     * retry on status 999.
     */
    private void loadShopList(boolean refresh) {
        isLoading = true;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("type", currentType);
        NetManager.doPost(activityContext, AppUrl.getShopListUrl(), map, new ShopListCallBack(this, refresh));
    }

    /**
     * Enters a shop by its code; an empty code returns before any request. A status-1 reply opens
     * home and moves the entered shop to the front of the saved order. Any other status shows the
     * server's info text as a toast. An unparseable reply or the "to_apply_code" marker does
     * nothing beyond hiding the indicator.
     */
    private void verifyShopCode(String shopCode) {
        if (StringUtils.isEmpty(shopCode)) return;
        showLoading();
        AppActivityUtils.enterShop(activityContext, shopCode, new NetCallBack() {
            @Override
            public void onFail(Throwable e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                // Hidden before any navigation, unlike the seller-code path, which hides it last.
                hideLoading();
                if (!"to_apply_code".equals(content)) {
                    ShopConfig entity = JsonParser.parserJson(content, ShopConfig.class);
                    if (null != entity) {
                        if (entity.getStatus() == 1) {
                            getIntent().putExtra("from","shop_select");
                            AppActivityUtils.gotoHome(activityContext, getIntent(), true);
                            moveShopToTop(entity.getShopInfo());
                            saveShopList();
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(entity.getInfo());
                        }
                    }
                }
            }
        });
    }

    /**
     * Matching is by sys_id (the entered shop comes back as a new ShopInfo), and only the first
     * match is moved.
     */
    private void moveShopToTop(ShopInfo info) {
        for (ShopInfo shopInfo : shopList) {
            if (shopInfo != null && info != null && shopInfo.getSys_id().equals(info.getSys_id())) {
                shopList.remove(shopInfo);
                shopList.add(0, shopInfo);
                break;
            }
        }
    }

    /**
     * Posts the shop's sys_id; DeleteShopCallBack updates the list and hides the loading
     * indicator.
     */
    private void deleteShop(final ShopInfo shop) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("sys_id", shop.getSys_id());
        NetManager.doPost(activityContext, AppUrl.getDeleteShopUrl(), map, new DeleteShopCallBack(this, shop));
    }

    /**
     * Only a confirmed dialog deletes; dismissing it does nothing.
     */
    private void confirmDelete(final ShopInfo shop) {
        final HintDialog dialog = new HintDialog(activityContext);
        dialog.setHint(LanguageUtils.getLocalizedTextOrDefault("delete_the_store","Delete the store?", R.string.delete_the_store));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShop(shop);
            }
        });
        dialog.show();
    }
    /**
     * Sizes the top bar to include the status bar. It then fills each tab title, the list title,
     * the hint text and the code field's hint with the localized text for its key, falling back to
     * the given default or string resource.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        LanguageUtils.setLocalizedTextOrResource("pls_ctmtotp","Please contact the merchant to obtain the password", R.string.pls_ctmtotp, word_hint);
        LanguageUtils.setLocalizedHintOrResource("pls_ae_your_pwd","Please enter your password", R.string.pls_ae_your_pwd, shop_code_et);
        LanguageUtils.setLocalizedTextOrResource("merchant_list","Merchant list", R.string.merchant_list, tv_merchant_list);
        LanguageUtils.setLocalizedTextOrResource("valid","InEffect", R.string.valid, tv_merchant_title_type_1);
        LanguageUtils.setLocalizedTextOrResource("pending_review","Pending", R.string.pending_review, tv_merchant_title_type_2);
        LanguageUtils.setLocalizedTextOrResource("expired","Expired", R.string.expired, tv_merchant_title_type_3);
        LanguageUtils.setLocalizedTextOrResource("review_fail","Failed", R.string.review_fail, tv_merchant_title_type_4);
    }
}
