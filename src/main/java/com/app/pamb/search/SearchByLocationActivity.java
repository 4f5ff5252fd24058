/*
 * Shows a searchable list of areas from the local database, and opens a search screen for the area
 * the user taps, based on the search type picked in the spinner. Each text edit calls
 * setLocationData, which requeries the areas and rebuilds the list adapter from areaTemp. The
 * click handler uses that same array to turn a list position into an area. Before starting the
 * next screen, the click handler stores the area's results, its coordinates and several flags in
 * static GlobalData fields, so the order of those writes matters to the screens that read them.
 */
package com.app.pamb.search;

import android.app.Activity;
import android.content.Context;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.SearchLocationAreaAdapter;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Hospital;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.doctor.SearchDoctorActivity;
import com.app.pamb.explore.ExploreActivity;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchByLocationActivity extends Activity {
ListView areaListView;
EditText editSearchText;
Spinner spinner;
/**
 * Holds the areas behind the current adapter, in list order, so a clicked position indexes
 * straight into it; it is replaced on every query.
 */
Area areaTemp[];
/**
 * Updated by the spinner listener; the click handler reads the spinner's selected position
 * directly instead.
 */
int currentSelected=0;
LinkedList<Area> areaList=new LinkedList<Area>();
LinkedList<Area> areaListTemp=new LinkedList<Area>();
/**
 * One handler is reused for every query; each user opens and then closes it around its own work.
 */
DataBaseHandler dataBaseHandler=new DataBaseHandler(SearchByLocationActivity.this);
List<String> typeList;
/**
 * Shared across clicks, so the "Type" extra is overwritten on each doctor search rather than added
 * to.
 */
Bundle b=new Bundle();

@Override
protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       GlobalData.activities.add(this);
       //Removing Title bar
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       setContentView(R.layout.activity_explore_location);
       GlobalData.activities.add(this);
       areaListView= (ListView)findViewById(R.id.listViewArea);
       spinner= (Spinner)findViewById(R.id.spinnerLocation);
       editSearchText=(EditText)findViewById(R.id.editTextSearch);
       // Listeners are attached before the first load; the empty setText inside runs before the
       // text watcher exists, so it triggers no query.
       initialiseData();
       // Loads the list once with an empty filter; later loads come only from text edits.
       setLocationData("");
       GlobalData.setByAnotherLocationMapFlag = true;
       

}

/**
 * Queries areas matching data, copies the list into areaTemp and installs a new adapter built on
 * that array, so the list and the click lookup always share one array.
 */
public void setLocationData(String data) {
    try {
        dataBaseHandler.open();
        areaList = dataBaseHandler.getArea(data);
        GlobalData.printMessage("Area List:" + areaList.size());
        areaTemp = new Area[areaList.size()];
        // toArray fills the presized array, for example 12 areas into an array of length 12, so
        // areaTemp keeps the list's order.
        areaTemp = areaList.toArray(areaTemp);
        SearchLocationAreaAdapter adapter = new SearchLocationAreaAdapter(
                SearchByLocationActivity.this,
                R.layout.adapter_search_arealocation, areaTemp);
        adapter.setData(areaTemp);
        areaListView.setAdapter(adapter);
    } catch (Exception e) {
        GlobalData.printError(e);
    } finally {
        // Runs even when the query or adapter setup throws, so the handler is never left open
        // after a failed search.
        dataBaseHandler.close();
    }

}
    /**
     * Fills the search-type spinner and wires the text, keyboard and list listeners; the order of
     * typeList entries fixes the position numbers the click handler branches on.
     */
    void initialiseData(){
        try {
            editSearchText.setText("");
            typeList = new ArrayList<String>();
            // Position 0; later entries are 1 to 4 in order, and the click handler maps 0 to
            // hospitals, 1 and 3 to doctors, 2 to clinics and 4 to branches.
            typeList.add("Search Panel Hospital for Claims");
            typeList.add("Search Panel Doctor for Claims");
            typeList.add("Search Panel Clinic for Pre-Insurance");
            typeList.add("Search Panel Doctor for Pre-Insurance");
            typeList.add("Search Branch");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, typeList);
            // Drop down layout style
            dataAdapter.setDropDownViewResource(R.layout.spinner_text);
            // attaching data adapter to spinner
            spinner.setAdapter(dataAdapter);
            spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1, int pos,
                                           long arg3) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    currentSelected = pos;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });



            editSearchText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Requeries on every edit, so typing "ab" runs two database searches, first
                    // for "a" then for "ab".
                    setLocationData(editSearchText.getText().toString());

                }
            });

            editSearchText.setOnEditorActionListener(new OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the keyboard's search key is consumed, and it just hides the keyboard
                    // because the text watcher has already filtered the list; other actions return
                    // false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editSearchText.getApplicationWindowToken(), 0);
                        handled = true;

                    }


                    return handled;
                }

            });

            areaListView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int pos, long arg3) {

                    try {
                        // pos matches an areaTemp index because the adapter was built from that
                        // same array.
                        int areaId = areaTemp[pos].getArea_id();
                        GlobalData.searchLocation = areaTemp[pos].getArea_name();

                        dataBaseHandler.open();

                        // Read at click time, so the type in use is whatever the spinner shows
                        // when the area is tapped.
                        int searchType = spinner.getSelectedItemPosition();
                        GlobalData.printMessage("selected Area id:" + areaId);

                        // Position 1, doctors for claims: loads the area's doctors into GlobalData
                        // and tags the launch with Type "claim".
                        if (searchType == 1) {
                            GlobalData.searchdoctorAllList = dataBaseHandler.getDoctorListFromArea(areaId);
                            GlobalData.printMessage("Size doctor List:" + GlobalData.searchdoctorAllList.size());
                            GlobalData.searchByLocationFlag = true;
                            Intent i = new Intent(SearchByLocationActivity.this, SearchDoctorActivity.class);
                            b.putString("Type", "claim");
                            GlobalData.doctype = true;
                            i.putExtras(b);
                            startActivity(i);

                        } else if (searchType == 0) {
                            // Position 0, hospitals: passes the area's latitude and longitude
                            // along with its id, then records those coordinates as both the
                            // hospital and the other-location centre before launching.
                            GlobalData.searchhospitalsAllList = dataBaseHandler.getHospitalFromAreaId(areaId, areaTemp[pos].getArea_lat(), areaTemp[pos].getArea_long());
                            GlobalData.printMessage("Size Hosp List:" + GlobalData.searchhospitalsAllList.size());
                            GlobalData.setByHosLat = areaTemp[pos].getArea_lat();
                            GlobalData.setByHosLng = areaTemp[pos].getArea_long();
                            GlobalData.setAnotherLocationCityLat = areaTemp[pos].getArea_lat();
                            GlobalData.setAnotherLocationCityLng = areaTemp[pos].getArea_long();
                            GlobalData.searchByLocationFlag = true;
                            GlobalData.searchByAnotherLocationFlag = true;
                            GlobalData.fromHos = false;
                            GlobalData.fromHosAnother = true;
                            startActivity(new Intent(SearchByLocationActivity.this, SearchHospitalsActivity.class));

                        } else if (searchType == 4) {
                            // Position 4, branches: follows the hospital path but uses the branch
                            // lists and flags, with fromBranch set to 2.
                            GlobalData.searchBranchAllList = dataBaseHandler.getBranchFromAreaId(areaId, areaTemp[pos].getArea_lat(), areaTemp[pos].getArea_long());
                            GlobalData.printMessage("Size Branch List:" + GlobalData.searchBranchAllList.size());
                            GlobalData.setByBranchLat = areaTemp[pos].getArea_lat();
                            GlobalData.setByBranchLng = areaTemp[pos].getArea_long();
                            GlobalData.setAnotherLocationCityLat = areaTemp[pos].getArea_lat();
                            GlobalData.setAnotherLocationCityLng = areaTemp[pos].getArea_long();
                            GlobalData.searchByLocationFlag = true;
                            GlobalData.searchByAnotherLocationFlag = true;
                            GlobalData.fromBranchAnother = true;

                            GlobalData.fromBranch = 2;
                            startActivity(new Intent(SearchByLocationActivity.this, SearchBranchActivity.class));
                        } else if (searchType == 2) {
                            // Position 2, clinics for pre-insurance: fills the clinic list and
                            // opens the panel screen with fromClinic set to 2.
                            GlobalData.searchClinicAllList = dataBaseHandler.getClinicFromAreaId(areaId, areaTemp[pos].getArea_lat(), areaTemp[pos].getArea_long());
                            GlobalData.printMessage("Size Clinic List:" + GlobalData.searchClinicAllList.size());
                            GlobalData.setByClinicLat = areaTemp[pos].getArea_lat();
                            GlobalData.setByClinicLng = areaTemp[pos].getArea_long();
                            GlobalData.setAnotherLocationCityLat = areaTemp[pos].getArea_lat();
                            GlobalData.setAnotherLocationCityLng = areaTemp[pos].getArea_long();
                            GlobalData.searchByLocationFlag = true;
                            GlobalData.fromClinic = 2;
                            GlobalData.searchByAnotherLocationFlag = true;
                            startActivity(new Intent(SearchByLocationActivity.this, SearchPanelActivity.class));
                        } else {
                            // Only position 3 reaches here, doctors for pre-insurance, which uses
                            // a separate area query and the Type "panel".
                            GlobalData.searchdoctorAllList = dataBaseHandler.getDoctorListFromArea1(areaId);
                            GlobalData.printMessage("Size doctor List:" + GlobalData.searchdoctorAllList.size());
                            GlobalData.searchByLocationFlag = true;
                            Intent i = new Intent(SearchByLocationActivity.this, SearchDoctorActivity.class);
                            b.putString("Type", "panel");
                            GlobalData.doctype = false;
                            i.putExtras(b);
                            startActivity(i);

                        }


                    } catch (Exception e) {
                        GlobalData.printError(e);
                    } finally {
                        // Closes the handler opened above, whether or not the query or launch
                        // failed.
                        dataBaseHandler.close();
                    }
                }

            });
        }
        catch(Exception e){
            GlobalData.printError(e);
        }
    }

/**
 * Scans GlobalData.hospitalsAllList in order and keeps each hospital whose area id equals areaId,
 * so with no match, or if the scan throws, the caller gets an empty list.
 */
public LinkedList<Hospital> setHospListFromAreaId(int areaId){
    LinkedList<Hospital> hosList=new LinkedList<Hospital>();
try{
    int i=0;
    for(i=0;i<GlobalData.hospitalsAllList.size();i++){
        if(GlobalData.hospitalsAllList.get(i).getArea_id()==areaId){
            hosList.add(GlobalData.hospitalsAllList.get(i));
        }
    }
    
}catch(Exception e){
    GlobalData.printError(e);
}
    return hosList;
}

@Override
public void onBackPressed() {
    // The default back handling comes first; afterwards the map flag set in onCreate is cleared
    // and the explore screen is started with a "from" extra of "a".
    super.onBackPressed();
    GlobalData.setByAnotherLocationMapFlag = false;
    Intent i=new Intent(SearchByLocationActivity.this,ExploreActivity.class);
    i.putExtra("from","a");
    startActivity(i);


  }


}
