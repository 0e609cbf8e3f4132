/*
 * Robolectric tests for the screens reached from Home's "My" tab: the tab itself, the order-list
 * shortcuts, the wish list, contact merchant and the debug request log. Most tests start the stub
 * server, enter a store through CatalogueJobsTest.enterShopAlpha, open the My tab with myTab and
 * click a row. They then either pop the started Intent from the ShadowActivity queue or run the
 * next screen with AppTestSupport.next and inspect its views. Server-side effects are checked on
 * the stubserver State the test holds, and every test ends with a settle so nothing it queued
 * carries into the next one.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.AddressListActivity;
import com.torritor.mixture.activity.CollectionListActivity;
import com.torritor.mixture.activity.ContactMerchantActivity;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.OrderListActivity;
import com.torritor.mixture.activity.SetLangActivity;
import com.torritor.mixture.activity.UrlRequestActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.Order;
import com.torritor.mixture.entity.RequestData;
import com.torritor.mixture.fragment.OrderListFragment;
import com.torritor.mixture.fragment.UserInfoFragment;
import com.torritor.mixture.util.AppInfo;
import com.torritor.topbuy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.State;

/** J35 the "My" tab, J38 wish list, J41 contact merchant, J43 debug request log. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /**
     * Runs one more AppTestSupport.settle after each test, the same step the tests use after an
     * action whose result arrives later, so work a test left queued finishes before the next test
     * starts.
     */
    @After
    public void settleLast() {
        AppTestSupport.settle();
    }

    /** J35: the user's name, labels without a stored text from the resources, logout hidden in this build, each row opens its screen. */
    @Test
    public void j35MyTabShowsTheUserAndOpensEachRow() {
        // Starts the stub server with its seeded data and no edits, so the user name and the
        // shortcut results below come straight from the seed.
        AppTestSupport.startServer();
        // enterShopAlpha returns an activity controller, and get() gives the HomeActivity already
        // inside the store.
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        View my = myTab(home);
        // The name row shows the seeded buyer's phone number, as the expected value shows.
        assertEquals("3331234567", text(my, R.id.user_name_tv));
        assertEquals("Wish list", text(my, R.id.my_coll_tv));
        assertEquals(View.GONE, my.findViewById(R.id.rl_log_out).getVisibility());
        ShadowActivity shadow = shadowOf(home);
        click(my, R.id.order_send_layout);
        // getNextStartedActivity removes the oldest recorded Intent from the queue, so each click
        // below is followed by exactly one pop, and every assertion sees the Intent of the click
        // just before it.
        Intent orders = shadow.getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The order shortcut passes pageID 3, the tab index that j36 checks by opening the list
        // and reading page 3.
        assertEquals(3, orders.getIntExtra("pageID", -1));
        click(my, R.id.user_collection_layout);
        assertEquals(CollectionListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(my, R.id.rl_contact_merchant);
        assertEquals(ContactMerchantActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(my, R.id.user_address_layout);
        assertEquals(AddressListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(my, R.id.rl_set_lang);
        // The language row uses startActivityForResult, so its Intent is read from the for-result
        // queue, which also holds the request code.
        ShadowActivity.IntentForResult lang = shadow.getNextStartedActivityForResult();
        assertEquals(SetLangActivity.class.getName(), lang.intent.getComponent().getClassName());
        assertEquals(9, lang.requestCode);
    }

    /** J36 from the My tab: the list opens on the shortcut's state tab, which shows its orders without another tap. */
    @Test
    public void j36OrderShortcutsOpenTheirTabWithItsOrders() {
        // Moves seeded order 502 to state "4". In the seed, 501 is the order listed on tab 3 and
        // 502 on tab 2, so after this change each shortcut's tab holds exactly one order.
        AppTestSupport.startServer().state().order("502").state = "4";
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        View my = myTab(home);
        // The send shortcut opens tab 3 and must show only 501. The examine shortcut opens tab 1
        // and must show only 502, which is there because of the state change above.
        assertEquals(Collections.singletonList("501"), shortcut(home, my, R.id.order_send_layout, 3));
        assertEquals(Collections.singletonList("502"), shortcut(home, my, R.id.order_examine_layout, 1));
    }

    /** The order ids the list opened by a My tab shortcut shows on the given tab. */
    private static List<String> shortcut(HomeActivity home, View my, int shortcutId, int tab) {
        // Clicks the shortcut and runs the OrderListActivity it started with AppTestSupport.next.
        click(my, shortcutId);
        Activity list = AppTestSupport.next(home);
        // Reads the fragment for the requested tab index straight from the pager through
        // OrderJobsTest.page, without selecting the tab. This is what lets the test prove the tab
        // is filled without another tap.
        OrderListFragment page = OrderJobsTest.page(list, tab);
        // A visible recycler means the tab loaded its orders, not the empty-state view.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.recycler_view).getVisibility());
        List<String> ids = new ArrayList<>();
        for (Order order : page.getOrders()) {
            ids.add(order.getId());
        }
        // Returns ids in the fragment's order, so the caller's singletonList comparison checks
        // both the content and the count.
        return ids;
    }

    /** Home's "My" tab after entering Shop Alpha. */
    private static View myTab(HomeActivity home) {
        // Switches Home to the My tab; the fragment is then found by class and its root view
        // returned for the rows to be clicked.
        click(home, R.id.info_layout);
        return CatalogueJobsTest.fragment(home, UserInfoFragment.class).getView();
    }

    /** J38: 11 favourites come 10 a page, the grid asks for the rest at its end, a row opens the product, un-collected there it is gone on return. */
    @Test
    public void j38WishListPagesTogglesAndDropsAnUncollectedProduct() {
        // Keeps the State so the test can seed favourites and later check that one was removed.
        State st = AppTestSupport.startServer().state();
        // Adds favourites for ids 1001 to 1012 except 1011, which is 11 entries: one full page of
        // 10 plus one left for the second page. The last part of each entry is the product id,
        // which is what row 0's "id" extra is compared with below.
        for (int i = 1001; i <= 1012; i++) if (i != 1011) st.favourites.add("101|1|" + i);
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        click(myTab(home), R.id.user_collection_layout);
        // Builds the wish list from the Intent the click recorded instead of calling
        // AppTestSupport.next, so the test keeps the controller and can pause and resume it later.
        ActivityController<CollectionListActivity> c = Robolectric.buildActivity(CollectionListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        AppTestSupport.settle();
        CollectionListActivity wish = c.get();
        assertEquals("Wish list", text(wish, R.id.title_tv));
        RecyclerView grid = wish.findViewById(R.id.recycler_view_pic);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The first page holds 10 products; items leaves out the footer row.
        assertEquals(10, items(grid));
        // Scrolls far past the end so the grid reaches its last row and asks for the next page.
        grid.scrollBy(0, 100000);
        AppTestSupport.settle();
        // 10 + 1 = 11 after the second page arrives.
        assertEquals(11, items(grid));

        // Switches from grid to list: the list recycler becomes visible, the grid is hidden and
        // the image-type preference is stored as false.
        click(wish, R.id.iv_list_type);
        RecyclerView list = wish.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(AppPrefs.isImageType());
        assertEquals(11, items(list));

        // Row 0 of the list is product 1012, the last favourite added, so the list shows the
        // newest entry first.
        Shopper.row(wish, R.id.recycler_view, 0).findViewById(R.id.product_layout).performClick();
        Activity product = AppTestSupport.next(wish);
        assertEquals("1012", product.getIntent().getStringExtra("id"));
        // Tapping the collect button on the product screen removes it from the server's
        // favourites.
        click(product, R.id.product_collect_btn);
        assertFalse(st.favourites.contains("101|1|1012"));
        // Pausing and resuming the wish list makes it reload; 11 - 1 = 10 products are left.
        c.pause().resume();
        AppTestSupport.settle();
        assertEquals(10, items(list));
    }

    /** J38: with the session gone the list logs in again with the stored credentials and asks for the same page. */
    @Test
    public void j38ExpiredSessionLogsInAgainAndRetriesThePage() {
        State st = AppTestSupport.startServer().state();
        st.favourites.add("101|1|1003");
        Shopper.enterShopAlpha();
        // Clears every server session after entering the store, so the wish list's first request
        // meets an expired session.
        st.sessions.clear();
        Activity wish = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), CollectionListActivity.class));
        // Exactly one session exists again: the list logged in once with the stored credentials
        // and did not create a second session on retry.
        assertEquals(1, st.sessions.size());
        // The retried page delivers the one seeded favourite to the grid.
        assertEquals(1, items((RecyclerView) wish.findViewById(R.id.recycler_view_pic)));
    }

    /** Products a wish list view holds (its footer left out). */
    static int items(RecyclerView view) {
        // Counts adapter positions, not laid-out children, so rows scrolled off screen are counted
        // too.
        RecyclerView.Adapter a = view.getAdapter();
        int n = 0;
        // Positions whose view type is at or below Integer.MIN_VALUE + 9 are taken as non-product
        // rows such as the footer; every other position counts as one product.
        for (int i = 0; i < a.getItemCount(); i++) if (a.getItemViewType(i) > Integer.MIN_VALUE + 9) n++;
        return n;
    }

    /** J41: the store's contact data saved with fixed_config on store entry, address parts a line each. */
    @Test
    public void j41ContactMerchantShowsTheStoresContactData() {
        AppTestSupport.startServer();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        // Opens contact merchant from the My tab; its values come from the store info saved when
        // the store was entered.
        click(myTab(home), R.id.rl_contact_merchant);
        Activity contact = AppTestSupport.next(home);
        assertEquals("Shop Alpha", text(contact, R.id.shop_name_tv));
        assertEquals("Anna Bianchi", text(contact, R.id.shop_contact_tv));
        assertEquals("+39 02 1234567", text(contact, R.id.shop_phone_tv));
        assertEquals("sales@alpha.example", text(contact, R.id.shop_e_mail_tv));
        // Each address part sits on its own line; startsWith is used because more text follows the
        // last part checked.
        assertTrue(text(contact, R.id.shop_addr_tv).startsWith("Via Roma 1\nBuilding B\nMilano\nMI\n"));
        // Back press finishes the screen and starts nothing else.
        contact.onBackPressed();
        assertTrue(contact.isFinishing());
    }

    /** J41: before any store was entered (no store_info saved) the screen opens with blank values. */
    @Test
    public void j41NoSavedStoreLeavesTheValuesBlank() {
        // No server is started and no store entered, so no store info has been saved.
        Activity contact = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ContactMerchantActivity.class));
        // A missing value shows as an empty string, not as a placeholder.
        assertEquals("", text(contact, R.id.shop_contact_tv));
        // The title still comes from the string resources when no stored text exists.
        assertEquals("Contact merchants", text(contact, R.id.title_tv));
    }

    /** J43: with logging on, NetManager keeps each request of a screen; the debug screen lists, clears and switches the server. */
    @Test
    public void j43RequestLogListsClearsAndSwitchesTheServer() {
        AppTestSupport.startServer();
        Shopper.enterShopAlpha();
        // Turns request logging on; the finally block turns it off again, so later tests never log
        // even when an assertion here fails.
        AppInfo.setLogEnabled(true);
        try {
            // Makes ActivityManager report the wish list as the top task, so the wish list's
            // requests are stored under its class name, the same name the log screen is opened
            // with below.
            ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
            top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), CollectionListActivity.class);
            Context app = RuntimeEnvironment.getApplication();
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
            // Running the wish list makes exactly one request, which NetManager stores.
            AppTestSupport.start(new Intent(app, CollectionListActivity.class));
            Intent intent = new Intent(app, UrlRequestActivity.class).putExtra("activityName", CollectionListActivity.class.getName());
            Activity log = AppTestSupport.start(intent);
            // One row: the recommend call whose params contain "collect" and whose response
            // carries status 1.
            assertEquals(1, Shopper.rows(log, R.id.recycler));
            View row = Shopper.row(log, R.id.recycler, 0);
            assertTrue(text(row, R.id.tv_url).contains("/Buyer/recommend"));
            assertTrue(text(row, R.id.tv_params).contains("collect"));
            assertTrue(text(row, R.id.tv_response).contains("\"status\":1"));

            // Clear empties both the shown list and the stored RequestData rows in the LitePal
            // table.
            click(log, R.id.tv_clear);
            assertEquals(0, Shopper.rows(log, R.id.recycler));
            assertEquals(0, LitePal.findAll(RequestData.class).size());

            ((EditText) log.findViewById(R.id.et_url)).setText("dev7");
            // Pressing change builds the server URL from the typed segment and shows it in place
            // of the request URL field.
            click(log, R.id.btn_change);
            assertEquals("https://test-server.example/dev7/ERP2.2_171117/user/api.php", text(log, R.id.tv_url));
        } finally {
            // Runs even when an assertion fails, so the global logging flag never stays on.
            AppInfo.setLogEnabled(false);
        }
    }

    /** J43: a screen with no saved requests shows an empty log. */
    @Test
    public void j43UnknownScreenShowsAnEmptyLog() {
        // A class name that no request was stored under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlRequestActivity.class).putExtra("activityName", "NoSuchActivity");
        // The log screen opens with no rows instead of failing.
        assertEquals(0, Shopper.rows(AppTestSupport.start(intent), R.id.recycler));
    }
}
