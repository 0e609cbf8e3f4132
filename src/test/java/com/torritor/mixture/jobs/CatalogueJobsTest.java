/*
 * Runs the home tabs, home lists, store about page, catalogue, barcode scan and search against the
 * stub server. enterShopAlpha reaches Home the way the app does, through login, shop entry and
 * gotoHome, and each test starts its own server before calling it. The helpers tab, click, pick
 * and grid act on views and then settle the main looper, so posted work and stub responses are
 * done before the asserts. grid forces a tall layout so every row can be read, not only the
 * visible ones. The After hook settles once more to drain what the last click posted.
 */
package com.torritor.mixture.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.LoginActivity;
import com.torritor.mixture.activity.LogoShowActivity;
import com.torritor.mixture.activity.ProductInfoActivity3;
import com.torritor.mixture.activity.SearchActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.fragment.HomeFragment;
import com.torritor.mixture.fragment.ProductFragment;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.topbuy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.State;
import zxing.activity.CaptureActivity;

/** J18-J23: home tabs, home lists, store "about", catalogue, barcode, search. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * A callback that ignores results: login and shop entry are judged by what the following
     * settle leaves behind.
     */
    static final NetCallBack NONE = new NetCallBack() {
        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onFail(Throwable ex) {
        }
    };

    /**
     * Enters Home as if coming from the shop list.
     */
    static ActivityController<HomeActivity> enterShopAlpha() {
        return enterShopAlpha("shop_select");
    }

    /**
     * Logs in and enters Shop Alpha (code 123456) with the app's own calls, then opens Home as the shop list
     * ("shop_select") or a start with a stored login ("login") does.
     */
    static ActivityController<HomeActivity> enterShopAlpha(String from) {
        // A real LoginActivity gives the app calls the activity they take.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppActivityUtils.login(login, "3331234567", "abc123", NONE);
        AppTestSupport.settle();
        AppActivityUtils.enterShop(login, "123456", NONE);
        AppTestSupport.settle();
        // The from extra goes on the intent handed to gotoHome and chooses which start Home is
        // opened as.
        login.getIntent().putExtra("from", from);
        AppActivityUtils.gotoHome(login, login.getIntent(), true);
        // gotoHome starts Home through the login activity; the test takes that queued intent and
        // builds Home from it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        AppTestSupport.settle();
        return home;
    }

    /** Runs what the last click posted (ButterKnife re-enables clicks in a posted task). */
    @After
    public void settleLast() {
        AppTestSupport.settle();
    }

    /** Taps the tab whose label has the given id. */
    static void tab(Activity home, int labelId) {
        ((View) home.findViewById(labelId).getParent()).performClick();
        AppTestSupport.settle();
    }

    /** Runs the main looper, letting picture loads on other threads finish, until done holds (or ~10 s pass). */
    static void await(BooleanSupplier done) {
        // At most 200 rounds of settle plus a 50 ms sleep, about 10 s in all; a timeout returns
        // quietly, so the caller's next assert reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppTestSupport.settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Fragment> T fragment(Activity home, Class<T> type) {
        // Returns the first fragment of the given type added to Home's support manager; if there
        // is none, it fails with the type's name.
        for (Fragment f : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        AppTestSupport.settle();
    }

    /** The product numbers the picture grid shows, all rows laid out at once. */
    static List<String> grid(View root) {
        RecyclerView rv = root.findViewById(R.id.recycler_view_pic);
        // An exact 720 by 60000 measure makes the RecyclerView lay out every row at once, so the
        // list holds all items and not just the first screenful.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 60000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.product_name_tv);
            // Children without a product name view are skipped.
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    @Test
    public void j18HomeTabsSwitchRememberAndShowTheCartDot() {
        // The State isn't needed here, only a running server.
        AppTestSupport.startServer();
        ActivityController<HomeActivity> c = enterShopAlpha("login");
        HomeActivity home = c.get();
        // Opened after a stored login, Home enters the store again and shows its minimum order.
        String notice = ((TextView) home.findViewById(R.id.tv_home_notice_text)).getText().toString();
        assertTrue(notice, notice.contains("2 ") && notice.endsWith("10.00 €"));
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Four tabs, with the cart tab at index 2.
        assertEquals(4, pager.getAdapter().getCount());
        tab(home, R.id.shop_cart_tv);
        assertEquals(2, pager.getCurrentItem());
        // The chosen tab is also stored in AppPrefs.
        assertEquals(2, AppPrefs.getNowPage());
        // The selected tab's label takes the light text colour.
        assertEquals(home.getResources().getColor(R.color.text_color_light), ((TextView) home.findViewById(R.id.shop_cart_tv)).getCurrentTextColor());

        assertEquals(View.GONE, home.findViewById(R.id.shop_cart_hint).getVisibility());
        SaleStorage row = new SaleStorage();
        // A cart line saved straight to the local store for this shop and user; the key string is
        // used as it stands.
        row.setKey("1!101!1001!1!1!6");
        row.setSystem_id(AppPrefs.getShopSysId());
        row.setUser_id(AppPrefs.getUserId());
        row.save();
        // The dot is checked on resume, so pause and resume make it appear.
        c.pause().resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.shop_cart_hint).getVisibility());

        // "Buy more" from the cart opens the product tab once through shop_page.
        home.getIntent().putExtra("shop_page", 1);
        c.pause().resume();
        assertEquals(1, pager.getCurrentItem());
        // shop_page is reset to 0 once used, so later resumes don't switch tabs again.
        assertEquals(0, home.getIntent().getIntExtra("shop_page", -1));

        // Back on a tab other than home goes to the home tab instead of asking to exit.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(home.isFinishing());
    }

    @Test
    public void j19HomeShowsTheStoreAndItsListsWithPaging() {
        State st = AppTestSupport.startServer().state();
        HomeActivity home = enterShopAlpha().get();
        HomeFragment hf = fragment(home, HomeFragment.class);
        View v = hf.getView();
        assertEquals("Shop Alpha", ((TextView) v.findViewById(R.id.title_tv)).getText().toString());
        // The home grid opens on its starting list of four products.
        assertEquals(Arrays.asList("M-KN-06", "W-TR-12", "W-SH-01", "W-TR-03"), grid(v));
        click(hf, R.id.new_rl);
        // new_rl switches the grid to another list.
        assertEquals(Arrays.asList("W-SH-09", "W-SK-04", "W-TS-02", "M-KN-06"), grid(v));
        // An empty wish list leaves no rows of the list shown before it.
        click(hf, R.id.collection_rl);
        assertEquals(0, grid(v).size());

        // 45 hot products: page 1 brings 40, the end of the list asks for page 2, then "No data" once.
        addHotProducts(st, 41);
        ShadowToast.reset();
        click(hf, R.id.hot_rl);
        // Page 1 holds 40 rows; laying them all out reaches the list end, which asks for page 2,
        // and the following settle runs that request.
        assertEquals(40, grid(v).size());
        AppTestSupport.settle();
        assertEquals(45, grid(v).size());
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        // Exactly one No data toast: the empty page after the last one is reported once.
        assertEquals(1, ShadowToast.shownToastCount());

        // A row opens the product detail with its id.
        ((RecyclerView) v.findViewById(R.id.recycler_view_pic)).getChildAt(0).findViewById(R.id.product_view_ll).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductInfoActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("id"));
    }

    @Test
    public void j20AboutShowsPicturesTextOrPage() {
        State st = AppTestSupport.startServer().state();
        HomeActivity home = enterShopAlpha().get();
        HomeFragment hf = fragment(home, HomeFragment.class);
        click(hf, R.id.shop_logo_iv);
        // With the store's starting show type, the logo opens a picture overlay on Home instead of
        // a new screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewpager_layout).getVisibility());
        ViewPager pics = home.findViewById(R.id.pics_viewpager);
        assertEquals(4, pics.getAdapter().getCount());
        // A long press saves the picture to the photos once storage is allowed.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pics.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The insert is made off the main thread, so await polls for it for up to about 10 s.
        await(() -> !shadowOf(home.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(home.getContentResolver()).getInsertStatements().get(0).getUri());
        // Back closes the overlay first.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.viewpager_layout).getVisibility());

        // Each change to the stub store takes effect on the next logo tap, as the asserts after
        // each change show.
        State.Store alpha = st.store("1");
        // Show type 3 shows the about text in its own screen.
        alpha.show_type = "3";
        // An HTML entity that should appear decoded; non-breaking spaces are swapped for plain
        // ones before comparing.
        alpha.about = "Wholesale &amp; retail";
        click(hf, R.id.shop_logo_iv);
        Activity about = AppTestSupport.next(home);
        assertTrue(about instanceof LogoShowActivity);
        assertEquals("Wholesale & retail", ((TextView) about.findViewById(R.id.tv_about_us_content)).getText().toString().replace('\u00a0', ' '));

        // Show type 2 opens a web screen, marked by type web, that loads the store's about page.
        alpha.show_type = "2";
        click(hf, R.id.shop_logo_iv);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals("web", web.getStringExtra("type"));
        WebView page = AppTestSupport.start(web).findViewById(R.id.wv_logo_web);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/app/about/1.html"));

        // An empty text opens nothing.
        alpha.show_type = "3";
        // With show type 3, an empty text opens nothing.
        alpha.about = "";
        click(hf, R.id.shop_logo_iv);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void j21CatalogueSortsFiltersByCategoryAndShowsAnEmptyResult() {
        State st = AppTestSupport.startServer().state();
        HomeActivity home = enterShopAlpha().get();
        tab(home, R.id.product_tv);
        ProductFragment pf = fragment(home, ProductFragment.class);
        View v = pf.getView();
        // The catalogue's default order, all eleven products.
        assertEquals(Arrays.asList("W-TS-02", "M-KN-06", "W-TR-12", "W-SH-01", "W-TR-03", "W-SK-04", "M-SH-05",
                "W-TS-10", "M-BL-07", "W-SH-09", "M-HT-08"), grid(v));
        click(pf, R.id.sort_list_layout);
        // Price from low to high; only the first four are checked.
        click(pf, R.id.price_low2high_layout);
        assertEquals(Arrays.asList("W-TS-02", "M-HT-08", "W-TS-10", "M-BL-07"), grid(v).subList(0, 4));
        // Sales order.
        click(pf, R.id.sales_layout);
        assertEquals(Arrays.asList("W-TS-02", "M-KN-06", "W-TR-12", "W-SH-01", "W-TR-03", "M-SH-05", "W-TS-10",
                "M-BL-07", "W-SK-04", "M-HT-08", "W-SH-09"), grid(v));

        // Women > Bottoms > Skirts
        click(pf, R.id.filter_layout);
        pick(home, R.id.class1_gridview, 0);
        pick(home, R.id.class2_gridview, 1);
        pick(home, R.id.class3_gridview, 1);
        assertEquals(Arrays.asList("W-SK-04"), grid(v));

        // The only skirt taken off the shelf: an empty page, and no "No data" on the first page.
        st.product("1004").shelf = "0";
        ShadowToast.reset();
        // Picking another third-level class and then Skirts again runs a fresh query for the
        // category.
        pick(home, R.id.class3_gridview, 0);
        pick(home, R.id.class3_gridview, 1);
        assertEquals(0, grid(v).size());
        // No toast: an empty first page is not reported as No data, unlike the end of the hot
        // list.
        assertEquals(0, ShadowToast.shownToastCount());

        // The switch to list view is saved in prefs; the list RecyclerView shows and the picture
        // grid hides.
        click(pf, R.id.iv_list_type);
        assertFalse(AppPrefs.isImageType());
        assertEquals(View.VISIBLE, v.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.recycler_view_pic).getVisibility());
    }

    static void pick(Activity home, int gridId, int position) {
        GridView g = home.findViewById(gridId);
        // An item click by position with no view, followed by a settle.
        g.performItemClick(null, position, 0);
        AppTestSupport.settle();
    }

    @Test
    public void j22BarcodeOpensTheProductOrSaysItIsUnknown() {
        State st = AppTestSupport.startServer().state();
        HomeActivity home = enterShopAlpha().get();
        // Both grants are made up front, so the scan icon starts the capture screen directly.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.scan_iv).performClick();
        AppTestSupport.settle();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The barcode comes back padded with spaces and still finds product 1003, W-TR-03.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", " 8000001003000 "));
        AppTestSupport.settle();
        Activity detail = AppTestSupport.next(home);
        assertTrue(detail instanceof ProductInfoActivity3);
        assertEquals("W-TR-03", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        // The detail opened from a scan knows its product, e.g. for the favourite.
        detail.findViewById(R.id.product_collect_btn).performClick();
        AppTestSupport.settle();
        // The favourite reaches the server under product 1003.
        assertTrue(st.favourites.contains("101|1|1003"));

        home.findViewById(R.id.scan_iv).performClick();
        // The earlier scan intent was already taken from the queue, so this reads the new one.
        scan = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "123"));
        AppTestSupport.settle();
        assertEquals("No product has the barcode 123", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void j23SearchKeepsAndClearsHistory() {
        AppTestSupport.startServer();
        HomeActivity home = enterShopAlpha().get();
        click(fragment(home, HomeFragment.class), R.id.search_btn);
        Activity search = AppTestSupport.next(home);
        assertTrue(search instanceof SearchActivity);
        EditText et = search.findViewById(R.id.search_et);
        et.setText("shirt");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle();
        // Results live in the search activity, so grid works on its decor view.
        View root = search.getWindow().getDecorView();
        assertEquals(Arrays.asList("W-TS-02", "W-SH-01", "M-SH-05"), grid(root));
        String key = "Shop Alpha_search_history";
        // The history pref key is built from the shop name, and the kept keyword is stored as
        // shirt followed by -----.
        assertEquals("shirt-----", AppPrefs.getUserInfoPrefs().getString(key, ""));

        // A keyword that finds nothing is not kept.
        et.setText("zzz");
        search.findViewById(R.id.search_tv).performClick();
        AppTestSupport.settle();
        assertEquals(0, grid(root).size());
        // The search that found nothing left the history unchanged.
        assertEquals("shirt-----", AppPrefs.getUserInfoPrefs().getString(key, ""));

        et.setText("");
        // Empty search text brings the history back, with a single chip.
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_layout).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) search.findViewById(R.id.warp_layout)).getChildCount());
        // The kept keyword, tapped, is searched again from its first page.
        ((android.view.ViewGroup) search.findViewById(R.id.warp_layout)).getChildAt(0).performClick();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("W-TS-02", "W-SH-01", "M-SH-05"), grid(root));
        et.setText("");
        // Clearing empties both the pref and the chips, with no settle needed.
        search.findViewById(R.id.history_clear_iv).performClick();
        assertEquals("", AppPrefs.getUserInfoPrefs().getString(key, ""));
        assertEquals(0, ((android.view.ViewGroup) search.findViewById(R.id.warp_layout)).getChildCount());
    }

    /** Adds count copies of the hot product 1006 (ids from 2000) to the catalogue. */
    static void addHotProducts(State st, int count) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (int i = 0; i < count; i++) {
            // Each clone is a Gson copy of product 1006.
            State.Product p = gson.fromJson(gson.toJson(st.product("1006")), State.Product.class);
            // Distinct ids from 2000 up and product numbers from HOT-0 up.
            p.id = String.valueOf(2000 + i);
            p.product_no = "HOT-" + i;
            p.sales = 1;
            st.products.add(p);
        }
    }
}
