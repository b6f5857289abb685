/*
 * Groups several integer counts with a list of CourseWareBean items; property names are
 * capitalized and spelled exactly as declared.
 */
package com.soldevan.uboardandroid.bean

data class CoursewareList(
    var PublicShareNumber:Int,
    var ShareNumber:Int,
    var FllowNumber:Int,
    var FllowMeNumber:Int,
    var CollectNumber:Int,
    var CourseWareNumber:Int,
    var TotalCourseNumber:Int,
    var Coursewares:List<CourseWareBean>
)
