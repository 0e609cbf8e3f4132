/*
 * Parsed page of language rows as Data objects that LitePal can save; getters only.
 */
package com.torritor.mixture.entity.language;

import java.util.List;

/**
 * One page of the language sync: the rows changed since the last sync, the paging counts and the
 * server time to send back as the next sync's start. data is null when nothing changed.
 */
public class MultiLanguage {

    private int status;
    private String info;
    private List<Data> data;
    /**
     * Stays 0 when the reply omits it, as an int field defaults.
     */
    private int totalPages;
    /**
     * Text, unlike the int totalPages, so read it as a string.
     */
    private String totalRows;
    /**
     * Kept as text so it can be sent back unchanged.
     */
    private String server_time;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<Data> getData() {
        return data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public String getServer_time() {
        return server_time;
    }
}
