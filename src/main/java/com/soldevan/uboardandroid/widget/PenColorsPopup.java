/*
 * Popup with black, red, blue and orange pen buttons that reports the pick to a
 * ColorSelectListener as a numeric code. E inflates the layout and hands its root to the base
 * class. H then marks black as selected and wires each button. A tap updates the selected states,
 * sends the code and calls onDismiss. hideColorOption can remove blue or orange using the same
 * codes.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.databinding.PopupPenColorsBinding;
import com.zyyoona7.popup.BasePopup;

public class PenColorsPopup extends BasePopup<PenColorsPopup> {
    private Context context;
    private ColorSelectListener colorListener;
    private PopupPenColorsBinding binding;

    public PenColorsPopup(Context context) {
        super();
        this.context = context;
        R(context);
    }

    public static PenColorsPopup create(Context context) {
        return new PenColorsPopup(context);
    }

    /**
     * Inflates the content view and configures the popup.
     */
    @Override
    protected void E() {
        // A null parent with attachToRoot false returns a detached root, which is passed to Q with
        // wrap-content sizes.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.popup_pen_colors,
                null,
                false);
        Q(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        S(true);
        R(context);
        T(false);
    }

    @Override
    protected void H(View view, PenColorsPopup popup) {
        // Black is marked selected every time H runs, and the click listeners are registered again
        // each time.
        binding.btnBlack.setSelected(true);
        // The codes sent are black 1, red 2, blue 3 and orange 4; colorListener must be set before
        // a tap because it is called without a null check.
        binding.btnBlack.setOnClickListener(v -> {
            updateSelection(binding.btnBlack);
            colorListener.onColorSelected(1);
            onDismiss();
        });
        binding.btnRed.setOnClickListener(v -> {
            updateSelection(binding.btnRed);
            colorListener.onColorSelected(2);
            onDismiss();
        });
        binding.btnBlue.setOnClickListener(v -> {
            updateSelection(binding.btnBlue);
            colorListener.onColorSelected(3);
            onDismiss();
        });
        binding.btnOrange.setOnClickListener(v -> {
            updateSelection(binding.btnOrange);
            colorListener.onColorSelected(4);
            onDismiss();
        });
    }

    private void updateSelection(@NonNull View view) {
        // Each button is selected only if the tapped view's id equals that button's own id; the
        // four ids differ, so at most one ends up selected.
        binding.btnBlack.setSelected(view.getId() == binding.btnBlack.getId());
        binding.btnRed.setSelected(view.getId() == binding.btnRed.getId());
        binding.btnBlue.setSelected(view.getId() == binding.btnBlue.getId());
        binding.btnOrange.setSelected(view.getId() == binding.btnOrange.getId());
    }

    /**
     * Type 3 hides blue and type 4 hides orange, matching their listener codes; GONE also frees
     * their space, other types do nothing, and binding must already be inflated.
     */
    public void hideColorOption(int type) {
        switch (type) {
            case 3:
                binding.btnBlue.setVisibility(View.GONE);
                break;
            case 4:
                binding.btnOrange.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns this so calls can chain, as in create(context).setOnColorSelectedListener(listener).
     */
    public PenColorsPopup setOnColorSelectedListener(@NonNull ColorSelectListener listener) {
        this.colorListener = listener;
        return this;
    }

    public void show(@NonNull View v) {
        U(v, 0, 2);
    }

    public interface ColorSelectListener {
        void onColorSelected(int type);
    }
}
