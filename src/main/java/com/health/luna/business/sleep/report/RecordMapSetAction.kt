/*
 * Copies the collect flag from a play event onto the matching file entity stored under id and key
 * in the view's record map.
 */
package com.health.luna.business.sleep.report

import app.event.SleepRecordPlayEvent

/**
 * Returns null when no matching record is found.
 */
class RecordMapSetAction(private val view: SleepRecordAssemblyView, private val id:Long, private val key: Int, private val entity: SleepRecordPlayEvent) : () -> Unit? {
    override fun invoke(): Unit? {
        return view.recordMap.get(id)?.get(key)?.let { list ->
            list.find { it.recordPlayBean?.fileEntity?.id == entity.sleepRecordPlayBean.fileEntity.id }?.let { item ->
                item.recordPlayBean?.fileEntity?.setCollect(entity.sleepRecordPlayBean.fileEntity.isCollect)
                // Yields Unit so that a successful update can be told apart from the null returned
                // on a miss.
                Unit
            }
        }
    }
}
