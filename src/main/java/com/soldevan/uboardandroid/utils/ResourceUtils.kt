package com.soldevan.uboardandroid.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Reads the app's strings, colours, drawables and dimensions through the Context given to init
 * (MyApp.onCreate). Callers reach it in several forms: ResourceUtils.x, INSTANCE.x, instance.x,
 * colorRes.x, colorUtils.x, colorResUtils.x, Companion.x and ColorResUtils.x; all end here.
 * The formatting forms take the string's format arguments; without arguments the string is
 * returned as stored.
 */
object ResourceUtils {

    private lateinit var context: Context

    @JvmField val instance = this
    @JvmField val colorRes = this
    @JvmField val colorUtils = this
    @JvmField val colorResUtils = this

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    @JvmStatic fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)
    @JvmStatic fun resGetString(id: Int, vararg args: Any?): String = getString(id, *args)
    @JvmStatic fun getFormatString(id: Int, vararg args: Any?): String = getString(id, *args)
    @JvmStatic fun getFormattedString(id: Int, vararg args: Any?): String = getString(id, *args)
    @JvmStatic fun getFormattedText(id: Int, vararg args: Any?): String = getString(id, *args)
    @JvmStatic fun getText(id: Int): String = getString(id)
    @JvmStatic fun drawableRes(id: Int): String = getString(id)

    /** The ids passed here are plain strings with one number in them, not plurals. */
    @JvmStatic fun getQuantityString(id: Int, quantity: Int): String = getString(id, quantity)

    @JvmStatic fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
    @JvmStatic fun getColorRes(id: Int): Int = getColor(id)
    @JvmStatic fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    @JvmStatic fun getDimension(id: Int): Float = context.resources.getDimension(id)

    object ColorResUtils {
        @JvmStatic fun getString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)
        @JvmStatic fun formatString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)
        @JvmStatic fun getColor(id: Int): Int = ResourceUtils.getColor(id)
    }

    object Companion {
        @JvmStatic fun getString(id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)
        @JvmStatic fun getColor(id: Int): Int = ResourceUtils.getColor(id)
    }
}
