/*
 * Connects a UserInfoFragment to its inflated layout, routes twelve clickable views to the
 * fragment's handlers, and reverses all of it in unbind. The constructor writes each found view
 * into the matching fragment field with a type check, so a missing id or a wrong widget stops
 * binding with an exception. Five of the clickable views also land in fragment fields, while the
 * other seven are bound only for their click methods. Each clickable view is kept in its own field
 * here so that unbind can remove its listener after the fragment's fields are cleared. unbind
 * works once and throws on a repeat call.
 */
package com.torritor.mixture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which relies on null to detect a repeated call.
     */
    private UserInfoFragment target;

    /**
     * One reference per clickable view, kept only so unbind can detach its listener.
     */
    private View viewRlSetLang;
    private View viewRlContactMerchant;
    private View viewTvUserAgreement;
    private View viewTvPrivatePolicy;
    private View viewRlLogOut;
    private View viewUserOrderLayout;
    private View viewOrderExamineLayout;
    private View viewOrderUnfinishedLayout;
    private View viewOrderSendLayout;
    private View viewOrderCloseLayout;
    private View viewUserCollectionLayout;
    private View viewUserAddressLayout;

    /**
     * Must be called on the main thread with a root that contains every id listed here. The quoted
     * strings name the field or method involved, for the exception message when a lookup or cast
     * fails.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        target.user_portrait_iv = Utils.findRequiredViewAsType(source, R.id.user_portrait_iv, "field 'user_portrait_iv'", ImageView.class);
        target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        // top_view is taken as a plain View, so any widget type at that id is accepted.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mMyOrderTv = Utils.findRequiredViewAsType(source, R.id.my_order_tv, "field 'mMyOrderTv'", TextView.class);
        target.mAllTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
        target.mPendingReviewTv = Utils.findRequiredViewAsType(source, R.id.pending_review_tv, "field 'mPendingReviewTv'", TextView.class);
        target.mUnfinishedTv = Utils.findRequiredViewAsType(source, R.id.unfinished_tv, "field 'mUnfinishedTv'", TextView.class);
        target.mFinishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'mFinishedTv'", TextView.class);
        target.mCancelledTv = Utils.findRequiredViewAsType(source, R.id.cancelled_tv, "field 'mCancelledTv'", TextView.class);
        target.mMyCollTv = Utils.findRequiredViewAsType(source, R.id.my_coll_tv, "field 'mMyCollTv'", TextView.class);
        target.mShippingAddrTv = Utils.findRequiredViewAsType(source, R.id.shipping_addr_tv, "field 'mShippingAddrTv'", TextView.class);
        // Shared scratch variable: each clickable lookup reuses it before the reference is copied
        // into its own field here.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_set_lang, "field 'rl_set_lang' and method 'setLanguage'");
        target.rl_set_lang = Utils.castView(view, R.id.rl_set_lang, "field 'rl_set_lang'", RelativeLayout.class);
        viewRlSetLang = view;
        // The debouncing listener ignores a click that comes in before the previous one has been
        // handled, so a double tap opens language settings once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLanguage();
            }
        });

        target.iv_set_lang = Utils.findRequiredViewAsType(source, R.id.iv_set_lang, "field 'iv_set_lang'", ImageView.class);
        target.tv_set_lang = Utils.findRequiredViewAsType(source, R.id.tv_set_lang, "field 'tv_set_lang'", TextView.class);
        target.iv_set_lang_arrow = Utils.findRequiredViewAsType(source, R.id.iv_set_lang_arrow, "field 'iv_set_lang_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_contact_merchant, "field 'rl_contact_merchant' and method 'contactMerchant'");
        target.rl_contact_merchant = Utils.castView(view, R.id.rl_contact_merchant, "field 'rl_contact_merchant'", RelativeLayout.class);
        viewRlContactMerchant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactMerchant();
            }
        });

        target.iv_contact_merchant = Utils.findRequiredViewAsType(source, R.id.iv_contact_merchant, "field 'iv_contact_merchant'", ImageView.class);
        target.tv_contact_merchant = Utils.findRequiredViewAsType(source, R.id.tv_contact_merchant, "field 'tv_contact_merchant'", TextView.class);
        target.iv_contact_merchant_arrow = Utils.findRequiredViewAsType(source, R.id.iv_contact_merchant_arrow, "field 'iv_contact_merchant_arrow'", ImageView.class);
        // The agreement and privacy labels get separate listeners, but both call userAgreement, so
        // they behave the same.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'userAgreement'");
        target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        viewTvUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_private_policy, "field 'tv_private_policy' and method 'userAgreement'");
        target.tv_private_policy = Utils.castView(view, R.id.tv_private_policy, "field 'tv_private_policy'", TextView.class);
        viewTvPrivatePolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });

        // rl_log_out keeps its listener even when initView hides it, since a gone view receives no
        // taps.
        view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'rl_log_out' and method 'back'");
        target.rl_log_out = Utils.castView(view, R.id.rl_log_out, "field 'rl_log_out'", RelativeLayout.class);
        viewRlLogOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        target.iv_log_out = Utils.findRequiredViewAsType(source, R.id.iv_log_out, "field 'iv_log_out'", ImageView.class);
        target.tv_log_out_tag = Utils.findRequiredViewAsType(source, R.id.tv_log_out_tag, "field 'tv_log_out_tag'", TextView.class);
        target.iv_log_out_arrow = Utils.findRequiredViewAsType(source, R.id.iv_log_out_arrow, "field 'iv_log_out_arrow'", ImageView.class);
        // Order rows have no fragment field; only the method is bound, so the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.user_order_layout, "method 'selectOrder'");
        viewUserOrderLayout = view;
        // The clicked view p0 is passed on so selectOrder can switch on its id; all five order
        // rows share this handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrder(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_examine_layout, "method 'selectOrder'");
        viewOrderExamineLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrder(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_unfinished_layout, "method 'selectOrder'");
        viewOrderUnfinishedLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrder(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_send_layout, "method 'selectOrder'");
        viewOrderSendLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrder(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_close_layout, "method 'selectOrder'");
        viewOrderCloseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrder(p0);
            }
        });

        // The collection and address rows call handlers that take no view, unlike the order rows.
        view = Utils.findRequiredView(source, R.id.user_collection_layout, "method 'selectCollection'");
        viewUserCollectionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCollection();
            }
        });

        view = Utils.findRequiredView(source, R.id.user_address_layout, "method 'selectAddress'");
        viewUserAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this. The target is copied to a local and the field
     * nulled before any clearing, so a second call throws IllegalStateException from the check.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // All twenty-six bound fields are nulled, including the five clickable ones, so fragment
        // code running after unbind sees null here.
        target.user_portrait_iv = null;
        target.user_name_tv = null;
        target.mTopLayout = null;
        target.mTopView = null;
        target.mMyOrderTv = null;
        target.mAllTv = null;
        target.mPendingReviewTv = null;
        target.mUnfinishedTv = null;
        target.mFinishedTv = null;
        target.mCancelledTv = null;
        target.mMyCollTv = null;
        target.mShippingAddrTv = null;
        target.rl_set_lang = null;
        target.iv_set_lang = null;
        target.tv_set_lang = null;
        target.iv_set_lang_arrow = null;
        target.rl_contact_merchant = null;
        target.iv_contact_merchant = null;
        target.tv_contact_merchant = null;
        target.iv_contact_merchant_arrow = null;
        target.tv_user_agreement = null;
        target.tv_private_policy = null;
        target.rl_log_out = null;
        target.iv_log_out = null;
        target.tv_log_out_tag = null;
        target.iv_log_out_arrow = null;

        // Listeners come off the twelve stored views rather than the fragment's fields. Seven of
        // these views were never in fragment fields, and the rest were nulled above. Each
        // anonymous listener holds the fragment, so removing them stops the views from keeping it
        // alive.
        viewRlSetLang.setOnClickListener(null);
        viewRlSetLang = null;
        viewRlContactMerchant.setOnClickListener(null);
        viewRlContactMerchant = null;
        viewTvUserAgreement.setOnClickListener(null);
        viewTvUserAgreement = null;
        viewTvPrivatePolicy.setOnClickListener(null);
        viewTvPrivatePolicy = null;
        viewRlLogOut.setOnClickListener(null);
        viewRlLogOut = null;
        viewUserOrderLayout.setOnClickListener(null);
        viewUserOrderLayout = null;
        viewOrderExamineLayout.setOnClickListener(null);
        viewOrderExamineLayout = null;
        viewOrderUnfinishedLayout.setOnClickListener(null);
        viewOrderUnfinishedLayout = null;
        viewOrderSendLayout.setOnClickListener(null);
        viewOrderSendLayout = null;
        viewOrderCloseLayout.setOnClickListener(null);
        viewOrderCloseLayout = null;
        viewUserCollectionLayout.setOnClickListener(null);
        viewUserCollectionLayout = null;
        viewUserAddressLayout.setOnClickListener(null);
        viewUserAddressLayout = null;
    }
}
