/*
 * Reads and edits the app's private "settings" preferences through one object. Getters read the
 * stored values directly. Put methods stage changes in a single editor and return this, so calls
 * can chain. Staged values are not seen by the getters until commit writes them.
 */
package com.zalvevik.gulelgames.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's settings: reads and edits the app's shared preferences in one object. What is put
 * is saved by commit.
 */
public class MySharedPreferences {
	private final SharedPreferences prefs;
	/**
	 * One editor for the object's whole life, so puts made in different calls pile up until the
	 * next commit.
	 */
	private final SharedPreferences.Editor editor;

	public MySharedPreferences(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public MySharedPreferences putString(String key, String value) {
		editor.putString(key, value);
		return this;
	}

	public MySharedPreferences putInt(String key, int value) {
		editor.putInt(key, value);
		return this;
	}

	public MySharedPreferences putLong(String key, long value) {
		editor.putLong(key, value);
		return this;
	}

	public MySharedPreferences putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		return this;
	}

	public boolean commit() {
		// Writes the staged values synchronously; returns false when the write failed.
		return editor.commit();
	}
}
