/*
 * Shows one recommendation card at a time and publishes each choice to collectors of
 * funRecommendFlow. loadFunRecommend is the entry point: it syncs the stored card list with the
 * server when the list is empty or more than a day old. checkShowModule then picks the first
 * stored card whose module is not in shownModules. assembleFunRecommend swaps in content from the
 * matching repository and emits the card. shownModules is process-wide state that collects shown
 * modules, modules hidden by remote config, and modules closed today. Loads that end with nothing
 * to show or an error call postShowCompleted.
 */
package com.health.luna.repository

import api.LunaApiClient
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.recipe.RecipeRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.FunRecommendEntity
import com.health.luna.db.table.TodayCloseFunRecommendEntity
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.network.entity.resp.NoiseMixed
import com.health.luna.network.entity.resp.Recipe
import com.health.luna.repository.MeditationRepository.MeditationCategory
import app.adconfig.RemoteConfigHelper
import app.event.FunRecommendRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ApplicationScope
import app.time.TimeUtils
import util.DateUtils

object FunRecommendRepository {

    /**
     * Emitted once per chosen card. from and otherAction pass through unchanged from
     * loadFunRecommend, and isLast is true when every stored module is accounted for after this
     * card.
     */
    data class ShowFunRecommendEvent(
        val from: Int,
        val funRecommend: FunRecommendEntity,
        val isLast: Boolean,
        val otherAction: Int?
    )

    /**
     * Never cleared in the shown code, so each module is offered at most once per process; once
     * its size reaches the stored row count, loading only posts completion.
     */
    val shownModules = mutableSetOf<Int>()

    /**
     * Lets loadFunRecommend drop calls, with their arguments, while an earlier load is still
     * active.
     */
    private var loadJob: Job? = null

    private var recipePageNo = 1

    /**
     * One page of recipes; picked items are flagged isFunRecommendShow so loadRecipe does not
     * repeat them until the page is used up.
     */
    private var recipeCache: ArrayList<Recipe>? = null

    /**
     * No replay and no buffer: emit suspends until current subscribers take the event, and with no
     * subscribers the event is lost.
     */
    private val funRecommendEvents = MutableSharedFlow<ShowFunRecommendEvent>()

    val funRecommendFlow = funRecommendEvents.asSharedFlow()

    /**
     * Sets fields on the passed entity in place; nothing here writes it back to the database. For
     * modules 5, 7, 8 and 9 it copies a random item's cover, title and description, keeping the
     * stored value wherever the item's field is empty. It sets changeContent only when an item was
     * found.
     */
    private suspend fun assembleFunRecommend(
        from: Int,
        funRecommend: FunRecommendEntity,
        isLast: Boolean,
        otherAction: Int?
    ) {
        when (funRecommend.module) {
            //引导冥想
            5 -> {
                // Guided and sleep meditations are merged so the pick is uniform over both; for
                // example, 3 guided and 2 sleep gives each a 1-in-5 chance.
                val list =
                    MeditationRepository.getMeditationList(MeditationCategory.GUIDE_MEDITATION)
                        .toMutableList()
                val sleepMeditations =
                    MeditationRepository.getMeditationList(MeditationCategory.SLEEP_MEDITATION)
                list.addAll(sleepMeditations)
                if (list.isNotEmpty()) {
                    val meditation: MeditationEntity? = list.random()
                    if (meditation != null) {
                        funRecommend.changeContent = true
                        if (!meditation.iconUrl.isNullOrEmpty()) {
                            funRecommend.cover = meditation.iconUrl
                        }
                        if (!meditation.name.isNullOrEmpty()) {
                            funRecommend.title = meditation.name
                        }
                        if (!meditation.introduction.isNullOrEmpty()) {
                            funRecommend.description = meditation.introduction
                        }
                    }
                }
            }

            //孕期音乐
            7 -> {
                val musicList: List<MusicData?>? =
                    MusicRepository.getList(MusicCategory.PRENATAL)
                if (!musicList.isNullOrEmpty()) {
                    val music: MusicData? = musicList.random()
                    if (music != null) {
                        funRecommend.changeContent = true
                        if (!music.iconUrl.isNullOrEmpty()) {
                            funRecommend.cover = music.iconUrl
                        }
                        if (!music.name.isNullOrEmpty()) {
                            funRecommend.title = music.name
                        }
                        if (!music.desc.isNullOrEmpty()) {
                            funRecommend.description = music.desc
                        }
                    }
                }
            }

            //白噪音
            8 -> {
                val noiseList: List<NoiseMixed>? =
                    NoiseRepository.getMixedNoiseList()
                if (!noiseList.isNullOrEmpty()) {
                    val noise: NoiseMixed = noiseList.random()
                    funRecommend.changeContent = true
                    if (!noise.iconUrl.isNullOrEmpty()) {
                        funRecommend.cover = noise.iconUrl
                    }
                    if (!noise.title.isNullOrEmpty()) {
                        funRecommend.title = noise.title
                    }
                    // Unlike the other fields, description is overwritten without an empty check.
                    funRecommend.description = noise.nameWithLanguage
                }
            }

            //食谱
            9 -> {
                // May trigger a network request; a null result leaves the stored card content
                // unchanged.
                val recipe = loadRecipe()
                if (recipe != null) {
                    funRecommend.changeContent = true
                    if (!recipe.iconUrl.isNullOrEmpty()) {
                        funRecommend.cover = recipe.iconUrl
                    }
                    if (!recipe.name.isNullOrEmpty()) {
                        funRecommend.title = recipe.name
                    }
                    if (!recipe.description.isNullOrEmpty()) {
                        funRecommend.description = recipe.description
                    }
                }
            }

        }
        // Reached for every module, including when no replacement content was found.
        funRecommendEvents.emit(
            ShowFunRecommendEvent(
                from = from,
                funRecommend = funRecommend,
                isLast = isLast,
                otherAction = otherAction
            )
        )
    }

    /**
     * Runs on IO. Config-hidden modules (5 when isMeditationLanguage is false, 9 when the country
     * is not listed under "recipe_show") are added to shownModules, so they count as shown.
     */
    private suspend fun checkShowModule(
        from: Int,
        excludeModule: Int? = null,
        include: Int? = null,
        otherAction: Int? = null
    ) {
        withContext(Dispatchers.IO) {
            //引导冥想
            if (!RemoteConfigHelper.isMeditationLanguage() && !shownModules.contains(5)) {
                shownModules.add(5)
            }
            //食谱
            if (!RemoteConfigHelper.isCountryListed(RemoteConfigHelper.getStringConfig("recipe_show")) && !shownModules.contains(
                    9
                )
            ) {
                shownModules.add(9)
            }
            val count = SQLDatabase.getInstance().funRecommendDao.count()
            // Compares sizes only: for example, 4 stored rows against 4 entries in shownModules
            // ends the sequence without reading any row.
            if (count <= shownModules.size) {
                postShowCompleted(from)
            } else {
                var targetFun: FunRecommendEntity? = null
                // Today's closed modules are merged after the size check above, so they affect
                // isLast and the candidate filter but not that check.
                clearTodayCloseFunRecommendAndAdd()
                // True when exactly one module is left; for example, a count of 5 with 4 accounted
                // for. Then excludeModule (the firstShow argument) is no longer skipped, so the
                // final module can still appear.
                val isLast = count - shownModules.size == 1
                // Uses targetFun if include already set it. Otherwise it takes the first row, in
                // query order, not yet in shownModules. The emitted isLast is recomputed after
                // adding the target.
                suspend fun showModule() {
                    if (targetFun == null) {
                        SQLDatabase.getInstance().funRecommendDao.query().firstOrNull {
                            !shownModules.contains(it.module) && (isLast || excludeModule == null || it.module != excludeModule)
                        }?.let { targetFun = it }
                    }
                    val target = targetFun ?: return postShowCompleted(from)
                    shownModules.add(target.module)
                    assembleFunRecommend(from, target, shownModules.size == count, otherAction)
                }
                if (include == null) {
                    showModule()
                } else {
                    // The requested module is used even if it equals excludeModule. If it is
                    // already in shownModules, or queryByModule returns null, normal selection
                    // runs.
                    if (!shownModules.contains(include)) {
                        SQLDatabase.getInstance().funRecommendDao.queryByModule(include)
                            ?.let { targetFun = it }
                        showModule()
                    } else {
                        showModule()
                    }
                }
            }
        }
    }

    /**
     * Stale closed rows must be purged first, or yesterday's closures would keep hiding modules
     * today.
     */
    private suspend fun clearTodayCloseFunRecommendAndAdd() {
        checkTodayCloseFunRecommend()
        val list = SQLDatabase.getInstance().todayCloseFunRecommendDao.query().orEmpty().map {
            it.module
        }
        if (list.isNotEmpty()) {
            shownModules.addAll(list)
        }
    }

    /**
     * Only one row is inspected; this holds because addTodayCloseFunRecommend also runs this check
     * before inserting, so the table only holds one day's rows.
     */
    private suspend fun checkTodayCloseFunRecommend() {
        val db = SQLDatabase.getInstance().todayCloseFunRecommendDao
        val entity = db.queryOne() ?: return
        if (DateUtils.isToday(entity.time)) {
            return
        }
        db.clear()
    }

    private fun postShowCompleted(from: Int) {
        // Only from == 0 posts FunRecommendRefreshEvent; other callers get no completion signal.
        if (from == 0) {
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            core.postEvent(FunRecommendRefreshEvent(), FunRecommendRefreshEvent::class.java.name)
        }
    }

    fun loadFunRecommend(
        from: Int = 0,
        firstShow: Int? = null,
        include: Int? = null,
        otherAction: Int? = null
    ) {
        // Fire-and-forget: the outcome arrives only through funRecommendFlow or the refresh event.
        if (loadJob?.isActive != true) {
            loadJob = ApplicationScope.launch {
                try {
                    val oldList = SQLDatabase.getInstance().funRecommendDao.query()
                    if (oldList.isNotEmpty()) {
                        //超过一天刷新
                        val needReload = TimeUtils.currentTimeMillis() - oldList.first().timestamp > 86400 * 1000
                        if (needReload) {
                            // Synchronous Retrofit call inside the coroutine; any exception falls
                            // to the catch below.
                            val response = LunaApiClient.api.getFeatureRecommend().execute()
                            val baseResponse = response.body()
                            if (baseResponse?.isCodeOk() == true) {
                                val list: List<FunRecommendEntity>? =
                                    baseResponse.data()?.list
                                if (!list.isNullOrEmpty()) {
                                    list.forEach {
                                        it.timestamp = TimeUtils.currentTimeMillis()
                                        // Reusing the stored id makes insertOrUpdate overwrite the
                                        // module's row instead of adding a second one.
                                        val old = oldList.firstOrNull { o -> o.module == it.module }
                                        if (old != null) {
                                            it.id = old.id
                                        }
                                    }
                                    SQLDatabase.getInstance().funRecommendDao.insertOrUpdate(
                                        list.toTypedArray()
                                    )
                                    // Deletes stored rows whose module is missing from the
                                    // response; a null id maps to 0 and the set removes repeats.
                                    oldList.filter {
                                        list.firstOrNull { n -> n.module == it.module } == null
                                    }.map {
                                        it.id ?: 0
                                    }.toSet().forEach {
                                        SQLDatabase.getInstance().funRecommendDao.delete(it)
                                    }
                                    checkShowModule(from, firstShow, include, otherAction)
                                } else {
                                    // An ok response with an empty list wipes all stored cards. A
                                    // failed response instead keeps the stale list and still
                                    // selects from it.
                                    SQLDatabase.getInstance().funRecommendDao.clear()
                                    postShowCompleted(from)
                                }
                            } else {
                                checkShowModule(from, firstShow, include, otherAction)
                            }
                        } else {
                            checkShowModule(from, firstShow, include, otherAction)
                        }
                    } else {
                        // The table is empty here, so no id matching is needed before inserting.
                        val response = LunaApiClient.api.getFeatureRecommend().execute()
                        val baseResponse = response.body()
                        if (baseResponse?.isCodeOk() == true) {
                            val list: List<FunRecommendEntity>? =
                                baseResponse.data()?.list
                            if (!list.isNullOrEmpty()) {
                                list.forEach {
                                    it.timestamp = TimeUtils.currentTimeMillis()
                                }
                                SQLDatabase.getInstance().funRecommendDao.insertOrUpdate(
                                    list.toTypedArray()
                                )
                                checkShowModule(from, firstShow, include, otherAction)
                            } else {
                                postShowCompleted(from)
                            }
                        } else {
                            postShowCompleted(from)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    postShowCompleted(from)
                }
            }
        }
    }

    /**
     * Does not touch shownModules; the closed module is excluded at the next checkShowModule
     * through clearTodayCloseFunRecommendAndAdd.
     */
    fun addTodayCloseFunRecommend(module: Int) {
        ApplicationScope.launch {
            checkTodayCloseFunRecommend()
            val now = TimeUtils.currentTimeMillis()
            SQLDatabase.getInstance().todayCloseFunRecommendDao.insertOrUpdate(
                TodayCloseFunRecommendEntity(
                    module = module,
                    date = DateUtils.formatMillis(now, "yyyy-MM-dd"),
                    time = now
                )
            )
        }
    }

    /**
     * Clears stored cards only; shownModules and the recipe cache stay, and the next
     * loadFunRecommend refetches because the list is empty.
     */
    suspend fun clearFumRecommend() {
        withContext(Dispatchers.IO) {
            SQLDatabase.getInstance().funRecommendDao.clear()
        }
    }

    /**
     * Hands out cached recipes without repeats; for example, a 10-recipe page yields 10 distinct
     * picks before requestData asks for the next page.
     */
    private suspend fun loadRecipe(): Recipe? {
        if (recipeCache.isNullOrEmpty()) {
            recipePageNo = 1
            return requestData()
        } else {
            val list = recipeCache!!.filter { !it.isFunRecommendShow }
            if (list.isNullOrEmpty()) {
                return requestData()
            } else {
                return list.random().apply {
                    isFunRecommendShow = true
                }
            }
        }
    }

    /**
     * On a null or empty response, the cache and page number stay as they were and null is
     * returned. Otherwise the page replaces the cache, and recipePageNo advances to the reported
     * next page.
     */
    private suspend fun requestData(): Recipe? {
        val list = RecipeRepository.requestRecipeList(recipePageNo)
        if (list == null) {
            return null
        } else {
            val recipeList = list.recipeList
            if (recipeList.isNullOrEmpty()) {
                return null
            } else {
                recipePageNo = list.nextPageNo
                recipeCache = ArrayList(recipeList)
                return recipeCache?.random()?.apply {
                    isFunRecommendShow = true
                }
            }
        }
    }
}
