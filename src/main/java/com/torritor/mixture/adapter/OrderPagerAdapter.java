/*
 * Serves a list of order-list fragments as ViewPager pages, taking each tab title from the
 * fragment itself.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torritor.mixture.fragment.OrderListFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {
	private List<OrderListFragment> fragments;

	public OrderPagerAdapter(FragmentManager fm, Context context, List<OrderListFragment> list) {
		super(fm);
		this.fragments = list;
	}

	@Override
	public int getCount() {
		// A null list yields no pages.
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
		// A null title becomes an empty string, so a tab never receives null.
		String title = fragments.get(position).getTitle() == null ? "" : fragments.get(position).getTitle();
		return title;
	}

}
