/*
 * Process-wide publish/subscribe bus: any thread may post, and subscribers get only later events
 * of the type they ask for. The single instance is created lazily through a holder class.
 */
package com.soldevan.uboardandroid.utils;

public class EventBus {
    /**
     * toSerialized lets several threads call post without breaking the stream's
     * sequential-delivery rule.
     */
    private final io.reactivex.processors.FlowableProcessor<Object> bus = io.reactivex.processors.PublishProcessor.create().toSerialized();

    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }


    private EventBus() {
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> io.reactivex.Flowable<T> observe (Class<T> eventType) {
        // ofType filters with isInstance, so observing a supertype also delivers its subclasses.
        return bus.ofType(eventType);
    }

    public <T> io.reactivex.Flowable<T> toFlowable(Class<T> eventType) {
        return observe(eventType);
    }



}
