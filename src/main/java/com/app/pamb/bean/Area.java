/*
 * Holds one area record: ids, a name, a latitude and longitude pair, and a selection flag that
 * starts false and changes only through setSetSelected.
 */
package com.app.pamb.bean;

public class Area {
	
	public int area_id, countryref_id;
	public String area_name;
	public double area_lat,area_long;
	
	
	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}
	public int getCountryref_id() {
		return countryref_id;
	}
	public void setCountryref_id(int countryref_id) {
		this.countryref_id = countryref_id;
	}
	public String getArea_name() {
		return area_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}


	public double getArea_lat() {
		return area_lat;
	}
	public void setArea_lat(double area_lat) {
		this.area_lat = area_lat;
	}
	public double getArea_long() {
		return area_long;
	}
	public void setArea_long(double area_long) {
		this.area_long = area_long;
	}

	
	
	/**
	 * The flag is package-private, so code outside this package reads and writes it only through
	 * isSetSelected and setSetSelected.
	 */
	boolean setSelected = false; 

	public boolean isSetSelected() {
		return setSelected;
	}

	public void setSetSelected(boolean setSelected) {
		this.setSelected = setSelected;
	}
		
	
}
