/*
 * Serializes a file content chunk: the flag byte, a 4-byte path length from intToBytes, the UTF-8
 * path, then the raw content bytes, which run to the end.
 */
package com.soldevan.uboardandroid.bean.netty.capsule

import com.soldevan.uboardandroid.base.intToBytes
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction

class SendFileContentAction(var filePath: String, var fileData: ByteArray) : BaseNettyAction(4) {
    override fun toByteArray(): ByteArray {
        val data = ByteArray(1)
        data[0] = this.flag

        // layout: flag, 4-byte path length, path, file content
        val filePathData = filePath.toByteArray()
        val filePathLength = filePathData.size
        val fileSizeData = intToBytes(filePathLength)

        val gsonData = ByteArray(data.size + filePathLength + 4 + fileData.size)
        System.arraycopy(data, 0, gsonData, 0, data.size)
        // Copies exactly 4 bytes, so intToBytes must return at least four; every later offset
        // assumes a 4-byte length field.
        System.arraycopy(fileSizeData, 0, gsonData, data.size, 4)
        System.arraycopy(filePathData, 0, gsonData, data.size + 4, filePathLength)

        System.arraycopy(fileData, 0, gsonData, data.size + 4 + filePathLength, fileData.size)
        return gsonData
    }

}
