/*
 * Drives the address screens through Robolectric against the stub server and checks each outcome
 * twice, on screen and in the server's State. Before each test, enter() starts a server and leaves
 * a shopper inside Shop Alpha. At that point the server holds one default address, id 1, for Mario
 * Rossi. Tests start activities by intent and act through Shopper's click, row and text helpers or
 * the local type helper. They read results from the shadow activity (result code, result intent,
 * next started intent), from toasts, or from st. A screen started by another screen gets its
 * answer by hand through receiveResult, as the form does with the country list.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.row;
import static com.torritor.mixture.jobs.Shopper.rows;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.Gson;
import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.AddressCountryActivity;
import com.torritor.mixture.activity.AddressEditActivity;
import com.torritor.mixture.activity.AddressListActivity;
import com.torritor.mixture.activity.AddressSelectActivity;
import com.torritor.mixture.entity.address.AddressInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.topbuy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J31 address book, J32 address form, J33 address pick, J34 country pick. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Application context that every intent below is built on.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Live server state for the current test; rows added to it before a screen opens are what that
     * screen loads, and the app's saves and deletes are checked here.
     */
    private State st;

    @Before
    public void enter() {
        // A server started before every test, with its state kept in st for direct edits and
        // checks.
        st = AppTestSupport.startServer().state();
        // Logs in and enters the shop, so the address calls run for a signed-in shopper.
        Shopper.enterShopAlpha();
    }

    /**
     * Sets a field's text and then settles, so text watchers such as the country search filter,
     * and any work they post, have run before the next assert.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppTestSupport.settle();
    }

    /** J31: set another address as default, delete one (confirmed), pick one for checkout. */
    @Test
    public void addressBookSetsDefaultDeletesAndPicks() {
        // A Gson round trip gives a separate copy of address 1, so changing id, contact and
        // default below leaves address 1 as it was.
        State.Address office = new Gson().fromJson(new Gson().toJson(st.address("1")), State.Address.class);
        office.id = "2";
        office.contact = "Rossi Office";
        office.is_default = "0";
        // Added before the list opens, so the first load already returns two addresses.
        st.addresses.add(office);
        Activity book = AppTestSupport.start(new Intent(app, AddressListActivity.class));
        assertEquals(2, rows(book, R.id.address_recyclerview));
        // The non-default office sits in row 1, behind the default address.
        assertTrue(text(row(book, R.id.address_recyclerview, 1), R.id.address_info_tv).startsWith("Rossi Office"));
        // The server keeps a single default, so making address 2 the default clears it on address
        // 1.
        click(row(book, R.id.address_recyclerview, 1), R.id.default_addr_iv);
        assertEquals("1", st.address("2").is_default);
        assertEquals("0", st.address("1").is_default);

        // The list reorders after the switch: the new default takes row 0 and Mario Rossi moves to
        // row 1.
        assertTrue(text(row(book, R.id.address_recyclerview, 1), R.id.address_info_tv).startsWith("Mario Rossi"));
        click(row(book, R.id.address_recyclerview, 1), R.id.delete_layout);
        // Nothing is deleted until the confirm dialog is accepted.
        Shopper.confirm();
        assertNull(st.address("1"));
        assertEquals(LanguageUtils.getLocalizedTextOrDefault("delete_success", "", R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(book, R.id.address_recyclerview));

        // With order_change_addr the same list acts as a checkout picker: a tap on a row ends the
        // screen with RESULT_OK and the address id.
        Activity picker = AppTestSupport.start(new Intent(app, AddressListActivity.class).putExtra("order_change_addr", true));
        click(row(picker, R.id.address_recyclerview, 0), R.id.address_info_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Only address 2 is left, so row 0 returns id 2.
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("addr_id"));
    }

    /** J31: an empty address book opens the add form by itself, only the first time. */
    @Test
    public void emptyAddressBookOpensTheFormOnce() {
        // With no addresses the list's first load finds nothing, and the add form is started.
        st.addresses.clear();
        ActivityController<AddressListActivity> book = Robolectric.buildActivity(AddressListActivity.class).setup();
        AppTestSupport.settle();
        // getNextStartedActivity takes the queued intent off the shadow, so the later check sees
        // only starts made after this point.
        assertEquals(AddressEditActivity.class.getName(), shadowOf(book.get()).getNextStartedActivity().getComponent().getClassName());
        // Pause and resume runs the list's resume path again; the still empty book must not start
        // the form a second time.
        book.pause().resume();
        AppTestSupport.settle();
        assertNull(shadowOf(book.get()).getNextStartedActivity());
    }

    /** J32: a first address (default on) with its country picked in the country list (J12); then edited. */
    @Test
    public void addressFormAddsWithCountryAndEdits() {
        // is_empty_list marks this as the first address, so the default switch is already on.
        Activity form = AppTestSupport.start(new Intent(app, AddressEditActivity.class).putExtra("is_empty_list", true));
        assertTrue(((Switch) form.findViewById(R.id.default_addr_sw)).isChecked());
        type(form, R.id.contact_et, "Luigi Verdi");
        type(form, R.id.street1_et, "Corso Italia 5");
        type(form, R.id.city_et, "Torino");
        type(form, R.id.post_code_et, "10121");
        type(form, R.id.phone_et, "011223344");
        // Next on the province opens the country list; backing out of it leaves the post code usable.
        ((EditText) form.findViewById(R.id.provinces_et)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The cancelled answer carries null data, which the form has to accept without breaking
        // the fields.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(form.findViewById(R.id.post_code_et).isFocusable());
        click(form, R.id.country_name_layout);
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The country list is started from the very intent the form sent, so its result can be
        // handed back against the same request.
        Activity countries = AppTestSupport.start(pick);
        // The search leaves Italy in row 0.
        type(countries, R.id.search_et, "Italy");
        click(row(countries, R.id.country_list, 0), R.id.ll_country);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("Italy", text(form, R.id.country_name_tv));
        click(form, R.id.OK_btn);
        State.Address added = st.addresses.get(st.addresses.size() - 1);
        assertEquals("Luigi Verdi", added.contact);
        // Italy's id in the stub data is 2, as the country pick test also shows.
        assertEquals("2", added.country_id);
        assertEquals("1", added.is_default);
        // The new address came in as the default, which clears the default on address 1.
        assertEquals("0", st.address("1").is_default);
        // The form ends with the id the server gave the new address.
        assertEquals(added.id, shadowOf(form).getResultIntent().getStringExtra("addr_id"));

        // Started with an id, the form loads that address and saves over it instead of adding one.
        Activity edit = AppTestSupport.start(new Intent(app, AddressEditActivity.class).putExtra("id", "1"));
        assertEquals("Mario Rossi", text(edit, R.id.contact_et));
        type(edit, R.id.city_et, "Roma");
        click(edit, R.id.OK_btn);
        assertEquals("Roma", st.address("1").city);
        // Fields left untouched keep their loaded values when saved.
        assertEquals("Mario Rossi", st.address("1").contact);
        assertEquals("1", shadowOf(edit).getResultIntent().getStringExtra("addr_id"));
    }

    /** J32: missing required fields are named in one hint (five missing: a general one) and nothing is sent. */
    @Test
    public void missingRequiredFieldsAreNamed() {
        // No extras, so this is an ordinary add.
        Activity form = AppTestSupport.start(new Intent(app, AddressEditActivity.class));
        type(form, R.id.contact_et, "Luigi Verdi");
        // With only the contact filled, five required fields are missing, which gives the general
        // hint instead of a list of names.
        click(form, R.id.OK_btn);
        assertEquals(LanguageUtils.getLocalizedTextOrDefault("pls_enter_information", "", R.string.pls_enter_information), ShadowToast.getTextOfLatestToast());
        type(form, R.id.street1_et, "Corso Italia 5");
        type(form, R.id.city_et, "Torino");
        type(form, R.id.post_code_et, "10121");
        click(form, R.id.OK_btn);
        String hint = ShadowToast.getTextOfLatestToast();
        // Now only country and phone are missing: the hint names them one per line, country first,
        // so it splits into two lines.
        assertTrue(hint, hint.startsWith(LanguageUtils.getLocalizedTextOrDefault("country", "", R.string.country)));
        assertEquals(2, hint.split("\n").length);
        // Neither failed save reached the server; only the original address is there.
        assertEquals(1, st.addresses.size());
    }

    /** J33 (started by intent, nothing in the app starts it): the tapped address goes back as JSON. */
    @Test
    public void addressSelectReturnsTheAddress() {
        Activity select = AppTestSupport.start(new Intent(app, AddressSelectActivity.class));
        assertEquals(1, rows(select, R.id.address_recyclerview));
        click(row(select, R.id.address_recyclerview, 0), R.id.text);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The result carries the whole address as JSON under addressinfo, read back with the app's
        // own parser.
        AddressInfo chosen = JsonParser.parserJson(shadowOf(select).getResultIntent().getStringExtra("addressinfo"), AddressInfo.class);
        assertEquals("Mario Rossi", chosen.getContact());
        assertEquals("1", chosen.getId());
    }

    /** J33: with no address the list stays empty and "management" leads to the address book. */
    @Test
    public void addressSelectWithoutAddressesOffersManagement() {
        st.addresses.clear();
        Activity select = AppTestSupport.start(new Intent(app, AddressSelectActivity.class));
        // Unlike the address book, this screen shows an empty list and does not jump to the form.
        assertEquals(0, rows(select, R.id.address_recyclerview));
        click(select, R.id.administration_tv);
        assertEquals(AddressListActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    /** J34 (started by intent): the list filters as typed; the tapped country goes back. */
    @Test
    public void countryPickFiltersAndReturns() {
        Activity pick = AppTestSupport.start(new Intent(app, AddressCountryActivity.class));
        // The stub data holds twelve countries.
        assertEquals(12, rows(pick, R.id.country_recyclerview));
        // The lowercase query still matches Italy.
        type(pick, R.id.search_et, "ital");
        assertEquals(1, rows(pick, R.id.country_recyclerview));
        click(row(pick, R.id.country_recyclerview, 0), R.id.text);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("Italy", shadowOf(pick).getResultIntent().getStringExtra("country"));
        assertEquals("2", shadowOf(pick).getResultIntent().getStringExtra("country_id"));
    }

    /** J34: a search matching nothing empties the list, clearing it shows all again; back returns no country. */
    @Test
    public void countryPickUnmatchedSearchAndBack() {
        Activity pick = AppTestSupport.start(new Intent(app, AddressCountryActivity.class));
        type(pick, R.id.search_et, "zzz");
        assertEquals(0, rows(pick, R.id.country_recyclerview));
        // Clearing the search restores the full list.
        type(pick, R.id.search_et, "");
        assertEquals(12, rows(pick, R.id.country_recyclerview));
        click(pick, R.id.back_btn);
        // Back also ends with RESULT_OK, only without a country extra, so a caller has to test the
        // extra and not the result code.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertNull(shadowOf(pick).getResultIntent().getStringExtra("country"));
    }
}
