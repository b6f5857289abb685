/*
 * Zero-argument factory that BoardState's Lazy calls to build the shared BoardState.
 */
package com.soldevan.uboardandroid.history;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GlobalStateFactory extends Lambda<BoardState> implements Function0<BoardState> {
    public static final GlobalStateFactory INSTANCE = new GlobalStateFactory();

    GlobalStateFactory() {
        // 0 is this function's arity.
        super( 0 );
    }

    @Override
    public final BoardState invoke() {
        return new BoardState( null );
    }
}
