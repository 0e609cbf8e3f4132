/*
 * Shows the checkout screen for a set of cart items, prices them against the chosen shipping
 * address, and posts the order. initView reads the grouped variants from the launching intent. It
 * pairs each group with a product, taken either from the intent or from the local LitePal cart,
 * and then requests the default address. Address changes run through openAddressPicker, a result
 * carrying addr_id, and onResume, which fetches the list again and restores the chosen entry.
 * submit posts the flattened order and retries after a stored-credential login on status 999. On
 * success it clears the ordered rows from the local cart; on an out-of-stock reply it trims or
 * adjusts local rows and the screen.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.adapter.ProductSubmitAdapter;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.StorageOutProduct;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.entity.address.AddressList;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.WindowHeightAdjuster;
import com.torritor.topbuy.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class OrderSubmitActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.product_recyclerview)
    RecyclerView product_recyclerview;
    @BindView(R.id.count_box_layout)
    LinearLayout count_box_layout;
    @BindView(R.id.count_box_tv)
    TextView count_box_tv;
    @BindView(R.id.count_num_tv)
    TextView count_num_tv;
    @BindView(R.id.count_price_tv)
    TextView count_price_tv;
    @BindView(R.id.pls_add_addr_tv)
    TextView pls_add_addr_tv;
    @BindView(R.id.address_add_layout)
    LinearLayout address_add_layout;
    @BindView(R.id.address_info_tv)
    TextView address_info_tv;
    @BindView(R.id.order_submit_btn)
    Button order_submit_btn;
    @BindView(R.id.order_division_iv)
    ImageView order_division_iv;
    @BindView(R.id.mTopLayout)
    RelativeLayout mTopLayout;
    @BindView(R.id.mTopView)
    View mTopView;
    @BindView(R.id.comments_et)
    EditText comments_et;
    @BindView(R.id.tv_shipping_charges_may_apply)
    TextView tv_shipping_charges_may_apply;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.all_cartons_tv)
    TextView all_cartons_tv;
    @BindView(R.id.all_quantity_tv)
    TextView all_quantity_tv;
    private ProductSubmitAdapter productAdapter;
    /**
     * products.get(i) is the product for storageGroups.get(i); every later removal drops both
     * lists at the same index, so updateTotals and buildOrderParams can read them in step.
     */
    private List<ProductRS> products = new ArrayList<>();
    /**
     * Each inner list holds the selected variants of one product, and the code reads get(0) for
     * the product id, so every group is expected to have at least one entry.
     */
    private List<List<SaleStorage>> storageGroups = new ArrayList<>();

    /**
     * Null until an address loads. updateTotals reads its country for promotion pricing and
     * buildOrderParams dereferences it, which is why showHint blocks submission while it is null.
     */
    private AddressInfo selectedAddress;
    /**
     * Id of the address to show again after returning to this screen; set by the default-address
     * load and by the picker's result.
     */
    private String addressId;

    /**
     * Lets onResume skip the first call, because initView already starts the default-address
     * request.
     */
    private boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected void initView() {
        // With no extras both lists stay empty and the screen shows zero totals.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String submitListStr = bundle.getString("submit_list", "");
            String productRSStr = bundle.getString("productRS", "");
            // The intent carries the selected variants as JSON, one inner list per product.
            storageGroups = JsonParser.parserJson(submitListStr, new TypeToken<ArrayList<ArrayList<SaleStorage>>>() {}.getType());
            ProductRS productRS = JsonParser.parserJson(productRSStr, ProductRS.class);
            if (storageGroups != null) {
                // A single product passed in directly becomes the only entry in products, so it
                // pairs with the group at index 0.
                if (productRS != null) {
                    products.add(productRS);
                } else {
                    // Otherwise each group's product is looked up in the local cart table. A group
                    // with no stored product is dropped from storageGroups as well, so products
                    // and storageGroups stay aligned by index.
                    for (int i = 0; i < storageGroups.size(); i++) {
                        // Cart rows are scoped by shop system id and user id; when several rows
                        // match, only the first is used.
                        List<ProductRS> histories = LitePal.where("system_id = ? and user_id = ? and product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), storageGroups.get(i).get(0).getProduct_id()).find(ProductRS.class);
                        if (!histories.isEmpty()) {
                            products.add(histories.get(0));
                        } else {
                            storageGroups.remove(i);
                            // Stepping i back after the removal makes the next pass read the group
                            // that shifted into slot i, instead of skipping it.
                            i -= 1;
                        }
                    }
                }
            }
        }


        product_recyclerview.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        productAdapter = new ProductSubmitAdapter(activityContext);
        product_recyclerview.setAdapter(productAdapter);
        // Totals are computed once before any address is known, so only promotions listing "-1"
        // apply at first; loadDefaultAddress computes them again when an address arrives.
        productAdapter.setData(products, storageGroups);
        updateTotals();
        loadDefaultAddress();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowHeightAdjuster.attach(findViewById(android.R.id.content));

        // Sizes the top bar and its spacer view to allow for the status bar height.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);

        // Each label uses a server-supplied translation for its key, falling back to the given
        // default text or string resource.
        LanguageUtils.setLocalizedTextOrResource("my_order", "Manager Order", R.string.my_order, title_tv);
        LanguageUtils.setLocalizedTextOrResource("submit_order", "Submit Order", R.string.submit_order, order_submit_btn);
        LanguageUtils.setLocalizedTextOrResource("pls_ad_shipping_addr", "Please add the shipping address", R.string.pls_ad_shipping_addr, pls_add_addr_tv);

        LanguageUtils.setLocalizedText("shipping_charges_may_apply", tv_shipping_charges_may_apply);

        // The three summary captions get a trailing colon, for example "Total:".
        total_tv.setText(LanguageUtils.getLocalizedTextOrDefault("total", "Total", R.string.total) + ":");
        all_cartons_tv.setText(LanguageUtils.getLocalizedTextOrDefault("index_sum_quantity", "Total boxes", R.string.index_sum_quantity) + ":");
        all_quantity_tv.setText(LanguageUtils.getLocalizedTextOrDefault("sum_quantity", "Total quantity", R.string.sum_quantity) + ":");

        LanguageUtils.setLocalizedHintOrResource("comments", "Notice", R.string.comments, comments_et);

    }

    @OnClick(R.id.ll_back)
    void back() {
        finish();
    }


    /**
     * One request code serves both the address list and the address edit screen, so either one's
     * result lands in the same branch below.
     */
    private static final int REQ_CODE_ADDRESS = 6;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker returns leave the current address untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_ADDRESS) {
            // Only the id is stored here; Android delivers this result before onResume, which then
            // loads the full address for this id.
            addressId = data.getStringExtra("addr_id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            //第一次跳转
            firstResume = false;
        } else {
            // Runs on every later return to this screen, including after the address picker, so an
            // address edited or deleted elsewhere is refreshed or cleared.
            restoreSelectedAddress();
        }
    }

    @OnClick(R.id.address_add_layout)
    void selectAddress() {
        openAddressPicker(true);
    }

    @OnClick(R.id.order_submit_btn)
    void showHint() {
        // buildOrderParams reads every field of selectedAddress, so submission is refused until an
        // address is loaded.
        if (selectedAddress == null) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("choose_shipping_addr", "Choose shipping address", R.string.choose_shipping_addr));
            return;
        }
        submit();
    }

    // 提交订单
    private synchronized void submit() {
        // The loading indicator shown here is hidden on failure, on an unknown reply, or after a
        // status 1 or 2 reply; the status 999 path leaves it to the retried call.
        showLoading();
        String url = AppUrl.getOrderAddUrl();
        Map<String, String> map = buildOrderParams();
        // Logs the full parameter map, which includes the address and contact fields.
        Log.i("submit", map.toString());
        NetManager.doPost(activityContext, url, map, new NetCallBack() {
            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
                if (submitResult != null) {
                    // Status 999 triggers a login with stored credentials; if that succeeds the
                    // whole submission runs again with freshly built parameters.
                    if (submitResult.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable error) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                OrderSubmitActivity.this.submit();
                            }
                        });
                    } else {
                        if (submitResult.getStatus() == 1) {//下单成功
                            // Ordered variants are removed from the local cart before this screen
                            // finishes, so the cart no longer offers them.
                            clearSubmittedProducts();
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", submitResult.getId() + "");
                            AppActivityUtils.startActivity(activityContext, OrderInfoActivity.class, bundle);
                            // Broadcasts the string "deleteData" on the default EventBus for any
                            // subscriber that refreshes cart views.
                            EventBus.getDefault().post("deleteData");
                            finish();
                        } else if (submitResult.getStatus() == 2) {
                            if (submitResult.getData() != null && submitResult.getData().getStorage_out_product() != null && submitResult.getData().getStorage_out_product().size() > 0) {
                                List<StorageOutProduct> list = submitResult.getData().getStorage_out_product();
                                handleOutOfStock(list);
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

    /**
     * Returns the screen to its no-address state and recalculates totals, because promotion
     * pricing depends on the address's country.
     */
    private void resetAddress() {
        selectedAddress = null;
        address_add_layout.setVisibility(View.VISIBLE);
        address_info_tv.setVisibility(View.GONE);
        address_info_tv.setText("");
        updateTotals();
    }

    private void clearSubmittedProducts() {
        for (int i = 0; i < storageGroups.size(); i++) {
            List<SaleStorage> storageList = storageGroups.get(i);
            // Every row in a group shares the product id of its first row.
            String productId = storageList.get(0).getProduct_id();
            for (SaleStorage storage : storageList) {
                // Deletes only the variants that were just ordered, matched by color, size and
                // capability through deleteSaleStorage.
                deleteSaleStorage(productId, storage.getColor_id(), storage.getSize_id(), storage.getCapability());
            }
            List<SaleStorage> saleStorages = LitePal.where("system_id = ? and user_id = ? and product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), productId).find(SaleStorage.class);
            // The product record is removed only when no variant of it remains in the local cart,
            // so a partly ordered product stays listed with its other variants.
            if (saleStorages.isEmpty()) {
                LitePal.deleteAll(ProductRS.class, "system_id = ? and user_id = ? and product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), productId);
            }
        }
    }

    /**
     * Requests only the default address. The first entry of the list is taken when the list is
     * not empty.
     */
    private void loadDefaultAddress() {
        String url = AppUrl.getAddressListUrl();
        Map<String, String> map = new HashMap<>();
        // The server filters on is_default; with status 1 and a non-empty list, the first entry
        // becomes the selected address and its id is kept for later restores.
        map.put("query[is_default]", "1");
        NetManager.doPost(activityContext, url, map, new NetCallBack() {
            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                AddressList addressList = JsonParser.parserJson(result, AddressList.class);
                if (addressList != null) {
                    // After a successful stored-credential login the same request is issued again.
                    if (addressList.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable error) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                loadDefaultAddress();
                            }
                        });
                    } else {
                        if (addressList.getStatus() == 1 && addressList.getList() != null && addressList.getList().getList() != null && !addressList.getList().getList().isEmpty()) {
                            selectedAddress = addressList.getList().getList().get(0);
                            addressId = selectedAddress.getId();
                            showAddress(selectedAddress);
                            updateTotals();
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
     * Fetches up to 100 addresses and looks for addressId among them; if the id is absent or the
     * list is missing, the selection is cleared through resetAddress.
     */
    private void restoreSelectedAddress() {
        // With no remembered id there is nothing to restore, so no request is made.
        if (StringUtils.isEmpty(addressId)) {
            return;
        }
        String url = AppUrl.getAddressListUrl();
        Map<String, String> map = new HashMap<>();
        map.put("listRows", "100");
        NetManager.doPost(activityContext, url, map, new NetCallBack() {
            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                AddressList addressList = JsonParser.parserJson(result, AddressList.class);
                if (addressList != null) {
                    if (addressList.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable error) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                restoreSelectedAddress();
                            }
                        });
                    } else {
                        if (addressList.getList() != null && addressList.getList().getList() != null) {
                            List<AddressInfo> datas = addressList.getList().getList();
                            if (!"".equals(addressId) && !StringUtils.isEmpty(addressId)) {
                                for (int i = 0; i < datas.size(); i++) {
                                    // A match shows the address, recalculates totals and returns
                                    // at once without reaching the code after the loop.
                                    if (datas.get(i).getId().equals(addressId)) {
                                        selectedAddress = datas.get(i);
                                        showAddress(selectedAddress);
                                        updateTotals();
                                        return;
                                    }
                                }
                            }
                            // Reached when the remembered address is no longer in the list, for
                            // example after it was deleted in the picker.
                            resetAddress();
                        } else {
                            resetAddress();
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
     * Sums box count, item quantity and price over every variant of every group. A product counts
     * as on promotion when its promotion_country list contains "-1" or the selected address's
     * country id. Promoted variants use their own getRealPrice(); the rest use the product's
     * edml_sale_price.
     */
    private void updateTotals() {
        String countBoxNum = "0";
        String countNum = "0";
        String countPrice = "0";
        // In multi-storage format each variant's selectNum counts boxes and its edml capability is
        // the number of items per box.
        if (StorageFormatChecker.isMultiStorageFormat()) {
            count_box_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < storageGroups.size(); i++) {
                boolean isPromotion = false;
                if (products.get(i).getPromotion_country() != null) {
                    ProductRS item = products.get(i);
                    for (String country : item.getPromotion_country()) {
                        // "-1" matches whatever address is chosen, even with none; other entries
                        // only match the selected address's country id.
                        if (country.equals("-1") || (selectedAddress != null && country.equals(selectedAddress.getCountry_id()))) {
                            isPromotion = true;
                            break;
                        }
                    }
                }
                for (SaleStorage storage : storageGroups.get(i)) {
                    countBoxNum = DecimalUtils.addDecimals(countBoxNum, storage.getSelectNum());
                    // Quantity is boxes times capability; with selectNum 2 at capability 12 and
                    // selectNum 1 at capability 6, countNum becomes 2*12 + 1*6 = 30 while
                    // countBoxNum becomes 3.
                    countNum = DecimalUtils.addDecimals(countNum, DecimalUtils.multiplyDecimals(storage.getEdml_capability(), storage.getSelectNum()));
                    if (isPromotion) {
                        countPrice = DecimalUtils.addDecimals(countPrice, DecimalUtils.multiplyDecimalsScaled(storage.getSelectNum(), storage.getEdml_capability(), storage.getRealPrice() + ""));
                    } else {
                        countPrice = DecimalUtils.addDecimals(countPrice, DecimalUtils.multiplyDecimalsScaled(storage.getSelectNum(), storage.getEdml_capability(), products.get(i).getEdml_sale_price()));
                    }
                }
            }
        } else {
            // In single format the box row is hidden and countBoxNum stays "0"; selectNum is the
            // item count itself.
            count_box_layout.setVisibility(View.GONE);
            for (int i = 0; i < storageGroups.size(); i++) {
                boolean isPromotion = false;
                if (products.get(i).getPromotion_country() != null) {
                    ProductRS item = products.get(i);
                    for (String country : item.getPromotion_country()) {
                        if (country.equals("-1") || (selectedAddress != null && country.equals(selectedAddress.getCountry_id()))) {
                            isPromotion = true;
                            break;
                        }
                    }
                }
                for (SaleStorage storage : storageGroups.get(i)) {
                    // With selectNum 3 and 2 at sale price 4, countNum accumulates 3 and 2, and
                    // countPrice adds multiplyDecimals(3, 4) and multiplyDecimals(2, 4).
                    countNum = DecimalUtils.addDecimals(countNum, storage.getSelectNum());
                    if (isPromotion) {
                        countPrice = DecimalUtils.addDecimals(countPrice, DecimalUtils.multiplyDecimals(storage.getSelectNum(), storage.getRealPrice() + ""));
                    } else {
                        countPrice = DecimalUtils.addDecimals(countPrice, DecimalUtils.multiplyDecimals(storage.getSelectNum(), products.get(i).getEdml_sale_price()));
                    }
                }
            }
        }

        count_box_tv.setText(countBoxNum + "");
        count_num_tv.setText(countNum + "");
        // Prefixes the shop's currency symbol and formats the total with the configured
        // money_length.
        count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(countPrice, ConfigCache.getConfig().getMoney_length()));
    }

    /**
     * Flattens all groups into detail[n][...] keys with one running index, so groups [[a, b], [c]]
     * produce detail[0] for a, detail[1] for b and detail[2] for c. Product fields come from the
     * group's product and variant fields from each row. Address fields then go under addition[...]
     * and an optional comments entry follows. Requires selectedAddress to be non-null.
     */
    private Map<String, String> buildOrderParams() {
        Map<String, String> param = new HashMap<>();
        int index = 0;
        for (int i = 0; i < storageGroups.size(); i++) {
            for (int j = 0; j < storageGroups.get(i).size(); j++) {
                SaleStorage storage = storageGroups.get(i).get(j);
                // 构造detail参数
                param.put("detail[" + index + "][product_id]", products.get(i).getProduct_id());
                // quantity is sent as the variant's selectNum string, which counts boxes in
                // multi-storage format and items otherwise.
                param.put("detail[" + index + "][quantity]", storage.getSelectNum());
                param.put("detail[" + index + "][edml_sale_price]", products.get(i).getEdml_sale_price() + "");
                param.put("detail[" + index + "][is_promotion]", products.get(i).getIs_promotion() + "");
                // Promotion rule, straight-down and discount values are sent only for products
                // whose is_promotion flag is 1.
                if (products.get(i).getIs_promotion() == 1) {
                    param.put("detail[" + index + "][promotion_product_rule]", products.get(i).getPromotion_product_rule());
                    param.put("detail[" + index + "][edml_straight_down]", products.get(i).getEdml_straight_down());
                    param.put("detail[" + index + "][edml_promotion_discount]", products.get(i).getEdml_promotion_discount());
                }
                // Capability is sent only in multi-storage format, where it separates variants of
                // one product.
                if (StorageFormatChecker.isMultiStorageFormat()) {
                    param.put("detail[" + index + "][capability]", storage.getCapability());
                }
                // Color and size ids are added only when they parse to a positive number, so
                // values such as "0" are left out.
                if (NumberParser.parseInt(storage.getColor_id()) > 0) {
                    param.put("detail[" + index + "][color_id]", storage.getColor_id());
                }
                if (NumberParser.parseInt(storage.getSize_id()) > 0) {
                    param.put("detail[" + index + "][size_id]", storage.getSize_id());
                }
                // The index keeps counting across groups rather than restarting per product.
                index += 1;
            }
        }

        //组装地址参数
        param.put("addition[add_real_name]", AppPrefs.getUserName());
        // Address fields are stored HTML-escaped and unescaped before sending; add_real_name and
        // user_id come from the logged-in account, not from the address.
        param.put("addition[country_code]", StringUtils.unescapeHtml(selectedAddress.getCountry_code()));
        param.put("addition[country_name]", StringUtils.unescapeHtml(selectedAddress.getCountry_name()));
        param.put("addition[is_default]", StringUtils.unescapeHtml(selectedAddress.getIs_default()));
        param.put("addition[to_hide]", StringUtils.unescapeHtml(selectedAddress.getTo_hide()));
        param.put("addition[user_id]", AppPrefs.getUserId());
        param.put("addition[contact]", StringUtils.unescapeHtml(selectedAddress.getContact()));
        param.put("addition[street1]", StringUtils.unescapeHtml(selectedAddress.getStreet1()));
        param.put("addition[street2]", StringUtils.unescapeHtml(selectedAddress.getStreet2()));
        param.put("addition[city]", StringUtils.unescapeHtml(selectedAddress.getCity()));
        param.put("addition[provinces]", StringUtils.unescapeHtml(selectedAddress.getProvinces()));
        param.put("addition[country_id]", StringUtils.unescapeHtml(selectedAddress.getCountry_id()));
        param.put("addition[post_code]", StringUtils.unescapeHtml(selectedAddress.getPost_code()));
        param.put("addition[phone]", StringUtils.unescapeHtml(selectedAddress.getPhone()));
        param.put("addition[mobile]", StringUtils.unescapeHtml(selectedAddress.getMobile()));
        param.put("addition[email]", StringUtils.unescapeHtml(selectedAddress.getEmail()));
        param.put("addition[default_courier]", StringUtils.unescapeHtml(selectedAddress.getDefault_courier()));
        param.put("addition[client_number]", StringUtils.unescapeHtml(selectedAddress.getClient_number()));
        // A blank comments field sends no comments key; otherwise the text is trimmed.
        if (!StringUtils.isEditTextEmpty(comments_et)) {
            param.put("comments", comments_et.getText().toString().trim());
        }

        return param;
    }

    /**
     * Handles the address-list reply for openAddressPicker. When the list exists it opens the
     * address list screen; when it is missing it opens the address editor in empty-list mode. Both
     * are started for REQ_CODE_ADDRESS, so a chosen or created address returns through
     * onActivityResult.
     */
    private class AddressListCallback implements NetCallBack {
        private final boolean orderChangeAddr;

        AddressListCallback(boolean orderChangeAddr) {
            this.orderChangeAddr = orderChangeAddr;
        }

        @Override
        public void onFail(Throwable error) {
            hideLoading();
        }

        @Override
        public void onSuccess(String result) {
            AddressList addressList = JsonParser.parserJson(result, AddressList.class);
            if (addressList != null) {
                // After a stored-credential login the whole lookup is run again with the same
                // flag.
                if (addressList.getStatus() == 999) {
                    AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                        @Override
                        public void onFail(Throwable error) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String result) {
                            openAddressPicker(orderChangeAddr);
                        }
                    });
                } else {
                    if (addressList.getList() != null) {
                        // The only shown callers pass true, so the address list opens whenever a
                        // list is returned.
                        if (orderChangeAddr) {
                            Intent intent = new Intent(activityContext, AddressListActivity.class);
                            intent.putExtra("order_change_addr", true);
                            startActivityForResult(intent, REQ_CODE_ADDRESS);
                        }
                    } else {
                        // A missing list is treated as no saved addresses, so the user goes
                        // straight to creating one.
                        Intent intent = new Intent(activityContext, AddressEditActivity.class);
                        intent.putExtra("is_empty_list", true);
                        startActivityForResult(intent, REQ_CODE_ADDRESS);
                    }
                    hideLoading();
                }
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Fetches up to 100 addresses before deciding which screen to open; the reply is handled by
     * AddressListCallback.
     */
    final void openAddressPicker(boolean orderChangeAddr) {
        String url = AppUrl.getAddressListUrl();
        Map<String, String> map = new HashMap<>();
        map.put("listRows", "100");
        NetManager.doPost(activityContext, url, map, new AddressListCallback(orderChangeAddr));
    }

    /**
     * Builds one line per non-empty field in a fixed order, from contact down to client number,
     * and trims the trailing newline. It also switches the add prompt for the text and passes the
     * country id to the adapter. A null address changes nothing.
     */
    private void showAddress(AddressInfo address) {
        if (address == null) {
            return;
        }
        String addressInfo = "";
        addressInfo = appendLine(address.getContact(), addressInfo);
        addressInfo = appendLine(address.getStreet1(), addressInfo);
        addressInfo = appendLine(address.getStreet2(), addressInfo);
        addressInfo = appendLine(address.getCity(), addressInfo);
        addressInfo = appendLine(address.getProvinces(), addressInfo);
        addressInfo = appendLine(address.getCountry_name(), addressInfo);
        addressInfo = appendLine(address.getPost_code(), addressInfo);
        addressInfo = appendLine(address.getPhone(), addressInfo);
        addressInfo = appendLine(address.getMobile(), addressInfo);
        addressInfo = appendLine(address.getEmail(), addressInfo);
        addressInfo = appendLine(address.getDefault_courier(), addressInfo);
        addressInfo = appendLine(address.getClient_number(), addressInfo);
        address_add_layout.setVisibility(View.GONE);
        address_info_tv.setVisibility(View.VISIBLE);
        address_info_tv.setText(addressInfo.trim());
        // The adapter receives the address's country id, the same value updateTotals checks
        // against promotion_country.
        productAdapter.setPromotionCountry(address.getCountry_id());
        // The shipping-charges notice shows only when the address has no client number and the
        // config's freight_tips is "1".
        ViewUtils.setVisibleOrGone(tv_shipping_charges_may_apply, StringUtils.isEmpty(address.getClient_number()) && "1".equals(ConfigCache.getConfig().getFreight_tips()));

    }

    /**
     * Empty values add nothing; others are HTML-unescaped and followed by a newline, so "Main St"
     * appends "Main St\n".
     */
    private String appendLine(String value, String addressInfo) {
        if (!StringUtils.isEmpty(value)) {
            addressInfo += StringUtils.unescapeHtml(value) + "\n";
        }
        return addressInfo;
    }

    /**
     * 处理库存不足
     */
    private void handleOutOfStock(List<StorageOutProduct> list) {
        // 根据超卖列表修改订单数量
        for (StorageOutProduct storageOutProduct : list) {
            // Empty product, color and size ids from the reply become "0" before the key is built.
            String productId = StringUtils.isEmpty(storageOutProduct.getProduct_id()) ? "0" : storageOutProduct.getProduct_id();
            String colorId = StringUtils.isEmpty(storageOutProduct.getColor_id()) ? "0" : storageOutProduct.getColor_id();
            String sizeId = StringUtils.isEmpty(storageOutProduct.getSize_id()) ? "0" : storageOutProduct.getSize_id();
            String num = storageOutProduct.getQuantity();
            String capability = storageOutProduct.getCapability();
            // Keys join the four parts with "!", so product 12, no color, size 3 and capability 6
            // give "12!0!3!6!"; stored variants are keyed the same way from their own fields,
            // without the "0" substitution.
            String productKey = productId + "!" + colorId + "!" + sizeId + "!" + capability + "!";
            for (int i = 0; i < storageGroups.size(); i++) {
                //刷新订单列表
                List<SaleStorage> storages = storageGroups.get(i);
                for (int j = 0; j < storages.size(); j++) {
                    SaleStorage storage = storages.get(j);
                    String key = storage.getProduct_id() + "!" + storage.getColor_id() + "!" + storage.getSize_id() + "!" + storage.getCapability() + "!";
                    if (productKey.equals(key)) {
                        // In multi-storage format the reported capability decides the outcome:
                        // zero or less, or unself "1", removes the variant; otherwise it becomes
                        // the variant's new selectNum.
                        if (StorageFormatChecker.isMultiStorageFormat()) {
                            if (NumberParser.parseFloat(capability) <= 0 || "1".equals(storageOutProduct.getUnself())) {
                                //超卖不能购买,从列表删除
                                deleteSaleStorage(productId, colorId, sizeId, storage.getCapability());
                                storages.remove(j);
                                // Stepping j back keeps the loop on the row that shifted into the
                                // removed slot.
                                j -= 1;
                            } else {
                                //库存剩余capability,需要修改选择数量
                                storage.setSelectNum(capability);
                                // Saving writes the reduced selection back to the local cart, so
                                // the cart shows it too.
                                storage.save();
                            }
                        } else {
                            // In single format the reported quantity plays the same role: zero or
                            // less, or unself "1", removes the variant, and any other value
                            // replaces selectNum.
                            if (NumberParser.parseFloat(num) <= 0 || "1".equals(storageOutProduct.getUnself())) {
                                //超卖不能购买,从列表删除
                                deleteSaleStorage(productId, colorId, sizeId, storage.getCapability());
                                storages.remove(j);
                                j -= 1;
                            } else {
                                //库存剩余num,需要修改选择数量
                                storage.setSelectNum(num);
                                storage.save();
                            }
                        }

                    }
                }

                // A group left with no variants is dropped together with its product at the same
                // index, and the product's cart record is deleted using the reply's product id.
                if (storages.isEmpty()) {
                    LitePal.deleteAll(ProductRS.class, "system_id = ? and user_id = ? and product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), productId);
                    storageGroups.remove(i);
                    products.remove(i);
                    i -= 1;
                }
            }
        }
        // If anything remains, the list and totals are redrawn for the user to review and submit
        // again; if nothing remains the screen closes.
        if (!storageGroups.isEmpty()) {
            productAdapter.setData(products, storageGroups);
            updateTotals();
            ToastUtils.showToast("产品库存不足或已下架，已刷新数据");
        } else {
            ToastUtils.showToast("产品已售罄，请重新添加");
            finish();
        }
        // Broadcasts "changeData" on the default EventBus in both cases so other screens can
        // reload the cart.
        EventBus.getDefault().post("changeData");
    }

    /**
     * Chooses the delete filter by which ids are present. With both color and size it matches both
     * plus capability, with only one it matches that one plus capability, and with neither it
     * deletes every row of the product regardless of capability. For example, colorId "5" with an
     * empty sizeId uses the color-and-capability filter.
     */
    private void deleteSaleStorage(String productId, String colorId, String sizeId, String capability) {
        String systemId = AppPrefs.getShopSysId();
        String userId = AppPrefs.getUserId();
        if (!StringUtils.isEmpty(colorId) && !StringUtils.isEmpty(sizeId)) {
            LitePal.deleteAll(SaleStorage.class, "system_id = ? and user_id = ? and product_id = ? and color_id = ? and size_id = ? and capability = ?", systemId, userId, productId, colorId, sizeId, capability);
        } else if (!StringUtils.isEmpty(colorId)) {
            LitePal.deleteAll(SaleStorage.class, "system_id = ? and user_id = ? and product_id = ? and color_id = ? and capability = ?", systemId, userId, productId, colorId, capability);
        } else if (!StringUtils.isEmpty(sizeId)) {
            LitePal.deleteAll(SaleStorage.class, "system_id = ? and user_id = ? and product_id = ? and size_id = ? and capability = ?", systemId, userId, productId, sizeId, capability);
        } else {
            LitePal.deleteAll(SaleStorage.class, "system_id = ? and user_id = ? and product_id = ? ", systemId, userId, productId);
        }
    }
}
