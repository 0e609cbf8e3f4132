package com.torritor.mixture.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;
import com.torritor.mixture.view.SwipeMenuLayout;

/**
 * Holder for one product row in the shop cart, with a swipe menu, a selection checkbox, quantity
 * controls, a nested spec list and totals; every field below is filled by
 * ShopCartHolder_ViewBinding.
 */
public class ShopCartHolder extends BaseViewHolder {

    /**
     * 商品信息布局
     */
    @BindView
    public LinearLayout product_info_layout;
    /**
     * 选择商品布局
     */
    @BindView
    public RelativeLayout select_layout;
    /**
     * 勾选框
     */
    @BindView
    public CheckBox product_select_cb;
    /**
     * 商品图片
     */
    @BindView
    public ImageView product_pic_iv;
    /**
     * 促销
     */
    @BindView
    public TextView promotion_tv;
    /**
     * new
     */
    @BindView
    public TextView new_tv;
    /**
     * 商品名称
     */
    @BindView
    public TextView product_name_tv;
    /**
     * 商品no
     */
    @BindView
    public TextView product_no_tv;
    /**
     * 商品价格
     */
    @BindView
    public TextView product_price_tv;
    /**
     * 右侧商品数量
     */
    @BindView
    public TextView num_tv;
    /**
     * 数量增减布局
     */
    @BindView
    public RelativeLayout num_control_layout;
    /**
     * 减少产品数量
     */
    @BindView
    public TextView sub_num_tv;
    /**
     * 增加产品数量
     */
    @BindView
    public TextView add_num_tv;
    /**
     * grid模式选择的数量
     */
    @BindView
    public TextView select_num_tv;
    /**
     * 规格总布局
     */
    @BindView
    public LinearLayout param_layout;
    /**
     * 规格recyclerview
     */
    @BindView
    public RecyclerView params_recyclerview;
    /**
     * 统计布局
     */
    @BindView
    public LinearLayout count_layout;
    /**
     * Layout around the total box count text.
     */
    @BindView
    public LinearLayout count_box_layout;
    /**
     * 总箱数
     */
    @BindView
    public TextView count_box_tv;
    /**
     * 总数量
     */
    @BindView
    public TextView count_num_tv;
    /**
     * 总金额
     */
    @BindView
    public TextView count_price_tv;
    /**
     * Total cartons across all items.
     */
    @BindView
    public TextView all_cartons_tv;
    /**
     * 所有的总数量
     */
    @BindView
    public TextView all_quantity_tv;
    /**
     * 滑动删除
     */
    @BindView
    public SwipeMenuLayout sml_shop_cart_product;
    /**
     * Collect icon shown in the swipe menu.
     */
    @BindView
    public ImageView collection_iv;
    /**
     * Delete icon shown in the swipe menu.
     */
    @BindView
    public ImageView delete_iv;

    /**
     * The item view must hold every id bound by ShopCartHolder_ViewBinding, or binding throws.
     */
    public ShopCartHolder(View itemView) {
        super(itemView);
    }
}
