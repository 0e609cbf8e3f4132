/*
 * Declares the views of one shopping-cart product row as public fields tagged with their layout
 * ids. ShopCartHolder_ViewBinding in this package assigns each field from the item view and nulls
 * them all in its unbind, so code that uses a field must run between those two calls. The class
 * has no logic of its own beyond passing the item view to BaseViewHolder.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;
import com.torritor.mixture.view.SwipeMenuLayout;

/**
 * Every field here is required: the binding throws if the row layout lacks any one of these ids.
 */
public class ShopCartHolder extends BaseViewHolder {

    /**
     * 商品信息布局
     */
    @BindView(R.id.product_info_layout)
    public LinearLayout product_info_layout;
    /**
     * 选择商品布局
     */
    @BindView(R.id.select_layout)
    public RelativeLayout select_layout;
    /**
     * 勾选框
     */
    @BindView(R.id.product_select_cb)
    public CheckBox product_select_cb;
    /**
     * 商品图片
     */
    @BindView(R.id.product_pic_iv)
    public ImageView product_pic_iv;
    /**
     * 促销
     */
    @BindView(R.id.promotion_tv)
    public TextView promotion_tv;
    /**
     * new
     */
    @BindView(R.id.new_tv)
    public TextView new_tv;
    /**
     * 商品名称
     */
    @BindView(R.id.product_name_tv)
    public TextView product_name_tv;
    /**
     * 商品no
     */
    @BindView(R.id.product_no_tv)
    public TextView product_no_tv;
    /**
     * 商品价格
     */
    @BindView(R.id.product_price_tv)
    public TextView product_price_tv;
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
     * 减少产品数量
     */
    @BindView(R.id.sub_num_tv)
    public TextView sub_num_tv;
    /**
     * 增加产品数量
     */
    @BindView(R.id.add_num_tv)
    public TextView add_num_tv;
    /**
     * grid模式选择的数量
     */
    @BindView(R.id.select_num_tv)
    public TextView select_num_tv;
    /**
     * 规格总布局
     */
    @BindView(R.id.param_layout)
    public LinearLayout param_layout;
    /**
     * 规格recyclerview
     */
    @BindView(R.id.params_recyclerview)
    public RecyclerView params_recyclerview;
    /**
     * 统计布局
     */
    @BindView(R.id.count_layout)
    public LinearLayout count_layout;
    /**
     * Required LinearLayout bound from count_box_layout; the binding sets it alongside
     * count_box_tv.
     */
    @BindView(R.id.count_box_layout)
    public LinearLayout count_box_layout;
    /**
     * 总箱数
     */
    @BindView(R.id.count_box_tv)
    public TextView count_box_tv;
    /**
     * 总数量
     */
    @BindView(R.id.count_num_tv)
    public TextView count_num_tv;
    /**
     * 总金额
     */
    @BindView(R.id.count_price_tv)
    public TextView count_price_tv;
    /**
     * Required TextView bound from all_cartons_tv; the binding assigns it near the end, after
     * new_tv, which changes nothing since each lookup stands alone.
     */
    @BindView(R.id.all_cartons_tv)
    public TextView all_cartons_tv;
    /**
     * 所有的总数量
     */
    @BindView(R.id.all_quantity_tv)
    public TextView all_quantity_tv;
    /**
     * 滑动删除
     */
    @BindView(R.id.sml_shop_cart_product)
    public SwipeMenuLayout sml_shop_cart_product;
    /**
     * Bound from collection_iv; ShopCartParamsHolder binds the same id, so both row layouts must
     * provide a view with it.
     */
    @BindView(R.id.collection_iv)
    public ImageView collection_iv;
    @BindView(R.id.delete_iv)
    public ImageView delete_iv;

    /**
     * The body adds nothing after super; in the shown code the view fields are assigned only by
     * the binding constructor.
     */
    public ShopCartHolder(View itemView) {
        super(itemView);
    }
}
