/*
 * Splash screen that first seeds the local language table from a bundled JSON resource when the
 * table is empty, then after 300 ms opens the next screen and finishes itself. Routing checks, in
 * order, whether the app-name string equals a fixed literal (login screen), whether stored state
 * allows automatic login (home screen), and otherwise opens the second login screen. initView
 * shows the splash image only under that same app-name check.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.RawResourceReader;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

import java.util.List;

import org.litepal.LitePal;

/**
 * 描述:闪屏页面
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash_pic)
    ImageView iv_splash_pic;

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<Data> datas = LitePal.findAll(Data.class);
        // Seeding runs only when no Data rows exist, so later launches skip the raw resource; an
        // empty resource or an empty parse leaves the table empty.
        if (datas == null || datas.isEmpty()) {
            String lang = RawResourceReader.readRaw(activityContext, R.raw.lang_app);
            if (!StringUtils.isEmpty(lang)) {
                datas = JsonParser.parserJsonList(lang,Data.class);
                if (datas != null && !datas.isEmpty()) {
                    for (Data data : datas) {
                        // saveOrUpdate keyed on lang_key updates an existing row with the same key
                        // instead of inserting a duplicate.
                        data.saveOrUpdate("lang_key = ?", data.getLang_key());
                    }
                }
            }
        }
        // The seeding above has finished synchronously before this runnable is posted;
        // View.postDelayed then runs the routing on the main thread.
        iv_splash_pic.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("Top Buy".equals(getResources().getString(R.string.app_name))) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else if (!AppPrefs.isOutToLogin() && !StringUtils.isEmpty(AppPrefs.getBuyerCommand()) && !StringUtils.isEmpty(AppPrefs.getCommand())) {
                    //自动登录
                    getIntent().putExtra("from", "login");
                    // Auto-login needs the logged-out flag false and both stored commands
                    // non-empty; the extra is put on this activity's own intent, which is then
                    // handed to gotoHome.
                    AppActivityUtils.gotoHome(SplashActivity.this, getIntent(), false);
                }else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.anim_no,R.anim.anim_no);
                finish();
            }
        },300);
    }

    @Override
    protected void initView() {
        if("Top Buy".equals(getResources().getString(R.string.app_name))) {
            ViewUtils.setVisibleOrGone(iv_splash_pic,true);
        }else {
            ViewUtils.setVisibleOrGone(iv_splash_pic,false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
