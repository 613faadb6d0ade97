/*
 * Response wrapper that carries one Patient as its object payload, in addition to whatever Reporse
 * holds.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Patient;

public class PatientReporse extends Reporse {

	private Patient object;

	public Patient getObject() {
		return object;
	}

	public void setObject(Patient object) {
		this.object = object;
	}

}
