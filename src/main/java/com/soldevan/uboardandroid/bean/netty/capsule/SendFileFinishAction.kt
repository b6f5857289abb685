/*
 * Serializes an end-of-file message as one flag byte followed by the file path's UTF-8 bytes,
 * unprefixed, so the path fills the rest.
 */
package com.soldevan.uboardandroid.bean.netty.capsule

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction

class SendFileFinishAction(var filePath: String) : BaseNettyAction(5) {
    override fun toByteArray(): ByteArray {
        val data = ByteArray(1)
        data[0] = this.flag
        val contents = filePath.toByteArray()
        val ls = ByteArray(data.size + contents.size)
        System.arraycopy(data, 0, ls, 0, data.size)
        System.arraycopy(contents, 0, ls, 1, contents.size)
        return ls
    }
}
