/*
 * Reporse subtype carrying one ShareInfo in object; the accessors store and return it as is.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.ShareInfo;

public class ShareInfoResponse extends Reporse {
    private ShareInfo object;

    public ShareInfo getObject() {
        return object;
    }

    public void setObject(ShareInfo object) {
        this.object = object;
    }
}
