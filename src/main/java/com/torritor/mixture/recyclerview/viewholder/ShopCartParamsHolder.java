/*
 * Declares the views of one cart parameter row as public fields tied to layout ids.
 * ShopCartParamsHolder_ViewBinding assigns all 13 fields from the item view and clears them in its
 * unbind.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;
import com.torritor.mixture.view.SwipeMenuLayout;

/**
 * Several ids here also appear in ShopCartHolder, such as select_layout, num_tv, sub_num_tv and
 * add_num_tv; each holder resolves them under its own item view.
 */
public class ShopCartParamsHolder extends BaseViewHolder {

    /**
     * 滑动删除
     */
    @BindView(R.id.sml_shop_cart_params)
    public SwipeMenuLayout sml_shop_cart_params;

    /**
     * 商品勾选按钮布局
     */
    @BindView(R.id.select_layout)
    public RelativeLayout select_layout;
    /**
     * 商品勾选按钮
     */
    @BindView(R.id.param_select_cb)
    public CheckBox param_select_cb;
    /**
     * 规格1
     */
    @BindView(R.id.product_param_tv1)
    public TextView product_param_tv1;
    /**
     * 规格2
     */
    @BindView(R.id.product_param_tv2)
    public TextView product_param_tv2;
    /**
     * 原始库存
     */
    @BindView(R.id.product_num_tv)
    public TextView product_num_tv;
    /**
     * 右侧商品数量
     */
    @BindView(R.id.num_tv)
    public TextView num_tv;
    /**
     * 数量增减布局
     */
    @BindView(R.id.num_control_layout)
    public RelativeLayout num_control_layout;
    /**
     * 减少商品数量
     */
    @BindView(R.id.sub_num_tv)
    public TextView sub_num_tv;
    /**
     * 选择的商品数量
     */
    @BindView(R.id.select_num_tv)
    public TextView select_num_tv;
    /**
     * 增加商品数量
     */
    @BindView(R.id.add_num_tv)
    public TextView add_num_tv;

    /**
     * Required view from collection_iv; the binding throws if the row layout lacks it.
     */
    @BindView(R.id.collection_iv)
    public ImageView collection_iv;
    @BindView(R.id.delete_iv)
    public ImageView delete_iv;

    /**
     * Only forwards the item view; the fields are assigned by the binding constructor.
     */
    public ShopCartParamsHolder(View itemView) {
        super(itemView);
    }
}
