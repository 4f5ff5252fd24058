/*
 * Shows a list of hospitals for the current city or for an earlier location search, and lets the
 * user narrow it with a right-side filter drawer offering specialities, a room cost band, a panel
 * choice and a distance option. onCreate calls slideDrawer, which wires the drawer controls and
 * loads specialities, and then initialiseData, which loads hospitals from GlobalData or from the
 * database. The Done button turns the filter state held in fields (selectedCost, Panelvalue, the
 * specialityArray flags and currentSelected) into an SQL string. It asks DataBaseHandler for the
 * matching hospital ids and keeps those entries of hospitalArrayALL, sorted with a Hospital
 * comparator. Tapping a row stores that hospital in GlobalData and opens ActivityHospitalInfo.
 */
package com.app.pamb.searchHospitals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Speciality;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements OnClickListener so one onClick handles the distance button, Done, Clear All, the four
 * cost rows and both panel rows.
 */
public class SearchHospitalsActivity extends Activity implements OnClickListener {
	TextView TextViewWellness, TextViewNonWellness, textViewSubHeading,
			textViewError,

			textViewCost1, textViewCost2, textViewCost3, textViewCost4,

			textViewRM1, textViewRM2, textViewRM3, textViewRM4;

	CheckBox pnl;

	LinearLayout layoutCost1, layoutCost2, layoutCost3, layoutCost4,
			layoutNonWell, layoutWell;

	SimpleSideDrawer slide_me;
	ListView listView, lisViewSpeciality, listLocation;
	Button left_button, right_button, buttonDone, buttonClear, buttonDistance;
	/**
	 * Static, so it outlives this instance until setSlideDrawerData replaces it; each entry's spec
	 * flag is toggled by taps in the speciality list and read by Done.
	 */
	public static Speciality[] specialityArray;
	/**
	 * hospitalArray is what the list currently shows, and the row click listener indexes it by
	 * position; hospitalArrayALL is the unfiltered set that every filter run picks from.
	 */
	Hospital[] hospitalArray, hospitalArrayALL;
	List<String> typeList;
	/**
	 * "2" means no panel filter, "0" and "1" select a panel; the panel rows and the checkbox both
	 * write it.
	 */
	String Panelvalue = "2";
	/**
	 * Static and replaced wholesale by initialiseData, either with the location-search list or
	 * with the database result.
	 */
	public static LinkedList<Hospital> hospitalsAllList = new LinkedList<Hospital>();
	/**
	 * Index into typeList: 0 and 1 are the two distance limits and 2 is "All"; Done passes it to
	 * DataBaseHandler with the query.
	 */
	int currentSelected = 2;
	Dialog alert;
	Area area;
	/**
	 * 0 means no cost band, and 1 to 4 pick the bands built in Done's cost switch.
	 */
	int selectedCost = 0;
	/**
	 * Copied from GlobalData at load time; it decides which DataBaseHandler id lookup Done uses
	 * and is passed on as searchByLocationMapFlag when a row is tapped.
	 */
	boolean anotherLocaionFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_hospitals);
		GlobalData.activities.add(this);

		textViewSubHeading = (TextView) findViewById(R.id.textViewSubheading);
		textViewError = (TextView) findViewById(R.id.textViewError);
		listView = (ListView) findViewById(R.id.listViewHospitals);
		filterFlag = false;

		// slideDrawer also loads specialities and resets the cost highlight, so the filter drawer
		// is ready before any hospitals are shown.
		slideDrawer();

		initialiseData();
		// Starts on "All", the same index Clear All resets to.
		currentSelected = 2;
	}

	@Override
	public void onBackPressed() {
		// A back press first closes the filter drawer when filterFlag says it is open; only a
		// press with filterFlag false leaves the screen.
		if (filterFlag) {
			filterFlag = false;
			slide_me.toggleRightDrawer();
		} else {
			filterFlag = true;
			super.onBackPressed();
		}
	}

	public void initialiseData() {
		textViewSubHeading.setText(GlobalData.currentCity);
		area = GlobalData.selectedAreaLocation;

		// After a location search, use the hospitals it found instead of
		// reading them from the database

		if (GlobalData.searchByLocationFlag) {
			// Both search flags are cleared once read, so a later launch reads from the database
			// unless a new location search sets them again.
			GlobalData.searchByLocationFlag = false;
			anotherLocaionFlag = GlobalData.searchByAnotherLocationFlag;
			GlobalData.searchByAnotherLocationFlag = false;
			// A non-empty search location replaces the city heading; searchLocation must not be
			// null here.
			if (GlobalData.searchLocation.length() > 0) {
				textViewSubHeading.setText(GlobalData.searchLocation);
			}

			// The same list reference as GlobalData.searchhospitalsAllList is used, not a copy.
			hospitalsAllList = GlobalData.searchhospitalsAllList;

		} else {
			DataBaseHandler db = new DataBaseHandler(this);
			// If open or getHospital throws, the stack trace is printed and hospitalsAllList keeps
			// what it held before, which for this static field may be a list from an earlier
			// screen.
			try {
				db.open();
				hospitalsAllList = db.getHospital();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}

		GlobalData.printMessage("Hosp Size:" + hospitalsAllList.size());
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long arg3) {
				GlobalData.printMessage("Position:" + position);
				GlobalData.searchByLocationMapFlag = anotherLocaionFlag;
				// position indexes hospitalArray, which is reassigned whenever a new adapter is
				// set, so the row and the array stay in step.
				GlobalData.selectedHospital = hospitalArray[position];
				Intent i = new Intent(SearchHospitalsActivity.this,
						ActivityHospitalInfo.class);
				startActivity(i);

			}
		});

		// When the list is empty, hospitalArray is not assigned here and hospitalArrayALL is empty.
		if (hospitalsAllList.size() != 0) {
			// Keep a full copy so the filter can be cleared later
			hospitalArray = new Hospital[hospitalsAllList.size()];
			// toArray fills the right-sized array passed in and returns it.
			hospitalArray = hospitalsAllList.toArray(hospitalArray);

			// A separate array, so later filters can replace hospitalArray while hospitalArrayALL
			// keeps every hospital.
			hospitalArrayALL = new Hospital[hospitalsAllList.size()];
			hospitalArrayALL = hospitalsAllList.toArray(hospitalArrayALL);

			GlobalData.printMessage("Hosp Array Size:" + hospitalArray.length);
			SearchHospitalsAdapter adapter = new SearchHospitalsAdapter(this,
					R.layout.adapter_search_hospitals, hospitalArray);
			adapter.setData(hospitalArray);
			listView.setAdapter(adapter);
		} else {
			// An empty array rather than null, so Done's loop and its no-filter reset path simply
			// find nothing.
			hospitalArrayALL = new Hospital[0];
			textViewError.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

	/**
	 * Tracks whether the right drawer is treated as open; the right button, Done and the back
	 * button each flip it along with the drawer.
	 */
	boolean filterFlag = false;
	boolean clearall = false;

	/**
	 * Set right filter background
	 * 
	 * @param state 0 for the unfiltered icon, anything else for the filtered one
	 */
	void setRightFilterBackground(int state) {
		// Callers pass 0 during setup, after Clear All and when Done ends up with no filter, and 1
		// when Done applies one.
		if (state == 0)
			right_button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.unfilter1));
		else
			right_button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.filter1));
	}

	/**
	 * Initialise Slide Drawer Layout
	 */
	public void slideDrawer() {

		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		slide_me.setRightBehindContentView(R.layout.right_menu_filter);

		pnl = (CheckBox) findViewById(R.id.checkBox1);
		// Writes "1" or "0" straight into Panelvalue; setPanel is not called, so the panel row
		// colours do not change here.
		pnl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					Panelvalue = "1";
				} else {
					Panelvalue = "0";
				}
			}
		});

		layoutNonWell = (LinearLayout) findViewById(R.id.layoutNonWellness);
		layoutWell = (LinearLayout) findViewById(R.id.layoutWellness);
		left_button = (Button) findViewById(R.id.left_buton);
		right_button = (Button) findViewById(R.id.right_buton);
		buttonDone = (Button) findViewById(R.id.buttonDone);
		buttonClear = (Button) findViewById(R.id.buttonClearAll);

		layoutCost1 = (LinearLayout) findViewById(R.id.layoutCost1);
		layoutCost2 = (LinearLayout) findViewById(R.id.layoutCost2);
		layoutCost3 = (LinearLayout) findViewById(R.id.layoutCost3);
		layoutCost4 = (LinearLayout) findViewById(R.id.layoutCost4);

		TextViewNonWellness = (TextView) findViewById(R.id.TextViewNonWellness);
		TextViewWellness = (TextView) findViewById(R.id.TextViewWellness);

		textViewRM1 = (TextView) findViewById(R.id.TextViewRM1);
		textViewRM2 = (TextView) findViewById(R.id.TextViewRM2);
		textViewRM3 = (TextView) findViewById(R.id.TextViewRM3);
		textViewRM4 = (TextView) findViewById(R.id.TextViewRM4);
		textViewCost1 = (TextView) findViewById(R.id.TextViewCost1);
		textViewCost2 = (TextView) findViewById(R.id.TextViewCost2);
		textViewCost3 = (TextView) findViewById(R.id.TextViewCost3);
		textViewCost4 = (TextView) findViewById(R.id.TextViewCost4);

		buttonDistance = (Button) findViewById(R.id.buttonDist);
		lisViewSpeciality = (ListView) findViewById(R.id.listViewFacilities);

		/* listener */
		buttonDistance.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);
		layoutCost1.setOnClickListener(this);
		layoutCost2.setOnClickListener(this);
		layoutCost3.setOnClickListener(this);
		layoutCost4.setOnClickListener(this);
		layoutNonWell.setOnClickListener(this);
		layoutWell.setOnClickListener(this);

		// Set Right Filter Background
		setRightFilterBackground(0);

		left_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		// filterFlag is flipped together with the drawer so onBackPressed knows whether to close
		// the drawer or leave.
		right_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (filterFlag) {
					filterFlag = false;

				} else {
					filterFlag = true;
				}
				slide_me.toggleRightDrawer();
			}
		});

		lisViewSpeciality
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						GlobalData.printMessage("Position:1" + position);

						// Flips the tapped speciality's flag; Done later reads every flag to build
						// the speciality clause.
						if (specialityArray[position].isSpecFlag()) {
							specialityArray[position].setSpecFlag(false);
						} else {
							specialityArray[position].setSpecFlag(true);
						}

						// Refresh only the visible row that was toggled
						int start = lisViewSpeciality.getFirstVisiblePosition();
						int end = lisViewSpeciality.getLastVisiblePosition();

						for (int j = start; j <= end; j++)

							if (position == j) {
								View view = lisViewSpeciality.getChildAt(j
										- start);
								lisViewSpeciality.getAdapter().getView(j, view,
										lisViewSpeciality);
								break;
							}

					}
				});

		// Entries 0, 1 and 2 match the values of currentSelected and the three checkboxes in the
		// distance dialog, and the distance button shows typeList.get(currentSelected).
		typeList = new ArrayList<String>();
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				getApplicationContext(), android.R.layout.simple_spinner_item,
				typeList);

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_item);

		setSlideDrawerData();
	}

	/**
	 * Set Drawer Data Here it will fetch data speciality table and set on
	 * listview
	 */
	public void setSlideDrawerData() {
		// 0 matches no case in setCostdata, so every cost label is left white.
		setCostdata(0);
		DataBaseHandler db = new DataBaseHandler(this);
		ArrayList<Speciality> specialityList = new ArrayList<Speciality>();
		try {
			db.open();
			specialityList = db.getSpeciality();
			// The array is rebuilt from the database on each call, so selection flags start from
			// whatever getSpeciality returns.
			specialityArray = new Speciality[specialityList.size()];
			specialityArray = specialityList.toArray(specialityArray);
			GlobalData.printMessage("specialityList Size:"
					+ specialityArray.length);
			HospitalSpecialityAdapter specialityAdapter = new HospitalSpecialityAdapter(
					this, R.layout.adapter_search_facility, specialityArray);
			specialityAdapter.setData(specialityArray);
			lisViewSpeciality.setAdapter(specialityAdapter);
		} catch (Exception e) {
			GlobalData.printError(e);

		} finally {
			db.close();
		}

	}

	/**
	 * Highlight the selected panel option
	 * 
	 * @param panelValue "0" non-wellness, "1" wellness, anything else none
	 */
	@SuppressWarnings("deprecation")
	private void setPanel(String panelValue) {

		// Both labels are reset to white first, so at most one is red afterwards.
		TextViewNonWellness.setTextColor(Color.WHITE);
		TextViewWellness.setTextColor(Color.WHITE);
		if (panelValue == "0") {
			TextViewNonWellness.setTextColor(Color.RED);
		} else if (panelValue == "1") {
			TextViewWellness.setTextColor(Color.RED);
		} else {
			TextViewNonWellness.setTextColor(Color.WHITE);
			TextViewWellness.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Set Color to Selected Cost
	 * 
	 * @param selectCost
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
		// Case 0 and case 5 both leave every label white; the cost row handlers pass 5 when a
		// tapped band is deselected.
		switch (selectCost) {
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
		case 5:
			textViewRM1.setTextColor(Color.WHITE);
			textViewRM2.setTextColor(Color.WHITE);
			textViewRM3.setTextColor(Color.WHITE);
			textViewRM4.setTextColor(Color.WHITE);
			textViewCost1.setTextColor(Color.WHITE);
			textViewCost2.setTextColor(Color.WHITE);
			textViewCost3.setTextColor(Color.WHITE);
			textViewCost4.setTextColor(Color.WHITE);

			break;
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.buttonDist:
			setDialog(currentSelected);
			break;
		case R.id.buttonClearAll:
			try {

				// Clear All resets every filter input and the distance to "All", and sets a new
				// adapter so the speciality rows redraw unchecked. It does not run a query, so the
				// hospital list keeps its current contents until Done is pressed.
				for (int i = 0; i < specialityArray.length; i++) {
					specialityArray[i].setSpecFlag(false);
				}
				HospitalSpecialityAdapter specialityAdapter = new HospitalSpecialityAdapter(
						this, R.layout.adapter_search_facility, specialityArray);
				specialityAdapter.setData(specialityArray);
				lisViewSpeciality.setAdapter(specialityAdapter);

				setCostdata(0);
				setRightFilterBackground(0);
				pnl.setChecked(false);
				selectedCost = 0;
				Panelvalue = "2";
				setPanel("2");
				clearall = true;
				selectedCost = 0;
				currentSelected = 2;
				buttonDistance.setText(typeList.get(currentSelected));

			} catch (Exception e) {
				GlobalData.printError(e);
			}
			break;

		case R.id.buttonDone:

			// Done flips filterFlag and toggles the drawer in the same way the right button does,
			// then applies the filters.
			if (filterFlag) {
				filterFlag = false;

			} else {
				filterFlag = true;
			}

			slide_me.toggleRightDrawer();

			String speciality = "", cost = "", panel = "";

			String sql_query;
			int count = 0, i;
			// Builds the panel condition on column hos_phone2; "2" or any other value leaves it
			// empty.
			if (Panelvalue == "1") {
				panel = panel + "hos_phone2 = '1'";
			} else if (Panelvalue == "0") {
				panel = panel + "hos_phone2 = '0'";
			} else {
				panel = "";
			}

			// Joins the flagged specialities with or. For example, flags on specialities A and B
			// give " doctor_spec like '%A%' or doctor_spec like '%B%'" with count 2.
			for (i = 0; i < specialityArray.length; i++) {

				if (specialityArray[i].isSpecFlag()) {
					if (count == 0) {
						speciality = speciality
								+ " doctor_spec like '%"
								+ specialityArray[i].getSpec_name() + "%'";
					} else {
						speciality = speciality
								+ " or doctor_spec like '%"
								+ specialityArray[i].getSpec_name() + "%'";
					}
					count++;

				}
			}

			// Bands: 1 is above 0 up to 100, 2 is above 100 up to 250, 3 is above 250 up to 500,
			// and 4 is above 500; selectedCost 0 leaves cost empty.
			switch (selectedCost) {
			case 1:

				cost = cost + "    room_cost >'0'  and  room_cost <= '100'   ";

				break;
			case 2:
				cost = cost + "    room_cost >'100'  and  room_cost <= '250'   ";
				break;
			case 3:

				cost = cost + "    room_cost >'250' and  room_cost <= '500'   ";

				break;
			case 4:
				cost = cost + "    room_cost >'500'  " ;

				break;
			}

			// The filtered icon is set here; the no-filter branch below switches it back to
			// unfiltered.
			setRightFilterBackground(1);

			// With no cost, speciality, panel or distance filter, the full array is restored
			// without a query, and break leaves the switch early.
			if (selectedCost == 0 && count == 0 && currentSelected == 2
					&& Panelvalue == "2") {

				hospitalArray = hospitalArrayALL;
				GlobalData.printMessage("Hosp Array Size:"
						+ hospitalArray.length);
				SearchHospitalsAdapter adapter = new SearchHospitalsAdapter(this,
						R.layout.adapter_search_hospitals, hospitalArray);
				adapter.setData(hospitalArray);
				listView.setAdapter(adapter);
				textViewError.setVisibility(hospitalArray.length > 0 ? View.GONE : View.VISIBLE);
				listView.setVisibility(hospitalArray.length > 0 ? View.VISIBLE : View.GONE);
				setRightFilterBackground(0);
				break;
			}
			// With no panel filter, the query combines an optional cost clause with an optional
			// speciality subquery; " and" joins the cost clause to the subquery when both are
			// present.
			if (Panelvalue == "2") {
				if (count > 0) {
					if (cost.length() > 0) {
						cost = cost + " and";
					}
					// room_details is inner joined, so each hospital row carries room_cost; the
					// nested selects reach specialities through hosp_doc and doctor.
					sql_query = "select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 , h.hos_pincode , h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h " +
							" inner join room_details r on h.hos_id = r.hosp_id" +
							" where"+ cost
							+ "  hos_id in ( select  h_id from hosp_doc where "
							+ " d_id in(select doctor_id from doctor where "
							+ speciality + " ));";

				} else {
					sql_query = " select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 , h.hos_pincode , h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h " +
							" inner join room_details r on h.hos_id = r.hosp_id" +
							" where "+ cost + "  ";

				}
			} else {
				// A panel filter alone gives a query whose where clause holds only the panel
				// condition.
				if (count == 0 && cost.length() == 0) {
					sql_query = "select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 , h.hos_pincode , h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h " +
							" inner join room_details r on h.hos_id = r.hosp_id" +
							" where " + panel;

				} else {
					if (count > 0) {
						if (cost.length() > 0) {
							if (Panelvalue == "1") {
								panel = "";
								panel = panel + "hos_phone2 = '1'";
							} else if (Panelvalue == "0") {
								panel = "";
								panel = panel + "hos_phone2 = '0'";
							} else {
								panel = "";
							}

							// With panel, cost and specialities all set, the clauses are chained
							// as cost, panel and then the speciality subquery.
							cost = cost + " and " + panel + " and ";
							sql_query = " select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 , h.hos_pincode , h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h " +
									" inner join room_details r on h.hos_id = r.hosp_id" +
									" where  "+ cost + " "
									+ " hos_id in ( select  h_id from hosp_doc where "
									+ " d_id in(select doctor_id from doctor where "
									+ speciality + " ));";

						} else {
							if (Panelvalue == "1") {
								panel = "";
								panel = panel + "hos_phone2 = '1'";
							} else if (Panelvalue == "0") {
								panel = "";
								panel = panel + "hos_phone2 = '0'";
							} else {
								panel = "";
							}

							sql_query = "select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 , h.hos_pincode , h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h " +
									" inner join room_details r on h.hos_id = r.hosp_id" +
									" where "+panel + "and"
									+ "  hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor where "
									+ speciality + " ));";
						}

					} else {
						if (Panelvalue == "1") {
							panel = "";
							panel = panel + "hos_phone2 = '1'";
						} else if (Panelvalue == "0") {
							panel = "";
							panel = panel + "hos_phone2 = '0'";
						} else {
							panel = "";
						}

						// A panel filter with a cost band but no specialities uses cost and panel
						// only.
						sql_query = " select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 , h.hos_pincode , h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h " +
								" inner join room_details r on h.hos_id = r.hosp_id" +
								" where  "+ cost +" and "+panel;

					}
				}

			}

			// Only a distance choice is active here. For example, with selectedCost 0, count 0,
			// Panelvalue "2" and currentSelected 0, the query built above ends in " where    ";
			// removing "where" leaves the plain join, and distance is applied inside
			// DataBaseHandler.
			if (selectedCost == 0 && count == 0 && Panelvalue == "2") {
				sql_query = sql_query.replace("where", "");
			}
			System.out.println("Query :" + sql_query);
			GlobalData.printMessage("SQL : " + sql_query);

			LinkedList<Hospital> hosList = new LinkedList<Hospital>();
			ArrayList<String> hosListTemp = new ArrayList<String>();
			DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
			try {
				dataBaseHandler.open();

				// Both lookups receive the query and currentSelected; the another-location variant
				// also passes GlobalData.setByHosLat and setByHosLng.
				if (anotherLocaionFlag) {
					hosListTemp = dataBaseHandler
							.getHospital_Id_FromFilterAnotherLocation(sql_query,
									currentSelected, GlobalData.setByHosLat,
									GlobalData.setByHosLng);
				} else {
					hosListTemp = dataBaseHandler.getHospital_Id_FromFilter(
							sql_query, currentSelected);
				}

				GlobalData.printMessage("hosListTemp size:" + hosListTemp);
				// Ids come back as strings and are matched with hos_id + "". Each hospital in
				// hospitalArrayALL is therefore kept at most once, in its original order, even
				// when the join returns several rows for one hospital.
				for (i = 0; i < hospitalArrayALL.length; i++) {
					try {
						if (hosListTemp.contains(hospitalArrayALL[i].getHos_id()
								+ "")) {
							hosList.add(hospitalArrayALL[i]);
						}
					} catch (Exception e) {
						GlobalData.printError(e);
					}
				}
				GlobalData.printMessage("hosList size:" + hosList.size());
				// A new Hospital instance serves as the Comparator, so Hospital defines the
				// display order.
				Collections.sort(hosList, new Hospital());
				GlobalData.printMessage("After Sort hosList size:"
						+ hosList.size());

				// On an empty result, the error text is shown and the list hidden, while
				// hospitalArray keeps its previous contents.
				if (hosList.size() != 0) {
					textViewError.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					hospitalArray = new Hospital[hosList.size()];
					hospitalArray = hosList.toArray(hospitalArray);
					GlobalData.printMessage("Hosp Array Size:"
							+ hospitalArray.length);
					SearchHospitalsAdapter adapter = new SearchHospitalsAdapter(this,
							R.layout.adapter_search_hospitals, hospitalArray);
					adapter.setData(hospitalArray);
					listView.setAdapter(adapter);
				} else {
					textViewError.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);

				}

			} catch (Exception e) {
				GlobalData.printError(e);
			} finally {
				dataBaseHandler.close();
			}

			break;

		// Tapping the selected band again clears it to 0, and tapping another band selects that
		// band; the other three cost rows follow the same rule.
		case R.id.layoutCost1:

			if (selectedCost == 1) {
				selectedCost = 0;
				setCostdata(5);
			} else {
				setCostdata(1);
				selectedCost = 1;
			}

			break;
		case R.id.layoutCost2:
			if (selectedCost == 2) {
				selectedCost = 0;
				setCostdata(5);
			} else {
				setCostdata(2);
				selectedCost = 2;
			}

			break;
		case R.id.layoutCost3:
			if (selectedCost == 3) {
				selectedCost = 0;
				setCostdata(5);
			} else {
				setCostdata(3);
				selectedCost = 3;
			}

			break;
		case R.id.layoutCost4:
			if (selectedCost == 4) {
				selectedCost = 0;
				setCostdata(5);
			} else {
				setCostdata(4);
				selectedCost = 4;
			}

			break;
		// The panel rows toggle in the same way: tapping the active one returns to "2", and
		// tapping the other selects it. The pnl checkbox is not updated.
		case R.id.layoutNonWellness:
			if (Panelvalue == "0") {
				Panelvalue = "2";
				setPanel("2");
			} else {
				setPanel("0");
				Panelvalue = "0";
			}
			break;
		case R.id.layoutWellness:
			if (Panelvalue == "1") {
				Panelvalue = "2";
				setPanel("2");
			} else {
				setPanel("1");
				Panelvalue = "1";
			}
			break;
		}

	}

	/**
	 * Builds a new distance dialog on each call and preselects the checkbox for selected (0, 1 or
	 * 2). OK writes currentSelected and the button label, and Cancel discards the choice; the new
	 * distance only takes effect on the next Done.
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

			LinearLayout layout1 = (LinearLayout) alert.findViewById(R.id.layout1);
			LinearLayout layout2 = (LinearLayout) alert.findViewById(R.id.layout2);
			LinearLayout layout3 = (LinearLayout) alert.findViewById(R.id.layout3);

			Button buttonOK = (Button) alert.findViewById(R.id.buttonOK);
			Button buttoncancel = (Button) alert.findViewById(R.id.buttoncancel);

			// Each row checks its own box and unchecks the other two, keeping a single choice.
			layout1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);

				}
			});
			layout2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					checkBox2.setChecked(true);
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);

				}
			});
			layout3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					checkBox3.setChecked(true);

					checkBox2.setChecked(false);
					checkBox1.setChecked(false);

				}
			});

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
			}

			buttonOK.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// If no box is checked, currentSelected keeps its previous value.
					if (checkBox1.isChecked()) {
						currentSelected = 0;
					} else if (checkBox2.isChecked()) {
						currentSelected = 1;
					} else if (checkBox3.isChecked()) {
						currentSelected = 2;
					}
					buttonDistance.setText(typeList.get(currentSelected));
					alert.dismiss();
				}
			});
			buttoncancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					alert.dismiss();
				}
			});

			alert.show();
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

}
