/*
 * The cart fragment fills the base list with product groups and sets a CartItemListener. bindItem
 * builds each product row and reads ConfigCache on every bind. In spec mode it also builds a fresh
 * nested ParamsAdapter over the same SaleStorage objects. A quantity change in either adapter goes
 * through the shared changeQuantity, which saves the row and rebinds the outer adapter. That
 * rebind recomputes totals and rebuilds the nested lists. The editable and paramsHidden flags are
 * read at bind time, so their setters rebind everything.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.Config;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.fragment.ShopCartFragment;
import com.torritor.mixture.recyclerview.viewholder.ShopCartHolder;
import com.torritor.mixture.recyclerview.viewholder.ShopCartParamsHolder;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.RoundedCornerTransform;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import org.litepal.LitePal;

import java.util.List;

/**
 * 购物车商品列表
 * One row per product (a group of cart rows with the same product_id, row 0 giving picture, name
 * and price). When colour, size or the multi-storage format is on, each cart row is also listed as
 * a spec row under the product (hidden while the specs are folded) and the product shows its
 * totals; otherwise the product row carries the quantity itself. In edit mode quantities get
 * minus/plus controls. Selections, favourites and deletes go to the CartItemListener with
 * (product position, spec position), spec -1 meaning the whole product; quantity changes are saved
 * at once and reported through onDataChanged.
 */
public class ShopCartAdapter extends BaseListAdapter<List<SaleStorage>, ShopCartHolder> {

    /** Quantities stay between 1 and the 4 digits the controls show. */
    private static final float MAX_QUANTITY = 9999;

    /**
     * While null, select, favourite and delete taps do nothing; quantity changes are still saved.
     */
    private ShopCartFragment.CartItemListener listener;
    /**
     * True in edit mode: quantities show minus/plus controls instead of "xN" text.
     */
    private boolean editable = false;
    /**
     * Folds the spec rows of every product at once.
     */
    private boolean paramsHidden = false;
    /**
     * Built once and shared by all rows. It center-crops, rounds corners, shows the default image
     * while loading and on error, and caches on disk.
     */
    private final com.bumptech.glide.request.RequestOptions requestOptions;

    public ShopCartAdapter(Context context) {
        super(context);
        requestOptions = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default).transform(new RoundedCornerTransform(context))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }

    public void setListener(ShopCartFragment.CartItemListener listener) {
        this.listener = listener;
    }

    /**
     * Existing holders only pick up the flag when rebound, hence the full refresh.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setParamsHidden(boolean paramsHidden) {
        this.paramsHidden = paramsHidden;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopCartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart, parent, false);
        return new ShopCartHolder(view);
    }

    @Override
    protected void bindItem(final ShopCartHolder holder, final List<SaleStorage> group, final int position) {
        // May be null; several choices below treat a missing config differently.
        final Config config = ConfigCache.getConfig();
        // Row 0 stands for the whole product, so the group must hold at least one row; its price
        // is the one shown even if other rows differ.
        SaleStorage first = group.get(0);
        holder.sml_shop_cart_product.quickClose();
        GlideApp.with(context).load(first.getImage_path()).apply(requestOptions).into(holder.product_pic_iv);
        holder.product_name_tv.setText(StringUtils.stripHtml(first.getProduct_name()));
        holder.product_no_tv.setText(StringUtils.stripHtml(first.getProduct_no()));
        // The price is formatted with price_length decimals; without a config the raw float text
        // is shown.
        holder.product_price_tv.setText(AppPrefs.getCurrencySymbol()
                + (config == null ? String.valueOf(first.getRealPrice()) : StringUtils.formatFloat(first.getRealPrice(), config.getPrice_length())));
        bindTags(holder, first);

        // The product counts as selected only when every row is, e.g. 2 of 3 selected leaves it
        // unchecked.
        boolean allSelected = true;
        for (SaleStorage storage : group) {
            allSelected &= storage.isSelect();
        }
        final boolean groupSelected = allSelected;
        // The checkbox takes no taps itself; it only mirrors the data, which changes when the
        // listener updates the rows and rebinds.
        holder.product_select_cb.setClickable(false);
        holder.product_select_cb.setChecked(groupSelected);
        holder.product_select_cb.setSelected(groupSelected);
        holder.select_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Spec -1 applies to the whole product and asks for the opposite of the shown
                    // state: unchecked selects all rows, checked clears all.
                    listener.onSelectChanged(position, -1, !groupSelected);
                }
            }
        });

        // A missing config counts as having specs, so the spec list and totals are shown.
        boolean hasParams = config == null || "1".equals(config.getSale().getColor())
                || "1".equals(config.getSale().getSize()) || StorageFormatChecker.isMultiStorageFormat();
        if (hasParams) {
            holder.param_layout.setVisibility(paramsHidden ? View.GONE : View.VISIBLE);
            holder.params_recyclerview.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is made on every bind, so it always holds the current group and
            // position.
            holder.params_recyclerview.setAdapter(new ParamsAdapter(context, group, position));
            // In spec mode the product row shows no quantity of its own; quantities sit on the
            // spec rows and the sums in count_layout.
            holder.num_tv.setVisibility(View.GONE);
            holder.num_control_layout.setVisibility(View.GONE);
            holder.count_layout.setVisibility(View.VISIBLE);
            bindTotals(holder, group, config);
        } else {
            holder.param_layout.setVisibility(View.GONE);
            holder.count_layout.setVisibility(View.GONE);
            // Without specs the product's quantity is row 0's alone.
            bindQuantity(first, holder.num_tv, holder.num_control_layout, holder.select_num_tv, holder.sub_num_tv, holder.add_num_tv);
        }

        holder.collection_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Favourites go by product only, with no spec position.
                    listener.onFavoriteRequested(position);
                }
            }
        });
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete with spec -1 removes the whole product.
                    listener.onDeleteRequested(position, -1);
                }
            }
        });
    }

    /**
     * The "promotion" and "new" tags of the product, from its stored ProductRS row.
     */
    private void bindTags(ShopCartHolder holder, SaleStorage first) {
        // The tag flags come from the stored ProductRS row matching this row's system, user and
        // product ids.
        List<ProductRS> products = LitePal.where("system_id = ? and user_id = ? and product_id = ?",
                first.getSystem_id(), first.getUser_id(), first.getProduct_id()).find(ProductRS.class);
        // With no stored product, both tags stay hidden.
        ProductRS product = products == null || products.isEmpty() ? null : products.get(0);
        boolean promotion = product != null && product.getIs_promotion() == 1;
        boolean isNew = product != null && product.getIs_new() == 1;
        holder.promotion_tv.setVisibility(promotion ? View.VISIBLE : View.GONE);
        holder.new_tv.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // Localized text is only set on tags that are shown.
        if (promotion) {
            LanguageUtils.setLocalizedTextOrResource("promotion", "Promotion", R.string.promotion, holder.promotion_tv);
        }
        if (isNew) {
            LanguageUtils.setLocalizedTextOrResource("new_products", "New", R.string.new_products, holder.new_tv);
        }
    }

    /**
     * Totals of all the product's rows. In the multi-storage format a row's quantity counts boxes
     * of edml_capability pieces, e.g. 2 boxes of 6 at 1.5 give 12 pieces and 18.
     */
    private void bindTotals(ShopCartHolder holder, List<SaleStorage> group, Config config) {
        // The format is read once, so every row of the product is summed the same way.
        boolean multi = StorageFormatChecker.isMultiStorageFormat();
        String boxes = "0";
        String quantity = "0";
        String price = "0";
        for (SaleStorage storage : group) {
            // A row with no quantity adds nothing.
            String num = storage.getSelectNum() == null ? "0" : storage.getSelectNum();
            if (multi) {
                boxes = DecimalUtils.addDecimals(boxes, num);
                quantity = DecimalUtils.addDecimals(quantity, DecimalUtils.multiplyDecimals(num, storage.getEdml_capability()));
                // Each row adds boxes × unit price × pieces per box.
                price = DecimalUtils.addDecimals(price, DecimalUtils.multiplyThreeDecimals(num, storage.getRealPrice() + "", storage.getEdml_capability()));
            } else {
                // Without boxes, rows of 2 at 3.5 and 1 at 4 give quantity 3 and price 11.
                quantity = DecimalUtils.addDecimals(quantity, num);
                price = DecimalUtils.addDecimals(price, DecimalUtils.multiplyDecimals(num, storage.getRealPrice() + ""));
            }
        }
        // Box totals are still computed outside the multi-storage format but stay hidden.
        holder.count_box_layout.setVisibility(multi ? View.VISIBLE : View.GONE);
        LanguageUtils.setLocalizedTextOrResource("index_sum_quantity", "Total boxes", R.string.index_sum_quantity, holder.all_cartons_tv);
        LanguageUtils.setLocalizedTextOrResource("sum_quantity", "Total quantity", R.string.sum_quantity, holder.all_quantity_tv);
        holder.count_box_tv.setText(StringUtils.formatNumber(boxes, 0));
        holder.count_num_tv.setText(StringUtils.formatNumber(quantity, 0));
        // The total is formatted with money_length decimals, or shown as raw decimal text when
        // there is no config.
        holder.count_price_tv.setText(AppPrefs.getCurrencySymbol()
                + (config == null ? price : StringUtils.formatNumber(price, config.getMoney_length())));
    }

    /**
     * Shows a row's quantity as "x3", or in edit mode as minus/number/plus controls.
     */
    private void bindQuantity(final SaleStorage storage, TextView numText, View controls, TextView selectNum,
                              View sub, View add) {
        // A missing quantity shows as 0.
        String num = storage.getSelectNum() == null ? "0" : storage.getSelectNum();
        numText.setText("x" + StringUtils.formatNumber(num, 0));
        // Edit mode swaps the "xN" text for the controls; both are refreshed on every bind.
        numText.setVisibility(editable ? View.GONE : View.VISIBLE);
        controls.setVisibility(editable ? View.VISIBLE : View.GONE);
        selectNum.setText(StringUtils.formatNumber(num, 0));
        // The listeners capture this row's object, and each bind replaces them, so a recycled
        // holder never changes the previous row.
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(storage, "-1");
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(storage, "1");
            }
        });
    }

    /**
     * The step is added as decimal text, then range-checked. For example, "1" with "-1" gives 0,
     * which is below 1, so nothing changes. "9999" with "1" gives 10000 and is dropped too. Only
     * results from 1 to 9999 are kept.
     */
    private void changeQuantity(SaleStorage storage, String step) {
        String num = DecimalUtils.addDecimals(storage.getSelectNum() == null ? "0" : storage.getSelectNum(), step);
        float value = NumberParser.parseFloat(num);
        if (value < 1 || value > MAX_QUANTITY) {
            return;
        }
        storage.setSelectNum(num);
        // The row is saved before the rebind, so totals and any later read from the database see
        // the new quantity.
        storage.save();
        // This refreshes the outer adapter even when the tap came from a spec row, which rebuilds
        // that product's spec list and totals.
        notifyDataSetChanged();
        if (listener != null) {
            // The listener hears of the change only after the row is saved.
            listener.onDataChanged();
        }
    }

    /**
     * The spec rows (one per colour/size line) of one product.
     */
    private class ParamsAdapter extends BaseListAdapter<SaleStorage, ShopCartParamsHolder> {

        /**
         * The product's position in the outer list, reported with every spec event.
         */
        private final int groupPosition;

        ParamsAdapter(Context context, List<SaleStorage> rows, int groupPosition) {
            super(context);
            // Holds the very objects of the product group, so a change made here shows in the
            // outer totals after the rebind.
            this.items = rows;
            this.groupPosition = groupPosition;
        }

        @NonNull
        @Override
        public ShopCartParamsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_params, parent, false);
            return new ShopCartParamsHolder(view);
        }

        @Override
        protected void bindItem(ShopCartParamsHolder holder, final SaleStorage item, final int position) {
            Config config = ConfigCache.getConfig();
            holder.sml_shop_cart_params.quickClose();
            holder.param_select_cb.setClickable(false);
            holder.param_select_cb.setChecked(item.isSelect());
            holder.param_select_cb.setSelected(item.isSelect());
            holder.select_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The spec position selects just this row and asks for the opposite of its
                        // current state.
                        listener.onSelectChanged(groupPosition, position, !item.isSelect());
                    }
                }
            });

            // With no config, neither name is shown.
            boolean color = config != null && "1".equals(config.getSale().getColor());
            boolean size = config != null && "1".equals(config.getSale().getSize());
            // With colour and size both on, tv1 shows e.g. "RED" and tv2 "XL". With only size on,
            // tv1 shows the size and tv2 is hidden. With neither on, tv1 is blank.
            holder.product_param_tv1.setText(color ? item.getColor_name().toUpperCase() : size ? item.getSize_name().toUpperCase() : "");
            holder.product_param_tv2.setText(item.getSize_name().toUpperCase());
            holder.product_param_tv2.setVisibility(color && size ? View.VISIBLE : View.GONE);
            // In the multi-storage format the quantity counts boxes of this many pieces.
            boolean multi = StorageFormatChecker.isMultiStorageFormat();
            holder.product_num_tv.setVisibility(multi ? View.VISIBLE : View.GONE);
            // A capability of 6 reads "6x"; the text is set even while hidden.
            holder.product_num_tv.setText(item.getEdml_capability() + "x");
            bindQuantity(item, holder.num_tv, holder.num_control_layout, holder.select_num_tv, holder.sub_num_tv, holder.add_num_tv);

            holder.collection_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Favouriting a spec row still favourites the whole product.
                        listener.onFavoriteRequested(groupPosition);
                    }
                }
            });
            holder.delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Unlike the product row's -1, this deletes only this spec row.
                        listener.onDeleteRequested(groupPosition, position);
                    }
                }
            });
        }
    }
}
