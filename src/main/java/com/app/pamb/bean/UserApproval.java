/*
 * Holds an id and an integer approval flag, both package-private, so other packages reach them
 * only through their accessors.
 */
package com.app.pamb.bean;

public class UserApproval {
	int ua_id;
	int userapprovalflag;
	
	
	public int getUa_id() {
		return ua_id;
	}
	public void setUa_id(int ua_id) {
		this.ua_id = ua_id;
	}
	public int getUserapprovalflag() {
		return userapprovalflag;
	}
	public void setUserapprovalflag(int userapprovalflag) {
		this.userapprovalflag = userapprovalflag;
	}
}
