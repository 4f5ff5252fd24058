package com.app.pamb.bean;

/**
 * Links a hospital id to a doctor id.
 */
public class Hosp_Doc {

	public int hosp_doc_id, h_id, d_id;

	public void setHosp_doc_id(int hosp_doc_id) {
		this.hosp_doc_id = hosp_doc_id;
	}

	public int getH_id() {
		return h_id;
	}
	public void setH_id(int h_id) {
		this.h_id = h_id;
	}

	public int getD_id() {
		return d_id;
	}
	public void setD_id(int d_id) {
		this.d_id = d_id;
	}

}
