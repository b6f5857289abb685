/*
 * Serializes a start-teaching request as the flag byte, a 4-byte length of the id's UTF-8 bytes,
 * then the id; an id "42" gives 7 bytes.
 */
package com.soldevan.uboardandroid.bean.netty.teach

import com.soldevan.uboardandroid.base.intToBytes
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction

class StartTeachAction(var id: String) : BaseNettyAction(64) {
    override fun toByteArray(): ByteArray {
        val contents = id.toByteArray()
        val size = intToBytes(contents.size)
        val data = ByteArray(1 + 4 + contents.size)
        data[0] = this.flag
        System.arraycopy(size, 0, data, 1, 4)
        System.arraycopy(contents, 0, data, 5, contents.size)
        return data
    }
}
