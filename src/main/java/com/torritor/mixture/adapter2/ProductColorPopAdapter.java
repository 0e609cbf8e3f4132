/*
 * Shows colors as image tiles, each with a name label and a selected-count badge. Images load
 * through Glide with one set of request options built in the constructor and shared by every row.
 * Selection is not changed here: tapping a tile only reports its position to the registered
 * ColorSelectListener. The caller must therefore update each Color's select flag and count and
 * call setColors again for the tiles to redraw.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.entity.Color;
import com.torritor.mixture.recyclerview.viewholder.ProductInfoPopImageHolder;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.PictureUtils;
import com.torritor.mixture.util.RoundedCornerTransform;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductColorPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Color> colors;
    /**
     * Built once and reused for every row: fit-center scaling, a default placeholder, rounded
     * corners, and disk caching of both original and transformed images (DiskCacheStrategy.ALL).
     */
    private RequestOptions requestOptions;
    private ColorSelectListener listener;

    public ProductColorPopAdapter(Context context) {
        this.context = context;
        requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.image_default)
                .transform(new RoundedCornerTransform(this.context))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductInfoPopImageHolder) {
            bindColorHolder((ProductInfoPopImageHolder)holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_info_pop_image, parent, false);
        return new ProductInfoPopImageHolder(itemView);
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
        this.notifyDataSetChanged();
    }

    private void bindColorHolder(ProductInfoPopImageHolder holder, int position) {
        Color color = colors.get(position);
        holder.pop_product_name_tv.setText(color.getColor_name());
        // Loads into the holder's image view.
        GlideApp.with(context)
                .load(color.getImage_path())
                .apply(requestOptions).into(holder.pop_product_pic_iv);

        // Both branches set the text color and the background, so a recycled holder never keeps
        // the highlight of an earlier row.
        if (color.isSelect()) {
            ViewUtils.setTextColorRes(holder.pop_product_name_tv,R.color.white);
            ViewUtils.setBackgroundDrawableRes(holder.pop_product_name_tv,R.drawable.bg_warp_hl);
        }else {
            ViewUtils.setTextColorRes(holder.pop_product_name_tv,R.color.color_454545);
            ViewUtils.setBackgroundDrawableRes(holder.pop_product_name_tv,R.drawable.bg_warp_nor);
        }

        // The count is a string that is parsed only to decide visibility, and the raw string is
        // what gets shown. For example, "3" shows a badge reading 3, while "0" hides the badge.
        if (NumberParser.parseFloat(color.getSelectNum()) > 0) {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText(color.getSelectNum());
        }else {
            holder.tv_number.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position. This adapter refreshes only through
        // notifyDataSetChanged, so every row is rebound with its current position after a data
        // change.
        holder.pop_product_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap on the tile does nothing.
                if (listener != null) listener.onColorClick(position);
            }
        });
        // Tapping the picture opens a picture dialog for the same image path and does not go
        // through the selection callback.
        holder.pop_product_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureUtils.showPicDialog(context, color.getImage_path());
            }
        });
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a tapped tile; the adapter itself never changes the
     * selection.
     */
    public interface ColorSelectListener{
        void onColorClick(int position);
    }


}
