/*
 * Shows a product's SaleStorage rows in a RecyclerView and keeps the host activity's running
 * totals in step as the user changes each row's selected quantity. Rows are parsed from the "json"
 * argument in onCreateView, given to the adapter in initData, and edited through the adapter's
 * step and number-click callbacks, the latter opening a numeric keyboard popup. Both edit paths
 * cap the quantity at stock when the saved store info forbids overselling, then pass the signed
 * change to updateTotals. updateTotals adds that change to the totals shown by
 * ProductInfoActivity3 and reports them through FragmentCallback.
 */
package com.torritor.mixture.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.activity.ProductInfoActivity3;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseFragment;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.StoreInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.ProductStorageAdapter;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.DensityUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.view.KeyboardPopupWindow;
import com.torritor.topbuy.R;

import java.util.List;

import org.litepal.LitePal;

@SuppressLint("ValidFragment")
public class ProductParamFragment extends BaseFragment {
    /**
     * Assigned and cleared by the generated ProductParamFragment_ViewBinding.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ProductStorageAdapter adapter;
    /**
     * Shared state: adapter positions index into this list, and the edit paths and
     * restoreSelectNums change each row's selectNum in place.
     */
    private List<SaleStorage> storages;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    private FragmentCallback callback;
    private KeyboardPopupWindow popup;
    /**
     * Unit price kept as text for the decimal helpers, for example a float of 12.5 becomes "12.5";
     * stays "0" when no arguments were supplied.
     */
    private String realPrice = "0";

    public interface FragmentCallback {
        void onParamsChanged(String payNum, String numberCount, String discountCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_param;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // Does nothing until both the parsed list and the adapter exist.
        if (storages != null && adapter != null) {
            adapter.setStorageList(storages);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(hostActivity));
        adapter = new ProductStorageAdapter(hostActivity);
        recyclerview.setAdapter(adapter);
        adapter.setListener(new ProductStorageAdapter.StorageActionListener() {
            @Override
            public void onQuantityChange(String delta, int position) {
                addSelectNum(delta, position);
            }

            @Override
            public void onNumberClick(TextView tv, int position) {
                showNumPicker(tv, position);
            }
        });
    }

    /**
     * Sets an absolute quantity: the number typed on the popup keyboard is turned into a string
     * and passed to setSelectNum for the same row.
     */
    private void showNumPicker(TextView tv, final int position) {
        popup = new KeyboardPopupWindow(hostActivity, tv, 9999);
        // Moves the popup left of and above the tapped view; at density 2 with a popup 200px wide,
        // xOff = -(30 + 100) = -130.
        int xOff = -(DensityUtils.dpToPx(15.0F) + popup.getWidth2() / 2);
        int yOff = -(DensityUtils.dpToPx(16.0F) + popup.getHeight2());
        popup.showAsDropDown(tv, xOff, yOff);
        popup.setNumberListener(new KeyboardPopupWindow.NumberListener() {
            @Override
            public void onNumberChanged(int i) {
                setSelectNum("" + i, position);
            }
        });
    }

    /**
     * Works on an absolute value, so the change is new minus old; for example, going from "3" to
     * "5" gives a delta of "2".
     */
    private void setSelectNum(String num, int position) {
        SaleStorage storage = storages.get(position);
        String oldNum = storage.getSelectNum();
        String delta = DecimalUtils.subtractDecimals(num, oldNum);

        // 应用超卖设置
        String storeInfo = AppPrefs.getStoreInfo();
        if (!StringUtils.isEmpty(storeInfo)) {// 当storeInfo不为空时
            StoreInfo info = JsonParser.parserJson(storeInfo, StoreInfo.class);
            // The stock cap applies only when the over-sale flag parses to 0; without saved store
            // info the quantity is stored as entered.
            if (NumberParser.parseInt(info.getApp_storage_over_sale()) == 0) {// 不能超卖时，设置条可采购上限
                // 库存
                String stock = storage.getDml_sale_storage();
                stock = StringUtils.normalizeNumber(StringUtils.formatQuantity(stock));
                // In the multi-storage format the cap uses dml_quantity instead of
                // dml_sale_storage.
                if (StorageFormatChecker.isMultiStorageFormat()) {// 按数量计算
                    stock = storage.getDml_quantity();
                    stock = StringUtils.normalizeNumber(StringUtils.formatQuantity(stock));
                }
                float nf = NumberParser.parseFloat(num);
                float sf = NumberParser.parseFloat(stock);
                // With stock "10", an entry of "15" and an old value of "3", num becomes "10" and
                // delta is recomputed as "7", so the totals follow the capped value.
                if (nf > sf) {// 库存不够，采购数为库存数
                    if (StorageFormatChecker.isMultiStorageFormat()) {
                        ToastUtils.showToast("最多购买" + stock + "箱");
                    } else {
                        ToastUtils.showToast("最多购买" + stock + "件");
                    }
                    num = stock;
                    delta = DecimalUtils.subtractDecimals(num, oldNum);
                }
            }
        }

        // The row must be updated before updateTotals, because updateTotals sums every row's
        // selectNum.
        storage.setSelectNum(StringUtils.normalizeNumber(num));
        updateTotals(delta, storage.getDml_capability(), storage);
    }

    /**
     * Applies a signed step from the adapter. The result is clamped at 0, and delta is then
     * recomputed from the stored value. The stock cap below also recomputes delta that way.
     */
    private void addSelectNum(String delta, int position) {
        SaleStorage storage = storages.get(position);
        String oldNum = storage.getSelectNum();
        oldNum = DecimalUtils.addDecimals(oldNum, delta);
        // Going from "1" with a step of "-2" gives "-1". That is reset to "0", and delta becomes 0
        // - 1 = "-1".
        if (NumberParser.parseFloat(oldNum) < 0) {
            oldNum = "0";
            delta = DecimalUtils.subtractDecimals(oldNum, storage.getSelectNum());
        }

        // 应用超卖设置
        String storeInfo = AppPrefs.getStoreInfo();
        if (!StringUtils.isEmpty(storeInfo)) {// 当storeInfo不为空时
            StoreInfo info = JsonParser.parserJson(storeInfo, StoreInfo.class);
            if (NumberParser.parseInt(info.getApp_storage_over_sale()) == 0) {// 不能超卖时，设置条可采购上限
                // 库存
                String stock = storage.getDml_sale_storage();
                stock = StringUtils.normalizeNumber(StringUtils.formatQuantity(stock));
                if (StorageFormatChecker.isMultiStorageFormat()) {// 按数量计算
                    stock = storage.getDml_quantity();
                    stock = StringUtils.normalizeNumber(StringUtils.formatQuantity(stock));
                }
                float nf = NumberParser.parseFloat(oldNum);
                float sf = NumberParser.parseFloat(stock);
                if (nf > sf) {// 库存不够，采购数为库存数
                    if (StorageFormatChecker.isMultiStorageFormat()) {
                        ToastUtils.showToast("最多购买" + stock + "箱");
                    } else {
                        ToastUtils.showToast("最多购买" + stock + "件");
                    }
                    oldNum = stock;
                    delta = DecimalUtils.subtractDecimals(oldNum, storage.getSelectNum());
                }
            }
        }

        // As in setSelectNum, the row is written before the totals are recomputed.
        storage.setSelectNum(StringUtils.normalizeNumber(oldNum));
        updateTotals(delta, storage.getDml_capability(), storage);
    }

    /**
     * The host's totals are updated by adding to them, not recomputed: the current text of its
     * count views is read back and delta is added. numberCount, by contrast, is a full sum over
     * all rows.
     */
    private void updateTotals(String delta, String capability, SaleStorage storage) {
        String stockCount = "0";
        String numberCount = "0";

        for (SaleStorage res : storages) {
            numberCount = DecimalUtils.addDecimals(numberCount, res.getSelectNum());
        }

        // With any other host no totals are reported; only the list is refreshed.
        if (getActivity() instanceof ProductInfoActivity3) {
            String countNum;
            String countPrice;
            // Multi format: boxes += delta, pieces += delta × capability, price += delta ×
            // realPrice × capability. With delta 2, capability 12 and price 3.5, that adds 24
            // pieces and 84 to the price. Otherwise stockCount stays "0" and pieces += delta.
            if (StorageFormatChecker.isMultiStorageFormat()) {
                stockCount = DecimalUtils.addDecimals(((ProductInfoActivity3) getActivity()).getPopCountBoxTv().getText().toString(), delta);
                countNum = DecimalUtils.addDecimals(((ProductInfoActivity3) getActivity()).getPopCountNumTv().getText().toString(), DecimalUtils.multiplyDecimals(delta, capability));
                // The currency symbol is stripped so the price text can be parsed as a number.
                countPrice = ((ProductInfoActivity3) getActivity()).getPopCountPriceTv().getText().toString().replace(AppPrefs.getCurrencySymbol(),"");
                countPrice = DecimalUtils.addDecimals(countPrice, DecimalUtils.multiplyThreeDecimals(delta, realPrice, capability));
            } else {
                countNum = DecimalUtils.addDecimals(((ProductInfoActivity3) getActivity()).getPopCountNumTv().getText().toString(), delta);
                countPrice = ((ProductInfoActivity3) getActivity()).getPopCountPriceTv().getText().toString().replace(AppPrefs.getCurrencySymbol(),"");
                countPrice = DecimalUtils.addDecimals(countPrice, DecimalUtils.multiplyDecimals(delta, realPrice));
            }

            // The price total is formatted to the configured number of money decimals before being
            // reported.
            callback.onParamsChanged(stockCount, countNum, StringUtils.formatNumber(countPrice, ConfigCache.getConfig().getMoney_length()));
            ((ProductInfoActivity3) getActivity()).onSelectNumChanged(storage, numberCount);
        }

        // Redraws the rows without reloading saved selections.
        restoreSelectNums(false);
    }


    /**
     * With init true and a non-empty list, loads saved selections for the current shop system,
     * user and the first row's product_id, and copies them onto rows by matching key. If nothing
     * is saved, every row is reset to "0" and the list is handed to the adapter again. In every
     * other case the adapter is only notified.
     */
    public void restoreSelectNums(boolean init) {
        if (init) {
            if (storages != null && storages.size() > 0) {
                List<SaleStorage> saleStorageDaoList = LitePal.where("system_id = ? and user_id = ? and product_id = ?",
                        AppPrefs.getShopSysId(), AppPrefs.getUserId(), storages.get(0).getProduct_id()).find(SaleStorage.class);

                if (saleStorageDaoList != null && saleStorageDaoList.size() > 0) {
                    for (int i = 0; i < saleStorageDaoList.size(); i++) {
                        String key = saleStorageDaoList.get(i).getKey();
                        String selectNum = saleStorageDaoList.get(i).getSelectNum();
                        for (SaleStorage storage : storages) {
                            String keyTemp = storage.getKey();
                            // Saved rows with an empty key are skipped; rows with no saved match
                            // keep their current value.
                            if (!TextUtils.isEmpty(key) && keyTemp.equals(key)) {
                                storage.setSelectNum(selectNum);
                            }

                        }
                    }
                } else {
                    for (SaleStorage res : storages) {
                        res.setSelectNum("0");
                    }
                }

                if (adapter != null) {
                    for (int i = 0; i < storages.size(); i++) {
                        SaleStorage res = storages.get(i);

                    }
                    adapter.setStorageList(storages);
                }
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Packs the storage JSON and the price into the arguments that onCreateView reads back.
     */
    public static ProductParamFragment newInstance(String title, String storageJson, float realPrice) {
        ProductParamFragment fragment = new ProductParamFragment();
        Bundle args = new Bundle();
        args.putString("json", storageJson);
        args.putFloat("realPrice", realPrice);
        fragment.setArguments(args);
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement FragmentCallback makes attaching fail with
        // IllegalArgumentException.
        if (activity instanceof FragmentCallback) {
            callback = (FragmentCallback) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are parsed again each time the view is created, which replaces any earlier
        // list and its selections.
        if (getArguments() != null) {
            String json = getArguments().getString("json");
            storages = JsonParser.parserJsonList(json, SaleStorage.class);
            realPrice = getArguments().getFloat("realPrice") + "";
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public List<SaleStorage> getStorages() {
        return storages;
    }

}
