/*
 * Declares the four views of a shop list row; ShopListHolder_ViewBinding fills them from the item
 * view and nulls them in unbind.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

public class ShopListHolder extends BaseViewHolder {

    /**
     * 店铺图标
     */
    @BindView(R.id.shop_iv)
    public ImageView shop_iv;
    /**
     * 删除图标
     */
    @BindView(R.id.delete_iv)
    public ImageView delete_iv;
    /**
     * 店铺名称
     */
    @BindView(R.id.shop_name_tv)
    public TextView shop_name_tv;
    /**
     * Required TextView bound from no_shop_tv.
     */
    @BindView(R.id.no_shop_tv)
    public TextView no_shop_tv;

    /**
     * Only passes the item view up; the binding class assigns the fields.
     */
    public ShopListHolder(View itemView) {
        super(itemView);
    }
}
