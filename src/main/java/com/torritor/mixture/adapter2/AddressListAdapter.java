/*
 * Renders each saved address as one multi-line text block with default, edit and delete controls,
 * and forwards taps to four optional listeners by adapter position. bindItem passes every field
 * through formatLine, which strips HTML and adds a newline only to non-empty values, so blank
 * fields leave no empty lines. The joined text is then trimmed to drop the final newline. The
 * default marker follows the is_default flag "1", and the same flag blocks the set-default
 * callback for the address that is already default. Listener fields are read when a tap happens,
 * so they can be set before or after binding.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.recyclerview.viewholder.AddressListHolder;
import com.torritor.topbuy.R;

/**
 * 地址列表
 */
public class AddressListAdapter extends BaseListAdapter<AddressInfo, AddressListHolder> {
    /**
     * Any listener may stay null; every click handler checks for null first, so an action with no
     * listener does nothing.
     */
    private AddressDeleteListener deleteListener;
    private AddressDefaultListener defaultListener;
    private AddressEditListener editListener;
    private AddressItemClickListener itemClickListener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AddressListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_address, parent, false);
        return new AddressListHolder(view);
    }

    @Override
    protected void bindItem(final AddressListHolder holder, final AddressInfo item, final int position) {
        String contact = formatLine(item.getContact());
        String street1 = formatLine(item.getStreet1());
        String street2 = formatLine(item.getStreet2());
        String city = formatLine(item.getCity());
        String status = formatLine(item.getProvinces());
        String countryName = formatLine(item.getCountry_name());
        String postCode = formatLine(item.getPost_code());
        String phone = formatLine(item.getPhone());
        String mobile = formatLine(item.getMobile());
        String email = formatLine(item.getEmail());
        String courier = formatLine(item.getDefault_courier());
        String clientNumber = formatLine(item.getClient_number());
        // The order of concatenation sets the line order: contact, both street lines, city,
        // province, country, post code, phone, mobile, email, courier and client number.
        String addressSub = contact + street1 + street2 + city + status + countryName
                + postCode + phone + mobile + email + courier + clientNumber;
        // trim removes the newline left by the last non-empty field. For example, contact "Ann",
        // empty street lines and city "Rome" give "Ann\nRome\n", which is shown as "Ann\nRome".
        holder.address_info_tv.setText(addressSub.trim());
        LanguageUtils.setLocalizedTextOrResource("def_addr", "Default", R.string.def_addr, holder.default_addr_tv);
        LanguageUtils.setLocalizedTextOrResource("del", "Delete", R.string.del, holder.addr_del_tv);
        LanguageUtils.setLocalizedTextOrResource("edit", "Edit", R.string.edit, holder.addr_edit_tv);
        // Both branches set the icon and the text colour, because a recycled holder still shows
        // whatever the previous row set.
        if (item.getIs_default().equals("1")) {
            holder.default_addr_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.shop_cart_selected));
            holder.default_addr_tv.setTextColor(context.getResources().getColor(R.color.text_color_light));
        } else {
            holder.default_addr_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.shop_cart_unselect));
            holder.default_addr_tv.setTextColor(context.getResources().getColor(R.color.text_color_normal));
        }
        // Each handler captures the position from this bind, and that value is what listeners
        // receive.
        holder.address_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.default_addr_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the marker of the address that is already default does nothing, so the
                // callback fires only when the default would change.
                if (defaultListener != null && !item.getIs_default().equals("1")) {
                    defaultListener.onSetDefault(position);
                }
            }
        });
        holder.edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editListener != null) {
                    editListener.onEdit(position);
                }
            }
        });
        holder.delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
    }

    /**
     * Returns the HTML-stripped value plus "\n", or "" when StringUtils.isEmpty reports the value
     * empty, so an absent field adds no blank line.
     */
    private String formatLine(String line) {
        if (!StringUtils.isEmpty(line)) {
            return StringUtils.stripHtml(line) + "\n";
        }
        return "";
    }

    public void setDeleteListener(AddressDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setDefaultListener(AddressDefaultListener defaultListener) {
        this.defaultListener = defaultListener;
    }

    public void setEditListener(AddressEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * All four callbacks get only the adapter position, not the AddressInfo, so the receiver looks
     * the item up in the same list that was passed to setItems.
     */
    public interface AddressDeleteListener {
        void onDelete(int position);
    }

    public interface AddressDefaultListener {
        void onSetDefault(int position);
    }

    public interface AddressEditListener {
        void onEdit(int position);
    }

    public interface AddressItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(AddressItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
