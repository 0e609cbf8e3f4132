package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Row holder exposing one bound text view; the field is filled by the matching ViewBinding class.
 */
public class AddressCountryHolder extends BaseViewHolder {
    @BindView(R.id.text)
    public TextView text;

    public AddressCountryHolder(View itemView) {
        super(itemView);
    }
}
