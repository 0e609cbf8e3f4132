/*
 * Drives the account flows through real activities against the stub server: password and SMS-code
 * login, registration, password reset, the company profile, the country picker, automatic login
 * from stored credentials, and logout. Each test starts from a reset server with the privacy
 * dialog already accepted. It types and clicks through Shopper's helpers, then checks toasts, the
 * next started screen, saved preferences and the server's State. Activities are built separately,
 * so a child screen's result is handed back to its parent by hand with receiveResult.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.row;
import static com.torritor.mixture.jobs.Shopper.rows;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.ForgetPwdActivity;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.LoginActivity;
import com.torritor.mixture.activity.LoginActivity2;
import com.torritor.mixture.activity.PerfectInfoActivity;
import com.torritor.mixture.activity.RegisteredActivity;
import com.torritor.mixture.activity.ShopSelectActivity;
import com.torritor.mixture.application.AppPrefs;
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

import stubserver.State;

/** J3 privacy, J4 password login, J5 phone login, J6 register, J7 reset, J11 company, J12 countries, J16 stored login, J17 logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The seeded user's phone number; password abc123 logs it in, and stored-login and logout
     * tests expect it as the saved login name.
     */
    static final String PHONE = "3331234567";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Fetched again for each test because startServer resets it; tests assert on its sessions,
     * codes, users and applications.
     */
    private State st;

    @Before
    public void server() {
        st = AppTestSupport.startServer().state();
        // Marks the privacy dialog as seen so it does not cover the screens; j3 turns the flag
        // back on.
        AppPrefs.setFirstTime(false);
    }

    /**
     * Settling after setText lets work posted in reaction to the new text run before the next
     * step, for example the country search filter.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        AppTestSupport.settle();
    }

    /**
     * Expected texts go through the same lookup, with the resource string as default, so
     * assertions hold whatever the language table contains.
     */
    static String lang(String key, int resId) {
        return LanguageUtils.getLocalizedTextOrDefault(key, "", resId);
    }

    static String hint() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_tv)).getText().toString();
    }

    /** The class of the next screen the activity started; null when none. */
    static Class<?> nextScreen(Activity activity) {
        // Removes the intent it reads, so a second call for the same start returns null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        try {
            return next == null ? null : Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Skips the country screen: the intent it would have opened is taken and answered at once with
     * RESULT_OK and the two extras the picker returns.
     */
    private Intent pickCountry(Activity from, int id, String country, String countryId) {
        click(from, id);
        Intent pick = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("country", country).putExtra("country_id", countryId));
        AppTestSupport.settle();
        return pick;
    }

    /** LoginActivity2 up to a filled-in SMS code, Italy picked. */
    private Activity phoneLoginWithCode(String phone) {
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity2.class));
        pickCountry(login, R.id.ll_login_area_code, "Italy +39", "2");
        assertEquals("+39", text(login, R.id.tv_login_area_code));
        type(login, R.id.et_login_phone_number, phone);
        click(login, R.id.tv_get_verify_code);
        // The field is compared with the code the server recorded for this phone under the
        // enterStore purpose, so it must hold the code from the reply.
        assertEquals(st.code(phone, "enterStore").code, text(login, R.id.et_enter_verify_code));
        return login;
    }

    @Test
    public void j3PrivacyDialogCancelLeavesAndAsksAgain() {
        // Undoes what the @Before set, so that the privacy dialog appears.
        AppPrefs.setFirstTime(true);
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity.class));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_cancel).performClick();
        AppTestSupport.settle();
        // Cancel closes the screen and leaves the flag set, so the dialog is shown again on the
        // next launch.
        assertTrue(login.isFinishing());
        assertTrue(AppPrefs.isFirstTime());
    }

    @Test
    public void j4PasswordLoginChecksFieldsShowsServerInfoAndOpensStoreList() {
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity.class));
        click(login, R.id.login_btn);
        assertEquals(lang("pls_enter_user_name", R.string.pls_enter_user_name), ShadowToast.getTextOfLatestToast());
        // Typed with spaces, yet the saved login name is PHONE without them, so the spaces are
        // removed before the name is used.
        type(login, R.id.user_et, "333 123 4567");
        click(login, R.id.login_btn);
        assertEquals(lang("pls_enter_pwd", R.string.pls_enter_pwd), ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd_et, "wrong1");
        click(login, R.id.login_btn);
        // This message comes from the server's reply, not from the app's strings, and no screen
        // opens.
        assertEquals("Incorrect user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));

        type(login, R.id.pwd_et, "abc123");
        click(login, R.id.login_btn);
        assertEquals(ShopSelectActivity.class, nextScreen(login));
        assertEquals(PHONE, AppPrefs.getLoginName());
        assertEquals("abc123", AppPrefs.getPwd());
        // The saved session id must be one the server issued.
        assertTrue(st.sessions.containsKey(AppPrefs.getSessionId()));
    }

    @Test
    public void j5PhoneCodeLoginEntersTheBoundStore() {
        Activity login = phoneLoginWithCode(PHONE);
        // Without the agreement ticked, login is refused with a toast and no screen opens.
        click(login, R.id.tv_login_btn);
        assertEquals(LanguageUtils.getLocalizedTextOrFallback("please_tick",
                "Please tick to agree to the user agreement and privacy policy"), ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));

        // With the agreement ticked, this phone goes straight to home because it is bound to a
        // store; the store's details are saved from the reply.
        click(login, R.id.ll_agree_treaty);
        click(login, R.id.tv_login_btn);
        assertEquals(HomeActivity.class, nextScreen(login));
        assertEquals("BC7X2Q9M", AppPrefs.getBuyerCommand());
        assertEquals("123456", AppPrefs.getCommand());
        assertEquals("1", AppPrefs.getShopSysId());
        assertEquals("Shop Alpha", AppPrefs.getShopSysName());
    }

    @Test
    public void j11NewPhoneFillsCompanyProfileWhichIsSentToTheStore() {
        // A number the server does not know, so login leads to the company profile form instead of
        // home.
        Activity login = phoneLoginWithCode("3339876543");
        click(login, R.id.ll_agree_treaty);
        click(login, R.id.tv_login_btn);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
        // The area code picked on the login screen is passed on to the form.
        assertEquals("+39", next.getStringExtra("mobile_code"));

        Activity profile = AppTestSupport.start(next);
        type(profile, R.id.et_perfect_info_company_name, "Bianchi Srl");
        type(profile, R.id.et_perfect_info_contact, "Anna Bianchi");
        type(profile, R.id.et_perfect_info_tax_number, "IT0987654321");
        type(profile, R.id.et_perfect_info_mailbox, "anna.bianchi");
        click(profile, R.id.tv_perfect_info_submit);
        // The mailbox without an @ is refused before anything is sent, so no application reaches
        // the server.
        assertEquals(lang("incorrect_mailbox_format", R.string.incorrect_mailbox_format), ShadowToast.getTextOfLatestToast());
        assertTrue(st.applications.isEmpty());

        type(profile, R.id.et_perfect_info_mailbox, "anna@bianchi.example");
        click(profile, R.id.tv_perfect_info_submit);
        assertTrue(profile.isFinishing());
        assertEquals(1, st.applications.size());
        assertEquals("Bianchi Srl", st.applications.get(0).get("comp_name"));
        assertEquals("+39", st.applications.get(0).get("mobile_code"));
        // The server now records type 2 for this user's membership in store 1.
        assertEquals(2, st.member(st.user("3339876543").user_id, "1").type);
    }

    @Test
    public void j12CountryListFiltersIndexesByLetterAndReturnsThePick() {
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity2.class));
        click(login, R.id.ll_login_area_code);
        Intent pick = shadowOf(login).getNextStartedActivity();
        Activity countries = AppTestSupport.start(pick);
        // The stub serves twelve countries in sorted order, with Belgium first.
        assertEquals(12, rows(countries, R.id.country_list));
        assertEquals("Belgium +32", text(row(countries, R.id.country_list, 0), R.id.title));
        View germany = row(countries, R.id.country_list, 3), greece = row(countries, R.id.country_list, 4);
        // A letter header shows only on the first row of its letter: Germany opens G, and Greece,
        // which follows it, hides its header.
        assertEquals("G", text(germany, R.id.catalog));
        assertEquals(View.GONE, greece.findViewById(R.id.catalog).getVisibility());
        View sideBar = countries.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 8.5f / 27, 0));
        assertEquals("I", text(countries, R.id.dialog));

        // The search narrows the list to one row, Italy.
        type(countries, R.id.search_et, "ita");
        assertEquals(1, rows(countries, R.id.country_list));
        click(row(countries, R.id.country_list, 0), R.id.ll_country);
        assertTrue(countries.isFinishing());
        Intent result = shadowOf(countries).getResultIntent();
        assertEquals("Italy +39", result.getStringExtra("country"));
        assertEquals("2", result.getStringExtra("country_id"));
        // The picker's result is passed back to the login screen by hand.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), result);
        AppTestSupport.settle();
        assertEquals("+39", text(login, R.id.tv_login_area_code));

        // Opened again from the same intent and left with back; the earlier pick of +39 stays on
        // the login screen.
        Activity again = AppTestSupport.start(pick);
        click(again, R.id.back_btn);
        shadowOf(login).receiveResult(pick, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        AppTestSupport.settle();
        assertEquals("+39", text(login, R.id.tv_login_area_code));
    }

    @Test
    public void j6RegisterWithSmsCodeThenLoginLogsIn() {
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity.class));
        click(login, R.id.register_tv);
        Intent form = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisteredActivity.class.getName(), form.getComponent().getClassName());
        Activity register = AppTestSupport.start(form);
        type(register, R.id.username_et, "13812345678");
        click(register, R.id.code_tv);
        assertEquals(st.code("13812345678", "register").code, text(register, R.id.code_et));
        type(register, R.id.password_et, "new123");
        // The confirm field differs from the password.
        type(register, R.id.check_password_et, "new124");
        click(register, R.id.OK_btn);
        assertEquals(lang("pwd_inconsistent", R.string.pwd_inconsistent), ShadowToast.getTextOfLatestToast());
        // After the mismatch, nothing is registered on the server.
        assertNull(st.user("13812345678"));

        type(register, R.id.check_password_et, "new123");
        click(register, R.id.OK_btn);
        assertTrue(register.isFinishing());
        assertEquals("new123", st.user("13812345678").password);
        // Registration hands back a result that makes the login screen log in at once with the new
        // account.
        shadowOf(login).receiveResult(form, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        AppTestSupport.settle();
        assertEquals(ShopSelectActivity.class, nextScreen(login));
        assertEquals("13812345678", AppPrefs.getLoginName());
    }

    @Test
    public void j7ResetPasswordThenLoginWithTheNewOne() {
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity.class));
        click(login, R.id.forget_pwd_tv);
        Intent form = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), form.getComponent().getClassName());
        Activity forget = AppTestSupport.start(form);
        type(forget, R.id.username_et, PHONE);
        click(forget, R.id.code_tv);
        // Before a country is picked, the code request is refused with this toast and the server
        // records no code.
        assertEquals(lang("cellphone_number_is_wrong", R.string.cellphone_number_is_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(st.code(PHONE, "resetPassword"));

        pickCountry(forget, R.id.country_layout, "Italy +39", "2");
        // A code request that fails on the network leaves the button usable.
        String userUrl = AppUrl.getUserUrl();
        // Nothing listens on port 1, so the call fails at once; the stub address is put back right
        // after.
        AppUrl.setDebugUserUrl("http://localhost:1/api.php");
        click(forget, R.id.code_tv);
        assertTrue(forget.findViewById(R.id.code_tv).isEnabled());
        AppUrl.setDebugUserUrl(userUrl);
        click(forget, R.id.code_tv);
        assertEquals(st.code(PHONE, "resetPassword").code, text(forget, R.id.code_et));
        // The server received the picked country's digits without the plus sign.
        assertEquals("39", st.code(PHONE, "resetPassword").country_code);
        type(forget, R.id.password_et, "newpw1");
        type(forget, R.id.check_password_et, "newpw1");
        click(forget, R.id.OK_btn);
        assertTrue(forget.isFinishing());
        assertEquals("newpw1", st.user(PHONE).password);
        shadowOf(login).receiveResult(form, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        AppTestSupport.settle();
        assertEquals(ShopSelectActivity.class, nextScreen(login));
        assertEquals("newpw1", AppPrefs.getPwd());
    }

    @Test
    public void j16StoredLoginReEntersThePendingStore() {
        AppPrefs.setLoginName(PHONE);
        // A stored name alone, without a password, does not log in automatically.
        assertNull(nextScreen(AppTestSupport.start(new Intent(app, LoginActivity.class))));

        AppPrefs.setPwd("abc123");
        // With a password and a shop command stored, login goes straight to home marked as coming
        // from login, and no session exists yet.
        AppPrefs.setShopCommand("123456");
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity.class));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("login", home.getStringExtra("from"));
        assertTrue(st.sessions.isEmpty());
        AppTestSupport.start(home);
        assertEquals("1", AppPrefs.getShopSysId());
        assertEquals("Shop Alpha", AppPrefs.getShopSysName());
        // The session created when home opens is tied to store 1.
        assertEquals("1", st.sessions.get(AppPrefs.getSessionId()).sys_id);
    }

    @Test
    public void j17LogoutAfterConfirmEndsTheSession() {
        // Reaches the store list through ShopJobsTest, logged in with a live session.
        Activity shops = ShopJobsTest.storeList();
        String session = AppPrefs.getSessionId();
        click(shops, R.id.logout_btn);
        // Cancelling the confirm dialog keeps both the screen and the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        AppTestSupport.settle();
        assertNull(nextScreen(shops));
        assertTrue(st.sessions.containsKey(session));

        click(shops, R.id.logout_btn);
        Shopper.confirm();
        assertEquals(LoginActivity.class, nextScreen(shops));
        assertFalse(st.sessions.containsKey(session));
        // After logout the session is emptied, the out-to-login flag is set and the login name is
        // kept, and a new login screen then does not log in on its own.
        assertEquals("", AppPrefs.getSessionId());
        assertTrue(AppPrefs.isOutToLogin());
        assertEquals(PHONE, AppPrefs.getLoginName());
        assertNull(nextScreen(AppTestSupport.start(new Intent(app, LoginActivity.class))));
    }
}
