package com.app.pamb.bean;

/**
 * One entry of the hospital admission process: its id, its step and its note.
 */
public class HospProcess {

	public int id;
	public String step;
	public String note;

	public void setId(int id) {
		this.id = id;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
