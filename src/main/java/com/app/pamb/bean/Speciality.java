/*
 * Holds a speciality id and name plus two boolean flags, both false at the start.
 */
package com.app.pamb.bean;

public class Speciality {
	
	public int speciality_id;
	public String spec_name;
	
	
	public int getSpeciality_id() {
		return speciality_id;
	}
	public void setSpeciality_id(int speciality_id) {
		this.speciality_id = speciality_id;
	}
	public String getSpec_name() {
		return spec_name;
	}
	public void setSpec_name(String spec_name) {
		this.spec_name = spec_name;
	}
	
	/**
	 * Package-private and written only through setSetSelected; unlike the public specFlag, it has
	 * no getter in this class.
	 */
	boolean setSelected = false; 
	
	
	

	public boolean isSpecFlag() {
		return specFlag;
	}
	public void setSpecFlag(boolean specFlag) {
		this.specFlag = specFlag;
	}
	public boolean specFlag=false;
	

	public void setSetSelected(boolean setSelected) {
		this.setSelected = setSelected;
	}
}
