/*
 * Looks up a country's dial code from a typed name and shows it, along with a marker for that
 * country on a map. onCreate loads the dial code list into the autocomplete box, creates a
 * geocoder and asks the map fragment for its map; the map arrives later in onMapReady. The search
 * button checks connectivity and non-empty input, then calls searchLocation. searchLocation finds
 * the code, geocodes the text to coordinates and fills the code panel; when both the map and
 * coordinates are present it also places a marker and animates the camera. An interstitial ad is
 * requested on every resume and shown after the back action runs.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcountrybymap;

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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap.CityUtils;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap.IsdCode;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class R_DialcodeCountryActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Null until onMapReady runs, so searchLocation checks it before each use.
     */
    public GoogleMap googleMap;
    /**
     * Holds the single marker from the latest search; it is removed before a new search draws one,
     * so at most one marker from this code is on the map.
     */
    public Marker marker;
    /**
     * Coordinates of the last geocoded match that had them in the latest search, or null when no
     * match had any.
     */
    public LatLng selectedLatLng;
    /**
     * Replaced on every onResume and set to null once the ad closes or fails to load, so
     * showInterstitialAd must check for null.
     */
    public InterstitialAd interstitialAd;
    public String searchText = "";
    TextView countryNameView;
    ImageView backButton;
    Geocoder geocoder;
    GoogleApiClient apiClient;
    LocationRequest locationRequest;
    List<LatLng> latLngList;
    List<Address> addressList;
    /**
     * These keep the last coordinates seen by searchLocation; if a search finds none, they hold
     * the previous search's values, or 0.0 before any search.
     */
    double latitude, longitude;
    AutoCompleteTextView searchInput;
    LinearLayout codesLayout;
    TextView countryCodeView;
    /**
     * Result of CityUtils.findIsdCode for the latest search text; null means no dial code matched.
     */
    public IsdCode selectedCountry;
    final Context activityContext = this;
    /**
     * Filled once in onCreate; countryNames is derived from it and backs the autocomplete
     * suggestions.
     */
    private List<IsdCode> countries = new ArrayList<>();
    private List<String> countryNames = new ArrayList<>();

    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void searchLocation () {

        // The assignment inside the argument updates searchText even when no code is found.
        selectedCountry = CityUtils.findIsdCode(R_DialcodeCountryActivity.this, searchText = searchInput.getText().toString());
        if (selectedCountry != null) {
            Log.d("BaseFragment", "onClick: " + selectedCountry.toString());
            if (AppConfig.isOnline(this)) {
                if (!Geocoder.isPresent()) {
                    return;
                }
                try {
                    // Forward lookup of the typed text, asking for at most 5 matches, through a
                    // new geocoder in the default locale.
                    addressList = new Geocoder(R_DialcodeCountryActivity.this).getFromLocationName(searchText, 5);
                } catch (IOException e) {
                   return;
                }
                // Sized to the match count, though matches without coordinates are skipped and
                // leave the list shorter. With no usable match selectedLatLng stays null.
                selectedLatLng = null;
                latLngList = new ArrayList<>(addressList.size());
                for (Address address : addressList) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        latitude = address.getLatitude();
                        longitude = address.getLongitude();
                        selectedLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                        latLngList.add(new LatLng(address.getLatitude(), address.getLongitude()));
                    }
                }
                // googleMap is set by onMapReady; a search before the map is ready skips it.
                if (googleMap != null) {
                    // The location layer and map toolbar are turned off again on each search.
                    googleMap.setMyLocationEnabled(false);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                }
                List<Address> addresses = new ArrayList<>();
                try {
                    // Reverse lookup of the last stored coordinates; an IOException is only
                    // printed and leaves the empty list.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A null or empty result gives no address, which leaves strAddress empty.
                Address fetchedAddress = (addresses == null || addresses.isEmpty()) ? null : addresses.get(0);
                StringBuilder strAddress = new StringBuilder();
                if (fetchedAddress != null) {
                    for (int i = 0; i < fetchedAddress.getMaxAddressLineIndex(); i++)
                        strAddress.append(fetchedAddress.getAddressLine(i)).append("\n");
                }
                // The old marker is removed even when no new one follows, so a search without
                // coordinates clears the map.
                if (marker != null) {
                    marker.remove();
                }
                // The code comes from the matched list entry, but the name shown is the raw text
                // the user typed.
                countryCodeView.setText(selectedCountry.getDialCode());
                countryNameView.setText(searchText);
                // The dial code panel shows once a match is found.
                codesLayout.setVisibility(View.VISIBLE);
                // Before the map is ready, or with no match that has coordinates, only the code
                // shows.
                if (googleMap == null || selectedLatLng == null) {
                    return;
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(selectedLatLng);
                markerOptions.title("Marker");
                // Marker hue of 300 on the 0–360 degree hue scale.
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(300.0F));
                marker = googleMap.addMarker(markerOptions);
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(selectedLatLng);
                // Camera at zoom 5, rotated to a 300 degree bearing and tilted 50 degrees;
                // animated with no completion callback.
                builder.zoom(5F);
                builder.bearing(300F);
                builder.tilt(50F);
                CameraPosition cameraPosition = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            } else {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Country code not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers this activity for both connection callbacks and adds the location API; connect()
     * is asynchronous, so onConnected or onConnectionFailed follow later. It is called from
     * onMapReady when location permission is present.
     */
    public synchronized void buildLocationClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        apiClient.connect();
    }

    public void loadInterstitialAd(Context context) {
        // Each call makes a new ad object and drops the reference to any earlier one.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing or failing to load nulls the field, so a used or failed ad is never shown again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd = null;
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

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd = null;
                Log.i("dsityadmobintr",
                        "onAdFailedToLoad: " + errorCode);
            }
        });
    }

    public void showInterstitialAd() {
        // Shows only a fully loaded ad; otherwise nothing happens and no retry is made.
        if ((interstitialAd != null) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onBackPressed() {
        // The activity is finished first, then the ad is shown as the screen closes.
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so that searches made after this point can draw on the map.
        this.googleMap = googleMap;
        CircleOptions circleOptions = new CircleOptions();
        // A fixed clickable circle of 1000 m radius with a 10 px green stroke and a red fill at
        // alpha 128 of 255, about half opaque.
        circleOptions.center(new LatLng(37.4, -122.1));
        circleOptions.radius(1000);
        circleOptions.strokeWidth(10);
        circleOptions.strokeColor(Color.GREEN);
        circleOptions.fillColor(Color.argb(128, 255, 0, 0));
        circleOptions.clickable(true);
        googleMap.addCircle(circleOptions);
        googleMap.setOnCircleClickListener(new GoogleMap.OnCircleClickListener() {
            @Override
            public void onCircleClick(Circle circle) {
                // Flip the colour's RGB bits, alpha stays unchanged
                int strokeColor = circle.getStrokeColor() ^ 16777215;
                circle.setStrokeColor(strokeColor);
            }
        });
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // API levels below 23 grant permissions at install time.
        if ((Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            buildLocationClient();
            this.googleMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_activity_isd);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchInput = findViewById(R.id.search_isb);
        countryNameView = findViewById(R.id.tv_countryname);
        countryCodeView = findViewById(R.id.tv_country_code);
        codesLayout = findViewById(R.id.ll_codes);
        View btnSearch = findViewById(R.id.btn_search);
        new StringBuilder().append("isdcodes.json").append(".json");
        // The name list is built from the loaded codes, so this order must be kept.
        countries.addAll(CityUtils.loadIsdCodes(this));
        countryNames.addAll(CityUtils.getIsdNames(this, countries));
        Log.d("BaseFragment", "onViewReady: " + countryNames);
        searchInput.setAdapter(new ArrayAdapter<String>(this, R.layout.r_spinner_number_search, countryNames));
        // Suggestions start after the first typed character.
        searchInput.setThreshold(1);
        // Kept for the reverse lookup in searchLocation.
        geocoder = new Geocoder(this, Locale.getDefault());

        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.showaddress_map);
            // The cast assumes the layout holds a SupportMapFragment with this id; the map is
            // delivered later to onMapReady.
            mapFragment.getMapAsync(this);
        }
        btnSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus() can return null; the exception is swallowed, so the search
                    // still runs without the keyboard being hidden.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                if (AppConfig.isOnline(R_DialcodeCountryActivity.this)) {
                    // Only a truly empty box is rejected; whitespace passes on to searchLocation.
                    if (searchInput.getText().toString().length() == 0) {
                        Toast.makeText(activityContext, "Please Enter Country Name!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    searchLocation();
                } else {
                    Toast.makeText(R_DialcodeCountryActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
            }
        });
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
        // A fresh ad load starts on every resume, including the return from a shown interstitial.
        loadInterstitialAd(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Intervals of 1000 ms at balanced power accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

}
