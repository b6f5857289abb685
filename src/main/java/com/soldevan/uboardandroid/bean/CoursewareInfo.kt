/*
 * Room entity keyed by id that tracks one courseware file: its url, local path, download status
 * string, total and progress counters, and a selection flag.
 */
package com.soldevan.uboardandroid.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CoursewareInfo(
    @PrimaryKey
    var id:String,
    var url:String,
    var fileName:String="",
    var timestamp:Long,
    var filePath:String,
    var downloadStatus:String="download",
    var total:Long=0,
    var progress:Long=0,
    var isSelect:Boolean=false
)
