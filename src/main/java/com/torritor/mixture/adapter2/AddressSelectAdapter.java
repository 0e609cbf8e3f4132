/*
 * Shows each address as one tappable text block for picking an address, and reports the tapped
 * row's position to a single listener. The text is built as in the address list, but only from
 * contact through email; formatLine skips empty fields and the trailing newline is trimmed. The
 * handler calls the listener without a null check, so setClickListener must be called before any
 * row can be tapped.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.recyclerview.viewholder.AddressSelectHolder;
import com.torritor.topbuy.R;

/**
 * 地址选择列表
 */
public class AddressSelectAdapter extends BaseListAdapter<AddressInfo, AddressSelectHolder> {

    private AddressSelectClickListener clickListener;

    public AddressSelectAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AddressSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_address_select, parent, false);
        return new AddressSelectHolder(view);
    }

    @Override
    protected void bindItem(final AddressSelectHolder holder, final AddressInfo item, final int position) {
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

        // Courier and client number are left out, so this block is shorter than the one in the
        // full address list.
        String addressSub = contact + street1 + street2 + city + status + countryName + postCode + phone + mobile + email;
        holder.text.setText(addressSub.trim());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
    }

    /**
     * Same rule as in the list adapter: a non-empty value becomes the stripped text plus "\n", and
     * an empty post code adds nothing.
     */
    private String formatLine(String line) {
        if (!StringUtils.isEmpty(line)) {
            return StringUtils.stripHtml(line) + "\n";
        }
        return "";
    }

    public void setClickListener(AddressSelectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface AddressSelectClickListener {
        void onItemClick(int position);
    }


}
