package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Holder for a sorted list row holding a letter header and a title.
 */
public class SortHolder extends BaseViewHolder {

    /**
     * Container bound from ll_country.
     */
    @BindView
    public LinearLayout ll_country;
    /**
     * Bound from R.id.catalog, not from an id named after the field.
     */
    @BindView
    public TextView tvLetter;
    /**
     * Bound from an id in org.litepal.R, not from the app's own R.
     */
    @BindView
    public TextView tvTitle;

    /**
     * The item view must hold ll_country, catalog and title, or binding throws.
     */
    public SortHolder(View itemView) {
        super(itemView);

    }
}
