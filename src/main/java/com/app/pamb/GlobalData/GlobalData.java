/*
 * Holds app-wide static state and helpers that the screens share: the user's city and coordinates,
 * the hospital, doctor, clinic and branch lists and the current selections, search and navigation
 * flags, and fixed contact numbers. A located point goes to getAddress, which reverse-geocodes it
 * and passes the city label to setCityData. setCityData stores the city, asks the home and explore
 * screens to refresh their city, then calls setHospitals to reload hospitals from the database and
 * sort them by distance into an all list, a within-5 km list and a within-10 km list.
 * setGeoLocation must run before getLocation is used, and activities that register in activities
 * can be closed together by finishAll. The print helpers have empty bodies, so every log and error
 * report passed to them is dropped.
 */
package com.app.pamb.GlobalData;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.HomePageActivity;
import com.app.pamb.Location.GetLocation;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Branch;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Hospital;
import com.app.pamb.explore.ExploreActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class GlobalData {

	/**
	 * Null until setGeoLocation creates it; SplashActivity calls that before it uses this field.
	 */
	public static GetLocation getLocation;
	/**
	 * Color.rgb packs the three channels into an opaque ARGB int with alpha 255.
	 */
	public static int greayColorCode = Color.rgb(205, 201, 201);
	public static int whiteColorCode = Color.rgb(255, 201, 201);
	public static String detectingCity="Detecting city...";

	/**
	 * finishAll finishes each activity that adds itself here, as SplashActivity does in onCreate;
	 * nothing shown removes entries.
	 */
	public static ArrayList<Activity> activities = new ArrayList<Activity>();
	public static Area selectedAreaLocation = new Area();
	public static String noConnection="No internet connection. Please check your internet connection and try again.";
	public static String identifyLocation="Identifying location, Please wait.";
	public static Hospital selectedHospital = new Hospital();
	public static Doctor selectedDoctor = new Doctor();
	public static Branch selectedBranch = new Branch();
	/**
	 * setHospitals rebuilds these on each city change; the 5 km and 10 km lists are subsets of the
	 * all list, so a hospital within 5 km sits in all three.
	 */
	public static LinkedList<Hospital> hospitalsAllList = new LinkedList<Hospital>();
	public static LinkedList<Hospital> hospitals5KMList = new LinkedList<Hospital>();
	public static LinkedList<Hospital> hospitals10KMList = new LinkedList<Hospital>();
	public static ArrayList<Doctor>doctorAllList =new ArrayList<Doctor>();
	/**
	 * City coordinates stay 0.0 until setCityData or SplashActivity.onLocationChanged assigns
	 * them.
	 */
	public static double currentCityLat = 0.00;
	public static double currentCityLng = 0.00;
	public static double currentLocationLat = 0.00;
	public static double currentLocationLng = 0.00;
	public static String currentCity = "";
	
	public static boolean searchByLocationFlag = false;
	public static boolean searchByLocationMapFlag = false;
	public static boolean searchByAnotherLocationFlag = false;
	public static boolean setByHosDoctFlag=false;
	public static boolean setByHosFlag=false;
	public static boolean setByBranchFlag=false;
	public static boolean doctype=false;
	public static boolean fromHos =false;
	public static boolean fromHosAnother =false;
	
	
	
	public static int  fromBranch = 0;
	public static int  fromClinic = 0;
	
	public static boolean fromBranchAnother = false;
	public static boolean setByAnotherLocationMapFlag = false;

	public static double setAnotherLocationCityLat = 0.00;
	public static double setAnotherLocationCityLng = 0.00;
	
	/**
	 * Read by selectShownMapApp, where a map choice (alwaysMap or onceMap) outranks either Waze
	 * flag.
	 */
	public static boolean alwaysWaze = false;
	public static boolean onceWaze = false;

	public static boolean alwaysMap = false;
	public static boolean onceMap = false;

	/**
	 * Map starts selected and waze does not; selectShownMapApp always leaves the two opposite.
	 */
	public static boolean Map = true;
	public static boolean waze = false;
	
	public static LinkedList<Clinic> searchClinicAllList = new LinkedList<Clinic>();
	public static Clinic selectedClinic = new Clinic();
	
	public static boolean  setByClinicFlag=false;
	public static boolean clinic_doc_flag= false;
	public static boolean hospital_doc_flag= false;
	
	
	public static double setByHosLat = 0.00;
	public static double setByHosLng = 0.00;
	public static double setByBranchLat = 0.00;
	public static double setByBranchLng = 0.00;
	public static double setByClinicLat = 0.00;
	public static double setByClinicLng = 0.00;
	public static String searchLocation="";
	public static ArrayList<Doctor>searchdoctorAllList =new ArrayList<Doctor>();
	public static LinkedList<Hospital> searchhospitalsAllList=new LinkedList<Hospital>();
	public static LinkedList<Branch> searchBranchAllList = new LinkedList<Branch>();
	public static int searchAreaId=0;
	
	public static String contactCall="+60300000000";
	public static String contactEmail="support@insurer.example";
	public static String contactWebsite="http://www.insurer.example";
	public static String contactFacebook="https://www.facebook.com/insurerpage";
	public static String emergencyCallPolice="999";
	public static String emergencyCallFire="994";
	public static String emergencyCallCivil="991";
	public static String emergencyCallPrivate="1300-88-1919";
	public static String emergencyCallOr="03-77851919";
	
	
	

	
	
	/**
	 * Empty, so the text callers build is discarded, although the string concatenation in each
	 * call still runs.
	 */
	public static void printMessage(String message) {
	}
	public static void printError(Exception exception, String message) {
	}

	public static void printError(String message, Exception exception) {
	}
	public static void printError(Exception exception) {
	}
	public static void setGeoLocation(Context ctx) {
		getLocation = new GetLocation(ctx);
	}
	/**
	 * Each finish is tried on its own, so one activity that throws does not stop the rest; the
	 * list is left unchanged afterwards.
	 */
	public static void finishAll(){
		if(activities.size()>0)
		{
			for(Activity  activity : activities)
			{
				try
				{
					activity.finish();
				}
				catch(Exception e){
					printError("",e);
				}
				printMessage("Activity=>"+activity.getClass().getName());
			}
		}
	}
	//Get doctor list
	public static void getDoctorList(Context context){
		// On success the database result replaces doctorAllList; if open or the query throws, the
		// earlier list stays, and the handler is still closed in finally.
		DataBaseHandler db= new DataBaseHandler(context);

		try
		{
			//open database
			db.open();
			doctorAllList=db.getDoctor();

		}
		catch(Exception e){
			GlobalData.printError(e);
		}

		finally {
			db.close();
		}
		
	}
	
	/**
	 * Returns locality, first address line, country code and postal code joined by spaces, with
	 * null parts printed as "null"; as a side effect it may pass the city to setCityData. It
	 * returns an empty string when the geocoder finds no address or throws IOException.
	 */
	public static String getAddress(Context ctx, double lat, double lng) {
		String add = "";
		StringBuilder result = new StringBuilder();
		try {
			Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
			// Asks for at most one match, so only the first address the geocoder returns is used.
			List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
			if (addresses.size() > 0 ) {
				Address address = addresses.get(0);
				String locality = address.getLocality();

				String addressLine0 = address.getAddressLine(0);

				
				try {
				
					printMessage("Locality:" + locality);
					// A null first line throws here; the inner catch absorbs it, skips setCityData
					// and still builds the return value below.
					if(addressLine0.length()>0 && !addressLine0.equalsIgnoreCase("nill")){
						String line2 = address.getAddressLine(2);
						// The city label is "line2, locality" when a third address line exists,
						// else the locality alone; e.g. line2 "Sector 7" and locality
						// "Springfield" give "Sector 7, Springfield".
						if(line2 != null && line2.length()>0){
							add =line2 + ", "+ locality ;
						}else{
							add = locality ;
						}
						
						printMessage("Address:"+address.getAddressLine(1)+locality);
						
						printMessage("City Name:" + locality);
						
						setCityData(ctx,add,lat, lng);
						
						
					
					}
						
				} catch (Exception exception) {
				   GlobalData.printError(exception);
				} 
				String region_code = address.getCountryCode();
				String zipcode = address.getPostalCode();
				result.append(locality+ " ");
				result.append(addressLine0 + " "+ region_code +" ");
				result.append(zipcode);
				
			}
		} catch (IOException e) {
			GlobalData.printMessage("tag"+e.getMessage());
		}	
		return result.toString();
	}
	/**
	 * Stores the label and coordinates first, then has both screens refresh their city, and last
	 * reloads hospital distances from this point; an exception in either setCity call is caught
	 * here and skips setHospitals.
	 */
	public static void setCityData(Context context,String address,double lat, double lng) {
		
		try{
			
			
			
			GlobalData.currentCity = address;
			GlobalData.currentCityLat = lat;
			GlobalData.currentCityLng = lng;
		
			HomePageActivity.setCity();
			ExploreActivity.setCity();
			setHospitals(context,lat, lng);
		}
		catch(Exception exception) {
			GlobalData.printError(exception);	
		}
	}
	/**
	 * Measures from (city_lat, city_lng) to each hospital's stored coordinates and files the
	 * hospitals by distance in kilometres.
	 */
	public static void setHospitals(Context context,double city_lat, double city_lng){
		
		GlobalData.printMessage("Calculating distance Start Time:"+new Date().getTime());
		DataBaseHandler db= new DataBaseHandler(context);
		LinkedList<Hospital> hospitalList =new LinkedList<Hospital>();
		
		try
		{
			//open database
			db.open();
			// The three shared lists are cleared only after this query succeeds, so a failing
			// query leaves the previous lists in place.
			hospitalList=db.getHospital();
			hospitalsAllList.clear();
			hospitals5KMList.clear();
			hospitals10KMList.clear();
			
			// distanceBetween puts metres in index 0 and, because the array is longer than one,
			// bearings in indexes 1 and 2; the same array is reused for every hospital.
			float[] distance = new float[5];
			Hospital hospital =new Hospital();
			// A hospital whose lookup or distance call throws is skipped by the inner catch and
			// joins none of the lists.
			for(int i =0; i< hospitalList.size();i++){
				
				try{
				 hospital = hospitalList.get(i);
				
				GlobalData.printMessage("("+ city_lat + "," + city_lng +") : ("+ hospital.getHos_lat() +" , "+ hospital.getHos_long()+")");
				Location.distanceBetween( city_lat ,  city_lng ,  hospital.getHos_lat(), hospital.getHos_long(), distance);
				GlobalData.printMessage(i+"Hos Name:"+hospital.getHos_name()+" Distance: "+ distance[0]);
				// A zero distance, a hospital at the exact point, leaves its stored distance as it
				// was; any positive value is stored in kilometres.
				if(distance[0]>0){
					hospital.setDistance(distance[0]/1000);
				}
				// Converted in place so the thresholds compare kilometres: 4200 m becomes 4.2 and
				// goes into the 5 km, 10 km and all lists, while 7500 m becomes 7.5 and misses
				// only the 5 km list.
				distance[0] =  distance[0]/1000;
				if(distance[0] <= 5){
					hospitals5KMList.add(hospital);
				}
				if(distance[0] <= 10){
					hospitals10KMList.add(hospital);
				}
				hospitalsAllList.add(hospital);
				
				}
				catch(Exception e){
					GlobalData.printError(e);
				}
			
			}
			
		}
		catch(Exception e){
			GlobalData.printError(e);
		}
		
		finally {
			db.close();
		}
		GlobalData.printMessage("Calculating distance End Time:"+new Date().getTime());
	}
	
	/**
	 * Selects the map app that the chooser shows selected as it opens: Waze only where Waze alone
	 * was chosen before, else the map. Always and Just once then take that app, not an icon tapped
	 * in an earlier chooser that was closed without a choice.
	 */
	public static void selectShownMapApp() {
		// E.g. onceWaze true with both map flags false gives waze true, and setting alwaysMap true
		// turns it false; all four flags false also gives false, so the map is the default.
		waze = !alwaysMap && !onceMap && (alwaysWaze || onceWaze);
		Map = !waze;
	}

	/**
	 * Returns true when any reported network whose type name is WIFI or MOBILE, compared
	 * case-insensitively, is connected; connected networks of other types do not count.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
				if (ni.isConnected()) {
					haveConnectedWifi = true;
				}
			} 
			if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
				if (ni.isConnected()) {
					haveConnectedMobile = true;
				}
			}
		}
		return haveConnectedWifi || haveConnectedMobile;
	}
	
	/**
	 * Applies fonts/font.ttf from the assets to the layout's direct TextView children only, which
	 * includes TextView subclasses such as Button; views inside nested ViewGroups keep their font.
	 */
	public static void setFont(ViewGroup layout,Context context) {
		/*
		 * Font Setting for all fonts
		 */
    	Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
       
    	// The typeface load above sits outside both try blocks, so an exception there reaches the
    	// caller.
    	int children = layout.getChildCount();
       try{
        for (int i = 0; i < children; ++i) {
          
            View nextChild = null;
			
			// A per-child try, so one child that throws does not stop the loop over the rest.
			try{
				nextChild = layout.getChildAt(i);
				if (nextChild instanceof TextView) {
		            setTextViewTypeface((TextView) nextChild, font);
		        } else if (nextChild instanceof ViewGroup) {
		            // nested layouts are left unchanged
		        }
			}
			catch(Exception exception) {
				GlobalData.printError(exception);	
			}
		
        }
       } catch (Exception exception) {
    	   GlobalData.printError(exception);	
      }
	
}

public static void setTextViewTypeface(TextView textView, Typeface font) {
	textView.setTypeface(font);	
}

/**
 * Haversine distance in metres on a sphere of radius 6,367,000 m; the parameter order is longitude
 * before latitude, the reverse of calculateDistance.
 */
public static  float calculateDistanceTest(double lng1,double lat1,float lng2, float lat2) { 
	/* This function will calculate Haversine distance */
     	double earthRadius = 6367000; //meters
        double dLat = (lat2-lat1) * (Math.PI/180);
        double dLng = (lng2-lng1) * (Math.PI/180);
        // Halving dLat here stands in for the usual half angle inside the sine below, while dLng
        // is halved inline.
        dLat = dLat/2;
        double a = 0.00,c=0.00,dist=0.00;
        try{
        	a = Math.pow(Math.sin(dLat), 2) + Math.cos(lat1*(Math.PI/180)) * Math.cos(lat2*(Math.PI/180)) *  Math.pow(Math.sin(dLng/2), 2);
        	c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        	dist = earthRadius * c;
        	
        }catch(Exception ex){
        	GlobalData.printError(ex);
        }
        
        
        // Math.round yields a long that widens to float on return, so the result is whole metres;
        // if the calculation threw, 0 is returned.
        return Math.round(dist);
}
/**
 * Spherical law of cosines: sigm is the dot product of the two points' unit vectors, and its arc
 * cosine times a 6,366,000 m radius gives metres.
 */
public static  float calculateDistance(double lat1,double lng1,float lat2, float lng2) { // generally used geo measurement function
	// Dividing degrees by this constant converts them to radians.
	double degreesPerRadian = 57.2940041824623;
	double rlat1=lat1/degreesPerRadian;
	double rlng1=lng1/degreesPerRadian;
	double rlat2=lat2/degreesPerRadian;
	double rlng2=lng2/degreesPerRadian;
	double sigm=Math.cos(rlat1) * Math.cos(rlng1) * Math.cos(rlat2) * Math.cos(rlng2)
			+ Math.cos(rlat1) * Math.sin(rlng1) *Math.cos(rlat2) * Math.sin(rlng2)
			+ Math.sin(rlat1)*Math.sin(rlat2);
	// acos needs sigm within [-1, 1]. Rounding can lift it just above 1 for the same point, so it
	// is held at 1 there.
	double sigma = Math.acos(Math.min(sigm, 1));
	double distance=6366000*sigma;
    return (float) distance;
    }
  
 
	
	
}
