/*
 * Builds the meditation list for a horizontal view and binds it on the main thread. It loads the
 * category's sorted list, with sleep meditation used when no category is given. In random mode it
 * drops entries whose ids are in the repository's shown list, and for the Player source it also
 * drops the player's last album. Random mode then tops the result back up from the full list to
 * the requested count, and a positive count caps it. An empty result hides the view.
 */
package com.health.luna.business.sleep.view

import android.view.View
import com.health.luna.model.DataType
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.player.PlayerManager
import com.health.luna.repository.MeditationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MeditationHorViewDataLoader {
    
    suspend fun load(
        category: MeditationRepository.MeditationCategory?,
        isRandom: Boolean,
        source: MeditationHorView.Source,
        count: Int,
        view: MeditationHorView)
    {
        val entityList = MeditationRepository.getSortMeditationList(category ?: MeditationRepository.MeditationCategory.SLEEP_MEDITATION, false) as ArrayList<MeditationEntity>
        val randomState = isRandom
        val randomList = arrayListOf<MeditationEntity>()
        if (randomState) {
            var showedList = MeditationRepository.showedList
            // When as many ids have been shown as there are entries, the shown list is reset so
            // the cycle restarts. For example, 8 entries with 8 shown ids leaves all 8 as
            // candidates again.
            if (showedList.size == entityList.size) {
                MeditationRepository.showedList = arrayListOf()
                showedList = MeditationRepository.showedList
            }

            when (source) {
                MeditationHorView.Source.Player -> {
                    // Shown ids are kept as strings, so each entity id is converted before the
                    // lookup.
                    randomList.addAll(
                        entityList.filter { entity ->
                            showedList.contains(entity.id.toString()) == false
                        }
                    )

                    // A null last album id keeps every entry; otherwise the entry with that id is
                    // left out.
                    val lastAlbumId = PlayerManager.lastAlbumId
                    val resultList = randomList.filter { entity ->
                        lastAlbumId == null || entity.id != lastAlbumId
                    }
                    randomList.clear()
                    randomList.addAll(resultList)
                }

                else -> {
                    randomList.addAll(
                        entityList.filter { entity ->
                            showedList.contains(entity.id.toString()) == false
                        }
                    )
                }
            }
        } else {
            when (source) {
                MeditationHorView.Source.Player -> {
                    val lastAlbumId = PlayerManager.lastAlbumId
                    val resultList = entityList.filter { entity ->
                        lastAlbumId == null || entity.id != lastAlbumId
                    }
                    randomList.addAll(resultList)
                }

                else -> {
                    randomList.addAll(entityList)
                }
            }
        }

        val itemCountInt = count
        // Top-up example: with 5 requested and 2 unshown, entries not already present are appended
        // in sorted order until 5 are reached or the list runs out, so shown items can come back.
        if (randomState && randomList.size < itemCountInt) {
            for (entity in entityList) {
                val find = randomList.find { it.id == entity.id }
                if (find == null) {
                    randomList.add(entity)
                    if (randomList.size >= itemCountInt) {
                        break
                    }
                }
            }
        }

        // A count of zero or less means no cap.
        val list = if (itemCountInt > 0) {
            randomList.take(itemCountInt)
        } else randomList

        val items = arrayListOf<MeditationRepository.MeditationItem>()
        list.forEach {
            items.add(MeditationRepository.MeditationItem(DataType.Data, it))
        }

        withContext(Dispatchers.Main) {
            if (items.size > 0) {
                view.binding.root.visibility = View.VISIBLE
                // The layout manager, spacing decoration and adapter are set up only on first
                // load, and the count check keeps the spacing from being added twice.
                if (view.binding.dataList.layoutManager == null) {
                    view.binding.dataList.layoutManager =
                        MeditationHorView.CustomLayoutManager(view.context)
                    if (view.binding.dataList.itemDecorationCount <= 0) {
                        val itemDecoration = MeditationHorView.SpaceItemDecoration()
                        view.binding.dataList.addItemDecoration(itemDecoration)
                    }
                    view.binding.dataList.adapter = view.meditationAdapter
                }
                view.meditationAdapter.setList(items)
            } else {
                view.binding.root.visibility = View.GONE
            }
        }
    }
    
}
