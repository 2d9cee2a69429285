/*
 * Wraps one private SharedPreferences file named by FILE_NAME and writes every entry of a map as
 * strings in one apply.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The app's saved values, as strings in one SharedPreferences file.
 */
public class ValueStore {

    /**
     * Tests open the same file by this name to read what was saved.
     */
    public static final String FILE_NAME = "values";

    private final SharedPreferences preferences;

    public ValueStore(Context context) {
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes each entry of the Map that values holds.
     */
    public void save(Object values) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // A non-Map argument throws ClassCastException before anything is written; String.valueOf
        // turns a null key or value into "null".
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
            editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
