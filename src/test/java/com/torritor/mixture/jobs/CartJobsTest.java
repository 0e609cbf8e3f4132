/*
 * Checks the cart screen against the stub server: grouping, totals of the selected lines,
 * selection, edit-mode deletion, moving products to favourites, and checkout, including the boxes
 * storage format. Each test starts a server. openCart then enters Shop Alpha and fills the local
 * cart through Shopper before the cart screen opens, so the screen reads lines that are already
 * saved. Piece and money totals count only selected lines, and the asserts trace them through the
 * stub's fixed prices.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.row;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.OrderInfoActivity;
import com.torritor.mixture.activity.ShopCartActivity;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.topbuy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** J28 cart, J29 cart to favourites; the cart's totals and selection, boxes times pieces per box. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Kept so a test can change store settings before entering the shop and can read favourites
     * and orders afterwards.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
    }

    private Activity openCart() {
        Shopper.enterShopAlpha();
        // Product 1001 gets two lines (2 and 1 pieces) and 1005 gets one line (3 pieces): six
        // pieces over two products.
        Shopper.addToCart("1001", "Red/S", 2, "Red/M", 1);
        Shopper.addToCart("1005", "Blue/M", 3);
        return AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class).putExtra("id", "1005"));
    }

    /** J28: lines grouped by product, totals of what is selected, select all, bulk delete in edit mode, checkout. */
    @Test
    public void cartTotalsSelectionDeleteAndCheckout() {
        Activity cart = openCart();
        assertEquals(2, Shopper.rows(cart, R.id.recyclerview));
        // Everything starts selected: 2 + 1 + 3 = 6 pieces; €79.50 is 3 × €14.00 for 1005 plus
        // €37.50 for the three pieces of 1001.
        assertEquals("6", text(cart, R.id.all_count_num_tv));
        assertEquals("\u20ac79.50", text(cart, R.id.all_count_price_tv));
        // The checkout label ends with the count of selected product rows, here both.
        assertTrue(text(cart, R.id.submit_tv).endsWith("(2)"));

        // With everything selected, the select-all toggle clears the selection.
        click(cart, R.id.all_select_layout);
        assertEquals("0", text(cart, R.id.all_count_num_tv));
        assertTrue(text(cart, R.id.submit_tv).endsWith("(0)"));
        // Checkout with nothing selected opens nothing.
        click(cart, R.id.submit_tv);
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Newest product first: 1005. Selected alone, then deleted in edit mode.
        click(row(cart, R.id.recyclerview, 0), R.id.select_layout);
        assertEquals("3", text(cart, R.id.all_count_num_tv));
        // Three pieces at €14.00 each.
        assertEquals("\u20ac42.00", text(cart, R.id.all_count_price_tv));
        click(cart, R.id.edit_tv);
        // The plus button on the first line inside the product row raises it to 4 pieces: 4 ×
        // €14.00 = €56.00.
        click(row(row(cart, R.id.recyclerview, 0), R.id.params_recyclerview, 0), R.id.add_num_tv);
        assertEquals("4", text(cart, R.id.all_count_num_tv));
        assertEquals("\u20ac56.00", text(cart, R.id.all_count_price_tv));
        // Bulk delete removes the selected product only after the confirm dialog.
        click(cart, R.id.all_delete_tv);
        Shopper.confirm();
        assertEquals(1, Shopper.rows(cart, R.id.recyclerview));
        // The local cart still holds both 1001 lines.
        assertEquals(2, Shopper.cart().size());
        for (SaleStorage line : Shopper.cart()) {
            assertEquals("1001", line.getProduct_id());
        }

        // Leaves edit mode, so select-all and checkout below act in normal mode.
        click(cart, R.id.edit_tv);
        click(cart, R.id.all_select_layout);
        click(cart, R.id.submit_tv);
        Intent order = shadowOf(cart).getNextStartedActivity();
        // The order screen receives the chosen lines as JSON under submit_list.
        assertTrue(order.getStringExtra("submit_list").contains("\"selectNum\":\"2\""));
    }

    /** J29: the selected products go to the wish list and leave the cart; with none selected only a hint shows. */
    @Test
    public void selectedProductsMoveToFavourites() {
        Activity cart = openCart();
        click(cart, R.id.edit_tv);
        // Everything starts selected, so this tap clears the selection and the move has nothing to
        // act on.
        click(cart, R.id.all_select_layout);
        click(cart, R.id.all_collection_tv);
        assertEquals(LanguageUtils.getLocalizedTextOrDefault("pls_sel_product", "", R.string.pls_sel_product), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Row 1 is 1001, behind the newer 1005.
        click(row(cart, R.id.recyclerview, 1), R.id.select_layout);
        click(cart, R.id.all_collection_tv);
        Shopper.confirm();
        // A favourite entry exists on the server for 1001 only, and afterwards the cart keeps just
        // the 1005 line.
        assertTrue(server.state().favourites.contains("101|1|1001"));
        assertFalse(server.state().favourites.contains("101|1|1005"));
        assertEquals(1, Shopper.cart().size());
        assertEquals("1005", Shopper.cart().get(0).getProduct_id());
    }

    /** In the boxes format a cart quantity counts boxes: pieces = boxes x pieces per box, money likewise. */
    @Test
    public void boxesTimesPiecesPerBoxInCartCheckoutAndOrder() {
        // Set before entering the shop, so the store config read at entry already carries the
        // boxes format.
        server.state().store("1").config.addProperty("storage_format", "2");
        Shopper.enterShopAlpha();
        Shopper.addToCart("1007", "Black/One size", 2);
        Activity cart = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class));
        // The count is in boxes: 2 boxes for €180.00.
        assertEquals("2", text(cart, R.id.all_count_num_tv));
        assertEquals("\u20ac180.00", text(cart, R.id.all_count_price_tv));

        click(cart, R.id.submit_tv);
        Activity submit = AppTestSupport.next(cart);
        assertEquals("2", text(submit, R.id.count_box_tv));
        // 20 pieces from 2 boxes means 10 pieces per box, and €180.00 / 20 = €9.00 a piece.
        assertEquals("20", text(submit, R.id.count_num_tv));
        assertEquals("\u20ac180.00", text(submit, R.id.count_price_tv));
        click(submit, R.id.order_submit_btn);
        State.Order made = server.state().orders.get(server.state().orders.size() - 1);
        // The order line on the server is in pieces, not boxes.
        assertEquals(20, made.lines.get(0).quantity);
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
    }
}
