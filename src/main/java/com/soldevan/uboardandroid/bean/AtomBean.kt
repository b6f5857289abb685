/*
 * Mutable holder of a name, letter, number, list of wave strings and two color ints; the extra
 * constructor ignores marker and uses mask only to choose letterColor.
 */
package com.soldevan.uboardandroid.bean

import android.graphics.Color

data class AtomBean(
    var name:String,
    var letter:String,
    var number:String,
    var waveList:List<String>,
    var color:Int,
    var letterColor:Int
) {
    /** The Java callers' defaults form: mask bit 32 takes letterColor Color.BLUE. */
    constructor(name: String, letter: String, number: String, waveList: List<String>, color: Int, letterColor: Int, mask: Int, marker: Any?) :
        this(name, letter, number, waveList, color, if (mask and 32 != 0) Color.BLUE else letterColor)
}
