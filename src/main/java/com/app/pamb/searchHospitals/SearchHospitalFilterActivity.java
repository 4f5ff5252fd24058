/*
 * Lets the user choose hospital search filters: specialities loaded from the local database into a
 * tickable list, one of four cost bands, a panel value picked from two toggles, and a distance
 * choice picked in a dialog. setSlideDrawerData fills the list and restores the selection state
 * that arrives as intent extras. Click handlers change selectedCost, Panelvalue, currentSelected
 * and the specFlag of each Speciality in the static specialityArray. Done turns the ticked
 * specialities into an OR-joined doctor_spec clause and the cost band into a room_cost clause, and
 * passes them with the raw selection state to SearchHospitalsActivity. init must run after
 * setContentView because it looks up views in that layout.
 */
package com.app.pamb.searchHospitals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Speciality;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen for the hospital search. Done sends its selection state to SearchHospitalsActivity
 * as intent extras: ticked speciality indices, distance choice, cost band and panel value. The
 * extra names put in the Done handler must match those read back in setSlideDrawerData.
 */
public class SearchHospitalFilterActivity extends Activity implements View.OnClickListener{

	TextView textViewRM1,textViewRM2,textViewRM3,textViewRM4;
	TextView textViewCost1,textViewCost2,textViewCost3,textViewCost4,textViewNonWell,textViewwell;
	CheckBox panelCheckBox;
	ListView listLocation;
	Button buttonDistance;
	List<String> typeList;
	Button buttonDone,buttonClear;
	Button left_button,right_button;
	LinearLayout layoutNonWell,layoutWell;
	LinearLayout layoutCost1,layoutCost2,layoutCost3,layoutCost4;
	Dialog alert;
	/**
	 * Shared by the list adapter, the item-click toggle, Clear and Done, so a tick set in one
	 * place is what the others read.
	 */
	public static Speciality[] specialityArray;
	/**
	 * "2" means neither panel toggle is highlighted; "0" marks the non-wellness option and "1" the
	 * wellness option.
	 */
	String Panelvalue="2";
	/**
	 * Index into typeList and into the three dialog checkboxes: 0, 1 or 2, where 2 ("All") is the
	 * default.
	 */
	int currentSelected=2;
	/**
	 * 0 means no cost band; 1 to 4 pick the band highlighted by setCostdata and the room_cost
	 * clause built on Done.
	 */
	int selectedCost=0;
	
	ListView lisViewSpeciality;
	String query="";String speciality="";String cost="";String panel="";
	ArrayList<Integer> posList;
	int count=0;
	ArrayList<Speciality> specialityList=new ArrayList<Speciality>();
	ArrayList<Integer> position;
	boolean filterFlag=false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.right_menu_filter);
		GlobalData.activities.add(this);
		currentSelected=2;
		init();
	}


	private void init() {

		buttonDone=(Button) findViewById(R.id.buttonDone);
		buttonClear=(Button) findViewById(R.id.buttonClearAll);

		layoutNonWell=(LinearLayout) findViewById(R.id.layoutNonWellness);
		layoutWell=(LinearLayout) findViewById(R.id.layoutWellness);
		layoutCost1=(LinearLayout) findViewById(R.id.layoutCost1);
		layoutCost2=(LinearLayout) findViewById(R.id.layoutCost2);
		layoutCost3=(LinearLayout) findViewById(R.id.layoutCost3);
		layoutCost4=(LinearLayout) findViewById(R.id.layoutCost4);

		textViewNonWell=(TextView) findViewById(R.id.TextViewNonWellness);
		textViewwell=(TextView) findViewById(R.id.TextViewWellness);
		textViewRM1=(TextView) findViewById(R.id.TextViewRM1);
		textViewRM2=(TextView) findViewById(R.id.TextViewRM2);
		textViewRM3=(TextView) findViewById(R.id.TextViewRM3);
		textViewRM4=(TextView) findViewById(R.id.TextViewRM4);

		textViewCost1=(TextView) findViewById(R.id.TextViewCost1);
		textViewCost2=(TextView) findViewById(R.id.TextViewCost2);
		textViewCost3=(TextView) findViewById(R.id.TextViewCost3);
		textViewCost4=(TextView) findViewById(R.id.TextViewCost4);

		buttonDistance=(Button) findViewById(R.id.buttonDist);

		lisViewSpeciality=(ListView) findViewById(R.id.listViewFacilities);

		buttonDistance.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);
		layoutNonWell.setOnClickListener(this);
		layoutWell.setOnClickListener(this);
		layoutCost1.setOnClickListener(this);
		layoutCost2.setOnClickListener(this);
		layoutCost3.setOnClickListener(this);
		layoutCost4.setOnClickListener(this);

		panelCheckBox=(CheckBox) findViewById(R.id.checkBox1);
		panelCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Perform action on clicks, depending on whether it's now checked
				if (((CheckBox) v).isChecked()) {
					Panelvalue="1";
				} else {
					Panelvalue="0";
				}
			}
		});

		// Must come after the view lookups above, because it colours those text views and attaches
		// the speciality adapter.
		setSlideDrawerData();

	}

	private void setSlideDrawerData(){

		// Clears all cost highlights first, so only a band restored from the extras further down
		// can end up red.
		setCostdata(0);
		DataBaseHandler db=new DataBaseHandler(this);
		specialityList=new ArrayList<Speciality>();
		try {
			db.open();
			specialityList=db.getSpeciality();

			specialityArray= new Speciality[specialityList.size()];
			// Given an array of the right size, toArray fills it and returns that same array.
			specialityArray = specialityList.toArray(specialityArray);

			GlobalData.printMessage("specialityList Size:"+specialityArray.length);
			HospitalSpecialityAdapter adapter = new HospitalSpecialityAdapter(this, R.layout.adapter_search_facility,specialityArray);
			adapter.setData(specialityArray);
			lisViewSpeciality.setAdapter(adapter);

		} catch (Exception e) {
			// If the query fails, the error is logged and no adapter is attached here.
			GlobalData.printError(e);
		}finally{

			db.close();
		}

		posList=new ArrayList<Integer>();
		Intent in=this.getIntent();
		Bundle exBundle=in.getExtras();
		if(exBundle!=null){
			
			// These indices come from the position list that Done sends. They point at the right
			// specialities only if the database returns them in the same order each time.
			posList=exBundle.getIntegerArrayList("position");
			// Bundle.getInt returns 0 for a missing key, and getString returns null.
			currentSelected=exBundle.getInt("currentSelected");
			selectedCost=exBundle.getInt("selectedCost");
			Panelvalue=exBundle.getString("Panelvalue");

			if(Panelvalue!=null ){
				textViewNonWell.setTextColor(Color.WHITE);
				textViewwell.setTextColor(Color.WHITE);
				if(Panelvalue.equals("0") ){
					textViewNonWell.setTextColor(Color.RED);
				}else if(Panelvalue.equals("1") ){
					textViewwell.setTextColor(Color.RED);
				}else{
					textViewNonWell.setTextColor(Color.WHITE);
					textViewwell.setTextColor(Color.WHITE);
				}
			}
			// Each pass attaches a new adapter over the array, so after the loop the list shows
			// every restored tick. Example: position [1, 3] sets the flags at indices 1 and 3.
			if(posList!=null){
				for(int i=0;i<posList.size();i++){

					specialityArray[posList.get(i)].setSpecFlag(true);
					HospitalSpecialityAdapter adapter = new HospitalSpecialityAdapter(this, R.layout.adapter_search_facility,specialityArray);
					adapter.setData(specialityArray);
					lisViewSpeciality.setAdapter(adapter);

				}
			}
			// A value of 0 needs nothing, because the highlights were already cleared at the top.
			if(selectedCost>0){
				setCostdata(selectedCost);
			}


		}

		lisViewSpeciality.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {

				GlobalData.printMessage("Position:1"+position);
				// Toggles the tapped speciality, which flips its state in the array that Done
				// reads later.
				if(specialityArray[position].isSpecFlag()){
					specialityArray[position].setSpecFlag(false);
				}else{
					specialityArray[position].setSpecFlag(true);
				}

				// Redraws only the tapped row, and only if it is on screen, by passing its current
				// child view back to getView. Example: with the first visible position at 10, a
				// tap on 12 rebinds child 2.
				int firstVisiblePos = lisViewSpeciality.getFirstVisiblePosition();
				int lastVisiblePos = lisViewSpeciality.getLastVisiblePosition();
				for(int i=firstVisiblePos;i<=lastVisiblePos;i++){
					if(position==i){
						View view = lisViewSpeciality.getChildAt(i-firstVisiblePos);
						lisViewSpeciality.getAdapter().getView(i, view, lisViewSpeciality);
						break;
					}
				}

			}
		});

		// The order here must match currentSelected and the dialog checkboxes: index 0 is 5 km, 1
		// is 10 km and 2 is All.
		typeList=new ArrayList<String>();
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
				android.R.layout.simple_spinner_item, typeList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
		// A currentSelected outside 0 to 2 leaves the button text unchanged.
		if(currentSelected==0){
			buttonDistance.setText(typeList.get(currentSelected));
		}else if(currentSelected==1){
			buttonDistance.setText(typeList.get(currentSelected));
		}
		else if(currentSelected==2){
			buttonDistance.setText(typeList.get(currentSelected));
		}
	}

	/**
	 * Sets all eight cost texts white, then turns the RM and cost text of bands 1 to 4 red. A
	 * value of 0, 5 or any other number leaves every band white; the toggle handlers pass 5 when a
	 * band is deselected.
	 */
	public void setCostdata(int selectCost){
		textViewRM1.setTextColor(Color.WHITE);
		textViewRM2.setTextColor(Color.WHITE);
		textViewRM3.setTextColor(Color.WHITE);
		textViewRM4.setTextColor(Color.WHITE);
		textViewCost1.setTextColor(Color.WHITE);
		textViewCost2.setTextColor(Color.WHITE);
		textViewCost3.setTextColor(Color.WHITE);
		textViewCost4.setTextColor(Color.WHITE);
		switch(selectCost){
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

		switch(v.getId()){

		case R.id.buttonDist:
			setDialog(currentSelected);

			break;


		// Example: ticks at indices 1 and 3, named A and C, give " doctor_spec like '%A%' or
		// doctor_spec like '%C%'" with count 2 and position [1, 3]. No ticks leaves speciality
		// empty and count at 0.
		case R.id.buttonDone:
			if(filterFlag){
				filterFlag=false;
			}else{
				filterFlag=true;
			}
			String speciality="";
			String cost="";
			String panel="";
			int count=0;
			
			
			if(Panelvalue=="1"){
				panel+="hos_phone2 = '1'";

			}else if(Panelvalue=="0"){
				panel+="hos_phone2 = '0'";

			}

			position=new ArrayList<Integer>();
			for(int i=0;i<specialityArray.length;i++){
				if(specialityArray[i].isSpecFlag()){
					if(count==0){
						speciality+=" doctor_spec like '%"+specialityArray[i].getSpec_name()+"%'";
					}else{
						speciality+=" or doctor_spec like '%"+specialityArray[i].getSpec_name()+"%'"; 
					}
					count++;
					position.add(i);
				}
			}

			// Maps band 1 to 4 onto a room_cost range; selectedCost 0 sends an empty cost string.
			switch(selectedCost){
			case 1:
				cost+="    room_cost >'0'  and  room_cost <= '100'   ";
				break;
			case 2:
				cost+="    room_cost >'100'  and  room_cost <= '250'   ";
				break;
			case 3:
				cost+="    room_cost >'250' and  room_cost <= '500'   ";
				break;
			case 4:
				cost+="    room_cost >'500'  ";
				break;

			}

			Intent intent=new Intent(this,SearchHospitalsActivity.class);
			intent.putExtra("speciality", speciality);
			intent.putExtra("cost", cost);
			intent.putExtra("selectedCost", selectedCost);
			intent.putExtra("Panelvalue", Panelvalue);
			intent.putExtra("currentSelected", currentSelected);
			intent.putExtra("count", count);
			intent.putExtra("position", position);	
			startActivity(intent);
			break;

		// Puts every filter back to the field defaults (no cost, panel "2", distance index 2
		// "All") and unticks every speciality. It then attaches a fresh adapter so the visible
		// rows redraw without ticks.
		case R.id.buttonClearAll:
		{
			panelCheckBox.setChecked(false);
			selectedCost=0;
			Panelvalue="2";
			currentSelected=2;
			buttonDistance.setText("All");
			try {
				for(int i=0;i<specialityArray.length;i++){

					specialityArray[i].setSpecFlag(false);
				}
				HospitalSpecialityAdapter adapter = new HospitalSpecialityAdapter(this, R.layout.adapter_search_facility,specialityArray);
				adapter.setData(specialityArray);
				lisViewSpeciality.setAdapter(adapter);			
				setCostdata(0);
				setPanel("2");


			} catch (Exception e) {
				GlobalData.printError(e);

			}
		}
		break;

		// Tapping the band that is already chosen clears it: selectedCost becomes 0 and everything
		// turns white. Tapping another band highlights it, and setCostdata whitening everything
		// first removes the old highlight. The same pattern holds for bands 2 to 4.
		case R.id.layoutCost1:
			if(selectedCost==1){
				selectedCost=0;
				setCostdata(5);

			}else{
				setCostdata(1);
				selectedCost=1;
			}
			break;
		case R.id.layoutCost2:
			if(selectedCost==2){
				selectedCost=0;
				setCostdata(5);

			}else{
				setCostdata(2);
				selectedCost=2;
			}
			break;
		case R.id.layoutCost3:
			if(selectedCost==3){
				selectedCost=0;
				setCostdata(5);

			}else{
				setCostdata(3);
				selectedCost=3;
			}
			break;
		case R.id.layoutCost4:
			if(selectedCost==4){
				selectedCost=0;
				setCostdata(5);

			}else{
				setCostdata(4);
				selectedCost=4;
			}
			break;

		// The panel toggles work the same way: tapping the active option resets Panelvalue to "2",
		// and tapping the other option switches to it.
		case R.id.layoutNonWellness:
			if("0".equals(Panelvalue)){
				Panelvalue="2";
				setPanel(Panelvalue);
			}else{
				setPanel("0");
				Panelvalue="0";

			}
			break;
		case R.id.layoutWellness:
			if("1".equals(Panelvalue)){
				Panelvalue="2";
				setPanel(Panelvalue);
			}else{
				setPanel("1");
				Panelvalue="1";
			}
			
			break;

		}
	}

	/**
	 * Sets both panel texts white, then turns the non-wellness text red for "0" or the wellness
	 * text red for "1"; any other value leaves both white.
	 */
	private void setPanel(String panelValue){
		textViewNonWell.setTextColor(Color.WHITE);
		textViewwell.setTextColor(Color.WHITE);
		if(panelValue=="0"){
			textViewNonWell.setTextColor(Color.RED);
		}else if(panelValue=="1"){
			textViewwell.setTextColor(Color.RED);
		}else{
			textViewNonWell.setTextColor(Color.WHITE);
			textViewwell.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Builds a new dialog on every call and keeps it in alert so the OK and Cancel listeners can
	 * dismiss it. Tapping a row ticks that row's box and clears the other two. The initial tick
	 * follows selected.
	 */
	void setDialog(int selected ){
		try {

			alert=new Dialog(this);
			alert.setContentView(R.layout.dialog_set_distance);
			alert.setTitle("Distance");
			final CheckBox checkBox1=(CheckBox) alert.findViewById(R.id.CheckBox01);
			final CheckBox checkBox2=(CheckBox) alert.findViewById(R.id.CheckBox02);
			final CheckBox checkBox3=(CheckBox) alert.findViewById(R.id.CheckBox03);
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

			switch(selected){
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

			buttonOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Takes the first ticked box as the choice and falls back to 2 if none is
					// ticked, then shows that typeList entry on the button. Cancel changes
					// nothing.
					currentSelected=2;
					if (checkBox1.isChecked()) {
						currentSelected=0;
					} else if(checkBox2.isChecked()){
						currentSelected=1;
					} else if(checkBox3.isChecked()){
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
		} catch (Exception e) {
			GlobalData.printError(e);

		}

	}

	/**
	 * super finishes this screen, and then a new SearchHospitalsActivity is started without any
	 * filter extras.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i = new Intent(SearchHospitalFilterActivity.this,SearchHospitalsActivity.class);
		startActivity(i);


	}
}
