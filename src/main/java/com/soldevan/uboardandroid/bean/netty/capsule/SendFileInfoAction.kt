/*
 * Serializes file metadata: the flag byte, a 4-byte path length, the UTF-8 path, then the UTF-8
 * file name, which has no length and runs to the end.
 */
package com.soldevan.uboardandroid.bean.netty.capsule

import com.soldevan.uboardandroid.base.intToBytes
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction

class SendFileInfoAction(var filePath: String, var fileName: String) : BaseNettyAction(3) {
    override fun toByteArray(): ByteArray {
        val data = ByteArray(1)
        data[0] = this.flag

        // layout: flag, 4-byte path length, path, file name
        val filePathData = filePath.toByteArray()
        val filePathLength = filePathData.size
        val fileSizeData = intToBytes(filePathLength)
        val fileNameData = fileName.toByteArray()

        // For path "/a/b" (4 bytes) and name "b.txt" (5 bytes), the buffer is 1 + 4 + 4 + 5 = 14
        // bytes, with the name starting at offset 9.
        val gsonData = ByteArray(data.size + 4 + filePathLength + fileNameData.size)
        System.arraycopy(data, 0, gsonData, 0, data.size)
        System.arraycopy(fileSizeData, 0, gsonData, data.size, fileSizeData.size)
        System.arraycopy(filePathData, 0, gsonData, data.size + 4, filePathLength)
        System.arraycopy(fileNameData, 0, gsonData, data.size + 4 + filePathLength, fileNameData.size)
        return gsonData
    }
}
