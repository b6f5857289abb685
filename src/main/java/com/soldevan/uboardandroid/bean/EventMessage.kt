package com.soldevan.uboardandroid.bean

/**
 * Event posted on the event bus: code names the event ("login", "loginOut", "sendFile", ...),
 * data is its payload, whose type depends on the code.
 */
class EventMessage(val code: String, val data: Any?)
