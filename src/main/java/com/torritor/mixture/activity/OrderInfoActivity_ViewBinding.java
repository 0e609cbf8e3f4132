/*
 * Binds the order detail screen's views from a root view onto an OrderInfoActivity's fields, and
 * routes clicks on five views to its delete, copy, shareWhatsApp, shareWeChat and back methods.
 * The constructor looks up each view by resource id through ButterKnife's Utils, which throws if a
 * required view is missing or has the wrong type. It keeps the five clickable views so that unbind
 * can detach their listeners. unbind clears every bound field and listener and is valid once only,
 * because a second call throws.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.DiscolorScrollView;
import com.torritor.topbuy.R;

/**
 * My Order Info
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null then marks
     * the bindings as cleared.
     */
    private OrderInfoActivity target;
    /**
     * These five views are held only so that unbind can remove their click listeners. Where a view
     * is also bound to a field, the field holds the same instance.
     */
    private View deleteView;
    private View copyView;
    private View whatsAppView;
    private View weChatView;
    private View backView;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
        this.target = target;

        target.order_code_tv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'order_code_tv'", TextView.class);
        target.order_status_tv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_tv'", TextView.class);
        target.order_date_tv = Utils.findRequiredViewAsType(source, R.id.order_date_tv, "field 'order_date_tv'", TextView.class);
        target.address_info_tv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
        target.comments_tv = Utils.findRequiredViewAsType(source, R.id.comments_tv, "field 'comments_tv'", TextView.class);
        target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
        target.count_price_tv = Utils.findRequiredViewAsType(source, R.id.count_price_tv, "field 'count_price_tv'", TextView.class);
        target.count_box_tv = Utils.findRequiredViewAsType(source, R.id.count_box_tv, "field 'count_box_tv'", TextView.class);
        target.count_num_tv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'count_num_tv'", TextView.class);
        target.order_division_iv = Utils.findRequiredViewAsType(source, R.id.order_division_iv, "field 'order_division_iv'", ImageView.class);
        // top_view is bound with findRequiredView and no cast, because mTopView is typed as a
        // plain View.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // A shared temporary, so each lookup can be cast into the activity field and also kept as
        // a listener holder in one expression.
        View view;
        // The description names both the field and the method, so the exception for a missing
        // delete_tv reports both bindings that depend on it.
        target.delete_tv = Utils.castView(view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'delete'"), R.id.delete_tv, "field 'delete_tv'", TextView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a fast double tap calls delete() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.delete();
            }
        });
        target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
        target.order_mode_tv = Utils.findRequiredViewAsType(source, R.id.order_mode_tv, "field 'order_mode_tv'", TextView.class);
        target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
        target.copy_tv = Utils.castView(view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'copy'"), R.id.copy_tv, "field 'copy_tv'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.copy();
            }
        });
        target.tv_shipping_charges_may_apply = Utils.findRequiredViewAsType(source, R.id.tv_shipping_charges_may_apply,
                "field 'tv_shipping_charges_may_apply'", TextView.class);
        target.ll_whatsapp = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_whatsapp, "field 'll_whatsapp' and method 'shareWhatsApp'"), R.id.ll_whatsapp, "field 'll_whatsapp'", LinearLayout.class);
        whatsAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWhatsApp();
            }
        });
        target.iv_whatsapp = Utils.findRequiredViewAsType(source, R.id.iv_whatsapp, "field 'iv_whatsapp'", ImageView.class);
        target.tv_whatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tv_whatsapp'", TextView.class);
        target.ll_wechat = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'shareWeChat'"), R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWeChat();
            }
        });
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
        target.mOrderInfoSv = Utils.findRequiredViewAsType(source, R.id.order_info_sv, "field 'mOrderInfoSv'", DiscolorScrollView.class);
        // back_btn is bound to a method only, with no field, so backView is the only reference to
        // it kept here.
        backView = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // The field is copied to a local before it is nulled, so the rest of the method can still
        // reach the activity.
        OrderInfoActivity target = this.target;

        // This guards against a double unbind: after the first call target is null, and any later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order_code_tv = null;
        target.order_status_tv = null;
        target.order_date_tv = null;
        target.address_info_tv = null;
        target.comments_tv = null;
        target.order_recyclerview = null;
        target.count_price_tv = null;
        target.count_box_tv = null;
        target.count_num_tv = null;
        target.order_division_iv = null;
        target.mTopView = null;
        target.mTopLayout = null;
        target.title_tv = null;
        target.delete_tv = null;
        target.order_num_tv = null;
        target.order_mode_tv = null;
        target.order_time_tv = null;
        target.copy_tv = null;
        target.tv_shipping_charges_may_apply = null;
        target.ll_whatsapp = null;
        target.iv_whatsapp = null;
        target.tv_whatsapp = null;
        target.ll_wechat = null;
        target.iv_wechat = null;
        target.tv_wechat = null;
        target.mOrderInfoSv = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
