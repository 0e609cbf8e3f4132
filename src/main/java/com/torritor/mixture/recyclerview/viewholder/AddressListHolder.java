package com.torritor.mixture.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.mixture.base2.BaseViewHolder;

/**
 * Address list row; every field is public and set by AddressListHolder_ViewBinding, so names must
 * match that class.
 */
public class AddressListHolder extends BaseViewHolder {

    @BindView
    public TextView address_info_tv;
    @BindView
    public ImageView default_addr_iv;
    @BindView
    public TextView default_addr_tv;
    @BindView
    public LinearLayout edit_layout;
    @BindView
    public LinearLayout delete_layout;
    @BindView
    public TextView addr_del_tv;
    @BindView
    public TextView addr_edit_tv;

    public AddressListHolder(View itemView) {
        super(itemView);
    }
}
