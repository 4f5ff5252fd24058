/*
 * Shows the splash layout for one second while location lookup starts, then loads the doctor list
 * and opens either the home screen or the disclaimer, depending on the stored user approval flag.
 * onCreate registers the activity in GlobalData.activities, creates the shared GetLocation and,
 * only when a network is available, asks it to set the location. onLocationChanged stores the
 * delivered location and reverse-geocodes it through GlobalData.getAddress, which may update the
 * city and the hospital lists.
 */
package com.app.pamb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.about.DisclaimerActivity;
import com.app.pamb.bean.UserApproval;

public class SplashActivity extends Activity implements  LocationListener {

	protected Context context;
	protected String latitude, longitude;
	protected boolean gps_enabled, network_enabled;
	protected LocationListener locationListener;
	protected LocationManager locationManager;
	Handler handler ;
	Runnable r = new Runnable() {

		public void run() {
			GlobalData.getDoctorList(SplashActivity.this);

			DataBaseHandler db= new DataBaseHandler(SplashActivity.this);
			UserApproval approval=new UserApproval();
			try{
			//open database
			db.open();
			// Only the first approval row is read; with no rows get(0) throws, the catch absorbs
			// it and no screen starts, but finish still runs below.
			approval=db.getUserApproval().get(0);
			
			if (approval.getUserapprovalflag()>0) {
				startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
			}
			else{
				startActivity(new Intent(SplashActivity.this, DisclaimerActivity.class));
			}
			}
			catch(Exception e){
				GlobalData.printError(e);
			}
			finally {
				db.close();
			}
			
			finish();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		GlobalData.activities.add(this);
		GlobalData.setGeoLocation(this);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (GlobalData.isNetworkAvailable(this)) {
			GlobalData.getLocation.setLocation();
		}

		handler = new Handler();
		// Runs r on this thread after 1000 ms; onBackPressed cancels it if the user leaves first.
		handler.postDelayed(r, 1000);
	}

	public void onResume() {
		super.onResume();
	}

	public void onBackPressed() {
		super.onBackPressed();
		try {
			finish();
			if (handler != null) {
				handler.removeCallbacks(r);
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	@Override
	public void onLocationChanged(Location location) {

		try {

			GlobalData.currentCityLat = location.getLatitude();
			GlobalData.currentCityLng = location.getLongitude();
			GlobalData.getAddress(this, GlobalData.currentCityLat,
					GlobalData.currentCityLng);
			GlobalData.printMessage("Current Lcoation( Lat , Lng): ("
					+ GlobalData.currentCityLat + " , "
					+ GlobalData.currentCityLng);

			// Stops updates to this listener after the first fix handled here; if getAddress
			// throws first, this line is skipped.
			locationManager.removeUpdates(this);
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
	
	@Override
	public void onProviderEnabled(String provider) {
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
