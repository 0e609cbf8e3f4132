package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Row showing a recorded request: times, url, params and response, with show and hide toggles for
 * the response and params.
 */
public class RequestDataHolder extends BaseViewHolder {
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_url)
    public TextView tv_url;
    @BindView(R.id.tv_params)
    public TextView tv_params;
    @BindView(R.id.tv_response)
    public TextView tv_response;
    @BindView(R.id.tv_show)
    public TextView tv_show;
    @BindView(R.id.tv_no_show)
    public TextView tv_no_show;
    @BindView(R.id.tv_show_params)
    public TextView tv_show_params;
    @BindView(R.id.tv_no_show_params)
    public TextView tv_no_show_params;

    public RequestDataHolder(View itemView) {
        super(itemView);
    }
}
