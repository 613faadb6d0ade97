/*
 * Registers and unregisters the wrapped Context with the default EventBus; pair each register with
 * an unregister on the same instance.
 */
package com.pj.myregistermain.tool;

import android.content.Context;

import com.ypy.eventbus.EventBus;

public class EventBusUtils {
    private Context context;

    public EventBusUtils(Context context) {
        this.context = context;
    }

    public void register() {
        EventBus.getDefault().register(context);
    }

    public void unregister() {
        EventBus.getDefault().unregister(context);
    }
}
