package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Area;
import com.app.pamb.bean.Country;
import com.app.pamb.bean.HospProcess;
import com.app.pamb.bean.Hosp_Doc;
import java.io.IOException;
import java.util.LinkedList;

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
	 * Shares the column name area_id with the area table's own key.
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
	 * Also named area_id, the same as the area and clinic columns.
	 */
	public static final String Branch_area_id = "area_id";
	public static final String Branch_name = "branch_name";
	public static final String Branch_address1 = "branch_address1";
	public static final String Branch_address2 = "branch_address2";
	public static final String Branch_address3 = "branch_address3";
	public static final String Branch_KEY_hos_pincode = "branch_pincode";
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
	 * Also named area_id, the same as the area, clinic and branch columns.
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
	 * This column and the next do not use the hos_ prefix of the other hospital columns, so
	 * queries must use these strings as given.
	 */
	public static final String Hospital_KEY_hos_prestige = "PRUprestige_indicator";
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

	public static final String Doctor_KEY_doctor_phone = "doctor_telephone";
	public static final String Doctor_KEY_doctor_ext = "doctor_telephone_extention";
	public static final String Doctor_KEY_doctor_fax = "doctor_fax";
	public static final String Doctor_KEY_doctor_time = "doctor_time";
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
	 * This table's key column is plain "id", unlike the prefixed keys of the other tables.
	 */
	public static final String Hosp_Id = "id";
	public static final String Hosp_Note = "notice";

	private static String DB_PATH = "/data/data/com.app.pamb/databases/";
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;
	private DbHelper ourHelper;

	public DataBaseHandler(Context c) {
		this.ourContext = c;
	}

	/**
	 * An IOException from createDataBase is only logged. getWritableDatabase is then skipped and
	 * ourDatabase is left as it was, yet open() still returns this.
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

	public void close() {
		// open() must have been called first, because ourHelper is only assigned there.
		ourHelper.close();
	}

	/**
	 * 
	 * Converts null or "null" to an empty string and escapes single quotes
	 * so the value can be written into an SQL statement
	 * 
	 */
	public String setClearData(String str) {
		// null and any casing of "null" both become "". An insert built from the result therefore
		// writes '' and not SQL NULL.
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
			// Doubling a single quote is how SQL writes a quote inside a '...' literal, e.g.
			// D'Souza becomes 'D''Souza'. Trimming comes after escaping, so leading and trailing
			// spaces never reach the table.
			val = val.replace("'", "''");
			return val.trim();
		}

		return val.trim();
	}

	/**
	 * Gives the same result as setClearData for every input. For any casing of "null", str is left
	 * at "" and "" is returned. The raw value is also logged.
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
	 * Meant for values read back from a cursor. null or any casing of "null" gives "", and
	 * anything else is only trimmed. Quotes are not unescaped, since SQLite returns a stored '' as
	 * a single quote.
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
		// After the null branch str is "", so this call is never made on null. The else branch
		// then copies "" into val.
		if (str.equalsIgnoreCase("null")) {
			str = "";
			GlobalData.printMessage("String is NULL String: " + str);
		} else {
			val = str;
		}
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
		// value is an int, so it is concatenated into the SQL without quotes.
		String query = "select *  from " + "admission_process" + " where "
				+ Hosp_Step + " ="+value;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<HospProcess> bl = new LinkedList<HospProcess>();
		HospProcess item;

		int idKey = cursor.getColumnIndex(Hosp_Id);
		int stepKey = cursor.getColumnIndex(Hosp_Step);
		int noteKey = cursor.getColumnIndex(Hosp_Note);

		// On an empty result moveToFirst leaves the cursor after the last row. The loop body never
		// runs and an empty list is returned.
		for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor
				.moveToNext()) {
			try {
				item = new HospProcess();
				item.setId(cursor.getInt(idKey));
				item.setStep(cursor.getString(stepKey));
				item.setStep(getClearData(cursor.getString(noteKey)));
				bl.add(item);
			} catch (Exception e) {
				GlobalData.printError("Admission Process Read:", e);
			}
		}
		cursor.close();
		return bl;
	}

	// ************************ Area *****************************

	public int getAreaCount() {

		String sql = "select count( AreaId ) as total from " + "area" + " \t";
		// rawQuery sits outside the try, so an error in the SQL itself reaches the caller. Only
		// failures while reading the cursor are turned into 0, so a 0 result does not tell an
		// empty table from a failed read.
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total = 0;
		try {
			int totalApplicantKey = c.getColumnIndex("total");

			// A COUNT query returns a single row, so total is set once.
			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				try {
					total = c.getInt(totalApplicantKey);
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
		String query = "select *  from " + "area "
				;
		Cursor cursor = ourDatabase.rawQuery(query, null);
		LinkedList<Area> bl = new LinkedList<Area>();
		Area item;

		// getColumnIndex returns -1 for a column the table lacks. A read that throws is logged by
		// the row's catch, and only that row is skipped.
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
					// Latitude and longitude are parsed in their own try so that an area with a
					// blank or non-numeric coordinate is still listed. getClearData turns a NULL
					// column into "", and Double.parseDouble("") throws. If the latitude fails,
					// the longitude is not set either.
					item.setArea_lat(Double.parseDouble(getClearData(cursor
							.getString(latKey))));
					item.setArea_long(Double.parseDouble(getClearData(cursor
							.getString(longKey))));
				} catch (Exception e) {
					GlobalData.printError(e);
				}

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
		String query = "select *  from area where "+Area_KEY_area_name+" like ? ";
		// The pattern is bound as a parameter, so the name needs no quote escaping. The % on both
		// sides makes it a substring match, e.g. "bang" matches any area_name containing it. A
		// null name is concatenated as the text "null".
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
				// Unlike getArea(), the coordinates are parsed inside the row's own try. A row
				// whose latitude or longitude does not parse is left out of the result altogether.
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
		// areaId is an int and goes into the SQL unquoted. The result is a list, empty when no row
		// matches.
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
				// As in getArea(String), a row with an unparsable coordinate is dropped, not
				// returned with its coordinates missing.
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
				// area_id is not written. The coordinates are concatenated from doubles and stored
				// as quoted text, e.g. 3.139 becomes '3.139', which the readers turn back into
				// numbers with Double.parseDouble. The name goes through setClearData so an
				// apostrophe does not end the literal.
				String sql = "insert into " + "area " + " ( "
						+ Area_KEY_countryref_id + ", " + Area_KEY_area_name
						+ ", " + Area_KEY_area_lat + ", " + Area_KEY_area_long
						+ "  ) values (  " + area.getCountryref_id() + ",  "
						+ "'" + setClearData(area.getArea_name()) + "',  "
						+ "'" + area.getArea_lat() + "',  " + "'"
						+ area.getArea_long() + "'" + " )";
				GlobalData.printMessage("Area SQl:" + sql);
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
		// Each area is a separate insert. A failing row is logged and the loop goes on, so part of
		// the list can end up in the table. A null aList throws before the loop starts.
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
	 * Removes every row of the area table.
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

		String sql = "select count( CountryId ) as total from " + "Country"
				+ " \t";
		// rawQuery is outside the try here too. Only cursor read failures give 0.
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total = 0;
		try {
			int totalApplicantKey = c.getColumnIndex("total");

			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				try {
					total = c.getInt(totalApplicantKey);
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
		// countryId is an int and goes into the SQL unquoted. The result is empty when no row
		// matches.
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
				// Only the name is written; country_id is not supplied. The name is escaped with
				// setClearData.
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
		// As in addAreaList, each country is inserted on its own and a failure does not stop the
		// rest.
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
	 * Removes every row of the Country table.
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

		String sql = "select count( Hosp_DocId ) as total from " + "Hosp_Doc"
				+ "";
		Cursor c = ourDatabase.rawQuery(sql, null);
		int total = 0;
		try {
			int totalApplicantKey = c.getColumnIndex("total");

			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				try {
					total = c.getInt(totalApplicantKey);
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
		// h_docId is an int and goes into the SQL unquoted. It is matched against hosp_doc_id, not
		// against h_id or d_id.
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

}
