/*
 * Holds a CreateOrderEntity in object; it declares only a getter and no setter.
 */
package com.pj.myregistermain.bean.reporse;

public class CreateOrderReporse extends Reporse {
    private CreateOrderEntity object;

    public CreateOrderEntity getObject() {
        return object;
    }

}
