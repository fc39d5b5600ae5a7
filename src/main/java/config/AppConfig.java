package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import model.AppItem;

/**
 * App-wide state of the exit screen: the app-list addresses, the links read from the list, the
 * last loaded apps and the cached list JSON.
 */
public class AppConfig {
    /**
     * Shared-preferences file that holds the cached list JSON under its key.
     */
    private static final String PREFS_NAME = "app_config";

    /**
     * Hex of the AES encryption of the app-list address under crypto.LinkResolver's key; read
     * through LinkResolver.decrypt. Points at the list server stand-in on this machine:
     * http://localhost:8765/apps.json
     */
    public static final String jsonUrl = "14982b31c720cf25d18c02c2be0fe7865000ef597fb8c7cb1c98eba506ec4eef";

    /**
     * Same encoding as jsonUrl. Points at the list server stand-in on this machine:
     * http://localhost:8765/apps_alt.json
     */
    public static final String jsonUrlAlt = "14982b31c720cf25d18c02c2be0fe786c3fb3de5419c78107b8e7dd634230b6885533f5f1f264c9de34a1475e4106b4c";

    /**
     * AppLoader sets these only from a list that loaded, and only with non-empty values, so an
     * earlier value survives a list that lacks them.
     */
    public static String acLink;
    public static String privacyLink;
    /**
     * Starts empty rather than null, so showApps can call size() before any load has finished.
     */
    public static ArrayList<AppItem> appItems = new ArrayList<>();

    /**
     * Returns the JSON cached under key, or null when nothing has been cached.
     */
    public static String readCache(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void writeCache(Context context, String key, String json) {
        // apply writes to disk in the background; a readCache in this process right after still
        // sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    /**
     * True when there is an active network and it is connected; no active network gives false.
     */
    public static boolean isOnline(Context context) {
        // getSystemService may return null here, which counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
