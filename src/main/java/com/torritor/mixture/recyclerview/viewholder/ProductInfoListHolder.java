package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Product row with stock text and minus, count and plus controls.
 */
public class ProductInfoListHolder extends BaseViewHolder {
    @BindView(R.id.product_param_tv)
    public TextView product_param_tv;
    @BindView(R.id.product_stock_tv)
    public TextView product_stock_tv;
    @BindView(R.id.product_num_tv)
    public TextView product_num_tv;
    @BindView(R.id.sub_control_tv)
    public TextView sub_control_tv;
    @BindView(R.id.num_control_tv)
    public TextView num_control_tv;
    @BindView(R.id.add_control_tv)
    public TextView add_control_tv;

    public ProductInfoListHolder(View itemView) {
        super(itemView);
    }
}
