/*
 * Carries a numeric code and a message string, both mutable.
 */
package com.soldevan.uboardandroid.bean

data class FeedBackBean(var code : Int,
var msg :String)
