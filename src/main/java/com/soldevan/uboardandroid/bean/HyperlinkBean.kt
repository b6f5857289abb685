/*
 * Holds a type string and a content string, both mutable.
 */
package com.soldevan.uboardandroid.bean

data class HyperlinkBean(var type:String,var content:String)
