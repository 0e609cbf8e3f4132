/*
 * Tests NetManager's private checkResponse by calling it through reflection with a live activity,
 * so dialogs and toasts have a window. The tests check the boolean it returns and what it shows.
 * They also check that JsonParser turns a "data":false body into null data instead of failing on
 * the type. After each check the main looper is idled, so anything posted there is visible to the
 * assertions.
 */
package com.torritor.mixture.net;

import android.app.Dialog;

import com.torritor.mixture.activity.ContactMerchantActivity;
import com.torritor.mixture.entity.FixedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** NetManager.checkResponse's status rules and JsonParser's "data":false rewrite. */
@RunWith(RobolectricTestRunner.class)
public class CheckResponseTest {

    private static final String LIST_URL = "http://127.0.0.1/app/api.php/Consignee/index";

    private static boolean check(android.content.Context context, String body, String url) throws Exception {
        // The method is private and static, so it is made accessible and invoked with a null
        // receiver.
        Method m = NetManager.class.getDeclaredMethod("checkResponse", android.content.Context.class, String.class, String.class);
        m.setAccessible(true);
        boolean result = (Boolean) m.invoke(null, context, body, url);
        // Idling runs work posted to the main looper, so a toast or dialog exists before the
        // asserts.
        ShadowLooper.idleMainLooper();
        return result;
    }

    @Test
    public void dataFalseIsReadAsNull() {
        FixedRequest request = JsonParser.parserJson("{\"status\":1,\"info\":\"ok\",\"data\":false}", FixedRequest.class);
        assertNotNull(request);
        assertEquals(1, request.getStatus());
        assertNull(request.getData());
    }

    @Test
    public void statusZeroExpiredStoreOpensRenewDialogOtherwiseToasts() throws Exception {
        ContactMerchantActivity activity = Robolectric.buildActivity(ContactMerchantActivity.class).setup().get();

        // Status 0 with is_expire "1" is rejected and opens a renew dialog instead of a toast.
        assertFalse(check(activity, "{\"status\":0,\"info\":\"Store expired\",\"data\":{\"is_expire\":\"1\",\"sys_id\":\"7\"}}", LIST_URL));
        Dialog renew = ShadowDialog.getLatestDialog();
        assertNotNull(renew);
        assertTrue(renew.isShowing());
        assertNull(ShadowToast.getLatestToast());

        // The same status and URL without expiry data is rejected with a toast of the info text.
        assertFalse(check(activity, "{\"status\":0,\"info\":\"Unknown\",\"data\":null}", LIST_URL));
        assertEquals("Unknown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusZeroOnEnterStoreAndStatus999PassWithoutMessage() throws Exception {
        ContactMerchantActivity activity = Robolectric.buildActivity(ContactMerchantActivity.class).setup().get();

        // Status 0 is let through on the enterStore URL, and status 999 is let through on any URL,
        // both without a message.
        assertTrue(check(activity, "{\"status\":0,\"info\":\"No store\",\"data\":null}", "http://127.0.0.1/app/api.php/App/enterStore"));
        assertTrue(check(activity, "{\"status\":999,\"info\":\"Session expired\",\"data\":null}", LIST_URL));
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
