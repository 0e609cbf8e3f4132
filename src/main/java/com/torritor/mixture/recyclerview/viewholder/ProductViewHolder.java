package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Product card holder; the picture is a SimpleDraweeView, so the image is loaded through that
 * view.
 */
public class ProductViewHolder extends BaseViewHolder {
    @BindView(R.id.product_view_ll)
    public RelativeLayout product_view_ll;
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    @BindView(R.id.promotion_tv)
    public TextView promotion_tv;
    @BindView(R.id.product_pic_sdv)
    public SimpleDraweeView product_pic_sdv;
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    @BindView(R.id.product_origin_price_tv)
    public TextView product_origin_price_tv;
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
    @BindView(R.id.product_stock_ll)
    public LinearLayout product_stock_ll;
    @BindView(R.id.product_stock_name_num_tv)
    public TextView product_storage;
    @BindView(R.id.product_stock_name_tag_tv)
    public TextView product_stock_name;
    @BindView(R.id.iv_grid_pruduct_type)
    public ImageView iv_pruduct_type;



    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
