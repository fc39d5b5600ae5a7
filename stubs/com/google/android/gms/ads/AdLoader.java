// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;
import java.util.List;

/**
 * Loads native ads. In the stand-in every load succeeds with one plain test ad: the ad is handed
 * to the OnUnifiedNativeAdLoadedListener, then the AdListener's onAdLoaded() runs, both posted on
 * the main thread.
 */
public final class AdLoader {

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final UnifiedNativeAd ad = new TestNativeAd();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (nativeAdListener != null) {
                    nativeAdListener.onUnifiedNativeAdLoaded(ad);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static final class Builder {

        private final Context context;
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        /**
         * The context and ad unit ID are stored but never read, so every unit ID gets the same
         * test ad, unlike the Google Mobile Ads SDK, which loads from the given unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * These options are kept but never read, and loadAd ignores its AdRequest too, while the
         * SDK applies both to the load.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The plain ad every load delivers: text assets, one solid image, no video. */
    private static final class TestNativeAd extends UnifiedNativeAd {

        private final VideoController videoController = new VideoController();
        private final List<NativeAd.Image> images =
                Collections.<NativeAd.Image>singletonList(new SolidImage(Color.LTGRAY));

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public List<NativeAd.Image> getImages() {
            return images;
        }

        @Override
        public String getHeadline() {
            return "Test Ad";
        }

        @Override
        public String getBody() {
            return "This is a test native ad";
        }

        @Override
        public String getCallToAction() {
            return "Install";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }
    }

    private static final class SolidImage extends NativeAd.Image {

        private final Drawable drawable;

        SolidImage(int color) {
            this.drawable = new ColorDrawable(color);
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
