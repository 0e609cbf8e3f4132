package com.torritor.mixture.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Order line row; params_recyclerview holds a nested list, so this row carries its own adapter
 * separately.
 */
public class OrderInfoHolder extends BaseViewHolder {

    @BindView(R.id.product_pic_iv)
    public ImageView product_pic_iv;
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.param_layout)
    public LinearLayout param_layout;
    @BindView(R.id.params_recyclerview)
    public RecyclerView params_recyclerview;

    public OrderInfoHolder(View itemView) {
        super(itemView);
    }
}
