/*
 * A full-screen dialog that presents one capsule file and cannot be cancelled by the user.
 * showItem displays the dialog, writes the file name, picks a type icon from the suffix and stores
 * the item in data. The constructor inflates the binding, dims the screen behind and registers the
 * dialog as the binding's click listener. The open button then hands the stored item back through
 * the two-argument listener.
 */
package com.soldevan.uboardandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;
import com.soldevan.uboardandroid.bean.CapsuleBean;
import com.soldevan.uboardandroid.databinding.DialogCapsuleopenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 描述:打开胶囊
 */
public final class CapsuleOpenDialog extends Dialog implements BaseClickListener {
    /**
     * Inflated once in the constructor and kept for the dialog's lifetime; each showItem call
     * writes into its views.
     */
    private DialogCapsuleopenBinding mBinding;
    /**
     * Receives an action string and the current item; onClick calls it without a null check, so it
     * must be set before the open button can be tapped.
     */
    public Function2<? super String, ? super CapsuleBean, Unit> listener;
    public CapsuleBean data;

    public CapsuleOpenDialog(Context context) {
        super(context, R.style.TransparentDialog);
        DialogCapsuleopenBinding binding = DialogCapsuleopenBinding.inflate(LayoutInflater.from(context));
        mBinding = binding;
        setContentView(mBinding.getRoot());
        // Together with setCancelable(false), back presses and outside taps do not dismiss the
        // dialog, so only code calling dismiss closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces any flags already on the window, leaving only the dim-behind
        // flag.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Both sizes match the parent, so the layout root covers the whole window area.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Routes clicks from the layout's bound views to onClick below.
        mBinding.setClickListener(this);

        initViews();
        initListeners();
    }

    public final void setListener(Function2<? super String, ? super CapsuleBean, Unit> listener) {
        this.listener = listener;
    }

    private final void initViews() {
    }

    private final void initListeners() {
    }

    /**
     * Shows the dialog, then fills in the name and the type icon. The suffix is matched without its
     * leading dot, exactly and case-sensitively. A null or unlisted suffix sets no icon, so the view
     * keeps whatever icon it already shows.
     */
    public final void showItem(CapsuleBean item) {
        show();
        TextView textView = mBinding.tvFileName;
        textView.setText(item.getFileName());
        String fileSuffix = item.getFileSuffix();
        if (fileSuffix != null) {
            // For example, ".pdf" becomes "pdf" and selects the PDF icon, while an empty suffix
            // matches no case and leaves the icon unchanged.
            switch (fileSuffix.startsWith(".") ? fileSuffix.substring(1) : fileSuffix) {
                case "png":
                case "jpg":
                    // 图片先显示占位图标,再加载圆角预览
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_unknown);
                    ImageView imageView = mBinding.imgFileType;
                    String filePath = item.getFilePath();
                    Context context = getContext();
                    ImageBindingAdaptersKt.loadRoundedUrlImage(imageView, filePath, BaseUtilsKt.dpToPx(context, 10.0F));
                    break;
                case "avi":
                case "mp4":
                case "flv":
                case "mov":
                case "3gp":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_video);
                    break;
                case "mp3":
                case "mpg":
                case "aac":
                case "wma":
                case "mpeg":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_mp3);
                    break;
                case "pdf":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_pdf);
                    break;
                case "ppt":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_ppt);
                    break;
                case "txt":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_txt);
                    break;
                // xls is given the same generic icon that image files show as their placeholder.
                case "xls":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_unknown);
                    break;
                case "ubc":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_ubc);
                    break;
                case "ubm":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_ubm);
                    break;
                case "word":
                    mBinding.imgFileType.setImageResource(R.mipmap.capsule_word);
                    break;
            }
        }

        // Set after the views are filled so that onClick reports the item now on screen; it
        // replaces any item from an earlier call.
        data = item;
    }

    @Override
    public void onClick(View v) {
        // Only the open button is handled; it reports the action "close" with the stored item, and
        // the dialog itself stays shown.
        switch (v.getId()) {
            case R.id.btn_open:
                listener.invoke("close", data);
                break;
        }
    }
}
