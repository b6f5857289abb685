/*
 * Pairs an icon resource with a title resource and its resolved text.
 */
package com.soldevan.uboardandroid.bean

import com.soldevan.uboardandroid.utils.ResourceUtils

/**
 * JvmOverloads lets Java callers omit title, which is then resolved from titleId.
 */
data class ToolBean @JvmOverloads constructor(
        var iconId: Int,
        var titleId: Int,
        val title: String = ResourceUtils.getString(titleId))
