/*
 * Binds a list of orders into RecyclerView rows, one row per order, from the list passed to
 * setOrders. Each bind fills the localized field labels, the order number, state, product and box
 * counts, quantity and a euro-prefixed amount. It also wires a row click that reports the view and
 * position to the optional listener. Row views are looked up once in OrderViewHolder and reused
 * across binds.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.mixture.common.StorageFormatChecker;
import com.torritor.mixture.entity.Order;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private Context context;
	private OnItemClickListener listener;
	private List<Order> orders;

	public OrderAdapter(Context context){
		this.context = context;
	}

	@Override
	public int getItemCount(){
		// The list is null until setOrders is first called, and zero rows means onBindViewHolder
		// is never reached with a null list.
		if(orders == null){
			return 0;
		}
		return orders.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
		OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
		// Each label lookup takes a language key, an English fallback text and a string resource
		// id, and runs again on every bind.
		orderViewHolder.prodNum.setText(LanguageUtils.getLocalizedTextOrDefault("prod_number", "Products Quantity", R.string.prod_number) + ": ");
		orderViewHolder.boxQuantity.setText(LanguageUtils.getLocalizedTextOrDefault("quantity_2", "Box Amount", R.string.quantity_2) + ": ");
		orderViewHolder.number.setText(LanguageUtils.getLocalizedTextOrDefault("quantity", "Quantity", R.string.quantity) + ": ");
		orderViewHolder.orderLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				// This is the position captured at bind time; setOrders rebinds all rows through
				// notifyDataSetChanged, so they report fresh indexes afterwards.
				if(listener != null){
					listener.onItemClick(view, position);
				}
			}
		});

		// Visibility comes from a global flag in StorageFormatChecker rather than from order data,
		// so it is the same on every row.
		ViewUtils.setVisibleOrGone(orderViewHolder.boxNumLayout, StorageFormatChecker.isMultiStorageFormat());

		orderViewHolder.orderCode.setText(orders.get(position).getApp_sale_order_no());
		orderViewHolder.orderState.setText(orders.get(position).getDd_app_sale_order_state());
		orderViewHolder.productNum.setText(orders.get(position).getProduct_qn());
		orderViewHolder.boxNum.setText(orders.get(position).getDml_sum_qua());
		orderViewHolder.num.setText(orders.get(position).getDml_sum_quantity());
		// The other getters' text is shown as is; only the amount gets a prefix, e.g. "12.50"
		// shows as "€ 12.50".
		orderViewHolder.price.setText("€ " + orders.get(position).getDml_money());

		// The bottom padding appears only under the last row, e.g. with 4 orders only at position
		// 3. The else branch hides it again on a recycled row that was last before.
		if(position == getItemCount() - 1){
			orderViewHolder.padding.setVisibility(View.VISIBLE);
		}else{
			orderViewHolder.padding.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		View view = LayoutInflater.from(context).inflate(R.layout.item_list_order, parent, false);
		return new OrderViewHolder(view);
	}

	public interface OnItemClickListener{
		void onItemClick(View view, int position);
	}

	public void setOrders(List<Order> orders){
		// The list is kept by reference and every row is redrawn.
		this.orders = orders;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.listener = listener;
	}

	public void setKeyword(String keyword){
	}

	public class OrderViewHolder extends RecyclerView.ViewHolder{
		LinearLayout orderLayout;
		TextView orderCode, orderState, productNum, number, boxNum, num, price;
		View padding;
		TextView prodNum, boxQuantity;
		LinearLayout boxNumLayout;

		public OrderViewHolder(View view){
			super(view);
			orderLayout = (LinearLayout) view.findViewById(R.id.order_layout);
			orderCode = (TextView) view.findViewById(R.id.order_code_tv);
			orderState = (TextView) view.findViewById(R.id.order_state_tv);
			productNum = (TextView) view.findViewById(R.id.product_num_tv);

			boxNumLayout = (LinearLayout) view.findViewById(R.id.box_num_layout);
			boxNum = (TextView) view.findViewById(R.id.box_num_tv);
			num = (TextView) view.findViewById(R.id.num_tv);
			price = (TextView) view.findViewById(R.id.price_tv);
			prodNum = (TextView) view.findViewById(R.id.prod_num_tv);
			boxQuantity = (TextView) view.findViewById(R.id.box_quantity_tv);
			number = (TextView) view.findViewById(R.id.number_tv);

			padding = view.findViewById(R.id.padding);
		}
	}
}
