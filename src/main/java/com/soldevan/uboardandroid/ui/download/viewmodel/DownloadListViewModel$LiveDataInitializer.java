package com.soldevan.uboardandroid.ui.download.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.soldevan.uboardandroid.bean.Data;

import j.d0.d.k_2;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
final class DownloadListViewModel$LiveDataInitializer extends k_2<MutableLiveData<Data>>
        implements j.d0.c.a<MutableLiveData<Data>> {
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
