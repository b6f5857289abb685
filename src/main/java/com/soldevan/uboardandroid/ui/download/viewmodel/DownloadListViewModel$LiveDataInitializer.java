package com.soldevan.uboardandroid.ui.download.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soldevan.uboardandroid.bean.Data;

import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
final class DownloadListViewModel$LiveDataInitializer extends Lambda<MutableLiveData<Data>>
        implements kotlin.jvm.functions.Function0<MutableLiveData<Data>> {
    public static final DownloadListViewModel$LiveDataInitializer INSTANCE = new DownloadListViewModel$LiveDataInitializer();

    DownloadListViewModel$LiveDataInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Data> invoke() {
        // Each call yields a new, empty MutableLiveData; nothing is cached.
        return new MutableLiveData<>();
    }
}
