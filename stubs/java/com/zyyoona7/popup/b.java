// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup.EasyPopup, shrunk to b), which no registry here serves.
package com.zyyoona7.popup;

import android.view.View;

/**
 * A popup whose content is set from outside.
 */
public class b extends BasePopup<b> {
    /** create */
    public static b Y() {
        return new b();
    }

    @Override
    protected void E() {
    }

    @Override
    protected void H(View view, b popup) {
    }
}
