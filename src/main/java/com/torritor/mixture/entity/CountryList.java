/*
 * Parsed holder; list stays null if the reply omits it, so check before iterating.
 */
package com.torritor.mixture.entity;

import java.util.List;

/**
 * Reply of the district list.
 */
public class CountryList {

    private int status;
    private List<Country> list;

    public int getStatus() {
        return status;
    }

    public List<Country> getList() {
        return list;
    }
}
