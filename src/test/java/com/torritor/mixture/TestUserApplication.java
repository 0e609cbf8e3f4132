/*
 * Switches SoLoader into test mode before the parent's onCreate runs; the order matters, because
 * setting it after super.onCreate would come after Fresco has already started up.
 */
package com.torritor.mixture;

import com.facebook.soloader.SoLoader;
import com.torritor.mixture.application.UserApplication;

/**
 * The app's own Application for Robolectric (robolectric.properties): Robolectric gives the app no
 * native library directory, which Fresco's SoLoader.init reads, so SoLoader is put in its test mode
 * (libraries from the JVM's path) before UserApplication.onCreate runs Fresco.initialize.
 */
public class TestUserApplication extends UserApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
