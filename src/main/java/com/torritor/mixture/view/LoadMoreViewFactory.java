/*
 * Supplies the pull-to-refresh library with its load-more footer. madeLoadMoreView returns a new
 * holder on each call. The library then calls init, which adds the footer layout, caches its child
 * views and starts in the normal state. The three show methods switch which layouts are visible,
 * set the footer text, and decide whether tapping the footer fires the library's load callback.
 */
package com.torritor.mixture.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritor.mixture.util.LanguageUtils;
import com.torritor.topbuy.R;
import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;

public class LoadMoreViewFactory implements ILoadMoreViewFactory {
    @Override
    public ILoadMoreViewFactory.ILoadMoreView madeLoadMoreView() {
        return new FooterViewHolder();
    }

    private class FooterViewHolder implements ILoadMoreViewFactory.ILoadMoreView {

        private TextView footerText, endText;
        private LinearLayout loadMoreLayout, endLayout;
        private ProgressBar progressBar;
        private View.OnClickListener clickListener;
        private View itemView;

        @Override
        public void init(ILoadMoreViewFactory.FootViewAdder factory, View.OnClickListener onClickListener) {
            // The footer view comes from the library's FootViewAdder, so init must run before any
            // show method uses these fields.
            itemView = factory.addFootView(R.layout.view_refresh_footer);
            loadMoreLayout =  itemView.findViewById(R.id.ll_load_more);
            endLayout =  itemView.findViewById(R.id.ll_in_end);
            footerText =  itemView.findViewById(R.id.refresh_footer_tv);
            endText =  itemView.findViewById(R.id.in_end_tv);
            progressBar =  itemView.findViewById(R.id.refresh_footer_progressbar);
            // Kept so showNormal can reattach it after showLoading or showNomore has removed it.
            clickListener = onClickListener;
            showNormal();

        }

        @Override
        public void showLoading() {
            loadMoreLayout.setVisibility(View.GONE);
            endLayout.setVisibility(View.GONE);
            // Text comes from LanguageUtils using a key, an English default and a string resource
            // id.
            footerText.setText(LanguageUtils.getLocalizedTextOrDefault("refresh_data","Refreshing data...",R.string.refresh_data));
            progressBar.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        }

        @Override
        public void showNomore() {
            loadMoreLayout.setVisibility(View.GONE);
            endLayout.setVisibility(View.VISIBLE);
            LanguageUtils.setLocalizedTextOrResource("already_in_the_end","Already in the end",R.string.already_in_the_end,endText);
            itemView.setOnClickListener(null);
        }

        @Override
        public void showNormal() {
            loadMoreLayout.setVisibility(View.GONE);
            endLayout.setVisibility(View.GONE);
            footerText.setText(LanguageUtils.getLocalizedTextOrDefault("load_more","Load more",R.string.load_more));
            progressBar.setVisibility(View.GONE);
            itemView.setOnClickListener(clickListener);
        }
    }
}
