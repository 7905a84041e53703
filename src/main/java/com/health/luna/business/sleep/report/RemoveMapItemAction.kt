/*
 * Removes the entry whose file id matches the event's from the view's record map list under id and
 * key, returning true only when an entry was removed.
 */
package com.health.luna.business.sleep.report

import app.event.SleepRecordPlayAltEvent

class RemoveMapItemAction(val view: SleepRecordAssemblyView, val id: Long, val key: Int, val entity: SleepRecordPlayAltEvent) : () -> Boolean {
    override fun invoke(): Boolean {
        return view.recordMap.get(id)?.get(key)?.let { list ->
            list.find { it.recordPlayBean?.fileEntity?.id == entity.sleepRecordPlayBean.fileEntity.id }?.let { item ->
                list.remove(item)
            } ?: false
        } == true
    }

}
