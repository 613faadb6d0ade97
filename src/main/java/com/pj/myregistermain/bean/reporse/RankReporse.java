/*
 * Reporse subtype carrying one Rank in object, which stays null until setObject is called.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Rank;

/**
 * 可以选择的排队类型
 */
public class RankReporse extends Reporse {
    private Rank object;

    public Rank getObject() {
        return object;
    }

    public void setObject(Rank object) {
        this.object = object;
    }
}
