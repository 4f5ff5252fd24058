package com.app.pamb.route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;

/**
 * Shows the route to the selected hospital, clinic or branch in a WebView, from an online map's
 * directions page. The extra "title" ("Hospital", "Clinic" or "Branch") picks the destination.
 */
public class RouteActivity extends Activity {

	TextView textViewTitle, textViewName;
	WebView webViewRoute;
	String title = "", name = "";
	double sourceLat = 0.0, sourceLng = 0.0;
	double destinationLat = 0.0, destinationLng = 0.0;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_route);
		GlobalData.activities.add(this);

		textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		textViewName = (TextView) findViewById(R.id.textViewName);
		webViewRoute = (WebView) findViewById(R.id.webViewRoute);

		try {
			title = getIntent().getStringExtra("title");
			setLocation();
			textViewTitle.setText(title);
			textViewName.setText(name);

			String url = "https://maps.google.com/maps?saddr=" + sourceLat + "," + sourceLng
					+ "&daddr=" + destinationLat + "," + destinationLng;
			GlobalData.printMessage("Route:" + url);
			// The map page needs JavaScript, and the client keeps its links inside this WebView.
			webViewRoute.getSettings().setJavaScriptEnabled(true);
			webViewRoute.setWebViewClient(new WebViewClient());
			webViewRoute.loadUrl(url);
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Destination from the selected place of the title. Start point: the area of a search by
	 * another location wins, then the area the list was searched around, else the current city.
	 */
	void setLocation() {
		if (title.equals("Hospital")) {
			destinationLat = GlobalData.selectedHospital.getHos_lat();
			destinationLng = GlobalData.selectedHospital.getHos_long();
			name = GlobalData.selectedHospital.getHos_name();
		} else if (title.equals("Clinic")) {
			destinationLat = GlobalData.selectedClinic.getClinic_lat();
			destinationLng = GlobalData.selectedClinic.getClinic_long();
			name = GlobalData.selectedClinic.getClinic_name();
		} else if (title.equals("Branch")) {
			destinationLat = GlobalData.selectedBranch.getBranch_lat();
			destinationLng = GlobalData.selectedBranch.getBranch_lng();
			name = GlobalData.selectedBranch.getBranch_name();
		}

		if (GlobalData.setByAnotherLocationMapFlag) {
			sourceLat = GlobalData.setAnotherLocationCityLat;
			sourceLng = GlobalData.setAnotherLocationCityLng;
		} else if (GlobalData.searchByLocationMapFlag) {
			if (title.equals("Hospital")) {
				sourceLat = GlobalData.setByHosLat;
				sourceLng = GlobalData.setByHosLng;
			} else if (title.equals("Clinic")) {
				sourceLat = GlobalData.setByClinicLat;
				sourceLng = GlobalData.setByClinicLng;
			} else if (title.equals("Branch")) {
				sourceLat = GlobalData.setByBranchLat;
				sourceLng = GlobalData.setByBranchLng;
			}
		} else {
			sourceLat = GlobalData.currentCityLat;
			sourceLng = GlobalData.currentCityLng;
		}
	}
}
