/*
 * Shows a country list in which the first row of each letter group carries a letter header taken
 * from the item's remark. A header is placed by comparing a row's position with the first position
 * whose remark starts with the same letter, so items should be grouped by that first letter. Each
 * row shows the item's code, and a click passes the position, title and code to the registered
 * listener.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.recyclerview.viewholder.SortHolder;
import com.torritor.mixture.view.OptionItem;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

public class SortedCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CountryClickListener listener;
    private Context context;
    private List<OptionItem> items;

    public SortedCountryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Returns the remark's first character as its char code, for example 66 for a remark starting
     * with "B". An empty remark throws StringIndexOutOfBoundsException.
     */
    public int getSectionCode(int position) {
        OptionItem item = items.get(position);
        return item.getRemark().charAt(0);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_country, parent, false);

        return new SortHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SortHolder) {
            bindHolder((SortHolder) holder, position);
        }
    }

    public void setItems(List<OptionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void bindHolder(SortHolder holder, final int position) {
        final OptionItem item = items.get(position);
        // Example: remarks A, A, B give headers at positions 0 and 2 and none at position 1.
        if (position == getPositionForLetter(getSectionCode(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(item.getRemark());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(item.getCode());

        holder.ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Nothing happens if no listener is set, and position is the value captured
                    // when the row was bound.
                    listener.onCountryClick(position, item.getTitle(), item.getCode());
                }
            }
        });
    }

    /**
     * 根据索引找到第一次出现该索引的位置
     */
    public int getPositionForLetter(int letter) {
        // Scans linearly, comparing the upper-cased first character of each remark. It returns -1
        // when no item matches, and bindHolder then leaves that row without a header.
        for (int i = 0; i < getItemCount(); i++) {
            OptionItem item = items.get(i);
            if (item.getRemark().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public void setOnCountryClickListener(CountryClickListener listener) {
        this.listener = listener;
    }

    public interface CountryClickListener {
        void onCountryClick(int position, String titleRes, String code);
    }
}
