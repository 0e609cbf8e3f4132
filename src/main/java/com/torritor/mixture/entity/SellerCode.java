/*
 * Wraps a SellerCodeData payload with an int status, an int request_id and an info message.
 * getInfo returns "" for a null message, but getData returns null when no payload was set, so
 * callers must check it before dereferencing.
 */
package com.torritor.mixture.entity;

public class SellerCode {

    private SellerCodeData data;
    private String info;
    private int request_id;
    private int status;

    public SellerCodeData getData() {
        return data;
    }

    public void setData(SellerCodeData data) {
        this.data = data;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
