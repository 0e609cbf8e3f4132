/*
 * Shows the user's collected products, fetched from the recommendation URL with type "collect" at
 * ten rows per page, as either a linear list or a two-column grid. Both views share one product
 * list and one set of page state (pageNo, noMoreData, canLoadMore). onResume and pull-to-refresh
 * reset that state to page zero and call loadData, while each view's scroll listener asks for
 * further pages. Each successful response is appended to products and handed to both adapters by
 * refreshAdapters, which then reapplies the current mode through switchMode(true). loadData needs
 * both scroll listeners, so initListView and initPicView must both have run before the first
 * request. A status of 999 triggers a login with stored credentials and then a retry of the same
 * page.
 */
package com.torritor.mixture.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.adapter.ProductAdapter;
import com.torritor.mixture.adapter2.ProductListAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.entity.product.ProductListItem;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.EndlessScrollListener;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_list_type)
    ImageView iv_sort;

    /**
     * Holds the most recently built header/footer wrapper; initData calls initPicView after
     * initListView, so this ends up wrapping picAdapter.
     */
    private RecyclerAdapterWithHF loadMoreAdapter;
    private ProductAdapter listAdapter;
    private ProductListAdapter picAdapter;
    /**
     * True while the grid is shown; initView restores it from AppPrefs and switchMode(false) flips
     * it and saves it again.
     */
    private boolean isPicMode;
    /**
     * Products gathered across all loaded pages; cleared when page 1 succeeds, and the same list
     * object is given to both adapters.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Number of the last page requested. A value of 0 means nothing has been requested yet;
     * loadData increments it before sending, so the first request asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Set once the server's totalPages has been reached; cleared together with pageNo on resume
     * and on pull-to-refresh.
     */
    private boolean noMoreData = false;
    /**
     * Prevents overlapping page loads. It is cleared when a request starts and set again on
     * success, but after a failure only when the failed page was later than the first.
     */
    private boolean canLoadMore = false;
    private EndlessScrollListener listScrollListener;
    private EndlessScrollListener picScrollListener;
    private int listScrollPos = 0;
    private int picScrollPos = 0;

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    /**
     * Called from the list-type icon; passing false marks a user switch, so the mode is flipped
     * and saved instead of just reapplied.
     */
    @OnClick(R.id.iv_list_type)
    public void changeType() {
        switchMode(false);
    }

    /**
     * Rebuilds the list from page one every time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 0;
        noMoreData = false;
        loadData();
    }

    /**
     * Sets up the linear list; switchMode also calls this when listAdapter is still null.
     */
    private void initListView() {
        recycler_view.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        listAdapter = new ProductAdapter(activityContext);
        // The wrapper adds header and footer support around the product adapter for the refresh
        // layout's load-more footer.
        loadMoreAdapter = new RecyclerAdapterWithHF(listAdapter);
        recycler_view.setAdapter(loadMoreAdapter);

        refresh_layout.setRefreshEnable(true);
        refresh_layout.setLoadMoreEnable(true);


        refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout refreshLayout) {

                // Starting again from page 0 means loadData requests page 1, and its success
                // handler then replaces the list instead of appending to it.
                pageNo = 0;
                noMoreData = false;
                loadData();
            }
        });

        // Paging is driven by this scroll listener; the refresh layout's own load-more listener
        // below does nothing.
        listScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Asks for the next page only while more pages exist and no earlier request is
                // still in flight.
                if (!noMoreData) {
                    if (canLoadMore) {
                        loadData();
                    }
                } else {
                    // Once the last page is known the footer is switched off; the toast only
                    // appears after more than two pages have been requested.
                    refresh_layout.setLoadMoreEnable(false);

                    if (pageNo > 2) {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                    }
                }
            }

            @Override
            public void onListScrolled(int dx, int dy, int scrolledItemCount) {
                listScrollPos = dx;
            }
        };
        // Does nothing; the next page is fetched by listScrollListener instead.
        refresh_layout.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        recycler_view.addOnScrollListener(listScrollListener);

    }

    /**
     * Sets up the two-column grid over the same product data, using the same refresh and paging
     * rules as the list.
     */
    private void initPicView() {
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(activityContext, 2));
        picAdapter = new ProductListAdapter(activityContext);
        // Subclassed so the grid can give the footer row its own span size once the adapter is
        // attached.
        loadMoreAdapter = new RecyclerAdapterWithHF(picAdapter) {
            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The position just past the last product is the wrapper's footer, and
                            // it spans the whole row. With 10 products, positions 0–9 each take
                            // one of the two columns and position 10 takes both.
                            if (position == picAdapter.getItemCount()) {
                                return gridLayoutManager.getSpanCount();
                            } else {
                                return 1;
                            }
                        }
                    });
                }
            }
        };
        recycler_view_pic.setAdapter(loadMoreAdapter);

        refresh_layout_pic.setRefreshEnable(true);
        refresh_layout_pic.setLoadMoreEnable(true);
        // Shares pageNo and noMoreData with the list listener, so scrolling in either view moves
        // through the same page sequence.
        picScrollListener = new EndlessScrollListener((GridLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    if (canLoadMore) {
                        loadData();
                    }
                } else {
                    refresh_layout.setLoadMoreEnable(false);
                    if (pageNo > 2) {
                        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                    }
                }
            }

            @Override
            public void onListScrolled(int dx, int dy, int scrolledItemCount) {
                picScrollPos = dx;
            }
        };
        refresh_layout_pic.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout refreshLayout) {
                pageNo = 0;
                noMoreData = false;
                loadData();
            }
        });
        refresh_layout_pic.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        recycler_view_pic.addOnScrollListener(picScrollListener);


    }

    /**
     * Requests page pageNo+1 with ten rows. The callbacks run later and read pageNo, assuming it
     * still holds the page that was requested.
     */
    private synchronized void loadData() {
        // Blocks further scroll-triggered loads until this request either succeeds or fails.
        canLoadMore = false;
        int rows = 10;
        String url = AppUrl.getHomeRecommendUrl();
        Map<String, String> params = new HashMap<>();
        params.put("type", "collect");
        // For the first page, shows the loading indicator and resets both endless listeners so
        // they start counting from zero again.
        if (pageNo == 0) {
            showLoading();
            listScrollListener.resetState(0, false);
            picScrollListener.resetState(0, false);
        }
        params.put("listRows", "" + rows);
        // Increments pageNo before sending, so pageNo becomes the page being requested; for
        // example 0 becomes "1".
        params.put("nextPage", "" + ++pageNo);
        NetManager.doPost(activityContext, url, params, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                hideLoading();
                if (refresh_layout != null) refresh_layout.refreshComplete();
                if (refresh_layout_pic != null) refresh_layout_pic.refreshComplete();
                // A failed later page rolls pageNo back, so page 3 failing leaves pageNo at 2 and
                // the next scroll retries page 3. A failed first page keeps pageNo at 1 and leaves
                // canLoadMore false.
                if (pageNo > 1) {
                    pageNo--;
                    canLoadMore = true;
                }
            }

            @Override
            public void onSuccess(String responseBody) {
                canLoadMore = true;
                if (refresh_layout != null) refresh_layout.refreshComplete();
                if (refresh_layout_pic != null) refresh_layout_pic.refreshComplete();

                // A response that yields no ProductListItem only hides the loading indicator.
                ProductListItem tag = JsonParser.parserJson(responseBody, ProductListItem.class);
                if (tag != null) {
                    // 999 表示需要重新登录
                    if (tag.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String responseBody) {
                                // Undoes the increment from the failed attempt so the retried
                                // loadData asks for the same page again.
                                pageNo--;
                                // 登录成功，自动重新请求刚才的数据
                                loadData();
                            }
                        });

                    } else {
                        // Only status 1 changes the list; any other status (apart from 999) just
                        // hides the loading indicator below.
                        if (tag.getStatus() == 1) {
                            // The first page replaces the previous contents, so a refresh does not
                            // add duplicate items.
                            if (pageNo == 1) {
                                products.clear();
                                refreshAdapters(products);
                            }
                            if (tag.getRs() != null && tag.getRs().getList() != null) {
                                products.addAll(tag.getRs().getList());
                                refreshAdapters(products);
                            }

                            // totalPages arrives as a string and is parsed. When it is at most the
                            // page just loaded, paging stops; for example totalPages "3" with
                            // pageNo 3 sets noMoreData.
                            if (tag.getPageInfo() != null
                                    && NumberParser.parseInt(tag.getPageInfo().getTotalPages()) <= pageNo) {
                                noMoreData = true;

                                if (picAdapter != null) {
                                    refresh_layout_pic.setLoadMoreEnable(false);
                                }
                                if (listAdapter != null) {
                                    refresh_layout.setLoadMoreEnable(false);
                                }
                            }
                        }


                        if (products.isEmpty()) {
                            if (pageNo > 2) {
                                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
                            }
                        }

                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Restores the last chosen mode; the matching view is shown when switchMode(true) runs
        // after data arrives.
        isPicMode = AppPrefs.isImageType();
    }

    /**
     * With isRefresh true, only reapplies the current mode after new data arrives; with false,
     * flips the mode, saves it and scrolls the newly shown view. Exactly one refresh layout and
     * recycler pair is visible afterwards.
     */
    public void switchMode(boolean isRefresh) {
        if (!isRefresh) {
            isPicMode = !isPicMode;
            AppPrefs.setImageType(isPicMode);
        }
        if (isPicMode) {
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_text);
            if (!isRefresh) recycler_view_pic.scrollToPosition(listScrollPos);
            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
        } else {
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_img);
            // Builds the list view lazily if it has not been set up yet.
            if (listAdapter == null) {
                initListView();
            }
            if (!isRefresh) recycler_view.scrollToPosition(picScrollPos);
            refresh_layout.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the top bar and status-bar spacer, sets the localized title, then builds both views so
     * that loadData's listener resets can run.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, true);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);

        LanguageUtils.setLocalizedTextOrResource("my_coll", "Wish list", R.string.my_coll, mTitleTv);

        initListView();
        initPicView();
    }

    /**
     * Both adapters receive the same list, so the grid and the list always show identical items.
     */
    private void refreshAdapters(List<Product> products) {
        if (picAdapter != null) {
            picAdapter.setProducts(products);
        }
        if (listAdapter != null) {
            listAdapter.setProducts(products);
        }
        switchMode(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_list;
    }

}
