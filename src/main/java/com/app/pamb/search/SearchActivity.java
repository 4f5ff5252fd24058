/*
 * Runs one of five database searches on entered text and opens the matching result screen; a
 * spinner chooses the search. The text comes either from the keyboard's search action or from a
 * tap on an entry in the recent-search list. The search action also saves new strings to the
 * recent-search table, and that list is reloaded from the database on creation and on every
 * resume. setResultData stores the search text and results in GlobalData statics before starting
 * the next activity. Every database use opens the handler and closes it in a finally block.
 */
package com.app.pamb.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.HomePageActivity;
import com.app.pamb.R;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Recentsearch;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.doctor.SearchDoctorActivity;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends Activity {
	
	List<String> typeList;
	Spinner spinner;
	EditText editSearchText;
	ListView recentSearchListView;
	/**
	 * Array behind the list adapter. The item click listener indexes it by list position, so it
	 * must be replaced together with the adapter.
	 */
	Recentsearch recentSearches[];
	LinkedList<Recentsearch> recentSearchList=new LinkedList<Recentsearch>();
	LinkedList<Recentsearch> recentSearchListTemp=new LinkedList<Recentsearch>();
	
	DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
	/**
	 * Updated by the spinner listener; setResultData reads the spinner's position directly
	 * instead.
	 */
	int currentSelected=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(this);
		// A window feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		GlobalData.activities.add(this);
		
		recentSearchListView=(ListView)findViewById(R.id.listViewArea);
		spinner=(Spinner)findViewById(R.id.spinnerLocation);
		editSearchText=(EditText)findViewById(R.id.editTextSearch);
		
		// The views are looked up first because initialiseData attaches listeners to them.
		initialiseData();
		setRecentSearchData("");
	}

	@Override
	protected void onResume() {
		// Reloading here makes strings saved during a search appear when the user returns to this
		// screen.
		setRecentSearchData("");
		super.onResume();
	}

	
	public void setRecentSearchData(String data){
		try{
			dataBaseHandler.open();
			recentSearchList=dataBaseHandler.getRecentsearch();
			GlobalData.printMessage("Recentsearch List:"+recentSearchList.size());
			// Copies the list into an array of the same size. The adapter's rows are drawn from
			// the array passed to setData.
			recentSearches = new Recentsearch[recentSearchList.size()];
			recentSearches=recentSearchList.toArray(recentSearches);
			RecentSearchAdapter adapter = new RecentSearchAdapter(this,R.layout.adapter_search_arealocation, recentSearches);
			adapter.setData(recentSearches);
			recentSearchListView.setAdapter(adapter);
		}catch(Exception e){
			GlobalData.printError(e);
		}finally {
			dataBaseHandler.close();
		}
	}
	
	void initialiseData()
	{
		try
		{
			editSearchText.setText("");
			// The order of this list fixes the spinner positions 0 to 4 that setResultData's
			// branches test, so reordering the entries changes which search runs.
			typeList=new ArrayList<String>();
			typeList.add("Search Panel Hospital for Claims");
			typeList.add("Search Panel Doctor for Claims");
			typeList.add("Search Panel Clinic for Pre-Insurance");
			typeList.add("Search Panel Doctor for Pre-Insurance");
			typeList.add("Search Branch");
					
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),  android.R.layout.simple_spinner_item, typeList);
			dataAdapter.setDropDownViewResource(R.layout.spinner_text);
			spinner.setAdapter(dataAdapter);
			
			// The selected item's view is the spinner's first child, so its text is turned black
			// on every selection.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
					currentSelected=position;
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			editSearchText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
				
				}
			});
			
			editSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {        
				 @Override
				 public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
					 boolean handled = false;
					 // Only the keyboard's search action is handled, and other actions return
					 // false for default handling. Empty text hides the keyboard but runs no
					 // search.
					 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						 InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					     imm.hideSoftInputFromWindow(editSearchText.getApplicationWindowToken(), 0);
					     if(editSearchText.getText().length()>0){
					    	setResultData(editSearchText.getText().toString());
					    	
					    	// setResultData catches its own errors and closes the database in its
					    	// finally block. The string is therefore still saved here, after
					    	// opening the database again.
					    	try{
								dataBaseHandler.open();
								Recentsearch recentsearch=new Recentsearch();
								recentsearch.setRsearchstring(editSearchText.getText().toString());
								// Only store the search string if it isn't saved already
								if(dataBaseHandler.getRecentsearchCount(editSearchText.getText().toString())<=0){
									dataBaseHandler.addRecentsearch(recentsearch);	
								}
								
								
					    	}catch(Exception e){
					    		GlobalData.printError(e);
					    	}finally {
								dataBaseHandler.close();
							}				    	
					    }
					    handled = true;
					}
					return handled;
				}
			});
			
			
			recentSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					try{
						// Empty stored strings are ignored, and an index outside recentSearches is
						// caught and logged.
						if(recentSearches[position].getRsearchstring().length()>0){
							setResultData(recentSearches[position].getRsearchstring());
						}
					}catch(Exception e){
						GlobalData.printError(e);
					}
				}
			});
		}catch(Exception e)
		{
			GlobalData.printError(e);
		}
	}
	
	public void setResultData(String data){
		try{
			try{
				// Position 0 searches hospitals, 1 claims panel doctors, 2 clinics, 3
				// pre-insurance panel doctors and 4 branches. Any other position, such as -1 when
				// nothing is selected, starts no screen.
				int searchType=spinner.getSelectedItemPosition();
				GlobalData.searchLocation=data;
				dataBaseHandler.open();
				if(searchType==1){
					// doctype is true here and false for position 3. Both positions open
					// SearchDoctorActivity, each with a different result list.
					GlobalData.doctype=true;
					GlobalData.searchdoctorAllList=dataBaseHandler.getDoctorListFromData(GlobalData.searchLocation);
					GlobalData.printMessage("Size doctor List:"+GlobalData.searchdoctorAllList.size());
					GlobalData.searchByLocationFlag=true;
					startActivity(new Intent(SearchActivity.this, SearchDoctorActivity.class));	
				}else if(searchType==0){
					GlobalData.searchhospitalsAllList=dataBaseHandler.getHospitalSearch(GlobalData.searchLocation);
					GlobalData.printMessage("Size Hosp List:"+GlobalData.searchhospitalsAllList.size());
					GlobalData.searchByLocationFlag=true;
					startActivity(new Intent(SearchActivity.this, SearchHospitalsActivity.class));	
				}else if(searchType==2){
					GlobalData.searchClinicAllList=dataBaseHandler.getClinicSearch(GlobalData.searchLocation);
					GlobalData.printMessage("Size Clinic List:"+GlobalData.searchClinicAllList.size());
					// fromClinic is reset to 0 here, and fromBranch for branches. Each branch sets
					// searchByLocationFlag before starting its screen.
					GlobalData.fromClinic=0;
					GlobalData.searchByLocationFlag=true;
					startActivity(new Intent(SearchActivity.this, SearchPanelActivity.class));
				} else if(searchType==3){
					GlobalData.searchdoctorAllList=dataBaseHandler.getPanelDoctorListFromDB(GlobalData.searchLocation);
					GlobalData.printMessage("Size doctor List:"+GlobalData.searchdoctorAllList.size());
					GlobalData.searchByLocationFlag=true;
					GlobalData.doctype=false;
					startActivity(new Intent(SearchActivity.this, SearchDoctorActivity.class));	
				}else if(searchType==4){
					GlobalData.searchBranchAllList=dataBaseHandler.getBranchSearch(GlobalData.searchLocation);
					GlobalData.printMessage("Size branch List:"+GlobalData.searchBranchAllList.size());
					GlobalData.fromBranch=0;
					GlobalData.searchByLocationFlag=true;
					startActivity(new Intent(SearchActivity.this, SearchBranchActivity.class));	
				}
			}catch(Exception e){
				GlobalData.printError(e);
			}finally {
				dataBaseHandler.close();
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	/**
	 * Filters GlobalData.hospitalsAllList by checkData and keeps the list order. An error on one
	 * hospital is logged and that hospital is skipped, and an empty list is returned on failure.
	 */
	public LinkedList<Hospital> setHospListFromData(String data){
		LinkedList<Hospital> hosList=new LinkedList<Hospital>();
		try{
			for (int i = 0; i < GlobalData.hospitalsAllList.size(); i++) {
				try{
					if(checkData(data, GlobalData.hospitalsAllList.get(i))){
						hosList.add(GlobalData.hospitalsAllList.get(i));
					}
				}catch(Exception e){
					GlobalData.printError(e);
				}
			}

		}catch(Exception e){
			GlobalData.printError(e);
		}
		return hosList;
	}
	
	public boolean checkData(String data,Hospital hospital){
		try{
			// Case-sensitive substring test over eight fields that stops at the first match. An
			// empty query matches any hospital with a non-null name. If a null field is reached
			// before a match, the exception is logged and false is returned.
			if(hospital.getHos_name().contains(data) || hospital.getHos_address1().contains(data)
					 || hospital.getHos_address2().contains(data)
					 || hospital.getHos_address3().contains(data)
					 || hospital.getHos_phone1().contains(data)
					 || hospital.getHos_pincode().contains(data)
					 || hospital.getHos_faxno().contains(data)
					 || hospital.getHos_deposit().contains(data)){
				return true;
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
		return false;
	}
	
	@Override
	public void onBackPressed() {
		// super finishes this activity, and then the home page is started as a new activity.
		super.onBackPressed();
		startActivity(new Intent(SearchActivity.this, HomePageActivity.class));
	}
	
}
