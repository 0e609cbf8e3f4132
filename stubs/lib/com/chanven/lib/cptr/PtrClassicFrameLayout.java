// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr): not served by any registry.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * PtrFrameLayout with a plain header: a spinner and a line telling what the pull will do.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView headerText;
    private ProgressBar headerProgress;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        // The header here is only a small spinner and a text line. The library's classic header
        // also shows a rotating arrow and the last-update time.
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(padding, padding, padding, padding);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.GONE);
        header.addView(headerProgress);
        headerText = new TextView(context);
        headerText.setPadding(padding, 0, 0, 0);
        header.addView(headerText);
        setHeaderView(header);
        onStateChanged(STATE_IDLE);
    }

    @Override
    protected void onStateChanged(int state) {
        headerProgress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                headerText.setText("Release to refresh");
                break;
            case STATE_REFRESHING:
                headerText.setText("Refreshing...");
                break;
            case STATE_COMPLETE:
                headerText.setText("Refresh complete");
                break;
            default:
                headerText.setText("Pull down to refresh");
                break;
        }
    }
}
