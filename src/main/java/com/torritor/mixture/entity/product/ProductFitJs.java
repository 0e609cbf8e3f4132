/*
 * Mutable holder pairing a type string with a two-level TreeMap of strings, exposed through plain
 * getters and setters.
 */
package com.torritor.mixture.entity.product;

import java.util.TreeMap;

public class ProductFitJs {
    private String type;
    /**
     * Package-private, unlike type, so same-package code can reach it directly; both map levels
     * keep their keys in String natural order.
     */
    TreeMap<String, TreeMap<String, String>> treeMap;

    public TreeMap<String, TreeMap<String, String>> getTreeMap() {
        return treeMap;
    }

    public String getType() {
        return type;
    }

    public void setTreeMap(TreeMap<String, TreeMap<String, String>> treeMap) {
        this.treeMap = treeMap;
    }

    public void setType(String type) {
        this.type = type;
    }
}
