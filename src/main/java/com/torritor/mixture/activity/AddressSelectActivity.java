/*
 * Lists the user's saved addresses so one can be picked for an order, and returns the whole picked
 * address to the caller as JSON. The list is fetched again on every resume with the same request
 * and 999 re-login retry as AddressListActivity, and the Management button opens that activity in
 * its plain management mode. Editing there is reflected here on return because onResume reloads.
 * Tapping an item indexes into addressList, the list last given to the adapter.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.AddressSelectAdapter;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.entity.address.AddressList;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSelectActivity extends BaseActivity {

    @BindView(R.id.address_recyclerview)
    RecyclerView address_recyclerview;
    @BindView(R.id.administration_tv)
    TextView administration_tv;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private AddressSelectAdapter adapter;
    /**
     * Replaced by the server's list after each successful load or cleared when the response
     * carries none; tap positions index into it.
     */
    private List<AddressInfo> addressList = new ArrayList<>();

    private void loadAddresses() {
        showLoading();
        String url = AppUrl.getAddressListUrl();
        Map<String, String> params = new HashMap<>();
        // Fetches up to 100 addresses in one request; any further addresses are not offered for
        // selection.
        params.put("listRows", "100");
        NetManager.doPost(activityContext, url, params, new NetCallBack() {
            @Override
            public void onFail(Throwable t) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                AddressList addressList1 = JsonParser.parserJson(result, AddressList.class);
                if (addressList1 != null) {
                    // 999: log in again, then reload
                    if (addressList1.getStatus() == 999) {
                        AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                            @Override
                            public void onFail(Throwable t) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                loadAddresses();
                            }
                        });
                    } else {
                        // Only status 1 updates the list; any other status keeps what is shown and
                        // just ends the loading view.
                        if (addressList1.getStatus() == 1) {
                            if (addressList1.getList() != null) {
                                addressList = addressList1.getList().getList();
                            } else {
                                addressList.clear();
                            }
                            adapter.setItems(addressList);
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }
        });
    }

    @OnClick(R.id.administration_tv)
    void administration() {
        // No order_change_addr extra is passed, so AddressListActivity manages addresses and
        // returns no result here.
        AppActivityUtils.startActivity(activityContext, AddressListActivity.class);
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select;
    }

    /**
     * This screen takes nothing from its intent; all setup happens in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        LanguageUtils.setLocalizedTextOrResource("choose_shipping_addr", "Choose shipping address", R.string.choose_shipping_addr, title_tv);
        LanguageUtils.setLocalizedTextOrResource("management", "Management", R.string.management, administration_tv);

        address_recyclerview.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        // The adapter must be created here, before the first load's onSuccess calls setItems on
        // it.
        adapter = new AddressSelectAdapter(activityContext);
        address_recyclerview.setAdapter(adapter);
        adapter.setClickListener(new AddressSelectAdapter.AddressSelectClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller gets the full address serialized by JsonParser under addressinfo, not
                // just an id as AddressListActivity returns.
                bundle.putString("addressinfo", JsonParser.createJson(addressList.get(position)));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
