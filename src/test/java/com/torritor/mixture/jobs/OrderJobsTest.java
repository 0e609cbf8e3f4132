/*
 * Robolectric tests for checkout, the order list and order detail, run against the stub server's
 * State after each test has entered the first seeded store. checkout drives the real path from the
 * cart's submit button to the order screen, and lastOrder, page and tab read the results back from
 * the server state and from the order list's pager. The seed holds two orders, 501 and 502, and
 * the tests count on that number. They also count on 501's state being listed on tab 3, 502's
 * state on tab 2, and a deletable state "4". Tests change the shared State before opening a
 * screen, or between screens, to force the case they check.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.AddressEditActivity;
import com.torritor.mixture.activity.OrderInfoActivity;
import com.torritor.mixture.activity.OrderListActivity;
import com.torritor.mixture.activity.ShopCartActivity;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.Order;
import com.torritor.mixture.fragment.OrderListFragment;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.topbuy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;
import stubserver.StubServer;

/** J30 checkout, J36 order list, J37 order detail; oversold capping, default address, state filter. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Application context used to build the explicit Intents that start each screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can read the server's base URL back after pointing the app elsewhere.
     */
    private StubServer server;
    /**
     * Server-side data that tests seed before opening screens and read to check what the app sent.
     */
    private State st;

    /**
     * Runs before every test, so each test starts with a fresh server and is already logged in and
     * inside the store.
     */
    @Before
    public void enter() {
        server = AppTestSupport.startServer();
        st = server.state();
        Shopper.enterShopAlpha();
    }

    /** The checkout screen as the cart opens it, for every line in the cart. */
    private Activity checkout() {
        // Starts the cart from whatever earlier Shopper.addToCart calls put in it.
        Activity cart = AppTestSupport.start(new Intent(app, ShopCartActivity.class));
        click(cart, R.id.submit_tv);
        // Submit in the cart starts the checkout screen, which is run and returned.
        return AppTestSupport.next(cart);
    }

    /**
     * Throws if no orders exist; tests call it only after an order was added to the two seeded
     * ones.
     */
    private State.Order lastOrder() {
        // Orders are appended, so the last element is the newest.
        return st.orders.get(st.orders.size() - 1);
    }

    /** J30: the default address (not the first one) is used; the order is made, the cart emptied, the order opened. */
    @Test
    public void checkoutWithDefaultAddressCreatesOrder() {
        // A Gson round trip copies address 1 into an independent object, so changing the copy's
        // id, contact and default flag leaves address 1 as it is.
        State.Address office = new Gson().fromJson(new Gson().toJson(st.address("1")), State.Address.class);
        office.id = "2";
        office.contact = "Rossi Office";
        st.addresses.add(office);
        // Moves the default flag to the new second address, so the checkout must pick by the flag
        // and not by list position.
        st.address("1").is_default = "0";
        office.is_default = "1";
        // Two pieces of product 1004's neighbour 1001 in Red/S: the quantity the count field must
        // show and the basis of the total price.
        Shopper.addToCart("1001", "Red/S", 2);
        Activity submit = checkout();
        assertTrue(text(submit, R.id.address_info_tv).startsWith("Rossi Office"));
        assertEquals("2", text(submit, R.id.count_num_tv));
        // The total is formatted with the store's euro symbol and two decimals.
        assertEquals("\u20ac25.00", text(submit, R.id.count_price_tv));

        ((EditText) submit.findViewById(R.id.comments_et)).setText("Ring twice");
        // Submitting sends the comment and the chosen address with the order.
        click(submit, R.id.order_submit_btn);
        State.Order made = lastOrder();
        // The two seeded orders plus the new one make 3.
        assertEquals(3, st.orders.size());
        assertEquals("Ring twice", made.comments);
        assertEquals("Rossi Office", made.addition.get("contact"));
        assertEquals(2, made.lines.get(0).quantity);
        // A successful order empties the local cart, closes checkout and opens the detail of the
        // new order id.
        assertTrue(Shopper.cart().isEmpty());
        assertTrue(submit.isFinishing());
        Intent info = shadowOf(submit).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(made.id, info.getStringExtra("order_id"));
    }

    /** J30: under the store's minimum (2 pieces) the server's reason shows in a dialog; nothing is ordered. */
    @Test
    public void orderUnderStoreMinimumIsRefused() {
        // One piece of product 1007 is under the store's two-piece minimum, so the server refuses
        // the order.
        Shopper.addToCart("1007", "Black/One size", 1);
        Activity submit = checkout();
        click(submit, R.id.order_submit_btn);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // The hint dialog shows the server's reason text as it came back.
        assertEquals("The minimum order is 2 pieces", Shopper.text(hint.getWindow().getDecorView(), R.id.hint_tv));
        // Still the two seeded orders; the cart line is kept and checkout stays open.
        assertEquals(2, st.orders.size());
        assertEquals(1, Shopper.cart().size());
        assertFalse(submit.isFinishing());
    }

    /** With no address the checkout asks for one: submit only hints, the address row opens the first-address form. */
    @Test
    public void checkoutWithoutAddressOpensNewAddressForm() {
        // With no saved addresses, checkout shows its add-address row instead of an address.
        st.addresses.clear();
        Shopper.addToCart("1001", "Red/S", 2);
        Activity submit = checkout();
        assertEquals(View.VISIBLE, submit.findViewById(R.id.address_add_layout).getVisibility());
        click(submit, R.id.order_submit_btn);
        // Submit without an address only shows the localized prompt, and no order reaches the
        // server.
        assertEquals(LanguageUtils.getLocalizedTextOrDefault("choose_shipping_addr", "", R.string.choose_shipping_addr), ShadowToast.getTextOfLatestToast());
        assertEquals(2, st.orders.size());
        click(submit, R.id.address_add_layout);
        Intent form = shadowOf(submit).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), form.getComponent().getClassName());
        // The form is told the address list is empty, so it opens as the first-address form.
        assertTrue(form.getBooleanExtra("is_empty_list", false));
    }

    /** Lines the store can no longer fill are capped to the stock left or dropped, in the cart too. */
    @Test
    public void oversoldLinesAreCappedOrDropped() {
        // Two pieces of Red/S and one of Red/M in a single add.
        Shopper.addToCart("1004", "Red/S", 2, "Red/M", 1);
        Activity submit = checkout();
        // Stock is cut after checkout has opened, so the shortage only shows up when the order is
        // submitted.
        State.Product p = st.product("1004");
        // As the size assertions below show, stock[0][0] is the Red/S cell and stock[0][1] the
        // Red/M cell: S keeps 1 piece and M has none.
        p.stock[0][0] = 1;
        p.stock[0][1] = 0;
        click(submit, R.id.order_submit_btn);
        // No order is created; the app fixes the cart instead.
        assertEquals(2, st.orders.size());
        List<SaleStorage> cart = Shopper.cart();
        // M is dropped and S is capped from 2 to 1, so the cart keeps one line with quantity "1",
        // and checkout recounts to 1 while staying open.
        assertEquals(1, cart.size());
        assertEquals("S", cart.get(0).getSize_name());
        assertEquals("1", cart.get(0).getSelectNum());
        assertEquals("1", text(submit, R.id.count_num_tv));
        assertFalse(submit.isFinishing());
    }

    /** The order list's page for a tab, as the pager holds it. */
    static OrderListFragment page(Activity list, int index) {
        // Reads the fragment for a tab straight from the pager's adapter, whether or not that tab
        // was selected.
        return (OrderListFragment) ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(index);
    }

    private static OrderListFragment tab(Activity list, int index) {
        TabLayout tabs = list.findViewById(R.id.tab_order_layout);
        // Selecting a tab makes its fragment load; settle waits for the reply before the page is
        // read.
        tabs.getTabAt(index).select();
        AppTestSupport.settle();
        return page(list, index);
    }

    /** J36: opened on a state tab; each tab lists only its state; All pages by 40; an empty state says so. */
    @Test
    public void orderListByStateWithPaging() {
        Gson gson = new Gson();
        // Adds 40 copies of order 502 with ids 3000 to 3039, 42 orders in all, so the All tab and
        // 502's state tab each have more than one page of 40.
        for (int i = 0; i < 40; i++) {
            State.Order copy = gson.fromJson(gson.toJson(st.order("502")), State.Order.class);
            copy.id = String.valueOf(3000 + i);
            st.orders.add(copy);
        }
        // pageID 3 makes the list open on tab 3, as the pager's current item shows.
        Activity list = AppTestSupport.start(new Intent(app, OrderListActivity.class).putExtra("pageID", 3));
        assertEquals(3, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        // Tab index to the state it filters by; null for All, which accepts any state.
        String[] states = {null, "4", "1", "2", "5"};
        // Expected first-page sizes. All gets 40 of 42. State "1" has 41 orders (502 and its 40
        // copies) and also shows 40. State "2" holds only 501. States "4" and "5" are empty.
        int[] counts = {40, 0, 40, 1, 0};
        // Walks from tab 4 down to 0, so every tab is selected and loaded, and the loop ends on
        // All.
        for (int i = 4; i >= 0; i--) {
            List<Order> orders = tab(list, i).getOrders();
            assertEquals(counts[i], orders.size());
            for (Order order : orders) {
                assertTrue(states[i] == null || states[i].equals(order.getApp_sale_order_state()));
            }
        }
        // The cancelled tab has no orders and shows its empty-state view.
        OrderListFragment cancelled = tab(list, 4);
        assertEquals(View.VISIBLE, cancelled.getView().findViewById(R.id.ll_no_order).getVisibility());

        OrderListFragment all = tab(list, 0);
        android.support.v7.widget.RecyclerView rows = all.getView().findViewById(R.id.recycler_view);
        // A next page that fails to arrive is asked for again on the next scroll to the end.
        AppUrl.setDebugAppUrl("http://localhost:1/api.php");
        rows.scrollToPosition(39);
        AppTestSupport.settle();
        // The failed page adds nothing; the first 40 are kept.
        assertEquals(40, all.getOrders().size());
        // Restores the real server, then scrolls to the top and back to the end so the list
        // reaches its end again and repeats the page request.
        AppUrl.setDebugAppUrl(server.appBase());
        rows.scrollToPosition(0);
        AppTestSupport.settle();
        rows.scrollToPosition(39);
        AppTestSupport.settle();
        // 40 + 2 = 42, every order on the server.
        assertEquals(42, all.getOrders().size());
    }

    /** J37: number, address and lines by product; copy the number; share to WhatsApp; delete a pending order. */
    @Test
    public void orderDetailCopySharesAndDeletes() {
        // State "4" makes 501 deletable, as the delete at the end of this test needs.
        st.order("501").state = "4";
        Activity info = AppTestSupport.start(new Intent(app, OrderInfoActivity.class).putExtra("order_id", "501"));
        assertEquals(st.order("501").no, text(info, R.id.order_code_tv));
        assertTrue(text(info, R.id.address_info_tv).startsWith("Mario Rossi"));
        // Two rows, one per product in order 501.
        assertEquals(2, Shopper.rows(info, R.id.order_recyclerview));

        click(info, R.id.copy_tv);
        // Copy puts the order number on the system clipboard.
        assertEquals(st.order("501").no, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(info, R.id.ll_whatsapp);
        Intent chooser = shadowOf(info).getNextStartedActivity();
        // The share click starts a chooser; the actual share Intent is wrapped in its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text ends with order 501's share page path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/app/share/order/501.html"));

        click(info, R.id.delete_tv);
        // Confirms the delete dialog; the server removes the order and the detail closes.
        Shopper.confirm();
        assertTrue(info.isFinishing());
        assertNull(st.order("501"));
    }

    /** J37: a finished order can't be deleted: the server refuses and the detail stays open. */
    @Test
    public void finishedOrderIsNotDeleted() {
        // 501 keeps its seeded state here, which the server does not allow to be deleted.
        Activity info = AppTestSupport.start(new Intent(app, OrderInfoActivity.class).putExtra("order_id", "501"));
        click(info, R.id.delete_tv);
        Shopper.confirm();
        // The server's refusal text is shown as a toast; the detail stays open and the order stays
        // on the server.
        assertEquals("Only pending or cancelled orders can be deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        assertNotNull(st.order("501"));
    }
}
