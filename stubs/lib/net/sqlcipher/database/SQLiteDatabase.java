// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher 3.5.9): its loadLibs throws UnsatisfiedLinkError under Robolectric, since libsqlcipher.so is built for Android's libc (needs liblog.so, bionic libc.so) and no host JVM loads it; the app calls only loadLibs and opens no encrypted database.
package net.sqlcipher.database;

import android.content.Context;
import android.util.Log;

public class SQLiteDatabase {

    private static boolean librariesLoaded;

    /**
     * Loads the native SQLCipher library once, where the platform has it; elsewhere it is noted in
     * the log and the app carries on (it keeps its data in plain SQLite).
     */
    public static synchronized void loadLibs(Context context) {
        if (librariesLoaded) {
            return;
        }
        try {
            System.loadLibrary("sqlcipher");
            librariesLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.w("SQLiteDatabase", "libsqlcipher not loaded: " + e.getMessage());
        }
    }
}
