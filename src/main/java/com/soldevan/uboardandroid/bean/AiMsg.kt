package com.soldevan.uboardandroid.bean

/**
 * One row of the AI assistant chat. type 0: the assistant's answer (left), type 1: what the user
 * said (right).
 */
class AiMsg(val content: String, val type: Int)
