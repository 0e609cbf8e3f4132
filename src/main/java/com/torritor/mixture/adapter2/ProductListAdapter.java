/*
 * Renders products as a two-column grid of cards showing name, price, image, a hot or new badge,
 * promotion pricing and stock, and opens the product detail screen when a card is tapped. Every
 * display rule runs in bindProductHolder on each bind. The mode string, empty by default, changes
 * two of them: "promotion" applies promotion pricing to every item, and "bought" shows stock only
 * for items that are on shelf and allow stock display. Prices are prefixed with the currency
 * symbol from AppPrefs and formatted to the price length from ConfigCache.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.activity.ProductInfoActivity3;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.recyclerview.viewholder.ProductViewHolder;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.DensityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Product> products;
    /**
     * Starts as an empty string rather than null because bind calls mode.equals on it directly.
     */
    private String mode = "";

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            bindProductHolder((ProductViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_grid_product_view, parent, false);
        return new ProductViewHolder(itemView);
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        this.notifyDataSetChanged();
    }


    public void setMode(String mode) {
        this.mode = mode;
    }

    private void bindProductHolder(ProductViewHolder holder, int position) {
        // The promotion label is reset to its default text on every bind; the rule "2" and rule
        // "3" branches below overwrite it.
        LanguageUtils.setUpperCaseLocalizedText("promotion", "Promotion", R.string.promotion, holder.promotion_tv);
        // Even positions form the left column and odd positions the right column, each with a wide
        // outer margin and a narrow inner gutter. The gap between two cards is therefore 5 + 5 dp,
        // matching the 10 dp outer margin. Only positions 0 and 1 get top padding, which forms the
        // first row's top margin.
        int smallSpace = DensityUtils.dpToPx(5);
        int bigSpace = DensityUtils.dpToPx(10);
        if (position % 2 == 1) {
            if (position == 1) {
                // 第二个 左 smallSpace 上bigSpace 右bigSpace 下bigSpace
                holder.product_view_ll.setPadding(smallSpace, bigSpace, bigSpace, bigSpace);
            } else {
                // 左 smallSpace 上0 右bigSpace 下bigSpace
                holder.product_view_ll.setPadding(smallSpace, 0, bigSpace, bigSpace);
            }
        } else {
            if (position == 0) {
                // 第一个 左 bigSpace 上bigSpace 右 smallSpace 下bigSpace
                holder.product_view_ll.setPadding(bigSpace, bigSpace, smallSpace, bigSpace);
            } else {
                // 左bigSpace 上0 右smallSpace 下bigSpace
                holder.product_view_ll.setPadding(bigSpace, 0, smallSpace, bigSpace);
            }
        }
        Product product = products.get(position);
        holder.product_name_tv.setText(StringUtils.stripHtml(product.getProduct_no()));
        holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
        holder.product_origin_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatNumber(product.getEdml_sale_price(), ConfigCache.getConfig().getPrice_length()));
        // The image URL joins the picture host, the product's picture path, a "big_" prefix and
        // the first picture's file name. With no pictures, an empty URI clears any image left from
        // a recycled card.
        if (product.getPics().size() != 0) {
            String big_url = AppUrl.getPicUrl() + product.getPics_path() + "big_" + ((Pics) product.getPics().get(0)).getFile_url();
            holder.product_pic_sdv.setImageURI(Uri.parse(big_url));
        } else {
            holder.product_pic_sdv.setImageURI("");
        }
        // The hot icon is set first and swapped for the new icon only when the item is not hot. An
        // item flagged both hot and new therefore shows the hot badge.
        holder.iv_pruduct_type.setImageResource(R.mipmap.ic_product_view_hot);
        if (product.getIs_hot() == 1) {
            holder.iv_pruduct_type.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pruduct_type.setImageResource(R.mipmap.ic_product_view_new);
            if (product.getIs_new() == 1) {
                holder.iv_pruduct_type.setVisibility(View.VISIBLE);
            } else {
                holder.iv_pruduct_type.setVisibility(View.GONE);
            }
        }

        // Rule "2" keeps the sale price set above in the struck-through original field and shows
        // the straight-down price instead. Rule "3" reads the discount on a 10-point scale: with
        // 8.5, the label reads -15% (100 - 8.5 × 10) and the price is the dml sale price times
        // 0.85, to two decimals. Any other rule value changes nothing here.
        if (mode.equals("promotion") || product.getIs_promotion() == 1) {
            String promotion_product_rule = product.getPromotion_product_rule();
            if ("2".equals(promotion_product_rule)) {
                holder.promotion_tv.setText(LanguageUtils.getLangValue("price_cutting"));
                holder.product_origin_price_tv.setVisibility(View.VISIBLE);
                holder.product_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + product.getEdml_straight_down());
            } else if ("3".equals(promotion_product_rule)) {
                float ed = NumberParser.parseFloat(product.getEdml_promotion_discount());
                String diskCount = StringUtils.formatFloat(100 - ed * 10, 2);
                holder.promotion_tv.setText("-" + StringUtils.formatNumber(diskCount, ConfigCache.getConfig().getPrice_length()) + "%");
                holder.product_origin_price_tv.setVisibility(View.VISIBLE);
                holder.product_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String multiply = DecimalUtils.multiplyDecimalsScaled(product.getDml_sale_price(), ed / 10 + "", 2);
                holder.product_price_tv.setText(AppPrefs.getCurrencySymbol() + multiply);
            }
        } else {
            // setFlags replaces every paint flag, so clearing them to 0 removes a strike-through
            // left on a recycled card.
            holder.product_origin_price_tv.getPaint().setFlags(0);
            holder.product_origin_price_tv.setVisibility(View.GONE);
        }

        // In bought mode, stock shows only when both shelf and show_sale_storage equal "1"; every
        // other mode always shows it.
        if ("bought".equals(mode)) {
            if ("1".equals(product.getShelf()) && "1".equals(product.getShow_sale_storage())) {
                bindStock(holder,product);
            } else {
                holder.product_stock_ll.setVisibility(View.GONE);
            }
        } else {
            bindStock(holder,product);
        }

        holder.product_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the product id is passed to the detail activity, under the key "id".
                bundle.putString("id", product.getId());
                AppActivityUtils.startActivity(context, ProductInfoActivity3.class, bundle);
            }
        });
    }

    /**
     * Shows either the exact stock count or, when a display cap is configured and stock exceeds
     * it, the localized adequate text with the stock label hidden. For example, with a cap of
     * "100", stock 150 shows the adequate text alone, while stock 80 shows the label followed by
     * 80. The cap string must hold an integer, because Integer.parseInt throws on anything else.
     */
    private void bindStock(ProductViewHolder holder, Product product) {
        holder.product_stock_ll.setVisibility(View.VISIBLE);
        String show_max_app_storage = ConfigCache.getConfig().getShow_max_app_storage();
        String stock = LanguageUtils.getLangValue("stock");
        String adequate = LanguageUtils.getLangValue("adequate");
        // The label is made visible on every call because the over-cap branch hides it and the
        // holder may be recycled.
        holder.product_stock_name.setText(stock+" ");
        holder.product_stock_name.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(show_max_app_storage)) {
            Integer storageMax = Integer.parseInt(show_max_app_storage);
            if (product.getSale_storage() > storageMax) {
                holder.product_stock_name.setVisibility(View.GONE);
                if (stock.matches("[\\u4e00-\\u9fa5]+")) {
                    holder.product_storage.setText(adequate);
                } else {
                    holder.product_storage.setText(adequate);
                }
            } else {
                holder.product_storage.setText(StringUtils.normalizeNumber(product.getSale_storage() + ""));
            }
        } else {
            holder.product_storage.setText(StringUtils.normalizeNumber(product.getSale_storage() + ""));
        }
    }
}
