package com.soldevan.uboardandroid.bean

/**
 * WeChat sns/oauth2/access_token reply; errcode is 0 unless the call failed.
 */
data class AccessToken(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String,
    val errcode: Int,
    val errmsg: String
)
