/*
 * One order's full record: header strings such as the order number, dates, currency and state
 * label, an AddressInfo addition, a map of OrderDetail lines and a DetailTotal of summed measures.
 * The accessors only store and return values. Nothing here recomputes detail_total from detail, so
 * the two agree only if they were filled consistently. OrderInfo's rs field does not use this
 * class, because OrderInfo imports the OrderRS from the entity.order package.
 */
package com.torritor.mixture.entity;

import com.torritor.mixture.entity.address.AddressInfo;
import java.util.Map;

public class OrderRS {
	private String id;
	/**
	 * Both dates are already formatted strings in the fmd_ fields, so no date parsing or time-zone
	 * handling happens here.
	 */
	private String fmd_order_date;
	private String fmd_create_time;
	private String currency_no;
	private String currency_name;
	private String dd_app_sale_order_state;
	private String edit_comments;
	private String app_sale_order_no;
	/**
	 * A null addition stays null, so a caller reading address fields must check it first.
	 */
	private AddressInfo addition;
	/**
	 * Lines are keyed by String. Iteration order is that of whichever Map setDetail received, so a
	 * HashMap gives no fixed line order. Each value is an OrderDetail whose measures come in
	 * plain, dml_ and edml_ forms.
	 */
	private Map<String, OrderDetail> detail;
	private DetailTotal detail_total;

	public AddressInfo getAddition() {
		return addition;
	}

	public String getApp_sale_order_no() {
		return app_sale_order_no;
	}

	public String getCurrency_name() {
		return currency_name;
	}

	public String getCurrency_no() {
		return currency_no;
	}

	public String getDd_app_sale_order_state() {
		return dd_app_sale_order_state;
	}

	public Map<String, OrderDetail> getDetail() {
		return detail;
	}

	public DetailTotal getDetail_total() {
		return detail_total;
	}

	public String getEdit_comments() {
		return edit_comments;
	}

	public String getFmd_create_time() {
		return fmd_create_time;
	}

	public String getFmd_order_date() {
		return fmd_order_date;
	}

	public String getId() {
		return id;
	}

	public void setAddition(AddressInfo addition) {
		this.addition = addition;
	}

	public void setApp_sale_order_no(String app_sale_order_no) {
		this.app_sale_order_no = app_sale_order_no;
	}

	public void setCurrency_name(String currency_name) {
		this.currency_name = currency_name;
	}

	public void setCurrency_no(String currency_no) {
		this.currency_no = currency_no;
	}

	public void setDd_app_sale_order_state(String dd_app_sale_order_state) {
		this.dd_app_sale_order_state = dd_app_sale_order_state;
	}

	public void setDetail(Map<String, OrderDetail> detail) {
		this.detail = detail;
	}

	public void setDetail_total(DetailTotal detail_total) {
		this.detail_total = detail_total;
	}

	public void setEdit_comments(String edit_comments) {
		this.edit_comments = edit_comments;
	}

	public void setFmd_create_time(String fmd_create_time) {
		this.fmd_create_time = fmd_create_time;
	}

	public void setFmd_order_date(String fmd_order_date) {
		this.fmd_order_date = fmd_order_date;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Non-static inner class, so it can only be created with an enclosing OrderRS instance. It
	 * carries a plain and a dml_ form of nine measures, with no price, discount or edml_ fields,
	 * plus a product count.
	 */
	public class DetailTotal {
		private String quantity;
		private String dml_quantity;
		private String item;
		private String dml_item;
		private String dozen;
		private String dml_dozen;
		private String box;
		private String dml_box;
		private String capability;
		private String dml_capability;
		private String sum_quantity;
		private String dml_sum_quantity;
		private String parts;
		private String dml_parts;
		private String sum_qua;
		private String dml_sum_qua;
		private String money;
		private String dml_money;
		/**
		 * total_product is the only int here, so it reads 0 when never set, where the String
		 * totals read null.
		 */
		private int total_product;
		/**
		 * dml_currency_id_rmb has no plain counterpart and is stored and returned as given.
		 */
		private String dml_currency_id_rmb;

		/**
		 * As in the outer class, each DetailTotal accessor reads or writes one field directly;
		 * none of them sums OrderDetail values.
		 */
		public String getBox() {
			return box;
		}

		public String getCapability() {
			return capability;
		}

		public String getDml_box() {
			return dml_box;
		}

		public String getDml_capability() {
			return dml_capability;
		}

		public String getDml_currency_id_rmb() {
			return dml_currency_id_rmb;
		}

		public String getDml_dozen() {
			return dml_dozen;
		}

		public String getDml_item() {
			return dml_item;
		}

		public String getDml_money() {
			return dml_money;
		}

		public String getDml_parts() {
			return dml_parts;
		}

		public String getDml_quantity() {
			return dml_quantity;
		}

		public String getDml_sum_qua() {
			return dml_sum_qua;
		}

		public String getDml_sum_quantity() {
			return dml_sum_quantity;
		}

		public String getDozen() {
			return dozen;
		}

		public String getItem() {
			return item;
		}

		public String getMoney() {
			return money;
		}

		public String getParts() {
			return parts;
		}

		public String getQuantity() {
			return quantity;
		}

		public String getSum_qua() {
			return sum_qua;
		}

		public String getSum_quantity() {
			return sum_quantity;
		}

		public int getTotal_product() {
			return total_product;
		}

		public void setBox(String box) {
			this.box = box;
		}

		public void setCapability(String capability) {
			this.capability = capability;
		}

		public void setDml_box(String dml_box) {
			this.dml_box = dml_box;
		}

		public void setDml_capability(String dml_capability) {
			this.dml_capability = dml_capability;
		}

		public void setDml_currency_id_rmb(String dml_currency_id_rmb) {
			this.dml_currency_id_rmb = dml_currency_id_rmb;
		}

		public void setDml_dozen(String dml_dozen) {
			this.dml_dozen = dml_dozen;
		}

		public void setDml_item(String dml_item) {
			this.dml_item = dml_item;
		}

		public void setDml_money(String dml_money) {
			this.dml_money = dml_money;
		}

		public void setDml_parts(String dml_parts) {
			this.dml_parts = dml_parts;
		}

		public void setDml_quantity(String dml_quantity) {
			this.dml_quantity = dml_quantity;
		}

		public void setDml_sum_qua(String dml_sum_qua) {
			this.dml_sum_qua = dml_sum_qua;
		}

		public void setDml_sum_quantity(String dml_sum_quantity) {
			this.dml_sum_quantity = dml_sum_quantity;
		}

		public void setDozen(String dozen) {
			this.dozen = dozen;
		}

		public void setItem(String item) {
			this.item = item;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setParts(String parts) {
			this.parts = parts;
		}

		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}

		public void setSum_qua(String sum_qua) {
			this.sum_qua = sum_qua;
		}

		public void setSum_quantity(String sum_quantity) {
			this.sum_quantity = sum_quantity;
		}

		public void setTotal_product(int total_product) {
			this.total_product = total_product;
		}
    }
}
