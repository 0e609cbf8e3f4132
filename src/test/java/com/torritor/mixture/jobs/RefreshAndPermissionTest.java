/*
 * Robolectric tests for two shared pieces of the app: the camera permission asked before the
 * scanner opens, and RefreshLayout's pull-to-refresh and load-more footer. The permission test
 * answers the system's request itself through answerPermissionDialog and reads every started
 * Intent with scannerStarted. The refresh tests change the stub server's data, then drive the list
 * with synthetic touch events or scrolls. They check that the list shows the new data, and that
 * load-more fires once and stops at the last page.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.AccountJobsTest.lang;
import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.row;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.fragment.HomeFragment;
import com.torritor.mixture.view.RefreshLayout;
import com.torritor.topbuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.State;

/** The scan button's camera permission (PermissionUtils) and the lists' pull-to-refresh and load-more footer (RefreshLayout). */
@RunWith(RobolectricTestRunner.class)
public class RefreshAndPermissionTest {

    @Test
    public void scanOpensTheScannerOnlyWhenTheCameraIsAllowed() {
        AppTestSupport.startServer();
        // Marks the app as already run, as ShopJobsTest's setup does, before logging in and
        // opening the store list.
        AppPrefs.setFirstTime(false);
        Activity shops = ShopJobsTest.storeList();

        click(shops, R.id.scan_btn);
        // One tap asks for both camera and storage read access, in that order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(shops).getLastRequestedPermission().requestedPermissions));
        // Denying shows the camera-permission toast, and no scanner is started.
        answerPermissionDialog(shops, PackageManager.PERMISSION_DENIED);
        assertEquals(lang("camera_permissions_are_off_pls_open_camera_permiss", R.string.camera_permissions_are_off_pls_open_camera_permiss),
                ShadowToast.getTextOfLatestToast());
        assertFalse(scannerStarted(shops));

        // A second tap asks again; this time every permission is granted and the scanner starts.
        click(shops, R.id.scan_btn);
        answerPermissionDialog(shops, PackageManager.PERMISSION_GRANTED);
        assertTrue(scannerStarted(shops));
    }

    /** The user's answer, the same for every permission asked, as the system's dialog returns it. */
    private static void answerPermissionDialog(Activity activity, int result) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // One result per asked permission, all set to the same value.
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        // Drops the Intent recorded for the system's permission screen, so it is not mistaken for
        // the scanner.
        shadowOf(activity).getNextStartedActivity();
        // Delivers the answer through dispatchActivityResult under the platform's
        // request-permissions key, with the asked names and their results as extras. The activity
        // then receives them as it would from the real dialog, with the request code it used.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(activity).getLastRequestedPermission().requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Lets the activity finish whatever it does with the answer before the test checks.
        AppTestSupport.settle();
    }

    /** Whether the screen started the scanner (besides the system's permission dialog). */
    private static boolean scannerStarted(Activity activity) {
        boolean started = false;
        // Drains the whole queue of started Intents, so later calls start empty. Intents without a
        // component are skipped, and a match anywhere in the queue counts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started |= next.getComponent() != null && "zxing.activity.CaptureActivity".equals(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void pullingTheStoreListDownReloadsIt() {
        State st = AppTestSupport.startServer().state();
        AppPrefs.setFirstTime(false);
        Activity shops = ShopJobsTest.storeList();
        // Remembers the first row's store name and renames that store on the server only; the
        // screen still shows the old name until it reloads.
        String before = text(row(shops, R.id.recycler_view, 0), R.id.shop_name_tv);
        for (State.Store store : st.stores) {
            if (before.equals(store.sys_name)) store.sys_name = "Renamed Store";
        }

        View list = shops.findViewById(R.id.refresh_layout);
        // All events share one down time t, and their event times rise with y, so the layout sees
        // one continuous gesture.
        long t = SystemClock.uptimeMillis();
        // Down at y 50, then moves from 70 to 450 in steps of 20, then up at 450: a 400-pixel pull
        // downwards.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 70; y <= 450; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        AppTestSupport.settle();
        // The first row shows the new name, so releasing the pull reloaded the list from the
        // server.
        assertEquals("Renamed Store", text(row(shops, R.id.recycler_view, 0), R.id.shop_name_tv));
    }

    @Test
    public void theEndOfAListAsksForMoreAndItsFooterEndsAtTheLastPage() {
        State st = AppTestSupport.startServer().state();
        // Adds 41 hot products before entering the store, so the hot list has more than one page.
        CatalogueJobsTest.addHotProducts(st, 41);
        Activity home = CatalogueJobsTest.enterShopAlpha().get();
        HomeFragment hf = CatalogueJobsTest.fragment(home, HomeFragment.class);
        CatalogueJobsTest.click(hf, R.id.hot_rl);
        RefreshLayout refresh = hf.getView().findViewById(R.id.refresh_layout_pic);
        // A one-element array, so the anonymous listener can increment a count the test reads.
        final int[] loadMore = new int[1];
        // Counts load-more calls from the layout; the layout calls this listener, not any listener
        // set earlier.
        refresh.setLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore[0]++;
            }
        });
        RecyclerView grid = hf.getView().findViewById(R.id.recycler_view_pic);
        // 41 adapter positions, with the footer at position 40.
        assertEquals(41, grid.getAdapter().getItemCount());

        grid.scrollBy(0, 100000);
        // Load-more is called during the scroll itself, before any settle, and only once for the
        // first reach of the end.
        assertEquals(1, loadMore[0]);
        View footer = grid.getLayoutManager().findViewByPosition(40);
        // While the next page is loading, the footer shows the refresh text.
        assertEquals(lang("refresh_data", R.string.refresh_data), text(footer, R.id.refresh_footer_tv));

        AppTestSupport.settle();
        // After the reply the adapter holds 46 positions, and the footer switches to its
        // end-of-list view.
        assertEquals(46, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.ll_in_end).getVisibility());
        grid.scrollBy(0, 100000);
        // At the last page, scrolling to the end again does not call load-more.
        assertEquals(1, loadMore[0]);
    }
}
