/*
 * Shows the four stages of a hospital admission as an expandable list. prepareListData builds the
 * header texts and a map from each header to its bullet lines, and init passes both to
 * ExpandableListAdapter before attaching it to the list view. The order matters because both
 * collections are null until prepareListData runs. The screen also adds itself to
 * GlobalData.activities.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HospAdmitActivity extends Activity{

	ExpandableListView expListView;
	ExpandableListAdapter listAdapter;
	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;
	TextView notes;
	LinearLayout step1, step2, step3, step4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_hosp_admit);
		
		GlobalData.activities.add(this);
		
		init();
	}
   
	private void init() {
		expListView = (ExpandableListView) findViewById(R.id.lvExp);
		
		prepareListData();

		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

		expListView.setAdapter(listAdapter);
	}

	/**
	 * Both collections are created fresh on each call, so a repeated call starts from empty
	 * instead of appending to the old lists.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// The order of these adds sets the header indices 0 to 3 that the puts below use.
		listDataHeader.add("Specialist Consultation");
		listDataHeader.add("Admission Counter");
		listDataHeader.add("Hospital Fax to Prudential");
		listDataHeader.add("Claim Approved");


		List<String> l1 = new ArrayList<String>();
		l1.add("Ensure hospitalization is required");
		l1.add("Ensure the Doctor is a participating Specialist under  Prudential Health Services");
		l1.add("Obtain estimated cost of hospitalization");
		l1.add("Doctor to complete Pre-Authorization Form-Part 2-Admission Section");

		List<String> l2 = new ArrayList<String>();
		l2.add("Present medical card for verification purposes");
		l2.add("Read & sign Pre-Authorization Form-Part 1");
		// \n starts a new line and \t indents the lettered sub-items inside a single list entry.
		l2.add("Remember: Your medical card is not meant for: \n" +
				"\ta) Routine check-up \n\tb) Investigatory or diagnostic test admission");

		List<String> l3 = new ArrayList<String>();
		l3.add("The hospital may collect the Admission Deposit  while waiting for the Letter of Undertaking from Prudential");
		l3.add("The issuance of the Letter of Undertaking may take approximately 1 hour upon receipt of required documents");
		l3.add("Prudential will  check that the Pre-Authorization Form is fully completed");
		l3.add("A further requirement letter will be issued to the  hospital if the form is incomplete");

		List<String> l4 = new ArrayList<String>();
		l4.add("If case is coverable, the hospital will receive the  Letter of Undertaking");
		l4.add("The hospital may collect the excess deposit to cover non-medical expenses");
		l4.add("Policyholder receives treatment/surgery");
		l4.add("SMS notification to Agent");
		


		// The map is keyed by header text, so each child list sits under the exact string added
		// above; two equal headers would share one key, and the later put would replace the
		// earlier list.
		listDataChild.put(listDataHeader.get(0), l1);
		listDataChild.put(listDataHeader.get(1), l2);
		listDataChild.put(listDataHeader.get(2), l3);
		listDataChild.put(listDataHeader.get(3), l4);

	}
}
