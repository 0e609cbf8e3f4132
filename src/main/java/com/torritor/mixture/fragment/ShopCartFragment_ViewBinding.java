/*
 * Binds the shop cart layout's views into a ShopCartFragment and wires six of them to its click
 * handlers, then undoes both in unbind. The constructor looks up each view by resource id under
 * the given root and writes it straight into the fragment's field. A layout missing any id, or
 * holding the wrong widget type, therefore fails when binding runs rather than later. Each of the
 * six clickable views is also stored here, because unbind needs those references to detach
 * listeners after it has already cleared the fragment's fields. unbind works once per binding, and
 * a second call throws.
 */
package com.torritor.mixture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, where null marks that the bindings are already
     * cleared.
     */
    private ShopCartFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is set once in the
     * constructor and nulled in unbind.
     */
    private View viewFoldTv;
    private View viewEditTv;
    private View viewAllCollectionTv;
    private View viewAllDeleteTv;
    private View viewBuyTv;
    private View viewSubmitTv;

    /**
     * Must run on the main thread because it touches views. Butter Knife's lookups throw
     * IllegalStateException when an id is absent under source, or when the found view is not of
     * the requested class; the quoted descriptions only feed those error messages.
     */
    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
        target.shop_cart_layout = Utils.findRequiredViewAsType(source, R.id.shop_cart_layout, "field 'shop_cart_layout'", RelativeLayout.class);
        // view is reused for each clickable lookup: it is found, cast into the fragment field,
        // remembered in its own slot here, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.fold_tv, "field 'fold_tv' and method 'foldClick'");
        target.fold_tv = Utils.castView(view, R.id.fold_tv, "field 'fold_tv'", TextView.class);
        viewFoldTv = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls foldClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.foldClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_tv, "field 'edit_tv' and method 'editClick'");
        target.edit_tv = Utils.castView(view, R.id.edit_tv, "field 'edit_tv'", TextView.class);
        viewEditTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editClick();
            }
        });
        target.line_iv = Utils.findRequiredViewAsType(source, R.id.line_iv, "field 'line_iv'", ImageView.class);
        target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
        target.normal_layout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normal_layout'", LinearLayout.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        // Bound as a plain View, so any widget type at that id is accepted.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mAllTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_collection_tv, "field 'mAllCollectionTv' and method 'collectionClick'");
        target.mAllCollectionTv = Utils.castView(view, R.id.all_collection_tv, "field 'mAllCollectionTv'", TextView.class);
        viewAllCollectionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.all_delete_tv, "field 'mAllDeleteTv' and method 'deleteClick'");
        target.mAllDeleteTv = Utils.castView(view, R.id.all_delete_tv, "field 'mAllDeleteTv'", TextView.class);
        viewAllDeleteTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'buyClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        viewBuyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyClick();
            }
        });

        target.mShopCart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'mShopCart'", TextView.class);
        target.cart_is_empty_tv = Utils.findRequiredViewAsType(source, R.id.cart_is_empty_tv, "field 'cart_is_empty_tv'", TextView.class);
        target.continue_shopping_tv = Utils.findRequiredViewAsType(source, R.id.continue_shopping_tv, "field 'continue_shopping_tv'", TextView.class);
        // The handler here is submit(), so the fragment must keep a no-argument method with that
        // exact name.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'submit'");
        target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        viewSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.all_select_layout = Utils.findRequiredViewAsType(source, R.id.all_select_layout, "field 'all_select_layout'", RelativeLayout.class);
        target.all_select_cb = Utils.findRequiredViewAsType(source, R.id.all_select_cb, "field 'all_select_cb'", CheckBox.class);
        target.total_num_tv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'total_num_tv'", TextView.class);
        target.all_count_num_tv = Utils.findRequiredViewAsType(source, R.id.all_count_num_tv, "field 'all_count_num_tv'", TextView.class);
        target.total_price_tv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'total_price_tv'", TextView.class);
        target.all_count_price_tv = Utils.findRequiredViewAsType(source, R.id.all_count_price_tv, "field 'all_count_price_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // All twenty-four bound fields are nulled so the fragment drops its view references;
        // fragment code that runs after unbind sees null here.
        target.recyclerview = null;
        target.empty_layout = null;
        target.shop_cart_layout = null;
        target.fold_tv = null;
        target.edit_tv = null;
        target.line_iv = null;
        target.edit_layout = null;
        target.normal_layout = null;
        target.mTopLayout = null;
        target.mTopView = null;
        target.mAllTv = null;
        target.mAllCollectionTv = null;
        target.mAllDeleteTv = null;
        target.mBuyTv = null;
        target.mShopCart = null;
        target.cart_is_empty_tv = null;
        target.continue_shopping_tv = null;
        target.submit_tv = null;
        target.all_select_layout = null;
        target.all_select_cb = null;
        target.total_num_tv = null;
        target.all_count_num_tv = null;
        target.total_price_tv = null;
        target.all_count_price_tv = null;

        // Listeners come off the remembered views rather than the fragment's fields, which were
        // nulled just above. Each anonymous listener holds the fragment, so removing them stops
        // the views from keeping it reachable.
        viewFoldTv.setOnClickListener(null);
        viewFoldTv = null;
        viewEditTv.setOnClickListener(null);
        viewEditTv = null;
        viewAllCollectionTv.setOnClickListener(null);
        viewAllCollectionTv = null;
        viewAllDeleteTv.setOnClickListener(null);
        viewAllDeleteTv = null;
        viewBuyTv.setOnClickListener(null);
        viewBuyTv = null;
        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
    }
}
