/*
 * Binds a String item into the first instruction page; the String itself is never displayed, and
 * the binding is used only to reach instructionText. Tapping that text runs the callback given at
 * construction.
 */
package com.soldevan.uboardandroid.adapter;

import com.soldevan.uboardandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.base.BaseItemBinder;
import com.soldevan.uboardandroid.base.BaseViewHolder;
import com.soldevan.uboardandroid.databinding.ItemInstructionFirstBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InstructionFirstProvider extends BaseItemBinder<String, ItemInstructionFirstBinding> {

    /**
     * Argument-less callback supplied by the host and run on every tap of the instruction text.
     */
    private Function0<Unit> listener;

    public InstructionFirstProvider(@NonNull Function0<Unit> listener) {
        super(R.layout.item_instruction_first);
        this.listener = listener;
    }

    public final Function0<Unit> getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ItemInstructionFirstBinding> holder, @NonNull String item) {
        ItemInstructionFirstBinding binding;
        TextView instructionText;
        // If the binding or the text view is null, the row is left without a click handler and
        // binding does not fail.
        binding = holder.getBinding();
        if (binding != null) {
            instructionText = binding.instructionText;
            if (instructionText != null) {
                instructionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Reads the listener through the getter at click time rather than
                        // capturing it at bind time.
                        InstructionFirstProvider.this.getListener().invoke();
                    }
                });
            }
        }
    }

}
