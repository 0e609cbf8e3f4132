/*
 * Carries one pushed message as fifteen Strings, covering ids, title, content, logo path, style,
 * relation and push time. Setters store values unchanged, null included, and every getter swaps a
 * null for an empty string on the way out. Readers therefore never receive null and can
 * concatenate or compare without checks.
 */
package com.torritor.mixture.entity;

public class PushInfo {
    private String client_id;
    private String content;
    private String id;
    /**
     * Stored as a String rather than a boolean. Whatever text is set is returned as is, and an
     * unset value reads as "".
     */
    private String is_top;
    private String logo_path;
    private String message_id;
    /**
     * Kept as text with no parsing or format check.
     */
    private String push_time;
    private String push_type;
    /**
     * relation_id and relation_state are independent Strings, and nothing here keeps them
     * consistent with each other.
     */
    private String relation_id;
    private String relation_state;
    private String style_id;
    private String style_name;
    private String title;
    private String user_id;
    private String user_name;

    /**
     * Example: after setClient_id(null) this returns "", the same as after setClient_id(""). The
     * two cases cannot be told apart through the getter.
     */
    public String getClient_id() {
        return client_id == null ? "" : client_id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIs_top() {
        return is_top == null ? "" : is_top;
    }

    public String getLogo_path() {
        return logo_path == null ? "" : logo_path;
    }

    public String getMessage_id() {
        return message_id == null ? "" : message_id;
    }

    public String getPush_time() {
        return push_time == null ? "" : push_time;
    }

    public String getPush_type() {
        return push_type == null ? "" : push_type;
    }

    public String getRelation_id() {
        return relation_id == null ? "" : relation_id;
    }

    public String getRelation_state() {
        return relation_state == null ? "" : relation_state;
    }

    public String getStyle_id() {
        return style_id == null ? "" : style_id;
    }

    public String getStyle_name() {
        return style_name == null ? "" : style_name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    /**
     * No null check; the field may hold null, and only the getter hides it.
     */
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setRelation_state(String relation_state) {
        this.relation_state = relation_state;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
