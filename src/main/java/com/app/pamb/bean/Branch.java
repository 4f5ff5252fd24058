/*
 * Holds one branch's ids, address lines, contact strings, coordinates and a distance that is
 * filled in later. The public fields and the getters and setters read and write the same state.
 * Because it implements Comparator<Branch>, any instance can be passed to a sort to order a list
 * by distance. compare reads only its two arguments and never this.
 */
package com.app.pamb.bean;

import java.util.Comparator;

/**
 * Branch record that also serves as its own Comparator, ordering branches by distance.
 */
public class Branch implements Comparator <Branch> {

	public int branch_id, area_id;
	/**
	 * Phone, mobile, fax and working hours are Strings, kept as given with no parsing here.
	 */
	public String branch_name, branch_address1, branch_address2, branch_address3, branch_phone, branch_mobile, branch_faxno, branch_workinghours, branch_website;
	/**
	 * Coordinates are floats, so they keep about seven significant digits. RouteActivity widens
	 * them to double for the route URL.
	 */
	public float branch_lat, branch_lng;
	/**
	 * Distance in km. It starts at 0, which SearchBranchAdapter shows as "0.0 km".
	 */
	public double distance;

	public int getBranch_id() {
		return branch_id;
	}
	public void setBranch_id(int branch_id) {
		this.branch_id = branch_id;
	}

	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getBranch_name() {
		return branch_name;
	}
	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}

	public float getBranch_lat() {
		return branch_lat;
	}
	public void setBranch_lat(float branch_lat) {
		this.branch_lat = branch_lat;
	}
	public float getBranch_lng() {
		return branch_lng;
	}
	public void setBranch_lng(float branch_lng) {
		this.branch_lng = branch_lng;
	}

	public String getBranch_address1() {
		return branch_address1;
	}
	public void setBranch_address1(String branch_address1) {
		this.branch_address1 = branch_address1;
	}
	public String getBranch_address2() {
		return branch_address2;
	}
	public void setBranch_address2(String branch_address2) {
		this.branch_address2 = branch_address2;
	}
	public void setBranch_address3(String branch_address3) {
		this.branch_address3 = branch_address3;
	}

	public void setBranch_phone(String branch_phone) {
		this.branch_phone = branch_phone;
	}
	public void setBranch_mobile(String branch_mobile) {
		this.branch_mobile = branch_mobile;
	}
	public void setBranch_faxno(String branch_faxno) {
		this.branch_faxno = branch_faxno;
	}

	public String getBranch_workinghours() {
		return branch_workinghours;
	}
	public void setBranch_workinghours(String branch_workinghours) {
		this.branch_workinghours = branch_workinghours;
	}
	public String getBranch_website() {
		return branch_website;
	}
	public void setBranch_website(String branch_website) {
		this.branch_website = branch_website;
	}

	public double getDistance() {
		return distance;
	}
	/**
	 * This is the value compare sorts on. If every distance is still 0, compare returns 0 for each
	 * pair, and a stable sort such as Collections.sort leaves the list in its order.
	 */
	public void setDistance(double d) {
		this.distance = d;
	}
	/**
	 * Ascending by distance, so 0.8 against 2.0 gives -1 and equal distances give 0.
	 */
	@Override
	public int compare(Branch object1, Branch object2) {
		// Uses < and > rather than subtraction, so close values such as 0.3 and 0.5 still give -1.
		// A NaN distance fails both tests, so it compares as equal to everything.
		return object1.distance < object2.distance ? -1 : object1.distance 
				> object2.distance ? 1 : 0;
	}

}
