/*
 * Read-only reply holder filled by JSON parsing, with no setters, so each field holds what the
 * reply carried or stays at its Java default.
 */
package com.torritor.mixture.entity;

import java.util.List;

/**
 * Common reply wrapper: status (1 ok, 0 failure, 2 error list, 999 session expired), the info
 * text, one record in data or several in list. Subclasses pass themselves as T, so data and list
 * hold records of the subclass's own shape.
 */
public class BaseEntity<T> {

    /**
     * Stays 0, the failure value, when the reply omits status.
     */
    private int status;
    private String info;
    /**
     * Null when the reply had no data or sent data:false.
     */
    private T data;
    private List<T> list;

    public int getStatus() {
        return status;
    }

    /**
     * Null info comes back as "" so it can be shown directly.
     */
    public String getInfo() {
        return info == null ? "" : info;
    }

    public T getData() {
        return data;
    }

    /**
     * May be null when the reply carried no list.
     */
    public List<T> getList() {
        return list;
    }
}
