/*
 * Turns a compass image against the device heading, prints the heading as whole degrees plus a
 * compass point, and shows the device's coordinates, with a native ad and an interstitial ad
 * around the screen. onCreate sets a full-screen layout and starts the native ad; initViews then
 * finds the views and the SensorManager before updateLocation reads the position. onResume reloads
 * the interstitial, rereads the location and registers for orientation events, which onPause
 * unregisters. Each event passes through onSensorChanged and getDirection and drives a rotation
 * animation that starts from the stored currentRotation. Back, whether from the key or the toolbar
 * icon, shows the interstitial once it has loaded.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Compass_menu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

public class R_Standard_Compass extends Activity implements SensorEventListener, LocationListener {
    /**
     * This field is rebuilt on each onResume and set to null when the ad closes or fails to load,
     * so a non-null value may still be loading.
     */
    public InterstitialAd interstitialAd;
    private ImageView compassImage;
    private SensorManager sensorManager;
    /**
     * Holds the angle, in degrees, at which the last animation left the image; it starts at 0, so
     * the first animation begins from the unrotated image.
     */
    private float currentRotation = 0f;
    private TextView headerView, latitudeView, longitudeView, magneticFieldView, angleView, altitudeView;
    private LocationTracker locationHelper;
    /**
     * Last coordinates read by updateLocation; they keep their old values when no location is
     * available.
     */
    double latitude, longitude;
    StringBuilder degreesText;
    /**
     * Holds a whole-degree heading, because it is set from Math.round.
     */
    float azimuth;

    /**
     * Finds the views used by the sensor and location updates and gets the SensorManager; it must
     * run before updateLocation and onResume, which use both.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        compassImage = findViewById(R.id.CompassimageView);
        headerView = findViewById(R.id.tvHeader);
        latitudeView = findViewById(R.id.tv_latitude);
        longitudeView = findViewById(R.id.tv_longitude);
        angleView = findViewById(R.id.tv_angle);
        magneticFieldView = findViewById(R.id.tv_magnetic_field);
        altitudeView = findViewById(R.id.tv_altitude);

        // Check for compass sensor
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            getResources().getString(R.string.sensor);
            getResources().getString(R.string.devicehave);
            // A device without the compass feature only gets a long toast, and setup carries on.
            Toast.makeText(this, getResources().getString(R.string.notsuppor), Toast.LENGTH_LONG).show();
        }
        ImageView iToolbar = findViewById(R.id.ivToolbarIcon);
        iToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Initialize SensorManager
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the interstitial is shown, so the ad appears as this
        // screen is finishing; showInterstitialAd does nothing unless an ad has loaded.
        super.onBackPressed();
        showInterstitialAd();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, and the
        // fullscreen flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.r_activity_compass);
        LinearLayout adCard = findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = findViewById(R.id.native_ad_container_s);
        loadNativeAd(adCard, adContainer);
        // initViews must come before updateLocation, which writes into the coordinate views that
        // initViews finds.
        initViews();
        updateLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        ((TextView) null).setText(getResources().getString(R.string.lat) + location.getLatitude() + getResources().getString(R.string.long1) + location.getLongitude());

    }

    @Override
    public void onPause() {
        super.onPause();

        // This pairs with the registration in onResume, so orientation events stop whenever the
        // screen leaves the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onProviderDisabled(String provider) {
        getResources().getString(R.string.lat);
        getResources().getString(R.string.dis);
    }

    @Override
    public void onProviderEnabled(String provider) {
        getResources().getString(R.string.lat);
        getResources().getString(R.string.ena);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh interstitial is requested on every resume, replacing any earlier one.
        loadInterstitialAd(R_Standard_Compass.this);
        // Location is read again on each resume, so the coordinates can change after the user
        // comes back to this screen.
        updateLocation();
        // SENSOR_DELAY_GAME asks for a fairly high event rate, and each event starts one rotation
        // animation in onSensorChanged; for this sensor, values[0] is the azimuth in degrees.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // The heading is rounded to whole degrees: 44.6 becomes 45, Float.toString prints it as
        // 45.0, and the text then reads as a space followed by 45.0°NE.
        azimuth = Math.round(sensorEvent.values[0]);

        degreesText = new StringBuilder(" ");
        degreesText.append(Float.toString(azimuth));
        degreesText.append("°");
        degreesText.append(getDirection(azimuth));
        angleView.setText(degreesText.toString());
        headerView.setText(degreesText.toString());

        // The image turns opposite to the heading, so the dial counters the device's turn. For
        // example, if the last heading was 30 and the new one is 90, the image animates from -30
        // to -90 degrees about its own center.
        float fromDegrees = currentRotation;
        float toDegrees = -azimuth;

        RotateAnimation rotate = new RotateAnimation(
                fromDegrees,
                toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        // fillAfter keeps the image at the end angle once the 210 ms animation finishes; without
        // it, the image would jump back to its layout rotation.
        rotate.setDuration(210);
        rotate.setFillAfter(true);

        compassImage.startAnimation(rotate);

        // Stored so the next event's animation starts where this one ended.
        currentRotation = toDegrees;

    }

    /**
     * Maps a heading to one of eight compass points using 45-degree sectors centered on each
     * point. For whole degrees, 0 to 22 and 338 upward give N, 23 to 67 give NE, 68 to 112 give E,
     * and so on, so 90 gives E and 337 gives NW.
     */
    private String getDirection(float heading) {
        // compass directions

        String direction = "";


        if (heading < 23 || heading > 337) {
            direction = "N";
        } else if (heading > 22 && heading < 68) {
            direction = "NE";
        } else if (heading > 67 && heading < 113) {
            direction = "E";
        } else if (heading > 112 && heading < 158) {
            direction = "SE";
        } else if (heading > 157 && heading < 203) {
            direction = "S";
        } else if (heading > 202 && heading < 248) {
            direction = "SW";
        } else if (heading > 247 && heading < 293) {
            direction = "W";
        } else if (heading > 292 && heading < 338) {
            direction = "NW";
        }
        // Every value that reaches here from onSensorChanged matches a branch: below 23 or above
        // 337 gives N, and each whole number in between falls into exactly one sector, so the
        // empty default is not returned for those calls.
        return direction;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        getResources().getString(R.string.lat);
        getResources().getString(R.string.sta);
    }

    /**
     * Same binding as in the country screen: asset views must be registered before setNativeAd.
     * Without video, an ad with no images keeps the image view empty.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView view) {
        VideoController vc = nativeAd.getVideoController();

        VideoController.VideoLifecycleCallbacks vcListener = new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        };

        vc.setVideoLifecycleCallbacks(vcListener);

        // Set the media view.
        MediaView mediaView = view.findViewById(R.id.ad_media);
        ImageView mainImageView = view.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            view.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            view.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            if (!nativeAd.getImages().isEmpty()) {
                NativeAd.Image image = nativeAd.getImages().get(0);
                mainImageView.setImageDrawable(image.getDrawable());
            }
        }

        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

        ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());// set the headline
        ((TextView) view.getBodyView()).setText(nativeAd.getBody());// set the description
        ((Button) view.getCallToActionView()).setText(nativeAd.getCallToAction()); // set the call to action text

        // load the app icon
        if (nativeAd.getIcon() == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(nativeAd.getPrice());
        }


        if (nativeAd.getStore() == null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            view.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) view.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view above has been registered and filled.
        view.setNativeAd(nativeAd);
    }

    @SuppressLint("MissingPermission")
    public void updateLocation() {
        // A new LocationTracker is built on each call, so every onCreate and onResume works with a
        // new helper rather than reusing the last one.
        locationHelper = new LocationTracker(this);
        // If no location is available, the permission is asked for while it is missing, else the
        // user is prompted to change location settings; the coordinate views keep their previous
        // text.
        if (locationHelper.isLocationAvailable()) {
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();
            // String.valueOf prints the full double, with no rounding and no unit or hemisphere
            // letter.
            latitudeView.setText(String.valueOf(latitude));
            longitudeView.setText(String.valueOf(longitude));
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            locationHelper.promptLocationSettings();
        }
    }


    public void loadInterstitialAd(Context activity) {
        // Each call makes a new InterstitialAd, starts its load and then attaches the listener.
        // The listener sets the field back to null on close or load failure, which makes
        // showInterstitialAd skip it until the next onResume loads another.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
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
                // The failure's error code is logged under the interstitial tag.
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
        // Only a loaded ad is shown; if the field is null after a close or failure, or the ad is
        // still loading, back simply leaves without an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadNativeAd(LinearLayout adCard, final LinearLayout adContainer) {
        // Uses the same request and binding flow as the country screen: when an ad arrives, the
        // small ad layout replaces the container's contents, and the outer card is shown on load
        // and hidden on failure.
        String admobid = getString(R.string.admob_native);
        AdLoader.Builder builder = new AdLoader.Builder(this, admobid);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                      @Override
                      public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                          try {
                              // The inflated root must be a UnifiedNativeAdView for this cast; an
                              // exception while inflating or binding is caught before the
                              // container is touched.
                              UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                              populateNativeAd(nativeAd, adView);
                              adContainer.removeAllViews();
                              adContainer.addView(adView);
                          } catch (Exception e) {
                          }
                      }
                  }
        );
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adCard.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adCard.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

}
