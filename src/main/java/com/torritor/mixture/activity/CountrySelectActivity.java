/*
 * Shows a searchable, letter-indexed list of countries fetched from the server and returns the one
 * picked to the caller. initView reads the "from" extra and starts the fetch, and initData sets up
 * the header, side bar, adapter and row-click handler. The fetch callback fills allCountries,
 * copies it into filteredCountries and hands that list to the adapter. Typing in the search box
 * rebuilds filteredCountries from allCountries, and a tap on a row finishes with RESULT_OK
 * carrying "country" and "country_id".
 */
package com.torritor.mixture.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.adapter.SortedCountryAdapter;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.entity.Country;
import com.torritor.mixture.entity.CountryList;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.SideBar;
import com.torritor.mixture.view.OptionItem;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectActivity extends BaseActivity {
	@BindView(R.id.dialog)
	TextView dialog;
	@BindView(R.id.sidrbar)
	SideBar sideBar;
	@BindView(R.id.country_list)
	RecyclerView country_list;

	@BindView(R.id.top_layout)
	RelativeLayout mTopLayout;
	@BindView(R.id.top_view)
	View mTopView;
	@BindView(R.id.select_country_or_region_tv)
	TextView select_country_or_region_tv;
	@BindView(R.id.search_et)
	EditText search_et;

	private SortedCountryAdapter countryAdapter;
	/**
	 * Full list built from the last successful fetch; a search only reads it and never changes it.
	 */
	private List<OptionItem> allCountries = new ArrayList<>();
	/**
	 * This is the list the adapter is given; each search clears and refills this same instance
	 * instead of creating a new one.
	 */
	private List<OptionItem> filteredCountries = new ArrayList<>();
	/**
	 * Value of the "from" extra; "showAreaCode" makes each row label include the area code after a
	 * plus sign.
	 */
	private String sourceFrom;

	@OnClick(R.id.back_btn)
	void back() {
		// Back still reports RESULT_OK, but with an empty Intent, so the caller gets no "country"
		// extra.
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_country_select;
	}

	@OnTextChanged(R.id.search_et)
	void searchChanged(CharSequence s, int start, int before, int count) {
		// Text changes that arrive before initData creates the adapter are ignored.
		if (countryAdapter != null) {
			// Both the key and each label are upper-cased, so matching ignores case; for example
			// "fr" matches "France +33". With area-code labels, a digit key such as "33" matches
			// too.
			String key = s.toString().toUpperCase();
			filteredCountries.clear();
			// An empty key restores every country.
			if (key.equals("")) {
				filteredCountries.addAll(allCountries);
				countryAdapter.setItems(filteredCountries);
			} else {
				for (int i = 0; i < allCountries.size(); i++) {
					String letter = allCountries.get(i).getCode().toUpperCase();
					if (letter.contains(key)) {
						filteredCountries.add(allCountries.get(i));
					}
				}
				countryAdapter.setItems(filteredCountries);
			}
		}
	}

	private void loadCountries() {
		showLoading();
		String url = AppUrl.getCountryListUrl();
		NetManager.doGet(activityContext, url, new NetCallBack() {
			@Override
			public void onSuccess(String json) {
				hideLoading();
				CountryList countryList = JsonParser.parserJson(json, CountryList.class);
				if (countryList == null) {
					return;
				}
				// Status 999 triggers a login with stored credentials; if it succeeds, the whole
				// fetch runs again, and that retry shows the loading indicator again.
				if (countryList.getStatus() == 999) {
					AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
						@Override
						public void onSuccess(String json) {
							loadCountries();
						}

						@Override
						public void onFail(Throwable ex) {
							hideLoading();
						}
					});
				} else {
					// Any status other than 1 or 999 leaves the current list unchanged.
					if (countryList.getStatus() == 1) {
						List<Country> list = countryList.getList();
						allCountries.clear();
						for (Country c : list) {
							OptionItem countryCode = new OptionItem();
							// The title keeps the server id, and the code keeps the label that is
							// shown and searched.
							countryCode.setTitle(c.getId());
							if ("showAreaCode".equals(sourceFrom)) {
								countryCode.setCode(c.getDistrict_name() + " +" + c.getArea_code());
							} else {
								countryCode.setCode(c.getDistrict_name());
							}
							// The remark is the first letter of the name in upper case; for
							// example "Spain" gives "S".
							countryCode.setRemark(c.getDistrict_name().substring(0, 1).toUpperCase());
							allCountries.add(countryCode);
						}

						// The full list is shown until the user types.
						filteredCountries.addAll(allCountries);
						countryAdapter.setItems(filteredCountries);
					}
					hideLoading();
				}
			}

			@Override
			public void onFail(Throwable ex) {
				hideLoading();
			}

		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43,
				true);
		ViewUtils.setViewHeightToStatusBar(this, mTopView);
		LanguageUtils.setLocalizedTextOrResource("sel_ctry_and_rgn", "Select country and region",
				R.string.sel_ctry_and_rgn, select_country_or_region_tv);
		LanguageUtils.setLocalizedHintOrResource("search", "Search", R.string.search, search_et);

		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Only the first character of the touched letter is used; -1 means no matching
				// position, so there is no scroll.
				int position = countryAdapter.getPositionForLetter(s.charAt(0));
				if (position != -1) {
					scrollToPosition(position);
				}
			}
		});
		country_list.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));
		countryAdapter = new SortedCountryAdapter(this);
		country_list.setAdapter(countryAdapter);
		countryAdapter.setOnCountryClickListener(new SortedCountryAdapter.CountryClickListener() {
			@Override
			public void onCountryClick(int position, String country_id, String country) {
				Intent data = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("country", country);
				bundle.putString("country_id", country_id);
				data.putExtras(bundle);
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		});

		// Focus and the keyboard are requested 200 ms after setup rather than at once.
		search_et.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewUtils.requestEditFocus(search_et);
				ViewUtils.showKeyboard(CountrySelectActivity.this, search_et);
			}
		}, 200);
	}

	@Override
	protected void initView() {
		// This must be read before loadCountries, because the fetch callback checks sourceFrom
		// when it builds labels.
		sourceFrom = getIntent().getStringExtra("from");
		loadCountries();
	}

	/**
	 * Puts the row at index at the top edge (offset 0). The cast relies on the LinearLayoutManager
	 * set in initData.
	 */
	public void scrollToPosition(int index) {
		if (countryAdapter != null) {
			((LinearLayoutManager) country_list.getLayoutManager()).scrollToPositionWithOffset(index, 0);
		}
	}
}
