/*
 * Screen that finds a city's code for a chosen country and shows the city on a map. The country
 * picked in the spinner names an asset file: loadCities fills the cities list and the autocomplete
 * from it. The search button runs searchCity, which matches the typed name, shows the code and
 * name, geocodes the city together with its country and drops a marker there. onMapReady stores
 * the map and, when location permission holds, starts a GoogleApiClient that reports back to this
 * class; onDestroy disconnects it. An interstitial ad is loaded on each resume and, if ready,
 * shown on back.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import config.AppConfig;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class R_DialcodeCity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {



    ImageView backButton;
    AutoCompleteTextView citySearchInput;
    TextView cityNameView, cityCodeView;
    /**
     * Result of the last match in searchCity, or null when the typed name matched no loaded city.
     */
    public City selectedCity;
    /**
     * loadCities clears and refills both lists in place; cityNames backs the autocomplete adapter
     * and keeps the same order as cities.
     */
    private List<City> cities = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    Spinner countrySpinner;
    /**
     * Each entry, lowercased with ".json" appended, is the asset loadCities reads; for example
     * "UKCountries" gives "ukcountries.json".
     */
    private String countries[] = {"India", "Pakistan", "USACountries", "UKCountries"};
    /**
     * Set to the spinner text on each search and added after the city name in the geocoder query.
     */
    public String selectedCountry = "";


    final Context context = this;
    /**
     * Replaced on every onResume, and set to null when the ad closes or fails to load, so
     * showInterstitialAd skips it.
     */
    public  InterstitialAd interstitialAd;
    LinearLayout codesLayout;

    /**
     * Null until onMapReady runs; searchCity checks it before it touches the map.
     */
    public GoogleMap map;



    /**
     * The one marker from the last search that found a point; it is removed before each new result
     * is shown.
     */
    public Marker marker;

    GoogleApiClient apiClient;
    LocationRequest locationRequest;

    /**
     * Last geocoded point that had both coordinates, or null when the current search found none.
     */
    public LatLng latLng;
    List<LatLng> latLngs;
    /**
     * Kept across searches and overwritten only by a result that has both coordinates; searchCity
     * uses them for the reverse lookup.
     */
    double latitude,longitude;
    /**
     * Created in onCreate with the default locale; used for the reverse lookup in searchCity.
     */
    Geocoder geocoder;

    List<Address> addresses;
    Address address;


    /**
     * Called only from onMapReady once location permission holds. connect() returns at once and
     * reports later to onConnected or onConnectionFailed on this activity.
     */
    public synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        apiClient.connect();
    }

    /**
     * Starts a new interstitial request. The listener clears the field when the ad closes or
     * fails, so an ad that was shown or failed is not shown again until the next onResume loads
     * another.
     */
    public void loadInterstitialAd(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

    }

    @SuppressLint("ResourceType")
    public void loadCities() {
        // Clearing both lists first means a failed load leaves none of the previous country's
        // cities in the suggestions.
        cityNames.clear();
        cities.clear();
        cities.addAll(CityUtils.loadCities(this, countrySpinner.getSelectedItem().toString().toLowerCase() + ".json"));
        cityNames.addAll(CityUtils.getCityNames(this, cities));
        Log.d("BaseFragment", "onViewReady: " + cityNames);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cityNames);
        citySearchInput.setAdapter(adapter);
        citySearchInput.setThreshold(1);

    }


    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void searchCity() {
        try {
            String cityName = citySearchInput.getText().toString();
            selectedCountry = countrySpinner.getSelectedItem().toString();
            selectedCity = CityUtils.findCity(cities, cityName);
            if (selectedCity != null) {
                Log.d("BaseFragment", "onClick: " + selectedCity.toString());
                if (AppConfig.isOnline(this)) {
                    if (Geocoder.isPresent()) {

                        try {
                            // The search text is the city's name followed by the country name.
                            String search = selectedCity.getCityName() + " " + selectedCountry;
                            // Requests at most five candidate addresses.
                            addresses = new Geocoder(this).getFromLocationName(search,5);

                            latLngs = new ArrayList<LatLng>(addresses.size());
                            // Each result with both coordinates overwrites latLng, so the camera
                            // and marker use the last usable result, not the first. With none,
                            // latLng stays null.
                            latLng = null;
                            for (Address address : addresses) {

                                if (address.hasLatitude() && address.hasLongitude()) {
                                    latitude =  address.getLatitude();
                                    longitude =  address.getLongitude();
                                    latLng = new LatLng( address.getLatitude(), address.getLongitude());
                                    latLngs.add(new LatLng(address.getLatitude(), address.getLongitude()));
                                }

                            }


                            // Map settings are applied again on every search: the my-location
                            // layer is off, the type is normal and the map toolbar is hidden.
                            if (map != null) {
                                map.setMyLocationEnabled(false);
                                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                map.getUiSettings().setMapToolbarEnabled(false);
                            }

                            List<Address> reverseAddresses = new ArrayList<>();
                            try {
                                // Reverse lookup of the chosen coordinates for one address. Its
                                // IOException is caught here, so the marker steps still run.
                                reverseAddresses = geocoder.getFromLocation(latitude, longitude, 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (address != null) {
                                StringBuilder result = new StringBuilder();
                                for (int x = 0; x < address.getMaxAddressLineIndex(); x++) {
                                    address = reverseAddresses.get(x);
                                    result.append(address.getAddressLine(x));
                                    result.append("\n");
                                }
                            }

                            // The old marker is removed before the early return below, so a search
                            // with no usable point leaves the map with no marker.
                            if (marker != null)
                                marker.remove();

                            cityCodeView.setText(selectedCity.getCode());
                            cityNameView.setText(selectedCity.getCityName());
                                codesLayout.setVisibility(View.VISIBLE);
                            // Before the map is ready, or with no point found, only the code shows.
                            if (map == null || latLng == null) {
                                return;
                            }

                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            markerOptions.title("Marker");
                            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(300));
                            marker = map.addMarker(markerOptions);
                            // The camera animates to the point at zoom 15.5, bearing 300 and tilt
                            // 50. No callback is passed, so nothing runs when the animation ends.
                            CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
                            cameraBuilder.target(latLng);
                            cameraBuilder.zoom(15.5f);
                            cameraBuilder.bearing(300);
                            cameraBuilder.tilt(50.0f);
                            CameraPosition position = cameraBuilder.build();
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(position), null);

                        } catch (IOException e) {
                        }

                    }


                }
                else {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "City not Found!" , Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

        }


    }


    /**
     * Shows only an ad that has finished loading; otherwise it does nothing, so leaving the screen
     * never waits on an ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Connection failures are ignored; apiClient stays set, so onDestroy still disconnects it.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A search before this callback runs shows the code without a marker.
        map = googleMap;

        // Adds one clickable circle with a 1000 m radius at fixed coordinates, unrelated to any
        // search: a green outline and a half-transparent red fill.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(37.4, -122.1));
        circleOptions.radius(1000);
        circleOptions.strokeWidth(10);
        circleOptions.strokeColor(0xff00ff00);
        circleOptions.fillColor(Color.argb(128, 255, 0, 0));
        circleOptions.clickable(true);
        googleMap.addCircle(circleOptions);
        // Invert the clicked shape's colour
        googleMap.setOnCircleClickListener(new GoogleMap.OnCircleClickListener() {
            @Override
            public void onCircleClick(Circle circle) {
                // XOR flips the RGB bits and keeps alpha: 0xff00ff00 becomes 0xffff00ff, and a
                // second click restores the green.
                circle.setStrokeColor(circle.getStrokeColor() ^ 0x00ffffff);
            }
        });

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Below API 23 permissions are granted at install, so the client is built without a
        // runtime check.
        if ((Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // This is the only place the client is built, so without the permission apiClient
            // stays null and onConnected never runs.
            buildApiClient();
            map.setMyLocationEnabled(false);

        }

    }


    @Override
    public void onBackPressed() {
        // Both the system back key and the back arrow reach here; the default back handling runs
        // before the ad is offered.
        super.onBackPressed();
        showInterstitialAd();
    }
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_activity_country_std);


        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cityNameView = findViewById(R.id.tv_cityname);
        cityCodeView = findViewById(R.id.tv_city_code);
        codesLayout = findViewById(R.id.ll_codes);
        countrySpinner = findViewById(R.id.sp_country);


        citySearchInput = findViewById(R.id.actext_namaprov);

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the keyboard first. If no view has focus, getCurrentFocus() returns null;
                // that failure is ignored and the search still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }

                try {
                    // Empty text shows a toast instead of searching. Text made only of spaces
                    // still searches and ends in "City not Found!".
                    if (citySearchInput.getText().toString().length() == 0) {
                        Toast.makeText(context, "Please Enter City Name!", Toast.LENGTH_SHORT).show();
                    } else {
                        searchCity();
                    }
                } catch (Exception e) {

                }
            }
        });


        // The spinner needs its adapter and selection before loadCities reads getSelectedItem();
        // index 0 makes "india.json" the first list loaded.
        countrySpinner.setAdapter(new ArrayAdapter(this, R.layout.r_spinner_number_search, countries));
        countrySpinner.setSelection(0);

        loadCities();

        // Attached after the first load. On each selection the result panel hides, the search box
        // empties and the new country's cities replace the old ones.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                codesLayout.setVisibility(View.INVISIBLE);
                citySearchInput.setText("");
                loadCities();
                ((TextView) parentView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });


        geocoder = new Geocoder(this, Locale.getDefault());
        // getMapAsync calls onMapReady on this activity once the fragment's map is ready.
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.showaddress_map)).getMapAsync(this);
        }

        new Geocoder(this, Locale.getDefault());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client connected when the map came ready is released with the screen.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request on every resume replaces any earlier interstitial, whether it was shown or
        // not.
        loadInterstitialAd(this);

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the bundle, so selectedCity, marker and the loaded lists are not saved
        // here.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Sets 1000 ms interval values and balanced power priority on a request kept in a field.
        this.locationRequest = new LocationRequest();
        this.locationRequest.setInterval(1000);
        this.locationRequest.setFastestInterval(1000);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

}
