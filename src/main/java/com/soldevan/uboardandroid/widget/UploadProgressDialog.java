/*
 * A small dialog at the bottom of the window that shows either a download hint or an upload hint
 * with a percentage. It neither dims the screen nor can be cancelled by the user. The constructor
 * fixes the window at 140 by 50 dp and raises it 38 dp from the bottom edge. showProgress shows
 * the dialog and switches the text views depending on whether the progress string is empty.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogCapsuleuploadprogressBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

public final class UploadProgressDialog extends Dialog implements BaseClickListener {
    private DialogCapsuleuploadprogressBinding mBinding;
    public UploadProgressDialog(Context context) {
        super(context, R.style.TransparentDialog);
        DialogCapsuleuploadprogressBinding binding = DialogCapsuleuploadprogressBinding.inflate(LayoutInflater.from(context));
        mBinding = binding;
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of zero leaves the screen behind fully visible while the indicator is up.
        lp.dimAmount = 0.0f;
        lp.y = BaseUtilsKt.dpToPx(context, 38.0F);
        lp.height = BaseUtilsKt.dpToPx(context, 50.0F);
        lp.width = BaseUtilsKt.dpToPx(context, 140.0F);
        window.setAttributes(lp);

        mBinding.setClickListener(this);

        initViews();
        initListeners();
    }

    private final void initViews() {
    }

    private final void initListeners() {
    }

    public final void showProgress(String progress){
        show();
        // An empty string means no percentage, so the number view is hidden and the download hint
        // is shown; progress must not be null, because equals is called on it.
        if (progress.equals("")){
            TextView textView = mBinding.tvProgress;
            textView.setVisibility(View.GONE);
            textView = mBinding.tvHint;
            textView.setText(ResourceUtils.Companion.getString(R.string.file_capsule_text_download));
        } else {
            TextView textView = mBinding.tvProgress;
            // Made visible again because an earlier empty call may have hidden it.
            textView.setVisibility(View.VISIBLE);
            textView = mBinding.tvHint;
            textView.setText(ResourceUtils.Companion.getString(R.string.file_capsule_text_upload));
            textView = mBinding.tvProgress;
            // For example, "42" is shown as " 42 %"; the text is neither parsed nor range-checked.
            textView.setText(" " + progress + " %");
        }
    }

    @Override
    public void onClick(View v) {
    }
}
