/*
 * Process-wide wrapper over MainApplication's default SharedPreferences, with typed getters for
 * the keys that request code reads. Every call looks the preferences up again through
 * MainApplication.getInstance, so the application must already have been created.
 */
package com.eltevio.dgc.util.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.eltevio.dgc.MainApplication;

/**
 * The app's settings, kept in its default SharedPreferences.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are fetched on each call rather than held in a field, so INSTANCE can be
     * built at class load, before any application exists.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());
    }

    public String getString(String key) {
        // A missing key gives null, not an empty string.
        return preferences().getString(key, null);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a get that
     * follows sees the new value straight away.
     */
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public String getUid() {
        return getString("uid");
    }

    public String getSecretKey() {
        return getString("secret_key");
    }

    public String getSessionId() {
        return getString("session_id");
    }

    public String getIbgKind() {
        return getString("ibg_kind");
    }

    public int getIbgVersion() {
        // Gives 0 when no version has been stored.
        return getInt("ibg_version", 0);
    }

    public String getNetStatus() {
        return getString("net_status");
    }

    public void setNetStatus(String netStatus) {
        putString("net_status", netStatus);
    }

    public String getGpsLat() {
        return getString("gps_lat");
    }

    public String getGpsLng() {
        return getString("gps_lng");
    }

    public String getAddress() {
        return getString("address");
    }

    public String getApiPath() {
        return getString("api_path");
    }

    public String getLoginName() {
        return getString("login_name");
    }
}
