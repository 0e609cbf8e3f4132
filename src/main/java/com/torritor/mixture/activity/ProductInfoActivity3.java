/*
 * Shows one product's details and lets the user pick quantities per colour and size, then either
 * save them to the local cart or go straight to order submission. Data arrives either as a
 * "product" JSON extra or by fetching it by id through InfoCallback, and both paths end in
 * applyProductData, which builds state and views from productRs in a fixed order. A slide-up panel
 * holds one ProductParamFragment per colour, or one for all storages, and counts flow back through
 * onSelectNumChanged and onParamsChanged. The shared confirm button is rebound to addToCart or
 * submitOrder depending on which bottom button opened the panel. Counts survive reloads through
 * selectedStorages and the LitePal cart rows, which refreshSelectNums merges into saleStorages by
 * a composite key.
 */
package com.torritor.mixture.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.adapter.ImagePagerAdapter;
import com.torritor.mixture.adapter.PhotoPagerAdapter;
import com.torritor.mixture.adapter.ProductParamPagerAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.Color;
import com.torritor.mixture.entity.Detail;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.Size;
import com.torritor.mixture.entity.StoreInfo;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.entity.product.ProductFitJs;
import com.torritor.mixture.entity.product.ProductInfo;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.entity.product.SaleColorList;
import com.torritor.mixture.fragment.ProductParamFragment;
import com.torritor.mixture.helper.SaleColorListBuilder;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.LoopPageChangeListener;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.base2.SpaceItemDecoration;
import com.torritor.mixture.adapter2.ProductColorFitAdapter;
import com.torritor.mixture.adapter2.ProductColorPopAdapter;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.DensityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.PermissionUtils;
import com.torritor.mixture.util.PictureUtils;
import com.torritor.mixture.util.RoundedCornerTransform;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.WxShareUtils;
import com.torritor.mixture.view.DiscolorScrollView;
import com.torritor.mixture.view.HackyViewPager;
import com.torritor.mixture.view.NoScrollViewPager;
import com.torritor.mixture.view.WrapLayout2;
import com.torritor.topbuy.R;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 产品详情
 */

public class ProductInfoActivity3 extends BaseActivity implements ProductParamFragment.FragmentCallback {

    @BindView(R.id.rl_product_pic)
    RelativeLayout rl_product_pic;
    @BindView(R.id.in_end_tv)
    TextView in_end_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.product_name_title)
    TextView product_name_title;
    @BindView(R.id.product_info_layout)
    LinearLayout product_info_layout;
    @BindView(R.id.product_collect_btn)
    ImageButton product_collect_btn;
    @BindView(R.id.shop_cart_btn)
    ImageButton shop_cart_btn;
    @BindView(R.id.back_btn)
    ImageButton back_btn;
    @BindView(R.id.mProdDetailsTv)
    TextView mProdDetailsTv;
    @BindView(R.id.mTopLayout)
    RelativeLayout mTopLayout;
    @BindView(R.id.tv_product_info_shelf)
    TextView tv_product_info_shelf;
    @BindView(R.id.tv_product_fit_tag)
    TextView tv_product_fit_tag;
    @BindView(R.id.ll_product_fit)
    LinearLayout ll_product_fit;
    @BindView(R.id.recycler_product_fit)
    RecyclerView recycler_product_fit;
    @BindView(R.id.tv_whatsapp)
    TextView tv_whatsapp;
    @BindView(R.id.ll_whatsapp)
    LinearLayout ll_whatsapp;
    @BindView(R.id.iv_whatsapp)
    ImageView iv_whatsapp;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.mAllCartonsTv)
    TextView mAllCartonsTv;
    @BindView(R.id.mAllQuantityTv)
    TextView mAllQuantityTv;
    @BindView(R.id.mTotalTv)
    TextView mTotalTv;

    @BindView(R.id.product_price_tv)
    TextView product_price_tv;
    @BindView(R.id.promotion_tv)
    TextView promotion_tv;
    @BindView(R.id.real_price_tv)
    TextView real_price_tv;
    @BindView(R.id.new_tv)
    TextView new_tv;
    @BindView(R.id.mTopView)
    View mTopView;
    @BindView(R.id.add_order_btn)
    Button add_order_btn;
    @BindView(R.id.end_order_btn)
    Button end_order_btn;

    @BindView(R.id.product_pic_pager)
    ViewPager product_pic_pager;
    @BindView(R.id.product_pic_pager_2)
    ViewPager product_pic_pager_2;
    @BindView(R.id.dots_layout)
    LinearLayout dots_layout;

    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;
    @BindView(R.id.pics_viewpager)
    HackyViewPager pics_viewpager;
    @BindView(R.id.dots_layout2)
    LinearLayout dots_layout2;

    @BindView(R.id.pop_layout)
    RelativeLayout pop_layout;
    @BindView(R.id.pop_top_transparent_layout)
    RelativeLayout pop_top_transparent_layout;
    @BindView(R.id.pop_product_close_iv)
    ImageView pop_product_close_iv;
    @BindView(R.id.pop_product_pic_iv)
    ImageView pop_product_pic_iv;
    @BindView(R.id.pop_product_name_title)
    TextView pop_product_name_title;
    @BindView(R.id.pop_product_price_tv)
    TextView pop_product_price_tv;
    @BindView(R.id.pop_promotion_tv)
    TextView pop_promotion_tv;
    @BindView(R.id.pop_real_price_tv)
    TextView pop_real_price_tv;
    @BindView(R.id.pop_new_tv)
    TextView pop_new_tv;

    @BindView(R.id.pop_ll_layout)
    LinearLayout pop_ll_layout;
    @BindView(R.id.pop_content_layout)
    LinearLayout pop_content_layout;
    @BindView(R.id.pop_nsv_layout)
    NestedScrollView pop_nsv_layout;
    @BindView(R.id.pop_count_box_layout)
    LinearLayout pop_count_box_layout;
    @BindView(R.id.pop_warp_layout)
    WrapLayout2 pop_warp_layout;
    @BindView(R.id.pop_rv_layout)
    RecyclerView pop_rv_layout;
    @BindView(R.id.pop_tab_layout)
    TabLayout pop_tab_layout;
    @BindView(R.id.pop_viewpager)
    NoScrollViewPager pop_viewpager;
    @BindView(R.id.pop_OK_btn)
    Button pop_OK_btn;

    @BindView(R.id.pop_count_box_tv)
    TextView pop_count_box_tv;
    @BindView(R.id.pop_count_num_tv)
    TextView pop_count_num_tv;
    @BindView(R.id.pop_count_price_tv)
    TextView pop_count_price_tv;

    @BindView(R.id.iv_pruduct_info_type)
    ImageView iv_pruduct_info_type;
    @BindView(R.id.iv_hide_info_type)
    ImageView iv_hide_info_type;
    @BindView(R.id.iv_line_1)
    ImageView iv_line_1;
    @BindView(R.id.iv_line_2)
    ImageView iv_line_2;
    @BindView(R.id.rl_product_show_pic)
    RelativeLayout rl_product_show_pic;
    @BindView(R.id.rl_product_hide_pic)
    RelativeLayout rl_product_hide_pic;
    @BindView(R.id.rl_line_bg)
    RelativeLayout rl_line_bg;
    @BindView(R.id.rl_dots_layout)
    RelativeLayout rl_dots_layout;
    @BindView(R.id.mProductInfoSv)
    DiscolorScrollView mProductInfoSv;
    @BindView(R.id.pop_product_pic_ll)
    LinearLayout pop_product_pic_ll;
    @BindView(R.id.dot)
    View dot;
    @BindView(R.id.dot2)
    View dot2;
    @BindView(R.id.iv_pop_line)
    ImageView iv_pop_line;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * Product id taken from the first sale storage in setupPopPic; it is used only to look up this
     * product's cart rows.
     */
    private String productId;
    /**
     * Id the screen was opened for, from the "id" extra or the passed product; used for the detail
     * URL and the collect request.
     */
    private String productIdArg;
    private ProductParamPagerAdapter pagerAdapter;
    private PhotoPagerAdapter picPagerAdapter;
    private ProductColorPopAdapter colorAdapter;
    private ProductColorFitAdapter fitAdapter;
    private int screenWidth;

    /**
     * Image URLs shared by both small pagers and the full-screen viewer; with two or more pictures
     * it is padded at both ends for looping, see setupPicPagers.
     */
    private List<String> picUrls;

    /**
     * Payload of the last successful load; package-visible so InfoCallback can assign it before
     * calling applyProductData.
     */
    ProductRS productRs;

    /**
     * Colour names from color_list in server order, filled only when colour sales are enabled;
     * they fix the order of the colour pages and of colors.
     */
    private List<String> colorNames = new ArrayList();
    private List<String> sizeNames = new ArrayList();

    /**
     * Every colour/size/box-size storage row of the product, each carrying a selectNum count and
     * the key built in setupPopPic.
     */
    private List<SaleStorage> saleStorages = new ArrayList();
    /**
     * Rows with a positive count from the last submitOrder call, kept across reloads so
     * refreshSelectNums can restore their counts; the "deleteData" event clears it.
     */
    private List<SaleStorage> selectedStorages = new ArrayList();

    /**
     * One page per colour in colour-and-size mode, otherwise a single page; addToCart and
     * submitOrder read the counts back from these.
     */
    private List<ProductParamFragment> paramFragments = new ArrayList();
    /**
     * Colours owning at least one storage, filled only in colour-and-size mode by the same
     * colorNames walk and skip rule as the pages, so an index into colors is used as a page index.
     */
    private List<Color> colors = new ArrayList<>();
    /**
     * Colour name to total selected count in insertion order, feeding the chips of
     * pop_warp_layout.
     */
    private LinkedHashMap<String, String> selectNumMap = new LinkedHashMap<>();

    private com.bumptech.glide.request.RequestOptions picRequestOptions;
    /**
     * Product cover URL by default, switched to a colour's picture when a chip is tapped; shown in
     * the panel and in the enlarge dialog.
     */
    private String currentPicUrl = "";

    /**
     * Set before leaving for the cart or order screen so onResume reloads the product on return,
     * without a loading dialog.
     */
    private boolean needRefresh = false;
    /**
     * Mirrors is_collect from the last load and is flipped by a successful toggleCollect; it picks
     * both the request type and the icon.
     */
    private boolean collected = false;
    /**
     * Unit price actually charged: the sale price, or the promotion price chosen in bindPriceInfo;
     * copied onto each storage and used for panel totals.
     */
    private float realPrice = 0.0F;


    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }


    /**
     * Runs on the main thread; a "deleteData" post drops the remembered order selection, so later
     * reloads no longer restore those counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(String message) {
        switch (message) {
            case "deleteData":
                selectedStorages.clear();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, pairing with the register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared first so each return triggers one reload; false keeps the
            // loading dialog off.
            needRefresh = false;
            loadProductInfo(false);
        }

    }


    @OnClick(R.id.ll_wechat)
    void shareWeChat() {
        if (picUrls == null || picUrls.isEmpty() || product_pic_pager == null)
            return;
        // product_pic_pager_2 shares the adapter with the visible pager and is moved, without
        // animation, to the same page before the capture.
        product_pic_pager_2.setCurrentItem(product_pic_pager.getCurrentItem(), false);
        showLoading();
        // After 1500 ms the loading indicator goes away and the capture runs; the views are
        // switched and restored inside this one main-thread task, so the alternate layout reaches
        // only the bitmap, not the screen.
        product_pic_pager_2.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Capture layout: title shown, dots and the picture block hidden, white separator
                // background and the other divider line.
                product_name_title.setVisibility(View.VISIBLE);
                rl_dots_layout.setVisibility(View.GONE);
                rl_product_show_pic.setVisibility(View.GONE);
                ViewUtils.setBackgroundColorRes(rl_line_bg, R.color.white);
                iv_line_1.setVisibility(View.VISIBLE);
                iv_line_2.setVisibility(View.GONE);
                Bitmap scrollBitmap = ViewUtils.captureScrollView(mProductInfoSv, DensityUtils.dpToPx(50.0F));

                // Restore the on-screen layout, undoing each change made for the capture.
                product_name_title.setVisibility(View.INVISIBLE);
                rl_dots_layout.setVisibility(View.VISIBLE);
                rl_product_show_pic.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundColorRes(rl_line_bg, R.color.activityBackground);
                iv_line_1.setVisibility(View.GONE);
                iv_line_2.setVisibility(View.VISIBLE);
                // The current page's picture is fetched as a bitmap and shared together with the
                // capture; the pager index is valid in picUrls because the adapter uses the same
                // padded list.
                GlideApp.with(activityContext).asBitmap().load(picUrls.get(product_pic_pager.getCurrentItem())).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load falls back to the bundled default image so the share still
                        // goes ahead.
                        Bitmap b = BitmapFactory.decodeResource(activityContext.getResources(), R.mipmap.image_default);
                        WxShareUtils.shareImage(activityContext, b, scrollBitmap);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WxShareUtils.shareImage(activityContext, resource == null ? BitmapFactory.decodeResource(activityContext.getResources(), R.mipmap.image_default) : resource, scrollBitmap);
                    }
                });
            }
        }, 1500);

    }

    @OnClick(R.id.ll_whatsapp)
    void shareWhatsApp() {
        // Storage read and write permissions are requested first because the capture is written to
        // a file; denial only shows a toast.
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showToast(LanguageUtils.getLangValue("failed_pls_open_photos_permission"));
            }

            @Override
            public void onGranted() {
                if (picUrls == null || picUrls.isEmpty() || product_pic_pager == null)
                    return;
                product_pic_pager_2.setCurrentItem(product_pic_pager.getCurrentItem(), false);
                showLoading();
                product_pic_pager_2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        product_name_title.setVisibility(View.VISIBLE);
                        rl_dots_layout.setVisibility(View.GONE);
                        rl_product_show_pic.setVisibility(View.GONE);
                        ViewUtils.setBackgroundColorRes(rl_line_bg, R.color.white);
                        iv_line_1.setVisibility(View.VISIBLE);
                        iv_line_2.setVisibility(View.GONE);
                        Bitmap scrollBitmap = ViewUtils.captureScrollView(mProductInfoSv, DensityUtils.dpToPx(50.0F));
                        product_name_title.setVisibility(View.INVISIBLE);
                        rl_dots_layout.setVisibility(View.VISIBLE);
                        rl_product_show_pic.setVisibility(View.VISIBLE);
                        ViewUtils.setBackgroundColorRes(rl_line_bg, R.color.activityBackground);
                        iv_line_1.setVisibility(View.GONE);
                        iv_line_2.setVisibility(View.VISIBLE);

                        // The capture is saved as an image file, and only a non-empty path is
                        // handed to shareToWhatsApp.
                        String path = PictureUtils.saveImage(activityContext, scrollBitmap, "");
                        if (!StringUtils.isEmpty(path)) {
                            shareToWhatsApp(path);
                        }
                    }
                }, 1500);

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @OnClick(R.id.shop_cart_btn)
    void shopCart() {
        // Reload on return so counts are re-read from the local cart, which the cart screen can
        // change.
        needRefresh = true;
        Bundle bundle = new Bundle();
        // The product id is passed only once a product has loaded.
        if (productRs != null) {
            bundle.putString("id", productRs.getProduct_id());
        }
        AppActivityUtils.startActivity(activityContext,ShopCartActivity.class,bundle);
    }

    /**
     * Empty handler: being clickable, the panel consumes taps so they do not fall through to the
     * page beneath; only the strip above closes it.
     */
    @OnClick(R.id.pop_layout)
    void popClick() {

    }

    @OnClick(R.id.pop_top_transparent_layout)
    void topTransparentClick() {
        // Tapping the strip above the panel closes it and leaves every count as entered.
        pop_layout.setVisibility(View.GONE);
    }

    /**
     * 下单操作
     */
    private void submitOrder() {
        String shopId = AppPrefs.getShopSysId();
        String userId = AppPrefs.getUserId();
        // Gathers the rows of every colour page into one list.
        List<SaleStorage> allStorages = new ArrayList<>();
        for (int i = 0; i < paramFragments.size(); i++) {
            List<SaleStorage> list = paramFragments.get(i).getStorages();
            allStorages.addAll(list);
        }
        // Stamps each row with shop and user ids, product name and number, the current realPrice
        // and a key in the shop!user!product!colour!size!capacity form used in setupPopPic, e.g.
        // "S1!U7!P3!C2!Z5!12".
        for (int i = 0; i < allStorages.size(); i++) {
            SaleStorage f = allStorages.get(i);
            f.setSystem_id(shopId);
            f.setUser_id(userId);
            f.setProduct_name(productRs.getProduct_name());
            f.setProduct_no(productRs.getProduct_no());
            f.setRealPrice(realPrice);
            f.setSelect(true);
            //key：$系统ID!$用户id!$商品id!$颜色id!$尺码id!$每箱数量
            f.setKey(shopId + "!" + userId + "!" + f.getProduct_id() + "!" + f.getColor_id() + "!" + f.getSize_id() + "!" + f.getDml_capability());
            // The row image is the first picture's normal URL, not the big_ variant shown on this
            // page.
            if (productRs.getPics() != null && productRs.getPics().size() != 0) {
                f.setImage_path(AppUrl.getPicUrl() + productRs.getPics_path() + productRs.getPics().get(0).getFile_url());
            }
        }
        // The field, not a local list, is refilled so refreshSelectNums can restore these counts
        // when the order screen returns.
        selectedStorages.clear();

        for (int i = 0; i < allStorages.size(); i++) {
            SaleStorage storage = allStorages.get(i);
            // Rows whose count parses to zero or less are left out of the order.
            if (NumberParser.parseFloat(allStorages.get(i).getSelectNum()) > 0) {
                storage.setProductAddTime(System.currentTimeMillis());
                selectedStorages.add(storage);
            }
        }

        // Nothing selected: a toast is shown and the panel stays open.
        if (selectedStorages.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_add_product_first", "Please add product first", R.string.pls_add_product_first));
            return;
        }

        // The order screen takes a list of groups, so the rows go in as a single group.
        List<List<SaleStorage>> lists = new ArrayList<>();
        lists.add(selectedStorages);
        Bundle bundle = new Bundle();
        bundle.putString("submit_list", JsonParser.createJson(lists));
        // The displayed total text, currency symbol included, is passed along as is.
        bundle.putString("countPrice", pop_count_price_tv.getText().toString());
        bundle.putString("productRS", JsonParser.createJson(productRs));
        AppActivityUtils.startActivity(activityContext,OrderSubmitActivity.class, bundle);
        pop_layout.setVisibility(View.GONE);
        needRefresh = true;

    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        String shopId = AppPrefs.getShopSysId();
        String userId = AppPrefs.getUserId();
        List<SaleStorage> allStorages = new ArrayList<>();
        for (int i = 0; i < paramFragments.size(); i++) {
            List<SaleStorage> list = paramFragments.get(i).getStorages();
            allStorages.addAll(list);
        }
        for (int i = 0; i < allStorages.size(); i++) {
            SaleStorage f = allStorages.get(i);
            f.setSystem_id(shopId);
            f.setUser_id(userId);
            f.setProduct_name(productRs.getProduct_name());
            f.setProduct_no(productRs.getProduct_no());
            f.setRealPrice(realPrice);
            f.setSelect(true);
            //key：$系统ID!$用户id!$商品id!$颜色id!$尺码id!$每箱数量
            f.setKey(shopId + "!" + userId + "!" + f.getProduct_id() + "!" + f.getColor_id() + "!" + f.getSize_id() + "!" + f.getDml_capability());
            if (productRs.getPics() != null && productRs.getPics().size() != 0) {
                f.setImage_path(AppUrl.getPicUrl() + productRs.getPics_path() + productRs.getPics().get(0).getFile_url());
            }
        }

        // Unlike submitOrder, a local list is used here, so the remembered order selection stays
        // as it was.
        List<SaleStorage> selectedStorages = new ArrayList<>();
        for (int i = 0; i < allStorages.size(); i++) {

            SaleStorage storage = allStorages.get(i);
            if (NumberParser.parseFloat(allStorages.get(i).getSelectNum()) > 0) {
                storage.setProductAddTime(System.currentTimeMillis());
                selectedStorages.add(storage);
            }
        }

        if (selectedStorages.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_add_product_first", "Please add product first", R.string.pls_add_product_first));
            return;
        }

        // The product snapshot in the local cart is replaced: any row for this shop, user and
        // product is deleted before a new one is saved.
        LitePal.deleteAll(ProductRS.class, "system_id = ? and user_id = ? and product_id = ?", shopId, userId, productRs.getProduct_id());
        // The JSON round trip yields a new instance carrying the shop and user ids, so productRs
        // itself is neither changed nor saved.
        ProductRS rs = JsonParser.parserJson(JsonParser.createJson(productRs), ProductRS.class);
        if (rs != null) {
            rs.setSystem_id(shopId);
            rs.setUser_id(userId);
            rs.save();
        }
        // All earlier cart rows of this product are deleted, so the new selection replaces what
        // was in the cart instead of adding to it.
        List<SaleStorage> storages = LitePal.where("system_id = ? and user_id = ? and product_id = ?", shopId, userId, productRs.getProduct_id()).find(SaleStorage.class);
        for (SaleStorage s : storages) {
            s.delete();
        }

        // JSON copies are saved, so LitePal persists new instances rather than the storage objects
        // the panel holds.
        List<SaleStorage> saleStorageList = JsonParser.parserJson(JsonParser.createJson(selectedStorages), new TypeToken<ArrayList<SaleStorage>>() {
        }.getType());
        LitePal.saveAll(saleStorageList);
        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("sfy_add_shopping_cart", "Successfully added to cart", R.string.sfy_add_shopping_cart));
        pop_layout.setVisibility(View.GONE);
        // Listeners for "changeData" are told the cart changed, then this screen closes.
        EventBus.getDefault().post("changeData");
        finish();
    }

    private void bindAddCartConfirm() {
        // The shared confirm button is rebound on every opening because it also serves
        // submitOrder.
        pop_OK_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
    }

    /**
     * Shrinks the full-screen viewer to nothing in 300 ms around pixel (w/2, w/2), then hides it
     * and resets its zoom and background; it does nothing before setupPicPagers has created
     * picPagerAdapter.
     */
    private void hideViewPagerAnimated() {
        if (picPagerAdapter != null) {
            Animation a = new ScaleAnimation(1f, 0, 1f, 0, screenWidth / 2, screenWidth / 2);
            a.setDuration(300);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    picPagerAdapter.setScale(1F);
                    viewpager_layout.setVisibility(View.GONE);
                    viewpager_layout.setBackgroundColor(activityContext.getResources().getColor(R.color.transparent));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            viewpager_layout.startAnimation(a);
        }
    }

    private void buildPopContent() {
        // Pages and chip totals are rebuilt from scratch on every load; without storages no new
        // pages are made.
        paramFragments.clear();
        selectNumMap.clear();
        if (saleStorages != null && !saleStorages.isEmpty()) {
            // Unless both colour and size sales are enabled, every storage goes on one untitled
            // page.
            if (!ConfigCache.getConfig().getSale().getColor().equals("1") || !ConfigCache.getConfig().getSale().getSize().equals("1")) {
                // Orders by colour name ignoring case, then by size id as a number; only the sign
                // of the result matters, e.g. "red" size "8" sorts after "Red" size "6".
                Collections.sort(saleStorages, new Comparator<SaleStorage>() {
                    @Override
                    public int compare(SaleStorage o1, SaleStorage o2) {
                        float f = o1.getColor_name().toUpperCase().compareTo(o2.getColor_name().toUpperCase());
                        if (f != 0) {
                            return f > 0 ? 2 : -1;
                        } else {
                            float f2 = NumberParser.parseFloat(o1.getSize_id()) - NumberParser.parseFloat(o2.getSize_id());
                            if (f2 != 0) {
                                return f2 > 0 ? 1 : -2;
                            } else {
                                return 0;
                            }
                        }
                    }
                });
                paramFragments.add(ProductParamFragment.newInstance("", JsonParser.createJson(saleStorages), realPrice));
                pop_tab_layout.setVisibility(View.GONE);
                iv_pop_line.setVisibility(View.GONE);
            }else{
                // Colour-and-size mode: one page per colour name that has storages, in colorNames
                // order, titled with that name.
                pop_tab_layout.setVisibility(View.GONE);
                for (int i = 0; i < colorNames.size(); i++) {
                    String colorName = colorNames.get(i);
                    List<SaleStorage> storages = new ArrayList();
                    for (int j = 0; j < saleStorages.size(); j++) {
                        SaleStorage storage = saleStorages.get(j);
                        if ((saleStorages.get(j)).getColor_name().equals(colorName)) {
                            storages.add(storage);
                        }
                    }

                    if (storages.size() != 0) {
                        Collections.sort(storages, new Comparator<SaleStorage>() {
                            @Override
                            public int compare(SaleStorage o1, SaleStorage o2) {
                                float f = o1.getColor_name().toUpperCase().compareTo(o2.getColor_name().toUpperCase());
                                if (f != 0) {
                                    return f > 0 ? 2 : -1;
                                } else {
                                    float f2 = NumberParser.parseFloat(o1.getSize_id()) - NumberParser.parseFloat(o2.getSize_id());
                                    if (f2 != 0) {
                                        return f2 > 0 ? 1 : -2;
                                    } else {
                                        return 0;
                                    }
                                }
                            }
                        });
                        paramFragments.add(ProductParamFragment.newInstance(colorName, JsonParser.createJson(storages), realPrice));
                    }
                }
                // Recomputed over colors; it chooses between the picture grid and the name chips
                // below.
                boolean isAllHasPic = true;
                for (int i = 0; i < colors.size(); i++) {
                    Color color = colors.get(i);
                    if (color.getPics() == null || color.getPics().isEmpty()) {
                        isAllHasPic = false;
                    }
                }
                productRs.setAllHasPic(isAllHasPic);
            }


            pagerAdapter = new ProductParamPagerAdapter(getSupportFragmentManager(), activityContext, paramFragments);
            pop_viewpager.setAdapter(pagerAdapter);
            // An offscreen limit equal to the page count keeps every page's fragment instead of
            // destroying distant ones.
            pop_viewpager.setOffscreenPageLimit(paramFragments.size());
            // The tabs are linked to the pager but stay hidden in both modes; pages are switched
            // from the grid or the chips.
            pop_tab_layout.setupWithViewPager(pop_viewpager);

            if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
                // Every colour has its own picture: show a three-column grid of colours and hide
                // the chips and the panel's single picture.
                if(productRs.isAllHasPic()){
                    pop_warp_layout.setVisibility(View.GONE);
                    pop_product_pic_ll.setVisibility(View.GONE);
                    pop_rv_layout.setVisibility(View.VISIBLE);
                    pop_ll_layout.setPadding(0,0,0,0);
                    pop_content_layout.setGravity(Gravity.CENTER);
                    pop_rv_layout.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(activityContext,3));
                    // Prevents stacking a second spacing decoration when the content is rebuilt on
                    // a reload.
                    if(pop_rv_layout.getItemDecorationCount()==0)
                        pop_rv_layout.addItemDecoration(new SpaceItemDecoration(10,10,0,10,0,10));

                    // A colour's count is the sum of its positive storage counts, e.g. storages of
                    // one colour at "2", "0" and "3" give "5".
                    for(Color color:colors){
                        String selectNum = "0";
                        for (SaleStorage saleStorage : saleStorages) {
                            if (color.getColor_id().equals(saleStorage.getColor_id()) && NumberParser.parseFloat(saleStorage.getSelectNum()) > 0) {
                                selectNum = DecimalUtils.addDecimals(selectNum, saleStorage.getSelectNum());
                            }
                        }
                        color.setSelectNum(selectNum + "");
                    }

                    colorAdapter = new ProductColorPopAdapter(activityContext);
                    pop_rv_layout.setAdapter(colorAdapter);
                    colorAdapter.setColors(colors);
                    // A tap selects only that colour, titles the panel, scrolls past the grid, and
                    // 300 ms later turns pop_viewpager to the same index, which matches because
                    // colors and the pages share the colorNames order.
                    colorAdapter.setListener(new ProductColorPopAdapter.ColorSelectListener() {
                        @Override
                        public void onColorClick(int position) {
                            for(Color color:colors){
                                color.setSelect(false);
                            }
                            colors.get(position).setSelect(true);
                            colorAdapter.setColors(colors);
                            pop_product_name_title.setText(StringUtils.stripHtml(colors.get(position).getColor_name()));
                            pop_nsv_layout.scrollTo(0,pop_rv_layout.getMeasuredHeight());
                            pop_nsv_layout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pop_viewpager.setCurrentItem(position);
                                }
                            }, 300);
                        }
                    });
                }else{
                    // With no colours there are no chips to build, so setup stops here.
                    if(colors.isEmpty())
                        return;
                    pop_warp_layout.setVisibility(View.VISIBLE);
                    pop_product_pic_ll.setVisibility(View.VISIBLE);
                    pop_rv_layout.setVisibility(View.GONE);
                    List<String> urls = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // names and urls are index-aligned with colors, and so with the pages, which
                    // turns a tapped chip name back into a page index.
                    for(Color color:colors){
                        names.add(color.getColor_name());
                        urls.add(color.getImage_path());
                        String selectNum = "0";
                        for (SaleStorage saleStorage : saleStorages) {
                            if (color.getColor_id().equals(saleStorage.getColor_id()) && NumberParser.parseFloat(saleStorage.getSelectNum()) > 0) {
                                selectNum = DecimalUtils.addDecimals(selectNum, saleStorage.getSelectNum());
                            }
                        }
                        selectNumMap.put(color.getColor_name(), selectNum + "");
                    }

                    // The chip of the first storage's colour starts highlighted.
                    pop_warp_layout.setSelectName(saleStorages.get(0).getColor_name());
                    pop_warp_layout.setItems(activityContext, selectNumMap);
                    pop_warp_layout.setMarkClickListener(new WrapLayout2.MarkClickListener() {
                        @Override
                        public void onMarkClick(String value) {
                            // The first colour carrying the tapped name supplies both the picture
                            // and the page index.
                            int position = names.indexOf(value);
                            pop_product_name_title.setText(StringUtils.stripHtml(value));
                            currentPicUrl = urls.get(position);
                            GlideApp.with(activityContext).load(currentPicUrl).apply(picRequestOptions).into(pop_product_pic_iv);
                            pop_viewpager.setCurrentItem(position, true);
                        }
                    });
                }
            }

        }
    }



    private void initPopTabLayout() {
        pop_tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Builds the whole screen from productRs; called from initView with a passed product and from
     * InfoCallback after a load. The order matters: bindPriceInfo sets realPrice and collected
     * before updateCollectIcon and refreshSelectNums use them, and setupPopPic fills saleStorages
     * and colors before buildPopContent needs them.
     */
    final void applyProductData() {
            if (productRs != null) {
                if (productRs.getPics() != null && productRs.getPics().size()!=0) {
                    // The first picture is the default; a picture with cover "1" replaces it with
                    // its big_ URL, and the last such picture wins.
                    currentPicUrl = AppUrl.getPicUrl() + productRs.getPics_path() + productRs.getPics().get(0).getFile_url();
                    for (Pics pic : productRs.getPics()) {
                        if ("1".equals(pic.getCover())) {
                            currentPicUrl = AppUrl.getPicUrl() + productRs.getPics_path() + "big_" + pic.getFile_url();
                        }
                    }
                }

                // With colour sales on, each colour takes its first own picture, or the product
                // picture when it has none, which also clears allHasPic.
                if (ConfigCache.getConfig().getSale().getColor().equals("1") && productRs.getColor_list() != null && productRs.getColor_list().size() > 0) {
                    colorNames.clear();

                    boolean isAllHasPic = true;
                    for (int i = 0; i < (productRs.getColor_list()).size(); i++) {
                        Color color = productRs.getColor_list().get(i);
                        (colorNames).add(color.getColor_name());
                        if(color.getPics()!=null && color.getPics().size()>0){
                            color.setImage_path(AppUrl.getPicUrl() + productRs.getPics_path() + color.getPics().get(0).getFile_url());
                        }else{
                            color.setImage_path(currentPicUrl);
                            isAllHasPic = false;
                        }
                    }
                    productRs.setAllHasPic(isAllHasPic);
                }

                if (ConfigCache.getConfig().getSale().getSize().equals("1") && productRs.getSize_list() != null && productRs.getSize_list().size() > 0) {
                    sizeNames.clear();
                    for (Size size : productRs.getSize_list()) {
                        (sizeNames).add(size.getSize_name());
                    }
                }

            }
            setupPicPagers();

            bindPriceInfo();

            buildInfoRows();

            updateCollectIcon();

            setupPopPic();

            buildPopContent();

            bindClickListeners();

            setupFit();
    }

    private void bindSubmitOrderConfirm() {
        // Points the shared confirm button at submitOrder for this opening of the panel.
        pop_OK_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    /**
     * 收藏与取消收藏操作
     */
    private void toggleCollect() {
        String collectUrl = AppUrl.getProductCollectionUrl();
        Map<String, String> params = new HashMap<>();
        // The product is named by productIdArg, and the request asks to cancel when it is
        // currently collected and to add otherwise.
        params.put("product_id[0]", productIdArg);
        if (collected) {
            params.put("type", "cacel");
        } else {
            params.put("type", "add");
        }
        NetManager.doPost(activityContext, collectUrl, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
                if (submitResult != null) {
                    // Session expired: log in again with stored credentials and repeat the whole
                    // toggle, which rebuilds its parameters from the unchanged collected flag.
                    if (submitResult.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                toggleCollect();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 flips the local flag; any other status leaves state and
                        // icon unchanged.
                        if(submitResult.getStatus()==1){
                            collected = !collected;//取反
                            updateCollectIcon();
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }
        });
    }

    private void updateCollectIcon() {
        if (collected) {
            ViewUtils.setImageResource(product_collect_btn, R.mipmap.ic_product_collect_hl);
        } else {
            ViewUtils.setImageResource(product_collect_btn, R.mipmap.ic_product_collect_nor);
        }
    }

    private void bindPriceInfo() {
        title_tv.setText(StringUtils.stripHtml(productRs.getProduct_no()));
        product_name_title.setText(StringUtils.stripHtml(productRs.getProduct_no()));
        // Without a promotion, the sale price is both what is charged and what page and panel
        // show.
        realPrice = NumberParser.parseFloat(productRs.getEdml_sale_price());
        product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
        pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
        // Promotion rule "2" charges edml_straight_down and strikes through the sale price; rule
        // "3" applies a discount on a 10-point scale; any other rule keeps the base price.
        if (productRs.getIs_promotion() == 1) {
            promotion_tv.setVisibility(View.VISIBLE);
            pop_promotion_tv.setVisibility(View.VISIBLE);
            real_price_tv.setVisibility(View.VISIBLE);
            String rule = productRs.getPromotion_product_rule();
            if (rule.equals("2")) {
                LanguageUtils.setLocalizedTextOrResource("price_cutting", "Sale", R.string.price_cutting, promotion_tv);
                LanguageUtils.setLocalizedTextOrResource("price_cutting", "Sale", R.string.price_cutting, pop_promotion_tv);
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                realPrice = NumberParser.parseFloat(productRs.getEdml_straight_down());
                product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_straight_down(), ConfigCache.getConfig().getPrice_length()));
                pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_straight_down(), ConfigCache.getConfig().getPrice_length()));
                real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
                pop_real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
            } else if (rule.equals("3")) {
                // A discount of 8 means 8/10 of the price: the label (10 - 8) * 10 = 20 reads
                // "-20%", and a sale price of 50 becomes 50 * 8 / 10 = 40.
                float discount = NumberParser.parseFloat(productRs.getEdml_promotion_discount());
                float f = 10 - discount;
                f = f * 10;

                promotion_tv.setText("-" + StringUtils.formatFloat(f, ConfigCache.getConfig().getPrice_length()) + "%");
                pop_promotion_tv.setText("-" + StringUtils.formatFloat(f, ConfigCache.getConfig().getPrice_length()) + "%");
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String price = StringUtils.formatFloat(NumberParser.parseFloat(productRs.getEdml_sale_price()) * discount / 10, ConfigCache.getConfig().getPrice_length());

                // realPrice is parsed back from the rounded display text, so totals use exactly
                // the unit price shown.
                realPrice = NumberParser.parseFloat(price);
                product_price_tv.setText(AppPrefs.getCurrencySymbol() + price);
                pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + price);
                real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
                pop_real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRs.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
            }
        }
        if (productRs.getIs_collect() == 1) {
            collected = true;
        } else {
            collected = false;
        }

        // Anything but shelf "0" with storages is styled as on sale here, while the order buttons
        // separately require shelf "1" to open the panel.
        if (!"0".equals(productRs.getShelf()) && productRs.getSale_storage() != null) {
            tv_product_info_shelf.setVisibility(View.GONE);
            add_order_btn.setBackgroundResource(R.color.text_color_add_order);
            end_order_btn.setBackgroundResource(R.color.text_color_end_order);
        } else {
            tv_product_info_shelf.setVisibility(View.VISIBLE);
            add_order_btn.setBackgroundResource(R.color.text_color_normal);
            end_order_btn.setBackgroundResource(R.color.text_color_normal);
        }
        // Hot outranks new: the hot icon is set first and replaced by the new icon only when not
        // hot; with neither flag the badge is hidden.
        iv_pruduct_info_type.setImageResource(R.mipmap.ic_product_info_hot);
        iv_hide_info_type.setImageResource(R.mipmap.ic_product_info_hot);
        if (productRs.getIs_hot() == 1) {
            iv_pruduct_info_type.setVisibility(View.VISIBLE);
            iv_hide_info_type.setVisibility(View.VISIBLE);
        } else {
            iv_pruduct_info_type.setImageResource(R.mipmap.ic_product_info_new);
            iv_hide_info_type.setImageResource(R.mipmap.ic_product_info_new);
            if (productRs.getIs_new() == 1) {
                iv_pruduct_info_type.setVisibility(View.VISIBLE);
                iv_hide_info_type.setVisibility(View.VISIBLE);
            } else {
                iv_pruduct_info_type.setVisibility(View.GONE);
                iv_hide_info_type.setVisibility(View.GONE);
            }
        }

    }


    private void bindClickListeners() {
        product_collect_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });

        // Both order buttons open the panel only for a loaded product with shelf "1" and storages,
        // scroll it to the top and bind their own confirm action.
        add_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productRs == null) {
                    return;
                }

                if ("1".equals(productRs.getShelf()) && productRs.getSale_storage() != null) {
                    pop_nsv_layout.scrollTo(0, 0);
                    pop_layout.setVisibility(View.VISIBLE);
                    bindAddCartConfirm();
                }

            }
        });
        end_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productRs == null) {
                    return;
                }

                if ("1".equals(productRs.getShelf()) && productRs.getSale_storage() != null) {
                    pop_nsv_layout.scrollTo(0, 0);
                    pop_layout.setVisibility(View.VISIBLE);
                    bindSubmitOrderConfirm();
                }
            }
        });
        pop_product_pic_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enlarges currentPicUrl, which is the cover or the last tapped colour's picture.
                PictureUtils.showPicDialog(activityContext,currentPicUrl);
            }
        });

    }

    private void setupPicPagers() {
        // A new list each load, so a reload replaces the pagers' contents.
        picUrls = new ArrayList<>();
        if (productRs.getPics() != null && productRs.getPics().size() != 0) {
            for (int i = 0; i < productRs.getPics().size(); i++) {
                picUrls.add(AppUrl.getPicUrl() + productRs.getPics_path() + "big_" + productRs.getPics().get(i).getFile_url());
            }
            // pad both ends so the pager can loop
            if (picUrls.size() != 1) {
                // E.g. [A, B, C] becomes [C, A, B, C, A]: the last picture is prepended, then the
                // original first, now at index 1, is appended.
                picUrls.add(0, picUrls.get(picUrls.size() - 1));
                picUrls.add(picUrls.get(1));
            }
        } else {
            // No pictures: a single empty URL keeps the pagers non-empty.
            picUrls.add("");
        }

        // One adapter feeds both the visible pager and product_pic_pager_2, the hidden copy used
        // for share captures.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(activityContext, picUrls);
        pagerAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // Tapping a picture opens the full-screen viewer on the same index and grows it
                // from zero in 300 ms.
                pics_viewpager.setCurrentItem(position, false);
                Animation a = new ScaleAnimation(0, 1f, 0, 1f, screenWidth / 2, screenWidth / 2);
                a.setDuration(300);
                viewpager_layout.startAnimation(a);
                viewpager_layout.setVisibility(View.VISIBLE);
                viewpager_layout.setBackgroundColor(activityContext.getResources().getColor(R.color.white));
            }
        });
        // The loop listener gets the padded size and drives the dot indicators.
        LoopPageChangeListener changeListener = new LoopPageChangeListener(activityContext, product_pic_pager, picUrls.size());
        changeListener.attachIndicators(dots_layout, dot);
        product_pic_pager.setAdapter(pagerAdapter);
        product_pic_pager_2.setAdapter(pagerAdapter);
        product_pic_pager.addOnPageChangeListener(changeListener);
        // Start on index 1, the first real picture, whenever the list was padded.
        if (!picUrls.isEmpty() && picUrls.size() > 1) {
            product_pic_pager.setCurrentItem(1);
            dot.setVisibility(View.VISIBLE);
        }

        // The full-screen viewer has its own adapter over the same list, with its own loop
        // listener and dots.
        picPagerAdapter = new PhotoPagerAdapter(activityContext, picUrls);
        LoopPageChangeListener changeListener2 = new LoopPageChangeListener(activityContext, pics_viewpager, picUrls.size());
        changeListener2.attachIndicators(dots_layout2, dot2);
        pics_viewpager.setAdapter(picPagerAdapter);
        pics_viewpager.addOnPageChangeListener(changeListener2);
        picPagerAdapter.setOnPhotoClickListener(new PhotoPagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // Tapping in the viewer moves the small pager to that index before shrinking the
                // viewer away.
                product_pic_pager.setCurrentItem(position);
                hideViewPagerAnimated();
            }
        });
    }

    private void setupPopPic() {
        // Rounded, centre-cropped with a placeholder; kept in picRequestOptions so chip taps load
        // colour pictures the same way.
        picRequestOptions = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.mipmap.image_default).transform(new RoundedCornerTransform(activityContext)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        GlideApp.with(activityContext).load(currentPicUrl).apply(picRequestOptions).into(pop_product_pic_iv);

        // Box totals appear only in multi-box storage formats.
        ViewUtils.setVisibleOrGone(pop_count_box_layout, StorageFormatChecker.isMultiStorageFormat());

        saleStorages = productRs.getSale_storage();
        if (saleStorages != null && !saleStorages.isEmpty()) {
            // Counts restart at "0" on every load and refreshSelectNums restores them; the key
            // matches what addToCart and submitOrder store, e.g. "S1!U7!P3!C2!Z5!12".
            for (int i = 0; i < saleStorages.size(); i++) {
                SaleStorage storage = saleStorages.get(i);
                storage.setSelectNum("0");
                storage.setKey(AppPrefs.getShopSysId() + "!" + AppPrefs.getUserId() + "!" + storage.getProduct_id() + "!" + storage.getColor_id() + "!" + storage.getSize_id() + "!" + storage.getDml_capability());
            }
            colors.clear();
            // Colour-and-size mode: colors receives, in colorNames order, each color_list entry
            // whose name has storages; the first one added starts selected and titles the panel.
            if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
                for (int i = 0; i < colorNames.size(); i++) {
                    String colorName = colorNames.get(i);
                    List<SaleStorage> storages = new ArrayList();
                    for (int j = 0; j < saleStorages.size(); j++) {
                        SaleStorage storage = saleStorages.get(j);
                        if ((saleStorages.get(j)).getColor_name().equals(colorName)) {
                            storages.add(storage);
                        }
                    }

                    if (storages.size() != 0) {
                        for (Color color : productRs.getColor_list()) {
                            if (color.getColor_name().equals(colorName)) {
                                if (colors.isEmpty()) {
                                    pop_product_name_title.setText(StringUtils.stripHtml(color.getColor_name()));
                                    color.setSelect(true);
                                }else{
                                    color.setSelect(false);
                                }
                                colors.add(color);
                            }
                        }

                    }
                }
            }

            // Cart rows are looked up by the first storage's product id.
            productId = saleStorages.get(0).getProduct_id();
            refreshSelectNums(productId);
        }
    }

    private void setupFit() {


        // Fit data is shown only when PRODUCT_FIT is "1"; the header label is set even when fit is
        // null.
        if ("1".equals(productRs.getPRODUCT_FIT())) {
            ll_product_fit.setVisibility(View.VISIBLE);
            if (productRs.getFit() != null) {
                Map<String, Map<String, String>> fitMap = productRs.getFit();
                ProductFitJs productFitJs = new ProductFitJs();
                productFitJs.setTreeMap(new TreeMap<String, TreeMap<String, String>>());
                boolean isCanUseSize = false;
                for (String key : fitMap.keySet()) {
                    Map<String, String> productFitSizeMap = fitMap.get(key);
                    TreeMap<String, String> t = new TreeMap<>();
                    if (productFitSizeMap.keySet() instanceof ArrayList) {
                        ArrayList<String> selectNums = (ArrayList) productFitSizeMap.values();
                        for (int i = 0; i < selectNums.size(); i++) {
                            t.put(10000 + i + "", selectNums.get(i));
                            if (!selectNums.get(i).equals("") && (i + "").equals("1") && !key.equals("1")) {
                                isCanUseSize = true;
                            }
                        }
                    } else {
                        // Copies each size key and value; isCanUseSize is set when a group other
                        // than "1" has a non-empty value under size key "1".
                        for (String sizeId : productFitSizeMap.keySet()) {

                            t.put(sizeId, productFitSizeMap.get(sizeId));
                            if (!(fitMap.get(key)).get(sizeId).equals("") && sizeId.equals("1") && !key.equals("1")) {
                                isCanUseSize = true;
                            }
                        }
                    }
                    // Group key "1" is stored unchanged; other keys are offset by 10000 through
                    // DecimalUtils.addDecimals, so in the string-ordered TreeMap "1" comes before
                    // all of them.
                    if ("1".equals(key)) {
                        productFitJs.getTreeMap().put(key, t);
                    } else {
                        productFitJs.getTreeMap().put(DecimalUtils.addDecimals("10000", key) + "", t);
                    }

                }

                TreeMap<String, TreeMap<String, String>> treeMap = productFitJs.getTreeMap();
                boolean isCanUseColor = false;
                // isCanUseColor holds when group "1" has any non-empty value.
                if (treeMap.containsKey("1")) {
                    for (String s : treeMap.get("1").values()) {
                        if (!TextUtils.isEmpty(s)) {
                            isCanUseColor = true;
                        }
                    }
                }

                // Mode choice: no value in group "1" gives "COLOR"; otherwise "COLOR_SIZE" when
                // isCanUseSize holds, else "SIZE".
                if (!isCanUseColor) {
                    productFitJs.setType("COLOR");
                } else if (isCanUseSize) {
                    productFitJs.setType("COLOR_SIZE");
                } else {
                    productFitJs.setType("SIZE");
                }

                // The adapter is created once; later reloads only reset its mode and list.
                if (fitAdapter == null) {
                    fitAdapter = new ProductColorFitAdapter(activityContext);
                    recycler_product_fit.setAdapter(fitAdapter);
                    recycler_product_fit.setNestedScrollingEnabled(false);
                }

                String type = productFitJs.getType();
                fitAdapter.setMode(type);
                // SaleColorListBuilder turns the grouped fit values and the product into the
                // adapter's rows.
                ArrayList<SaleColorList> param = SaleColorListBuilder.buildColorSizeList(productFitJs, productRs);
                fitAdapter.setColorList(param);
            }

            tv_product_fit_tag.setText(LanguageUtils.getLangValue("fit"));
        } else {
            ll_product_fit.setVisibility(View.GONE);
        }
    }


    private void buildInfoRows() {
        // Rows are rebuilt from scratch on every load in a fixed order: name, category, attribute
        // details, then the optional colour, size, ingredient, packing, cube, weight and notice
        // rows.
        product_info_layout.removeAllViews();
        product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("product_name","Name",R.string.product_name), StringUtils.stripHtml(productRs.getProduct_name())));
        // The category row appears only when the config has at least one product class level.
        if (ConfigCache.getConfig() != null && NumberParser.parseInt(ConfigCache.getConfig().getProduct_class_level()) > 0) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("product_category","Category",R.string.product_category), productRs.getProduct_id_name()));
        }


        if (productRs.getDetail() != null) {
            List<List<Detail>> detailLists = new ArrayList<>();
            // Attribute groups are taken in the detail map's iteration order.
            for (Map.Entry<String, List<Detail>> entry : productRs.getDetail().entrySet()) {
                detailLists.add(entry.getValue());
            }

            if (!detailLists.isEmpty()) {
                // attribute type "1" goes last
                if ("1".equals(detailLists.get(0).get(0).getAttribute_type())) {
                    // add then remove(Object): the group briefly appears twice and remove drops
                    // its first occurrence at index 0, so [A, B, C] becomes [B, C, A].
                    detailLists.add(detailLists.get(0));
                    detailLists.remove(detailLists.get(0));
                }
                for (List<Detail> details : detailLists) {
                    for (Detail d : details) {
                        String name = d.getProperties_name();
                        String value = d.getProperties_value();
                        // Details with an empty name or value are skipped.
                        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(value)) {
                            product_info_layout.addView(createInfoRow(name, value));
                        }
                    }

                }
            }
        }

        if (ConfigCache.getConfig().getProduct_color().equals("1")) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("color","Color",R.string.color), productRs.getColor()));
        }
        if (ConfigCache.getConfig().getProduct_size().equals("1")) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("size","Size",R.string.size), productRs.getSize()));
        }
        if (!StringUtils.isEmpty(productRs.getIngredients())) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("ingredient","Ingredient",R.string.ingredient), productRs.getIngredients()));
        }
        // Storage format 2 shows units per box, 3 shows quantity per pack and bags per pack, and 1
        // or less shows neither.
        if (NumberParser.parseInt(ConfigCache.getConfig().getStorage_format()) > 1) {
            if (ConfigCache.getConfig().getStorage_format().equals("2")) {
                product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("qty","Amount/Box",R.string.qty), productRs.getCapability()));
            } else if (ConfigCache.getConfig().getStorage_format().equals("3")) {
                product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("dozen","Quantity per pack",R.string.dozen), productRs.getDozen()));
                product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("p_s_3","Number of bags per pack",R.string.p_s_3), productRs.getCapability()));
            }
        }
        if (ConfigCache.getConfig().getProduct_cube() == 1) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("cube","Cubic/box",R.string.cube), productRs.getEdml_cube()));
        }
        if (ConfigCache.getConfig().getProduct_weight() == 1) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("weight","Weight/box",R.string.weight), productRs.getEdml_weight()));
        }
        if (!StringUtils.isEmpty(productRs.getEdit_comments())) {
            product_info_layout.addView(createInfoRow(LanguageUtils.getLocalizedTextOrDefault("comments","Notice",R.string.comments), productRs.getEdit_comments()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info_3;
    }

    @Override
    protected void initView() {
        Bundle bundle = this.getIntent().getExtras();
        // A "product" extra carries the complete detail JSON and is shown without a request;
        // otherwise the "id" extra is fetched with the loading dialog allowed.
        String productStr = bundle.getString("product", "");
        if (productStr.equals("")) {
            productIdArg = bundle.getString("id");
            loadProductInfo(true);
        } else {
            ProductInfo productInfo = JsonParser.parserJson(productStr, ProductInfo.class);
            if (productInfo != null) {
                productRs = productInfo.getRs();
                productIdArg = productRs.getProduct_id();
                applyProductData();
            }

        }
    }


    /**
     * Public accessors for the panel's box, quantity and price total views.
     */
    public TextView getPopCountBoxTv() {
        return pop_count_box_tv;
    }


    public TextView getPopCountNumTv() {
        return pop_count_num_tv;
    }


    public TextView getPopCountPriceTv() {
        return pop_count_price_tv;
    }

    /**
     * Sends the saved image as image/png to the WhatsApp package through a chooser; the path
     * string is parsed directly as the stream Uri.
     */
    private void shareToWhatsApp(String path){
        Intent intent1 = new Intent(Intent.ACTION_SEND);
        intent1.setType("image/png");
        Uri imageUri = Uri.parse(path);
        intent1.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent1.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(intent1, "Share Image"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // The top bar's height includes the status bar; a spacer view is sized to the status bar.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        AppInfo.setLightStatusBar(this, false);
        // Static labels come from the language table, with English and string-resource fallbacks.
        LanguageUtils.setLocalizedTextOrResource("add_cart","Add to cart",R.string.add_cart,add_order_btn);
        LanguageUtils.setLocalizedTextOrResource("billing_now","Billing right now",R.string.billing_now,end_order_btn);
        LanguageUtils.setLocalizedTextOrResource("promotion","Promotion",R.string.promotion,promotion_tv);
        LanguageUtils.setLocalizedTextOrResource("promotion","Promotion",R.string.promotion,pop_promotion_tv);
        LanguageUtils.setLocalizedTextOrResource("new_products","New",R.string.new_products,new_tv);
        LanguageUtils.setLocalizedTextOrResource("new_products","New",R.string.new_products,pop_new_tv);
        LanguageUtils.setLocalizedTextOrResource("prod_details","Product details",R.string.prod_details,mProdDetailsTv);
        LanguageUtils.setLocalizedTextOrResource("already_in_the_end","Already in the end",R.string.already_in_the_end,in_end_tv);
        LanguageUtils.setLocalizedTextOrResource("the_goods_are_off_the_shelves","The goods are off the shelves~",R.string.the_goods_are_off_the_shelves,tv_product_info_shelf);
        LanguageUtils.setLocalizedTextFallback("fit","fit",tv_product_fit_tag);
        mAllCartonsTv.setText(LanguageUtils.getLocalizedTextOrDefault("index_sum_quantity","Total boxes", R.string.index_sum_quantity) +":");
        mAllQuantityTv.setText(LanguageUtils.getLocalizedTextOrDefault("sum_quantity","Total quantity", R.string.sum_quantity) +":");
        mTotalTv.setText(LanguageUtils.getLocalizedTextOrDefault("total","Total", R.string.total) +":");
        LanguageUtils.setLocalizedTextOrResource("confirm","Confirm",R.string.confirm,pop_OK_btn);
        // SQLCipher's native libraries are loaded before this screen touches the database.
        SQLiteDatabase.loadLibs(activityContext);
        initPopTabLayout();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();


        // The picture area is made square, as tall as the screen is wide, which the screenWidth /
        // 2 animation pivots rely on.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_product_pic.getLayoutParams();
        layoutParams.height = screenWidth;
        rl_product_pic.setLayoutParams(layoutParams);
        ViewUtils.getStatusBarHeight(this);
        DensityUtils.dpToPx(43.0F);

        mProductInfoSv.setOnScrollistener(new DiscolorScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY, int dy) {
            }
        });

        pop_viewpager.setNoScroll(false);
        String storeInfo = AppPrefs.getStoreInfo();
        if (!StringUtils.isEmpty(storeInfo)) {
            StoreInfo storeInfo1 = JsonParser.parserJson(storeInfo, StoreInfo.class);
            // The WhatsApp share row is shown only when the stored store info parses and has a
            // WhatsApp number.
            ViewUtils.setVisibleOrGone(ll_whatsapp, storeInfo1!=null && !StringUtils.isEmpty(storeInfo1.getWhats_app()));

        }
        // Per-app-name tweaks: one app name hides WeChat sharing, another recolours the top bar,
        // the title and the panel price.
        if ("ShopAlpha".equals(getResources().getString(R.string.app_name))) {
            ll_wechat.setVisibility(View.GONE);
        }


        // Registered here and unregistered in onDestroy; it receives the "deleteData" string
        // event.
        EventBus.getDefault().register(this);


        if ("Harbor Lane".equals(getResources().getString(R.string.app_name))) {
            mTopLayout.setBackgroundColor(getResources().getColor(R.color.white));
            title_tv.setTextColor(getResources().getColor(R.color.theme_color));
            pop_product_price_tv.setTextColor(getResources().getColor(R.color.theme_color));
        }

    }

    /**
     * A loading dialog appears only when setup is true and the intent does not set showLoadDialog
     * to false. With id 42 the request goes to the info URL plus /id/42/is_share/1/cloud_print/1,
     * and InfoCallback carries setup so a retry after re-login keeps it.
     */
    final void loadProductInfo(boolean setup) {
       if(getIntent().getBooleanExtra("showLoadDialog",true)&&setup)
           showLoading();
        String productInfoUrl = AppUrl.getProductInfoUrl() + "/id/" +
                productIdArg + "/is_share/1" + "/cloud_print/1";
        NetManager.doGet(activityContext, productInfoUrl, new InfoCallback(this, setup));
    }

    private View createInfoRow(String name,String value){
        // Inflates one label/value row without attaching it; the caller adds it to
        // product_info_layout.
        View view = LayoutInflater.from(activityContext).inflate(R.layout.item_product_info, null, false);
        TextView mProductInfoTag = (TextView) view.findViewById(R.id.product_info_tag);
        TextView mProductInfoTv = (TextView) view.findViewById(R.id.product_info_tv);
        mProductInfoTag.setText(name);
        mProductInfoTv.setText(value);
        return view;
    }

    /**
     * Restores counts into saleStorages from two sources matched by key, the remembered order
     * selection and this product's local cart rows, then recomputes the panel totals.
     */
    private void refreshSelectNums(String productId) {

        // First pass: copy remembered order counts onto matching storages.
        if (!selectedStorages.isEmpty()) {
            for (SaleStorage selectStorage : selectedStorages) {
                for (SaleStorage accessStorage : saleStorages) {
                    if (accessStorage.getKey().equals(selectStorage.getKey())) {
                        accessStorage.setSelectNum(selectStorage.getSelectNum());
                    }
                }
            }
        }


        // Cart rows saved by addToCart for this shop, user and product.
        List<SaleStorage> accessSaleStorages = LitePal.where("system_id = ? and user_id = ? and product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), productId).find(SaleStorage.class);
        if (accessSaleStorages != null && accessSaleStorages.size() > 0) {
            // Colour-and-size mode drops cart rows whose colour is not in colors; i-- revisits the
            // index the next row shifted into.
            if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
                for (int i = 0; i < accessSaleStorages.size(); i++) {
                    SaleStorage accessSaleStorage = accessSaleStorages.get(i);
                    boolean isContainsColor = false;
                    for (Color color : colors) {
                        if (accessSaleStorage.getColor_id().equals(color.getColor_id())) {
                            isContainsColor = true;
                        }
                    }
                    if (!isContainsColor) {
                        accessSaleStorages.remove(i);
                        i--;
                    }
                }
            }


            // Where a cart row and a remembered row share a key, the larger count wins, e.g. cart
            // 3 and order 5 give 5, cart 4 and order 2 give 4, and the winner overwrites the
            // storage.
            for (int i = 0; i < accessSaleStorages.size(); i++) {
                SaleStorage accessSaleStorage = accessSaleStorages.get(i);

                if (!selectedStorages.isEmpty()) {
                    for (SaleStorage ss : selectedStorages) {
                        if (accessSaleStorage.getKey().equals(ss.getKey())) {
                            if (NumberParser.parseFloat(accessSaleStorage.getSelectNum()) < NumberParser.parseFloat(ss.getSelectNum())) {
                                accessSaleStorage.setSelectNum(ss.getSelectNum());
                            }
                        }

                    }
                }

                for (SaleStorage saleStorage : saleStorages) {
                    if (accessSaleStorage.getKey().equals(saleStorage.getKey())) {
                        saleStorage.setSelectNum(accessSaleStorage.getSelectNum());
                    }
                }

            }
        } else {
            // No cart rows: the remembered order counts are applied.
            if (!selectedStorages.isEmpty()) {
                for (SaleStorage ss : saleStorages) {
                    for (SaleStorage selectStorage : selectedStorages) {
                        if (ss.getKey().equals(selectStorage.getKey())) {
                            ss.setSelectNum(selectStorage.getSelectNum());
                        }
                    }

                }
            }
        }
        String num = "0";
        String boxNum = "0";
        String price = "0";
        // In multi-box formats the box total sums counts and the quantity sums count times per-box
        // capacity, e.g. 2 boxes of 12 and 1 box of 6 give 3 boxes and 30 pieces; each price term
        // comes from StringUtils.formatConditional with realPrice, the count and the capacity.
        // Otherwise the quantity sums counts and "-1" replaces the capacity.
        for (int j = 0; j < saleStorages.size(); j++) {
            SaleStorage storage = saleStorages.get(j);
            String select = storage.getSelectNum();
            String dml_capability = storage.getDml_capability();
            if (StorageFormatChecker.isMultiStorageFormat()) {
                boxNum = DecimalUtils.addDecimals(boxNum, select);
                num = DecimalUtils.addDecimals(num, DecimalUtils.multiplyDecimals(select, dml_capability));
                price = DecimalUtils.addDecimals(price, StringUtils.formatConditional(realPrice + "", select, dml_capability));
            } else {
                num = DecimalUtils.addDecimals(num, select);
                price = DecimalUtils.addDecimals(price, StringUtils.formatConditional(realPrice + "", select, "-1"));
            }
        }


        pop_count_box_tv.setText(boxNum + "");
        pop_count_num_tv.setText(num + "");
        // The price total is rounded to the configured money length and shown with the currency
        // symbol.
        price = StringUtils.formatNumber(price, ConfigCache.getConfig().getMoney_length());
        pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + price);
    }

    @Override
    protected boolean handleBackKey(boolean flag) {
        // Back closes the panel first, then the full-screen viewer, and only then the screen;
        // false is returned in every case.
        if (pop_layout.getVisibility() == View.VISIBLE) {
            pop_layout.setVisibility(View.GONE);
        } else if (viewpager_layout.getVisibility() == View.VISIBLE) {
            hideViewPagerAnimated();
        } else {
            finish();
        }
        return false;
    }

    public void onSelectNumChanged(SaleStorage storage, String selectNum) {
        // Colour-and-size mode only: selectNum replaces that colour's total rather than adding to
        // it, and the chips are redrawn when visible, otherwise the grid adapter.
        if (ConfigCache.getConfig().getSale().getColor().equals("1")
                && ConfigCache.getConfig().getSale().getSize().equals("1")) {
            if (selectNumMap == null)
                selectNumMap = new LinkedHashMap<>();
            selectNumMap.put(storage.getColor_name(), selectNum);

            for(Color color:colors){
                if(storage.getColor_id().equals(color.getColor_id())){
                    color.setSelectNum(selectNum + "");
                }
            }

            if (pop_warp_layout.getVisibility() == View.VISIBLE) {
                pop_warp_layout.setItems(activityContext,selectNumMap);
            }else{
                colorAdapter.setColors(colors);
            }

        }

    }

    @Override
    public void onParamsChanged(String count, String num, String price) {
        pop_count_box_tv.setText(count);
        pop_count_num_tv.setText(num);
        pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + price);

    }

}
