package com.soldevan.uboardandroid.bean

import android.graphics.Color

/**
 * letterColor defaults to Color.BLUE; color has no default and must be given.
 */
data class AtomBean(
    var name:String,
    var letter:String,
    var number:String,
    var waveList:List<String>,
    var color:Int,
    var letterColor:Int = Color.BLUE
)
