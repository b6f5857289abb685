package com.soldevan.uboardandroid.bean

/**
 * One file of the capsule (the PC's file box): name without suffix, the local path (empty for
 * entries reported by the PC), and the suffix with its leading dot (".jpg"). isSelect is the
 * check mark of the capsule list's select mode.
 */
class CapsuleBean(var fileName: String, var filePath: String, var fileSuffix: String) {
    var isSelect = false

    constructor(fileName: String, fileSuffix: String) : this(fileName, "", fileSuffix)
}
