/*
 * Binds products into RecyclerView rows that show name, number, thumbnail, a hot or new icon,
 * price and stock, and opens ProductInfoActivity3 with the product id when a row is tapped. The
 * string set through setMode changes two rules: "promotion" forces the promotion price layout on
 * every row, and "bought" shows stock only for products on shelf that allow showing stock. Any
 * other value, including the empty default, applies neither rule. Prices use the currency symbol
 * from AppPrefs and the decimal length from ConfigCache, and bindStock builds the stock text.
 */
package com.torritor.mixture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.mixture.activity.ProductInfoActivity3;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.Pics;
import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.StringUtils;
import com.torritor.topbuy.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private Context context;
	private List<Product> products;
	// 标识区分模式（默认列表模式）
	private String mode = "";

	public ProductAdapter(Context context){
		this.context = context;
	}

	@Override
	public int getItemCount(){
		// The list is null before setProducts is called, which counts as zero rows.
		if(products == null){
			return 0;
		}
		return products.size();
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

		//设置产品列表需要显示的文字国际化
		ProductViewHolder2 productViewHolder = (ProductViewHolder2) holder;
		LanguageUtils.setUpperCaseLocalizedText("hot_sale","Hot", R.string.hot_sale,
				productViewHolder.newLabel);
		LanguageUtils.setUpperCaseLocalizedText("promotion","Promotion", R.string.promotion,
				productViewHolder.promotionLabel);

		// The product is captured as final so the click listener opens the detail screen for the
		// product bound here, passing its id under the key "id".
		final Product product = products.get(position);
		productViewHolder.layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				Bundle extras = new Bundle();
				extras.putString("id", product.getId());
				AppActivityUtils.startActivity(context, ProductInfoActivity3.class, extras);
			}
		});

		productViewHolder.name.setText(StringUtils.stripHtml(product.getProduct_name()));
		productViewHolder.no.setText(StringUtils.stripHtml(product.getProduct_no()));
		// This plain price is the default; the promotion branch below overwrites it.
		productViewHolder.price.setText(AppPrefs.getCurrencySymbol() + product.getEdml_sale_price());
		// Only the first picture is used, with "small_" before its file name: a path "p/1/" and
		// file "a.jpg" give the pic URL plus "p/1/small_a.jpg". A product without pictures shows
		// the default image.
		if(product.getPics().size() != 0){
			String url = AppUrl.getPicUrl() + product.getPics_path() + "small_" + ((Pics) product.getPics().get(0)).getFile_url();
			productViewHolder.pic.setImageURI(Uri.parse(url));
		}else{
			productViewHolder.pic.setImageResource(R.mipmap.image_default);
		}

		// The hot icon wins over the new one. It is set first and stays visible when is_hot is 1;
		// otherwise the new icon replaces it and shows only when is_new is 1, and in all other
		// cases the icon is hidden.
		productViewHolder.typeIcon.setImageResource(R.mipmap.ic_product_list_hot);
		if(product.getIs_hot() == 1){
			productViewHolder.typeIcon.setVisibility(View.VISIBLE);
		}else{
			productViewHolder.typeIcon.setImageResource(R.mipmap.ic_product_list_new);
			if(product.getIs_new() == 1){
				productViewHolder.typeIcon.setVisibility(View.VISIBLE);
			}else{
				productViewHolder.typeIcon.setVisibility(View.GONE);
			}
		}
		productViewHolder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// 处理促销标签和价格显示

		if("promotion".equals(mode) || product.getIs_promotion() == 1){
			productViewHolder.originPrice.setVisibility(View.VISIBLE);
			// 如果是促销 Fragment，强制显示促销样式（无论当前产品是否处于促销状态）
			// 1. 显示促销标识和原价
			String symbol = AppPrefs.getCurrencySymbol();
			String originalPrice = product.getEdml_sale_price();
			// 处理不同促销规则的价格显示
			if(product.getPromotion_product_rule().equals("2")){
				// Rule "2" is a straight reduced price, and the lower of the two values becomes
				// the main price while the higher one is struck through. For example, sale 10.00
				// and reduced 8.00 show 8.00 above a struck 10.00; if the reduced value is not
				// lower, the two swap roles.
				String promotionPrice = product.getEdml_straight_down();
				if(NumberParser.parseFloat(originalPrice) > NumberParser.parseFloat(promotionPrice)){
					productViewHolder.price.setText(symbol + StringUtils.formatNumber(promotionPrice, ConfigCache.getConfig().getPrice_length()));
					productViewHolder.originPrice.setText(symbol + originalPrice);
				}else{
					productViewHolder.price.setText(symbol + StringUtils.formatNumber(originalPrice, ConfigCache.getConfig().getPrice_length()));
					productViewHolder.originPrice.setText(symbol + promotionPrice);
				}
				// 设置促销标签（使用语言文件）
				LanguageUtils.setLocalizedTextOrResource("price_cutting","Sale", R.string.price_cutting,
						productViewHolder.promotionLabel);

			}else if(product.getPromotion_product_rule().equals("3")){
				// Rule "3" reads the discount on a ten-point scale. A discount of 8 gives (10 - 8)
				// * 10 = 20, shown as "-20%", and a sale price of 50 becomes 50 * 0.8 = 40.
				float discount = (10f - NumberParser.parseFloat(product.getEdml_promotion_discount())) * 10f;
				productViewHolder.promotionLabel.setText("-" + StringUtils.formatFloat(discount, ConfigCache.getConfig().getPrice_length()) + "%");
				productViewHolder.price.setText(symbol + StringUtils.formatNumber(DecimalUtils.multiplyDecimals(originalPrice, "" + ((100 - discount) / 100)), ConfigCache.getConfig().getPrice_length()));
				productViewHolder.originPrice.setText(symbol + StringUtils.formatNumber(originalPrice, ConfigCache.getConfig().getPrice_length()));
			}
		}else{
			// INVISIBLE keeps the struck price's space in the row, while GONE would collapse it.
			productViewHolder.originPrice.setVisibility(View.INVISIBLE);
		}
		// 统一处理stock显示
		if("bought".equals(mode)){
			// In "bought" mode the stock line shows only when both shelf and show_sale_storage
			// equal "1", and it is hidden otherwise. In every other mode stock is always shown.
			if("1".equals(product.getShelf()) && "1".equals(product.getShow_sale_storage())){
				bindStock(productViewHolder, product);
			}else{
				productViewHolder.storage.setVisibility(View.GONE);
			}
		}else{
			bindStock(productViewHolder, product);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		View view = LayoutInflater.from(context).inflate(R.layout.item_list_product, parent, false);
		return new ProductViewHolder2(view);
	}

	public void setProducts(List<Product> products){
		this.products = products;
		notifyDataSetChanged();
	}

	class ProductViewHolder2 extends RecyclerView.ViewHolder{
		LinearLayout layout;
		SimpleDraweeView pic;
		TextView name, no, originPrice, price, promotionLabel, newLabel;
		View padding;
		TextView storage;
		ImageView typeIcon;

		public ProductViewHolder2(View view){
			super(view);
			layout = (LinearLayout) view.findViewById(R.id.product_layout);
			pic = (SimpleDraweeView) view.findViewById(R.id.product_pic_iv);
			name = (TextView) view.findViewById(R.id.product_name_tv);
			no = (TextView) view.findViewById(R.id.product_no_tv);
			originPrice = (TextView) view.findViewById(R.id.product_origin_price_tv);
			price = (TextView) view.findViewById(R.id.product_price_tv);
			promotionLabel = (TextView) view.findViewById(R.id.promotion_tv);
			newLabel = (TextView) view.findViewById(R.id.new_tv);
			padding = view.findViewById(R.id.padding_view);
			storage = (TextView) view.findViewById(R.id.product_storage);
			typeIcon = (ImageView) view.findViewById(R.id.iv_list_pruduct_type);
		}
	}

	/**
	 * The stock line is made visible first because a recycled row may have been hidden by the
	 * "bought" branch. When a maximum is configured and stock exceeds it, only the adequate label
	 * is shown: with max "100", stock 150 gives that label, while stock 30 gives the stock label
	 * followed by ": 30".
	 */
	private void bindStock(ProductViewHolder2 holder, Product product){
		holder.storage.setVisibility(View.VISIBLE);
		String showMaxStorage = ConfigCache.getConfig().getShow_max_app_storage();
		String stockLabel = LanguageUtils.getLangValue("stock");
		String adequateLabel = LanguageUtils.getLangValue("adequate");
		if(!TextUtils.isEmpty(showMaxStorage)){
			// A non-numeric setting makes Integer.parseInt throw NumberFormatException.
			Integer maxStorage = Integer.parseInt(showMaxStorage);
			if(product.getSale_storage() > maxStorage){
				// 判断值是否为中文
				if(stockLabel.matches("[\\u4e00-\\u9fa5]+")){
					holder.storage.setText(adequateLabel);
				}else{
					holder.storage.setText(adequateLabel);
				}
			}else{
				holder.storage.setText(stockLabel + ": " + StringUtils.normalizeNumber(product.getSale_storage() + ""));
			}
		}else{
			holder.storage.setText(stockLabel + ": " + StringUtils.normalizeNumber(product.getSale_storage() + ""));
		}
	}

	/**
	 * The new mode takes effect on the next bind; setMode itself does not redraw rows.
	 */
	public void setMode(String mode){
		this.mode = mode;
	}

}
