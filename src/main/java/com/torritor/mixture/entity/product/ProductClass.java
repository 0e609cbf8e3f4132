/*
 * Mutable holder for an info string, a list of Sub objects, a request id and a status code, read
 * and written only through plain getters and setters.
 */
package com.torritor.mixture.entity.product;

import com.torritor.mixture.entity.Sub;

import java.util.List;

public class ProductClass {
    private String info;
    private List<Sub> list;
    private int request_id;
    private int status;

    public String getInfo() {
        return info;
    }
    public List<Sub> getList() {
        return list;
    }
    public int getRequest_id() {
        return request_id;
    }
    public int getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list also show
     * through getList.
     */
    public void setList(List<Sub> list) {
        this.list = list;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
