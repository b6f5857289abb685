/*
 * Wraps a server reply whose payload type is given by T.
 */
package com.soldevan.uboardandroid.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from the JSON keys named in SerializedName, not from the property names.
 */
data class HttpResponse<out T>(
    @SerializedName("ResponsCode") val responsCode: Int,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: T
)
