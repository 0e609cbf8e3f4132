/*
 * Carries one record's text values, each set and read through its own accessor; every getter
 * returns "" in place of a null field, and setters store their argument unchanged, null included.
 */
package com.torritor.mixture.entity.logo;

public class StyleLogo {

    private String cpation_name;
    private String file_url;
    private String id;
    private String md5;
    private String relation_id;
    private String relation_type;
    private String target_id;
    private String tocken;
    private String upload_date;

    public String getCpation_name() {
        return cpation_name == null ? "" : cpation_name;
    }

    public String getFile_url() {
        return file_url == null ? "" : file_url;
    }

    /**
     * An empty result can mean either never set or set to ""; a test for a missing id should use
     * isEmpty rather than a null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * md5 is kept as whatever text was set; no digest is computed or checked here, and an unset
     * value reads as "".
     */
    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public String getRelation_id() {
        return relation_id == null ? "" : relation_id;
    }

    public String getRelation_type() {
        return relation_type == null ? "" : relation_type;
    }

    public String getTarget_id() {
        return target_id == null ? "" : target_id;
    }

    public String getTocken() {
        return tocken == null ? "" : tocken;
    }

    public String getUpload_date() {
        return upload_date == null ? "" : upload_date;
    }

    public void setCpation_name(String cpation_name) {
        this.cpation_name = cpation_name;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    /**
     * As with every setter here, no other field changes, so upload_date is only as current as the
     * last explicit call.
     */
    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }
}
