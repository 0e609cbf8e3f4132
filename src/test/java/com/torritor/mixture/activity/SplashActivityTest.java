/*
 * Follows a first launch from start to finish. The splash screen seeds the language table from a
 * raw resource and moves on to the password login after a delay. The login screen shows the
 * privacy dialog, and confirming it clears the first-time flag. A second launch then shows three
 * things: a table that is already filled is kept, its stored values replace the bundled text, and
 * no second privacy dialog opens.
 */
package com.torritor.mixture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.util.RawResourceReader;
import com.torritor.topbuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J1: launch routing and language seed; the first-launch privacy dialog and its confirm (J3). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchSeedsLanguagesOnceAndOpensLoginWithPrivacyDialog() {
        AppTestSupport.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // Built directly instead of through launch, so the looper is not idled and the test keeps
        // control of the navigation delay.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The expected row count comes from parsing the same raw file, so the check holds however
        // many entries that file lists.
        int seeded = JsonParser.parserJsonList(RawResourceReader.readRaw(splash, R.raw.lang_app), Data.class).size();
        assertEquals(seeded, LitePal.findAll(Data.class).size());

        // Nothing has started at 299 ms and one more millisecond starts it, which pins the delay
        // at exactly 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        Activity login = AppTestSupport.next(splash);
        assertTrue(login instanceof LoginActivity);
        assertEquals("Log in", ((TextView) login.findViewById(R.id.login_btn)).getText().toString());

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_confirm).performClick();
        assertFalse(privacy.isShowing());
        assertFalse(AppPrefs.isFirstTime());

        // A filled table (e.g. after a server sync) is not seeded again, and its texts are shown.
        LitePal.getDatabase().execSQL("UPDATE Data SET lang_value_en = ? WHERE lang_key = ?", new Object[]{"Sign in", "log_in"});
        Activity again = AppTestSupport.next(AppTestSupport.launch());
        assertEquals("Sign in", ((TextView) again.findViewById(R.id.login_btn)).getText().toString());
        // The same count means the second launch inserted no seed rows.
        assertEquals(seeded, LitePal.findAll(Data.class).size());
        // The same dialog object means the second launch opened no new privacy dialog, because the
        // first-time flag is now cleared.
        assertEquals(privacy, ShadowDialog.getLatestDialog());
    }
}
