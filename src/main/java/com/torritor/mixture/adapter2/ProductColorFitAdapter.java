/*
 * Lists sale colors, and each row holds a nested grid of its sizes filled by a
 * ProductSizeFitAdapter. The mode string decides both the row header and the grid width. In
 * COLOR_SIZE mode each row shows the color name and total quantity, and the column count follows
 * the largest size count across all colors, capped at six. In COLOR mode the width follows that
 * row's own size count, capped at three. setMode does not notify the adapter and the mode is read
 * only at bind time, so it must be set before setColorList or before the next rebind.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.helper.SaleColorListBuilder;
import com.torritor.mixture.entity.product.SaleColorList;
import com.torritor.mixture.entity.product.SaleSizeList;
import com.torritor.mixture.recyclerview.viewholder.ProductFitHolder;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.DividerDecoration;
import com.torritor.topbuy.R;

import java.util.List;

public class ProductColorFitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String mode;
    /**
     * Null until setColorList runs, and getItemCount reports zero in that case. Each color's
     * getSizes list is read without a null check, so it must be non-null.
     */
    private List<SaleColorList> colorList;

    public ProductColorFitAdapter(Context context) {
        this.context = context;
    }

    public void setColorList(List<SaleColorList> colorList) {
        this.colorList = colorList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colorList == null ? 0 : colorList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductFitHolder) {
            bindColorHolder((ProductFitHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_edit_fit, parent, false);
        ProductFitHolder fitHolder = new ProductFitHolder(itemView);
        // The decoration is added once per holder, so rebinding a recycled holder keeps a single one.
        fitHolder.rv_grid_product_fit.addItemDecoration(new DividerDecoration(context, 3, context.getResources().getColor(R.color.line)));
        return fitHolder;
    }

    /**
     * Builds the nested grid afresh on every bind: a new ProductSizeFitAdapter and a new
     * GridLayoutManager replace whatever the recycled holder carried, so no size data carries over
     * between rows.
     */
    private void bindColorHolder(@NonNull ProductFitHolder holder, int position) {
        SaleColorList color = colorList.get(position);
        List<SaleSizeList> sizeList = color.getSizes();
        // The color header is shown only in COLOR_SIZE mode; any other mode, including null, hides
        // it.
        ViewUtils.setVisibleOrGone(holder.rl_product_fit_color, "COLOR_SIZE".equals(mode));
        if ("COLOR_SIZE".equals(mode)) {
            // Only the first row shows the top line. The else branch resets recycled holders that
            // last showed row 0.
            if (position == 0) {
                holder.line_top.setVisibility(View.VISIBLE);
            } else {
                holder.line_top.setVisibility(View.GONE);

            }
            holder.tv_product_edit_fit_color.setText(color.getColor().getColor_name());
            holder.tv_product_edit_fit_color_num.setText(SaleColorListBuilder.calcTotalQuantity(color));
        }
        ProductSizeFitAdapter fitAdapter = new ProductSizeFitAdapter(context);

        if ("COLOR".equals(mode)) {
            // Example in COLOR mode: 2 sizes give 2 columns and 5 sizes give 3. An empty list also
            // falls back to 3, because a grid needs at least one span.
            if (sizeList.size() == 0 || sizeList.size() > 3) {
                holder.rv_grid_product_fit.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(context, 3));
            } else {
                holder.rv_grid_product_fit.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(context, sizeList.size()));
            }
        } else {
            // maxSizeCount is taken over the whole color list, which gives every row the same
            // column count. For example, a maximum of 4 gives 4 columns, 8 gives 6, and 0 gives 6.
            if (SaleColorListBuilder.maxSizeCount(colorList)> 6 || SaleColorListBuilder.maxSizeCount(colorList) == 0) {
                holder.rv_grid_product_fit.setLayoutManager(LayoutManagerFactory.createGridLayoutManager( context, 6));
            } else {
                holder.rv_grid_product_fit.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(context, SaleColorListBuilder.maxSizeCount(colorList)));
            }
        }


        holder.rv_grid_product_fit.setAdapter(fitAdapter);
        // The mode is passed on and decides whether each cell shows a color name or a size name.
        fitAdapter.updateSizes(sizeList, mode);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

}
