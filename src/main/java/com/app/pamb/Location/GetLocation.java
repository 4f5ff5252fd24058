package com.app.pamb.Location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.app.pamb.GlobalData.GlobalData;

/**
 * Asks the LocationManager for the device's position from the network and GPS providers. The
 * first fix becomes the current city and location, is named through GlobalData.getAddress, and
 * stops the updates.
 */
public class GetLocation implements LocationListener {

	Context context;
	LocationManager locationManager;

	public GetLocation(Context context) {
		this.context = context;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Registers for updates from both providers. A provider that is missing or refused is logged
	 * and the other one is still asked.
	 */
	public void setLocation() {
		try {
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 0, 0, this);
		} catch (Exception e) {
			GlobalData.printError("Network Location:", e);
		}
		try {
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 0, 0, this);
		} catch (Exception e) {
			GlobalData.printError("GPS Location:", e);
		}
	}

	public void removeLocationUpdate() {
		try {
			locationManager.removeUpdates(this);
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	@Override
	public void onLocationChanged(Location location) {

		try {
			// Stops updates first, so only the first fix is used.
			locationManager.removeUpdates(this);

			GlobalData.currentLocationLat = location.getLatitude();
			GlobalData.currentLocationLng = location.getLongitude();
			GlobalData.currentCityLat = location.getLatitude();
			GlobalData.currentCityLng = location.getLongitude();
			GlobalData.printMessage("Current Lcoation( Lat , Lng): ("
					+ GlobalData.currentCityLat + " , "
					+ GlobalData.currentCityLng);
			GlobalData.getAddress(context, GlobalData.currentCityLat,
					GlobalData.currentCityLng);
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
