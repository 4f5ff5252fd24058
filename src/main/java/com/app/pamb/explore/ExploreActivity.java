package com.app.pamb.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.branch.SearchBranchActivity;
import com.app.pamb.doctor.SearchDoctorActivity;
import com.app.pamb.preInsurancePanel.SearchPanelActivity;
import com.app.pamb.search.SearchByLocationActivity;
import com.app.pamb.searchHospitals.SearchHospitalsActivity;

/**
 * Hub for browsing near the current city. Each of the five lists opens in "near the current city"
 * mode, so it reads its rows from the database; the sixth entry searches another location.
 */
public class ExploreActivity extends Activity implements View.OnClickListener {

	LinearLayout mainLayout;
	LinearLayout layoutHospitals, layoutDoctors, layoutClinics, layoutPanelDoctors, layoutBranches,
			layoutAnotherLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_explore);
		GlobalData.activities.add(this);

		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		GlobalData.setFont(mainLayout, this);

		cityName = (TextView) findViewById(R.id.textViewCityName);
		layoutHospitals = (LinearLayout) findViewById(R.id.layoutHospitals);
		layoutDoctors = (LinearLayout) findViewById(R.id.layoutDoctors);
		layoutClinics = (LinearLayout) findViewById(R.id.layoutClinics);
		layoutPanelDoctors = (LinearLayout) findViewById(R.id.layoutPanelDoctors);
		layoutBranches = (LinearLayout) findViewById(R.id.layoutBranches);
		layoutAnotherLocation = (LinearLayout) findViewById(R.id.layoutAnotherLocation);

		layoutHospitals.setOnClickListener(this);
		layoutDoctors.setOnClickListener(this);
		layoutClinics.setOnClickListener(this);
		layoutPanelDoctors.setOnClickListener(this);
		layoutBranches.setOnClickListener(this);
		layoutAnotherLocation.setOnClickListener(this);

		setCity();
	}

	/**
	 * The lists read these flags to choose between a location search's results and the database.
	 * Clearing them makes the next list read the database, near the current city.
	 */
	void clearSearchFlags() {
		GlobalData.searchByLocationFlag = false;
		GlobalData.searchByAnotherLocationFlag = false;
		GlobalData.setByAnotherLocationMapFlag = false;
		GlobalData.searchLocation = "";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layoutHospitals:
				clearSearchFlags();
				GlobalData.fromHos = true;
				GlobalData.fromHosAnother = false;
				startActivity(new Intent(ExploreActivity.this, SearchHospitalsActivity.class));
				break;

			case R.id.layoutDoctors:
				clearSearchFlags();
				// true opens the doctors for claims, false the doctors for pre-insurance.
				GlobalData.doctype = true;
				startActivity(new Intent(ExploreActivity.this, SearchDoctorActivity.class));
				break;

			// fromClinic and fromBranch set to 1 make Back on those lists return here.
			case R.id.layoutClinics:
				clearSearchFlags();
				GlobalData.fromClinic = 1;
				startActivity(new Intent(ExploreActivity.this, SearchPanelActivity.class));
				break;

			case R.id.layoutPanelDoctors:
				clearSearchFlags();
				GlobalData.doctype = false;
				startActivity(new Intent(ExploreActivity.this, SearchDoctorActivity.class));
				break;

			case R.id.layoutBranches:
				clearSearchFlags();
				GlobalData.fromBranch = 1;
				GlobalData.fromBranchAnother = false;
				startActivity(new Intent(ExploreActivity.this, SearchBranchActivity.class));
				break;

			case R.id.layoutAnotherLocation:
				startActivity(new Intent(ExploreActivity.this, SearchByLocationActivity.class));
				break;

			default:
				break;
		}
	}

	/**
	 * Static so that GlobalData.setCityData can update the label from elsewhere. It points at the
	 * view of the most recently created instance.
	 */
	static TextView cityName;

	/**
	 * Failures are logged, for example when it is called before any Explore screen has been
	 * created.
	 */
	public static void setCity() {
		try {
			cityName.setText(GlobalData.currentCity);
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}
}
