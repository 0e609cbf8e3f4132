/*
 * Robolectric tests for reaching and managing stores: app links, the store list by tab, typed and
 * scanned store and seller codes, store applications, password requests by mail, renewal of
 * expired stores and silent re-login. Each test runs on a fresh stub server with the first-run
 * flag off. Most start from storeList, which logs the seeded buyer in through the app's own login
 * call and opens ShopSelectActivity. Results are read from the started Intents, from hint dialogs
 * and toasts through the AccountJobsTest helpers, from AppPrefs and from the server State.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.AccountJobsTest.hint;
import static com.torritor.mixture.jobs.AccountJobsTest.lang;
import static com.torritor.mixture.jobs.AccountJobsTest.nextScreen;
import static com.torritor.mixture.jobs.AccountJobsTest.type;
import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.row;
import static com.torritor.mixture.jobs.Shopper.rows;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.ApplyCodeActivity;
import com.torritor.mixture.activity.ExtensionPasswordActivity;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.JumpActivity;
import com.torritor.mixture.activity.LoginActivity;
import com.torritor.mixture.activity.ShopSelectActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.topbuy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** J2 links, J8 store list, J9 store codes, J10 seller codes, J13 applications, J14 password by mail, J15 renewal, 999 re-login. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Application context used by the static helpers storeList and link to build their Intents.
     */
    private static final Context APP = RuntimeEnvironment.getApplication();
    private State st;

    /**
     * Runs before every test: a fresh server, and the first-run flag off so screens open without
     * the first-run path.
     */
    @Before
    public void server() {
        st = AppTestSupport.startServer().state();
        AppPrefs.setFirstTime(false);
    }

    /** The seeded buyer logged in (app's own login call), on the store list. */
    static Activity storeList() {
        // Logs in with the seeded phone and password through the app's own call; the callback
        // ignores both outcomes, and the next steps check the results.
        AppActivityUtils.login(APP, AccountJobsTest.PHONE, "abc123", new NetCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(Throwable error) {
            }
        });
        // Waits for the login reply, so the session is stored before the store list starts.
        AppTestSupport.settle();
        // isLoadData set to true makes the list fetch its stores when it opens.
        return AppTestSupport.start(new Intent(APP, ShopSelectActivity.class).putExtra("isLoadData", true));
    }

    private static List<String> names(Activity shops) {
        List<String> names = new ArrayList<>();
        // Collects the store names of the current tab, top to bottom.
        for (int i = 0; i < rows(shops, R.id.recycler_view); i++) {
            names.add(text(row(shops, R.id.recycler_view, i), R.id.shop_name_tv));
        }
        return names;
    }

    private static Activity link(String query) {
        // Builds a view Intent for the app's link scheme with the given query, and sends it to
        // JumpActivity explicitly.
        return AppTestSupport.start(new Intent(Intent.ACTION_VIEW, Uri.parse("topbuy://open?" + query)).setClass(APP, JumpActivity.class));
    }

    @Test
    public void j2LinkWaitsForLoginThenRoutesByItsCode() {
        // Not logged in: the link shows the log-in-first toast, keeps its code in AppPrefs and
        // opens the login screen.
        Activity jump = link("type=1&code=123456");
        assertEquals(lang("please_log_in_first", R.string.please_log_in_first), ShadowToast.getTextOfLatestToast());
        assertEquals("123456", AppPrefs.getShopCommand());
        Activity login = AppTestSupport.next(jump);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.user_et, AccountJobsTest.PHONE);
        type(login, R.id.pwd_et, "abc123");
        // After logging in, the next screen is started with from "login_jump", so the saved code
        // is acted on.
        click(login, R.id.login_btn);
        assertEquals("login_jump", shadowOf(login).getNextStartedActivity().getStringExtra("from"));

        // Logged in now, the same link goes straight to Home with from "jump" and stores the
        // code's store as the current one.
        Intent home = shadowOf(link("type=1&code=123456")).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("jump", home.getStringExtra("from"));
        assertEquals("1", AppPrefs.getShopSysId());

        // A code one digit short is refused with the invalid-code hint; confirming it closes the
        // link screen and opens the store list.
        jump = link("type=1&code=12345");
        assertEquals(lang("no_valid_qr_code_scanned", R.string.no_valid_qr_code_scanned), hint());
        Shopper.confirm();
        assertTrue(jump.isFinishing());
        assertEquals(ShopSelectActivity.class, nextScreen(jump));
    }

    @Test
    public void j8StoreListByTabOrderKeptAndDeleteAfterSessionExpiry() {
        // Adds a membership of buyer 101 in store 187 with type 1, so a second store joins the
        // first tab.
        State.Member delta = new State.Member();
        delta.user_id = "101";
        delta.sys_id = "187";
        delta.type = 1;
        delta.command_status = "1";
        delta.tips = "";
        st.members.add(delta);
        Activity shops = storeList();
        assertEquals(Arrays.asList("Shop Alpha", "Shop Delta"), names(shops));
        // Each tab lists a different seeded store; the store on tab 2 shows its membership tips
        // when tapped and opens nothing.
        click(shops, R.id.tv_merchant_title_type_2);
        assertEquals(Arrays.asList("Shop Beta"), names(shops));
        row(shops, R.id.recycler_view, 0).performClick();
        AppTestSupport.settle();
        assertEquals(st.member("101", "4").tips, hint());
        Shopper.confirm();
        assertNull(nextScreen(shops));
        click(shops, R.id.tv_merchant_title_type_3);
        assertEquals(Arrays.asList("Shop Gamma"), names(shops));
        click(shops, R.id.tv_merchant_title_type_4);
        assertEquals(Arrays.asList("Shop Epsilon"), names(shops));

        click(shops, R.id.tv_merchant_title_type_1);
        // Entering the store in row 1 opens Home; after that, the first tab lists it first, so the
        // list order follows the last store entered.
        row(shops, R.id.recycler_view, 1).performClick();
        AppTestSupport.settle();
        assertEquals(HomeActivity.class, nextScreen(shops));
        click(shops, R.id.tv_merchant_title_type_1);
        assertEquals(Arrays.asList("Shop Delta", "Shop Alpha"), names(shops));

        // Clears the sessions before the delete, so the delete also has to go through the silent
        // re-login.
        st.sessions.clear();
        click(row(shops, R.id.recycler_view, 1), R.id.delete_iv);
        // The membership is gone on the server and from the list. The stored list for user 101
        // keeps only store 187, in the "id:" form.
        Shopper.confirm();
        assertNull(st.member("101", "1"));
        assertEquals(Arrays.asList("Shop Delta"), names(shops));
        assertEquals("187:", AppPrefs.getUserInfoPrefs().getString("101:shop_list", ""));
    }

    @Test
    public void j9EnterStoreByTypedCodeUnknownCodeAndCodeWithoutAccess() {
        Activity shops = storeList();
        // An unknown code shows the server's message in a hint and opens nothing.
        type(shops, R.id.shop_code_et, "999999");
        assertEquals("The store code 999999 does not exist", hint());
        Shopper.confirm();
        assertNull(nextScreen(shops));

        // A code for a store the buyer cannot enter yet opens the application screen, with the
        // store data passed as JSON in the "json" extra.
        type(shops, R.id.shop_code_et, "456789");
        Intent apply = shadowOf(shops).getNextStartedActivity();
        assertEquals(ApplyCodeActivity.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.getStringExtra("json").contains("\"sys_id\":\"187\""));

        // A valid code empties the field and opens Home from "shop_select". It also stores the
        // store's id, name and currency symbol, and the session on the server is bound to that
        // store.
        type(shops, R.id.shop_code_et, "123456");
        assertEquals("", text(shops, R.id.shop_code_et));
        Intent home = shadowOf(shops).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("shop_select", home.getStringExtra("from"));
        assertEquals("1", AppPrefs.getShopSysId());
        assertEquals("Shop Alpha", AppPrefs.getShopSysName());
        assertEquals("€", AppPrefs.getCurrencySymbol());
        assertEquals("1", st.sessions.get(AppPrefs.getSessionId()).sys_id);
        // Home, opened on the store, shows its minimum order quantity and amount.
        String notice = text(AppTestSupport.start(home), R.id.tv_home_notice_text);
        // The home notice holds the minimum quantity 2 and ends with the minimum amount 10.00 €.
        assertTrue(notice, notice.contains("2 ") && notice.endsWith("10.00 €"));
    }

    @Test
    public void j10ScannedSellerCodeEntersItsStoreOrOpensTheApplication() {
        // Grants the permissions up front, so the scan button opens the scanner without the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity shops = storeList();
        click(shops, R.id.scan_btn);
        Intent scan = shadowOf(shops).getNextStartedActivity();
        assertEquals("zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        // A plain five-digit result is not a valid code: it shows the invalid-code toast and opens
        // nothing.
        shadowOf(shops).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "12345"));
        AppTestSupport.settle();
        assertEquals(lang("no_valid_qr_code_scanned", R.string.no_valid_qr_code_scanned), ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(shops));

        // A link of type 2 with a seller code enters its store, id "1", and opens Home.
        shadowOf(shops).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "topbuy://open?type=2&code=AB12CD34EF56GH78"));
        AppTestSupport.settle();
        assertEquals(HomeActivity.class, nextScreen(shops));
        assertEquals("1", AppPrefs.getShopSysId());

        // A bare seller code for a store without access opens the application screen.
        shadowOf(shops).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "ZX98YW76VU54TS32"));
        AppTestSupport.settle();
        assertEquals(ApplyCodeActivity.class, nextScreen(shops));
    }

    @Test
    public void j13ApplicationChecksMailAndGoesBackToTheList() {
        Activity shops = storeList();
        type(shops, R.id.shop_code_et, "456789");
        Activity apply = AppTestSupport.next(shops);
        // The application form is prefilled from the buyer's data.
        assertEquals("Rossi Moda Srl", text(apply, R.id.et_apply_code_company_name));
        assertEquals("Italy", text(apply, R.id.tv_apply_code_country_region));
        // Submit stays disabled until ll_apply_code is tapped.
        assertTrue(!apply.findViewById(R.id.tv_sure_apply).isEnabled());
        click(apply, R.id.ll_apply_code);
        assertTrue(apply.findViewById(R.id.tv_sure_apply).isEnabled());
        // The phone is required and its edits count like the other required fields.
        String tel = text(apply, R.id.et_apply_code_tel);
        type(apply, R.id.et_apply_code_tel, "");
        assertTrue(!apply.findViewById(R.id.tv_sure_apply).isEnabled());
        type(apply, R.id.et_apply_code_tel, tel);
        assertTrue(apply.findViewById(R.id.tv_sure_apply).isEnabled());
        // An address without "@" is refused with the mail-format toast, and nothing reaches the
        // server.
        type(apply, R.id.et_apply_code_e_mail, "mario.rossi.example");
        click(apply, R.id.tv_sure_apply);
        assertEquals(lang("incorrect_mailbox_format", R.string.incorrect_mailbox_format), ShadowToast.getTextOfLatestToast());
        assertTrue(st.applications.isEmpty());

        // A valid address sends one application that carries it, and the buyer's membership in
        // store 187 changes to type 2.
        type(apply, R.id.et_apply_code_e_mail, "orders@rossi.example");
        click(apply, R.id.tv_sure_apply);
        assertEquals(1, st.applications.size());
        assertEquals("orders@rossi.example", st.applications.get(0).get("email"));
        assertEquals(2, st.member("101", "187").type);
        // The application info is kept in AppPrefs; the form closes and the store list opens.
        assertTrue(AppPrefs.getApplyInfo().contains("orders@rossi.example"));
        assertEquals(ShopSelectActivity.class, nextScreen(apply));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void j14StorePasswordRequestedByMail() {
        Activity form = AppTestSupport.start(new Intent(APP, ExtensionPasswordActivity.class));
        // Submitting the empty form shows one toast that names all three empty fields.
        click(form, R.id.tv_extension_pwd);
        assertEquals("Company Name:Is empty \nVAT number:Is empty \nE-mail:Is empty", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_extension_pwd_company_name, "Rossi Moda Srl");
        type(form, R.id.et_extension_pwd_duty_paragraph, "IT01234567890");
        type(form, R.id.et_extension_pwd_e_mail, "mario@rossi.example");
        click(form, R.id.tv_extension_pwd);
        // The filled form records one password request on the server, then shows the sent hint;
        // confirming it goes to the store list.
        assertEquals(1, st.retrievals.size());
        assertTrue(hint().startsWith("The password will be sent to you"));
        Shopper.confirm();
        assertEquals(ShopSelectActivity.class, nextScreen(form));
    }

    @Test
    public void j15ExpiredStoreOffersRenewalAndStaysExpired() {
        Activity shops = storeList();
        // The expired store's membership tips, which are both the typed-code hint and the
        // tapped-row hint.
        String tips = st.member("101", "8").tips;
        type(shops, R.id.shop_code_et, "345678");
        assertEquals(tips, hint());
        // Cancelling the expired-store hint sends no renewal request.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        AppTestSupport.settle();
        assertTrue(st.renewals.isEmpty());

        click(shops, R.id.tv_merchant_title_type_3);
        // Tapping the store on tab 3 shows the same tips; confirming sends one renewal for store
        // id "8", and a second hint says it was sent.
        row(shops, R.id.recycler_view, 0).performClick();
        AppTestSupport.settle();
        assertEquals(tips, hint());
        Shopper.confirm();
        assertEquals("Your renewal request has been sent to Shop Gamma", hint());
        Shopper.confirm();
        assertEquals(1, st.renewals.size());
        assertEquals("8", st.renewals.get(0).get("sys_id"));

        // Tapping the store again shows the updated tips, which say a renewal was already
        // requested.
        row(shops, R.id.recycler_view, 0).performClick();
        AppTestSupport.settle();
        assertEquals(st.member("101", "8").tips, hint());
        assertTrue(hint().startsWith("Your renewal request for Shop Gamma"));
        Shopper.confirm();
        // Still one renewal; nothing opens, and no current store is set.
        assertEquals(1, st.renewals.size());
        assertNull(nextScreen(shops));
        assertEquals("", AppPrefs.getShopSysId());
    }

    @Test
    public void expiredSessionLogsInSilentlyAndRepeatsTheCall() {
        Activity shops = storeList();
        // Clears every session after login, so the next request meets an expired session.
        st.sessions.clear();
        int toasts = ShadowToast.shownToastCount();
        click(shops, R.id.tv_merchant_title_type_2);
        assertEquals(Arrays.asList("Shop Beta"), names(shops));
        // The same toast count means the re-login showed nothing to the user.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, st.sessions.size());
        // Exactly one new session exists, and it is the id the app stored.
        assertTrue(st.sessions.containsKey(AppPrefs.getSessionId()));
    }
}
