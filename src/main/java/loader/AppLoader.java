package loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import config.AppConfig;
import model.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app-list JSON, keeps its links in AppConfig, caches it under "exit_json" for offline
 * use, and hands the parsed apps to the caller on the main thread.
 */
public class AppLoader {
    private static final String TAG = "AppLoader";
    private static final String CACHE_KEY = "exit_json";
    private static final int TIMEOUT_MS = 5000;

    /**
     * Receives the result of load. items is null when the list could not be fetched or read;
     * usedAltUrl is the flag given to load.
     */
    public interface AppLoadListener {
        void onAppsLoaded(ArrayList<AppItem> items, boolean usedAltUrl);
    }

    /**
     * Fetches url on a background thread and reports to context on the main thread; context must
     * implement AppLoadListener to get the result. Any IO error, a non-200 answer, bad JSON or a
     * false "status" reports null.
     */
    public void load(Context context, final String url, final boolean usedAltUrl) {
        // The application context is kept for the cache write, which may run after the screen that
        // asked has gone.
        final Context appContext = context.getApplicationContext();
        // A context that is not an AppLoadListener still gets the fetch and the cache write, but
        // no callback.
        final AppLoadListener listener = context instanceof AppLoadListener ? (AppLoadListener) context : null;
        // Results are posted to the main thread, because AppConfig and the listener's views are
        // touched only there.
        final Handler handler = new Handler(Looper.getMainLooper());

        // A plain thread per call with nothing to cancel it. Two loads may finish in either order,
        // and the later one wins in AppConfig and the cache.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = null;
                ArrayList<AppItem> items = null;
                String acLink = null;
                String privacyLink = null;
                try {
                    // fetch throws on any answer other than 200, so json is set only from a 200
                    // body.
                    json = fetch(url);
                    JSONObject jsonObject = new JSONObject(json);
                    // getBoolean throws JSONException when status is missing or not a boolean
                    // value, which reports null just like a false status.
                    if (jsonObject.getBoolean("status")) {
                        // optString gives "" for a missing key; empty values are filtered out
                        // before they reach AppConfig.
                        acLink = jsonObject.optString("ac_link");
                        privacyLink = jsonObject.optString("privacy_link");
                        items = parseApps(jsonObject.getJSONArray("data"));
                    } else {
                        Log.d(TAG, "load: status false from " + url);
                    }
                } catch (IOException | JSONException | RuntimeException e) {
                    Log.e(TAG, "load: failed for " + url, e);
                }

                final String result = json;
                final ArrayList<AppItem> loaded = items;
                final String ac = acLink;
                final String pp = privacyLink;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The links and the cache change only for a list that parsed; an empty
                        // data array still counts and overwrites the cache.
                        if (loaded != null) {
                            if (!TextUtils.isEmpty(ac)) {
                                AppConfig.acLink = ac;
                            }
                            if (!TextUtils.isEmpty(pp)) {
                                AppConfig.privacyLink = pp;
                            }
                            // The raw JSON is cached as received, including fields not read here.
                            AppConfig.writeCache(appContext, CACHE_KEY, result);
                        }
                        if (listener != null) {
                            listener.onAppsLoaded(loaded, usedAltUrl);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Builds one AppItem per object of the "data" array. app_name and app_link are required;
     * app_icon, rating and size default to "".
     */
    public ArrayList<AppItem> parseApps(JSONArray data) throws JSONException {
        // An item missing app_name or app_link throws, which drops the whole list, not just that
        // item.
        ArrayList<AppItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            items.add(new AppItem(
                    app.getString("app_name"),
                    app.getString("app_link"),
                    app.optString("app_icon"),
                    app.optString("rating"),
                    app.optString("size")));
        }
        return items;
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read may wait up to 5 seconds apiece before failing.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // disconnect runs on every path, including the throw for a non-200 answer.
            connection.disconnect();
        }
    }
}
