package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Parameter row inside an order line, with two parameter texts and a quantity text.
 */
public class OrderInfoParamsHolder extends BaseViewHolder {

    @BindView
    public TextView product_param_tv1;
    @BindView
    public TextView product_param_tv2;
    @BindView
    public TextView product_num_tv;


    public OrderInfoParamsHolder(View itemView) {
        super(itemView);
    }
}
