/*
 * Shows the branch held in GlobalData.selectedBranch and lets the user start navigation to it.
 * onCreate picks a coordinate pair from GlobalData flags, binds the views in init, then fills them
 * in initialiseAlldata, which also loads the saved "always" choices from the default preferences.
 * The map button and the map layout run the same flow. With no network they show a toast. With a
 * saved always choice they launch that app at once. Otherwise they open a chooser dialog whose
 * state lives in GlobalData's static flags (alwaysMap, alwaysWaze, onceMap, onceWaze, Map, waze),
 * which later dialogs read back.
 */
package com.app.pamb.branch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Branch;
import com.app.pamb.route.RouteActivity;

/**
 * Implementing View.OnClickListener lets the activity itself handle a click on the info tab in
 * onClick below, apart from the anonymous listeners that init sets on the map controls.
 */
public class ActivityBranchInfo extends Activity implements View.OnClickListener {

    /**
     * layoutInfoTab and layoutInfo are bound in init and styled by showLayout; layoutMap gets the
     * second navigation listener.
     */
    LinearLayout layoutInfoTab, layoutInfo, layoutCall, layoutCalender,
            layoutMap;
    /**
     * Hidden by default and made visible by setlayoutInfoTab only when the branch has a non-empty
     * website string.
     */
    LinearLayout layoutPrefer;
    ImageView layoutInfoTabIMG;
    WebView webViewRoom;
    TextView textViewName, textViewAddress, textViewTime, textViewPhone;
    Branch branch;
    Button call, btnMap, cald;
    ListView roomListView;
    /**
     * Editor on the "Map" preferences file opened in onCreate; the Always buttons write through
     * pref.edit() instead, so they use whatever file pref points to at click time.
     */
    android.content.SharedPreferences.Editor edit;
    /**
     * Points at the "Map" file after onCreate's first assignment, then at the default shared
     * preferences once initialiseAlldata runs, and it keeps that second value for the rest of the
     * activity's life.
     */
    SharedPreferences pref;
    /**
     * Holds the most recently built chooser; each click on a map control replaces it, and all
     * handlers dismiss it through this field.
     */
    Dialog dialog;

    /**
     * Filled in onCreate from one of three GlobalData coordinate pairs; 0.0 is only the value
     * before onCreate assigns them.
     */
    double lat = 0.0, lng = 0.0;
    /**
     * Name of the private preferences file opened first in onCreate.
     */
    String filename = "Map";
    /**
     * Set by a first tap on a chooser icon and cleared by a Handler callback 2000 ms later; a tap
     * that finds its flag still true counts as a double tap. They are activity fields, so they
     * carry over between dialogs opened within those two seconds.
     */
    boolean mapdoubleClick = false, wazedoubleClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; calling this after the content
        // is set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_branch_info);
        // Registers this instance in the shared activity list kept by GlobalData.
        GlobalData.activities.add(this);

        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        pref = getSharedPreferences(filename, 0);
        edit = pref.edit();

        // Picks the search-by-location pair when that flag is set and the current city's pair
        // otherwise.
        if (GlobalData.searchByLocationMapFlag) {
            lat = GlobalData.setByHosLat;
            lng = GlobalData.setByHosLng;
        } else {
            lat = GlobalData.currentCityLat;
            lng = GlobalData.currentCityLng;
        }

        // Checked after the first choice, so this pair wins whenever its flag is true. For
        // example, with both flags true, lat and lng end up as setAnotherLocationCityLat and
        // setAnotherLocationCityLng.
        if (GlobalData.setByAnotherLocationMapFlag) {
            lat = GlobalData.setAnotherLocationCityLat;
            lng = GlobalData.setAnotherLocationCityLng;
        }

        // init must come first because initialiseAlldata writes text into views that init looks
        // up; the other order would throw inside initialiseAlldata's try, and the screen would
        // stay empty.
        init();
        initialiseAlldata();

    }

    /**
     * Binds the views and attaches the two navigation listeners. No branch data is read here, so
     * it can run before branch is set.
     */
    private void init() {
        layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);

        layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);

        layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);

        layoutPrefer = (LinearLayout) findViewById(R.id.layoutPrefer);

        layoutMap = (LinearLayout) findViewById(R.id.layoutMap);

        btnMap = (Button) findViewById(R.id.button1);

        textViewName = (TextView) findViewById(R.id.textViewBranchName);
        textViewAddress = (TextView) findViewById(R.id.TextViewAddr);
        textViewTime = (TextView) findViewById(R.id.TextViewTime);

        // Entry to navigation from the button. The body repeats the flow used by layoutMap below,
        // except for the double-tap step, which differs.
        btnMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a network nothing else runs: no dialog and no launch, just a long toast
                // with GlobalData.noConnection.
                if (!GlobalData.isNetworkAvailable(ActivityBranchInfo.this))
                    Toast.makeText(ActivityBranchInfo.this,
                            GlobalData.noConnection, Toast.LENGTH_LONG).show();
                else {

                    // A saved always choice skips the chooser. alwaysMap is tested first, so if
                    // both flags are true, the in-app route screen wins.
                    if (GlobalData.alwaysMap || GlobalData.alwaysWaze) {
                        if (GlobalData.alwaysMap) {

                            Intent intent = new Intent(ActivityBranchInfo.this,
                                    RouteActivity.class);
                            // The intent carries only this title extra, with no coordinates in it.
                            intent.putExtra("title", "Branch");
                            startActivity(intent);

                        } else if (GlobalData.alwaysWaze) {
                            try {
                                String uri = "waze://?ll=" + branch.getBranch_lat() + "," + branch.getBranch_lng()
                                        + "&navigate=yes";
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(uri));
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.waze"));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // No always choice is saved, so the user picks an app in a dialog. Any
                        // exception while building it is caught below and only printed, and then
                        // no dialog appears.
                        try {
                            // A fresh Dialog is built on every click and stored in the field, so
                            // the handlers below dismiss this newest one.
                            dialog = new Dialog(ActivityBranchInfo.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.map_alert_dialog);
                            final LinearLayout mapLayout = (LinearLayout) dialog
                                    .findViewById(R.id.mapLayout);
                            final LinearLayout wazeLayout = (LinearLayout) dialog
                                    .findViewById(R.id.wazeLayout);
                            final ImageView googleMap = (ImageView) dialog
                                    .findViewById(R.id.googleMapIcon);
                            final ImageView wazeIcon = (ImageView) dialog
                                    .findViewById(R.id.wazeIcon);
                            Button btnAlways = (Button) dialog
                                    .findViewById(R.id.btnAlways);
                            Button btnJustOnce = (Button) dialog
                                    .findViewById(R.id.btnJustOne);

                            // Gray marks the selected row. 0x001d2f3d has a zero alpha byte, so
                            // the other row is fully transparent. With no earlier choice the map
                            // row is selected.
                            if (GlobalData.alwaysMap || GlobalData.onceMap) {
                                mapLayout.setBackgroundColor(Color.GRAY);
                                wazeLayout.setBackgroundColor(0x001d2f3d);
                            } else if (GlobalData.alwaysWaze
                                    || GlobalData.onceWaze) {
                                mapLayout.setBackgroundColor(0x001d2f3d);
                                wazeLayout.setBackgroundColor(Color.GRAY);
                            } else {
                                mapLayout.setBackgroundColor(Color.GRAY);
                                wazeLayout.setBackgroundColor(0x001d2f3d);

                            }
                            GlobalData.selectShownMapApp();
                            // A second tap within two seconds opens the selected app
                            googleMap
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The first tap only selects the map row. A second tap
                                            // while mapdoubleClick is still true opens
                                            // RouteActivity and closes the dialog, and in this
                                            // dialog it saves no always flag.
                                            if (mapdoubleClick) {

                                                Intent intent = new Intent(
                                                        ActivityBranchInfo.this,
                                                        RouteActivity.class);
                                                intent.putExtra("title",
                                                        "Branch");
                                                startActivity(intent);
                                                // Dismissed after startActivity has been called, so
                                                // the dialog closes as the route screen opens.
                                                dialog.dismiss();

                                            }
                                            // Records the map row as the current choice, which the
                                            // Always and Just once buttons read, and repaints the
                                            // rows to match.
                                            GlobalData.waze = false;
                                            GlobalData.Map = true;
                                            mapLayout.setBackgroundColor(Color.GRAY);
                                            wazeLayout
                                                    .setBackgroundColor(0x001d2f3d);
                                            // Each tap sets the flag and posts its own reset. Taps
                                            // at 0 ms and 1500 ms count as a double tap; taps at 0
                                            // ms and 2500 ms do not, because the reset ran at 2000
                                            // ms.
                                            mapdoubleClick = true;
                                            new Handler().postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mapdoubleClick = false;
                                                        }
                                                    }, 2000);
                                        }
                                    });
                            wazeIcon
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same two-tap rule as the map icon, using
                                            // wazedoubleClick; the second tap launches the
                                            // external app, or the store if none handles the URI.
                                            if (wazedoubleClick) {
                                                try {
                                                    String uri = "waze://?ll=" + branch.getBranch_lat()
                                                            + "," + branch.getBranch_lng()
                                                            + "&navigate=yes";
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(uri));
                                                    startActivity(intent);
                                                    // The dialog is dismissed on both the success and
                                                    // the fallback path, so it never stays open behind
                                                    // the launched app.
                                                    dialog.dismiss();

                                                } catch (ActivityNotFoundException ex) {
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=com.waze"));
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            }
                                            // Runs on every tap, including the one that launched,
                                            // so the waze row stays marked and GlobalData.waze
                                            // stays true after the launch.
                                            wazeLayout
                                                    .setBackgroundColor(Color.GRAY);
                                            mapLayout
                                                    .setBackgroundColor(0x001d2f3d);
                                            GlobalData.Map = false;
                                            GlobalData.waze = true;

                                            wazedoubleClick = true;
                                            new Handler().postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            wazedoubleClick = false;
                                                        }
                                                    }, 2000);
                                        }
                                    });
                            // Saves the current row as a lasting choice and then launches it.
                            // Later clicks on either control skip the dialog, because the always
                            // test above finds the flag set.
                            btnAlways
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog is closed before anything else, so it is
                                            // gone even if saving or launching fails.
                                            dialog.dismiss();
                                            try {
                                                // GlobalData.Map and GlobalData.waze name the row
                                                // selected when the dialog opened or since tapped.
                                                if (GlobalData.Map) {
                                                    GlobalData.alwaysMap = true;
                                                    // pref now refers to the default shared preferences,
                                                    // the same file initialiseAlldata reads "alwaysMap"
                                                    // from, so the choice is restored the next time the
                                                    // activity is created. commit() writes synchronously
                                                    // and returns whether the write succeeded.
                                                    pref.edit()
                                                            .putBoolean(
                                                                    "alwaysMap",
                                                                    true)
                                                            .commit();
                                                } else if (GlobalData.waze) {
                                                    GlobalData.alwaysWaze = true;
                                                    pref.edit()
                                                            .putBoolean(
                                                                    "alwaysWaze",
                                                                    true)
                                                            .commit();
                                                }

                                                // Launches by the always flags rather than by Map
                                                // and waze, so a flag already true in memory decides
                                                // even when no row was recorded.
                                                if (GlobalData.alwaysMap) {
                                                    Intent intent = new Intent(
                                                            ActivityBranchInfo.this,
                                                            RouteActivity.class);
                                                    intent.putExtra("title",
                                                            "Branch");
                                                    startActivity(intent);
                                                } else if (GlobalData.alwaysWaze) {
                                                    try {
                                                        String uri = "waze://?ll=" + branch.getBranch_lat()
                                                                + "," + branch.getBranch_lng()
                                                                + "&navigate=yes";
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(uri));
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException ex) {
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.waze"));
                                                        startActivity(intent);
                                                    }
                                                }

                                            } catch (ActivityNotFoundException e) {
                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=com.waze"));
                                                startActivity(intent);

                                            }

                                        }
                                    });
                            // Launches the current row for this time only. It sets the once flags
                            // in GlobalData but writes nothing to preferences.
                            btnJustOnce
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                            // Map or waze names the selected row, as for Always.
                                            if (GlobalData.Map) {
                                                // The other once flag is cleared so that only one
                                                // row counts as the last one-time choice, and that
                                                // row is preselected the next time a dialog opens.
                                                GlobalData.onceMap = true;
                                                GlobalData.onceWaze = false;
                                            } else if (GlobalData.waze) {
                                                GlobalData.onceWaze = true;
                                                GlobalData.onceMap = false;
                                            }

                                            // If neither Map nor waze was true, the once flags
                                            // keep their earlier values and decide the launch. For
                                            // example, if onceWaze is left true from an earlier
                                            // choice, the external app opens again.
                                            if (GlobalData.onceMap) {

                                                Intent intent = new Intent(ActivityBranchInfo.this,
                                                        RouteActivity.class);
                                                intent.putExtra("title",
                                                        "Branch");
                                                startActivity(intent);

                                            } else if (GlobalData.onceWaze) {
                                                try {
                                                    String uri = "waze://?ll=" + branch.getBranch_lat()
                                                            + "," + branch.getBranch_lng()
                                                            + "&navigate=yes";
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(uri));
                                                    startActivity(intent);
                                                } catch (ActivityNotFoundException ex) {
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=com.waze"));
                                                    startActivity(intent);
                                                }
                                            }

                                        }
                                    });

                            // Shown only after every listener is attached, so no tap can reach a
                            // control without a handler.
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        // Second entry to navigation, on the map layout. It runs the same network check, always
        // shortcut and chooser as btnMap, except that here a double tap also sets an always flag.
        layoutMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offline, the only effect is a long toast.
                if (!GlobalData.isNetworkAvailable(ActivityBranchInfo.this))
                    Toast.makeText(ActivityBranchInfo.this,
                            GlobalData.noConnection, Toast.LENGTH_LONG).show();
                else {

                    if (GlobalData.alwaysMap || GlobalData.alwaysWaze) {
                        if (GlobalData.alwaysMap) {

                            Intent intent = new Intent(ActivityBranchInfo.this,
                                    RouteActivity.class);
                            intent.putExtra("title", "Branch");
                            startActivity(intent);

                        } else if (GlobalData.alwaysWaze) {
                            try {
                                String uri = "waze://?ll=" + branch.getBranch_lat() + ","
                                        + branch.getBranch_lng() + "&navigate=yes";
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(uri));
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.waze"));
                                startActivity(intent);
                            }
                        }
                    } else {
                        try {
                            dialog = new Dialog(ActivityBranchInfo.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.map_alert_dialog);
                            final LinearLayout mapLayout = (LinearLayout) dialog
                                    .findViewById(R.id.mapLayout);
                            final LinearLayout wazeLayout = (LinearLayout) dialog
                                    .findViewById(R.id.wazeLayout);
                            final ImageView googleMap = (ImageView) dialog
                                    .findViewById(R.id.googleMapIcon);
                            final ImageView wazeIcon = (ImageView) dialog
                                    .findViewById(R.id.wazeIcon);
                            Button btnAlways = (Button) dialog
                                    .findViewById(R.id.btnAlways);
                            Button btnJustOnce = (Button) dialog
                                    .findViewById(R.id.btnJustOne);

                            // Same preselection as in the btnMap dialog: the once or always map
                            // flags mark the map row, otherwise the waze flags mark the waze row,
                            // and with no flag set the map row is marked.
                            if (GlobalData.alwaysMap || GlobalData.onceMap) {
                                mapLayout.setBackgroundColor(Color.GRAY);
                                wazeLayout.setBackgroundColor(0x001d2f3d);
                            } else if (GlobalData.alwaysWaze
                                    || GlobalData.onceWaze) {
                                mapLayout.setBackgroundColor(0x001d2f3d);
                                wazeLayout.setBackgroundColor(Color.GRAY);
                            } else {
                                mapLayout.setBackgroundColor(Color.GRAY);
                                wazeLayout.setBackgroundColor(0x001d2f3d);

                            }
                            GlobalData.selectShownMapApp();
                            // A second tap within two seconds opens the selected app
                            googleMap
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mapdoubleClick) {
                                                // Unlike the btnMap dialog, a double tap here sets
                                                // alwaysMap in memory only, without committing it.
                                                // Until initialiseAlldata reloads the flags from
                                                // preferences, the next tap on either control goes
                                                // straight to RouteActivity with no dialog.
                                                GlobalData.alwaysMap = true;
                                                Intent intent = new Intent(
                                                        ActivityBranchInfo.this,
                                                        RouteActivity.class);
                                                intent.putExtra("title",
                                                        "Branch");
                                                startActivity(intent);
                                                dialog.dismiss();

                                            }
                                            GlobalData.waze = false;
                                            GlobalData.Map = true;
                                            mapLayout
                                                    .setBackgroundColor(Color.GRAY);
                                            wazeLayout
                                                    .setBackgroundColor(0x001d2f3d);
                                            mapdoubleClick = true;
                                            new Handler().postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mapdoubleClick = false;
                                                        }
                                                    }, 2000);
                                        }
                                    });
                            wazeIcon
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (wazedoubleClick) {
                                                // Same in-memory-only effect for waze: alwaysWaze
                                                // stays true for this process until preferences are
                                                // read again, so later taps launch directly.
                                                GlobalData.alwaysWaze = true;
                                                try {
                                                    String uri = "waze://?ll=" + branch.getBranch_lat()
                                                            + "," + branch.getBranch_lng()
                                                            + "&navigate=yes";
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(uri));
                                                    startActivity(intent);
                                                    dialog.dismiss();

                                                } catch (ActivityNotFoundException ex) {
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=com.waze"));
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            }
                                            wazeLayout
                                                    .setBackgroundColor(Color.GRAY);
                                            mapLayout
                                                    .setBackgroundColor(0x001d2f3d);
                                            GlobalData.Map = false;
                                            GlobalData.waze = true;

                                            wazedoubleClick = true;
                                            new Handler().postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            wazedoubleClick = false;
                                                        }
                                                    }, 2000);
                                        }
                                    });
                            // Same save-then-launch behaviour as the Always button in the btnMap
                            // dialog, writing through pref, which by now is the default
                            // preferences.
                            btnAlways
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            try {
                                                // Map is tested before waze; if neither is true,
                                                // nothing is saved and the launch depends on the
                                                // always flags already in memory.
                                                if (GlobalData.Map) {
                                                    GlobalData.alwaysMap = true;
                                                    pref.edit()
                                                            .putBoolean(
                                                                    "alwaysMap",
                                                                    true)
                                                            .commit();
                                                } else if (GlobalData.waze) {
                                                    GlobalData.alwaysWaze = true;
                                                    pref.edit()
                                                            .putBoolean(
                                                                    "alwaysWaze",
                                                                    true)
                                                            .commit();
                                                }

                                                // After a double tap has set alwaysMap in memory,
                                                // this launches the route screen even if the Map row
                                                // was never recorded.
                                                if (GlobalData.alwaysMap) {
                                                    Intent intent = new Intent(
                                                            ActivityBranchInfo.this,
                                                            RouteActivity.class);
                                                    intent.putExtra("title",
                                                            "Branch");
                                                    startActivity(intent);
                                                } else if (GlobalData.alwaysWaze) {
                                                    try {
                                                        String uri = "waze://?ll=" + branch.getBranch_lat()
                                                                + "," + branch.getBranch_lng()
                                                                + "&navigate=yes";
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(uri));
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException ex) {
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.waze"));
                                                        startActivity(intent);
                                                    }
                                                }

                                            } catch (ActivityNotFoundException e) {
                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=com.waze"));
                                                startActivity(intent);

                                            }

                                        }
                                    });
                            // Same one-time choice as the btnMap dialog: it updates the once flags
                            // and launches, with nothing persisted.
                            btnJustOnce
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();

                                            if (GlobalData.Map) {
                                                GlobalData.onceMap = true;
                                                GlobalData.onceWaze = false;
                                            } else if (GlobalData.waze) {
                                                GlobalData.onceWaze = true;
                                                GlobalData.onceMap = false;
                                            }

                                            // When neither row flag was set, the once flags left
                                            // from an earlier choice pick the app.
                                            if (GlobalData.onceMap) {

                                                Intent intent = new Intent(ActivityBranchInfo.this,
                                                        RouteActivity.class);
                                                intent.putExtra("title",
                                                        "Branch");
                                                startActivity(intent);

                                            } else if (GlobalData.onceWaze) {
                                                try {
                                                    String uri = "waze://?ll=" + branch.getBranch_lat()
                                                            + "," + branch.getBranch_lng()
                                                            + "&navigate=yes";
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(uri));
                                                    startActivity(intent);
                                                } catch (ActivityNotFoundException ex) {
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=com.waze"));
                                                    startActivity(intent);
                                                }
                                            }

                                        }
                                    });

                            // The dialog appears only if every lookup and listener setup above
                            // succeeded.
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });

    }

    /**
     * Loads the selected branch into the fields and views and restores the always choices. Any
     * exception stops the remaining steps and is handed to GlobalData.printError.
     */
    void initialiseAlldata() {
        try {
            // The flag is cleared whenever this screen loads a branch, so it is false afterwards
            // whatever its value before.
            if (GlobalData.setByBranchFlag) {
                GlobalData.setByBranchFlag = false;
            }
            // If selectedBranch is null, the next line throws, and the catch skips the preference
            // load and showLayout, so alwaysMap and alwaysWaze keep their earlier in-memory
            // values.
            branch = GlobalData.selectedBranch;
            textViewName.setText(branch.getBranch_name());

            // The trimmed address is shown only briefly, because initialiseInfodata sets the
            // address again below without trimming.
            textViewAddress.setText(branch.getBranch_address1().trim());

            textViewTime.setText(branch.getBranch_workinghours());

            // Replaces the "Map" file handle from onCreate with the default preferences. From here
            // on the Always buttons write to this file as well.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key reads as false, so on a first run neither always flag is set and the
            // chooser dialog is shown.
            GlobalData.alwaysMap = pref.getBoolean("alwaysMap", false);
            GlobalData.alwaysWaze = pref.getBoolean("alwaysWaze", false);

            // Selects the info tab before the info data is filled in.
            showLayout(1);

            // Runs last, so its untrimmed address is the one that stays on screen.
            initialiseInfodata();
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * Refreshes the name, address and hours from branch and decides whether layoutPrefer is shown.
     * It needs branch to be set; a null branch throws inside the try and is only logged.
     */
    void initialiseInfodata() {
        try {

            // Looks up the same ids as init, so the fields point to the same views as before.
            textViewName = (TextView) findViewById(R.id.textViewBranchName);
            textViewAddress = (TextView) findViewById(R.id.TextViewAddr);
            textViewTime = (TextView) findViewById(R.id.TextViewTime);

            // Hidden here and again in setlayoutInfoTab; only the website check there can make it
            // visible.
            layoutPrefer.setVisibility(View.GONE);

            textViewName.setText(branch.getBranch_name());
            // Set without trim(), so leading or trailing spaces in the address are shown.
            textViewAddress.setText(branch.getBranch_address1());
            textViewTime.setText(branch.getBranch_workinghours());

            // Decides whether layoutPrefer is visible, based on the branch website.
            setlayoutInfoTab();

        } catch (Exception e) {
            GlobalData.printError(e);
        }
    }

    /**
     * Shows layoutPrefer only when the branch website string has at least one character.
     */
    void setlayoutInfoTab() {
        try {

            // Hidden first, so a branch without a website never inherits the visible state from an
            // earlier call.
            layoutPrefer.setVisibility(View.GONE);
            // Starts empty, so if the getter throws, the length check below sees 0 and the view
            // stays hidden.
            String Link = "";
            try {
                Link = branch.getBranch_website();
            } catch (Exception e) {
                GlobalData.printError(e);
            }
            // An empty string leaves the view hidden, and any non-empty value such as "x" makes it
            // visible. A null website throws here, the outer catch logs it, and the view stays
            // hidden.
            if (Link.length() > 0) {
                layoutPrefer.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * Resets the info tab to its unselected look and then applies the selected look for the given
     * tab number.
     */
    @SuppressLint("NewApi")
    public void showLayout(int t) {
        // The grey icon and the dark background rgb(50, 51, 50) are applied first, so any number
        // other than 1 leaves the tab unselected.
        layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(
                R.drawable.infogrey));
        layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));

        switch (t) {

            // Tab 1 makes layoutInfo visible and switches the tab to the red icon and the rgb(204,
            // 51, 51) background.
            case 1:
                layoutInfo.setVisibility(View.VISIBLE);

                layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(
                        R.drawable.infored));
                layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));

                break;

            // Other numbers change nothing after the reset above, and layoutInfo keeps its current
            // visibility.
            default:
                break;
        }

    }

    /**
     * Compares view ids, so only a click on a view with layoutInfoTab's id reselects the info tab;
     * all other clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        if (layoutInfoTab.getId() == v.getId()) {
            showLayout(1);
        }

    }

}
