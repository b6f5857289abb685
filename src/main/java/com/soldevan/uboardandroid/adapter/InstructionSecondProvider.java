/*
 * Binds the second instruction page, which has a "don't show again" toggle and a description text.
 * The toggle's starting state is read from SharedPrefs under the " NoPopUpInstruction" key.
 * NoPopUpToggleListener flips the toggle without saving it. NoPopUpConfirmListener saves the
 * toggle's current state and then runs this provider's listener.
 */
package com.soldevan.uboardandroid.adapter;

import com.soldevan.uboardandroid.R;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.base.BaseItemBinder;
import com.soldevan.uboardandroid.base.BaseViewHolder;
import com.soldevan.uboardandroid.databinding.ItemInstructionSecondBinding;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InstructionSecondProvider extends BaseItemBinder<Integer, ItemInstructionSecondBinding> {

    private Function0<Unit> listener;

    public InstructionSecondProvider(@NonNull Function0<Unit> listener) {
        super(R.layout.item_instruction_second);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemInstructionSecondBinding> holder, Integer item) {
        // Unboxes the Integer into bindItem's int parameter, so a null item throws a
        // NullPointerException here.
        bindItem(holder, item);
    }

    public final Function0<Unit> getListener() {
        return listener;
    }

    public void bindItem(@NonNull BaseViewHolder<ItemInstructionSecondBinding> holder, int item) {
        ItemInstructionSecondBinding binding = holder.getBinding();
        if (binding != null) {
            TextView btnNoPopUp = binding.btnNoPopUp;
            // The key contains a leading space, and NoPopUpConfirmListener writes to exactly the
            // same string; the two must stay identical or the saved choice is never read back.
            btnNoPopUp.setSelected(SharedPrefs.readBoolean(" NoPopUpInstruction"));
            binding.descText.setOnClickListener(new NoPopUpConfirmListener(binding, this));
            binding.btnNoPopUp.setOnClickListener(new NoPopUpToggleListener(binding));
        }
    }

}
