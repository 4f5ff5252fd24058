package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.R;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Branch;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Country;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.HospProcess;
import com.app.pamb.bean.Hosp_Doc;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Hospital_Service;
import com.app.pamb.bean.Recentsearch;
import com.app.pamb.bean.Room_Details;
import com.app.pamb.bean.Service;
import com.app.pamb.bean.Speciality;
import com.app.pamb.bean.UserApproval;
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

/**
 * All dataBase option are handled by class, and it acts as <br>
 * Bridge between entire Application and SQLite Database
 * 
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {
	/*
	 * DataBase Name
	 */
	private static final String DATABASE_NAME = "pamb.db";
	/*
	 * DataBase Version
	 */
	public static final int DATABASE_VERSION = 8;

	/*
	 * Common Column
	 */
	
	public static final String ROW_COUNT="count";

	/*
	 * Country Table Colums
	 */
	public static final String Country_KEY_country_id = "country_id";
	public static final String Country_KEY_country_name = "country_name";

	/*
	 * Area Table Columns
	 */
	public static final String Area_KEY_area_id = "area_id";
	public static final String Area_KEY_countryref_id = "countryref_id";
	public static final String Area_KEY_area_name = "area_name";
	public static final String Area_KEY_area_lat = "area_lat";
	public static final String Area_KEY_area_long = "area_long";

	/*
	 * Clinic Table Columns
	 */
	public static final String Clinic_id = "clinic_id";
	/**
	 * The clinic, branch and hospital tables all name their area link area_id. The joins in
	 * getDoctorListFromArea1 and getDoctorListFromArea therefore filter on an unqualified area_id,
	 * which refers to the clinic or the hospital side of each join.
	 */
	public static final String Clinic_area_id = "area_id";
	public static final String Clinic_name = "clinic_name";
	public static final String Clinic_address1 = "clinic_address1";
	public static final String Clinic_address2 = "clinic_address2";
	public static final String Clinic_address3 = "clinic_address3";
	public static final String Clinic_pincode = "clinic_pincode";
	public static final String Clinic_faxno = "clinic_faxno";
	public static final String Clinic_phone1 = "clinic_phone1";
	public static final String Clinic_mobile = "clinic_mobile";
	public static final String Clinic_starttiming = "clinic_starttiming";
	public static final String Clinic_endtiming = "clinic_endtiming";
	public static final String Clinic_lat = "clinic_lat";
	public static final String Clinic_long = "clinic_long";

	/*
	 * Branch Table Columns
	 */
	public static final String Branch_id = "branch_id";
	/**
	 * Has the same column name as Clinic_area_id and Hospital_KEY_area_id. getBranchFromAreaId
	 * filters on it with the id quoted as text.
	 */
	public static final String Branch_area_id = "area_id";
	public static final String Branch_name = "branch_name";
	public static final String Branch_address1 = "branch_address1";
	public static final String Branch_address2 = "branch_address2";
	public static final String Branch_address3 = "branch_address3";
	public static final String Branch_pincode = "branch_pincode";
	public static final String Branch_phone1 = "branch_phone1";
	public static final String Branch_mobile = "branch_mobile";
	public static final String Branch_faxno = "branch_faxno";

	public static final String Branch_lat = "branch_lat";
	public static final String Branch_long = "branch_long";
	public static final String Branch_starttiming = "branch_starttiming";
	public static final String Branch_endtiming = "branch_endtiming";

	/*
	 * Hospital colums
	 */
	public static final String Hospital_KEY_hos_id = "hos_id";
	/**
	 * The readers below look up hospital columns by literal strings rather than through these
	 * constants, so renaming a constant changes none of those reads.
	 */
	public static final String Hospital_KEY_area_id = "area_id";
	public static final String Hospital_KEY_hos_name = "hos_name";
	public static final String Hospital_KEY_hos_address1 = "hos_address1";
	public static final String Hospital_KEY_hos_address2 = "hos_address2";
	public static final String Hospital_KEY_hos_address3 = "hos_address3";
	public static final String Hospital_KEY_hos_pincode = "hos_pincode";
	public static final String Hospital_KEY_hos_phone1 = "hos_phone1";
	public static final String Hospital_KEY_hos_phone2 = "hos_phone2";
	public static final String Hospital_KEY_hos_faxno = "hos_faxno";
	public static final String Hospital_KEY_hos_mobile = "hos_mobile";
	public static final String Hospital_KEY_hos_desc = "hos_desc";
	public static final String Hospital_KEY_hos_lat = "hos_lat";
	public static final String Hospital_KEY_hos_long = "hos_long";
	public static final String Hospital_KEY_hos_discount = "hos_discount";
	public static final String Hospital_KEY_hos_deposit = "hos_deposit";
	/**
	 * The constant name says prestige, but the column it names is PRUprestige_indicator. The
	 * readers load it into Hospital through setHos_prestige.
	 */
	public static final String Hospital_KEY_hos_prestige = "PRUprestige_indicator";
	/**
	 * The constant name says website, but the column is PRUprestige_View_Benefit_Link. The readers
	 * store it with setHos_website. addHospital does not write this column or the prestige column.
	 */
	public static final String Hospital_KEY_hos_website = "PRUprestige_View_Benefit_Link";
	public static final String Hospital_KEY_hos_starttiming = "hos_starttiming";
	public static final String Hospital_KEY_hos_endtiming = "hos_endtiming";

	/*
	 * Service Table Columns
	 */
	public static final String Service_KEY_service_id = "service_id";
	public static final String Service_KEY_service_name = "service_name";
	public static final String Service_KEY_service_details = "service_details";

	/*
	 * Table Name: Recent Search
	 */

	public static final String Recentsearch_KEY_rs_id = "rs_id";
	public static final String Recentsearch_KEY_rsearchstring = "rsearchstring";

	/*
	 * Table Name: Speciality
	 */

	public static final String Speciality_KEY_speciality_id = "speciality_id";

	public static final String Speciality_KEY_spec_name = "spec_name";

	/*
	 * Table Name: Doctor
	 */

	public static final String Doctor_KEY_doctor_id = "doctor_id";

	public static final String Doctor_KEY_doctor_name = "doctor_name";

	public static final String Doctor_KEY_doctor_spec = "doctor_spec";

	/**
	 * The column is doctor_telephone even though the constant says phone. The readers put it into
	 * Doctor through setDoctor_phone.
	 */
	public static final String Doctor_KEY_doctor_phone = "doctor_telephone";
	/**
	 * The column spelling is doctor_telephone_extention. The Doctor readers use this spelling
	 * literally, so the table must keep it.
	 */
	public static final String Doctor_KEY_doctor_ext = "doctor_telephone_extention";
	public static final String Doctor_KEY_doctor_fax = "doctor_fax";
	public static final String Doctor_KEY_doctor_time = "doctor_time";
	/**
	 * The doctor lists split on this column: getDoctor and most hospital-side lists exclude the
	 * value Resident, while getPanelDoctor and the clinic-side lists keep only that value.
	 */
	public static final String Doctor_KEY_doctor_type = "doctor_type";

	/*
	 * Table Name: Hospital to Doctor Table
	 */

	public static final String Hosp_Doc_KEY_hosp_doc_id = "hosp_doc_id";
	public static final String Hosp_Doc_KEY_h_id = "h_id";

	public static final String Hosp_Doc_KEY_d_id = "d_id";

	/*
	 * Table Name : Hospital_Service
	 */
	public static final String Hospital_Service_KEY_hospital_service_id = "hospital_service_id";
	/**
	 * serviceref_id points at a Service row and hospital_id at a Hospital row.
	 * getHospital_ServiceList filters on hospital_service_id, the row's own id, and not on either
	 * of these links.
	 */
	public static final String Hospital_Service_KEY_serviceref_id = "serviceref_id";
	public static final String Hospital_Service_KEY_hospital_id = "hospital_id";
	public static final String Hospital_Service_KEY_service_price = "service_price";

	/*
	 * Table Name: Room Details
	 */
	public static final String Room_Details_KEY_hosp_id = "hosp_id";

	public static final String Room_Details_KEY_hosp_name = "hosp_name";

	public static final String Room_Details_KEY_room_type = "room_type";

	public static final String Room_Details_KEY_room_cost = "room_cost";

	/*
	 * Table Name: User Approval
	 */
	public static final String UserApproval_KEY_ua_id = "ua_id";
	public static final String UserApproval_KEY_userapprovalflag = "userapprovalflag";

	/*
	 * Table name: admission Process table
	 */
	public static final String Hosp_Step = "stepid";
	/**
	 * The admission-process table is read by getHospProcess, which matches its rows on stepid.
	 */
	public static final String Hosp_Id = "id";
	public static final String Hosp_Note = "notice";

	/**
	 * Static, and reassigned to the context's database directory each time a DbHelper is built.
	 * The literal here applies only until the first open().
	 */
	private static String DB_PATH = "/data/data/com.app.pamb/databases/";
	private final Context ourContext;
	/**
	 * Stays null until open() has run. After close() it still refers to the closed handle, so
	 * every query method needs a successful open() first.
	 */
	private SQLiteDatabase ourDatabase;
	/**
	 * Created fresh by each open(); close() goes through this helper.
	 */
	private DbHelper ourHelper;

	/**
	 * Only stores the context. No file is copied or opened until open() is called.
	 */
	public DataBaseHandler(Context c) {
		this.ourContext = c;
	}

	/**
	 * The steps run in a fixed order. Building the helper resets DB_PATH, createDataBase then
	 * copies the bundled file if the one on disk is absent or older, and only after that is the
	 * writable handle taken, so the handle opens the file the copy left. An IOException is logged
	 * and this is still returned. An Error raised by a failed copy is not caught here and reaches
	 * the caller. Returning this lets a caller chain open() onto the constructor.
	 */
	public DataBaseHandler open() throws SQLException {
		try {
			ourHelper = new DbHelper(ourContext);
			ourHelper.createDataBase();
			ourDatabase = ourHelper.getWritableDatabase();
			GlobalData.printMessage("DATA BASE FILE : "
					+ ourDatabase.getPath());
		} catch (IOException e) {
			GlobalData.printError(e);
		}
		return this;
	}

	/**
	 * SQLiteOpenHelper.close also closes the database it handed out through getWritableDatabase.
	 * ourHelper is null until open() runs, so open() must come first, and it must run again before
	 * any further query.
	 */
	public void close() {
		ourHelper.close();
	}

	/**
	 * 
	 * Converts null or "null" to an empty string and escapes single quotes
	 * so the value can be written into an SQL statement
	 * 
	 */
	public String setClearData(String str) {
		// The "null" test runs before trimming, so " null " with spaces does not match and comes
		// back as "null". Only an exact "null", in any letter case, becomes an empty string.
		String val = "";
		if (str == null) {
			val = "";
		} else if (str.equalsIgnoreCase("null")) {
			val = "";
		} else {
			val = str;
		}

		/*
		 * Escape single quotes
		 */
		if (val.contains("'")) {
			// Doubling each quote is how SQL writes a quote inside a string literal. St. Anne's
			// becomes St. Anne''s and stays one value between the quotes that the insert methods
			// put around it.
			val = val.replace("'", "''");
			return val.trim();
		}

		return val.trim();
	}

	/**
	 * Gives the same result as setClearData: null or "null" in any case gives an empty string, and
	 * any other value comes back with single quotes doubled and ends trimmed. For the "null" case
	 * only val is cleared; str keeps its initial empty value, and that is what is returned. Each
	 * call also logs the raw input.
	 */
	public String addClearData(String val) {
		String str = "";

		GlobalData.printMessage("NULL String:" + val);

		if (val == null) {
			GlobalData.printMessage("String: object is NULL:" + val);
			val = "";
			str = "";
			GlobalData.printMessage("String: object is NULL:" + val);
		} else if (val.equalsIgnoreCase("null")) {
			val = "";
			GlobalData.printMessage("String is NULL String: " + val);
		} else {
			str = val;
		}

		/*
		 * Escape single quotes
		 */
		if (str.contains("'")) {
			str = str.replace("'", "''");
			return str.trim();
		}

		return str.trim();
	}

	/**
	 * The read-side cleaner turns null or "null" into an empty string and trims anything else, and
	 * it leaves quotes as stored. The readers pass its result straight to Float.parseFloat or
	 * Double.parseDouble for coordinates, so a null or "null" coordinate arrives there as an empty
	 * string and the parse throws NumberFormatException.
	 */
	public String getClearData(String str) {
		String val = "";
		GlobalData.printMessage("NULL String:" + str);
		if (str == null) {
			GlobalData.printMessage("String: object is NULL:" + str);
			str = "";
			val = "";
			GlobalData.printMessage("String: object is NULL:" + str);
		}
		// This is not an else-if. After a null input the test runs on the empty string that the
		// null branch put into str, so equalsIgnoreCase cannot throw. It fails, and val is set to
		// that empty string.
		if (str.equalsIgnoreCase("null")) {
			str = "";
			GlobalData.printMessage("String is NULL String: " + str);
		} else {
			val = str;
		}
		// A value such as "  Ward 3 " is returned as "Ward 3". Inner spacing is kept.
		return val.trim();
	}



	/**
	 * Get the admission process entries of the given step
	 * 
	 * @param value
	 * step id
	 * @return
	 * {@link HospProcess}
	 */
	public LinkedList<HospProcess> getHospProcess(int value) {
		// value is an int, so plain concatenation gives a clause such as stepid =3. There is no
		// ORDER BY, so the rows come back in the table's natural order.
		String query = "select *  from " + "admission_process" + " where "
				+ Hosp_Step + " ="+value;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<HospProcess> bl = new LinkedList<HospProcess>();
		HospProcess item;

		// Each column index is looked up once, before the loop, and reused for every row.
		int idKey = cursor.getColumnIndex(Hosp_Id);
		int stepKey = cursor.getColumnIndex(Hosp_Step);
		int noteKey = cursor.getColumnIndex(Hosp_Note);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new HospProcess();
				item.setId(cursor.getInt(idKey));
				// The step is read as text even though the query compares it with an integer. The
				// note goes through getClearData, so a null note becomes an empty string.
				item.setStep(cursor.getString(stepKey));
				item.setNote(getClearData(cursor.getString(noteKey)));
				bl.add(item);
			} catch (Exception e) {
				// A row that fails to read is logged and left out, and the remaining rows are
				// still returned.
				GlobalData.printError("Admission Process Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	// ************************ Area *****************************

	public int getAreaCount() {

		// count(area_id) skips rows whose area_id is null, and the query always yields exactly one
		// row, so the loop runs once. rawQuery sits outside the try, so a failed query reaches the
		// caller. A failure while reading the row returns 0, the same as an empty table.
		String sql = "select count( " + Area_KEY_area_id + " ) as total from " + "area" + " \t";
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total = 0;
		try {
			int totalKey = c.getColumnIndex("total");

			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				try {
					total = c.getInt(totalKey);
					GlobalData.printMessage("Total  Area:" + total);
				} catch (Exception e) {
					total = 0;
				}
			}
			c.close();
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
			total = 0;
		}
		return total;
	}
	

	/**
	 * Get the All Area Available
	 * 
	 * @return
	 * {@link Area}
	 */
	public LinkedList<Area> getArea() {
		// Reads every area with no ORDER BY, so the list follows the table's natural order.
		String query = "select *  from " + "area "
				;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Area> bl = new LinkedList<Area>();
		Area item;

		int idKey = cursor.getColumnIndex(Area_KEY_area_id);
		int cIdKey = cursor.getColumnIndex(Area_KEY_countryref_id);
		int nameKey = cursor.getColumnIndex(Area_KEY_area_name);
		int latKey = cursor.getColumnIndex(Area_KEY_area_lat);
		int longKey = cursor.getColumnIndex(Area_KEY_area_long);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Area();
				item.setArea_id(cursor.getInt(idKey));
				item.setCountryref_id(cursor.getInt(cIdKey));
				item.setArea_name(getClearData(cursor.getString(nameKey)));
				/*
				 * Check the latitude and longitude and other parameters for its
				 * presence
				 */
				try {
					// The coordinate parse has its own try, so an area with an empty or
					// non-numeric lat or long is still added, with whatever coordinates Area
					// starts with. For example, an area_lat of "null" becomes "" through
					// getClearData, Double.parseDouble("") throws, the error is logged and the
					// area is kept. getArea(String) and getAreaList(int) drop such a row instead.
					item.setArea_lat(Double.parseDouble(getClearData(cursor
							.getString(latKey))));
					item.setArea_long(Double.parseDouble(getClearData(cursor
							.getString(longKey))));
				} catch (Exception e) {
					GlobalData.printError(e);
				}

				// Logs the name by reading the Area field directly, one debug line per area.
				Log.d("Area", item.area_name);
				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Area Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	public LinkedList<Area> getArea(String areaName) {
		// The name is bound as a parameter, so quotes in it need no escaping, but % and _ in it
		// still act as LIKE wildcards. SQLite's LIKE ignores ASCII case, so "cent" finds "Central"
		// through the pattern %cent%. A null argument becomes the pattern %null%.
		String query = "select *  from area where "+Area_KEY_area_name+" like ? ";
		Cursor cursor = ourDatabase.rawQuery(query, new String[] { "%" + areaName + "%" });
		LinkedList<Area> bl = new LinkedList<Area>();
		Area item;

		int idKey = cursor.getColumnIndex(Area_KEY_area_id);
		int cIdKey = cursor.getColumnIndex(Area_KEY_countryref_id);
		int nameKey = cursor.getColumnIndex(Area_KEY_area_name);
		int latKey = cursor.getColumnIndex(Area_KEY_area_lat);
		int longKey = cursor.getColumnIndex(Area_KEY_area_long);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Area();
				item.setArea_id(cursor.getInt(idKey));
				item.setCountryref_id(cursor.getInt(cIdKey));
				item.setArea_name(getClearData(cursor.getString(nameKey)));
				// Here the coordinate parse shares the row's try, so an area with an empty or
				// non-numeric coordinate is logged and dropped completely.
				item.setArea_lat(Double.parseDouble(getClearData(cursor
						.getString(latKey))));
				item.setArea_long(Double.parseDouble(getClearData(cursor
						.getString(longKey))));

				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Area Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	/**
	 * Get the Area List that matches the areaId
	 * 
	 * @param areaId
	 * @return
	 * {@link Area}
	 */
	public LinkedList<Area> getAreaList(int areaId) {
		// Returns the areas whose area_id equals the argument as a list, so an unknown id gives an
		// empty list rather than null.
		String query = "select *  from " + "area" + " where " + Area_KEY_area_id
				+ "=" + areaId;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Area> bl = new LinkedList<Area>();
		Area item;

		int idKey = cursor.getColumnIndex(Area_KEY_area_id);
		int cIdKey = cursor.getColumnIndex(Area_KEY_countryref_id);
		int nameKey = cursor.getColumnIndex(Area_KEY_area_name);
		int latKey = cursor.getColumnIndex(Area_KEY_area_lat);
		int longKey = cursor.getColumnIndex(Area_KEY_area_long);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Area();
				item.setArea_id(cursor.getInt(idKey));
				item.setCountryref_id(cursor.getInt(cIdKey));
				item.setArea_name(getClearData(cursor.getString(nameKey)));
				item.setArea_lat(Double.parseDouble(getClearData(cursor
						.getString(latKey))));
				item.setArea_long(Double.parseDouble(getClearData(cursor
						.getString(longKey))));

				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Area Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	/**
	 * Write the Area data to the area table
	 * @param area
	 * {@link Area}
	 */
	public void addArea(Area area) {
		if (area != null) {
			try {
				// area_id is not in the column list, so its value comes from the table definition.
				// Lat and long are written as quoted text of the double, so 3.139 is stored as
				// '3.139', and the readers parse it back with Double.parseDouble. Only the name
				// goes through setClearData.
				String sql = "insert into " + "area " + " ( "
						+ Area_KEY_countryref_id + ", " + Area_KEY_area_name
						+ ", " + Area_KEY_area_lat + ", " + Area_KEY_area_long
						+ "  ) values (  " + area.getCountryref_id() + ",  "
						+ "'" + setClearData(area.getArea_name()) + "',  "
						+ "'" + area.getArea_lat() + "',  " + "'"
						+ area.getArea_long() + "'" + " )";
				GlobalData.printMessage("Area SQl:" + sql);
				// A failed insert is logged and swallowed, and the caller gets no signal.
				ourDatabase.execSQL(sql);
			} catch (Exception e) {
				GlobalData.printError("Add Area ", e);
			}
		}
	}

	/**
	 * write the Area data to the table
	 * @param aList
	 * {@link Area}
	 */
	public void addAreaList(LinkedList<Area> aList) {
		// Each area is inserted by its own execSQL call with no surrounding transaction. A failure
		// on one row is logged, the loop carries on with the rest, and rows already written stay.
		// A null element is skipped, but a null list throws at size() before any insert.
		for (int i = 0; i < aList.size(); i++) {
			try {
				Area area = aList.get(i);
				if (area != null) {
					try {
						String sql = "insert into " + "area " + " ( "
								+ Area_KEY_countryref_id + ", " + Area_KEY_area_name
								+ ", " + Area_KEY_area_lat + ", "
								+ Area_KEY_area_long + "  ) values (  "
								+ area.getCountryref_id() + ",  " + "'"
								+ setClearData(area.getArea_name()) + "',  "
								+ "'" + area.getArea_lat() + "',  " + "'"
								+ area.getArea_long() + "'" + " )";
						GlobalData.printMessage("Area SQl:" + sql);
						ourDatabase.execSQL(sql);
					} catch (Exception e) {
						GlobalData.printError("Add Area ", e);
					}
				}
			} catch (Exception e) {
				GlobalData.printError("Area", e);
			}
		}
	}

	/**
	 * Removes every area row. The table itself remains.
	 */
	public void deleteArea() {
		try {
			String sql = "delete from " + "area" + "  ";
			GlobalData.printMessage("Area SQl:" + sql);
			ourDatabase.execSQL(sql);
		} catch (Exception e) {
			GlobalData.printError("delete Area ", e);
		}
	}

	/**
	 * Removes the rows whose area_id equals rowid. Nothing happens, and no error is logged, when
	 * no row matches.
	 */
	public void deleteArea(int rowid) {
		try {
			String sql = "delete from " + "area" + " where " + Area_KEY_area_id
					+ "=" + rowid;
			GlobalData.printMessage("Area SQl:" + sql);
			ourDatabase.execSQL(sql);
		} catch (Exception e) {
			GlobalData.printError("delete Area ", e);
		}
	}
	
	// ************************ Country **********************************
	
	public int getCountryCount() {

		// Uses the same single-row count pattern as getAreaCount, over non-null country_id values.
		// A failed read returns 0 and a failed query throws.
		String sql = "select count( " + Country_KEY_country_id + " ) as total from " + "Country"
				+ " \t";
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total = 0;
		try {
			int totalKey = c.getColumnIndex("total");

			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				try {
					total = c.getInt(totalKey);
					GlobalData.printMessage("Total  Country:" + total);
				} catch (Exception e) {
					total = 0;
				}
			}
			c.close();
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
			total = 0;
		}
		return total;
	}

	/**
	 * Get all Countries
	 * @return
	 * {@link Country}
	 */
	public LinkedList<Country> getCountry() {
		// Returns every country in natural order. The name goes through getClearData, so a null
		// name comes back as an empty string.
		String query = "select *  from " + "Country "
				;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Country> bl = new LinkedList<Country>();
		Country item;

		int idKey = cursor.getColumnIndex(Country_KEY_country_id);
		int nameKey = cursor.getColumnIndex(Country_KEY_country_name);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Country();
				item.setCountry_id(cursor.getInt(idKey));
				item.setCountry_name(getClearData(cursor.getString(nameKey)));

				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Country Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	
	/**
	 * Get the list of Country that matches the Country Id
	 * and return them in List
	 * @param countryId
	 * @return
	 * {@link Country}
	 */
	public LinkedList<Country> getCountryList(int countryId) {
		// Filters on country_id, so the result has zero or more matching countries and is never
		// null.
		String query = "select *  from " + "Country" + " where " + Country_KEY_country_id
				+ "=" + countryId;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Country> bl = new LinkedList<Country>();
		Country item;

		int idKey = cursor.getColumnIndex(Country_KEY_country_id);
		int nameKey = cursor.getColumnIndex(Country_KEY_country_name);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Country();
				item.setCountry_id(cursor.getInt(idKey));
				item.setCountry_name(getClearData(cursor.getString(nameKey)));

				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Country Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	/**
	 * Write the Country Details to the table
	 * @param cir
	 * {@link Country}
	 */
	public void addCountry(Country cir) {
		if (cir != null) {
			try {
				// Only country_name is written, after its quotes are doubled, and country_id is
				// left to the table.
				String sql = "insert into " + "Country " + " ( "
						+ Country_KEY_country_name + "  ) values (  " + "'"
						+ setClearData(cir.getCountry_name()) + "'" + " )";
				GlobalData.printMessage("Country SQl:" + sql);
				ourDatabase.execSQL(sql);
			} catch (Exception e) {
				GlobalData.printError("Add Country ", e);
			}
		}
	}

	/**
	 * Write the Country List to the table
	 * @param cLst
	 * {@link Country}
	 */
	public void addCountryList(LinkedList<Country> cLst) {
		// Each country gets its own insert and its own error handling, as in addAreaList. A null
		// element is skipped.
		for (int i = 0; i < cLst.size(); i++) {
			try {
				Country country = cLst.get(i);
				if (country != null) {
					try {
						String sql = "insert into " + "Country " + " ( "
								+ Country_KEY_country_name + "  ) values (  "
								+ "'" + setClearData(country.getCountry_name())
								+ "'" + " )";
						GlobalData.printMessage("Country SQl:" + sql);
						ourDatabase.execSQL(sql);
					} catch (Exception e) {
						GlobalData.printError("Add Country ", e);
					}
				}
			} catch (Exception e) {
				GlobalData.printError("Country", e);
			}
		}
	}

	/**
	 * Removes every country row.
	 */
	public void deleteCountry() {
		try {
			String sql = "delete from " + "Country" + "  ";
			GlobalData.printMessage("Country SQl:" + sql);
			ourDatabase.execSQL(sql);
		} catch (Exception e) {
			GlobalData.printError("delete Country ", e);
		}
	}

	/**
	 * Removes the rows whose country_id equals rowid.
	 */
	public void deleteCountry(int rowid) {
		try {
			String sql = "delete from " + "Country" + " where "
					+ Country_KEY_country_id + "=" + rowid;
			GlobalData.printMessage("Country SQl:" + sql);
			ourDatabase.execSQL(sql);
		} catch (Exception e) {
			GlobalData.printError("delete Country ", e);
		}
	}

	// *************************** Hosp_Doc **********************************
	public int getHosp_DocCount() {

		// Counts the mapping rows by non-null hosp_doc_id. A read failure returns 0, and a failed
		// query reaches the caller.
		String sql = "select count( " + Hosp_Doc_KEY_hosp_doc_id + " ) as total from " + "Hosp_Doc"
				+ "";
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total = 0;
		try {
			int totalKey = c.getColumnIndex("total");

			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				try {
					total = c.getInt(totalKey);
					GlobalData.printMessage("Total  Hosp_Doc:" + total);
				} catch (Exception e) {
					total = 0;
				}
			}
			c.close();
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
			total = 0;
		}
		return total;
	}

	/**
	 * Get the Details of the Hospital and Doctor
	 * from the table
	 * @return
	 * {@link Hosp_Doc}
	 */
	public LinkedList<Hosp_Doc> getHosp_Doc() {
		// Returns each hospital-to-doctor link as ids only. h_id is matched against
		// Hospital.hos_id and d_id against Doctor.doctor_id, as the joins in getHospitalFromDoctor
		// and getDoctor(String) use them.
		String query = "select *  from " + "Hosp_Doc "
				;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Hosp_Doc> bl = new LinkedList<Hosp_Doc>();
		Hosp_Doc item;

		int idKey = cursor.getColumnIndex(Hosp_Doc_KEY_hosp_doc_id);
		int hospIdKey = cursor.getColumnIndex(Hosp_Doc_KEY_h_id);
		int docIdKey = cursor.getColumnIndex(Hosp_Doc_KEY_d_id);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Hosp_Doc();
				item.setHosp_doc_id(cursor.getInt(idKey));
				item.setH_id(cursor.getInt(hospIdKey));
				item.setD_id(cursor.getInt(docIdKey));
				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Hosp_Doc Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	/**
	 * Get the List of the Hospital and Doctor Mapping
	 * 
	 * @param h_docId
	 * @return
	 * {@link Hosp_Doc}
	 */
	public LinkedList<Hosp_Doc> getHosp_DocList(int h_docId) {
		// Filters on the link row's own id, not on the hospital or the doctor.
		String query = "select *  from " + "Hosp_Doc" + " where "
				+ Hosp_Doc_KEY_hosp_doc_id + "=" + h_docId;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Hosp_Doc> bl = new LinkedList<Hosp_Doc>();
		Hosp_Doc item;

		int idKey = cursor.getColumnIndex(Hosp_Doc_KEY_hosp_doc_id);
		int hospIdKey = cursor.getColumnIndex(Hosp_Doc_KEY_h_id);
		int docIdKey = cursor.getColumnIndex(Hosp_Doc_KEY_d_id);

		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new Hosp_Doc();
				item.setHosp_doc_id(cursor.getInt(idKey));
				item.setH_id(cursor.getInt(hospIdKey));
				item.setD_id(cursor.getInt(docIdKey));
				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Hosp_Doc Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	
	public void addHosp_Doc(Hosp_Doc bean) {
		if (bean != null) {
			try {
				// Both ids are ints and are written unquoted. hosp_doc_id is left to the table.
				String sql = "insert into Hosp_Doc  ( h_id, d_id  ) values (  "

				+ bean.getH_id() + ",  "
						+ bean.getD_id() +

						" )";
				GlobalData.printMessage("Hosp_Doc SQl:" + sql);
				ourDatabase.execSQL(sql);

			} catch (Exception e) {
				GlobalData.printError("Add Hosp_Doc ", e);
			}
		}

	}

	public void addHosp_DocList(LinkedList<Hosp_Doc> beanList) {

		// Inserts each link separately. A failed insert is logged and the loop goes on with the
		// next link.
		for (int i = 0; i < beanList.size(); i++) {
			try {

				Hosp_Doc bean = beanList.get(i);
				// This if has no braces, so its body is only the inner try that follows.
				if (bean != null)
					try {
						String sql = "insert into Hosp_Doc  ( h_id, d_id  ) values (  "
						+ bean.getH_id() + ",  "
								+ bean.getD_id() +

								" )";
						GlobalData.printMessage("Hosp_Doc SQl:" + sql);
						ourDatabase.execSQL(sql);

					} catch (Exception e) {
						GlobalData.printError("Add Hosp_Doc ", e);

					}

			} catch (Exception e) {
				GlobalData.printError("Hosp_Doc", e);
			}
		}
	}

	public void deleteHosp_Doc() {
		try {

			// Clears every mapping. Hospitals and doctors themselves are untouched.
			String sql = "delete from Hosp_Doc  ";
			GlobalData.printMessage("Hosp_Doc SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hosp_Doc ", e);
		}

	}

	public void deleteHosp_Doc(int id) {
		try {

			// Removes one link row, matched by its own id.
			String sql = "delete from Hosp_Doc where hosp_doc_id=" + id;
			GlobalData.printMessage("Hosp_Doc SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hosp_Doc ", e);
		}

	}

	

	/**
	 * Returns 0 when the table is empty or when the read fails; a failed query reaches the caller.
	 */
	public int getHospital_ServiceCount() {

		int count = 0;
		String sql = "select count( " + Hospital_Service_KEY_hospital_service_id + " ) as total from Hospital_Service \t";
		Cursor c = ourDatabase.rawQuery(sql, null);

		try {

			int iId = c.getColumnIndex("total");

			// The for loop has no braces, so its body is the inner try alone. The count query
			// returns a single row, so the loop runs once.
			for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

				try {

					count = c.getInt(iId);
					GlobalData.printMessage("Total  Hospital_Service:" + count);

				} catch (Exception e) {
					count = 0;

				}

			c.close();

		} catch (Exception e) {
			count = 0;
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}

		return count;

	}

	public LinkedList<Hospital_Service> getHospital_Service() {

		// Prices stay as text, with getClearData turning null into an empty string, so a caller
		// must parse a price before doing any arithmetic with it.
		String sql = "select *  from Hospital_Service ";

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Hospital_Service> beansList = new LinkedList<Hospital_Service>();

		int iId = c.getColumnIndex("hospital_service_id");
		int iHospital_id = c.getColumnIndex("hospital_id");
		int iServiceref_id = c.getColumnIndex("serviceref_id");
		int iService_price = c.getColumnIndex("service_price");

		for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

			try {

				Hospital_Service bean = new Hospital_Service();

				bean.setHospital_service_id(c.getInt(iId));
				bean.setHospital_id(c.getInt(iHospital_id));
				bean.setServiceref_id(c.getInt(iServiceref_id));
				bean.setService_price(getClearData(c.getString(iService_price)));

				beansList.add(bean);

			} catch (Exception e) {
				GlobalData.printError("Hospital_Service Read:", e);

			}

		c.close();
		return beansList;

	}
	
	public LinkedList<Hospital_Service> getHospital_ServiceList(int id) {

		// Matches the row id hospital_service_id and not hospital_id. Use it to fetch one mapping
		// row, not every service of a hospital.
		String sql = "select *  from Hospital_Service where hospital_service_id="+id;
		
		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Hospital_Service> beansList = new LinkedList<Hospital_Service>();

		int iId = c.getColumnIndex("hospital_service_id");
		int iHospital_id = c.getColumnIndex("hospital_id");
		int iServiceref_id = c.getColumnIndex("serviceref_id");
		int iService_price = c.getColumnIndex("service_price");

		for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

			try {

				Hospital_Service bean = new Hospital_Service();

				bean.setHospital_service_id(c.getInt(iId));
				bean.setHospital_id(c.getInt(iHospital_id));
				bean.setServiceref_id(c.getInt(iServiceref_id));
				bean.setService_price(getClearData(c.getString(iService_price)));

				beansList.add(bean);

			} catch (Exception e) {
				GlobalData.printError("Hospital_Service Read:", e);

			}

		c.close();
		return beansList;

	}
	
	public void addHospital_Service(Hospital_Service bean) {
		if (bean != null) {
			try {
				// The hospital and service ids go in as bare numbers, and the price goes in as a
				// quoted string after setClearData.
				String sql = "insert into Hospital_Service  ( hospital_id, serviceref_id, service_price  ) values (  "
						+ bean.getHospital_id()
						+ ",  "
						+ bean.getServiceref_id()
						+ ",  '"	+ setClearData(bean.getService_price())
						+ "' )";
				GlobalData.printMessage("Hospital_Service SQl:" + sql);
				ourDatabase.execSQL(sql);

			} catch (Exception e) {
				GlobalData.printError("Add Hospital_Service ", e);
			}
		}

	}

	public void addHospital_ServiceList(LinkedList<Hospital_Service> beansList) {

		// Inserts each entry separately. A null entry is skipped, and a failed insert is logged
		// and does not stop the loop.
		for (int i = 0; i < beansList.size(); i++) {
			try {

				Hospital_Service bean = beansList.get(i);
				if (bean != null) {
					try {
						String sql = "insert into Hospital_Service  ( hospital_id, serviceref_id, service_price  ) values (  "
								+ bean.getHospital_id()
								+ ",  "
								+ bean.getServiceref_id()
								+ ",  '"	+ setClearData(bean.getService_price())
								+ "' )";
						GlobalData.printMessage("Hospital_Service SQl:" + sql);
						ourDatabase.execSQL(sql);

					} catch (Exception e) {
						GlobalData.printError("Add Hospital_Service ", e);

					}
				}

			} catch (Exception e) {
				GlobalData.printError("Hospital_Service", e);
			}
		}
	}

	public void deleteHospital_Service() {
		try {

			// Removes every hospital-service mapping.
			String sql = "delete from Hospital_Service  ";
			GlobalData.printMessage("Hospital_Service SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hospital_Service ", e);
		}

	}

	public void deleteHospital_Service(int id) {
		try {

			// Removes one mapping row, matched by hospital_service_id.
			String sql = "delete from Hospital_Service where hospital_service_id="
					+ id;
			GlobalData.printMessage("Hospital_Service SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hospital_Service ", e);
		}

	}

	
	/**
	 * Same contract as getHospital_ServiceCount: 0 on an empty table or a failed read.
	 */
	public int getHospitalCount() {

		int count = 0;
		// Counts hospitals by non-null hos_id. The query runs outside the try, while a read
		// failure returns 0.
		String sql = "select count( " + Hospital_KEY_hos_id + " ) as total from Hospital \t";
		Cursor c = ourDatabase.rawQuery(sql, null);

		try {

			int iId = c.getColumnIndex("total");

			for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

				try {

					count = c.getInt(iId);
					GlobalData.printMessage("Total  Hospital:" + count);

				} catch (Exception e) {
					count = 0;

				}

			c.close();

		} catch (Exception e) {
			count = 0;
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}

		return count;

	}

	public LinkedList<Hospital> getHospital() {

		// Loads every hospital, attaches its distance from the current-city coordinates held in
		// GlobalData, and sorts the list.
		String sql = "select *  from Hospital ";

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Hospital> beansList = new LinkedList<Hospital>();

		// All twenty column indexes are taken once from literal column names. The Hospital_KEY
		// constants are not used here, so renaming one does not affect this reader.
		int iHos_id = c.getColumnIndex("hos_id");
		int iArea_id = c.getColumnIndex("area_id");
		int iHos_name = c.getColumnIndex("hos_name");
		int iHos_lat = c.getColumnIndex("hos_lat");
		int iHos_long = c.getColumnIndex("hos_long");
		int iHos_address1 = c.getColumnIndex("hos_address1");
		int iHos_address2 = c.getColumnIndex("hos_address2");
		int iHos_address3 = c.getColumnIndex("hos_address3");
		int iHos_pincode = c.getColumnIndex("hos_pincode");
		int iHos_phone1 = c.getColumnIndex("hos_phone1");
		int iHos_phone2 = c.getColumnIndex("hos_phone2");
		int iHos_mobile = c.getColumnIndex("hos_mobile");
		int iHos_faxno = c.getColumnIndex("hos_faxno");
		int iHos_starttiming = c.getColumnIndex("hos_starttiming");
		int iHos_endtiming = c.getColumnIndex("hos_endtiming");
		int iHos_deposit = c.getColumnIndex("hos_deposit");
		int iHos_discount = c.getColumnIndex("hos_discount");
		int iHos_desc = c.getColumnIndex("hos_desc");
		int iHos_prestige = c.getColumnIndex("PRUprestige_indicator");
		int iHos_website = c.getColumnIndex("PRUprestige_View_Benefit_Link");

		for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

			try {

				Hospital bean = new Hospital();

				bean.setHos_id(c.getInt(iHos_id));
				bean.setArea_id(c.getInt(iArea_id));
				bean.setHos_name(getClearData(c.getString(iHos_name)));
				// The coordinates are parsed inside the row's try, so a hospital whose lat or long
				// is empty, "null" or non-numeric is logged and dropped from the list.
				bean.setHos_lat(Float.parseFloat(getClearData(c.getString(iHos_lat))));
				bean.setHos_long(Float.parseFloat(getClearData(c.getString(iHos_long))));
				bean.setHos_address1(getClearData(c.getString(iHos_address1)));
				bean.setHos_address2(getClearData(c.getString(iHos_address2)));
				bean.setHos_address3(getClearData(c.getString(iHos_address3)));
				bean.setHos_pincode(getClearData(c.getString(iHos_pincode)));
				bean.setHos_phone1(getClearData(c.getString(iHos_phone1)));
				bean.setHos_phone2(getClearData(c.getString(iHos_phone2)));
				bean.setHos_mobile(getClearData(c.getString(iHos_mobile)));
				bean.setHos_faxno(getClearData(c.getString(iHos_faxno)));
				bean.setHos_starttiming(getClearData(c.getString(iHos_starttiming)));
				bean.setHos_endtiming(getClearData(c.getString(iHos_endtiming)));
				bean.setHos_deposit(getClearData(c.getString(iHos_deposit)));
				bean.setHos_discount(getClearData(c.getString(iHos_discount)));
				bean.setHos_desc(getClearData(c.getString(iHos_desc)));
				bean.setHos_prestige(getClearData(c.getString(iHos_prestige)));
				bean.setHos_website(getClearData(c.getString(iHos_website)));
				try {

					// The distance step has its own try, so a failure there keeps the hospital
					// with its distance unset. The result is divided by 1000 before it is stored.
					float[] results = new float[5];
					float distace = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, bean.
							getHos_lat(), 
							bean.getHos_long());

					results[0] = distace;
					// Only a positive result is stored, so 12500 becomes 12.5. A result of 0, for
					// a hospital at the city point, leaves distance at whatever Hospital starts
					// with.
					if (results[0] > 0f) {
						float km = results[0] / 1000f;
						bean.setDistance(km);
					}

				} catch (Exception ex) {
					GlobalData.printError(ex);
				}
				
				beansList.add(bean);

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);

			}

		// The cursor is closed before sorting because the list already holds all the data.
		c.close();
		try{
			// Hospital is also the Comparator, so the order is whatever that class defines,
			// applied after every distance has been set. A failure while sorting is logged and the
			// list comes back in query order.
			Collections.sort(beansList, new Hospital());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return beansList;

	}
	
	public LinkedList<Hospital> getHospitalSearch(String search) {

		// Seven LIKE tests joined by OR, so a hospital matches when the text appears in its name,
		// any address line, either phone or the deposit field. For example, "road" becomes %road%
		// for every test, with ASCII case ignored.
		String sql = "select * from hospital where hos_name like ? " + 
					" or hos_address1 like ? " +
					" or hos_address2 like ? " +
							" or hos_address3 like ? " +
							" or hos_phone1 like ? " +
							" or hos_phone2 like ? " +
							" or hos_deposit  like ?";
		String pattern = "%" + search + "%";

		GlobalData.printMessage("getHospitalSearch SQL:"+sql);
		// The argument array must hold one entry per ? in the SQL. Adding a column to the WHERE
		// clause means adding another pattern here.
		Cursor c = ourDatabase.rawQuery(sql, new String[] { pattern, pattern,
				pattern, pattern, pattern, pattern, pattern });

		LinkedList<Hospital> beansList = new LinkedList<Hospital>();

		int iHos_id = c.getColumnIndex("hos_id");
		int iArea_id = c.getColumnIndex("area_id");
		int iHos_name = c.getColumnIndex("hos_name");
		int iHos_lat = c.getColumnIndex("hos_lat");
		int iHos_long = c.getColumnIndex("hos_long");
		int iHos_address1 = c.getColumnIndex("hos_address1");
		int iHos_address2 = c.getColumnIndex("hos_address2");
		int iHos_address3 = c.getColumnIndex("hos_address3");
		int iHos_pincode = c.getColumnIndex("hos_pincode");
		int iHos_phone1 = c.getColumnIndex("hos_phone1");
		int iHos_phone2 = c.getColumnIndex("hos_phone2");
		int iHos_mobile = c.getColumnIndex("hos_mobile");
		int iHos_faxno = c.getColumnIndex("hos_faxno");
		int iHos_starttiming = c.getColumnIndex("hos_starttiming");
		int iHos_endtiming = c.getColumnIndex("hos_endtiming");
		int iHos_deposit = c.getColumnIndex("hos_deposit");
		int iHos_discount = c.getColumnIndex("hos_discount");
		int iHos_desc = c.getColumnIndex("hos_desc");
		int iHos_prestige = c.getColumnIndex("PRUprestige_indicator");
		int iHos_website = c.getColumnIndex("PRUprestige_View_Benefit_Link");

		for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

			try {

				Hospital bean = new Hospital();

				bean.setHos_id(c.getInt(iHos_id));
				bean.setArea_id(c.getInt(iArea_id));
				bean.setHos_name(getClearData(c.getString(iHos_name)));
				// As in getHospital, a row whose coordinates do not parse is dropped, and the
				// remaining fields are cleaned with getClearData.
				bean.setHos_lat(Float.parseFloat(getClearData(c.getString(iHos_lat))));
				bean.setHos_long(Float.parseFloat(getClearData(c.getString(iHos_long))));
				bean.setHos_address1(getClearData(c.getString(iHos_address1)));
				bean.setHos_address2(getClearData(c.getString(iHos_address2)));
				bean.setHos_address3(getClearData(c.getString(iHos_address3)));
				bean.setHos_pincode(getClearData(c.getString(iHos_pincode)));
				bean.setHos_phone1(getClearData(c.getString(iHos_phone1)));
				bean.setHos_phone2(getClearData(c.getString(iHos_phone2)));
				bean.setHos_mobile(getClearData(c.getString(iHos_mobile)));
				bean.setHos_faxno(getClearData(c.getString(iHos_faxno)));
				bean.setHos_starttiming(getClearData(c.getString(iHos_starttiming)));
				bean.setHos_endtiming(getClearData(c.getString(iHos_endtiming)));
				bean.setHos_deposit(getClearData(c.getString(iHos_deposit)));
				bean.setHos_discount(getClearData(c.getString(iHos_discount)));
				bean.setHos_desc(getClearData(c.getString(iHos_desc)));
				bean.setHos_prestige(getClearData(c.getString(iHos_prestige)));
				bean.setHos_website(getClearData(c.getString(iHos_website)));
				try {

					float[] results = new float[5];
					float distace = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, bean.
							getHos_lat(), 
							bean.getHos_long());

					results[0] = distace;
					// A positive distance is stored in km. A result of 0 leaves the default, and a
					// failure is logged without dropping the hospital.
					if (results[0] > 0f) {
						float km = results[0] / 1000f;
						bean.setDistance(km);
					}

				} catch (Exception ex) {
					GlobalData.printError(ex);
				}
				
				beansList.add(bean);

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);

			}

		c.close();
		
		try{
			Collections.sort(beansList, new Hospital());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return beansList;

	}
	
	public LinkedList<Hospital> getHospitalFromDoctor(int docId) {

		// docId is an int, so it is concatenated unquoted. The join yields one row per link, so a
		// hospital linked to the same doctor twice appears twice. select * also brings the
		// hosp_doc columns, which this reader does not read.
		String sql = "select *  from hospital , hosp_doc where  hospital.hos_id=hosp_doc.h_id and hosp_doc.d_id="+docId;

		Cursor c = ourDatabase.rawQuery(sql, null);

		LinkedList<Hospital> beansList = new LinkedList<Hospital>();

		int iHos_id = c.getColumnIndex("hos_id");
		int iArea_id = c.getColumnIndex("area_id");
		int iHos_name = c.getColumnIndex("hos_name");
		int iHos_lat = c.getColumnIndex("hos_lat");
		int iHos_long = c.getColumnIndex("hos_long");
		int iHos_address1 = c.getColumnIndex("hos_address1");
		int iHos_address2 = c.getColumnIndex("hos_address2");
		int iHos_address3 = c.getColumnIndex("hos_address3");
		int iHos_pincode = c.getColumnIndex("hos_pincode");
		int iHos_phone1 = c.getColumnIndex("hos_phone1");
		int iHos_phone2 = c.getColumnIndex("hos_phone2");
		int iHos_mobile = c.getColumnIndex("hos_mobile");
		int iHos_faxno = c.getColumnIndex("hos_faxno");
		int iHos_starttiming = c.getColumnIndex("hos_starttiming");
		int iHos_endtiming = c.getColumnIndex("hos_endtiming");
		int iHos_deposit = c.getColumnIndex("hos_deposit");
		int iHos_discount = c.getColumnIndex("hos_discount");
		int iHos_desc = c.getColumnIndex("hos_desc");
		int iHos_prestige = c.getColumnIndex("PRUprestige_indicator");
		int iHos_website = c.getColumnIndex("PRUprestige_View_Benefit_Link");

		for (c.moveToFirst(); c.isAfterLast() == false; c.moveToNext())

			try {

				Hospital bean = new Hospital();

				bean.setHos_id(c.getInt(iHos_id));
				bean.setArea_id(c.getInt(iArea_id));
				bean.setHos_name(getClearData(c.getString(iHos_name)));
				bean.setHos_lat(Float.parseFloat(getClearData(c.getString(iHos_lat))));
				bean.setHos_long(Float.parseFloat(getClearData(c.getString(iHos_long))));
				bean.setHos_address1(getClearData(c.getString(iHos_address1)));
				bean.setHos_address2(getClearData(c.getString(iHos_address2)));
				bean.setHos_address3(getClearData(c.getString(iHos_address3)));
				bean.setHos_pincode(getClearData(c.getString(iHos_pincode)));
				bean.setHos_phone1(getClearData(c.getString(iHos_phone1)));
				bean.setHos_phone2(getClearData(c.getString(iHos_phone2)));
				bean.setHos_mobile(getClearData(c.getString(iHos_mobile)));
				bean.setHos_faxno(getClearData(c.getString(iHos_faxno)));
				bean.setHos_starttiming(getClearData(c.getString(iHos_starttiming)));
				bean.setHos_endtiming(getClearData(c.getString(iHos_endtiming)));
				bean.setHos_deposit(getClearData(c.getString(iHos_deposit)));
				bean.setHos_discount(getClearData(c.getString(iHos_discount)));
				bean.setHos_desc(getClearData(c.getString(iHos_desc)));
				bean.setHos_prestige(getClearData(c.getString(iHos_prestige)));
				bean.setHos_website(getClearData(c.getString(iHos_website)));
				try {

					float[] results = new float[5];
					float distace = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, bean.
							getHos_lat(), 
							bean.getHos_long());

					results[0] = distace;
					if (results[0] > 0f) {
						float km = results[0] / 1000f;
						bean.setDistance(km);
					}

				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				
				beansList.add(bean);

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);

			}

		c.close();
		try{
			// The sort runs after every distance is set. Its failure is logged and the unsorted
			// list is returned.
			Collections.sort(beansList, new Hospital());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return beansList;

	}

	/**
	 * Database Handler Class For Locating field and other attributes in database
	 *
	 */

	/**
	 * This function will return the LinkedList containing the Hospital Object based on Doctor ID
	 * @param doc_Id
	 * @return
	 */
	public LinkedList<Hospital> getHospitalFromDoctorId(int doc_Id) {
		// Same join as getHospitalFromDoctor, with the tables listed the other way round and the
		// doctor id quoted as text. distinct removes only rows that are identical in every
		// selected column, the hosp_doc columns included.
		String s = "select distinct * from hosp_doc , hospital where hospital.hos_Id=hosp_doc.h_id and hosp_doc.d_id = '"+doc_Id+"'";
		// Prints the built SQL to standard output on every call.
		System.out.println("Doc hos " +s);
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> hospitalList = new LinkedList<Hospital>();
		int iHosId = c.getColumnIndex("hos_id");
		int iAreaId = c.getColumnIndex("area_id");
		int iHosName = c.getColumnIndex("hos_name");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");

		int iHosAdd1 = c.getColumnIndex("hos_address1");

		int iHosAdd2 = c.getColumnIndex("hos_address2");
		int iHosAdd3 = c.getColumnIndex("hos_address3");
		int iHosPin = c.getColumnIndex("hos_pincode");
		int iHosPh1 = c.getColumnIndex("hos_phone1");
		int iHosPh2 = c.getColumnIndex("hos_phone2");
		int iHosMob = c.getColumnIndex("hos_mobile");
		int iHosFax = c.getColumnIndex("hos_faxno");
		int iHosStime = c.getColumnIndex("hos_starttiming");
		int iHosEtime = c.getColumnIndex("hos_endtiming");
		int iHosDep = c.getColumnIndex("hos_deposit");
		int iHosDisc = c.getColumnIndex("hos_discount");

		int iHosDesc = c.getColumnIndex("hos_desc");
		int iHosPrestige  = c.getColumnIndex("PRUprestige_indicator");
		int iHosPruLink  = c.getColumnIndex("PRUprestige_View_Benefit_Link");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			try {
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setArea_id(c.getInt(iAreaId));
				temp.setHos_name(getClearData(c.getString(iHosName)));
				temp.setHos_lat(Float.parseFloat(getClearData(c.getString(iHosLat))));
				temp.setHos_long(Float.parseFloat(getClearData(c.getString(iHosLong))));
				temp.setHos_address1(getClearData(c.getString(iHosAdd1)));
				temp.setHos_address2(getClearData(c.getString(iHosAdd2)));
				temp.setHos_address3(getClearData(c.getString(iHosAdd3)));
				temp.setHos_pincode(getClearData(c.getString(iHosPin)));
				temp.setHos_phone1(getClearData(c.getString(iHosPh1)));
				temp.setHos_phone2(getClearData(c.getString(iHosPh2)));
				temp.setHos_mobile(getClearData(c.getString(iHosMob)));
				temp.setHos_faxno(getClearData(c.getString(iHosFax)));
				temp.setHos_starttiming(getClearData(c.getString(iHosStime)));
				temp.setHos_endtiming(getClearData(c.getString(iHosEtime)));
				temp.setHos_deposit(getClearData(c.getString(iHosDep)));
				temp.setHos_discount(getClearData(c.getString(iHosDisc)));
				temp.setHos_desc(getClearData(c.getString(iHosDesc)));
				temp.setHos_prestige(getClearData(c.getString(iHosPrestige)));
				temp.setHos_website(getClearData(c.getString(iHosPruLink)));
				// A distance call that throws is logged and the hospital is still added, with its
				// distance unset.
				float calculated_dist[] = new float[5];
				try {
					calculated_dist[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, temp.getHos_lat(),
							temp.getHos_long());

					// Only a positive distance is stored, after division by 1000. For example, 850
					// becomes 0.85.
					if (calculated_dist[0] > 0) {
						temp.setDistance(calculated_dist[0] / 1000.0f);
					}
				} catch (Exception errorDoc) {
					GlobalData.printError(errorDoc);
				}
				hospitalList.add(temp);
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			Collections.sort(hospitalList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return hospitalList;
	}

	/**
	 * This function will return LinkedList containing Hospital based on the Area ID
	 * @param area_Id
	 * @param Lat
	 * @param Long
	 * @return
	 */
	public LinkedList<Hospital> getHospitalFromAreaId(int area_Id, double Lat,
			double Long) {
		// Unlike getHospital, the distances here are measured from the Lat and Long arguments
		// rather than from the current-city coordinates, so the order reflects nearness to the
		// point the caller passes in.
		String s = "select *  from Hospital where area_id=" + area_Id;
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> hospitalList = new LinkedList<Hospital>();
		int iHosId = c.getColumnIndex("hos_id");
		int iAreaId = c.getColumnIndex("area_id");
		int iHosName = c.getColumnIndex("hos_name");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");

		int iHosAdd1 = c.getColumnIndex("hos_address1");

		int iHosAdd2 = c.getColumnIndex("hos_address2");
		int iHosAdd3 = c.getColumnIndex("hos_address3");
		int iHosPin = c.getColumnIndex("hos_pincode");
		int iHosPh1 = c.getColumnIndex("hos_phone1");
		int iHosPh2 = c.getColumnIndex("hos_phone2");
		int iHosMob = c.getColumnIndex("hos_mobile");
		int iHosFax = c.getColumnIndex("hos_faxno");
		int iHosStime = c.getColumnIndex("hos_starttiming");
		int iHosEtime = c.getColumnIndex("hos_endtiming");
		int iHosDep = c.getColumnIndex("hos_deposit");
		int iHosDisc = c.getColumnIndex("hos_discount");

		int iHosDesc = c.getColumnIndex("hos_desc");
		int iHosPrestige  = c.getColumnIndex("PRUprestige_indicator");
		int iHosPruLink  = c.getColumnIndex("PRUprestige_View_Benefit_Link");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			try {
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setArea_id(c.getInt(iAreaId));
				temp.setHos_name(getClearData(c.getString(iHosName)));
				temp.setHos_lat(Float.parseFloat(getClearData(c.getString(iHosLat))));
				temp.setHos_long(Float.parseFloat(getClearData(c.getString(iHosLong))));
				temp.setHos_address1(getClearData(c.getString(iHosAdd1)));
				temp.setHos_address2(getClearData(c.getString(iHosAdd2)));
				temp.setHos_address3(getClearData(c.getString(iHosAdd3)));
				temp.setHos_pincode(getClearData(c.getString(iHosPin)));
				temp.setHos_phone1(getClearData(c.getString(iHosPh1)));
				temp.setHos_phone2(getClearData(c.getString(iHosPh2)));
				temp.setHos_mobile(getClearData(c.getString(iHosMob)));
				temp.setHos_faxno(getClearData(c.getString(iHosFax)));
				temp.setHos_starttiming(getClearData(c.getString(iHosStime)));
				temp.setHos_endtiming(getClearData(c.getString(iHosEtime)));
				temp.setHos_deposit(getClearData(c.getString(iHosDep)));
				temp.setHos_discount(getClearData(c.getString(iHosDisc)));
				temp.setHos_desc(getClearData(c.getString(iHosDesc)));
				temp.setHos_prestige(getClearData(c.getString(iHosPrestige)));
				temp.setHos_website(getClearData(c.getString(iHosPruLink)));
				float calculated_dist[] = new float[5];
				try {
					// The passed point goes first, the hospital second, in the same
					// latitude-then-longitude order as the other calls.
					calculated_dist[0] = GlobalData.calculateDistance(
							Lat,Long, temp.getHos_lat(),
							temp.getHos_long());

					if (calculated_dist[0] > 0) {
						temp.setDistance(calculated_dist[0] / 1000.0f);
					}
				} catch (Exception errorDoc) {
					GlobalData.printError(errorDoc);
				}

				hospitalList.add(temp);
				// One debug log line per hospital added.
				Log.d("DB", "Value of Hospital Name:"
						+ temp.getHos_name());
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			Collections.sort(hospitalList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return hospitalList;
	}

	/**
	 * This function will return the LinkedList containing Hospital Object based on the Filter
	 * @param query
	 * @param iDistance
	 * @return
	 */
	public LinkedList<Hospital> getHospitalFromFilter(String query,
			int iDistance) {
		// Runs the caller's SQL exactly as given; prefixing an empty string only makes sure s is a
		// String. The query must return hos_id, hos_lat, hos_long and the other hospital columns
		// under these names for the fields to be filled.
		String s = "";

		s = s + query;
		System.out.println("Query 5:" + s);
		// Every call prints the time in milliseconds and the query to standard output and to the
		// GlobalData log.
		long score2 = new Date().getTime();
		System.out.println("Date() - Time in milliseconds: " + score2);
		GlobalData.printMessage(""+iDistance + "Current Selected" + s);
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> hospitalList = new LinkedList<Hospital>();
		int iHosId = c.getColumnIndex("hos_id");
		int iAreaId = c.getColumnIndex("area_id");
		int iHosName = c.getColumnIndex("hos_name");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");

		int iHosAdd1 = c.getColumnIndex("hos_address1");

		int iHosAdd2 = c.getColumnIndex("hos_address2");
		int iHosAdd3 = c.getColumnIndex("hos_address3");
		int iHosPin = c.getColumnIndex("hos_pincode");
		int iHosPh1 = c.getColumnIndex("hos_phone1");
		int iHosPh2 = c.getColumnIndex("hos_phone2");
		int iHosMob = c.getColumnIndex("hos_mobile");
		int iHosFax = c.getColumnIndex("hos_faxno");
		int iHosStime = c.getColumnIndex("hos_starttiming");
		int iHosEtime = c.getColumnIndex("hos_endtiming");
		int iHosDep = c.getColumnIndex("hos_deposit");
		int iHosDisc = c.getColumnIndex("hos_discount");

		int iHosDesc = c.getColumnIndex("hos_desc");
		int iHosPrestige  = c.getColumnIndex("PRUprestige_indicator");
		int iHosPruLink  = c.getColumnIndex("PRUprestige_View_Benefit_Link");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			try {
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setArea_id(c.getInt(iAreaId));
				temp.setHos_name(getClearData(c.getString(iHosName)));
				temp.setHos_lat(Float.parseFloat(getClearData(c.getString(iHosLat))));
				temp.setHos_long(Float.parseFloat(getClearData(c.getString(iHosLong))));
				temp.setHos_address1(getClearData(c.getString(iHosAdd1)));
				temp.setHos_address2(getClearData(c.getString(iHosAdd2)));
				temp.setHos_address3(getClearData(c.getString(iHosAdd3)));
				temp.setHos_pincode(getClearData(c.getString(iHosPin)));
				temp.setHos_phone1(getClearData(c.getString(iHosPh1)));
				temp.setHos_phone2(getClearData(c.getString(iHosPh2)));
				temp.setHos_mobile(getClearData(c.getString(iHosMob)));
				temp.setHos_faxno(getClearData(c.getString(iHosFax)));
				temp.setHos_starttiming(getClearData(c.getString(iHosStime)));
				temp.setHos_endtiming(getClearData(c.getString(iHosEtime)));
				temp.setHos_deposit(getClearData(c.getString(iHosDep)));
				temp.setHos_discount(getClearData(c.getString(iHosDisc)));
				temp.setHos_desc(getClearData(c.getString(iHosDesc)));
				temp.setHos_prestige(getClearData(c.getString(iHosPrestige)));
				temp.setHos_website(getClearData(c.getString(iHosPruLink)));
				float calculated_dist[] = new float[5];
				try {
					calculated_dist[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, temp.getHos_lat(),
							temp.getHos_long());

					// A negative distance adds nothing; a hospital sitting exactly on the reference
					// point (0) is within every limit.
					if (calculated_dist[0] >= 0) {
						float distCalc = calculated_dist[0] / 1000.0f;
						temp.setDistance(distCalc);

						// iDistance: 0 = within 5 km, 1 = within 10 km, 2 = any distance
						if (distCalc <= 5 && iDistance == 0) {
							hospitalList.add(temp);
						}
						else if (distCalc <= 10
								&& iDistance == 1) {
							hospitalList.add(temp);
						}
						else if (iDistance == 2) {
							hospitalList.add(temp);
						}
					}
				} catch (Exception errorDoc) {
					// If the distance cannot be computed, the hospital is added anyway whatever
					// iDistance asks for, so such rows pass every filter.
					GlobalData.printError(errorDoc);
					hospitalList.add(temp);
					Log.d("DB", "Value of hos_id is:"
							+ temp.getHos_id());
				}
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			// The list is sorted only after filtering, so it holds only the hospitals that passed.
			Collections.sort(hospitalList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return hospitalList;
	}

	/**
	 * Get the Hospital_Id Based on the Filter
	 * @param query
	 * @param iDistance
	 * @return
	 */
	public ArrayList<String> getHospital_Id_FromFilter(String query,int iDistance) {
		// Works like getHospitalFromFilter but returns only the matching hos_id values, as
		// strings, in query order and unsorted. The query needs only hos_id, hos_lat and hos_long.
		// With iDistance 1, a hospital 7 km away is added and one 12 km away is not.
		String s = "";

		s = s + query;

		Cursor c = this.ourDatabase.rawQuery(s, null);
		ArrayList<String> hospital_ids = new ArrayList<String>();
		int iHosId = c.getColumnIndex("hos_id");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");
		int hospCount = 0;
		GlobalData.printMessage("City("
				+ GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			// hospCount counts every row seen, including rows whose read fails. It only feeds the
			// log lines.
			hospCount = hospCount + 1;
			try {
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setHos_lat(Float.parseFloat(getClearData(c.getString(iHosLat))));
				temp.setHos_long(Float.parseFloat(getClearData(c.getString(iHosLong))));
				float calculated_dist[] = new float[5];
				try {
					calculated_dist[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, temp.getHos_lat(),
							temp.getHos_long());

					// A negative distance adds no ID; a hospital exactly at the current city point
					// (0) is within every limit.
					if (calculated_dist[0] >= 0) {
						GlobalData.printMessage("Hos Id:"
								+ hospCount
								+ " Distance: "
								+ calculated_dist[0] / 1000.0f);
						float distCalc = calculated_dist[0] / 1000.0f;
						temp.setDistance(distCalc);

						// iDistance: 0 = within 5 km, 1 = within 10 km, 2 = any distance
						if (distCalc <= 5 && iDistance == 0) {
							// The id is read again from the cursor rather than from temp. Both
							// hold the same hos_id.
							hospital_ids.add("" + c.getInt(iHosId));
						} else if (distCalc <= 10
								&& iDistance == 1) {
							hospital_ids.add("" + c.getInt(iHosId));
						} else if (iDistance == 2) {
							hospital_ids.add("" + c.getInt(iHosId));
						}
					}
				} catch (Exception errorDoc) {
					// Unlike getHospitalFromFilter, a distance failure here leaves the id out.
					GlobalData.printError(errorDoc);
				}

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:",e);
			}
		}
		c.close();
		GlobalData.printMessage("Table Row size:"
				+ hospCount);
		return hospital_ids;

	}
	
	/**
	 * Get the Hospital_Id Based on the Filter from another location
	 * @param query
	 * @param iDistance
	 * @param Lat
	 * @param Long
	 * @return
	 */
	public ArrayList<String> getHospital_Id_FromFilterAnotherLocation(String query,
			int iDistance, double Lat, double Long) {
		// Same steps as getHospital_Id_FromFilter, except that the distance is measured from the
		// Lat and Long arguments.
		String s = "";

		s = s + query;

		Cursor c = this.ourDatabase.rawQuery(s, null);
		ArrayList<String> hospital_ids = new ArrayList<String>();
		int iHosId = c.getColumnIndex("hos_id");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");
		int hospCount = 0;
		GlobalData.printMessage("City("
				+ GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			hospCount = hospCount + 1;
			try {
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setHos_lat(Float.parseFloat(getClearData(c.getString(iHosLat))));
				temp.setHos_long(Float.parseFloat(getClearData(c.getString(iHosLong))));
				float calculated_dist[] = new float[5];
				try {
					calculated_dist[0] = GlobalData.calculateDistance(Lat, Long,
							temp.getHos_lat(), temp.getHos_long());

					// A negative distance adds no id. A distance of exactly 0 passes every filter
					// choice.
					if (calculated_dist[0] >= 0) {
						GlobalData.printMessage("Hos Id:"
								+ hospCount
								+ " Distance: "
								+ calculated_dist[0] / 1000.0f);
						float distCalc = calculated_dist[0] / 1000.0f;
						temp.setDistance(distCalc);

						// iDistance: 0 = within 5 km, 1 = within 10 km, 2 = any distance
						if (distCalc <= 5 && iDistance == 0) {
							hospital_ids.add("" + c.getInt(iHosId));
						} else if (distCalc <= 10
								&& iDistance == 1) {
							hospital_ids.add("" + c.getInt(iHosId));
						} else if (iDistance == 2) {
							hospital_ids.add("" + c.getInt(iHosId));
						}
					}
				} catch (Exception errorDoc) {
					GlobalData.printError(errorDoc);
				}

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:",e);
			}
		}
		c.close();
		GlobalData.printMessage("Table Row size:"
				+ hospCount);
		return hospital_ids;

	}

	/**
	 * Get the distance in meters Between two latlong
	 * @param oldLong
	 * @param oldLat
	 * @param newLong
	 * @param newlat
	 * @return
	 */
	private float calculateDistance(double oldLong, double oldLat, float newLong,
			float newlat) {
		// Takes longitude before latitude for each point, the reverse of the
		// GlobalData.calculateDistance calls in this class. The second point comes in as floats
		// and the first as doubles.
		double distance = 0;
		// piCon is pi divided by 180, so multiplying a difference in degrees by it gives radians.
		double piCon = 0.017453292519943295;
		// convert degrees into radians
		double dLong = (newLong - oldLong) * piCon;
		double dLat = (newlat - oldLat) * piCon;
		double alpha = 0;
		double beta = 0;
		// alpha is the haversine of the central angle between the two points, built from the
		// half-angle sines of the latitude and longitude differences and the cosines of both
		// latitudes.
		try {

			// calculating the distance
			alpha = Math.pow(Math.sin(dLat / 2), 2)
					+ (Math.cos(oldLat * piCon) * Math.cos(newlat * piCon) * Math
							.pow(Math.sin(dLong / 2), 2));

			// beta is the central angle in radians. atan2 of sqrt(alpha) and sqrt(1 - alpha) gives
			// it without the loss of precision asin has near its limits.
			beta = 2 * Math.atan2(Math.sqrt(alpha), Math.sqrt(1 - alpha));

			distance = beta * 6367000; // in meters
		} catch (Exception ec) {
			GlobalData.printError(ec);
		}
		// Math.round gives whole metres. For two points 0.01 degrees of latitude apart on one
		// meridian, beta is about 0.00017453 and 0.00017453 × 6367000 ≈ 1111.25, so 1111 is
		// returned. If the try fails, distance stays 0 and 0 is returned.
		return (float) (Math.round(distance * 1) / 1D);

	}

	/**
	 * Read the hospitalList Based on the Hospital ID.
	 * @param hos_id
	 * @return
	 */
	public LinkedList<Hospital> getHospitalList(int hos_id) {

		// Fetches hospitals with this hos_id and computes no distance, so the comparator sees the
		// default distance of Hospital for every entry.
		String s = "select *  from Hospital where hos_id=" + hos_id;
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> hospitalList = new LinkedList<Hospital>();
		int iHosId = c.getColumnIndex("hos_id");
		int iAreaId = c.getColumnIndex("area_id");
		int iHosName = c.getColumnIndex("hos_name");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");

		int iHosAdd1 = c.getColumnIndex("hos_address1");

		int iHosAdd2 = c.getColumnIndex("hos_address2");
		int iHosAdd3 = c.getColumnIndex("hos_address3");
		int iHosPin = c.getColumnIndex("hos_pincode");
		int iHosPh1 = c.getColumnIndex("hos_phone1");
		int iHosPh2 = c.getColumnIndex("hos_phone2");
		int iHosMob = c.getColumnIndex("hos_mobile");
		int iHosFax = c.getColumnIndex("hos_faxno");
		int iHosStime = c.getColumnIndex("hos_starttiming");
		int iHosEtime = c.getColumnIndex("hos_endtiming");
		int iHosDep = c.getColumnIndex("hos_deposit");
		int iHosDisc = c.getColumnIndex("hos_discount");

		int iHosDesc = c.getColumnIndex("hos_desc");
		int iHosPrestige  = c.getColumnIndex("PRUprestige_indicator");
		int iHosPruLink  = c.getColumnIndex("PRUprestige_View_Benefit_Link");

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			try {
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setArea_id(c.getInt(iAreaId));
				temp.setHos_name(getClearData(c.getString(iHosName)));
				temp.setHos_lat(Float.parseFloat(getClearData(c.getString(iHosLat))));
				temp.setHos_long(Float.parseFloat(getClearData(c.getString(iHosLong))));
				temp.setHos_address1(getClearData(c.getString(iHosAdd1)));
				temp.setHos_address2(getClearData(c.getString(iHosAdd2)));
				temp.setHos_address3(getClearData(c.getString(iHosAdd3)));
				temp.setHos_pincode(getClearData(c.getString(iHosPin)));
				temp.setHos_phone1(getClearData(c.getString(iHosPh1)));
				temp.setHos_phone2(getClearData(c.getString(iHosPh2)));
				temp.setHos_mobile(getClearData(c.getString(iHosMob)));
				temp.setHos_faxno(getClearData(c.getString(iHosFax)));
				temp.setHos_starttiming(getClearData(c.getString(iHosStime)));
				temp.setHos_endtiming(getClearData(c.getString(iHosEtime)));
				temp.setHos_deposit(getClearData(c.getString(iHosDep)));
				temp.setHos_discount(getClearData(c.getString(iHosDisc)));
				temp.setHos_desc(getClearData(c.getString(iHosDesc)));
				temp.setHos_prestige(getClearData(c.getString(iHosPrestige)));
				temp.setHos_website(getClearData(c.getString(iHosPruLink)));

				// A row that fails to parse, for example over an empty coordinate, is logged and
				// not added.
				hospitalList.add(temp);
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			Collections.sort(hospitalList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return hospitalList;

	}


	// ////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////

	/**
	 * Hospital DB handler
	 * */

	public LinkedList<Hospital> getHospitalListFromArea(int area_id) {
		// The argument is compared with area_id, so this returns every hospital in one area. An
		// empty list means no match.
		String selectQuery = "select *  from Hospital"
				+ " where area_id=" + area_id;
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Hospital> beanList = new LinkedList<Hospital>();

		int iCId = c.getColumnIndex("hos_id");
		int iCAreaid = c.getColumnIndex("area_id");
		int iCName = c.getColumnIndex("hos_name");
		int iCLat = c.getColumnIndex("hos_lat");
		int iCLong = c.getColumnIndex("hos_long");
		int iCAdd1 = c.getColumnIndex("hos_address1");
		int iCAdd2 = c.getColumnIndex("hos_address2");
		int iCAdd3 = c.getColumnIndex("hos_address3");
		int iCPincode = c.getColumnIndex("hos_pincode");
		int iCPhone1 = c.getColumnIndex("hos_phone1");
		int iCPhone2 = c.getColumnIndex("hos_phone2");
		int iCMobile = c.getColumnIndex("hos_mobile");
		int iCFax = c.getColumnIndex("hos_faxno");
		int iCStartTime = c.getColumnIndex("hos_starttiming");
		int iCEndTime = c.getColumnIndex("hos_endtiming");
		int iCDeposit = c.getColumnIndex("hos_deposit");
		int iCDiscount = c.getColumnIndex("hos_discount");
		int iCDesc = c.getColumnIndex("hos_desc");

		// Uses the same column set as getHospitalFromAreaId but has no distance step, and it walks
		// the cursor with a while loop instead of a for loop.
		int prestigetore = c.getColumnIndex("PRUprestige_indicator");
		int websiteStore= c.getColumnIndex("PRUprestige_View_Benefit_Link");
		// On an empty result isAfterLast is true at once, so the loop never runs and an empty list
		// is returned.
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Hospital bean = new Hospital();

				bean.setHos_id(c.getInt(iCId));
				bean.setArea_id(c.getInt(iCAreaid));
				bean.setHos_name(getClearData(c.getString(iCName)));
				bean.setHos_lat(Float.parseFloat(getClearData(c
						.getString(iCLat))));
				bean.setHos_long(Float.parseFloat(getClearData(c
						.getString(iCLong))));
				bean.setHos_address1(getClearData(c.getString(iCAdd1)));
				bean.setHos_address2(getClearData(c.getString(iCAdd2)));
				bean.setHos_address3(getClearData(c.getString(iCAdd3)));
				bean.setHos_pincode(getClearData(c.getString(iCPincode)));
				bean.setHos_phone1(getClearData(c.getString(iCPhone1)));
				bean.setHos_phone2(getClearData(c.getString(iCPhone2)));
				bean.setHos_mobile(getClearData(c.getString(iCMobile)));
				bean.setHos_faxno(getClearData(c.getString(iCFax)));
				bean.setHos_starttiming(getClearData(c.getString(iCStartTime)));
				bean.setHos_endtiming(getClearData(c.getString(iCEndTime)));
				bean.setHos_deposit(getClearData(c.getString(iCDeposit)));
				bean.setHos_discount(getClearData(c.getString(iCDiscount)));
				bean.setHos_desc(getClearData(c.getString(iCDesc)));
				bean.setHos_prestige(getClearData(c.getString(prestigetore)));
				bean.setHos_website(getClearData(c.getString(websiteStore)));


				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError(
						"Hospital Read:", ex);
			}
			c.moveToNext();
		}
		c.close();

		// APPLY COMPARATOR
		try {
			Collections.sort(beanList, new Hospital());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return beanList;
	}

	public void addHospital(Hospital item) {

		if (item != null) {

			try {

				// Writes 17 columns. hos_id comes from the table, and the two PRUprestige columns
				// that the readers load are not part of this insert. Text values are quoted after
				// setClearData, so St. Anne's is written as 'St. Anne''s'. Lat and long are
				// written as quoted float text.
				String Qstr = "insert into Hospital  ( "
						+ "area_id, hos_name"
						+ ", hos_lat, hos_long"
						+ ", hos_address1, "
						+ "hos_address2, "
						+ "hos_address3, hos_pincode"
						+ ", hos_phone1, "
						+ "hos_phone2, hos_mobile"
						+ ", hos_faxno, "
						+ "hos_starttiming, "
						+ "hos_endtiming, hos_deposit"
						+ ", hos_discount, "
						+ "hos_desc  ) values (  "

						+ item.getArea_id() + ",  '"
						+ setClearData(item.getHos_name()) + "',  '"
						+ item.getHos_lat() + "',  '" + item.getHos_long()
						+ "',  '" + setClearData(item.getHos_address1())
						+ "',  '" + setClearData(item.getHos_address2())
						+ "',  '" + setClearData(item.getHos_address3())
						+ "',  '" + setClearData(item.getHos_pincode())
						+ "',  '" + setClearData(item.getHos_phone1())
						+ "',  '" + setClearData(item.getHos_phone2())
						+ "',  '" + setClearData(item.getHos_mobile())
						+ "',  '" + setClearData(item.getHos_faxno())
						+ "',  '" + setClearData(item.getHos_starttiming())
						+ "',  '" + setClearData(item.getHos_endtiming())
						+ "',  '" + setClearData(item.getHos_deposit())
						+ "',  '" + setClearData(item.getHos_discount())
						+ "',  '" + setClearData(item.getHos_desc()) + "' )";

				GlobalData.printMessage("Hospital SQl:" + Qstr);
				// A failed insert, for example on a constraint, is logged and swallowed.
				ourDatabase.execSQL(Qstr);

			} catch (Exception ex) {
				GlobalData.printError("Add Hospital ", ex);
			}
		}

	}

	public void addHospitalList(LinkedList<Hospital> items) {

		// Hospitals are inserted one by one, with no transaction. A null entry is skipped, and one
		// failed insert is logged without stopping the rest.
		for (int i = 0; i < items.size(); i++) {

			try {

				Hospital item = items.get(i);
				if (item != null) {

					try {

						String Qstr = "insert into Hospital"
								+ "  ( area_id, "
								+ "hos_name, hos_lat"
								+ ", hos_long, "
								+ "hos_address1, "
								+ "hos_address2, "
								+ "hos_address3, "
								+ "hos_pincode, "
								+ "hos_phone1, "
								+ "hos_phone2, "
								+ "hos_mobile, "
								+ "hos_faxno, "
								+ "hos_starttiming, "
								+ "hos_endtiming, "
								+ "hos_deposit, "
								+ "hos_discount, "
								+ "hos_desc  ) values (  "

								+ item.getArea_id() + ",  '"
								+ setClearData(item.getHos_name()) + "',  '"
								+ item.getHos_lat() + "',  '"
								+ item.getHos_long() + "',  '"
								+ setClearData(item.getHos_address1())
								+ "',  '"
								+ setClearData(item.getHos_address2())
								+ "',  '"
								+ setClearData(item.getHos_address3())
								+ "',  '"
								+ setClearData(item.getHos_pincode())
								+ "',  '"
								+ setClearData(item.getHos_phone1())
								+ "',  '"
								+ setClearData(item.getHos_phone2())
								+ "',  '"
								+ setClearData(item.getHos_mobile())
								+ "',  '"
								+ setClearData(item.getHos_faxno())
								+ "',  '"
								+ setClearData(item.getHos_starttiming())
								+ "',  '"
								+ setClearData(item.getHos_endtiming())
								+ "',  '"
								+ setClearData(item.getHos_deposit())
								+ "',  '"
								+ setClearData(item.getHos_discount())
								+ "',  '"
								+ setClearData(item.getHos_desc()) + "' )";

						GlobalData.printMessage("Hospital SQl:"
								+ Qstr);
						ourDatabase.execSQL(Qstr);

					} catch (Exception ex) {
						GlobalData.printError("Add Hospital ", ex);
					}
				}

			} catch (Exception ex) {
				GlobalData.printError("Hospital", ex);
			}
		}
	}

	public void deleteHospital() {

		try {
			// Removes every hospital row. The link tables are not touched here.
			String Qstr = "delete from Hospital  ";

			GlobalData.printMessage("Hospital SQl:" + Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Hospital ", ex);
		}
	}

	public void deleteHospital(int key_hospital_id) {
		try {

			// Removes the hospital whose hos_id matches. No error is logged when none does.
			String deleteQuery = "delete from Hospital"
					+ " where hos_id=" + key_hospital_id;

			GlobalData.printMessage("Hospital SQl:" + deleteQuery);
			ourDatabase.execSQL(deleteQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete Hospital ", ex);
		}
	}// /////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////

	/**
	 * Recentsearch DB handler
	 * */

	public int getRecentsearchCount() {
		// count() yields a single row, so ret_int ends as that value. A failed read returns 0,
		// the same as an empty table.
		String selectQuery = "select count( " + Recentsearch_KEY_rs_id + " ) as total from "
				+ "Recentsearch \t";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		int ret_int = 0;
		try {
			int iCId = c.getColumnIndex("total");

			// The loop reads the single count row. A read failure inside it sets 0 and the loop
			// still ends.
			c.moveToFirst();
			while (!c.isAfterLast()) {

				try {
					ret_int = c.getInt(iCId);
					GlobalData.printMessage("Total  Recentsearch:"
							+ ret_int);
				} catch (Exception ex) {
					ret_int = 0;
				}

				c.moveToNext();
			}

			c.close();
		} catch (Exception ex) {
			GlobalData.printMessage("Error:" + ex);
			GlobalData.printError(ex, "");
			ret_int = 0;
		}

		return ret_int;
	}

	/**
	 * Returns 1 when at least one row matches and 0 otherwise, never a real count. It also returns
	 * 0 when the read fails.
	 */
	public int getRecentsearchCount(String recentsearchString) {
		// search text is bound as a parameter
		String selectQuery = "select  "
				+ "rs_id"
				+ "    as total from "
				+ "Recentsearch"
				+ " where\t"
				+ "rsearchstring"
				+ " like ?";
		// The text is bound as the whole LIKE pattern with no % added, so it has to match the
		// stored string in full, with ASCII case ignored; % or _ in the text still act as
		// wildcards. "Clinic" finds a stored "clinic" but not "clinic near me". String.valueOf
		// turns a null argument into the text "null".
		Cursor c = ourDatabase.rawQuery(selectQuery,
				new String[] { String.valueOf(recentsearchString) });

		int ret_int = 0;
		try {
			c.moveToFirst();
			// Only whether a first row exists is checked. The rs_id value aliased as total is
			// never read.
			if (!c.isAfterLast()) {
				ret_int = 1;
			}

			c.close();
		} catch (Exception ex) {
			GlobalData.printMessage("Error:" + ex);
			GlobalData.printError(ex, "");
			ret_int = 0;
		}

		return ret_int;
	}

	// latest 10 distinct recent searches
	public LinkedList<Recentsearch> getRecentsearch() {
		// Only rsearchstring is selected, so the returned beans never get their rs_id set. An
		// empty table yields an empty list.
		String selectQuery = "select distinct(rsearchstring) from recentsearch " +
				" order by rs_id desc limit 10";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Recentsearch> beanList = new LinkedList<Recentsearch>();

		int iCSearchstring = c.getColumnIndex("rsearchstring");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Recentsearch bean = new Recentsearch();

				bean.setRsearchstring(getClearData(c.getString(iCSearchstring)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError(
						"Recentsearch Read:", ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}


	// get all recent search
	public LinkedList<Recentsearch> getAllRecentsearch() {
		// Returns every stored search with its id, duplicates included, in natural order and with
		// no limit.
		String selectQuery = "select * from recentsearch ";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Recentsearch> beanList = new LinkedList<Recentsearch>();

		int iCId = c.getColumnIndex("rs_id");
		int iCSearchstring = c.getColumnIndex("rsearchstring");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Recentsearch bean = new Recentsearch();

				bean.setRs_id(c.getInt(iCId));
				bean.setRsearchstring(getClearData(c.getString(iCSearchstring)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError(
						"Recentsearch Read:", ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}

	public LinkedList<Recentsearch> getRecentsearchList(int key_recentsearch_id) {
		// Filters on rs_id, giving zero or one entry for a given id in practice.
		String selectQuery = "select *  from Recentsearch"
				+ " where rs_id=" + key_recentsearch_id;

		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Recentsearch> beanList = new LinkedList<Recentsearch>();

		int iCId = c.getColumnIndex("rs_id");
		int iCSearchstring = c.getColumnIndex("rsearchstring");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Recentsearch bean = new Recentsearch();

				bean.setRs_id(c.getInt(iCId));
				bean.setRsearchstring(getClearData(c.getString(iCSearchstring)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError(
						"Recentsearch Read:", ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}

	public void addRecentsearch(Recentsearch item) {

		if (item != null) {

			try {

				// Inserts unconditionally, so the same text can be stored many times;
				// getRecentsearchCount(String) is how to check beforehand. The value is quoted
				// after setClearData, so a null search is stored as an empty string.
				String Qstr = "insert into Recentsearch"
						+ "  ( rsearchstring"
						+ "  ) values (  '"
						+ setClearData(item.getRsearchstring()) + "' )";

				GlobalData.printMessage("Recentsearch SQl:" + Qstr);
				ourDatabase.execSQL(Qstr);

			} catch (Exception ex) {
				GlobalData.printError("Add Recentsearch ",
						ex);
			}
		}

	}

	public void addRecentsearchList(LinkedList<Recentsearch> items) {

		// Inserts each search separately. A null entry is skipped and a failed insert is logged.
		for (int i = 0; i < items.size(); i++) {

			try {

				Recentsearch item = items.get(i);
				if (item != null) {

					try {

						String Qstr = "insert into Recentsearch"
								+ "  ( rsearchstring"
								+ "  ) values (  '"
								+ setClearData(item.getRsearchstring())
								+ "' )";

						GlobalData.printMessage("Recentsearch SQl:"
								+ Qstr);
						ourDatabase.execSQL(Qstr);

					} catch (Exception ex) {
						GlobalData.printError("Add Recentsearch ",
								ex);
					}
				}

			} catch (Exception ex) {
				GlobalData.printError("Recentsearch", ex);
			}
		}
	}

	public void deleteRecentsearch() {

		try {
			// Clears the whole search history.
			String Qstr = "delete from Recentsearch  ";

			GlobalData.printMessage("Recentsearch SQl:"
					+ Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Recentsearch ",
					ex);
		}
	}

	public void deleteRecentsearch(int key_recentsearch_id) {
		try {

			// Removes one stored search, matched by rs_id.
			String deleteQuery = "delete from Recentsearch"
					+ " where rs_id="
					+ key_recentsearch_id;

			GlobalData.printMessage("Recentsearch SQl:"
					+ deleteQuery);
			ourDatabase.execSQL(deleteQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete Recentsearch ",
					ex);
		}
	}// /////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////

	/**
	 * Service DB handler
	 * */

	public int getServiceCount() {
		// Same single-row count pattern as the recent search count. A failed read returns 0.
		String selectQuery = "select count( " + Service_KEY_service_id + " ) as total from "
				+ "Service \t";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		int ret_int = 0;
		try {
			int iCId = c.getColumnIndex("total");

			c.moveToFirst();
			// A single row comes back, so ret_int ends as the count unless the read throws.
			while (!c.isAfterLast()) {

				try {
					ret_int = c.getInt(iCId);
					GlobalData.printMessage("Total  Service:"
							+ ret_int);
				} catch (Exception ex) {
					ret_int = 0;
				}

				c.moveToNext();
			}

			c.close();
		} catch (Exception ex) {
			GlobalData.printMessage("Error:" + ex);
			GlobalData.printError(ex, "");
			ret_int = 0;
		}

		return ret_int;
	}

	public LinkedList<Service> getService() {
		// Returns every service in natural order, with name and details cleaned by getClearData.
		String selectQuery = "select *  from Service ";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Service> beanList = new LinkedList<Service>();

		int iCId = c.getColumnIndex("service_id");
		int iCName = c.getColumnIndex("service_name");
		int iCDetails = c.getColumnIndex("service_details");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Service bean = new Service();

				bean.setService_id(c.getInt(iCId));
				bean.setService_name(getClearData(c.getString(iCName)));
				bean.setService_details(getClearData(c.getString(iCDetails)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError("Service Read:",
						ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}

	public LinkedList<Service> getServiceList(int key_service_id) {
		// Filters on service_id and returns an empty list when there is no match.
		String selectQuery = "select *  from Service"
				+ " where service_id=" + key_service_id;

		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Service> beanList = new LinkedList<Service>();

		int iCId = c.getColumnIndex("service_id");
		int iCName = c.getColumnIndex("service_name");
		int iCDetails = c.getColumnIndex("service_details");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Service bean = new Service();

				bean.setService_id(c.getInt(iCId));
				bean.setService_name(getClearData(c.getString(iCName)));
				bean.setService_details(getClearData(c.getString(iCDetails)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError("Service Read:",
						ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}

	public void addService(Service item) {

		if (item != null) {

			try {

				// The name and the details are each quoted after setClearData, and service_id is
				// left to the table.
				String Qstr = "insert into Service  ( "
						+ "service_name, service_details"
						+ "  ) values (  '" + setClearData(item.getService_name())
						+ "',  '" + setClearData(item.getService_details()) + "' )";

				GlobalData.printMessage("Service SQl:" + Qstr);
				ourDatabase.execSQL(Qstr);

			} catch (Exception ex) {
				GlobalData.printError("Add Service ", ex);
			}
		}

	}

	public void addServiceList(LinkedList<Service> items) {

		// Each service gets its own insert and its own error log. A null entry is skipped.
		for (int i = 0; i < items.size(); i++) {

			try {

				Service item = items.get(i);
				if (item != null) {

					try {

						String Qstr = "insert into Service"
								+ "  ( service_name, "
								+ "service_details  ) values (  '"
								+ setClearData(item.getService_name()) + "',  '"
								+ setClearData(item.getService_details()) + "' )";

						GlobalData.printMessage("Service SQl:"
								+ Qstr);
						ourDatabase.execSQL(Qstr);

					} catch (Exception ex) {
						GlobalData.printError("Add Service ", ex);
					}
				}

			} catch (Exception ex) {
				GlobalData.printError("Service", ex);
			}
		}
	}

	public void deleteService() {

		try {
			// Removes every service row.
			String Qstr = "delete from Service  ";

			GlobalData.printMessage("Service SQl:" + Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Service ", ex);
		}
	}

	public void deleteService(int key_service_id) {
		try {

			// Removes the service whose service_id matches.
			String deleteQuery = "delete from Service"
					+ " where service_id=" + key_service_id;

			GlobalData.printMessage("Service SQl:"
					+ deleteQuery);
			ourDatabase.execSQL(deleteQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete Service ", ex);
		}
	}// /////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////

	/**
	 * Speciality DB handler
	 * */

	public int getSpecialityCount() {
		// Same single-row count pattern as the recent search count. A failed read returns 0.
		String selectQuery = "select count( " + Speciality_KEY_speciality_id + " ) as total from "
				+ "Speciality \t";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		int ret_int = 0;
		try {
			int iCId = c.getColumnIndex("total");

			c.moveToFirst();
			// The count query yields one row, so the loop body runs once.
			while (!c.isAfterLast()) {

				try {
					ret_int = c.getInt(iCId);
					GlobalData.printMessage("Total  Speciality:"
							+ ret_int);
				} catch (Exception ex) {
					ret_int = 0;
				}

				c.moveToNext();
			}

			c.close();
		} catch (Exception ex) {
			GlobalData.printMessage("Error:" + ex);
			GlobalData.printError(ex, "");
			ret_int = 0;
		}

		return ret_int;
	}

	public ArrayList<Speciality> getSpeciality() {

		// The specialities here come from the doctor table, not from the Speciality table that
		// getSpecialityList, addSpeciality and getSpecialityCount use. The != '' test drops blank
		// specs and also NULL ones, since a comparison with NULL is never true, and the rest are
		// sorted A to Z.
		String selectQuery = "select distinct(doctor_spec) from doctor WHERE doctor_spec !=''  order by doctor_spec asc";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);
		int ItemCounter = 0 ;
		ArrayList<Speciality> beanList = new ArrayList<Speciality>();

		int iCName = c.getColumnIndex("doctor_spec");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				ItemCounter ++;
				Speciality bean = new Speciality();

				// The id is the 1-based position in this sorted result, not a stored key.
				// Cardiology, Dermatology and ENT get ids 1, 2 and 3, and a new speciality that
				// sorts first would shift all three.
				bean.setSpeciality_id(ItemCounter);
				bean.setSpec_name(getClearData(c.getString(iCName)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError(
						"Speciality Read:", ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}

	public LinkedList<Speciality> getSpecialityList(int key_speciality_id) {
		// Unlike getSpeciality, this reads the Speciality table itself and returns its stored ids.
		String selectQuery = "select *  from Speciality"
				+ " where speciality_id=" + key_speciality_id;

		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Speciality> beanList = new LinkedList<Speciality>();

		int iCId = c.getColumnIndex("speciality_id");
		int iCName = c.getColumnIndex("spec_name");
		c.moveToFirst();

		while (!c.isAfterLast()) {
			try {
				Speciality bean = new Speciality();

				bean.setSpeciality_id(c.getInt(iCId));
				bean.setSpec_name(getClearData(c.getString(iCName)));

				beanList.add(bean);
			} catch (Exception ex) {
				GlobalData.printError(
						"Speciality Read:", ex);
			}
			c.moveToNext();
		}
		c.close();
		return beanList;
	}

	public void addSpeciality(Speciality item) {

		if (item != null) {

			try {

				// Only spec_name is written, and speciality_id comes from the table.
				String Qstr = "insert into Speciality  ( "
						+ "spec_name  ) values (  '"
						+ setClearData(item.getSpec_name()) + "' )";

				GlobalData.printMessage("Speciality SQl:" + Qstr);
				ourDatabase.execSQL(Qstr);

			} catch (Exception ex) {
				GlobalData.printError("Add Speciality ", ex);
			}
		}

	}

	public void addSpecialityList(LinkedList<Speciality> items) {

		// Each entry is inserted on its own. A null entry is skipped and a failed insert is
		// logged.
		for (int i = 0; i < items.size(); i++) {

			try {

				Speciality item = items.get(i);
				if (item != null) {

					try {

						String Qstr = "insert into Speciality"
								+ "  ( spec_name  ) values (  '"
								+ setClearData(item.getSpec_name()) + "' )";

						GlobalData.printMessage("Speciality SQl:"
								+ Qstr);
						ourDatabase.execSQL(Qstr);

					} catch (Exception ex) {
						GlobalData.printError("Add Speciality ", ex);
					}
				}

			} catch (Exception ex) {
				GlobalData.printError("Speciality", ex);
			}
		}
	}

	public void deleteSpeciality() {

		try {
			// Clears the Speciality table. getSpeciality is unaffected because it reads the doctor
			// table.
			String Qstr = "delete from Speciality  ";

			GlobalData.printMessage("Speciality SQl:" + Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Speciality ", ex);
		}
	}

	public void deleteSpeciality(int key_speciality_id) {
		try {

			// Removes the speciality whose speciality_id matches.
			String deleteQuery = "delete from Speciality"
					+ " where speciality_id=" + key_speciality_id;

			GlobalData.printMessage("Speciality SQl:"
					+ deleteQuery);
			ourDatabase.execSQL(deleteQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete Speciality ", ex);
		}
	}




    public int getDoctorCount() {
        // Counts every doctor by non-null doctor_id, the Resident type included, unlike most
        // doctor lists here.
        String cmd = "select count( " + Doctor_KEY_doctor_id + " ) as total from doctor \t";
        int count = 0;
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        try {
            int rowtotal = cursor.getColumnIndex("total");
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                try {
                    count = cursor.getInt(rowtotal);
                    GlobalData.printMessage("Total  Doctor:" + count);
                } catch (Exception e) {
                    count = 0;
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            GlobalData.printMessage("Error:" + e);
            GlobalData.printError(e, "");
            count = 0;
        }
        return count;
    }

    public ArrayList<Doctor> getDoctor() {
        // distinct * compares whole doctor rows, and the result is sorted by speciality, then
        // name. Doctors of type Resident are excluded, and so is a doctor whose doctor_type is
        // NULL, because NULL <> 'Resident' is not true.
        String cmd = "select distinct * from doctor where doctor_type<>'Resident' order by doctor_spec, doctor_name ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<Doctor> doctorList = new ArrayList<>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctor(String hos_id) {
        // hos_id is pasted into IN (...) unchanged, so it must already be a comma-separated list
        // of hospital ids such as 4,9,12. doctor_fax is not selected, so the returned doctors
        // carry no fax, and distinct over the listed columns lists a doctor linked to several of
        // the hospitals once.
        String cmd = " select distinct doctor_id, doctor_name, doctor_spec, doctor_telephone, doctor_type, doctor_time, doctor_telephone_extention from doctor, hosp_doc  where   hosp_doc.d_id=doctor.doctor_id and h_id IN (" + hos_id + ") and doctor_type<> 'Resident'  order by doctor_spec,doctor_name ";
        // Prints the built query to standard output on every call.
        System.out.println("Query slow :" + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorWithSpeciality(String hos_id, String speciality) {
        String cmd = "";
        // speciality is not a value but a SQL condition placed in brackets after the other tests,
        // such as d.doctor_spec='ENT' or d.doctor_spec='Dermatology'. An empty string drops that
        // test, and a null speciality throws on length() before any query runs.
        if (speciality.length() <= 0) {
            cmd = " select distinct d.*  from doctor d, hosp_doc hc  where hc.d_id=d.doctor_id and h_id in (" + hos_id + ") and d.doctor_type <> 'Resident' order by d.doctor_spec,d.doctor_name  ";
            System.out.print(cmd);
        } else {
            cmd = " select distinct  d.*  from doctor d, hosp_doc hc where   hc.d_id=d.doctor_id and h_id in (" + hos_id + ") and d.doctor_type <> 'Resident' and (" + speciality + "  ) order by d.doctor_spec,d.doctor_name  ";
            System.out.print(cmd);
        }
        GlobalData.printMessage("getDoctorWithSpeciality: " + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
                Log.d("DB", "Value of hos_id is:" + data.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public ArrayList<String> getDoctorFromHosId(int hosId) {
        // Returns, as cleaned strings, the ids of every doctor linked to one hospital, Resident
        // included. Name and spec are selected but only doctor_id is read. A doctor linked twice
        // appears twice.
        String cmd = " select doctor_id,doctor_name, doctor_spec  from doctor, hosp_doc  where   hosp_doc.d_id=doctor.doctor_id and h_id=" + hosId + " order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<String> doctorList = new ArrayList<String>();
        int id_val = cursor.getColumnIndex("doctor_id");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                doctorList.add(getClearData(cursor.getString(id_val)));
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorFromArray(int hosId) {
        // Returns full doctors of any type for one hospital, one entry per link row. select * also
        // returns the hosp_doc columns, which are not read.
        String cmd = " select *  from doctor, hosp_doc  where   hosp_doc.d_id=doctor.doctor_id and h_id=" + hosId + " order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Doc List:" + doctorList.size());
        return doctorList;
    }

    /**
     * Runs the caller's query as given and reads only doctor_id, doctor_name and doctor_spec, so
     * the query must return columns with those names. The other Doctor fields stay unset.
     */
    public LinkedList<Doctor> getDoctorList(String cmd) {
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    /**
     * Runs the caller's query and returns each doctor_id as a string, in query order. No
     * deduplication is done here.
     */
    public ArrayList<String> getDoctor_Id_List(String cmd) {
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<String> doctorList = new ArrayList<String>();
        int id_val = cursor.getColumnIndex("doctor_id");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                doctorList.add("" + cursor.getInt(id_val));
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorSearch() {
        // Returns all doctors, Resident included, sorted by speciality and then name.
        String cmd = "select distinct *  from Doctor order by doctor_spec,doctor_name ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorSpeciality(int hosId) {
        // d_id is cast to a number before it is compared with doctor_id, and h_id is compared with
        // the id as quoted text. The result has one Doctor per distinct speciality with only
        // doctor_spec set, and getClearData turns a null spec into an empty string.
        String cmd = "select distinct(doctor_spec)  from doctor, hosp_doc where doctor.doctor_id=cast(hosp_doc .d_id as number) and h_id='" + hosId + "' order by doctor_spec  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int spec_val = cursor.getColumnIndex("doctor_spec");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorList(int docId) {
        // Reads neither extension nor fax, unlike getDoctorListFromHos. A doctor id that is not
        // stored gives an empty list.
        String cmd = "select *  from Doctor where doctor_id=" + docId + " order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public LinkedList<Doctor> getDoctorListFromHos(int HosId) {
        // Returns full doctors of any type linked to one hospital, with the same cast and quoted
        // comparison as getDoctorSpeciality.
        String cmd = "select distinct *  from Doctor  , hosp_doc where  doctor.doctor_id=cast(hosp_doc.d_id as number) and hosp_doc.h_id='" + HosId + "' order by doctor_spec,doctor_name  ";
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public ArrayList<Doctor> getDoctorListFromArea(int area_id) {
        // A three-way join: the hospitals in the area, their hosp_doc links, then the doctors.
        // distinct doctor.* lists a doctor who works at several hospitals in the area once, and
        // Resident doctors are left out.
        String cmd = "select distinct doctor.* from hospital ,doctor , hosp_doc where hosp_doc.h_id=hospital.hos_id and hosp_doc.d_id=doctor_id and area_id='" + area_id + "' and doctor_type <> 'Resident' order by doctor_spec,doctor_name  ";
        System.out.println("Query 4: " + cmd);
        Cursor cursor = ourDatabase.rawQuery(cmd, null);
        ArrayList<Doctor> doctorList = new ArrayList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public ArrayList<Doctor> getDoctorListFromData(String docName) {
        // the search text is bound as an argument, not spliced into the query
        String cmd = "select * from doctor where doctor_type <> 'Resident' and  doctor_name like ? order by doctor_spec,doctor_name";
        System.out.println("SQL: " + cmd);
        GlobalData.printMessage("SQL: " + cmd);
        // "son" becomes %son% and matches any name that contains it, with ASCII case ignored.
        Cursor cursor = ourDatabase.rawQuery(cmd, new String[]{"%" + docName + "%"});
        ArrayList<Doctor> doctorList = new ArrayList<Doctor>();
        int id_val = cursor.getColumnIndex("doctor_id");
        int doctor_val = cursor.getColumnIndex("doctor_name");
        int spec_val = cursor.getColumnIndex("doctor_spec");
        int phone_val = cursor.getColumnIndex("doctor_telephone");
        int type_val = cursor.getColumnIndex("doctor_type");
        int timing_val = cursor.getColumnIndex("doctor_time");
        int ext_val = cursor.getColumnIndex("doctor_telephone_extention");
        int fax_val = cursor.getColumnIndex("doctor_fax");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Doctor data = new Doctor();
                data.setDoctor_id(cursor.getInt(id_val));
                data.setDoctor_name(getClearData(cursor.getString(doctor_val)));
                data.setDoctor_spec(getClearData(cursor.getString(spec_val)));
                data.setDoctor_phone(getClearData(cursor.getString(phone_val)));
                data.setDoctor_type(getClearData(cursor.getString(type_val)));
                data.setDoctor_time(getClearData(cursor.getString(timing_val)));
                data.setDoctor_ext(getClearData(cursor.getString(ext_val)));
                data.setDoctor_fax(getClearData(cursor.getString(fax_val)));
                doctorList.add(data);
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return doctorList;
    }

    public void addDoctor(Doctor doctor) {
        if (doctor != null) {
            try {
                // Only the name and speciality are written. Telephone, type, time, extension and
                // fax are not set, and doctor_id comes from the table.
                String sql = "insert into Doctor  ( doctor_name, doctor_spec  ) values (  '" + setClearData(doctor.getDoctor_name()) + "',  '" + setClearData(doctor.getDoctor_spec()) + "' )";
                GlobalData.printMessage("Doctor SQl:" + sql);
                ourDatabase.execSQL(sql);
            } catch (Exception e) {
                GlobalData.printError("Add Doctor ", e);
            }
        }
    }

    public void addDoctorList(LinkedList<Doctor> donList) {
        // Inserts each doctor on its own. A null entry is skipped and a failed insert is logged.
        for (int i = 0; i < donList.size(); i++) {
            try {
                Doctor doctor = donList.get(i);
                if (doctor != null) {
                    try {
                        String sql = "insert into Doctor  ( doctor_name, doctor_spec  ) values (  '" + setClearData(doctor.getDoctor_name()) + "',  '" + setClearData(doctor.getDoctor_spec()) + "' )";
                        GlobalData.printMessage("Doctor SQl:" + sql);
                        ourDatabase.execSQL(sql);
                    } catch (Exception e) {
                        GlobalData.printError("Add Doctor ", e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Doctor", e);
            }
        }
    }

    public void deleteDoctor() {
        try {
            // Removes every doctor row.
            String sql = "delete from Doctor  ";
            GlobalData.printMessage("Doctor SQl:" + sql);
            ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Doctor ", e);
        }
    }

    public void deleteDoctor(int doctor_id) {
        try {
            // Removes the doctor whose doctor_id matches.
            String sql="delete from Doctor where doctor_id="+doctor_id;
            GlobalData.printMessage("Doctor SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Doctor ", e);
        }
    }

    public int getUserApprovalCount() {
        int total=0;
        // count(column) counts only non-null ua_id values.
        String sql="select count( " + UserApproval_KEY_ua_id + " ) as total from UserApproval 	";
        Cursor c = this.ourDatabase.rawQuery(sql, null);
        try{
            int colIndex=c.getColumnIndex("total");
            // The count query returns one row, so total ends as the count unless the read throws.
            c.moveToFirst();
            while(!c.isAfterLast()){
                try{
                    total=c.getInt(colIndex);
                    GlobalData.printMessage("Total  UserApproval:"+total);
                }catch(Exception ex){
                    total=0;
                }
                c.moveToNext();
            }
            c.close();
        }catch(Exception ex){
            GlobalData.printMessage("Error:"+ex);
            GlobalData.printError(ex,"");
            total=0;
        }
        return total;
    }

    public LinkedList<UserApproval> getUserApproval(){
        // The flag is read as an int and passed through as is. This class gives its values no
        // meaning.
        String sql="select *  from UserApproval ";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<UserApproval> bList=new LinkedList<UserApproval>();
        int cIndex=c.getColumnIndex("ua_id");
        int cIndex1=c.getColumnIndex("userapprovalflag");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                UserApproval bean=new UserApproval();
                bean.setUa_id(c.getInt(cIndex));
                bean.setUserapprovalflag(c.getInt(cIndex1));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("UserApproval Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<UserApproval> getUserApprovalList(int ua_id) {
        // Filters on ua_id and returns an empty list when there is no match.
        String sql="select *  from UserApproval where ua_id="+ua_id;
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<UserApproval> bList=new LinkedList<UserApproval>();
        int cIndex=c.getColumnIndex("ua_id");
        int cIndex1=c.getColumnIndex("userapprovalflag");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                UserApproval bean=new UserApproval();
                bean.setUa_id(c.getInt(cIndex));
                bean.setUserapprovalflag(c.getInt(cIndex1));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("UserApproval Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public void addUserApproval(UserApproval bean) {
        if(bean!=null) {
            try {
                // The flag is an int and is written unquoted, and ua_id comes from the table.
                String sql="insert into UserApproval  ( userapprovalflag  ) values (  "+bean.getUserapprovalflag()+" )";
                GlobalData.printMessage("UserApproval SQl:"+sql);
                this.ourDatabase.execSQL(sql);
            } catch (Exception e) {
                GlobalData.printError("Add UserApproval ", e);
            }
        }
    }

    public void addUserApprovalList(LinkedList<UserApproval> bList) {
        // Inserts each flag row separately. A null entry is skipped and a failed insert is logged.
        for(int i=0;i<bList.size();i++){
            try{
                UserApproval bean=bList.get(i);
                if(bean!=null) {
                    try {
                        String sql="insert into UserApproval  ( userapprovalflag  ) values (  "+bean.getUserapprovalflag()+" )";
                        GlobalData.printMessage("UserApproval SQl:"+sql);
                        this.ourDatabase.execSQL(sql);
                    } catch (Exception e) {
                        GlobalData.printError("Add UserApproval ", e);
                    }
                }
            }catch(Exception ex){
                GlobalData.printError("UserApproval", ex);
            }
        }
    }

    public void deleteUserApproval() {
        try {
            // Removes every approval row.
            String sql="delete from UserApproval  ";
            GlobalData.printMessage("UserApproval SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete UserApproval ", e);
        }
    }

    public void deleteUserApproval(int ua_id) {
        try {
            // Removes the approval row whose ua_id matches.
            String sql="delete from UserApproval where ua_id="+ua_id;
            GlobalData.printMessage("UserApproval SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete UserApproval ", e);
        }
    }

    public int getRoom_DetailsCount() {
        int total=0;
        // Counts non-null hosp_id values. A failed read returns 0.
        String sql="select count( " + Room_Details_KEY_hosp_id + " ) as total from Room_Details 	";
        Cursor c = this.ourDatabase.rawQuery(sql, null);
        try{
            int colIndex=c.getColumnIndex("total");
            // A single count row, read once. A read failure leaves total at 0.
            c.moveToFirst();
            while(!c.isAfterLast()){
                try{
                    total=c.getInt(colIndex);
                    GlobalData.printMessage("Total  Room_Details:"+total);
                }catch(Exception ex){
                    total=0;
                }
                c.moveToNext();
            }
            c.close();
        }catch(Exception ex){
            GlobalData.printMessage("Error:"+ex);
            GlobalData.printError(ex,"");
            total=0;
        }
        return total;
    }

    public LinkedList<Room_Details> getRoom_Details(){
        // Returns every room row. The cost stays as cleaned text, not a number.
        String sql="select * from Room_Details ";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Room_Details> bList=new LinkedList<Room_Details>();
        int hosp_id=c.getColumnIndex("hosp_id");
        int hosp_name=c.getColumnIndex("hosp_name");
        int room_type=c.getColumnIndex("room_type");
        int room_cost=c.getColumnIndex("room_cost");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Room_Details bean=new Room_Details();
                bean.setHosp_id(c.getInt(hosp_id));
                bean.setHosp_name(getClearData(c.getString(hosp_name)));
                bean.setRoom_type(getClearData(c.getString(room_type)));
                bean.setRoom_cost(getClearData(c.getString(room_cost)));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Room_Details Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<Room_Details> getRoom_Details(int hosInfo) {
        // Here hosInfo is quoted, while getRoom_DetailsList(int) compares hosp_id with an unquoted
        // number. Each cost is also logged as it is read.
        String sql="select *  from Room_Details where hosp_id='"+hosInfo+"'";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Room_Details> bList=new LinkedList<Room_Details>();
        int hosp_id=c.getColumnIndex("hosp_id");
        int hosp_name=c.getColumnIndex("hosp_name");
        int room_type=c.getColumnIndex("room_type");
        int room_cost=c.getColumnIndex("room_cost");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Room_Details bean=new Room_Details();
                bean.setHosp_id(c.getInt(hosp_id));
                bean.setHosp_name(getClearData(c.getString(hosp_name)));
                bean.setRoom_type(getClearData(c.getString(room_type)));
                bean.setRoom_cost(getClearData(c.getString(room_cost)));
                GlobalData.printMessage("Cost"+getClearData(c.getString(room_cost)));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Room_Details Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public LinkedList<Room_Details> getRoom_DetailsList(int hosp_id) {
        // Returns the rooms for one hospital id, compared as a bare number.
        String sql="select *  from Room_Details where hosp_id="+hosp_id;
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Room_Details> bList=new LinkedList<Room_Details>();
        int cIndex=c.getColumnIndex("hosp_id");
        int cIndex1=c.getColumnIndex("hosp_name");
        int cIndex2=c.getColumnIndex("room_type");
        int cIndex3=c.getColumnIndex("room_cost");

        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Room_Details bean=new Room_Details();
                bean.setHosp_id(c.getInt(cIndex));
                bean.setHosp_name(getClearData(c.getString(cIndex1)));
                bean.setRoom_type(getClearData(c.getString(cIndex2)));
                bean.setRoom_cost(getClearData(c.getString(cIndex3)));
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Room_Details Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    public void addRoom_Details(Room_Details bean) {
        if(bean!=null) {
            try {
                // Values are bound through placeholders after setClearData. hosp_id is not part of
                // the insert.
                String sql="insert into Room_Details  ( hosp_name, room_type, room_cost  ) values (  ?,  ?,  ? )";
                GlobalData.printMessage("Room_Details SQl:"+sql);
                // execSQL binds the Object array to the placeholders in order: name, room type,
                // cost.
                this.ourDatabase.execSQL(sql, new Object[]{setClearData(bean.getHosp_name()), setClearData(bean.getRoom_type()), setClearData(bean.getRoom_cost())});
            } catch (Exception e) {
                GlobalData.printError("Add Room_Details ", e);
            }
        }
    }

    public void addRoom_DetailsList(LinkedList<Room_Details> bList) {
        // Inserts each room on its own. A null entry is skipped and a failed insert is logged.
        for(int i=0;i<bList.size();i++){
            try{
                Room_Details bean=bList.get(i);
                if(bean!=null) {
                    try {
                        String sql="insert into Room_Details  ( hosp_name, room_type, room_cost  ) values (  ?,  ?,  ? )";
                        GlobalData.printMessage("Room_Details SQl:"+sql);
                        this.ourDatabase.execSQL(sql, new Object[]{setClearData(bean.getHosp_name()), setClearData(bean.getRoom_type()), setClearData(bean.getRoom_cost())});
                    } catch (Exception e) {
                        GlobalData.printError("Add Room_Details ", e);
                    }
                }
            }catch(Exception ex){
                GlobalData.printError("Room_Details", ex);
            }
        }
    }

    public void deleteRoom_Details() {
        try {
            // Removes every room row.
            String sql="delete from Room_Details  ";
            GlobalData.printMessage("Room_Details SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Room_Details ", e);
        }
    }

    public void deleteRoom_Details(int hosp_id) {
        try {
            // Removes every room of the given hosp_id.
            String sql="delete from Room_Details where hosp_id="+hosp_id;
            GlobalData.printMessage("Room_Details SQl:"+sql);
            this.ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Room_Details ", e);
        }
    }

    /**
     * A null input gives an empty string. Otherwise hyphens become spaces and single quotes are
     * doubled, so x-ray's becomes x ray''s.
     */
    private String replacehy(String text){
        if(text==null){
            return "";
        }else{
            text=text.replace("-", " ");
        }
        // replaceAll takes a regular expression, but a single quote has no special meaning in one,
        // so this acts like a plain replace.
        text = text.replaceAll("'", "''");
        return text;
    }

    public ArrayList<Doctor> setdoctor(String searchstring) {
        // Only reads: it returns doctors of any type whose name contains the text, with the text
        // bound as %text%, sorted by speciality and then name.
        String sql = "select * from Doctor where doctor_name like ? order by doctor_spec,doctor_name";
        Cursor c = this.ourDatabase.rawQuery(sql, new String[]{"%" + searchstring + "%"});
        ArrayList<Doctor> bList = new ArrayList<Doctor>();
        int doctor_id = c.getColumnIndex("doctor_id");
        int doctor_name = c.getColumnIndex("doctor_name");
        int doctor_spec = c.getColumnIndex("doctor_spec");
        int doctor_phoneno = c.getColumnIndex("doctor_telephone");
        int doctor_type = c.getColumnIndex("doctor_type");
        int doctor_time = c.getColumnIndex("doctor_time");
        int doctor_ext = c.getColumnIndex("doctor_telephone_extention");
        int doctor_fax = c.getColumnIndex("doctor_fax");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            try {
                Doctor bean = new Doctor();
                bean.setDoctor_id(c.getInt(doctor_id));
                bean.setDoctor_name(getClearData(c.getString(doctor_name)));
                bean.setDoctor_spec(getClearData(c.getString(doctor_spec)));
                bean.setDoctor_phone(getClearData(c.getString(doctor_phoneno)));
                bean.setDoctor_type(getClearData(c.getString(doctor_type)));
                bean.setDoctor_time(getClearData(c.getString(doctor_time)));
                bean.setDoctor_ext(getClearData(c.getString(doctor_ext)));
                bean.setDoctor_fax(getClearData(c.getString(doctor_fax)));
                bList.add(bean);
            } catch (Exception ex) {
                GlobalData.printError("Doctor Read:", ex);
            }
            c.moveToNext();
        }
        c.close();
        return bList;
    }

    /**
     * Loads every branch, sets its distance from the current-city coordinates and sorts with the
     * comparator that Branch provides.
     */
    public LinkedList<Branch> getBranch(){
        String sql = "";
        sql="select *  from Branch ";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Branch> bList=new LinkedList<Branch>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Branch bean = new Branch();
                // Columns are read by position, so this depends on the Branch column order listed
                // at getBranchFromFilter. This reader leaves phone, mobile and
                // fax (8 to 10) unset.
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                // Only the coordinates go through getClearData. The other text fields keep a
                // stored null as null.
                bean.setBranch_lat(Float.parseFloat(getClearData(c.getString(3))));
                bean.setBranch_lng(Float.parseFloat(getClearData(c.getString(4))));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(GlobalData.currentCityLat,GlobalData.currentCityLng, bean.getBranch_lat(), bean.getBranch_lng());
                    // A positive result is stored in km, so 2500 becomes 2.5. A result of 0 or
                    // below is stored unchanged.
                    if(results[0]>0){
                        bean.setDistance(results[0]/1000);
                    }else{
                        bean.setDistance(results[0]);
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        try {
            Collections.sort(bList, new Branch());
        }catch(Exception ex){
            GlobalData.printError(ex);
        }
        return bList;
    }



    public LinkedList<Branch> getBranchSearch(String searchText){
        String sql = "";
        // Five LIKE tests joined by OR, each bound to the same %text% pattern. The columns are
        // then read by position, as in getBranch.
        sql="select * from branch where branch_name like ? or branch_address1 like ?  or branch_address2 like ?  or branch_address3 like ?  or branch_phone like ?";
        String pattern="%"+searchText+"%";
        Cursor c =ourDatabase.rawQuery(sql, new String[]{pattern, pattern, pattern, pattern, pattern});
        LinkedList<Branch> bList=new LinkedList<Branch>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Branch bean = new Branch();
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                // The coordinates are parsed without getClearData, so a null coordinate makes
                // parseFloat throw and the branch is dropped.
                bean.setBranch_lat(Float.parseFloat(c.getString(3)));
                bean.setBranch_lng(Float.parseFloat(c.getString(4)));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_phone(c.getString(8));
                bean.setBranch_mobile(c.getString(9));
                bean.setBranch_faxno(c.getString(10));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(GlobalData.currentCityLat,GlobalData.currentCityLng, bean.getBranch_lat(), bean.getBranch_lng());
                    // Only a positive distance is stored. Unlike getBranch, a result of 0 leaves
                    // distance unset.
                    if(results[0]>0){
                        bean.setDistance(results[0]/1000);
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        try {
            Collections.sort(bList, new Branch());
        }catch(Exception ex){
            GlobalData.printError(ex);
        }
        return bList;
    }

    public LinkedList<Branch> getBranchFromAreaId(int area_id, double area_lat, double area_long){
        String sql = "";
        // area_id is quoted, and the distances below are measured from the area_lat and area_long
        // arguments.
        sql="select *  from branch where area_id='" + area_id + "'";
        Cursor c =ourDatabase.rawQuery(sql, null);
        LinkedList<Branch> bList=new LinkedList<Branch>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                Branch bean = new Branch();
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                bean.setBranch_lat(Float.parseFloat(c.getString(3)));
                bean.setBranch_lng(Float.parseFloat(c.getString(4)));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_phone(c.getString(8));
                bean.setBranch_mobile(c.getString(9));
                bean.setBranch_faxno(c.getString(10));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(area_lat,area_long, bean.getBranch_lat(), bean.getBranch_lng());
                    // A positive distance is stored in km, and 0 or a negative result is stored
                    // unchanged, as in getBranch.
                    if(results[0]>0){
                        bean.setDistance(results[0]/1000);
                    }else{
                        bean.setDistance(results[0]);
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
                bList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        try {
            Collections.sort(bList, new Branch());
        }catch(Exception ex){
            GlobalData.printError(ex);
        }
        return bList;
    }

    /**
     * An ArrayList version of getArea() that reads columns by position (id, country ref, name,
     * lat, long) and keeps the raw name without getClearData.
     */
    public ArrayList<Area> getAreaList(){
        String sql="select * from area";
        Cursor c = this.ourDatabase.rawQuery(sql, null);
        ArrayList<Area> areaList=new ArrayList<Area>();
        c.moveToFirst();
        while(!c.isAfterLast()){
            try{
                //Id,ref_id,name,lat,long
                Area bean = new Area();
                bean.setArea_id(c.getInt(0));
                bean.setCountryref_id(c.getInt(1));
                bean.setArea_name(c.getString(2));
                try{
                    // A bad coordinate is logged and the area is kept, as in getArea().
                    bean.setArea_lat(Double.parseDouble(c.getString(3)));
                    bean.setArea_long(Double.parseDouble(c.getString(4)));
                }catch(Exception ex){
                    GlobalData.printError(ex);
                }
                areaList.add(bean);
            }catch(Exception ex){
                GlobalData.printError("Area Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        return areaList;
    }

    // distance_no: 0 = within 5 km, 1 = within 10 km, 2 = any distance
    public ArrayList<String> getBranch_Id_FromFilterAnotherLocation(String strQry,int distance_no,double area_lat,double area_lng){
        int row_no=0;
        String sql="";
            sql=""+strQry;
        // The caller's SQL runs as given. Columns 0 to 12 are read by position, so the query must
        // return whole branch rows in table order, and column 0 is the id returned.
        Cursor c =ourDatabase.rawQuery(sql, null);
        ArrayList<String> bList=new ArrayList<String>();
        GlobalData.printMessage("City("+GlobalData.currentCityLat+","+GlobalData.currentCityLng+") ");
        c.moveToFirst();
        while(!c.isAfterLast()){
            row_no+=1;
            try{
                Branch bean=new Branch();
                bean.setBranch_id(c.getInt(0));
                bean.setArea_id(c.getInt(1));
                bean.setBranch_name(c.getString(2));
                bean.setBranch_lat(Float.parseFloat(c.getString(3)));
                bean.setBranch_lng(Float.parseFloat(c.getString(4)));
                bean.setBranch_address1(c.getString(5));
                bean.setBranch_address2(c.getString(6));
                bean.setBranch_address3(c.getString(7));
                bean.setBranch_phone(c.getString(8));
                bean.setBranch_mobile(c.getString(9));
                bean.setBranch_faxno(c.getString(10));
                bean.setBranch_workinghours(c.getString(11));
                bean.setBranch_website(c.getString(12));
                float results[] = new float[5];
                try{
                    results[0] = GlobalData.calculateDistance(area_lat,area_lng, bean.getBranch_lat(), bean.getBranch_lng());
                    // A branch whose distance is negative is never returned; one at 0 is within every
                    // limit. A distance_no outside 0 to 2 returns an empty list.
                    if(results[0]>=0){
                        GlobalData.printMessage("Hos Id:"+row_no+" Distance: " + results[0]/1000);
                        float dis_km=results[0]/1000;
                        bean.setDistance(dis_km);
                        if(dis_km<=5&&distance_no==0){
                            // With distance_no 0, a branch at 4.8 km is added and one at 5.2 km is
                            // not. With 1 the limit becomes 10 km.
                            bList.add(c.getInt(0)+"");
                        }else if(dis_km<=10&&distance_no==1){
                            bList.add(c.getInt(0)+"");
                        }else if(distance_no==2){
                            bList.add(c.getInt(0)+"");
                        }
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }
            }catch(Exception ex){
                GlobalData.printError("Branch Read:",ex);
            }
            c.moveToNext();
        }
        c.close();
        GlobalData.printMessage("Table Row size:"+row_no);
        return bList;
    }


	/*
	 * ==================================== Branch Information
	 * ====================================
	 */

	public LinkedList<Branch> getBranchFromFilter(String _values,
			int currentSelected) {
		// Runs the caller's SQL and reads the result by position, so the query must return whole
		// branch rows in the table's column order.
		String MY_QUERY = "" + _values;
			System.out.println("Query 5:"+MY_QUERY);
	long dateTime = new Date().getTime();
    System.out.println("Date() - Time in milliseconds: " + dateTime);

		GlobalData.printMessage(currentSelected + "Current Selected"
				+ MY_QUERY);
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		LinkedList<Branch> obj = new LinkedList<Branch>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Branch pb = new Branch();

				pb.setBranch_id(cursor.getInt(0));
				pb.setArea_id(cursor.getInt(1));
				pb.setBranch_name(cursor.getString(2));
				pb.setBranch_lat(Float.parseFloat(cursor.getString(3)));
				pb.setBranch_lng(Float.parseFloat(cursor.getString(4)));
				pb.setBranch_address1(cursor.getString(5));
				pb.setBranch_address2(cursor.getString(6));
				pb.setBranch_address3(cursor.getString(7));
				pb.setBranch_phone(cursor.getString(8));
				pb.setBranch_mobile(cursor.getString(9));
				pb.setBranch_faxno(cursor.getString(10));
				pb.setBranch_workinghours(cursor.getString(11));
				pb.setBranch_website(cursor.getString(12));
				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, pb.getBranch_lat(),
							pb.getBranch_lng());
					// A negative distance keeps the branch out of every filter; a branch at the
					// reference point (0) is within every limit.
					if (distance[0] >= 0) {
			float km=distance[0] / 1000;
			pb.setDistance(km);
			// currentSelected: 0 = within 5 km, 1 = within 10 km, 2 = any distance
			 if (km <= 5 && currentSelected==0) {
									obj.add(pb);
								} else if (km <= 10 && currentSelected==1) {
									obj.add(pb);
								}else if (currentSelected==2){
									obj.add(pb);
								} 		
					} 
				} catch (Exception ex) {
					GlobalData.printError(ex);
					// When the distance fails, the branch is still added whatever currentSelected
					// is.
					obj.add(pb);
					Log.d("DB", "Value of Branch Name is:" + pb.getBranch_name());
				}
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sorted only after filtering, so the comparator sees just the kept branches.
			Collections.sort(obj, new Branch());
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return obj;
	}

	public ArrayList<String> getBranch_Id_List(String _values1) {

		// Returns the area_id column of each row as a string, not branch_id. The query must select
		// a column named area_id.
		Cursor cursor = ourDatabase.rawQuery(_values1, null);
		ArrayList<String> b_no = new ArrayList<String>();
		int b_id = cursor.getColumnIndex("area_id");
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			try {
				int PM_id = cursor.getInt(b_id);
				String b_Id = PM_id + "";
				b_no.add(b_Id);
			} catch (Exception e) {
				GlobalData.printError("Branch Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return b_no;
	}

	public ArrayList<String> getBranch_Id_FromFilter(String _values,
			int currentSelected) {
		// Only a positive distance goes through the 0/1/2 test here.
		String MY_QUERY = "" + _values;
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		ArrayList<String> b_no = new ArrayList<String>();
		cursor.moveToFirst();
		int rowCount = 0;
		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		while (!cursor.isAfterLast()) {
			rowCount++;
			try {
				Branch pb = new Branch();

				pb.setBranch_id(cursor.getInt(0));
				pb.setArea_id(cursor.getInt(1));
				pb.setBranch_name(cursor.getString(2));
				pb.setBranch_lat(Float.parseFloat(cursor.getString(3)));
				pb.setBranch_lng(Float.parseFloat(cursor.getString(4)));
				pb.setBranch_address1(cursor.getString(5));
				pb.setBranch_address2(cursor.getString(6));
				pb.setBranch_address3(cursor.getString(7));
				pb.setBranch_phone(cursor.getString(8));
				pb.setBranch_mobile(cursor.getString(9));
				pb.setBranch_faxno(cursor.getString(10));
				pb.setBranch_workinghours(cursor.getString(11));
				pb.setBranch_website(cursor.getString(12));
				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, pb.getBranch_lat(),
							pb.getBranch_lng());
					// A distance of 0 or below takes the else branch, and the id is added whatever
					// currentSelected is.
					if (distance[0] > 0) {
						GlobalData.printMessage("Hos Id:" + rowCount
								+ " Distance: " + (distance[0] / 1000));
			float km=distance[0] / 1000;
			pb.setDistance(km);			
			 if (km <= 5 && currentSelected==0) {
									b_no.add(cursor.getInt(0) + "");
								} else if (km <= 10 && currentSelected==1) {
									b_no.add(cursor.getInt(0) + "");
								}else if (currentSelected==2){
									b_no.add(cursor.getInt(0) + "");
								} 
					} else {
						// This is the else branch that adds the id for a distance of 0 or below.
						b_no.add(cursor.getInt(0) + "");
					}
				} catch (Exception ex) {
					// A distance that fails adds no id. The row still counts in rowCount.
					GlobalData.printError(ex);
				}

			} catch (Exception e) {
				GlobalData.printError("Clinic Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		GlobalData.printMessage("Table Row size:" + rowCount);
		return b_no;
	}

	/*
	 * ======================================== Panel Doctor Information
	 * ========================================
	 */
	public ArrayList<Doctor> getPanelDoctor() {

		// Returns only doctors whose type is exactly Resident. A doctor with a NULL type appears
		// neither here nor in getDoctor.
		String query = "select * from doctor where doctor_type='Resident' order by doctor_spec, doctor_name";
		Cursor cursor = ourDatabase.rawQuery(query, null);

		ArrayList<Doctor> obj = new ArrayList<Doctor>();
		int doctor_id = cursor.getColumnIndex("doctor_id");
		int doctor_name = cursor.getColumnIndex("doctor_name");
		int doctor_spe = cursor.getColumnIndex("doctor_spec");
		int doctor_tele = cursor.getColumnIndex("doctor_telephone");
		int doctor_type = cursor.getColumnIndex("doctor_type");
		int doctor_time = cursor.getColumnIndex("doctor_time");
		int doc_ext = cursor.getColumnIndex("doctor_telephone_extention");
		int doc_fax = cursor.getColumnIndex("doctor_fax");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Doctor pm = new Doctor();
				pm.setDoctor_id(cursor.getInt(doctor_id));
				pm.setDoctor_name(getClearData(cursor.getString(doctor_name)));
				pm.setDoctor_spec(getClearData(cursor.getString(doctor_spe)));
				pm.setDoctor_phone(getClearData(cursor.getString(doctor_tele)));
				pm.setDoctor_type(getClearData(cursor.getString(doctor_type)));
				pm.setDoctor_time(getClearData(cursor.getString(doctor_time)));
				pm.setDoctor_ext(getClearData(cursor.getString(doc_ext)));
				pm.setDoctor_fax(getClearData(cursor.getString(doc_fax)));
				obj.add(pm);
			} catch (Exception e) {
				GlobalData.printError("Doctor Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return obj;
	}

	// get all clinics
	public LinkedList<Clinic> getClinic() {
		// Reads every clinic by position: 0 id, 1 area, 2 name, 3 and 4 lat and long, 5 to 7
		// address, 8 phone, 9 mobile, 10 fax, 12 end time, 13 website, 14 preferred flag, 15 start
		// time, 18 facility, and 19 to 23 the cxr, recg, secg, echo and ultrasound fields.
		// Reordering the clinic table's columns would shift these.
		String query = "select * from clinic";
		Cursor cursor = ourDatabase.rawQuery(query, null);

		LinkedList<Clinic> obj = new LinkedList<Clinic>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Clinic clic = new Clinic();
				clic.setClinic_id(cursor.getInt(0));
				clic.setArea_id(cursor.getInt(1));
				clic.setClinic_name(cursor.getString(2));
				// The coordinates are parsed raw, so a null or empty coordinate drops the clinic.
				clic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clic.setClinic_address1(cursor.getString(5));
				clic.setClinic_address2(cursor.getString(6));
				clic.setClinic_address3(cursor.getString(7));
				clic.setClinic_phone1(cursor.getString(8));
				clic.setClinic_website(cursor.getString(13));
				clic.setClinic_mobile(cursor.getString(9));
				clic.setClinic_faxno(cursor.getString(10));
				clic.setClinic_starttiming(cursor.getString(15));
				clic.setClinic_endtiming(cursor.getString(12));
				clic.setClinic_preffered_flag(cursor.getString(14));
				clic.setClinic_facility(cursor.getString(18));
				clic.setClinic_cxr(cursor.getString(19));
				clic.setClinic_recg(cursor.getString(20));
				clic.setClinic_secg(cursor.getString(21));
				clic.setClinic_echo(cursor.getString(22));
				clic.setClinic_ultrasound(cursor.getString(23));
				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clic.getClinic_lat(),
							clic.getClinic_long());
					// Only a positive distance is stored, in km. A result of 0 leaves the default.
					if (distance[0] > 0) {
						clic.setDistance(distance[0] / 1000);
					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}
				obj.add(clic);
				Log.d("DB", "clinic id is" + clic.getClinic_id());
			} catch (Exception e) {
				GlobalData.printError("Clinic Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Clinic supplies the comparator. A failure while sorting is logged and the list is
			// returned unsorted.
			Collections.sort(obj, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return obj;
	}

	public LinkedList<Doctor> getDoctorSpeciality1(int _id) {
		// Works like getDoctorSpeciality, but through clinic_doc and c_id. The spec is stored
		// without getClearData, so a null spec stays null. The missing spaces before and and
		// before order by are accepted because the closing bracket or quote ends the token.
		Cursor cursor = ourDatabase.rawQuery("select distinct(doctor_spec) "
				+ "from doctor, clinic_doc where doctor.doctor_id=cast(clinic_doc.d_id as number)and "
				+ "c_id='" + _id + "'order by doctor_spec", null);

		LinkedList<Doctor> obj = new LinkedList<Doctor>();
		int clinic_spec = cursor.getColumnIndex("doctor_spec");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Doctor PM = new Doctor();
				PM.setDoctor_spec(cursor.getString(clinic_spec));
				obj.add(PM);
			} catch (Exception e) {
				GlobalData.printError("Doctor Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return obj;
	}

	public LinkedList<Doctor> getDoctorListFromClinic(int _id) {
		Log.d("Come here", "Come here");
		// Returns doctors of any type linked to one clinic. Extension and fax are not read. The
		// log line prints the cursor object, not the SQL.
		Cursor cursor = ourDatabase
				.rawQuery(
						"select * from "
								+ "'doctor',clinic_doc where doctor.doctor_id = cast (clinic_doc.d_id as number) and "
								+ "clinic_doc.c_id = '" + _id + "'", null);
		Log.d("Query", cursor.toString());
		LinkedList<Doctor> obj = new LinkedList<Doctor>();
		int doctor_id = cursor.getColumnIndex("doctor_id");
		int doctor_name = cursor.getColumnIndex("doctor_name");
		int doctor_spe = cursor.getColumnIndex("doctor_spec");
		int doctor_tele = cursor.getColumnIndex("doctor_telephone");
		int doctor_type = cursor.getColumnIndex("doctor_type");
		int doctor_time = cursor.getColumnIndex("doctor_time");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Doctor PM = new Doctor();
				PM.setDoctor_id(cursor.getInt(doctor_id));
				PM.setDoctor_name(getClearData(cursor.getString(doctor_name)));
				PM.setDoctor_spec(getClearData(cursor.getString(doctor_spe)));
				PM.setDoctor_phone(getClearData(cursor.getString(doctor_tele)));
				PM.setDoctor_type(getClearData(cursor.getString(doctor_type)));
				PM.setDoctor_time(getClearData(cursor.getString(doctor_time)));
				obj.add(PM);
				Log.d("DB", "value of doctor_id:" + PM.getDoctor_id()
						+ "\nValue of doctor name:" + PM.getDoctor_name());
			} catch (Exception e) {
				GlobalData.printError("Doctor Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return obj;
	}

	public ArrayList<String> getClinic_Id_FromFilterAnotherLocation(
			String _values, int currentSelected, double lat, double lang) {
		String MY_QUERY = "" + _values;
		// Works like getClinic_Id_FromFilter, but measures from the lat and lang arguments. The
		// log line still prints the current-city coordinates.
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		ArrayList<String> h_no = new ArrayList<String>();
		int rowCount = 0;
		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			rowCount++;
			try {
				Clinic clic = new Clinic();
				// Only the id and the coordinates are read, by positions 0, 3 and 4, so the query
				// must keep the clinic table's column order.
				clic.setClinic_id(cursor.getInt(0));
				clic.setClinic_lat(Float.parseFloat(getClearData(cursor
						.getString(3))));
				clic.setClinic_long(Float.parseFloat(getClearData(cursor
						.getString(4))));
				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(lat, lang,
							clic.getClinic_lat(), clic.getClinic_long());
					// Clinics at a negative distance, or whose distance fails, are never added.
					if (distance[0] >= 0) {
						GlobalData.printMessage("Hos Id:" + rowCount
								+ " Distance: " + (distance[0] / 1000));
						float km=  distance[0] / 1000;
						clic.setDistance(km);
						// With currentSelected 1, a clinic at 9.9 km is added and one at 10.1 km
						// is not.
						if (km <= 5 && currentSelected==0) {
									h_no.add(cursor.getInt(0) + "");
								} else if (km <= 10 && currentSelected==1) {
									h_no.add(cursor.getInt(0) + "");
								}else if (currentSelected==2){
									h_no.add(cursor.getInt(0) + "");
								}
								}
							} catch (Exception ex) {
								GlobalData.printError(ex);
							}
			} catch (Exception e) {
				GlobalData.printError("Clinic Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		GlobalData.printMessage("Table Row size:" + rowCount);

		return h_no;
	}

	// get clinic specialities
	public LinkedList<Speciality> getClinicSpeciality() {
		// distinct and group by both collapse repeated specs. There is no ORDER BY, so the SQL
		// does not fix the order, and the ids are 1-based positions in whatever order comes back.
		String MY_QUERY = "select distinct(doctor.doctor_spec) from doctor,clinic_doc"
				+ " WHERE doctor.doctor_id = clinic_doc.d_id group by doctor.doctor_spec";
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		LinkedList<Speciality> obj = new LinkedList<Speciality>();
		int clinic_spec = cursor.getColumnIndex("doctor_spec");
		int id = 0;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			id = id + 1;
			try {
				Speciality PM = new Speciality();
				PM.setSpeciality_id(id);
				PM.setSpec_name(getClearData(cursor.getString(clinic_spec)));
				obj.add(PM);
				Log.d("DB", "Value of clinic speciality>>>>>>"
						+ PM.getSpec_name());

			} catch (Exception e) {
				GlobalData.printError("Speciality Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return obj;
	}

	/**
	 * The id and coordinates are looked up by name here, but the id added to the list is column 0
	 * of the row. The two agree when clinic_id is the first selected column.
	 */
	public ArrayList<String> getClinic_Id_FromFilter(String _values,
			int currentSelected) {
		String MY_QUERY = "" + _values;
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		ArrayList<String> h_no = new ArrayList<String>();
		// getColumnIndex gives -1 for a name the query does not return, so the caller's SQL must
		// include clinic_id, clinic_lat and clinic_long.
		int h_id = cursor.getColumnIndex("clinic_id");
		int clinic_latitude = cursor.getColumnIndex("clinic_lat");
		int clinic_longitude = cursor.getColumnIndex("clinic_long");
		int rowCount = 0;
		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			rowCount++;
			try {
				Clinic clic = new Clinic();
				clic.setClinic_id(cursor.getInt(h_id));
				clic.setClinic_lat(Float.parseFloat(cursor
						.getString(clinic_latitude)));
				clic.setClinic_long(Float.parseFloat(cursor
						.getString(clinic_longitude)));
				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clic.getClinic_lat(),
							clic.getClinic_long());
					// Clinics at a negative distance are left out, as are clinics whose
					// distance cannot be computed, whatever the filter.
					if (distance[0] >= 0) {
						GlobalData.printMessage("Hos Id:" + rowCount
								+ " Distance: " + (distance[0] / 1000));
						float km=  distance[0] / 1000;
						clic.setDistance(km);
						if (km <= 5 && currentSelected==0) {
									h_no.add(cursor.getInt(0) + "");
								} else if (km <= 10 && currentSelected==1) {
									h_no.add(cursor.getInt(0) + "");
								}else if (currentSelected==2){
									h_no.add(cursor.getInt(0) + "");
								}
							}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}
			} catch (Exception e) {
				GlobalData.printError("Clinic Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		GlobalData.printMessage("Table Row size:" + rowCount);
		return h_no;
	}

	public LinkedList<Clinic> getClinicFromAreaId(int _id, double latitude,
			double longitude) {

		// The area id is quoted, and the distances are measured from the latitude and longitude
		// arguments.
		Cursor cursor = ourDatabase
				.rawQuery(
						"select * from clinic where area_id='" + _id + "'", null);

		LinkedList<Clinic> obj = new LinkedList<Clinic>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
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

				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(latitude,
							longitude, clinic.getClinic_lat(),
							clinic.getClinic_long());
					// Only a positive distance is stored, in km. For example, 3400 becomes 3.4.
					if (distance[0] > 0) {
						clinic.setDistance(distance[0] / 1000);
					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}
				obj.add(clinic);
			} catch (Exception e) {
				GlobalData.printError("Clinic Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			Collections.sort(obj, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return obj;
	}

	public ArrayList<Doctor> getDoctorListFromArea1(int _id) {

		// The join yields one row per clinic link; DISTINCT lists a doctor linked to several
		// clinics in the area once.
		String query="select distinct doctor.* from clinic ,doctor , clinic_doc where clinic_doc.c_id=clinic.clinic_id and clinic_doc.d_id=doctor_id "
								+ "and area_id='"
								+ _id
								+ "' order by doctor_spec,doctor_name  ";
		// Prints the built query to standard output on every call.
		System.out.println("Query 4: "+query);
		Cursor cursor=ourDatabase.rawQuery(query, null);

		ArrayList<Doctor> obj = new ArrayList<Doctor>();
		int doctor_id = cursor.getColumnIndex("doctor_id");
		int doctor_name = cursor.getColumnIndex("doctor_name");
		int doctor_spe = cursor.getColumnIndex("doctor_spec");
		int doctor_tele = cursor.getColumnIndex("doctor_telephone");
		int doctor_type = cursor.getColumnIndex("doctor_type");
		int doctor_time = cursor.getColumnIndex("doctor_time");
		int doc_ext = cursor.getColumnIndex("doctor_telephone_extention");
		int doc_fax = cursor.getColumnIndex("doctor_fax");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Doctor pm = new Doctor();
				pm.setDoctor_id(cursor.getInt(doctor_id));
				pm.setDoctor_name(getClearData(cursor.getString(doctor_name)));
				pm.setDoctor_spec(getClearData(cursor.getString(doctor_spe)));
				pm.setDoctor_phone(getClearData(cursor.getString(doctor_tele)));
				pm.setDoctor_type(getClearData(cursor.getString(doctor_type)));
				pm.setDoctor_time(getClearData(cursor.getString(doctor_time)));
				pm.setDoctor_ext(getClearData(cursor.getString(doc_ext)));
				pm.setDoctor_fax(getClearData(cursor.getString(doc_fax)));
				obj.add(pm);
			} catch (Exception e) {
				GlobalData.printError("Doctor Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return obj;
	}

	/*
	 * Query methods that read clinics, doctors and specialities from the bundled
	 * SQLite database, plus the nested DbHelper that copies and opens that database.
	 */
	
	public ArrayList<Speciality> getPanelSpeciality() 
	{
        
	    	// Returns the specialities of Resident doctors only, with blank or NULL specs
	    	// excluded, sorted A to Z, with 1-based positional ids as in getSpeciality.
	    	String selectQuery="select distinct(doctor_spec) from doctor WHERE doctor_spec !='' and doctor_type = 'Resident'  order by doctor_spec asc";
		   	Cursor cursor =  ourDatabase.rawQuery(selectQuery, null);
		   	ArrayList<Speciality> specialityList= new ArrayList<Speciality>();
		   	int panelDoctorList=cursor.getColumnIndex("doctor_spec");
	    	int id=0;
		   	cursor.moveToFirst();
		   	while(!cursor.isAfterLast())
		   	{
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
	
	public LinkedList<Clinic> getClinicFromDoctorId(int docID)
	{
		// clinic.* keeps only the clinic columns, so the positional reads line up with getClinic.
		// A clinic linked to the doctor twice appears twice.
		String selectQuery= "select clinic.*  from clinic_doc,clinic where  clinic.clinic_id=clinic_doc.c_id and clinic_doc.d_id="+docID;
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
		LinkedList<Clinic> list = new LinkedList<Clinic>();
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			
			try{
		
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
	    
		// The % signs are joined in SQL around each bound value, so quotes in the search text need
		// no escaping, but % and _ in it still act as wildcards.
		String selectQuery= "select * from clinic where clinic_name like '%' || ? || '%' " +
				"or clinic_address1 like '%' || ? || '%' " +
						" or clinic_address2 like '%' || ? || '%' " +
								" or clinic_address3 like '%' || ? || '%' " +
										" or clinic_phone1 like '%' || ? || '%'";
		// String.valueOf turns a null keyword into "null", which then becomes the search text for
		// all five placeholders.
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
		
		// The brackets keep doctor_type='Resident' on both the name and the speciality match.
		String selectQuery= "select * from doctor where doctor_type='Resident' and (doctor_name like '%' || ? || '%' or " +
				"doctor_spec like '%' || ? || '%') order by doctor_spec,doctor_name ";
		
		System.out.println("SQL: "+selectQuery);
		GlobalData.printMessage("SQL: "+selectQuery);
		
		// The same keyword is bound to both placeholders, so it can match either the name or the
		// speciality.
		String keyWord = String.valueOf(searchKeyWord);
	  	Cursor cursor =  ourDatabase.rawQuery(selectQuery, new String[] { keyWord, keyWord });
	  	ArrayList<Doctor> panelDoctorList= new ArrayList<Doctor>();
	  	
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
		
		// Returns the full clinic row for one id, inside a list. No distance is computed here.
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
	
	
	
	public LinkedList<Clinic> getClinicFromFilter(String selectQuery,int currentSelected)
	{
		
		// The reads are positional, so the caller's query must return clinic rows in the table's
		// column order.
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
					
						// A clinic whose distance is negative is never added on this path.
						// Neither is any clinic when currentSelected is not 0, 1 or 2.
						if (results1[0]>=0.0 )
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
						// When the distance fails, the clinic is added whatever currentSelected
						// is.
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
				// Sorting runs after filtering, and a sort failure returns the list in query
				// order.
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
		// as 3,7. DISTINCT lists a doctor linked to two listed clinics once. No fax
		// column is selected.
		String selectQuery=" select distinct doctor_id, doctor_name, doctor_spec, doctor_telephone, doctor_type, doctor_time, doctor_telephone_extention from doctor, clinic_doc " +
				" where   clinic_doc.d_id=doctor.doctor_id and c_id IN ("+c_id+")and doctor_type='Resident'  order by doctor_spec,doctor_name " ;
		
		System.out.println("Query slow :"+selectQuery);
		
		
	  	// Returns Resident doctors only, whereas getDoctor(String) excludes them on the hosp_doc
	  	// side.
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
		// Works like getDoctorWithSpeciality, but through clinic_doc and for Resident doctors.
		// doctorSelect is a SQL condition pasted in brackets; an empty string adds no test, and a
		// null one throws on length().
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
	
	
	
	
	
	/**
	 * Copies the bundled database out of the raw resources and opens it. As SQLiteOpenHelper
	 * works, onCreate runs only when the opened file has version 0 and onUpgrade only when its
	 * version is below DATABASE_VERSION.
	 */
	private class DbHelper extends SQLiteOpenHelper
	{
		public DbHelper(Context context) {
			// The name must match the file that copyDataBase and checkDataBase build under DB_PATH.
			// Raising DATABASE_VERSION makes createDataBase copy the bundled database again before
			// the helper opens the file.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			// DB_PATH becomes the parent directory of getDatabasePath(DATABASE_NAME) plus a slash,
			// so copyDataBase and checkDataBase use the same file that the helper opens.
			DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
			
		}
		
		
		
		/**
		 * Streams R.raw.pamb to DB_PATH + DATABASE_NAME in 1024-byte chunks and replaces any file
		 * already there. The directory must exist, which createDataBase makes sure of first.
		 */
		private void copyDataBase() throws IOException {

			InputStream myInput = ourContext.getResources().openRawResource(R.raw.pamb);
			
			//  Path to the just created empty db
			String outFileName = DB_PATH + DATABASE_NAME;

			//Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);
			
			//transfer bytes from the inputfile to the outputfile
	        byte[] buffer = new byte[1024];
	        int length;
	        // The loop stops when read returns 0 or -1, which is the end of the resource.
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
			// Copies the bundled file over the path and sets an English locale on the handle it
			// was given. An IOException is logged and not rethrown.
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
		 * Copies only when checkDataBase reports the file as absent, unreadable or older than
		 * DATABASE_VERSION. Otherwise the file on disk is kept as it is.
		 */
		public void createDataBase() throws IOException{
	    	 
	    	 boolean dbExist = checkDataBase();
	    	 Log.d("DB", "value of table"+dbExist);
	    	 GlobalData.printMessage("Table exist : "+dbExist);
	    	 if(!dbExist){
	    		 GlobalData.printMessage("Not exist : ");
	    		 
	    	        // The databases directory that FileOutputStream needs is made without opening
	    	        // the helper, so no connection is open on the file while it is copied.
	    	        new File(DB_PATH).mkdirs();
	    	 
	        	try {
	    			GlobalData.printMessage("Copy File : ");
	    			copyDataBase();
	    	 
	        	} catch (IOException e) {
	        		GlobalData.printMessage("Error copying database");
		        	// A copy failure is raised as an Error, which open() does not catch, so it
		        	// reaches the code that opened the handler.
		        	throw new Error("Error copying database");
	        	}
	    	 }
	     }
		
		/**
		 * Opens the file read-only just to read its user version, then closes it. A file at
		 * version 7 against DATABASE_VERSION 8 gives false, an absent file gives false, and a file
		 * at version 8 gives true. A SQLiteException while opening is logged and counts as absent.
		 */
		private boolean checkDataBase(){
	    	 
	    	 SQLiteDatabase checkDB = null;
	    	 int version = 0;
	    	 
	    	 try{
	    		 String myPath = DB_PATH + DATABASE_NAME;
	    		 File myFile = new File(myPath);
	    		 
	    		 if(myFile.exists())
	    		 {
	    			 checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

	    		 }
	    		
	 
	    	 }catch(SQLiteException e){
	    		 GlobalData.printError(e);
	    	 }
	 
	    	 if(checkDB != null){
	 
	    		 // getVersion returns the file's user_version, the same number the helper compares
	    		 // with DATABASE_VERSION.
	    		 version = checkDB.getVersion();
	    		 checkDB.close();
	 
	    	 }
	 
	    	 // A file of an older version counts as missing, so the bundled one is copied over it
	    	 // before the helper opens it.
	    	 return checkDB != null && version >= DATABASE_VERSION;
	     }
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			GlobalData.printMessage("Database Drop");
          // For a higher version, deletes the database file through the context and copies the
          // bundled one again through onCreate. Any exception is printed and not rethrown.
          if (newVersion>oldVersion){
				
				ourContext.deleteDatabase(DATABASE_NAME);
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
