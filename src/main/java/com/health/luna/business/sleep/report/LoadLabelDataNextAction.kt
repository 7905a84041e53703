/*
 * Builds the snore label list for the view and refreshes it on the main thread; AI mode invents
 * counts, otherwise counts come from loadRecords, then labels are ordered and one selected.
 */
package com.health.luna.business.sleep.report

import com.health.luna.db.table.SnoreLabelEntity
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Returns true when there are no labels to show.
internal suspend fun SleepRecordAssemblyView.loadLabelDataNextAction(
    originalLabels: List<SnoreLabelEntity>?, type: Int, suspend: Boolean
): Boolean {
    if (aiMode) {
        // Keeps AI-flagged or counted labels, using fakerLabels when none remain.
        val aiLabels =
            originalLabels?.filter { it.aiFlag == 1 || it.count > 0 }?.takeIf { it.isNotEmpty() }
                ?: SnoreLabelEntity.fakerLabels
        // The first label gets count 3 and is selected; the rest get a random 1 to 9 and turn
        // unread.
        aiLabels.forEachIndexed { index, label ->
            if (index == 0) {
                label.count = 3
                label.isSelect = true
            } else {
                label.count = Random.nextInt(1, 10)
                label.isRead = false
            }
        }
        labels = aiLabels
        withContext(Dispatchers.Main) {
            refreshAiLabels()
        }
        return false
    }
    if (originalLabels.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            onNoLabels()
        }
        return true
    }
    // suspend drops this sleepId's cache entry before recounting.
    if (suspend) labelCache.remove(sleepId)
    var hasData = false
    originalLabels.forEach {
        loadRecords(it.type, false).let { records ->
            if (records.findLast { record -> record.recordPlayBean?.fileEntity?.isRead == false } != null) {
                it.isRead = false
            }
            it.count = records.size
        }
        if (!hasData) {
            hasData = it.count > 0
        }
    }
    originalLabels.filter { it.aiFlag == 1 || it.count > 0 }.let { normalLabels ->
        // Labels with recordings come before the empty ones.
        labels = if (hasData) {
            normalLabels.filter { it.count > 0 } + normalLabels.filter { it.count == 0 }
        } else {
            normalLabels
        }
    }

    // Type -1 selects the first label; otherwise the matching type, if any, is selected and marked
    // read.
    if (type != -1) {
        labels.firstOrNull { it.type == type }?.let {
            it.isSelect = true
            it.isRead = true
        }
    } else {
        labels.firstOrNull()?.let {
            it.isSelect = true
            it.isRead = true
        }
    }
    withContext(Dispatchers.Main) {
        refreshLabelsUi()
    }
    return false
}
