/*
 * Lets the Robolectric job tests run each test against a freshly reset stub server and drive
 * activities the way the app launches them. A test must call startServer first. It starts or
 * resets the server, points the app's URLs at it, makes io-scheduled Rx work run on the calling
 * thread, and wipes static state an earlier test left in the same JVM. launch and start build an
 * activity through its whole lifecycle and then settle the main looper. next follows the intent an
 * activity started, so a test can walk from screen to screen.
 */
package com.torritor.mixture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.util.ActivityStack;
import com.torritor.mixture.util.AppInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Shared by the job tests: the stub server in-process on a free loopback port, the app pointed at
 * it through its debug setting, and activities started and followed as the app starts them.
 */
public final class AppTestSupport {

    /**
     * Kept for the whole JVM, so later calls reset this server instead of starting another.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stub server (once per JVM; its seed state again on each call) and points the
     * app at it. Requests subscribed on RxJava's io scheduler then run on the calling thread, so
     * their replies are queued on the main looper when the call returns. Static app state left
     * by an earlier test in this JVM (screens in ActivityStack, UserApplication's fields) is
     * cleared, as in a new process.
     */
    public static StubServer startServer() {
        if (server == null) {
            // Port 0 lets the server choose the port; userBase and appBase then report the address
            // it got.
            server = StubServer.start(0);
        } else {
            server.reset();
        }
        // Switches on the debug setting through which the app takes the two stub addresses set
        // next.
        AppInfo.setDebug(true);
        AppUrl.setDebugUserUrl(server.userBase());
        AppUrl.setDebugAppUrl(server.appBase());
        // Trampoline runs each io task at once on the subscribing thread, so no background work is
        // still running when a test checks results.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ActivityStack.getInstance().getActivities().clear();
        UserApplication.baseUrl = null;
        UserApplication.config = null;
        // ButterKnife re-enables clicks by a task on the main looper; one an earlier test left queued is gone.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the target object is null; setting it to true lets this
            // test's first click through even though the earlier re-enable task was lost.
            enabled.setBoolean(null, true);
            // FileProvider keeps the roots it read (under an earlier test's data folder) by authority.
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so tests need not declare reflective exceptions; if either field
            // cannot be found, every test fails here at once.
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper one second ahead: replies, posted work and short delays. */
    public static void settle() {
        // Moves the looper's clock forward and runs everything due within that second; tasks
        // posted with a longer delay stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the app as the launcher does and settles. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the entry screen comes from the manifest and not
        // from the test.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds the activity the intent names (created, started, resumed, visible) and settles. */
    public static Activity start(Intent intent) {
        try {
            // The intent needs an explicit component. The named class must be an Activity, or
            // asSubclass throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, post-create, resume and visible, in
            // that order.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that from started last, built and settled; null when it started none. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call gives a later start
        // and one start is never built twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }
}
