/*
 * Two unit checks on helpers that read saved preferences. The storage format check follows
 * whichever config string was saved last. The URL builder appends the stored session, and any
 * chosen language, as path segments.
 */
package com.torritor.mixture.common;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** StorageFormatChecker over the saved config (ConfigCache) and UrlBuilder's session parameters. */
@RunWith(RobolectricTestRunner.class)
public class StorageAndSessionTest {

    @Test
    public void multiStorageFollowsTheLatestSavedConfig() {
        AppPrefs.setConfig("{\"storage_format\":\"2\"}");
        assertTrue(StorageFormatChecker.isMultiStorageFormat());
        AppPrefs.setConfig("{\"storage_format\":\"1\"}");
        assertFalse(StorageFormatChecker.isMultiStorageFormat());
    }

    @Test
    public void urlCarriesSessionUnderItsNameAndTheChosenLanguage() {
        String url = "http://127.0.0.1/app/api.php/Consignee/edit/id/12";
        // With no user saved, the URL comes back unchanged.
        assertEquals(url, UrlBuilder.buildUrl(url));

        LoginUser user = new LoginUser();
        user.setSession_id("s42");
        user.setVar_session_id("PHPSESSID");
        AppPrefs.saveLoginUser(user);
        // The session id goes under the user's own parameter name, here PHPSESSID, and no language
        // segment is added because none has been set.
        assertEquals(url + "/PHPSESSID/s42", UrlBuilder.buildUrl(url));

        user.setVar_session_id("");
        AppPrefs.saveLoginUser(user);
        AppPrefs.setLangType("IT");
        // An empty parameter name falls back to session_id, and once a language is chosen
        // lang_type follows it.
        assertEquals(url + "/session_id/s42/lang_type/IT", UrlBuilder.buildUrl(url));
    }
}
