/*
 * Click handler for the description text on the second instruction page. It shares the binding
 * with NoPopUpToggleListener and reads the toggle state that listener flips, so the value saved is
 * whatever the toggle shows at the moment of the tap.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;
import android.widget.TextView;

import com.soldevan.uboardandroid.databinding.ItemInstructionSecondBinding;
import com.soldevan.uboardandroid.utils.SharedPrefs;

// Stores the "don't show again" choice, then notifies the provider's listener
final class NoPopUpConfirmListener implements View.OnClickListener {

    NoPopUpConfirmListener(ItemInstructionSecondBinding binding, InstructionSecondProvider provider) {
        super();
        this.binding = binding;
        this.provider = provider;
    }

    @Override
    public final void onClick(View it) {
        TextView btnNoPopUp = binding.btnNoPopUp;
        SharedPrefs.saveValue(" NoPopUpInstruction", btnNoPopUp.isSelected());
        provider.getListener().invoke();
    }

    final ItemInstructionSecondBinding binding;

    final InstructionSecondProvider provider;

}
