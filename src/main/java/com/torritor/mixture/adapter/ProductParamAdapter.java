/*
 * Shows one row for each SaleStorage of a single product, naming its color, its size or both, plus
 * the chosen quantity. The sale color and size flags in ConfigCache decide which labels appear,
 * and StorageFormatChecker decides the quantity format. ProductSubmitAdapter builds one of these
 * for each product row it binds.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.topbuy.R;

import java.util.List;

public class ProductParamAdapter extends RecyclerView.Adapter<ProductParamAdapter.ProductParamViewHolder> {

    private Context context;
    private List<SaleStorage> storages;


    public ProductParamAdapter(Context context, List<SaleStorage> storages) {
        this.context = context;
        this.storages = storages;
    }

    @Override
    public int getItemCount() {
        return storages == null ? 0 : storages.size();
    }

    class ProductParamViewHolder extends RecyclerView.ViewHolder {


        TextView param1Text;
        TextView param2Text;
        TextView numText;


        public ProductParamViewHolder(View itemView) {
            super(itemView);
            param1Text = (TextView) itemView.findViewById(R.id.product_param_tv1);
            param2Text = (TextView) itemView.findViewById(R.id.product_param_tv2);
            numText = (TextView) itemView.findViewById(R.id.product_num_tv);
        }


    }


    /**
     * With both flags set to "1", the first label holds the color and the second holds the size.
     * With only color or only size, that single value goes in the first label and the second label
     * is hidden. When setauto_color_no is "2", the color comes from the origin color name instead.
     * If neither flag is "1", neither label is set here. Every name is upper-cased.
     */
    @Override
    public void onBindViewHolder(ProductParamViewHolder holder, int position) {
        SaleStorage storage = storages.get(position);
        if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
            if ("2".equals(ConfigCache.getConfig().getSetauto_color_no())) {
                holder.param1Text.setText(storage.getOrigin_color_name().toUpperCase());
            } else {
                holder.param1Text.setText(storage.getColor_name().toUpperCase());
            }

            holder.param2Text.setText(storage.getSize_name().toUpperCase());
        } else if (ConfigCache.getConfig().getSale().getColor().equals("1")) {
            if ("2".equals(ConfigCache.getConfig().getSetauto_color_no())) {
                holder.param1Text.setText(storage.getOrigin_color_name().toUpperCase());
            } else {
                holder.param1Text.setText(storage.getColor_name().toUpperCase());
            }
            holder.param2Text.setVisibility(View.GONE);
        } else if (ConfigCache.getConfig().getSale().getSize().equals("1")) {
            holder.param1Text.setText(storage.getSize_name().toUpperCase());
            holder.param2Text.setVisibility(View.GONE);
        }

        // The multi-storage format puts the capacity first: a capacity of 6 with 2 selected shows
        // "6x2", and otherwise the row shows just "x2".
        if (StorageFormatChecker.isMultiStorageFormat()) {
            holder.numText.setText(storage.getEdml_capability() + "x" + storage.getSelectNum());
        } else {
            holder.numText.setText("x" + storage.getSelectNum());
        }
    }

    @Override
    public ProductParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_list_product_submit_params, parent, false);
        ProductParamViewHolder viewHolder = new ProductParamViewHolder(view);
        return viewHolder;
    }
}
