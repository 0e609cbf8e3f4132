package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Selection row holder with a single text view, bound by AddressSelectHolder_ViewBinding.
 */
public class AddressSelectHolder extends BaseViewHolder {
    @BindView(R.id.text)
    public TextView text;

    public AddressSelectHolder(View itemView) {
        super(itemView);
    }
}
