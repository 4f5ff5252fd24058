/*
 * Links a hospital id to a service reference id under its own row id. The price is held as a
 * string exactly as set, so no numeric formatting or rounding happens here.
 */
package com.app.pamb.bean;

public class Hospital_Service {

	public int hospital_service_id, hospital_id, serviceref_id;
	public String service_price;

	public int getHospital_service_id() {
		return hospital_service_id;
	}
	public void setHospital_service_id(int hospital_service_id) {
		this.hospital_service_id = hospital_service_id;
	}

	public int getHospital_id() {
		return hospital_id;
	}
	public void setHospital_id(int hospital_id) {
		this.hospital_id = hospital_id;
	}
	
	public int getServiceref_id() {
		return serviceref_id;
	}
	public void setServiceref_id(int serviceref_id) {
		this.serviceref_id = serviceref_id;
	}
	public String getService_price() {
		return service_price;
	}
	public void setService_price(String service_price) {
		this.service_price = service_price;
	}
	
}
