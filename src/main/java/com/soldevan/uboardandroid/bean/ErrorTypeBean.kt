/*
 * Holds a numbered error name plus a mutable selected flag for toggling.
 */
package com.soldevan.uboardandroid.bean

data class ErrorTypeBean(
    var id:Int,
    var ErrorName:String,
    var isSelect:Boolean,

)
