/*
 * Draws the shared app grid for both splash screens through the static showApps, and sends the
 * user on to the main menu. It loads nothing itself: refreshContent redraws from
 * AppConfig.appItems, which the first splash screen fills. That redraw can only happen while the
 * screen is resumed, between the receiver's registration in onResume and its removal in onPause.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppListAdapter;
import config.AppConfig;
import model.AppItem;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity.R_MainActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.Receiver.S_NetworkChangeReceiver;

import java.util.ArrayList;

/**
 * Second splash screen: shows the apps the first one loaded, and its Start button opens the main
 * menu.
 */
public class S_SecondSplashActivity extends AppCompatActivity {
    private S_NetworkChangeReceiver networkReceiver;

    /**
     * Fills a splash screen's grid as the exit screen does, or shows its no-internet view when
     * there are no apps.
     */
    static void showApps(Activity activity, ArrayList<AppItem> items) {
        // showApps is also called by S_FirstSplashActivity, so each splash layout must contain
        // both rvApplist and no_internet.
        RecyclerView appList = activity.findViewById(R.id.rvApplist);
        View noInternetView = activity.findViewById(R.id.no_internet);
        if (items.size() > 0) {
            // Three columns, filled row by row from the top.
            appList.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
            // Each cell is a quarter of the screen width, with three per row, which leaves some
            // width to spare. On a 1080 px wide screen, each cell is 270 px and a row takes 810
            // px. A new adapter is set on every call, so each refresh rebuilds all cells.
            appList.setAdapter(new AppListAdapter(activity, items, activity.getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
            appList.setVisibility(View.VISIBLE);
            noInternetView.setVisibility(View.GONE);
        } else {
            // An empty list hides the grid and shows the no-internet view, whatever the real
            // network state is.
            appList.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_second_splash);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(S_SecondSplashActivity.this, R_MainActivity.class));
            }
        });
    }

    /**
     * Called by S_NetworkChangeReceiver.
     */
    public void refreshContent() {
        showApps(this, AppConfig.appItems);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As on the first splash screen, the receiver made here is removed in onPause, and the two
        // calls must stay paired.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }
}
