/*
 * Loads recipe pages from the repository on the IO dispatcher and publishes each page through
 * LiveData, with native ad slots placed between recipes. loadData keeps a page counter: a refresh
 * resets it to 1, and each successful response moves it to the server's next page number. A busy
 * flag drops calls made while a load is still running. Observers tell a refresh from an append by
 * PageData.isRefresh.
 */
package com.health.luna.business.recipe.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.ad.AdControl
import com.health.luna.business.recipe.RecipeRepository
import com.health.luna.network.entity.resp.Recipe
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

class RecipeViewModel : BaseViewModel() {

    data class RecipeMultiItem(
        val nativeType: NativeType? = null,
        val entity: Recipe? = null,
        val position: Int = 0
    ) : MultiItemEntity {
        /**
         * Ad items report their NativeType ordinal as the view type, and recipe items, which carry
         * no native type, report 100.
         */
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100

    }

    data class PageData(
        val isRefresh: Boolean, val hasMoreData: Boolean, val recipeList: ArrayList<RecipeMultiItem>?
    )

    val pageData = MutableLiveData<PageData>()
    var pageNo = 1
    private var isLoading = false
    fun loadData(isRefresh: Boolean, nativeType: NativeType?) {
        if (isLoading) return
        if (isRefresh) {
            pageNo = 1
        }
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            val data = RecipeRepository.requestRecipeList(pageNo)
            if (data != null) {
                // Ad slots are numbered 1, 2, … within this page only, because the count starts
                // again at 0 on each load.
                var adPosition = 0
                val recipeIndex = 6
                val dataList = arrayListOf<RecipeMultiItem>()
                // With 13 recipes, indexes 5 and 11 are each followed by an ad slot when AdControl
                // allows it, so the page holds up to 15 items.
                data.recipeList.forEachIndexed { index, item ->
                    dataList.add(RecipeMultiItem(null, item))
                    // an ad slot after every sixth recipe
                    if ((index + 1) % recipeIndex == 0 &&
                        AdControl.canShowAd(ADType.NATIVE, "Recipe_List_")
                    ) dataList.add(RecipeMultiItem(nativeType, null, ++adPosition))
                }
                // hasMoreData is true only when the next page number is past the one just
                // requested: request 3 and next 4 gives true, while next 3 gives false.
                val page = PageData(isRefresh, pageNo < data.nextPageNo, dataList)
                pageNo = data.nextPageNo
                pageData.postValue(page)
            } else {
                // A failed request posts a null list with no more data and leaves pageNo
                // unchanged, so a retry asks for the same page.
                val page = PageData(isRefresh, false, null)
                pageData.postValue(page)
            }
            // The flag is cleared only after the page is posted, so the next loadData runs once
            // this load has finished.
            isLoading = false
        }
    }
}
