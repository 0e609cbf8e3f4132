package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Size row inside the fit grid, holding the size label and its count.
 */
public class ProductSizeFitHolder extends BaseViewHolder {
    @BindView(R.id.tv_product_edit_fit_size)
    public TextView tv_product_edit_fit_size;
    @BindView(R.id.tv_product_edit_fit_size_num)
    public TextView tv_product_edit_fit_size_num;

    public ProductSizeFitHolder(View itemView) {
        super(itemView);
    }
}
