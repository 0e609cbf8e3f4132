package com.torritor.mixture.entity.order;

import com.torritor.mixture.entity.PageInfo;

import java.util.List;

/**
 * Response wrapper for a paged order list. The orders are nested two levels deep, as list.list.
 */
public class OrderList {
    private OrderObject list;
    private String order;
    private PageInfo pageInfo;
    private int request_id;
    /**
     * sort is an int, while order and sortType are strings.
     */
    private int sort;
    private String sortType;
    private int status;
    private String info;

    public String getInfo() {
        return info;
    }

    /**
     * Returns the wrapper object, not the orders themselves. Read getList() on it, which may be
     * null.
     */
    public OrderObject getList() {
        return list;
    }

    public String getOrder() {
        return order;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public int getRequest_id() {
        return request_id;
    }

    public int getSort() {
        return sort;
    }

    public String getSortType() {
        return sortType;
    }

    public int getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList(OrderObject list) {
        this.list = list;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * OrderList.
     */
    public class OrderObject {
        /**
         * The field is public as well as having accessors, so it can be changed without going
         * through setList.
         */
        public List<Order> list;

        public List<Order> getList() {
            return list;
        }

        public void setList(List<Order> list) {
            this.list = list;
        }
    }
}
