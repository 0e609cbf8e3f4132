/*
 * Shows one tab of the order list. The fragment's title selects which order state it requests, and
 * orders arrive 40 per page into a RecyclerView with pull-to-refresh and scroll paging. reload()
 * resets paging, and loadOrders() then requests the next page. Its callback appends the results,
 * retries after a login, and marks the last page. The scroll listener asks for more only while
 * pendingLoadMore is set. Tapping an order records its tab index, and onResume passes that index
 * to OrderListActivity.refreshTabs once.
 */
package com.torritor.mixture.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.activity.OrderInfoActivity;
import com.torritor.mixture.activity.OrderListActivity;
import com.torritor.mixture.adapter.OrderAdapter;
import com.torritor.mixture.base.BaseFragment;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.entity.Order;
import com.torritor.mixture.entity.OrderList;
import com.torritor.mixture.paging.EndlessScrollListener;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The constructor takes the tab title, and lint's ValidFragment check is silenced for it.
 * loadOrders and onResume compare this title with the localized tab names.
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment {
  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;
  @BindView(R.id.refresh_layout)
  RefreshLayout refresh_layout;

  @BindView(R.id.ll_no_order)
  LinearLayout ll_no_order;
  @BindView(R.id.tv_no_any_orders_tag)
  TextView tv_no_any_orders_tag;
  @BindView(R.id.tv_shop_now_tag)
  TextView tv_shop_now_tag;
  /**
   * Created in initData and null until then; reload uses that null to defer loading.
   */
  private OrderAdapter adapter;
  /**
   * The same list object is passed to the adapter after every change, so clearing or appending
   * here is what the adapter shows.
   */
  private List<Order> orders = new ArrayList<>();
  /**
   * Holds the last page number requested, where 0 means none yet. loadOrders pre-increments it, so
   * the first request is for page 1.
   */
  private int page = 0; //当前页
  private boolean noMoreData = false; //是否加载完成
  /**
   * Set after a successful page, or after a later page fails so that it can be asked for again.
   * It keeps the scroll listener from firing a second request while one is still in flight.
   */
  private boolean pendingLoadMore = false; //是否等待下一次加载更多
  /**
   * Keeps the no-data toast to a single showing after the last page is reached.
   */
  private boolean showNoMoreTip = false; //是否提示没有更多数据
  private boolean needsReload = false; // 标记从详情返回后是否需要通知Activity
  private boolean reloadPending = false; // reload() asked before initData made the adapter
  
  public OrderListFragment(String pageTitle) {
    setTitle(pageTitle);
  }

  @Override
  public void onResume() {
    super.onResume();
    String allTitle = LanguageUtils.getLocalizedTextOrDefault("all", "All", R.string.all);

    // The All tab reloads on every resume while its list is empty.
    if (getTitle().equals(allTitle) && orders.isEmpty()) {
      reload();
    }

    // 从详情返回后，刷新顶部tabs（只执行一次）
    if (needsReload) {
      needsReload = false; // 重置标志，避免重复执行
      if (getActivity() instanceof OrderListActivity) {
        ((OrderListActivity) getActivity()).refreshTabs(selectedOrderState);
      }
    }
  }

  private EndlessScrollListener scrollListener;

  /**
   * Casts the layout manager that initView sets just before this call, so the manager must be a
   * LinearLayoutManager and must already be set.
   */
  private void setupScrollListener() {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
    scrollListener = new EndlessScrollListener(layoutManager) {
      @Override
      public void onLoadMore() {
        // A next page is sent only when more pages exist and the last reply has re-armed
        // pendingLoadMore. Clearing the flag right after the call stops further scroll events from
        // sending duplicates. Otherwise, once the last page is known and more than one page has
        // loaded, the toast shows a single time.
        if (!noMoreData && pendingLoadMore) {
          loadOrders();
          pendingLoadMore = false;
        } else if (noMoreData && showNoMoreTip && page > 1) {
          // 显示没有更多数据的提示
          ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data", "No data", R.string.no_data));
          showNoMoreTip = false; // 重置标志
        }
      }

      @Override
      public void onListScrolled(int dx, int dy, int totalItemCount) {
      }
    };

    recycler_view.addOnScrollListener(scrollListener);
  }

  // 最近点击的订单所对应的tab索引
  private int selectedOrderState = 0; // 1=Pending tab, 2=Unfinished tab, 3=Finished tab, 4=Cancelled tab

  private void loadOrders() {
    String allTitle = LanguageUtils.getLocalizedTextOrDefault("all", "All", R.string.all);
    String pendingTitle = LanguageUtils.getLocalizedTextOrDefault("pending_review", "Pending", R.string.pending_review);
    String unfinishedTitle = LanguageUtils.getLocalizedTextOrDefault("unfinished", "Unfinished", R.string.unfinished);
    String finishedTitle = LanguageUtils.getLocalizedTextOrDefault("finished", "Finished", R.string.finished);
    String cancelledTitle = LanguageUtils.getLocalizedTextOrDefault("cancelled", "Cancelled", R.string.cancelled);

    // A fresh start (page 0) shows the loading indicator and resets the scroll listener's state.
    if (page == 0) {
      showLoading();

      // 重置滚动监听器状态
      if (scrollListener != null) {
        scrollListener.resetState(0, false);
      }
    }

    String url = AppUrl.getOrderListUrl();
    Map<String, String> params = new ArrayMap<>();
    // A title that matches none of the localized tab names sends no state filter.
    if (getTitle().equals(allTitle)) {
      params.put("query[app_sale_order_state]", "-2"); // All
    } else if (getTitle().equals(pendingTitle)) {
      params.put("query[app_sale_order_state]", "4"); // Pending -> 4
    } else if (getTitle().equals(unfinishedTitle)) {
      params.put("query[app_sale_order_state]", "1"); // Unfinished -> 1
    } else if (getTitle().equals(finishedTitle)) {
      params.put("query[app_sale_order_state]", "2"); // Finished -> 2
    } else if (getTitle().equals(cancelledTitle)) {
      params.put("query[app_sale_order_state]", "5"); // Cancelled -> 5
    }
    params.put("listRows", "40"); // 每页40个数据
    // Pre-increment: with page 0 this sends nextPage=1, and page stays 1 while the request runs.
    params.put("nextPage", ++page +"");

    NetManager.doPost(hostActivity, url, params, new NetCallBack() {
      @Override
      public void onFail(Throwable throwable) {
        hideLoading();
        if (refresh_layout != null) {
          refresh_layout.refreshComplete();
        }
        // A failed later page rolls page back and re-arms pendingLoadMore, so the next scroll asks
        // for the same page again.
        if (page > 1) {
          page--;
          pendingLoadMore = true;
        }
      }

      @Override
      public void onSuccess(String s) {
        // A reply to page 1 replaces the list: the list is cleared and the view jumps to the top
        // before new rows are added.
        if (page == 1) {
          orders.clear();
          adapter.setOrders(orders);
          recycler_view.scrollToPosition(0);
        }
        if (refresh_layout != null) {
          refresh_layout.refreshComplete();
        }
        OrderList orderList = JsonParser.parserJson(s, OrderList.class);
        if (orderList != null) {
          // Status 999 starts a login with the stored credentials; if the login succeeds, the same
          // page is requested again.
          if (orderList.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(hostActivity, false, new NetCallBack() {
              @Override
              public void onFail(Throwable throwable) {
                hideLoading();
              }

              @Override
              public void onSuccess(String s1) {
                // Undoes the pre-increment so that the retry asks for the same page number instead
                // of the next one.
                page--;
                loadOrders();
              }
            });
          } else {
            // Only status 1 changes the list. Any other status goes straight to hideLoading.
            if (orderList.getStatus() == 1) {
              if (orderList.getList() != null) {
                orders.addAll(orderList.getList().getList());
                adapter.setOrders(orders);
              } else {
                orders.clear();
                adapter.setOrders(orders);
              }
              // Re-armed even on the last page, because onLoadMore checks noMoreData first.
              pendingLoadMore = true;
              // totalPages is compared as a string with page. For example, with totalPages "3",
              // loading page 3 sets noMoreData and the tip flag and turns off load-more on the
              // refresh layout.
              if (orderList.getPageInfo() != null && orderList.getPageInfo().getTotalPages().equals(page + "")) {
                noMoreData = true;
                showNoMoreTip = true;
                // 通知刷新控件不加载更多数据
                refresh_layout.setLoadMoreEnable(false);
                // 微调滚动位置，以触发一次滚动事件
                recycler_view.scrollBy(0, -1);
              }
              updateEmptyState();
            }
            hideLoading();
          }
        } else {
          // When the reply cannot be parsed, the list stays as it was and only the empty view is
          // refreshed.
          updateEmptyState();
          hideLoading();
        }
      }
    });
  }

  // 更新空视图状态
  private void updateEmptyState() {
    if (orders.size() == 0) {
      ll_no_order.setVisibility(View.VISIBLE);
      recycler_view.setVisibility(View.GONE);
    } else {
      ll_no_order.setVisibility(View.GONE);
      recycler_view.setVisibility(View.VISIBLE);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  @Override protected void loadData() {
    // 加载本地化文字
    // You haven't made any orders
    LanguageUtils.setLocalizedTextOrResource("you_have_not_made_any_orders", "You haven't made any orders", R.string.you_have_not_made_any_orders, tv_no_any_orders_tag);
    // Shop Now
    LanguageUtils.setLocalizedTextOrResource("shop_now", "Shop Now", R.string.shop_now, tv_shop_now_tag);
  }

  @Override
  protected void initData() {
    // Creating the adapter is what lets reload run. A reload requested before this point is
    // replayed at the end of this method.
    adapter = new OrderAdapter(hostActivity);
    adapter.setKeyword(getTitle());

    // 用 HeaderAndFooter 包装 adapter
    RecyclerAdapterWithHF wrapAdapter = new RecyclerAdapterWithHF(adapter);
    recycler_view.setAdapter(wrapAdapter);
    adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // 标记返回时需要通知Activity
        needsReload = true;

        // 根据订单状态计算对应的 selectedOrderState
        Order order = orders.get(position);
        // These are the same state values that loadOrders sends per tab. For example, state "4"
        // selects tab 1, Pending, and any other value keeps the previous index.
        String orderState = order.getApp_sale_order_state();

        // 将服务器状态值映射到我们的 tab 索引
        if ("4".equals(orderState)) {
          selectedOrderState = 1; // Pending tab
        } else if ("1".equals(orderState)) {
          selectedOrderState = 2; // Unfinished tab
        } else if ("2".equals(orderState)) {
          selectedOrderState = 3; // Finished tab
        } else if ("5".equals(orderState)) {
          selectedOrderState = 4; // Cancelled tab
        }
        // 其他状态保持当前的 selectedOrderState

        Bundle bundle = new Bundle();
        bundle.putString("order_id", order.getId());
        AppActivityUtils.startActivity(hostActivity, OrderInfoActivity.class, bundle);
      }
    });
    if (reloadPending) {
      reload();
    }
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    // 设置RecyclerView
    recycler_view.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(hostActivity));

    // 设置刷新控件
    refresh_layout.setRefreshEnable(true);
    // A pull-down refresh takes the same reset path as reload.
    refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        // 下拉刷新时重新加载数据
        reload();
      }
    });

    // 设置上拉加载监听器
    setupScrollListener();
  }

  public List<Order> getOrders() {
    // Returns a new empty list instead of null if setOrders was given null.
    return orders != null ? orders : new ArrayList<>();
  }

  public void setOrders(List<Order> orders) {
    this.orders = orders;
  }

  public void reload() {
    // Resets paging so the next request is for page 1 and later pages can load again.
    page = 0;
    noMoreData = false;
    orders.clear();
    setOrders(orders);
    // A page selected before its view exists loads once initData has made its adapter.
    reloadPending = adapter == null;
    if (!reloadPending) {
      loadOrders();
    }
  }
}
