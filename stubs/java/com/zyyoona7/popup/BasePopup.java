// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup.BasePopup under its own name), which no registry here serves. The
// window is the platform's PopupWindow.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window whose content a subclass sets in E() and fills in H(); the window is made on
 * p() or on the first show.
 */
public abstract class BasePopup<T extends BasePopup<T>> {
    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;

    /** initAttributes: set the content view and the options here. */
    protected abstract void E();

    /** initViews: the content view has been put in the window. */
    protected abstract void H(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** setContentView, wrapping its content */
    public T P(View contentView) {
        this.contentView = contentView;
        return self();
    }

    /** setContentView */
    public T Q(View contentView, int width, int height) {
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        return self();
    }

    /** setContext */
    public T R(Context context) {
        this.context = context;
        return self();
    }

    /** setFocusAndOutsideEnable: a touch outside closes the popup, which takes the keys. */
    public T S(boolean enable) {
        focusAndOutsideEnable = enable;
        return self();
    }

    /** setBackgroundDimEnable: dims the screen behind the popup. */
    public T T(boolean enable) {
        backgroundDimEnable = enable;
        return self();
    }

    /** apply: makes the window, once. */
    public T p() {
        if (popupWindow == null) {
            E();
            popupWindow = new PopupWindow(contentView, width, height);
            popupWindow.setFocusable(focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Measured for B() and the placement next to an anchor.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            H(contentView, self());
        }
        return self();
    }

    /** getPopupWindow */
    public PopupWindow A() {
        return popupWindow;
    }

    /** getWidth */
    public int B() {
        return contentView.getMeasuredWidth();
    }

    /** dismiss */
    public void y() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** onDismiss (the window's dismiss listener): the popup closes. */
    public void onDismiss() {
        y();
    }

    /** showAsDropDown: below anchor, moved by x and y. */
    public void U(View anchor, int x, int y) {
        p();
        popupWindow.showAsDropDown(anchor, x, y);
        dimBehind();
    }

    /** showAtLocation */
    public void W(View parent, int gravity, int x, int y) {
        p();
        popupWindow.showAtLocation(parent, gravity, x, y);
        dimBehind();
    }

    /**
     * showAtAnchorView. yGravity: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges
     * aligned; xGravity: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges
     * aligned. Then moved by x and y.
     */
    public void V(View anchor, int yGravity, int xGravity, int x, int y) {
        p();
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        switch (yGravity) {
            case 0: y -= anchor.getHeight() / 2 + h / 2; break;
            case 1: y -= h + anchor.getHeight(); break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= h; break;
            default: break;
        }
        switch (xGravity) {
            case 0: x += anchor.getWidth() / 2 - w / 2; break;
            case 1: x -= w; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x -= w - anchor.getWidth(); break;
            default: break;
        }
        U(anchor, x, y);
    }

    private void dimBehind() {
        if (!backgroundDimEnable) {
            return;
        }
        View root = popupWindow.getContentView().getRootView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.7f;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
    }
}
