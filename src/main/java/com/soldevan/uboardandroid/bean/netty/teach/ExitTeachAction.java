/*
 * Message whose flag is chosen by the caller; it adds no fields of its own.
 */
package com.soldevan.uboardandroid.bean.netty.teach;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public final class ExitTeachAction extends BaseNettyAction {

    public ExitTeachAction(byte flag) {
        super(flag);
    }

}
