/*
 * A zero-argument function that returns a fresh, empty MutableLiveData of Data on each call,
 * shared as one INSTANCE to serve as the initializer of a Kotlin lazy.
 */
package com.soldevan.uboardandroid.ui.capsule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soldevan.uboardandroid.bean.Data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CapsuleLiveDataInitializer extends Lambda<MutableLiveData<Data>> implements Function0<MutableLiveData<Data>> {
    public static final CapsuleLiveDataInitializer INSTANCE = new CapsuleLiveDataInitializer();

    CapsuleLiveDataInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Data> invoke() {
        return new MutableLiveData<Data>();
    }
}
