/*
 * Programme query whose deparmentList may be null, while name, times and paging stay mutable.
 */
package com.valdatro.xibaojing.ui.model.dynamic

data class QuesActivitiesProgramme(
    val deparmentList: Array<Int>?,
    var name:String,
    var startTime:String,
    var endTime:String,
    var currPage:Int,
    var pageSize:Int
)
