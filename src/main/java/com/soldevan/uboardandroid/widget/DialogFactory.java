/*
 * Builds the app's generic dialogs from one stateless singleton. createDialog inflates a layout
 * into a ContentDialog, a full-width window with 10dp side padding. It then hands the dialog and a
 * RecyclerViewHolder over the inflated view to an optional onBind callback, so the caller can fill
 * it before it is returned. createMessageDialog and createConfirmDialog instead build QMUI message
 * dialogs whose two buttons report to one listener, false for the negative action and true for the
 * positive one. Nothing here shows a dialog; callers must call show() themselves.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogFactory {
    /**
     * The only instance; the constructor is private and this field is set once in the static
     * initializer.
     */
    public static final DialogFactory INSTANCE;

    static {
        DialogFactory dialogFactory = new DialogFactory();
        INSTANCE = dialogFactory;
    }

    private DialogFactory() {
    }

    /**
     * Each set bit replaces one argument with its default before delegating. Bit 4 clears the dim
     * (dimAmount false), 8 and 16 make the dialog cancelable by back and by outside touch, and 32
     * drops onBind. Bits 1 and 2 are never checked, so context and layoutId are always used as
     * passed. For example, mask 40 (8+32) keeps dimAmount and cancelableTouchOutside, forces
     * cancelable to true and skips binding.
     */
    public static Dialog createDialogWithDefaults(DialogFactory dialogFactory, Context context, int layoutId, boolean dimAmount,
                                                  boolean cancelable, boolean cancelableTouchOutside, Function2 onBind, int mask, Object obj) {
        //按 mask 填充默认参数
        if ((mask & 4) != 0) {
            dimAmount = false;
        }
        if ((mask & 8) != 0) {
            cancelable = true;
        }
        if ((mask & 16) != 0) {
            cancelableTouchOutside = true;
        }
        if ((mask & 32) != 0) {
            onBind = null;
        }
        return createDialog(context, layoutId, dimAmount, cancelable, cancelableTouchOutside, onBind);
    }

    /** createDialog with the defaults of createDialogWithDefaults: no dim, cancelable both ways. */
    public static Dialog createDialog(Context context, @LayoutRes int layoutId) {
        return createDialog(context, layoutId, false, true, true, null);
    }

    public static Dialog createDialog(Context context, @LayoutRes int layoutId, Function2<? super Dialog, ? super RecyclerViewHolder, Unit> onBind) {
        return createDialog(context, layoutId, false, true, true, onBind);
    }

    public static Dialog createDialog(Context context, @LayoutRes int layoutId, boolean dimAmount, boolean cancelable,
                                     boolean cancelableTouchOutside, Function2<? super Dialog, ? super RecyclerViewHolder, Unit> onBind) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent. The same view instance is both the dialog content and the one
        // wrapped for onBind, so changes made in onBind are what the dialog displays.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ContentDialog dialog = new ContentDialog(context, view, dimAmount, cancelable, cancelableTouchOutside);
        if (onBind != null) {
            // Runs before the dialog is returned; its Unit result is ignored.
            onBind.invoke(dialog, new RecyclerViewHolder(view));
        }
        return dialog;
    }

    public final Dialog createMessageDialog(Context context, String title, String content, String textConfirm, String textObliterate, Function2<? super Dialog, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        // The negative button is added first, with a color taken from resources, while the
        // positive one uses the default style. Both wrappers share the same callback.
        builder.addAction(0, textObliterate, ResourceUtils.colorRes.getColor(R.color.black), new NegativeClickListener(listener));
        // Clicks here report true, and the negative button reports false; neither wrapper
        // dismisses the dialog itself.
        builder.addAction(textConfirm, new PositiveClickListener(listener));
        QMUIDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "MessageDialogBuilder(con\u2026                .create()");
        return create;
    }

    public final Dialog createConfirmDialog(Context context, String content, Function2<? super Dialog, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Title, confirm text and cancel text come from the context's string resources; only the
        // message body varies.
        return createMessageDialog(context, context.getString(R.string.text_tips), content, context.getString(R.string.text_sure), context.getString(R.string.text_cancel), listener);
    }

    public static final class ContentDialog extends Dialog {
        public ContentDialog(Context context, View view, boolean dimAmount, boolean cancelable, boolean cancelableTouchOutside) {
            super(context, R.style.TransparentDialog);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(view, "view");
            setContentView(view);
            // false means no dimming: the window's dimAmount becomes 0, so content behind stays at
            // full brightness. true keeps the window's existing dim amount.
            if (!dimAmount) {
                Window window = getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (layoutParams != null) {
                        layoutParams.dimAmount = 0.0f;
                    }
                }
            }
            setCancelable(cancelable);
            setCanceledOnTouchOutside(cancelableTouchOutside);
            Window findWindow = getWindow();
            if (findWindow != null) {
                Window it = findWindow;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                WindowManager.LayoutParams layoutParams2 = it.getAttributes();
                if (layoutParams2 != null) {
                    // MATCH_PARENT width and WRAP_CONTENT height (-1, -2): the dialog spans the
                    // screen and is only as tall as its content.
                    layoutParams2.width = -1;
                }
                WindowManager.LayoutParams layoutParams3 = it.getAttributes();
                if (layoutParams3 != null) {
                    layoutParams3.height = -2;
                }
                // 10dp of horizontal padding on the decor view leaves a gap on both sides of the
                // full-width window.
                int margins = BaseUtilsKt.dpToPx(MyApp.Companion.getInstance(), 10.0f);
                it.getDecorView().setPadding(margins, 0, margins, 0);
            }
        }
    }
}
