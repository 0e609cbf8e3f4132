/*
 * Shows the user page: a header sized to the status bar, the stored user name, and rows that open
 * order lists, the wish list, addresses, merchant contact, language settings and an agreements web
 * page. initView sizes and styles the header and decides whether the log-out row appears. loadData
 * fills the labels with localized text, passing a fallback string and a resource for most of them.
 * Butter Knife attaches the click handlers from the @OnClick annotations. Each handler either
 * starts another activity through AppActivityUtils or calls into the host when it is a
 * HomeActivity.
 */
package com.torritor.mixture.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.activity.AddressListActivity;
import com.torritor.mixture.activity.CollectionListActivity;
import com.torritor.mixture.activity.ContactMerchantActivity;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.OrderListActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseFragment;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.util.LanguageUtils;

import com.torritor.topbuy.R;

public class UserInfoFragment extends BaseFragment {

    /**
     * Bound fields are package-private, not private, because the binding class assigns them
     * directly.
     */
    @BindView(R.id.user_portrait_iv)
    ImageView user_portrait_iv;    //用户头像
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;    //用户昵称


    /**
     * Header container; initView sets its height for the status bar and may replace its
     * background.
     */
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;

    /**
     * Spacer sized to the status bar height in initView.
     */
    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.my_order_tv)
    TextView mMyOrderTv;

    @BindView(R.id.all_tv)
    TextView mAllTv;

    @BindView(R.id.pending_review_tv)
    TextView mPendingReviewTv;

    @BindView(R.id.unfinished_tv)
    TextView mUnfinishedTv;

    @BindView(R.id.finished_tv)
    TextView mFinishedTv;

    @BindView(R.id.cancelled_tv)
    TextView mCancelledTv;

    @BindView(R.id.my_coll_tv)
    TextView mMyCollTv;

    @BindView(R.id.shipping_addr_tv)
    TextView mShippingAddrTv;

    @BindView(R.id.rl_set_lang)
    RelativeLayout rl_set_lang; // 设置语言
    @BindView(R.id.iv_set_lang)
    ImageView iv_set_lang;    //设置语言
    @BindView(R.id.tv_set_lang)
    TextView tv_set_lang;    //设置语言
    @BindView(R.id.iv_set_lang_arrow)
    ImageView iv_set_lang_arrow;    //设置语言

    @BindView(R.id.rl_contact_merchant)
    RelativeLayout rl_contact_merchant; // 联系商家
    @BindView(R.id.iv_contact_merchant)
    ImageView iv_contact_merchant;    //联系商家
    @BindView(R.id.tv_contact_merchant)
    TextView tv_contact_merchant;    // 联系商家
    @BindView(R.id.iv_contact_merchant_arrow)
    ImageView iv_contact_merchant_arrow;    //联系商家

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;    //用户协议
    @BindView(R.id.tv_private_policy)
    TextView tv_private_policy;    //隐私协议

    /**
     * Log-out row, shown or hidden in initView by the app-name check.
     */
    @BindView(R.id.rl_log_out)
    RelativeLayout rl_log_out;
    @BindView(R.id.iv_log_out)
    ImageView iv_log_out;    //退出登录
    @BindView(R.id.tv_log_out_tag)
    TextView tv_log_out_tag;    //退出登录
    @BindView(R.id.iv_log_out_arrow)
    ImageView iv_log_out_arrow;    //退出登录

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // The header height is set through ViewUtils with the status bar taken into account; the
        // 130 and true arguments are interpreted there.
        ViewUtils.setLayoutHeightWithStatusBar(getActivity(), mTopLayout, 130, true);
        ViewUtils.setViewHeightToStatusBar(getActivity(), mTopView);
        // Compares the app_name string resource with a fixed name. On a match the header gets an
        // image background; otherwise the layout's own background stays.
        if ("Top Buy".equals(getResources().getString(com.torritor.topbuy.R.string.app_name))) {
            mTopLayout.setBackgroundResource(R.mipmap.user_info_bg);
        }
        user_name_tv.setText(AppPrefs.getUserName());//用户昵称
        // The same check, inverted. The log-out row is visible only when the app name does not
        // match, and is otherwise set to gone so it takes no space.
        ViewUtils.setVisibleOrGone(rl_log_out,!"Top Buy".equals(getResources().getString(com.torritor.topbuy.R.string.app_name)));//是否显示登出
    }

    @Override
    public void loadData() {
        // Each label is looked up by key, with an English fallback and a string resource also
        // passed; LanguageUtils chooses which of them is shown.
        LanguageUtils.setLocalizedTextOrResource("my_order", "Manager Order", R.string.my_order, mMyOrderTv);
        LanguageUtils.setLocalizedTextOrResource("all", "All", R.string.all, mAllTv);
        LanguageUtils.setLocalizedTextOrResource("pending_review", "Pending", R.string.pending_review, mPendingReviewTv);
        LanguageUtils.setLocalizedTextOrResource("unfinished", "Unfinished", R.string.unfinished, mUnfinishedTv);
        LanguageUtils.setLocalizedTextOrResource("finished", "Finished", R.string.finished, mFinishedTv);
        LanguageUtils.setLocalizedTextOrResource("cancelled", "Cancelled", R.string.cancelled, mCancelledTv);
        LanguageUtils.setLocalizedTextOrResource("my_coll", "Wish list", R.string.my_coll, mMyCollTv);
        LanguageUtils.setLocalizedTextOrResource("shipping_addr", "Shipping address", R.string.shipping_addr, mShippingAddrTv);
        LanguageUtils.setLocalizedTextOrResource("language", "Language", R.string.language, tv_set_lang);
        LanguageUtils.setLocalizedTextOrResource("contact_merchants", "Contact merchants", R.string.contact_merchants, tv_contact_merchant);
        // The log-out label is set from its key alone, with no fallback text and no resource.
        LanguageUtils.setLocalizedText("exit_current_account", tv_log_out_tag);
        // Agreement titles are wrapped in 《 》 around the localized text, giving 《User Agreement》
        // when the fallback is used.
        tv_user_agreement.setText("《" + LanguageUtils.getLocalizedTextOrFallback("user_agreement", "User Agreement") + "》");
        tv_private_policy.setText("《" + LanguageUtils.getLocalizedTextOrFallback("privacy_policy", "Privacy Policy") + "》");
    }

    /**
     * 登出栏点击
     */
    @OnClick(R.id.rl_log_out)
    void back() {
        // The instanceof check makes the tap do nothing in any other host, and also when the
        // fragment is detached and getActivity returns null.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).back();
        }

    }

    /**
     * 联系商家
     */
    @OnClick(R.id.rl_contact_merchant)
    void contactMerchant() {
        AppActivityUtils.startActivity(hostActivity, ContactMerchantActivity.class);
    }

    /**
     * 设置语言
     */
    @OnClick(R.id.rl_set_lang)
    void setLanguage() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openLanguageSetting();
        }
    }

    /**
     * 用户协议 隐私政策
     */
    @OnClick({R.id.tv_user_agreement, R.id.tv_private_policy})
    void userAgreement() {
        // Both agreement labels open the same page in whatever app handles ACTION_VIEW;
        // startActivity throws ActivityNotFoundException if no app can.
        Uri uri = Uri.parse("https://www.shopmaker.example/Privacy.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 跳转订单列表（带订单状态参数）
     */
    private void openOrderList(int state) {
        // state is stored under the key pageID, which the receiving screen must read under that
        // same name.
        Bundle bundle = new Bundle();
        bundle.putInt("pageID", state);
        AppActivityUtils.startActivity(hostActivity, OrderListActivity.class, bundle);
    }

    @OnClick({R.id.user_order_layout, R.id.order_examine_layout, R.id.order_unfinished_layout, R.id.order_send_layout, R.id.order_close_layout})
    void selectOrder(View view) {
        // Maps each order row to a state index: all 0, review 1, unfinished 2, send 3, close 4.
        // For example, tapping order_send_layout opens the list with pageID 3. Any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.user_order_layout:
                openOrderList(0);
                break;
            case R.id.order_examine_layout:
                openOrderList(1);
                break;
            case R.id.order_unfinished_layout:
                openOrderList(2);
                break;
            case R.id.order_send_layout:
                openOrderList(3);
                break;
            case R.id.order_close_layout:
                openOrderList(4);
                break;
        }
    }

    /**
     * 打开收藏
     */
    @OnClick(R.id.user_collection_layout)
    void selectCollection() {
        AppActivityUtils.startActivity(hostActivity, CollectionListActivity.class);
    }

    /**
     * 打开地址
     */
    @OnClick(R.id.user_address_layout)
    void selectAddress() {
        AppActivityUtils.startActivity(hostActivity, AddressListActivity.class);
    }


}
