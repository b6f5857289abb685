/*
 * Adapts a QMUI dialog action to a two-argument callback, passing the clicked dialog and true to
 * mark the positive choice. The action index is ignored, and the dialog is not dismissed here.
 */
package com.soldevan.uboardandroid.widget;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PositiveClickListener implements QMUIDialogAction.ActionListener {
    final Function2 listener;

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        Function2 function2 = this.listener;
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        function2.invoke(dialog, true);
    }

    PositiveClickListener(Function2 listener) {
        this.listener = listener;
    }
}
