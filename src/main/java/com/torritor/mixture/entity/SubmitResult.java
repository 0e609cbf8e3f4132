/*
 * Result of a submit request: a status code, an info message, an id, a request id and a nested
 * SubmitResultData payload.
 */
package com.torritor.mixture.entity;

public class SubmitResult {

	/**
	 * The int fields default to 0 when never set, so a zero status or id cannot be told apart from
	 * a missing one.
	 */
	private int status;
	private String info;
	private int id;
	/**
	 * Stays null until setData is called; getData does not substitute an empty payload.
	 */
	private SubmitResultData data;
	private int request_id;

	public SubmitResultData getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public int getRequest_id() {
		return request_id;
	}

	public int getStatus() {
		return status;
	}

	public void setData(SubmitResultData data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setRequest_id(int request_id) {
		this.request_id = request_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
