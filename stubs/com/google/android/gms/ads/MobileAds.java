// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialization completes at once: the listener's call is posted on the main thread. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This status holds no adapter states, unlike the SDK's.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
