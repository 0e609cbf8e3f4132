/*
 * Property row parsed from a product reply; all three fields are text, read only through getters.
 */
package com.torritor.mixture.entity;

/**
 * One property row of a product (name and value), grouped by attribute type in the product's
 * detail map; type "1" is listed last.
 */
public class Detail {

    /**
     * Text, so compare with "1" as a string, not a number.
     */
    private String attribute_type;
    private String properties_name;
    private String properties_value;

    public String getAttribute_type() {
        return attribute_type;
    }

    public String getProperties_name() {
        return properties_name;
    }

    public String getProperties_value() {
        return properties_value;
    }
}
