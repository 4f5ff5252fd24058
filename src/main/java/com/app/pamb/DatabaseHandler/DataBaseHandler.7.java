package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Branch;
import com.app.pamb.bean.Clinic;
import com.app.pamb.bean.Doctor;
import com.app.pamb.bean.Speciality;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

@SuppressLint("SdCardPath")
public class DataBaseHandler {

	/**
	 * Every method dereferences this handle, so it must hold an open database before any call.
	 */
	private SQLiteDatabase ourDatabase;

	/*
	 * ==================================== Branch Information
	 * ====================================
	 */

	public LinkedList<Branch> getBranchFromFilter(String _values,
			int currentSelected) {
		String MY_QUERY = "" + _values;
			System.out.println("Query 5:"+MY_QUERY);
	long dateTime = new Date().getTime();
    System.out.println("Date() - Time in milliseconds: " + dateTime);

		GlobalData.printMessage(currentSelected + "Current Selected"
				+ MY_QUERY);
		// The query text runs exactly as passed, so its columns must come in the order read below:
		// id, area id, name, latitude, longitude, then the address, phone and website fields up to
		// index 12.
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		LinkedList<Branch> obj = new LinkedList<Branch>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Branch pb = new Branch();

				pb.setBranch_id(cursor.getInt(0));
				pb.setArea_id(cursor.getInt(1));
				pb.setBranch_name(cursor.getString(2));
				// Latitude and longitude are stored as text. A null or non-numeric value makes
				// parseFloat throw, and the outer catch then skips the whole row.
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
					// A distance of exactly 0 or less keeps the branch out of every filter, so a
					// branch at the reference point is never returned.
					if (distance[0] > 0) {
			// The thresholds are in km, so metres are divided by 1000, e.g. 4200 m gives 4.2 km,
			// which passes filters 0 and 1.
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
					// If the distance cannot be computed, the branch is still kept, whatever the
					// filter says.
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
			// Branch acts as its own comparator. If sorting throws, the list stays in cursor
			// order.
			Collections.sort(obj, new Branch());
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return obj;
	}

	public ArrayList<String> getBranch_Id_List(String _values1) {

		Cursor cursor = ourDatabase.rawQuery(_values1, null);
		ArrayList<String> b_no = new ArrayList<String>();
		// If the query has no area_id column, this index is -1 and every getInt fails. The catch
		// swallows each failure, so an empty list comes back.
		int b_id = cursor.getColumnIndex("area_id");
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			try {
				int PM_id = cursor.getInt(b_id);
				String b_Id = PM_id + "";
				// Duplicate area ids are kept, one entry per row.
				b_no.add(b_Id);
			} catch (Exception e) {
				GlobalData.printError("Branch Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return b_no;
	}

	/**
	 * This reads the same columns and uses the same km thresholds as getBranchFromFilter, but it
	 * returns only branch ids as strings.
	 */
	public ArrayList<String> getBranch_Id_FromFilter(String _values,
			int currentSelected) {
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
						b_no.add(cursor.getInt(0) + "");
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
		return b_no;
	}

	/*
	 * ======================================== Panel Doctor Information
	 * ========================================
	 */
	public ArrayList<Doctor> getPanelDoctor() {

		// Only Resident doctors are returned, grouped by speciality and then by name.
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
				clic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clic.setClinic_address1(cursor.getString(5));
				clic.setClinic_address2(cursor.getString(6));
				clic.setClinic_address3(cursor.getString(7));
				clic.setClinic_phone1(cursor.getString(8));
				// Columns are read by position, so the clinic table layout must match. Indexes 11,
				// 16 and 17 are not read, and the website, end time and start time come from 13,
				// 12 and 15.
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
					// The distance is left unset when it is 0 or cannot be computed, but the
					// clinic is still added and sorted.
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
			Collections.sort(obj, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return obj;
	}

	public LinkedList<Doctor> getDoctorSpeciality1(int _id) {
		// The id is compared as quoted text, and d_id is cast to a number so it matches the
		// numeric doctor_id.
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

	/**
	 * Distance is measured from the given lat and lang, not from the current city. The city logged
	 * below is printed for information only.
	 */
	public ArrayList<String> getClinic_Id_FromFilterAnotherLocation(
			String _values, int currentSelected, double lat, double lang) {
		String MY_QUERY = "" + _values;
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
				clic.setClinic_id(cursor.getInt(0));
				// Coordinates pass through getClearData before parsing. The other filter methods
				// parse the raw column text.
				clic.setClinic_lat(Float.parseFloat(getClearData(cursor
						.getString(3))));
				clic.setClinic_long(Float.parseFloat(getClearData(cursor
						.getString(4))));
				float[] distance = new float[5];
				try {
					double l = lat;
					double l1 = lang;
					distance[0] = GlobalData.calculateDistance(l, l1,
							clic.getClinic_lat(), clic.getClinic_long());
					// Clinics at a distance of 0 or less, or whose distance fails, are never
					// added.
					if (distance[0] > 0) {
						GlobalData.printMessage("Hos Id:" + rowCount
								+ " Distance: " + (distance[0] / 1000));
						float km=  distance[0] / 1000;
						clic.setDistance(km);
						if (km <= 5 && currentSelected==0) {
									// Column 0 of the query must be the clinic id, since that is
									// the value collected.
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
		String MY_QUERY = "select distinct(doctor.doctor_spec) from doctor,clinic_doc"
				+ " WHERE doctor.doctor_id = clinic_doc.d_id group by doctor.doctor_spec";
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		LinkedList<Speciality> obj = new LinkedList<Speciality>();
		int clinic_spec = cursor.getColumnIndex("doctor_spec");
		// Speciality ids are 1-based positions in this result, not database keys. A row that fails
		// still uses up its number, so ids can have gaps, and they shift whenever the set of
		// specialities changes.
		int id = 0;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			id = id + 1;
			try {
				Speciality PM = new Speciality();
				PM.setSpeciality_id(id + 0);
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

	public ArrayList<String> getClinic_Id_FromFilter(String _values,
			int currentSelected) {
		String MY_QUERY = "" + _values;
		Cursor cursor = ourDatabase.rawQuery(MY_QUERY, null);

		ArrayList<String> h_no = new ArrayList<String>();
		// Coordinates are found by column name, but the id added below is read from column 0. The
		// query must therefore put clinic_id first, or a different value is collected.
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
					// Clinics at a distance of 0 or less are left out, as are clinics whose
					// distance cannot be computed, whatever the filter.
					if (distance[0] > 0) {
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

	/**
	 * Rows are read by the same column positions as getClinic, with distance measured from the
	 * given coordinates instead of the current city.
	 */
	public LinkedList<Clinic> getClinicFromAreaId(int _id, double latitude,
			double longitude) {

		Cursor cursor = ourDatabase
				.rawQuery(
						"select * from clinic where area_id='" + _id + "'", null);

		LinkedList<Clinic> obj = new LinkedList<Clinic>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				Clinic hos = new Clinic();
				hos.setClinic_id(cursor.getInt(0));
				hos.setArea_id(cursor.getInt(1));
				hos.setClinic_name(cursor.getString(2));
				hos.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				hos.setClinic_long(Float.parseFloat(cursor.getString(4)));
				hos.setClinic_address1(cursor.getString(5));
				hos.setClinic_address2(cursor.getString(6));
				hos.setClinic_address3(cursor.getString(7));
				hos.setClinic_phone1(cursor.getString(8));
				hos.setClinic_website(cursor.getString(13));
				hos.setClinic_mobile(cursor.getString(9));
				hos.setClinic_faxno(cursor.getString(10));
				hos.setClinic_starttiming(cursor.getString(15));
				hos.setClinic_endtiming(cursor.getString(12));
				hos.setClinic_preffered_flag(cursor.getString(14));
				hos.setClinic_facility(cursor.getString(18));
				hos.setClinic_cxr(cursor.getString(19));
				hos.setClinic_recg(cursor.getString(20));
				hos.setClinic_secg(cursor.getString(21));
				hos.setClinic_echo(cursor.getString(22));
				hos.setClinic_ultrasound(cursor.getString(23));

				float[] distance = new float[5];
				try {
					distance[0] = GlobalData.calculateDistance(latitude,
							longitude, hos.getClinic_lat(),
							hos.getClinic_long());
					// A distance of 0 or less leaves the clinic without a distance, but it is
					// still kept.
					if (distance[0] > 0) {
						hos.setDistance(distance[0] / 1000);
					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}
				obj.add(hos);
			} catch (Exception e) {
				GlobalData.printError("Clinic Read:", e);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Clinic acts as its own comparator. If sorting throws, the list keeps cursor order.
			Collections.sort(obj, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return obj;
	}

	public ArrayList<Doctor> getDoctorListFromArea1(int _id) {

		// The join yields one row per clinic link, so a doctor linked to several clinics in the
		// area appears once for each.
		String query="select * from clinic ,doctor , clinic_doc where clinic_doc.c_id=clinic.clinic_id and clinic_doc.d_id=doctor_id "
								+ "and area_id='"
								+ _id
								+ "' order by doctor_spec,doctor_name  ";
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

}
