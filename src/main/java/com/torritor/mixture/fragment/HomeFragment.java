/*
 * Home screen that loads a paged product list from the server and shows it either as a
 * single-column list or as a two-column grid, toggled by the sort button and saved through
 * AppPrefs. Tab clicks go to reloadType, which resets the paging fields and calls loadPage.
 * loadPage posts the next page number, and a ProductCallback appends the results to the shared
 * products list and pushes it into both adapters through updateProducts. The fields page,
 * allLoaded, canLoadMore and showNoData are shared by both scroll listeners and by the callbacks.
 * A status 999 reply makes both the logo fetch and the product load log in again with stored
 * credentials and retry.
 */
package com.torritor.mixture.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.LogoShowActivity;
import com.torritor.mixture.activity.SearchActivity;
import com.torritor.mixture.adapter.ProductAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.base.BaseFragment;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.ProductListAdapter;
import com.torritor.mixture.entity.PhotoInfo;
import com.torritor.mixture.entity.StoreInfo;
import com.torritor.mixture.entity.logo.DetailImages;
import com.torritor.mixture.entity.logo.LogoInfo;
import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.entity.product.ProductListItem;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.EndlessScrollListener;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {


    /**
     * Type string of the selected tab ("new", "hot", "promotion", "collect" or "bought"); it is
     * sent as the "type" request parameter and handed to both adapters through setMode. It stays
     * null until the first reloadType.
     */
    private String currentType;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.back_btn2)
    ImageButton back_btn2;

    /**
     * Forwards only when the host is a HomeActivity; in any other host the click does nothing.
     */
    @OnClick(R.id.back_btn2)
    void back() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).back();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;

    @BindView(R.id.shop_logo_iv)
    ImageView shop_logo_iv;        // logo 图

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.sort_btn)
    ImageButton sort_btn;                //是否是缩略图

    /**
     * Passing false makes switchView flip isPicMode and save it, instead of just reapplying the
     * current mode.
     */
    @OnClick(R.id.sort_btn)
    public void changeType() {
        switchView(false);
    }

    /**
     * productAdapter feeds the linear list and picAdapter feeds the grid; updateProducts gives
     * both the same products list, so switching views needs no new request.
     */
    ProductAdapter productAdapter;
    ProductListAdapter picAdapter;

    @BindView(R.id.tv_recommended_for_you)
    TextView tv_recommended_for_you;

    @BindView(R.id.new_iv)
    ImageView mNewIv;
    @BindView(R.id.hot_iv)
    ImageView mHotIv;
    @BindView(R.id.promotion_iv)
    ImageView mPromotionIv;
    @BindView(R.id.collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.bought_iv)
    ImageView mBoughtIv;

    @BindView(R.id.new_tv)
    TextView mNewTv;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.promotion_tv)
    TextView mPromotionTv;
    @BindView(R.id.collection_tv)
    TextView mCollectionTv;
    @BindView(R.id.bought_tv)
    TextView mBoughtTv;

    /**
     * Maps each tab to the type string the server expects; reloadType then resets paging, requests
     * page 1 and recolours the tabs. Ids not in the switch are ignored.
     */
    @OnClick({R.id.new_rl, R.id.hot_rl, R.id.promotion_rl, R.id.collection_rl, R.id.bought_rl})
    void listClick(View view) {
        switch (view.getId()) {
            case R.id.bought_rl:
                reloadType("bought");
                break;
            case R.id.collection_rl:
                reloadType("collect");
                break;
            case R.id.hot_rl:
                reloadType("hot");
                break;
            case R.id.new_rl:
                reloadType("new");
                break;
            case R.id.promotion_rl:
                reloadType("promotion");
                break;
        }
    }

    /**
     * Also reused as the retry entry point after a stored-credential login inside fetchStyleLogo.
     */
    @OnClick(R.id.shop_logo_iv)
    void logoClick() {
        fetchStyleLogo();
    }

    @BindView(R.id.tv_home_notice_text)
    TextView tv_home_notice_text;

    /**
     * Holds the header/footer wrapper. initPicView reassigns it after initListView, so after
     * initView it refers to the grid's wrapper, and the list's wrapper is reachable only through
     * recycler_view.
     */
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapperAdapter;

    @OnClick(R.id.search_btn)
    void search() {
        AppActivityUtils.startActivity(hostActivity, SearchActivity.class);
    }

    /**
     * Shows the loading indicator, then GETs the style logo setting. A network failure only hides
     * the indicator. Status 999 runs one stored-credential login, and its success calls logoClick
     * to restart the whole fetch, so the indicator stays up across the retry.
     */
    private void fetchStyleLogo() {
        showLoading();
        String logo_url = AppUrl.getStyleLogoUrl();
        NetManager.doGet(hostActivity, logo_url, new NetCallBack() {
            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                // A null parse result falls through to the outer else, which just hides loading.
                LogoInfo logoInfo = JsonParser.parserJson(result, LogoInfo.class);
                if (logoInfo != null) {
                    if (logoInfo.getStatus() == 999) { //登录失效，重新登录
                        // 自动登录一次
                        AppActivityUtils.loginWithStoredCredentials(hostActivity, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable error) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                logoClick();
                            }
                        });

                    } else {
                        // Only status 1 with a non-null rs acts. Any other non-999 status skips
                        // straight to hideLoading.
                        if (logoInfo.getStatus() == 1 && logoInfo.getRs() != null) {

                            // show_type selects the action: "1" shows pictures, "2" opens a web
                            // address, "3" shows text. Any other value does nothing but hide
                            // loading.
                            String show_type = logoInfo.getRs().getApp_home_show_type();
                            String content = logoInfo.getRs().getApp_home_content();
                            if (show_type.equals("1")) { //logo
                                List<String> pics = new ArrayList<>();
                                if (logoInfo.getRs() != null && logoInfo.getRs().getPics() != null) {
                                    List<DetailImages> list = logoInfo.getRs().getPics().getDetail_images();
                                    if (list.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            // Each picture URL is the picture base URL, then
                                            // pics_path, then the image's file_url, joined with no
                                            // separator added.
                                            pics.add(AppUrl.getPicUrl() + logoInfo.getRs().getPics_path() + list.get(i).getFile_url());
                                        }
                                        // 首尾各补一张图
                                        if (pics.size() != 1) {
                                            pics.add(0, pics.get(pics.size() - 1));
                                            pics.add(pics.get(1));
                                        }
                                    }
                                }
                                // Keeps the list non-empty, so PhotoInfo always receives at least
                                // one entry.
                                if (pics.isEmpty()) pics.add("");

                                // The pictures are not shown here; they are wrapped in a PhotoInfo
                                // starting at index 0 and posted on the default EventBus.
                                PhotoInfo clickedPicInfo = new PhotoInfo(pics, true, false, 0);

                                EventBus.getDefault().post(clickedPicInfo);
                            } else if (show_type.equals("2")) { //网址
                                if (!StringUtils.isEmpty(content)) {
                                    if (!content.contains("http://") && !content.contains("https://")) {
                                        content = "http://" + content;
                                    }

                                    // LogoShowActivity receives the URL under "logo_web_url" and
                                    // the mode "web"; the text branch uses "logo_content" and
                                    // "text".
                                    Intent intent = new Intent(HomeFragment.this.getActivity(), LogoShowActivity.class);
                                    intent.putExtra("logo_web_url", content);
                                    intent.putExtra("type", "web");
                                    hostActivity.startActivity(intent);
                                }
                            } else if (show_type.equals("3")) {       //文本
                                if (!StringUtils.isEmpty(content)) {
                                    Intent intent = new Intent(HomeFragment.this.getActivity(), LogoShowActivity.class);
                                    // The text arrives HTML-escaped and is unescaped before it is
                                    // passed on.
                                    intent.putExtra("logo_content", StringUtils.unescapeHtml(content));
                                    intent.putExtra("type", "text");
                                    hostActivity.startActivity(intent);
                                }
                            }
                        }

                        // Runs for every non-999 reply, including unmatched show types and empty
                        // content.
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Cached by showStoreNotice so loadData can rebuild the notice text with the current language
     * strings.
     */
    private StoreInfo storeInfo;



    /**
     * One endless-scroll listener per RecyclerView. loadPage resets both when a fresh load starts
     * (page == 0).
     */
    private EndlessScrollListener listScrollListener;
    private EndlessScrollListener picScrollListener;

    /**
     * 初始化列表
     */
    private void initListView() {

        //设置listview
        recycler_view.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(hostActivity));
        // Linear list whose adapter is wrapped in RecyclerAdapterWithHF for header and footer
        // support.
        productAdapter = new ProductAdapter(hostActivity);
        wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(productAdapter);
        recycler_view.setAdapter(wrapperAdapter);
        // Requests the next page only if not all pages are loaded and the previous response has
        // arrived. canLoadMore is cleared at once so repeated scroll callbacks cannot request the
        // same page twice. Once everything is loaded, the "no data" toast shows at most once
        // (showNoData), and never for a one-page result.
        listScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (!allLoaded && canLoadMore) {
                    loadPage(currentType);
                    canLoadMore = false;
                } else {
                    if (allLoaded && showNoData && page > 1) {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                        showNoData = false;
                    }
                }
            }

            @Override
            public void onListScrolled(int dx, int dy, int scrollY) {
                // The value saved in listScrollPos is what switchView scrolls the grid to when the
                // user toggles to it.
                listScrollPos = dx;
            }

        };


        // This listener is empty; loading further pages is driven only by the scroll listener
        // added below.
        refresh_layout.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

            }
        });

        recycler_view.addOnScrollListener(listScrollListener);


    }

    /**
     * 初始化缩略图
     */
    private void initPicView() {

        // The grid has 2 columns.
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(hostActivity, 2));
        picAdapter = new ProductListAdapter(hostActivity);

        // Overrides attachment to install a span lookup. The position equal to picAdapter's item
        // count spans the full width, and every other position takes one column. With 10 products,
        // position 10 takes 2 columns and positions 0–9 take 1 each.
        wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(picAdapter) {
            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof GridLayoutManager) {
                    final GridLayoutManager gridManager = ((GridLayoutManager) mLayoutManager);
                    gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return (position == picAdapter.getItemCount()) ? gridManager.getSpanCount() : 1;
                        }
                    });
                }
            }

        };
        recycler_view_pic.setAdapter(wrapperAdapter);

        // Same gating as the list listener. Both listeners share page, allLoaded, canLoadMore and
        // showNoData, so only the visible view drives paging in practice.
        picScrollListener = new EndlessScrollListener((GridLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (!allLoaded && canLoadMore) {
                    loadPage(currentType);
                    canLoadMore = false;
                } else {
                    if (allLoaded && showNoData && page > 1) {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                        showNoData = false;
                    }
                }
            }

            @Override
            public void onListScrolled(int dx, int dy, int position) {
                // Saved in picScrollPos for switchView to scroll the list to when the user toggles
                // back.
                picScrollPos = dx;
            }

        };

        // Empty, like the list's; paging comes from picScrollListener.
        refresh_layout_pic.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });

        recycler_view_pic.addOnScrollListener(picScrollListener);
    }

    @Override
    protected void initData() {
        // Restores the saved display mode. switchView(true) later applies it without flipping it.
        isPicMode = AppPrefs.isImageType();
    }

    @Override
    public void loadData() {

        LanguageUtils.setLocalizedText("new_products", "New", R.string.new_products, mNewTv);
        LanguageUtils.setLocalizedText("hot_sale", "Hot", R.string.hot_sale, mHotTv);
        LanguageUtils.setLocalizedText("promotion", "Promo", R.string.promotion, mPromotionTv);
        LanguageUtils.setLocalizedText("collect", "Collect", R.string.collect, mCollectionTv);
        LanguageUtils.setLocalizedText("bought", "Bought", R.string.bought, mBoughtTv);
        LanguageUtils.setLocalizedText("recommended_for_you", "Recommended for you", R.string.recommended_for_you, tv_recommended_for_you);
        if (productAdapter != null)
            productAdapter.notifyDataSetChanged();
        if (picAdapter != null)
            picAdapter.notifyDataSetChanged();
        if (storeInfo != null) {
            showStoreNotice(storeInfo);
        }


    }

    /**
     * Refreshes the title and logo from AppPrefs and, once views are bound (recycler_view
     * non-null), reloads the "hot" tab from page 1.
     */
    public void updateHeader() {

        if (title_tv != null)
            title_tv.setText(AppPrefs.getShopSysName());

        // The logo URL is the stored logo path joined directly with the stored logo file name.
        loadShopBg(AppPrefs.getShopLogoPath() + AppPrefs.getShopSysLogo());

        if (recycler_view != null) {
            reloadType("hot");
            updateTabColors("hot");
        }
    }

    /**
     * Highlights the chosen tab's text and icon and resets the other four. A type not in the
     * switch leaves every tab unchanged.
     */
    private void updateTabColors(String type) {
        switch (type) {
            case "new":
                mNewTv.setTextColor(getResources().getColor(R.color.text_color_light));
                mHotTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mPromotionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mCollectionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mBoughtTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mNewIv.setImageResource(R.mipmap.home_new_hl);
                mHotIv.setImageResource(R.mipmap.home_selling_nor);
                mPromotionIv.setImageResource(R.mipmap.home_promotion_nor);
                mCollectionIv.setImageResource(R.mipmap.home_collection_nor);
                mBoughtIv.setImageResource(R.mipmap.home_bought_nor);
                break;
            case "hot":
                mNewTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mHotTv.setTextColor(getResources().getColor(R.color.text_color_light));
                mPromotionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mCollectionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mBoughtTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mNewIv.setImageResource(R.mipmap.home_new_nor);
                mHotIv.setImageResource(R.mipmap.home_selling_hl);
                mPromotionIv.setImageResource(R.mipmap.home_promotion_nor);
                mCollectionIv.setImageResource(R.mipmap.home_collection_nor);
                mBoughtIv.setImageResource(R.mipmap.home_bought_nor);
                break;
            case "promotion":
                mNewTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mHotTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mPromotionTv.setTextColor(getResources().getColor(R.color.text_color_light));
                mCollectionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mBoughtTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mNewIv.setImageResource(R.mipmap.home_new_nor);
                mHotIv.setImageResource(R.mipmap.home_selling_nor);
                mPromotionIv.setImageResource(R.mipmap.home_promotion_hl);
                mCollectionIv.setImageResource(R.mipmap.home_collection_nor);
                mBoughtIv.setImageResource(R.mipmap.home_bought_nor);
                break;
            case "collect":
                mNewTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mHotTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mPromotionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mCollectionTv.setTextColor(getResources().getColor(R.color.text_color_light));
                mBoughtTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mNewIv.setImageResource(R.mipmap.home_new_nor);
                mHotIv.setImageResource(R.mipmap.home_selling_nor);
                mPromotionIv.setImageResource(R.mipmap.home_promotion_nor);
                mCollectionIv.setImageResource(R.mipmap.home_collection_hl);
                mBoughtIv.setImageResource(R.mipmap.home_bought_nor);
                break;
            case "bought":
                mNewTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mHotTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mPromotionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mCollectionTv.setTextColor(getResources().getColor(R.color.text_color_normal));
                mBoughtTv.setTextColor(getResources().getColor(R.color.text_color_light));
                mNewIv.setImageResource(R.mipmap.home_new_nor);
                mHotIv.setImageResource(R.mipmap.home_selling_nor);
                mPromotionIv.setImageResource(R.mipmap.home_promotion_nor);
                mCollectionIv.setImageResource(R.mipmap.home_collection_nor);
                mBoughtIv.setImageResource(R.mipmap.home_bought_hl);
                break;
        }
    }


    /**
     * Resetting page to 0 is what makes loadPage show the loading indicator and reset both scroll
     * listeners before it requests page 1. Clearing products and pushing the empty list first
     * empties both views while the request is in flight. Load-more is re-enabled because reaching
     * the last page of the previous type disabled it.
     */
    private void reloadType(String type) {

        recycler_view.scrollToPosition(0);
        currentType = type;
        page = 0;
        allLoaded = false;
        products.clear();
        updateProducts(products);

        loadPage(type);

        updateTabColors(type);

        recycler_view.scrollToPosition(0);
        recycler_view_pic.scrollToPosition(0);
        refresh_layout.setLoadMoreEnable(true);
        refresh_layout_pic.setLoadMoreEnable(true);
    }

    /**
     * 加载商铺logo
     *
     * @param shop_logo
     */
    public void loadShopBg(String shop_logo) {
        // Does nothing if the view is not bound. The default background shows while loading and on
        // error, and all Glide disk cache strategies are enabled.
        if (shop_logo_iv != null) {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.mipmap.shop_default_bg)
                    .error(R.mipmap.shop_default_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideApp.with(hostActivity).load(shop_logo)
                    .apply(options)
                    .into(shop_logo_iv);

        }
    }

    /**
     * Single list shared by both adapters and by ProductCallback. Page 1 replaces it; later pages
     * append to it.
     */
    List<Product> products = new ArrayList<>();


    /**
     * Number of the last page requested; loadPage increments it before sending, so 0 means nothing
     * has been requested yet.
     */
    int page = 0;
    /**
     * Set when the server's totalPages equals page; reloadType clears it.
     */
    boolean allLoaded = false;
    /**
     * Gate for the scroll listeners. It is cleared when a request starts and set again after a
     * successful reply or a failed page beyond the first.
     */
    boolean canLoadMore = false;
    /**
     * Allows the end-of-list toast once after the last page arrives.
     */
    boolean showNoData = false;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Sizes the top bar to 43 plus the status bar height, and sizes top_view to exactly the
        // status bar height.
        ViewUtils.setLayoutHeightWithStatusBar(getActivity(), top_layout, 43, true);
        ViewUtils.setViewHeightToStatusBar(getActivity(), top_view);


        // The list is built first, then the grid, which leaves wrapperAdapter pointing at the
        // grid's wrapper.
        initListView();
        initPicView();
        // The back button's visibility and, below, the top bar's colours depend on which app_name
        // string resource this build carries.
        if ("Shop Alpha".equals(getResources().getString(com.torritor.topbuy.R.string.app_name))) {
            ViewUtils.setVisibleOrInvisible(back_btn2, true);
        } else {
            ViewUtils.setVisibleOrInvisible(back_btn2, false);
        }
        if ("Shop Beta".equals(getResources().getString(com.torritor.topbuy.R.string.app_name))) {
            top_layout.setBackgroundColor(getResources().getColor(R.color.white));
            title_tv.setTextColor(getResources().getColor(R.color.theme_color));
        }

    }

    /**
     * 更新产品列表
     */
    private void updateProducts(List<Product> products) {

        // Both adapters always receive the same mode and list. switchView(true) then reapplies
        // visibility for the current mode without toggling it.
        if (picAdapter != null) {
            picAdapter.setMode(currentType);
            picAdapter.setProducts(products);
        }
        if (productAdapter != null) {
            productAdapter.setMode(currentType);
            productAdapter.setProducts(products);
        }
        switchView(true);
    }

    /**
     * Static nested callback that keeps the fragment and the requested type, so RetryCallback can
     * reload the same type after a re-login.
     */
    private static class ProductCallback implements NetCallBack {

        final HomeFragment homeFragment;
        final String type;

        ProductCallback(HomeFragment homeFragment, String type) {
            this.homeFragment = homeFragment;
            this.type = type;
        }

        @Override
        public void onFail(Throwable error) {
            // A null activity means the fragment is detached, and the failure is ignored.
            if (homeFragment.getActivity() != null) {
                if (homeFragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) homeFragment.getActivity()).dismissLoading();
                }
                if (homeFragment.refresh_layout != null)
                    homeFragment.refresh_layout.refreshComplete();
                if (homeFragment.refresh_layout_pic != null)
                    homeFragment.refresh_layout_pic.refreshComplete();
                homeFragment.hideLoading();
                // Rolls page back so the next scroll retries the same page: if page 3 fails, page
                // becomes 2 and the next onLoadMore sends 3 again. A failed page 1 leaves page at
                // 1 and canLoadMore false, so only reloadType starts over.
                if (homeFragment.page > 1) {
                    homeFragment.page--;
                    homeFragment.canLoadMore = true;
                }
            }
        }

        @Override
        public void onSuccess(String result) {
            if (homeFragment.getActivity() != null) {
                if (homeFragment.refresh_layout != null)
                    homeFragment.refresh_layout.refreshComplete();
                if (homeFragment.refresh_layout_pic != null)
                    homeFragment.refresh_layout_pic.refreshComplete();

                ProductListItem productListItem = JsonParser.parserJson(result, ProductListItem.class);

                if (productListItem != null) {

                    if (productListItem.getStatus() == 999) { //登录失效，重新登录
                        // 自动登录一次
                        AppActivityUtils.loginWithStoredCredentials(homeFragment.hostActivity, false, new RetryCallback(this));

                    } else {

                        // A first page replaces whatever is shown before its items are appended.
                        if (homeFragment.page == 1) {
                            homeFragment.products.clear();
                            homeFragment.updateProducts(homeFragment.products);
                        }
                        if (productListItem.getRs() != null && productListItem.getRs().getList() != null) {
                            homeFragment.products.addAll(productListItem.getRs().getList());
                            homeFragment.updateProducts(homeFragment.products);
                        }
                        homeFragment.canLoadMore = true;

                        // totalPages is compared as a string with page. With totalPages "3" and
                        // page 3, this is the last page. A missing pageInfo never marks the list
                        // complete.
                        if (productListItem.getPageInfo() != null
                                && productListItem.getPageInfo().getTotalPages().equals(homeFragment.page + "")) {
                            // 最后一页了
                            homeFragment.allLoaded = true;
                            homeFragment.showNoData = true;

                            // Load-more is disabled only on each RefreshLayout whose adapter
                            // exists.
                            if (homeFragment.picAdapter != null)
                                homeFragment.refresh_layout_pic.setLoadMoreEnable(false);

                            if (homeFragment.productAdapter != null)
                                homeFragment.refresh_layout.setLoadMoreEnable(false);
                        }

                        // Shows the "no data" toast only when the list is still empty after more
                        // than two pages.
                        if (homeFragment.products.isEmpty() && homeFragment.page > 2) {
                            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                        }
                        homeFragment.hideLoading();

                        if (homeFragment.getActivity() instanceof HomeActivity) {
                            ((HomeActivity) homeFragment.getActivity()).dismissLoading();
                        }

                    }

                } else {
                    if (homeFragment.getActivity() instanceof HomeActivity) {
                        ((HomeActivity) homeFragment.getActivity()).dismissLoading();
                    }
                    homeFragment.hideLoading();
                }
            }
        }

    }

    /**
     * Runs after the stored-credential login that follows a status 999 reply. A failed login only
     * hides both loading indicators.
     */
    private static class RetryCallback implements NetCallBack {

        final ProductCallback productCallback;

        RetryCallback(ProductCallback productCallback) {
            this.productCallback = productCallback;
        }

        @Override
        public void onFail(Throwable error) {
            productCallback.homeFragment.hideLoading();
            if (productCallback.homeFragment.getActivity() instanceof HomeActivity) {
                ((HomeActivity) productCallback.homeFragment.getActivity()).dismissLoading();
            }
        }

        @Override
        public void onSuccess(String result) {
            // Undoes the increment that loadPage made. If page was 1, it drops to 0, so loadPage
            // treats the retry as a fresh load, shows loading, resets the listeners and sends page
            // 1.
            productCallback.homeFragment.page--;
            productCallback.homeFragment.loadPage(productCallback.type);
        }

    }

    /**
     * Synchronized on the fragment, so concurrent callers take turns incrementing page. Each
     * request asks for 40 rows. The pre-increment means page 0 sends nextPage "1" and leaves page
     * at 1 for the callback's comparisons.
     */
    final synchronized void loadPage(String type) {
        canLoadMore = false;
        if (page == 0) {
            showLoading();
            listScrollListener.resetState(0, false);
            picScrollListener.resetState(0, false);
        }
        String loginUrl = AppUrl.getHomeRecommendUrl();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type", type);
        parmas.put("listRows", "40");
        parmas.put("nextPage", ++page + "");
        NetManager.doPost(hostActivity, loginUrl, parmas, new ProductCallback(this, type));
    }

    /**
     * These positions come from the scroll listeners' dx values and are used only by switchView.
     */
    private int listScrollPos = 0;

    private int picScrollPos = 0;

    /**
     * True shows the grid, false the list. It is persisted through AppPrefs whenever the user
     * toggles.
     */
    private boolean isPicMode;


    /**
     * 切换显示
     */
    public void switchView(boolean isInit) {

        // isInit false toggles and saves the mode. isInit true only reapplies visibility and the
        // button icon for the current mode.
        if (!isInit) {

            isPicMode = !isPicMode;
            AppPrefs.setImageType(isPicMode);
        }

        if (isPicMode) {           //切换到缩略图
            ViewUtils.setImageResource(sort_btn, R.mipmap.ic_sort_text);

            if (!isInit) {
                // Moves the grid to the position saved from the list, so the toggle keeps roughly
                // the same place.
                recycler_view_pic.scrollToPosition(listScrollPos);
            }

            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);

            refresh_layout.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
        } else {                   //切换到原图
            ViewUtils.setImageResource(sort_btn, R.mipmap.ic_sort_img);

            // Creates the list view lazily in case it has not been built yet.
            if (productAdapter == null) {
                initListView();
            }
            if (!isInit) {
                recycler_view.scrollToPosition(picScrollPos);
            }

            refresh_layout.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);

            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);
        }
    }

    /**
     * 显示商铺提示信息
     */
    public void showStoreNotice(StoreInfo info) {
        // Selecting the TextView is what lets a marquee ellipsize scroll it.
        tv_home_notice_text.setSelected(true);

        this.storeInfo = info;

        // The text is: localized "purchase_at_least" prefix, minimum quantity, a space, localized
        // amount phrase, minimum money, a space, then the currency symbol.
        String app_order_quantity = info.getDml_app_order_quantity_at_least();
        String app_order_money = info.getDml_app_order_money_at_least();
        String text = LanguageUtils.getLangValue("purchase_at_least") + app_order_quantity + " "
                + LanguageUtils.getLangValue("the_amount_must_not_be_less_than") + app_order_money + " "
                + AppPrefs.getCurrencySymbol();

        tv_home_notice_text.setText(text);
    }

}
