/*
 * Stand-in for com.ypy.eventbus.EventBus (a 2.x fork of greenrobot EventBus, not served here).
 * It hands every call on to the served de.greenrobot.event.EventBus 2.4.0, which has the same
 * subscriber model: public onEvent(T) / onEventMainThread(T) ... methods found by name.
 */
package com.ypy.eventbus;

public class EventBus {

    /**
     * This shares greenrobot's default bus, so events cross between the two libraries, unlike the
     * separate fork.
     */
    private static final EventBus DEFAULT = new EventBus(de.greenrobot.event.EventBus.getDefault());

    private final de.greenrobot.event.EventBus bus;

    private EventBus(de.greenrobot.event.EventBus bus) {
        this.bus = bus;
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
