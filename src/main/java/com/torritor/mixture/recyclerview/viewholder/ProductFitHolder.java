package com.torritor.mixture.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Fit row with a colour header, a count, and a nested grid list of sizes.
 */
public class ProductFitHolder extends BaseViewHolder {
    @BindView
    public ImageView line_top;
    @BindView
    public RecyclerView rv_grid_product_fit;
    @BindView
    public TextView tv_product_edit_fit_color;
    @BindView
    public RelativeLayout rl_product_fit_color;
    @BindView
    public TextView tv_product_edit_fit_color_num;

    public ProductFitHolder(View itemView) {
        super(itemView);
    }
}
