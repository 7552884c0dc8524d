/*
 * Implements the repository over one plain SharedPreferences file and two
 * DeprecatedSecurePreferences stores, one for anonymous and one for normal data. The constructor
 * gets a key from native code and checks it; both secured stores are built with that same key.
 * Plain getters and setters go straight to SharedPreferences and commit each write synchronously.
 * Each secured call first uses the anonymous flag to pick a store, then passes the call on to it.
 */
package de.torvero.ticketing.taf.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.util.reporting.ErrorReporter;

import java.util.Set;

public class DeprecatedPreferencesRepositoryImpl implements DeprecatedPreferencesRepository {
    /**
     * Name of the plain preferences file that the constructor opens.
     */
    private final static String PREFS_KEY = "ticket";
    private final DeprecatedSecurePreferences anonymousSecurePreferences;
    private final DeprecatedSecurePreferences normalSecurePreferences;

    private final SharedPreferences sharedPreferences;

    static {
        // Must run before any native method is called, so it sits in a static initializer that
        // runs when the class loads.
        System.loadLibrary("secure-key");
    }

    public DeprecatedPreferencesRepositoryImpl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = context.getSharedPreferences(PREFS_KEY, 0);


        // The native key is read twice and compared. If both reads match, it is used directly. If
        // they differ, the error is reported and the backup key gets the same two-read check.
        String secureKey = getSecureKey();
        String insecureKey;
        if (!secureKey.equals(getSecureKey())) {
            ErrorReporter.report(new Throwable("secure key was not invariant!"));
            insecureKey = getInsecureKey();
            if (!insecureKey.equals(getInsecureKey())) {
                ErrorReporter.report(new Throwable("insecure backup key was not invariant!"));
                // Reached only when both native keys differed between reads; a fixed literal then
                // becomes the key for both secured stores.
                insecureKey = "REPLACE_WITH_KEY";
            }
        } else {
            insecureKey = secureKey;
        }

        // Both stores share one key and differ only in file name. Changing how the key is chosen
        // affects reading back values already stored in either.
        anonymousSecurePreferences = new DeprecatedSecurePreferences(context, "anonymous_ticket_preferences2", insecureKey, true);
        normalSecurePreferences = new DeprecatedSecurePreferences(context, "normal_ticket_preferences2", insecureKey, true);
    }

    private DeprecatedSecurePreferences getSecuredPreferences(boolean anonymous) {
        return anonymous ? anonymousSecurePreferences : normalSecurePreferences;
    }

    @Override
    public void clearAnonymousUserData() {
        anonymousSecurePreferences.clear();
    }

    @Override
    public void clearUserData() {
        normalSecurePreferences.clear();
    }

    @Override
    public boolean containsSecured(String key, boolean anonymous) {
        DeprecatedSecurePreferences securePreferences = getSecuredPreferences(anonymous);
        return securePreferences.containsKey(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public native String getInsecureKey();

    @Override
    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public native String getSecureKey();

    @Override
    public String getSecured(String key, boolean anonymous) {
        DeprecatedSecurePreferences securePreferences = getSecuredPreferences(anonymous);
        return securePreferences.getString(key);
    }

    @Override
    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValue) {
        return sharedPreferences.getStringSet(key, defValue);
    }

    @Override
    public void removeSecured(String key, boolean anonymous) {
        DeprecatedSecurePreferences securePreferences = getSecuredPreferences(anonymous);
        securePreferences.removeValue(key);
    }

    @Override
    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void saveInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public void saveString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void saveStringSet(String key, Set<String> value) {
        // Two separate commits: the key is removed and then written again. Between the commits,
        // readers see the key as absent.
        sharedPreferences.edit().remove(key).commit(); // just ensuring
        sharedPreferences.edit().putStringSet(key, value).commit();
    }

    @Override
    public void securedSave(String key, String value, boolean anonymous) {
        DeprecatedSecurePreferences securePreferences = getSecuredPreferences(anonymous);
        securePreferences.put(key, value);
    }
}
