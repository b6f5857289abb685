/*
 * Outgoing message under flag 66 with no fields of its own.
 */
package com.soldevan.uboardandroid.bean.netty.teach;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public final class CancelDownloadAction extends BaseNettyAction {
    public CancelDownloadAction() {
        super((byte) 66);
    }
}
