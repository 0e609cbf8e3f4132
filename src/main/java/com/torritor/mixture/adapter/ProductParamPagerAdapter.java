/*
 * Serves parameter fragments as ViewPager pages through a state-saving adapter, titling each page
 * from its fragment.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torritor.mixture.fragment.ProductParamFragment;

import java.util.List;

public class ProductParamPagerAdapter extends FragmentStatePagerAdapter {
	private List<ProductParamFragment> fragments;
	
	public ProductParamPagerAdapter(FragmentManager fm, Context context, List<ProductParamFragment> list) {
		super(fm);
		this.fragments = list;
	}

	@Override
	public int getCount() {
		if (fragments == null) {
			return 0;
		}
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null title becomes an empty string.
		String title = fragments.get(position).getTitle() == null ? "" : fragments.get(position).getTitle();
		return title;
	}
	
	@Override
	public int getItemPosition(@NonNull Object object) {
		// A fragment no longer in the shared list answers POSITION_NONE, so after the caller edits
		// the list and calls notifyDataSetChanged the pager removes it. Fragments still in the
		// list fall back to the default answer, which keeps their page.
		if (object instanceof Fragment) {
			if (!fragments.contains(object)) {
				return POSITION_NONE;
				}
			}
			return super.getItemPosition(object);
	}
}
