/*
 * Shows the shopping cart kept in the local LitePal database and lets the user select, delete,
 * favorite and check out its items. reloadCart reads the SaleStorage rows for the current shop
 * system and user and groups them by product id into cartGroups: one inner list per product, with
 * one entry per spec. It hands that list to ShopCartAdapter, which reports taps back through
 * CartItemListener. Each selection change is saved to the database and then updateSummary
 * recalculates the totals and the bottom bars. Deletions remove database rows, post "deleteData"
 * on EventBus and rebuild the groups. Submitting serializes the selected specs to JSON for the
 * order screen.
 */
package com.torritor.mixture.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.OrderSubmitActivity;
import com.torritor.mixture.activity.ShopCartActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseFragment;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.adapter2.ShopCartAdapter;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseFragment {
    /**
     * 购物车条目点击交互监听接口
     */
    public interface CartItemListener {
        /**
         * Called by the adapter when item data changes; the fragment answers by recalculating
         * counts and totals in updateSummary.
         */
        void onDataChanged();

        /**
         * 购物车条目添加到收藏夹
         *
         * @param groupPosition 条目位置
         */
        void onFavoriteRequested(int groupPosition);

        /**
         * 购物车条目删除
         *
         * @param groupPosition 条目位置
         * @param childPosition 条目属性位置
         */
        void onDeleteRequested(int groupPosition, int childPosition);

        /**
         * 购物车条目选择
         *
         * @param groupPosition 条目位置
         * @param childPosition 条目属性位置
         * @param isChecked     是否选中
         */
        void onSelectChanged(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * ButterKnife injects these views from fragment_shop_cart, so they can only be used after the
     * layout has been bound.
     */
    @BindView(R.id.mShopCart)
    TextView mShopCart;
    @BindView(R.id.edit_tv)
    TextView edit_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.all_count_num_tv)
    TextView all_count_num_tv;
    @BindView(R.id.all_count_price_tv)
    TextView all_count_price_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    @BindView(R.id.continue_shopping_tv)
    TextView continue_shopping_tv;
    @BindView(R.id.all_select_layout)
    RelativeLayout all_select_layout;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.normal_layout)
    LinearLayout normal_layout;
    @BindView(R.id.shop_cart_layout)
    RelativeLayout shop_cart_layout;
    @BindView(R.id.all_select_cb)
    CheckBox all_select_cb;
    @BindView(R.id.fold_tv)
    TextView fold_tv;
    @BindView(R.id.line_iv)
    ImageView line_iv;
    @BindView(R.id.total_num_tv)
    TextView total_num_tv;
    @BindView(R.id.total_price_tv)
    TextView total_price_tv;
    @BindView(R.id.cart_is_empty_tv)
    TextView cart_is_empty_tv;
    @BindView(R.id.mTopLayout)
    RelativeLayout mTopLayout;
    @BindView(R.id.mTopView)
    View mTopView;

    /**
     * Holds one inner list per distinct product id, with that product's spec rows sorted by color
     * and then size. reloadCart fills it and passes this same list to the adapter, so positions
     * from the adapter index into it. Each inner list is built from existing rows, which lets the
     * delete code read get(0) for the product id.
     */
    private List<List<SaleStorage>> cartGroups = new ArrayList<>();
    /**
     * Collects the first ProductRS row found for each group, so its indices line up with
     * cartGroups only when every group has a product row.
     */
    private List<ProductRS> cartProducts = new ArrayList<>();
    private ShopCartAdapter adapter;
    @BindView(R.id.mAllTv)
    TextView mAllTv;
    @BindView(R.id.mAllDeleteTv)
    TextView mAllDeleteTv;
    @BindView(R.id.mAllCollectionTv)
    TextView mAllCollectionTv;
    @BindView(R.id.mBuyTv)
    TextView mBuyTv;

    /**
     * True while the adapter hides spec details. foldClick toggles it, and updateSummary resets it
     * to false when the cart becomes empty.
     */
    private boolean folded = false;

    /**
     * True while the edit bar (delete, favorite) replaces the checkout bar. editClick toggles it,
     * and updateSummary resets it when the cart empties.
     */
    private boolean editing = false;

    /**
     * 初始化相关配置
     */
    @Override
    protected void initData() {
        // The fold control is hidden only when the config is loaded, neither the color nor the
        // size option is "1", and the cart is not in multi-spec format. With no config loaded, the
        // control stays visible.
        if (ConfigCache.getConfig() != null && !"1".equals(ConfigCache.getConfig().getSale().getColor()) && !ConfigCache.getConfig().getSale().getSize().equals("1") && !StorageFormatChecker.isMultiStorageFormat()) {
            //颜色、尺码都未启用且非多规格格式时 隐藏fold
            fold_tv.setVisibility(View.GONE);
            line_iv.setVisibility(View.GONE);
        }
        recyclerview.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(hostActivity));
        adapter = new ShopCartAdapter(hostActivity);
        recyclerview.setAdapter(adapter);
        // Adapter callbacks pass positions into cartGroups. A childPosition of -1 means the whole
        // product rather than one spec.
        adapter.setListener(new CartItemListener() {
            @Override
            public void onDataChanged() {
                updateSummary();
            }

            @Override
            public void onFavoriteRequested(int groupPosition) {
                // A real group index skips the selection check in showFavoriteDialog, because that
                // check applies only to -1.
                showFavoriteDialog(groupPosition);

            }

            @Override
            public void onSelectChanged(int groupPosition, int childPosition, boolean isChecked) {
                setItemSelected(groupPosition, childPosition, isChecked);
            }

            @Override
            public void onDeleteRequested(int groupPosition, int childPosition) {
                showDeleteDialog(groupPosition, childPosition);
            }
        });
    }

    @Override
    public void loadData() {
        // Each label is set from a language key, a default text and a string resource, so the
        // labels follow the current language every time loadData runs.
        LanguageUtils.setLocalizedTextOrResource("cart","Cart",R.string.cart, mShopCart);

        // 编辑 完成
        LanguageUtils.setLocalizedTextOrResource("edit","Edit",R.string.edit, edit_tv);

        //折叠 展开
        LanguageUtils.setLocalizedTextOrResource("unfold","Unfold",R.string.unfold, fold_tv);

        //全选
        LanguageUtils.setLocalizedTextOrResource("all","All",R.string.all, mAllTv);

        //删除
        LanguageUtils.setLocalizedTextOrResource("del","Delete",R.string.del, mAllDeleteTv);

        // 添加到收藏
        LanguageUtils.setLocalizedTextOrResource("move_to_favorites","Wish",R.string.move_to_favorites, mAllCollectionTv);

        // 数量统计
        if(total_num_tv != null) {
            // A colon is appended so the value written by updateSummary reads as "label:value".
            total_num_tv.setText(LanguageUtils.getLocalizedTextOrDefault("sum_quantity",
                    "Total quantity",R.string.sum_quantity)+":");
        }

        // 总金额
        if(total_num_tv != null) {
            total_price_tv.setText(LanguageUtils.getLocalizedTextOrDefault("total","Total",R.string.total)+":");
        }

        //提交
        LanguageUtils.setLocalizedTextOrResource("checkout","Checkout",R.string.checkout, submit_tv);

        // 购买
        LanguageUtils.setLocalizedTextOrResource("buy_buy_buy","Buy buy buy",R.string.buy_buy_buy, mBuyTv);

        // 购物车没有商品
        LanguageUtils.setLocalizedTextOrResource("your_cart_is_empty","Your cart is empty",R.string.your_cart_is_empty, cart_is_empty_tv);

        // 继续购物
        LanguageUtils.setLocalizedTextOrResource("continue_shopping","Continue shopping",R.string.continue_shopping, continue_shopping_tv);

        // The null check covers a call made before initData has created the adapter. Refreshing
        // the adapter lets the item rows pick up the new language texts.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 初始化控件设置
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sizes the top bar and the spacer view from the status bar height, so the header sits
        // below the status bar.
        ViewUtils.setLayoutHeightWithStatusBar(getActivity(), mTopLayout, 43, false);
        ViewUtils.setViewHeightToStatusBar(getActivity(), mTopView);

        // The SQLCipher native libraries must be loaded before the database is opened; this runs
        // before onResume issues its first cart query.
        SQLiteDatabase.loadLibs(hostActivity); //加载 SQLCipher 本地库
        // The checkbox itself ignores taps, so every toggle goes through the layout. The
        // all-selected state lives in the checkbox's selected flag, not in its checked flag.
        all_select_cb.setClickable(false);
        all_select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the current flag. For example, if every spec is selected (flag true),
                // selectAll(false) clears them all and the flag becomes false.
                boolean isSelect = all_select_cb.isSelected();
                selectAll(!isSelect);
                all_select_cb.setSelected(!isSelect);
            }
        });
    }

    /**
     * A groupPosition of -1 is the bulk action from the edit bar. If nothing is selected,
     * hasSelection shows a toast and no dialog opens.
     */
    private void showFavoriteDialog(final int groupPosition) {
        if (groupPosition == -1 && !hasSelection()) {
            return;
        }
        HintDialog moveFavoritesDialog = new HintDialog(hostActivity);
        moveFavoritesDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("ays_you_want_to_move_to_favorites",
                "Are you sure to move to favorites?",R.string.ays_you_want_to_move_to_favorites));
        moveFavoritesDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToFavorites(groupPosition);
            }
        });
        moveFavoritesDialog.show();
    }

    private void addToFavorites(final int groupPosition) {
        String url = AppUrl.getProductCollectionUrl();
        Map<String, String> params = new HashMap<>();
        // Sends one product_id[i] per product that has at least one selected spec; the break stops
        // after the first selected spec. Example: A has one selected spec, B has none, C has two,
        // giving product_id[0]=A and product_id[1]=C.
        if (groupPosition == -1) {//全选
            int i = 0;
            for (List<SaleStorage> list : cartGroups) {
                for (SaleStorage saleStorage : list) {
                    if (saleStorage.isSelect()) {
                        params.put("product_id[" + i + "]", "" + saleStorage.getProduct_id());
                        i++;
                        break;
                    }
                }

            }
        } else {
            // Every spec in a group shares the product id, so the first entry is enough.
            params.put("product_id[0]", "" + cartGroups.get(groupPosition).get(0).getProduct_id());
        }
        params.put("type", "add");
        // The callback keeps groupPosition so that a successful request removes the same products
        // from the cart.
        NetManager.doPost(hostActivity, url, params, new FavoriteCallback(this, groupPosition));
    }

    /**
     * Returns true if any spec in any group is selected. Otherwise it returns false and shows a
     * "select a product" toast.
     */
    private boolean hasSelection() {
        boolean isAtLeastOneSelected = false;
        for (List<SaleStorage> list : cartGroups) {
            for (SaleStorage saleStorage : list) {
                if (saleStorage.isSelect()) {
                    isAtLeastOneSelected = true;
                    break;
                }
            }

        }
        if (!isAtLeastOneSelected) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("pls_sel_product",
                    "Please select the product",R.string.pls_sel_product));
        }
        return isAtLeastOneSelected;
    }

    private void showDeleteDialog(final int groupPosition, final int childPosition) {
        // Only the bulk delete (-2, -1) requires an existing selection; single-item deletes go
        // straight to the confirm dialog.
        if (groupPosition == -2 && childPosition == -1 && !hasSelection()) {
            return;
        }
        HintDialog deleteDialog = new HintDialog(hostActivity);
        deleteDialog.setHint(LanguageUtils.getLocalizedTextOrDefault("confirm_to_delete_it", "Confirm to delete it?",R.string.confirm_to_delete_it));
        deleteDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here: deleteItems rebuilds cartGroups from the database,
                // updateSummary then counts the rebuilt groups, and the home tab hint is refreshed
                // last.
                deleteItems(groupPosition, childPosition);
                updateSummary();
                refreshHomeTab();
            }
        });
        deleteDialog.show();
    }

    /**
     * Handles the favorite request's response. Status 1 removes the favorited products from the
     * cart, status 999 logs in with stored credentials and retries, and every other outcome just
     * hides loading.
     */
    private class FavoriteCallback implements NetCallBack {

        private final ShopCartFragment fragment;
        private final int position;

        public FavoriteCallback(ShopCartFragment fragment, int groupPosition) {
            this.fragment = fragment;
            this.position = groupPosition;
        }

        @Override
        public void onSuccess(String result) {
            SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
            if (submitResult != null) {
                // For status 999, loading is not hidden here; LoginRetryCallback either resends
                // the request or hides loading.
                if (submitResult.getStatus() == 999) {
                    AppActivityUtils.loginWithStoredCredentials(fragment.hostActivity, false, new LoginRetryCallback(this));
                } else {
                    if (submitResult.getStatus() == 1) {
                        EventBus.getDefault().post("deleteData");
                        // With -1 this removes every product that has a selected spec; with a
                        // group index it removes that whole product, matching what was sent to the
                        // server.
                        deleteItems(position, -1);
                        updateSummary();
                        refreshHomeTab();
                    }
                    // Reached for status 1 and for every other non-999 status alike.
                    hideLoading();
                }
            } else {
                hideLoading();
            }
        }

        @Override
        public void onFail(Throwable ex) {
            hideLoading();
        }

        /**
         * After a successful login, resends the same favorite request with the same position. A
         * failed login only clears loading.
         */
        private class LoginRetryCallback implements NetCallBack {

            private final FavoriteCallback parent;

            public LoginRetryCallback(FavoriteCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onSuccess(String result) {
                parent.fragment.addToFavorites(position);
            }

            @Override
            public void onFail(Throwable ex) {
                parent.fragment.hideLoading();
            }
        }
    }

    /**
     * 删除购物车商品
     * <p>
     * groupPosition = -2 删除所有选中的规格；groupPosition = -1 删除含选中规格的整个商品；
     * childPosition = -1 删除该位置的整个商品
     * </p>
     *
     * @param groupPosition 条目位置
     * @param childPosition 条目属性位置
     */
    private void deleteItems(int groupPosition, int childPosition) {
        // Mode -2 deletes each selected spec row from the database and from its group. j--
        // re-checks the index that the next element shifted into: with specs 1 and 2 selected,
        // removing 1 moves the old 2 down to 1, which is checked next. product_id is read first
        // because the group may end up empty, and an empty group also loses its product row.
        if (groupPosition == -2) {
            for (int i = 0; i < cartGroups.size(); i++) {
                String product_id = cartGroups.get(i).get(0).getProduct_id();
                for (int j = 0; j < cartGroups.get(i).size(); j++) {
                    if (cartGroups.get(i).get(j).isSelect()) {
                        cartGroups.get(i).get(j).delete();
                        cartGroups.get(i).remove(j);
                        j--;
                    }
                }
                if (cartGroups.get(i).size() == 0) {
                    LitePal.deleteAll(ProductRS.class,
                            "system_id = ? and user_id = ? and product_id = ?",
                            AppPrefs.getShopSysId(), AppPrefs.getUserId(), product_id);
                }
            }
        } else if (groupPosition == -1) {
            // Mode -1: a single selected spec is enough to delete the product row and all of its
            // spec rows. Only the database changes here; reloadCart rebuilds the lists afterwards.
            for (int i = 0; i < cartGroups.size(); i++) {
                String product_id = cartGroups.get(i).get(0).getProduct_id();
                for (int j = 0; j < cartGroups.get(i).size(); j++) {
                    if (cartGroups.get(i).get(j).isSelect()) {
                        LitePal.deleteAll(ProductRS.class,
                                "system_id = ? and user_id = ? and product_id = ?",
                                AppPrefs.getShopSysId(), AppPrefs.getUserId(), product_id);
                        LitePal.deleteAll(SaleStorage.class,
                                "system_id = ? and user_id = ? and product_id = ?",
                                AppPrefs.getShopSysId(), AppPrefs.getUserId(), product_id);
                        break;
                    }
                }
            }
        } else if (childPosition == -1) {
            // Removes the whole product at this group index, including all of its specs.
            String product_id = cartGroups.get(groupPosition).get(0).getProduct_id();
            LitePal.deleteAll(ProductRS.class,
                    "system_id = ? and user_id = ? and product_id = ?",
                    AppPrefs.getShopSysId(), AppPrefs.getUserId(), product_id);
            LitePal.deleteAll(SaleStorage.class,
                    "system_id = ? and user_id = ? and product_id = ?",
                    AppPrefs.getShopSysId(), AppPrefs.getUserId(), product_id);
        } else {
            // Removes a single spec. The product row is deleted only when this was the group's
            // last spec.
            String product_id = cartGroups.get(groupPosition).get(childPosition).getProduct_id();
            cartGroups.get(groupPosition).get(childPosition).delete();
            cartGroups.get(groupPosition).remove(childPosition);
            if (cartGroups.get(groupPosition).size() == 0) {
                LitePal.deleteAll(ProductRS.class,
                        "system_id = ? and user_id = ? and product_id = ?",
                        AppPrefs.getShopSysId(), AppPrefs.getUserId(), product_id);
            }
        }
        // The lists are rebuilt from the database so that cartGroups matches the rows that remain.
        EventBus.getDefault().post("deleteData");
        reloadCart();
    }

    /**
     * Each row is saved so the selection survives the next reloadCart.
     */
    private void selectAll(boolean isSelect) {
        for (List<SaleStorage> cartGroup : cartGroups) {
            for (SaleStorage saleStorage : cartGroup) {
                saleStorage.setSelect(isSelect);
                saleStorage.save();
            }
        }
        updateSummary();
    }

    /**
     * A childPosition of -1 applies the selection to every spec in the group.
     */
    private void setItemSelected(int groupPosition, int childPosition, boolean isSelect) {
        if (childPosition == -1) {
            for (SaleStorage saleStorage : cartGroups.get(groupPosition)) {
                saleStorage.setSelect(isSelect);
                saleStorage.save();
            }
        } else {
            cartGroups.get(groupPosition).get(childPosition).setSelect(isSelect);
            cartGroups.get(groupPosition).get(childPosition).save();
        }
        updateSummary();
    }

    /**
     * Inside HomeActivity this switches to tab 1. From ShopCartActivity it restarts HomeActivity
     * with CLEAR_TOP and shop_page=1. Any other host does nothing.
     */
    @OnClick(R.id.mBuyTv)
    void buyClick() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).selectTab(1);
        } else if (getActivity() instanceof ShopCartActivity) {
            Intent intent = new Intent(hostActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putInt("shop_page", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mAllCollectionTv)
    void collectionClick() {
        showFavoriteDialog(-1);
    }

    @OnClick(R.id.mAllDeleteTv)
    void deleteClick() {
        showDeleteDialog(-2, -1);
    }

    @OnClick(R.id.edit_tv)
    void editClick() {
        // Ignored on an empty cart. Entering edit mode while folded calls foldClick, which flips
        // folded back to false and shows the spec details again.
        if (cartGroups != null && cartGroups.size() != 0) {
            editing = !editing;
            if (editing) {
                normal_layout.setVisibility(View.GONE);
                edit_layout.setVisibility(View.VISIBLE);
                edit_tv.setText(LanguageUtils.getLocalizedTextOrDefault("done","Done",R.string.done));
                if (folded) {
                    foldClick();
                }
            } else {
                normal_layout.setVisibility(View.VISIBLE);
                edit_layout.setVisibility(View.GONE);
                edit_tv.setText(LanguageUtils.getLocalizedTextOrDefault("edit","Edit",R.string.edit));
            }
            adapter.setEditable(editing);
        }
    }

    @OnClick(R.id.fold_tv)
    void foldClick() {
        // Ignored on an empty cart. The toggle flips folded, swaps the label and tells the adapter
        // whether to hide spec details.
        if (cartGroups == null || cartGroups.size() == 0) {
            return;
        }
        folded = !folded;
        if (folded) {
            fold_tv.setText(LanguageUtils.getLocalizedTextOrDefault("fold","Fold",R.string.fold));
        } else {
            fold_tv.setText(LanguageUtils.getLocalizedTextOrDefault("unfold","Unfold",R.string.unfold));
        }
        adapter.setParamsHidden(folded);


    }

    @Override
    public void onResume() {
        super.onResume();
        // reloadCart must run first, because updateSummary and the tab hint read the groups it
        // rebuilds.
        reloadCart();
        updateSummary();
        refreshHomeTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }


    @OnClick(R.id.submit_tv)
    void submit() {
        // Keeps, per product, only the selected specs and skips products with none. If nothing is
        // selected, no screen opens.
        List<List<SaleStorage>> list = new ArrayList<>();
        for (List<SaleStorage> lists : cartGroups) {
            List<SaleStorage> cartList = new ArrayList<>();
            for (SaleStorage pro : lists) {
                if (pro.isSelect()) {
                    cartList.add(pro);
                }
            }
            if (cartList.size() == 0) {
                continue;
            }
            // Sorts by uppercase color name, ascending, then by uppercase size name, descending;
            // only the sign of the result matters. Example: "red" and "Blue" give BLUE before RED,
            // and for the same color, sizes "L" and "M" give M before L.
            Collections.sort(cartList, new Comparator<SaleStorage>() {
                @Override
                public int compare(SaleStorage s1, SaleStorage s2) {
                    float colorCompare = s1.getColor_name().toUpperCase().compareTo(s2.getColor_name().toUpperCase());
                    if (colorCompare != 0) {
                        return colorCompare > 0 ? 2 : -1;
                    } else {
                        float sizeCompare = s2.getSize_name().toUpperCase().compareTo(s1.getSize_name().toUpperCase());
                        if (sizeCompare != 0) {
                            return sizeCompare > 0 ? 1 : -2;
                        } else {
                            return 0;
                        }
                    }
                }
            });
            list.add(cartList);
        }
        if (list.size() == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        // The order screen receives the nested lists as JSON under "submit_list".
        bundle.putString("submit_list", JsonParser.createJson(list));
        AppActivityUtils.startActivity(hostActivity, OrderSubmitActivity.class, bundle);
    }

    /**
     * 更新总价数量条目选择等状态
     */
    final void updateSummary() {
        // Counts are kept as decimal strings and summed through DecimalUtils. count adds the
        // quantity of each selected spec, and shopCount counts the products that have at least one
        // selected spec.
        String count = "0";
        String totalPrice = "0";
        String shopCount = "0";

        // Stays true only if no spec is unselected, so an empty cart also leaves it true; the
        // empty-cart branch below clears it.
        boolean select = true;
        for (int i = 0; i < cartGroups.size(); i++) {
            boolean isShopSelect = false;
            for (int j = 0; j < cartGroups.get(i).size(); j++) {
                SaleStorage storage = cartGroups.get(i).get(j);
                if (storage.isSelect()) {
                    count = DecimalUtils.addDecimals(count, storage.getSelectNum());
                    if (ConfigCache.getConfig() != null) {
                        // Prices are added only when the config is loaded. In multi-spec format
                        // the price is quantity × real price × capability; otherwise it is
                        // quantity × real price, e.g. 2 × 3.5 = 7.
                        if (StorageFormatChecker.isMultiStorageFormat()) {
                            totalPrice = DecimalUtils.addDecimals(totalPrice,DecimalUtils.multiplyThreeDecimals(storage.getSelectNum(), storage.getRealPrice() + "", storage.getEdml_capability()));
                        }else {
                            totalPrice = DecimalUtils.addDecimals(totalPrice,DecimalUtils.multiplyDecimals(storage.getSelectNum(), storage.getRealPrice() + ""));
                        }
                    }
                    isShopSelect = true;
                } else {
                    select = false;
                }
            }
            if (isShopSelect) {
                shopCount = DecimalUtils.addDecimals(shopCount,"1");
            }
        }
        all_select_cb.setSelected(select);
        // An emptied cart resets both the fold mode and the edit mode, so the bars and labels
        // return to their defaults.
        if (cartGroups.size() == 0) {
            all_select_cb.setSelected(false);
            folded = false;
            fold_tv.setText(LanguageUtils.getLocalizedTextOrDefault("fold","Fold",R.string.fold));
            adapter.setParamsHidden(folded);

            editing = false;
            normal_layout.setVisibility(View.VISIBLE);
            edit_layout.setVisibility(View.GONE);
            edit_tv.setText(LanguageUtils.getLocalizedTextOrDefault("edit","Edit",R.string.edit));
            adapter.setEditable(editing);
        }
        all_count_num_tv.setText(count + "");
        if (ConfigCache.getConfig() != null) {
            // The total is shown with the currency symbol and rounded to the configured money
            // length. With no config loaded, the previous text remains.
            all_count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(totalPrice, ConfigCache.getConfig().getMoney_length()));
        }
        // The checkout button turns grey when no product is selected and uses the theme color
        // otherwise.
        if(NumberParser.parseFloat(shopCount) == 0) {
            submit_tv.setBackgroundResource(R.color.grey);
        }else{
            submit_tv.setBackgroundResource(R.color.theme_color);
        }
        submit_tv.setText(LanguageUtils.getLocalizedTextOrDefault("checkout","Checkout",R.string.checkout)
                +"("+shopCount+")");

        if (cartGroups.size() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
            shop_cart_layout.setVisibility(View.GONE);
        } else {
            empty_layout.setVisibility(View.GONE);
            shop_cart_layout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新购物车
     */
    private void reloadCart() {
        // Ordering by "id desc" puts the newest rows first, which also sets the order of the
        // groups.
        List<SaleStorage> cart = LitePal.where("system_id = ? and user_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId()).order("id desc").find(SaleStorage.class);
        // With no rows, both lists are cleared, the adapter receives the empty list and the empty
        // layout is shown.
        if (cart == null || cart.size() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
            shop_cart_layout.setVisibility(View.GONE);

            cartProducts.clear();
            cartGroups.clear();

            adapter.setItems(cartGroups);

            return;
        }
        empty_layout.setVisibility(View.GONE);
        shop_cart_layout.setVisibility(View.VISIBLE);
        List<String> productIds = new ArrayList<>();

        // The adapter shares this list reference, so it is cleared and handed over before being
        // refilled.
        cartGroups.clear();
        adapter.setItems(cartGroups);
        cartProducts.clear();

        for (int i = 0; i < cart.size(); i++) {
            // Wrapped ids are compared by string equality; productIds keeps the order in which
            // each product id is first seen.
            String id = "#" + cart.get(i).getProduct_id() + "#";
            if (!productIds.contains(id)) {
                productIds.add(id);
            }
        }

        for (String productId : productIds) {
            List<SaleStorage> group = new ArrayList<>();
            for (int i = 0; i < cart.size(); i++) {
                String id = "#" + cart.get(i).getProduct_id() + "#";
                if (id.equals(productId)) {
                    group.add(cart.get(i));
                }
            }
            // Removing rows that are already grouped means later passes over cart scan fewer rows.
            cart.removeAll(group);
            // Uses the same color-then-size order as submit.
            Collections.sort(group, new Comparator<SaleStorage>() {
                @Override
                public int compare(SaleStorage s1, SaleStorage s2) {
                    float colorCompare = s1.getColor_name().toUpperCase().compareTo(s2.getColor_name().toUpperCase());
                    if (colorCompare != 0) {
                        return colorCompare > 0 ? 2 : -1;
                    } else {
                        float sizeCompare = s2.getSize_name().toUpperCase().compareTo(s1.getSize_name().toUpperCase());
                        if (sizeCompare != 0) {
                            return sizeCompare > 0 ? 1 : -2;
                        } else {
                            return 0;
                        }
                    }
                }
            });
            cartGroups.add(group);
        }

        for (int i = 0; i < cartGroups.size(); i++) {
            // Looks up the product row for each group; groups without a product row add nothing to
            // cartProducts.
            List<ProductRS> product = LitePal.where("system_id = ? and user_id = ? and product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), cartGroups.get(i).get(0).getProduct_id()).find(ProductRS.class);
            if (product != null && product.size() != 0) {
                cartProducts.add(product.get(0));
            }
        }

        adapter.setItems(cartGroups);
    }

    /**
     * Only HomeActivity shows the cart hint; other hosts are left unchanged.
     */
    final void refreshHomeTab() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateShopCartHint();
        }
    }
}
