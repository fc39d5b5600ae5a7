/*
 * Starts the mobile ads SDK when the app process is created, with an empty completion listener. It
 * then builds an AppOpenManager, whose constructor registers it with the application and process
 * lifecycle, so no reference needs to be kept.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        new AppOpenManager(this);
    }
}
