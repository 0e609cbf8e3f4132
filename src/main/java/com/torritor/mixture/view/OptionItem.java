/*
 * Plain holder for a title, code and remark. Only getTitle replaces null, with "", so code and
 * remark can come back null.
 */
package com.torritor.mixture.view;

public class OptionItem {
    private String title;
    private String code;
    private String remark;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
