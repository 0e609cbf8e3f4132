package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Parameter row inside an order line, with two parameter texts and a quantity text.
 */
public class OrderInfoParamsHolder extends BaseViewHolder {

    @BindView(R.id.product_param_tv1)
    public TextView product_param_tv1;
    @BindView(R.id.product_param_tv2)
    public TextView product_param_tv2;
    @BindView(R.id.product_num_tv)
    public TextView product_num_tv;


    public OrderInfoParamsHolder(View itemView) {
        super(itemView);
    }
}
