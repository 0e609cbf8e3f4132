/*
 * Declares the three views of a sort list row for SortHolder_ViewBinding to fill and later clear.
 */
package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.topbuy.R;

import com.torritor.mixture.base2.BaseViewHolder;

public class SortHolder extends BaseViewHolder {

    /**
     * Required LinearLayout from ll_country.
     */
    @BindView(R.id.ll_country)
    public LinearLayout ll_country;
    /**
     * Bound from the catalog id, not from an id named after the field.
     */
    @BindView(R.id.catalog)
    public TextView tvLetter;
    /**
     * Bound from R.id.title.
     */
    @BindView(R.id.title)
    public TextView tvTitle;

    /**
     * Only forwards the item view to BaseViewHolder.
     */
    public SortHolder(View itemView) {
        super(itemView);

    }
}
