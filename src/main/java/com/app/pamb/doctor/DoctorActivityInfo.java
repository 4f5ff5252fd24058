/*
 * Shows the doctor held in GlobalData.selectedDoctor on two tabs: a details pane and a list of
 * linked hospitals, or linked clinics when GlobalData.doctype is false. onCreate binds the views,
 * initialisedata fills the text fields, wires the call actions and loads the linked list from
 * DataBaseHandler, then showLayout(1) opens the details tab. Two separate controls, layoutCall and
 * the call button, each ask for confirmation in a dialog before dialling the displayed number.
 * GlobalData.setByHosDoctFlag is read and cleared here; when it is set, the hospital tab is hidden
 * for this one opening.
 */
package com.app.pamb.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Hospital;
import com.app.pamb.preInsurancePanel.SearchPanelAdapter;
import com.app.pamb.searchHospitals.SearchHospitalsAdapter;

import java.util.LinkedList;

public class DoctorActivityInfo extends Activity implements OnClickListener {

	TextView textViewName, textViewInfo, textViewPhone, textViewTime,
			textViewType, textViewExt, textViewFax;
	ListView hosList;
	Button call;
	/**
	 * After initialisedata this is the same object as GlobalData.selectedDoctor, not a copy.
	 */
	Doctor doctor;
	LinearLayout layoutInfo,layoutHosp;
	LinearLayout layoutInfoTab,layoutHospTab,layoutCall;
	ImageView layoutInfoTabIMG,layoutHospTabIMG;
	/**
	 * Only one of the two arrays is filled, chosen by GlobalData.doctype.
	 */
	Hospital[] hospitalArray;
	Clinic[] clinicArrayALL;
	LinkedList<Hospital> hospitals = new LinkedList<Hospital>();
	LinkedList<Clinic> clinics = new LinkedList<Clinic>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_doctor_info);
		GlobalData.activities.add(this);

		call = (Button) findViewById(R.id.callBtn);
		layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
		layoutHosp = (LinearLayout) findViewById(R.id.layoutHospitals);

		layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);
		layoutHospTab = (LinearLayout) findViewById(R.id.layoutHospTab);
		
		layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);
		layoutHospTabIMG = (ImageView) findViewById(R.id.layoutHospTabIMG);

		textViewName = (TextView) findViewById(R.id.textViewDocName);
		textViewInfo = (TextView) findViewById(R.id.textViewInfo);
		textViewPhone = (TextView) findViewById(R.id.TextViewPhone);
		textViewTime = (TextView) findViewById(R.id.TextViewTime);
		textViewType = (TextView) findViewById(R.id.textViewType);
		textViewExt = (TextView) findViewById(R.id.TextViewExt);
		textViewFax = (TextView) findViewById(R.id.TextViewFax);

		hosList = (ListView) findViewById(R.id.listViewHospitals);
		layoutInfoTab.setOnClickListener(this);
		layoutHospTab.setOnClickListener(this);
		// Cleared before loading, so if reading the doctor fails before its values are set, these
		// fields stay empty instead of showing the layout's text.
		textViewName.setText("");
		textViewInfo.setText("");
		// getting Data
		initialisedata();
		// Show layout by Selected Tab
		showLayout(1);

	}

	void initialisedata() {
		layoutCall = (LinearLayout) findViewById(R.id.layoutCall);

		DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
		try {
			dataBaseHandler.open();
			doctor = new Doctor();
			// The new Doctor is replaced at once by the global selection; if that is null, the
			// next getter throws, the outer catch logs it, and the screen keeps its blank fields.
			doctor = GlobalData.selectedDoctor;

			if (GlobalData.setByHosDoctFlag) {
				// Clearing the flag right after reading it limits the hidden tab to this one
				// opening.
				GlobalData.setByHosDoctFlag = false;
				// INVISIBLE keeps the tab's space in the row, unlike GONE.
				layoutHospTab.setVisibility(View.INVISIBLE);
			}

			textViewName.setText(doctor.getDoctor_name());
			textViewInfo.setText(doctor.getDoctor_spec());
			// Concatenating with "" turns the phone value into text whether the getter returns a
			// number or a String.
			textViewPhone.setText("" + doctor.getDoctor_phone());
			textViewTime.setText(doctor.getDoctor_time());
			textViewType.setText(doctor.getDoctor_type());

			// A null or empty extension is shown as "-".
			if (doctor.getDoctor_ext() != null
					&& !doctor.getDoctor_ext().equals("")) {
				textViewExt.setText(doctor.getDoctor_ext());
			} else {
				textViewExt.setText("-");
			}
			textViewFax.setText(doctor.getDoctor_fax());

			layoutCall.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The number is read back from the displayed text, so it is whatever was
						// set on textViewPhone; an empty text shows no dialog.
						final String number = textViewPhone.getText()
								.toString();
						if (number.length() > 0) {
							android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
									DoctorActivityInfo.this);

							// set title
							alertDialogBuilder.setTitle("Call");

							// set dialog message
							alertDialogBuilder
									.setMessage("" + textViewPhone.getText())
									.setCancelable(false)
									.setPositiveButton("Call",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													// A tel: URI with ACTION_CALL places the call at
													// once without showing the dialer, and Android
													// requires the CALL_PHONE permission for this
													// action.
													String url = "tel:"
															+ number;
													Intent intent = new Intent(
															Intent.ACTION_CALL,
															Uri.parse(url));
													startActivity(intent);
													dialog.cancel();
												}
											})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});

							// create alert dialog
							android.app.AlertDialog alertDialog = alertDialogBuilder
									.create();

							// show it
							alertDialog.show();
						}
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});
			
			// The call button repeats the layoutCall flow above.
			call.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						final String number = textViewPhone.getText()
								.toString();
						if (number.length() > 0) {
							android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
									DoctorActivityInfo.this);

							// set title
							alertDialogBuilder.setTitle("Call");

							// set dialog message
							alertDialogBuilder
									.setMessage("" + textViewPhone.getText())
									.setCancelable(false)
									.setPositiveButton("Call",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													String url = "tel:"
															+ number;
													Intent intent = new Intent(
															Intent.ACTION_CALL,
															Uri.parse(url));
													startActivity(intent);
													dialog.cancel();
												}
											})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});

							// create alert dialog
							android.app.AlertDialog alertDialog = alertDialogBuilder
									.create();

							// show it
							alertDialog.show();
						}
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});
			
			// A separate try, so a failure loading the linked list is only printed and the details
			// already filled stay on screen.
			try {

				// true lists the hospitals linked to this doctor; false lists the linked clinics.
				if (GlobalData.doctype) {// Doctor
					hospitals = dataBaseHandler.getHospitalFromDoctorId(doctor
							.getDoctor_id());
					hospitalArray = new Hospital[hospitals.size()];
					hospitalArray = hospitals.toArray(hospitalArray);
					GlobalData.printMessage("Hosp Array Size:"
							+ hospitalArray.length);
					SearchHospitalsAdapter hospitalAdapter = new SearchHospitalsAdapter(
							this, R.layout.adapter_search_hospitals,
							hospitalArray);
					hospitalAdapter.setData(hospitalArray);
					hospitalAdapter.docFlag = true;
					hosList.setAdapter(hospitalAdapter);
					
				} else {// Clinic
					clinics = dataBaseHandler.getClinicFromDoctorId(doctor.getDoctor_id());
					clinicArrayALL = new Clinic[clinics.size()];
					clinicArrayALL = clinics.toArray(clinicArrayALL);
					GlobalData.printMessage("clinics Array Size:" + clinicArrayALL.length);
					SearchPanelAdapter clinicAdapter = new SearchPanelAdapter(this, R.layout.adapter_search_clinic, clinicArrayALL);
					clinicAdapter.setData(clinicArrayALL);
					clinicAdapter.docFlag = true;
					hosList.setAdapter(clinicAdapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			// Runs after the list queries in the inner try, so the handler stays open for both the
			// details and the list.
			dataBaseHandler.close();
		}

	}

	/**
	 * Display the current Layout from Selection opt
	 * 
	 * @param tab
	 *            Selected tab, 1 for info, 2 for hospitals/clinics
	 */
	@SuppressLint("NewApi")
	public void showLayout(int tab) {
		// Both panes and both tabs are first reset to hidden and grey, rgb(50, 51, 50); the chosen
		// tab is then shown and marked red, rgb(204, 51, 51). A tab value other than 1 or 2 leaves
		// both panes hidden.
		layoutInfo.setVisibility(View.GONE);
		layoutHosp.setVisibility(View.GONE);

		layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infogrey));
		// The icon for the second tab follows doctype, so it matches whether that tab lists
		// hospitals or clinics.
		if(GlobalData.doctype)
			layoutHospTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.hospgrey));
		else
			layoutHospTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.clinicgrey));
		
		layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutHospTab.setBackgroundColor(Color.rgb(50, 51, 50));

		switch (tab) {
		case 1:
			layoutInfo.setVisibility(View.VISIBLE);
			layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infored));
			layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		case 2:
			layoutHosp.setVisibility(View.VISIBLE);
			if (GlobalData.doctype)
				layoutHospTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.hospred));
			else
				layoutHospTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.clinicred));
			layoutHospTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutInfoTab:
			showLayout(1);
			break;
		case R.id.layoutHospTab:
			showLayout(2);
			break;

		default:
			break;
		}
	}
}
