/*
 * Holds data for creating an order as public fields. Java serialization of it succeeds only if its
 * Hospital and Patient objects are serializable too.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.Patient;

import java.io.Serializable;
import java.util.List;

public class CreateOrderEntity implements Serializable {
    public boolean isCheckMedicalCardMatch;
    public boolean isFirstOrder;

    /**
     * Text rather than a number, so a caller doing arithmetic must parse it first.
     */
    public String serviceFee; // 服务费
    public String outpatient_normal;
    public String outpatient_expert;

    public Hospital hospital;

    public List<Patient> patients;
}
