package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Pop-up image row with container, picture, name and number views.
 */
public class ProductInfoPopImageHolder extends BaseViewHolder {
    @BindView(R.id.pop_product_ll)
    public LinearLayout pop_product_ll;
    @BindView(R.id.pop_product_pic_iv)
    public ImageView pop_product_pic_iv;
    @BindView(R.id.pop_product_name_tv)
    public TextView pop_product_name_tv;
    @BindView(R.id.tv_number)
    public TextView tv_number;


    public ProductInfoPopImageHolder(View itemView) {
        super(itemView);
    }
}
