/*
 * Static helpers that read JSON text from the app's assets, turn it into City or IsdCode lists,
 * and look entries up by name. loadCities and loadIsdCodes each read a whole asset as UTF-8 text,
 * take one array from the top-level object and build one object per entry. loadCities prints any
 * failure and returns the entries built before it; loadIsdCodes does the same for JSON errors. The
 * name lists feed autocomplete adapters, and the find methods compare names case-insensitively.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityUtils {

    /**
     * readAssetText lowercases fileName, so "USACountries.json" opens "usacountries.json". The
     * asset needs an object with a "city" array whose entries have string fields "cityName" and
     * "code". A missing file, bad JSON or a missing field stops parsing; the list then holds only
     * the cities read before that point, and is empty if the file itself failed.
     */
    public static List<City> loadCities(Context context, String fileName) {
        List<City> cities = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(readAssetText(context, fileName));
            JSONArray cityJsonArray = obj.getJSONArray("city");

            for (int i = 0; i < cityJsonArray.length(); i++) {
                JSONObject cityJsonObject = cityJsonArray.getJSONObject(i);
                cities.add(new City(cityJsonObject.getString("cityName"), cityJsonObject.getString("code")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cities;
    }

    /**
     * Returns the first city whose lowercased name equals the lowercased query, so "delhi" matches
     * "Delhi". Nothing is trimmed, so " Delhi" returns null, as does an empty list.
     */
    public static City findCity(List<City> cities, String query) {
        for (City city : cities)
            if (city.getCityName().toLowerCase().equals(query.toLowerCase()))
                return city;

        return null;
    }

    /**
     * Gives one name per city in list order, duplicates kept, so position i names cities.get(i).
     */
    public static List<String> getCityNames(Context context, List<City> cities) {
        List<String> cityNames = new ArrayList<>();

        for (City city : cities)
            cityNames.add(city.getCityName());

        return cityNames;
    }


    /**
     * Same mapping as getCityNames, applied to IsdCode names.
     */
    public static List<String> getIsdNames(Context context, List<IsdCode> isdCodes) {
        List<String> isdNames = new ArrayList<>();

        for (IsdCode isd : isdCodes)
            isdNames.add(isd.getName());

        return isdNames;
    }

    /**
     * Builds one IsdCode per entry of the "names" array in isdcodes.json from its "name",
     * "dial_code" and "code" strings. Only JSONException is caught, so bad data yields the entries
     * parsed before the error.
     */
    public static List<IsdCode> loadIsdCodes(Context context) {
        List<IsdCode> isdCodes = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(readRawAsset(context, "isdcodes.json"));
            JSONArray isdJsonArray = obj.getJSONArray("names");

            for (int i = 0; i < isdJsonArray.length(); i++) {
                JSONObject isdJsonObject = isdJsonArray.getJSONObject(i);
                isdCodes.add(new IsdCode(isdJsonObject.getString("name"), isdJsonObject.getString("dial_code"), isdJsonObject.getString("code")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isdCodes;
    }

    /**
     * Sizes one buffer with available(), fills it with a single read and decodes it as UTF-8. If
     * the asset can't be opened or read, the error is printed and null is returned.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName.toLowerCase());

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as readAssetText: lowercased asset name, one buffer sized by available(), UTF-8
     * decoding, and null on IOException.
     */
    public static String readRawAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName.toLowerCase());

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Re-reads and re-parses isdcodes.json on every call, then returns the first entry whose name
     * matches query ignoring case, or null.
     */
    public static IsdCode findIsdCode(Context context, String query) {
        for (IsdCode isdCode : loadIsdCodes(context))
            if (isdCode.getName().toLowerCase().equals(query.toLowerCase()))
                return isdCode;

        return null;
    }
}
