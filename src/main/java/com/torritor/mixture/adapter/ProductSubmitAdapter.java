/*
 * Binds one row per product group, where each group is the list of SaleStorage entries chosen for
 * one product and productRSS holds the matching product at the same index. The first storage in a
 * group supplies the picture, name, number and default price. The price switches between the
 * storage's real price and the product's sale price depending on the country set through
 * setPromotionCountry. A nested list driven by ProductParamAdapter shows the group's
 * specifications, or only a quantity is shown when no specification is configured.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.util.RoundedCornerTransform;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import java.util.List;

/*
* Lists the selected products with their price and chosen specifications.
* */
public class ProductSubmitAdapter extends RecyclerView.Adapter<ProductSubmitAdapter.ProductViewHolder2> {
    private Context context;
    /**
     * Shared by every row: center crop, rounded corners, a placeholder while loading, and disk
     * caching of all image data.
     */
    private com.bumptech.glide.request.RequestOptions glideOptions;
    private List<List<SaleStorage>> list;
    /**
     * An empty string means no promotion country is selected, and the price branch in
     * onBindViewHolder tests for exactly that.
     */
    private String promotion_country = "";
    private List<ProductRS> productRSS;

    public ProductSubmitAdapter(Context context) {
        this.context = context;
        glideOptions = new com.bumptech.glide.request.RequestOptions().centerCrop()
                .placeholder(R.mipmap.image_default)
                .transform(new RoundedCornerTransform(context))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }
    /**
     * Both lists are replaced together. Once a promotion country is set, they must have the same
     * length and order, because one position indexes both.
     */
    public void setData(List<ProductRS> desProducts, List<List<SaleStorage>> desList) {
        productRSS = desProducts;
        list = desList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ProductViewHolder2 onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_list_product_submit, parent, false);
        ProductViewHolder2 viewHolder = new ProductViewHolder2(view);
        return viewHolder;
    }

    class ProductViewHolder2 extends RecyclerView.ViewHolder {

        TextView numText;
        ImageView productImage;
        TextView productName;
        TextView productNo;
        TextView productPrice;
        RecyclerView paramsRecycler;
        LinearLayout paramLayout;


        public ProductViewHolder2(View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.product_pic_iv);
            productName = itemView.findViewById(R.id.product_name_tv);
            productNo = itemView.findViewById(R.id.product_no_tv);
            productPrice = itemView.findViewById(R.id.product_price_tv);
            numText = itemView.findViewById(R.id.num_tv);
            paramLayout = itemView.findViewById(R.id.param_layout);
            paramsRecycler = itemView.findViewById(R.id.params_recyclerview);

        }


    }

    @Override
    public void onBindViewHolder(ProductViewHolder2 holder, int position) {
        // Each group needs at least one storage, and its first storage stands for the whole
        // product in the upper part of the row.
        SaleStorage storage = list.get(position).get(0);
        GlideApp.with(context).load(storage.getImage_path()).apply(glideOptions).into(holder.productImage);
        holder.productName.setText(StringUtils.stripHtml(storage.getProduct_name()));
        holder.productNo.setText(StringUtils.stripHtml(storage.getProduct_no()));

        // Without a promotion country, the row shows the real price rounded by formatFloat to
        // price_length digits. With one, the product's sale price is the default, and it is
        // replaced by the real price only if the product's promotion_country list contains the
        // selected value or "-1". A null list keeps the sale price. Example: selecting "A" with
        // the list ["B","A"] shows the real price.
        if (promotion_country.equals("")) {
            holder.productPrice.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatFloat(storage.getRealPrice(), ConfigCache.getConfig().getPrice_length()));
        } else {
            holder.productPrice.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(productRSS.get(position).getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));

            if (productRSS.get(position).getPromotion_country() != null) {
                for (int i = 0; i < productRSS.get(position).getPromotion_country().size(); i++) {
                    if (productRSS.get(position).getPromotion_country().get(i).equals(promotion_country) || productRSS.get(position).getPromotion_country().get(i).equals("-1")) {
                        holder.productPrice.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatFloat(storage.getRealPrice(), ConfigCache.getConfig().getPrice_length()));
                        break;
                    }
                }
            }
        }

        //显示规格
        if (ConfigCache.getConfig().getSale().getColor().equals("1")
                || ConfigCache.getConfig().getSale().getSize().equals("1")
                || StorageFormatChecker.isMultiStorageFormat()
                ) {
            // Reached when either the color or the size flag is "1", or the format is
            // multi-storage. The nested list shows each storage of the group with its own
            // quantity, and each bind sets a new layout manager and adapter.
            holder.paramLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.paramsRecycler.setLayoutManager(linearLayoutManager);
            ProductParamAdapter adapter = new ProductParamAdapter(context, list.get(position));
            holder.paramsRecycler.setAdapter(adapter);
        } else {
            holder.paramLayout.setVisibility(View.GONE);
            // Without specifications, only the first storage's quantity is shown, so the
            // quantities of any other storages in the group do not appear.
            holder.numText.setText("x" + storage.getSelectNum());
        }
    }

    /**
     * Rebinds every row so that the new country is applied in the price branch.
     */
    public void setPromotionCountry(String s){
        promotion_country = s;
        notifyDataSetChanged();
    }
}
