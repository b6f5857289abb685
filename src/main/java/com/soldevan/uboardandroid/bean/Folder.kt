package com.soldevan.uboardandroid.bean

/**
 * A named group of local images shown by the image picker.
 */
class Folder(val name: String, private val images: ArrayList<SendFileInfo>) {
    fun getImages(): ArrayList<SendFileInfo> = images
}
