package com.torritor.mixture.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Order line row; params_recyclerview holds a nested list, so this row carries its own adapter
 * separately.
 */
public class OrderInfoHolder extends BaseViewHolder {

    @BindView
    public ImageView product_pic_iv;
    @BindView
    public TextView product_name_tv;
    @BindView
    public TextView product_no_tv;
    @BindView
    public TextView product_price_tv;
    @BindView
    public TextView num_tv;
    @BindView
    public LinearLayout param_layout;
    @BindView
    public RecyclerView params_recyclerview;

    public OrderInfoHolder(View itemView) {
        super(itemView);
    }
}
