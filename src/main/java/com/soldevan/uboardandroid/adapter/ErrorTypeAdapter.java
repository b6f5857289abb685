/*
 * Renders each error type as one text row whose text is the error name and whose selected state
 * mirrors the bean's select flag.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.ErrorTypeBean;
import com.soldevan.uboardandroid.databinding.ItemErrorTypeBinding;

public final class ErrorTypeAdapter extends BaseAdapter<ErrorTypeBean, ItemErrorTypeBinding> {
    
    
    public ErrorTypeAdapter() {
        super(R.layout.item_error_type);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemErrorTypeBinding> baseDataBindingHolder, ErrorTypeBean item) {
        ItemErrorTypeBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            TextView textView = binding.text;
            textView.setText(item.getErrorName());
            // The flag is read from the bean on each bind, so callers change the bean and then
            // notify the adapter.
            textView.setSelected(item.isSelect());
        }
    }
}
