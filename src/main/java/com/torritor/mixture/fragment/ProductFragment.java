/*
 * Shows a paged product catalogue as either a one-column list or a two-column grid, with a sort
 * bar and a three-level category filter that lives in the HomeActivity drawer. Sort, filter,
 * refresh and scroll events all end in loadProducts, which posts the current orderType, sortField,
 * selected category and next page number and tags each request with requestSeq so only the newest
 * reply is applied. Each reply goes into one shared products list that is pushed to both adapters,
 * and setPicMode decides which of the two views is visible. The drawer is built on the first
 * filter click by initFilterView and filled from loadProductClasses. Each level's SubClassAdapter
 * mode (1 collapsed, 3 expanded, 2 item selected) and its layout's visibility decide which
 * category id the next request sends. A status of 999 from either endpoint triggers a login with
 * stored credentials and then a retry.
 */
package com.torritor.mixture.fragment;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.SearchActivity;
import com.torritor.mixture.adapter.ProductAdapter;
import com.torritor.mixture.adapter.SubClassAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseFragment;
import com.torritor.mixture.entity.Sub;
import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.entity.product.ProductClass;
import com.torritor.mixture.entity.product.ProductListItem;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.EndlessScrollListener;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.ProductListAdapter;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.DensityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragment {


    /**
     * List-mode view, used with refresh_layout; recycler_view_pic and refresh_layout_pic are the
     * grid-mode pair, and setPicMode shows exactly one pair at a time.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.filter_tv)
    TextView filter_tv;
    /**
     * Bound to the list-type button; setPicMode swaps its image between ic_sort_text in grid mode
     * and ic_sort_img in list mode.
     */
    @BindView(R.id.iv_list_type)
    ImageView iv_sort;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.integrated_sort_tv)
    TextView integrated_sort_tv;
    @BindView(R.id.new_product_tv)
    TextView new_product_tv;
    @BindView(R.id.price_low2high_tv)
    TextView price_low2high_tv;
    @BindView(R.id.price_high2low_tv)
    TextView price_high2low_tv;
    @BindView(R.id.sales_tv)
    TextView sales_tv;
    @BindView(R.id.sort_list_tv)
    TextView sort_list_tv;
    @BindView(R.id.sort_type_layout)
    LinearLayout sort_type_layout;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @OnClick(R.id.filter_layout)
    void filterClick() {
        // Closes the sort dropdown first so it does not stay open behind the drawer.
        ViewUtils.setVisibleOrGone(sort_type_layout,false);
        //弹出侧滑菜单
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getDrawerLayout().openDrawer(GravityCompat.END);
        }
        // initData sets filterSubs to an empty list, so the first click builds the drawer and
        // fetches the category tree. Once a fetch fills it, later clicks reuse that drawer; a
        // failed or empty fetch leaves it empty, so the next click rebuilds and fetches again.
        if (filterSubs == null || filterSubs.isEmpty()) {
            initFilterView();
            loadProductClasses();
        }
    }

    @OnClick(R.id.iv_list_type)
    public void changeType() {
        // false means a user toggle: setPicMode flips picMode, saves it and carries the scroll
        // position over.
        setPicMode(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs with the saved preference on each resume; setPicMode(true) applies the stored
        // mode without flipping it a second time.
        boolean isImgType = AppPrefs.isImageType();
        if (isImgType != picMode) {
            picMode=isImgType;
            setPicMode(true);
        }
    }

    @OnClick(R.id.sales_layout)
    void saleClick() {
        // Resetting the drawer to level 1 puts every adapter in mode 1 and hides levels 2 and 3,
        // so selectedFilterAdapter returns null and the sales reload carries no class_id.
        if(filterSubs!=null){
            showFilterLevel(filterSubs,1);
        }
        // Marks that sales was the last sort, so the next dropdown sort resets the category filter
        // once more before it applies.
        sortPending=true;
        ViewUtils.setVisibleOrGone(sort_type_layout,false);
        ViewUtils.setTextColorRes(sort_list_tv, R.color.text_color_normal);
        ViewUtils.setTextColorRes(sales_tv, R.color.text_color_light);
        // Sales ordering sends orderType "sales" and no sort parameter, because loadProducts skips
        // empty values.
        reloadWithSort("sales", "");
    }

    @OnClick(R.id.search_layout)
    void searchClick() {
        AppActivityUtils.startActivity(hostActivity, SearchActivity.class);
    }

    @OnClick({R.id.integrated_sort_layout, R.id.new_product_layout, R.id.price_high2low_layout, R.id.price_low2high_layout})
    void sortClick(RelativeLayout layout) {
        //先进行所有层级选择
        if(filterSubs!=null && sortPending){
            sortPending=false;
            showFilterLevel(filterSubs,1);
        }
        // Each option applies its own label text; applySortOption turns that text back into
        // request parameters.
        switch (layout.getId()) {
            case R.id.integrated_sort_layout:
                applySortOption(integrated_sort_tv);
                break;
            case R.id.new_product_layout:
                applySortOption(new_product_tv);
                break;
            case R.id.price_high2low_layout:
                applySortOption(price_high2low_tv);
                break;
            case R.id.price_low2high_layout:
                applySortOption(price_low2high_tv);
                break;
        }
    }

    @OnClick(R.id.sort_list_layout)
    void sortListClick() {
        // The sort_list row opens and closes the dropdown; opening it highlights that row and dims
        // the sales row.
        if(sort_type_layout.getVisibility()== View.VISIBLE){
            ViewUtils.setVisibleOrGone(sort_type_layout,false);
        }else{
            ViewUtils.setTextColorRes(sort_list_tv, R.color.text_color_light);
            ViewUtils.setTextColorRes(sales_tv, R.color.text_color_normal);
            ViewUtils.setVisibleOrGone(sort_type_layout,true);
        }
    }

    @OnClick(R.id.sort_type_layout)
    void sortTypeClick() {
        ViewUtils.setVisibleOrGone(sort_type_layout,false);
    }

    private void loadProductClasses() {
        // Fetches the category tree for the drawer. Status 999 logs in again and repeats the whole
        // call, with no retry limit. Status 1 stores the list and shows level 1. Any other status
        // or an unparsable reply only hides the loading indicator.
        String url = AppUrl.getProductClassUrl();
        NetManager.doGet(hostActivity,url, new NetCallBack() {
            @Override
            public void onFail(Throwable e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                ProductClass data = JsonParser.parserJson(response, ProductClass.class);
                if (data != null) {
                    if(data.getStatus()==999){
                        //重新登陆
                        AppActivityUtils.loginWithStoredCredentials(hostActivity, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String response) {
                                // The retry runs loadProductClasses from the start, so a second
                                // 999 leads to another login.
                                loadProductClasses();
                            }
                        });
                    }else{
                        if (data.getStatus() == 1) {
                            filterSubs=data.getList();
                            showFilterLevel(filterSubs, 1);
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
     * One grid, adapter and fold/unfold label per category level, indexed 1 to 3; initFilterView
     * creates them all again each time it runs.
     */
    private GridView class1Grid, class2Grid, class3Grid;
    private SubClassAdapter class1Adapter, class2Adapter, class3Adapter;
    private TextView class1AllTv, class2AllTv, class3AllTv;
    /**
     * Paging listeners for the two views. loadProducts resets both of them, so both must exist
     * before the first load.
     */
    private EndlessScrollListener listScrollListener;
    private EndlessScrollListener picScrollListener;
    private TextView restartTv, okTv, titleTv, class1TagTv, class2TagTv, class3TagTv;
    /**
     * True when the grid view is shown; initData and onResume read it from AppPrefs, and a user
     * toggle saves it back.
     */
    private boolean picMode;
    /**
     * Both init methods reassign this field, so it holds whichever wrapper was created last; each
     * view keeps its own adapter through setAdapter.
     */
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF headerAdapter;
    private ProductListAdapter picAdapter;

    private SubClassAdapter selectedFilterAdapter(){

        // Checks levels from deepest to shallowest and returns the first visible level with a
        // selected item (mode 2). Example: level 1 selected, level 2 selected, level 3 visible but
        // collapsed gives class2Adapter. The null checks come first so this is safe to call before
        // the drawer has ever been built.
        if(class3Adapter!=null && class3Layout.getVisibility()==View.VISIBLE && class3Adapter.getMode()==2){
            return class3Adapter;
        }
        if(class2Adapter!=null && class2Layout.getVisibility()==View.VISIBLE && class2Adapter.getMode()==2){
            return class2Adapter;
        }
        if(class1Adapter!=null && class1Layout.getVisibility()==View.VISIBLE && class1Adapter.getMode()==2){
            return  class1Adapter;
        }
        // Null means no category filter is sent, and filter_tv is drawn in the normal color.
        return null;
    }

    private void initFilterView() {
        View contentView;
        // Inside HomeActivity, the drawer frame is emptied and a fresh filter layout is added, so
        // calling this again replaces the old views and loses any selection. Otherwise the
        // filterView inflated earlier is reused.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getRightFrameLayout().removeAllViews();
            contentView = LayoutInflater.from(hostActivity).inflate(R.layout.view_filter_class, null, false);
            filterView = contentView;
            ((HomeActivity) getActivity()).getRightFrameLayout().addView(contentView);
        } else {
            contentView = filterView;
        }

        class1Layout=contentView.findViewById(R.id.class1_layout);
        class2Layout=contentView.findViewById(R.id.class2_layout);
        class3Layout=contentView.findViewById(R.id.class3_layout);


        class1AllLayout = contentView.findViewById(R.id.class1_all_layout);
        class2AllLayout = contentView.findViewById(R.id.class2_all_layout);
        class3AllLayout = contentView.findViewById(R.id.class3_all_layout);
        class1Grid = contentView.findViewById(R.id.class1_gridview);
        class2Grid = contentView.findViewById(R.id.class2_gridview);
        class3Grid = contentView.findViewById(R.id.class3_gridview);
        class1AllTv = contentView.findViewById(R.id.class1_all_tv);
        class2AllTv = contentView.findViewById(R.id.class2_all_tv);
        class3AllTv = contentView.findViewById(R.id.class3_all_tv);

        // New adapters start empty; showFilterLevel fills them once loadProductClasses returns.
        class1Adapter = new SubClassAdapter(hostActivity);
        class2Adapter = new SubClassAdapter(hostActivity);
        class3Adapter = new SubClassAdapter(hostActivity);
        //gridView setAdapter
        class1Grid.setAdapter(class1Adapter);
        class2Grid.setAdapter(class2Adapter);
        class3Grid.setAdapter(class3Adapter);
        //gridView setOnItemClickListener
        class1Grid.setOnItemClickListener(new FilterItemClickListener(class1Adapter, class1AllLayout, class1AllTv, class1Grid, 1));
        class2Grid.setOnItemClickListener(new FilterItemClickListener(class2Adapter, class2AllLayout, class2AllTv, class2Grid, 2));
        class3Grid.setOnItemClickListener(new FilterItemClickListener(class3Adapter, class3AllLayout, class3AllTv, class3Grid, 3));

        //linearlayout ExpandOnClick
        class1AllLayout.setOnClickListener(new ExpandToggleListener(class1Adapter, class1AllLayout, class1AllTv, class1Grid));
        class2AllLayout.setOnClickListener(new ExpandToggleListener(class2Adapter, class2AllLayout, class2AllTv, class2Grid));
        class3AllLayout.setOnClickListener(new ExpandToggleListener(class3Adapter, class3AllLayout, class3AllTv, class3Grid));

        //reset and ok tv button
        restartTv = contentView.findViewById(R.id.restart_tv);
        okTv = contentView.findViewById(R.id.OK_tv);
        titleTv=contentView.findViewById(R.id.title_tv);
        class1TagTv=contentView.findViewById(R.id.class1_tag);
        class2TagTv=contentView.findViewById(R.id.class2_tag);
        class3TagTv=contentView.findViewById(R.id.class3_tag);

        LanguageUtils.setLocalizedTextOrResource("reset", "Reset", R.string.reset, restartTv);
        LanguageUtils.setLocalizedTextOrResource("confirm", "Confirm", R.string.confirm, okTv);
        LanguageUtils.setLocalizedTextOrResource("refine", "Refine", R.string.refine, titleTv);
        LanguageUtils.setLocalizedTextOrResource("primary_category", "Primary category", R.string.primary_category, class1TagTv);
        LanguageUtils.setLocalizedTextOrResource("secondary_category", "Secondary category", R.string.secondary_category, class2TagTv);
        LanguageUtils.setLocalizedTextOrResource("tertiary_category", "Tertiary category", R.string.tertiary_category, class3TagTv);

        // Reset only returns the drawer to an unselected level 1; the product list is not reloaded
        // until Confirm or a new sort.
        restartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(filterSubs!=null){
                    showFilterLevel(filterSubs,1);
                }
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads with the current sort; loadProducts reads whatever category
                // selectedFilterAdapter finds in the drawer at that moment.
                reloadWithSort(orderType, sortField);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).getDrawerLayout().closeDrawers();
                }
            }
        });
    }

    //侧滑菜单的Item点击监听
    class FilterItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The adapter, fold bar, label and grid of one level, plus that level's number from 1 to
         * 3.
         */
        private SubClassAdapter adapter;
        private LinearLayout allLayout;
        private TextView allTextView;
        private GridView grid;
        private int level;

        public FilterItemClickListener(SubClassAdapter adapter, LinearLayout allLayout, TextView allTextView, GridView grid,int level) {
            this.adapter = adapter;
            this.allLayout = allLayout;
            this.allTextView = allTextView;
            this.grid = grid;
            this.level=level;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping any item while one is already selected clears the selection, whichever
            // position was tapped, and hides the deeper levels. Clearing level 2 hides level 3, so
            // the level 1 selection becomes the active filter, but no reload happens until Confirm
            // or another pick.
            if (adapter.getMode() == 2) {
                setFilterLevelVisibility(level);
                adapter.setMode(1);
            } else {
                // Marks the tapped item as selected (mode 2); the chosen category's children then
                // decide what happens next.
                adapter.setModeAndSelection(2, position);
                //显示子分类
                List<Sub> subs = adapter.getSubs().get(position).getSub();
                if (level == 1) {
                    // A level 1 category with no children is a final choice: the drawer closes and
                    // the products reload 150 ms later on filter_tv's message queue. A category
                    // with children opens level 2 instead.
                    if (subs.isEmpty()) {
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).getDrawerLayout().closeDrawers();
                        }
                        filter_tv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reloadWithSort(orderType, sortField);
                            }
                        }, 150);
                    } else {
                        showFilterLevel(subs, 2);
                    }
                } else if (level == 2) {
                    // Same rule one level down: a childless level 2 category reloads, otherwise
                    // level 3 is filled.
                    if (subs.isEmpty()) {
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).getDrawerLayout().closeDrawers();
                        }
                        filter_tv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reloadWithSort(orderType, sortField);
                            }
                        }, 150);
                    } else {
                        showFilterLevel(subs, 3);
                    }
                } else if (level == 3) {
                    // Level 3 is the deepest level, so any pick there closes the drawer and
                    // reloads.
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).getDrawerLayout().closeDrawers();
                    }
                    filter_tv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadWithSort(orderType, sortField);
                        }
                    }, 150);
                }
            }
            // Runs after the mode change, so a selection (mode 2) hides the fold bar and a cleared
            // one shows it again if needed.
            updateExpandLayout(adapter, allLayout, allTextView);
            //调整GridView的高度
            ViewUtils.fitGridViewHeight(grid, 3, DensityUtils.dpToPx(4));
        }
    }

    class ExpandToggleListener implements View.OnClickListener {
        /**
         * Same adapter, bar, label and grid that FilterItemClickListener gets for this level.
         */
        private SubClassAdapter adapter;
        private LinearLayout layout;
        private TextView tagView;
        private GridView grid;

        public ExpandToggleListener(SubClassAdapter adapter, LinearLayout layout, TextView tagView, GridView grid) {
            this.adapter = adapter;
            this.layout = layout;
            this.tagView = tagView;
            this.grid = grid;

        }

        @Override
        public void onClick(View v) {
            // Only switches between collapsed (1) and expanded (3). While an item is selected
            // (mode 2) the click changes nothing, but the grid height is still refit.
            if (adapter.getMode() == 1) {
                adapter.setMode(3);
                updateExpandLayout(adapter, layout, tagView);
            } else if (adapter.getMode() == 3) {
                adapter.setMode(1);
                updateExpandLayout(adapter, layout, tagView);
            }
            //调整GridView的高度
            ViewUtils.fitGridViewHeight(grid, 3, DensityUtils.dpToPx(4));
        }
    }


    /**
     * Page size, sent as listRows with every product request.
     */
    private static final int PAGE_ROWS = 40;
    /**
     * One list feeds both adapters. It is cleared on every reload or refresh, and each reply's
     * items are appended to it.
     */
    private List<Product> products = new ArrayList<>();

    private ProductAdapter listAdapter;
    /**
     * Number of the last page requested; 0 means a fresh load. loadProducts increments it before
     * sending, so the first request asks for nextPage 1.
     */
    private int page = 0;

    /**
     * Request parameters set by reloadWithSort, e.g. "price" and "asc" for lowest price first;
     * empty strings are left out of the request.
     */
    private String orderType = "";
    private String sortField = "";

    /**
     * allLoaded is set once a reply's page reaches totalPages and stops further page fetches.
     * pageLoaded is false while a request is in flight, so scrolling cannot fire a second one.
     */
    private boolean allLoaded = false;
    private boolean pageLoaded = false;
    /**
     * True while the one-time "No data" toast for the end of the list is still owed; it is cleared
     * once the toast shows.
     */
    private boolean noDataShown = false;

    /**
     * Sets up list mode. Only runs when the view was bound, and it must run before any load
     * because loadProducts resets listScrollListener.
     */
    private void initRecyclerView() {
        if (recycler_view != null) {
            recycler_view.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(hostActivity));
            listAdapter = new ProductAdapter(hostActivity);
            headerAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(listAdapter);
            recycler_view.setAdapter(headerAdapter);

            // 可以单独设置下拉刷新监听
            refresh_layout.setRefreshEnable(true);

            // The cast assumes the factory returns a LinearLayoutManager.
            listScrollListener=new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
                @Override
                public void onLoadMore() {
                    // Fetches the next page only if pages remain and the previous reply has
                    // arrived. Once the end is reached past page 1, the toast shows once.
                    if (!allLoaded && pageLoaded) {
                        loadProducts();
                        pageLoaded = false;
                    } else if (allLoaded && noDataShown && page > 1) {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                        noDataShown = false;
                    }
                }

                @Override
                public void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Saved so a switch to grid mode can scroll to the same item.
                    listFirstVisible=firstVisibleItem;
                }
            };
            refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PtrFrameLayout frame) {
                    // Pull-to-refresh starts again from page 1 with the current sort and filter.
                    // Unlike reloadWithSort, it does not turn load-more back on.
                    page = 0;
                    allLoaded = false;
                    products.clear();
                    updateProductList(products);
                    loadProducts();
                }
            });
            // Left empty; paging comes from the scroll listener, not from this callback.
            refresh_layout.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                }
            });
            recycler_view.addOnScrollListener(listScrollListener);
        }
    }

    private void initPicRecyclerView() {
        if (recycler_view_pic != null) {
            // Grid mode uses two columns.
            recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(hostActivity, 2));
            picAdapter = new ProductListAdapter(hostActivity);
            headerAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(picAdapter) {
                @Override
                public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                    super.onAttachedToRecyclerView(recyclerView);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int adapterPosition) {
                                // The position equal to picAdapter's item count, the first slot
                                // after the products, spans the full row. Every other position
                                // takes one column. Example: with 10 products, positions 0–9 are
                                // single cells and position 10 is full width.
                                return adapterPosition == picAdapter.getItemCount() ? gridLayoutManager.getSpanCount(): 1 ;
                            }
                        });
                    }
                }
            };
            recycler_view_pic.setAdapter(headerAdapter);

            // 可以单独设置下拉刷新监听
            refresh_layout_pic.setRefreshEnable(true);

            // Mirrors the list listener, including the shared page and flags, so both views page
            // through the same data.
            picScrollListener=new EndlessScrollListener((GridLayoutManager) recycler_view_pic.getLayoutManager()) {
                @Override
                public void onLoadMore() {
                    if (!allLoaded && pageLoaded) {
                        loadProducts();
                        pageLoaded = false;
                    } else if (allLoaded && noDataShown && page > 1) {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                        noDataShown = false;
                    }
                }

                @Override
                public void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Saved so a switch back to list mode can start near the same item.
                    picFirstVisible=firstVisibleItem;
                }
            };
            // Same reset as the list view's refresh, as both views show the same products.
            refresh_layout_pic.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PtrFrameLayout frame) {
                    page = 0;
                    allLoaded = false;
                    products.clear();
                    updateProductList(products);
                    loadProducts();
                }
            });
            refresh_layout_pic.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                }
            });
            recycler_view_pic.addOnScrollListener(picScrollListener);
        }
    }


    private boolean loading = false;

    /**
     * Bumped on every product request; a reply whose number no longer matches is ignored.
     */
    private int requestSeq = 0;


    private synchronized void loadProducts() {
        // Blocks scroll-triggered fetches until this request succeeds or a failed later page is
        // rolled back.
        pageLoaded = false;
        // Each call takes a new number. Replies carrying an older number are ignored on success
        // and make no page rollback on failure.
        final int seq = ++requestSeq;

        // A fresh load shows the loading indicator and resets both endless-scroll listeners, so
        // paging starts again from the top.
        if (page == 0) {
            showLoading();
            listScrollListener.resetState(0,false);
            picScrollListener.resetState(0,false);
        }

        String url = AppUrl.getProductListUrl();

        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        if (!StringUtils.isEmpty(sortField)) {
            params.put("sort", sortField);
        }
        // Adds the selected category's id and level and highlights filter_tv; with no selection
        // both are left out.
        SubClassAdapter filterAdapter=selectedFilterAdapter();
        if(filterAdapter!=null){
            ViewUtils.setTextColorRes(filter_tv, R.color.text_color_light);
            params.put("class_id", filterAdapter.getSelectedId());
            params.put("class_level", filterAdapter.getSelectedClassLevel());
        }else{
            ViewUtils.setTextColorRes(filter_tv, R.color.text_color_normal);
        }
        params.put("listRows", PAGE_ROWS + "");
        // page now holds the page being requested. Example: after page 2 has loaded, this call
        // sends nextPage 3 and sets page to 3.
        params.put("nextPage", (++page) + "");
        NetManager.doPost(hostActivity, url, params, new NetCallBack() {
            @Override
            public void onFail(Throwable e) {
                // The spinners stop for every failure, stale or not.
                hideLoading();
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).dismissLoading();
                }
                if(refresh_layout!=null) {
                    refresh_layout.refreshComplete();
                }
                if(refresh_layout_pic!=null) {
                    refresh_layout_pic.refreshComplete();
                }
                // A failed later page moves page back and reopens paging, so the next scroll asks
                // for the same page again. Example: page 3 fails, page goes back to 2, and the
                // next scroll sends nextPage 3. A failed first page leaves page at 1 and
                // pageLoaded false, so only a refresh or a new sort starts loading again.
                if (page > 1 && seq == requestSeq) {
                    page--;
                    pageLoaded = true;
                }
            }

            @Override
            public void onSuccess(String response) {
                // A newer request has been sent since, so this reply must not touch the list; the
                // newer request's callback stops the spinners.
                if (seq != requestSeq) {
                    return;
                }
                if(refresh_layout!=null) {
                    refresh_layout.refreshComplete();
                }
                if(refresh_layout_pic!=null) {
                    refresh_layout_pic.refreshComplete();
                }
                loading=false;
                ProductListItem dataItem = JsonParser.parserJson(response, ProductListItem.class);
                if (dataItem != null) {
                    // Session expired: after a fresh login, page is moved back so loadProducts
                    // asks for the same page again. If it was page 1, page returns to 0 and the
                    // retry counts as a fresh load.
                    if(dataItem.getStatus()==999){
                        //登陆过期，重新登陆
                        AppActivityUtils.loginWithStoredCredentials(hostActivity, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String response) {
                                page--;
                                loadProducts();
                            }
                        });
                    } else {
                        // The first page replaces everything, dropping any items left from before
                        // the reload.
                        if (page == 1) {
                            products.clear();
                            updateProductList(products);
                        }
                        if (dataItem.getRs() != null && dataItem.getRs().getList() != null) {
                            products.addAll(dataItem.getRs().getList());
                            updateProductList(products);
                        }
                        // Set even when the reply holds no list, so paging can continue. A
                        // failed later page sets it too, so that page is asked for again.
                        pageLoaded = true;
                        if (dataItem.getPageInfo() != null) {
                            // Compares the requested page with the server's totalPages. Example:
                            // with totalPages "3", the page 3 reply sets allLoaded, queues the
                            // toast and turns off load-more on each view that has an adapter. With
                            // no pageInfo, allLoaded stays false.
                            if (page >= NumberParser.parseInt(dataItem.getPageInfo().getTotalPages())) {
                                allLoaded = true;
                                noDataShown = true;
                                if(picAdapter!=null) {
                                    refresh_layout_pic.setLoadMoreEnable(false);
                                }
                                if(listAdapter!=null) {
                                    refresh_layout.setLoadMoreEnable(false);
                                }
                            }
                        }
                        // Shows the toast only when the list is still empty on page 3 or later; an
                        // empty first page shows none.
                        if (products.isEmpty() && page > 2) {
                            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                        }
                        hideLoading();
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).dismissLoading();
                        }
                    }
                } else {
                    hideLoading();
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).dismissLoading();
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Applies localized labels to the search box, sort bar and filter button, then rebinds
        // both adapters so their rows redraw.
        LanguageUtils.setLocalizedTextOrResource("search_hint", "Name/No.", R.string.search_hint, mSearchTv);
        LanguageUtils.setLocalizedTextOrResource("relevance", "Best Match", R.string.relevance, sort_list_tv);
        LanguageUtils.setLocalizedTextOrResource("popular", "Popular", R.string.popular, sales_tv);
        LanguageUtils.setLocalizedTextOrResource("relevance", "Best Match", R.string.relevance, integrated_sort_tv);
        LanguageUtils.setLocalizedTextOrResource("new_products", "New", R.string.new_products, new_product_tv);
        LanguageUtils.setLocalizedTextOrResource("price_high_to_low", "Highest Price", R.string.price_high_to_low, price_high2low_tv);
        LanguageUtils.setLocalizedTextOrResource("price_low_to_high", "Lowest Price", R.string.price_low_to_high, price_low2high_tv);
        LanguageUtils.setLocalizedTextOrResource("refine", "Refine", R.string.refine, filter_tv);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        if(picAdapter!=null){
            picAdapter.notifyDataSetChanged();
        }
    }

    /*****************************===========生命周期============
     *****************************/
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    /**
     * The drawer content inflated by initFilterView; it is reused when the host is not
     * HomeActivity.
     */
    private View filterView;
    private RelativeLayout class1Layout,class2Layout,class3Layout;
    private LinearLayout class1AllLayout,class2AllLayout,class3AllLayout;
    /**
     * First visible positions recorded by the scroll listeners; setPicMode uses them to keep the
     * place when switching views.
     */
    private int listFirstVisible=0,picFirstVisible=0;
    /**
     * Top-level category tree from loadProductClasses; it starts empty, and filterClick rebuilds
     * the drawer while it stays empty.
     */
    private List<Sub> filterSubs;
    private boolean sortPending=false;//选择按销量排序后为true，再选其他排序时先重置分类筛选

    @Override
    protected void initData() {
        // Reads the saved mode early; initView and later calls apply it through setPicMode.
        picMode = AppPrefs.isImageType();
        // Relevance is the starting sort, so its row starts highlighted.
        sort_list_tv.setTextColor(getResources().getColor(R.color.text_color_light));
        filterSubs=new ArrayList<>();
    }

    /**
     * Sets up both views here, so the scroll listeners exist before any reload; grid mode is set
     * up whether or not it is shown.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        //状态栏高度调整、初始化RecyclerView
        ViewUtils.setLayoutHeightWithStatusBar(getActivity(), mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(getActivity(), mTopView);
        initRecyclerView();
        initPicRecyclerView();
    }

    private void updateProductList(List<Product> products) {
        // Both adapters get the same list. setPicMode(true) then applies the current mode's
        // visibility without flipping it.
        if (picAdapter != null) {
            picAdapter.setProducts(products);
        }
        if (listAdapter != null) {
            listAdapter.setProducts(products);
        }
        setPicMode(true);
    }


    public void setPicMode(boolean needRefresh) {
        // false is a user toggle: picMode flips and is saved. true only applies the current
        // picMode to the views.
        if (!needRefresh) {
            picMode = !picMode;
            AppPrefs.setImageType(picMode);
        }

        if (picMode) {
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_text);
            if (!needRefresh) {
                // Carries the list position over to the grid on a user toggle.
                recycler_view_pic.scrollToPosition(listFirstVisible);
            }
            ViewUtils.setVisibleOrGone(refresh_layout_pic,true);
            ViewUtils.setVisibleOrGone(recycler_view_pic,true);

            ViewUtils.setVisibleOrGone(refresh_layout,false);
            ViewUtils.setVisibleOrGone(recycler_view,false);
        } else {
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_img);

            // The list is built here only if initView did not build it; the picFirstVisible scroll
            // happens only on that path.
            if(listAdapter==null&&recycler_view!=null){
                initRecyclerView();
                if (!needRefresh) {
                    recycler_view.scrollToPosition(picFirstVisible);
                }
            }

            ViewUtils.setVisibleOrGone(refresh_layout,true);
            ViewUtils.setVisibleOrGone(recycler_view,true);

            ViewUtils.setVisibleOrGone(refresh_layout_pic,false);
            ViewUtils.setVisibleOrGone(recycler_view_pic,false);
        }
    }

    private void applySortOption(TextView tv) {
        // The chosen label becomes the sort row's text. The parameters are then picked by matching
        // that text against the current localized labels, so text matching none of them leaves the
        // sort as it was and does not reload.
        sort_list_tv.setText(tv.getText().toString());
        ViewUtils.setVisibleOrGone(sort_type_layout,false);
        if (tv.getText().toString().equals(LanguageUtils.getLocalizedTextOrDefault("relevance", "Best Match", R.string.relevance))) {
            // Best Match sends "composite"/"desc", New sends "shelf"/"desc", and the two price
            // options send "price" with "desc" or "asc".
            reloadWithSort("composite", "desc");

        } else if (tv.getText().toString().equals(LanguageUtils.getLocalizedTextOrDefault("new_products", "New", R.string.new_products))) {
            reloadWithSort("shelf", "desc");

        } else if (tv.getText().toString().equals(LanguageUtils.getLocalizedTextOrDefault("price_high_to_low", "Highest Price", R.string.price_high_to_low))) {
            reloadWithSort("price", "desc");

        } else if (tv.getText().toString().equals(LanguageUtils.getLocalizedTextOrDefault("price_low_to_high", "Lowest Price", R.string.price_low_to_high))) {
            reloadWithSort("price", "asc");
        }
    }

    public void reloadWithSort(String type, String sort) {
        // Stores the new sort and sets page to 0, so loadProducts treats this as a fresh load. It
        // then clears the list, scrolls both views to the top and turns load-more back on, which
        // reaching the last page had turned off.
        orderType = type;
        sortField = sort;
        page = 0;
        allLoaded = false;
        products.clear();
        updateProductList(products);
        loadProducts();
        recycler_view.scrollToPosition(0);
        recycler_view_pic.scrollToPosition(0);
        refresh_layout.setLoadMoreEnable(true);
        refresh_layout_pic.setLoadMoreEnable(true);
    }

    private void showFilterLevel(List<Sub> subs, int level) {
        // A null or empty list changes nothing. This also covers the case where the drawer was
        // never built, since filterSubs is filled only after initFilterView has run.
        if(subs==null||subs.isEmpty())return;
        // Hides every level deeper than this one, so selectedFilterAdapter can no longer return a
        // deeper selection.
        setFilterLevelVisibility(level);
        switch (level){
            case 1:
                // Each level is refilled in collapsed mode with no selection. Its fold bar and
                // grid height then follow the new item count.
                class1Adapter.setMode(1);
                class1Adapter.setSubs(subs);
                updateExpandLayout(class1Adapter, class1AllLayout, class1AllTv);
                ViewUtils.fitGridViewHeight(class1Grid, 3, DensityUtils.dpToPx(4));
                break;
            case 2:
                class2Adapter.setMode(1);
                class2Adapter.setSubs(subs);
                updateExpandLayout(class2Adapter, class2AllLayout, class2AllTv);
                ViewUtils.fitGridViewHeight(class2Grid, 3, DensityUtils.dpToPx(4));
                break;
            case 3:
                class3Adapter.setMode(1);
                class3Adapter.setSubs(subs);
                updateExpandLayout(class3Adapter, class3AllLayout, class3AllTv);
                ViewUtils.fitGridViewHeight(class3Grid, 3, DensityUtils.dpToPx(4));
                break;
        }
    }


    //模式：1收起，3展开，2已选中某项
    private void updateExpandLayout(SubClassAdapter adapter, LinearLayout layout, TextView tagView) {
        // The fold bar shows only when there are more than three items. Example: three items hide
        // it, four show "Unfold" when collapsed and "Fold" when expanded. A selection hides it in
        // all cases.
        if (adapter.getMode() == 1) {
            if (adapter.getSubs().size() <= 3) {
                ViewUtils.setVisibleOrGone(layout, false);//隐藏展开与合并模块
            } else {
                ViewUtils.setVisibleOrGone(layout, true);
                tagView.setText(LanguageUtils.getLocalizedTextOrDefault("unfold", "Unfold", R.string.unfold));
            }
        } else if (adapter.getMode() == 3) {
            if (adapter.getSubs().size() <= 3) {
                ViewUtils.setVisibleOrGone(layout, false);//隐藏展开与合并模块
            } else {
                ViewUtils.setVisibleOrGone(layout, true);
                tagView.setText(LanguageUtils.getLocalizedTextOrDefault("fold", "Fold", R.string.fold));
            }
        } else if (adapter.getMode() == 2) {
            ViewUtils.setVisibleOrGone(layout, false);//隐藏展开与合并模块
        }
    }


    private void setFilterLevelVisibility(int level) {
        // Levels from 1 up to the given level are shown and deeper ones hidden; a value outside
        // 1–3 leaves every level as it is.
        if (level == 1) {
            //level为1，设置显示第1层、隐藏第2、3层
            ViewUtils.setVisibleOrGone(class1Layout, true);
            ViewUtils.setVisibleOrGone(class2Layout, false);
            ViewUtils.setVisibleOrGone(class3Layout, false);

        } else if (level == 2) {
            //level为2，设置显示第1、2层、隐藏第3层
            ViewUtils.setVisibleOrGone(class1Layout, true);
            ViewUtils.setVisibleOrGone(class2Layout, true);
            ViewUtils.setVisibleOrGone(class3Layout, false);

        } else if (level == 3) {
            //level为3，设置显示第1、2、3层
            ViewUtils.setVisibleOrGone(class1Layout, true);
            ViewUtils.setVisibleOrGone(class2Layout, true);
            ViewUtils.setVisibleOrGone(class3Layout, true);
        }
    }

}
