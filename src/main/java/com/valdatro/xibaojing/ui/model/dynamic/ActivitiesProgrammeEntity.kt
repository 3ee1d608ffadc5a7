/*
 * Pairs a mutable list of programme records with a separate total count.
 */
package com.valdatro.xibaojing.ui.model.dynamic

data class ActivitiesProgrammeEntity(
    val records: MutableList<ActivitiesProgrammeRecords>,
    val total: Int
)
