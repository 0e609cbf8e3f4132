/*
 * Lists subcategories under a display mode and a selected index, which getCount, getView and the
 * selection getters all read. Both setters for them refresh the list. In the single-item mode the
 * one row holds the selected sub drawn with a red border, while the other modes draw each sub at
 * its own position with the plain border.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritor.mixture.entity.Sub;
import com.torritor.topbuy.R;

import java.util.List;

public class SubClassAdapter extends BaseAdapter{
	private Context context;

	/**
	 * Mode 1 (folded) caps the count at three, so with 5 subs only the first three rows are shown.
	 */
	private int mode = 3; /*1: at most three items; 2: only the selected item; 3: all items*/
	private List<Sub> subs;

	private int selectedIndex = 0;

	public SubClassAdapter(Context context){
		this.context = context;
	}

	public void setSubs(List<Sub> subs){
		this.subs = subs;
		notifyDataSetChanged();
	}

	public String getSelectedId(){
		// selectedIndex must lie within subs, or get throws IndexOutOfBoundsException; it starts
		// at 0 and only setModeAndSelection changes it.
		return subs.get(selectedIndex).getId();
	}

	public String getSelectedClassLevel(){
		return subs.get(selectedIndex).getClass_level();
	}

	public List<Sub> getSubs(){
		return subs;
	}

	@Override
	public int getCount(){
		if(subs == null){
			return 0;
		}

		if(mode == 3){
			return subs.size();
		}else if(mode == 2){
			return 1;
		}else if(mode == 1){
			if(subs.size() < 3){
				return subs.size();
			}else{
				return 3;
			}
		}else{
			// Any mode other than 1, 2 or 3 shows all subs.
			return subs.size();
		}
	}

	@Override
	public Object getItem(int i){
		// getView reads items from subs by position, not through getItem or getItemId.
		return null;
	}

	@Override
	public long getItemId(int i){
		return 0;
	}

	class SubViewHolder{
		TextView nameText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		SubViewHolder holder = null;
		// A new row is inflated and its TextView cached in the tag, so a recycled row reuses that
		// holder instead of searching its views again.
		if(convertView == null){
			holder = new SubViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_class_textview, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.class_select_tv);
			convertView.setTag(holder);
		}else{
			holder = (SubViewHolder) convertView.getTag();
		}

		if(mode == 2){
			holder.nameText.setText(subs.get(selectedIndex).getClass_name());
			holder.nameText.setBackgroundResource(R.mipmap.red_rectangle_border_bg);
		}else{
			holder.nameText.setText(subs.get(position).getClass_name());
			holder.nameText.setBackgroundResource(R.mipmap.rectangle_border_bg);
		}

		return convertView;
	}

	public int getMode(){
		return mode;
	}

	public void setMode(int mode){
		this.mode = mode;

		notifyDataSetChanged();
	}

	public void setModeAndSelection(int mode, int selectedIndex){
		this.mode = mode;
		this.selectedIndex = selectedIndex;

		notifyDataSetChanged();
	}

}
