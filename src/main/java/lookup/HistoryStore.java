package lookup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the looked-up numbers in shared preferences, in the order they were saved.
 */
public class HistoryStore {
    private static final String PREFS = "number_history";
    private static final String KEY = "numbers";

    /**
     * The context is not kept; each method takes its own.
     */
    public HistoryStore(Context context) {
    }

    /**
     * Returns an empty list when nothing was saved or the stored text does not parse.
     */
    public ArrayList<String> loadHistory(Context context) {
        ArrayList<String> numbers = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            // The "[]" default makes a first run parse to an empty list instead of failing.
            JSONArray array = new JSONArray(preferences.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                numbers.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.d("StaticFragment", "history not readable " + e);
        }
        return numbers;
    }

    public void saveHistory(Context context, ArrayList<String> numbers) {
        // The whole list is rewritten on every save; apply writes it in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new JSONArray(numbers).toString()).apply();
    }
}
