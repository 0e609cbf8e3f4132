/*
 * Robolectric tests of the app-update flow against a stub server whose State each test edits
 * before it triggers a login or a shop entry. The version in that State decides whether the app
 * starts the update screen. updateScreen checks the recorded start intent and then launches it by
 * hand. downloadPressed chains the login, the update screen, the storage permission and the
 * positive button, so the download tests start from an accepted prompt. UpdateService runs through
 * buildIntentService on the test thread, and its installer or notification shows up later, so
 * those tests poll up to 100 times at 50 ms, about five seconds.
 */
package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.AccountJobsTest.nextScreen;
import static com.torritor.mixture.jobs.AccountJobsTest.type;
import static com.torritor.mixture.jobs.Shopper.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.CollectionListActivity;
import com.torritor.mixture.activity.LoginActivity;
import com.torritor.mixture.activity.ShopSelectActivity;
import com.torritor.mixture.activity.UpdateActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.service.UpdateService;
import com.torritor.topbuy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

import stubserver.State;

/** J42 app update: optional (later / download and install) and forced; the version comparison. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    /**
     * The test application. Its shadow records the activities the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private State st;

    @Before
    public void server() {
        // Each test gets a freshly started server. Its State object is what the tests change to
        // shape the server's replies.
        st = AppTestSupport.startServer().state();
        AppPrefs.setFirstTime(false);
    }

    @After
    public void settleLast() {
        // Settling after every test lets leftover work finish before the next test begins.
        AppTestSupport.settle();
    }

    /** The login screen after a tap on login with the seeded buyer. */
    private Activity login() {
        Activity login = AppTestSupport.start(new Intent(app, LoginActivity.class));
        type(login, R.id.user_et, "3331234567");
        type(login, R.id.pwd_et, "abc123");
        click(login, R.id.login_btn);
        return login;
    }

    /** The update screen the app opened (from the application, in a new task). */
    private Activity updateScreen() {
        // This takes the recorded intent off the queue, so each expected launch is read exactly
        // once.
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // The isForced extra must match the server's forced_update, and the key must be "v100".
        assertEquals(st.version.forced_update, update.getIntExtra("isForced", -1));
        assertEquals("v100", update.getStringExtra("version_key"));
        // Robolectric only records the start, so the test launches the update screen from the same
        // intent.
        return AppTestSupport.start(update);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppTestSupport.settle();
    }

    /** The update screen after a login offering 1.0.1, "Download" pressed with storage granted. */
    private Activity downloadPressed() {
        // 1.0.1 is newer than the installed 1.0.0, so the login is met with the update screen.
        st.version.version_number = "1.0.1";
        login();
        Activity update = updateScreen();
        // Storage is granted before the press, so the download starts directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(DialogInterface.BUTTON_POSITIVE);
        return update;
    }

    /** J42: a newer optional version holds the login back until "Later"; then the login goes through. */
    @Test
    public void j42OptionalUpdateLaterLetsTheLoginThrough() throws Exception {
        st.version.version_number = "1.0.1";
        Activity login = login();
        Activity update = updateScreen();
        // No next screen means the login is held back while the update is offered.
        assertNull(nextScreen(login));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button is "Later". It must finish the update screen and leave the base URL
        // and version key at "v100".
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(update.isFinishing());
        assertEquals("v100", UserApplication.baseUrl);
        assertEquals("v100", AppPrefs.getVersionKey());

        // The second login passes through to shop selection and must not open the update screen
        // again.
        click(login, R.id.login_btn);
        assertEquals(ShopSelectActivity.class, nextScreen(login));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** J42: "Download" with storage granted: the service fetches the package with progress and opens the installer through the FileProvider. */
    @Test
    public void j42DownloadShowsProgressAndOpensTheInstaller() throws Exception {
        Activity update = downloadPressed();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progress.isShowing());
        Intent download = shadowOf(update).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // The service is given the download URL of the offered version's package.
        assertTrue(download.getStringExtra("appurl").endsWith("/app/download/app-1.0.1.apk"));

        // The arguments are blockCount, freeBlocks and availableBlocks. Half the blocks free gives
        // the download room on external and data storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // handleIntent runs the service's work on this thread. The installer start still arrives
        // later, hence the polling below.
        Robolectric.buildIntentService(UpdateService.class, download).handleIntent();
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        AppTestSupport.settle();
        // The test expects the progress bar at 10000 once the download has finished.
        assertEquals(10000, ((ProgressBar) progress.findViewById(R.id.progress)).getProgress());
        assertTrue(update.isFinishing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's FileProvider, not a file path.
        assertEquals("com.torritor.topbuy.fileProvider", install.getData().getAuthority());
        // Opening the URI through the content resolver proves the provider serves the downloaded
        // file. The stub package is a zip whose first entry is version.txt.
        try (InputStream in = app.getContentResolver().openInputStream(install.getData());
             ZipInputStream zip = new ZipInputStream(in)) {
            assertEquals("version.txt", zip.getNextEntry().getName());
        }
    }

    /** J42: storage full: the service reports the failed download and opens no installer. */
    @Test
    public void j42DownloadWithoutSpaceFailsWithoutInstalling() throws Exception {
        Activity update = downloadPressed();
        // Zero free and zero available blocks leave no room for the package.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 0, 0);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 0, 0);
        Robolectric.buildIntentService(UpdateService.class, shadowOf(update).getNextStartedService()).handleIntent();
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String ticker = "";
        // The loop polls notification 122 until its ticker ends in "Failed". String.valueOf turns
        // a missing ticker into "null" while the loop waits.
        for (int i = 0; i < 100 && !ticker.endsWith("Failed"); i++) {
            Thread.sleep(50);
            ticker = String.valueOf(shadowOf(notes).getNotification(122).tickerText);
        }
        // The ticker is the app name directly followed by "Download Failed".
        assertEquals("Top BuyDownload Failed", ticker);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** J42: a forced update arriving with the store's reply: only "Update" is offered and requests are held back. */
    @Test
    public void j42ForcedUpdateBlocksRequests() {
        // A wishlist entry is seeded, so the empty list at the end shows that requests were held
        // back, not that there was nothing to show.
        st.favourites.add("101|1|1003");
        Shopper.enterShopAlpha();
        // The version is changed after the first shop entry, so only the second entry's reply
        // carries forced update 2.0.
        st.version.version_number = "2.0";
        st.version.forced_update = 1;
        AppActivityUtils.enterShop(app, "123456", CatalogueJobsTest.NONE);
        AppTestSupport.settle();
        updateScreen();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt hides the positive button and relabels the negative one "Update".
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals("Update", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(AppPrefs.isForciblyUpdate());
        Activity wish = AppTestSupport.start(new Intent(app, CollectionListActivity.class));
        assertEquals(0, MyJobsTest.items((RecyclerView) wish.findViewById(R.id.recycler_view_pic)));
    }

    /** The stored server version against the installed 1.0.0, part by part as numbers. */
    @Test
    public void versionComparison() {
        String[][] cases = {{"1.0.1", "true"}, {"1.0.10", "true"}, {"1.0.0.1", "true"}, {"2", "true"},
                {"1.0.0", "false"}, {"1.0", "false"}, {"0.9.10", "false"}, {"", "false"}};
        for (String[] c : cases) {
            AppPrefs.setVersionName(c[0]);
            // The case's version string is the assertion message, so a failure names its case.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), AppPrefs.isStoredVersionNewer());
        }
    }
}
