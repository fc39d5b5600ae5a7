/*
 * Shares the loaded list through AppConfig.appItems, which the second splash screen also reads. A
 * network receiver, registered while this screen is resumed, calls refreshContent. Online, that
 * starts AppLoader on the decrypted main address; offline, it redraws whatever AppConfig already
 * holds. The loader reports back through onAppsLoaded on the main thread, which redraws the grid
 * with S_SecondSplashActivity.showApps.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;
import crypto.LinkResolver;
import loader.AppLoader;
import model.AppItem;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.Receiver.S_NetworkChangeReceiver;

import java.util.ArrayList;

/**
 * Launcher screen: loads the app list when online and shows it; its Start button opens the second
 * splash screen.
 */
public class S_FirstSplashActivity extends AppCompatActivity implements AppLoader.AppLoadListener {
    private S_NetworkChangeReceiver networkReceiver;
    private AppLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_first_splash);
        // The loader is created in onCreate, before onResume registers the receiver, so
        // refreshContent always finds it set.
        loader = new AppLoader();
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class));
            }
        });
    }

    /**
     * Called by S_NetworkChangeReceiver; offline it shows what is already held.
     */
    public void refreshContent() {
        if (AppConfig.isOnline(this)) {
            loader.load(this, LinkResolver.decrypt(AppConfig.jsonUrl), false);
        } else {
            S_SecondSplashActivity.showApps(this, AppConfig.appItems);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> items, boolean usedAltUrl) {
        if (items != null) {
            AppConfig.appItems = items;
        }
        S_SecondSplashActivity.showApps(this, AppConfig.appItems);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created on each resume and removed in onPause, so refreshContent runs
        // only while this screen is in front; the two calls must stay paired, or
        // unregisterReceiver throws for a receiver that was never registered.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }
}
