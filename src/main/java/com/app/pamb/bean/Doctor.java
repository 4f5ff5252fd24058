/*
 * Holds one doctor record: an integer id plus text fields for name, speciality, phone, time, type,
 * fax and extension, each read and written through its own getter and setter.
 */
package com.app.pamb.bean;

public class Doctor {
	/**
	 * The fields have package access, so code in other packages reaches them only through the
	 * accessors, which neither check nor convert the values.
	 */
	int doctor_id;
	String doctor_name, doctor_spec, doctor_phone, doctor_time, doctor_type, doctor_fax, doctor_ext;
	
	public int getDoctor_id() {
		return doctor_id;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public String getDoctor_spec() {
		return doctor_spec;
	}
	public void setDoctor_spec(String doctor_spec) {
		this.doctor_spec = doctor_spec;
	}
	public String getDoctor_phone() {
		return doctor_phone;
	}
	public void setDoctor_phone(String doctor_phone) {
		this.doctor_phone = doctor_phone;
	}
	public String getDoctor_time() {
		return doctor_time;
	}
	public void setDoctor_time(String doctor_time) {
		this.doctor_time = doctor_time;
	}
	public String getDoctor_type() {
		return doctor_type;
	}
	public void setDoctor_type(String doctor_type) {
		this.doctor_type = doctor_type;
	}
	public String getDoctor_fax() {
		return doctor_fax;
	}
	public void setDoctor_fax(String doctor_fax) {
		this.doctor_fax = doctor_fax;
	}
	public String getDoctor_ext() {
		return doctor_ext;
	}
	public void setDoctor_ext(String doctor_ext) {
		this.doctor_ext = doctor_ext;
	}
}
