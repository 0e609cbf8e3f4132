/*
 * Binds the ButterKnife-annotated view fields of a row holder as soon as it is constructed, so
 * subclasses can use those fields right after calling super.
 */
package com.torritor.mixture.base2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
