/*
 * Robolectric tests for the store settings and data that change how the catalogue prices, caps and
 * groups products. Each test first changes the test server's State (a promotion, a store-info
 * flag, a config value, extra categories), then enters the first shop and checks the outcome on
 * the detail screen or the category filter. They reuse the detail, click, text and rows helpers of
 * CatalogueProductTest, so every click has settled before an assertion runs.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.CatalogueProductTest.click;
import static com.torritor.mixture.jobs.CatalogueProductTest.detail;
import static com.torritor.mixture.jobs.CatalogueProductTest.rows;
import static com.torritor.mixture.jobs.CatalogueProductTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.ProductInfoActivity3;
import com.torritor.mixture.fragment.HomeFragment;
import com.torritor.mixture.fragment.ProductFragment;
import com.torritor.topbuy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.State;

/** The rules the catalogue jobs rest on: promotion prices, stock caps, multi-box format, long category levels. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueRulesTest {

    @After
    public void settleLast() {
        // Drains the work still pending after each test, so none of it runs into the next test.
        AppTestSupport.settle();
    }

    @Test
    public void fixedPricePromotionReplacesThePriceInDetailAndPromotionList() {
        AppTestSupport.startServer();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        ProductInfoActivity3 d = detail(home, "1003");
        assertEquals("€14.90", text(d, R.id.product_price_tv));
        assertEquals("€18.00", text(d, R.id.real_price_tv));
        // A fixed-price promotion shows the promotion's label text in place of a percentage. The
        // list price stays visible beside the fixed price.
        assertEquals("Sale", text(d, R.id.promotion_tv));

        HomeFragment hf = CatalogueJobsTest.fragment(home, HomeFragment.class);
        CatalogueJobsTest.click(hf, R.id.promotion_rl);
        // The promotion list holds the three promoted products in this order. The second card is
        // product 1003, which shows the same fixed price as its detail.
        assertEquals(Arrays.asList("W-TS-02", "W-TR-03", "M-HT-08"), CatalogueJobsTest.grid(hf.getView()));
        assertEquals("€14.90", ((TextView) ((android.support.v7.widget.RecyclerView) hf.getView().findViewById(R.id.recycler_view_pic))
                .getChildAt(1).findViewById(R.id.product_price_tv)).getText().toString());
    }

    @Test
    public void withOversellingAllowedTheKeypadStopsAtItsMaximum() {
        // With the store's over-sale flag set to "1", the stock no longer caps the quantity.
        AppTestSupport.startServer().state().store("1").store_info.addProperty("app_storage_over_sale", "1");
        ProductInfoActivity3 d = detail(CatalogueJobsTest.enterShopAlpha().get(), "1001");
        click(d.findViewById(R.id.add_order_btn));
        click(rows(d, "Red").getChildAt(0).findViewById(R.id.num_control_tv));
        View keys = shadowOf(d.getApplication()).getLatestPopupWindow().getContentView();
        // The fifth press of 9 is not taken, so the entry stops at 9999. The total is 9999 ×
        // €12.50 = €124987.50.
        for (int i = 0; i < 5; i++) keys.findViewById(R.id.num9_btn).performClick();
        click(keys.findViewById(R.id.ok_btn));
        assertEquals("9999", text(d, R.id.pop_count_num_tv));
        assertEquals("€124987.50", text(d, R.id.pop_count_price_tv));
    }

    @Test
    public void multiBoxFormatCountsBoxesCappedAtBoxesInStock() {
        // Storage format "2" makes the pop-up count in boxes and show the box total.
        AppTestSupport.startServer().state().store("1").config.addProperty("storage_format", "2");
        ProductInfoActivity3 d = detail(CatalogueJobsTest.enterShopAlpha().get(), "1001");
        click(d.findViewById(R.id.add_order_btn));
        assertEquals(View.VISIBLE, d.findViewById(R.id.pop_count_box_layout).getVisibility());
        View s = rows(d, "Red").getChildAt(0);
        // The S row of Red holds 6 items to a box and has 1 box in stock.
        assertEquals("6", ((TextView) s.findViewById(R.id.product_num_tv)).getText().toString());
        assertEquals("Stock:1", ((TextView) s.findViewById(R.id.product_stock_tv)).getText().toString());
        click(s.findViewById(R.id.add_control_tv));
        // The second add goes past the 1 box in stock, so a cap toast shows and the count stays at
        // 1 box. That is 6 items and 6 × €12.50 = €75.00.
        click(rows(d, "Red").getChildAt(0).findViewById(R.id.add_control_tv));
        assertEquals("最多购买1箱", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(d, R.id.pop_count_box_tv));
        assertEquals("6", text(d, R.id.pop_count_num_tv));
        assertEquals("€75.00", text(d, R.id.pop_count_price_tv));
    }

    @Test
    public void longCategoryLevelShowsThreeUntilUnfolded() {
        State st = AppTestSupport.startServer().state();
        for (String name : new String[]{"Kids", "Home", "Sale"}) {
            State.ClassNode n = new State.ClassNode();
            // The id is built from the list size, which grows with each add, so each new class
            // gets a different id.
            n.id = "9" + st.store("1").classes.size();
            n.class_level = "1";
            n.class_name = name;
            n.class_no = name;
            st.store("1").classes.add(n);
        }
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        CatalogueJobsTest.tab(home, R.id.product_tv);
        CatalogueJobsTest.click(CatalogueJobsTest.fragment(home, ProductFragment.class), R.id.filter_layout);
        GridView level1 = home.findViewById(R.id.class1_gridview);
        // The folded level shows three classes. Unfolding shows all five, the ones already there
        // plus the three added here.
        assertEquals(3, level1.getAdapter().getCount());
        assertEquals("Unfold", text(home, R.id.class1_all_tv));
        home.findViewById(R.id.class1_all_layout).performClick();
        assertEquals(5, level1.getAdapter().getCount());
        assertEquals("Fold", text(home, R.id.class1_all_tv));
    }
}
