/*
 * One product line of an order, as held in the values of OrderRS's detail map: ids and names for
 * product, colour and size, picture data, and a set of String measures. Eleven measures, from box
 * to sum_quantity, each appear three times, as a plain field, a dml_ field and an edml_ field. No
 * method relates the three forms or computes one from another, so each form must be filled on its
 * own and may be null.
 */
package com.torritor.mixture.entity;

import java.util.List;

public class OrderDetail {
	/**
	 * A second picture list sent beside pics; the share preview reads this one. May be null.
	 */
	private java.util.List<Pics> pic;

	private String product_no;
	private String product_name;
	private String product_id;
	/**
	 * Size and colour each have an id field and a name field; names are not looked up from ids
	 * here, so the two can disagree if they are set from different sources.
	 */
	private String size_id;
	private String color_id;
	private String capability;
	private String quantity;
	/**
	 * mantissa and dd_mantissa are independent Strings; setting one leaves the other as it was.
	 */
	private String mantissa;
	private String price;
	private String item;
	private String dozen;
	private String box;
	private String color_name;
	private String size_name;
	/**
	 * sum_cap has no dml_ or edml_ counterpart, unlike the eleven tripled measures.
	 */
	private String sum_quantity;
	private String parts;
	private String sum_qua;
	private String sum_cap;
	/**
	 * pics_path is a single String beside the two picture lists; nothing here builds it from them
	 * or them from it.
	 */
	private String pics_path;
	private String discount;
	private String money;
	/**
	 * The setter keeps the caller's list object, so later changes to that list show through
	 * getPics.
	 */
	private List<Pics> pics;
	/**
	 * Start of the dml_ set: the same eleven measures as the plain fields, in the same
	 * alphabetical order, each a separate String.
	 */
	private String dml_box;
	private String dml_capability;
	private String dml_discount;
	private String dml_dozen;
	private String dml_item;
	private String dml_money;
	private String dml_parts;
	private String dml_price;
	private String dml_quantity;
	private String dml_sum_qua;
	private String dml_sum_quantity;
	/**
	 * The edml_ set repeats the dml_ list one for one. OrderRS.DetailTotal carries only plain and
	 * dml_ totals, so these fields have no total counterpart there.
	 */
	private String edml_box;
	private String edml_capability;
	private String edml_discount;
	private String edml_dozen;
	private String edml_item;
	private String edml_money;
	private String edml_parts;
	private String edml_price;
	private String edml_quantity;
	private String edml_sum_qua;
	private String edml_sum_quantity;
	private String dd_mantissa;

	/**
	 * Getters are grouped alphabetically. None replaces null with "", unlike LoginUser's minimum
	 * getters, so a caller must check for null before parsing.
	 */
	public String getBox() {
		return box;
	}

	public String getCapability() {
		return capability;
	}

	public String getColor_id() {
		return color_id;
	}

	public String getColor_name() {
		return color_name;
	}

	public String getDd_mantissa() {
		return dd_mantissa;
	}

	public String getDiscount() {
		return discount;
	}

	public String getDml_box() {
		return dml_box;
	}

	public String getDml_capability() {
		return dml_capability;
	}

	public String getDml_discount() {
		return dml_discount;
	}

	public String getDml_dozen() {
		return dml_dozen;
	}

	public String getDml_item() {
		return dml_item;
	}

	/**
	 * Does not fall back to money when dml_money is null; each form is read only from its own
	 * field.
	 */
	public String getDml_money() {
		return dml_money;
	}

	public String getDml_parts() {
		return dml_parts;
	}

	public String getDml_price() {
		return dml_price;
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

	public String getEdml_box() {
		return edml_box;
	}

	public String getEdml_capability() {
		return edml_capability;
	}

	public String getEdml_discount() {
		return edml_discount;
	}

	public String getEdml_dozen() {
		return edml_dozen;
	}

	public String getEdml_item() {
		return edml_item;
	}

	public String getEdml_money() {
		return edml_money;
	}

	public String getEdml_parts() {
		return edml_parts;
	}

	public String getEdml_price() {
		return edml_price;
	}

	public String getEdml_quantity() {
		return edml_quantity;
	}

	public String getEdml_sum_qua() {
		return edml_sum_qua;
	}

	public String getEdml_sum_quantity() {
		return edml_sum_quantity;
	}

	public String getItem() {
		return item;
	}

	public String getMantissa() {
		return mantissa;
	}

	public String getMoney() {
		return money;
	}

	public String getParts() {
		return parts;
	}

	/**
	 * Returns the list object held in the field, so a caller adding to it changes this detail
	 * line.
	 */
	public List<Pics> getPics() {
		return pics;
	}

	public String getPics_path() {
		return pics_path;
	}

	public String getPrice() {
		return price;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_no() {
		return product_no;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getSize_id() {
		return size_id;
	}

	public String getSize_name() {
		return size_name;
	}

	public String getSum_cap() {
		return sum_cap;
	}

	public String getSum_qua() {
		return sum_qua;
	}

	public String getSum_quantity() {
		return sum_quantity;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public void setCapability(String capability) {
		this.capability = capability;
	}

	public void setColor_id(String color_id) {
		this.color_id = color_id;
	}

	public void setColor_name(String color_name) {
		this.color_name = color_name;
	}

	public void setDd_mantissa(String dd_mantissa) {
		this.dd_mantissa = dd_mantissa;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDml_box(String dml_box) {
		this.dml_box = dml_box;
	}

	public void setDml_capability(String dml_capability) {
		this.dml_capability = dml_capability;
	}

	public void setDml_discount(String dml_discount) {
		this.dml_discount = dml_discount;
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

	public void setDml_price(String dml_price) {
		this.dml_price = dml_price;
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

	public void setEdml_box(String edml_box) {
		this.edml_box = edml_box;
	}

	public void setEdml_capability(String edml_capability) {
		this.edml_capability = edml_capability;
	}

	public void setEdml_discount(String edml_discount) {
		this.edml_discount = edml_discount;
	}

	public void setEdml_dozen(String edml_dozen) {
		this.edml_dozen = edml_dozen;
	}

	public void setEdml_item(String edml_item) {
		this.edml_item = edml_item;
	}

	public void setEdml_money(String edml_money) {
		this.edml_money = edml_money;
	}

	public void setEdml_parts(String edml_parts) {
		this.edml_parts = edml_parts;
	}

	public void setEdml_price(String edml_price) {
		this.edml_price = edml_price;
	}

	public void setEdml_quantity(String edml_quantity) {
		this.edml_quantity = edml_quantity;
	}

	public void setEdml_sum_qua(String edml_sum_qua) {
		this.edml_sum_qua = edml_sum_qua;
	}

	public void setEdml_sum_quantity(String edml_sum_quantity) {
		this.edml_sum_quantity = edml_sum_quantity;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public void setMantissa(String mantissa) {
		this.mantissa = mantissa;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setParts(String parts) {
		this.parts = parts;
	}

	public void setPics(List<Pics> pics) {
		this.pics = pics;
	}

	public void setPics_path(String pics_path) {
		this.pics_path = pics_path;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_no(String product_no) {
		this.product_no = product_no;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setSize_id(String size_id) {
		this.size_id = size_id;
	}

	public void setSize_name(String size_name) {
		this.size_name = size_name;
	}

	public void setSum_cap(String sum_cap) {
		this.sum_cap = sum_cap;
	}

	public void setSum_qua(String sum_qua) {
		this.sum_qua = sum_qua;
	}

	public void setSum_quantity(String sum_quantity) {
		this.sum_quantity = sum_quantity;
	}

	/**
	 * Reads the pic list declared at the top of the class, a different field from the pics list
	 * that getPics returns.
	 */
	public java.util.List<Pics> getPic() {
		return pic;
	}
}
