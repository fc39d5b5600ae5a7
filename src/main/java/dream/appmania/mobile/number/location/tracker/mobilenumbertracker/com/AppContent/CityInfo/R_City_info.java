/*
 * Activity that lists countries loaded from the asset file country_codes.json and shows ads around
 * the list. onCreate loads a native ad into a card, parses every JSON object into a CountryInfo2
 * and hands the list to the CountryInfo adapter. A new interstitial is requested on each resume.
 * It is shown when the user goes back, or when the adapter calls showInterstitialAd after a
 * country tap opens the detail screen. The interstitialAd field is shared by the loader, its
 * listener and showInterstitialAd; the listener clears it once the ad is closed or fails.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.CityInfo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class R_City_info extends AppCompatActivity {
    private ListView listView;
    ArrayList<CountryInfo2> countries;

    JSONObject jsonObject;
    public InterstitialAd interstitialAd;
    CountryInfo adapter;

    /**
     * Registers each child view of the ad layout with the ad view before filling it, because the
     * getters below return the views registered here. The casts assume the layout types are
     * TextView, Button, RatingBar and ImageView.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Register callbacks for the video lifecycle of the ad.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video, otherwise its first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad without images keeps the image view empty.
            if (!nativeAd.getImages().isEmpty()) {
                mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE and frees its space, while the optional fields below use
        // INVISIBLE and keep their space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Runs from every onResume and replaces any earlier interstitial. The listener clears the
     * field on close and on load failure, so showInterstitialAd skips a dropped ad.
     */
    public void loadInterstitialAd(Context context) {
        // Builds a new InterstitialAd each time, so an ad loaded earlier but never shown is
        // dropped.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd has been called.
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

    public String loadCountryCodes() {
        String json;
        try {
            InputStream is = getAssets().open("country_codes.json");
            // available() is taken as the full length of the asset, and the whole file is read
            // with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure null is returned, and onCreate then passes that null to the
            // JSONArray constructor.
            return null;
        }
        return json;
    }

    /**
     * Shows the ad only when one exists and has loaded. Otherwise it does nothing.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * adCard is the whole ad section and adContainer receives the inflated ad. The card is hidden
     * on load failure and shown again when an ad loads.
     */
    public void loadNativeAd(final LinearLayout adCard, final LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                try {
                    // The layout is inflated with no parent, so its own layout params are not
                    // applied until it is added to adContainer.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    populateNativeAdView(nativeAd, adView);
                    // Old children are removed first, so the container holds at most one ad view.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                } catch (Exception e) {
                    // the ad is simply not shown
                }
            }
        });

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
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The ad is shown after super.onBackPressed has already started finishing the activity.
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_activity_city_info);
        // The native ad is requested before the list is built, so it loads while the JSON is being
        // parsed.
        loadNativeAd((LinearLayout) findViewById(R.id.cv_native_ad), (LinearLayout) findViewById(R.id.native_ad_container_s));
        ImageView ivToolbarIcon = findViewById(R.id.ivToolbarIcon);
        ivToolbarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView = findViewById(R.id.listView);
        countries = new ArrayList<>();
        try {
            // Each object must contain every key read below. getString throws JSONException for a
            // missing key, which ends the loop early; countries added before that stay and are
            // still shown.
            JSONArray array = new JSONArray(loadCountryCodes());
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.getJSONObject(i);
                CountryInfo2 ci = new CountryInfo2();
                ci.setCountryName(jsonObject.getString("Country Name"));
                ci.setIso2(jsonObject.getString("ISO2"));
                ci.setIso3(jsonObject.getString("ISO3"));
                // Keys sent to no-op setters are read only so that a missing key still aborts the
                // load.
                ci.setTopLevelDomain(jsonObject.getString("Top Level Domain"));
                ci.setFips(jsonObject.getString("FIPS"));
                ci.setIsoNumeric(jsonObject.getString("ISO Numeric"));
                ci.setGeoNameId(jsonObject.getString("GeoNameID"));
                ci.setE164(jsonObject.getString("E164"));
                ci.setPhoneCode(jsonObject.getString("Phone Code"));
                ci.setContinent(jsonObject.getString("Continent"));
                ci.setCapital(jsonObject.getString("Capital"));
                ci.setTimeZone(jsonObject.getString("Time Zone in Capital"));
                ci.setCurrency(jsonObject.getString("Currency"));
                ci.setLanguageCodes(jsonObject.getString("Language Codes"));
                ci.setLanguages(jsonObject.getString("Languages"));
                ci.setAreaKm2(jsonObject.getString("Area KM2"));
                ci.setInternetHosts(jsonObject.getString("Internet Hosts"));
                ci.setInternetUsers(jsonObject.getString("Internet Users"));
                ci.setPhonesMobile(jsonObject.getString("Phones (Mobile)"));
                ci.setPhonesLandline(jsonObject.getString("Phones (Landline)"));
                ci.setPopulation(jsonObject.getString("Population"));
                ci.setLiteracyRate(jsonObject.getString("literacyRate"));
                ci.setCurrencyCode(jsonObject.getString("Currency code"));
                ci.setPovertyRate(jsonObject.getString("Poverty rate"));
                ci.setNationalSymbols(jsonObject.getString("National Symbols"));
                ci.setAirportCity(jsonObject.getString("airport city"));
                ci.setIataCode(jsonObject.getString("IATA code"));
                ci.setFlag(jsonObject.getString("flag"));
                ci.setMajorExports(jsonObject.getString("Major Exports"));
                ci.setMajorCrops(jsonObject.getString("Major Crops"));
                ci.setGdp(jsonObject.getString("GDP"));
                countries.add(ci);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter gets this activity as its context, which satisfies the cast in its click
        // handler.
        adapter = new CountryInfo(this, countries);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the activity, including after the interstitial or the detail
        // screen closes.
        loadInterstitialAd(this);
    }
}
