package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Hosp_Doc;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Hospital_Service;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Reads and writes the Hosp_Doc, Hospital_Service and Hospital tables through ourDatabase. Query
 * methods call rawQuery outside any try, so a failure there reaches the caller, while insert and
 * delete failures are only logged.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {
	/**
	 * Must be open before any method runs, since every method dereferences it.
	 */
	private SQLiteDatabase ourDatabase;
	
	/**
	 * A null bean is ignored. The ids are concatenated as bare numbers, and nothing here stops the
	 * same h_id and d_id pair being inserted twice.
	 */
	public void addHosp_Doc(Hosp_Doc bean) {
		if (bean != null) {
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
		}

	}

	/**
	 * Each element is inserted by its own execSQL call, so a failing row is logged and the rest
	 * still go in, and rows added before a failure stay. Null elements are skipped.
	 */
	public void addHosp_DocList(LinkedList<Hosp_Doc> beanList) {

		for (int i = 0; i < beanList.size(); i++) {
			try {

				Hosp_Doc bean = beanList.get(i);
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

	/**
	 * Removes every row of Hosp_Doc.
	 */
	public void deleteHosp_Doc() {
		try {

			String sql = "delete from Hosp_Doc  ";
			GlobalData.printMessage("Hosp_Doc SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hosp_Doc ", e);
		}

	}

	public void deleteHosp_Doc(int id) {
		try {

			// Matches on hosp_doc_id, not on h_id or d_id.
			String sql = "delete from Hosp_Doc where hosp_doc_id=" + id;
			GlobalData.printMessage("Hosp_Doc SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hosp_Doc ", e);
		}

	}

	

	/**
	 * Returns 0 when the table is empty or when the query or read fails.
	 */
	public int getHospital_ServiceCount() {

		int count = 0;
		String sql = "select count( Hospital_ServiceId ) as total from Hospital_Service \t";
		Cursor c = ourDatabase.rawQuery(sql, null);

		try {

			// The column is read by its alias "total", so the alias in the SQL and this name must
			// change together.
			int iId = c.getColumnIndex("total");

			// A count query yields one row. If more came back, the last one would win.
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

	/**
	 * Every row is returned. A row that throws while being read, for example because
	 * getColumnIndex returned -1 for a missing column, is logged and left out.
	 */
	public LinkedList<Hospital_Service> getHospital_Service() {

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
				// The price is stored as text and read back through getClearData, matching the
				// setClearData call on insert.
				bean.setService_price(getClearData(c.getString(iService_price)));

				beansList.add(bean);

			} catch (Exception e) {
				GlobalData.printError("Hospital_Service Read:", e);

			}

		c.close();
		return beansList;

	}
	
	/**
	 * Returns every row whose hospital_service_id equals id, which is an empty list when none
	 * match.
	 */
	public LinkedList<Hospital_Service> getHospital_ServiceList(int id) {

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
				// The ids go in unquoted and the price goes in quoted after setClearData, so the
				// price column holds text.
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

	/**
	 * Like addHosp_DocList, each row commits on its own: a failed insert is logged, the loop
	 * carries on, and null elements are skipped.
	 */
	public void addHospital_ServiceList(LinkedList<Hospital_Service> beansList) {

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

	/**
	 * Removes every row of Hospital_Service.
	 */
	public void deleteHospital_Service() {
		try {

			String sql = "delete from Hospital_Service  ";
			GlobalData.printMessage("Hospital_Service SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hospital_Service ", e);
		}

	}

	public void deleteHospital_Service(int id) {
		try {

			String sql = "delete from Hospital_Service where hospital_service_id="
					+ id;
			GlobalData.printMessage("Hospital_Service SQl:" + sql);
			ourDatabase.execSQL(sql);

		} catch (Exception e) {
			GlobalData.printError("delete Hospital_Service ", e);
		}

	}

	
	/**
	 * Same contract as getHospital_ServiceCount: 0 on an empty table or any failure.
	 */
	public int getHospitalCount() {

		int count = 0;
		String sql = "select count( HospitalId ) as total from Hospital \t";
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

	/**
	 * Loads all hospitals, attaches a distance from the current city to each, then sorts using a
	 * Hospital instance as the comparator.
	 */
	public LinkedList<Hospital> getHospital() {

		String sql = "select *  from Hospital ";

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

		// The try is per row, so a hospital whose lat or long does not parse as a float is dropped
		// and the rest are still returned.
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
				// A distance failure is caught separately, so the hospital is still added, just
				// without a distance.
				try {

					float[] results = new float[5];
					float distace = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, bean.
							getHos_lat(), 
							bean.getHos_long());

					results[0] = distace;
					// Only a positive distance is stored, divided by 1000 (2500 becomes 2.5). Zero
					// or negative leaves the bean's distance unset.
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
		// If sorting throws, the error is logged and the list is returned in cursor order.
		try{
			Collections.sort(beansList, new Hospital());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return beansList;

	}
	
	public LinkedList<Hospital> getHospitalSearch(String search) {

		// The same pattern binds all seven placeholders, so adding or removing a LIKE clause means
		// changing the argument count below. SQLite LIKE ignores case for ASCII letters.
		String sql = "select * from hospital where hos_name like ? " + 
					" or hos_address1 like ? " +
					" or hos_address2 like ? " +
							" or hos_address3 like ? " +
							" or hos_phone1 like ? " +
							" or hos_phone2 like ? " +
							" or hos_deposit  like ?";
		// Wraps the term for a substring match: "ab" becomes "%ab%". By Java concatenation a null
		// search becomes "%null%".
		String pattern = "%" + search + "%";

		GlobalData.printMessage("getHospitalSearch SQL:"+sql);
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

		// Row reading, distance and sorting follow getHospital exactly, so changes to one copy
		// belong in all three hospital queries.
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
			Collections.sort(beansList, new Hospital());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return beansList;

	}
	
	public LinkedList<Hospital> getHospitalFromDoctor(int docId) {

		// Only hospitals linked to docId through hosp_doc come back, and a hospital linked twice
		// appears twice. Since select * spans both tables, column lookups rely on the hospital
		// column names not clashing with hosp_doc ones.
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
			Collections.sort(beansList, new Hospital());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return beansList;

	}

}
