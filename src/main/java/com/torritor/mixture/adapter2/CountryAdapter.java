/*
 * Lists countries as single text rows that show the district name, and passes both the tapped view
 * and its position to one click listener. The handler calls the listener directly, so it must be
 * registered before any row is clicked.
 */
package com.torritor.mixture.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.base2.BaseListAdapter;
import com.torritor.mixture.entity.Country;
import com.torritor.mixture.recyclerview.viewholder.AddressCountryHolder;
import com.torritor.topbuy.R;

/**
 * 国家列表
 */
public class CountryAdapter extends BaseListAdapter<Country, AddressCountryHolder> {

    private CountryClickListener clickListener;

    public CountryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AddressCountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false);
        return new AddressCountryHolder(view);
    }

    @Override
    protected void bindItem(AddressCountryHolder holder, Country item, final int position) {
        // Only the district name is shown; the receiver of the click gets a position, not the
        // Country, and resolves the item from the list it supplied.
        holder.text.setText(item.getDistrict_name());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, position);
            }
        });
    }

    public void setClickListener(CountryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The clicked text view is passed along with the position for receivers that need the view
     * itself.
     */
    public interface CountryClickListener {
        void onItemClick(View view, int position);
    }
}
