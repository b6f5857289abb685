package com.soldevan.uboardandroid.bean

/**
 * One entry of the touch menu popup: its icon resource and its title.
 */
class MenuInfo(val icon: Int, val title: String)
