/*
 * One programme record, where every field, the times included, is a plain string.
 */
package com.valdatro.xibaojing.ui.model.dynamic

data class ActivitiesProgrammeRecords(
    val id: String,
    val name:String,
    val thumb: String,
    val startTime: String,
    val endTime: String,
)
