/*
 * Lets the user tick areas loaded from the local database and pick a distance range, then opens
 * SearchBranchActivity with a query clause built from the ticked areas. init loads the areas into
 * the static areaArray, restores ticks and the distance choice from the intent extras, and wires
 * row taps to flip each area's selected flag. The Area objects' selected flags are the only
 * selection state: row taps, Clear and the restored extras write them, and Done reads them. The
 * distance choice lives in currentSelected, an index into typeList that setDialog changes and Done
 * passes on.
 */
package com.app.pamb.branch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class SearchBranchFilterActivity extends Activity implements OnClickListener{
	Bundle bundle = new Bundle();
	Button buttonDistance;
	Button right_button;
	Button buttonDone;
	Button buttonClear;
	ArrayList<Area> areaList;
	/**
	 * Index into typeList: 0 is 5 km, 1 is 10 km, 2 is "All", which is also the value after Clear.
	 */
	int currentSelected = 2;
	/**
	 * Static, so the array and the selected flags on its Area objects outlive this instance; Done
	 * and Clear scan it from start to end.
	 */
	public static Area[] areaArray;
	ListView listLocation;
	/**
	 * Rebuilt on every Done press from the indices of ticked areas, in array order.
	 */
	ArrayList<Integer> position;
	int selectedCost = 0;
	ArrayList<Integer> posList;
	List<String> typeList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.right_menu_branch_filter);
		GlobalData.activities.add(this);
		// Set before init so that, when no extras arrive, the distance button reads "All".
		currentSelected=2;
		init();
	}
	public SearchBranchFilterActivity(){
		areaList = new ArrayList<Area>();
	}

	private void init() {
		buttonDone = (Button)findViewById(R.id.buttonDone);
		buttonClear = (Button)findViewById(R.id.buttonClearAll);
		buttonDistance = (Button)findViewById(R.id.buttonDist);
		listLocation = (ListView)findViewById(R.id.listViewStates);
		
		buttonDistance.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);
		
		DataBaseHandler db = new DataBaseHandler(this);
		areaList =  new ArrayList<Area>();
		try {
			db.open();
			areaList = db.getAreaList();
			areaArray = new Area[areaList.size()];
			// toArray fills the exactly sized array in list order, so a row's list position equals
			// its index in areaArray.
			areaArray = areaList.toArray(areaArray);
			GlobalData.printMessage("specialityList Size:"+areaArray.length);
			BranchAreaAdapter areaAdapter = new BranchAreaAdapter(this, R.layout.adapter_search_area, areaArray);
	    	areaAdapter.setData(areaArray);
            listLocation.setAdapter(areaAdapter);      

		} catch (Exception e) {
			GlobalData.printError(e);
		}finally{
			db.close();
		}
		posList = new ArrayList<Integer>();
		// Extras come from the branch list's filter button. "position" holds indices into
		// areaArray from the last Done press, and "currentSelected" holds the distance index.
		Bundle exBundle = getIntent().getExtras();
		if (exBundle != null) {
			posList = exBundle.getIntegerArrayList("position");
			// Bundle.getInt gives 0 when the key is absent, so extras without this key select the
			// 5 km label.
			currentSelected= exBundle.getInt("currentSelected");
			if (posList != null) {
				for (int i = 0; i < posList.size(); i++) {
					// Each stored index ticks the area at that position, e.g. [0, 3] ticks rows 0
					// and 3; this relies on the database returning areas in the same order as when
					// the indices were saved.
					areaArray[posList.get(i)].setSetSelected(true);
					// A fresh adapter is set on each pass, so the one left in place after the loop
					// shows every restored tick.
					BranchAreaAdapter areaAdapter = new BranchAreaAdapter(this, R.layout.adapter_search_area, areaArray);
			    	areaAdapter.setData(areaArray);
		            listLocation.setAdapter(areaAdapter);
				}
			}
		}
		listLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {					
				GlobalData.printMessage("Position:1"+pos);
				// A tap flips the flag, so a second tap on the same row clears the selection.
				if(areaArray[pos].isSetSelected()){
					areaArray[pos].setSetSelected(false);
				}else{
					areaArray[pos].setSetSelected(true);
				}	
				
				
				/**
				 * cheking is the given selected list item is displayed on the current screen or not
				 * if dispalyed then will get the view from the listview and update using Adapter.getView
				 */
				int start = listLocation.getFirstVisiblePosition();
			    // Only a row on screen needs redrawing now; rows off screen are bound again when
			    // they scroll into view.
			    for(int i=start,j=listLocation.getLastVisiblePosition();i<=j;i++)
			        if(pos==i){
			            // Child views are indexed from the first visible row, e.g. first visible 4
			            // and tapped 6 gives child 2; getView then rebinds that existing view in
			            // place.
			            View view = listLocation.getChildAt(i-start);
			            listLocation.getAdapter().getView(i, view, listLocation);
			            break;
			        }				
				
			}
		});
		
		// The order must match currentSelected: index 0, 1 and 2 pick these labels.
		typeList =  new ArrayList<String>();
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), 
				android.R.layout.simple_spinner_item,  typeList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);	

		
		// Only indexes 0 to 2 set a label; any other value leaves the button text from the layout.
		if(currentSelected == 0){
			buttonDistance.setText(typeList.get(currentSelected));
		}else if(currentSelected == 1){
			buttonDistance.setText(typeList.get(currentSelected));
		}else if(currentSelected == 2){
			buttonDistance.setText(typeList.get(currentSelected));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonDist:
			setDialog(currentSelected);
			break;
		case R.id.buttonDone:
			// Builds an OR-joined clause, e.g. ticked areas with ids 3 and 7 give " area_id like 3
			// or area_id like 7", with count 2; no ticks give an empty string and count 0.
			String area = "";
			int count = 0;
			position = new ArrayList<Integer>();
			for (int i = 0; i < areaArray.length; i++) {
				if (areaArray[i].isSetSelected()) {
					if (count == 0)
						area += " area_id like " + areaArray[i].getArea_id();
					else
						area += " or area_id like " + areaArray[i].getArea_id();
					count++;
					position.add(i);
				}
			}
			Intent intent = new Intent(SearchBranchFilterActivity.this,SearchBranchActivity.class);
			// The bundle field is reused across presses, and each of these keys is overwritten
			// every time.
			bundle.putString("area",area);
			bundle.putInt("currentSelected", currentSelected);
			bundle.putInt("count", count);
			bundle.putIntegerArrayList("position", position);
			intent.putExtras(bundle);
			// This screen is not finished here, so it stays on the back stack under the results
			// screen.
			startActivity(intent);
			break;
		case R.id.buttonClearAll:
			// Clear resets the distance to "All", unticks every area and sets a new adapter so
			// that visible rows drop their ticks.
			currentSelected = 2;
			buttonDistance.setText("All");
			try {
				for (int i = 0; i < areaArray.length; i++) {
					areaArray[i].setSetSelected(false);
				}
				
				try {
					for (int i = 0; i < areaArray.length; i++) {
						areaArray[i].setSetSelected(false);
					}
					
					BranchAreaAdapter areaAdapter = new BranchAreaAdapter(this, R.layout.adapter_search_area, areaArray);
					areaAdapter.setData(areaArray);
					listLocation.setAdapter(areaAdapter);      
				} catch (Exception e) {
					GlobalData.printError(e);
				}
			} catch (Exception e) {
				GlobalData.printError(e);
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shows a dialog whose three rows act as one choice, preticks the box for selected, and on OK
	 * maps the ticked box back to an index in currentSelected.
	 */
	void setDialog(int selected) {
		try {
			final Dialog alert = new Dialog(this);
			alert.setContentView(R.layout.dialog_set_distance);
			alert.setTitle("Distance");
			
			final CheckBox checkBox1;
			final CheckBox checkBox2;
			final CheckBox checkBox3;
			LinearLayout layout1, layout2, layout3;
			checkBox1 = (CheckBox) alert.findViewById(R.id.CheckBox01);
			checkBox2 = (CheckBox) alert.findViewById(R.id.CheckBox02);
			checkBox3 = (CheckBox) alert.findViewById(R.id.CheckBox03);
			layout1 = (LinearLayout) alert.findViewById(R.id.layout1);
			layout2 = (LinearLayout) alert.findViewById(R.id.layout2);
			layout3 = (LinearLayout) alert.findViewById(R.id.layout3);
			
			Button buttonOk = (Button) alert.findViewById(R.id.buttonOK);
			Button buttoncancel = (Button) alert
					.findViewById(R.id.buttoncancel);
			
			// Each row click ticks its own box and unticks the other two, so at most one box is
			// ticked.
			layout1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);
				}
			});
			
			layout2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox2.setChecked(true);
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);
				}
			});
			
			layout3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox3.setChecked(true);
					checkBox2.setChecked(false);
					checkBox1.setChecked(false);
				}
			});
			
			
			// A value outside 0 to 2 leaves every box unticked, and OK then keeps the default of
			// 2.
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
					// Starts at 2 so that, if no box is ticked, the result is "All".
					currentSelected = 2;
					if(checkBox1.isChecked())
						currentSelected = 0;
					else if(checkBox2.isChecked())
						currentSelected = 1;
					else if(checkBox3.isChecked())
						currentSelected = 2;
					
					buttonDistance.setText(typeList.get(currentSelected));
					alert.dismiss();
					
				}
			});
			// Cancel closes the dialog without changing currentSelected or the label.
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
	
	@Override
	public void onBackPressed() {
			super.onBackPressed();
			finish();
			// Sets the slide animation used as this screen closes.
			overridePendingTransition(R.anim.pull_in_right, R.anim.pull_in_left);
	}

}
