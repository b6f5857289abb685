package com.soldevan.uboardandroid.bean

/**
 * One entry of the camera mode strip: its index, the name shown and its code.
 */
class ContinentModel(val id: Int, val continentName: String, val code: String)
