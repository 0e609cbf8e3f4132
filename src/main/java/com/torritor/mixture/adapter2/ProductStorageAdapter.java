/*
 * Lists a product's stock entries as rows, each with a variant label, a stock figure and minus,
 * count and plus controls. Counts are not changed here: the buttons and the count field only
 * report the row position, and for the buttons a change of "-1" or "1", to a
 * StorageActionListener. The caller must update each SaleStorage's selected number and call
 * setStorageList again to show the new count. StorageFormatChecker.isMultiStorageFormat decides
 * which quantity counts as stock and whether a pack size is shown.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.recyclerview.viewholder.ProductInfoListHolder;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

import java.util.List;

public class ProductStorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SaleStorage> storageList;
    private Context context;
    private StorageActionListener listener;

    public ProductStorageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return storageList == null ? 0 : storageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductInfoListHolder) {
            bindStorageHolder((ProductInfoListHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_select, parent, false);
        return new ProductInfoListHolder(itemView);
    }

    public void setStorageList(List<SaleStorage> list) {
        this.storageList = list;
        this.notifyDataSetChanged();
    }

    private void bindStorageHolder(@NonNull ProductInfoListHolder holder, int position) {
        SaleStorage storage = storageList.get(position);
        // The stock figure starts from the sale storage and is replaced by the quantity field in
        // multi-storage format.
        String dmlStockSale = StringUtils.normalizeNumber(StringUtils.formatQuantity(storage.getDml_sale_storage()));
        if (StorageFormatChecker.isMultiStorageFormat()) {
            dmlStockSale = StringUtils.normalizeNumber(StringUtils.formatQuantity(storage.getDml_quantity()));
        }

        // When a display cap is configured and the stock exceeds it, the figure becomes the
        // localized adequate text. For example, with cap "50", stock "120" shows adequate, while
        // stock "30" shows 30.
        if (!StringUtils.isEmpty(ConfigCache.getConfig().getShow_max_app_storage())) {
            if (NumberParser.parseInt(ConfigCache.getConfig().getShow_max_app_storage()) < NumberParser.parseFloat(dmlStockSale)) {
                dmlStockSale = LanguageUtils.getLocalizedTextOrDefault("adequate", "Adequate", R.string.adequate);
            }
        }
        holder.num_control_tv.setText(storage.getSelectNum());

        // 如果有size 显示size 的map
        if (!"0".equals(storage.getSize_id())) {
            // The label uses the most specific variant. A size id other than "0" shows the size
            // name; otherwise a color id other than "0" shows the color name. With neither, the
            // label itself carries the stock text and the separate stock view is hidden.
            holder.product_param_tv.setText(storage.getSize_name().toUpperCase());
            holder.product_stock_tv.setText(LanguageUtils.getLocalizedTextOrDefault("stock", "Stock", R.string.stock) + ":" + dmlStockSale);
            holder.product_stock_tv.setVisibility(View.VISIBLE);
        } else if (!"0".equals(storage.getColor_id())) {
            // A config value of "2" selects the original color name over the regular one.
            if ("2".equals(ConfigCache.getConfig().getSetauto_color_no())) {
                holder.product_param_tv.setText("" + storage.getOrigin_color_name().toUpperCase());
            } else {
                holder.product_param_tv.setText("" + storage.getColor_name().toUpperCase());
            }
            holder.product_stock_tv.setText(LanguageUtils.getLocalizedTextOrDefault("stock", "Stock", R.string.stock) + ":" + dmlStockSale);
            holder.product_stock_tv.setVisibility(View.VISIBLE);
        } else {
            holder.product_param_tv.setText(LanguageUtils.getLocalizedTextOrDefault("stock", "Stock", R.string.stock) + ":" + dmlStockSale);
            holder.product_stock_tv.setVisibility(View.GONE);
        }
        // The pack-size view is shown only in multi-storage format, and its text is cleared
        // otherwise so a recycled row shows nothing left over.
        ViewUtils.setVisibleOrGone(holder.product_num_tv, StorageFormatChecker.isMultiStorageFormat());
        if (StorageFormatChecker.isMultiStorageFormat()) {
            holder.product_num_tv.setText("" + storage.getDml_capability());
        } else {
            holder.product_num_tv.setText("");
        }

        holder.sub_control_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limits are checked against the displayed text, so minus does nothing while
                // the count reads "0" and plus does nothing while it reads "9999".
                if (!holder.num_control_tv.getText().toString().equals("0")) {
                    if (listener != null)
                        listener.onQuantityChange("-1", position);
                }
            }
        });
        holder.add_control_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.num_control_tv.getText().toString().equals("9999")) {
                    if (listener != null)
                        listener.onQuantityChange("1", position);
                }
            }
        });

        // A tap on the count hands the count view itself to the listener along with the row
        // position.
        holder.num_control_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNumberClick(holder.num_control_tv, position);
            }
        });
    }

    public void setListener(StorageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row actions, where add is the signed change as a string, "-1" or "1".
     */
    public interface StorageActionListener {
        void onQuantityChange(String add, int position);

        void onNumberClick(TextView numberView, int position);
    }
}
