/*
 * Shows a full-screen app-open ad each time the whole app returns to the foreground. The
 * constructor registers for per-activity callbacks, which track the activity to show on, and for
 * process lifecycle events, whose ON_START calls showAdIfAvailable. When no ad is loaded or one is
 * already on screen, that call starts a fetch instead. A shown ad is cleared once it is dismissed
 * or fails, and a new one is requested. So the ad loaded during one foreground visit is the one
 * shown at the next.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every instance; set only when an ad actually appears.
     */
    private static boolean isShowingAd = false;
    private final Application application;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Non-null only from a successful load until the shown ad ends.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Does nothing while an ad is held; otherwise it starts an asynchronous portrait load whose
     * failure is only logged, so a retry waits for the next showAdIfAvailable or dismissal.
     */
    public void fetchAd() {

        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "error in loading");
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(application, application.getString(R.string.ad_open_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        // For example, on the first foreground after launch no ad exists yet, so this fetches and
        // returns; the loaded ad waits for the next ON_START.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
            return;
        }

        Log.d("AppOpenManager", "Will show ad.");

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // An ad that fails to show is dropped as well, and the next one fetched.
                        appOpenAd = null;
                        fetchAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };

        // Shown over the activity recorded by the started and resumed callbacks.
        appOpenAd.show(currentActivity, fullScreenContentCallback);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if it was not the one held.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
