/*
 * Adapter that shows each country's name and flag in a list and, when a row is tapped, copies that
 * country's fields into public statics before opening the detail activity. Flags are matched by
 * position: row i shows the i-th file listed under the "Flags/" asset folder, so that listing must
 * line up with the order of countries. A single static stream, flagStream, is shared by every row
 * and tap. The hosting context must be an R_City_info, because the tap handler casts it to show an
 * interstitial ad.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.CityInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CountryInfo extends BaseAdapter {
    Context context;
    ArrayList<CountryInfo2> countries;
    String[] flagFiles;
    ArrayList<String> flagPaths;
    // Details of the selected country, read by the detail screen.
    public static String isoCode2, isoCode3, countryName, capital, areaKm2, gdp, currency, currencyCode, languages, languageCodes, phonesMobile, internetUsers, timeZone, continent, population, literacyRate, povertyRate, majorExports, majorCrops;
    /**
     * One stream for the whole class. After getView it holds the flag of the row bound last, and
     * after a tap it holds the flag of the tapped row, which stays open.
     */
    public static InputStream flagStream;

    public CountryInfo(Context context, ArrayList<CountryInfo2> countries) {
        this.context = context;
        this.countries = countries;
    }

    private void loadFlagPaths() {
        // A new list is built on every call, so the asset listing is read again each time getView
        // runs.
        flagPaths = new ArrayList<>();
        try {
            flagFiles = context.getResources().getAssets().list("Flags/");
            if (flagFiles != null) {
                for (String flagFile : flagFiles) {
                    flagPaths.add("Flags/" + flagFile);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row view is reused as it is and only its contents are rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.r_country_info_list_iteam, parent, false);
        }

        TextView nameView = convertView.findViewById(R.id.name);
        ImageView countryFlag = convertView.findViewById(R.id.flag);

        nameView.setText(countries.get(position).getCountryName());

        // The flag paths are reloaded for every row bound, not once per adapter.
        loadFlagPaths();
        try {
            // The stream it replaces is closed first, so only the newest stays open.
            if (flagStream != null) {
                flagStream.close();
            }
            flagStream = context.getAssets().open(flagPaths.get(position));
        } catch (IOException e) {
            e.printStackTrace();
            flagStream = null;
        }
        // The bitmap is decoded from the shared stream that was just opened for this position.
        countryFlag.setImageBitmap(BitmapFactory.decodeStream(flagStream));

        RelativeLayout main = convertView.findViewById(R.id.main);
        // Setting the listener replaces any listener left on a recycled view, so the position it
        // captures always matches the row on screen.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reopens the flag so that flagStream belongs to the tapped row, not to the
                    // last row bound. The stream it replaces is closed first.
                    if (flagStream != null) {
                        flagStream.close();
                    }
                    flagStream = context.getAssets().open(flagPaths.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                    flagStream = null;
                }
                // Every field is copied before startActivity, so the detail screen finds the
                // statics already filled for this country.
                countryName = countries.get(position).getCountryName();
                isoCode3 = countries.get(position).getIso3();
                capital = countries.get(position).getCapital();
                isoCode2 = countries.get(position).getIso2();
                areaKm2 = countries.get(position).getAreaKm2();
                gdp = countries.get(position).getGdp();
                currency = countries.get(position).getCurrency();
                currencyCode = countries.get(position).getCurrencyCode();
                languages = countries.get(position).getLanguages();
                languageCodes = countries.get(position).getLanguageCodes();
                phonesMobile = countries.get(position).getPhonesMobile();
                internetUsers = countries.get(position).getInternetUsers();
                timeZone = countries.get(position).getTimeZone();
                continent = countries.get(position).getContinent();
                population = countries.get(position).getPopulation();
                literacyRate = countries.get(position).getLiteracyRate();
                povertyRate = countries.get(position).getPovertyRate();
                majorExports = countries.get(position).getMajorExports();
                majorCrops = countries.get(position).getMajorCrops();
                // The cast on the next line throws ClassCastException unless the adapter was built
                // with an R_City_info context.
                context.startActivity(new Intent(context, country_indormationACtivity.class));
                ((R_City_info) context).showInterstitialAd();
            }
        });
        return convertView;
    }
}
