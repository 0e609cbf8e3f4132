/*
 * Fills the nested size grid inside each color row, with one cell per SaleSizeList entry showing a
 * name and a quantity. updateSizes replaces the list and the mode in one call and then refreshes,
 * so the cell labels always match the mode they were set with. In COLOR mode a cell shows the
 * entry's color name, and in any other mode its size name.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.entity.product.SaleSizeList;
import com.torritor.mixture.recyclerview.viewholder.ProductSizeFitHolder;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import java.util.List;

public class ProductSizeFitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String mode;
    private List<SaleSizeList> sizes;

    public ProductSizeFitAdapter(Context context) {
        this.context = context;
    }

    public void updateSizes(List<SaleSizeList> sizes,String mode) {
        this.sizes = sizes;
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductSizeFitHolder) {
            bindSizeHolder((ProductSizeFitHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_edit_size_fit, parent, false);
        return new ProductSizeFitHolder(itemView);
    }

    private void bindSizeHolder(ProductSizeFitHolder holder, int position) {
        // getSizes() must be non-null; it supplies both names and the quantity for this cell.
        SaleSizeList size = sizes.get(position);
        if ("COLOR".equals(mode)){
            holder.tv_product_edit_fit_size.setText(size.getSizes().getColor_name());

        }else {
            holder.tv_product_edit_fit_size.setText(size.getSizes().getSize_name());
        }
        // The quantity is turned into a string and passed through normalizeNumber in either mode.
        holder.tv_product_edit_fit_size_num.setText(StringUtils.normalizeNumber(size.getSizes().getQuantity()+""));
    }

}
