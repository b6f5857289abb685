package com.soldevan.uboardandroid.utils;

public class EventBus {
    private final g.a.w.a<Object> bus = g.a.w.b.G().E();

    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }


    private EventBus() {
    }

    public void post(Object event) {
        bus.b(event);
    }

    public <T> g.a.c_2<T> observe (Class<T> eventType) {
        return bus.t(eventType);
    }



}
