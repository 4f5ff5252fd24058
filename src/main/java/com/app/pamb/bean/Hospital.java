/*
 * Holds one hospital record with address, contact, timing, deposit, discount and description text
 * plus coordinates, and orders hospitals by a distance that the caller sets. compare sorts
 * ascending by the distance field alone, so a Hospital instance can serve as the Comparator for a
 * list of them.
 */
package com.app.pamb.bean;

import java.util.Comparator;

public class Hospital implements Comparator <Hospital>, Comparable<Hospital>  {

	public int hos_id, area_id;
	/**
	 * Every descriptive field, including the pincode, deposit and discount, is kept as text
	 * exactly as set; no arithmetic is done on them here.
	 */
	public String hos_name, hos_address1, hos_address2, hos_address3, hos_pincode,  hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, hos_prestige,hos_website;
	public float  hos_lat, hos_long;
	/**
	 * Starts at Float.MAX_VALUE held as a double, so hospitals whose distance was never set sort
	 * to the end under compare.
	 */
	public double distance = Float.MAX_VALUE;

	
	public int getHos_id() {
		return hos_id;
	}
	public void setHos_id(int hos_id) {
		this.hos_id = hos_id;
	}

	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}
	
	public String getHos_name() {
		return hos_name;
	}
	public void setHos_name(String hos_name) {
		this.hos_name = hos_name;
	}

	public float getHos_lat() {
		return hos_lat;
	}
	public void setHos_lat(float hos_lat) {
		this.hos_lat = hos_lat;
	}
	public float getHos_long() {
		return hos_long;
	}
	public void setHos_long(float hos_long) {
		this.hos_long = hos_long;
	}

	public String getHos_address1() {
		return hos_address1;
	}
	public void setHos_address1(String hos_address1) {
		this.hos_address1 = hos_address1;
	}
	public String getHos_address2() {
		return hos_address2;
	}
	public void setHos_address2(String hos_address2) {
		this.hos_address2 = hos_address2;
	}
	public String getHos_address3() {
		return hos_address3;
	}
	public void setHos_address3(String hos_address3) {
		this.hos_address3 = hos_address3;
	}

	public String getHos_pincode() {
		return hos_pincode;
	}
	public void setHos_pincode(String hos_pincode) {
		this.hos_pincode = hos_pincode;
	}
	
	public String getHos_phone1() {
		return hos_phone1;
	}
	public void setHos_phone1(String hos_phone1) {
		this.hos_phone1 = hos_phone1;
	}
	public String getHos_phone2() {
		return hos_phone2;
	}
	public void setHos_phone2(String hos_phone2) {
		this.hos_phone2 = hos_phone2;
	}

	public String getHos_mobile() {
		return hos_mobile;
	}
	public void setHos_mobile(String hos_mobile) {
		this.hos_mobile = hos_mobile;
	}
	
	public String getHos_faxno() {
		return hos_faxno;
	}
	public void setHos_faxno(String hos_faxno) {
		this.hos_faxno = hos_faxno;
	}	
	
	public String getHos_starttiming() {
		return hos_starttiming;
	}
	public void setHos_starttiming(String hos_starttiming) {
		this.hos_starttiming = hos_starttiming;
	}
	public String getHos_endtiming() {
		return hos_endtiming;
	}
	public void setHos_endtiming(String hos_endtiming) {
		this.hos_endtiming = hos_endtiming;
	}

	public String getHos_deposit() {
		return hos_deposit;
	}
	public void setHos_deposit(String hos_deposit) {
		this.hos_deposit = hos_deposit;
	}
	
	public String getHos_discount() {
		return hos_discount;
	}
	public void setHos_discount(String hos_discount) {
		this.hos_discount = hos_discount;
	}
	public String getHos_desc() {
		return hos_desc;
	}
	public void setHos_desc(String hos_desc) {
		this.hos_desc = hos_desc;
	}
	public String getHos_prestige() {
		return hos_prestige;
	}
	public void setHos_prestige(String hos_prestige) {
		this.hos_prestige = hos_prestige;
	}
	public String getHos_website() {
		return hos_website;
	}
	public void setHos_website(String hos_website) {
		this.hos_website = hos_website;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double d) {
		this.distance = d;
	}
	@Override
	public int compareTo(Hospital another) {
		return 0;
	}
	@Override
	public int compare(Hospital object1, Hospital object2) {
		// Hospitals at 5.0 and 0.8 compare as 1, so the one at 0.8 comes first. Equal distances
		// give 0, which keeps their input order in a stable sort such as Collections.sort.
		return object1.distance < object2.distance ? -1 : object1.distance 
				> object2.distance ? 1 : 0;
	}
	
	/**
	 * An integer field apart from distance; compare never reads it, so setting only dist leaves
	 * the sort order unchanged.
	 */
	public int dist;
	public int getDist() {
		return dist;
	}
	public void setDist(int dist) {
		this.dist = dist;
	}


}
