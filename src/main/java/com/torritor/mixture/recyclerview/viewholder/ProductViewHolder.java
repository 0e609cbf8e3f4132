package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Product card holder; the picture is a SimpleDraweeView, so the image is loaded through that
 * view.
 */
public class ProductViewHolder extends BaseViewHolder {
    @BindView
    public RelativeLayout product_view_ll;
    @BindView
    public TextView product_name_tv;
    @BindView
    public TextView promotion_tv;
    @BindView
    public SimpleDraweeView product_pic_sdv;
    @BindView
    public TextView product_no_tv;
    @BindView
    public TextView product_origin_price_tv;
    @BindView
    public TextView product_price_tv;
    @BindView
    public LinearLayout product_stock_ll;
    @BindView
    public TextView product_storage;
    @BindView
    public TextView product_stock_name;
    @BindView
    public ImageView iv_pruduct_type;



    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
