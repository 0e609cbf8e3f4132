package com.torritor.mixture.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Fit row with a colour header, a count, and a nested grid list of sizes.
 */
public class ProductFitHolder extends BaseViewHolder {
    @BindView(R.id.line_top)
    public ImageView line_top;
    @BindView(R.id.rv_grid_product_fit)
    public RecyclerView rv_grid_product_fit;
    @BindView(R.id.tv_product_edit_fit_color)
    public TextView tv_product_edit_fit_color;
    @BindView(R.id.rl_product_fit_color)
    public RelativeLayout rl_product_fit_color;
    @BindView(R.id.tv_product_edit_fit_color_num)
    public TextView tv_product_edit_fit_color_num;

    public ProductFitHolder(View itemView) {
        super(itemView);
    }
}
