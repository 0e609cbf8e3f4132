/*
 * Parsed shape of status 2 replies, which carry field errors as name/value pairs.
 */
package com.torritor.mixture.entity;

import java.util.List;

/**
 * Error reply whose info is a list of field errors instead of one text, sent with status 2.
 */
public class ErrorInfo {

    private int status;
    /**
     * Same key as BaseEntity.info but an array, so one class cannot read both reply shapes.
     */
    private List<ErrorItem> info;

    public int getStatus() {
        return status;
    }

    /**
     * May be null when the reply carried no error list.
     */
    public List<ErrorItem> getInfo() {
        return info;
    }

    /**
     * One error: name is the field it concerns, value the message for it.
     */
    public static class ErrorItem {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
