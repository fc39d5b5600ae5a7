package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

/**
 * Opened by the exit dialog's exit button: thanks the user, then closes every screen of the app.
 */
public class S_ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);
        // After 1500 ms finishAffinity closes this screen and every screen below it in the task.
        // The handler runs on the thread that created it, the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 1500);
    }
}
