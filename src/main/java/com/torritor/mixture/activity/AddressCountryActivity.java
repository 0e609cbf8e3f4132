/*
 * Lets the user pick a country from a server-provided list, narrow the list with a search box and
 * return the choice to the calling screen as an activity result. initData sets up the header, the
 * localized texts and the list with its adapter, then focuses the search field, and initView
 * starts the download. The search handler and the download callback both refill filter_countries
 * and pass it to the adapter, so adapter positions index that filtered list. Picking a row returns
 * the country's name and id, while the back button returns RESULT_OK with no extras.
 */
package com.torritor.mixture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.mixture.adapter2.CountryAdapter;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.base2.LayoutManagerFactory;
import com.torritor.mixture.entity.Country;
import com.torritor.mixture.entity.CountryList;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.mixture.view.ClearEditText;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家
 */
public class AddressCountryActivity extends BaseActivity {

    @BindView(R.id.country_recyclerview)
    RecyclerView country_rv;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.search_et)
    ClearEditText search_et;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Reports RESULT_OK even though nothing was chosen, and the intent carries no "country" or
     * "country_id" extra, so a caller must check the extras rather than the result code to know
     * whether a country was picked.
     */
    @OnClick({R.id.back_btn})
    void back() {
        setResult(RESULT_OK, new Intent());
        finish();
    }


    private CountryAdapter countryAdapter;
    /**
     * Full list from the last successful load; it is replaced by the server's list object rather
     * than filled in place.
     */
    private List<Country> countries = new ArrayList<>();
    /**
     * Rows currently shown; it is cleared and refilled in place, so the adapter and the click
     * handler read the same list object.
     */
    private List<Country> filter_countries = new ArrayList<>();

    /**
     * Matches a substring without regard to case: typing "an" becomes "AN" and keeps every country
     * whose upper-cased district name contains "AN". An empty query restores the whole list.
     * countryAdapter must already exist, because it is created in initData.
     */
    @OnTextChanged(R.id.search_et)
    void searchChanged(Editable s) {
        String tempString = s.toString().toUpperCase();
        filter_countries.clear();
        if (tempString.equals("")) {
            filter_countries.addAll(countries);
            countryAdapter.setItems(filter_countries);
            return;
        }
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getDistrict_name().toUpperCase().contains(tempString)) {
                filter_countries.add(countries.get(i));
            }

        }
        countryAdapter.setItems(filter_countries);
    }

    @Override
    protected void initView() {
        loadCountries();
    }

    /**
     * Shows the loading indicator and fetches the list. Status 1 fills the lists. Status 999 logs
     * in again with stored credentials and then calls this method again, which shows the indicator
     * anew. An unparseable reply or any other status leaves the list as it was.
     */
    private void loadCountries() {
        showLoading();
        String url = AppUrl.getCountryListUrl();
        NetManager.doGet(activityContext, url, new NetCallBack() {
            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                hideLoading();

                CountryList countryList = JsonParser.parserJson(msg, CountryList.class);
                if (countryList == null) {
                    return;
                }
                if (countryList.getStatus() == 999) {
                    // session expired: log in again, then reload the list
                    AppActivityUtils.loginWithStoredCredentials(activityContext, false, new NetCallBack() {
                        @Override
                        public void onFail(Throwable error) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String msg) {
                            loadCountries();
                        }
                    });
                } else {
                    if (countryList.getStatus() == 1) {
                        countries = countryList.getList();
                        // Starts the visible list as the full list, which matches the empty-search
                        // state.
                        filter_countries.addAll(countries);
                        countryAdapter.setItems(filter_countries);
                    }
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // Sizes the header views around the status bar before the texts and the list are set up.
        ViewUtils.setLayoutHeightWithStatusBar(this, mTopLayout, 43, true);
        ViewUtils.setViewHeightToStatusBar(this, mTopView);

        LanguageUtils.setLocalizedTextOrResource("sel_ctry_and_rgn", "Select country and region", R.string.sel_ctry_and_rgn, title_tv);
        LanguageUtils.setLocalizedHintOrResource("search", "Search", R.string.search, search_et);

        country_rv.setLayoutManager(LayoutManagerFactory.createLinearLayoutManager(activityContext));

        countryAdapter = new CountryAdapter(activityContext);
        country_rv.setAdapter(countryAdapter);
        countryAdapter.setClickListener(new CountryAdapter.CountryClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes filter_countries, the list the adapter was last given, so the
                // tapped row maps to the right country while a search is active.
                bundle.putString("country", filter_countries.get(position).getDistrict_name());
                bundle.putString("country_id", filter_countries.get(position).getId());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Focus and the soft keyboard are requested 200 ms later through the edit text's message
        // queue instead of directly inside initData.
        search_et.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.requestEditFocus(search_et);
                ViewUtils.showKeyboard(activityContext, search_et);
            }
        }, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_country;
    }

}
