/*
 * Shows one order's details and lets the user copy its number, delete it after confirmation, or
 * share it through one of two chat apps. initView binds the item list and calls shareOrder(false,
 * false), which fetches the order by the 'order_id' extra. ShareCallBack stores the response in
 * the order, shareUrl and address fields, then calls showOrderInfo and groupByProduct to fill the
 * screen. The share buttons repeat the same fetch with sharing flags, and delete goes through a
 * confirmation dialog before deleteOrder calls the server.
 */
package com.torritor.mixture.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.StoreInfo;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.entity.OrderDetail;
import com.torritor.mixture.entity.order.OrderRS;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.OrderInfoAdapter;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.DiscolorScrollView;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.order_code_tv)
    TextView order_code_tv;
    @BindView(R.id.order_status_tv)
    TextView order_status_tv;
    @BindView(R.id.order_date_tv)
    TextView order_date_tv;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.order_mode_tv)
    TextView order_mode_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.comments_tv)
    TextView comments_tv;
    @BindView(R.id.order_division_iv)
    ImageView order_division_iv;
    @BindView(R.id.address_info_tv)
    TextView address_info_tv;

    @BindView(R.id.mOrderInfoSv)
    DiscolorScrollView mOrderInfoSv;

    @BindView(R.id.count_price_tv)
    TextView count_price_tv;
    @BindView(R.id.count_num_tv)
    TextView count_num_tv;
    @BindView(R.id.count_box_tv)
    TextView count_box_tv;

    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;

    @BindView(R.id.copy_tv)
    TextView copy_tv;

    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.ll_whatsapp)
    LinearLayout ll_whatsapp;
    @BindView(R.id.iv_whatsapp)
    ImageView iv_whatsapp;
    @BindView(R.id.tv_whatsapp)
    TextView tv_whatsapp;

    @BindView(R.id.tv_shipping_charges_may_apply)
    TextView tv_shipping_charges_may_apply;

    /**
     * Receives the per-product groups built by groupByProduct.
     */
    private OrderInfoAdapter adapter;
    /**
     * Read from the 'order_id' intent extra in initView and appended to every request URL as
     * '/id/<orderId>'.
     */
    private String orderId;
    /**
     * These three fields are package-private because ShareCallBack, a separate class, writes them
     * after each successful fetch.
     */
    OrderRS order;
    String shareUrl;
    AddressInfo address;
    /**
     * Each inner list holds all details that share one product id.
     */
    private List<List<OrderDetail>> groupedDetails = new ArrayList<>();

    /**
     * Only the dialog's confirm button triggers deleteOrder; dismissing the dialog leaves the
     * order untouched.
     */
    private void showHint() {
        HintDialog dialog = new HintDialog(activityContext);
        dialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_delete_this_order", "Confirm to delete this order?", R.string.ays_you_want_to_delete_this_order));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOrder();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.copy_tv)
    void copy() {
        // order is set only after a fetch succeeds, so copy and delete do nothing until then.
        if (order != null) {
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService (Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(order.getApp_sale_order_no());
            String copySfMsg = LanguageUtils.getLocalizedTextOrDefault("order_number_copy_sfy", "The order number was copied successfully.", R.string.order_number_copy_sfy);
            ToastUtils.showToast(copySfMsg);
        }
    }

    @OnClick(R.id.delete_tv)
    void delete() {
        if (order != null) {
            showHint();
        }
    }

    @OnClick(R.id.ll_wechat)
    void shareWeChat() {
        // Both share buttons refetch the order with isShare true; the second argument selects
        // which chat-app path ShareCallBack takes.
        shareOrder(true, true);
    }

    @OnClick(R.id.ll_whatsapp)
    void shareWhatsApp() {
        shareOrder(true, false);
    }

    /**
     * Deletes the order with a GET to the delete URL plus '/id/<orderId>'. The loading indicator
     * stays up across a re-login retry and is hidden on every other outcome.
     */
    private void deleteOrder() {
        showLoading();
        String url = AppUrl.getOrderDeleteUrl() + "/id/" + orderId;
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }

            @Override
            public void onSuccess(final String resultJson) {
                SubmitResult submitResult = JsonParser.parserJson(resultJson, SubmitResult.class);
                if (submitResult != null) {
                    // status 999: log in again with the stored credentials, then retry
                    if (submitResult.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext,false,new NetCallBack(){
                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(final String resultJson) {
                                // Calls deleteOrder again, which shows the loading indicator
                                // afresh and rebuilds the same URL.
                                deleteOrder();
                            }
                        });
                    } else {
                        // Only status 1 closes the screen; any other status leaves it open and
                        // just hides the loading indicator.
                        if (submitResult.getStatus() == 1) {
                            OrderInfoActivity.this.finish();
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
     * Requires order and address to be set; ShareCallBack sets both just before calling this.
     */
    final void showOrderInfo() {
        order_code_tv.setText(order.getApp_sale_order_no());
        order_status_tv.setText(order.getDd_app_sale_order_state());
        order_date_tv.setText(order.getFmd_order_date());

        // formatLine turns each present field into one HTML-stripped line and each empty field
        // into "", so missing parts leave no blank lines. For example, contact "X", an empty
        // street1 and city "Y" give "X\nY\n".
        String contact = formatLine(address.getContact());
        String street1 = formatLine(address.getStreet1());
        String street2 = formatLine(address.getStreet2());
        String city = formatLine(address.getCity());
        String provinces = formatLine(address.getProvinces());
        String country_name = formatLine(address.getCountry_name());
        String post_code = formatLine(address.getPost_code());
        String phone = formatLine(address.getPhone());
        String mobile = formatLine(address.getMobile());
        String email = formatLine(address.getEmail());
        String default_courier = formatLine(address.getDefault_courier());
        String client_number = formatLine(address.getClient_number());

        String addressInfoStr = contact + street1 + street2 + city + provinces + country_name + post_code + phone + mobile + email + default_courier + client_number;
        // trim() drops the trailing newline left by the last non-empty field, so "X\nY\n" is shown
        // as "X\nY".
        address_info_tv.setText(addressInfoStr.trim());

        // Empty notes are replaced with "" before HTML is stripped.
        String comments = StringUtils.isEmpty(order.getEdit_comments()) ? "" : order.getEdit_comments();
        comments_tv.setText(StringUtils.stripHtml(comments));

        // Totals are filled only when the order has a total block; otherwise the bare labels set
        // in initData remain.
        if (order.getDetail_total() != null) {
            count_price_tv.setText(LanguageUtils.getLocalizedTextOrDefault("total", "Total", R.string.total) + ": " + order.getCurrency_symbol() + order.getDetail_total().getDml_money());
            count_num_tv.setText(LanguageUtils.getLocalizedTextOrDefault("sum_quantity", "Total quantity", R.string.sum_quantity) + ": " + order.getDetail_total().getDml_sum_quantity());
            // The box count is shown only in the multi-storage format; otherwise that line is
            // blanked.
            if (StorageFormatChecker.isMultiStorageFormat()) {
                count_box_tv.setText(LanguageUtils.getLocalizedTextOrDefault("index_sum_quantity", "Total boxes", R.string.index_sum_quantity) + ": " + order.getDetail_total().getDml_sum_qua());
            } else {
                count_box_tv.setText("");
            }
        }

        // The shipping note shows only when the address has no client number and the cached
        // config's freight-tip flag is exactly the string "1".
        ViewUtils.setVisibleOrGone(tv_shipping_charges_may_apply, StringUtils.isEmpty(address.getClient_number()) && "1".equals(ConfigCache.getConfig().getFreight_tips()));
    }

    @Override
    protected void initView() {
        order_recyclerview.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        adapter = new OrderInfoAdapter(activityContext);
        order_recyclerview.setAdapter(adapter);
        // getExtras() is used directly, so the starting intent must carry extras that include
        // 'order_id'.
        orderId = getIntent().getExtras().getString("order_id");
        // Fetches the order in display mode, not share mode; ShareCallBack fills the screen from
        // the response.
        shareOrder(false, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        LanguageUtils.setLocalizedTextOrResource("order_details", "Order details", R.string.order_details, title_tv);
        LanguageUtils.setLocalizedTextOrResource("del", "Delete", R.string.del, delete_tv);
        LanguageUtils.setLocalizedTextOrResource("order_number", "Number", R.string.order_number, order_num_tv);
        LanguageUtils.setLocalizedTextOrResource("order_status", "Status", R.string.order_status, order_mode_tv);
        LanguageUtils.setLocalizedTextOrResource("order_date", "Date", R.string.order_date, order_time_tv);
        LanguageUtils.setLocalizedTextOrResource("copy", "Copy", R.string.copy, copy_tv);
        LanguageUtils.setLocalizedHintOrResource("comments", "Notice", R.string.comments, comments_tv);
        LanguageUtils.setLocalizedText("shipping_charges_may_apply", tv_shipping_charges_may_apply);

        // Placeholder labels end in a colon until the loaded order replaces them with "label:
        // value".
        String totalStr = LanguageUtils.getLocalizedTextOrDefault("total", "Total", R.string.total) + ":";
        count_price_tv.setText(totalStr);
        String boxSumStr = LanguageUtils.getLocalizedTextOrDefault("index_sum_quantity", "Total boxes", R.string.index_sum_quantity) + ":";
        count_box_tv.setText(boxSumStr);
        String quantitySumStr = LanguageUtils.getLocalizedTextOrDefault("sum_quantity", "Total quantity", R.string.sum_quantity) + ":";
        count_num_tv.setText(quantitySumStr);

        // ll_whatsapp is shown only when the stored store info parses and has a non-empty
        // whats_app value. With no stored info, the row keeps its layout visibility.
        String storeInfoJson = AppPrefs.getStoreInfo();
        if (!StringUtils.isEmpty(storeInfoJson)){
            StoreInfo storeInfo = JsonParser.parserJson(storeInfoJson, StoreInfo.class);
            boolean isShowWhatsApp = storeInfo != null && !StringUtils.isEmpty(storeInfo.getWhats_app());
            ViewUtils.setVisibleOrGone(ll_whatsapp, isShowWhatsApp);
        }

        // ll_wechat is hidden when the app_name string resource equals one fixed value.
        String name = getResources().getString(R.string.app_name);
        boolean hideWeChat = "ExampleBrand".equals(name);
        if (hideWeChat) {
            ll_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the order details. When isShare is true, '/is_share/1/cloud_print/1' is appended;
     * for order id 42 that gives '.../id/42/is_share/1/cloud_print/1'. ShareCallBack holds this
     * activity and the two flags, so that a re-login can repeat the same request.
     */
    final void shareOrder(final boolean isShare, final boolean isWeChat) {
        showLoading();
        String url = AppUrl.getOrderInfoUrl() + "/id/" + orderId;
        if (isShare) {
            url += ("/is_share/1" + "/cloud_print/1");
        }
        NetManager.doGet(activityContext, url, new ShareCallBack(this, isShare, isWeChat));
    }

    /**
     * Returns the HTML-stripped text plus a newline, or "" for empty input, so the results can be
     * concatenated directly.
     */
    private String formatLine(String text) {
        if (!StringUtils.isEmpty(text)) {
            String result = StringUtils.stripHtml(text);
            return result + '\n';
        }

        return "";
    }

    /**
     * Groups details by product id. It first collects the distinct ids, then scans the whole list
     * once per id, which costs ids × details comparisons. Groups follow HashSet iteration order
     * rather than the server order, while details inside a group keep list order. For example,
     * items for products A, B, A give the groups [A, A] and [B], in either order. The groups are
     * appended to groupedDetails, and the whole list is handed to the adapter.
     */
    void groupByProduct(List<OrderDetail> detailList) {
        Set<String> productIds = new HashSet<>();
        for (OrderDetail detail : detailList) {
            productIds.add(detail.getProduct_id());
        }

        for (String productId : productIds) {
            List<OrderDetail> detailSubList = new ArrayList<>();
            for (int i = 0; i < detailList.size(); i++) {
                OrderDetail detail = detailList.get(i);
                if (detail.getProduct_id().equals(productId)) {
                    detailSubList.add(detail);
                }
            }
            detailList.remove(detailSubList);
            groupedDetails.add(detailSubList);
        }

        adapter.setItems(groupedDetails);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }
}
