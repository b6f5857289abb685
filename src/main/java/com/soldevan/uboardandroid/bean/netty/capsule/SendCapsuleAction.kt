/*
 * Serializes a list of capsule entries. The output is the flag byte, then an action byte, then an
 * entry count from int2ByteArray. Each entry follows as a 4-byte length and then its file name and
 * suffix bytes back to back.
 */
package com.soldevan.uboardandroid.bean.netty.capsule

import com.soldevan.uboardandroid.bean.CapsuleBean
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction

class SendCapsuleAction : BaseNettyAction {
    lateinit var list: List<CapsuleBean>
    var action: Byte = 0

    constructor(data: ByteArray) : super(-128)
    constructor(action: Byte, list: List<CapsuleBean>) : super(-128) {
        this.list = list
        this.action = action
    }

    override fun toByteArray(): ByteArray {
        var tempData = ByteArray(0)
        // each entry: 4-byte length, file name, file suffix
        list.forEach {
            val name = it.fileName.toByteArray()
            val suffix = it.fileSuffix.toByteArray()
            // The length covers name and suffix together, so the prefix gives no boundary between
            // them; name "a" with suffix ".png" gives length 5.
            val nameLengthData = int2ByteArray(name.size + suffix.size)

            val innerData = ByteArray(name.size + suffix.size + nameLengthData.size)
            System.arraycopy(nameLengthData, 0, innerData, 0, nameLengthData.size)
            System.arraycopy(name, 0, innerData, nameLengthData.size, name.size)
            System.arraycopy(suffix, 0, innerData, nameLengthData.size + name.size, suffix.size)

            val temp = ByteArray(tempData.size)
            System.arraycopy(tempData, 0, temp, 0, tempData.size)

            // Rebuilds the buffer with earlier entries first and this entry appended, so entries
            // keep list order.
            tempData = ByteArray(innerData.size + temp.size)
            System.arraycopy(temp, 0, tempData, 0, temp.size)
            System.arraycopy(innerData, 0, tempData, temp.size, innerData.size)
        }
        val listSize = int2ByteArray(list.size)
        val data = ByteArray(2 + listSize.size + tempData.size)
        data[0] = this.flag
        data[1] = this.action
        System.arraycopy(listSize, 0, data, 2, listSize.size)
        System.arraycopy(tempData, 0, data, 2 + listSize.size, tempData.size)
        return data
    }
}
