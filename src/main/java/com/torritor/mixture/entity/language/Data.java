/*
 * LitePal maps this class to a table row, one column per field with lang_key unique, so
 * LanguageUtils can look a text up by key and read the column of the chosen language.
 */
package com.torritor.mixture.entity.language;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * One language row (LitePal table Data): a text key and its text in each language the app offers.
 * Rows come from res/raw/lang_app on first launch and from the server's lang_app module later.
 */
public class Data extends LitePalSupport {

    @Column(unique = true)
    private String lang_key;
    /**
     * Any of the three may be null; LanguageUtils then returns "".
     */
    private String lang_value_cn;
    private String lang_value_en;
    private String lang_value_it;

    public String getLang_key() {
        return lang_key;
    }

    public String getLang_value_cn() {
        return lang_value_cn;
    }

    public String getLang_value_en() {
        return lang_value_en;
    }

    public String getLang_value_it() {
        return lang_value_it;
    }
}
