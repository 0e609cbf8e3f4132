/*
 * Picture record with getters only; cover is text, so test it with "1".equals, which also copes
 * with a null cover.
 */
package com.torritor.mixture.entity;

/**
 * One picture of a product or order line. file_url is the file name below the pics_path of its
 * record; cover is "1" for the cover picture.
 */
public class Pics {

    private String file_url;
    private String cover;

    public String getFile_url() {
        return file_url;
    }

    public String getCover() {
        return cover;
    }
}
