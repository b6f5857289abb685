/*
 * Adapts an RxJava Observer to caller-supplied lambdas. The constructor creates one
 * ObserverBuilder, hands it to the caller's callback to fill in, then keeps it for the observer's
 * whole life. Each event method reads its action from the builder when the event arrives, not at
 * construction. So an action assigned later through a reference the caller kept still takes
 * effect.
 */
package com.soldevan.uboardandroid.listener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Routes each call to the matching action in ObserverBuilder. A call whose action is null is
 * ignored. onError goes to errorAction, onNext goes to nextAction, onSubscribe goes to subscribeAction, and onComplete
 * goes to completeAction.
 */
public final class ConfigurableObserver<T> implements Observer<T> {

    /**
     * Built and filled once in the constructor. The event methods below only read from it.
     */
    private final ObserverBuilder<T> builder;


    public ConfigurableObserver(Function1<? super ObserverBuilder<T>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ObserverBuilder<T> builder = new ObserverBuilder<>();
        // Configuration runs synchronously here, before the field is assigned, so any setter calls
        // the caller makes happen before the observer can receive events.
        callback.invoke(builder);
        this.builder = builder;
    }


    @Override
    public void onError(Throwable e) {
        // Fails fast on a null error before the action is looked up.
        Intrinsics.checkNotNullParameter(e, "e");
        if (builder.getErrorAction() != null) {
            builder.getErrorAction().invoke(e);
        }
    }

    @Override
    public void onComplete() {
        if (builder.getCompleteAction() != null) {
            builder.getCompleteAction().invoke();
        }
    }

    @Override
    public void onNext(T t) {
        if (builder.getNextAction() != null) {
            builder.getNextAction().invoke(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Fails fast on a null Disposable, so a subscribe action always receives a non-null
        // handle.
        Intrinsics.checkNotNullParameter(d, "d");
        if (builder.getSubscribeAction() != null) {
            builder.getSubscribeAction().invoke(d);
        }
    }


    /**
     * Holds the four optional actions, each null until set. The two setters reject a null action,
     * so an action set through them cannot be cleared back to null that way.
     */
    public static final class ObserverBuilder<T> {

        private kotlin.jvm.functions.Function0<Unit> completeAction;

        private Function1<? super Throwable, Unit> errorAction;

        private Function1<? super T, Unit> nextAction;

        private Function1<? super Disposable, Unit> subscribeAction;

        public ObserverBuilder() {
        }

        public final kotlin.jvm.functions.Function0<Unit> getCompleteAction() {
            return completeAction;
        }

        /**
         * The unchecked cast narrows the stored wildcard type so the observer can invoke the
         * action with a Throwable directly. Erasure means no runtime check happens here.
         */
        public final Function1<Throwable, Unit> getErrorAction() {
            return (Function1<Throwable, Unit>) errorAction;
        }

        public final Function1<T, Unit> getNextAction() {
            return (Function1<T, Unit>) nextAction;
        }

        public final Function1<Disposable, Unit> getSubscribeAction() {
            return (Function1<Disposable, Unit>) subscribeAction;
        }

        public final void setCompleteAction(kotlin.jvm.functions.Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            completeAction = action;
        }

        /**
         * nextAction receives each emitted item unchanged through onNext.
         */
        public final void setNextAction(Function1<? super T, Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            nextAction = action;
        }
    }
}
