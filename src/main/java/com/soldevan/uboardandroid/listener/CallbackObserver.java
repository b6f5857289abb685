package com.soldevan.uboardandroid.listener;

import g.a.n_2;
import g.a.q.c_2;
import j.d0.c.l_2;
import j.d0.d.j_2;
import j.w;

/**
 * Only b hands its value to the callback. The e, a and onComplete methods do nothing beyond
 * calling j_2.f.
 */
public final class CallbackObserver<T> implements n_2<T> {
    private final l_2<T, w> callback;


    public CallbackObserver(l_2<? super T, w> callback) {
        j_2.f(callback, "callback");
        this.callback = (l_2<T, w>) callback;
    }


    @Override
    public void e(c_2 d) {
        j_2.f(d, "d");
    }


    @Override
    public void b(T t) {
        callback.invoke(t);
    }


    @Override
    public void a(Throwable t) {
        j_2.f(t, "t");
    }


    @Override
    public void onComplete() {
    }

}
