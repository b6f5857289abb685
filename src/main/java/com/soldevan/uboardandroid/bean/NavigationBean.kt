/*
 * Pairs an Int resource id with a title, both read-only.
 */
package com.soldevan.uboardandroid.bean

data class NavigationBean(val resId: Int, val title: String)
