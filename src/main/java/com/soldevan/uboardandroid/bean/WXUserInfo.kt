package com.soldevan.uboardandroid.bean

/**
 * WeChat sns/userinfo reply; errcode is 0 unless the call failed.
 */
data class WXUserInfo(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    val headimgurl: String,
    val privilege: List<String>,
    val unionid: String,
    val errcode: Int,
    val errmsg: String
)
