/*
 * Produces a ViewModelStore by calling ownerProducer and reading the store from its result.
 */
package com.soldevan.uboardandroid.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 生产者：从ownerProducer提供的对象获取ViewModelStore
 */
internal class ViewModelStoreSupplier(val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast is unchecked, so a result that is not a ViewModelStoreOwner throws
        // ClassCastException.
        return ownerProducer.invoke().let { it as ViewModelStoreOwner }.viewModelStore
    }

}
