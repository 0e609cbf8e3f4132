/*
 * Debug screen that lists the stored RequestData rows for the activity named by the activityName
 * extra, newest first. It also lets the user point the user and app API endpoints at other hosts
 * through AppUrl. Each switching handler sets both endpoints and then shows the current user URL.
 * Clearing deletes that activity's rows and reloads the list. The static isActive flag is 1 while
 * an instance is alive and 0 after it is destroyed.
 */
package com.torritor.mixture.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.RequestData;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.adapter2.RequestDataAdapter;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 描述:调试页面,查看已保存的请求记录并切换接口地址
 */
public class UrlRequestActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.et_url)
    EditText et_url;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_clear)
    TextView tv_clear;

    /**
     * Set to 1 in initView and to 0 in onDestroy; with two live instances, the first one destroyed
     * resets it to 0.
     */
    public static int isActive;

    private RequestDataAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setLayoutHeightWithStatusBar(UrlRequestActivity.this, top_layout, 43, false);
        ViewUtils.setViewHeightToStatusBar(this, top_view);
        adapter=new RequestDataAdapter(this);
        recycler.setAdapter(adapter);
        tv_clear.setText("清空");
        tv_url.setText(AppUrl.getUserUrl());
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    protected void initView() {
        isActive=1;
        // initView uses the adapter created in initData, so initData must have run first; rows are
        // filtered on the activity column and ordered by descending id, newest first.
        List<RequestData> requestDataList= LitePal.where("activity = ?",getIntent().getStringExtra("activityName")).order("id desc").find(RequestData.class);
        if(requestDataList==null||requestDataList.isEmpty()){
            adapter.setItems(new ArrayList<RequestData>());
        }else {
            adapter.setItems(requestDataList);
        }

    }

    //修改请求的地址
    @OnClick(R.id.btn_change)
    void changeUrl(){
        // The trimmed input replaces every dev1 in both templates: typing dev3 moves both
        // endpoints to the dev3 path, and typing dev1 gives the same addresses as wylUrl.
        String str = et_url.getText().toString().trim();
        String api = "https://test-server.example/dev1/ERP2.2_171117/app/api.php";
        api = api.replace("dev1", str);
        AppUrl.setDebugUserUrl("https://test-server.example/dev1/ERP2.2_171117/user/api.php".replace("dev1", str));
        AppUrl.setDebugAppUrl(api);
        tv_url.setText(AppUrl.getUserUrl());
    }

    //清空数据库
    @OnClick(R.id.tv_clear)
    void clearData(){
        String activityName=getIntent().getStringExtra("activityName");
        LanguageUtils.deleteRequestData(activityName);
        // Reloading through initView shows the now-empty list and sets isActive to 1 again.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive=0;
    }

    @OnClick(R.id.tv_pre_update)
    void preUpdateUrl(){
        AppUrl.setDebugUserUrl("https://test-server.example/ERP2.2/user/api.php");
        AppUrl.setDebugAppUrl("https://test-server.example/ERP2.2/app/api.php");
        tv_url.setText(AppUrl.getUserUrl());
    }

    @OnClick(R.id.tv_release)
    void tv_release(){
        AppUrl.setDebugAppUrl("https://user.example/api.php");
        AppUrl.setDebugUserUrl("https://cloud.example/api.php");
        tv_url.setText(AppUrl.getUserUrl());
    }

    @OnClick(R.id.tv_wyl)
    void wylUrl(){
        AppUrl.setDebugUserUrl("https://test-server.example/dev1/ERP2.2_171117/user/api.php");
        AppUrl.setDebugAppUrl("https://test-server.example/dev1/ERP2.2_171117/app/api.php");
        tv_url.setText(AppUrl.getUserUrl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url_request;
    }
}
