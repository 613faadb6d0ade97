/*
 * Response wrapper whose object payload is a list of Patient rather than a single one.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Patient;

import java.util.List;

public class PatientsReporse extends Reporse {

	private List<Patient> object;

	public List<Patient> getObject() {
		return object;
	}

	public void setObject(List<Patient> object) {
		this.object = object;
	}


}
