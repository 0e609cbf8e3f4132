/*
 * Shows order lines in which each list item is a group of OrderDetail rows for one product; the
 * first row of the group supplies the picture, name, number and price. A nested
 * OrderInfoParamsAdapter lists every row of the group in four cases: no config is cached, colour
 * selling is on, size selling is on, or the multi storage format is on. Otherwise the parameter
 * area is hidden and only the first row's quantity is shown. Images load through Glide with one
 * set of request options built in the constructor.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.OrderDetail;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.recyclerview.viewholder.OrderInfoHolder;
import com.torritor.mixture.util.RoundedCornerTransform;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import java.util.List;

/**
 * 订单商品列表
 */
public class OrderInfoAdapter extends BaseListAdapter<List<OrderDetail>, OrderInfoHolder> {

    /**
     * Built once per adapter and reused on every bind: centre crop, the default placeholder while
     * loading, rounded corners, and disk caching of both source and transformed images.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions;

    public OrderInfoAdapter(Context context) {
        super(context);
        requestOptions = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.mipmap.image_default)
                .transform(new RoundedCornerTransform(context)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }

    @Override
    protected void bindItem(final OrderInfoHolder holder, final List<OrderDetail> item, final int position) {
        // The picture loads only when the first row has pics. The URL is the picture base URL,
        // then the row's pics path, then the file url of its first Pics.
        if (item.get(0).getPics().size() != 0) {
            GlideApp.with(context).load(AppUrl.getPicUrl() + item.get(0).getPics_path() + ((Pics) item.get(0).getPics().get(0)).getFile_url())
                    .apply(requestOptions).into(holder.product_pic_iv);
        }
        holder.product_name_tv.setText(StringUtils.stripHtml(item.get(0).getProduct_name()));
        holder.product_no_tv.setText(StringUtils.stripHtml(item.get(0).getProduct_no()));
        // The price is the currency symbol followed by the first row's dml_price exactly as
        // stored, with no number formatting.
        holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + item.get(0).getDml_price());
        // A null config shows the breakdown by parameter, where each row shows just one value.
        if (ConfigCache.getConfig() == null || ConfigCache.getConfig().getSale().getColor().equals("1") || ConfigCache.getConfig().getSale().getSize().equals("1") || StorageFormatChecker.isMultiStorageFormat()) {
            holder.param_layout.setVisibility(View.VISIBLE);
            // A new vertical layout manager and a new params adapter are created on each bind,
            // because a recycled holder may now show a different product group.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.params_recyclerview.setLayoutManager(layoutManager);
            OrderInfoParamsAdapter paramsAdapter = new OrderInfoParamsAdapter(context, item);
            holder.params_recyclerview.setAdapter(paramsAdapter);
        } else {
            holder.param_layout.setVisibility(View.GONE);
            // In this mode the quantity is "x" plus the first row's edml_quantity passed through
            // StringUtils.formatNumber; other rows of the group are not counted.
            holder.num_tv.setText("x" + StringUtils.formatNumber(item.get(0).getEdml_quantity(),0));
        }
    }

    @NonNull
    @Override
    public OrderInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_product_submit, parent, false);
        return new OrderInfoHolder(view);
    }

}
