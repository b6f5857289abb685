/*
 * Popup that offers five pen colours and reports the picked one to onColorSelectedListener as a
 * name such as "red". E inflates the layout and hands its root to the base class. From then on the
 * binding routes button taps to onClick and holds the selected button id that the layout uses.
 * Each tap stores the new id, notifies the listener and then calls y().
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.databinding.PopupPenColorBinding;
import com.zyyoona7.popup.BasePopup;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PenColorPopup extends BasePopup<PenColorPopup> implements BaseClickListener {
    private Context context;
    public Function1<? super String, Unit> onColorSelectedListener;

    /**
     * Null until E runs, so onClick and selectColor depend on E having run first.
     */
    public PopupPenColorBinding binding;

    public PenColorPopup(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void E() {
        // Inflate the content view and configure the popup
        binding = PopupPenColorBinding.inflate(
                LayoutInflater.from(context));
        Q(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        S(true);
        R(context);
        T(false);
        binding.setClickListener(this);
        // Red starts as the selected colour until another button is tapped.
        binding.setSelectedId(binding.btnRed.getId());
    }

    @Override
    protected void H(View v, PenColorPopup popup) {

    }

    public final void setOnColorSelectedListener(@NonNull Function1<? super String, Unit> listener) {
        this.onColorSelectedListener = listener;
    }

    public final void showAt(@NotNull View v) {
        V(v,1, 3, 0, -50);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Ids other than the five colour buttons are ignored, so no selection change or callback
        // happens for them.
        switch (v.getId()) {
            case R.id.btn_black:
                selectColor("black", v);
                break;
            case R.id.btn_red:
                selectColor("red", v);
                break;
            case R.id.btn_blue:
                selectColor("blue", v);
                break;
            case R.id.btn_orange:
                selectColor("orange", v);
                break;
            case R.id.btn_white:
                selectColor("white", v);
                break;
        }
    }

    private void selectColor(String color, @NonNull View view) {
        binding.setSelectedId(view.getId());
        // There is no null check here, so the listener must be set before any colour is tapped.
        onColorSelectedListener.invoke(color);
        y();
    }
}
