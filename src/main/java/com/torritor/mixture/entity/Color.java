/*
 * Colour record from a product reply that mixes parsed fields with screen state; only the three
 * picker fields have setters, so the parsed id, name and pictures never change here.
 */
package com.torritor.mixture.entity;

import java.util.List;

/**
 * One colour of a product (color_list). image_path, select and selectNum are not sent: the
 * product screen fills them for the colour picker (picture shown, chosen colour, quantity
 * entered for it).
 */
public class Color {

    private String color_id;
    private String color_name;
    /**
     * May be null or empty when the colour has no pictures of its own.
     */
    private List<Pics> pics;
    private String image_path;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;
    /**
     * Kept as text exactly as set; nothing here checks that it is numeric, so it may be empty or
     * null.
     */
    private String selectNum;

    public String getColor_id() {
        return color_id;
    }

    public String getColor_name() {
        return color_name;
    }

    public List<Pics> getPics() {
        return pics;
    }

    public String getImage_path() {
        return image_path;
    }

    public boolean isSelect() {
        return select;
    }

    public String getSelectNum() {
        return selectNum;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }
}
