package com.soldevan.uboardandroid.listener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Only onNext hands its value to the callback. The onSubscribe, onError and onComplete methods do nothing beyond
 * calling Intrinsics.checkNotNullParameter.
 */
public final class CallbackObserver<T> implements Observer<T> {
    private final Function1<T, Unit> callback;


    public CallbackObserver(Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<T, Unit>) callback;
    }


    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }


    @Override
    public void onNext(T t) {
        callback.invoke(t);
    }


    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }


    @Override
    public void onComplete() {
    }

}
