/*
 * Shows a list of doctors and lets the user narrow it by speciality and by a distance choice
 * picked in a right-side drawer. onCreate finds the views, loads the base list in initialiseData
 * from GlobalData or the local database, then builds the drawer in slideDrawer, which loads the
 * specialities. Pressing Done builds a SQL "like" clause from the checked specialities. With
 * distance "All" it filters the base list in memory; with a distance it queries hospitals or
 * clinics in a background task and shows their doctors. filterFlag is flipped on each right-drawer
 * toggle and read by the menu and back handling.
 */
package com.app.pamb.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Speciality;
import com.app.pamb.explore.ExploreActivity;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchDoctorActivity extends Activity implements OnClickListener {

	/**
	 * Base list that every Done pass filters; initialiseData replaces it on each creation, and
	 * being static it is shared by all instances of this screen.
	 */
	public static ArrayList<Doctor> doctorAllList = new ArrayList<Doctor>();
	/**
	 * query holds the last SQL string built by Done and speciality the OR-joined like clause; the
	 * background task reads both from these fields.
	 */
	String query = "", speciality = "", cost = "";
	/**
	 * count is the number of specialities checked at the last Done; zero means no speciality
	 * filter.
	 */
	int count = 0, textlength = 0;
	ListView listView, lisViewSpeciality, listLocation;
	EditText edt;
	TextView textView, textViewSubHeading, textViewError, textViewCost1,
			textViewCost2, textViewCost3, textViewCost4, textViewRM1,
			textViewRM2, textViewRM3, textViewRM4;
	ProgressDialog pd;
	ArrayList<Doctor> searchlist = new ArrayList<Doctor>();
	ArrayList<Speciality> specialityList = new ArrayList<Speciality>();
	/**
	 * doctorArray always holds the doctors currently bound to listView.
	 */
	Doctor[] doctorArray, doctorArray2;
	Speciality[] specialityArray;
	DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
	List<String> typeList;
	String type;
	Button buttonDistance;
	/**
	 * Distance choice as an index into typeList: 0 is 5 km, 1 is 10 km, 2 is All; it is also
	 * passed to the hospital and clinic filter queries.
	 */
	int currentSelected = 2;
	/**
	 * Text appended to the progress dialog title, e.g. "in 5 KM"; empty for All.
	 */
	String currentName = "";
	Dialog alert;
	SimpleSideDrawer slide_me;
	Button left_button, right_button, buttonDone, buttonClear;
	LinearLayout layoutCost1, layoutCost2, layoutCost3, layoutCost4;
	Map<String, Integer> mapIndex;
	/**
	 * Flipped together with every right-drawer toggle; while true the options menu is not shown
	 * and back closes the drawer instead of leaving.
	 */
	boolean filterFlag = false;
	/**
	 * filteredDoctors receives the background task's result; doctorList and doctorSetList are only
	 * reset in Done.
	 */
	LinkedList<Doctor> doctorList, filteredDoctors, doctorSetList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_doctor);
		// Registers this screen in the shared activity list kept by GlobalData.
		GlobalData.activities.add(this);

		textViewSubHeading = (TextView) findViewById(R.id.textViewSubheading);
		textViewError = (TextView) findViewById(R.id.textViewError);
		listView = (ListView) findViewById(R.id.listViewDoctor);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("Type");
		}
		edt = (EditText) findViewById(R.id.searchview);

		// initialiseData uses textViewSubHeading, textViewError and listView, so those lookups
		// must come before it.
		initialiseData();
		// Distance starts at All so the first Done, with no specialities checked, just restores
		// the full list.
		currentSelected = 2;
		slideDrawer();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.hospital_menu, menu);
		return true;
	}

	/**
	 * Returning false keeps the menu from being displayed while the filter drawer flag is set.
	 */
	public boolean onPrepareOptionsMenu(final Menu menu) {
		if (filterFlag) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = false;
		switch (item.getItemId()) {
		// Filter menu item flips the flag and toggles the right drawer, the same pair of steps the
		// right button and Done perform.
		case R.id.itemFilter:
			if (filterFlag) {
				filterFlag = false;
			} else {
				filterFlag = true;
			}

			slide_me.toggleRightDrawer();
			flag = true;
			break;
		default:
			flag = super.onOptionsItemSelected(item);
			break;
		}
		return flag;
	}

	@Override
	public void onBackPressed() {

		// With the flag set, back closes the drawer and hides the distance button; otherwise the
		// flag is set and normal back handling runs.
		if (filterFlag) {
			filterFlag = false;
			buttonDistance.setVisibility(View.GONE);
			slide_me.toggleRightDrawer();
		} else {
			filterFlag = true;
			super.onBackPressed();
		}

	}

	/**
	 * Picks the base list in priority order: a pending location search result, then
	 * GlobalData.doctorAllList when doctype is set, else panel doctors from the database. The
	 * final block rebuilds the adapter from whichever list was chosen, so the location branch,
	 * which binds nothing itself, still gets one. An empty list hides listView and shows
	 * textViewError.
	 */
	public void initialiseData() {

		try {

			textViewSubHeading.setText(GlobalData.currentCity);
			textViewError.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			if (GlobalData.searchByLocationFlag) {
				// The flag is consumed here so a later creation does not reuse the location
				// result.
				GlobalData.searchByLocationFlag = false;

				// An empty searchLocation leaves the heading as the current city set above.
				if (GlobalData.searchLocation.length() > 0) {
					textViewSubHeading.setText(GlobalData.searchLocation);
				}

				// doctorAllList now refers to the same list object held by GlobalData.
				doctorAllList = GlobalData.searchdoctorAllList;

			} else if (GlobalData.doctype) {

				textViewSubHeading.setText(GlobalData.currentCity);

				doctorAllList = GlobalData.doctorAllList;

				if (doctorAllList.size() != 0) {

					doctorArray = doctorAllList.toArray(new Doctor[0]);
					GlobalData.printMessage("Hosp Array Size:"
							+ doctorArray.length);
					adapter = new SearchDoctorAdapter(this,
							R.layout.adapter_search_doctors, doctorArray);
					adapter.setData(doctorArray);
					listView.setAdapter(adapter);

				} else {
					textViewError.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else {

				// Panel doctors come straight from the database; any failure is logged and the
				// list keeps its previous contents.
				dataBaseHandler = new DataBaseHandler(this);

				try {
					dataBaseHandler.open();
					doctorAllList = dataBaseHandler.getPanelDoctor();

					if (doctorAllList.size() != 0) {

						doctorArray = doctorAllList.toArray(new Doctor[0]);
						GlobalData.printMessage("Hosp Array Size:"
								+ doctorArray.length);
						adapter = new SearchDoctorAdapter(this,
								R.layout.adapter_search_doctors, doctorArray);
						adapter.setData(doctorArray);
						listView.setAdapter(adapter);

					} else {
						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}

				} catch (Exception e) {

					GlobalData.printError(e);

				}
				// Runs after the inner try whether or not it threw, so the database is closed on
				// both paths.
				dataBaseHandler.close();
			}

			GlobalData.printMessage("doctorAllList Size:"
					+ doctorAllList.size());

			if (doctorAllList.size() != 0) {

				doctorArray = doctorAllList.toArray(new Doctor[0]);
				GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
				adapter = new SearchDoctorAdapter(this,
						R.layout.adapter_search_doctors, doctorArray);
				adapter.setData(doctorArray);
				listView.setAdapter(adapter);

			} else {
				textViewError.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Item taps only log the position; no detail screen is opened here.
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				GlobalData.printMessage("Position:" + pos);

			}
		});

	}

	/**
	 * Adapter built by initialiseData; the filter paths bind new local adapters instead of reusing
	 * this one.
	 */
	SearchDoctorAdapter adapter;

	/**
	 * Builds the left menu and right filter drawer, wires their buttons, fills the distance labels
	 * and loads specialities; any exception is logged and the rest of the setup is skipped.
	 */
	public void slideDrawer() {

		try {

			slide_me = new SimpleSideDrawer(this);
			slide_me.setLeftBehindContentView(R.layout.left_menu);
			slide_me.setRightBehindContentView(R.layout.right_menu_doctor_filter);
			left_button = (Button) findViewById(R.id.left_buton);
			right_button = (Button) findViewById(R.id.right_buton);
			buttonDone = (Button) findViewById(R.id.buttonDone);
			buttonClear = (Button) findViewById(R.id.buttonClearAll);
			layoutCost1 = (LinearLayout) findViewById(R.id.layoutCost1);
			layoutCost2 = (LinearLayout) findViewById(R.id.layoutCost2);
			layoutCost3 = (LinearLayout) findViewById(R.id.layoutCost3);
			layoutCost4 = (LinearLayout) findViewById(R.id.layoutCost4);
			textViewRM1 = (TextView) findViewById(R.id.TextViewRM1);
			textViewRM2 = (TextView) findViewById(R.id.TextViewRM2);
			textViewRM3 = (TextView) findViewById(R.id.TextViewRM3);
			textViewRM4 = (TextView) findViewById(R.id.TextViewRM4);
			textViewCost1 = (TextView) findViewById(R.id.TextViewCost1);
			textViewCost2 = (TextView) findViewById(R.id.TextViewCost2);
			textViewCost3 = (TextView) findViewById(R.id.TextViewCost3);
			textViewCost4 = (TextView) findViewById(R.id.TextViewCost4);
			buttonDistance = (Button) findViewById(R.id.buttonDist);

			// Distance button stays hidden until the right button opens the drawer.
			buttonDistance.setVisibility(View.GONE);

			lisViewSpeciality = (ListView) findViewById(R.id.listViewFacilities);

			// These views are handled by this activity's onClick, dispatched by view id.
			buttonDistance.setOnClickListener(this);
			buttonDone.setOnClickListener(this);
			buttonClear.setOnClickListener(this);

			layoutCost1.setOnClickListener(this);
			layoutCost2.setOnClickListener(this);
			layoutCost3.setOnClickListener(this);
			layoutCost4.setOnClickListener(this);

			left_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					slide_me.toggleLeftDrawer();
				}
			});

			right_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Flips the flag and shows the distance button each time the drawer is toggled
					// from here.
					if (filterFlag) {
						filterFlag = false;
					} else {
						filterFlag = true;
					}
					buttonDistance.setVisibility(View.VISIBLE);
					slide_me.toggleRightDrawer();
				}
			});

			// Filter icon starts in its unfiltered look; Done switches it.
			setRightFilterBackground(0);

			lisViewSpeciality.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					GlobalData.printMessage("Position:" + pos);

					// Toggles the checked state stored in specialityArray, which Done reads later;
					// the adapter draws from the same array.
					if (specialityArray[pos].isSpecFlag()) {
						specialityArray[pos].setSpecFlag(false);
					} else {
						specialityArray[pos].setSpecFlag(true);
					}

					// Redraw only the tapped row if it is currently visible
					 int start = lisViewSpeciality.getFirstVisiblePosition();
					 int j = lisViewSpeciality.getLastVisiblePosition();
					
					 // Visible rows are child views indexed from the first visible position, e.g.
					 // first visible 5 and tapped 7 gives child 2; getView is called with that
					 // child so it is rebound in place.
					 for (int i=start; i <= j; i++)
						 if (pos==i) {
							 View view = lisViewSpeciality.getChildAt(i-start);
					
							 lisViewSpeciality.getAdapter().getView(i, view,
							 lisViewSpeciality);
							 break;
						 }

				}
			});

			// Labels are indexed by currentSelected, so their order must match 0 = 5 km, 1 = 10
			// km, 2 = All.
			typeList = new ArrayList<String>();
			typeList.add("With in 5km");
			typeList.add("With in 10km");
			typeList.add("All");

			ArrayAdapter<String> dataName = new ArrayAdapter<String>(
					getApplicationContext(), android.R.layout.simple_spinner_item,
					typeList);

			dataName.setDropDownViewResource(android.R.layout.simple_spinner_item);

			setSlideDrawerData();

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * 0 shows the unfiltered icon; any other value shows the filtered icon.
	 */
	void setRightFilterBackground(int i) {

		if (i == 0) {
			right_button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.unfilter1));
		} else {
			right_button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.filter1));
		}

	}

	/**
	 * Clears the cost highlight, then loads all specialities when doctype is set or panel ones
	 * otherwise into specialityArray, which the row click and Done share; the database is closed
	 * in finally.
	 */
	public void setSlideDrawerData() {

		setCostdata(0);

		DataBaseHandler db = new DataBaseHandler(this);
		specialityList = new ArrayList<Speciality>();

		try {
			db.open();
			if (GlobalData.doctype)
				specialityList = db.getSpeciality();
			else
				specialityList = db.getPanelSpeciality();

			specialityArray = specialityList.toArray(new Speciality[0]);
			GlobalData.printMessage("specialityList Size:"
					+ specialityArray.length);

			DoctorSpecialityAdapter adapter = new DoctorSpecialityAdapter(
					this, R.layout.adapter_search_facility, specialityArray);
			adapter.setData(specialityArray);
			lisViewSpeciality.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			db.close();
		}

	}

	/**
	 * Resets all eight cost labels to white, then reds the pair for the chosen row, e.g. 3 reds
	 * RM3 and Cost3; 0 or any value above 4 leaves all white.
	 */
	public void setCostdata(int selectCost) {

		textViewRM1.setTextColor(Color.WHITE);
		textViewRM2.setTextColor(Color.WHITE);
		textViewRM3.setTextColor(Color.WHITE);
		textViewRM4.setTextColor(Color.WHITE);

		textViewCost1.setTextColor(Color.WHITE);
		textViewCost2.setTextColor(Color.WHITE);
		textViewCost3.setTextColor(Color.WHITE);
		textViewCost4.setTextColor(Color.WHITE);

		switch (selectCost) {
		case 0:

			break;
		case 1:
			textViewRM1.setTextColor(Color.RED);
			textViewCost1.setTextColor(Color.RED);
			break;
		case 2:

			textViewRM2.setTextColor(Color.RED);
			textViewCost2.setTextColor(Color.RED);
			break;
		case 3:

			textViewRM3.setTextColor(Color.RED);
			textViewCost3.setTextColor(Color.RED);
			break;
		case 4:

			textViewRM4.setTextColor(Color.RED);
			textViewCost4.setTextColor(Color.RED);
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {

		// Cost rows only change the label highlight; the chosen cost is not used by Done.
		case R.id.layoutCost1:
			setCostdata(1);
			break;
		case R.id.layoutCost2:
			setCostdata(2);
			break;

		case R.id.layoutCost3:
			setCostdata(3);
			break;

		case R.id.layoutCost4:
			setCostdata(4);
			break;

		// Clears distance back to All and unchecks every speciality, rebinding a fresh adapter so
		// rows redraw; the doctor list keeps its contents until Done is pressed.
		case R.id.buttonClearAll:

			currentSelected = 2;
			buttonDistance.setText("All");
			try
			{

			for (int i = 0; i < specialityArray.length; i++) {
				specialityArray[i].setSpecFlag(false);
			}

			DoctorSpecialityAdapter adapter1 = new DoctorSpecialityAdapter(
					SearchDoctorActivity.this,
					R.layout.adapter_search_facility, specialityArray);
			adapter1.setData(specialityArray);
			lisViewSpeciality.setAdapter(adapter1);

			setCostdata(0);
			}catch(Exception e)
			{
				
				GlobalData.printError(e);
			}

			break;

		// Opens the distance dialog with the current choice preselected.
		case R.id.buttonDist:
			setDialog(currentSelected);
			break;

		// Closes the drawer, then rebuilds the speciality clause and reloads the list according to
		// the checked specialities and distance.
		case R.id.buttonDone:

			if (filterFlag) {
				filterFlag = false;
			} else {
				filterFlag = true;
			}
			buttonDistance.setVisibility(View.GONE);
			slide_me.toggleRightDrawer();

			speciality = "";
			count = 0;
			System.out.println("specialityArray.length: "
					+ specialityArray.length);
			// Builds an OR-joined clause, e.g. Cardiology and Dermatology checked gives "
			// doctor_spec like '%Cardiology%' or doctor_spec like '%Dermatology%'" with count 2.
			for (int i = 0; i < specialityArray.length; i++) {
				if (specialityArray[i].isSpecFlag()) {
					// Quotes are doubled so the name is safe inside the SQL literal
					String specName = String.valueOf(
							specialityArray[i].getSpec_name()).replace("'", "''");
					if (count == 0) {
						speciality += " doctor_spec like " + "'%"
								+ specName + "%'";
					} else {
						speciality += " or doctor_spec like " + "'%"
								+ specName
								+ "%'";
					}
					count++;

				}

			}
			
			System.out.println("speciality: " + speciality);
			
			
			if(count!=0 && speciality.endsWith("or "))
			{
				speciality = speciality.substring(0, speciality.length()-3);
				System.out.print("" + speciality);
			}
			// Marks the filter icon as active; it is reset below when nothing is filtered.
			setRightFilterBackground(1);

			// Three cases: no speciality with All restores the base list; specialities with All
			// filter in memory; any distance choice runs the background query.
			if (count == 0 && currentSelected == 2 ) {

				if (doctorAllList.size() != 0) {
					textViewError.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					doctorArray = doctorAllList.toArray(new Doctor[0]);
					GlobalData.printMessage("Hosp Array Size:"
							+ doctorArray.length);
					SearchDoctorAdapter adapter = new SearchDoctorAdapter(
							this, R.layout.adapter_search_doctors, doctorArray);
					adapter.setData(doctorArray);
					listView.setAdapter(adapter);
				} else {
					textViewError.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}

				setRightFilterBackground(0);
			}

			else if (count > 0 && currentSelected == 2 ) {
				
				// Fetches matching doctor ids; the loop below keeps base-list doctors whose id, as
				// text, is in that list, preserving base-list order.
				query = "select * from doctor where "
						+ speciality + " ;";

				GlobalData.printMessage("Query: " + query);

				DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
				LinkedList<Doctor> docList = new LinkedList<Doctor>();
				ArrayList<String> docArrayList = new ArrayList<String>();
				
				try {

					dataBaseHandler.open();
					// A failing query leaves docArrayList empty, so the error text is shown.
					docArrayList = dataBaseHandler.getDoctor_Id_List(query);

					GlobalData.printMessage("dOC lIST:" + docArrayList.size());

				} catch (Exception e) {
					GlobalData.printError(e);
				} finally {
					dataBaseHandler.close();
				}

				for (int j = 0; j < doctorAllList.size(); j++) {
					if (docArrayList.contains(doctorAllList.get(j)
							.getDoctor_id() + "")) {
						docList.add(doctorAllList.get(j));
					}

				}
				GlobalData.printMessage("Filter Size" + docList.size());

				if (docList.size() != 0) {

					textViewError.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					doctorArray = docList.toArray(new Doctor[0]);
					GlobalData.printMessage("Hosp Array Size:"
							+ doctorArray.length);
					SearchDoctorAdapter adapter = new SearchDoctorAdapter(
							this, R.layout.adapter_search_doctors, doctorArray);
					adapter.setData(doctorArray);
					listView.setAdapter(adapter);

				} else {
					textViewError.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}

			}

			else {

				// Distance path: queries are chosen by doctype, hospitals when set and clinics
				// otherwise, and run in the task below.
				filteredDoctors = new LinkedList<Doctor>();

				doctorList = new LinkedList<Doctor>();
				doctorSetList = new LinkedList<Doctor>();
				doctorList = new LinkedList<Doctor>();

				if (count > 0) {
					// With specialities, joins hospitals to doctors through hosp_doc and keeps
					// distinct hospitals having at least one matching doctor.
					if (GlobalData.doctype) {
						query = "select DISTINCT A.* from hospital A INNER JOIN hosp_doc B ON A.hos_id = B.h_id INNER JOIN doctor C ON B.d_id = C.doctor_id "
								+ "WHERE ("
								+ speciality
								+ ") ";
									
					} else {
						query = "select DISTINCT A.* from clinic A INNER JOIN clinic_doc B ON A.clinic_id = B.c_id INNER JOIN doctor C ON B.d_id = C.doctor_id "
								+ "WHERE("
								+ speciality
								+ ") ";
					}
				} else {
					// With no speciality, selects hospitals or clinics that have any linked
					// doctor.
					if (GlobalData.doctype) {
						query = " select * from hospital where hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor  ));";
					} else {
						query = "select * from clinic where clinic_id in ( select  c_id from clinic_doc where  d_id in(select doctor_id from doctor  ));";
					}
				}
				
				System.out.println("Query slow :"+query);
				GlobalData.printMessage(query);

				// The distance path runs its queries off the UI thread. doInBackground reads
				// query, count, speciality and currentSelected from fields, so they must not
				// change until it finishes. The filteredDoctors field was replaced with a new list
				// just before this.
				new AsyncTask<Void, Void, LinkedList<Doctor>>() {

					// Gets the places for query and distance, joins their ids with commas, then
					// loads their doctors, with or without the speciality clause, into
					// filteredDoctors. On failure the exception is logged and whatever was added
					// is returned.
					@Override
					protected LinkedList<Doctor> doInBackground(Void... voids) {

						LinkedList<Hospital> hosList = new LinkedList<Hospital>();
						LinkedList<Clinic> clinicList = new LinkedList<Clinic>();
						StringBuffer id = new StringBuffer();
						DataBaseHandler dataBaseHandler = new DataBaseHandler(
								SearchDoctorActivity.this);

						String hos_idList = "";

						try {

							// The database is opened inside each branch but closed once in the
							// outer finally.
							if (GlobalData.doctype) {

								dataBaseHandler.open();
								hosList = dataBaseHandler.getHospitalFromFilter(query,currentSelected);

								GlobalData.printMessage("Hos List:"
										+ hosList.size());

								GlobalData.printMessage("Count:" + count
										+ " Speciality: " + speciality);
								for (int i = 0; i < hosList.size(); i++) {

									id.append(hosList.get(i).getHos_id() + ",");

								}

								hos_idList = id.toString();
								// Drops the trailing comma, e.g. "3,7,9," becomes "3,7,9"; with no
								// places the string stays empty.
								if (hos_idList.length() > 0)
									hos_idList = hos_idList.substring(0,
											hos_idList.length() - 1);

								try {

									// count of zero means no speciality was checked, so all
									// doctors of the places are loaded.
									if (count <= 0) {

										GlobalData.printMessage("If loop");

										filteredDoctors.addAll(dataBaseHandler.getDoctor(hos_idList));

									} else {

										GlobalData.printMessage("Else loop");

										filteredDoctors.addAll(dataBaseHandler.getDoctorWithSpeciality(hos_idList,speciality));

									}
								} catch (Exception e) {

									GlobalData.printError(e);
								}

							} else {
								// Clinic branch mirrors the hospital one using clinic ids and the
								// clinic doctor lookups.
								dataBaseHandler.open();
								clinicList = dataBaseHandler.getClinicFromFilter(query,currentSelected);

								GlobalData.printMessage("Clinic List:"
										+ clinicList.size());

								GlobalData.printMessage("Count:" + count
										+ " Speciality: " + speciality);
								for (int i = 0; i < clinicList.size(); i++) {

									id.append(clinicList.get(i).getClinic_id() + ",");

								}

								hos_idList = id.toString();
								if (hos_idList.length() > 0)
									hos_idList = hos_idList.substring(0,
											hos_idList.length() - 1);

								try {

									if (count <= 0) {

										GlobalData.printMessage("If loop");

										filteredDoctors.addAll(dataBaseHandler.getDoctor1(hos_idList));

									} else {

										GlobalData.printMessage("Else loop");

										filteredDoctors.addAll(dataBaseHandler.getDoctorWithSpeciality1(hos_idList,speciality));

									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							GlobalData.printMessage("doctor List:"
									+ filteredDoctors.size());

						} catch (Exception e) {
							GlobalData.printError(e);
						} finally {
							dataBaseHandler.close();
						}

						return filteredDoctors;
					}

					// Runs on the UI thread: dismisses the progress dialog, then binds the result
					// or shows the error text.
					@Override
					protected void onPostExecute(LinkedList<Doctor> result) {
						super.onPostExecute(result);

						filteredDoctors = result;

						// The null check and reset keep a dismissed dialog from being dismissed
						// again.
						if (pd != null) {
							pd.dismiss();
							pd = null;
						}

						GlobalData.printMessage("doctorArray List:"
								+ filteredDoctors.size());

						if (filteredDoctors.size() != 0) {

							textViewError.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							doctorArray = filteredDoctors.toArray(new Doctor[0]);
							GlobalData.printMessage("Hosp Array Size:"
									+ doctorArray.length);
							SearchDoctorAdapter adapter = new SearchDoctorAdapter(
									SearchDoctorActivity.this,
									R.layout.adapter_search_doctors, doctorArray);
							adapter.setData(doctorArray);
							listView.setAdapter(adapter);

						} else {
							textViewError.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					}

					// Title joins "Doctors " with currentName, e.g. "Doctors in 5 KM"; for All it
					// is just "Doctors ".
					@Override
					protected void onPreExecute() {
						super.onPreExecute();

						pd = ProgressDialog.show(SearchDoctorActivity.this,
								"Doctors " + currentName, "Getting Doctors..");
					}
				}.execute();

			}

			break;
		default:
			break;
		}
	}

	/**
	 * Builds a three-choice distance dialog whose checkboxes act as a single choice; OK stores the
	 * choice, Cancel leaves it unchanged. Nothing is reloaded until Done is pressed.
	 */
	void setDialog(int selected) {
		try {

			alert = new Dialog(this);
			alert.setContentView(R.layout.dialog_set_distance);
			alert.setTitle("Distance");

			final CheckBox checkBox1 = (CheckBox) alert
					.findViewById(R.id.CheckBox01);
			final CheckBox checkBox2 = (CheckBox) alert
					.findViewById(R.id.CheckBox02);
			final CheckBox checkBox3 = (CheckBox) alert
					.findViewById(R.id.CheckBox03);

			final LinearLayout layout1 = (LinearLayout) alert
					.findViewById(R.id.layout1);
			final LinearLayout layout2 = (LinearLayout) alert
					.findViewById(R.id.layout2);
			final LinearLayout layout3 = (LinearLayout) alert
					.findViewById(R.id.layout3);

			final Button buttonOk = (Button) alert.findViewById(R.id.buttonOK);
			Button buttoncancel = (Button) alert
					.findViewById(R.id.buttoncancel);

			// Each row checks its own box and clears the other two, so at most one stays checked.
			layout1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);

				}
			});

			layout2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					checkBox2.setChecked(true);
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);

				}
			});

			layout3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					checkBox3.setChecked(true);
					checkBox2.setChecked(false);
					checkBox1.setChecked(false);

				}
			});

			// Preselects the box for the stored choice; a value outside 0 to 2 leaves the layout
			// defaults.
			switch (selected) {
			case 0:
				checkBox1.setChecked(true);
				checkBox2.setChecked(false);
				checkBox3.setChecked(false);
				break;
			case 1:
				checkBox1.setChecked(false);
				checkBox2.setChecked(true);
				checkBox3.setChecked(false);
				break;
			case 2:
				checkBox1.setChecked(false);
				checkBox2.setChecked(false);
				checkBox3.setChecked(true);
				break;

			default:
				break;
			}

			buttonOk.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					currentSelected = 2;
					currentName = "";

					// First checked box wins; if none is checked the choice stays 2 with an empty
					// name.
					if (checkBox1.isChecked()) {
						currentSelected = 0;
						currentName = "in 5 KM";
					} else if (checkBox2.isChecked()) {
						currentSelected = 1;
						currentName = "in 10 KM";
					} else if (checkBox3.isChecked()) {
						currentSelected = 2;
					}

					// Button text comes from typeList, so it matches the stored index.
					buttonDistance.setText(typeList.get(currentSelected));
					alert.dismiss();

				}
			});

			buttoncancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alert.dismiss();
				}
			});

			alert.show();

		} catch (Exception e) {
			GlobalData.printError(e);
		}

	}

	/**
	 * Maps each first letter of a speciality name to the index of its first occurrence, e.g.
	 * Cardiology, Chest, Dental gives C to 0 and D to 2; the LinkedHashMap keeps first-seen order.
	 * An empty name makes substring throw.
	 */
	@SuppressLint("InflateParams")
	private void getIndexList(ArrayList<Speciality> specialityList2) {
		mapIndex = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < specialityList2.size(); i++) {

			String index = specialityList2.get(i).getSpec_name().substring(0, 1);
			if (mapIndex.get(index) == null)
				mapIndex.put(index, i);
		}

	}

	/**
	 * Starts ExploreActivity on top of this screen without finishing it.
	 */
	private void onbackperss() {

		Intent mIntent = new Intent(SearchDoctorActivity.this,
				ExploreActivity.class);
		startActivity(mIntent);

	}

}
