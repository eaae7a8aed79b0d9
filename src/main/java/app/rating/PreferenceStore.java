/*
 * Lazily created, process-wide wrapper around the default SharedPreferences that writes int values
 * with apply.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

    public static PreferenceStore instance;
    public SharedPreferences preferences;

    public void saveInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

    }

    public static PreferenceStore getInstance(Context context) {
        // The first caller's context builds the instance; later calls return it regardless of the
        // context they pass.
        if (instance != null) return instance;
        instance = new PreferenceStore(context);
        return instance;
    }


}
