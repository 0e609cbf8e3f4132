package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Product row with stock text and minus, count and plus controls.
 */
public class ProductInfoListHolder extends BaseViewHolder {
    @BindView
    public TextView product_param_tv;
    @BindView
    public TextView product_stock_tv;
    @BindView
    public TextView product_num_tv;
    @BindView
    public TextView sub_control_tv;
    @BindView
    public TextView num_control_tv;
    @BindView
    public TextView add_control_tv;

    public ProductInfoListHolder(View itemView) {
        super(itemView);
    }
}
