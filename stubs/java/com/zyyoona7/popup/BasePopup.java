// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup.BasePopup under its own name; the shrunk name is a), which no
// registry here serves.
package com.zyyoona7.popup;

public abstract class BasePopup<T extends BasePopup<T>> extends a<T> {
}
