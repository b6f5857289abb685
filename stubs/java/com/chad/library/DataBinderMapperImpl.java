// Stand-in for com.chad.library.DataBinderMapperImpl, which the data-binding build makes for BaseRecyclerViewAdapterHelper.
// That library brings no data-binding layouts, so this mapper knows none.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
