package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Row showing a recorded request: times, url, params and response, with show and hide toggles for
 * the response and params.
 */
public class RequestDataHolder extends BaseViewHolder {
    @BindView
    public TextView tv_start_time;
    @BindView
    public TextView tv_end_time;
    @BindView
    public TextView tv_url;
    @BindView
    public TextView tv_params;
    @BindView
    public TextView tv_response;
    @BindView
    public TextView tv_show;
    @BindView
    public TextView tv_no_show;
    @BindView
    public TextView tv_show_params;
    @BindView
    public TextView tv_no_show_params;

    public RequestDataHolder(View itemView) {
        super(itemView);
    }
}
