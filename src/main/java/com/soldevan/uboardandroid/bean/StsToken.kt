package com.soldevan.uboardandroid.bean

/**
 * Temporary OSS credentials from GetAliyunTempAcessToken.
 */
data class StsToken(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val expiration: String
)
