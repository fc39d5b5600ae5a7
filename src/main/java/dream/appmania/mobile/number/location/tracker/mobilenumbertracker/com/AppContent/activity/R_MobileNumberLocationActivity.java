/*
 * Looks up a phone number that is typed, passed in the "arraynumber" extra or picked from
 * contacts, and shows its network, location and country on a map. For country code "91" the launch
 * task cuts the number to ten digits, finds its leading five or four digits in two text assets and
 * passes the text after the match to CarrierLookup; other countries show "Unknown" and geocode the
 * country name. The spinner listener writes countryCode and countryName, which that task reads.
 * Request code 1560 results open R_MapsActivity after a timed dialog; an interstitial ad loads on
 * each resume.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity;

import config.AppConfig;
import lookup.CarrierLookup;
import lookup.HistoryLoader;
import lookup.HistoryStore;
import lookup.NumberRecord;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own map-ready callback and its own API client callback and failure listener,
 * so the map, the location client and every lookup share the fields below. Fields are filled in
 * onCreate and in callbacks that arrive later, so code that reads map, marker or apiClient must
 * allow for them still being null.
 */
public class R_MobileNumberLocationActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set by showLocationOnMap from the last geocoded address that had both coordinates, then used
     * for the reverse lookup; when no address qualifies they keep the previous lookup's values, or
     * 0.0 before the first one.
     */
    double longitude;
    double latitude;
    LocationRequest locationRequest;
    /**
     * Shows countryName in the result panel on both the "91" path and the path for other
     * countries.
     */
    TextView countryOtherText;
    /**
     * Replaced with a new instance on every onResume and set back to null by its listener after a
     * failed load or a close; showInterstitialAd checks it for null before use.
     */
    public InterstitialAd interstitialAd;
    private ImageView backButton;
    /**
     * The marker position chosen by the latest showLocationOnMap call, reset to null at the start
     * of each call so a place without coordinates gets no marker.
     */
    public LatLng currentLatLng;
    /**
     * Created in onCreate; showNumberInfo loads the history list from it, appends the entered text
     * and saves the list back.
     */
    HistoryStore historyStore;
    /**
     * Loaded once in onCreate; within this activity only its size is logged.
     */
    ArrayList<NumberRecord> savedNumbers;
    /**
     * Assigned in onCreate before detectProvider runs, since getSimOperator reads the operator
     * name through it.
     */
    private TelephonyManager telephonyManager;

    /**
     * Refreshed from the location manager just before each decision in onActivityResult and
     * onRequestPermissionsResult, so it holds whatever GPS state was last read.
     */
    boolean gpsEnabled;
    /**
     * Holds the latest dialog shown from onActivityResult; each delayed runnable there dismisses
     * whatever this field references when it runs, not a copy taken when it was posted.
     */
    ProgressDialog progressDialog;
    /**
     * Bound in onCreate to the same et_phone view as phoneInput and used only to preset the number
     * from the intent; text set through either reference is the text the other reads.
     */
    private EditText numberInput;
    /**
     * Cut form of the "arraynumber" extra computed in onCreate; stays null when the extra is
     * absent.
     */
    String phoneNumber;
    private ImageView launchButton;
    private EditText phoneInput;
    /**
     * Result texts bound in onCreate and written by showNumberInfo or by the launch task's path
     * for other countries.
     */
    private TextView mobileNumberText, networkText, locationText;
    /**
     * The result panel; hidden by the spinner listener and by a failed lookup, shown by the launch
     * task before each lookup.
     */
    private RelativeLayout resultLayout;
    /**
     * Lists countryEntries; its listener sets countryCode and countryName from the chosen label.
     */
    Spinner countrySpinner;
    /**
     * Set in onCreate and read by both GPS checks, in onActivityResult and in
     * onRequestPermissionsResult.
     */
    private LocationManager locationManager;
    /**
     * Every geocoded point with coordinates is collected here in result order, while addresses
     * keeps the raw list from the last forward geocode; only the last point is shown on the map.
     */
    List<LatLng> latLngs;
    List<Address> addresses;
    /**
     * Built in onCreate with the default locale and used for the reverse lookup in
     * showLocationOnMap; the forward lookup there builds its own Geocoder.
     */
    Geocoder geocoder;
    /**
     * Null until onMapReady stores it; showLocationOnMap skips its map settings, the marker and
     * the camera move while it is null.
     */
    public GoogleMap map;
    /**
     * Keeps at most one marker on the map: showLocationOnMap removes this one before adding the
     * next and stores the new one here.
     */
    public Marker marker;
    /**
     * Built and connected by connectLocationClient once the map is ready and location permission
     * holds; onDestroy disconnects it.
     */
    GoogleApiClient apiClient;

    /**
     * Stores the map, draws one clickable circle, then either connects the location client at once
     * or asks for fine location permission. Runs on the main thread after the getMapAsync call in
     * onCreate, so map stays null before it and a lookup finished earlier shows no marker. When
     * permission is asked, the answer arrives in onRequestPermissionsResult under code 1560.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        CircleOptions circleOptions = new CircleOptions();
        // The circle sits at fixed coordinates with a radius of 1000 metres, unrelated to any
        // number looked up later.
        circleOptions.center(new LatLng(37.4, -122.1));
        circleOptions.radius(1000);
        circleOptions.strokeWidth(10);
        // Colours are ARGB ints: the stroke 0xff00ff00 is opaque green and the fill
        // Color.argb(128, 255, 0, 0) is red at about half opacity.
        circleOptions.strokeColor(0xff00ff00);
        circleOptions.fillColor(Color.argb(128, 255, 0, 0));
        // Only a clickable circle reaches the circle click listener set just below.
        circleOptions.clickable(true);
        googleMap.addCircle(circleOptions);
        googleMap.setOnCircleClickListener(new GoogleMap.OnCircleClickListener() {
            @Override
            public void onCircleClick(Circle circle) {
                // XOR with 0xffffff flips the red, green and blue bits and keeps alpha, so each
                // click toggles between two colours: 0xff00ff00 becomes 0xffff00ff, and a second
                // click turns it back.
                circle.setStrokeColor(circle.getStrokeColor() ^ 0xffffff);
            }
        });

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // there; from API 23 on the client connects only when fine location is already granted.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            connectLocationClient();
            // The my-location layer stays off even with permission; showLocationOnMap turns it off
            // again on each lookup.
            map.setMyLocationEnabled(false);
        } else {
            // The answer is told apart from the contacts request (1561) by this code; the same
            // code also marks the return from the location settings screen in onActivityResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1560);
        }
    }

    /**
     * Builds a client with this activity as both connection listener and failure listener, adds
     * the location services API and starts the connect. Each call replaces apiClient, so only the
     * latest client is disconnected in onDestroy. Synchronized on the activity, so two calls
     * cannot interleave while building.
     */
    public synchronized void connectLocationClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);

        apiClient = builder.build();
        // connect returns at once; the outcome comes back later through onConnected or
        // onConnectionFailed on this activity.
        apiClient.connect();
    }

    /**
     * Runs once the client connects; builds a balanced-power location request with both the normal
     * and the fastest interval at 1000 ms and keeps it in locationRequest.
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Required by ConnectionCallbacks; a suspended connection leaves every field as it was.
     */
    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Required by OnConnectionFailedListener; a failed connect changes no state and shows nothing,
     * and the map keeps working without the client.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Operator codes 1 to 11 that detectProvider copies into providerCode; each of the eleven
     * operator fields holds a distinct value.
     */
    private int aircelCode = 5;
    private int airtelCode = 1;
    private int bsnlCode = 7;
    /**
     * Starts at 1, the same value as airtelCode, and keeps its last value when detectProvider
     * finds no listed substring, because the fallback branch does not assign it.
     */
    private int providerCode = 1;
    private int ideaCode = 2;
    private int mtnlCode = 10;
    private int mtsCode = 11;
    private int relianceCode = 3;
    private int tataCode = 6;
    private int telenorCode = 8;
    private int videoconCode = 9;
    private int vodafoneCode = 4;

    /**
     * Handles two request codes: 1561 from the contact picker, whose data URI names the chosen
     * phone row, and 1560 from the location settings screen. A picked number is cleaned and put in
     * phoneInput; a 1560 result reads the GPS state and, after a timed dialog, may open
     * R_MapsActivity. All steps share one try block, so an exception in one skips every later
     * step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Every step sits inside one catch-all. A result without data, such as the return
            // from the location settings, reads no contact and goes on to the code check below.
            Uri contactData = intent == null ? null : intent.getData();
            // For a row picked from CommonDataKinds.Phone.CONTENT_URI the last path segment is the
            // row's _ID, which the query below matches through a bound selection argument.
            String id = contactData == null ? null : contactData.getLastPathSegment();
            // Only the NUMBER column is read, and at most the first row is used.
            Cursor cursor = id == null ? null : getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone._ID + "=?",
                    new String[]{id},
                    null);

            if (cursor != null) {
                // A cursor with no rows leaves phoneInput unchanged but is still closed below.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    String firstCharacters;
                    firstCharacters = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Math.min keeps substring in range for numbers shorter than three characters,
                    // so "12" stays "12" and takes the else branch.
                    firstCharacters = firstCharacters.substring(0, Math.min(firstCharacters.length(), 3));

                    Log.d("StaticFragment", "onActivityResult: firstCharacter " + firstCharacters);
                    String mobileNumber;
                    // A "+91" number keeps only its digits and then drops the leading "91": "+91
                    // 98765 43210" becomes "919876543210" and then "9876543210".
                    if (firstCharacters.equals("+91")) {
                        mobileNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        mobileNumber = mobileNumber.replaceAll("[\\D]", "");
                        mobileNumber = mobileNumber.substring(2);
                        mobileNumber = mobileNumber.replaceAll("(?<=\\d) +(?=\\d)", "");
                        Log.d("StaticFragment", "onActivityResult: " + mobileNumber);
                        Log.d("StaticFragment", "onActivityResult:------->>> " + mobileNumber);
                        phoneInput.setText(mobileNumber);
                    } else {
                        mobileNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Other numbers only lose runs of spaces that sit between two digits:
                        // "98765 43210" becomes "9876543210", while dashes, brackets and a leading
                        // plus stay in place.
                        mobileNumber = mobileNumber.replaceAll("(?<=\\d) +(?=\\d)", "");
                        phoneInput.setText(mobileNumber);
                    }

                }

                // Closed whether or not a row was read, before the request code is examined.
                cursor.close();
                // This block runs only when a contact cursor was opened; the request code check
                // further down runs for every result that does not return from here.
                if (1560 == requestCode) {
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    Log.d("StaticFragment", "<<< gps on code" + requestCode);
                    // With GPS on, the dialog is dismissed after 1000 ms and the method returns,
                    // so the block below does not post a second dialog for the same result.
                    if (gpsEnabled) {
                        Log.d("StaticFragment", "<<< gps on status in code lower  " + gpsEnabled);
                        progressDialog = new ProgressDialog(this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Your GPS Is Turn Off");
                        // new Handler() binds to the main thread's looper here, so the dismiss
                        // runs on the UI thread after the delay and dismisses the dialog that
                        // progressDialog references at that moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        }, 1000L);
                        return;
                    } else {
                        Log.d("StaticFragment", "<<< when gps status true bghd " + gpsEnabled);
                        progressDialog = new ProgressDialog(this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Fetching Location");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                startActivity(new Intent(R_MobileNumberLocationActivity.this, R_MapsActivity.class));
                            }
                        }, 6000L);
                    }
                }
            }
            // Logged for every result that reaches this point, including a contact pick that
            // filled the field normally.
            Log.w("TestActivity", "WARNING: Corrupted request response");
            // The GPS state is read afresh here because the user may have changed it on the
            // settings screen opened by the dialog in onRequestPermissionsResult.
            if (1560 == requestCode) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                Log.d("StaticFragment", "<<< gps on code" + requestCode);
                // Both branches open R_MapsActivity: after 1000 ms when GPS now reports enabled,
                // after 6000 ms when it does not.
                if (gpsEnabled) {
                    Log.d("StaticFragment", "<<< gps on status in code lower  " + gpsEnabled);
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Your GPS Is Turn Off");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            startActivity(new Intent(R_MobileNumberLocationActivity.this, R_MapsActivity.class));
                        }
                    }, 1000L);
                } else {
                    Log.d("StaticFragment", "<<< when gps status true bghd " + gpsEnabled);
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Fetching Location");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            startActivity(new Intent(R_MobileNumberLocationActivity.this, R_MapsActivity.class));
                        }
                    }, 6000L);
                }
            }
        } catch (Exception e) {
            // Any exception in the steps above, such as one from a null field or a missing column,
            // is printed and dropped, and the screen stays as those steps left it.
            e.printStackTrace();
        }


    }

    /**
     * Reads a whole text asset through a buffered reader and joins its lines with "\n" and no
     * trailing newline, so a file holding "a" and "b" on two lines yields "a\nb". Returns null
     * when the asset cannot be opened or read. The reader decodes bytes with the platform's
     * default charset.
     */
    private String readAsset(Context context, String file) {
        String result = null;
        BufferedReader reader = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream stream = context.getAssets().open(file);
            reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            // isFirst puts the separator before every line but the first, so no leading newline
            // appears and a one-line file comes back unchanged.
            boolean isFirst = true;
            while ((line = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(line);
            }
            result = buf.toString();
        } catch (IOException e) {
            // an unreadable asset yields null
        } finally {
            // reader stays null when open() throws, so only a reader that was created gets closed;
            // closing it also closes the asset stream it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Log.d("StaticFragment", "sub ex 2 " + ex);
                }
            }
        }
        return result;
    }

    /**
     * Defaults match the India entry that onCreate preselects in the spinner; the launch task
     * sends a number to the prefix lookup only while countryCode equals "91".
     */
    String countryCode = "91";
    String countryName = "India";

    /**
     * Cuts the input to ten digits, finds its first five or four digits in the data5.txt or
     * data4.txt asset, and passes the text after the match to CarrierLookup. When the returned
     * network and location both have at least two characters, the input is added to history and
     * the result panel, texts and map are filled; otherwise the panel is hidden and a toast shown.
     * Called on the main thread from the launch task, which has already shown resultLayout.
     */
    @SuppressLint("WrongConstant")
    private void showNumberInfo(String userInput, final Context context, TextView networkText, TextView locationText) {
        Log.d("StaticFragment", "here is the number length " + userInput.length());
        // A 15-character input such as "+91 98765 43210" keeps its digits only
        if (userInput.length() == 15) {
            userInput = userInput.replaceAll("[\\D]", "");
        }
        // Keep only the last ten digits of 11-, 12- and 13-digit input
        if (userInput.length() == 11) {
            // An 11-digit value loses its first digit: "09876543210" becomes "9876543210".
            userInput = userInput.substring(1, 11);
        }
        // The checks run in order on the updated value, so the 12 digits left by the 15-character
        // case are cut here too: "919876543210" becomes "9876543210".
        if (userInput.length() == 12) {
            userInput = userInput.substring(2, 12);
        }
        if (userInput.length() == 13) {
            // A 13-character value such as "+919876543210" becomes "9876543210"; values of other
            // lengths pass through as they are.
            userInput = userInput.substring(3, 13);
        }
        Log.d("StaticFragment", "here is the number  " + userInput);
        CarrierLookup carrierLookup = new CarrierLookup();
        String location;

        Log.d("StaticFragment", "Caller User Input " + userInput);
        // A value of five or fewer characters cannot supply a five-digit key and gets only the
        // toast below.
        if (userInput != null && userInput.length() > 5) {
            // The keys are the leading digits of the cut number: "9876543210" gives "98765" and
            // "9876".
            String input5 = userInput.substring(0, 5);
            String input4 = userInput.substring(0, 4);
            // Both tables are read in full on each lookup, even when the five-digit key matches.
            String table5 = readAsset(context, "data5.txt");
            String table4 = readAsset(context, "data4.txt");
            String slice;
            // indexOf returns the first place the key occurs anywhere in the table text, and the
            // five-digit table is used whenever it contains the key.
            int index = table5.indexOf(input5);
            if (index == -1) {
                // With four digits, the record starts at index + 5 (4 digits plus one character).
                // A miss here leaves an empty slice, which is no valid number.
                index = table4.indexOf(input4);
                int tableLength = table4.length();
                int start = index + 5;
                int end = index + 100;
                Log.d("StaticFragment", "getting all index " + index + " " + tableLength + " " + start + " " + end);
                // The slice needs the table to run at least 100 characters past the match, since
                // substring ends at index + 100.
                slice = index == -1 ? "" : table4.substring(index + 5, index + 100);
            } else {
                // For a five-digit key the record starts 6 characters after the match (5 digits
                // plus one character) and the slice ends at index + 100, giving 94 characters; the
                // four-digit slice gives 95.
                int start = index + 6;
                int end = index + 100;

                slice = table5.substring(start, end);
            }
            // CarrierLookup is handed the same slice on every read of network or location in this
            // method.
            carrierLookup.lookup(slice);
            String network = carrierLookup.lookup(slice).network;
            location = carrierLookup.lookup(slice).location;

            Log.d("StaticFragment", "printing 2017 " + carrierLookup.lookup(slice).location);
            Log.d("StaticFragment", "chek status i operator" + location);

            // Both strings must have at least two characters for the result to count; otherwise
            // the panel is hidden and the invalid-number toast shows.
            if (network.length() >= 2 && location.length() >= 2) {

                // History is loaded, extended and saved on each success, with the raw text from
                // phoneInput rather than the cut ten digits; a number looked up twice is appended
                // twice.
                ArrayList<String> history = historyStore.loadHistory(R_MobileNumberLocationActivity.this);
                history.add(phoneInput.getText().toString());
                historyStore.saveHistory(R_MobileNumberLocationActivity.this, history);
                Log.d("StaticFragment", "printing 2017 if_2");
                Log.d("StaticFragment", "cheack location " + carrierLookup.lookup(slice).location);

                locationText.setText(carrierLookup.lookup(slice).location);
                // mobileNumberText shows the input as typed, while networkText and locationText
                // take the lookup result.
                resultLayout.setVisibility(View.VISIBLE);
                mobileNumberText.setText(phoneInput.getText().toString());
                locationText.setText(carrierLookup.lookup(slice).location);
                networkText.setText(carrierLookup.lookup(slice).network);
                // countryName is "India" here, since "91" is set only by the default and by the
                // India branch of the spinner listener.
                countryOtherText.setText(countryName);
                // The looked-up location name is geocoded and marked on the map.
                showLocationOnMap(carrierLookup.lookup(slice).location);


            } else {
                Log.d("StaticFragment", "printing 2017 if_1");
                resultLayout.setVisibility(View.GONE);
                Toast.makeText(R_MobileNumberLocationActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when the cut leaves five or fewer characters; the result panel shown by the
            // caller stays visible.
            Log.d("StaticFragment", "printing 2017 if_3");

            Toast.makeText(R_MobileNumberLocationActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads the SIM operator name, lowercases it and tests it against a fixed list of substrings
     * in order; the first match sets providerCode from the matching code field and picks a display
     * label. The label only goes to the log, so providerCode is the only state this method
     * changes. Because the tests run in order, a name containing two listed substrings takes the
     * earlier branch.
     */
    public void detectProvider() {
        String currentProvider = getSimOperator();

        Log.d("StaticFragment", " CURRENT_PROVIDER " + currentProvider);
        // Lowercasing makes the substring tests case-insensitive; an empty name matches nothing
        // and takes the last branch.
        currentProvider = currentProvider.toLowerCase();

        if (currentProvider.contains("airtel")) {
            providerCode = airtelCode;
            currentProvider = "AIRTEL";
        } else if (currentProvider.contains("idea")) {
            providerCode = ideaCode;
            currentProvider = "IDEA";
        } else if (currentProvider.contains("relia")) {
            providerCode = relianceCode;
            currentProvider = "Relience";
        } else if (currentProvider.contains("vodaf")) {
            providerCode = vodafoneCode;
            currentProvider = "Vodafone";
        } else if (currentProvider.contains("aircel")) {
            providerCode = aircelCode;
            currentProvider = "Aircel";
        } else if (currentProvider.contains("tata")) {
            providerCode = tataCode;
            currentProvider = "TATA";
        } else if (currentProvider.contains("bsnl")) {
            providerCode = bsnlCode;
            currentProvider = "BSNL";
        } else if (currentProvider.contains("telenor")) {
            providerCode = telenorCode;
            currentProvider = "TELENOR";
        } else if (currentProvider.contains("videocon")) {
            providerCode = videoconCode;
            currentProvider = "VIDEOCON";
        } else if (currentProvider.contains("mtnl")) {
            providerCode = mtnlCode;
            currentProvider = "MTNL";
        } else if (currentProvider.contains("mts")) {
            providerCode = mtsCode;
            currentProvider = "MTS";
        } else {
            Log.d("StaticFragment", " CURRENT_PROVIDER " + providerCode);
            currentProvider = "JIO";
        }

        Log.d("StaticFragment", "<<<network  " + currentProvider);


    }


    /**
     * telephonyManager must already be set, which onCreate does just before calling
     * detectProvider.
     */
    public String getSimOperator() {
        telephonyManager.getSimOperatorName();

        return telephonyManager.getSimOperatorName();
    }

    /**
     * Creates a fresh interstitial on every call, starts its load and attaches a listener that
     * clears interstitialAd after a failed load or a close. Because onResume calls it, each return
     * to this screen replaces the previous ad object with a new one.
     */
    public void loadInterstitialAd(final Context context) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After a close the field is null, so no ad shows again until the next onResume
                // loads another.
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load clears the field too, so showInterstitialAd then finds null.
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

    public void showInterstitialAd() {
        // The ad shows only while the field is non-null. The listener clears the field on a failed
        // load and on close.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Forward geocodes a place name to up to five addresses, keeps the last one with coordinates,
     * then replaces the map marker and animates the camera to it. A null name gets a toast; a
     * device without a Geocoder backend gets nothing; an IOException from the forward lookup ends
     * the method before the old marker is removed, so the previous result stays on the map. It is
     * called on the main thread, which waits while the geocoder runs.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void showLocationOnMap(String location) {

        if (location != null) {
            Log.d("BaseFragment", "onClick: " + location);
            if (Geocoder.isPresent()) {
                try {
                    Geocoder gc = new Geocoder(this);
                    // At most five results; an empty list leaves currentLatLng null, which skips
                    // the marker below.
                    addresses = gc.getFromLocationName(location, 5); // get the found Address Objects

                    latLngs = new ArrayList<LatLng>(addresses.size()); // A list to save the coordinates if they are available
                    // latitude and longitude keep the last address that has both coordinates.
                    // currentLatLng tracks the same point for the marker, or stays null.
                    currentLatLng = null;
                    for (Address a : addresses) {
                        if (a.hasLatitude() && a.hasLongitude()) {

                            // Each qualifying address overwrites the previous one, so for results
                            // A, B and C that all have coordinates, C is the one marked.
                            latitude = a.getLatitude();
                            longitude = a.getLongitude();
                            currentLatLng = new LatLng(a.getLatitude(), a.getLongitude());

                            latLngs.add(new LatLng(a.getLatitude(), a.getLongitude()));
                        }
                    }
                    // The map may still be null when a lookup runs before onMapReady; these
                    // settings are then skipped until a later lookup.
                    if (map != null) {
                        map.setMyLocationEnabled(false);
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        map.getUiSettings().setMapToolbarEnabled(false);
                    }
                    List<Address> al = new ArrayList<>();

                    try {
                        // Reverse geocodes the kept coordinates with the field geocoder; if no
                        // forward result had coordinates, latitude and longitude still hold the
                        // previous lookup's point, or 0.0 at first.
                        al = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // al stays an empty list when the reverse call throws, so this check covers
                    // both a failure and no match.
                    Address address = al.isEmpty() ? null : al.get(0);
                    if (address != null) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                            sb.append(address.getAddressLine(i)).append("\n");
                        }

                    }
                    // The previous marker is removed first, so at most one marker shows. A place
                    // with no point found, or a map not yet ready, gets no marker.
                    if (this.marker != null) {
                        marker.remove();
                    }
                    if (map == null || currentLatLng == null) {
                        return;
                    }
                    // defaultMarker takes a hue in degrees from 0 to 360, so 300f tints the
                    // standard pin; the title appears in the marker's info window when it is
                    // tapped.
                    this.marker = map.addMarker(new MarkerOptions()
                            .position(currentLatLng)
                            .title("Marker")
                            .icon(BitmapDescriptorFactory.defaultMarker(300f)));
                    // Zoom 7 frames a region rather than a street, bearing 300 points the camera
                    // 300 degrees clockwise from north and tilt 50 angles the view; animateCamera
                    // then moves there with no completion callback.
                    CameraPosition position = new CameraPosition.Builder().target(currentLatLng).zoom(7).bearing(300).tilt(50).build();
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(position), null);

                } catch (IOException e) {
                }

            }
        } else {
            // Only a null name reaches here; an empty string still goes to the geocoder.
            Toast.makeText(this, "City not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Binds the views, fills the country spinner, loads history, detects the SIM operator, reads
     * the number from the intent, asks for the map and wires the contact and launch buttons.
     * countryEntries is a field initializer, so it is already filled when the adapter is built
     * even though it is declared at the end of the class. Every view the launch task writes to is
     * bound here before any click can arrive.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.r_callerfragmentmap);
        backButton = findViewById(R.id.img1);
        // The on-screen back button goes through onBackPressed, so it finishes the screen and
        // tries to show the interstitial just as the system back key does.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        countryOtherText = findViewById(R.id.countryother);

        countrySpinner = findViewById(R.id.country_code);
        // The adapter keeps the array's order, so spinner positions match indexes in
        // countryEntries.
        countrySpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.r_spinner_number_search, countryEntries));
        // The spinner starts on India, the default code, before the listener is set, so no first
        // selection clears a number passed in the intent.
        countrySpinner.setSelection(Arrays.asList(countryEntries).indexOf("(India)+91"), false);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                resultLayout.setVisibility(View.GONE);
                phoneInput.setText("");
                if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Iran)+98")) {
                    countryCode = "98";
                    countryName = "Iran";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Italy)+39")) {
                    countryCode = "39";
                    countryName = "Italy";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Pakistan)+92")) {
                    countryCode = "92";
                    countryName = "Pakistan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(UK)+44")) {
                    countryCode = "44";
                    countryName = "UK";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Columbia)+44")) {
                    countryCode = "57";
                    countryName = "Columbia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Malaysia)+60")) {
                    countryCode = "60";
                    countryName = "Malaysia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(New Zealand)+64")) {
                    countryCode = "64";
                    countryName = "New Zealand";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Abkhazia)+840")) {
                    countryCode = "840";
                    countryName = "Abkhazia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Afghanistan)+93")) {
                    countryCode = "93";
                    countryName = "Afghanistan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Aland Islands)+358")) {
                    countryCode = "358";
                    countryName = "Aland Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Albania)+355")) {
                    countryCode = "355";
                    countryName = "Albania";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Algeria)+213")) {
                    countryCode = "213";
                    countryName = "Algeria";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(American Samoa)+1")) {
                    // Many labels share code "1"; countryName is what tells them apart in the
                    // result panel and in the place name sent to the geocoder.
                    countryCode = "1";
                    countryName = "American Samoa";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Andorra)+376")) {
                    countryCode = "376";
                    countryName = "Andorra";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Angola)+244")) {
                    countryCode = "244";
                    countryName = "Angola";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Anguilla)+1")) {
                    countryCode = "1";
                    countryName = "Anguilla";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Antarctica)+672")) {
                    countryCode = "672";
                    countryName = "Antarctica";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Antigua and Barbuda)+1")) {
                    countryCode = "1";
                    countryName = "Antigua and Barbuda";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Argentina)+54")) {
                    countryCode = "54";
                    countryName = "Argentina";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Armenia)+374")) {
                    countryCode = "374";
                    countryName = "Armenia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Aruba)+297")) {
                    countryCode = "297";
                    countryName = "Aruba";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ascension)+247")) {
                    countryCode = "247";
                    countryName = "Ascension";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Australia)+61")) {
                    countryCode = "61";
                    countryName = "Australia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Australian External Territories)+672")) {
                    countryCode = "672";
                    countryName = "Australian External Territories";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Austria)+43")) {
                    countryCode = "43";
                    countryName = "Austria";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Azerbaijan)+994")) {
                    countryCode = "994";
                    countryName = "Azerbaijan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bahamas)+1")) {
                    countryCode = "1";
                    countryName = "Bahamas";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bahrain)+973")) {
                    countryCode = "973";
                    countryName = "Bahrain";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bangladesh)+880")) {
                    countryCode = "880";
                    countryName = "Bangladesh";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Barbados)+1")) {
                    countryCode = "1";
                    countryName = "Barbados";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Barbuda)+1")) {
                    countryCode = "1";
                    countryName = "Barbuda";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Belarus)+375")) {
                    countryCode = "375";
                    countryName = "Belarus";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Belgium)+32")) {
                    countryCode = "32";
                    countryName = "Belgium";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Belize)+501")) {
                    countryCode = "501";
                    countryName = "Belize";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Benin)+229")) {
                    countryCode = "229";
                    countryName = "Benin";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bermuda)+1")) {
                    countryCode = "1";
                    countryName = "Bermuda";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bhutan)+975")) {
                    countryCode = "975";
                    countryName = "Bhutan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bolivia)+591")) {
                    countryCode = "591";
                    countryName = "Bolivia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bonaire)+599")) {
                    countryCode = "599";
                    countryName = "Bonaire";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bosinia and Herzegovina)+387")) {
                    countryCode = "387";
                    countryName = "Bosinia and Herzegovina";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Botswana)+267")) {
                    countryCode = "267";
                    countryName = "Botswana";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Brazil)+55")) {
                    countryCode = "55";
                    countryName = "Brazil";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(British indian ocean Trritory)+246")) {
                    countryCode = "246";
                    countryName = "British indian ocean Trritory";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(British Virgin Islands)+1")) {
                    countryCode = "1";
                    countryName = "British Virgin Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Brunei)+673")) {
                    countryCode = "673";
                    countryName = "Brunei";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Bulgaria)+359")) {
                    countryCode = "359";
                    countryName = "Bulgaria";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Burkina Faso)+226")) {
                    countryCode = "226";
                    countryName = "Burkina Faso";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Burma)+95")) {
                    countryCode = "95";
                    countryName = "Burma";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Burundi)+257")) {
                    countryCode = "257";
                    countryName = "Burundi";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cambodia)+855")) {
                    countryCode = "855";
                    countryName = "Cambodia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cameroon)+237")) {
                    countryCode = "237";
                    countryName = "Cameroon";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Canada)+1")) {
                    countryCode = "1";
                    countryName = "Canada";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cape Verde)+238")) {
                    countryCode = "238";
                    countryName = "Cape Verde";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Caribbean Netherlands)+599")) {
                    countryCode = "599";
                    countryName = "Caribbean Netherlands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cayman Islands)+1")) {
                    countryCode = "1";
                    countryName = "Cayman Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Central African Republic)+236")) {
                    countryCode = "236";
                    countryName = "Central African Republic";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Chad)+235")) {
                    countryCode = "235";
                    countryName = "Chad";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Chatham Island, New Zealand)+64")) {
                    countryCode = "64";
                    countryName = "Chatham Island, New Zealand";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Chile)+56")) {
                    countryCode = "56";
                    countryName = "Chile";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(China)+86")) {
                    countryCode = "86";
                    countryName = "China";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Christmas Island)+61")) {
                    countryCode = "61";
                    countryName = "Christmas Island";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cocos(Keeling) Islands)+891")) {
                    countryCode = "891";
                    countryName = "Cocos(Keeling) Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Colombia)+57")) {
                    countryCode = "57";
                    countryName = "Colombia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Comoros)+269")) {
                    countryCode = "269";
                    countryName = "Comoros";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Congo)+242")) {
                    countryCode = "242";
                    countryName = "Congo";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Congo, Democratic Republic of the (Zaire))+243")) {
                    countryCode = "243";
                    countryName = "Congo, Democratic Republic of the (Zaire)";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cook Islands)+682")) {
                    countryCode = "682";
                    countryName = "Cook Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Costa Rica)+506")) {
                    countryCode = "506";
                    countryName = "Costa Rica";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cote d'Ivoire)+225")) {
                    countryCode = "225";
                    countryName = "Cote d'Ivoire";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Croatia)+385")) {
                    countryCode = "385";
                    countryName = "Croatia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cuba)+53")) {
                    countryCode = "53";
                    countryName = "Cuba";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guantanamo Bay)+53")) {
                    countryCode = "53";
                    countryName = "Guantanamo Bay";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Curacao)+599")) {
                    countryCode = "599";
                    countryName = "Curacao";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Cyprus)+357")) {
                    countryCode = "357";
                    countryName = "Cyprus";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Czech Republic)+420")) {
                    countryCode = "420";
                    countryName = "Czech Republic";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Democratic Republic of the congo)+243")) {
                    countryCode = "243";
                    countryName = "Democratic Republic of the congo";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Denmark)+45")) {
                    countryCode = "45";
                    countryName = "Denmark";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Diego Garcia)+246")) {
                    countryCode = "246";
                    countryName = "Diego Garcia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Djibouti)+253")) {
                    countryCode = "253";
                    countryName = "Djibouti";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Dominica)+1")) {
                    countryCode = "1";
                    countryName = "Dominica";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Dominican Republic)+1")) {
                    countryCode = "1";
                    countryName = "Dominican Republic";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(East Timor)+670")) {
                    countryCode = "670";
                    countryName = "East Timor";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Easter Island)+56")) {
                    countryCode = "56";
                    countryName = "Easter Island";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ecuador)+593")) {
                    countryCode = "593";
                    countryName = "Ecuador";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Egypt)+20")) {
                    countryCode = "20";
                    countryName = "Egypt";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(El salvador)+503")) {
                    countryCode = "503";
                    countryName = "El salvador";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ellipso)+8812")) {
                    // Longer codes are stored as given, so countryCode can hold four or five
                    // digits: "(EMSAT)+88213" sets "88213".
                    countryCode = "8812";
                    countryName = "Ellipso";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(EMSAT)+88213")) {
                    countryCode = "88213";
                    countryName = "EMSAT";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Equatorial Guinea)+240")) {
                    countryCode = "240";
                    countryName = "Equatorial Guinea";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Eritrea)+291")) {
                    countryCode = "291";
                    countryName = "Eritrea";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Estonia)+372")) {
                    countryCode = "372";
                    countryName = "Estonia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ethiopia)+251")) {
                    countryCode = "251";
                    countryName = "Ethiopia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Falkland islands)+500")) {
                    countryCode = "500";
                    countryName = "Falkland islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Faroe Islands)+298")) {
                    countryCode = "298";
                    countryName = "Faroe Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Fiji)+679")) {
                    countryCode = "679";
                    countryName = "Fiji";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Finland)+358")) {
                    countryCode = "358";
                    countryName = "Finland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(France)+33")) {
                    countryCode = "33";
                    countryName = "France";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(French Antilles)+599")) {
                    countryCode = "599";
                    countryName = "French Antilles";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(French Guiana)+594")) {
                    countryCode = "594";
                    countryName = "French Guiana";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(French Polynesia)+689")) {
                    countryCode = "689";
                    countryName = "French Polynesia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Gabon)+241")) {
                    countryCode = "241";
                    countryName = "Gabon";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Gambia)+220")) {
                    countryCode = "220";
                    countryName = "Gambia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Gaza Strip)+970")) {
                    countryCode = "970";
                    countryName = "Gaza Strip";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Georgia)+995")) {
                    countryCode = "995";
                    countryName = "Georgia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Germany)+49")) {
                    countryCode = "49";
                    countryName = "Germany";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ghana)+233")) {
                    countryCode = "233";
                    countryName = "Ghana";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Gibraltar)+350")) {
                    countryCode = "350";
                    countryName = "Gibraltar";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Greece)+30")) {
                    countryCode = "30";
                    countryName = "Greece";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Greenland)+299")) {
                    countryCode = "299";
                    countryName = "Greenland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Grenada)+1")) {
                    countryCode = "1";
                    countryName = "Grenada";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guadeloupe)+590")) {
                    countryCode = "590";
                    countryName = "Guadeloupe";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guam)+1")) {
                    countryCode = "1";
                    countryName = "Guam";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guatemala)+502")) {
                    countryCode = "502";
                    countryName = "Guatemala";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guernsey)+44")) {
                    countryCode = "44";
                    countryName = "Guernsey";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guinea)+224")) {
                    countryCode = "224";
                    countryName = "Guinea";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guinea-Bissau)+245")) {
                    countryCode = "245";
                    countryName = "Guinea-Bissau";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Guyana)+592")) {
                    countryCode = "592";
                    countryName = "Guyana";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Haiti)+509")) {
                    countryCode = "509";
                    countryName = "Haiti";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Holy See(Vatican City))+379")) {
                    countryCode = "379";
                    countryName = "Holy See(Vatican City)";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Honduras)+504")) {
                    countryCode = "504";
                    countryName = "Honduras";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Hong Kong)+852")) {
                    countryCode = "852";
                    countryName = "Hong Kong";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Hungary)+36")) {
                    countryCode = "36";
                    countryName = "Hungary";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Iceland)+354")) {
                    countryCode = "354";
                    countryName = "Iceland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(India)+91")) {
                    countryCode = "91";
                    countryName = "India";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Indonesia)+62")) {
                    countryCode = "62";
                    countryName = "Indonesia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Iraq)+964")) {
                    countryCode = "964";
                    countryName = "Iraq";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ireland)+353")) {
                    countryCode = "353";
                    countryName = "Ireland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Isle of Man)+44")) {
                    countryCode = "44";
                    countryName = "Isle of Man";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Israel)+972")) {
                    countryCode = "972";
                    countryName = "Israel";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ivory Coast)+225")) {
                    countryCode = "225";
                    countryName = "Ivory Coast";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Jamaica)+1")) {
                    countryCode = "1";
                    countryName = "Jamaica";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Japan)+81")) {
                    countryCode = "81";
                    countryName = "Japan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Jersey)+44")) {
                    countryCode = "44";
                    countryName = "Jersey";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Jordan)+962")) {
                    countryCode = "962";
                    countryName = "Jordan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Kazakhstan)+7")) {
                    countryCode = "7";
                    countryName = "Kazakhstan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Kenya)+254")) {
                    countryCode = "254";
                    countryName = "Kenya";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Kiribati)+686")) {
                    countryCode = "686";
                    countryName = "Kiribati";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Kosovo)+383")) {
                    countryCode = "383";
                    countryName = "Kosovo";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Kuwait)+965")) {
                    countryCode = "965";
                    countryName = "Kuwait";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Kyrgyzstan)+996")) {
                    countryCode = "996";
                    countryName = "Kyrgyzstan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Laos)+856")) {
                    countryCode = "856";
                    countryName = "Laos";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Latvia)+371")) {
                    countryCode = "371";
                    countryName = "Latvia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Lebanon)+961")) {
                    countryCode = "961";
                    countryName = "Lebanon";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Lesotho)+266")) {
                    countryCode = "266";
                    countryName = "Lesotho";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Liberia)+231")) {
                    countryCode = "231";
                    countryName = "Liberia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Libya)+218")) {
                    countryCode = "218";
                    countryName = "Libya";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Liechtenstein)+423")) {
                    countryCode = "423";
                    countryName = "Liechtenstein";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Lithuania)+370")) {
                    countryCode = "370";
                    countryName = "Lithuania";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Luxembourg)+352")) {
                    countryCode = "352";
                    countryName = "Luxembourg";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Macau)+853")) {
                    countryCode = "853";
                    countryName = "Macau";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Macedonia)+389")) {
                    countryCode = "389";
                    countryName = "Macedonia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Madagascar)+261")) {
                    countryCode = "261";
                    countryName = "Madagascar";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Malawi)+265")) {
                    countryCode = "265";
                    countryName = "Malawi";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Maldives)+960")) {
                    countryCode = "960";
                    countryName = "Maldives";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mali)+223")) {
                    countryCode = "223";
                    countryName = "Mali";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Malta)+356")) {
                    countryCode = "356";
                    countryName = "Malta";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Marshall Islands)+692")) {
                    countryCode = "692";
                    countryName = "Marshall Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Martinique)+596")) {
                    countryCode = "596";
                    countryName = "Martinique";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mauritania)+222")) {
                    countryCode = "222";
                    countryName = "Mauritania";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mauritius)+230")) {
                    countryCode = "230";
                    countryName = "Mauritius";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mayotte)+262")) {
                    countryCode = "262";
                    countryName = "Mayotte";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mexico)+52")) {
                    countryCode = "52";
                    countryName = "Mexico";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Micronesia)+691")) {
                    countryCode = "691";
                    countryName = "Micronesia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Midway Island)+808")) {
                    countryCode = "808";
                    countryName = "Midway Island";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(USA)+1")) {
                    countryCode = "1";
                    countryName = "USA";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Moldova)+373")) {
                    countryCode = "373";
                    countryName = "Moldova";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Monaco)+377")) {
                    countryCode = "377";
                    countryName = "Monaco";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mongolia)+976")) {
                    countryCode = "976";
                    countryName = "Mongolia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Montenegro)+382")) {
                    countryCode = "382";
                    countryName = "Montenegro";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Montserrat)+1")) {
                    countryCode = "1";
                    countryName = "Montserrat";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Morocco)+212")) {
                    countryCode = "212";
                    countryName = "Morocco";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Mozambique)+258")) {
                    countryCode = "258";
                    countryName = "Mozambique";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Namibia)+264")) {
                    countryCode = "264";
                    countryName = "Namibia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Nauru)+674")) {
                    countryCode = "674";
                    countryName = "Nauru";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Nepal)+977")) {
                    countryCode = "977";
                    countryName = "Nepal";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Netherlands)+31")) {
                    countryCode = "31";
                    countryName = "Netherlands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Nevis)+1")) {
                    countryCode = "1";
                    countryName = "Nevis";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(New Caledonia)+687")) {
                    countryCode = "687";
                    countryName = "New Caledonia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Nicaragua)+505")) {
                    countryCode = "505";
                    countryName = "Nicaragua";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Niger)+227")) {
                    countryCode = "227";
                    countryName = "Niger";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Nigeria)+234")) {
                    countryCode = "234";
                    countryName = "Nigeria";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Niue)+683")) {
                    countryCode = "683";
                    countryName = "Niue";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Norfolk island)+672")) {
                    countryCode = "672";
                    countryName = "Norfolk island";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(North Korea)+850")) {
                    countryCode = "850";
                    countryName = "North Korea";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Nothan Mariana Islands)+1")) {
                    countryCode = "1";
                    countryName = "Nothan Mariana Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Norway)+47")) {
                    countryCode = "47";
                    countryName = "Norway";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Oman)+968")) {
                    countryCode = "968";
                    countryName = "Oman";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Palau)+680")) {
                    countryCode = "680";
                    countryName = "Palau";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Palestine)+970")) {
                    countryCode = "970";
                    countryName = "Palestine";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Panama)+507")) {
                    countryCode = "507";
                    countryName = "Panama";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Papua New Guinea)+675")) {
                    countryCode = "675";
                    countryName = "Papua New Guinea";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Paruguay)+595")) {
                    countryCode = "595";
                    countryName = "Paruguay";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Peru)+51")) {
                    countryCode = "51";
                    countryName = "Peru";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Philippines)+63")) {
                    countryCode = "63";
                    countryName = "Philippines";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Pitcairn islands)+64")) {
                    countryCode = "64";
                    countryName = "Pitcairn islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Poland)+48")) {
                    countryCode = "48";
                    countryName = "Poland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Portugal)+351")) {
                    countryCode = "351";
                    countryName = "Portugal";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Puerto Rico)+1")) {
                    countryCode = "1";
                    countryName = "Puerto Rico";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Qatar)+974")) {
                    countryCode = "974";
                    countryName = "Qatar";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Republic of the congo)+242")) {
                    countryCode = "242";
                    countryName = "Republic of the congo";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Romania)+40")) {
                    countryCode = "40";
                    countryName = "Romania";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Russia)+7")) {
                    countryCode = "7";
                    countryName = "Russia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Rwanda)+250")) {
                    countryCode = "250";
                    countryName = "Rwanda";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saba)+599")) {
                    countryCode = "599";
                    countryName = "Saba";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Barthelemy)+590")) {
                    countryCode = "590";
                    countryName = "Saint Barthelemy";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Helena)+290")) {
                    countryCode = "290";
                    countryName = "Saint Helena";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Kitts and Nevis)+1")) {
                    countryCode = "1";
                    countryName = "Saint Kitts and Nevis";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Lucia)+1")) {
                    countryCode = "1";
                    countryName = "Saint Lucia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Martin)+590")) {
                    countryCode = "590";
                    countryName = "Saint Martin";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Pierre and Miquelon)+508")) {
                    countryCode = "508";
                    countryName = "Saint Pierre and Miquelon";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saint Vincent and the Grenadines)+1")) {
                    countryCode = "1";
                    countryName = "Saint Vincent and the Grenadines";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Samoa)+685")) {
                    countryCode = "685";
                    countryName = "Samoa";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(San Marino)+378")) {
                    countryCode = "378";
                    countryName = "San Marino";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Sao Tome and Principe)+239")) {
                    countryCode = "239";
                    countryName = "Sao Tome and Principe";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Saudi Arabia)+966")) {
                    countryCode = "966";
                    countryName = "Saudi Arabia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Senegal)+221")) {
                    countryCode = "221";
                    countryName = "Senegal";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Serbia)+381")) {
                    countryCode = "381";
                    countryName = "Serbia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Seychelles)+248")) {
                    countryCode = "248";
                    countryName = "Seychelles";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Sierra Leone)+232")) {
                    countryCode = "232";
                    countryName = "Sierra Leone";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Singapore)+65")) {
                    countryCode = "65";
                    countryName = "Singapore";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Slovakia)+421")) {
                    countryCode = "421";
                    countryName = "Slovakia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Slovenia)+386")) {
                    countryCode = "386";
                    countryName = "Slovenia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Solomon islands)+677")) {
                    countryCode = "677";
                    countryName = "Solomon islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Somalia)+252")) {
                    countryCode = "252";
                    countryName = "Somalia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(South Africa)+27")) {
                    countryCode = "27";
                    countryName = "South Africa";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(South Korea)+82")) {
                    countryCode = "82";
                    countryName = "South Korea";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(South Ossetia)+7")) {
                    countryCode = "7";
                    countryName = "South Ossetia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(South Sudan)+211")) {
                    countryCode = "211";
                    countryName = "South Sudan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Spain)+34")) {
                    countryCode = "34";
                    countryName = "Spain";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Sri Lanka)+94")) {
                    countryCode = "94";
                    countryName = "Sri Lanka";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Sudan)+249")) {
                    countryCode = "249";
                    countryName = "Sudan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Suriname)+597")) {
                    countryCode = "597";
                    countryName = "Suriname";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Svalbard)+47")) {
                    countryCode = "47";
                    countryName = "Svalbard";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Swaziland)+268")) {
                    countryCode = "268";
                    countryName = "Swaziland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Sweden)+46")) {
                    countryCode = "46";
                    countryName = "Sweden";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Switzerland)+41")) {
                    countryCode = "41";
                    countryName = "Switzerland";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Syria)+963")) {
                    countryCode = "963";
                    countryName = "Syria";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Taiwan)+886")) {
                    countryCode = "886";
                    countryName = "Taiwan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tajikistan)+992")) {
                    countryCode = "992";
                    countryName = "Tajikistan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tanzania)+255")) {
                    countryCode = "255";
                    countryName = "Tanzania";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Thailand)+66")) {
                    countryCode = "66";
                    countryName = "Thailand";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Timor-Leste)+670")) {
                    countryCode = "670";
                    countryName = "Timor-Leste";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Togo)+228")) {
                    countryCode = "228";
                    countryName = "Togo";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tokelau)+690")) {
                    countryCode = "690";
                    countryName = "Tokelau";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tonga)+676")) {
                    countryCode = "676";
                    countryName = "Tonga";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Trinidad and Tobago)+1")) {
                    countryCode = "1";
                    countryName = "Trinidad and Tobago";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tristan da Cunha)+290")) {
                    countryCode = "290";
                    countryName = "Tristan da Cunha";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tunisia)+216")) {
                    countryCode = "216";
                    countryName = "Tunisia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Turkey)+90")) {
                    countryCode = "90";
                    countryName = "Turkey";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Turkmenistan)+993")) {
                    countryCode = "993";
                    countryName = "Turkmenistan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Turks and Caicos Islands)+1")) {
                    countryCode = "1";
                    countryName = "Turks and Caicos Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Tuvalu)+688")) {
                    countryCode = "688";
                    countryName = "Tuvalu";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Uganda)+256")) {
                    countryCode = "256";
                    countryName = "Uganda";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Ukraine)+380")) {
                    countryCode = "380";
                    countryName = "Ukraine";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(United Arab Emirates)+971")) {
                    countryCode = "971";
                    countryName = "United Arab Emirates";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(United Kingdom)+44")) {
                    countryCode = "44";
                    countryName = "United Kingdom";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(United States)+1")) {
                    countryCode = "1";
                    countryName = "United States";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Uruguay)+598")) {
                    countryCode = "598";
                    countryName = "Uruguay";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(US Virgin Islands)+1")) {
                    countryCode = "1";
                    countryName = "US Virgin Islands";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Uzbekistan)+998")) {
                    countryCode = "998";
                    countryName = "Uzbekistan";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Vanuatu)+678")) {
                    countryCode = "678";
                    countryName = "Vanuatu";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Venezuela)+58")) {
                    countryCode = "58";
                    countryName = "Venezuela";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Vietnam)+84")) {
                    countryCode = "84";
                    countryName = "Vietnam";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Wake Island, USA)+808")) {
                    countryCode = "808";
                    countryName = "Wake Island, USA";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Wallis and Futuna)+681")) {
                    countryCode = "681";
                    countryName = "Wallis and Futuna";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(West Bank)+970")) {
                    countryCode = "970";
                    countryName = "West Bank";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Yemen)+967")) {
                    countryCode = "967";
                    countryName = "Yemen";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Zambia)+260")) {
                    countryCode = "260";
                    countryName = "Zambia";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Zanzibar)+255")) {
                    countryCode = "255";
                    countryName = "Zanzibar";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("(Zimbabwe)+263")) {
                    countryCode = "263";
                    countryName = "Zimbabwe";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Created before any lookup can run, since showNumberInfo uses it on every successful
        // result.
        historyStore = new HistoryStore(this);
        Log.d("StaticFragment", "print log");
        // HistoryLoader builds its list without a context here; the list is only counted for the
        // log.
        savedNumbers = new HistoryLoader().load();
        Log.d("StaticFragment", "here is th size " + savedNumbers.size());
        // Must be set before detectProvider, which reads the operator name through getSimOperator.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        detectProvider();

        launchButton = findViewById(R.id.btn_launch);
        phoneInput = findViewById(R.id.et_phone);

        mobileNumberText = findViewById(R.id.mobileNumber);
        networkText = findViewById(R.id.network);
        locationText = findViewById(R.id.location);

        // resultLayout and the three text views are bound before the launch listener is set, since
        // its delayed task writes to them.
        resultLayout = findViewById(R.id.parent);
        Intent intent = getIntent();
        // The number may arrive in the "arraynumber" extra; a missing extra gives null and skips
        // the cut below.
        String mobile = intent.getStringExtra("arraynumber");
        Log.d("StaticFragment", "getvalue number " + mobile);
        // Read only for the log further down.
        String location = intent.getStringExtra("Location : location");
        if (mobile != null) {
            // A trimmed 13-character value drops its first three characters and an 11-character
            // value its first one: "+919876543210" and "09876543210" both give "9876543210". Any
            // other length is kept trimmed.
            if (mobile.trim().length() == 13) {
                phoneNumber = mobile.trim().substring(3);

            } else if (mobile.trim().length() == 11) {
                phoneNumber = mobile.trim().substring(1);
            } else {
                phoneNumber = mobile.trim();
            }


        }
        // The reverse geocoder for showLocationOnMap returns address text in the device's default
        // locale.
        geocoder = new Geocoder(this, Locale.getDefault());
        // map is always null on a fresh create, so the map fragment is always asked for the map
        // and onMapReady arrives later on the main thread. The fragment with id showaddress_map
        // must be a SupportMapFragment for the cast to hold.
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.showaddress_map)).getMapAsync(this);

        }


        String state = intent.getStringExtra("state : state");
        String intentaddress = intent.getStringExtra("Mobile Number : arraynumber");

        // Same et_phone view as phoneInput; a null phoneNumber leaves the field empty.
        numberInput = findViewById(R.id.et_phone);
        numberInput.setText(phoneNumber);
        Log.d("StaticFragment", "getlocation in 2nd aCTIVITY" + location);
        // Needed by onRequestPermissionsResult and onActivityResult to read the GPS state; those
        // callbacks come only after onCreate, once the map has asked for permission.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The picked phone row comes back to onActivityResult under its own code, not 1560.
        findViewById(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without contacts permission only the prompt appears, under code 1561;
                // onRequestPermissionsResult acts only on 1560, so after granting the user taps
                // again to open the picker.
                if (ContextCompat.checkSelfPermission(R_MobileNumberLocationActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(R_MobileNumberLocationActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1561);
                } else {
                    // ACTION_PICK on the phone content URI returns the URI of one phone row, which
                    // onActivityResult reads under 1561.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1561);
                }
            }
        });

        // Hides the keyboard, checks connectivity, then accepts raw input of exactly 10, 13 or 15
        // characters. Each accepted length shows a progress dialog and posts a task that runs 2000
        // ms later: for country code "91" it runs the prefix lookup, otherwise it shows "Unknown"
        // and geocodes the country name. Other lengths get a toast and no lookup.
        launchButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    // Hide soft keyboard
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null when no view holds focus; the empty catch then
                    // skips hiding the keyboard and the click goes on.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ex) {
                }
                // When the connectivity check fails, only a toast shows and nothing else runs.
                if (AppConfig.isOnline(R_MobileNumberLocationActivity.this)) {


                    // The length is that of the raw text before any cutting, so "+919876543210"
                    // (13) and "+91 98765 43210" (15) pass while "09876543210" (11) gets the
                    // toast.
                    if (phoneInput.getText().toString().length() == 10) {
                        final ProgressDialog progressDialog = new ProgressDialog(R_MobileNumberLocationActivity.this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Tracking Number...");

                        // The task reads countryCode and phoneInput when it runs, two seconds
                        // after the click, so a change to the spinner or the field in that window
                        // decides what is looked up.
                        final Handler handler = new Handler();
                        final Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // Only "91" uses the prefix tables; showNumberInfo hides the panel
                                // again when the lookup gives a network or location under two
                                // characters.
                                if (countryCode.equals("91")) {
                                    resultLayout.setVisibility(View.VISIBLE);
                                    showNumberInfo(phoneInput.getText().toString(), R_MobileNumberLocationActivity.this, networkText, locationText);

                                } else {
                                    // For other countries no lookup runs: the panel shows
                                    // "Unknown" for network and location, and the country name is
                                    // geocoded so the marker lands on that country.
                                    resultLayout.setVisibility(View.VISIBLE);
                                    networkText.setText("Unknown");
                                    locationText.setText("Unknown");
                                    mobileNumberText.setText(phoneInput.getText().toString());
                                    countryOtherText.setText(countryName);
                                    showLocationOnMap(countryName);
                                }


                            }
                        };

                        handler.postDelayed(r, 2000);
                    } else if (phoneInput.getText().toString().length() == 13) {
                        final ProgressDialog progressDialog = new ProgressDialog(R_MobileNumberLocationActivity.this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Tracking Number...");

                        final Handler handler = new Handler();
                        final Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                if (countryCode.equals("91")) {
                                    resultLayout.setVisibility(View.VISIBLE);
                                    showNumberInfo(phoneInput.getText().toString(), R_MobileNumberLocationActivity.this, networkText, locationText);

                                } else {
                                    resultLayout.setVisibility(View.VISIBLE);
                                    networkText.setText("Unknown");
                                    locationText.setText("Unknown");
                                    mobileNumberText.setText(phoneInput.getText().toString());
                                    countryOtherText.setText(countryName);
                                    showLocationOnMap(countryName);
                                }

                            }
                        };

                        handler.postDelayed(r, 2000);
                    } else if (phoneInput.getText().toString().length() == 15) {
                        // Same steps for 15 characters, such as "+91 98765 43210"; the spaces
                        // count toward the length.
                        final ProgressDialog progressDialog = new ProgressDialog(R_MobileNumberLocationActivity.this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Tracking Number...");

                        final Handler handler = new Handler();
                        final Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                if (countryCode.equals("91")) {
                                    resultLayout.setVisibility(View.VISIBLE);
                                    // A 15-character input keeps its digits there, then its last
                                    // ten.
                                    showNumberInfo(phoneInput.getText().toString(), R_MobileNumberLocationActivity.this, networkText, locationText);

                                } else {
                                    resultLayout.setVisibility(View.VISIBLE);
                                    networkText.setText("Unknown");
                                    locationText.setText("Unknown");
                                    mobileNumberText.setText(phoneInput.getText().toString());
                                    countryOtherText.setText(countryName);
                                    showLocationOnMap(countryName);
                                }
                            }
                        };
                        handler.postDelayed(r, 2000);
                    } else {
                        // Any other length, including an empty field, stops here with a toast.
                        Toast.makeText(R_MobileNumberLocationActivity.this, R.string.Toast_on_enter_MobileNumber, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(R_MobileNumberLocationActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Log.d("StaticFragment", "show on map issue 1");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client connected when the map came ready is released with the screen.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /**
     * super.onBackPressed finishes this activity before showInterstitialAd runs, so the ad, when
     * one has loaded, appears as the screen is leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        showInterstitialAd();

    }

    /**
     * Every resume, including a return from the contact picker, the settings screen or
     * R_MapsActivity, starts a fresh ad load that replaces the current ad object.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd(this);
    }


    /**
     * Acts only on code 1560, the fine location request from onMapReady or from the retry dialog
     * below; the contacts request 1561 passes through with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1560) {
            // Only the first result is checked, since one permission was asked for; granted with
            // GPS on leads to a 1500 ms dialog and then R_MapsActivity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("StaticFragment", "<<< check gps devon" + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (gpsEnabled) {
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Fetching Location");

                    final Handler handler = new Handler();
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // Started from the main thread right after the dialog is dismissed,
                            // 1500 ms after the grant.
                            startActivity(new Intent(R_MobileNumberLocationActivity.this, R_MapsActivity.class));
                            Log.d("StaticFragment", "<<< when gps status true  " + gpsEnabled);
                        }
                    };
                    handler.postDelayed(r, 1500);


                } else {
                    // Granted with GPS off: the dialog offers the location settings screen; No
                    // just closes the dialog and the user stays here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.Gps_Permission);
                    builder.setMessage(R.string.Gps_cheack);

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Opens the system location settings under code 1560; on return
                            // onActivityResult reads the GPS state again and opens R_MapsActivity
                            // after its timed dialog.
                            startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1560);


                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }

            } else {
                // Denied: Yes asks for the permission again and brings the answer back here, so
                // the user can loop until granting; No closes the dialog and finishes the
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.Gps_notOpen);
                builder.setMessage(R.string.Gps_notOpen_massege);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same code, so the new answer returns to this method.
                        ActivityCompat.requestPermissions(R_MobileNumberLocationActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1560);

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // finish closes this screen once the user has refused both the permission
                        // and the retry.
                        finish();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }


        }

    }


    /**
     * Spinner labels in display order. A label changes the country fields only when the spinner
     * listener has a branch with the same text, ignoring case, and "(India)+91" must stay in the
     * array because onCreate finds the default selection with indexOf. The array is built with the
     * activity object, before onCreate runs.
     */
    String[] countryEntries = {
            "(Abkhazia)+840", "(Afghanistan)+93", "(Aland Islands)+358", "(Albania)+355", "(Algeria)+213",
            "(American Samoa)+1", "(Andorra)+376", "(Angola)+244", "(Anguilla)+1", "(Antarctica)+672",

            "(Antigua and Barbuda)+1", "(Argentina)+54", "(Armenia)+374", "(Aruba)+297", "(Ascension)+247",

            "(Australia)+61", "(Australian External Territories)+672",
            "(Austria)+43", "(Azerbaijan)+994", "(Bahamas)+1",

            "(Bahrain)+973", "(Bangladesh)+880", "(Barbados)+1", "(Barbuda)+1", "(Belarus)+375",
            "(Belgium)+32", "(Belize)+501", "(Benin)+229", "(Bermuda)+1", "(Bhutan)+975",
            "(Bolivia)+591", "(Bonaire)+599", "(Bosinia and Herzegovina)+387", "(Botswana)+267",
            "(Brazil)+55", "(British indian ocean Trritory)+246", "(British Virgin Islands)+1",
            "(Brunei)+673", "(Bulgaria)+359", "(Burkina Faso)+226", "(Burma)+95", "(Burundi)+257",
            "(Cambodia)+855", "(Cameroon)+237", "(Canada)+1", "(Cape Verde)+238",
            "(Caribbean Netherlands)+599", "(Cayman Islands)+1", "(Central African Republic)+236",
            "(Chad)+235", "(Chatham Island, New Zealand)+64", "(Chile)+56", "(China)+86",
            "(Christmas Island)+61",
            "(Cocos(Keeling) Islands)+891", "(Colombia)+57", "(Comoros)+269", "(Congo)+242",
            "(Congo, Democratic Republic of the (Zaire))+243",
            "(Cook Islands)+682", "(Costa Rica)+506", "(Cote d'Ivoire)+225", "(Croatia)+385",
            "(Cuba)+53", "(Guantanamo Bay)+53", "(Curacao)+599", "(Cyprus)+357", "(Czech Republic)+420",
            "(Democratic Republic of the congo)+243", "(Denmark)+45", "(Diego Garcia)+246",
            "(Djibouti)+253", "(Dominica)+1", "(Dominican Republic)+1", "(East Timor)+670",
            "(Easter Island)+56", "(Ecuador)+593", "(Egypt)+20", "(El salvador)+503",
            "(Ellipso)+8812", "(EMSAT)+88213", "(Equatorial Guinea)+240", "(Eritrea)+291",
            "(Estonia)+372", "(Ethiopia)+251", "(Falkland islands)+500", "(Faroe Islands)+298",
            "(Fiji)+679", "(Finland)+358", "(France)+33", "(French Antilles)+599",
            "(French Guiana)+594", "(French Polynesia)+689", "(Gabon)+241", "(Gambia)+220",
            "(Gaza Strip)+970", "(Georgia)+995", "(Germany)+49", "(Ghana)+233",
            "(Gibraltar)+350", "(Greece)+30", "(Greenland)+299", "(Grenada)+1", "(Guadeloupe)+590",
            "(Guam)+1", "(Guatemala)+502", "(Guernsey)+44", "(Guinea)+224", "(Guinea-Bissau)+245",
            "(Guyana)+592", "(Haiti)+509", "(Holy See(Vatican City))+379", "(Honduras)+504",
            "(Hong Kong)+852", "(Hungary)+36", "(Iceland)+354", "(India)+91", "(Indonesia)+62",
            "(Iran)+98", "(Iraq)+964", "(Ireland)+353", "(Isle of Man)+44", "(Israel)+972",
            "(Italy)+39", "(Ivory Coast)+225", "(Jamaica)+1", "(Japan)+81", "(Jersey)+44",
            "(Jordan)+962", "(Kazakhstan)+7", "(Kenya)+254", "(Kiribati)+686", "(Kosovo)+383", "(Kuwait)+965",
            "(Kyrgyzstan)+996", "(Laos)+856", "(Latvia)+371", "(Lebanon)+961", "(Lesotho)+266",
            "(Liberia)+231", "(Libya)+218", "(Liechtenstein)+423", "(Lithuania)+370", "(Luxembourg)+352",
            "(Macau)+853", "(Macedonia)+389", "(Madagascar)+261", "(Malawi)+265", "(Malaysia)+60",
            "(Maldives)+960", "(Mali)+223", "(Malta)+356", "(Marshall Islands)+692",
            "(Martinique)+596", "(Mauritania)+222", "(Mauritius)+230", "(Mayotte)+262",
            "(Mexico)+52", "(Micronesia)+691", "(Midway Island)+808", "(USA)+1", "(Moldova)+373",
            "(Monaco)+377", "(Mongolia)+976", "(Montenegro)+382", "(Montserrat)+1", "(Morocco)+212",
            "(Mozambique)+258", "(Namibia)+264", "(Nauru)+674", "(Nepal)+977", "(Netherlands)+31",
            "(Nevis)+1", "(New Caledonia)+687", "(New Zealand)+64", "(Nicaragua)+505", "(Niger)+227",
            "(Nigeria)+234", "(Niue)+683", "(Norfolk island)+672", "(North Korea)+850",
            "(Nothan Mariana Islands)+1", "(Norway)+47", "(Oman)+968", "(Pakistan)+92",
            "(Palau)+680", "(Palestine)+970", "(Panama)+507", "(Papua New Guinea)+675",
            "(Paruguay)+595", "(Peru)+51", "(Philippines)+63", "(Pitcairn islands)+64",
            "(Poland)+48", "(Portugal)+351", "(Puerto Rico)+1", "(Qatar)+974",
            "(Republic of the congo)+242", "(Romania)+40", "(Russia)+7", "(Rwanda)+250",
            "(Saba)+599", "(Saint Barthelemy)+590", "(Saint Helena)+290", "(Saint Kitts and Nevis)+1",
            "(Saint Lucia)+1", "(Saint Martin)+590", "(Saint Pierre and Miquelon)+508",
            "(Saint Vincent and the Grenadines)+1", "(Samoa)+685", "(San Marino)+378",
            "(Sao Tome and Principe)+239", "(Saudi Arabia)+966", "(Senegal)+221", "(Serbia)+381",
            "(Seychelles)+248", "(Sierra Leone)+232", "(Singapore)+65", "(Slovakia)+421",
            "(Slovenia)+386", "(Solomon islands)+677", "(Somalia)+252", "(South Africa)+27",
            "(South Korea)+82", "(South Ossetia)+7", "(South Sudan)+211", "(Spain)+34", "(Sri Lanka)+94",
            "(Sudan)+249", "(Suriname)+597", "(Svalbard)+47", "(Swaziland)+268", "(Sweden)+46",
            "(Switzerland)+41", "(Syria)+963", "(Taiwan)+886", "(Tajikistan)+992", "(Tanzania)+255",
            "(Thailand)+66", "(Timor-Leste)+670", "(Togo)+228", "(Tokelau)+690", "(Tonga)+676",
            "(Trinidad and Tobago)+1", "(Tristan da Cunha)+290", "(Tunisia)+216", "(Turkey)+90",
            "(Turkmenistan)+993", "(Turks and Caicos Islands)+1", "(Tuvalu)+688", "(Uganda)+256",
            "(Ukraine)+380", "(United Arab Emirates)+971", "(United Kingdom)+44",
            "(United States)+1", "(Uruguay)+598", "(US Virgin Islands)+1", "(Uzbekistan)+998",
            "(Vanuatu)+678", "(Venezuela)+58", "(Vietnam)+84", "(Wake Island, USA)+808",
            "(Wallis and Futuna)+681", "(West Bank)+970", "(Yemen)+967", "(Zambia)+260",
            "(Zanzibar)+255", "(Zimbabwe)+263",};
}
