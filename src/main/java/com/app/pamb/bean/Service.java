/*
 * Plain holder for one service row. Name and details have getters and setters, while the id has a
 * setter only and is read through the public field.
 */
package com.app.pamb.bean;

/**
 * Service record: its id, its name and its details.
 */
public class Service {

	public int service_id;
	public String service_name, service_details;

	public void setService_id(int service_id) {
		this.service_id = service_id;
	}

	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getService_details() {
		return service_details;
	}
	public void setService_details(String service_details) {
		this.service_details = service_details;
	}

}
