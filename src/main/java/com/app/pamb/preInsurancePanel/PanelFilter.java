/*
 * Lets the user pick clinic specialities and a distance range, then hands the choice to
 * SearchPanelActivity as a query fragment plus the raw selection. Specialities load from the
 * database into specialityArray, whose isSpecFlag values record what is ticked: list taps toggle
 * them, Clear All resets them and Done reads them. currentSelected indexes typeList (0 within 5
 * km, 1 within 10 km, 2 All) and changes only through Clear All and the distance dialog's OK
 * button. The extras "position", "currentSelected" and "anotherLocationFlag" restore an earlier
 * selection when the screen opens.
 */
package com.app.pamb.preInsurancePanel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.app.pamb.bean.Speciality;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PanelFilter extends Activity implements View.OnClickListener{

	Bundle b=new Bundle();
	Button right_button,buttonDistance,buttonDone,buttonClear;
	ListView lisViewSpeciality;

	Speciality[] specialityArray;
	List<String> typeList;
	int currentSelected = 2;
	int selectedCost=0;
	/**
	 * Never changed here; it is only read from the incoming extras and passed on unchanged on
	 * Done.
	 */
	boolean anotherLocaionFlag=false;

	ArrayList<Integer> posList;
	/**
	 * Indexes into specialityArray of the ticked items, rebuilt on each Done.
	 */
	ArrayList<Integer> position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.clinic_right_menu);


		GlobalData.activities.add(this);

		currentSelected=2;

		init();

	}

	private void init(){
		buttonDone=(Button) findViewById(R.id.buttonDone);
		buttonClear=(Button) findViewById(R.id.buttonClearAll);
		buttonDistance = (Button) findViewById(R.id.buttonDist);
		lisViewSpeciality=(ListView) findViewById(R.id.listViewSpeciality);

		buttonDistance.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);

		//Prepare List for Speciality in DataBase
		DataBaseHandler db=new DataBaseHandler(PanelFilter.this);
		LinkedList<Speciality> specialityList=new LinkedList<Speciality>();

		//Get Speciality from Database andd add it into list
		try{
			db.open();
			specialityList=db.getClinicSpeciality();

			// The adapter's row count and every later index lookup, including the restored
			// positions and list taps, depend on this array.
			specialityArray = new Speciality[specialityList.size()];
			specialityArray=specialityList.toArray(specialityArray);
			GlobalData.printMessage("specialityList Size:"+specialityArray.length);
			PanelSpecialityAdapter adapter = new PanelSpecialityAdapter(this, R.layout.adapter_search_facility, specialityArray);
			adapter.setData(specialityArray);
			lisViewSpeciality.setAdapter(adapter);
		}catch (Exception e) {
			GlobalData.printError(e);
		}finally{
			db.close();
		}

		posList=new ArrayList<Integer>();
		// Each stored index is re-ticked, so the indexes must follow the same database order as
		// this load. A missing "currentSelected" key reads as 0, which shows the 5 km label.
		Bundle exBundle=getIntent().getExtras();
		if(exBundle!=null){
			posList=exBundle.getIntegerArrayList("position");
			currentSelected=exBundle.getInt("currentSelected");
			anotherLocaionFlag=exBundle.getBoolean("anotherLocationFlag");

			if(posList!=null){
				for(int i=0;i<posList.size();i++){
					specialityArray[posList.get(i)].setSpecFlag(true);
					// Rebuilt once per ticked index; only the last adapter stays, and it already
					// sees every flag set so far.
					PanelSpecialityAdapter adapter = new PanelSpecialityAdapter(this, R.layout.adapter_search_facility, specialityArray);
					adapter.setData(specialityArray);
					lisViewSpeciality.setAdapter(adapter);
				}
			}
		}
		lisViewSpeciality.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				GlobalData.printMessage("Position:1"+pos);

				if(specialityArray[pos].isSpecFlag()){
					specialityArray[pos].setSpecFlag(false);

				}
				else{
					specialityArray[pos].setSpecFlag(true);

				}

				// Refresh only the visible row that was tapped
				int start=lisViewSpeciality.getFirstVisiblePosition();
				int j = lisViewSpeciality.getLastVisiblePosition();

				// getChildAt takes an index among the visible children, so the list position is
				// offset by the first visible one. For example, tapped position 12 with first
				// visible 9 rebinds child 3 in place without replacing the adapter.
				for(int i=start;i<=j;i++){
					if(pos==i){
						View view=lisViewSpeciality.getChildAt(i-start);
						lisViewSpeciality.getAdapter().getView(i, view, lisViewSpeciality);
						break;
					}
				}
			}
		});

		//Prepare list for showing type of distanse
		typeList = new ArrayList<String>();
		// Order matters: each label's index is the currentSelected value sent to
		// SearchPanelActivity.
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");

		// Creating adapter for spinner
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				getApplicationContext(), android.R.layout.simple_spinner_item, typeList);

		// Drop down layout style
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

		// Values outside 0 to 2 leave the button with its layout text.
		if(currentSelected==0){
			buttonDistance.setText(typeList.get(currentSelected));
		}
		else if(currentSelected==1){
			buttonDistance.setText(typeList.get(currentSelected));
		}
		else if(currentSelected==2){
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
			// Builds an OR-joined fragment and doubles single quotes inside names. Ticking
			// Cardiology and Children's gives " doctor_spec like 'Cardiology' or doctor_spec like
			// 'Children''s'". With nothing ticked the fragment is empty and count is 0.
			position=new ArrayList<Integer>();
			String speciality="";
			int count=0;
			for(int i=0;i<specialityArray.length;i++){
				if(specialityArray[i].isSpecFlag()){
					String specName=String.valueOf(specialityArray[i].getSpec_name()).replace("'", "''");
					if(count==0)
						speciality=speciality+" doctor_spec like '"+specName+"'";
					else
						speciality=speciality+" or doctor_spec like '"+specName+"'";

					count++;
					position.add(i);
				}
			}

			Intent intent=new Intent(this, SearchPanelActivity.class);
			// The Bundle field is reused across Done taps; each key is overwritten, so only the
			// latest selection is sent.
			b.putString("speciality",speciality );
			b.putInt("currentSelected", currentSelected);
			b.putInt("count",count);
			b.putIntegerArrayList("position", position);
			b.putBoolean("anotherLocationFlag",anotherLocaionFlag);
			intent.putExtras(b);
			startActivity(intent);

			break;

		case R.id.buttonClearAll:
			// Resets distance to All and clears every flag, then sets a new adapter so all visible
			// rows redraw unticked.
			currentSelected=2;
			buttonDistance.setText("All");
			
			try{
				for(int i=0;i<specialityArray.length;i++){
					specialityArray[i].setSpecFlag(false);
				}

				try{
					for(int i=0;i<specialityArray.length;i++){
						specialityArray[i].setSpecFlag(false);
					}

					PanelSpecialityAdapter adapter = new PanelSpecialityAdapter(this, R.layout.adapter_search_facility, specialityArray);
					adapter.setData(specialityArray);
					lisViewSpeciality.setAdapter(adapter);

				}catch(Exception e){
					GlobalData.printError(e);
				}
			}
			catch(Exception e){
				GlobalData.printError(e);
			}

			break;
		}

	}

	/**
	 * Shows a distance dialog whose three checkboxes act as one choice: tapping a row ticks its
	 * box and clears the other two. selected pre-ticks the matching box; any other value pre-ticks
	 * none.
	 */
	void setDialog(int selected){

		try{

			final Dialog alert = new Dialog(PanelFilter.this);
			alert.setContentView(R.layout.dialog_set_distance);

			alert.setTitle("Distance");

			final CheckBox checkBox1 = (CheckBox) alert.findViewById(R.id.CheckBox01);

			final CheckBox checkBox2 = (CheckBox) alert.findViewById(R.id.CheckBox02);
			final CheckBox checkBox3 = (CheckBox) alert.findViewById(R.id.CheckBox03);

			LinearLayout layout1=(LinearLayout) alert.findViewById(R.id.layout1);
			LinearLayout layout2=(LinearLayout) alert.findViewById(R.id.layout2);
			LinearLayout layout3=(LinearLayout) alert.findViewById(R.id.layout3);

			Button buttonOk=(Button) alert.findViewById(R.id.buttonOK);
			Button buttoncancel=(Button) alert.findViewById(R.id.buttoncancel);

			layout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);
				}
			});


			layout2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					checkBox2.setChecked(true);
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);
				}
			});

			layout3.setOnClickListener(new View.OnClickListener() {

				@Override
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
			default:
				break;
			}


			buttonOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Defaults to 2 (All); if more than one box is ticked, the lowest index wins.
					// Cancel leaves both currentSelected and the label unchanged.
					currentSelected=2;
					if(checkBox1.isChecked()){
						currentSelected=0;

					}else if(checkBox2.isChecked()){
						currentSelected=1;

					}
					else if(checkBox3.isChecked()){
						currentSelected=2;

					}

					buttonDistance.setText(typeList.get(currentSelected));
					alert.dismiss();
				}
			});

			buttoncancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alert.dismiss();
				}
			});

			alert.show();

		}catch (Exception e) {
			GlobalData.printError(e);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Closes the filter with a slide animation in place of the default transition.
		this.finish();
		this.overridePendingTransition(R.anim.pull_in_right, R.anim.pull_in_left);
	}
}
