/*
 * Holds one clinic record with contact text, opening times, service fields and coordinates, and
 * orders clinics by a distance that the caller sets. Sorting goes through compare, so any Clinic
 * instance can be passed as the Comparator. It reads only the distance field and ignores dist and
 * the coordinates.
 */
package com.app.pamb.bean;

import java.util.Comparator;

public class Clinic implements Comparator <Clinic>, Comparable<Clinic> {

	public int clinic_id, area_id;
	/**
	 * Phone numbers, timings, the preferred flag and the service fields are all stored as text
	 * exactly as set, with no parsing here.
	 */
	public String clinic_name, clinic_address1, clinic_address2,clinic_address3,
	clinic_phone1, clinic_mobile, clinic_faxno,clinic_starttiming,clinic_preffered_flag,clinic_website;
	public String clinic_endtiming, clinic_facility, clinic_recg, clinic_cxr,clinic_secg,clinic_echo,clinic_ultrasound;
	/**
	 * The coordinates are float while distance is double; nothing in this class derives one from
	 * the other.
	 */
	public float clinic_lat, clinic_long;
	/**
	 * Float.MAX_VALUE widened to double is about 3.4e38, so a clinic whose distance was never set
	 * sorts after every clinic with a real distance.
	 */
	public double distance = Float.MAX_VALUE;

	public int getClinic_id() {
		return clinic_id;
	}
	public void setClinic_id(int clinic_id) {
		this.clinic_id = clinic_id;
	}

	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getClinic_name() {
		return clinic_name;
	}
	public void setClinic_name(String clinic_name) {
		this.clinic_name = clinic_name;
	}

	public float getClinic_lat() {
		return clinic_lat;
	}

	public void setClinic_lat(float clinic_lat) {
		this.clinic_lat = clinic_lat;
	}

	public float getClinic_long() {
		return clinic_long;
	}

	public void setClinic_long(float clinic_long) {
		this.clinic_long = clinic_long;
	}

	public String getClinic_address1() {
		return clinic_address1;
	}
	public void setClinic_address1(String clinic_address1) {
		this.clinic_address1 = clinic_address1;
	}

	public String getClinic_address2() {
		return clinic_address2;
	}
	public void setClinic_address2(String clinic_address2) {
		this.clinic_address2 = clinic_address2;
	}
	public String getClinic_address3() {
		return clinic_address3;
	}
	public void setClinic_address3(String clinic_address3) {
		this.clinic_address3 = clinic_address3;
	}
	public String getClinic_phone1() {
		return clinic_phone1;
	}
	public void setClinic_phone1(String clinic_phone1) {
		this.clinic_phone1 = clinic_phone1;
	}
	public String getClinic_mobile() {
		return clinic_mobile;
	}
	public void setClinic_mobile(String clinic_mobile) {
		this.clinic_mobile = clinic_mobile;
	}
	public String getClinic_faxno() {
		return clinic_faxno;
	}
	public void setClinic_faxno(String clinic_faxno) {
		this.clinic_faxno = clinic_faxno;
	}
	public String getClinic_starttiming() {
		return clinic_starttiming;
	}
	public void setClinic_starttiming(String clinic_starttiming) {
		this.clinic_starttiming = clinic_starttiming;
	}
	public String getClinic_endtiming() {
		return clinic_endtiming;
	}
	public void setClinic_facility(String clinic_facility) {
		this.clinic_facility = clinic_facility;
	}
	public String getClinic_facility() {
		return clinic_facility;
	}

	public void setClinic_cxr(String clinic_cxr) {
		this.clinic_cxr = clinic_cxr;
	}
	public String getClinic_cxr() {
		return clinic_cxr;
	}
	public void setClinic_recg(String clinic_recg) {
		this.clinic_recg = clinic_recg;
	}
	public String getClinic_recg() {
		return clinic_recg;
	}
	public void setClinic_secg(String clinic_secg) {
		this.clinic_secg = clinic_secg;
	}
	public String getClinic_secg() {
		return clinic_secg;
	}
	public void setClinic_echo(String clinic_echo) {
		this.clinic_echo = clinic_echo;
	}
	public String getClinic_echo() {
		return clinic_echo;
	}
	public void setClinic_ultrasound(String clinic_ultrasound) {
		this.clinic_ultrasound = clinic_ultrasound;
	}
	public String getClinic_ultrasound() {
		return clinic_ultrasound;
	}
	public void setClinic_endtiming(String clinic_endtiming) {
		this.clinic_endtiming = clinic_endtiming;
	}
	/**
	 * An integer value separate from distance; setting one does not change the other.
	 */
	public int dist;
	public int getDist() {
		return dist;
	}
	public void setDist(int dist) {
		this.dist = dist;
	}

	public double getDistance() {
		return distance;
	}
	public void setDistance(double d) {
		this.distance = d;
	}

	public String getClinic_website() {
		return clinic_website;
	}
	public void setClinic_website(String clinic_website) {
		this.clinic_website = clinic_website;
	}

	public String getClinic_preffered_flag() {
		return clinic_preffered_flag;
	}
	public void setClinic_preffered_flag(String clinic_preffered_flag) {
		this.clinic_preffered_flag = clinic_preffered_flag;
	}
	@Override
	public int compareTo(Clinic another) {
		return 0;
	}
	@Override
	public int compare(Clinic object1, Clinic object2) {
		// Sorts ascending by distance: 1.2 against 3.0 gives -1, 3.0 against 1.2 gives 1, and
		// equal values give 0. If either distance is NaN, both tests are false, so the pair counts
		// as equal.
		return object1.distance < object2.distance ? -1 : object1.distance 
				> object2.distance? 1 : 0;
	}


}
