/*
 * Robolectric tests for the product detail screen, run against the test server whose State the
 * tests read and change. Each test starts the server, enters the first shop through
 * CatalogueJobsTest, then opens ProductInfoActivity3 the way a list row does and checks what it
 * shows and stores. The static helpers open a detail, read texts, click then settle, and lay out
 * RecyclerViews so their rows exist. CatalogueRulesTest reuses these helpers. Every click goes
 * through settle() so pending work has run before the next assertion.
 */
package com.torritor.mixture.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.OrderSubmitActivity;
import com.torritor.mixture.activity.ProductInfoActivity;
import com.torritor.mixture.activity.ProductInfoActivity2;
import com.torritor.mixture.activity.ProductInfoActivity3;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.fragment.HomeFragment;
import com.torritor.mixture.fragment.ProductParamFragment;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.topbuy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** J24-J27: product detail, favourite, quantities into the cart or buy now, share. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueProductTest {

    /** Opens the detail of a product as a list row does (extra "id"). */
    static Bundle extras(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        return extras;
    }

    /**
     * Starts the detail from the given screen and returns the activity it started, so it always
     * opens ProductInfoActivity3 with only the "id" extra.
     */
    static ProductInfoActivity3 detail(Activity from, String id) {
        AppActivityUtils.startActivity(from, ProductInfoActivity3.class, extras(id));
        return (ProductInfoActivity3) AppTestSupport.next(from);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks and then settles, so toasts, requests and screen changes caused by the click are
     * finished before the caller checks them.
     */
    static void click(View v) {
        v.performClick();
        AppTestSupport.settle();
    }

    /** "tag=value" of each info row of the detail. */
    static List<String> infoRows(Activity a) {
        // Each child of the info layout is one row holding a tag view and a value view. A row
        // without either view fails with a NullPointerException.
        ViewGroup rows = a.findViewById(R.id.product_info_layout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.product_info_tag)).getText() + "="
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.product_info_tv)).getText());
        }
        return out;
    }

    /** The quantity rows of the colour's page in the pop-up, laid out. */
    static RecyclerView rows(ProductInfoActivity3 d, String colour) {
        // A colour page of the pop-up is a ProductParamFragment whose title is the colour name.
        // Pages with any other title are skipped.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductParamFragment && colour.equals(((ProductParamFragment) f).getTitle())) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
                // A RecyclerView has no child rows until it is measured and laid out. The fixed
                // 720 by 4000 size is tall enough that every quantity row is created, so
                // getChildAt(i) gives row i.
                rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 720, 4000);
                return rv;
            }
        }
        // No page with that title fails the test, with the colour as the message.
        throw new AssertionError(colour);
    }

    /** The non-empty texts of the shown text views under a laid-out view, in drawing order. */
    static List<String> shownTexts(View v) {
        List<String> out = new ArrayList<>();
        // Hidden views and empty texts are left out, so the list holds only what a user would
        // read. The walk is depth-first, parent before children.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static int iconRes(Activity a, int id) {
        // Gives the resource id the ImageView's drawable was built from, so a test can tell which
        // icon is shown.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @After
    public void settleLast() {
        // Drains the work still pending after each test, so none of it runs into the next test.
        AppTestSupport.settle();
    }

    @Test
    public void j24DetailShowsPricesPromotionPicturesAndInfo() {
        AppTestSupport.startServer();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        AppActivityUtils.startActivity(home, ProductInfoActivity3.class, extras("1002"));
        // Built by hand rather than through detail(), so the test keeps the controller and can
        // pause and resume the screen later.
        ActivityController<ProductInfoActivity3> c = Robolectric.buildActivity(ProductInfoActivity3.class,
                shadowOf(home).getNextStartedActivity()).setup();
        AppTestSupport.settle();
        ProductInfoActivity3 d = c.get();
        assertEquals("W-TS-02", text(d, R.id.title_tv));
        assertEquals("€5.52", text(d, R.id.product_price_tv));
        assertEquals("€6.90", text(d, R.id.real_price_tv));
        // The original price must be drawn struck through. The promotion price is the list price
        // less 20%: 6.90 × 0.8 = 5.52.
        assertTrue((((TextView) d.findViewById(R.id.real_price_tv)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("-20.00%", text(d, R.id.promotion_tv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_pruduct_info_type).getVisibility());
        assertEquals(1, ((ViewPager) d.findViewById(R.id.product_pic_pager)).getAdapter().getCount());
        List<String> rows = infoRows(d);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Name=Cotton T-shirt",
                "Category=Women / Tops / T-shirts", "Material=Cotton", "Color=Black, White", "Size=S, M, L, XL")));
        assertEquals(View.GONE, d.findViewById(R.id.ll_product_fit).getVisibility());
        // Back from the cart screen it reloads, showing each row once.
        click(d.findViewById(R.id.shop_cart_btn));
        assertEquals("1002", shadowOf(d).getNextStartedActivity().getStringExtra("id"));
        // Pausing and resuming stands for the return from the cart. The screen reloads then, and
        // the equal row list shows no row was added twice.
        c.pause().resume();
        AppTestSupport.settle();
        assertEquals(rows, infoRows(d));

        ProductInfoActivity3 shirt = detail(home, "1001");
        assertEquals(View.VISIBLE, shirt.findViewById(R.id.ll_product_fit).getVisibility());
        // The fit table draws a row per measure (its total, then each size's value).
        RecyclerView fit = shirt.findViewById(R.id.recycler_product_fit);
        // With an unspecified height the list measures to its full content, and laying it out at
        // that height draws every row.
        fit.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        fit.layout(0, 0, 720, fit.getMeasuredHeight());
        // Each measure's total is the sum of its sizes, for example chest 92 + 98 + 104 = 294 and
        // length 68 + 70 + 72 = 210.
        assertEquals(Arrays.asList("Chest (cm)", "294", "S", "92", "M", "98", "L", "104",
                "Length (cm)", "210", "S", "68", "M", "70", "L", "72"), shownTexts(fit));
        ViewPager pics = shirt.findViewById(R.id.product_pic_pager);
        assertEquals(4, pics.getAdapter().getCount());
        // A picture opens the full-screen viewer; back closes it.
        click(pics.getChildAt(0).findViewById(R.id.viewpager_iv));
        assertEquals(View.VISIBLE, shirt.findViewById(R.id.viewpager_layout).getVisibility());
        // Back closes only the full-screen viewer. The detail stays open, as the isFinishing check
        // shows.
        shirt.onBackPressed();
        AppTestSupport.settle();
        assertEquals(View.GONE, shirt.findViewById(R.id.viewpager_layout).getVisibility());
        assertFalse(shirt.isFinishing());

        // Off the shelf: the label shows and the order buttons open nothing.
        ProductInfoActivity3 off = detail(home, "1011");
        assertEquals(View.VISIBLE, off.findViewById(R.id.tv_product_info_shelf).getVisibility());
        click(off.findViewById(R.id.add_order_btn));
        // The pop-up for choosing quantities stays hidden for a product off the shelf.
        assertEquals(View.GONE, off.findViewById(R.id.pop_layout).getVisibility());

        // The two older detail screens stay declared; lists open ProductInfoActivity3.
        for (Class<?> old : new Class<?>[]{ProductInfoActivity.class, ProductInfoActivity2.class}) {
            try {
                // getActivityInfo throws when the activity is not declared in the manifest. The
                // test turns that into a failure.
                assertNotNull(home.getPackageManager().getActivityInfo(new ComponentName(home, old), 0));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void j25FavouriteTurnsOnAndOffAndFillsTheWishList() {
        State st = AppTestSupport.startServer().state();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        ProductInfoActivity3 d = detail(home, "1001");
        // The icon starts as the normal one and turns to the highlighted one once the favourite is
        // saved on the server.
        assertEquals(R.mipmap.ic_product_collect_nor, iconRes(d, R.id.product_collect_btn));
        click(d.findViewById(R.id.product_collect_btn));
        assertEquals(R.mipmap.ic_product_collect_hl, iconRes(d, R.id.product_collect_btn));
        // The server's State records the favourite as this string.
        assertTrue(st.favourites.contains("101|1|1001"));

        HomeFragment hf = CatalogueJobsTest.fragment(home, HomeFragment.class);
        CatalogueJobsTest.click(hf, R.id.collection_rl);
        assertEquals(Arrays.asList("W-SH-01"), CatalogueJobsTest.grid(hf.getView()));
        // A newly opened detail of the same product reads the favourite back from the server and
        // shows the highlighted icon.
        assertEquals(R.mipmap.ic_product_collect_hl, iconRes(detail(home, "1001"), R.id.product_collect_btn));

        click(d.findViewById(R.id.product_collect_btn));
        assertEquals(R.mipmap.ic_product_collect_nor, iconRes(d, R.id.product_collect_btn));
        assertFalse(st.favourites.contains("101|1|1001"));

        // A refused request (the product is gone) leaves the icon as it was.
        st.products.remove(st.product("1001"));
        // The product was removed from the server's State, so the request is refused.
        click(d.findViewById(R.id.product_collect_btn));
        assertEquals(R.mipmap.ic_product_collect_nor, iconRes(d, R.id.product_collect_btn));
    }

    @Test
    public void j26QuantitiesCappedAtStockGoToTheCartOrToBuyNow() {
        AppTestSupport.startServer();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        ProductInfoActivity3 d = detail(home, "1001");
        click(d.findViewById(R.id.add_order_btn));
        assertEquals(View.VISIBLE, d.findViewById(R.id.pop_layout).getVisibility());

        // Nothing chosen yet: a hint, nothing stored.
        click(d.findViewById(R.id.pop_OK_btn));
        // Confirming with no quantity chosen shows a hint and writes no SaleStorage row.
        assertEquals("Please add product first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LitePal.findAll(SaleStorage.class).size());

        RecyclerView red = rows(d, "Red");
        assertEquals("S", ((TextView) red.getChildAt(0).findViewById(R.id.product_param_tv)).getText().toString());
        click(red.getChildAt(0).findViewById(R.id.add_control_tv));
        assertEquals("1", text(d, R.id.pop_count_num_tv));
        // One S at €12.50 makes a total of one item for €12.50.
        assertEquals("€12.50", text(d, R.id.pop_count_price_tv));

        // Keypad 99 on M (stock 12): the store forbids overselling, so 12.
        click(rows(d, "Red").getChildAt(1).findViewById(R.id.num_control_tv));
        View keys = shadowOf(d.getApplication()).getLatestPopupWindow().getContentView();
        keys.findViewById(R.id.num9_btn).performClick();
        keys.findViewById(R.id.num9_btn).performClick();
        click(keys.findViewById(R.id.ok_btn));
        // The keypad entry of 99 is cut to the stock of 12 and a toast tells the cap. The totals
        // become 1 + 12 = 13 items and 13 × €12.50 = €162.50.
        assertEquals("最多购买12件", ShadowToast.getTextOfLatestToast());
        assertEquals("13", text(d, R.id.pop_count_num_tv));
        assertEquals("€162.50", text(d, R.id.pop_count_price_tv));

        click(d.findViewById(R.id.pop_OK_btn));
        // Confirming writes one SaleStorage row per chosen size, found by store, user and product,
        // and then closes the detail.
        List<SaleStorage> cart = LitePal.where("system_id = ? and user_id = ? and product_id = ?", "1", "101", "1001").find(SaleStorage.class);
        assertEquals(2, cart.size());
        List<String> keysAndCounts = new ArrayList<>();
        for (SaleStorage s : cart) keysAndCounts.add(s.getKey() + "=" + s.getSelectNum());
        // The two keys differ in one field, one for each size row, and hold counts of 1 and 12.
        assertTrue(keysAndCounts.toString(), keysAndCounts.containsAll(Arrays.asList("1!101!1001!1!1!6=1", "1!101!1001!1!2!6=12")));
        assertTrue(d.isFinishing());

        // Buy now hands the chosen rows to the order screen.
        ProductInfoActivity3 belt = detail(home, "1007");
        click(belt.findViewById(R.id.end_order_btn));
        click(rows(belt, "Black").getChildAt(0).findViewById(R.id.add_control_tv));
        click(belt.findViewById(R.id.pop_OK_btn));
        // Buy now opens the order screen instead of writing cart rows. The total price and the
        // chosen rows go along as extras, the rows as JSON text.
        Intent order = shadowOf(belt).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("€9.00", order.getStringExtra("countPrice"));
        assertTrue(order.getStringExtra("submit_list").contains("\"product_id\":\"1007\""));
    }

    static Intent awaitStarted(Activity a) {
        // Sharing starts its intent after background work, so this waits until one is queued. The
        // peek leaves it in place, and getNextStartedActivity then takes it.
        CatalogueJobsTest.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void j27ShareToWeChatAndWhatsApp() {
        State st = AppTestSupport.startServer().state();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        ProductInfoActivity3 d = detail(home, "1001");
        d.findViewById(R.id.ll_wechat).performClick();
        Intent wx = awaitStarted(d);
        assertEquals(Intent.ACTION_SEND, wx.getAction());
        assertEquals("com.tencent.mm", wx.getPackage());
        // The picture goes out as a FileProvider content URI under the app's own authority.
        assertEquals("com.torritor.topbuy.fileProvider", ((Uri) wx.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // WhatsApp: the long picture is saved in the media store, then shared with com.whatsapp.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_whatsapp).getVisibility());
        d.findViewById(R.id.ll_whatsapp).performClick();
        Intent chooser = awaitStarted(d);
        // The WhatsApp share opens a chooser, and the intent aimed at com.whatsapp sits inside it
        // as EXTRA_INTENT.
        Intent wa = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", wa.getPackage());
        // The stream URI's text is used as a file path. A non-zero length shows the long picture
        // was written.
        assertTrue(new File(((Uri) wa.getParcelableExtra(Intent.EXTRA_STREAM)).toString()).length() > 0);

        // A store without a WhatsApp number shows no WhatsApp button.
        st.store("1").store_info.remove("whats_app");
        // The shop is entered again so that the changed store info, now without a WhatsApp number,
        // is loaded before the next detail opens.
        AppActivityUtils.enterShop(home, "123456", CatalogueJobsTest.NONE);
        AppTestSupport.settle();
        assertEquals(View.GONE, detail(home, "1002").findViewById(R.id.ll_whatsapp).getVisibility());
    }
}
