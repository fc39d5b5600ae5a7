/*
 * Wires each menu button to the screen it opens and turns the back key into a jump to the exit
 * screen. onCreate must set the layout before any openOnClick call, because openOnClick looks up
 * each button in the current content view. Each tap starts a new instance of the target screen on
 * top of the menu, so the menu stays underneath.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.CityInfo.R_City_info;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Compass_menu.R_Standard_Compass;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Polluted_Cities.R_most_polluted_city_Activity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.TOP_TRAVEL.R_Top_TravelActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap.R_DialcodeCity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcountrybymap.R_DialcodeCountryActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities.S_ExitActivity;

/**
 * Main menu: one button per screen. Back opens the exit screen.
 */
public class R_MainActivity extends AppCompatActivity {

    /**
     * Binds one button id to one screen class. The listener captures screen, so every button keeps
     * its own target. If an id is missing from r_activity_main, findViewById returns null and this
     * call fails.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(R_MainActivity.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_activity_main);
        // Seven buttons, one per screen; adding a screen means adding its button to the layout and
        // one more line here.
        openOnClick(R.id.btn_number_locator, R_MobileNumberLocationActivity.class);
        openOnClick(R.id.btn_compass, R_Standard_Compass.class);
        openOnClick(R.id.btn_country_info, R_City_info.class);
        openOnClick(R.id.btn_polluted, R_most_polluted_city_Activity.class);
        openOnClick(R.id.btn_travel, R_Top_TravelActivity.class);
        openOnClick(R.id.btn_city_codes, R_DialcodeCity.class);
        openOnClick(R.id.btn_country_codes, R_DialcodeCountryActivity.class);
    }

    /**
     * super.onBackPressed is not called, so back never finishes this menu; it stays beneath the
     * exit screen that is started here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, S_ExitActivity.class));
    }
}
