package com.app.pamb.bean;

/**
 * One entry of the hospital admission process: its id and its step text.
 */
public class HospProcess {

	public int id;
	public String step;

	public void setId(int id) {
		this.id = id;
	}

	public void setStep(String step) {
		this.step = step;
	}

}
