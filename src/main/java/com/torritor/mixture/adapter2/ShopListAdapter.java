/*
 * Lists the user's shops from the base list. Each row shows a name and a logo, or a single message
 * row when the item is null. Row taps and delete taps go to a ShopListListener set by the screen.
 * Visibility is set on every bind, so a recycled holder never keeps the other state's views.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.recyclerview.viewholder.ShopListHolder;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.PictureUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

/**
 * 店铺列表
 * A null item stands for an empty list and shows the "no merchants" row; its tap still reaches
 * the listener with null, which the screen ignores.
 */
public class ShopListAdapter extends BaseListAdapter<ShopInfo, ShopListHolder> {

    /**
     * Both calls are skipped while no listener is set.
     */
    public interface ShopListListener {
        void onShopClick(ShopInfo shop);

        void onShopDelete(ShopInfo shop);
    }

    private ShopListListener listener;

    public ShopListAdapter(Context context) {
        super(context);
    }

    public void setListener(ShopListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_list, parent, false);
        return new ShopListHolder(view);
    }

    @Override
    protected void bindItem(ShopListHolder holder, final ShopInfo item, int position) {
        // In the null state only the message shows; picture, name and delete icon are hidden.
        boolean empty = item == null;
        holder.no_shop_tv.setVisibility(empty ? View.VISIBLE : View.GONE);
        holder.shop_iv.setVisibility(empty ? View.GONE : View.VISIBLE);
        holder.shop_name_tv.setVisibility(empty ? View.GONE : View.VISIBLE);
        holder.delete_iv.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            LanguageUtils.setLocalizedTextOrResource("no_merchants_available_pls_add_password_or_qr_code",
                    "No merchants available, please add one by password or QR code",
                    R.string.no_merchants_available_pls_add_password_or_qr_code, holder.no_shop_tv);
        } else {
            // HTML is stripped from the shop name before display.
            holder.shop_name_tv.setText(StringUtils.stripHtml(item.getSys_name()));
            // The logo address is logo_path followed by sys_logo, as the home screen builds it.
            PictureUtils.loadImage(context, item.getLogo_path() + item.getSys_logo(), R.mipmap.image_default,
                    R.mipmap.image_default, holder.shop_iv);
        }
        // The row tap is forwarded for both states, so onShopClick can receive null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShopClick(item);
                }
            }
        });
        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete never reports the null row; its icon is hidden there anyway.
                if (listener != null && item != null) {
                    listener.onShopDelete(item);
                }
            }
        });
    }
}
