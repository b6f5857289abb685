package com.soldevan.uboardandroid.bean

/**
 * One step of the folder path shown above a courseware list: the folder's id ("" for the root)
 * and its name.
 */
class FileFolderPathBean(val id: String, val coursewareName: String)
