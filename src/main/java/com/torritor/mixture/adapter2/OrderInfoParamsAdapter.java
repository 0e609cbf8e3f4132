/*
 * Lists every OrderDetail of one product group, one row each, with colour and/or size names in
 * upper case and a quantity. The parameter texts depend on the sale flags of the cached config.
 * With both flags on, colour goes in the first text and size in the second. With one flag on, that
 * value goes alone in the first text. With a null config or neither flag on, the second text is
 * hidden. When the multi storage format is on, the capability is put in front of the quantity.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.OrderDetail;
import com.torritor.mixture.recyclerview.viewholder.OrderInfoParamsHolder;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import java.util.List;

/**
 * 订单商品参数列表
 */
public class OrderInfoParamsAdapter extends BaseListAdapter<OrderDetail, OrderInfoParamsHolder> {


    /**
     * The list is given at construction and stored as the same reference, so the rows stay in step
     * with the caller's group without a call to setItems.
     */
    public OrderInfoParamsAdapter(Context context, List<OrderDetail> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void bindItem(final OrderInfoParamsHolder holder, final OrderDetail item, final int position) {
        // With no config, only the second text is hidden and nothing is written to the first text.
        if (ConfigCache.getConfig() == null) {
            holder.product_param_tv2.setVisibility(View.GONE);
        } else if (ConfigCache.getConfig().getSale().getColor().equals("1") && ConfigCache.getConfig().getSale().getSize().equals("1")) {
            holder.product_param_tv1.setText("" + item.getColor_name().toUpperCase());
            holder.product_param_tv2.setText("" + item.getSize_name().toUpperCase());
        } else if (ConfigCache.getConfig().getSale().getColor().equals("1")) {
            holder.product_param_tv1.setText("" + item.getColor_name().toUpperCase());
            holder.product_param_tv2.setVisibility(View.GONE);
        } else if (ConfigCache.getConfig().getSale().getSize().equals("1")) {
            holder.product_param_tv1.setText("" + item.getSize_name().toUpperCase());
            holder.product_param_tv2.setVisibility(View.GONE);
        } else {
            holder.product_param_tv2.setVisibility(View.GONE);
        }
        if (StorageFormatChecker.isMultiStorageFormat()) {
            // In multi storage format the text is the capability, then "x", then the formatted
            // quantity; otherwise it is "x" and the quantity alone.
            holder.product_num_tv.setText(item.getEdml_capability() + "x" + StringUtils.formatNumber(item.getEdml_quantity(), 0));
        } else {
            holder.product_num_tv.setText("x" + StringUtils.formatNumber(item.getEdml_quantity(), 0));
        }

    }

    @NonNull
    @Override
    public OrderInfoParamsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_product_submit_params, parent, false);
        return new OrderInfoParamsHolder(view);
    }

}
