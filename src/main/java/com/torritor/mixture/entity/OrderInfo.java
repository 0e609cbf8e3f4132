/*
 * Response envelope for one order: request_id, status and info sit beside rs, which carries the
 * order itself.
 */
package com.torritor.mixture.entity;

import com.torritor.mixture.entity.order.OrderRS;

public class OrderInfo {
	/**
	 * Public page of the order, sent with the order so it can be shared.
	 */
	private String share_url;

	/**
	 * The explicit import makes this field's type the entity.order OrderRS, shadowing the class of
	 * the same name in this package.
	 */
	private OrderRS rs;
	private int request_id;
	private int status;
	private String info;

	public String getInfo() {
		return info;
	}

	public int getRequest_id() {
		return request_id;
	}

	public OrderRS getRs() {
		return rs;
	}

	public int getStatus() {
		return status;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setRequest_id(int request_id) {
		this.request_id = request_id;
	}

	public void setRs(OrderRS rs) {
		this.rs = rs;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getShare_url() {
		return share_url;
	}
}
