/*
 * Holds pagination values as plain Strings: first row, rows per page, current page, page count and
 * row count. Nothing is parsed or checked, so callers convert these to numbers themselves.
 */
package com.torritor.mixture.entity;

public class PageInfo {

    private String firstRow;
    private String listRows;
    private String nowPage;
    private String totalPages;
    private String totalRows;

    /**
     * Returns null when never set. Unlike PushInfo and RequestData, no getter in this class
     * substitutes an empty string.
     */
    public String getFirstRow() {
        return firstRow;
    }

    public String getListRows() {
        return listRows;
    }

    public String getNowPage() {
        return nowPage;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setFirstRow(String firstRow) {
        this.firstRow = firstRow;
    }

    public void setListRows(String listRows) {
        this.listRows = listRows;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }
}
