/*
 * Builds an outgoing two-byte message under flag 65. The second byte is 1 when save is true and 0
 * otherwise, and calling setSave before serializing changes that byte.
 */
package com.soldevan.uboardandroid.bean.netty.teach;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public final class SaveCourseWareAction extends BaseNettyAction {

    private boolean save;

    public SaveCourseWareAction(boolean save) {
        super((byte) 65);
        this.save = save;
    }

    public final boolean getSave() {
        return save;
    }

    public final void setSave(boolean save) {
        this.save = save;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, (byte) (save ? 1 : 0)};
    }

}
