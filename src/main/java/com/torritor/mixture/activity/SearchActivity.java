/*
 * Runs a paged keyword product search. Results show either as a one-column list or as a two-column
 * grid, and past keywords show while the field is empty. requestProducts posts one page of 40
 * rows, and SearchResultCallback and RetrySearchCallback write each reply back into the
 * package-private fields here, which the three classes share. Both recycler views share one
 * products list, and picMode, persisted in AppPrefs, picks which one is visible. Past keywords
 * live in one preference string, newest first, separated by "-----".
 */
package com.torritor.mixture.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.adapter.ProductAdapter;
import com.torritor.mixture.adapter2.ProductListAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.paging.EndlessScrollListener;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.mixture.view.WrapLayout;
import com.torritor.topbuy.R;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.history_layout)
    LinearLayout history_layout;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.search_view)
    View
            mSearchView;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.warp_layout)
    WrapLayout warp_layout;
    @BindView(R.id.history_clear_iv)
    ImageView
            history_clear_iv;
    @BindView(R.id.search_clear_iv)
    ImageView search_clear_iv;
    @BindView(R.id.iv_list_type)
    ImageView iv_sort;
    @BindView(R.id.historical_search_tv)
    TextView historical_search_tv;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.recycler_view)
    RecyclerView
            recycler_view;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;
    ProductAdapter listAdapter;
    ProductListAdapter picAdapter;
    /**
     * Last page number sent. It is 0 before any request, and requestProducts pre-increments it, so
     * after the first request it is 1; the callbacks decrement it to roll back a failed page.
     */
    int pageNo = 0;
    /**
     * Set once a reply reports the last page; the scroll listeners then stop paging and show a
     * toast instead.
     */
    boolean noMoreData = false;
    /**
     * Keyword of the last page that returned a list; requestProducts restarts at page 1 whenever
     * the keyword differs.
     */
    String lastKeyword = "";
    /**
     * One list shared by both adapters through updateProducts; it is cleared and refilled in
     * place, never replaced.
     */
    List<Product> products = new ArrayList<>();
    private RecyclerAdapterWithHF wrapperAdapter;
    /**
     * Null when nothing is stored, including after clearHistory.
     */
    private String[] historyArray;
    private String historyKey;
    private EndlessScrollListener listScrollListener;
    private EndlessScrollListener picScrollListener;
    private boolean picMode;
    /**
     * False while a page request is in flight and true once a reply or a rollback arrives; the
     * scroll listeners only fetch more when it is true, which keeps them from stacking requests.
     */
    boolean canLoadMore = false;
    /**
     * Last scroll positions reported by each view, used to carry the position across when the user
     * switches mode.
     */
    private int listPosition = 0;
    private int picPosition = 0;

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_list_type)
    public void changeType() {
        switchMode(false);
    }

    @OnClick(R.id.history_clear_iv)
    void historyClear() {
        clearHistory();
        loadHistory();
    }

    /**
     * Emptying the field switches back to history and clears the results; typing text only shows
     * the clear icon, and results come back only when a search reply arrives.
     */
    @OnTextChanged(R.id.search_et)
    void searchChanged(Editable editable) {
        if (StringUtils.isEditTextEmpty(search_et)) {
            setHistoryMode(true);
            search_clear_iv.setVisibility(View.INVISIBLE);
        } else {
            search_clear_iv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.search_clear_iv)
    void searchClear() {
        search_et.setText("");
        search_clear_iv.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.search_tv)
    void searchClick() {
        search(true);
    }

    /**
     * Showing history empties the shared list and hides both result views. Leaving history only
     * makes the list layout visible; the grid becomes visible through the switchMode(true) call
     * inside updateProducts, which a successful reply runs next.
     */
    final void setHistoryMode(boolean historyMode) {
        if (historyMode) {
            history_layout.setVisibility(View.VISIBLE);
            products.clear();
            updateProducts(products);
            listAdapter.notifyDataSetChanged();
            // These GONE calls must come after updateProducts, because its switchMode(true) makes
            // one result layout visible again.
            refresh_layout.setVisibility(View.GONE);
            refresh_layout_pic.setVisibility(View.GONE);
        } else {
            history_layout.setVisibility(View.GONE);
            refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    private void initListView() {
        listAdapter = new ProductAdapter(activityContext);
        recycler_view.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        wrapperAdapter = new RecyclerAdapterWithHF(listAdapter);
        recycler_view.setAdapter(wrapperAdapter);
        // Paging is driven by this scroll listener. At the end of the list it shows the no-data
        // toast once the last page has arrived, or it fetches the next page when no request is
        // pending; otherwise it does nothing.
        listScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (noMoreData) {
                    refresh_layout.setLoadMoreEnable(false);
                    ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data","No data", R.string.no_data));
                } else if (canLoadMore)
                    search(false);
            }

            @Override
            public void onListScrolled(int listPos, int dx, int dy) {
                listPosition = listPos;
            }
        };
        // The refresh layout's own load-more callback is left empty; loading comes only from the
        // scroll listener above.
        refresh_layout.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        recycler_view.addOnScrollListener(listScrollListener);
    }

    private void initPicView() {
        picAdapter = new ProductListAdapter(activityContext);
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(activityContext, 2));
        wrapperAdapter = new RecyclerAdapterWithHF(picAdapter) {
            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                    // The first position past the products spans both columns, and every product
                    // cell takes one column; with 40 products, positions 0 to 39 take one column
                    // each and position 40 takes both.
                    gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == picAdapter.getItemCount() ? gridManager.getSpanCount() : 1;
                        }
                    });
                }
            }

        };
        recycler_view_pic.setAdapter(wrapperAdapter);
        picScrollListener = new EndlessScrollListener((GridLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (noMoreData) {
                    refresh_layout.setLoadMoreEnable(false);
                    ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data","No data", R.string.no_data));
                } else if (canLoadMore)
                    search(false);
            }

            @Override
            public void onListScrolled(int listPos, int dx, int dy) {
                picPosition = listPos;
            }
        };
        refresh_layout_pic.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        recycler_view_pic.addOnScrollListener(picScrollListener);
    }

    private void loadHistory() {

        String historyJson = AppPrefs.getUserInfoPrefs().getString(historyKey + "_search_history", "");
        // String.split drops trailing empty parts, so "a-----b-----" gives [a, b]; an empty string
        // gives one empty element, which is mapped to null below.
        historyArray = historyJson.split("-----");
        if (historyArray.length == 1 && historyArray[0].equals(""))
            historyArray = null;
        warp_layout.setData(historyArray, activityContext, 15, 0, 0, 0, 0, 0, 0, 8, 8);
        warp_layout.setMarkClickListener(new WrapLayout.OnMarkClickListener() {
            @Override
            public void onMarkClick(int position) {
                String key = historyArray[position];
                // Tapping a history entry starts again at page 1, since the results were emptied
                // when the history panel was shown.
                pageNo = 0;
                noMoreData = false;
                // Passing true records the tapped keyword again, which moves it to the front of
                // the history.
                requestProducts(key, true);
                search_et.setText(key);
                search_et.setSelection(key.length());
            }
        });

    }

    /**
     * restart is true for a new search and false for the next page. It also decides whether the
     * keyword is saved to history, so paging never rewrites the history.
     */
    private void search(boolean restart) {
        if (StringUtils.isEditTextEmpty(search_et)) return;
        if (restart) {
            pageNo = 0;
            noMoreData = false;
            products.clear();
            updateProducts(products);
            recycler_view.scrollToPosition(0);
            recycler_view_pic.scrollToPosition(0);
        }
        requestProducts(search_et.getText().toString().trim(), restart);
        // Re-enabled here because reaching the last page of an earlier search disabled load-more
        // on both layouts.
        refresh_layout.setLoadMoreEnable(true);
        refresh_layout_pic.setLoadMoreEnable(true);
    }

    @Override
    protected void initView() {
        historyKey = AppPrefs.getShopSysName();
        loadHistory();
    }

    /**
     * searched is false for a user toggle: that flips and persists picMode and scrolls the newly
     * shown view to the other view's last position, so a list at item 25 opens the grid at item
     * 25. searched is true after new data, which only reapplies the current mode's visibility.
     */
    public void switchMode(boolean searched) {
        if (!searched) {
            picMode = !picMode;
            AppPrefs.setImageType(picMode);
        }
        if (picMode) {
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_text);

            if (!searched) recycler_view_pic.scrollToPosition(listPosition);
            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
        } else {
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_img);

            if (listAdapter == null) {
                initListView();
            }
            if (!searched) recycler_view.scrollToPosition(picPosition);
            refresh_layout.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        /**
         * 设置控件高度
         */
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, true);
        /**
         * 设置顶部view的高度充满至状态栏
         */
        ViewUtils.setViewHeightToStatusBar(this, mSearchView);

        LanguageUtils.setLocalizedTextOrResource("search","Search", R.string.search,search_tv);
        LanguageUtils.setLocalizedTextOrResource("historical_search","Recent searches", R.string.historical_search,historical_search_tv);
        search_et.setHint(LanguageUtils.getLocalizedTextOrDefault("search_hint","Name/No.", R.string.search_hint));

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    canLoadMore = false;
                    search(true);
                }
                return false;
            }
        });

        search_et.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleSoftInput(search_et, true);
            }
        }, 200);

        // The saved mode only sets the icon here; visibility follows from switchMode(true) when
        // results arrive.
        picMode = AppPrefs.isImageType();
        if (picMode)
            ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_text);
        else ViewUtils.setImageResource(iv_sort, R.mipmap.ic_sort_img);

        // Both views are built whatever the mode, because requestProducts resets both scroll
        // listeners and updateProducts fills both adapters.
        initListView();
        initPicView();
    }

    private void clearHistory() {
        historyArray = null;
        AppPrefs.getUserInfoEditor().putString(historyKey + "_search_history", "").commit();
    }

    /**
     * Both adapters get the same list; switchMode(true) then shows the view for the current mode
     * without toggling it.
     */
    void updateProducts(List<Product> products) {
        if (picAdapter != null) picAdapter.setProducts(products);
        if (listAdapter != null) listAdapter.setProducts(products);
        switchMode(true);
    }

    /**
     * To show the keyboard, the view is made focusable and focused before InputMethodManager is
     * asked to attach it; to hide it, focus is cleared and the window token is used.
     */
    private void toggleSoftInput(View view, boolean show) {
        if (show) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, 0);
        } else {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Every page request goes through here. A new keyword restarts paging, and at page 0 the
     * loading indicator shows and both scroll listeners reset. nextPage uses a pre-increment: a
     * fresh search sends 1 and leaves pageNo at 1, and the next scroll sends 2.
     */
    synchronized void requestProducts(final String keyword, final boolean saveHistory) {
        canLoadMore = false;
        toggleSoftInput(search_et, false);
        if (!lastKeyword.equals(keyword)) {
            pageNo = 0;
            noMoreData = false;
        }
        if (pageNo == 0) {
            showLoading();
            listScrollListener.resetState(0, false);
            picScrollListener.resetState(0, false);
        }

        String url = AppUrl.getProductListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keyword);
        params.put("listRows", 40 + "");
        params.put("nextPage", ++pageNo + "");
        // The callback keeps the keyword and the history flag, so the reply, or a retry after
        // re-login, applies to this request.
        NetManager.doPost(activityContext, url, params, new SearchResultCallback(this, keyword, saveHistory));
    }

    /**
     * Rebuilds the stored string with the new keyword first, then the older ones minus any copy of
     * it and any empty entry; saving b onto [a, b] gives "b-----a-----". The list has no size
     * limit.
     */
    void saveHistory(String history) {
        if (history.equals("")) return;

        String historyJson = history + "-----";
        if (historyArray != null) for (String h : historyArray) {
            if (history.equals(h) || StringUtils.isEmpty(h)) continue;
            historyJson += h + "-----";
        }
        AppPrefs.getUserInfoEditor().putString(historyKey + "_search_history", historyJson).commit();

        // Re-reads the stored string so that historyArray and the WrapLayout match what was saved.
        loadHistory();
    }

}
