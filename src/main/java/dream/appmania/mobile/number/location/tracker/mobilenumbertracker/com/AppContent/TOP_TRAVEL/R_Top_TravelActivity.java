/*
 * Shows a grid of top travel destinations read from a bundled JSON asset, with a small native ad
 * card and an interstitial ad. onCreate sets the layout, starts the native ad request, reads the
 * asset via loadJsonFromAssets, builds one TopTravelDestination per JSON object and hands the list
 * to TopTravelAdapter, which opens a detail dialog on tap. onResume creates and loads a new
 * interstitial each time. onBackPressed, also reached from the toolbar icon, shows that
 * interstitial only once it has loaded. The interstitial's listener nulls the shared
 * interstitialAd field after the ad closes or fails.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.TOP_TRAVEL;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class R_Top_TravelActivity extends AppCompatActivity {
    /**
     * The adapter keeps a reference to topTravelDestinations, the same list filled in onCreate.
     */
    public TopTravelAdapter adapter;
    GridView gridView;
    /**
     * This field is replaced on every onResume and nulled by its listener after the ad closes or
     * fails, so null means no ad is ready.
     */
    public InterstitialAd interstitialAd;
    ArrayList<TopTravelDestination> topTravelDestinations;
    /**
     * Holds the object currently being parsed; after the loop it still refers to the last entry.
     */
    JSONObject destinationObject;

    /**
     * Returns the full text of top_travel_dest.json, or null when opening or reading the asset
     * throws IOException.
     */
    public String loadJsonFromAssets() {
        try {
            InputStream stream = getAssets().open("top_travel_dest.json");
            // The buffer size is the count of bytes that available() reports as readable without
            // blocking.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            // UnsupportedEncodingException from this constructor is an IOException, so the catch
            // below also handles it.
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the inflated small ad layout from a loaded native ad: each asset goes into its view,
     * the views are registered with the ad view, and the ad is attached at the end. Optional
     * assets that are null get their views hidden.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        final VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Video content takes the MediaView and hides the image. Without video the ImageView is
        // registered and the MediaView is hidden, so the two never show together.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Without video the first image is shown; an ad without images keeps the view empty.
            if (!nativeAd.getImages().isEmpty()) {
                imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
        }
        // These ids are looked up in the inflated layout and registered; the getters used below
        // return exactly these views.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            // GONE, so a missing icon frees its space; INVISIBLE below keeps layout space.
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price and store views show only when the ad provides them.
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // A null star rating hides the RatingBar but keeps its space; otherwise the rating is
        // converted to float.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The advertiser text is shown only when the ad supplies it, and its space is kept when it
        // doesn't.
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after all asset views are registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Builds a new InterstitialAd on each call, starts its load, then sets the listener that can
     * clear the field again.
     */
    public void loadInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After a close the field is nulled, so the same ad is never shown twice; the next
                // resume loads another.
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On a failed load the field is nulled too, so a later back press shows nothing.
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
        // The null check covers a closed or failed ad, and isLoaded covers one still loading.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * adCard is the card toggled by load outcome; adContainer receives the inflated ad view.
     */
    public void loadNativeAd(final LinearLayout adCard, final LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // An exception during inflating or filling is caught and ignored, leaving the
                // container's previous content in place.
                try {
                    // No parent is passed because the view is added to adContainer explicitly
                    // below.
                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    populateNativeAdView(nativeAd, unifiedNativeAdView);
                    // Clearing first keeps at most one ad view in the container.
                    adContainer.removeAllViews();
                    adContainer.addView(unifiedNativeAdView);
                } catch (Exception e) {
                }
            }
        });
        // Video options are left at their defaults and passed with the native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The card is set to GONE on failure, so it gives up its layout space.
                adCard.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful load makes the card visible; the ad view inside it comes from the
                // native ad listener above.
                adCard.setVisibility(View.VISIBLE);
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The activity starts finishing before a loaded interstitial is shown on top.
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be in place before the views below are looked up.
        setContentView(R.layout.r_activity_top_travel_destination);
        // The native ad request starts here and fills its container whenever it loads, independent
        // of the list parsing below.
        loadNativeAd((LinearLayout) findViewById(R.id.cv_native_ad), (LinearLayout) findViewById(R.id.native_ad_container_s));
        this.gridView = findViewById(R.id.rvTopDest);
        // The toolbar icon reuses onBackPressed, so it also shows a loaded interstitial.
        findViewById(R.id.ivToolbarIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.topTravelDestinations = new ArrayList<>();

            try {
                // Each object needs all four keys. A missing one makes getString throw, and since
                // the catch is outside the loop, later entries are skipped. For example, with ten
                // objects where the fifth lacks "description", four destinations are shown.
                JSONArray jsonArray = new JSONArray(loadJsonFromAssets());
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.destinationObject = jsonArray.getJSONObject(i);
                    TopTravelDestination topTravelDestination = new TopTravelDestination();
                    topTravelDestination.setPlaceName(this.destinationObject.getString("place name"));
                    topTravelDestination.setRanking(this.destinationObject.getString("ranking"));
                    // The image source is read from the "ttd" key and stored as the destination's
                    // imageUrl.
                    topTravelDestination.setImageUrl(this.destinationObject.getString("ttd"));
                    topTravelDestination.setDescription(this.destinationObject.getString("description"));
                    this.topTravelDestinations.add(topTravelDestination);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter is set even after a parse failure, showing only the entries already
            // added.
            this.adapter = new TopTravelAdapter(this, this.topTravelDestinations);
            this.gridView.setAdapter(this.adapter);
            this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests a fresh interstitial with this activity as its context.
        loadInterstitialAd(this);
    }
}
