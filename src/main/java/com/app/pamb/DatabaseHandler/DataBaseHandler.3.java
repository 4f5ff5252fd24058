package com.app.pamb.DatabaseHandler;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.Hospital;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

/**
 * Database Handler Class For Locating field and other attributes in database
 * 
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler  {
	/**
	 * Database Variables
	 */
	private SQLiteDatabase ourDatabase;

	/**
	 * This function will return the LinkedList containing the Hospital Object based on Doctor ID
	 * @param doc_Id
	 * @return
	 */
	public LinkedList<Hospital> getHospitalFromDoctorName(int doc_Id) {
		// The join keeps only hospitals linked to doc_Id in hosp_doc. Distances are measured from
		// the current city coordinates held in GlobalData.
		String s = "select distinct * from hosp_doc , hospital where hospital.hos_Id=hosp_doc.h_id and hosp_doc.d_id = '"+doc_Id+"'";
		System.out.println("Doc hos " +s);
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> doctorList = new LinkedList<Hospital>();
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
				// Each row builds a fresh Hospital, and a row that fails partway is never added,
				// so the list holds only fully read hospitals.
				Hospital temp = new Hospital();
				temp.setHos_id(c.getInt(iHosId));
				temp.setArea_id(c.getInt(iAreaId));
				temp.setHos_name(getClearData(c.getString(iHosName)));
				// If the latitude or longitude text does not parse as a float, the whole row is
				// skipped. The outer catch logs it and the loop moves to the next row.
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

					// A zero or negative result leaves the hospital's distance unset, but the
					// hospital is still listed.
					if (calculated_dist[0] > 0) {
						temp.setDistance(calculated_dist[0] / 1000.0f);
					}
				} catch (Exception errorDoc) {
					GlobalData.printError(errorDoc);
				}
				doctorList.add(temp);
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		// The cursor is closed once all rows are read, before sorting, since the sort works only
		// on the built list.
		c.close();
		try {
			// The order comes from the Comparator that Hospital implements. If sorting throws, the
			// error is logged and the list is returned in cursor order.
			Collections.sort(doctorList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return doctorList;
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
		// area_Id is an int, so the concatenated query holds only digits for the filter value.
		String s = "select *  from Hospital where area_id=" + area_Id;
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> doctorList = new LinkedList<Hospital>();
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
					// Distance is measured from the Lat and Long passed in, not from the current
					// city.
					calculated_dist[0] = GlobalData.calculateDistance(
							Lat,Long, temp.getHos_lat(),
							temp.getHos_long());

					// A zero or negative result leaves the hospital's distance unset, but the
					// hospital is still listed.
					if (calculated_dist[0] > 0) {
						temp.setDistance(calculated_dist[0] / 1000.0f);
					}
				} catch (Exception errorDoc) {
					GlobalData.printError(errorDoc);
				}

				doctorList.add(temp);
				Log.d("DB", "Value of Hospital Name:"
						+ temp.getHos_name());
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			Collections.sort(doctorList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return doctorList;
	}

	/**
	 * This function will return the LinkedList containing Hospital Object based on the Filter
	 * @param query
	 * @param iDistance
	 * @return
	 */
	public LinkedList<Hospital> getHospitalFromFilter(String query,
			int iDistance) {
		String s = "";

		// The query runs exactly as given. It must select hos_id, hos_lat, hos_long and the other
		// hospital columns, because a missing column gives index -1 and reading it fails on every
		// row.
		s = s + query;
		System.out.println("Query 5:" + s);
		long score2 = new Date().getTime();
		System.out.println("Date() - Time in milliseconds: " + score2);
		GlobalData.printMessage(""+""+""+iDistance + "Current Selected" + s);
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> doctorList = new LinkedList<Hospital>();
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

					// A distance of zero or less adds nothing, even with iDistance 2, so a
					// hospital sitting exactly on the reference point is not returned.
					if (calculated_dist[0] > 0) {
						// The distance is taken as meters and divided by 1000 to compare in km.
						// For example, 4200 gives 4.2, which passes iDistance 0, while 7300 gives
						// 7.3, which passes only iDistance 1 or 2.
						float distCalc = calculated_dist[0] / 1000.0f;
						temp.setDistance(distCalc);

						// iDistance: 0 = within 5 km, 1 = within 10 km, 2 = any distance
						if (distCalc <= 5 && iDistance == 0) {
							doctorList.add(temp);
						}
						else if (distCalc <= 10
								&& iDistance == 1) {
							doctorList.add(temp);
						}
						else if (iDistance == 2) {
							doctorList.add(temp);
						}
					}
				} catch (Exception errorDoc) {
					GlobalData.printError(errorDoc);
					// A hospital whose distance cannot be computed is still added, whatever
					// iDistance asks for, so the result can hold hospitals outside the chosen
					// radius.
					doctorList.add(temp);
					Log.d("DB", "Value of hos_id is:"
							+ temp.getHos_id());
				}
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			Collections.sort(doctorList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return doctorList;
	}

	/**
	 * Get the Hospital_Id Based on the Filter
	 * @param query
	 * @param iDistance
	 * @return
	 */
	public ArrayList<String> getHospital_Id_FromFilter(String query,int iDistance) {
		String s = "";

		s = s + query;

		// The query must return hos_id, hos_lat and hos_long. Other columns are ignored.
		Cursor c = this.ourDatabase.rawQuery(s, null);
		ArrayList<String> hospital_ids = new ArrayList<String>();
		int iHosId = c.getColumnIndex("hos_id");
		int iHosLat = c.getColumnIndex("hos_lat");
		int iHosLong = c.getColumnIndex("hos_long");
		int hospCount = 0;
		GlobalData.printMessage("City("
				+ GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			// hospCount counts every row, including those skipped by a parse or distance failure,
			// so the logged table size can exceed the number of IDs returned.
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

					// A distance of zero or less adds no ID, even with iDistance 2, so a hospital
					// exactly at the current city point is left out.
					if (calculated_dist[0] > 0) {
						// The number logged after "Hos Id:" is the running row count, not the
						// hospital's hos_id.
						GlobalData.printMessage("Hos Id:"
								+ hospCount
								+ " Distance: "
								+ calculated_dist[0] / 1000.0f);
						// Any iDistance other than 0, 1 or 2 adds no ID, so an unexpected value
						// returns an empty list.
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
					// Unlike getHospitalFromFilter, a failed distance computation here leaves the
					// hospital out of the returned IDs.
					GlobalData.printError(errorDoc);
				}

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:",e);
			}
		}
		c.close();
		GlobalData.printMessage("Table Row size:"
				+ hospCount);
		// IDs come back as strings in cursor order, unsorted, and repeat if the query returns
		// duplicate rows.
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
					// Distance is measured from Lat and Long, although the message above logs the
					// current city coordinates.
					calculated_dist[0] = GlobalData.calculateDistance(Lat, Long,
							temp.getHos_lat(), temp.getHos_long());

					if (calculated_dist[0] > 0) {
						GlobalData.printMessage("Hos Id:"
								+ hospCount
								+ " Distance: "
								+ calculated_dist[0] / 1000.0f);
						// Same km conversion and bounds as getHospital_Id_FromFilter. An iDistance
						// outside 0 to 2 adds nothing.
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
					// Unlike getHospitalFromFilter, a failed distance computation here leaves the
					// hospital out of the returned IDs.
					GlobalData.printError(errorDoc);
				}

			} catch (Exception e) {
				GlobalData.printError("Hospital Read:",e);
			}
		}
		c.close();
		GlobalData.printMessage("Table Row size:"
				+ hospCount);
		// IDs come back as strings in cursor order, unsorted, and repeat if the query returns
		// duplicate rows.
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
		double distance = 0;
		double piCon = 0.017453292519943295;
		// convert degrees into radians
		double dLong = (newLong - oldLong) * piCon;
		double dLat = (newlat - oldLat) * piCon;
		double alpha = 0;
		double beta = 0;
		try {

			// calculating the distance
			alpha = Math.pow(Math.sin(dLat / 2), 2)
					+ (Math.cos(oldLat * piCon) * Math.cos(newlat * piCon) * Math
							.pow(Math.sin(dLong / 2), 2));

			beta = 2 * Math.atan2(Math.sqrt(alpha), Math.sqrt(1 - alpha));

			distance = beta * 6367000; // in meters
		} catch (Exception ec) {
			GlobalData.printError(ec);
		}
		return (float) (Math.round(distance * 1) / 1D);

	}

	/**
	 * Read the hospitalList Based on the Hospital ID.
	 * @param hos_id
	 * @return
	 */
	public LinkedList<Hospital> getHospitalList(int hos_id) {

		// No distance is computed for these hospitals. The list holds every row matching hos_id,
		// or is empty if none match.
		String s = "select *  from Hospital where hos_id=" + hos_id;
		Cursor c = this.ourDatabase.rawQuery(s, null);
		LinkedList<Hospital> doctorList = new LinkedList<Hospital>();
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

				doctorList.add(temp);
			} catch (Exception e) {
				GlobalData.printError("Hospital Read:", e);
			}
		}
		c.close();
		try {
			Collections.sort(doctorList, new Hospital());
		} catch (Exception errorSearch) {
			GlobalData
					.printError(errorSearch);
		}
		return doctorList;

	}
}
