/*
 * A single shared instance caches a session string and persists it in the private "SESSION"
 * SharedPreferences file under the key "session". getSession reads from preferences only when the
 * cached value is null or empty. setSession updates the cache and writes the value through to
 * storage.
 */
package com.torritor.mixture.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
	private final String FILE_NAME = "SESSION";
	private  static final UserData INSTANCE = new UserData();
	private UserData(){
		// INSTANCE is still null while the static field is being initialised, so the first
		// construction succeeds; any later construction, such as through reflection, throws.
		if(INSTANCE != null){
			throw new IllegalStateException("Already instantiated");
		}
	}
	public static UserData getInstance(){
		return INSTANCE;
	}

	private String session;

    public String getSession(Context context) {
		// An empty cached string also triggers a reload. The stored value can itself be null when
		// nothing was saved, and in that case null is returned.
		if(session == null||session.equals("")){
			SharedPreferences sp = context.getSharedPreferences(FILE_NAME,context.MODE_PRIVATE);
			session = sp.getString("session",null);
		}
    	return session;
	}

	public void setSession(Context context, String session) {
		this.session = session;
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("session", session);
		// commit writes synchronously and blocks until the preferences are saved.
		editor.commit();
	}
}
