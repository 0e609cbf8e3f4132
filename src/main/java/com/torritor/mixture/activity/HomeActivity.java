/*
 * Hosts four tabs, home, product, cart and user info, as fragments in a pager. Only selectTab
 * changes the pager's page; it also restyles the tab icons and captions and saves the page in
 * AppPrefs. initData must run before initView, because it builds the tab view arrays and the four
 * fragments that setupPagerAdapter then puts into the pager. On creation and on each resume, the
 * intent's "from" extra decides whether to refresh the fragments or to replay a stored shop or
 * buyer code. Barcodes from the scanner are looked up through BarcodeQueryCallback. EventBus
 * events fill a full-screen photo gallery overlay and pass store notices to the home fragment.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.adapter.FragmentListAdapter;
import com.torritor.mixture.adapter.PhotoPagerAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.PhotoInfo;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.StoreInfo;
import com.torritor.mixture.fragment.HomeFragment;
import com.torritor.mixture.fragment.ProductFragment;
import com.torritor.mixture.fragment.ShopCartFragment;
import com.torritor.mixture.fragment.UserInfoFragment;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.LoopPageChangeListener;
import com.torritor.mixture.util.ActivityStack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.PermissionUtils;
import com.torritor.mixture.util.PictureUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.view.CustomViewPager;
import com.torritor.mixture.view.HackyViewPager;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import zxing.activity.CaptureActivity;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.right_frame_layout)
    FrameLayout right_frame_layout;
    @BindView(R.id.shop_cart_hint)
    TextView shop_cart_hint;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.home_tv)
    TextView mHomeTv;
    @BindView(R.id.product_tv)
    TextView mProductTv;
    @BindView(R.id.shop_cart_tv)
    TextView mShopCartTv;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    /**
     * Filled once by setupPagerAdapter in tab order. Its size bounds the loop in selectTab, so
     * calling selectTab before it is filled restyles no tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout[] tabLayouts;
    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    /**
     * The five id arrays are parallel and indexed by tab position 0 to 3 in the order home,
     * product, cart, info. This order must match the order in which setupPagerAdapter adds the
     * fragments.
     */
    private int[] tabLayoutIds = {
            R.id.home_layout,
            R.id.product_layout,
            R.id.shop_cart_layout,
            R.id.info_layout
    };
    private int[] tabIconIds = {
            R.id.home_iv,
            R.id.product_iv,
            R.id.shop_cart_iv,
            R.id.info_iv
    };
    private int[] tabTextIds = {
            R.id.home_tv,
            R.id.product_tv,
            R.id.shop_cart_tv,
            R.id.info_tv
    };
    private int[] normalIconIds = {
            R.mipmap.home_nor,
            R.mipmap.product_nor,
            R.mipmap.shop_cart_nor,
            R.mipmap.info_nor
    };
    private int[] selectedIconIds = {
            R.mipmap.home_hl,
            R.mipmap.product_hl,
            R.mipmap.shop_cart_hl,
            R.mipmap.info_hl
    };
    private FragmentListAdapter pagerAdapter;
    private HomeFragment homeFragment;
    private ProductFragment productFragment;
    private ShopCartFragment shopCartFragment;
    private UserInfoFragment userInfoFragment;
    @BindView(R.id.pics_viewpager)
    HackyViewPager pics_viewpager;
    /**
     * Holds the URL of the photo chosen for saving, so the permission callback can read it after
     * onSave has returned.
     */
    private String photoUrl;
    @BindView(R.id.dots_layout2)
    LinearLayout dots_layout2;
    @BindView(R.id.dot2)
    View dot2;
    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;
    /**
     * Values handled are "login", "login_jump", "jump" and "shop_select"; an empty value means a
     * plain launch.
     */
    private String fromSource; // 跳转来源

    /**
     * The refresh is posted 500 ms later on the pager's queue, so it runs on the main thread. Each
     * fragment is null-checked because it may not have been created yet. The product list reloads
     * sorted by composite, descending.
     */
    private void refreshFragments() {
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homeFragment != null) {
                    homeFragment.updateHeader();
                }
                if (productFragment != null) {
                    productFragment.reloadWithSort("composite", "desc");
                }
            }
        }, 500);
    }

    /**
     * 启动二维码扫描
     */
    private void startScan() {
        // Request code 1 routes the scanner's result to the barcode branch of onActivityResult.
        Intent intent = new Intent(activityContext, CaptureActivity.class);
        startActivityForResult(intent, 1);
    }

    public void back() {
        HintDialog dialog = new HintDialog(this);
        dialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_exit", "Are you sure you want to exit", R.string.ays_you_want_to_exit));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app-name check chooses between returning to shop selection and a full
                // logout. The saved page is reset to 0 so that the next creation starts on the
                // home tab instead of restoring this one.
                if ("Top Buy".equals(getResources().getString(R.string.app_name))) {
                    AppActivityUtils.gotoShopSelectWithAnim(activityContext, getIntent(), true);
                } else {
                    AppActivityUtils.logout(activityContext);
                }
                AppPrefs.setNowPage(0);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 检查摄像头权限，并跳转到相机界面
     */
    @OnClick(R.id.scan_iv)
    void checkCamera() {
        // Scanning starts only after both camera and storage are granted; a denial only shows a
        // toast.
        PermissionUtils.requestCameraAndStorage(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showToast(LanguageUtils.getLangValue("No permissions"));
            }

            @Override
            public void onGranted() {
                startScan();
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. A null event, or one with no photos, hides
     * the overlay instead of showing an empty gallery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(final PhotoInfo photoInfo) {
        if (photoInfo == null || photoInfo.getPhotos().isEmpty()) {
            viewpager_layout.setVisibility(View.GONE);
            return;
        }
        viewpager_layout.setVisibility(View.VISIBLE);
        /*设置图片*/
        final List<String> photos = photoInfo.getPhotos();
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(activityContext, photos);
        photoPagerAdapter.setLongPressEnabled(photoInfo.isShowSavePic());
        pics_viewpager.setAdapter(photoPagerAdapter);
        // The loop listener receives the photo count and the dot views. Both setCurrentItem(1)
        // calls start the gallery at index 1.
        LoopPageChangeListener loopPageChangeListener = new LoopPageChangeListener(activityContext, pics_viewpager, photos.size());
        loopPageChangeListener.attachIndicators(dots_layout2, dot2);
        pics_viewpager.setOnPageChangeListener(loopPageChangeListener);
        pics_viewpager.setCurrentItem(1);
        photoPagerAdapter.setOnPhotoClickListener(new PhotoPagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // Tapping any photo closes the whole overlay.
                viewpager_layout.setVisibility(View.GONE);
            }
        });
        photoPagerAdapter.setOnPhotoSaveListener(new PhotoPagerAdapter.OnPhotoSaveListener() {
            @Override
            public void onSave(int position) {
                // position indexes the photos list directly.
                photoUrl = photos.get(position);
                PermissionUtils.requestWriteStorage(HomeActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showToast(LanguageUtils.getLangValue("failed_pls_open_photos_permission"));
                    }

                    @Override
                    public void onGranted() {
                        PictureUtils.saveImageFromUrl(activityContext, photoUrl);
                    }
                });
            }
        });

        // Dots show only for four or more photos; with three photos both dot views stay gone.
        if (photos.size() >= 4) {
            dot2.setVisibility(View.VISIBLE);
            dots_layout2.setVisibility(View.VISIBLE);
            pics_viewpager.setCurrentItem(1);
            loopPageChangeListener.setCurrentPosition(1);
        } else {
            dot2.setVisibility(View.GONE);
            dots_layout2.setVisibility(View.GONE);
        }
    }

    /**
     * Each press handles one step, in this order: close the photo overlay, close the end drawer,
     * return to the home tab, and, only when already on home, ask to exit. For example, with the
     * cart tab open and the drawer shut, the first press goes to home and the second shows the
     * exit dialog.
     */
    @Override
    protected boolean handleBackKey(boolean pressed) {
        if (viewpager_layout.getVisibility() == View.VISIBLE) {
            viewpager_layout.setVisibility(View.GONE);
        } else if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawers();
        } else if (viewpager.getCurrentItem() != 0) {
            selectTab(0);
        } else {
            back();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled scan or language screen does
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The scanner returns the code under the "barCode" key. Null or empty
                        // codes are dropped, and others are trimmed before the lookup.
                        String barcode = bundle.getString("barCode");
                        if (barcode != null && !"".equals(barcode)) {
                            queryProductByBarcode(barcode.trim());
                        }
                    }
                    break;

                // Result of openLanguageSetting: the tab captions are read again through
                // LanguageUtils.
                case 9:
                    initTabTexts();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the onResume that follows read the new "from" and
        // "shop_page" extras instead of the old ones.
        setIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

        handleLaunchSource();
        updateShopCartHint();
        // shop_page is reset to 0 after use so that a later resume does not switch tabs again; a
        // value of 0 never triggers a switch.
        int page = getIntent().getIntExtra("shop_page", 0);
        if (page > 0) {
            getIntent().putExtra("shop_page", 0);
            selectTab(page);
        }
    }

    // 供条码查询回调类调用
    static void startBarcodeQuery(HomeActivity activity, String barcode) {
        // Package-visible static entry so ProductLoginCallback can rerun the private lookup after
        // logging in again.
        activity.queryProductByBarcode(barcode);
    }

    /**
     * 处理跳转来源及相关数据
     */
    private void handleLaunchSource() {
        // Clearing "from" at the end makes this act once per intent: the first call acts on the
        // value, and later resumes see an empty string and do nothing.
        fromSource = getIntent().getStringExtra("from");
        if ("login".equals(fromSource) || "login_jump".equals(fromSource)) { //登录跳转
            // The app-name check selects which stored code is replayed after login, the shop code
            // or the buyer code.
            if ("Top Buy".equals(getResources().getString(R.string.app_name))) {
                handleScanResult(AppPrefs.getShopCommand());
            } else {
                handleScanResult(AppPrefs.getBuyerCommand());
            }
        } else if ("jump".equals(fromSource)) { //刷新当前页面
            refreshFragments();
        }
        getIntent().putExtra("from", "");
    }

    /**
     * Relies on initData having created the four fragments. Setting the offscreen limit to the
     * page count keeps every tab's fragment alive while the user switches tabs.
     */
    private void setupPagerAdapter(){
        fragments.add(homeFragment);
        fragments.add(productFragment);
        fragments.add(shopCartFragment);
        fragments.add(userInfoFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), activityContext, fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initView() {
        setupPagerAdapter();

        //默认选择首页
        int page = getIntent().getIntExtra("page", 0);
        fromSource = getIntent().getStringExtra("from"); // 跳转来源
        // A nonzero page saved by selectTab takes priority over the intent's "page" extra. The
        // saved value is 0 only after back() resets it, or when the home tab was the last one
        // selected.
        if (AppPrefs.getNowPage() != 0) {
            selectTab(AppPrefs.getNowPage());
        } else {
            selectTab(page);
        }

        if (getIntent() == null) {
            refreshFragments();
            return;
        }
        // Plain launches, returns from shop selection and "jump" only refresh. Trace: with "jump"
        // this returns before the extra is cleared, so handleLaunchSource in a later onResume
        // refreshes again and then clears it. With "login", handleLaunchSource runs here and
        // clears the extra, so the resume call finds nothing to do.
        if (StringUtils.isEmpty(fromSource)
                || "shop_select".equals(fromSource)
                || "jump".equals(fromSource)) {
            refreshFragments();
            return;
        }

        handleLaunchSource();
    }

    /**
     * 判断是否存在数据，显示红点
     */
    public void updateShopCartHint() {
        // Any cart row stored for the current shop system id and user id shows the red dot; the
        // sort order does not affect the result.
        List<SaleStorage> list = LitePal.where("system_id = ? and user_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId()).order("id desc").find(SaleStorage.class);
        if (list != null && list.size() != 0) {
            shop_cart_hint.setVisibility(View.VISIBLE);
        } else {
            shop_cart_hint.setVisibility(View.GONE);
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public DrawerLayout getDrawerLayout() {
        return drawer_layout;
    }

    public FrameLayout getRightFrameLayout() {
        return right_frame_layout;
    }

    public void initTabTexts() {
        // Called from initData and again when the language screen returns.
        LanguageUtils.setUpperCaseLocalizedText("home", "Home", R.string.home, mHomeTv);
        LanguageUtils.setUpperCaseLocalizedText("prod", "Product", R.string.prod, mProductTv);
        LanguageUtils.setUpperCaseLocalizedText("cart", "Cart", R.string.cart, mShopCartTv);
        LanguageUtils.setUpperCaseLocalizedText("my_ts", "My", R.string.my_ts, mInfoTv);
    }

    public void openLanguageSetting() {
        // Request code 9 brings the result back to onActivityResult, which re-reads the tab
        // captions.
        Intent intent = new Intent(activityContext, SetLangActivity.class);
        startActivityForResult(intent, 9);
    }

    /**
     * 根据条码查询产品详情
     */
    private void queryProductByBarcode(final String barcode) {
        showLoading();
        // The barcode becomes a path segment of the product info URL. The callback keeps both the
        // activity and the barcode so that a re-login can retry the same query.
        String url = AppUrl.getProductInfoUrl() + "/barcode/" + barcode + "/is_share/1/cloud_print/1";
        NetManager.doGet(activityContext, url, new BarcodeQueryCallback(this, barcode));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Finishes any JumpActivity instances still on the activity stack.
        ActivityStack.getInstance().finishActivities(JumpActivity.class);
        initTabTexts();
        // Paired with the unregister in onDestroy. After this call, the two messageEventBus
        // methods receive PhotoInfo and StoreInfo events.
        EventBus.getDefault().register(this);
        // Loads SQLCipher's native libraries before any encrypted database is opened.
        SQLiteDatabase.loadLibs(activityContext);

        //设置tab
        viewpager.setScanScroll(false);
        tabLayouts = new LinearLayout[tabLayoutIds.length];
        tabIcons = new ImageView[tabIconIds.length];
        tabTexts = new TextView[tabTextIds.length];
        for (int i = 0; i < tabIconIds.length; i++) {
            // Copied to a final local because the anonymous listener must capture this tab's
            // index, not the loop variable.
            final int index = i;
            tabLayouts[i] = findViewById(tabLayoutIds[i]);
            tabIcons[i] = findViewById(tabIconIds[i]);
            tabTexts[i] = findViewById(tabTextIds[i]);
            tabLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Locked closed, so the end drawer cannot be swiped open; handleBackKey still closes it if
        // code has opened it.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        homeFragment = new HomeFragment();
        productFragment = new ProductFragment();
        shopCartFragment = new ShopCartFragment();
        userInfoFragment = new UserInfoFragment();
        // Tab 0 starts highlighted; the selectTab call in initView then applies the saved or
        // requested tab.
        tabIcons[0].setImageDrawable(getResources().getDrawable(selectedIconIds[0]));
        tabTexts[0].setTextColor(getResources().getColor(R.color.text_color_light));
    }

    /**
     * Forwards store notices to the home tab; a notice is ignored if the fragment does not exist
     * yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(final StoreInfo storeInfo) {
        if (homeFragment != null) {
            homeFragment.showStoreNotice(storeInfo);
        }
    }

    /**
     * Tab 0 is selected first in every case. Six-digit numeric codes enter a shop, 16-character
     * codes are checked as seller codes, and any other value shows an invalid-code dialog. For
     * example, "123456" takes the shop branch, while "12345a" has six characters but is not
     * numeric, so it gets the dialog.
     */
    private void handleScanResult(@NonNull String barcode) {
            selectTab(0);
            if (barcode.length() == 6 && StringUtils.isNumeric(barcode)) {
                //店铺跳转
                showLoading();
                if ("Top Buy".equals(getResources().getString(R.string.app_name))) {
                    // In either shop branch, failure logs out and closes this screen, and success
                    // refreshes the fragments.
                    AppActivityUtils.loginThenEnterShop(activityContext, false, barcode, new NetCallBack() {
                        @Override
                        public void onFail(Throwable ex) {
                            hideLoading();
                            AppActivityUtils.logout(activityContext);
                            finish();
                        }

                        @Override
                        public void onSuccess(String result) {
                            refreshFragments();
                        }
                    });
                } else {
                    // For the other app name the scanned code is not passed on; only the current
                    // store's info is refreshed.
                    AppActivityUtils.refreshStoreInfo(this, false, new NetCallBack() {
                        @Override
                        public void onFail(Throwable ex) {
                            hideLoading();
                            AppActivityUtils.logout(activityContext);
                            finish();
                        }

                        @Override
                        public void onSuccess(String result) {
                            refreshFragments();
                        }
                    });
                }

            } else if (barcode.length() == 16) {
                //账号跳转
                showLoading();
                // Failure closes this screen. Success hides the loading indicator and closes the
                // screen only when the answer is "to_apply_code".
                AppActivityUtils.verifySellerCode(this, barcode, new NetCallBack() {
                    @Override
                    public void onFail(Throwable ex) {
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onSuccess(String toUrl) {
                        hideLoading();
                        if ("to_apply_code".equals(toUrl)) {
                            finish();
                        }
                    }
                });
            } else {
                AppActivityUtils.showFailDialog(
                        activityContext,
                        LanguageUtils.getLocalizedTextOrDefault("no_valid_qr_code_scanned", "No valid QR code scanned", R.string.no_valid_qr_code_scanned),
                        null, null);
            }
    }

    /**
     * Saves the page in AppPrefs before restyling, so initView can restore it on the next
     * creation. Only indices below the fragment count are restyled, and the pager switches without
     * animation.
     */
    public void selectTab(int i) {
        AppPrefs.setNowPage(i);
        for (int j = 0; j < fragments.size(); j++) {
            if (j == i) {
                tabIcons[j].setImageDrawable(getResources().getDrawable(selectedIconIds[j]));
                tabTexts[j].setTextColor(getResources().getColor(R.color.text_color_light));
            } else {
                tabIcons[j].setImageDrawable(getResources().getDrawable(normalIconIds[j]));
                tabTexts[j].setTextColor(getResources().getColor(R.color.text_color_normal));
            }
        }
        viewpager.setCurrentItem(i, false);
    }

}
