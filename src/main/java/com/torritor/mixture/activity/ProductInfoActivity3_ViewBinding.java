/*
 * Connects a ProductInfoActivity3 to the views of an inflated layout: the constructor looks up
 * each required view by resource id, casts it and stores it in a field of the activity, and it
 * attaches debounced click listeners that call the activity's handler methods. unbind() reverses
 * this by clearing every stored field and detaching the listeners. The constructor must run first,
 * on the UI thread, and unbind() may run only once per instance. The only state kept here is the
 * bound activity and the seven clickable views whose listeners have to be removed later.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.mixture.view.DiscolorScrollView;
import com.torritor.mixture.view.HackyViewPager;
import com.torritor.mixture.view.NoScrollViewPager;
import com.torritor.mixture.view.WrapLayout2;
import com.torritor.topbuy.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind() when
 * its views are no longer needed.
 */
public class ProductInfoActivity3_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind() runs. A null value means the bindings are already cleared,
     * and unbind() uses that as its guard.
     */
    private ProductInfoActivity3 target;

    /**
     * These seven references exist only so unbind() can reach the views that got click listeners
     * and detach them. The activity's typed fields are nulled first in unbind(), so they cannot be
     * used for this.
     */
    private View backBtnView;
    private View shopCartBtnView;
    private View popLayoutView;
    private View popTopTransparentLayoutView;
    private View popProductCloseView;
    private View llWhatsappView;
    private View llWechatView;

    /**
     * Every lookup is a required one: if the source hierarchy lacks an id, or the view there has
     * another type, ButterKnife throws IllegalStateException. The description string, such as
     * "field 'root_layout'", names the field, and for clickable views the method too, in that
     * exception's message. Construction therefore succeeds only if the layout contains all of
     * these views, and the activity then has no null view fields.
     */
    @UiThread
    public ProductInfoActivity3_ViewBinding(ProductInfoActivity3 target, View source) {
        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        // mTopView is stored as a plain View, so no cast is done and any view type with this id is
        // accepted. The same holds for dot and dot2 below.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        View view;
        // Clickable views take two steps. The view is first fetched untyped so the listener can be
        // attached to it, and castView then checks the type for the activity's field. Keeping the
        // untyped reference in backBtnView lets unbind() remove the listener without using the
        // activity field.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'back'");
        target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        backBtnView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled, so a fast double tap on back calls back() once and not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the constructor's target parameter, not the
                // field. Clearing this.target in unbind() therefore does not stop it, and only
                // removing the listener from the view does.
                target.back();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.product_collect_btn = Utils.findRequiredViewAsType(source, R.id.product_collect_btn, "field 'product_collect_btn'", ImageButton.class);
        View view2;
        // Same two-step pattern as the back button. A click on the cart button reaches shopCart()
        // on the activity.
        view2 = Utils.findRequiredView(source, R.id.shop_cart_btn, "field 'shop_cart_btn' and method 'shopCart'");
        target.shop_cart_btn = Utils.castView(view2, R.id.shop_cart_btn, "field 'shop_cart_btn'", ImageButton.class);
        shopCartBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopCart();
            }
        });
        target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
        // pics_viewpager, pop_viewpager and the scroll view below use the app's own view classes.
        // castView checks the layout's view against these exact types, so replacing one in XML
        // with a plain ViewPager makes the constructor throw.
        target.pics_viewpager = Utils.findRequiredViewAsType(source, R.id.pics_viewpager, "field 'pics_viewpager'", HackyViewPager.class);
        target.rl_product_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_pic, "field 'rl_product_pic'", RelativeLayout.class);
        target.rl_product_show_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_show_pic, "field 'rl_product_show_pic'", RelativeLayout.class);
        // There are two picture pagers, each with its own dot container, type icon and parent
        // layout: product_pic_pager with dots_layout, and product_pic_pager_2 with dots_layout2.
        // Both sets are bound together, whichever one the activity displays.
        target.product_pic_pager = Utils.findRequiredViewAsType(source, R.id.product_pic_pager, "field 'product_pic_pager'", ViewPager.class);
        target.rl_dots_layout = Utils.findRequiredViewAsType(source, R.id.rl_dots_layout, "field 'rl_dots_layout'", RelativeLayout.class);
        target.dots_layout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dots_layout'", LinearLayout.class);
        target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
        target.iv_pruduct_info_type = Utils.findRequiredViewAsType(source, R.id.iv_pruduct_info_type, "field 'iv_pruduct_info_type'", ImageView.class);
        target.rl_product_hide_pic = Utils.findRequiredViewAsType(source, R.id.rl_product_hide_pic, "field 'rl_product_hide_pic'", RelativeLayout.class);
        target.product_pic_pager_2 = Utils.findRequiredViewAsType(source, R.id.product_pic_pager_2, "field 'product_pic_pager_2'", ViewPager.class);
        target.iv_hide_info_type = Utils.findRequiredViewAsType(source, R.id.iv_hide_info_type, "field 'iv_hide_info_type'", ImageView.class);
        target.dots_layout2 = Utils.findRequiredViewAsType(source, R.id.dots_layout2, "field 'dots_layout2'", LinearLayout.class);
        target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
        target.product_name_title = Utils.findRequiredViewAsType(source, R.id.product_name_title, "field 'product_name_title'", TextView.class);
        target.product_price_tv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'product_price_tv'", TextView.class);
        target.real_price_tv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'real_price_tv'", TextView.class);
        target.promotion_tv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotion_tv'", TextView.class);
        target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
        // The order buttons are bound as fields only. No listener is attached here, so any click
        // handling for them has to be set up by the activity. The same holds for pop_OK_btn,
        // product_collect_btn and the other non-clickable fields.
        target.add_order_btn = Utils.findRequiredViewAsType(source, R.id.add_order_btn, "field 'add_order_btn'", Button.class);
        target.end_order_btn = Utils.findRequiredViewAsType(source, R.id.end_order_btn, "field 'end_order_btn'", Button.class);
        target.product_info_layout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'product_info_layout'", LinearLayout.class);
        target.tv_product_info_shelf = Utils.findRequiredViewAsType(source, R.id.tv_product_info_shelf, "field 'tv_product_info_shelf'", TextView.class);
        View view3;
        // A click on the pop-up's outer layout calls popClick(). This is a separate handler from
        // the transparent top area and the close icon bound next.
        view3 = Utils.findRequiredView(source, R.id.pop_layout, "field 'pop_layout' and method 'popClick'");
        target.pop_layout = Utils.castView(view3, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
        popLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.popClick();
            }
        });
        View view4;
        // The transparent strip above the pop-up content calls topTransparentClick().
        view4 = Utils.findRequiredView(source, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout' and method 'topTransparentClick'");
        target.pop_top_transparent_layout = Utils.castView(view4, R.id.pop_top_transparent_layout, "field 'pop_top_transparent_layout'", RelativeLayout.class);
        popTopTransparentLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topTransparentClick();
            }
        });
        target.pop_tab_layout = Utils.findRequiredViewAsType(source, R.id.pop_tab_layout, "field 'pop_tab_layout'", TabLayout.class);
        target.iv_pop_line = Utils.findRequiredViewAsType(source, R.id.iv_pop_line, "field 'iv_pop_line'", ImageView.class);
        target.pop_viewpager = Utils.findRequiredViewAsType(source, R.id.pop_viewpager, "field 'pop_viewpager'", NoScrollViewPager.class);
        target.pop_product_name_title = Utils.findRequiredViewAsType(source, R.id.pop_product_name_title, "field 'pop_product_name_title'", TextView.class);
        target.pop_product_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_product_price_tv, "field 'pop_product_price_tv'", TextView.class);
        target.pop_real_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_real_price_tv, "field 'pop_real_price_tv'", TextView.class);
        target.pop_promotion_tv = Utils.findRequiredViewAsType(source, R.id.pop_promotion_tv, "field 'pop_promotion_tv'", TextView.class);
        target.pop_new_tv = Utils.findRequiredViewAsType(source, R.id.pop_new_tv, "field 'pop_new_tv'", TextView.class);
        target.pop_product_pic_ll = Utils.findRequiredViewAsType(source, R.id.pop_product_pic_ll, "field 'pop_product_pic_ll'", LinearLayout.class);
        target.pop_product_pic_iv = Utils.findRequiredViewAsType(source, R.id.pop_product_pic_iv, "field 'pop_product_pic_iv'", ImageView.class);
        View view5;
        // The close icon is wired to the same topTransparentClick() method as the transparent
        // strip, so both views end in the same activity action. Each one still gets its own
        // listener and its own stored reference, so both must be detached in unbind().
        view5 = Utils.findRequiredView(source, R.id.pop_product_close_iv, "field 'pop_product_close_iv' and method 'topTransparentClick'");
        target.pop_product_close_iv = Utils.castView(view5, R.id.pop_product_close_iv, "field 'pop_product_close_iv'", ImageView.class);
        popProductCloseView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topTransparentClick();
            }
        });
        target.pop_OK_btn = Utils.findRequiredViewAsType(source, R.id.pop_OK_btn, "field 'pop_OK_btn'", Button.class);
        target.pop_count_box_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_box_tv, "field 'pop_count_box_tv'", TextView.class);
        target.pop_count_num_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_num_tv, "field 'pop_count_num_tv'", TextView.class);
        target.pop_count_price_tv = Utils.findRequiredViewAsType(source, R.id.pop_count_price_tv, "field 'pop_count_price_tv'", TextView.class);
        target.pop_count_box_layout = Utils.findRequiredViewAsType(source, R.id.pop_count_box_layout, "field 'pop_count_box_layout'", LinearLayout.class);
        // The field names on the activity differ from the resource ids here (mAllCartonsTv comes
        // from all_cartons_tv). When renaming, change the field and the string in the description
        // together so the error messages stay accurate.
        target.mAllCartonsTv = Utils.findRequiredViewAsType(source, R.id.all_cartons_tv, "field 'mAllCartonsTv'", TextView.class);
        target.mAllQuantityTv = Utils.findRequiredViewAsType(source, R.id.all_quantity_tv, "field 'mAllQuantityTv'", TextView.class);
        target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
        target.mProductInfoSv = Utils.findRequiredViewAsType(source, R.id.product_info_sv, "field 'mProductInfoSv'", DiscolorScrollView.class);
        target.mProdDetailsTv = Utils.findRequiredViewAsType(source, R.id.prod_details_tv, "field 'mProdDetailsTv'", TextView.class);
        target.in_end_tv = Utils.findRequiredViewAsType(source, R.id.in_end_tv, "field 'in_end_tv'", TextView.class);
        View view6;
        // Tapping the WhatsApp row calls shareWhatsApp(). The listener sits on the LinearLayout
        // container, not on its icon or label, so a tap on any part of the row counts.
        view6 = Utils.findRequiredView(source, R.id.ll_whatsapp, "field 'll_whatsapp' and method 'shareWhatsApp'");
        target.ll_whatsapp = Utils.castView(view6, R.id.ll_whatsapp, "field 'll_whatsapp'", LinearLayout.class);
        llWhatsappView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareWhatsApp();
            }
        });
        target.iv_whatsapp = Utils.findRequiredViewAsType(source, R.id.iv_whatsapp, "field 'iv_whatsapp'", ImageView.class);
        target.tv_whatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tv_whatsapp'", TextView.class);
        View view7;
        // The WeChat row follows the same pattern and calls shareWeChat().
        view7 = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'shareWeChat'");
        target.ll_wechat = Utils.castView(view7, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        llWechatView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareWeChat();
            }
        });
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
        target.rl_line_bg = Utils.findRequiredViewAsType(source, R.id.rl_line_bg, "field 'rl_line_bg'", RelativeLayout.class);
        target.iv_line_1 = Utils.findRequiredViewAsType(source, R.id.iv_line_1, "field 'iv_line_1'", ImageView.class);
        target.iv_line_2 = Utils.findRequiredViewAsType(source, R.id.iv_line_2, "field 'iv_line_2'", ImageView.class);
        target.pop_nsv_layout = Utils.findRequiredViewAsType(source, R.id.pop_nsv_layout, "field 'pop_nsv_layout'", NestedScrollView.class);
        target.pop_warp_layout = Utils.findRequiredViewAsType(source, R.id.pop_warp_layout, "field 'pop_warp_layout'", WrapLayout2.class);
        target.pop_rv_layout = Utils.findRequiredViewAsType(source, R.id.pop_rv_layout, "field 'pop_rv_layout'", RecyclerView.class);
        target.pop_ll_layout = Utils.findRequiredViewAsType(source, R.id.pop_ll_layout, "field 'pop_ll_layout'", LinearLayout.class);
        target.pop_content_layout = Utils.findRequiredViewAsType(source, R.id.pop_content_layout, "field 'pop_content_layout'", LinearLayout.class);
        target.tv_product_fit_tag = Utils.findRequiredViewAsType(source, R.id.tv_product_fit_tag, "field 'tv_product_fit_tag'", TextView.class);
        target.ll_product_fit = Utils.findRequiredViewAsType(source, R.id.ll_product_fit, "field 'll_product_fit'", LinearLayout.class);
        // This is the last lookup. If any earlier lookup threw, the constructor aborts partway:
        // some activity fields are already set and some listeners are already attached, and no
        // Unbinder is returned to undo them.
        target.recycler_product_fit = Utils.findRequiredViewAsType(source, R.id.recycler_product_fit, "field 'recycler_product_fit'", RecyclerView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind() to call this implementation, so the
     * field clearing and listener removal below still take place.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductInfoActivity3 target = this.target;
         // A second call to unbind() throws instead of running again. That keeps the listener
         // fields below from being dereferenced after they have been set to null.
         if (target == null) {
             throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any other work, so even if a later step throws, the next
        // call still sees the bindings as cleared.
        this.target = null;

        // Each view field that the constructor set is nulled here, so the activity stops holding
        // these views. Code in the activity that reads these fields after unbind() gets null.
        target.root_layout = null;
        target.mTopLayout = null;
        target.mTopView = null;
        target.back_btn = null;
        target.title_tv = null;
        target.product_collect_btn = null;
        target.shop_cart_btn = null;
        target.viewpager_layout = null;
        target.pics_viewpager = null;
        target.rl_product_pic = null;
        target.rl_product_show_pic = null;
        target.product_pic_pager = null;
        target.rl_dots_layout = null;
        target.dots_layout = null;
        target.dot = null;
        target.iv_pruduct_info_type = null;
        target.rl_product_hide_pic = null;
        target.product_pic_pager_2 = null;
        target.iv_hide_info_type = null;
        target.dots_layout2 = null;
        target.dot2 = null;
        target.product_name_title = null;
        target.product_price_tv = null;
        target.real_price_tv = null;
        target.promotion_tv = null;
        target.new_tv = null;
        target.add_order_btn = null;
        target.end_order_btn = null;
        target.product_info_layout = null;
        target.tv_product_info_shelf = null;
        target.pop_layout = null;
        target.pop_top_transparent_layout = null;
        target.pop_tab_layout = null;
        target.iv_pop_line = null;
        target.pop_viewpager = null;
        target.pop_product_name_title = null;
        target.pop_product_price_tv = null;
        target.pop_real_price_tv = null;
        target.pop_promotion_tv = null;
        target.pop_new_tv = null;
        target.pop_product_pic_ll = null;
        target.pop_product_pic_iv = null;
        target.pop_product_close_iv = null;
        target.pop_OK_btn = null;
        target.pop_count_box_tv = null;
        target.pop_count_num_tv = null;
        target.pop_count_price_tv = null;
        target.pop_count_box_layout = null;
        target.mAllCartonsTv = null;
        target.mAllQuantityTv = null;
        target.mTotalTv = null;
        target.mProductInfoSv = null;
        target.mProdDetailsTv = null;
        target.in_end_tv = null;
        target.ll_whatsapp = null;
        target.iv_whatsapp = null;
        target.tv_whatsapp = null;
        target.ll_wechat = null;
        target.iv_wechat = null;
        target.tv_wechat = null;
        target.rl_line_bg = null;
        target.iv_line_1 = null;
        target.iv_line_2 = null;
        target.pop_nsv_layout = null;
        target.pop_warp_layout = null;
        target.pop_rv_layout = null;
        target.pop_ll_layout = null;
        target.pop_content_layout = null;
        target.tv_product_fit_tag = null;
        target.ll_product_fit = null;
        target.recycler_product_fit = null;

        // Each listener is an anonymous class that holds the activity. Setting it to null on the
        // view cuts that link, so a view that outlives the activity no longer keeps the activity
        // reachable. These fields are always non-null here, because a constructor that returns has
        // assigned all seven.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        shopCartBtnView.setOnClickListener(null);
        shopCartBtnView = null;
        popLayoutView.setOnClickListener(null);
        popLayoutView = null;
        popTopTransparentLayoutView.setOnClickListener(null);
        popTopTransparentLayoutView = null;
        // popProductCloseView needs its own removal even though it shares a handler method with
        // popTopTransparentLayoutView, because the constructor attached a separate listener
        // instance to each view.
        popProductCloseView.setOnClickListener(null);
        popProductCloseView = null;
        llWhatsappView.setOnClickListener(null);
        llWhatsappView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
    }
}
