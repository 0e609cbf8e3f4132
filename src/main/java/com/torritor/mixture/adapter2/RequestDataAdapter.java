/*
 * Shows logged network requests, one per row, with URL, start and end times, parameters and
 * response; BaseListAdapter calls bindItem for each row. A tap on any of these five fields copies
 * its text to the clipboard. The response and the parameters can each be collapsed and expanded
 * with a pair of show and hide toggles. That state lives only in the views' visibility, not in
 * RequestData, so each bind aligns the toggles with whatever visibility the recycled holder
 * carries.
 */
package com.torritor.mixture.adapter2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.entity.RequestData;
import com.torritor.mixture.recyclerview.viewholder.RequestDataHolder;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.topbuy.R;

import java.util.Objects;

/**
 * description: 展示 url和数据的列表
 */
public class RequestDataAdapter extends BaseListAdapter<RequestData, RequestDataHolder> {


    public RequestDataAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RequestDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_url_request, parent, false);
        return new RequestDataHolder(itemView);
    }

    @Override
    protected void bindItem(RequestDataHolder holder, RequestData data, int position) {
        holder.tv_url.setText(data.getUrl());
        holder.tv_start_time.setText(data.getStart_time());
        holder.tv_params.setText(data.getParams());
        holder.tv_end_time.setText(data.getEnd_time());
        holder.tv_response.setText(data.getResponse());

        // The toggles follow the current visibility of the response view rather than the data. A
        // recycled holder therefore keeps the collapsed or expanded state of the row it last
        // showed, and its buttons stay consistent with it.
        if (holder.tv_response.getVisibility() == View.VISIBLE) {
            holder.tv_no_show.setVisibility(View.VISIBLE);
            holder.tv_show.setVisibility(View.GONE);
        } else {
            holder.tv_no_show.setVisibility(View.GONE);
            holder.tv_show.setVisibility(View.VISIBLE);
        }

        if (holder.tv_params.getVisibility() == View.VISIBLE) {
            holder.tv_no_show_params.setVisibility(View.VISIBLE);
            holder.tv_show_params.setVisibility(View.GONE);
        } else {
            holder.tv_no_show_params.setVisibility(View.GONE);
            holder.tv_show_params.setVisibility(View.VISIBLE);
        }
        // With no parameters, both parameter toggles are hidden, overriding the choice above; the
        // params text view keeps its own visibility.
        if (TextUtils.isEmpty(data.getParams())) {
            holder.tv_no_show_params.setVisibility(View.GONE);
            holder.tv_show_params.setVisibility(View.GONE);
        }
        // One listener serves all five fields, and the cast to TextView holds because it is
        // attached only to those text views.
        View.OnClickListener copyListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyToClipboard((TextView) view);
                ToastUtils.showToast("已经复制到剪切板");
            }
        };
        holder.tv_url.setOnClickListener(copyListener);
        holder.tv_start_time.setOnClickListener(copyListener);
        holder.tv_params.setOnClickListener(copyListener);
        holder.tv_end_time.setOnClickListener(copyListener);
        holder.tv_response.setOnClickListener(copyListener);

        // Each toggle flips its target view and swaps which button of its pair is visible, so only
        // one of show or hide appears at a time.
        holder.tv_no_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_response.setVisibility(View.GONE);
                holder.tv_show.setVisibility(View.VISIBLE);
                holder.tv_no_show.setVisibility(View.GONE);
            }
        });
        holder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_response.setVisibility(View.VISIBLE);
                holder.tv_no_show.setVisibility(View.VISIBLE);
                holder.tv_show.setVisibility(View.GONE);
            }
        });
        holder.tv_no_show_params.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_params.setVisibility(View.GONE);
                holder.tv_show_params.setVisibility(View.VISIBLE);
                holder.tv_no_show_params.setVisibility(View.GONE);
            }
        });
        holder.tv_show_params.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_params.setVisibility(View.VISIBLE);
                holder.tv_no_show_params.setVisibility(View.VISIBLE);
                holder.tv_show_params.setVisibility(View.GONE);
            }
        });
    }

    private void copyToClipboard(TextView text) {
        // requireNonNull makes a missing clipboard service fail with a NullPointerException at
        // this point. The clip label is fixed, and only the copied text varies.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text.getText());
        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
    }
}
