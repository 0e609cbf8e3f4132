/*
 * Shows one product's detail screen and turns the chosen quantities into cart rows in the local
 * LitePal database. The product arrives as JSON in the intent, or is fetched by id over the
 * network with a re-login and retry when the status is 999. Either way productRecord is set and
 * showProduct fills the image carousel, the price and promotion text, the attribute rows, the
 * collect icon, the per-colour quantity pages and the fit table. fillProductText must run before
 * setupParamPages because it fixes salePrice, which every quantity page receives.
 * loadImagesAndSpecs must also run before setupParamPages because it fills colorNames and
 * saleStorages. The confirm button in the popup saves every variant's selection through
 * saveToCart, while refreshCartSummary, onResume and the fragment callback keep the box, quantity
 * and money totals in step with the database.
 */
package com.torritor.mixture.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torritor.mixture.entity.Detail;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.SaleStorage;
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
import com.torritor.mixture.adapter2.ProductColorFitAdapter;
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
import com.torritor.topbuy.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sqlcipher.database.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * 产品详情页
 */
@Deprecated
@SuppressLint("SetTextI18n")
public class ProductInfoActivity2 extends BaseActivity implements ProductParamFragment.FragmentCallback {

    //顶部标题
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Its background is switched to white for the share screenshot and set back to
     * activityBackground right after the capture.
     */
    @BindView(R.id.rl_line_bg)
    RelativeLayout rl_line_bg;
    @BindView(R.id.iv_line_1)
    ImageView iv_line_1;
    @BindView(R.id.iv_line_2)
    ImageView iv_line_2;

    //返回按钮
    @BindView(R.id.back_btn)
    ImageButton back_btn;
    @BindView(R.id.shop_cart_btn)
    ImageButton shop_cart_btn;
    /**
     * updateCollectIcon picks this button's image from isCollected.
     */
    @BindView(R.id.product_collect_btn)
    ImageButton product_collect_btn;
    /**
     * Tapping it runs shareWeChat.
     */
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    /**
     * fillProductText shows this only when stored store info parses and has a non-empty whats_app
     * value. It is left untouched when no store info is stored at all.
     */
    @BindView(R.id.ll_whatsapp)
    LinearLayout ll_whatsapp;
    @BindView(R.id.iv_whatsapp)
    ImageView iv_whatsapp;
    @BindView(R.id.tv_whatsapp)
    TextView tv_whatsapp;
    /**
     * initData sizes this bar with ViewUtils.setLayoutHeightWithStatusBar and the value 43.
     */
    @BindView(R.id.mTopLayout)
    RelativeLayout mTopLayout;
    /**
     * initData sets its height to the status bar height.
     */
    @BindView(R.id.mTopView)
    View mTopView;

    //产品滑动布局
    @BindView(R.id.mProductInfoSv)
    DiscolorScrollView mProductInfoSv;
    //产品图片展示条+引导点
    @BindView(R.id.product_pic_pager)
    ViewPager product_pic_pager;
    /**
     * Uses the same ImagePagerAdapter as product_pic_pager. Both share handlers jump it, without
     * animation, to the main pager's current page before the delayed capture.
     */
    @BindView(R.id.product_pic_pager_2)
    ViewPager product_pic_pager_2;
    /**
     * Dot container handed to the carousel's LoopPageChangeListener together with dot, so the
     * indicator follows the padded image list.
     */
    @BindView(R.id.dots_layout)
    LinearLayout dots_layout;
    /**
     * Hidden while the share screenshot is captured, then shown again.
     */
    @BindView(R.id.rl_dots_layout)
    RelativeLayout rl_dots_layout;
    @BindView(R.id.dot)
    View dot;
    /**
     * Kept INVISIBLE, not GONE, outside the share capture, so its space stays in the layout. It is
     * made VISIBLE only while the bitmap is taken.
     */
    @BindView(R.id.product_name_title)
    TextView product_name_title;
    @BindView(R.id.new_tv)
    TextView new_tv;
    @BindView(R.id.promotion_tv)
    TextView promotion_tv;
    /**
     * Shows the original sale price with strike-through paint when promotion rule "2" or "3"
     * applies.
     */
    @BindView(R.id.real_price_tv)
    TextView real_price_tv;
    /**
     * Starts with edml_sale_price. Promotion rules "2" and "3" overwrite it with the reduced price
     * that also ends up in salePrice.
     */
    @BindView(R.id.product_price_tv)
    TextView product_price_tv;

    //查看产品详情按钮
    @BindView(R.id.mProdDetailsTv)
    TextView mProdDetailsTv;

    //产品属性选择弹出框
    @BindView(R.id.pop_layout)
    RelativeLayout pop_layout;
    /**
     * Loaded from the first picture without the "big_" prefix the carousel uses, center-cropped
     * with rounded corners.
     */
    @BindView(R.id.pop_product_pic_iv)
    ImageView pop_product_pic_iv;
    @BindView(R.id.pop_product_name_title)
    TextView pop_product_name_title;
    @BindView(R.id.pop_product_price_tv)
    TextView pop_product_price_tv;
    /**
     * Only its text is set here, in initData.
     */
    @BindView(R.id.in_end_tv)
    TextView in_end_tv;
    /**
     * Bound to the view id new_fl although the field is named pop_new_tv.
     */
    @BindView(R.id.new_fl)
    TextView pop_new_tv;
    @BindView(R.id.pop_promotion_tv)
    TextView pop_promotion_tv;
    @BindView(R.id.pop_real_price_tv)
    TextView pop_real_price_tv;

    //产品种类分页
    @BindView(R.id.pop_viewpager)
    ViewPager pop_viewpager;
    /**
     * Shown only when both the colour and size sale settings are "1", one tab per colour page.
     * Otherwise it is gone and a single page holds all variants.
     */
    @BindView(R.id.pop_tab_layout)
    TabLayout pop_tab_layout;

    //产品量title
    @BindView(R.id.mAllCartonsTv)
    TextView mAllCartonsTv;
    @BindView(R.id.mAllQuantityTv)
    TextView mAllQuantityTv;
    @BindView(R.id.mTotalTv)
    TextView mTotalTv;

    //产品量
    @BindView(R.id.pop_count_box_tv)
    TextView pop_count_box_tv;
    /**
     * Shows allSelectNum from refreshCartSummary, or the fragment's total through onParamsChanged.
     */
    @BindView(R.id.pop_count_num_tv)
    TextView pop_count_num_tv;
    /**
     * Money total, always prefixed with the stored currency symbol.
     */
    @BindView(R.id.pop_count_price_tv)
    TextView pop_count_price_tv;
    /**
     * Visible only when StorageFormatChecker reports the multi storage format. In the other format
     * its box count stays "0".
     */
    @BindView(R.id.pop_count_box_layout)
    LinearLayout pop_count_box_layout;

    //产品信息
    @BindView(R.id.product_info_layout)
    LinearLayout product_info_layout;

    //底部添加购物车按钮
    @BindView(R.id.add_order_btn)
    Button add_order_btn;
    /**
     * Its click handler applies the same shelf checks as add_order_btn and opens the popup, then
     * calls doNothing instead of setupPopOkButton.
     */
    @BindView(R.id.end_order_btn)
    Button end_order_btn;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * Rebuilt on each setupParamPages call from the current paramFragments.
     */
    private ProductParamPagerAdapter popPagerAdapter;
    /**
     * Set only when the intent carries no product JSON. It then builds the detail URL and is sent
     * as product_id[0] by toggleCollect.
     */
    private String productId;
    /**
     * The product id of the first sale storage, set in setupParamPages. onResume needs it
     * non-empty before it refreshes the cart summary.
     */
    private String currentProductId;
    /**
     * Null until a product loads through the intent or the network. Almost every later method
     * dereferences it, so they are reached only from showProduct or after it.
     */
    private ProductRS productRecord;
    /**
     * Set from is_collect in fillProductText and flipped only after the server answers status 1 to
     * a toggle.
     */
    private boolean isCollected = false;//产品是否属于收藏
    /**
     * Unit price after any promotion. It is passed to each quantity page, stored as realPrice on
     * saved rows and multiplied into the cart money total.
     */
    private float salePrice = 0;//售价

    /******************************产品量********************************************/
    private List<String> colorNames = new ArrayList<>();
    /**
     * Filled in loadImagesAndSpecs from the product's size text, split on the full-width comma,
     * when size sale is "1".
     */
    private List<String> sizeNames = new ArrayList<>();
    /**
     * Replaced in loadImagesAndSpecs by the product's own list. setupParamPages then resets those
     * same objects' selectNum and key, and in single-page mode sorts the list in place.
     */
    private List<SaleStorage> saleStorages = new ArrayList<>();
    /**
     * Holds one page per colour that has storages, or one untitled page. saveToCart gathers
     * selections from each of them, and refreshCartSummary tells each of them to restore its
     * quantities.
     */
    private List<ProductParamFragment> paramFragments = new ArrayList<>();

    /******************************点击查看图片********************************************/
    //图片展示
    @BindView(R.id.rl_product_pic)
    RelativeLayout rl_product_pic;
    /**
     * Hidden during the share capture and shown again afterwards.
     */
    @BindView(R.id.rl_product_show_pic)
    RelativeLayout rl_product_show_pic;
    //大图展示
    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;
    /**
     * Full-screen viewer that pages over the same picUrls list as the carousel, so both use the
     * same index for the same image.
     */
    @BindView(R.id.pics_viewpager)
    HackyViewPager pics_viewpager;
    @BindView(R.id.dots_layout2)
    LinearLayout dots_layout2;
    @BindView(R.id.dot2)
    View dot2;
    @BindView(R.id.rl_product_hide_pic)
    RelativeLayout rl_product_hide_pic;
    /**
     * Shows the hot icon when is_hot is 1, otherwise the new icon when is_new is 1, otherwise it
     * is gone. iv_hide_info_type mirrors it.
     */
    @BindView(R.id.iv_pruduct_info_type)
    ImageView iv_pruduct_info_type;
    @BindView(R.id.iv_hide_info_type)
    ImageView iv_hide_info_type;

    /**
     * Its listener is attached by setupPopOkButton each time add_order_btn opens the popup.
     */
    @BindView(R.id.pop_OK_btn)
    Button pop_OK_btn;
    /**
     * Tapping this mask closes the popup. The selected quantities stay in the pages.
     */
    @BindView(R.id.pop_top_transparent_layout)
    RelativeLayout pop_top_transparent_layout;
    @BindView(R.id.pop_product_close_iv)
    ImageView pop_product_close_iv;

    /**
     * Null before setupPics. Afterwards it holds either one empty-string entry or the loop-padded
     * list, which is why the share handlers check for null and empty first.
     */
    private List<String> picUrls;
    /**
     * Null until setupPics runs, and hideImageViewer does nothing while it is null.
     */
    private PhotoPagerAdapter picsAdapter;
    /**
     * Read in initData. It gives the square height of the picture area and the pivot of both scale
     * animations.
     */
    private int screenWidth;

    @BindView(R.id.ll_product_fit)
    LinearLayout ll_product_fit;
    @BindView(R.id.tv_product_fit_tag)
    TextView tv_product_fit_tag;
    @BindView(R.id.recycler_product_fit)
    RecyclerView recycler_product_fit;
    @BindView(R.id.tv_product_info_shelf)
    TextView tv_product_info_shelf;
    /**
     * Created on the first setupFit call that has fit data, then reused with only its mode and
     * list replaced.
     */
    private ProductColorFitAdapter fitAdapter;

    /**
     * Set true just before the cart screen opens. The next onResume then refreshes the totals, and
     * refreshCartSummary clears the flag once the pages have restored their quantities.
     */
    private boolean pendingCartRefresh = false;

    /**
     * 返回事件监听
     */
    @OnClick(R.id.back_btn)
    void back() {
        // Finishes straight away, even with the popup or image viewer open. Only the device back
        // key goes through handleBackKey.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false on the first resume after creation, so the summary is refreshed here
        // only when returning from the cart screen opened by shopCart.
        if (pendingCartRefresh && !StringUtils.isEmpty(currentProductId)) {
            refreshCartSummary(currentProductId);
        }
    }

    @OnClick(R.id.ll_wechat)
    void shareWeChat() {
        // Nothing to share before setupPics has built picUrls.
        if (picUrls == null || picUrls.isEmpty()) {
            return;
        }
        if (product_pic_pager == null) {
            return;
        }
        // The second pager is moved to the main pager's page without animation, so both show the
        // same image when the capture runs.
        int currentPosition = product_pic_pager.getCurrentItem();
        product_pic_pager_2.setCurrentItem(currentPosition, false);
        // The capture is posted 1500 ms later on the second pager, and the loading indicator
        // covers the wait.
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
                Bitmap topBitmap = ViewUtils.captureScrollView(mProductInfoSv, DensityUtils.dpToPx(50.0F));
                // These steps undo each change made before the capture, in the same order, so the
                // visible screen returns to normal right after the bitmap is taken.
                product_name_title.setVisibility(View.INVISIBLE);
                rl_dots_layout.setVisibility(View.VISIBLE);
                rl_product_show_pic.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundColorRes(rl_line_bg, R.color.activityBackground);
                iv_line_1.setVisibility(View.GONE);
                iv_line_2.setVisibility(View.VISIBLE);
                // The current item is read again at this point and indexes the padded picUrls
                // directly, because the carousel adapter was built on that same list.
                String imageUrl = picUrls.get(product_pic_pager.getCurrentItem());
                // Glide decodes the selected carousel image as a Bitmap. Either callback then
                // passes it, or the default image, to WxShareUtils.shareImage together with the
                // captured top bitmap.
                GlideApp.with((Context) activityContext)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // On a failed load the bundled image_default drawable is decoded
                                // and shared in place of the product image.
                                Bitmap bitmap = BitmapFactory.decodeResource(activityContext.getResources(), R.mipmap.image_default);
                                WxShareUtils.shareImage(activityContext, bitmap, topBitmap);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // A null resource also falls back to image_default, so shareImage
                                // always receives a bitmap.
                                Bitmap bitmap = resource != null ? resource : BitmapFactory.decodeResource(activityContext.getResources(), R.mipmap.image_default);
                                WxShareUtils.shareImage(activityContext, bitmap, topBitmap);
                            }
                        });
            }
        }, 1500);
    }

    @OnClick(R.id.ll_whatsapp)
    void shareWhatsApp() {
        // Both external-storage permissions are requested first because this path writes the
        // captured bitmap to a file before sharing it. A denial only shows a localized toast.
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showToast(LanguageUtils.getLangValue("failed_pls_open_photos_permission"));
            }

            @Override
            public void onGranted() {
                // Same guards as shareWeChat, checked only after the permission is granted.
                if (picUrls != null && !picUrls.isEmpty() && product_pic_pager != null) {
                    int currentPosition = product_pic_pager.getCurrentItem();
                    product_pic_pager_2.setCurrentItem(currentPosition, false);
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
                            Bitmap topBitmap = ViewUtils.captureScrollView(mProductInfoSv, DensityUtils.dpToPx(50.0F));
                            product_name_title.setVisibility(View.INVISIBLE);
                            rl_dots_layout.setVisibility(View.VISIBLE);
                            rl_product_show_pic.setVisibility(View.VISIBLE);
                            ViewUtils.setBackgroundColorRes(rl_line_bg, R.color.activityBackground);
                            iv_line_1.setVisibility(View.GONE);
                            iv_line_2.setVisibility(View.VISIBLE);
                            // Only the captured scroll-view bitmap is saved and shared here. The
                            // product image loaded by Glide in shareWeChat is not used on this
                            // path.
                            String imagePath = PictureUtils.saveShareImage(ProductInfoActivity2.this, topBitmap);
                            // An empty path from saveShareImage ends the share with no message.
                            if (!StringUtils.isEmpty(imagePath)) {
                                shareImageToWhatsApp(imagePath);
                            }
                        }
                    }, 1500);
                }
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * 购物车点击事件监听
     */
    @OnClick(R.id.shop_cart_btn)
    void shopCart() {
        // The flag is set before the cart screen starts, so onResume refreshes the summary when
        // this screen comes back.
        pendingCartRefresh = true;
        AppActivityUtils.startActivity(activityContext, ShopCartActivity.class);
    }

    /**
     * 透明遮罩点击事件监听
     */
    @OnClick(R.id.pop_top_transparent_layout)
    void topTransparentClick() {
        pop_layout.setVisibility(View.GONE);
    }

    /**
     * 将图片分享到WhatsApp
     */
    private void shareImageToWhatsApp(String imagePath) {
        // Builds a single-image send intent whose stream is the path string from
        // PictureUtils.saveShareImage parsed as a Uri. setPackage limits the handlers to one app,
        // and the chooser is titled "Share Image".
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        Uri uri = Uri.parse(imagePath);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setPackage("com.whatsapp"); // 直接分享到WhatsApp
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    // 将已选数量的商品保存到购物车
    private void saveToCart() {
        // The shop system id and user id scope every row written and deleted below, so carts of
        // different shops or users do not collide.
        String shopSysId = AppPrefs.getShopSysId();
        String currentUserId = AppPrefs.getUserId();

        // 1. 收集所有需要更新的SaleStorage
        List<SaleStorage> needUpdateList = new ArrayList<>();
        // Every page must still be alive for getStorages to return its selections, which is why
        // setupParamPages sets the offscreen limit to the page count.
        for (int j = 0; j < paramFragments.size(); j++) {
            needUpdateList.addAll(paramFragments.get(j).getStorages());
        }

        // 2. 填充基础属性
        for (int j = 0; j < needUpdateList.size(); j++) {
            SaleStorage storage = needUpdateList.get(j);
            // Each storage gets the owner ids, product name and number, the current salePrice and
            // the selected flag, including storages whose quantity is zero.
            storage.setSystem_id(shopSysId);
            storage.setUser_id(currentUserId);
            storage.setProduct_name(productRecord.getProduct_name());
            storage.setProduct_no(productRecord.getProduct_no());
            storage.setRealPrice(salePrice);
            storage.setSelect(true);
            // The key joins the shop id, user id, product id, colour id, size id and capability
            // with "!". With values S1, U7, P9, C2, Z3 and 12 it reads S1!U7!P9!C2!Z3!12, the same
            // format setupParamPages builds, so step 5 can match stored rows.
            storage.setKey(shopSysId + "!" + currentUserId + "!"
                    + storage.getProduct_id() + "!" + storage.getColor_id() + "!"
                    + storage.getSize_id() + "!" + storage.getDml_capability());
            // The stored image path uses the first picture without the "big_" prefix. It is left
            // unset when the product has no pictures.
            if (productRecord.getPics() != null && productRecord.getPics().size() != 0) {
                storage.setImage_path(AppUrl.getPicUrl() + productRecord.getPics_path() + productRecord.getPics().get(0).getFile_url());
            }
        }

        // 3. 筛选出有效数量的商品
        List<SaleStorage> validSaleStorages = new ArrayList<>();
        for (int i = 0; i < needUpdateList.size(); i++) {
            // selectNum is parsed as a float, so any positive value such as "0.5" counts. Only
            // these storages get a timestamp and are saved later.
            if (NumberParser.parseFloat(needUpdateList.get(i).getSelectNum()) > 0) {
                SaleStorage validStorage = needUpdateList.get(i);
                validStorage.setProductAddTime(System.currentTimeMillis());
                validSaleStorages.add(validStorage);
            }
        }

        // With nothing above zero the method stops before any database change, so the existing
        // cart stays as it was.
        if (validSaleStorages.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_add_product_first", "Please add product first", R.string.pls_add_product_first));
            return;
        }

        // 4. 处理产品记录
        LitePal.deleteAll(ProductRS.class, "system_id = ? and user_id = ? and product_id = ?",
                shopSysId, currentUserId, productRecord.getProduct_id());
        // The deleteAll just above removes this product's earlier record for the shop and user.
        // The record is then serialized and parsed back, so a separate instance, stamped with the
        // current ids, is saved in its place.
        String productJson = JsonParser.createJson(productRecord);
        ProductRS copyProductRecord = JsonParser.parserJson(productJson, ProductRS.class);
        // A failed parse skips the product record, but the storage rows below are still replaced.
        if (copyProductRecord != null) {
            copyProductRecord.setUser_id(currentUserId);
            copyProductRecord.setSystem_id(shopSysId);
            copyProductRecord.save();
        }

        // 5. 删除key相同的旧SaleStorage
        List<SaleStorage> oldSaleStorages = LitePal.where("system_id = ? and user_id = ? and product_id = ?",
                shopSysId, currentUserId, productRecord.getProduct_id()).find(SaleStorage.class);
        // Old rows are matched against needUpdateList, which includes zero-quantity variants. A
        // variant set back to 0 therefore loses its cart row: if P9 had colour C2 at 3 and is now
        // at 0, the old row is deleted and no new one is saved.
        for (SaleStorage oldStorage : oldSaleStorages) {
            for (SaleStorage needUpdate : needUpdateList) {
                if (needUpdate.getKey().equals(oldStorage.getKey())) {
                    oldStorage.delete();
                }
            }
        }

        // 6. 批量保存新的SaleStorage
        String validSaleStorageJson = JsonParser.createJson(validSaleStorages);
        // The valid storages are copied through JSON and the copies are batch-saved, so the
        // objects held by the pages are not the ones passed to saveAll.
        List<SaleStorage> copiedList = JsonParser.parserJson(validSaleStorageJson,
                new TypeToken<ArrayList<SaleStorage>>() {
                }.getType());
        LitePal.saveAll(copiedList);

        // 7. 提示与关闭页面
        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("sfy_add_shopping_cart", "Successfully added to cart", R.string.sfy_add_shopping_cart));
        // After a successful save the popup closes and the whole detail screen finishes.
        pop_layout.setVisibility(View.GONE);
        finish();
    }

    private void setupPopOkButton() {
        // setOnClickListener replaces any earlier listener, so opening the popup several times
        // still leaves one save handler.
        pop_OK_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToCart();
            }
        });
    }

    private void hideImageViewer() {
        if (picsAdapter != null) {
            // Shrinks the viewer from full size to nothing over 300 ms. The pivot is screenWidth/2
            // in pixels on both axes.
            ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,
                    screenWidth / 2, screenWidth / 2);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The viewer is hidden only when the animation ends, after its zoom is reset
                    // to 1 and its background made transparent again, so the shrink stays visible
                    // while it plays.
                    picsAdapter.setScale(1);
                    dot2.setVisibility(View.GONE);
                    viewpager_layout.setVisibility(View.GONE);
                    viewpager_layout.setBackgroundColor(activityContext.getResources().getColor(R.color.transparent));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            viewpager_layout.startAnimation(animation);
        }
    }

    /**
     * 加载产品
     */
    private void loadProductInfo() {
        // The URL appends productId to the detail endpoint with fixed is_share and cloud_print
        // flags. Every outcome hides the loading indicator except a successful re-login, which
        // calls this method again.
        showLoading();
        //产品详情网址
        String url = AppUrl.getProductInfoUrl() + "/id/" + productId + "/is_share/1/cloud_print/1";

        //网络请求
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                // An unparsable response only hides the indicator and leaves the screen empty.
                ProductInfo productInfo = JsonParser.parserJson(result, ProductInfo.class);
                if (productInfo == null) {
                    //解析为空
                    hideLoading();
                } else {
                    // Status 999 triggers a login with stored credentials and then repeats the
                    // whole request, so each 999 reply leads to another login and retry.
                    if (productInfo.getStatus() == 999) {
                        //需重新登录
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                loadProductInfo();
                            }
                        });
                    } else {
                        // Only status 1 fills the screen. Any other status just hides the
                        // indicator.
                        if (productInfo.getStatus() == 1) {
                            productRecord = productInfo.getRs();
                            showProduct();
                        }
                        hideLoading();
                    }
                }
            }
        });
    }

    private void setupParamPages() {
        // Old pages are dropped before the new ones are built, and a new pager adapter is always
        // created below, even when there are no storages.
        paramFragments.clear();

        // With a null or empty storage list no pages are added, currentProductId stays unset and
        // the summary is not refreshed.
        if (saleStorages != null && !saleStorages.isEmpty()) {
            // 初始化 SaleStorage 的关键属性（selectNum 和 key）
            for (int i = 0; i < saleStorages.size(); i++) {
                SaleStorage storage = saleStorages.get(i);
                // Every variant starts the page at quantity "0". Its key uses the same "!"-joined
                // format as saveToCart, so saved rows can be matched to it later.
                storage.setSelectNum("0"); // 初始数量为 0
                String key = AppPrefs.getShopSysId() + "!"
                        + AppPrefs.getUserId() + "!"
                        + storage.getProduct_id() + "!"
                        + storage.getColor_id() + "!"
                        + storage.getSize_id() + "!"
                        + storage.getDml_capability();
                storage.setKey(key);
            }

            // 判断是否需要显示颜色 Tab（颜色+尺码都启用时）
            if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
                // 启用颜色+尺码：显示 TabLayout，按颜色分组
                pop_tab_layout.setVisibility(View.VISIBLE);

                // 遍历颜色名称，针对每个颜色创建一个 Fragment
                for (int i = 0; i < colorNames.size(); i++) {
                    // One page is built per entry of colorNames, in the order the product's colour
                    // text lists them.
                    String currentColorName = colorNames.get(i);
                    List<SaleStorage> storagesByColor = new ArrayList<>();

                    // 筛选当前颜色对应的所有 SaleStorage
                    for (int j = 0; j < saleStorages.size(); j++) {
                        SaleStorage storage = saleStorages.get(j);
                        // Colour names must match exactly, case included. A storage whose colour
                        // name is not in colorNames appears on no page in this mode.
                        if (storage.getColor_name().equals(currentColorName)) {
                            storagesByColor.add(storage);
                        }
                    }

                    if (storagesByColor.size() != 0) {
                        // Within one colour page the colour test is always equal, so the order
                        // falls to the size comparison, which sorts upper-cased size names in
                        // descending order. For example S, M, L and XL come out as XL, S, M, L.
                        Collections.sort(storagesByColor, new Comparator<SaleStorage>() {
                            @Override
                            public int compare(SaleStorage perInfo, SaleStorage nextInfo) {
                                // 先比较颜色名称
                                String perColor = perInfo.getColor_name().toUpperCase();
                                String nextColor = nextInfo.getColor_name().toUpperCase();
                                // compareTo's int result is kept in a float, and only its sign is
                                // used.
                                float colorCompare = perColor.compareTo(nextColor);

                                if (colorCompare != 0) {
                                    return colorCompare > 0 ? 2 : -1;
                                } else {
                                    float sizeCompare = nextInfo.getSize_name().toUpperCase()
                                            .compareTo(perInfo.getSize_name().toUpperCase());
                                    if (sizeCompare != 0) {
                                        return sizeCompare > 0 ? 1 : -2;
                                    } else {
                                        return 0;
                                    }
                                }
                            }
                        });
                    }

                    // 仅当有数据时才添加
                    if (storagesByColor.size() != 0) {
                        // Each page gets the colour name as its title, its storages as JSON text
                        // and the current salePrice.
                        String storageJson = JsonParser.createJson(storagesByColor);
                        paramFragments.add(ProductParamFragment.newInstance(
                                colorNames.get(i),
                                storageJson,
                                salePrice
                        ));
                    }
                }

            } else {
                // 不启用颜色+尺码：只创建一个 Fragment，按颜色+尺码排序
                Collections.sort(saleStorages, new Comparator<SaleStorage>() {
                    @Override
                    public int compare(SaleStorage perInfo, SaleStorage nextInfo) {
                        // Single-page order: upper-cased colour names ascending, so "Blue"
                        // precedes "red", then upper-cased size names descending within the same
                        // colour.
                        String perColor = perInfo.getColor_name().toUpperCase();
                        String nextColor = nextInfo.getColor_name().toUpperCase();

                        // 先按颜色比较
                        float colorCompare = perColor.compareTo(nextColor);
                        if (colorCompare != 0) {
                            return colorCompare > 0 ? 2 : -1;
                        } else {
                            // 颜色相同则按尺码排序
                            float sizeCompare = nextInfo.getSize_name().toUpperCase()
                                    .compareTo(perInfo.getSize_name().toUpperCase());
                            if (sizeCompare != 0) {
                                return sizeCompare > 0 ? 1 : -2;
                            } else {
                                return 0;
                            }
                        }
                    }
                });

                // 创建单个 Fragment
                paramFragments.add(ProductParamFragment.newInstance(
                        "",
                        JsonParser.createJson(saleStorages),
                        salePrice
                ));

                // 隐藏 TabLayout
                pop_tab_layout.setVisibility(View.GONE);
            }

            // 初始化购物车展示
            currentProductId = saleStorages.get(0).getProduct_id();
            // The summary is read from the database for the first storage's product id, which is
            // also kept for later refreshes in onResume.
            refreshCartSummary(currentProductId);
        }

        // 初始化 Adapter 和 ViewPager
        popPagerAdapter = new ProductParamPagerAdapter(
                getSupportFragmentManager(),
                activityContext,
                paramFragments
        );
        pop_viewpager.setAdapter(popPagerAdapter);
        // All pages stay alive, so getStorages in saveToCart sees every color's
        // selections, not only the pages near the current one.
        pop_viewpager.setOffscreenPageLimit(paramFragments.size()); // 预加载所有页面
        // The tabs take their titles from the pager adapter, and the tab layout is hidden when
        // there is only the untitled single page.
        pop_tab_layout.setupWithViewPager(pop_viewpager);
    }

    /**
     * 设置Tab的样式为滚动
     */
    private void setupTabMode() {
        // Scrollable mode lets many colour tabs scroll sideways instead of squeezing into the
        // width.
        pop_tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 展示产品
     */
    private void showProduct() {
        //轮播图，图片映射
        setupPics();
        //设置产品名称，产品代码，售价，是否为promotion和new
        fillProductText();
        //循环展示产品动态信息
        addInfoRows();
        //判断是否收藏，设置收藏图标样式
        updateCollectIcon();
        //绑定布料照片和拥有的产品颜色尺寸等
        loadImagesAndSpecs();
        //设置颜色和尺寸的布局，设置分页标题，设置监听并刷新元素
        setupParamPages();
        //设置按钮点击事件
        setClickListeners();
        //fit
        setupFit();
    }

    /**
     * 切换收藏操作
     */
    private void toggleCollect() {
        String url = AppUrl.getProductCollectionUrl();
        Map<String, String> paramsMap = new HashMap<>();
        // The product is sent as the first element of a form array. The type value is chosen from
        // the current isCollected state.
        paramsMap.put("product_id[0]", productId);
        if (isCollected) {
            paramsMap.put("type", "cacel");
        } else {
            paramsMap.put("type", "add");
        }

        NetManager.doPost(activityContext, url, paramsMap, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
                if (submitResult != null) {
                    // On 999 the request is repeated after a stored-credential login, the same
                    // re-login pattern as loadProductInfo.
                    if (submitResult.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                toggleCollect();
                            }
                        });
                    } else {
                        // The local flag and icon change only on status 1. Any other status leaves
                        // them as they were.
                        if (submitResult.getStatus() == 1) {
                            //收藏成功
                            isCollected = !isCollected;
                            updateCollectIcon();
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
     * 收藏icon更换
     */
    private void updateCollectIcon() {
        if (isCollected) {
            ViewUtils.setImageResource(product_collect_btn, R.mipmap.ic_product_collect_hl);
        } else {
            ViewUtils.setImageResource(product_collect_btn, R.mipmap.ic_product_collect_nor);
        }
    }

    private void fillProductText() {
        // product_no, with HTML stripped, is the shown title in three places. The product name
        // appears only in the attribute rows.
        title_tv.setText(StringUtils.stripHtml(productRecord.getProduct_no()));
        product_name_title.setText(StringUtils.stripHtml(productRecord.getProduct_no()));
        pop_product_name_title.setText(StringUtils.stripHtml(productRecord.getProduct_no()));

        // The base price comes from edml_sale_price, and the promotion branches below may
        // overwrite both salePrice and the displayed prices.
        salePrice = NumberParser.parseFloat(productRecord.getEdml_sale_price());
        // 设置售价
        product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
        pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));

        // 设置style样式
        if (productRecord.getIs_promotion() == 1) {
            promotion_tv.setVisibility(View.VISIBLE);
            pop_promotion_tv.setVisibility(View.VISIBLE);
            real_price_tv.setVisibility(View.VISIBLE);

            // Rule "2" uses edml_straight_down as the selling price and shows the original sale
            // price struck through.
            if (productRecord.getPromotion_product_rule().equals("2")) {
                LanguageUtils.setLocalizedTextOrResource("price_cutting", "Sale", R.string.price_cutting, promotion_tv);
                LanguageUtils.setLocalizedTextOrResource("price_cutting", "Sale", R.string.price_cutting, pop_promotion_tv);
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                salePrice = NumberParser.parseFloat(productRecord.getEdml_straight_down());
                product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_straight_down(), ConfigCache.getConfig().getPrice_length()));
                pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_straight_down(), ConfigCache.getConfig().getPrice_length()));

                real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
                pop_real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));

            } else if (productRecord.getPromotion_product_rule().equals("3")) {
                // The discount is on a ten-point scale. For example 8 gives a rate of (10 - 8) *
                // 10 = 20, shown as "-20%".
                float promotionDiscount = NumberParser.parseFloat(productRecord.getEdml_promotion_discount());
                float productRate = (10 - promotionDiscount) * 10;

                promotion_tv.setText("-" + StringUtils.formatFloat(productRate, ConfigCache.getConfig().getPrice_length()) + "%");
                pop_promotion_tv.setText("-" + StringUtils.formatFloat(productRate, ConfigCache.getConfig().getPrice_length()) + "%");
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // The reduced price is sale price times discount over 10. For example 50 * 8 / 10
                // = 40. salePrice is then parsed back from the formatted string, so cart money
                // uses the same rounding as the label.
                float promotionPrice = NumberParser.parseFloat(productRecord.getEdml_sale_price()) * promotionDiscount / 10;
                String promotionPriceStr = StringUtils.formatFloat(promotionPrice, ConfigCache.getConfig().getPrice_length());
                salePrice = NumberParser.parseFloat(promotionPriceStr);
                product_price_tv.setText(AppPrefs.getCurrencySymbol() + promotionPriceStr);
                pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + promotionPriceStr);
                real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
                pop_real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRecord.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
            }
        }
        //设置是否收藏
        if (productRecord.getIs_collect() == 1) {
            // The collect state always restarts from the product record whenever the product is
            // shown.
            isCollected = true;
        } else {
            isCollected = false;
        }

        // Shelf "0" or a missing storage list shows the off-shelf notice and greys the add button.
        // The click handlers, however, require shelf to equal "1".
        if ("0".equals(productRecord.getShelf()) || productRecord.getSale_storage() == null) {
            //已下架
            tv_product_info_shelf.setVisibility(View.VISIBLE);
            add_order_btn.setBackgroundResource(R.color.color_cfcfcf);
        } else {
            tv_product_info_shelf.setVisibility(View.GONE);
            add_order_btn.setBackgroundResource(R.drawable.theme_bg);
        }

        // Both type icons start as hot and switch to new only when is_hot is not 1.
        iv_pruduct_info_type.setImageResource(R.mipmap.ic_product_info_hot);
        iv_hide_info_type.setImageResource(R.mipmap.ic_product_info_hot);

        if (productRecord.getIs_hot() == 1) {
            iv_pruduct_info_type.setVisibility(View.VISIBLE);
            iv_hide_info_type.setVisibility(View.VISIBLE);
        } else {
            iv_pruduct_info_type.setImageResource(R.mipmap.ic_product_info_new);
            iv_hide_info_type.setImageResource(R.mipmap.ic_product_info_new);

            if (productRecord.getIs_new() == 1) {
                iv_pruduct_info_type.setVisibility(View.VISIBLE);
                iv_hide_info_type.setVisibility(View.VISIBLE);
            } else {
                iv_pruduct_info_type.setVisibility(View.GONE);
                iv_hide_info_type.setVisibility(View.GONE);
            }
        }

        // Store info is read from preferences as JSON and parsed here each time the product is
        // shown.
        String storeJS = AppPrefs.getStoreInfo();
        if (!StringUtils.isEmpty(storeJS)) {
            StoreInfo storeInfo = JsonParser.parserJson(storeJS, StoreInfo.class);
            ViewUtils.setVisibleOrGone(ll_whatsapp, !(storeInfo == null || StringUtils.isEmpty(storeInfo.getWhats_app())));
        }

    }

    /**
     * 设置按钮点击事件
     */
    private void setClickListeners() {
        // 收藏/取消收藏
        product_collect_btn.setOnClickListener(new View.OnClickListener() {
            // Each tap sends one toggle request, and the icon changes only when the response
            // arrives.
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });

        // 添加/结束订单
        add_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded product, with shelf not equal to "1", or with no storage list,
                // the tap does nothing.
                if (productRecord == null || !"1".equals(productRecord.getShelf()) || productRecord.getSale_storage() == null) {
                    return;
                }
                // The popup is shown first, and then the confirm button is wired to saveToCart.
                pop_layout.setVisibility(View.VISIBLE);
                setupPopOkButton();
            }
        });
        end_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productRecord == null || !"1".equals(productRecord.getShelf()) || productRecord.getSale_storage() == null) {
                    return;
                }
                // Uses the same guard and popup as add_order_btn, but does not wire the confirm
                // button itself.
                pop_layout.setVisibility(View.VISIBLE);
                doNothing();
            }
        });
    }

    private void setupPics() {
        // With no pictures a single empty-string URL is used, so the adapters still have one page.
        picUrls = new ArrayList<>();
        if (productRecord.getPics() == null || productRecord.getPics().size() == 0) {
            picUrls.add("");
        } else {
            for (int i = 0; i < productRecord.getPics().size(); i++) {
                // Carousel and viewer URLs use the "big_" file prefix on the product's picture
                // path.
                picUrls.add(AppUrl.getPicUrl() + productRecord.getPics_path() + "big_" + productRecord.getPics().get(i).getFile_url());
            }

            // More than one image is padded for looping: [A, B, C] becomes [C, A, B, C, A], five
            // entries. A single image gets no padding.
            if (picUrls.size() != 1) {
                picUrls.add(0, picUrls.get(picUrls.size() - 1));
                picUrls.add(picUrls.get(1));
            }
        }

        // One adapter instance serves both the main carousel and the second pager used for share
        // captures.
        ImagePagerAdapter imageAdapter = new ImagePagerAdapter(activityContext, picUrls);
        //监听图片点击事件，打开图片预览
        imageAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // The click position is an index into the padded list, which the viewer also uses,
                // so it opens on the same image. It then zooms from nothing to full size with a
                // white background.
                pics_viewpager.setCurrentItem(position, false);
                final ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
                        screenWidth / 2, screenWidth / 2);
                animation.setDuration(300);
                viewpager_layout.startAnimation(animation);
                viewpager_layout.setVisibility(View.VISIBLE);
                viewpager_layout.setBackgroundColor(activityContext.getResources().getColor(R.color.white));
            }
        });
        //创建LoopPageChangeListener类的对象
        LoopPageChangeListener changeListener = new LoopPageChangeListener(activityContext, product_pic_pager, picUrls.size());
        //将dots指示器的view传递给LoopPageChangeListener对象，使图片和指示器对应
        changeListener.attachIndicators(dots_layout, dot);
        //设置ViewPager的适配器
        product_pic_pager.setAdapter(imageAdapter);
        // The loop listener was built with the padded size, and only the main pager gets it, so
        // the second pager's position is set only by the share handlers.
        product_pic_pager_2.setAdapter(imageAdapter);
        //给ViewPager添加滑动监听器，监听图片的更换，手指是否处于拖拽状态等
        product_pic_pager.addOnPageChangeListener(changeListener);
        //判断图片轮播条是否为空,不设置当前项的话会默认图片容器为第0个。
        if (!picUrls.isEmpty()) {
            // A list longer than one is padded, so item 1 is the first real image. Item 0 is the
            // copy of the last one.
            if (picUrls.size() > 1) {
                //为ViewPager设置当前项
                product_pic_pager.setCurrentItem(1);
                //设置默认进入页面显示的dots项
                dot.setVisibility(View.VISIBLE); // 第一张照片时对应的dot为点亮状态
            }
        }

        //大图照片

        picsAdapter = new PhotoPagerAdapter(activityContext, picUrls);
        // The viewer gets its own loop listener and dot indicator over the same padded list size.
        LoopPageChangeListener changeListener2 = new LoopPageChangeListener(activityContext, pics_viewpager, picUrls.size());
        //将dots指示器的view传递给LoopPageChangeListener对象，使图片和指示器对应
        changeListener2.attachIndicators(dots_layout2, dot2);
        //设置ViewPager的适配器
        pics_viewpager.setAdapter(picsAdapter);
        //给ViewPager添加滑动监听器，监听图片的更换，手指是否处于拖拽状态等
        pics_viewpager.addOnPageChangeListener(changeListener2);
        // Tapping a photo moves the carousel to the same index and then shrinks the viewer away.
        picsAdapter.setOnPhotoClickListener(new PhotoPagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                product_pic_pager.setCurrentItem(position);
                hideImageViewer();
            }
        });

    }

    //绑定布料照片和拥有的产品颜色尺寸等
    private void loadImagesAndSpecs() {
        // The popup thumbnail is center-cropped, rounded and cached on disk in full. The
        // placeholder shows until the image loads.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.mipmap.image_default).transform(new RoundedCornerTransform(activityContext)).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (productRecord.getPics() != null && productRecord.getPics().size() != 0) {
            GlideApp.with(activityContext)
                    .load(AppUrl.getPicUrl() + productRecord.getPics_path() + productRecord.getPics().get(0).getFile_url())
                    .apply(options)
                    .into(pop_product_pic_iv);
        }

        // The box-count row is visible only in the multi storage format.
        ViewUtils.setVisibleOrGone(pop_count_box_layout, StorageFormatChecker.isMultiStorageFormat());

        //设置颜色和尺寸
        if (ConfigCache.getConfig().getSale().getColor().equals("1") && !StringUtils.isEmpty(productRecord.getColor())) {
            // Colours are split only on the full-width comma, so half-width commas stay inside one
            // name. The names are appended to colorNames.
            String[] colors = productRecord.getColor().split("，");
            Collections.addAll(colorNames, colors);
        }
        if (ConfigCache.getConfig().getSale().getSize().equals("1") && !StringUtils.isEmpty(productRecord.getSize())) {
            String[] sizes = productRecord.getSize().split("，");
            Collections.addAll(sizeNames, sizes);
        }

        //给实际售卖产品赋值
        saleStorages = productRecord.getSale_storage();
    }

    private void setupFit() {
        // The fit section shows only when PRODUCT_FIT is "1". Without fit data the section still
        // shows its tag, but the adapter is neither created nor updated.
        if ("1".equals(productRecord.getPRODUCT_FIT())) {
            ll_product_fit.setVisibility(View.VISIBLE);
            if (productRecord.getFit() != null) {
                Map<String, ?> productRecordFit = productRecord.getFit();

                //将产品fit的json改为适合show的json
                ProductFitJs productFitJs = new ProductFitJs();
                // A TreeMap orders keys as strings, which sets the row and column order that
                // SaleColorListBuilder receives.
                productFitJs.setTreeMap(new TreeMap<String, TreeMap<String, String>>());

                boolean isSizeShow = false;

                // 外层颜色循环
                for (String color : productRecordFit.keySet()) {
                    TreeMap<String, String> sizeRes = new TreeMap<>();

                    // A colour whose value is null gets an empty size map but still becomes a row.
                    if (productRecordFit.get(color) != null) {
                        Object sizeObj = productRecordFit.get(color);
                        if (sizeObj instanceof List) {
                            // 尺码值为列表时，以 10000 起的序号作为key
                            List<Object> sizeValues = (List<Object>) sizeObj;
                            for (int i = 0; i < sizeValues.size(); i++) {
                                // List values are keyed by position plus 10000, so ["", "M"]
                                // becomes "10000" → "" and "10001" → "M". A non-empty value at
                                // position 1, for a colour other than "1", turns isSizeShow on.
                                String sizeKey = "" + (i + 10000);
                                sizeRes.put(sizeKey, (String) sizeValues.get(i));
                                if (!((String) sizeValues.get(i)).equals("") && ("" + i).equals("1") && !color.equals("1")) {
                                    isSizeShow = true;
                                }
                            }
                        } else {
                            // Map values keep their own keys. A non-empty value under key "1", for
                            // a colour other than "1", turns isSizeShow on.
                            Map<String, Object> sizeMap = (Map<String, Object>) sizeObj;
                            for (String sizeKey : sizeMap.keySet()) {
                                Object sizeValue = sizeMap.get(sizeKey);
                                sizeRes.put(sizeKey, (String) sizeValue);
                                if (!((String) sizeValue).equals("") && sizeKey.equals("1") && !color.equals("1")) {
                                    isSizeShow = true;
                                }
                            }
                        }
                    }

                    String finalKey;
                    // Colour "1" keeps its key, and any other code is raised by 10000 through
                    // DecimalUtils. As a string, "1" is a prefix of keys like "10003", so the
                    // colour "1" row sorts first in the TreeMap.
                    if ("1".equals(color)) {
                        // 颜色为1时，直接使用原颜色码
                        finalKey = color;
                    } else {
                        // 其他颜色码加上 10000 作为key
                        finalKey = DecimalUtils.addDecimals("10000", color);
                    }
                    productFitJs.getTreeMap().put(finalKey, sizeRes);
                }

                // 判断颜色行是否有值
                boolean isColorShow = false;
                // isColorShow is true when the colour "1" row has at least one non-empty value.
                if (productFitJs.getTreeMap().containsKey("1")) {
                    Map<String, String> colorFitMap = productFitJs.getTreeMap().get("1");
                    for (Object colorValue : colorFitMap.values()) {
                        if (!TextUtils.isEmpty((String) colorValue)) {
                            isColorShow = true;
                        }
                    }
                }

                // 颜色/尺码类型判定
                if (!isColorShow) {
                    productFitJs.setType("COLOR");
                } else {
                    if (isSizeShow) {
                        productFitJs.setType("COLOR_SIZE");
                    } else {
                        productFitJs.setType("SIZE");
                    }
                }

                // Nested scrolling is turned off so the list scrolls with the surrounding scroll
                // view rather than on its own.
                if (fitAdapter == null) {
                    fitAdapter = new ProductColorFitAdapter(activityContext);
                    recycler_product_fit.setAdapter(fitAdapter);
                    recycler_product_fit.setNestedScrollingEnabled(false);
                }
                String fitType = productFitJs.getType();
                fitAdapter.setMode(fitType);

                // The builder turns the keyed table and the product record into the rows the
                // adapter shows.
                ArrayList<SaleColorList> dataList = SaleColorListBuilder.buildColorSizeList(productFitJs, productRecord);
                fitAdapter.setColorList(dataList);

            }
            // The tag text comes straight from the language table with no local fallback.
            tv_product_fit_tag.setText(LanguageUtils.getLangValue("fit"));
            return;
        }
        ll_product_fit.setVisibility(View.GONE);
    }

    /**
     * 循环展示产品属性
     */
    private void addInfoRows() {
        // 产品名称
        View nameRow = createInfoRow(
                LanguageUtils.getLocalizedTextOrDefault("product_name", "Name", R.string.product_name),
                StringUtils.stripHtml(productRecord.getProduct_name())
        );
        // The name row is always added first, with HTML stripped from the name.
        product_info_layout.addView(nameRow);

        // 分类
        if (ConfigCache.getConfig() != null && NumberParser.parseInt(ConfigCache.getConfig().getProduct_class_level()) > 0) {
            // A category row is added only when the configured class level parses above zero.
            View categoryRow = createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("product_category", "Category", R.string.product_category),
                    productRecord.getProduct_id_name()
            );
            product_info_layout.addView(categoryRow);
        }

        // 详情
        if (productRecord.getDetail() != null) {
            // Detail groups are collected in the map's own iteration order. If the first group's
            // first item has attribute_type "1", that group is appended and then removed by value.
            // remove drops the first equal element, index 0, so the group ends up only at the end.
            List<List<Detail>> details = new ArrayList<>();
            for (Map.Entry<String, List<Detail>> emp : productRecord.getDetail().entrySet()) {
                details.add(emp.getValue());
            }
            if (!details.isEmpty()) {
                if ("1".equals(details.get(0).get(0).getAttribute_type())) {
                    details.add(details.get(0));
                    details.remove(details.get(0));
                }

                for (List<Detail> detail : details) {
                    for (Detail subDetail : detail) {
                        String name = subDetail.getProperties_name();
                        String value = subDetail.getProperties_value();
                        // A detail with an empty name or value adds no row.
                        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(value)) {
                            product_info_layout.addView(createInfoRow(name, value));
                        }
                    }
                }
            }
        }

        // 颜色
        if (ConfigCache.getConfig().getProduct_color().equals("1")) {
            // Colour and size rows follow the product_color and product_size settings, not the
            // sale colour and size settings used for the quantity pages.
            product_info_layout.addView(createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("color", "Color", R.string.color),
                    productRecord.getColor()
            ));
        }

        // 尺码
        if (ConfigCache.getConfig().getProduct_size().equals("1")) {
            product_info_layout.addView(createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("size", "Size", R.string.size),
                    productRecord.getSize()
            ));
        }

        // 成分
        if (!StringUtils.isEmpty(productRecord.getIngredients())) {
            product_info_layout.addView(createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("ingredient", "Ingredient", R.string.ingredient),
                    productRecord.getIngredients()
            ));
        }

        // Storage format "2" adds a per-box amount row, and "3" adds a pack quantity and a
        // bags-per-pack row. Other values above 1 add nothing.
        if (NumberParser.parseInt(ConfigCache.getConfig().getStorage_format()) > 1) {
            if (ConfigCache.getConfig().getStorage_format().equals("2")) {
                product_info_layout.addView(createInfoRow(
                        LanguageUtils.getLocalizedTextOrDefault("qty", "Amount/Box", R.string.qty),
                        productRecord.getCapability()
                ));
            } else if (ConfigCache.getConfig().getStorage_format().equals("3")) {
                product_info_layout.addView(createInfoRow(
                        LanguageUtils.getLocalizedTextOrDefault("dozen", "Quantity per pack", R.string.dozen),
                        productRecord.getDozen()
                ));
                product_info_layout.addView(createInfoRow(
                        LanguageUtils.getLocalizedTextOrDefault("p_s_3", "Number of bags per pack", R.string.p_s_3),
                        productRecord.getCapability()
                ));
            }
        }

        // 体积
        if (ConfigCache.getConfig().getProduct_cube() == 1) {
            // The cube and weight settings are ints compared with 1, unlike the string flags
            // above.
            product_info_layout.addView(createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("cube", "Cubic/box", R.string.cube),
                    productRecord.getEdml_cube()
            ));
        }

        // 重量
        if (ConfigCache.getConfig().getProduct_weight() == 1) {
            product_info_layout.addView(createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("weight", "Weight/box", R.string.weight),
                    productRecord.getEdml_weight()
            ));
        }

        // 注释
        if (!StringUtils.isEmpty(productRecord.getEdit_comments())) {
            // A comments row appears only when edit_comments is non-empty.
            product_info_layout.addView(createInfoRow(
                    LanguageUtils.getLocalizedTextOrDefault("comments", "Notice", R.string.comments),
                    productRecord.getEdit_comments()
            ));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info_2;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        //解析bundle
        Bundle bundle = getIntent().getExtras();
        // A missing "product" extra reads as "", which selects the network path. The extras bundle
        // itself must be present.
        String productJS = bundle.getString("product", "");
        if (productJS.equals("")) {
            //如果没有传递的输入产品记录的json，则需访问网络
            productId = bundle.getString("id");
            // The network path needs an "id" extra, because productId goes straight into the
            // request URL.
            loadProductInfo();
        } else {
            //如果有输入，则直接展示
            ProductInfo productInfo = JsonParser.parserJson(productJS, ProductInfo.class);
            // A product JSON that fails to parse shows nothing and starts no network load.
            if (productInfo != null) {
                productRecord = productInfo.getRs();
                showProduct();
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Sizes the top bar and its spacer from the status bar height so the header clears it.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);

        AppInfo.setStatusBarMode(this, false);
        // Each label takes the language-table value for its key, or the given default text or
        // string resource as a fallback.
        LanguageUtils.setLocalizedTextOrResource("add_cart", "Add to cart", R.string.add_cart, add_order_btn);
        LanguageUtils.setLocalizedTextOrResource("billing_now", "Billing right now", R.string.billing_now, end_order_btn);
        LanguageUtils.setLocalizedTextOrResource("promotion", "Promotion", R.string.promotion, promotion_tv);
        LanguageUtils.setLocalizedTextOrResource("promotion", "Promotion", R.string.promotion, pop_promotion_tv);
        LanguageUtils.setLocalizedTextOrResource("new_products", "New", R.string.new_products, new_tv);
        LanguageUtils.setLocalizedTextOrResource("new_products", "New", R.string.new_products, pop_new_tv);
        LanguageUtils.setLocalizedTextOrResource("prod_details", "Product details", R.string.prod_details, mProdDetailsTv);
        LanguageUtils.setLocalizedTextOrResource("already_in_the_end", "Already in the end", R.string.already_in_the_end, in_end_tv);
        LanguageUtils.setLocalizedTextOrResource("the_goods_are_off_the_shelves", "The goods are off the shelves~", R.string.the_goods_are_off_the_shelves, tv_product_info_shelf);
        mAllCartonsTv.setText(LanguageUtils.getLocalizedTextOrDefault("index_sum_quantity", "Total boxes", R.string.index_sum_quantity) + ":");
        mAllQuantityTv.setText(LanguageUtils.getLocalizedTextOrDefault("sum_quantity", "Total quantity", R.string.sum_quantity) + ":");
        mTotalTv.setText(LanguageUtils.getLocalizedTextOrDefault("total", "Total", R.string.total) + ":");
        LanguageUtils.setLocalizedTextOrResource("confirm", "Confirm", R.string.confirm, pop_OK_btn);

        // 初始化数据库加载库
        SQLiteDatabase.loadLibs(activityContext);

        // 设置TabLayout为滚动
        setupTabMode();


        // The picture area is made square: its height is set to the display width in pixels.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = rl_product_pic.getLayoutParams();
        params.height = screenWidth;
        rl_product_pic.setLayoutParams(params);
    }

    //创建产品属性行
    private View createInfoRow(String key, String value) {
        // Inflated with a null parent, so the row's root layout attributes are ignored and addView
        // applies default layout params.
        View rowView = LayoutInflater.from(activityContext).inflate(R.layout.item_product_info, null, false);
        TextView infoTag = (TextView) rowView.findViewById(R.id.product_info_tag);
        TextView infoTv = (TextView) rowView.findViewById(R.id.product_info_tv);

        infoTag.setText(key);
        infoTv.setText(value);
        return rowView;
    }

    @Override
    protected boolean handleBackKey(boolean backByDevice) {
        // Back closes the popup first, then the image viewer, and finishes the screen only when
        // neither is open.
        if (pop_layout.getVisibility() == View.VISIBLE) {
            pop_layout.setVisibility(View.GONE);
        } else {
            if (viewpager_layout.getVisibility() == View.VISIBLE) {
                hideImageViewer();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * 刷新购物车数量和金额
     */
    private void refreshCartSummary(String productId) {
        // Reads this product's stored cart rows for the current shop and user, the rows saveToCart
        // writes.
        List<SaleStorage> cartStorages = LitePal
                .where("system_id = ? and user_id = ? and product_id = ?",
                        AppPrefs.getShopSysId(),
                        AppPrefs.getUserId(),
                        productId)
                .find(SaleStorage.class);

        String selectNum = "0";
        String allSelectNum;
        String allSelectBox;
        String moneyText;
        if (cartStorages != null && cartStorages.size() > 0) {
            allSelectNum = "0";
            allSelectBox = "0";
            moneyText = "0";
            for (int i = 0; i < cartStorages.size(); i++) {
                selectNum = cartStorages.get(i).getSelectNum();
                String dmlCapability = cartStorages.get(i).getDml_capability();
                if (StorageFormatChecker.isMultiStorageFormat()) {
                    // In multi storage format the box total adds selectNum, and the quantity adds
                    // selectNum times dml_capability. For example, a row with 2 and 10 adds 2
                    // boxes and 20 pieces.
                    allSelectBox = DecimalUtils.addDecimals(allSelectBox, selectNum);
                    // In multi storage format, the quantity added per row is
                    // selectNum*dml_capability. For example, 2 and 10 give 20, and the box total
                    // grows by 2.
                    allSelectNum = DecimalUtils.addDecimals(allSelectNum,
                            DecimalUtils.multiplyDecimals(selectNum, dmlCapability));
                    // Each row's money comes from StringUtils.formatConditional with salePrice,
                    // selectNum and the capability, summed as decimal strings.
                    moneyText = DecimalUtils.addDecimals(moneyText, StringUtils.formatConditional(salePrice + "", selectNum, dmlCapability));
                } else {
                    // In the other format quantity adds selectNum directly, formatConditional gets
                    // "-1" in place of a capability, and the box total stays "0".
                    allSelectNum = DecimalUtils.addDecimals(allSelectNum, selectNum);
                    moneyText = DecimalUtils.addDecimals(moneyText, StringUtils.formatConditional(salePrice + "", selectNum, "-1"));
                }
            }
            pop_count_box_tv.setText("" + allSelectBox);
            pop_count_num_tv.setText("" + allSelectNum);
            // The summed money is formatted to the configured money length before the currency
            // symbol is added.
            moneyText = StringUtils.formatNumber(moneyText, ConfigCache.getConfig().getMoney_length());
            pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + moneyText);
        } else {
            // With no stored rows all three totals show zero, and the money is formatted to the
            // same length.
            pop_count_box_tv.setText("0");
            pop_count_num_tv.setText("0");
            pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber("0.00", ConfigCache.getConfig().getMoney_length()));
        }

        // After a return from the cart each page restores its quantities. The flag is cleared only
        // when pages exist, so with no pages every later resume refreshes again.
        if (pendingCartRefresh && !paramFragments.isEmpty()) {
            pendingCartRefresh = false;
            for (ProductParamFragment fragment : paramFragments) {
                if (fragment != null) {
                    fragment.restoreSelectNums(true);
                }
            }
        }
    }

    @Override
    public void onParamsChanged(String selectNum, String totalSelectNum, String moneyText) {
        // Called by a quantity page when its selection changes. It overwrites the database-based
        // totals with the page's own strings.
        pop_count_box_tv.setText(selectNum);
        pop_count_num_tv.setText(totalSelectNum);
        pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + moneyText);
    }

    /**
     * Called by end_order_btn's handler after the popup opens, and has an empty body.
     */
    private void doNothing() {
    }
}
