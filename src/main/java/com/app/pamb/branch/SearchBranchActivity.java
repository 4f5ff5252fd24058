/*
 * Shows the branches for the current city, either all of them or a subset chosen by area and
 * filter settings from the launching intent. initialiseData picks the source: the static
 * branchAllList cache, a database filter query whose returned ids are matched against that cache,
 * the location-search list held in GlobalData, or a full database load that refills the cache.
 * Each result is copied into branchArray and bound through SearchBranchAdapter, and an item click
 * opens ActivityBranchInfo for the matching branchArray entry. The side drawer's right button
 * opens SearchBranchFilterActivity with the current selection, and GlobalData flags carry one-shot
 * search state between screens.
 */
package com.app.pamb.branch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Branch;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.search.SearchActivity;
import com.app.pamb.search.SearchByLocationActivity;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchBranchActivity extends Activity {

	TextView textViewSubHeading, textViewError;
	ListView listView, listLocation;
	CheckBox pnl;
	Dialog alert;
	Button buttonDone, buttonClear, buttonDistance;
	String area, query;
	/**
	 * Positions of the filter choices, forwarded to the filter screen; this is null when the
	 * intent extras lack the key.
	 */
	ArrayList<Integer> position;
	String Panelvalue = "2";
	/**
	 * Shared across instances. The filter paths keep only branches already held here, so they
	 * depend on an earlier full load or location search having filled it.
	 */
	public static LinkedList<Branch> branchAllList = new LinkedList<Branch>();
	Branch branchArray[], branchArrayALL[];
	Map<String, Integer> mapIndex;
	/**
	 * currentSelected defaults to 2. With count 0 this selects the unfiltered paths, while values
	 * below 2 run the filter query even without an area.
	 */
	int count = 0, currentSelected = 2, selectedCost = 0;
	boolean anotherLocaionFlag = false;
	/**
	 * Static array of areas built by setSlideDrawerData.
	 */
	public static Area[] areaArray;
	ArrayList<Area> areaList = new ArrayList<Area>();
	boolean filterFlag = false;
	TextView textView;
	SimpleSideDrawer slide_me;
	Button left_button, right_button;
	List<String> typeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_search_branch);
			GlobalData.activities.add(this);
			textViewSubHeading = (TextView) findViewById(R.id.textViewSubheading);
			textViewError = (TextView) findViewById(R.id.textViewError);
			listView = (ListView) findViewById(R.id.listViewBranch);

			filterFlag = false;

			// slideDrawer must run before initialiseData, because initialiseData calls
			// setRightFilterBackground, which uses the right_button assigned in slideDrawer.
			slideDrawer();

			initialiseData();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// The options menu is shown only while filterFlag is false.
		return !filterFlag;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean flag = true;

		// The filter item flips filterFlag and toggles the right drawer, so the flag follows that
		// drawer's open state.
		if (item.getItemId() == R.id.itemFilter) {

			if (filterFlag) {
				filterFlag = false;
			} else {
				filterFlag = true;

			}

			slide_me.toggleRightDrawer();
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;

	}

	@Override
	public void onBackPressed() {
		// super finishes this screen first. GlobalData.fromBranch then picks the next screen: 1
		// goes to ExploreActivity with the stack above it cleared, 2 goes to
		// SearchByLocationActivity, and any other value goes to SearchActivity.
		super.onBackPressed();

		if (GlobalData.fromBranch == 1) {
			Intent i;
			i = new Intent(this, ExploreActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);

		} else if (GlobalData.fromBranch == 2) {
			Intent i;
			i = new Intent(this, SearchByLocationActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);

		} else {
			Intent i1 = new Intent(this, SearchActivity.class);
			i1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i1);
		}
	}

	/**
	 * Fills the list from the launch extras. A non-empty area string becomes the where clause of
	 * branch queries. An empty area shows all branches, a location-search result, or the filtered
	 * list when currentSelected is below 2.
	 */
	public void initialiseData() {
		try {

			textViewSubHeading.setText(GlobalData.currentCity);
			textViewError.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			position = new ArrayList<Integer>();

			// When extras are present, a missing int key reads as 0, so currentSelected becomes 0
			// rather than its default 2; without extras the field defaults stay.
			Bundle box = getIntent().getExtras();
			if (box != null) {
				area = box.getString("area");

				count = box.getInt("count");
				currentSelected = box.getInt("currentSelected");

				position = box.getIntegerArrayList("position");

			}

			if (area != null && area.length() > 0) {

				// An area was given but count is 0 and currentSelected is 2, so the cached list is
				// shown unchanged with the unfiltered icon and the method returns here.
				if (count == 0 && currentSelected == 2) {
					if (branchAllList.size() != 0) {
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);

						branchArray = new Branch[branchAllList.size()];
						branchArray = branchAllList.toArray(branchArray);

						GlobalData.printMessage("Branch Array Size:"
								+ branchArray.length);

						SearchBranchAdapter adapter = new SearchBranchAdapter(
								this, R.layout.adapter_search_branch, branchArray);
						adapter.setData(branchArray);
						listView.setAdapter(adapter);
					} else {
						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
					setRightFilterBackground(0);
					return;
				}

				if (count > 0 && currentSelected == 2) {
					// The area string is pasted in as the where clause. The strings returned are
					// compared with each branch's area id as text, e.g. area id 7 must appear as
					// "7".
					query = "select * from branch where " + area;

					GlobalData.printMessage("Query: " + query);

					LinkedList<Branch> areaFilterList = new LinkedList<Branch>();

					ArrayList<String> branchIDS = new ArrayList<String>();

					DataBaseHandler areaDb = new DataBaseHandler(this);

					try {

						areaDb.open();

						branchIDS = areaDb.getBranch_Id_List(query);

						GlobalData.printMessage("Branch list:"
								+ branchIDS.size());

					} catch (Exception ex) {
						GlobalData.printError(ex);
					} finally {
						areaDb.close();
					}

					for (int i = 0; i < branchAllList.size(); i++) {
						if (branchIDS.contains(""
								+ branchAllList.get(i).getArea_id())) {
							areaFilterList.add(branchAllList.get(i));
						}
					}

					GlobalData.printMessage("Filter Size"
							+ areaFilterList.size());

					if (areaFilterList.size() != 0) {
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);

						branchArray = new Branch[areaFilterList.size()];
						branchArray = areaFilterList.toArray(branchArray);

						GlobalData.printMessage("Branch Array Size:"
								+ branchArray.length);

						SearchBranchAdapter adapter = new SearchBranchAdapter(
								this, R.layout.adapter_search_branch,
								branchArray);
						adapter.setData(branchArray);
						listView.setAdapter(adapter);
					} else {
						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}

				} else {
					// Inside this branch the area is always non-empty, so the first form, with the
					// trailing semicolon, is used.
					if (area != null && area.length() > 0)
						query = "select * from branch where " + area + " ;";
					else
						query = " select  *  from branch";

				}

				// The branch filter below runs for every area query
				LinkedList<Branch> branchList = new LinkedList<Branch>();

				ArrayList<String> branchListTemp = new ArrayList<String>();

				DataBaseHandler db = new DataBaseHandler(this);

				try {

					db.open();

					// Both location flags are one-shot: they are cleared here so that a later
					// rebuild uses the plain filter.
					if (GlobalData.searchByLocationFlag) {
						GlobalData.searchByLocationFlag = false;
					}

					// A pending search by another location also passes the stored latitude and
					// longitude. Only the plain filter switches the button to the filtered icon.
					anotherLocaionFlag = GlobalData.searchByAnotherLocationFlag;
					GlobalData.searchByAnotherLocationFlag = false;

					if (anotherLocaionFlag) {
						branchListTemp = db
								.getBranch_Id_FromFilterAnotherLocation(
										query, currentSelected,
										GlobalData.setByBranchLat,
										GlobalData.setByBranchLng);

					} else {

						branchListTemp = db.getBranch_Id_FromFilter(query,
								currentSelected);
						setRightFilterBackground(1);

					}

					GlobalData.printMessage("BranchListTemp size:"
							+ branchListTemp);

					// Ids are compared as strings, so a branch with id 42 is kept only if "42" is
					// in the returned list.
					branchArrayALL = new Branch[branchAllList.size()];
					branchArrayALL = branchAllList.toArray(branchArrayALL);

					for (int i = 0; i < branchArrayALL.length; i++) {

						try {

							if (branchListTemp.contains(""
									+ branchArrayALL[i].getBranch_id())) {
								branchList.add(branchArrayALL[i]);
							}

						} catch (Exception ex) {
							GlobalData.printError(ex);
						}

					}

					GlobalData.printMessage("branchList size:"
							+ branchList.size());

					// A new Branch serves as the Comparator that orders the kept branches.
					Collections.sort(branchList, new Branch());
					GlobalData.printMessage("After Sort branchList size:"
							+ branchList.size());

					// An empty result hides the list and shows the error text instead.
					if (branchList.size() != 0) {

						branchArray = new Branch[branchList.size()];
						branchArray = branchList.toArray(branchArray);

						GlobalData.printMessage("Clinic Array Size:"
								+ branchArray.length);

						SearchBranchAdapter adapter = new SearchBranchAdapter(
								this, R.layout.adapter_search_branch,
								branchArray);
						adapter.setData(branchArray);
						listView.setAdapter(adapter);
					} else {
						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}

				} catch (Exception ex) {

					GlobalData.printError(ex);
				} finally {
					db.close();
				}

			} else {

				// Without an area, a currentSelected below 2 runs the same id filter over every
				// branch row.
				if (currentSelected < 2) {
					query = " select  *  from branch";

					LinkedList<Branch> branchList = new LinkedList<Branch>();

					ArrayList<String> branchListTemp = new ArrayList<String>();

					DataBaseHandler db = new DataBaseHandler(this);

					try {

						db.open();

						if (GlobalData.searchByLocationFlag) {
							GlobalData.searchByLocationFlag = false;
						}

						anotherLocaionFlag = GlobalData.searchByAnotherLocationFlag;
						GlobalData.searchByAnotherLocationFlag = false;

						if (anotherLocaionFlag) {
							branchListTemp = db
									.getBranch_Id_FromFilterAnotherLocation(
											query, currentSelected,
											GlobalData.setByBranchLat,
											GlobalData.setByBranchLng);

						} else {

							branchListTemp = db.getBranch_Id_FromFilter(query,
									currentSelected);
							setRightFilterBackground(1);

						}

						GlobalData.printMessage("branchListTemp size:"
								+ branchListTemp);

						for (int i = 0; i < branchAllList.size(); i++) {

							try {

								if (branchListTemp.contains(""
										+ branchAllList.get(i).getBranch_id())) {
									branchList.add(branchAllList.get(i));

								}

							} catch (Exception ex) {
								GlobalData.printError(ex);
							}

						}

						GlobalData.printMessage("branchList size:"
								+ branchList.size());

						Collections.sort(branchList, new Branch());
						GlobalData.printMessage("After Sort branchList size:"
								+ branchList.size());

						if (branchList.size() != 0) {

							branchArray = new Branch[branchList.size()];
							branchArray = branchList.toArray(branchArray);

							GlobalData.printMessage("Clinic Array Size:"
									+ branchArray.length);

							SearchBranchAdapter adapter = new SearchBranchAdapter(
									this, R.layout.adapter_search_branch,
									branchArray);
							adapter.setData(branchArray);
							listView.setAdapter(adapter);
						} else {
							textViewError.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}

					} catch (Exception ex) {

						GlobalData.printError(ex);
					} finally {
						db.close();
					}

				} else if (GlobalData.searchByLocationFlag) {

					GlobalData.searchByLocationFlag = false;
					anotherLocaionFlag = GlobalData.searchByAnotherLocationFlag;
					GlobalData.searchByAnotherLocationFlag = false;

					// The subheading shows the searched place instead of the city when one was
					// given.
					if (GlobalData.searchLocation.length() > 0)
						textViewSubHeading.setText(GlobalData.searchLocation);

					branchAllList = GlobalData.searchBranchAllList;
					if (branchAllList.size() != 0) {
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);

						branchArray = new Branch[branchAllList.size()];
						branchArray = branchAllList.toArray(branchArray);

						branchArrayALL = new Branch[branchAllList.size()];
						branchArrayALL = branchAllList.toArray(branchArrayALL);

						GlobalData.printMessage("Hosp Array Size:"
								+ branchArray.length);

						SearchBranchAdapter adapter = new SearchBranchAdapter(
								this, R.layout.adapter_search_branch, branchArray);
						adapter.setData(branchArray);
						listView.setAdapter(adapter);
					} else {
						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}

				} else {
					// Default path: load every branch from the database into the cache, which the
					// filter paths later narrow.
					DataBaseHandler db = new DataBaseHandler(this);
					try {

						db.open();

						branchAllList = db.getBranch();

						if (branchAllList.size() != 0) {
							textViewError.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);

							branchArray = new Branch[branchAllList.size()];
							branchArray = branchAllList.toArray(branchArray);

							branchArrayALL = new Branch[branchAllList.size()];
							branchArrayALL = branchAllList.toArray(branchArrayALL);

							GlobalData.printMessage("Hosp Array Size:"
									+ branchArray.length);

							SearchBranchAdapter adapter = new SearchBranchAdapter(
									this, R.layout.adapter_search_branch,
									branchArray);
							adapter.setData(branchArray);
							listView.setAdapter(adapter);
						} else {
							textViewError.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}

					} catch (Exception ex) {
						GlobalData.printError(ex);
					} finally {
						db.close();
					}
				}

			}

			GlobalData.printMessage("Hosp Size:" + branchAllList.size());

			// The listener reads branchArray at click time, so it opens the entry from the list
			// that was last bound. It also records whether that list came from an another-location
			// search.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {

					GlobalData.printMessage("Position:" + pos);
					GlobalData.searchByLocationMapFlag = anotherLocaionFlag;
					GlobalData.selectedBranch = branchArray[pos];
					startActivity(new Intent(SearchBranchActivity.this,
							ActivityBranchInfo.class));

				}
			});
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}

	/**
	 * State 0 shows the unfiltered icon, and any other value shows the filtered one.
	 */
	void setRightFilterBackground(int state) {

		if (state == 0) {
			right_button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.unfilter1));
		} else {
			right_button.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.filter1));
		}

	}

	/**
	 * Builds the side drawer from the left menu and the branch filter views. The right button
	 * flips filterFlag and opens SearchBranchFilterActivity with the current positions and
	 * currentSelected.
	 */
	public void slideDrawer() {
		try {
			slide_me = new SimpleSideDrawer(this);
			slide_me.setLeftBehindContentView(R.layout.left_menu);
			slide_me.setRightBehindContentView(R.layout.right_menu_branch_filter);

			left_button = (Button) findViewById(R.id.left_buton);

			right_button = (Button) findViewById(R.id.right_buton);

			setRightFilterBackground(0);

			right_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (filterFlag) {
						filterFlag = false;

					} else {
						filterFlag = true;

					}

					Intent myIntent = new Intent(SearchBranchActivity.this,
							SearchBranchFilterActivity.class);

					if (position != null) {
						// position is sent only when it is non-null, because the launch extras may
						// lack it.
						myIntent.putExtra("position", position);
					}

					myIntent.putExtra("currentSelected", currentSelected);

					SearchBranchActivity.this.startActivity(myIntent);
					overridePendingTransition(R.anim.right_to_left,
							R.anim.right_to_left);

				}
			});

		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * Loads every area from the database into the static areaArray and binds it to listLocation
	 * through BranchAreaAdapter. Errors are logged, and the database is closed either way.
	 */
	public void setSlideDrawerData() {

		DataBaseHandler db = new DataBaseHandler(this);
		areaList = new ArrayList<Area>();
		try {

			db.open();

			areaList = db.getAreaList();

			areaArray = new Area[areaList.size()];
			areaArray = areaList.toArray(areaArray);

			GlobalData.printMessage("specialityList Size:"
					+ areaArray.length);

			BranchAreaAdapter adapter = new BranchAreaAdapter(this,
					R.layout.adapter_search_area, areaArray);
			adapter.setData(areaArray);
			listLocation.setAdapter(adapter);

		} catch (Exception ex) {
			GlobalData.printError(ex);

		} finally {
			db.close();
		}

	}

}
