/*
 * Lets the user pick the app language from four radio buttons (follow system, Chinese, English,
 * Italian) and stores the choice through AppPrefs. initView reads the stored code to pre-check a
 * button. initData sizes the header and fills every label with localized text. Each radio click
 * only records a code in selectLang. Nothing is written until saveSetting, which saves and reports
 * RESULT_OK only when a choice was made and it differs from the stored one.
 */
package com.torritor.mixture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

public class SetLangActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rbt_follow_sys)
    RadioButton rbt_follow_sys;
    @BindView(R.id.rbt_follow_cn)
    RadioButton rbt_follow_cn;
    @BindView(R.id.rbt_follow_en)
    RadioButton rbt_follow_en;
    @BindView(R.id.rbt_follow_it)
    RadioButton rbt_follow_it;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.btn_save)
    Button btn_save;


    /**
     * Code picked in this session; it stays empty until a radio button is clicked, so saving
     * without a click changes nothing.
     */
    private String selectLang = "";
    /**
     * Stored code as read in initView, used by saveSetting to skip writing an unchanged choice.
     */
    private String lastLang = "";

    @Override
    protected void initView() {
        lastLang = AppPrefs.getLangType();
        // The tests run in this order using contains, so each code written by the click handlers
        // below (SYS, CN, EN, IT) selects its own button. The exact value ZH also maps to Chinese,
        // and an unmatched code leaves every button unchecked.
        if (lastLang.contains("SYS")) {
            rbt_follow_sys.setChecked(true);
        } else if (lastLang.contains("CN") || "ZH".equals(lastLang)) {
            rbt_follow_cn.setChecked(true);
        } else if (lastLang.contains("EN")) {
            rbt_follow_en.setChecked(true);
        } else if (lastLang.contains("IT")) {
            rbt_follow_it.setChecked(true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setLayoutHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setViewHeightToStatusBar(this, top_view);

        //初始化多语言文本
        title_tv.setText(LanguageUtils.getLocalizedTextOrDefault("language", "Language", R.string.language));
        // Each label asks LanguageUtils with a key, an English default and a resource id.
        rbt_follow_sys.setText(LanguageUtils.getLocalizedTextOrDefault("following_system", "Following system", R.string.following_system));
        rbt_follow_cn.setText(LanguageUtils.getLocalizedTextOrDefault("chinese", "Chinese", R.string.chinese));
        rbt_follow_en.setText(LanguageUtils.getLocalizedTextOrDefault("english", "English", R.string.english));
        rbt_follow_it.setText(LanguageUtils.getLocalizedTextOrDefault("italian", "Italian", R.string.italian));
        btn_save.setText(LanguageUtils.getLocalizedTextOrDefault("confirm", "Confirm", R.string.confirm));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_lang;
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.rbt_follow_sys)
    void changeToSys() {
        selectLang = "SYS";
    }

    @OnClick(R.id.rbt_follow_cn)
    void changeToCn() {
        selectLang = "CN";
    }

    @OnClick(R.id.rbt_follow_en)
    void changeToEn() {
        selectLang = "EN";
    }

    @OnClick(R.id.rbt_follow_it)
    void changeToIt() {
        selectLang = "IT";
    }

    @OnClick(R.id.btn_save)
    void saveSetting() {
        // Example: with CN stored, if the user taps Chinese, selectLang equals lastLang, so
        // nothing is saved and RESULT_OK is not set. Tapping English instead would save EN and set
        // RESULT_OK.
        if (!TextUtils.isEmpty(selectLang) && !selectLang.equals(lastLang)) {
            AppPrefs.setLangType(selectLang);
            setResult(Activity.RESULT_OK);
        }

        // The success toast and finish run even when nothing was saved.
        ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("save_success", "Save success", R.string.save_success));
        finish();
    }

    @Override
    protected boolean handleBackKey(boolean backKey) {
        // The back key behaves like the back button and finishes without saving.
        back();
        return false;
    }
}
