/*
 * One row of an order list, as stored in OrderList.OrderObject's list. Every field is a String,
 * and each accessor reads or writes its field directly without parsing or checking. Money and the
 * two quantity sums appear here only in their dml_ form, and the date comes already formatted in
 * fmd_order_date.
 */
package com.torritor.mixture.entity;

public class Order {
	/**
	 * Raw state code ("4" pending, "1" unfinished, "2" finished, "5" cancelled); the label
	 * for it is dd_app_sale_order_state.
	 */
	private String app_sale_order_state;

	/**
	 * The order id is kept as text; nothing here checks that it is set.
	 */
	private String id;
	private String fmd_order_date;
	private String currency_name;
	/**
	 * Kept as a String, so adding up rows needs parsing, and a null or empty value makes a numeric
	 * parse fail.
	 */
	private String dml_money;
	private String dd_app_sale_order_state;
	private String edit_comments;
	private String product_qn;
	private String app_sale_order_no;
	private String currency_no;
	/**
	 * dml_sum_qua and dml_sum_quantity are separate fields with their own accessors; setting one
	 * leaves the other unchanged.
	 */
	private String dml_sum_qua;
	private String dml_sum_quantity;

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

	public String getDml_money() {
		return dml_money;
	}

	public String getDml_sum_qua() {
		return dml_sum_qua;
	}

	public String getDml_sum_quantity() {
		return dml_sum_quantity;
	}

	public String getEdit_comments() {
		return edit_comments;
	}

	public String getFmd_order_date() {
		return fmd_order_date;
	}

	public String getId() {
		return id;
	}

	public String getProduct_qn() {
		return product_qn;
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

	public void setDml_money(String dml_money) {
		this.dml_money = dml_money;
	}

	public void setDml_sum_qua(String dml_sum_qua) {
		this.dml_sum_qua = dml_sum_qua;
	}

	public void setDml_sum_quantity(String dml_sum_quantity) {
		this.dml_sum_quantity = dml_sum_quantity;
	}

	public void setEdit_comments(String edit_comments) {
		this.edit_comments = edit_comments;
	}

	public void setFmd_order_date(String fmd_order_date) {
		this.fmd_order_date = fmd_order_date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProduct_qn(String product_qn) {
		this.product_qn = product_qn;
	}

	public String getApp_sale_order_state() {
		return app_sale_order_state;
	}
}
