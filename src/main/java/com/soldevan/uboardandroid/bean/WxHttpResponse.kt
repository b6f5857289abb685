/*
 * Holds the errcode and errmsg fields of a response body.
 */
package com.soldevan.uboardandroid.bean

data class WxHttpResponse<T>(
        val errcode:Int,
        val errmsg:String
)
