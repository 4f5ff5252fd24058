package com.app.pamb.preInsurancePanel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.util.Log;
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
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Doctor;
import com.app.pamb.doctor.SearchDoctorAdapter;
import com.app.pamb.route.RouteActivity;
import com.app.pamb.searchHospitals.SpecialityAdapter;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own listener for the tab headers, for DatePickerDialog's date-set callback
 * and for date changes.
 */
@SuppressLint("DefaultLocale")
public class ActivityPanelInfo extends Activity implements OnClickListener,
		OnDateChangedListener, DatePickerDialog.OnDateSetListener {

	/**
	 * Fields for both the facility tab and the info tab. They are filled by findViewById in
	 * setFacilityTab and initialiseInfodata, not in onCreate, so they stay null until
	 * initialiseAlldata has run.
	 */
	TextView
	/**************** Facility ********************/
	facilitystype, cxr, avai1, recg, avai2, secg, avai3, echo, avai4,
			ultrasound, avai5,

			/***************** Info **********************/
			textViewName, textViewPhone, textViewAddress, textViewFax,
			textViewTime, textViewWebsite, textViewFacility, textView2;

	Button btnCall, btnCalendar, btnFeedback;

	LinearLayout
	/******************* Header Layout **********************************/
	layoutInfoTab, layoutSpecilityTab, layoutFacilityTab, layoutDoctorTab,

	/******************* Main Layout for display options **********************************/
	layoutInfo, layoutSpecility, layoutFacility, layoutDoctor,
	/******************* Elements Layout for display options **********************************/
	layoutPrefer, layoutCall, layoutSubmitFeedback, layoutMap,layoutCalender;

	ImageView layoutInfoTabIMG, layoutSpecilityTabIMG, layoutFacilityTabIMG,
			layoutDoctorTabIMG;

	ListView specialityListView, docListView, roomListView;

	/**
	 * Reassigned in initialiseAlldata to the default preferences, so later reads and writes of
	 * alwaysMap and alwaysWaze use that store, not the "Map" file opened in onCreate.
	 */
	SharedPreferences pref;
	Editor edit;

	Bundle b = new Bundle();
	/**
	 * Set once from GlobalData.selectedClinic; every tab and every click handler reads from it.
	 */
	Clinic clinic;
	/**
	 * Holds the current map-choice dialog, so the icon and button handlers created inside it can
	 * dismiss it.
	 */
	Dialog dialog;
	double lat = 0.0;
	double lng = 0.0;
	/**
	 * Double-tap guards for the map-choice icons. The first tap selects an app and sets the flag,
	 * a Handler clears it after 2000 ms, and a second tap within that window launches the app.
	 */
	boolean mapdoubleClick = false;
	boolean wazedoubleClick = false;
	WebView webViewRoom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_clinic_info);
			// Registers the activity in a shared list kept by GlobalData.
			GlobalData.activities.add(this);
			/************************* initialise Tab of Layout **********************/
			pref = getSharedPreferences(filename, Context.MODE_PRIVATE);
			// This editor is bound to the "Map" preference file. The field initializer for
			// filename has already run by now, so the name is "Map" and not null.
			edit = pref.edit();
			layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);
			layoutSpecilityTab = (LinearLayout) findViewById(R.id.layoutSpecialityTab);
			layoutFacilityTab = (LinearLayout) findViewById(R.id.layoutFacilityTab);
			layoutDoctorTab = (LinearLayout) findViewById(R.id.layoutDocTab);

			/************************* initialise ImageView of Layout **********************/
			layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);
			layoutSpecilityTabIMG = (ImageView) findViewById(R.id.layoutSpecialityTabIMG);
			layoutFacilityTabIMG = (ImageView) findViewById(R.id.layoutFacilityTabIMG);
			layoutDoctorTabIMG = (ImageView) findViewById(R.id.layoutDocTabIMG);
			/************************* initialise Main Layout **********************/
			layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
			layoutSpecility = (LinearLayout) findViewById(R.id.layoutSpeciality);
			layoutFacility = (LinearLayout) findViewById(R.id.layoutFacility);
			layoutDoctor = (LinearLayout) findViewById(R.id.layoutDoc);
			/************************* initialise Elements Layout **********************/
			layoutPrefer = (LinearLayout) findViewById(R.id.layoutPrefer);

			roomListView = (ListView) findViewById(R.id.listViewRoom);

			/*************************
			 * initialise Events handler for Layout
			 **********************/
			layoutInfoTab.setOnClickListener(this);
			layoutSpecilityTab.setOnClickListener(this);
			layoutFacilityTab.setOnClickListener(this);
			layoutDoctorTab.setOnClickListener(this);
			// The body layouts also route clicks to onClick, but a click changes tab only when the
			// view id equals one of the four header ids.
			layoutInfo.setOnClickListener(this);
			layoutSpecility.setOnClickListener(this);
			layoutFacility.setOnClickListener(this);
			layoutDoctor.setOnClickListener(this);
			// Runs last because every step inside it needs the views bound above. Any exception
			// here is caught and only printed, which leaves the screen partly built.
			initialiseAlldata();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void initialiseAlldata() {
		try {

			// A one-shot flag: when it is set, the doctor tab header is hidden for this opening,
			// and the flag is cleared so the next screen does not inherit it. INVISIBLE keeps its
			// space in the header row.
			if (GlobalData.setByClinicFlag) {

				GlobalData.setByClinicFlag = false;
				layoutDoctorTab.setVisibility(LinearLayout.INVISIBLE);

			}

			// Reloads the saved map choice into GlobalData on every opening. The map click handler
			// then reads these flags to decide whether to show the chooser dialog.
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			GlobalData.alwaysMap = pref.getBoolean("alwaysMap", false);
			GlobalData.alwaysWaze = pref.getBoolean("alwaysWaze", false);

			clinic = GlobalData.selectedClinic;

			// Order matters. The info tab is selected first, and each tab filler reads the clinic.
			// The two database-backed fillers catch their own errors, but an exception in
			// setFacilityTab, such as a null flag, lands in the catch below and skips the doctor
			// tab.
			showLayout(1);
			initialiseInfodata();
			setSpecilityTab();
			setFacilityTab();
			setlayoutDoctorTab();

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Maps each single-letter equipment flag of the clinic to "Yes" or "No". The comparison
	 * ignores case, so "y" and "Y" both give Yes, and any other value, empty ones included, gives
	 * No.
	 */
	void setFacilityTab() {

		facilitystype = (TextView) findViewById(R.id.facilitystype);
		cxr = (TextView) findViewById(R.id.cxr);
		avai1 = (TextView) findViewById(R.id.avai1);

		recg = (TextView) findViewById(R.id.recg);
		avai2 = (TextView) findViewById(R.id.avai2);

		secg = (TextView) findViewById(R.id.secg);
		avai3 = (TextView) findViewById(R.id.avai3);

		echo = (TextView) findViewById(R.id.echo);
		avai4 = (TextView) findViewById(R.id.avai4);

		ultrasound = (TextView) findViewById(R.id.ultrasound);
		avai5 = (TextView) findViewById(R.id.avai5);

		// A null getter result from any of the flags below throws a NullPointerException, which
		// this method does not catch.
		facilitystype.setText(clinic.getClinic_facility());

		if (clinic.getClinic_cxr().equalsIgnoreCase("Y")) {
			avai1.setText("Yes");
		} else {
			avai1.setText("No");
		}

		if (clinic.getClinic_recg().equalsIgnoreCase("Y")) {
			avai2.setText("Yes");
		} else {
			avai2.setText("No");
		}

		if (clinic.getClinic_secg().equalsIgnoreCase("Y")) {
			avai3.setText("Yes");
		} else {
			avai3.setText("No");
		}
		if (clinic.getClinic_echo().equalsIgnoreCase("Y")) {
			avai4.setText("Yes");
		} else {
			avai4.setText("No");
		}

		if (clinic.getClinic_ultrasound().equalsIgnoreCase("Y")) {
			avai5.setText("Yes");
		} else {
			avai5.setText("No");
		}

	}

	/**
	 * Binds the info-tab views and clears their text before setlayoutInfoTab fills them. If a
	 * lookup or the fill fails, the fields stay empty rather than show stale text.
	 */
	void initialiseInfodata() {

		try {

			/**************** initialisation of ui var ************/

			layoutMap = (LinearLayout) findViewById(R.id.layoutMap);
			layoutCall = (LinearLayout) findViewById(R.id.layoutCall);
			layoutCalender = (LinearLayout) findViewById(R.id.layoutCalender);

			layoutSubmitFeedback = (LinearLayout) findViewById(R.id.layoutFeedback);
			textViewName = (TextView) findViewById(R.id.textViewHospName);
			textViewPhone = (TextView) findViewById(R.id.TextViewPhone);
			textViewAddress = (TextView) findViewById(R.id.TextViewAddr);
			textViewFax = (TextView) findViewById(R.id.TextViewFax);
			textViewTime = (TextView) findViewById(R.id.TextViewTime);
			textViewWebsite = (TextView) findViewById(R.id.textViewWebSite);
			textViewFacility = (TextView) findViewById(R.id.textViewFacility);
			textView2 = (TextView) findViewById(R.id.textView2);

			btnCall = (Button) findViewById(R.id.btnCall);
			btnCalendar = (Button) findViewById(R.id.btnCalendar);
			btnFeedback = (Button) findViewById(R.id.btnEmail);

			textViewName.setText("");
			textViewPhone.setText("");
			textViewAddress.setText("");
			textViewFax.setText("");
			textViewTime.setText("");
			textViewWebsite.setText("");

			setlayoutInfoTab();

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Built by setlayoutInfoTab from address3 and then address2. Both parts are trimmed and joined
	 * with one space.
	 */
	String address = "";

	@SuppressLint("DefaultLocale")
	void setlayoutInfoTab() {
		try {

			textViewFacility.setText(clinic.getClinic_facility());
			textViewName.setText(clinic.getClinic_name());
			textViewPhone.setText(clinic.getClinic_phone1());

			// A null address part throws here, and the exception goes to this method's catch. In
			// that case none of the click handlers below are installed.
			address = clinic.getClinic_address3().trim() + " "
					+ clinic.getClinic_address2().trim();

			// Capitalise each word of the address

			StringBuffer stringbf = new StringBuffer();
			// Each run of letters becomes first letter upper case and the rest lower case; digits
			// and punctuation are copied unchanged. For example, "MAIN STREET 12b" becomes "Main
			// Street 12B", because the lone "b" is a one-letter word.
			Matcher m = Pattern.compile("([a-z])([a-z]*)",
					Pattern.CASE_INSENSITIVE).matcher(address);
			while (m.find()) {
				m.appendReplacement(
						stringbf,
						m.group(1).toUpperCase()
								+ m.group(2).toLowerCase());
			}
			// appendTail adds whatever follows the last match, such as a trailing postcode.
			textViewAddress.setText(m.appendTail(stringbf).toString());

			textViewFax.setText(clinic.getClinic_faxno());
			// trim throws on a null timing, and that exception also falls to the outer catch.
			textViewTime.setText(""+ clinic.getClinic_starttiming().trim());

			if (clinic.getClinic_website() != null	&& !clinic.getClinic_website().equals("-")) {
				textViewWebsite.setVisibility(View.GONE);
				textView2.setVisibility(View.GONE);
			} else {
				textViewWebsite.setVisibility(View.GONE);
				textView2.setVisibility(View.GONE);
			}

			try {
				Integer.parseInt(clinic.getClinic_preffered_flag());

			} catch (Exception e) {
				GlobalData.printError(e);
			}

			layoutMap.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if (!GlobalData.isNetworkAvailable(ActivityPanelInfo.this)) {

						Toast.makeText(ActivityPanelInfo.this,
								GlobalData.noConnection, Toast.LENGTH_LONG)
								.show();

					} else

					{
						// Both always flags are false in this branch, so only the once flags from
						// an earlier "Just once" affect the highlight below.
						if (GlobalData.alwaysMap == false
								&& GlobalData.alwaysWaze == false) {
							try {
								dialog = new Dialog(
										ActivityPanelInfo.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.map_alert_dialog);
								final LinearLayout mapLayout = (LinearLayout) dialog
										.findViewById(R.id.mapLayout);
								final LinearLayout wazeLayout = (LinearLayout) dialog
										.findViewById(R.id.wazeLayout);
								ImageView googleMap = (ImageView) dialog
										.findViewById(R.id.googleMapIcon);
								ImageView wazeIcon = (ImageView) dialog
										.findViewById(R.id.wazeIcon);
								Button btnAlways = (Button) dialog
										.findViewById(R.id.btnAlways);
								Button btnJustOnce = (Button) dialog
										.findViewById(R.id.btnJustOne);

								// Grey marks the option that is currently selected. The first test
								// can pass only through onceMap, because alwaysMap is false inside
								// this branch.
								if (GlobalData.alwaysMap == true
										|| GlobalData.onceMap == true) {
									mapLayout.setBackgroundColor(Color.GRAY);
									wazeLayout
											.setBackgroundColor(0x1D2F3D);
								} else if (GlobalData.alwaysWaze == true
										|| GlobalData.onceWaze == true) {
									mapLayout
											.setBackgroundColor(0x1D2F3D);

									wazeLayout.setBackgroundColor(Color.GRAY);

								} else {
									mapLayout.setBackgroundColor(Color.GRAY);

									wazeLayout
											.setBackgroundColor(0x1D2F3D);
								}
								// Called after the highlight has been set from the flags; its
								// effect on GlobalData.Map and GlobalData.waze is decided inside
								// GlobalData.
								GlobalData.selectShownMapApp();

								googleMap
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {

												// A second tap within 2000 ms of the first opens
												// RouteActivity, titled "Clinic", and closes the
												// dialog. The code after this block still runs and
												// re-arms the guard.
												if (mapdoubleClick) {

													Intent intent = new Intent(
															ActivityPanelInfo.this,
															RouteActivity.class);
													intent.putExtra("title",
															"Clinic");

													startActivity(intent);
													dialog.dismiss();
												}

												// Any tap on the map icon makes it the selection
												// that "Always" and "Just once" act on, and clears
												// the alternative.
												GlobalData.waze = false;
												GlobalData.Map = true;
												mapLayout
														.setBackgroundColor(Color.GRAY);
												wazeLayout
														.setBackgroundColor(0x1D2F3D);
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

								wazeIcon.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										// On a second tap the in-memory alwaysWaze is set, but it
										// is not written to preferences, so it lasts only until
										// the next initialiseAlldata reload.
										if (wazedoubleClick) {

											GlobalData.alwaysWaze = true;

											try {

												String url = "waze://?ll="
														+ clinic.getClinic_lat()
														+ ","
														+ clinic.getClinic_long()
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
										wazeLayout.setBackgroundColor(Color.GRAY);
										mapLayout.setBackgroundColor(0x1D2F3D);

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

								btnAlways
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {

												// The dialog is closed first, so it goes away even
												// when the launch below throws. Only the selected
												// app's key is set true; the other key is left
												// untouched.
												dialog.dismiss();

												try {

													// Stores whichever app is currently selected, using
													// commit(), which writes synchronously.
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

													// The launch is decided from the always flags, not
													// the current selection. If both keys have been
													// saved over time, alwaysMap wins.
													if (GlobalData.alwaysMap) {

														Intent intent = new Intent(
																ActivityPanelInfo.this,
																RouteActivity.class);
														intent.putExtra(
																"title",
																"Clinic");
														startActivity(intent);

													} else if (GlobalData.alwaysWaze) {

														try {

															String url = "waze://?ll="
																	+ clinic.getClinic_lat()
																	+ ","
																	+ clinic.getClinic_long()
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

												} catch (ActivityNotFoundException ex) {

													// This catch covers only the RouteActivity branch,
													// because the waze branch catches its own
													// ActivityNotFoundException.
													Intent intent = new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("market://details?id=com.waze"));
													startActivity(intent);

												}

											}
										});
								btnJustOnce
										.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												// Nothing is saved here. The once flags stay in
												// GlobalData and decide the highlight the next time
												// the dialog opens.
												dialog.dismiss();

												// If neither app is selected, the once flags keep
												// their earlier values, and the launch below follows
												// the last "Just once" choice.
												if (GlobalData.Map) {
													GlobalData.onceMap = true;
													GlobalData.onceWaze = false;
												} else if (GlobalData.waze) {
													GlobalData.onceWaze = true;
													GlobalData.onceMap = false;
												}

												if (GlobalData.onceMap) {

													Intent intent = new Intent(
															ActivityPanelInfo.this,
															RouteActivity.class);
													intent.putExtra("title",
															"Clinic");
													startActivity(intent);

												} else if (GlobalData.onceWaze) {

													try {

														String url = "waze://?ll="
																+ clinic.getClinic_lat()
																+ ","
																+ clinic.getClinic_long()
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

								// show is called only after every handler is attached, so each tap
								// inside the dialog finds its listener in place.
								dialog.show();

							} catch (Exception e) {
								e.printStackTrace();
							}

						} else if (GlobalData.alwaysMap) {

							// Reached when a saved always choice skips the dialog. The map is
							// checked first, so alwaysMap wins when both are set.
							Intent intent = new Intent(
									ActivityPanelInfo.this,
									RouteActivity.class);
							intent.putExtra("title", "Clinic");
							startActivity(intent);

						} else if (GlobalData.alwaysWaze) {

							try {

								String url = "waze://?ll="
										+ clinic.getClinic_lat()
										+ ","
										+ clinic.getClinic_long()
										+ "&navigate=yes";
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse(url));
								startActivity(intent);

							} catch (ActivityNotFoundException ex) {

								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.waze"));
								startActivity(intent);
							}

						}

					}

				}
			});

			// The number is read from the phone TextView, not from the clinic, so it is the text
			// setlayoutInfoTab put there. An empty number shows no dialog.
			layoutCall.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						final String number = textViewPhone.getText()
								.toString();
						if (number.length() > 0) {

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									ActivityPanelInfo.this);

							// set title
							alertDialogBuilder.setTitle("Call");
							// set dialog message
							alertDialogBuilder
									.setMessage(
											textViewPhone.getText().toString())
									.setCancelable(false)
									.setPositiveButton("Call",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// ACTION_CALL dials at once and needs the CALL_PHONE
													// permission. A SecurityException is not caught
													// inside this dialog callback.
													String url = "tel:"+ number;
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
													dialog.cancel();
												}
											});

							AlertDialog alertDialog = alertDialogBuilder
									.create();
							alertDialog.show();

						}

					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			// Opens a date picker on today's date. The chosen date reaches onDateSet and then
			// setEvent. Below ICE_CREAM_SANDWICH nothing is shown.
			layoutCalender.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				try{
					// Calendar.MONTH counts from zero, hence the +1 in the log. The raw value is
					// what DatePickerDialog expects.
					GregorianCalendar calDate = new GregorianCalendar();
					GlobalData.printMessage("Date:" + calDate.get(Calendar.YEAR)+"-"+(calDate.get(Calendar.MONTH)+1)+"-"+(calDate.get(Calendar.DAY_OF_MONTH)));
					
				
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						DatePickerDialog dialog = new DatePickerDialog(ActivityPanelInfo.this, ActivityPanelInfo.this,calDate.get(Calendar.YEAR), calDate.get(Calendar.MONTH),calDate.get(Calendar.DAY_OF_MONTH));
				
						dialog.show();
					}
					 
					}
					catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			textViewWebsite.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Log.d("Web site", "011548");
						
						// A null website makes startsWith throw, and the catch below only logs it.
						String url = clinic.getClinic_website();

						// Check URL has a scheme or not
						if(!url.startsWith("https://") && !url.startsWith("http://")) {
						    Log.d("Web site", "01&\t158");
							url = "https://" + url;
						}

						if (url.length() > 0) {
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
							Log.d("Web site", "0115*8");
						}
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			layoutSubmitFeedback.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			// Works the same way as the layoutCall handler above, wired to the button.
			btnCall.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						final String number = textViewPhone.getText()
								.toString();
						if (number.length() > 0) {

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									ActivityPanelInfo.this);

							// set title
							alertDialogBuilder.setTitle("Call");
						
							// set dialog message
							alertDialogBuilder
									.setMessage(
											textViewPhone.getText().toString())
									.setCancelable(false)
									.setPositiveButton("Call",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													String url = "tel:"+ number;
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
													dialog.cancel();
												}
											});

							AlertDialog alertDialog = alertDialogBuilder
									.create();
							alertDialog.show();

									
						}

					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			// Works the same way as the layoutCalender handler, wired to the button.
			btnCalendar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
					GregorianCalendar calDate = new GregorianCalendar();
					GlobalData.printMessage("Date:" + calDate.get(Calendar.YEAR)+"-"+(calDate.get(Calendar.MONTH)+1)+"-"+(calDate.get(Calendar.DAY_OF_MONTH)));
					
			
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						DatePickerDialog dialog = new DatePickerDialog(ActivityPanelInfo.this, ActivityPanelInfo.this,calDate.get(Calendar.YEAR), calDate.get(Calendar.MONTH),calDate.get(Calendar.DAY_OF_MONTH));
				
						dialog.show();
					}
					 
					}
					catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			btnFeedback.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	Clinic[] clinicArray;
	Clinic[] clinicArrayALL;

	/**
	 * Fills the speciality tab with the clinic's specialities from the database. The list is made
	 * display-only: it cannot be clicked, has no item listener and takes no focus.
	 */
	void setSpecilityTab() {
		LinkedList<Doctor> speList = new LinkedList<Doctor>();
		specialityListView = (ListView) findViewById(R.id.listViewSpeciality);
		try {
			// The database is closed in finally, so it is closed even when the query or the
			// adapter setup throws.
			DataBaseHandler db = new DataBaseHandler(this);
			try {
				db.open();
				speList = db.getDoctorSpeciality1(clinic.getClinic_id());
				Doctor specialities[] = speList.toArray(new Doctor[speList.size()]);
				GlobalData.printMessage("Speciality List" + specialities.length);
				SpecialityAdapter specialityAdapter = new SpecialityAdapter(
						this, R.layout.adapter_search_arealocation, specialities);
				// A static setter on the adapter class, so the value is shared by every
				// SpecialityAdapter and not only this one.
				SpecialityAdapter.setClikable(true);
				specialityAdapter.setData(specialities);
				specialityListView.setAdapter(specialityAdapter);
				specialityListView.setClickable(false);
				specialityListView.setBackgroundColor(Color.WHITE);
				specialityListView.setOnItemClickListener(null);
				specialityListView.setFocusable(false);
				specialityListView.setFocusableInTouchMode(false);
			} catch (Exception e) {
				GlobalData.printError(e);
			} finally {
				db.close();
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	void setRoom() {

	}

	/**
	 * Fills the doctor tab with the doctors linked to this clinic's id. It uses the same open,
	 * query and close-in-finally pattern as setSpecilityTab.
	 */
	void setlayoutDoctorTab() {
		LinkedList<Doctor> docList = new LinkedList<Doctor>();
		docListView = (ListView) findViewById(R.id.ListViewDoc);
		try {
			DataBaseHandler db = new DataBaseHandler(this);
			try {
				db.open();

				docList = db.getDoctorListFromClinic(clinic.getClinic_id());
				Doctor docArray[] = new Doctor[docList.size()];
				// toArray fills the presized array, because its length equals the list size.
				Doctor docArray1[] = docList.toArray(docArray);
				GlobalData.printMessage("docListView List" + docArray1.length);
				SearchDoctorAdapter docAdapter = new SearchDoctorAdapter(this,
						R.layout.adapter_search_doctors, docArray1);
				// Set before setData and setAdapter, so the adapter has it on its first bind.
				docAdapter.hosFlag = true;
				docAdapter.setData(docArray1);
				docListView.setAdapter(docAdapter);
				// Raised only when the list was built. onBackPressed clears it.
				GlobalData.clinic_doc_flag = true;
			} catch (Exception e) {
				GlobalData.printError(e);
			} finally {
				db.close();
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Its initializer runs before onCreate, which reads it to open the preference file.
	 */
	String filename = "Map";

	/**
	 * Every tab is reset to hidden, grey icon and dark background, and then only the chosen one is
	 * shown in red. Tabs are numbered 1 info, 2 speciality, 3 facility and 4 doctor.
	 */
	@SuppressLint("NewApi")
	public void showLayout(int tab) {
		layoutInfo.setVisibility(LinearLayout.GONE);
		layoutSpecility.setVisibility(LinearLayout.GONE);
		layoutFacility.setVisibility(LinearLayout.GONE);
		layoutDoctor.setVisibility(LinearLayout.GONE);

		layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(
				R.drawable.infogrey));
		layoutSpecilityTabIMG.setImageDrawable(getResources().getDrawable(
				R.drawable.specgrey));
		layoutFacilityTabIMG.setImageDrawable(getResources().getDrawable(
				R.drawable.facgrey));
		layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(
				R.drawable.docgrey));

		layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutSpecilityTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutFacilityTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutDoctorTab.setBackgroundColor(Color.rgb(50, 51, 50));

		switch (tab) {

		case 1:
			layoutInfo.setVisibility(LinearLayout.VISIBLE);
			layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(
					R.drawable.infored));
			layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		case 2:
			layoutSpecilityTabIMG.setImageDrawable(getResources().getDrawable(
					R.drawable.specred));
			layoutSpecility.setVisibility(LinearLayout.VISIBLE);
			layoutSpecilityTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		case 3:
			layoutFacilityTabIMG.setImageDrawable(getResources().getDrawable(
					R.drawable.facred));
			layoutFacility.setVisibility(LinearLayout.VISIBLE);
			layoutFacilityTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;

		case 4:
			layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(
					R.drawable.docred));
			layoutDoctor.setVisibility(LinearLayout.VISIBLE);
			layoutDoctorTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;

		// Any other number leaves all four bodies hidden and all headers grey.
		default:

			break;
		}

	}

	/**
	 * Routes header clicks to showLayout by view id. Clicks from the body layouts match no header
	 * id here and are ignored.
	 */
	@Override
	public void onClick(View v) {

		if (layoutInfoTab.getId() == v.getId()) {
			showLayout(1);

		} else if (layoutSpecilityTab.getId() == v.getId()) {
			showLayout(2);
		} else if (layoutFacilityTab.getId() == v.getId()) {
			showLayout(3);
		} else if (layoutDoctorTab.getId() == v.getId()) {
			showLayout(4);
		}
	}

   /**
    * Opens the calendar app's insert screen for an event titled with the clinic name. Start and
    * end are one and two hours after the current time of day on the chosen date.
    */
   @SuppressLint({ "InlinedApi", "NewApi" })
	void setEvent(int year,int month, int day)
	   {
		     try{
		    	 
				   // set(year, month, day) changes only the date fields, so the time of day stays
				   // at now. For example, a call at 10:15 for a chosen day gives an event from
				   // 11:15 to 12:15 on that day.
				   GregorianCalendar calDate = new GregorianCalendar();
				   calDate.set(year, month, day);
			 	   // 3600000 ms is one hour and 7200000 ms is two hours, so the event always lasts
			 	   // one hour.
			 	   long startMillis = calDate.getTimeInMillis()+3600000; 
				   long endMillis = calDate.getTimeInMillis()+7200000;
				   
				   Intent intent = new Intent(Intent.ACTION_INSERT)
				   .setData(CalendarContract.Events.CONTENT_URI)
				   .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
				   .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
				   .putExtra(CalendarContract.Events.TITLE, clinic.getClinic_name());
				 
				  startActivity(intent);
				 
		     }catch(Exception e)
		     {
		    	 GlobalData.printError(e);
		     }
	   }
	 /**
	  * Only logs year and day run together, for example 2024 and 5 print as "20245". The date is
	  * not stored.
	  */
	 @Override
	 public void onDateChanged(DatePicker view, int year, int monthOfYear,
			 int dayOfMonth) {
		 GlobalData.printMessage(""+year+dayOfMonth);
	    	
		 
	 }
	 /**
	  * The month arrives counting from zero, the same as Calendar, so it is passed on unchanged.
	  */
	 @Override
	 public void onDateSet(DatePicker view, int year, int month, int day) {
		 GlobalData.printMessage(day + " / " + month + " / " + year);
		 // Runs for both calendar entry points, because both pass this activity as the date-set
		 // listener.
		 setEvent(year,month,day);
	 
		 
	 }
	
	 @Override
	 public void onBackPressed() {
			super.onBackPressed();
			// Clears the doctor-list flags once the back navigation has been handed to the
			// framework, so the next screen starts without them.
			GlobalData.clinic_doc_flag = false;
			GlobalData.hospital_doc_flag = false;
			
	}
}
