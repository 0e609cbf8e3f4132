package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Pop-up image row with container, picture, name and number views.
 */
public class ProductInfoPopImageHolder extends BaseViewHolder {
    @BindView
    public LinearLayout pop_product_ll;
    @BindView
    public ImageView pop_product_pic_iv;
    @BindView
    public TextView pop_product_name_tv;
    @BindView
    public TextView tv_number;


    public ProductInfoPopImageHolder(View itemView) {
        super(itemView);
    }
}
