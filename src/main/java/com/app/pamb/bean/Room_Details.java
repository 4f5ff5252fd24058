package com.app.pamb.bean;

/**
 * One room type of a hospital and its cost.
 */
public class Room_Details {

	public int hosp_id;
	/**
	 * The cost is a String, kept as read with no numeric parsing here.
	 */
	public String hosp_name, room_type, room_cost;

	public void setHosp_id(int hosp_id) {
		this.hosp_id = hosp_id;
	}

	public String getHosp_name() {
		return hosp_name;
	}
	public void setHosp_name(String hosp_name) {
		this.hosp_name = hosp_name;
	}

	public String getRoom_type() {
		return room_type;
	}
	public void setRoom_type(String room_type) {
		this.room_type = room_type;
	}

	public String getRoom_cost() {
		return room_cost;
	}
	public void setRoom_cost(String room_cost) {
		this.room_cost = room_cost;
	}

}
