package com.soldevan.uboardandroid.bean

/**
 * Data is non-null only when T itself is a non-nullable type.
 */
data class HttpResponse<T>(
    val ResponsCode: Int,
    val Message: String,
    val Data: T
)
