/*
 * Holds a store's profile as plain strings: identity, logos, contact details, a postal address,
 * country, minimum-order thresholds and a storage over-sale setting. Each getter turns a null
 * field into an empty string, so callers can concatenate or compare values without null checks.
 * The setters store whatever they receive, null included. Numeric-looking thresholds stay strings,
 * so an unset threshold reads as "" rather than zero, and turning one into a number is left to the
 * caller.
 */
package com.torritor.mixture.entity;

public class StoreInfo {
	private String command;
	private String sys_id;
	private String sys_name;
	private String sys_logo;
	private String contact;
	private String phone;
	private String email;
	private String address_provinces;
	private String address_city;
	private String address_street1;
	private String address_street2;
	private String post_code;
	private String country_id;
	private String country_name;
	/**
	 * Separate from sys_logo; the two fields are set and read independently and nothing here links
	 * them.
	 */
	private String logo_path;
	/**
	 * The quantity and money minimums come in three pairs, prefixed dml_, edml_ and with no
	 * prefix. Each is kept as received text, so a value such as "10" or "99.50" is never rounded
	 * or validated here.
	 */
	private String dml_app_order_quantity_at_least;
	private String dml_app_order_money_at_least;
	private String edml_app_order_quantity_at_least;
	private String edml_app_order_money_at_least;
	private String app_order_quantity_at_least;
	private String app_order_money_at_least;
	/**
	 * Also held as text; no getter interprets it as a flag or a number.
	 */
	private String app_storage_over_sale;
	private String whats_app;
	private String whats_app_desc;

	/**
	 * Returns "" in place of null, so a freshly built StoreInfo gives "" here and from every other
	 * getter in this class.
	 */
	public String getAddress_city() {
		return address_city == null ? "" : address_city;
	}

	public String getAddress_provinces() {
		return address_provinces == null ? "" : address_provinces;
	}

	public String getAddress_street1() {
		return address_street1 == null ? "" : address_street1;
	}

	public String getAddress_street2() {
		return address_street2 == null ? "" : address_street2;
	}

	public String getApp_order_money_at_least() {
		return app_order_money_at_least == null ? "" : app_order_money_at_least;
	}

	public String getApp_order_quantity_at_least() {
		return app_order_quantity_at_least == null ? "" : app_order_quantity_at_least;
	}

	public String getApp_storage_over_sale() {
		return app_storage_over_sale == null ? "" : app_storage_over_sale;
	}

	public String getCommand() {
		return command == null ? "" : command;
	}

	public String getContact() {
		return contact == null ? "" : contact;
	}

	public String getCountry_id() {
		return country_id == null ? "" : country_id;
	}

	public String getCountry_name() {
		return country_name == null ? "" : country_name;
	}

	public String getDml_app_order_money_at_least() {
		return dml_app_order_money_at_least == null ? "" : dml_app_order_money_at_least;
	}

	public String getDml_app_order_quantity_at_least() {
		return dml_app_order_quantity_at_least == null ? "" : dml_app_order_quantity_at_least;
	}

	public String getEdml_app_order_money_at_least() {
		return edml_app_order_money_at_least == null ? "" : edml_app_order_money_at_least;
	}

	public String getEdml_app_order_quantity_at_least() {
		return edml_app_order_quantity_at_least == null ? "" : edml_app_order_quantity_at_least;
	}

	public String getEmail() {
		return email == null ? "" : email;
	}

	public String getLogo_path() {
		return logo_path == null ? "" : logo_path;
	}

	public String getPhone() {
		return phone == null ? "" : phone;
	}

	public String getPost_code() {
		return post_code == null ? "" : post_code;
	}

	public String getSys_id() {
		return sys_id == null ? "" : sys_id;
	}

	public String getSys_logo() {
		return sys_logo == null ? "" : sys_logo;
	}

	public String getSys_name() {
		return sys_name == null ? "" : sys_name;
	}

	public String getWhats_app() {
		return whats_app == null ? "" : whats_app;
	}

	public String getWhats_app_desc() {
		return whats_app_desc == null ? "" : whats_app_desc;
	}

	/**
	 * Setters assign the argument unchanged; storing null is allowed and later reads back as ""
	 * through the matching getter.
	 */
	public void setAddress_city(String address_city) {
		this.address_city = address_city;
	}

	public void setAddress_provinces(String address_provinces) {
		this.address_provinces = address_provinces;
	}

	public void setAddress_street1(String address_street1) {
		this.address_street1 = address_street1;
	}

	public void setAddress_street2(String address_street2) {
		this.address_street2 = address_street2;
	}

	public void setApp_order_money_at_least(String app_order_money_at_least) {
		this.app_order_money_at_least = app_order_money_at_least;
	}

	public void setApp_order_quantity_at_least(String app_order_quantity_at_least) {
		this.app_order_quantity_at_least = app_order_quantity_at_least;
	}

	public void setApp_storage_over_sale(String app_storage_over_sale) {
		this.app_storage_over_sale = app_storage_over_sale;
	}

	/**
	 * Clearing a field with setCommand(null) is indistinguishable to readers from setting it to
	 * "", because getCommand maps both to "".
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCountry_id(String country_id) {
		this.country_id = country_id;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public void setDml_app_order_money_at_least(String dml_app_order_money_at_least) {
		this.dml_app_order_money_at_least = dml_app_order_money_at_least;
	}

	public void setDml_app_order_quantity_at_least(String dml_app_order_quantity_at_least) {
		this.dml_app_order_quantity_at_least = dml_app_order_quantity_at_least;
	}

	public void setEdml_app_order_money_at_least(String edml_app_order_money_at_least) {
		this.edml_app_order_money_at_least = edml_app_order_money_at_least;
	}

	public void setEdml_app_order_quantity_at_least(String edml_app_order_quantity_at_least) {
		this.edml_app_order_quantity_at_least = edml_app_order_quantity_at_least;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLogo_path(String logo_path) {
		this.logo_path = logo_path;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPost_code(String post_code) {
		this.post_code = post_code;
	}

	public void setSys_id(String sys_id) {
		this.sys_id = sys_id;
	}

	public void setSys_logo(String sys_logo) {
		this.sys_logo = sys_logo;
	}

	public void setSys_name(String sys_name) {
		this.sys_name = sys_name;
	}

	public void setWhats_app(String whats_app) {
		this.whats_app = whats_app;
	}

	public void setWhats_app_desc(String whats_app_desc) {
		this.whats_app_desc = whats_app_desc;
	}
}
