/*
 * Binds PerfectInfoActivity's views from a root view into its fields and attaches its handlers.
 * back runs from both the title-left layout and the ib_title_left button, changeCR from the
 * country text, and submit from the submit text. etCheck runs after each text change in the
 * company name, contact, tax number and e-mail fields. Each listener and watcher is stored with
 * its view so unbind can detach exactly what was attached and then null the activity's fields. The
 * constructor must run before the activity reads any bound field; unbind may run once, and a
 * second call throws.
 */
package com.torritor.mixture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.topbuy.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind treats null as the signal that bindings are already
     * cleared.
     */
    private PerfectInfoActivity target;

    private View viewTitleLeft;

    /**
     * Watcher and view are kept as a pair because removeTextChangedListener needs the same watcher
     * instance that was added to that view.
     */
    private TextWatcher viewCompanyNameTextWatcher;
    private View viewCompanyName;

    private TextWatcher viewContactTextWatcher;
    private View viewContact;

    private TextWatcher viewTaxNumberTextWatcher;
    private View viewTaxNumber;

    private TextWatcher viewMailboxTextWatcher;
    private View viewMailbox;

    private View viewCountry;

    private View viewSubmit;

    private View viewTitleLeftButton;

    /**
     * A missing id or wrong view type makes the lookup throw. The message uses the description
     * string, which names the field and any handler method bound to that id.
     */
    @UiThread
    public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
        this.target = target;

        View view;
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'll_title_left' and method 'back'");
        target.ll_title_left = Utils.castView(view, R.id.ll_title_left, "field 'll_title_left'", LinearLayout.class);
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_perfect_info_company_name, "field 'et_company_name' and method 'etCheck'");
        target.et_company_name = Utils.castView(view, R.id.et_perfect_info_company_name, "field 'et_company_name'", EditText.class);
        viewCompanyName = view;
 
        // Only afterTextChanged forwards to etCheck, matching the AFTER_TEXT_CHANGED callback the
        // activity requests; the before and during hooks stay empty.
        viewCompanyNameTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                target.etCheck(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(viewCompanyNameTextWatcher);
        // Each watched field gets its own watcher instance so that unbind can remove each one from
        // its own view.
        view = Utils.findRequiredView(source, R.id.et_perfect_info_contact, "field 'et_contact' and method 'etCheck'");
        target.et_contact = Utils.castView(view, R.id.et_perfect_info_contact, "field 'et_contact'", EditText.class);
        viewContact = view;
 
        viewContactTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                target.etCheck(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(viewContactTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_perfect_info_tax_number, "field 'et_tax_number' and method 'etCheck'");
        target.et_tax_number = Utils.castView(view, R.id.et_perfect_info_tax_number, "field 'et_tax_number'", EditText.class);
        viewTaxNumber = view;
 
        viewTaxNumberTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                target.etCheck(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(viewTaxNumberTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_perfect_info_mailbox, "field 'et_mailbox' and method 'etCheck'");
        target.et_mailbox = Utils.castView(view, R.id.et_perfect_info_mailbox, "field 'et_mailbox'", EditText.class);
        viewMailbox = view;
 
        viewMailboxTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                target.etCheck(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(viewMailboxTextWatcher);
        // The country text is clickable but not watched; a new country re-runs the form check
        // through onActivityResult instead.
        view = Utils.findRequiredView(source, R.id.tv_perfect_info_country, "field 'tv_country' and method 'changeCR'");
        target.tv_country = Utils.castView(view, R.id.tv_perfect_info_country, "field 'tv_country'", TextView.class);
        viewCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeCR();
            }
        });
        target.et_province = Utils.findRequiredViewAsType(source, R.id.et_perfect_info_province, "field 'et_province'", EditText.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_perfect_info_city, "field 'et_city'", EditText.class);
        target.et_street_one = Utils.findRequiredViewAsType(source, R.id.et_perfect_info_street_one, "field 'et_street_one'", EditText.class);
        target.et_street_two = Utils.findRequiredViewAsType(source, R.id.et_perfect_info_street_two, "field 'et_street_two'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_perfect_info_submit, "field 'tv_submit' and method 'submit'");
        target.tv_submit = Utils.castView(view, R.id.tv_perfect_info_submit, "field 'tv_submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });

        // ib_title_left has no activity field, only the back handler. ll_title_left above is both
        // a field and a back target, so either view opens the same confirmation.
        view = Utils.findRequiredView(source, R.id.ib_title_left, "method 'back'");
        viewTitleLeftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectInfoActivity target = this.target;
        // Clearing target first makes a second unbind fail here rather than on listener fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_layout = null;
        target.top_view = null;
        target.ll_title_left = null;
        target.tv_title_name = null;
        target.et_company_name = null;
        target.et_contact = null;
        target.et_tax_number = null;
        target.et_mailbox = null;
        target.tv_country = null;
        target.et_province = null;
        target.et_city = null;
        target.et_street_one = null;
        target.et_street_two = null;
        target.tv_submit = null;

        // Each click listener and text watcher captures the activity, so all are detached. Removal
        // uses the views stored here, because the activity's own fields are already null by this
        // point.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        ((TextView) viewCompanyName).removeTextChangedListener(viewCompanyNameTextWatcher);
        // The watcher reference is dropped only after it has been removed from its view, since
        // removal needs that same instance.
        viewCompanyNameTextWatcher = null;
        viewCompanyName = null;
        ((TextView) viewContact).removeTextChangedListener(viewContactTextWatcher);
        viewContactTextWatcher = null;
        viewContact = null;
        ((TextView) viewTaxNumber).removeTextChangedListener(viewTaxNumberTextWatcher);
        viewTaxNumberTextWatcher = null;
        viewTaxNumber = null;
        ((TextView) viewMailbox).removeTextChangedListener(viewMailboxTextWatcher);
        viewMailboxTextWatcher = null;
        viewMailbox = null;
        viewCountry.setOnClickListener(null);
        viewCountry = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewTitleLeftButton.setOnClickListener(null);
        viewTitleLeftButton = null;
    }
}
