/*
 * timestamp defaults to creation time in epoch milliseconds as text; path defaults to null.
 */
package com.soldevan.uboardandroid.bean

data class PageBean(var pageNum:Int,var path:String? = null,var timestamp:String = System.currentTimeMillis().toString())
