/*
 * Flips the selected state of the "don't show again" toggle on each tap. Nothing is saved here;
 * the state reaches SharedPrefs only when NoPopUpConfirmListener runs.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;
import android.widget.TextView;

import com.soldevan.uboardandroid.databinding.ItemInstructionSecondBinding;

final class NoPopUpToggleListener implements View.OnClickListener {

    NoPopUpToggleListener(ItemInstructionSecondBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        TextView btnNoPopUp = binding.btnNoPopUp;
        btnNoPopUp.setSelected(!btnNoPopUp.isSelected());
    }

    final ItemInstructionSecondBinding binding;

}
