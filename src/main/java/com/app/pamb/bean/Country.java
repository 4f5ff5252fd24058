/*
 * Plain holder for one country row. The id has only a setter, so code reads it through the public
 * field.
 */
package com.app.pamb.bean;

/**
 * Country record: its id and its name.
 */
public class Country {

	public int country_id;
	public String country_name;

	public void setCountry_id(int country_id) {
		this.country_id = country_id;
	}

	public String getCountry_name() {
		return country_name;
	}
	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

}
