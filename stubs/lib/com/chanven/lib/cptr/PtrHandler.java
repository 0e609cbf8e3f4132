// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr): not served by any registry.
package com.chanven.lib.cptr;

import android.view.View;

/**
 * Decides whether a pull may start a refresh, and runs the refresh once it starts.
 */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
