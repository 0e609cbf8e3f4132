/*
 * Shows one product's details and lets the user put chosen quantities of its stock variants into a
 * cart stored on the device. Product data comes either as JSON in the launching intent or from a
 * GET request. renderProduct then fills the picture pagers, prices, info rows, collected state and
 * colour and size lists, and builds ProductParamFragment pages inside a pop-up order panel. The
 * pages report running totals through onParamsChanged. saveToCart gathers their selected rows and
 * writes them with LitePal, replacing earlier rows for the same product, and cart totals are
 * re-read from the database when the panel is built and after returning from the cart screen.
 */
package com.torritor.mixture.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.entity.product.ProductInfo;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.fragment.ProductParamFragment;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.LoopPageChangeListener;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.DensityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.RoundedCornerTransform;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.DiscolorScrollView;
import com.torritor.mixture.view.HackyViewPager;
import com.torritor.topbuy.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * Keeps the loaded product, and the lists derived from it, in fields, so renderProduct must run
 * once a product is set; the add and billing buttons only get listeners at the end of
 * renderProduct, so they do nothing before a product has loaded.
 */
@Deprecated
public class ProductInfoActivity extends BaseActivity  implements ProductParamFragment.FragmentCallback {

    /**
     * Pages of the order panel, one ProductParamFragment each, fed by paramPagerAdapter and tied
     * to pop_tab_layout in setupParamTabs.
     */
    @BindView(R.id.pop_viewpager)
    ViewPager pop_viewpager;

    /**
     * Inline picture carousel; tapping a page opens the same picture at the same position in
     * pics_viewpager.
     */
    @BindView(R.id.product_pic_pager)
    ViewPager product_pic_pager;

    @BindView(R.id.product_name_title)
    TextView product_name_title;

    /**
     * Full-screen picture viewer inside viewpager_layout; it gets the same padded picture list as
     * product_pic_pager, so positions match one to one between the two pagers.
     */
    @BindView(R.id.pics_viewpager)
    HackyViewPager pics_viewpager;

    @BindView(R.id.product_info_layout)
    LinearLayout product_info_layout;

    @BindView(R.id.dots_layout)
    LinearLayout dots_layout;

    @BindView(R.id.dots_layout2)
    LinearLayout dots_layout2;

    @BindView(R.id.dot)
    View dot;

    @BindView(R.id.dot2)
    View dot2;

    /**
     * Overlay holding the full-screen viewer; the back key hides it before it would leave the
     * screen.
     */
    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;

    @BindView(R.id.collection_layout)
    LinearLayout collection_layout;

    @BindView(R.id.collection_iv)
    ImageView collection_iv;

    @BindView(R.id.collection_tv)
    TextView collection_tv;

    @BindView(R.id.pop_top_transparent_layout)
    RelativeLayout pop_top_transparent_layout;

    @BindView(R.id.pop_count_num_tv)
    TextView pop_count_num_tv;

    @BindView(R.id.pop_count_box_tv)
    TextView pop_count_box_tv;

    @BindView(R.id.pop_count_price_tv)
    TextView pop_count_price_tv;

    /**
     * Box-count part of the totals, visible only when StorageFormatChecker reports a multi-storage
     * format (set in initSpecs).
     */
    @BindView(R.id.pop_count_box_layout)
    LinearLayout pop_count_box_layout;

    @BindView(R.id.height_iv)
    ImageView height_iv;

    @BindView(R.id.product_price_tv)
    TextView product_price_tv;

    @BindView(R.id.promotion_tv)
    TextView promotion_tv;

    @BindView(R.id.real_price_tv)
    TextView real_price_tv;

    @BindView(R.id.new_tv)
    TextView new_tv;

    @BindView(R.id.in_end_tv)
    TextView in_end_tv;

    @BindView(R.id.add_order_btn)
    Button add_order_btn;

    @BindView(R.id.end_order_btn)
    Button end_order_btn;

    @BindView(R.id.sdv_slide_pic)
    SimpleDraweeView sdv_slide_pic;

    @BindView(R.id.iv_pruduct_info_type)
    ImageView iv_pruduct_info_type;

    @BindView(R.id.tv_product_info_shelf)
    TextView tv_product_info_shelf;

    @BindView(R.id.rl_product_pic)
    RelativeLayout rl_product_pic;


    /**
     * Order panel overlay: shown by the add and billing buttons, hidden by the transparent top
     * area, the close icon, the back key and a successful save.
     */
    @BindView(R.id.pop_layout)
    RelativeLayout pop_layout;

    @BindView(R.id.pop_tab_layout)
    TabLayout pop_tab_layout;

    @BindView(R.id.pop_product_name_title)
    TextView pop_product_name_title;

    @BindView(R.id.pop_product_price_tv)
    TextView pop_product_price_tv;
    @BindView(R.id.pop_real_price_tv)
    TextView pop_real_price_tv;
    @BindView(R.id.pop_promotion_tv)
    TextView pop_promotion_tv;
    @BindView(R.id.pop_new_tv)
    TextView pop_new_tv;

    @BindView(R.id.pop_product_pic_iv)
    ImageView pop_product_pic_iv;

    @BindView(R.id.pop_product_close_iv)
    ImageView pop_product_close_iv;

    /**
     * Gets its listener from setOkListener when add_order_btn opens the panel, not at start-up.
     */
    @BindView(R.id.pop_OK_btn)
    Button pop_OK_btn;

    /**
     * 是否打开过购物车页面
     * 如果为true，返回时需要刷新输入
     */
    private boolean pendingCartRefresh = false;
    /**
     * 当前产品ID
     */
    private String currentProductId;

    /**
     * Built anew each time setupParamTabs runs.
     */
    private ProductParamPagerAdapter paramPagerAdapter;

    /**
     * Collected flag: seeded from is_collect in bindProductInfo and flipped only after the server
     * answers status 1.
     */
    private boolean collected = false;

    /**
     * Unit price after any promotion, computed in bindProductInfo; passed to each page, stamped on
     * every saved cart row and used for the totals in updateCartSummary.
     */
    private float realPrice = 0;

    /**
     * Colour names split from the product's colour text, each a candidate tab; initSpecs appends
     * to these lists and never clears them.
     */
    private List<String> colors = new ArrayList<>();
    private List<String> sizes = new ArrayList<>();

    /**
     * The product's sale storage rows, assigned in initSpecs; setupParamTabs resets their
     * quantities and keys and may sort this list in place.
     */
    private List<SaleStorage> storages = new ArrayList<>();
    /**
     * Pages currently in the order panel; saveToCart reads every one of them, and
     * updateCartSummary refreshes them after a cart visit.
     */
    private List<ProductParamFragment> paramFragments = new ArrayList<>();

    /**
     * Null until a product is parsed; the panel-opening click handlers test it first.
     */
    private ProductRS product;

    /**
     * Set only from the id extra when the intent carries no product JSON; both network requests
     * use it.
     */
    private String productId;

    /**
     * Posts the add or remove request, choosing the type from the current collected flag. On
     * status 1 it flips the flag and repaints; on status 999 it calls loginWithStoredCredentials
     * and, on success, calls itself again to repeat the request; any other status, an unparsable
     * reply or a network failure only hides the loading indicator.
     */
    private void toggleCollection() {
        String url = AppUrl.getProductCollectionUrl();
        Map<String, String> paramsMap = new HashMap<>();
        // Product ids go as an indexed array parameter; only index 0 is sent.
        paramsMap.put("product_id[0]", productId);
        if (collected) {
            paramsMap.put("type", "cacel");
        } else {
            paramsMap.put("type", "add");
        }
        NetManager.doPost(this.activityContext, url, paramsMap, new NetCallBack() {
            @Override
            public void onFail(Throwable throwable) {
                hideLoading();
            }

            @Override
            public void onSuccess(String responseString) {
                SubmitResult result = JsonParser.parserJson(responseString, SubmitResult.class);
                if (result != null) {
                    if (result.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(ProductInfoActivity.this.activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String responseString) {
                                toggleCollection();
                            }
                        });
                    } else {
                        if (result.getStatus() == 1) {
                            collected = !collected;
                            updateCollectionView();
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
     * Picks icon, label and colour from the collected flag alone, so it must run after that flag
     * is set.
     */
    private void updateCollectionView() {
        if (collected) {
            ViewUtils.setImageResource(collection_iv, R.mipmap.ic_product_collect_hl);
            collection_tv.setText(LanguageUtils.getLocalizedTextOrDefault("collected", "Collected", R.string.collected));
            ViewUtils.setTextColorRes(collection_tv, R.color.text_color_warn);
        } else {
            ViewUtils.setImageResource(collection_iv, R.mipmap.ic_product_collect_nor);
            collection_tv.setText(LanguageUtils.getLocalizedTextOrDefault("collect", "Collect", R.string.collect));
            ViewUtils.setTextColorRes(collection_tv, R.color.text_color_hint);
        }
    }

    /**
     * Fills names and prices and derives realPrice and collected. The sale price is the default;
     * promotion rule 2 replaces it with the straight-down price, rule 3 applies a discount, and
     * both show the sale price struck through as the original. Any other rule with is_promotion 1
     * shows the promotion views but keeps the sale price.
     */
    private void bindProductInfo() {
        //设置产品名称
        product_name_title.setText(StringUtils.stripHtml(product.getProduct_name() + "  " + product.getProduct_no()));
        // The panel title shows only the product number, with HTML stripped like the main title.
        pop_product_name_title.setText(StringUtils.stripHtml(product.getProduct_no()));

        // Default unit price, overwritten below when rule 2 or 3 applies.
        realPrice = NumberParser.parseFloat(product.getEdml_sale_price());
        //设置产品价格
        product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
        pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));

        if (product.getIs_promotion() == 1) {
            promotion_tv.setVisibility(View.VISIBLE);
            pop_promotion_tv.setVisibility(View.VISIBLE);
            real_price_tv.setVisibility(View.VISIBLE);

            // Rule 2: straight_down becomes both the shown price and the cart price.
            if (product.getPromotion_product_rule().equals("2")) {//特价标识
                LanguageUtils.setLocalizedTextOrResource("price_cutting", "Sale", R.string.price_cutting, promotion_tv);
                LanguageUtils.setLocalizedTextOrResource("price_cutting", "Sale", R.string.price_cutting, pop_promotion_tv);
                //详情界面展示
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //选择订货单界面展示
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // realPrice follows the promotional price, so cart rows and totals use it rather
                // than the sale price.
                realPrice = NumberParser.parseFloat(product.getEdml_straight_down());
                product_price_tv.setText(product.getEdml_straight_down());
                pop_product_price_tv.setText(product.getEdml_straight_down());
                //详情界面展示
                real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
                //选择订货单界面展示
                pop_real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));

            } else if (product.getPromotion_product_rule().equals("3")) {//折扣标识
                //计算折扣
                float f = NumberParser.parseFloat(product.getEdml_promotion_discount());
                // The discount field is on a scale of ten: a value of 8 gives (10 - 8) * 10 = 20,
                // shown as -20%, and a sale price of 100 becomes 100 * 8 / 10 = 80.
                float disCount = (10 - f) * 10;

                promotion_tv.setText("-" + StringUtils.formatFloat(disCount, ConfigCache.getConfig().getPrice_length()) + "%");
                pop_promotion_tv.setText("-" + StringUtils.formatFloat(disCount, ConfigCache.getConfig().getPrice_length()) + "%");

                //详情界面展示
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //选择订货单界面展示
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // The discounted price is formatted to the configured price length and then parsed
                // back, so realPrice carries the same rounding as the text shown.
                String disPrice = StringUtils.formatFloat(NumberParser.parseFloat(product.getEdml_sale_price()) * f / 10, ConfigCache.getConfig().getPrice_length());
                realPrice = NumberParser.parseFloat(disPrice);
                product_price_tv.setText(AppPrefs.getCurrencySymbol() + disPrice);
                pop_product_price_tv.setText(AppPrefs.getCurrencySymbol() + disPrice);

                //详情界面展示
                real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
                //选择订货单界面展示
                pop_real_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
            }
        }

        // Only is_collect equal to 1 counts as collected; any other value clears the flag.
        if (product.getIs_collect() == 1) {
            collected = true;
        } else {
            collected = false;
        }

        // Off-shelf when shelf is "0" or there is no storage list: the notice appears and the add
        // button turns grey. The click handlers in setClickListeners run their own test, requiring
        // shelf "1" and a storage list before opening the panel.
        if ("0".equals(product.getShelf()) || product.getSale_storage() == null) {
            tv_product_info_shelf.setVisibility(View.VISIBLE);
            add_order_btn.setBackgroundResource(R.color.color_cfcfcf);
        } else {
            tv_product_info_shelf.setVisibility(View.GONE);
            add_order_btn.setBackgroundResource(R.drawable.theme_bg);
        }


    }

    /**
     * Attaches the collected toggle and the two buttons that open the order panel; both buttons
     * ignore the click unless a product is loaded, its shelf is "1" and it has storage rows.
     */
    private void setClickListeners() {
        //设置收藏商品按钮的监听
        collection_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollection();
            }
        });

        //选择订货单
        add_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product != null
                        && "1".equals(product.getShelf())
                        && product.getSale_storage() != null) {
                    pop_layout.setVisibility(View.VISIBLE);
                    // Installed again on every open, replacing the old listener, so pop_OK_btn
                    // calls saveToCart once the panel has been opened this way.
                    setOkListener();           // 点击事件
                }
            }
        });

        end_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product != null
                        && "1".equals(product.getShelf())
                        && product.getSale_storage() != null) {
                    pop_layout.setVisibility(View.VISIBLE);
                    resetOrderPanel();
                }
            }
        });

    }

    /**
     * Builds picture URLs from the pics path and each file name with a big_ prefix, and gives the
     * same list to the inline and full-screen pagers, each with its own LoopPageChangeListener and
     * dot row. Tapping inline opens the viewer at that position; tapping in the viewer moves the
     * inline pager there, resets zoom and closes the viewer.
     */
    private void setupPictures() {
        List<String> pics = new ArrayList<>();
        if (product.getPics() == null || product.getPics().size() == 0) {
            // With no pictures, a single empty entry still gives each pager one page.
            pics.add("");
        } else {
            for (int i = 0; i < product.getPics().size(); i++) {
                pics.add(AppUrl.getPicUrl() + product.getPics_path() + "big_" + product.getPics().get(i).getFile_url());
            }

            // Two or more pictures are padded for looping: a copy of the last goes first and a
            // copy of the first goes last. For A, B, C the list becomes C, A, B, C, A, since
            // pics.get(1) is A after the insert.
            if (pics.size() != 1) {
                pics.add(0, pics.get(pics.size() - 1));
                pics.add(pics.get(1));
            }
        }

        final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(activityContext, pics);
        pagerAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int currentPosition) {
                pics_viewpager.setCurrentItem(currentPosition, false);
                viewpager_layout.setVisibility(View.VISIBLE);
            }
        });
        LoopPageChangeListener pageChangeListener = new LoopPageChangeListener(activityContext, product_pic_pager, pics.size());
        pageChangeListener.attachIndicators(dots_layout, dot);
        product_pic_pager.setAdapter(pagerAdapter);
        product_pic_pager.setOnPageChangeListener(pageChangeListener);
        // Starts on index 1, the first real picture past the leading copy; only then is the dot
        // made visible, and a single-entry list stays on index 0.
        if (!pics.isEmpty() && pics.size() > 1) {
            product_pic_pager.setCurrentItem(1);
            dot.setVisibility(View.VISIBLE);
        }


        //放大后的
        final PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(activityContext, pics);
        LoopPageChangeListener listener = new LoopPageChangeListener(activityContext, pics_viewpager, pics.size());
        listener.attachIndicators(dots_layout2, dot2);
        pics_viewpager.setAdapter(photoPagerAdapter);
        pics_viewpager.setOnPageChangeListener(listener);
        photoPagerAdapter.setOnPhotoClickListener(new PhotoPagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int currentPosition) {
                product_pic_pager.setCurrentItem(currentPosition);
                // Zoom is reset before hiding so the viewer opens unscaled next time.
                photoPagerAdapter.setScale(1.0f);
                viewpager_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the first picture, without the big_ prefix, into the panel thumbnail with rounded
     * corners; shows the box total only for multi-storage formats; splits colours and sizes on the
     * full-width comma when the sale config enables them; and takes the storage rows for
     * setupParamTabs.
     */
    private void initSpecs() {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.image_default)
                .transform(new RoundedCornerTransform(activityContext)).diskCacheStrategy(DiskCacheStrategy.ALL);
        // 该商品图片
        if (product.getPics() != null && product.getPics().size() != 0) {
            GlideApp.with(activityContext).load(AppUrl.getPicUrl() + product.getPics_path() + product.getPics().get(0).getFile_url()).apply(options).into(pop_product_pic_iv);
        }

        ViewUtils.setVisibleOrGone(pop_count_box_layout, StorageFormatChecker.isMultiStorageFormat());

        // colors stays empty when colour selection is off or the product has no colour text; in
        // the colour-and-size branch of setupParamTabs an empty list yields no pages.
        if (ConfigCache.getConfig().getSale().getColor().equals("1")) {
            if (!StringUtils.isEmpty(product.getColor())) {
                Collections.addAll(colors, product.getColor().split("，"));
            }
        }
        if (ConfigCache.getConfig().getSale().getSize().equals("1")) {
            if (!StringUtils.isEmpty(product.getSize())) {
                Collections.addAll(sizes, product.getSize().split("，"));
            }
        }

        storages = product.getSale_storage();
    }

    /**
     * Appends label and value rows to product_info_layout without clearing it, so each call adds a
     * full new set; which rows appear depends on config flags.
     */
    private void fillInfoRows() {
        // The number row is left out when the setauto_product_no flag is "1".
        if (ConfigCache.getConfig() != null
                && !ConfigCache.getConfig().getSetauto_product_no().equals("1")) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("product_no", "No.", R.string.product_no), StringUtils.stripHtml(product.getProduct_no())));
        }
        product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("product_name", "Name", R.string.product_name), StringUtils.stripHtml(product.getProduct_name())));
        if (ConfigCache.getConfig() != null && NumberParser.parseInt(ConfigCache.getConfig().getProduct_class_level()) > 0) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("product_category", "Category", R.string.product_category), product.getProduct_id_name()));
        }
        if (ConfigCache.getConfig().getProduct_color().equals("1")) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("color", "Color", R.string.color), product.getColor()));
        }
        if (ConfigCache.getConfig().getProduct_size().equals("1")) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("size", "Size", R.string.size), product.getSize()));
        }

        // Storage format 2 adds one per-box quantity row from capability; format 3 adds dozen and
        // capability rows; format 1 or lower adds neither.
        if (NumberParser.parseInt(ConfigCache.getConfig().getStorage_format()) > 1) {
            if (ConfigCache.getConfig().getStorage_format().equals("2")) {
                product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("qty", "Amount/Box", R.string.qty), product.getCapability()));
            } else if (ConfigCache.getConfig().getStorage_format().equals("3")) {
                product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("dozen", "Quantity per pack", R.string.dozen), product.getDozen()));
                product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("p_s_3", "Number of bags per pack", R.string.p_s_3), product.getCapability()));
            }
        }
        if (ConfigCache.getConfig().getProduct_cube() == 1) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("cube", "Cubic/box", R.string.cube), product.getEdml_cube()));
        }
        if (ConfigCache.getConfig().getProduct_weight() == 1) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("weight", "Weight/box", R.string.weight), product.getEdml_weight()));
        }

        // The custom property row needs both name and value non-empty; the name itself is the
        // label.
        if (!StringUtils.isEmpty(product.getProperties_name()) && !StringUtils.isEmpty(product.getProperties_value())) {
            product_info_layout.addView(createInfoItem(product.getProperties_name(), product.getProperties_value()));
        }

        // The notice row is always added last, with HTML stripped.
        product_info_layout.addView(createInfoItem(LanguageUtils.getLocalizedTextOrDefault("comments", "Notice", R.string.comments), StringUtils.stripHtml(product.getEdit_comments())));
    }


    @BindView(R.id.mProductHeadBg)
    RelativeLayout mProductHeadBg;
    @BindView(R.id.mProductInfoSv)
    DiscolorScrollView mProductInfoSv;
    @BindView(R.id.mTopLayout)
    RelativeLayout mTopLayout;
    @BindView(R.id.mProdDetailsTv)
    TextView mProdDetailsTv;
    @BindView(R.id.mAllCartonsTv)
    TextView mAllCartonsTv;
    @BindView(R.id.mAllQuantityTv)
    TextView mAllQuantityTv;
    @BindView(R.id.mTotalTv)
    TextView mTotalTv;
    @BindView(R.id.mTopView)
    View mTopView;
    /**
     * Screen width in pixels, read once in initData to make the picture area square.
     */
    private int screenWidth;

    /**
     * Bound by ButterKnife, so it works before any product has loaded.
     */
    @OnClick(R.id.back_btn)
    void back() {
        //销毁当前activity
        finish();
    }

    /**
     * After a trip to the cart screen, refreshes the totals and page quantities for this product;
     * nothing happens while currentProductId is still empty, which it stays until setupParamTabs
     * has found storage rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingCartRefresh && !StringUtils.isEmpty(currentProductId)) {
            updateCartSummary(currentProductId);
        }
    }

    @OnClick(R.id.shop_cart_btn)
    void shopCart() {
        // Set before leaving so onResume knows the cart may have changed; updateCartSummary clears
        // it once it has refreshed the pages.
        pendingCartRefresh = true;
        AppActivityUtils.startActivity(this.activityContext, ShopCartActivity.class);
    }

    /***
     * 透明界面-点击事件
     */
    @OnClick({R.id.pop_top_transparent_layout, R.id.pop_product_close_iv})
    void topTransparentClick() {
        // Hides the panel without saving; the quantities picked on the pages are not reset.
        pop_layout.setVisibility(View.GONE);
    }


    /**
     * Collects every storage row from all pages and stamps each with shop, user, product data,
     * realPrice and a composite key, then keeps the rows whose selectNum parses above zero. With
     * none it only shows a toast. Otherwise it replaces the stored product record, deletes stored
     * rows whose key matches any page row, saves the selected rows and closes the screen.
     */
    private void saveToCart() {
        String system_id = AppPrefs.getShopSysId();
        String user_id = AppPrefs.getUserId();

        List<SaleStorage> list = new ArrayList<>();
        for (int i = 0; i < paramFragments.size(); i++) {
            list.addAll(paramFragments.get(i).getStorages());
        }

        for (int i = 0; i < list.size(); i++) {
            SaleStorage s = list.get(i);
            s.setSystem_id(system_id);
            s.setUser_id(user_id);
            s.setProduct_name(product.getProduct_name());
            s.setProduct_no(product.getProduct_no());
            s.setRealPrice(realPrice);
            s.setSelect(true);
            // Key is shop id, user id, product id, colour id, size id and capability joined by
            // "!", the same form setupParamTabs gives; ids S, U, P, C, Z with capability 12 give
            // S!U!P!C!Z!12. Stored rows are matched on it below.
            s.setKey(system_id
                    + "!" + user_id
                    + "!" + s.getProduct_id()
                    + "!" + s.getColor_id()
                    + "!" + s.getSize_id()
                    + "!" + s.getDml_capability());
            if (product.getPics() != null && product.getPics().size() != 0) {
                s.setImage_path(AppUrl.getPicUrl() + product.getPics_path() + product.getPics().get(0).getFile_url());
            }
        }

        // A row counts as selected only when selectNum parses above zero; each selected row gets
        // the current time as its add time.
        List<SaleStorage> sList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SaleStorage s = list.get(i);
            if (NumberParser.parseFloat(list.get(i).getSelectNum()) > 0) {
                s.setProductAddTime(System.currentTimeMillis());
                sList.add(s);
            }
        }

        if (sList.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_add_product_first", "Please add product first", R.string.pls_add_product_first));
            return;
        }

        // The product record is replaced, not updated: old records for this shop, user and product
        // are deleted before a new one is saved.
        LitePal.deleteAll(ProductRS.class, "system_id = ? and user_id = ? and product_id = ?", system_id, user_id, product.getProduct_id());

        // A JSON round trip gives a separate ProductRS instance with the product's fields, which
        // is tagged with user and shop and saved.
        ProductRS pRS = JsonParser.parserJson(JsonParser.createJson(product), ProductRS.class);
        if (pRS != null) {
            pRS.setUser_id(user_id);
            pRS.setSystem_id(system_id);
            pRS.save();
        }

        List<SaleStorage> sListInDb = LitePal.where("system_id = ? and user_id = ? and product_id = ?", system_id, user_id, product.getProduct_id()).find(SaleStorage.class);
        for (SaleStorage s : sListInDb) {
            // Matching against all page rows, not only the selected ones, means a variant set back
            // to zero is removed from the cart instead of being kept.
            for (SaleStorage s_ : list) {
                if (s_.getKey().equals(s.getKey())) {
                    s.delete();
                }
            }
        }

        // The selected rows go through JSON again to get separate instances before LitePal saves
        // them all.
        List<SaleStorage> sListFinal = JsonParser.parserJson(JsonParser.createJson(sList), new TypeToken<ArrayList<SaleStorage>>() {
        }.getType());
        LitePal.saveAll(sListFinal);

        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("sfy_add_shopping_cart", "Successfully added to cart", R.string.sfy_add_shopping_cart));
        pop_layout.setVisibility(View.GONE);
        finish();
    }


    /**
     * 添加商品-点击事件
     */
    private void setOkListener() {
        // Replaces any previous listener, so repeated opens never stack saves.
        pop_OK_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToCart();           // 添加商品
            }
        });
    }

    private void resetOrderPanel() {
    }

    /**
     * Loads the product by id. Status 1 stores rs and renders the screen; status 999 calls
     * loginWithStoredCredentials and on success repeats the whole fetch, leaving the loading
     * indicator up meanwhile; any other status, an unparsable reply or a failure hides the
     * indicator with nothing rendered.
     */
    private void fetchProductInfo() {
        showLoading();
        // Parameters are path segments: the id, then is_share and cloud_print both set to 1.
        String url = AppUrl.getProductInfoUrl() + "/id/" + productId + "/is_share/1/cloud_print/1";
        NetManager.doGet(this.activityContext, url,
                new NetCallBack() {
                    @Override
                    public void onFail(Throwable throwable) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        ProductInfo info = JsonParser.parserJson(responseString, ProductInfo.class);
                        if (info != null) {
                            if (info.getStatus() == 999) {
                                AppActivityUtils.loginWithStoredCredentials(ProductInfoActivity.this.activityContext, false, new NetCallBack() {
                                    @Override
                                    public void onFail(Throwable throwable) {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(String responseString) {
                                        fetchProductInfo();
                                    }
                                });
                            } else {
                                if (info.getStatus() == 1) {
                                    product = info.getRs();
                                    // renderProduct runs before hideLoading, so the whole screen
                                    // is built while the indicator is still shown.
                                    renderProduct();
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
     * Rebuilds the panel pages. Every storage row is reset to quantity 0 and given its cart key.
     * With colour and size selection both on, rows are grouped by colour name, one page per colour
     * that has rows, in the order of colors; otherwise all rows go to one untitled page and the
     * tab strip is hidden. Then the totals for the first row's product are loaded and the pager is
     * tied to the tabs.
     */
    private void setupParamTabs() {
        // Cleared first so a rebuild keeps no pages from an earlier call.
        paramFragments.clear();
        if (storages != null && !storages.isEmpty()) {

            for (int i = 0; i < storages.size(); i++) {
                SaleStorage s = storages.get(i);
                //设置默认购买数量为0
                s.setSelectNum("0");
                // The key format must stay the same as the one used in saveToCart,
                // because both sides compare keys to find the same cart row.
                s.setKey(AppPrefs.getShopSysId()
                        + "!" + AppPrefs.getUserId()
                        + "!" + s.getProduct_id()
                        + "!" + s.getColor_id()
                        + "!" + s.getSize_id()
                        + "!" + s.getDml_capability());
            }

            if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
                //有颜色分类-有尺码分类
                pop_tab_layout.setVisibility(View.VISIBLE);
                for (int u = 0; u < colors.size(); u++) {
                    List<SaleStorage> list = new ArrayList<>();
                    for (int i = 0; i < storages.size(); i++) {
                        // Grouping uses exact, case-sensitive equality between the row's colour
                        // name and the colour string.
                        if (storages.get(i).getColor_name().equals(colors.get(u))) {
                            list.add(storages.get(i));
                        }
                    }

                    if (list.size() != 0) {

                        Collections.sort(list, new Comparator<SaleStorage>() {
                            @Override
                            public int compare(SaleStorage o1, SaleStorage o2) {

                                // Orders by upper-cased colour name ascending; the sort uses only
                                // the sign of the result.
                                float n = o1.getColor_name().toUpperCase().compareTo(o2.getColor_name().toUpperCase());
                                if (n != 0) {
                                    return n > 0 ? 2 : -1;
                                }

                                /**
                                 * a-b		a>b	正数		a>b
                                 * 			a=b	0		a=b
                                 * 			a<b	负数		a<b
                                 */
                                float i = o2.getSize_name().toUpperCase().compareTo(o1.getSize_name().toUpperCase());
                                // Sizes compare o2 against o1, so rows of one colour are ordered
                                // by size name descending: L, M, S sort as S, M, L.
                                if (i != 0) {
                                    return i > 0 ? 1 : -2;
                                }
                                return 0;
                            }
                        });

                        // Each page gets its colour as title, its rows as JSON and realPrice; a
                        // colour with no matching rows gets no page.
                        paramFragments.add(ProductParamFragment.newInstance(colors.get(u), JsonParser.createJson(list), realPrice));
                    }
                }

            } else {
                // Same ordering as above, applied to the whole list for the single page.
                Collections.sort(storages, new Comparator<SaleStorage>() {
                    @Override
                    public int compare(SaleStorage o1, SaleStorage o2) {
                        float n = o1.getColor_name().toUpperCase().compareTo(o2.getColor_name().toUpperCase());
                        if (n != 0) {
                            return n > 0 ? 2 : -1;
                        }

                        /**
                         * a-b		a>b	正数		a>b
                         * 			a=b	0		a=b
                         * 			a<b	负数		a<b
                         */
                        float i = o2.getSize_name().toUpperCase().compareTo(o1.getSize_name().toUpperCase());
                        if (i != 0) {
                            return i > 0 ? 1 : -2;
                        }
                        return 0;
                    }
                });

                // The single page has an empty title, and the tab strip is hidden.
                paramFragments.add(ProductParamFragment.newInstance("", JsonParser.createJson(storages), realPrice));
                pop_tab_layout.setVisibility(View.GONE);
            }
            // The first storage row's product id drives the totals and is remembered for onResume.
            currentProductId = storages.get(0).getProduct_id();
            updateCartSummary(currentProductId);
        }
        paramPagerAdapter = new ProductParamPagerAdapter(getSupportFragmentManager(), activityContext, paramFragments);
        pop_viewpager.setAdapter(paramPagerAdapter);
        // The limit equals the page count so every page stays alive while the user switches tabs,
        // keeping the quantities each holds.
        pop_viewpager.setOffscreenPageLimit(paramFragments.size());
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        pop_tab_layout.setupWithViewPager(pop_viewpager);
    }

    /**
     * Scrollable mode lets many colour tabs share one row by scrolling.
     */
    private void setScrollableTabs() {
        pop_tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Order matters: bindProductInfo sets realPrice and collected, which updateCollectionView and
     * setupParamTabs read; initSpecs fills colors and storages, which setupParamTabs groups; the
     * button listeners come last.
     */
    private void renderProduct() {
        setupPictures();
        bindProductInfo();
        fillInfoRows();
        updateCollectionView();
        initSpecs();
        setupParamTabs();
        setClickListeners();
    }

    @Override
    protected void initView() {
        // The extras must be present; a non-empty product extra is parsed directly, otherwise the
        // id extra drives a network fetch.
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString("product", "");
        if (json.equals("")) {
            productId = bundle.getString("id");
            fetchProductInfo();
        } else {
            ProductInfo info = JsonParser.parserJson(json, ProductInfo.class);
            // A parse failure leaves product null and the screen unfilled.
            if (info != null) {
                product = info.getRs();
                renderProduct();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initData(Bundle bundle) {

        // The top bar and header background get 43 plus the status bar height, and mTopView gets
        // the status bar height.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setLayoutHeightWithStatusBar(this, mProductHeadBg, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);

        AppInfo.setStatusBarColorMode(this, true);

        //国际化
        LanguageUtils.setLocalizedTextOrResource("collect", "Collect", R.string.collect, collection_tv);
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

        // SQLCipher's native libraries must be loaded before any database is opened through it.
        SQLiteDatabase.loadLibs(activityContext);

        setScrollableTabs();

        // The header starts fully transparent and fades in as the page scrolls.
        mProductHeadBg.setAlpha(0);
        /**
         * 获取屏幕宽度
         */
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_product_pic.getLayoutParams();
        // Setting the height to the screen width makes the picture area square.
        params.height = screenWidth;
        rl_product_pic.setLayoutParams(params);
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);

        // Header height in pixels: status bar plus the 43 dp bar.
        int headHeight = statusBarHeight + DensityUtils.dpToPx(43.0F);
        mProductInfoSv.setOnScrollistener(new DiscolorScrollView.ScrollListener() {
            @Override
            public void onScroll(int x, int y) {
                y = Math.abs(y);
                // Opacity rises at one fifth of the scroll rate: with a 200 px header, scrolling
                // 500 px gives 500 / 5 / 200 = 0.5, the point where the status bar mode switches
                // from true to false.
                float per = (float) (y * 1.0) / 5 / headHeight;
                mProductHeadBg.setAlpha(per);
                if (per < 0.5) {
                    AppInfo.setStatusBarColorMode(ProductInfoActivity.this, true);
                } else {
                    AppInfo.setStatusBarColorMode(ProductInfoActivity.this, false);
                }
            }
        });
    }

    /**
     * Inflates one label and value row with no parent; the caller attaches it with addView.
     */
    private View createInfoItem(String tag, String value) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.item_product_info, null, false);
        TextView tag_tv = (TextView) view.findViewById(R.id.product_info_tag);
        TextView value_tv = (TextView) view.findViewById(R.id.product_info_tv);
        tag_tv.setText(tag);
        value_tv.setText(value);
        return view;
    }

    /**
     * Sums the stored cart rows for this shop, user and product. In multi-storage formats boxes
     * add selectNum and quantity adds selectNum times capability; otherwise boxes stay 0 and
     * quantity adds selectNum. Prices use the field realPrice, not a value stored on each row.
     * With no rows all three show zero. Finally, after a cart visit, it makes every page reload
     * its quantities.
     */
    private void updateCartSummary(String productId) {
        String systemId = AppPrefs.getShopSysId();
        String userId = AppPrefs.getUserId();
        List<SaleStorage> list = LitePal.where("system_id = ? and user_id = ? and product_id = ?", systemId, userId, productId).find(SaleStorage.class);
        if (list != null && list.size() > 0) {
            // Totals are kept as decimal strings and added through DecimalUtils.
            String totalBoxes = "0";
            String totalNum = "0";
            String totalPrice = "0";
            for (int i = 0; i < list.size(); i++) {
                SaleStorage s = list.get(i);
                String num = s.getSelectNum();
                String capability = s.getDml_capability();
                if (StorageFormatChecker.isMultiStorageFormat()) {
                    totalBoxes = DecimalUtils.addDecimals(totalBoxes, num);
                    // In multi-storage formats, boxes add up as num, and the quantity adds
                    // num*capability. For example, num 2 with capability 10 gives 20.
                    totalNum = DecimalUtils.addDecimals(totalNum, DecimalUtils.multiplyDecimals(num, capability));
                    totalPrice = DecimalUtils.addDecimals(totalPrice, StringUtils.formatConditional("" + realPrice, num, capability));
                } else {
                    totalNum = DecimalUtils.addDecimals(totalNum, num);
                    // The single format passes "-1" to formatConditional in place of the row's
                    // capability.
                    totalPrice = DecimalUtils.addDecimals(totalPrice, StringUtils.formatConditional("" + realPrice, num, "-1"));
                }
            }
            pop_count_box_tv.setText(totalBoxes);
            pop_count_num_tv.setText(totalNum);
            // The money total uses the configured money length, while unit prices elsewhere use
            // the price length.
            String total = StringUtils.formatNumber(totalPrice, ConfigCache.getConfig().getMoney_length());
            pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + total);
        } else {
            pop_count_box_tv.setText("0");
            pop_count_num_tv.setText("0");
            pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber("0.00", ConfigCache.getConfig().getMoney_length()));
        }

        // The flag is cleared here, so the page refresh happens once per cart visit.
        if (pendingCartRefresh && !paramFragments.isEmpty()) {
            pendingCartRefresh = false;
            for (ProductParamFragment paramFragment : paramFragments) {
                if (paramFragment != null) {
                    paramFragment.restoreSelectNums(true);
                }
            }
        }
    }

    /**
     * Back closes the innermost open layer: the order panel first, then the picture viewer, and
     * only then the screen.
     */
    @Override
    protected boolean handleBackKey(boolean isActivity) {
        if (pop_layout.getVisibility() == View.VISIBLE) {
            pop_layout.setVisibility(View.GONE);
        } else if (viewpager_layout.getVisibility() == View.VISIBLE) {
            viewpager_layout.setVisibility(View.GONE);
        } else {
            finish();
        }
        return false;
    }

    /**
     * Pages call this with totals already formatted; only the currency symbol is added to the
     * price.
     */
    @Override
    public void onParamsChanged(String totalBoxes, String totalNum, String totalPriceLabel) {
        pop_count_box_tv.setText(totalBoxes);
        pop_count_num_tv.setText(totalNum);
        pop_count_price_tv.setText(AppPrefs.getCurrencySymbol() + totalPriceLabel);
    }

}
