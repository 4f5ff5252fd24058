/*
 * Shows one hospital, taken from GlobalData.selectedHospital, across four tabs (info, speciality,
 * room, doctor), and showLayout makes exactly one of them visible. onCreate binds the views and
 * calls initialiseAlldata, which fills each tab in turn: the info fields come straight from the
 * Hospital bean, while the speciality, room and doctor lists are read from the local database
 * through a DataBaseHandler that is opened and closed around each query. The info tab also wires
 * its actions: directions (RouteActivity or a waze URI, picked through a chooser dialog unless an
 * "always" choice was saved), a confirmed phone call, the website, and a date picker whose result
 * reaches onDateSet and then setEvent, which opens the calendar's insert screen. The choice of
 * navigation app is shared through GlobalData static flags and the default shared preferences, so
 * it carries over to later screens and launches.
 */
package com.app.pamb.searchHospitals;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Room_Details;
import com.app.pamb.doctor.SearchDoctorAdapter;
import com.app.pamb.route.RouteActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;

/**
 * Acts as its own click listener for the tab headers and as the DatePickerDialog callback.
 * onDateSet is the only date callback that does work; onDateChanged just logs.
 */
public class ActivityHospitalInfo extends Activity implements
        OnClickListener, OnDateChangedListener, OnDateSetListener {
    /**
     * Both buttons repeat the actions of layoutCall and layoutCalender, and each pair gets an
     * identical listener in setlayoutInfoTab.
     */
    Button call, cald;
    LinearLayout layoutMap, layoutCall, layoutCalender, layoutPRUprestige,
            layoutPrefer;
    /**
     * The four *Tab layouts are the clickable headers and the four plain layouts are the content
     * panels they toggle; showLayout resets all of them before it highlights one.
     */
    LinearLayout layoutInfoTab, layoutSpecilityTab, layoutRoomTab,
            layoutDoctorTab, layoutInfo, layoutSpecility, layoutRoom,
            layoutDoctor;
    ImageView layoutInfoTabIMG, layoutSpecilityTabIMG, layoutRoomTabIMG,
            layoutDoctorTabIMG;

    /**
     * The PRUprestige link is shown and made clickable only when the hospital's prestige value is
     * "Y".
     */
    TextView textViewName, textViewPhone, textViewAddress, textViewTime,
            textViewFax, textViewDeposit, textViewWebsite, TextViewPRUprestigeLink;
    WebView webViewRoom;
    /**
     * Filled at the end of onCreate from GlobalData coordinates; stays 0 until then.
     */
    double lat = 0, lng = 0;
    /**
     * Starts as the "Map" preferences file in onCreate, then initialiseInfodata replaces it with
     * the default shared preferences, so the always-map and always-waze choices are read and
     * written there. edit stays bound to the first file.
     */
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    ListView specialityListView, roomListView, docListView;
    String prestige;
    /**
     * Every tab reads this, so initialiseAlldata must set it before any of the fill methods run.
     */
    Hospital hospital;

    /**
     * The order matters: the content view has to be set before any findViewById, and all tab views
     * have to be bound before initialiseAlldata, because showLayout touches every one of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect when it is called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hospitals_info);
        // Adds this activity to the shared activity list kept in GlobalData.
        GlobalData.activities.add(this);
        /**
         * Buttons of call and calendar
         */
        call = (Button) findViewById(R.id.callBtn);
        cald = (Button) findViewById(R.id.cald);
        /**
         * All tab layouts
         */
        layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);
        layoutSpecilityTab = (LinearLayout) findViewById(R.id.layoutSpecialityTab);
        layoutRoomTab = (LinearLayout) findViewById(R.id.layoutRoomTab);
        layoutDoctorTab = (LinearLayout) findViewById(R.id.layoutDocTab);
        /**
         * Image layouts
         */
        layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);
        layoutSpecilityTabIMG = (ImageView) findViewById(R.id.layoutSpecialityTabIMG);
        layoutRoomTabIMG = (ImageView) findViewById(R.id.layoutRoomTabIMG);
        layoutDoctorTabIMG = (ImageView) findViewById(R.id.layoutDocTabIMG);
        /**
         * Layout
         */
        layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
        layoutSpecility = (LinearLayout) findViewById(R.id.layoutSpeciality);
        layoutRoom = (LinearLayout) findViewById(R.id.layoutRoom);
        layoutDoctor = (LinearLayout) findViewById(R.id.layoutDoc);
        layoutPrefer = (LinearLayout) findViewById(R.id.layoutPrefer);
        /**
         * Other Lists
         */
        roomListView = (ListView) findViewById(R.id.listViewRoom);
        /**
         * OnclickListener of info, speciality, room and doctor tab.
         */
        layoutInfoTab.setOnClickListener(this);
        layoutSpecilityTab.setOnClickListener(this);
        layoutRoomTab.setOnClickListener(this);
        layoutDoctorTab.setOnClickListener(this);
        /**
         * OnClickListener of info, speciality, room and doctor layouts
         */
        layoutInfo.setOnClickListener(this);
        layoutSpecility.setOnClickListener(this);
        layoutRoom.setOnClickListener(this);
        layoutDoctor.setOnClickListener(this);

        // filename already holds "Map" here, because field initializers run before onCreate.
        pref = getSharedPreferences(filename, 0);
        edit = pref.edit();
        // Fills all four tabs and the info actions; every failure is logged, so the screen still
        // opens even if some data is missing.
        initialiseAlldata();

        // If the search came from the location map, the hospital search coordinates are used;
        // otherwise the current city's are used. The another-location flag below overrides both
        // when it is set.
        if (GlobalData.searchByLocationMapFlag) {
            lat = GlobalData.setByHosLat;
            lng = GlobalData.setByHosLng;

        } else {
            lat = GlobalData.currentCityLat;
            lng = GlobalData.currentCityLng;

        }
        if (GlobalData.setByAnotherLocationMapFlag) {

            lat = GlobalData.setAnotherLocationCityLat;
            lng = GlobalData.setAnotherLocationCityLng;
        }
    }

    /**
     * A single try covers the whole sequence, so an exception in one fill method skips the tabs
     * after it.
     */
    void initialiseAlldata() {
        try {
            // The flag is one-shot: it is cleared right away, so only this opening hides the
            // doctor tab. INVISIBLE keeps the header's space in the tab row.
            if (GlobalData.setByHosFlag) {
                GlobalData.setByHosFlag = false;
                layoutDoctorTab.setVisibility(View.INVISIBLE);
            }
            hospital = GlobalData.selectedHospital;
            // The screen always opens on the info tab.
            showLayout(1);
            initialiseInfodata();
            setSpecilityTab();
            setlayoutRoomTab();
            setlayoutDoctorTab();
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * The double-tap flags for the dialog icons: the first tap sets one to true and a Handler puts
     * it back to false 2000 ms later, so only a second tap inside that window launches navigation.
     */
    boolean mapdoubleClick = false;

    boolean wazedoubleClick = false;

    /**
     * Holds the chooser dialog so the icon and button listeners can dismiss it after they launch
     * something.
     */
    Dialog dialog;

    boolean first_time = false;
    int count = 0;
    String filename = "Map";

    /**
     * Binds the info views, blanks them, fills them through setlayoutInfoTab, and then loads the
     * saved map choices. The listeners read GlobalData.alwaysMap and alwaysWaze only when clicked,
     * so loading them after the listeners are attached is enough.
     */
    void initialiseInfodata() {
        try {
            /**
             * Layouts
             */
            layoutMap = (LinearLayout) findViewById(R.id.layoutMap);
            layoutCall = (LinearLayout) findViewById(R.id.layoutCall);
            layoutCalender = (LinearLayout) findViewById(R.id.layoutCalender);
            layoutPRUprestige = (LinearLayout) findViewById(R.id.layoutPRUprestige);
            /**
             * information TextViews like hospital name, phone, address,
             * location
             */
            textViewName = (TextView) findViewById(R.id.textViewHospName);
            textViewPhone = (TextView) findViewById(R.id.TextViewPhone);
            textViewAddress = (TextView) findViewById(R.id.TextViewAddr);
            textViewFax = (TextView) findViewById(R.id.TextViewFax);
            textViewTime = (TextView) findViewById(R.id.TextViewTime);
            textViewWebsite = (TextView) findViewById(R.id.textViewWebSite);
            // Blue underlined text makes the website field look like a link; its click listener
            // below opens it.
            textViewWebsite.setTextColor(Color.BLUE);
            textViewWebsite.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            textViewDeposit = (TextView) findViewById(R.id.TextViewDeposit);
            TextViewPRUprestigeLink = (TextView) findViewById(R.id.TextViewPRUprestigeLink);
            TextViewPRUprestigeLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The fields are cleared first, so if the fill fails, blanks are left instead of the
            // layout's placeholder text.
            textViewName.setText("");
            textViewPhone.setText("");
            textViewAddress.setText("");
            textViewFax.setText("");
            textViewTime.setText("");
            textViewWebsite.setText("");
            textViewDeposit.setText("");
            setlayoutInfoTab();
            // From here on pref is the default preferences, the same store that btnAlways writes
            // with commit().
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Map preferences
            GlobalData.alwaysMap = pref.getBoolean("alwaysMap", false);
            GlobalData.alwaysWaze = pref.getBoolean("alwaysWaze", false);

        } catch (Exception e) {
            GlobalData.printError(e);
        }
    }

    /**
     * Puts the bean's values into the fields, then attaches every info-tab action listener. The
     * website field shows getHos_pincode, the time field shows getHos_desc trimmed, and the prefer
     * badge depends on getHos_phone2. An exception before the listeners are attached goes to the
     * outer catch, and then none of them are attached.
     */
    void setlayoutInfoTab() {

        try {
            layoutPrefer.setVisibility(View.GONE);
            textViewName.setText(hospital.getHos_name());
            textViewPhone.setText(hospital.getHos_phone1());
            textViewAddress.setText(hospital.getHos_address1() + " "
                    + hospital.getHos_address2());
            textViewFax.setText(hospital.getHos_faxno());
            textViewTime.setText(hospital.getHos_desc().trim());
            textViewWebsite.setText(hospital.getHos_pincode());
            textViewDeposit.setText(hospital.getHos_deposit());
            // getHos_phone2 is read as an integer flag. For example, "2" shows the prefer layout,
            // while "0" or text that can't be parsed (the error is logged and flag stays 0) leaves
            // it GONE.
            int flag = 0;
            try {
                flag = Integer.parseInt(hospital.getHos_phone2());
            } catch (Exception e) {
                GlobalData.printError(e);
            }
            if (flag > 0) {
                layoutPrefer.setVisibility(View.VISIBLE);
            }
            try {
                prestige = hospital.getHos_prestige();

            } catch (Exception e) {
                GlobalData.printError(e);
            }
            // The match ignores case, so both "y" and "Y" show the prestige block.
            if (prestige.equalsIgnoreCase("Y")) {
                layoutPRUprestige.setVisibility(View.VISIBLE);
                TextViewPRUprestigeLink.setVisibility(View.VISIBLE);
                if (hospital.getHos_website() != null) {
                    TextViewPRUprestigeLink.setTextColor(Color.BLUE);

                    TextViewPRUprestigeLink
                            .setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    try {
                                        String url = hospital.getHos_website();
                                        if (url.length() > 0) {
                                            Intent i = new Intent(
                                                    Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(url));
                                            startActivity(i);
                                        }
                                    } catch (Exception e) {
                                        GlobalData.printError(e);
                                    }

                                }
                            });
                }
            }

            // With no network a toast is shown. Otherwise a saved "always" choice launches its app
            // directly, and with no saved choice the chooser dialog is built.
            layoutMap.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    /**
                     * If there is no internet connection
                     */
                    if (!GlobalData
                            .isNetworkAvailable(ActivityHospitalInfo.this)) {
                        Toast.makeText(ActivityHospitalInfo.this,
                                GlobalData.noConnection, Toast.LENGTH_LONG)
                                .show();

                    } else {
                        /**
                         * If no navigation app has been saved as "always",
                         * let the user choose between google map and waze
                         */
                        if (!GlobalData.alwaysMap && !GlobalData.alwaysWaze) {
                            try {

                                dialog = new Dialog(ActivityHospitalInfo.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.map_alert_dialog);
                                // Get a reference to all the required ui
                                // elements
                                final LinearLayout mapLayout = (LinearLayout) dialog
                                        .findViewById(R.id.mapLayout);
                                final LinearLayout wazeLayout = (LinearLayout) dialog
                                        .findViewById(R.id.wazeLayout);
                                final ImageView googleMap = (ImageView) dialog
                                        .findViewById(R.id.googleMapIcon);
                                final ImageView wazeIcon = (ImageView) dialog
                                        .findViewById(R.id.wazeIcon);
                                final Button btnAlways = (Button) dialog
                                        .findViewById(R.id.btnAlways);
                                final Button btnJustOnce = (Button) dialog
                                        .findViewById(R.id.btnJustOne);

                                // Set background color for google and waze
                                if ((!GlobalData.alwaysMap && !GlobalData.onceMap)) {
                                    if (!GlobalData.alwaysWaze && !GlobalData.onceWaze) {
                                        mapLayout
                                                .setBackgroundColor(Color.GRAY);
                                        wazeLayout
                                                .setBackgroundColor(0x1D2F3D);
                                    } else {
                                        // Set background color to google map button
                                        mapLayout
                                                .setBackgroundColor(0x1D2F3D);
                                        // Set background color to waze button
                                        wazeLayout
                                                .setBackgroundColor(Color.GRAY);
                                    }
                                } else {
                                    // Set background color for google and waze
                                    mapLayout
                                            .setBackgroundColor(Color.GRAY);
                                    wazeLayout
                                            .setBackgroundColor(0x1D2F3D);
                                }
                                GlobalData.selectShownMapApp();

                                // Google maps on click listener
                                googleMap
                                        .setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                                // To handle double onClick
                                                // event for google map
                                                if (mapdoubleClick) {
                                                    Intent intent = new Intent(
                                                            ActivityHospitalInfo.this,
                                                            RouteActivity.class);
                                                    intent.putExtra("title",
                                                            "Hospital");
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }

                                                /**
                                                 * User select google map at
                                                 * once
                                                 */
                                                GlobalData.waze = false;
                                                GlobalData.Map = true;
                                                // Set background color to google
                                                mapLayout
                                                        .setBackgroundColor(Color.GRAY);
                                                // Set background color to waze
                                                wazeLayout
                                                        .setBackgroundColor(0x1D2F3D);
                                                mapdoubleClick = true;

                                                // The Handler is created on the UI thread, so the
                                                // reset runs on that same thread and never races the
                                                // click handler.
                                                Handler handler = new Handler();
                                                handler.postDelayed(
                                                        new Runnable() {

                                                            @Override
                                                            public void run() {
                                                                mapdoubleClick = false;
                                                            }
                                                        }, 2000);

                                            }

                                        });

                                // Waze icon click listener
                                wazeIcon.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        // To handle double onCLick event for
                                        // WAZE
                                        if (wazedoubleClick) {
                                            try {
                                                String url = "waze://?ll="
                                                        + hospital.getHos_lat()
                                                        + ","
                                                        + hospital.getHos_long()
                                                        + "&navigate=yes";
                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse(url));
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

                                        // Set background color to waze
                                        wazeLayout
                                                .setBackgroundColor(Color.GRAY);
                                        // Set background color to google
                                        mapLayout
                                                .setBackgroundColor(0x1D2F3D);
                                        /**
                                         * User select waze at once
                                         */
                                        GlobalData.Map = false;
                                        GlobalData.waze = true;

                                        wazedoubleClick = true;

                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                wazedoubleClick = false;
                                            }
                                        }, 2000);

                                    }
                                });

                                // use for always button click listener
                                btnAlways.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        try {

                                            /**
                                             * If user selects google map
                                             * all(always) then
                                             * save preferences for this
                                             * user and start the google map
                                             * activity
                                             */
                                            if (GlobalData.Map) {
                                                GlobalData.alwaysMap = true;
                                                // commit() writes the preference synchronously, so
                                                // the choice is stored before navigation starts.
                                                pref.edit()
                                                        .putBoolean("alwaysMap",
                                                                true).commit();

                                            }
                                            /**
                                             * If user selects waze all(always)
                                             * then save the preferences for
                                             * this user and launch the waze
                                             * for selected hospital s location
                                             */
                                            else if (GlobalData.waze) {
                                                GlobalData.alwaysWaze = true;
                                                pref.edit()
                                                        .putBoolean(
                                                                "alwaysWaze",
                                                                true).commit();

                                            }
                                            // Launches through the always flags just set, which
                                            // repeats the direct-launch branches of the outer map
                                            // listener.
                                            if (GlobalData.alwaysMap) {

                                                Intent intent = new Intent(
                                                        ActivityHospitalInfo.this,
                                                        RouteActivity.class);
                                                intent.putExtra("title",
                                                        "Hospital");
                                                startActivity(intent);
                                            } else if (GlobalData.alwaysWaze) {
                                                try {
                                                    String url = "waze://?ll="
                                                            + hospital
                                                            .getHos_lat()
                                                            + ","
                                                            + hospital
                                                            .getHos_long()
                                                            + "&navigate=yes";
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(url));
                                                    startActivity(intent);
                                                } catch (ActivityNotFoundException ex) {
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=com.waze"));
                                                    startActivity(intent);
                                                }

                                            }
                                        } catch (ActivityNotFoundException e) {
                                            /*
                                             * if google map and waze not found
										 */
                                            Intent intent = new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=com.waze"));
                                            startActivity(intent);
                                        }
                                    }
                                });

                                // use for justOnce button
                                btnJustOnce
                                        .setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();

												/*
                                                 * user select google map at once
												 */
                                                if (GlobalData.Map) {
                                                    GlobalData.onceMap = true;
                                                    GlobalData.onceWaze = false;

                                                } else if (GlobalData.waze) {
                                                    GlobalData.onceWaze = true;
                                                    GlobalData.onceMap = false;
                                                }

                                                if (GlobalData.onceMap) {
                                                    Intent intent = new Intent(
                                                            ActivityHospitalInfo.this,
                                                            RouteActivity.class);
                                                    intent.putExtra("title",
                                                            "Hospital");
                                                    startActivity(intent);

                                                } else if (GlobalData.onceWaze) {
                                                    try {
                                                        String url = "waze://?ll="
                                                                + hospital
                                                                .getHos_lat()
                                                                + ","
                                                                + hospital
                                                                .getHos_long()
                                                                + "&navigate=yes";
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(url));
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

                                // The dialog is shown only after every listener is attached; any
                                // failure while building it is printed and no dialog appears.
                                dialog.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (GlobalData.alwaysMap) {
                            Intent intent = new Intent(
                                    ActivityHospitalInfo.this,
                                    RouteActivity.class);
                            intent.putExtra("title", "Hospital");
                            startActivity(intent);

                        } else if (GlobalData.alwaysWaze) {
                            try {
                                String url = "waze://?ll="
                                        + hospital.getHos_lat() + ","
                                        + hospital.getHos_long()
                                        + "&navigate=yes";
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.waze"));
                                startActivity(intent);
                            }

                        }
                    }

                }
            });

            // The number is taken from the displayed text, not from the bean, so an empty phone
            // field makes the tap do nothing. The dialog can't be dismissed by tapping outside it,
            // and "Call" dials right away with ACTION_CALL, which needs the CALL_PHONE permission;
            // for example, "0312345678" becomes "tel:0312345678".
            layoutCall.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        final String number = textViewPhone.getText().toString();
                        if (number.length() > 0) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                    ActivityHospitalInfo.this);
                            alertDialogBuilder.setTitle("Call");

                            // set dialog message
                            alertDialogBuilder
                                    .setMessage("" + textViewPhone.getText())
                                    .setCancelable(false)
                                    .setPositiveButton("Call",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    String url = "tel:" + number;
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_CALL,
                                                            Uri.parse(url));
                                                    startActivity(intent);
                                                    dialog.cancel();
                                                }
                                            })
                                    .setNegativeButton("Cancel",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    // if this button is clicked,
                                                    // just
                                                    // close
                                                    // the dialog box and do nothing
                                                    dialog.cancel();
                                                }
                                            });

                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();

                            // show it
                            alertDialog.show();

                        }
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    }
                }
            });

            // Same confirm-and-dial flow as layoutCall, for the separate call button.
            call.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        final String number = textViewPhone.getText().toString();
                        if (number.length() > 0) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                    ActivityHospitalInfo.this);
                            alertDialogBuilder.setTitle("Call");

                            // set dialog message
                            alertDialogBuilder
                                    .setMessage("" + textViewPhone.getText())
                                    .setCancelable(false)
                                    .setPositiveButton("Call",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    String url = "tel:" + number;
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_CALL,
                                                            Uri.parse(url));
                                                    startActivity(intent);
                                                    dialog.cancel();
                                                }
                                            })
                                    .setNegativeButton("Cancel",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int id) {
                                                    // if this button is clicked,
                                                    // just
                                                    // close
                                                    // the dialog box and do nothing
                                                    dialog.cancel();
                                                }
                                            });

                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();

                            // show it
                            alertDialog.show();

                        }
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    }
                }
            });

            // Opens a date picker that starts on today's date and reports back to onDateSet on
            // this activity. Calendar months are 0-based, so the log adds 1. The picker is shown
            // only on API 14 and above, where CalendarContract exists; on older devices the tap
            // does nothing.
            layoutCalender.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        GregorianCalendar calDate = new GregorianCalendar();
                        GlobalData.printMessage("Date:"
                                + calDate.get(Calendar.YEAR) + "-"
                                + (calDate.get(Calendar.MONTH) + 1) + "-"
                                + calDate.get(Calendar.DAY_OF_MONTH));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            DatePickerDialog dialog = new DatePickerDialog(
                                    ActivityHospitalInfo.this,
                                    ActivityHospitalInfo.this, calDate
                                    .get(Calendar.YEAR), calDate
                                    .get(Calendar.MONTH), calDate
                                    .get(Calendar.DAY_OF_MONTH));
                            dialog.show();
                        }
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    }
                }
            });

            // Same date-picker flow as layoutCalender, for the separate calendar button.
            cald.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        GregorianCalendar calDate = new GregorianCalendar();
                        GlobalData.printMessage("Date:"
                                + calDate.get(Calendar.YEAR) + "-"
                                + (calDate.get(Calendar.MONTH) + 1) + "-"
                                + calDate.get(Calendar.DAY_OF_MONTH));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            DatePickerDialog dialog = new DatePickerDialog(
                                    ActivityHospitalInfo.this,
                                    ActivityHospitalInfo.this, calDate
                                    .get(Calendar.YEAR), calDate
                                    .get(Calendar.MONTH), calDate
                                    .get(Calendar.DAY_OF_MONTH));
                            dialog.show();
                        }
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    }
                }

            });

            textViewWebsite.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String url = textViewWebsite.getText().toString();
                        if (url.length() > 0) {
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    }
                }
            });
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * Reads the specialities linked to this hospital's id and shows them through
     * SpecialityAdapter. The handler is closed in finally whether or not the query fails; on
     * failure the list keeps no adapter.
     */
    void setSpecilityTab() {
        LinkedList<Doctor> specialityList = new LinkedList<Doctor>();
        specialityListView = (ListView) findViewById(R.id.listViewSpeciality);
        try {
            DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
            try {
                dataBaseHandler.open();
                specialityList = dataBaseHandler.getDoctorSpeciality(hospital
                        .getHos_id());
                // toArray fills the presized array in place, so the adapter gets exactly one entry
                // per row returned, and zero rows gives an empty list.
                Doctor[] doctors = new Doctor[specialityList.size()];
                doctors = specialityList.toArray(doctors);
                GlobalData
                        .printMessage("Speciality List" + doctors.length);
                SpecialityAdapter adapter = new SpecialityAdapter(this,
                        R.layout.adapter_search_arealocation, doctors);
                adapter.setData(doctors);
                specialityListView.setAdapter(adapter);
                specialityListView.setClickable(true);
                specialityListView.setBackgroundColor(Color.WHITE);
            } catch (Exception e) {
                GlobalData.printError(e);
            } finally {
                dataBaseHandler.close();
            }

        } catch (Exception e) {
            GlobalData.printError(e);
        }


    }

    void setRoom() {

    }

    /**
     * Loads a fixed HTML notes block into the WebView, then lists the hospital's room details. The
     * adapter is built outside the query's try, so a failed query still shows an empty room list,
     * because roomList stays the empty list created here.
     */
    void setlayoutRoomTab() {
        try {
            String html = " <!DOCTYPE html>" + "<html>"
                    + "<head>"
                    + "<meta charset=\"utf-8\" />"
                    + "<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0,user-scalable=no\" />"
                    + "<style> body{-webkit-touch-callout:none;"
                    + "-webkit-user-select: none;"
                    + "font-family:FrutigerNext LTRegular;"
                    + "text-align:justify;" + "font-size:10px;}" + "</style>"
                    + "</head>" + "<body> "
                    + "<div style=\"width:100%\">"
                    + "<strong>Notes :-</strong> "
                    + "<ul style=\"list-style:none; padding-right:5px; margin-left:-40px;\">"
                    + "<li>* The prices may/may not inclusive of meals</li>" +
                    "<li>* The prices are subject to change without prior notice</li>"
                    + "</ul></div></body></html>";
            String mime = "text/html";
            String encoding = "utf-8";
            webViewRoom = (WebView) findViewById(R.id.webViewRoom);

            // A null base URL and the utf-8 encoding make the WebView render the inline string
            // as-is.
            webViewRoom.loadDataWithBaseURL(null, html, mime, encoding, null);
            /**
             * Database work to get the room details
             */
            DataBaseHandler db = new DataBaseHandler(this);
            LinkedList<Room_Details> roomList = new LinkedList<Room_Details>();
            try {
                db.open();
                roomList = db
                        .getRoom_Details(hospital.getHos_id());
            } catch (Exception e) {
                GlobalData.printError(e);
            } finally {
                db.close();
            }

            GlobalData.printMessage("Hospital List Size:"
                    + roomList.size());
            Room_Details[] roomdetails = roomList.toArray(new Room_Details[roomList.size()]);
            RoomAdapter adapter = new RoomAdapter(this, R.layout.adapter_room,
                    roomdetails);
            adapter.setData(roomdetails);
            roomListView.setAdapter(adapter);
            // The room rows are display only: with no item listener and no focus, taps on them do
            // nothing.
            roomListView.setOnItemClickListener(null);

            roomListView.setFocusable(false);
            roomListView.setFocusableInTouchMode(false);
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * Reads the doctors linked to this hospital's id into SearchDoctorAdapter. hosFlag is set
     * before setData and before the adapter is attached to the list.
     */
    void setlayoutDoctorTab() {
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        docListView = (ListView) findViewById(R.id.ListViewDoc);
        try {
            DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
            try {
                dataBaseHandler.open();
                doctorList = dataBaseHandler.getDoctorListFromHos(hospital
                        .getHos_id());
                Doctor[] doctors = new Doctor[doctorList.size()];
                doctors = doctorList.toArray(doctors);
                GlobalData.printMessage("docListView List" + doctors.length);
                SearchDoctorAdapter adapter = new SearchDoctorAdapter(this,
                        R.layout.adapter_search_doctors, doctors);
                adapter.hosFlag = true;
                adapter.setData(doctors);
                docListView.setAdapter(adapter);
            } catch (Exception e) {
                GlobalData.printError(e);
            } finally {
                dataBaseHandler.close();
            }
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * Hides all four panels and resets every header to its grey icon and rgb(50, 51, 50)
     * background, then highlights tab i (1 info, 2 speciality, 3 room, 4 doctor) with its red icon
     * and rgb(204, 51, 51). Any other value leaves every panel hidden.
     */
    @SuppressLint("NewApi")
    public void showLayout(int i) {
        layoutInfo.setVisibility(View.GONE);
        layoutSpecility.setVisibility(View.GONE);
        layoutRoom.setVisibility(View.GONE);
        layoutDoctor.setVisibility(View.GONE);
        layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(
                R.drawable.infogrey));
        layoutSpecilityTabIMG.setImageDrawable(getResources().getDrawable(
                R.drawable.specgrey));
        layoutRoomTabIMG.setImageDrawable(getResources().getDrawable(
                R.drawable.roomrmgrey));
        layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(
                R.drawable.docgrey));
        layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));
        layoutSpecilityTab.setBackgroundColor(Color.rgb(50, 51, 50));
        layoutRoomTab.setBackgroundColor(Color.rgb(50, 51, 50));
        layoutDoctorTab.setBackgroundColor(Color.rgb(50, 51, 50));

        switch (i) {
            case 1:
                layoutInfo.setVisibility(View.VISIBLE);
                layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(
                        R.drawable.infored));

                layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));
                break;
            case 2:
                layoutSpecilityTabIMG.setImageDrawable(getResources()
                        .getDrawable(R.drawable.specred));
                layoutSpecility.setVisibility(View.VISIBLE);
                layoutSpecilityTab.setBackgroundColor(Color.rgb(204, 51, 51));
                break;
            case 3:
                layoutRoomTabIMG.setImageDrawable(getResources().getDrawable(
                        R.drawable.roomrmred));
                layoutRoom.setVisibility(View.VISIBLE);
                layoutRoomTab.setBackgroundColor(Color.rgb(204, 51, 51));
                break;
            case 4:
                layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(
                        R.drawable.docred));
                layoutDoctor.setVisibility(View.VISIBLE);
                layoutDoctorTab.setBackgroundColor(Color.rgb(204, 51, 51));
                break;
            default:
                break;
        }

    }

    /**
     * Matches the clicked view by id against the four headers. The content panels also send their
     * clicks here, but they match no branch and change nothing.
     */
    @Override
    public void onClick(View v) {
        if (layoutInfoTab.getId() == v.getId()) {
            showLayout(1);

        } else if (layoutSpecilityTab.getId() == v.getId()) {

            showLayout(2);

        } else if (layoutRoomTab.getId() == v.getId()) {
            showLayout(3);

        } else if (layoutDoctorTab.getId() == v.getId()) {
            showLayout(4);

        }

    }

    /**
     * GregorianCalendar starts at the current moment, and set(Year, Month, Day) changes only the
     * date, so the current time of day is kept. Picking a day at 10:15 therefore gives an event
     * from 11:15 to 12:15 on that day (3600000 and 7200000 ms are one and two hours). Month must
     * be 0-based, as DatePicker supplies it. The calendar's insert screen opens with the hospital
     * name as the title.
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    void setEvent(int Year, int Month, int Day) {
        try {

            GregorianCalendar calDate = new GregorianCalendar();
            calDate.set(Year, Month, Day);
            long startTime = calDate.getTimeInMillis() + 3600000;
            long endTime = calDate.getTimeInMillis() + 7200000;
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                    .putExtra(CalendarContract.Events.TITLE, hospital.getHos_name());

            startActivity(intent);
        } catch (Exception E) {
            GlobalData.printError(E);
        }
    }

    /**
     * Only logs: year and day are joined with no separator, so 2 and 5 both count as digits in the
     * output.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        GlobalData.printMessage("" + year + dayOfMonth);

    }

    /**
     * The month from the picker is 0-based and goes to setEvent unchanged, which matches what
     * Calendar.set expects; only the log shows it one lower than the calendar month.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        GlobalData.printMessage("" + day + " / " + month + " / " + year);
        setEvent(year, month, day);

    }

}
