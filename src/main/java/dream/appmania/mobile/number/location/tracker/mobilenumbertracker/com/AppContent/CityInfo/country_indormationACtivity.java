/*
 * Fills a country detail screen from the static values of CountryInfo, lets three header rows
 * collapse and expand their sections, and shows a native ad in a card. onCreate starts the ad
 * request first, then wires the section toggles and the back icon, decodes the flag and copies
 * each text value into its view. The ad arrives later: the loaded callback in loadNativeAd
 * inflates a small ad layout, populateNativeAd binds the ad's assets into it, and the result
 * replaces whatever the container held. A separate listener shows the card when an ad loads and
 * hides it when loading fails.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.CityInfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

/**
 * Shows the details of one country, read from the static fields of CountryInfo, plus a native
 * ad. The fields must be filled in before this activity starts.
 */
public class country_indormationACtivity extends AppCompatActivity {
    /**
     * The flag image view is the only view kept as a field; every other view is a local of
     * onCreate.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_indormation_a_ctivity);
        // The card is the outer wrapper whose visibility the ad listener toggles; the container is
        // the inner layout that receives the inflated ad view.
        LinearLayout adCard = findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = findViewById(R.id.native_ad_container_s);
        // Loading is asynchronous, so the rest of onCreate fills the screen while the request is
        // in flight; the later callbacks touch only the card and the container.
        loadNativeAd(adCard, adContainer);
        RelativeLayout agricultureSection, aboutSection, selectionSection;

        agricultureSection = findViewById(R.id.llmain3);
        aboutSection = findViewById(R.id.llmain2);
        selectionSection = findViewById(R.id.llmain1);
        RelativeLayout relSelection = findViewById(R.id.rlSelection);

        // Each header row toggles one section between VISIBLE and GONE, so a collapsed section
        // gives up its space: rlSelection drives llmain1, rlabout drives llmain2 and rlagriculture
        // drives llmain3. A section that starts VISIBLE collapses on the first tap, and one in any
        // other state expands.
        relSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionSection.getVisibility() == View.VISIBLE) {
                    selectionSection.setVisibility(View.GONE);
                } else {
                    selectionSection.setVisibility(View.VISIBLE);
                }
            }
        });
        RelativeLayout relAbout = findViewById(R.id.rlabout);
        relAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aboutSection.getVisibility() == View.VISIBLE) {
                    aboutSection.setVisibility(View.GONE);
                } else {
                    aboutSection.setVisibility(View.VISIBLE);
                }
            }
        });
        RelativeLayout relAgriculture = findViewById(R.id.rlagriculture);
        relAgriculture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agricultureSection.getVisibility() == View.VISIBLE) {
                    agricultureSection.setVisibility(View.GONE);
                } else {
                    agricultureSection.setVisibility(View.VISIBLE);
                }
            }
        });
        TextView title, tvArea, tvGdp, tvCurrency, tvCurrencyCode, tvLanguage, tvLanguageCodes, tvMobile, tvInternet, tvTime, tvContinent, tvPopulation, tvLiteracy, tvPoverty, tvExports, tvCrops, tvIso2, tvIso3, tvCapital;
        ImageView ivToolbar;
        // These lookups assume each id is a TextView in this layout; a different view type there
        // throws ClassCastException at startup.
        title = findViewById(R.id.title_dialog);
        ivToolbar = findViewById(R.id.ivToolbarIcon);
        tvArea = findViewById(R.id.km_area);
        tvGdp = findViewById(R.id.tv_gdp);
        tvCurrency = findViewById(R.id.tv_currency);
        tvCurrencyCode = findViewById(R.id.tv_currency1);
        tvLanguage = findViewById(R.id.tv_language);
        tvLanguageCodes = findViewById(R.id.tv_language_codes);
        tvMobile = findViewById(R.id.tv_mobile);
        tvInternet = findViewById(R.id.tv_internet_user);
        tvTime = findViewById(R.id.tv_current_time);
        tvContinent = findViewById(R.id.tv_continent);
        tvPopulation = findViewById(R.id.tv_population);
        tvLiteracy = findViewById(R.id.tv_literacy);
        tvPoverty = findViewById(R.id.tv_poverty);
        tvExports = findViewById(R.id.tv_exports);
        tvCrops = findViewById(R.id.tv_major_corps);
        tvIso2 = findViewById(R.id.tv_iso2);
        tvIso3 = findViewById(R.id.tv_iso3);
        tvCapital = findViewById(R.id.tv_capital);
        imageView=findViewById(R.id.tv_flag);
        // Decodes the flag from the stream CountryInfo holds. decodeStream returns null if the
        // data can't be decoded, and setImageBitmap(null) then leaves the flag blank.
        Bitmap bitmap = BitmapFactory.decodeStream(CountryInfo.flagStream);
        imageView.setImageBitmap(bitmap);
        // The toolbar icon works as the back button.
        ivToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Each value goes into its view exactly as CountryInfo holds it, with no formatting or
        // fallback applied here.
        title.setText(CountryInfo.countryName);
        tvIso3.setText(CountryInfo.isoCode3);
        tvCapital.setText(CountryInfo.capital);
        tvIso2.setText(CountryInfo.isoCode2);
        tvArea.setText(CountryInfo.areaKm2);
        tvGdp.setText(CountryInfo.gdp);
        tvCurrency.setText(CountryInfo.currency);
        tvCurrencyCode.setText(CountryInfo.currencyCode);
        tvLanguage.setText(CountryInfo.languages);
        tvLanguageCodes.setText(CountryInfo.languageCodes);
        tvMobile.setText(CountryInfo.phonesMobile);
        tvInternet.setText(CountryInfo.internetUsers);
        tvTime.setText(CountryInfo.timeZone);
        tvContinent.setText(CountryInfo.continent);
        tvPopulation.setText(CountryInfo.population);
        tvLiteracy.setText(CountryInfo.literacyRate);
        tvPoverty.setText(CountryInfo.povertyRate);
        tvExports.setText(CountryInfo.majorExports);
        tvCrops.setText(CountryInfo.majorCrops);


    }

    /**
     * Binds one loaded ad into the inflated ad layout. It chooses video or image for the main
     * media, registers each asset view with the ad view, fills the text and the optional assets,
     * and attaches the ad last, so it is tied to views that are already in place.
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
        // With video content, the MediaView plays it and the static image is taken out of the
        // layout; otherwise the roles swap and the first image, if there is one, is drawn.
        if (vc.hasVideoContent()) {
            view.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            view.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad with neither video nor images keeps the image view empty.
            if (!nativeAd.getImages().isEmpty()) {
                NativeAd.Image image = nativeAd.getImages().get(0);
                mainImageView.setImageDrawable(image.getDrawable());
            }
        }

        // Asset views are registered before their content is set and before setNativeAd, which
        // ties the ad to these registrations.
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
            // A missing icon is set GONE and frees its space. The price, store, rating and
            // advertiser checks below use INVISIBLE instead, which keeps their space so the rest
            // of the small layout stays in place.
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

        // getStarRating returns a Double, which is turned into the float that RatingBar.setRating
        // takes; the bar is shown only when a rating exists.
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

    public void loadNativeAd(LinearLayout adCard, final LinearLayout adContainer) {
        String admobid = getString(R.string.admob_native);
        // The ad unit id is read from a string resource and passed to the loader builder.
        AdLoader.Builder builder = new AdLoader.Builder(this, admobid);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                      @Override
                      public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                          try {
                              // The view is inflated with no parent, so the root of the small ad
                              // layout must itself be a UnifiedNativeAdView for this cast. An
                              // exception while inflating or binding leaves the container
                              // unchanged, because views are swapped only after populateNativeAd
                              // returns.
                              UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                              populateNativeAd(nativeAd, adView);
                              // Clearing first means a later ad replaces the current one instead
                              // of sitting beside it.
                              adContainer.removeAllViews();
                              adContainer.addView(adView);
                          } catch (Exception e) {
                          }
                      }
                  }
        );
        // Default video options are passed along with the native ad options, so the SDK's default
        // video behavior applies.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // This listener controls only the outer card: a failure hides it and logs the error code,
        // and a successful load shows it.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adCard.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The card is made visible only here, so before any ad loads it keeps whatever
                // visibility the layout gives it.
                adCard.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
