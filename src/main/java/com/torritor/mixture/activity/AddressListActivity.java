/*
 * Shows the user's saved shipping addresses and lets them add, edit, delete or mark one as
 * default, reloading the list from the server on every resume. The boolean extra order_change_addr
 * chooses the mode: in that mode, tapping an address or finishing the editor hands an address id
 * back to the caller through setResult, otherwise the screen only manages addresses. Delete and
 * set-default responses are handled by DeleteAddressCallBack and SetDefaultAddressCallBack, which
 * call back into loadAddresses, deleteAddress and setDefaultAddress. Every adapter callback
 * reports a position that is used as an index into addressList, the list last passed to
 * adapter.setItems.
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
import com.torritor.mixture.adapter2.AddressListAdapter;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.entity.address.AddressList;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseActivity{

    @BindView(R.id.address_recyclerview)
    RecyclerView address_rv;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.new_address_tv)
    TextView mNewAddressTv;

    private AddressListAdapter adapter;
    /**
     * Replaced by the server's list on each successful load, or cleared when the response has no
     * list, so positions are only meaningful against the latest load.
     */
    private List<AddressInfo> addressList = new ArrayList<>();

    /**
     * Read once in initView from the order_change_addr extra and never changed afterwards.
     */
    private boolean isOrderChangeAddr = false;

    /**
     * Set only in order mode when a load returns no addresses, and passed to the editor as
     * is_empty_list; nothing in this class sets it back to false.
     */
    private boolean isEmptyList = false;
    // opens the editor once when the list first comes back empty
    private boolean autoAddPending = true;

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.new_address_tv)
    void newAddress(){
        // In order mode the editor is started for a result, so the new address id can travel back
        // through onActivityResult; otherwise it is a plain launch and the list is refreshed by
        // onResume on return.
        if(isOrderChangeAddr){
            Intent intent = new Intent(activityContext, AddressEditActivity.class);
            intent.putExtra("is_empty_list", isEmptyList);
            // Request code 6 is shared by the new and edit paths, and onActivityResult handles
            // both the same way.
            startActivityForResult(intent,6);
        }else{
            AppActivityUtils.startActivity(activityContext,AddressEditActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed editor leaves this screen open with its current list.
        if(resultCode != RESULT_OK) return;
        if(requestCode == 6){
            Intent intent = new Intent();
            // Forwards the editor's addr_id unchanged to this activity's own caller, then closes,
            // so the editor's result skips this list.
            intent.putExtra("addr_id",data.getStringExtra("addr_id"));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up changes made in the editor, because returning from it
        // resumes this activity.
        loadAddresses();
    }

    final void loadAddresses() {
        showLoading();
        String url = AppUrl.getAddressListUrl();
        Map<String, String> params = new HashMap<>();
        // Asks for up to 100 rows in one request; the screen has no paging, so addresses beyond
        // that count are not shown.
        params.put("listRows","100");
        NetManager.doPost(activityContext,url,params,new NetCallBack() {
            @Override
            public void onFail(Throwable t) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                AddressList addressList1 = JsonParser.parserJson(result,AddressList.class);
                if(addressList1!=null){
                    // 999: log in again, then reload
                    if(addressList1.getStatus() == 999){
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
                    }else {
                        // Any status other than 999 or 1 leaves the list and adapter untouched and
                        // only hides the loading view.
                        if (addressList1.getStatus() == 1) {
                            if (addressList1.getList() != null) {
                                addressList = addressList1.getList().getList();
                            } else {
                                addressList.clear();
                            }
                            adapter.setItems(addressList);
                            // Example: the first load in management mode returns no addresses, so
                            // autoAddPending becomes false and the editor opens; if the list is
                            // still empty after returning, no second editor opens. A first load
                            // with addresses clears the flag too, so deleting down to zero later
                            // never opens the editor by itself.
                            if (addressList.isEmpty()) {
                                if (isOrderChangeAddr) {
                                    isEmptyList = true;
                                } else if (autoAddPending) {
                                    autoAddPending = false;
                                    newAddress();
                                }
                            } else {
                                autoAddPending = false;
                            }
                        }
                        hideLoading();
                    }
                }else{
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        // Must run before any load result arrives, because the empty-list branch and every click
        // handler depend on this mode flag.
        isOrderChangeAddr = getIntent().getBooleanExtra("order_change_addr",false);
    }

    @Override
    protected void initData(Bundle bundle) {
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);
        LanguageUtils.setLocalizedTextOrResource("shipping_addr", "Shipping address", R.string.shipping_addr, mTitleTv);
        LanguageUtils.setLocalizedTextOrResource("add_addr", "Add address", R.string.add_addr, mNewAddressTv);

        address_rv.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
        // loadAddresses' success path calls adapter.setItems, so the adapter has to exist before
        // the first response comes back.
        adapter = new AddressListAdapter(activityContext);
        address_rv.setAdapter(adapter);
        adapter.setItemClickListener(new AddressListAdapter.AddressItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Outside order mode a tap on an item does nothing; changes go through the edit,
                // delete and default buttons.
                if(isOrderChangeAddr){
                    Intent intent = new Intent();
                    intent.putExtra("addr_id",addressList.get(position).getId());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        adapter.setDeleteListener(new AddressListAdapter.AddressDeleteListener() {
            @Override
            public void onDelete(int position) {
                showDeleteDialog(position);
            }
        });
        adapter.setDefaultListener(new AddressListAdapter.AddressDefaultListener() {
            @Override
            public void onSetDefault(int position) {
                setDefaultAddress(position);
            }
        });
        adapter.setEditListener(new AddressListAdapter.AddressEditListener() {
            @Override
            public void onEdit(int position) {
                if(isOrderChangeAddr){
                    Intent intent = new Intent(activityContext, AddressEditActivity.class);
                    // The editor receives the address id under the key id; without it, it is
                    // started exactly as for a new address.
                    Bundle bundle = new Bundle();
                    bundle.putString("id",addressList.get(position).getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent,6);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("id",addressList.get(position).getId());
                    AppActivityUtils.startActivity(activityContext,AddressEditActivity.class,bundle);
                }
            }
        });
    }

    private void showDeleteDialog(final int position) {
        HintDialog hintDialog = new HintDialog(activityContext);
        hintDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up again when the user confirms, so it refers to
                // addressList as it is at that moment.
                deleteAddress(addressList.get(position).getId());
            }
        });
        hintDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("confirm_to_delete_it", "Confirm to delete it?", R.string.confirm_to_delete_it));
        hintDialog.show();
    }

    void deleteAddress(String id) {
        // Example: for id 42 the request goes to the delete URL with /id/42 appended, sent as a
        // GET with no body.
        String url = AppUrl.getAddressDeleteUrl() + "/id/" + id;
        // The callback keeps the id so that, after a re-login, the same address is deleted again.
        NetManager.doGet(activityContext, url, new DeleteAddressCallBack(this, id));
    }

    void setDefaultAddress(int position) {
        // The matching hideLoading comes from SetDefaultAddressCallBack or its retry callback.
        showLoading();
        // Sends the whole stored record back with only is_default changed, so the update request
        // restates every field it already had.
        Map<String, String> params = buildAddressParams(position);
        String url = AppUrl.getAddressUpdateUrl() + "/id/" + addressList.get(position).getId();
        NetManager.doPost(activityContext, url, params, new SetDefaultAddressCallBack(this, position));
    }

    private Map<String, String> buildAddressParams(int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id",addressList.get(position).getId());
        params.put("contact", addressList.get(position).getContact());
        params.put("mobile", addressList.get(position).getMobile());
        params.put("phone", addressList.get(position).getPhone());
        params.put("email", addressList.get(position).getEmail());
        params.put("country_id", addressList.get(position).getCountry_id());
        params.put("provinces", addressList.get(position).getProvinces());
        params.put("city", addressList.get(position).getCity());
        params.put("post_code", addressList.get(position).getPost_code());
        params.put("street1", addressList.get(position).getStreet1());
        params.put("street2", addressList.get(position).getStreet2());
        // Always 1: this helper only ever marks the chosen address as default, it never clears the
        // flag.
        params.put("is_default", "1");
        return params;
    }
}
