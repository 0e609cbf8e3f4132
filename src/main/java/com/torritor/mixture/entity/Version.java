/*
 * Describes an available app update: a forced-update flag, a download link, a title, a tips text,
 * a file size and a version number. Only getDownload_link converts null to "". getVersion_number,
 * getVersion_update_title and getVersion_update_tips return null when unset, so callers must check
 * those before using them.
 */
package com.torritor.mixture.entity;

public class Version {
    /**
     * Kept as an int rather than a boolean, so it defaults to 0 when never set.
     */
    private int forced_update;//是否强制升级
    private String download_link;//下载地址
    private String version_update_title;//下载标题
    private String version_update_tips;//下载内容提示
    /**
     * A long, so a size beyond the int range, above 2147483647, still fits. It reads 0 when never
     * set.
     */
    private long file_size;//文件大小
    private String version_number;//版本号

    /**
     * Returns "" when no link was set; checking for an empty string is enough to detect a missing
     * link.
     */
    public String getDownload_link() {
        return download_link == null ? "" : download_link;
    }

    public long getFile_size() {
        return file_size;
    }

    public int getForced_update() {
        return forced_update;
    }

    public String getVersion_number() {
        return version_number;
    }

    public String getVersion_update_tips() {
        return version_update_tips;
    }

    public String getVersion_update_title() {
        return version_update_title;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public void setVersion_update_tips(String version_update_tips) {
        this.version_update_tips = version_update_tips;
    }

    public void setVersion_update_title(String version_update_title) {
        this.version_update_title = version_update_title;
    }
}
