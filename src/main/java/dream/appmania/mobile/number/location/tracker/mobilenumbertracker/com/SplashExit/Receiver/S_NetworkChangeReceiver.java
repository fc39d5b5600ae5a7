/*
 * Relays connectivity broadcasts to the screen that created it by calling that screen's refresh
 * method. Registering and unregistering the receiver is left to that screen.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities.S_ExitActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities.S_FirstSplashActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities.S_SecondSplashActivity;

import android.content.BroadcastReceiver;

public class S_NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * The screen to notify. It is null when the no-argument constructor is used, and then
     * onReceive matches no branch and does nothing.
     */
    Context activity;

    /**
     * Pass the activity that registers the receiver. onReceive ignores any other kind of context.
     */
    public S_NetworkChangeReceiver(Context activity) {
        this.activity = activity;
    }

    public S_NetworkChangeReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Forwards the connectivity change to whichever screen registered this receiver
        if (activity instanceof S_FirstSplashActivity) {
            ((S_FirstSplashActivity) activity).refreshContent();
        } else if (activity instanceof S_SecondSplashActivity) {
            ((S_SecondSplashActivity) activity).refreshContent();
        } else if (activity instanceof S_ExitActivity) {
            ((S_ExitActivity) activity).onNetworkChanged();
        }

    }

}
