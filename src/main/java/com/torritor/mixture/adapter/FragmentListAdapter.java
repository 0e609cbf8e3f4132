/*
 * Feeds a ViewPager with the fragments of the list given at construction, one page per fragment in
 * list order; the list is kept by reference.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	
	public FragmentListAdapter(FragmentManager fm, Context context, List<Fragment> list) {
		super(fm);
		this.fragments = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		if (fragments == null) {
			return 0;
		}
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
