/*
 * Robolectric tests for the language setting, the sync of language rows into the local LitePal
 * table, and the text lookup that falls back to string resources. The tests seed rows on the test
 * server with setLang (key, then the Chinese, English and Italian texts) and enter the shop, which
 * runs the sync. They then read the Data rows, AppPrefs and the screens. The chosen language lives
 * in AppPrefs.getLangType, and the last sync time lives in AppPrefs.getUpdateTime.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.SetLangActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.fragment.UserInfoFragment;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.topbuy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import stubserver.State;

/** J39 language setting, J40 language sync; the language fallback. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobsTest {

    @After
    public void settleLast() {
        // Drains the work still pending after each test, so none of it runs into the next test.
        AppTestSupport.settle();
    }

    private static String lang(String key) {
        List<Data> rows = LitePal.where("lang_key = ?", key).find(Data.class);
        // Gives the Italian text of the first local row with this key, or null when no row exists.
        return rows.isEmpty() ? null : rows.get(0).getLang_value_it();
    }

    /** J39: Italian chosen on the language screen: Home redraws its tabs, the "My" tab its rows; a new screen finds it chosen. */
    @Test
    public void j39ChoosingItalianRedrawsTheScreensAndIsKept() {
        State st = AppTestSupport.startServer().state();
        st.setLang("my_ts", "我的", "My", "Profilo");
        st.setLang("language", "语言", "Language", "Lingua");
        ActivityController<HomeActivity> c = CatalogueJobsTest.enterShopAlpha();
        HomeActivity home = c.get();
        click(home, R.id.info_layout);
        UserInfoFragment my = CatalogueJobsTest.fragment(home, UserInfoFragment.class);
        assertEquals("Language", text(my.getView(), R.id.tv_set_lang));
        click(my.getView(), R.id.rl_set_lang);
        // The language screen is started for a result. The test starts it itself from the recorded
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        Activity set = AppTestSupport.start(asked.intent);
        // Follow-system is the choice shown before any language is saved.
        assertTrue(((RadioButton) set.findViewById(R.id.rbt_follow_sys)).isChecked());
        click(set, R.id.rbt_follow_it);
        click(set, R.id.btn_save);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
        assertEquals("IT", AppPrefs.getLangType());

        // The result is handed back to Home before it resumes, so Home redraws in Italian.
        shadowOf(home).receiveResult(asked.intent, shadowOf(set).getResultCode(), null);
        c.pause().resume();
        // The tab label shows the Italian text in capitals.
        assertEquals("PROFILO", text(home, R.id.info_tv));
        assertEquals("Lingua", text(my.getView(), R.id.tv_set_lang));
        Activity again = AppTestSupport.start(new Intent(home, SetLangActivity.class));
        assertTrue(((RadioButton) again.findViewById(R.id.rbt_follow_it)).isChecked());
        assertEquals("Lingua", text(again, R.id.title_tv));
    }

    /** J39: saving the language already in use changes nothing and reports no change. */
    @Test
    public void j39SavingTheSameLanguageReportsNoChange() {
        // English is preset, so choosing English again is no change. The screen returns
        // RESULT_CANCELED but still shows the success toast.
        AppPrefs.setLangType("EN");
        Activity set = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), SetLangActivity.class));
        click(set, R.id.rbt_follow_en);
        click(set, R.id.btn_save);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(set).getResultCode());
        assertEquals("Save success", ShadowToast.getTextOfLatestToast());
        assertEquals("EN", AppPrefs.getLangType());
    }

    /** J40: entering a store pages through all 616 rows (500 a page); the next entry fetches only rows changed since the saved update_time. */
    @Test
    public void j40SyncPagesThenFetchesOnlyNewerRows() {
        State st = AppTestSupport.startServer().state();
        // The 600 rows seeded here and the 16 already on the server make 616. At 500 rows a page,
        // that takes two pages, 500 then 116.
        for (int i = 0; i < 600; i++) st.setLang("key_" + i, "c" + i, "e" + i, "i" + i);
        Shopper.enterShopAlpha();
        assertEquals(616, LitePal.findAll(Data.class).size());
        assertEquals("i599", lang("key_599"));
        assertEquals(st.lastServerTime, AppPrefs.getUpdateTime());

        // The deleted row was not changed since the saved update time, so the next sync does not
        // bring it back. The changed stock row replaces the old one, so the count is 616 - 1 =
        // 615.
        LitePal.deleteAll(Data.class, "lang_key = ?", "adequate");
        st.setLang("stock", "库存", "Stock", "Giacenza");
        Shopper.enterShopAlpha();
        assertEquals("Giacenza", lang("stock"));
        assertEquals(null, lang("adequate"));
        assertEquals(615, LitePal.findAll(Data.class).size());
    }

    /** J40: a failed sync tells the user and the store is entered all the same. */
    @Test
    public void j40FailedSyncStillEntersTheStore() {
        State st = AppTestSupport.startServer().state();
        // A null time on a server row makes the sync fail. The shop is still entered, and no
        // update time is saved.
        st.lang.get(0).time = null;
        Shopper.enterShopAlpha();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.synchronization_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppPrefs.getShopSysId());
        assertEquals("", AppPrefs.getUpdateTime());
    }

    /** A text by key: the chosen language's text (the system's for SYS); an empty or missing one gives the string resource. */
    @Test
    public void languageFallback() {
        // The English text of my_coll is empty, so under EN the lookup gives the string resource,
        // "Wish list", and not the passed "Favourites".
        AppTestSupport.startServer().state().setLang("my_coll", "我的收藏", "", "Lista desideri");
        Shopper.enterShopAlpha();
        AppPrefs.setLangType("CN");
        assertEquals("库存", LanguageUtils.getLocalizedTextOrDefault("stock", "Stock", R.string.stock));
        assertEquals("My", LanguageUtils.getLocalizedTextOrDefault("my_ts", "Me", R.string.my_ts));
        AppPrefs.setLangType("EN");
        assertEquals("Wish list", LanguageUtils.getLocalizedTextOrDefault("my_coll", "Favourites", R.string.my_coll));
        AppPrefs.setLangType("SYS");
        // Under SYS the lookup reads the default locale, so Italy gives the Italian text. The
        // finally block restores the locale so later tests are not affected.
        Locale system = Locale.getDefault();
        Locale.setDefault(Locale.ITALY);
        try {
            assertEquals("Magazzino", LanguageUtils.getLocalizedTextOrDefault("stock", "Stock", R.string.stock));
        } finally {
            Locale.setDefault(system);
        }
    }
}
