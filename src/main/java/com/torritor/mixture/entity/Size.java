/*
 * Parsed size record; the name is its only field.
 */
package com.torritor.mixture.entity;

/**
 * One size of a product (size_list).
 */
public class Size {

    private String size_name;

    public String getSize_name() {
        return size_name;
    }
}
