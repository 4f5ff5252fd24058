/*
 * Shows the clinics for the current city or a chosen location, narrowed by speciality and a
 * distance mode. onCreate builds the side drawer first and then calls initialiseData, which picks
 * a path from the intent extras: reuse the shared static clinicAllList, run a speciality subquery,
 * or load every clinic. Each filtering path asks DataBaseHandler for matching clinic ids as
 * strings and keeps the clinics whose id is in that list, then binds the result to a
 * SearchPanelAdapter. Tapping a row stores the clinic in GlobalData and opens ActivityPanelInfo.
 * The right button opens PanelFilter with the current filter state, and onClick reapplies filters
 * from specialityArray.
 */
package com.app.pamb.preInsurancePanel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Speciality;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.search.SearchActivity;
import com.app.pamb.search.SearchByLocationActivity;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchPanelActivity extends Activity implements View.OnClickListener
{

	Button		 buttonDone, buttonClear, buttonDistance;
	TextView	 textViewSubHeading, textViewError;
	Dialog		 alert;

	List<String> typeList;

	ListView	 listView, lisViewSpeciality, listLocation;
	Button		 left_button, right_button;
	SimpleSideDrawer	slide_me;

	/**
	 * clinicArray is what the list currently shows and what row taps index into; clinicArrayALL is
	 * the unfiltered snapshot that onClick restores or refilters from.
	 */
	Clinic[]				 clinicArray, clinicArrayALL;
	Speciality[]			 specialityArray;
	/**
	 * Indices exchanged with PanelFilter through the "position" extra; it is replaced by that
	 * extra when extras exist, so it can become null.
	 */
	ArrayList<Integer>	 position;
	String				 query;
	/**
	 * A WHERE fragment over doctor columns, read from the intent and appended verbatim after
	 * "where" in the speciality subquery.
	 */
	String				 speciality;
	/**
	 * Static, so it outlives this activity: a later instance that starts in a filter path works on
	 * whatever list an earlier load or location search left here.
	 */
	public static LinkedList<Clinic>	clinicAllList		= new LinkedList<Clinic>();
	/**
	 * 2 is the default and the value Clear All restores; values below 2 select the branches that
	 * pass it to the database filter methods, and it also indexes typeList for the distance label.
	 */
	int					 currentSelected	= 2;
	int					 selectedCost		= 0;

	/**
	 * When true, ids come from getClinic_Id_FromFilterAnotherLocation using
	 * GlobalData.setByClinicLat and setByClinicLng instead of getClinic_Id_FromFilter; it is also
	 * forwarded to PanelFilter and to GlobalData.searchByLocationMapFlag.
	 */
	boolean	anotherLocaionFlag	= false;
	boolean	filterFlag			= false;
	/**
	 * Set by Clear All so the next Done shows the unfiltered icon; cleared once Done applies a
	 * speciality filter.
	 */
	boolean	clearall			= false;
	/**
	 * Number of selected specialities reported by the extras; zero means speciality carries no
	 * usable clause.
	 */
	int		count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or Android throws once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_clinic);
		GlobalData.activities.add(this);
		textViewSubHeading = (TextView) findViewById(R.id.textViewSubheading);
		textViewError = (TextView) findViewById(R.id.textViewError);
		listView = (ListView) findViewById(R.id.listViewClinic);
		filterFlag = false;
		// slideDrawer has to run before initialiseData, because initialiseData calls
		// setRightFilterBackground, which uses right_button assigned in slideDrawer.
		slideDrawer();
		initialiseData();
	}

	/**
	 * With a non-empty speciality: count 0 and currentSelected 2 shows clinicAllList unchanged and
	 * returns early, while count above 0 runs the speciality subquery. With no speciality:
	 * currentSelected below 2 filters all clinics through the database, a pending location search
	 * takes GlobalData.searchClinicAllList, and otherwise every clinic is loaded. Any exception is
	 * caught and printed, which leaves the list as it was.
	 */
	public void initialiseData()
	{
		try
		{
			textViewSubHeading.setText(GlobalData.currentCity);
			textViewError.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			position = new ArrayList<Integer>();
			// Without extras the defaults stay (speciality null, count 0, currentSelected 2),
			// which leads to the no-speciality branch.
			Bundle extra = getIntent().getExtras();
			if (extra != null)
			{
				speciality = extra.getString("speciality");
				count = extra.getInt("count");
				currentSelected = extra.getInt("currentSelected");
				position = extra.getIntegerArrayList("position");
				anotherLocaionFlag = extra.getBoolean("anotherLocationFlag");
			}
			// Snapshot taken before any branch reassigns clinicAllList; branches that reload the
			// list refresh it themselves.
			clinicArrayALL = clinicAllList.toArray(new Clinic[clinicAllList.size()]);
			if ((speciality != null) && (speciality.length() > 0))
			{
				// Example: count 0 with currentSelected 2 means no speciality was chosen and the
				// default mode is set, so the shared list is shown as is and the filter icon is
				// reset.
				if((count == 0) && (currentSelected ==2))
				{
					if (clinicAllList.size() != 0)
					{
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						clinicArray = new Clinic[clinicAllList.size()];
						clinicArray = clinicAllList.toArray(clinicArray);
						GlobalData.printMessage("Clinic Array Size:" + clinicArray.length);
						SearchPanelAdapter adapter = new SearchPanelAdapter(this,
								R.layout.adapter_search_clinic, clinicArray);
						adapter.setData(clinicArray);
						listView.setAdapter(adapter);
					}
					else
					{

						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);

					}
					setRightFilterBackground(0);
					return;
				}
				else if((count > 0) && (currentSelected ==2))
				{
					// The nested subqueries go from doctor ids to clinic_doc rows to clinics, so a
					// clinic matches when any of its doctors satisfies the speciality clause.
					query = " select * from clinic where  clinic_id in ( select  c_id from clinic_doc where  d_id in(select doctor_id from doctor where "
							+ speciality + " ));";

					GlobalData.printMessage("Query: " + query);
					DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
					LinkedList<Clinic> clinicList = new LinkedList<Clinic>();
					ArrayList<String> clinicListTemp = new ArrayList<String>();
					try
					{
						dataBaseHandler.open();
						// Both calls return clinic ids as strings; only the source of the
						// coordinates differs.
						if (anotherLocaionFlag)
						{
							clinicListTemp = dataBaseHandler.getClinic_Id_FromFilterAnotherLocation(query, currentSelected,
									GlobalData.setByClinicLat, GlobalData.setByClinicLng);
							setRightFilterBackground(1);
						}
						else
						{
							clinicListTemp = dataBaseHandler.getClinic_Id_FromFilter(query, currentSelected);
							setRightFilterBackground(1);
						}
						// If the database call throws, clinicListTemp stays empty, the loop below
						// matches nothing, and the error text is shown.
						GlobalData.printMessage("Clinic list:" + clinicListTemp.size());
					} catch (Exception exception)
					{
						GlobalData.printError(exception);
					} finally
					{
						dataBaseHandler.close();
					}

					// Ids are matched as strings because the database returns strings: a clinic
					// whose id is 17 is kept when "17" is in clinicListTemp. The order of
					// clinicAllList is kept.
					for (int j = 0 ; j < clinicAllList.size(); j++)
					{
						if (clinicListTemp.contains(clinicAllList.get(j).getClinic_id() + ""))
						{
							clinicList.add(clinicAllList.get(j));
						}
					}
					GlobalData.printMessage("Filter Size" + clinicList.size());
					if (clinicList.size() != 0)
					{
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						clinicArray = new Clinic[clinicList.size()];
						clinicArray = clinicList.toArray(clinicArray);
						GlobalData.printMessage("Clinic Array Size:" + clinicArray.length);
						SearchPanelAdapter adapter = new SearchPanelAdapter(this,
								R.layout.adapter_search_clinic, clinicArray);
						adapter.setData(clinicArray);
						listView.setAdapter(adapter);
					}
					else
					{

						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);

					}

				}
				else if((count >0) && (currentSelected <2))
				{
					// Same query and matching as the previous branch; only the currentSelected
					// value passed to the database differs.
					query = " select * from clinic where  clinic_id in ( select  c_id from clinic_doc where  d_id in(select doctor_id from doctor where "
							+ speciality + " ));";

					GlobalData.printMessage("Query: " + query);
					DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
					LinkedList<Clinic> clinicList = new LinkedList<Clinic>();
					ArrayList<String> clinicListTemp = new ArrayList<String>();
					try
					{
						dataBaseHandler.open();
						if (anotherLocaionFlag)
						{
							clinicListTemp = dataBaseHandler.getClinic_Id_FromFilterAnotherLocation(query, currentSelected,
									GlobalData.setByClinicLat, GlobalData.setByClinicLng);
							setRightFilterBackground(1);
						}
						else
						{
							clinicListTemp = dataBaseHandler.getClinic_Id_FromFilter(query, currentSelected);
							setRightFilterBackground(1);
						}
						GlobalData.printMessage("Clinic list:" + clinicListTemp.size());
					} catch (Exception exception)
					{
						GlobalData.printError(exception);
					} finally
					{
						dataBaseHandler.close();
					}

					for (int j = 0 ; j < clinicAllList.size(); j++)
					{
						if (clinicListTemp.contains(clinicAllList.get(j).getClinic_id() + ""))
						{
							clinicList.add(clinicAllList.get(j));
						}
					}
					GlobalData.printMessage("Filter Size" + clinicList.size());
					if (clinicList.size() != 0)
					{
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						clinicArray = new Clinic[clinicList.size()];
						clinicArray = clinicList.toArray(clinicArray);
						GlobalData.printMessage("Clinic Array Size:" + clinicArray.length);
						SearchPanelAdapter adapter = new SearchPanelAdapter(this,
								R.layout.adapter_search_clinic, clinicArray);
						adapter.setData(clinicArray);
						listView.setAdapter(adapter);
					}
					else
					{

						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);

					}
				}

				
			}
			else
			{
				if (currentSelected < 2)
				{
					// With no speciality every clinic is a candidate, so only the currentSelected
					// filter inside DataBaseHandler narrows the result.
					query = " select  *  from Clinic";
					LinkedList<Clinic> clinicList = new LinkedList<Clinic>();
					ArrayList<String> clinicListTemp = new ArrayList<String>();
					DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
					try
					{
						dataBaseHandler.open();
						if (anotherLocaionFlag)
						{
							clinicListTemp = dataBaseHandler.getClinic_Id_FromFilterAnotherLocation(query, currentSelected,
									GlobalData.setByClinicLat, GlobalData.setByClinicLng);
							setRightFilterBackground(1);
						}
						else
						{
							clinicListTemp = dataBaseHandler.getClinic_Id_FromFilter(query, currentSelected);
							setRightFilterBackground(1);
						}
						GlobalData.printMessage("clinicListTemp size:" + clinicListTemp);
						for (int i = 0; i < clinicAllList.size(); i++)
						{
							// A try around each item means a clinic that throws is logged and
							// skipped, and the rest are still matched.
							try
							{
								if (clinicListTemp.contains("" + clinicAllList.get(i).getClinic_id()))
								{
									clinicList.add(clinicAllList.get(i));
								}
							} catch (Exception e)
							{
								GlobalData.printError(e);
							}
						}

						GlobalData.printMessage("clinicList size:" + clinicList.size());
						// A new Clinic serves as the Comparator, so the display order is whatever
						// Clinic's compare defines.
						Collections.sort(clinicList, new Clinic());
						GlobalData.printMessage("After Sort clinicList size:" + clinicList.size());
						if (clinicList.size() != 0)
						{
							clinicArray = new Clinic[clinicList.size()];
							clinicArray = clinicList.toArray(clinicArray);
							GlobalData.printMessage("Clinic Array Size:" + clinicArray.length);
							SearchPanelAdapter adapter = new SearchPanelAdapter(this,
									R.layout.adapter_search_clinic, clinicArray);
							adapter.setData(clinicArray);
							listView.setAdapter(adapter);
						}
						else
						{

							textViewError.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);

						}
					} catch (Exception exception)
					{
						GlobalData.printError(exception);
					} finally
					{
						dataBaseHandler.close();
					}

				}
				else
				{
					// The location result is consumed once: both GlobalData flags are cleared at
					// once, so a later start of this activity will not pick up the same search
					// again.
					if (GlobalData.searchByLocationFlag)
					{
						GlobalData.searchByLocationFlag = false;
						anotherLocaionFlag = GlobalData.searchByAnotherLocationFlag;
						GlobalData.searchByAnotherLocationFlag = false;

						if (GlobalData.searchLocation.length() > 0)
						{

							textViewSubHeading.setText(GlobalData.searchLocation);
						}
						// The shared static list is replaced, so later speciality filters and the
						// clinicArrayALL snapshot work on the location results.
						clinicAllList = GlobalData.searchClinicAllList;

						if (clinicAllList.size() != 0)
						{
							textViewError.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							clinicArray = new Clinic[clinicAllList.size()];
							clinicArray = clinicAllList.toArray(clinicArray);
							clinicArrayALL = new Clinic[clinicAllList.size()];
							clinicArrayALL = clinicAllList.toArray(clinicArrayALL);
							GlobalData.printMessage("Hosp Array Size:" + clinicArray.length);
							SearchPanelAdapter adapter = new SearchPanelAdapter(this,
									R.layout.adapter_search_clinic, clinicArray);
							adapter.setData(clinicArray);
							listView.setAdapter(adapter);

						}
						else
						{

							textViewError.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);

						}
					}
					else
					{
						DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
						try
						{
							dataBaseHandler.open();

							// Reloads every clinic into the shared list and refreshes the snapshot
							// from it.
							clinicAllList = dataBaseHandler.getClinic();
							if (clinicAllList.size() != 0)
							{
								textViewError.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								clinicArray = new Clinic[clinicAllList.size()];
								clinicArray = clinicAllList.toArray(clinicArray);
								clinicArrayALL = new Clinic[clinicAllList.size()];
								clinicArrayALL = clinicAllList.toArray(clinicArrayALL);
								GlobalData.printMessage("clinic Array Size:" + clinicArray.length);
								SearchPanelAdapter adapter = new SearchPanelAdapter(this,
										R.layout.adapter_search_clinic, clinicArray);
								adapter.setData(clinicArray);
								listView.setAdapter(adapter);
							}
							else
							{

								textViewError.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							}
						} catch (Exception exception)
						{
							GlobalData.printError(exception);
						} finally
						{
							dataBaseHandler.close();
						}
					}
				}
			}
			GlobalData.printMessage("Clinic Size:" + clinicAllList.size());
			// The listener reads clinicArray when a row is tapped, so after onClick refilters, pos
			// indexes the newly shown array.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
				{
					GlobalData.printMessage("Position:" + pos);
					GlobalData.searchByLocationMapFlag = anotherLocaionFlag;
					GlobalData.selectedClinic = clinicArray[pos];
					Intent intent = new Intent(SearchPanelActivity.this, ActivityPanelInfo.class);
					startActivity(intent);
				}
			});

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 0 shows the unfiltered icon; any other value shows the filtered icon.
	 */
	void setRightFilterBackground(int i)
	{
		if (i == 0)
			right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.unfilter1));
		else
			right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.filter1));
	}

	/**
	 * Attaches left and right drawer layouts and wires the right button. Exceptions are only
	 * printed, which would leave right_button unset for later calls.
	 */
	public void slideDrawer()
	{
		try
		{
			slide_me = new SimpleSideDrawer(this);
			slide_me.setLeftBehindContentView(R.layout.left_menu);
			slide_me.setRightBehindContentView(R.layout.right_menu_branch_filter);
			left_button = (Button) findViewById(R.id.left_buton);
			right_button = (Button) findViewById(R.id.right_buton);
			buttonDistance = (Button) findViewById(R.id.buttonDist);
			setRightFilterBackground(0);

			
			// Flips filterFlag, then opens PanelFilter with currentSelected, anotherLocationFlag
			// and, only when non-null, the position list.
			right_button.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if(filterFlag)
						filterFlag=false;
					else
						filterFlag=true;
									
					Intent intent = new Intent(SearchPanelActivity.this, PanelFilter.class);
					if (position != null)
						intent.putExtra("position", position);
					intent.putExtra("currentSelected", currentSelected);
					intent.putExtra("anotherLocationFlag", anotherLocaionFlag);
					startActivity(intent);
					overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left);
					
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads the clinic specialities and binds them to the speciality list. onClick reads
	 * specialityArray, so it has to be filled here before Done or Clear All is handled.
	 */
	public void setSlideDrawerData()
	{
		DataBaseHandler db = new DataBaseHandler(this);
		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();
		try
		{
			db.open();
			specialityList = db.getClinicSpeciality();
			specialityArray = new Speciality[specialityList.size()];
			specialityArray = specialityList.toArray(specialityArray);
			GlobalData.printMessage("specialityList Size:" + specialityArray.length);
			PanelSpecialityAdapter adapter = new PanelSpecialityAdapter(this,
					R.layout.adapter_search_facility, specialityArray);
			adapter.setData(specialityArray);
			lisViewSpeciality.setAdapter(adapter);
		} catch (Exception exception)
		{
			GlobalData.printError(exception);
		} finally
		{
			db.close();
		}

	}

	@Override
	public void onClick(View v)
	{
		// Done rebuilds the filter from the checked specialities; Clear All unchecks them and
		// resets the distance mode.
		switch (v.getId())
		{

			case R.id.buttonDone:
				if(filterFlag)
					filterFlag=false;
				else
					filterFlag=true;
				buttonDistance.setVisibility(View.GONE);
				slide_me.toggleRightDrawer();
				String cost = "";
				String speciality = "";
				String query;
				int count = 0;
				// Builds an OR chain from the checked specialities: with A and B checked the
				// result is " doctor_spec like 'A' or doctor_spec like 'B'".
				for (int i = 0; i < specialityArray.length; i++)
				{
					if (specialityArray[i].isSpecFlag())
					{
						// quotes are doubled so the name stays inside the SQL string literal
						String specName = String.valueOf(specialityArray[i].getSpec_name()).replace("'", "''");
						if (count == 0)
							speciality = speciality + " doctor_spec like '" + specName + "'";
						else
							speciality = speciality + " or doctor_spec like '" + specName + "'";
						count++;

					}
				}
				// No cost, no speciality and the default mode restore the full snapshot without
				// any query; break leaves the switch early. This path binds
				// adapter_search_hospitals rather than adapter_search_clinic.
				if (selectedCost == 0)
				{
					if (count == 0)
					{
						if (currentSelected == 2)
						{
							clinicArray = clinicArrayALL;
							GlobalData.printMessage("Hosp Array Size:" + clinicArrayALL.length);
							SearchPanelAdapter adapter = new SearchPanelAdapter(this,
									R.layout.adapter_search_hospitals, clinicArray);
							adapter.setData(clinicArray);
							listView.setAdapter(adapter);
							textViewError.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
							setRightFilterBackground(0);
							break;
						}
					}
				}
				// Provisional icon choice; the query branches below can set the filtered icon
				// again.
				if (clearall)
				{
					setRightFilterBackground(0);
				}
				else
				{
					setRightFilterBackground(1);
				}

				if (count > 0)
				{
					// cost is still empty here, so the WHERE clause starts directly with
					// "clinic_id in".
					query = " select clinic_id , area_id , clinic_name , clinic_lat , clinic_long , clinic_address1 , clinic_address2 , clinic_address3 , clinic_website , clinic_phone1 , clinic_mobile , clinic_faxno , clinic_starttiming , clinic_endtiming , clinic_preferred_flag from clinic where  "
							+ cost
							+ "  clinic_id in ( select  c_id from clinic_doc where  d_id in(select doctor_id from doctor where "
							+ speciality + " ));";
					setRightFilterBackground(1);
					clearall = false;
					
				}
				else
				{
					// No speciality checked: all clinics, narrowed only by currentSelected in the
					// database.
					query = " select  *  from clinic";
					
				}

				LinkedList<Clinic> clinicList = new LinkedList<Clinic>();
				ArrayList<String> clinicListTemp = new ArrayList<String>();
				DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
				try
				{

					dataBaseHandler.open();
					if (anotherLocaionFlag)
					{

						clinicListTemp = dataBaseHandler.getClinic_Id_FromFilterAnotherLocation(query, currentSelected,
								GlobalData.setByClinicLat, GlobalData.setByClinicLng);

					}
					else
					{
						clinicListTemp = dataBaseHandler.getClinic_Id_FromFilter(query, currentSelected);
						setRightFilterBackground(1);
					}
					GlobalData.printMessage("clinicListTemp size:" + clinicListTemp);
					// Matching runs against the clinicArrayALL snapshot rather than the array on
					// screen, so filters applied one after another do not compound.
					for (int i = 0; i < clinicArrayALL.length; i++)
					{
						try
						{
							if (clinicListTemp.contains("" + clinicArrayALL[i].getClinic_id()))
							{
								clinicList.add(clinicArrayALL[i]);
							}
						} catch (Exception e)
						{
							GlobalData.printError(e);
						}

					}
					GlobalData.printMessage("clinicList size:" + clinicList.size());
					Collections.sort(clinicList, new Clinic());
					GlobalData.printMessage("After Sort clinicList size:" + clinicList.size());
					if (clinicList.size() != 0)
					{
						
						clinicArray = new Clinic[clinicList.size()];
						clinicArray = clinicList.toArray(clinicArray);
						GlobalData.printMessage("Clinic Array Size:" + clinicArray.length);
						SearchPanelAdapter adapter = new SearchPanelAdapter(this,
								R.layout.adapter_search_clinic, clinicArray);
						adapter.setData(clinicArray);
						listView.setAdapter(adapter);
						textViewError.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}
					else
					{

						textViewError.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);

					}
				} catch (Exception exception)
				{
					GlobalData.printError(exception);
				} finally
				{
					dataBaseHandler.close();
				}
				break;
			case R.id.buttonClearAll:
				try
				{
					// Unchecks every speciality and rebinds the list so the checkboxes redraw,
					// then sets the unfiltered icon, marks clearall and resets the mode to 2 with
					// its label.
					for (int i = 0; i < specialityArray.length; i++)
					{
						specialityArray[i].setSpecFlag(false);
					}
					PanelSpecialityAdapter adapter = new PanelSpecialityAdapter(this,
							R.layout.adapter_search_facility, specialityArray);
					adapter.setData(specialityArray);
					lisViewSpeciality.setAdapter(adapter);
					setRightFilterBackground(0);
					clearall = true;
					currentSelected = 2;
					buttonDistance.setText(typeList.get(currentSelected));
				} catch (Exception e)
				{
					GlobalData.printError(e);
				}
				break;

		}

	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes this activity first; then a screen is chosen by
		// GlobalData.fromClinic: 1 returns to ExploreActivity with clear-top in a new task, 2 to
		// SearchByLocationActivity, and any other value to SearchActivity.
		super.onBackPressed();

		if(GlobalData.fromClinic == 1)
		{
			Intent intent = new Intent(this, ExploreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		else if(GlobalData.fromClinic == 2)
		{
			Intent intent = new Intent(this, SearchByLocationActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// setFlags replaces every flag, leaving only single-top, which is the same flag the
			// line above added.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			
		}
		else
		{
			Intent i = new Intent(this, SearchActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
		}

	}

}
