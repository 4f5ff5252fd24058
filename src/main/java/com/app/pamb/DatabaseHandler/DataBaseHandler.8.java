package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Speciality;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/*
 * Query methods that read clinics, doctors and specialities from the bundled
 * SQLite database, plus the nested DbHelper that copies and opens that database.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler 
{
	/**
	 * copyDataBase and checkDataBase both build the file path from this. It has to match the
	 * directory where SQLiteOpenHelper keeps "pamb.db".
	 */
	private static String DB_PATH = "/data/data/com.app.pamb/databases/";
	private SQLiteDatabase ourDatabase;
	private final Context ourContext;
	
	public ArrayList<Speciality> getPanelSpeciality() 
	{
        
	    	// Empty specialities are left out. DISTINCT gives one row per name, sorted ascending.
	    	String selectQuery="select distinct(doctor_spec) from doctor WHERE doctor_spec !='' and doctor_type = 'Resident'  order by doctor_spec asc";
		   	Cursor cursor =  ourDatabase.rawQuery(selectQuery, null);
		   	ArrayList<Speciality> specialityList= new ArrayList<Speciality>();
		   	int panelDoctorList=cursor.getColumnIndex("doctor_spec");
	    	int id=0;
		   	cursor.moveToFirst();
		   	while(!cursor.isAfterLast())
		   	{
		   		// ids count rows from 1 in sorted order, so they are positions, not table keys.
		   		// The id is raised before the try, so a row that throws leaves a gap.
		   		id++;
		   		try{
		   			Speciality speciality = new Speciality();
		   			speciality.setSpeciality_id(id);
		   			speciality.setSpec_name(getClearData(cursor.getString(panelDoctorList)));
		   			
		   			specialityList.add(speciality);
		   		}
			   	catch(Exception e)
			   	{
			   		GlobalData.printError("Speciality Read:", e);
			   	}
		   	cursor.moveToNext();
		   	}
		   	cursor.close();
	   	return specialityList;
    }
	
	/**
	 * This returns the clinics linked to a doctor through clinic_doc, each with its distance from
	 * the current city.
	 */
	public LinkedList<Clinic> getClinicFromDoctorName(int docID)
	{
		String selectQuery= "select clinic.*  from clinic_doc,clinic where  clinic.clinic_id=clinic_doc.c_id and clinic_doc.d_id="+docID;
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
		LinkedList<Clinic> list = new LinkedList<Clinic>();
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			
			try{
		
				Clinic clinic = new Clinic();
				// The reads go by position on clinic.*, so these indexes follow the clinic table's
				// column order. Adding or reordering columns in that table shifts every field.
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				// parseFloat throws on a null or non-numeric coordinate. The outer catch then
				// skips the whole clinic, not just its distance.
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clinic.setClinic_address1(cursor.getString(5));
				clinic.setClinic_address2(cursor.getString(6));
				clinic.setClinic_address3(cursor.getString(7));
				clinic.setClinic_phone1(cursor.getString(8));
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString(9));
				clinic.setClinic_faxno(cursor.getString(10));
				clinic.setClinic_starttiming(cursor.getString(15));
				clinic.setClinic_endtiming(cursor.getString(12));
				clinic.setClinic_preffered_flag(cursor.getString(14));
				clinic.setClinic_facility(cursor.getString(18));
				clinic.setClinic_cxr(cursor.getString(19));
				clinic.setClinic_recg(cursor.getString(20));
				clinic.setClinic_secg(cursor.getString(21));
				clinic.setClinic_echo(cursor.getString(22));
				clinic.setClinic_ultrasound(cursor.getString(23));
				
				float[] results1 = new float[5];
				try
				{
					results1[0]= GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, clinic.getClinic_lat(), clinic.getClinic_long());
					// The result is in metres, and dividing by 1000 gives kilometres, so 2500
					// becomes 2.5. A result of zero or less leaves the distance unset.
					if (results1[0]>0.0 )
					{
						float d= results1[0]/1000;  
						clinic.setDistance(d);
					
					}
				}
				catch(Exception e)
				{
					GlobalData.printError(e);
				}
				list.add(clinic);
		
				Log.d("DB", "clinic id is"+clinic.getClinic_id());	
			}
			catch(Exception e)
			{
				GlobalData.printError("Clinic Read:", e);
			}
		cursor.moveToNext();
		}
		cursor.close();
		try
		{
			// Clinic serves as its own Comparator, so the order is whatever Clinic.compare
			// defines. If sorting throws, the list is returned unsorted.
			Collections.sort(list,new Clinic());
		}
		catch(Exception e)
		{
			GlobalData.printError(e);
		}
	    return list;
	}
	
	public LinkedList<Clinic> getClinicSearch(String searchKeyWord) 
	{
	    
		// The five placeholders each get the same keyword. A % or _ inside the keyword still acts
		// as a LIKE wildcard.
		String selectQuery= "select * from clinic where clinic_name like '%' || ? || '%' " +
				"or clinic_address1 like '%' || ? || '%' " +
						" or clinic_address2 like '%' || ? || '%' " +
								" or clinic_address3 like '%' || ? || '%' " +
										" or clinic_phone1 like '%' || ? || '%'";
		// String.valueOf turns a null keyword into the text "null". This keeps rawQuery from
		// getting a null bind argument, which Android rejects.
		String keyWord = String.valueOf(searchKeyWord);
	  	Cursor cursor =  ourDatabase.rawQuery(selectQuery, new String[] { keyWord, keyWord, keyWord, keyWord, keyWord });
	  	LinkedList<Clinic> clinicList= new LinkedList<Clinic>();
	  	
	  	cursor.moveToFirst(); 
	  	
	 		while (!cursor.isAfterLast()) 
	 		{
	 			try
	 			{
			 		Clinic clinic = new Clinic();
			 		
			 		clinic.setClinic_id(cursor.getInt(0));
			 		clinic.setArea_id(cursor.getInt(1));
					clinic.setClinic_name(cursor.getString(2));
					clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
					clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
					clinic.setClinic_address1(cursor.getString(5));
					clinic.setClinic_address2(cursor.getString(6));
					clinic.setClinic_address3(cursor.getString(7));
					clinic.setClinic_phone1(cursor.getString(8));
					clinic.setClinic_website(cursor.getString(13));
					clinic.setClinic_mobile(cursor.getString(9));
					clinic.setClinic_faxno(cursor.getString(10));
					clinic.setClinic_starttiming(cursor.getString(15));
					clinic.setClinic_endtiming(cursor.getString(12));
					clinic.setClinic_preffered_flag(cursor.getString(14));
					clinic.setClinic_facility(cursor.getString(18));
					clinic.setClinic_cxr(cursor.getString(19));
					clinic.setClinic_recg(cursor.getString(20));
					clinic.setClinic_secg(cursor.getString(21));
					clinic.setClinic_echo(cursor.getString(22));
					clinic.setClinic_ultrasound(cursor.getString(23));
					
					float[] results1 = new float[5];
					try
					{
						results1[0]= GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, clinic.getClinic_lat(), clinic.getClinic_long());
						if (results1[0]>0.0 )
						{
							float d= results1[0]/1000;  
							clinic.setDistance(d);
						
						}
					}
					catch(Exception e)
					{
						GlobalData.printError(e);
					}
					clinicList.add(clinic);
			 		Log.d("DB", "clinic id is"+clinic.getClinic_id());	
			 			 		
		 		}
			 	catch(Exception e)
			 	{
			 		GlobalData.printError("Clinic Read:", e);
			 	}
			  	cursor.moveToNext();
		}
		 	cursor.close();
		 	try
			{
				Collections.sort(clinicList,new Clinic());
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}
		return clinicList;
	}
	
	public ArrayList<Doctor> getPanelDoctorListFromDB(String searchKeyWord)
	{
		
		// AND binds tighter than OR, so doctor_type='Resident' limits only the name match. A
		// speciality match returns doctors of any type.
		String selectQuery= "select * from doctor where doctor_type='Resident' and doctor_name like '%' || ? || '%' or " +
				"doctor_spec like '%' || ? || '%' order by doctor_spec,doctor_name ";
		
		System.out.println("SQL: "+selectQuery);
		GlobalData.printMessage("SQL: "+selectQuery);
		
		String keyWord = String.valueOf(searchKeyWord);
	  	Cursor cursor =  ourDatabase.rawQuery(selectQuery, new String[] { keyWord, keyWord });
	  	ArrayList<Doctor> panelDoctorList= new ArrayList<Doctor>();
	  	
	  	// getColumnIndex gives -1 for a column not in the result. A read at -1 throws and drops
	  	// that row through the catch.
	  	int panelDoctorId=cursor.getColumnIndex("doctor_id");
	  	int panelDoctorname=cursor.getColumnIndex("doctor_name");
	  	int panelDoctorspec=cursor.getColumnIndex("doctor_spec");
	  	int panelDoctorphone=cursor.getColumnIndex("doctor_telephone");
	  	int panelDoctortype=cursor.getColumnIndex("doctor_type");
	  	int panelDoctortime=cursor.getColumnIndex("doctor_time");
	  	int panelDoctorext=cursor.getColumnIndex("doctor_telephone_extention");
	  	int panelDoctorfax=cursor.getColumnIndex("doctor_fax");
	  	
	  	
	  	cursor.moveToFirst(); 
	  	
	 		while (!cursor.isAfterLast()) 
	 		{
	 				try
	 				{
	 				  	    Doctor panelDoctor = new Doctor();
					 		
					 		panelDoctor.setDoctor_id(cursor.getInt(panelDoctorId));
					 		panelDoctor.setDoctor_name(getClearData(cursor.getString(panelDoctorname)));
					 		panelDoctor.setDoctor_spec(getClearData(cursor.getString(panelDoctorspec)));
							panelDoctor.setDoctor_phone(getClearData(cursor.getString(panelDoctorphone)));
							panelDoctor.setDoctor_type(getClearData(cursor.getString(panelDoctortype)));
							panelDoctor.setDoctor_time(getClearData(cursor.getString(panelDoctortime)));
							panelDoctor.setDoctor_ext(getClearData(cursor.getString(panelDoctorext)));
							panelDoctor.setDoctor_fax(getClearData(cursor.getString(panelDoctorfax)));
							
							panelDoctorList.add(panelDoctor);
				 }
				 catch(Exception e)
				 {
				     GlobalData.printError("Doctor Read:", e);
				 }
			  	cursor.moveToNext();
		}
		 	cursor.close();
	  
		
		return panelDoctorList;
	}
	
	public LinkedList<Clinic> getFacilities(int clinic_id)
	{
		
		// No distance is calculated here, so each clinic keeps its default distance.
		String selectQuery= "select * from clinic where clinic_id="+clinic_id;
		
	  	Cursor cursor =  ourDatabase.rawQuery(selectQuery, null);
	  	LinkedList<Clinic> clinicFacility= new LinkedList<Clinic>();
	  	
	  	
	  	
	  	cursor.moveToFirst(); 
	 		while (!cursor.isAfterLast()) 
	 		{
	 			try
	 			{
			 		Clinic clinic = new Clinic();
			 		
			 		clinic.setClinic_id(cursor.getInt(0));
			 		clinic.setArea_id(cursor.getInt(1));
					clinic.setClinic_name(cursor.getString(2));
					clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
					clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
					clinic.setClinic_address1(cursor.getString(5));
					clinic.setClinic_address2(cursor.getString(6));
					clinic.setClinic_address3(cursor.getString(7));
					clinic.setClinic_phone1(cursor.getString(8));
					clinic.setClinic_website(cursor.getString(13));
					clinic.setClinic_mobile(cursor.getString(9));
					clinic.setClinic_faxno(cursor.getString(10));
					clinic.setClinic_starttiming(cursor.getString(15));
					clinic.setClinic_endtiming(cursor.getString(12));
					clinic.setClinic_preffered_flag(cursor.getString(14));
					clinic.setClinic_facility(cursor.getString(18));
					clinic.setClinic_cxr(cursor.getString(19));
					clinic.setClinic_recg(cursor.getString(20));
					clinic.setClinic_secg(cursor.getString(21));
					clinic.setClinic_echo(cursor.getString(22));
					clinic.setClinic_ultrasound(cursor.getString(23));
					
					clinicFacility.add(clinic);
					Log.d("Length", String.valueOf(clinicFacility.size()));
			 		Log.d("DB", "Clinic facility Name:"+clinic.getClinic_facility());
		 		}
		 		catch(Exception e)
		 		{
		 			GlobalData.printError("Facilities Read:", e);
		 		}
			  	cursor.moveToNext();
		}
	 		cursor.close();
	  
	return clinicFacility;
	}
	
	
	
	/**
	 * The caller's query runs as given. It must return clinic rows in table column order, because
	 * the loop reads them by position.
	 */
	public LinkedList<Clinic> getClinicFromFilter(String selectQuery,int currentSelected)
	{
		
		selectQuery=""+selectQuery;
		
		System.out.println("Query 5:"+selectQuery);
		
		long time= new Date().getTime();
		System.out.println("Date() - Time in milliseconds: " +time);
		
		GlobalData.printMessage(currentSelected+"Current Selected"+selectQuery);
		
	  	Cursor cursor =  ourDatabase.rawQuery(selectQuery, null);
	  	LinkedList<Clinic> clinicLists= new LinkedList<Clinic>();
	  	
	  	cursor.moveToFirst(); 
	 		while (!cursor.isAfterLast()) 
	 		{
	 			try
	 			{
			 		Clinic clinic = new Clinic();
			 		
			 		clinic.setClinic_id(cursor.getInt(0));
			 		clinic.setArea_id(cursor.getInt(1));
					clinic.setClinic_name(cursor.getString(2));
					clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
					clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
					clinic.setClinic_address1(cursor.getString(5));
					clinic.setClinic_address2(cursor.getString(6));
					clinic.setClinic_address3(cursor.getString(7));
					clinic.setClinic_phone1(cursor.getString(8));
					clinic.setClinic_website(cursor.getString(13));
					clinic.setClinic_mobile(cursor.getString(9));
					clinic.setClinic_faxno(cursor.getString(10));
					clinic.setClinic_starttiming(cursor.getString(15));
					clinic.setClinic_endtiming(cursor.getString(12));
					clinic.setClinic_preffered_flag(cursor.getString(14));
					clinic.setClinic_facility(cursor.getString(18));
					clinic.setClinic_cxr(cursor.getString(19));
					clinic.setClinic_recg(cursor.getString(20));
					clinic.setClinic_secg(cursor.getString(21));
					clinic.setClinic_echo(cursor.getString(22));
					clinic.setClinic_ultrasound(cursor.getString(23));
					
					float[] results1 = new float[5];
					try
					{
						results1[0]= GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, clinic.getClinic_lat(), clinic.getClinic_long());
					
						// A clinic whose distance is zero or less is never added on this path.
						// Neither is any clinic when currentSelected is not 0, 1 or 2.
						if (results1[0]>0.0 )
						{
							float d= results1[0]/1000;  
							clinic.setDistance(d);
							
							// 0: within 5 km, 1: within 10 km, 2: any distance
							if (d<= 5.0F && currentSelected==0)
							{
								clinicLists.add(clinic);
							}
							else if (d<=10.0F  && currentSelected==1)
							{
								clinicLists.add(clinic);
							}
							else if (currentSelected==2)
							{
								clinicLists.add(clinic);
							}
						}
					}
					catch(Exception e)
					{
						GlobalData.printError(e);
						// If the distance step throws, the clinic is added without any distance
						// filter.
						clinicLists.add(clinic);
				 		Log.d("DB", "Value of hos_id is:"+clinic.getClinic_id());	
					}
	 			}
	 			catch(Exception e)
	 			{
	 				GlobalData.printError("Hospital Read:", e);
	 			}
			  	cursor.moveToNext();
		}
	 		cursor.close();
	 		
	 		try
			{
				Collections.sort(clinicLists,new Clinic());
			}
			catch(Exception e)
			{
				GlobalData.printError(e);
			}
	  
		
		return clinicLists;
	}
	
	
	
	public LinkedList<Doctor> getDoctor1(String c_id)
	{
		
		// c_id is pasted inside IN (...) as written, so it must be a comma-separated id list such
		// as 3,7. Without DISTINCT, a doctor linked to two listed clinics appears twice. No fax
		// column is selected.
		String selectQuery=" select doctor_id, doctor_name, doctor_spec, doctor_telephone, doctor_type, doctor_time, doctor_telephone_extention from doctor, clinic_doc " +
				" where   clinic_doc.d_id=doctor.doctor_id and c_id IN ("+c_id+")and doctor_type='Resident'  order by doctor_spec,doctor_name " ;
		
		System.out.println("Query slow :"+selectQuery);
		
		
	  	Cursor cursor =  ourDatabase.rawQuery(selectQuery, null);
	  	LinkedList<Doctor> Doctorlists= new LinkedList<Doctor>();
	  	
	  	int doctor_id=cursor.getColumnIndex("doctor_id");
	  	int doctor_name=cursor.getColumnIndex("doctor_name");
	  	int doctor_spec=cursor.getColumnIndex("doctor_spec");
	  	int doctor_telephone=cursor.getColumnIndex("doctor_telephone");
	  	int doctor_type=cursor.getColumnIndex("doctor_type");
	  	int doctor_time=cursor.getColumnIndex("doctor_time");
	  	int doctor_telephone_extention=cursor.getColumnIndex("doctor_telephone_extention");
	  	
	  	cursor.moveToFirst(); 
	 		while (!cursor.isAfterLast()) 
	 		{
	 			try
	 			{
	 				Doctor doctor = new Doctor();
			 		
	 				doctor.setDoctor_id(cursor.getInt(doctor_id));
	 				doctor.setDoctor_name(getClearData(cursor.getString(doctor_name)));
	 				doctor.setDoctor_spec(getClearData(cursor.getString(doctor_spec)));
	 				doctor.setDoctor_phone(getClearData(cursor.getString(doctor_telephone)));
	 				doctor.setDoctor_type(getClearData(cursor.getString(doctor_type)));
	 				doctor.setDoctor_time(getClearData(cursor.getString(doctor_time)));
	 				doctor.setDoctor_ext(getClearData(cursor.getString(doctor_telephone_extention)));
	 			
	 				Doctorlists.add(doctor);
	 			}
	 			catch(Exception e)
	 			{
		 			GlobalData.printError("Doctor Read:", e);
		 		}
			  	cursor.moveToNext();
		}
	 		cursor.close();
	 		GlobalData.printMessage("Doc List:"+Doctorlists.size());
		return Doctorlists;
	}
	
	public LinkedList<Doctor> getDoctorWithSpeciality1(String c_id,String doctorSelect)
	{
		
		 String selectQuery="";
		System.out.print("speciality :"+doctorSelect);
		// A null doctorSelect throws here. An empty one adds no condition, and otherwise it is
		// inserted as a bracketed SQL condition. DISTINCT d.* makes a doctor linked to several
		// clinics appear once.
		if (doctorSelect.length()<=0)
		 {
			 selectQuery= " select  distinct  d.* from doctor d, clinic_doc "+
						" where   clinic_doc.d_id=d.doctor_id and c_id IN ("+c_id+")and doctor_type='Resident'  order by d.doctor_spec,d.doctor_name  ";
				System.out.print(selectQuery); 
		 }
		 else
		 {
			 selectQuery= " select distinct  d.*  from doctor d, clinic_doc "+
						" where   clinic_doc.d_id=d.doctor_id and c_id IN ("+c_id+") and doctor_type='Resident' and ("+doctorSelect+" ) order by d.doctor_spec,d.doctor_name  ";
				System.out.print(selectQuery); 
		 }
		 GlobalData.printMessage("getDoctorWithSpeciality: "+selectQuery);
		 Cursor cursor =  ourDatabase.rawQuery(selectQuery, null);
		 LinkedList<Doctor> Doctorlists= new LinkedList<Doctor>();
				
				int doctor_id=cursor.getColumnIndex("doctor_id");
				int doctor_name=cursor.getColumnIndex("doctor_name");
				int doctor_spec=cursor.getColumnIndex("doctor_spec");
				int doctor_telephone=cursor.getColumnIndex("doctor_telephone");
				int doctor_type=cursor.getColumnIndex("doctor_type");
				int doctor_time=cursor.getColumnIndex("doctor_time");
				int doctor_telephone_extention=cursor.getColumnIndex("doctor_telephone_extention");
				int doctor_fax=cursor.getColumnIndex("doctor_fax");
				
			
			
			cursor.moveToFirst(); 
			
				while (!cursor.isAfterLast()) 
				{
						try
						{
				    	    Doctor panelDoctor = new Doctor();
					 		
					 		panelDoctor.setDoctor_id(cursor.getInt(doctor_id));
					 		panelDoctor.setDoctor_name(getClearData(cursor.getString(doctor_name)));
					 		panelDoctor.setDoctor_spec(getClearData(cursor.getString(doctor_spec)));
					 		panelDoctor.setDoctor_phone(getClearData(cursor.getString(doctor_telephone)));
					 		panelDoctor.setDoctor_type(getClearData(cursor.getString(doctor_type)));
					 		panelDoctor.setDoctor_time(getClearData(cursor.getString(doctor_time)));
					 		panelDoctor.setDoctor_ext(getClearData(cursor.getString(doctor_telephone_extention)));
					 		panelDoctor.setDoctor_fax(getClearData(cursor.getString(doctor_fax)));
					 		
					 		Doctorlists.add(panelDoctor);
					 		
					 		Log.d("DB", "Value of hos_id is:"+panelDoctor.getDoctor_name());	
						}
						catch(Exception e)
						{
						     GlobalData.printError("Doctor Read:", e);
						}
					  	cursor.moveToNext();
				}
				cursor.close();
				
				GlobalData.printMessage("Doc List:"+Doctorlists.size());
				
				
	return Doctorlists;
	}
	
	
	
	
	
	private class DbHelper extends SQLiteOpenHelper
	{
		public DbHelper(Context context) {
			// The name must match the "pamb.db" file that copyDataBase and checkDataBase build
			// under DB_PATH. Raising the version from 8 makes onUpgrade delete the file and copy
			// the bundled database again.
			super(context, "pamb.db", null, 8);
			
		}
		
		
		
		/**
		 * This overwrites whatever file is at DB_PATH with the bundled raw resource.
		 */
		private void copyDataBase() throws IOException {

			InputStream myInput = ourContext.getResources().openRawResource(R.raw.pamb);
			
			//  Path to the just created empty db
			String outFileName = DB_PATH + "pamb.db";

			//Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);
			
			//transfer bytes from the inputfile to the outputfile
	        byte[] buffer = new byte[1024];
	        int length;
	        // read returns -1 at end of stream, which ends the loop. Each chunk holds at most 1024
	        // bytes.
	        while ((length = myInput.read(buffer))>0){
	        	myOutput.write(buffer, 0, length);
	        }

			//Close the streams
			myOutput.flush();			
			myOutput.close();
			myInput.close();
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				copyDataBase();
				db.setLocale(new Locale("en", "EN"));
				GlobalData.printMessage("Database Created");
			}
			catch (IOException e) {

				GlobalData.printError(e);

			}
			
		}
		
		/**
		 * The copy only happens when checkDataBase reports no usable file.
		 */
		public void createDataBase() throws IOException{
	    	 
	    	 boolean dbExist = checkDataBase();
	    	 Log.d("DB", "value of table"+dbExist);
	    	 GlobalData.printMessage("Table exist : "+dbExist);
	    	 if(!dbExist){
	    		 GlobalData.printMessage("Not exist : ");
	    		 
	    	        // Opening the helper first creates the databases directory that
	    	        // FileOutputStream needs. On a first open it also runs onCreate, which itself
	    	        // copies the bundled file.
	    	        this.getReadableDatabase();
	    	 
	        	try {
	    			GlobalData.printMessage("Copy File : ");
	    			copyDataBase();
	    	 
	        	} catch (IOException e) {
	        		GlobalData.printMessage("Error copying database");
		        	// The IOException is rethrown as an Error. Callers catching IOException will
		        	// not catch it.
		        	throw new Error("Error copying database");
	        	}
	    	 }
	     }
		
		private boolean checkDataBase(){
	    	 
	    	 SQLiteDatabase checkDB = null;
	    	 
	    	 try{
	    		 String myPath = DB_PATH + "pamb.db";
	    		 File myFile = new File(myPath);
	    		 
	    		 if(myFile.exists())
	    		 {
	    			 // The file is opened read-only only to prove it is a readable database. An
	    			 // SQLiteException counts as missing and leads to a fresh copy.
	    			 checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

	    		 }
	    		
	 
	    	 }catch(SQLiteException e){
	    		 GlobalData.printError(e);
	    	 }
	 
	    	 if(checkDB != null){
	 
	    		 // The test handle is closed so no second connection stays open on the file.
	    		 checkDB.close();
	 
	    	 }
	 
	    	 return checkDB != null ? true : false;
	     }
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			GlobalData.printMessage("Database Drop");
          // This only runs when the version goes up. The file is deleted, then onCreate copies the
          // raw resource back over the same path.
          if (newVersion>oldVersion){
				
				ourContext.deleteDatabase("pamb.db");
				try
				{
					onCreate(db);
			
				}
			
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
			}
			
			}
		
	}

}
