/*
 * Holds an address string and an integer port, both mutable.
 */
package com.soldevan.uboardandroid.bean

data class IpadressPort(
    var IpAdress:String,
   var Port:Int
)
