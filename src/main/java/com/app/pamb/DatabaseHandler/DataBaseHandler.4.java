package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Hospital;
import com.app.pamb.bean.Recentsearch;
import com.app.pamb.bean.Service;
import com.app.pamb.bean.Speciality;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

@SuppressLint("SdCardPath")
public class DataBaseHandler {

	/**
	 * Read methods call rawQuery outside any try, so an unset or closed handle throws to the
	 * caller. Add and delete methods catch and log instead.
	 */
	private SQLiteDatabase ourDatabase;

	// ////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////

	/**
	 * Hospital DB handler
	 * */

	public LinkedList<Hospital> getHospitalListFromArea(int hos_id) {
		// The argument is compared with area_id, not hos_id, so this returns every hospital in one
		// area. An empty list means no match.
		String selectQuery = "select *  from Hospital"
				+ " where area_id=" + hos_id;
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Hospital> beanList = new LinkedList<Hospital>();

		// getColumnIndex gives -1 for a missing column, and reading index -1 throws. If any of
		// these columns is absent, every row is logged and skipped.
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

		int prestigetore = c.getColumnIndex("PRUprestige_indicator");
		int websiteStore= c.getColumnIndex("PRUprestige_View_Benefit_Link");
		// On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		c.moveToFirst();

		while (!c.isAfterLast()) {
			// Each row has its own try, so a row whose cleared lat or long text is not a float is
			// logged and left out while the rest are kept.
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
			// Advancing outside the try keeps a failed row from being read again forever.
			c.moveToNext();
		}
		c.close();

		// APPLY COMPARATOR
		try {
			// Hospital also serves as its own Comparator. If sorting throws, the list is returned
			// in cursor order.
			Collections.sort(beanList, new Hospital());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return beanList;
	}

	/**
	 * Null items are ignored. hos_id and the prestige and website fields are not written. Lat and
	 * long are stored quoted and parsed back with parseFloat on read. The value order must follow
	 * the column list. Errors are only logged, so the caller cannot tell whether the row was
	 * stored.
	 */
	public void addHospital(Hospital item) {

		if (item != null) {

			try {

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
				ourDatabase.execSQL(Qstr);

			} catch (Exception ex) {
				GlobalData.printError("Add Hospital ", ex);
			}
		}

	}

	/**
	 * Each item is a separate statement with no transaction. A failing item is logged and skipped,
	 * and rows already inserted stay. A null list throws, since size() is called outside any try.
	 */
	public void addHospitalList(LinkedList<Hospital> items) {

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

	/**
	 * Removes every hospital row. Errors are logged, not thrown.
	 */
	public void deleteHospital() {

		try {
			String Qstr = "delete from Hospital  ";

			GlobalData.printMessage("Hospital SQl:" + Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Hospital ", ex);
		}
	}

	/**
	 * A hos_id with no row deletes nothing and raises no error.
	 */
	public void deleteHospital(int key_hospital_id) {
		try {

			String updateQuery = "delete from Hospital"
					+ " where hos_id=" + key_hospital_id;

			GlobalData.printMessage("Hospital SQl:" + updateQuery);
			ourDatabase.execSQL(updateQuery);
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
		// count() yields a single row, so ret_int ends as that value. Any failure returns 0, the
		// same as an empty table.
		String selectQuery = "select count( RecentsearchId ) as total from "
				+ "Recentsearch \t";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		int ret_int = 0;
		try {
			int iCId = c.getColumnIndex("total");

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
	 * 0 on any error.
	 */
	public int getRecentsearchCount(String recentsearchString) {
		// search text is bound as a parameter instead of being concatenated
		String selectQuery = "select  "
				+ "rs_id"
				+ "    as total from "
				+ "Recentsearch"
				+ " where\t"
				+ "rsearchstring"
				+ " like ?";
		// Under LIKE, % and _ in the text act as wildcards and ASCII case is ignored.
		// String.valueOf turns a null argument into the text "null".
		Cursor c = ourDatabase.rawQuery(selectQuery,
				new String[] { String.valueOf(recentsearchString) });

		int ret_int = 0;
		try {
			c.moveToFirst();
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
		// Only rsearchstring is read, so rs_id on the returned beans is left unset.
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
		// Rows come in table order, repeats included, with no sort applied.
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

	/**
	 * Returns an empty list when no row has this rs_id.
	 */
	public LinkedList<Recentsearch> getRecentsearchList(int key_recentsearch_id) {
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

	/**
	 * No duplicate check is made. The same text is stored as a new row each time, and
	 * getRecentsearch folds repeats together.
	 */
	public void addRecentsearch(Recentsearch item) {

		if (item != null) {

			try {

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

	/**
	 * Same per-item handling as addHospitalList: no transaction, failures logged and skipped, and
	 * a null list throws.
	 */
	public void addRecentsearchList(LinkedList<Recentsearch> items) {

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

	/**
	 * Removes every recent search row. Errors are logged, not thrown.
	 */
	public void deleteRecentsearch() {

		try {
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

			String updateQuery = "delete from Recentsearch"
					+ " where rs_id="
					+ key_recentsearch_id;

			GlobalData.printMessage("Recentsearch SQl:"
					+ updateQuery);
			ourDatabase.execSQL(updateQuery);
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
		// Same single-row count pattern as the recent search count. Any failure returns 0.
		String selectQuery = "select count( ServiceId ) as total from "
				+ "Service \t";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		int ret_int = 0;
		try {
			int iCId = c.getColumnIndex("total");

			c.moveToFirst();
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

	/**
	 * Returns an empty list when no row has this service_id.
	 */
	public LinkedList<Service> getServiceList(int key_service_id) {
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

	/**
	 * Null items are ignored and service_id is not written. The two values must follow the column
	 * order, and errors are only logged.
	 */
	public void addService(Service item) {

		if (item != null) {

			try {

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

	/**
	 * Same per-item handling as addHospitalList: no transaction, failures logged and skipped, and
	 * a null list throws.
	 */
	public void addServiceList(LinkedList<Service> items) {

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

	/**
	 * Removes every service row. Errors are logged, not thrown.
	 */
	public void deleteService() {

		try {
			String Qstr = "delete from Service  ";

			GlobalData.printMessage("Service SQl:" + Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Service ", ex);
		}
	}

	public void deleteService(int key_service_id) {
		try {

			String updateQuery = "delete from Service"
					+ " where service_id=" + key_service_id;

			GlobalData.printMessage("Service SQl:"
					+ updateQuery);
			ourDatabase.execSQL(updateQuery);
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
		// Same single-row count pattern as the recent search count. Any failure returns 0.
		String selectQuery = "select count( SpecialityId ) as total from "
				+ "Speciality \t";
		Cursor c = ourDatabase.rawQuery(selectQuery, null);

		int ret_int = 0;
		try {
			int iCId = c.getColumnIndex("total");

			c.moveToFirst();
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

	/**
	 * Specialities come from the distinct doctor_spec values of the doctor table, not from the
	 * Speciality table, so addSpeciality and deleteSpeciality never change this list.
	 */
	public ArrayList<Speciality> getSpeciality() {

		// NULL specs are dropped as well as empty ones, because NULL != '' is not true in SQL.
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

				// The id is the 1-based position in alphabetical order, not a stored key. With
				// specs A and C, C gets 2; once B appears, C becomes 3. It is counted before the
				// row is read, so a row that fails still uses up a number and leaves a gap.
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

	/**
	 * speciality_id here is the Speciality table key and has no relation to the position ids
	 * handed out by getSpeciality.
	 */
	public LinkedList<Speciality> getSpecialityList(int key_speciality_id) {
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

				// Writes to the Speciality table, which getSpeciality does not read; only
				// getSpecialityList sees these rows.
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

	/**
	 * Same per-item handling as addHospitalList: no transaction, failures logged and skipped, and
	 * a null list throws.
	 */
	public void addSpecialityList(LinkedList<Speciality> items) {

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

	/**
	 * Empties the Speciality table only; the list from getSpeciality is unaffected.
	 */
	public void deleteSpeciality() {

		try {
			String Qstr = "delete from Speciality  ";

			GlobalData.printMessage("Speciality SQl:" + Qstr);
			ourDatabase.execSQL(Qstr);

		} catch (Exception ex) {
			GlobalData.printError("delete Speciality ", ex);
		}
	}

	public void deleteSpeciality(int key_speciality_id) {
		try {

			String updateQuery = "delete from Speciality"
					+ " where speciality_id=" + key_speciality_id;

			GlobalData.printMessage("Speciality SQl:"
					+ updateQuery);
			ourDatabase.execSQL(updateQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete Speciality ", ex);
		}
	}

}
