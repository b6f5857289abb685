/*
 * Holds four mutable strings: an id, section and subject names, and a section ID.
 */
package com.soldevan.uboardandroid.bean

data class FilterBean(
    var id:String,
    var SectionName:String,
    var SubjectName:String,
    var SectionID:String,
)
