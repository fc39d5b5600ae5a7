/*
 * Shows a three-column grid of promoted apps and, on back or on the exit icon, a full-screen
 * rate-and-exit dialog that suggests an app not yet installed. The grid is filled only through
 * onNetworkChanged, which runs from the connectivity receiver registered in onResume. When online
 * it shows AppConfig.appItems and requests a list from the alternate URL, whose result arrives in
 * onAppsLoaded; when offline it parses the cached exit JSON. Both paths write the shared apps list
 * and AppConfig.appItems, and the dialog reads them. The dialog's view fields are rebound each
 * time the dialog is built, and onResume reuses them.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import config.AppConfig;
import crypto.LinkResolver;
import adapter.AppListAdapter;
import model.AppItem;
import loader.AppLoader;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.Receiver.S_NetworkChangeReceiver;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class S_ExitActivity extends AppCompatActivity implements AppLoader.AppLoadListener, View.OnClickListener {
    /**
     * Null until onBackPressed or the iv_exit click first builds it. onResume reads it inside a
     * try, so the null case on the first resume is absorbed.
     */
    private Dialog rateDialog;
    private RecyclerView appList;
    private S_NetworkChangeReceiver networkReceiver;
    private LinearLayout noInternetView;
    private AppLoader loader;
    private AppListAdapter adapter;

    /**
     * This field and the view fields below belong to the most recently built rate dialog, not to
     * the activity layout. Each new dialog reassigns them.
     */
    RelativeLayout rateLayout;
    ImageView iconView;
    TextView titleView;
    TextView rateView;
    TextView sizeView;
    ImageView installButton;
    ImageView rateBackView;
    /**
     * Holds the apps shown in the grid and offered in the dialog. Every writer assigns the same
     * list object that AppConfig.appItems holds at that moment.
     */
    ArrayList<AppItem> apps = new ArrayList<>();
    /**
     * The index into apps of the app the install button opens. It is set when a dialog build or
     * refresh picks the first app that is not installed.
     */
    int selectedIndex = 0;

    /**
     * Must run after setContentView, because it looks views up in that layout.
     */
    private void initViews() {
        noInternetView = findViewById(R.id.no_internet);
        appList = findViewById(R.id.rvApplist);
        appList.setHasFixedSize(true);
        // Three columns. showApps sizes each cell at a quarter of the screen width.
        GridLayoutManager layoutManager = new GridLayoutManager(S_ExitActivity.this, 3, GridLayoutManager.VERTICAL, false);
        appList.setLayoutManager(layoutManager);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, and that exception
     * becomes false. Any other exception reaches the caller.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null or empty acLink and any failure to start the view intent, such as no app able to open
     * the URI, all end in the same toast.
     */
    private void openInternetLink() {

        try {
            if (AppConfig.acLink != null && !AppConfig.acLink.equals("")) {
                Uri uri = Uri.parse(AppConfig.acLink);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } else
                Toast.makeText(S_ExitActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(S_ExitActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True selects AppConfig.jsonUrlAlt and false selects AppConfig.jsonUrl. The stored value goes
     * through LinkResolver.decrypt before use, and the flag is handed to the loader along with
     * this activity as its listener.
     */
    private void loadAppList(boolean fallbackToAltUrl) {
        String appListUrl = LinkResolver.decrypt(
                fallbackToAltUrl ? AppConfig.jsonUrlAlt : AppConfig.jsonUrl);
        loader.load(this, appListUrl, fallbackToAltUrl);
    }

    /**
     * An empty list hides the grid and shows the no-internet view without touching the adapter or
     * apps, so apps keeps its earlier contents. A non-empty list builds a new adapter on every
     * call.
     */
    private void showApps(ArrayList<AppItem> data) {
        if (data.size() > 0) {
            appList.setVisibility(View.VISIBLE);
            noInternetView.setVisibility(View.GONE);
            // Each cell is a quarter of the screen wide; for example, a 1080 px wide screen gives
            // 270 px per cell.
            adapter = new AppListAdapter(this, data, getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            appList.setAdapter(adapter);
            apps = data;

        } else {
            appList.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
        }
    }

    // Fills the list from the cached exit JSON when there is no connection
    private void loadJsonApps() {
        // Nothing changes when no cache is stored or when status is false. A parse failure is only
        // printed, leaving the views as they were.
        String json = AppConfig.readCache(S_ExitActivity.this, "exit_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getBoolean throws when status is missing or is not a boolean, which ends in the
                // catch below.
                boolean status = jsonObject.getBoolean("status");

                if (status) {
                    // optString returns an empty string for a missing key. Only non-empty values
                    // replace the link already held in AppConfig.
                    if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                        AppConfig.acLink = jsonObject.optString("ac_link");
                    }

                    if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                        AppConfig.privacyLink = jsonObject.optString("privacy_link");
                    }

                    // A missing data array throws JSONException. The list then stays as it was,
                    // although the links above may already have been updated.
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data.length() != 0) {
                        ArrayList<AppItem> items = loader.parseApps(data);
                        AppConfig.appItems = items;
                        showApps(items);
                        noInternetView.setVisibility(View.GONE);
                    } else {
                        // An empty data array still replaces AppConfig.appItems with an empty
                        // list. After that, the online branch of onNetworkChanged also finds no
                        // items and shows the no-internet view.
                        ArrayList<AppItem> items = new ArrayList<>();
                        AppConfig.appItems = items;
                        showApps(items);
                        noInternetView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.s_activity_exit);

        // The loader must exist before any connectivity callback, because both branches of
        // onNetworkChanged use it.
        loader = new AppLoader();
        initViews();

    }

    /**
     * Called by S_NetworkChangeReceiver on each connectivity broadcast. When online, items already
     * loaded are shown at once and a fresh list is still requested; when offline, the cached JSON
     * is used instead.
     */
    public void onNetworkChanged() {
        if (AppConfig.isOnline(S_ExitActivity.this)) {
            if (AppConfig.appItems.size() > 0) {
                showApps(AppConfig.appItems);
                noInternetView.setVisibility(View.GONE);
            } else {
                noInternetView.setVisibility(View.VISIBLE);
            }
            // Always uses the alternate flag, which is the only case that onAppsLoaded acts on.
            loadAppList(true);

        } else {
            loadJsonApps();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. A new receiver is created on each resume, so
        // the one registered last is the one removed here.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Refreshes an open dialog when the user comes back, for example from the store, so an
            // app installed in the meantime gives way to the next one that is not installed.
            if (rateDialog.isShowing()) {
                if (apps.size() < 1) {
                    rateLayout.setVisibility(View.INVISIBLE);
                    rateBackView.setVisibility(View.VISIBLE);
                } else {
                    rateLayout.setVisibility(View.VISIBLE);
                    rateBackView.setVisibility(View.INVISIBLE);
                    // The package name is taken from the text after "id=" in the link. A link
                    // without "id=" names no installed package, so its app counts as not
                    // installed.
                    if (!isPackageInstalled(S_ExitActivity.this, apps.get(0).getLink().replaceFirst(".*?id=", ""))) {
                        selectedIndex = 0;
                        titleView.setText(apps.get(0).getTitle());
                        rateView.setText(apps.get(0).getRating());
                        sizeView.setText(apps.get(0).getSize());
                        Glide.with(S_ExitActivity.this).load(apps.get(0).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                    } else {
                        // Index 0 was already found installed, so the search resumes at 1. If
                        // every app is installed, no view is updated and selectedIndex keeps its
                        // previous value.
                        for (int i = 1; i < apps.size(); i++) {
                            if (!isPackageInstalled(S_ExitActivity.this, apps.get(i).getLink().replaceFirst(".*?id=", ""))) {
                                selectedIndex = i;
                                titleView.setText(apps.get(i).getTitle());
                                rateView.setText(apps.get(i).getRating());
                                sizeView.setText(apps.get(i).getSize());
                                Glide.with(S_ExitActivity.this).load(apps.get(i).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                                break;
                            }
                        }
                    }
                    titleView.setSelected(true);
                    // The listener reads selectedIndex when the button is clicked, not when the
                    // listener is set.
                    installButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(selectedIndex).getLink()));
                                startActivity(i);
                            } catch (ActivityNotFoundException exception) {
                                Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        } catch (Exception exception) {

        }

        // The grid is filled only from onNetworkChanged, which this receiver calls; onCreate loads
        // no list itself.
        networkReceiver = new S_NetworkChangeReceiver(S_ExitActivity.this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> items, boolean usedAltUrl) {
        // Results loaded with the primary URL are ignored.
        if (usedAltUrl) {
            if (items != null) {
                AppConfig.appItems = items;
                noInternetView.setVisibility(View.GONE);
            } else {
                // A null result is treated as an empty list, so showApps then shows the
                // no-internet view.
                AppConfig.appItems = new ArrayList<>();
                noInternetView.setVisibility(View.VISIBLE);
            }
            // After this, apps, AppConfig.appItems and the list given to showApps are one object.
            this.apps = AppConfig.appItems;
            showApps(apps);
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back never closes the activity directly. Each
        // press builds a new dialog and rebinds the view fields that onResume uses.
        rateDialog = new Dialog(S_ExitActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Because the dialog is not cancelable, back does not close it; only exitBack dismisses
        // it.
        rateDialog.setCancelable(false);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.s_rate_dialog);

        rateLayout = rateDialog.findViewById(R.id.main);

        final ImageView exit = rateDialog.findViewById(R.id.iv_exit);
        final ImageView exitBack = rateDialog.findViewById(R.id.iv_exit1);
        iconView = rateDialog.findViewById(R.id.iv_icon);
        titleView = rateDialog.findViewById(R.id.tv_title);
        rateView = rateDialog.findViewById(R.id.ratenumber);
        sizeView = rateDialog.findViewById(R.id.appSize);
        installButton = rateDialog.findViewById(R.id.btn_install);
        rateBackView = rateDialog.findViewById(R.id.rate_back);
        ImageView btnRate = rateDialog.findViewById(R.id.done_rate);
        if (apps.size() < 1) {
            rateLayout.setVisibility(View.INVISIBLE);
            rateBackView.setVisibility(View.VISIBLE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
            rateBackView.setVisibility(View.INVISIBLE);
            if (!isPackageInstalled(S_ExitActivity.this, apps.get(0).getLink().replaceFirst(".*?id=", ""))) {
                selectedIndex = 0;
                titleView.setText(apps.get(0).getTitle());
                rateView.setText(apps.get(0).getRating());
                sizeView.setText(apps.get(0).getSize());
                Glide.with(S_ExitActivity.this).load(apps.get(0).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
            } else {
                // As in onResume, the first uninstalled app from index 1 onward is shown.
                for (int i = 1; i < apps.size(); i++) {
                    if (!isPackageInstalled(S_ExitActivity.this, apps.get(i).getLink().replaceFirst(".*?id=", ""))) {
                        selectedIndex = i;
                        titleView.setText(apps.get(i).getTitle());
                        rateView.setText(apps.get(i).getRating());
                        sizeView.setText(apps.get(i).getSize());
                        Glide.with(S_ExitActivity.this).load(apps.get(i).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                        break;
                    }
                }
            }
            titleView.setSelected(true);
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(selectedIndex).getLink()));
                        startActivity(i);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own store page, built from the package name at runtime.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(),
                            "You don't have Google Play installed", Toast.LENGTH_LONG)
                            .show();
                }

            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts S_ThankyouActivity without finishing this activity or dismissing the
                // dialog.
                startActivity(new Intent(S_ExitActivity.this, S_ThankyouActivity.class));
            }
        });

        exitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        try {
            // Any exception from show is swallowed, and no dialog appears.
            rateDialog.show();
        } catch (Exception exception) {

        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks for views whose listener is this activity. exit_more opens
        // AppConfig.acLink only when online, and iv_exit opens the rate dialog.
        switch (v.getId()) {
            case R.id.exit_more:
                if (AppConfig.isOnline(S_ExitActivity.this)) {
                    openInternetLink();
                } else {
                    Toast.makeText(S_ExitActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_exit:
                // Builds the same dialog as onBackPressed.
                rateDialog = new Dialog(S_ExitActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                rateDialog.setCancelable(false);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.setContentView(R.layout.s_rate_dialog);

                rateLayout = rateDialog.findViewById(R.id.main);

                final ImageView exit = rateDialog.findViewById(R.id.iv_exit);
                final ImageView exitBack = rateDialog.findViewById(R.id.iv_exit1);
                iconView = rateDialog.findViewById(R.id.iv_icon);
                titleView = rateDialog.findViewById(R.id.tv_title);
                rateView = rateDialog.findViewById(R.id.ratenumber);
                sizeView = rateDialog.findViewById(R.id.appSize);
                installButton = rateDialog.findViewById(R.id.btn_install);
                rateBackView = rateDialog.findViewById(R.id.rate_back);
                ImageView btnRate = rateDialog.findViewById(R.id.done_rate);
                if (apps.size() < 1) {
                    rateLayout.setVisibility(View.INVISIBLE);
                    rateBackView.setVisibility(View.VISIBLE);
                } else {
                    rateLayout.setVisibility(View.VISIBLE);
                    rateBackView.setVisibility(View.INVISIBLE);
                    if (!isPackageInstalled(S_ExitActivity.this, apps.get(0).getLink().replaceFirst(".*?id=", ""))) {
                        selectedIndex = 0;
                        titleView.setText(apps.get(0).getTitle());
                        rateView.setText(apps.get(0).getRating());
                        sizeView.setText(apps.get(0).getSize());
                        Glide.with(S_ExitActivity.this).load(apps.get(0).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                    } else {
                        // The same search appears in onResume and onBackPressed, and all three
                        // copies must change together to pick the same app.
                        for (int i = 1; i < apps.size(); i++) {
                            if (!isPackageInstalled(S_ExitActivity.this, apps.get(i).getLink().replaceFirst(".*?id=", ""))) {
                                selectedIndex = i;
                                titleView.setText(apps.get(i).getTitle());
                                rateView.setText(apps.get(i).getRating());
                                sizeView.setText(apps.get(i).getSize());
                                Glide.with(S_ExitActivity.this).load(apps.get(i).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(iconView);
                                break;
                            }
                        }
                    }
                    titleView.setSelected(true);
                    installButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(selectedIndex).getLink()));
                                startActivity(i);
                            } catch (ActivityNotFoundException exception) {
                                Toast.makeText(S_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

                btnRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(),
                                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                                    .show();
                        }

                    }
                });

                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the dialog built in onBackPressed, this leaves the dialog open
                        // behind S_ThankyouActivity.
                        startActivity(new Intent(S_ExitActivity.this, S_ThankyouActivity.class));
                    }
                });

                exitBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rateDialog.dismiss();
                    }
                });

                // As in onBackPressed, a failed show is ignored and nothing is reported.
                try {
                    rateDialog.show();
                } catch (Exception exception) {

                }
                break;
        }

    }


}
