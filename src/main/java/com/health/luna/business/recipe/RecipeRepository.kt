package com.health.luna.business.recipe

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.req.RecipeReq
import com.health.luna.network.entity.resp.Recipe
import com.health.luna.network.entity.resp.RecipeResp
import com.health.luna.repository.ConfigRepository
import com.tencent.mmkv.MMKV
import api.LunaApiClient
import json.GsonProvider
import util.MmkvStore
import java.lang.ref.WeakReference

object RecipeRepository {
    var readRecipeIds: MutableList<Long>
    var pushedRecipeIds: MutableList<Long>
    var recipeList: MutableList<Recipe>
    private var currentPage = 1
    private var pageComplete = false

    init {
        val tmp = ArrayList<Long>()
        try {
            val count = MmkvStore.getInt("RecipeData_Read_ids_array_index", true)
            for (i in 0..<count) {
                val stored = MmkvStore.getString("RecipeData_Read_ids" + i, true)
                if (!TextUtils.isEmpty(stored)) {
                    val gson = GsonProvider.getGson()
                    val value: Long = gson.fromJson(stored, object :
                        TypeToken<Long?>() {
                    }.type)
                    tmp.add(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        readRecipeIds = tmp

        val pushedTmp = ArrayList<Long>()
        try {
            val count = MmkvStore.getInt(
                "RecipeData_Pushed_ids" + "_array_index", true
            )
            for (i in 0..<count) {
                val stored = MmkvStore.getString("RecipeData_Pushed_ids" + i, true)
                if (!TextUtils.isEmpty(stored)) {
                    val gson = GsonProvider.getGson()
                    val value: Long = gson.fromJson(stored, object :
                        TypeToken<Long?>() {
                    }.type)
                    pushedTmp.add(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pushedRecipeIds = pushedTmp

        val recipeTmp = ArrayList<Recipe>()
        try {
            val count = MmkvStore.getInt(
                "RecipeData_Recipe" + "_array_index", true
            )
            for (i in 0..<count) {
                val stored = MmkvStore.getString("RecipeData_Recipe" + i, true)
                if (!TextUtils.isEmpty(stored)) {
                    val gson = GsonProvider.getGson()
                    val value: Recipe = gson.fromJson(stored, object :
                        TypeToken<Recipe?>() {
                    }.type)
                    recipeTmp.add(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recipeList = recipeTmp

        currentPage = MmkvStore.getInt(1, "RecipeData_Recipe_Page", true)
        pageComplete = MmkvStore.getBoolean("RecipeData_Recipe_Page_Complete", false, true)
    }

    private fun saveCurrentPage(pageNo: Int) {
        currentPage = pageNo
        try {
            val mmkv: MMKV = MMKV.defaultMMKV()
            mmkv.encode("RecipeData_Recipe_Page", pageNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun checkRequestPushData() {
        if (pageComplete) {
            return
        }

        if (!recipeList.isEmpty()) {
            return
        }

        val _currentPage = currentPage
        val findRecipe = requestRecipeList(_currentPage)
        if (findRecipe != null) {
            val list = ArrayList<Recipe>()
            val recipes = findRecipe.recipeList
            if (recipes != null) {
                list.addAll(recipes)
            }

            val tmp = ArrayList<Recipe>()
            tmp.addAll(list)
            recipeList = tmp
            MmkvStore.putList("RecipeData_Recipe", tmp, true)
            saveCurrentPage(findRecipe.nextPageNo)

            pageComplete = (_currentPage == findRecipe.nextPageNo)
            try {
                val mmkv: MMKV = MMKV.defaultMMKV()
                mmkv.encode("RecipeData_Recipe_Page_Complete", pageComplete)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getPushRecipe(): Recipe? {
        checkRequestPushData()

        var recipe: Recipe? = null
        val recipes = ArrayList<Recipe>()

        for (recipe1 in this.recipeList) {
            if (readRecipeIds.indexOf(recipe1.id) == -1) {
                if (pushedRecipeIds.indexOf(recipe1.id) == -1) {
                    recipes.add(recipe1)
                }
            }
        }

        if (recipes.isEmpty()) {
            val tmp = ArrayList<Recipe>()
            recipeList = tmp
            MmkvStore.putList("RecipeData_Recipe", tmp, true)
            checkRequestPushData()
            for (recipe1 in this.recipeList) {
                if (readRecipeIds.indexOf(recipe1.id) == -1 && pushedRecipeIds.indexOf(recipe1.id) == -1) {
                    recipes.add(recipe1)
                }
            }
        }
        if (!recipes.isEmpty()) {
            recipe = recipes.firstOrNull()
        }

        if (recipe != null) {
            try {
                val iconUrl = recipe.iconUrl
                val bmp = Glide.with(CustomApp.instance).asBitmap()
                    .load(iconUrl?.let { ConfigRepository.withBaseUrl(it) })
                    .submit(500, 500).get()
                recipe.imageBmp = WeakReference(bmp)
            } catch (_: Exception) {
            }

            val tpushedRecipeIds = ArrayList<Long>(this.pushedRecipeIds)
            tpushedRecipeIds.add(recipe.id)
            this.pushedRecipeIds = tpushedRecipeIds

            MmkvStore.putList("RecipeData_Pushed_ids", tpushedRecipeIds, true)
        }
        return recipe
    }

    suspend fun loadMoreRecipes() {
        val findRecipe = requestRecipeList(currentPage)
        if (findRecipe != null) {
            val pageNo = findRecipe.nextPageNo
            saveCurrentPage(pageNo)

            val list = ArrayList<Recipe>()
            if (!recipeList.isEmpty()) {
                list.addAll(recipeList)
            }
            val recipes = findRecipe.recipeList
            val nonNullList = ArrayList<Recipe>()
            nonNullList.addAll(list)
            nonNullList.addAll(recipes)

            recipeList = nonNullList
            MmkvStore.putList("RecipeData_Recipe", nonNullList, true)
        }
    }

    /**
     * number of recipes to return
     */
    suspend fun loadSortRecipe(number: Int): List<Recipe> {
        val recipes = this.recipes(true, true, number)
        return recipes.take(number)
    }

    suspend fun recipes(
        filterRead: Boolean,
        filterTrashed: Boolean,
        minCount: Int
    ): ArrayList<Recipe> {
        if (recipeList.isEmpty()) {
            loadMoreRecipes()
        }

        // pushed recipes are not excluded when filtering here
        val filterPushed = false
        var tempList: List<Recipe> = recipeList
        var initPage = currentPage
        var recipes: MutableList<Recipe?> = ArrayList<Recipe?>()

        while (true) {
            if (filterRead || filterPushed) {
                recipes = ArrayList<Recipe?>()
                var recipe: Recipe
                val it = recipeList.iterator()
                while (it.hasNext()) {
                    recipe = it.next()
                    if (filterRead && filterPushed) {
                        if (readRecipeIds.indexOf(recipe.id) == -1 && pushedRecipeIds.indexOf(recipe.id) == -1) {
                            recipes.add(recipe)
                        }
                    } else if (readRecipeIds.indexOf(recipe.id) == -1) {
                        recipes.add(recipe)
                    }
                }
            } else {
                recipes = tempList as MutableList<Recipe?>
            }

            if (!recipes.isEmpty() && recipes.size >= minCount) {

                break
            }

            if (initPage == currentPage) {
                break
            }

            loadMoreRecipes()
            initPage = currentPage
        }

        val resultRecipes = ArrayList<Recipe>(recipes.filterNotNull())

        if (filterTrashed) {
            val tmp: MutableList<Recipe?> = ArrayList<Recipe?>()
            if (filterRead) {
                for (recipe in recipeList) {
                    if (readRecipeIds.indexOf(recipe.id) != -1) {
                        tmp.add(recipe)
                    }
                }
            }
            resultRecipes.addAll(tmp as List<Recipe>)
        }

        return resultRecipes
    }

    suspend fun requestRecipeList(page: Int): RecipeResp? {
        val result = LunaApiClient.safeApiCall { it.getRecipeList(RecipeReq(page)) }

        var findRecipe: RecipeResp? = null
        var body: BaseResponse<*>? = null
        if (result.data != null) {
            body = result.data as BaseResponse<*>?
        }
        if (result.error == null && body != null) {
            val data = body.data as RecipeResp?
            if (data != null) {
                findRecipe = data
            }
        }

        return findRecipe
    }
}
