package com.soldevan.uboardandroid.listener;

import g.a.n_2;
import g.a.q.c_2;
import j.d0.c.l_2;
import j.d0.d.j_2;
import j.w;

/**
 * Routes each call to the matching action in ObserverBuilder. A call whose action is null is
 * ignored. a goes to errorAction, b goes to nextAction, e goes to subscribeAction, and onComplete
 * goes to completeAction.
 */
public final class ConfigurableObserver<T> implements n_2<T> {

    private final ObserverBuilder<T> builder;


    /**
     * The callback fills the builder once, during construction. The getters read it on every call,
     * so later changes to the same builder still take effect.
     */
    public ConfigurableObserver(l_2<? super ObserverBuilder<T>, w> callback) {
        j_2.f(callback, "callback");
        ObserverBuilder<T> builder = new ObserverBuilder<>();
        callback.invoke(builder);
        this.builder = builder;
    }


    @Override
    public void a(Throwable e) {
        j_2.f(e, "e");
        if (builder.getErrorAction() != null) {
            w result = builder.getErrorAction().invoke(e);
        }
    }

    /**
     * completeAction takes no argument, so nothing from the call is passed to it.
     */
    @Override
    public void onComplete() {
        if (builder.getCompleteAction() != null) {
            w result = builder.getCompleteAction().invoke();
        }
    }

    @Override
    public void b(T t) {
        if (builder.getNextAction() != null) {
            w result = builder.getNextAction().invoke(t);
        }
    }

    @Override
    public void e(c_2 d) {
        j_2.f(d, "d");
        if (builder.getSubscribeAction() != null) {
            w result = builder.getSubscribeAction().invoke(d);
        }
    }


    /**
     * Every action starts null.
     */
    public static final class ObserverBuilder<T> {

        private j.d0.c.a<w> completeAction;

        private l_2<? super Throwable, w> errorAction;

        private l_2<? super T, w> nextAction;

        private l_2<? super c_2, w> subscribeAction;

        public ObserverBuilder() {
        }

        public final j.d0.c.a<w> getCompleteAction() {
            return completeAction;
        }

        public final l_2<Throwable, w> getErrorAction() {
            return (l_2<Throwable, w>) errorAction;
        }

        public final l_2<T, w> getNextAction() {
            return (l_2<T, w>) nextAction;
        }

        public final l_2<c_2, w> getSubscribeAction() {
            return (l_2<c_2, w>) subscribeAction;
        }

        public final void setCompleteAction(j.d0.c.a<w> action) {
            j_2.f(action, "action");
            completeAction = action;
        }

        public final void setNextAction(l_2<? super T, w> action) {
            j_2.f(action, "action");
            nextAction = action;
        }
    }
}
