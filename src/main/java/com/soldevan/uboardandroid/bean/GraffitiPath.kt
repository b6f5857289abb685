/*
 * Pairs a color int with an android.graphics.Path, both reassignable.
 */
package com.soldevan.uboardandroid.bean

import android.graphics.Path

data class GraffitiPath(var mColor: Int, var mPath: Path)
