/*
 * Plain mutable holder: the screen fills it through the setters and the getters read the values
 * back, with no checks on empty or malformed text.
 */
package com.torritor.mixture.entity;

/**
 * The form of the retrieve-command screen: company name, tax number (duty paragraph) and e-mail.
 */
public class ExtensionPwdEntity {

    private String company_name;
    private String duty_paragraph;
    /**
     * Stored as given; nothing here checks the address format.
     */
    private String e_mail;

    public String getCompany_name() {
        return company_name;
    }

    public String getDuty_paragraph() {
        return duty_paragraph;
    }

    public String getE_mail() {
        return e_mail;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDuty_paragraph(String duty_paragraph) {
        this.duty_paragraph = duty_paragraph;
    }

    public void setE_mail(String e_mail) {
        this.e_mail = e_mail;
    }
}
