/*
 * Records one request: an activity name, URL, params, response, and start and end times, all as
 * Strings, plus a display flag. Extending LitePalSupport gives instances LitePal's save and delete
 * methods for storing these records in the local database.
 */
package com.torritor.mixture.entity;

import org.litepal.crud.LitePalSupport;

public class RequestData extends LitePalSupport {
    /**
     * Unlike the String fields, the id getter returns null rather than a default when no id is
     * held.
     */
    private Long id;
    private String activity;
    private String url;
    private String start_time;
    private String end_time;
    private String params;
    private String response;
    /**
     * Defaults to false; read through isShowResponse() and written through setShowResponse().
     */
    private boolean isShowResponse;

    /**
     * Null Strings become empty strings only when read; setters store null unchanged.
     */
    public String getActivity() {
        return activity == null ? "" : activity;
    }

    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public Long getId() {
        return id;
    }

    public String getParams() {
        return params == null ? "" : params;
    }

    public String getResponse() {
        return response == null ? "" : response;
    }

    public String getStart_time() {
        return start_time == null ? "" : start_time;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isShowResponse() {
        return isShowResponse;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setShowResponse(boolean showResponse) {
        isShowResponse = showResponse;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
