package com.health.luna.business.sleep.aids

import com.health.luna.model.LockType
import com.health.luna.network.entity.resp.StoryEntity

/**
 * Orders stories: new ones first, then each skip-locked story followed by the next remaining one,
 * then the remaining stories, and the stories already shown or read last.
 * When every story has been shown or read the shown list is reset; when every story has been read
 * the read list is reset as well.
 */
object SortStoryResult : (List<StoryEntity>) -> ArrayList<StoryEntity> {
    override fun invoke(stories: List<StoryEntity>): ArrayList<StoryEntity> {
        // Working copy, so stories is never modified; story ids are matched as strings against the
        // cached lists.
        val newList = stories.toMutableList()
        var showAndReadList = arrayListOf<StoryEntity>()
        for (storyEntity in stories) {
            if (StoryRepository.cacheRepository.showedList.indexOf(storyEntity.id.toString()) != -1 || StoryRepository.cacheRepository.readList.indexOf(storyEntity.id.toString()) != -1) {
                showAndReadList.add(storyEntity)
            }
        }

        if (showAndReadList.isNotEmpty()) {
            if (showAndReadList.size == stories.size) {// All stories shown or read: reset the shown list
                StoryRepository.cacheRepository.showedList = arrayListOf()
                var freeListIfExist = arrayListOf<StoryEntity>()
                for (storyEntity in stories) {
                    if (StoryRepository.cacheRepository.readList.indexOf(storyEntity.id.toString()) != -1) {
                        freeListIfExist.add(storyEntity)
                    }
                }
                if (freeListIfExist.size == stories.size) {// All stories read: reset the read list
                    StoryRepository.cacheRepository.readList = arrayListOf()
                }
            }
            // Rebuilt after the possible resets: if only the shown list was cleared, just the read
            // stories stay at the tail; if both were cleared, this ends up empty.
            showAndReadList = arrayListOf()
            for (storyEntity in stories) {
                if (StoryRepository.cacheRepository.showedList.indexOf(storyEntity.id.toString()) != -1 || StoryRepository.cacheRepository.readList.indexOf(
                        storyEntity.id.toString()
                    ) != -1
                ) {
                    showAndReadList.add(storyEntity)
                }
            }
            // Shown or read stories are moved out of the main list
            if (showAndReadList.isNotEmpty()) {
                // removeAll relies on StoryEntity equality and drops every equal entry, so
                // duplicates in stories are removed together.
                newList.removeAll(showAndReadList)
            }
        }

        val showNewList = arrayListOf<StoryEntity>()

        for (storyEntity in newList) {
            if (storyEntity.isShowNew) {
                showNewList.add(storyEntity)
            }
        }

        val skipList = arrayListOf<StoryEntity>()
        for (storyEntity in newList) {
            // A skip-locked story that is also new is placed with the new ones, not here.
            if (!storyEntity.isShowNew && storyEntity.lock() == LockType.SKIP) {
                skipList.add(storyEntity)
            }
        }

        if (showNewList.isNotEmpty()) {
            newList.removeAll(showNewList)
        }
        if (skipList.isNotEmpty()) {
            newList.removeAll(skipList)
        }

        val finalList = arrayListOf<StoryEntity>()
        finalList.addAll(showNewList)// New stories first

        // Example: new [N], skip [S1, S2], remaining [A, B, C] gives N, S1, A, S2, B, C. With
        // nothing remaining, skip stories follow each other directly.
        skipList.forEach {// Each skip-locked story is followed by the next remaining story
            finalList.add(it)
            if (newList.isNotEmpty()) {
                finalList.add(newList.first())
                newList.removeFirst()
            }
        }

        if (newList.isNotEmpty()) {
            finalList.addAll(newList)
        }

        if (showAndReadList.isNotEmpty()) {// Shown or read stories last
            finalList.addAll(showAndReadList)
        }
        return finalList
    }
}
