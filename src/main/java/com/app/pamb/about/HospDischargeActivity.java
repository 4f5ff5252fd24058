/*
 * Shows the four stages of a hospital discharge as an expandable list. prepareListData has to run
 * before init builds the ExpandableListAdapter, because it creates the header list and the map
 * from each header to its lines that the adapter is given. The screen does not add itself to
 * GlobalData.activities.
 */
package com.app.pamb.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ExpandableListView;

import com.app.pamb.R;
import com.app.pamb.bean.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HospDischargeActivity extends Activity {

	ExpandableListView expListView;
	ExpandableListAdapter listAdapter;
	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_hosp_discharge);

		init();

	}
   
	private void init() {
		expListView = (ExpandableListView) findViewById(R.id.lvExp);

		prepareListData();

		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

		expListView.setAdapter(listAdapter);

	}

	/**
	 * Both collections are created anew on each call, so the data is rebuilt from empty and not
	 * appended to.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		listDataHeader.add("Final Diagnosis/Discharge");
		listDataHeader.add("Discharge Counter");
		listDataHeader.add("Hospital Fax to Prudential");
		listDataHeader.add("Claim Approved");

		List<String> l1 = new ArrayList<String>();
		// The first stage has a single line, so its group expands to one child.
		l1.add("Specialist to complete Pre-Authorization Form-Part 2-Discharge Section");

		List<String> l2 = new ArrayList<String>();
		String note1 = "Billing Dept. compiles charges from different departments (Ward, Pharmacy, Physiotherapy etc.) & prepares total bill";
		// note2 is one entry whose \n and \t characters put the three faxed documents on indented
		// lines of their own; the trailing \n leaves an empty line at its end.
		String note2 = "Hospital to ensure all documents mentioned below are faxed SIMULTANEOUSLY to Prudential: \n" +
				"\ti) Summary Bill \n\tii)Itemized bills & Reports\n\tiii)Pre-Authorization Form-Part 2-Discharge Section \n";
		l2.add(note1);
		l2.add(note2);

		List<String> l3 = new ArrayList<String>();
		l3.add("Hospital may collect Discharge Deposit/Full Payment  if the policyholder decides to go home without waiting for  the Final Worksheet from Prudential");
		l3.add("The issuance of the Final Worksheet may take approximately 1 hour upon receipt of required documents");
		l3.add("Prudential to check that all documentation is complete");
		l3.add("A further requirement letter will be issued to the hospital if documentation is incomplete");

		List<String> l4 = new ArrayList<String>();
		l4.add("If case is coverable, the hospital will receive the Final Worksheet");
		l4.add("Policyholder to verify & sign Final Bill");
		l4.add("The Final Worksheet will also indicate the excess amount that the policyholder will need to pay");
		l4.add("Policyholder to pay the non-covered amount, if any, before going home");
		l4.add("SMS notification to Agent");
		
		// Keys are the header strings, so each list has to be put under the same text added to
		// listDataHeader; get(0) to get(3) follow the order of the four adds.
		listDataChild.put(listDataHeader.get(0), l1);
		listDataChild.put(listDataHeader.get(1), l2);
		listDataChild.put(listDataHeader.get(2), l3);
		listDataChild.put(listDataHeader.get(3), l4);

	}
}
