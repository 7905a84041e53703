package com.health.luna.business.sleep

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.network.entity.req.SleepArticleReq
import com.health.luna.network.entity.resp.SleepArticles
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads a sleep FAQ/article's text and the related articles shown under it. */
class FaqDetailViewModel : BaseViewModel() {
    val errorState = MutableLiveData<Throwable?>()
    val contentData = MutableLiveData<String>()
    val listData = MutableLiveData<List<InfoDetailBean<SleepArticles>>>()

    fun loadDetail(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val content = LunaApiClient.api.getSleepArticleDetail(SleepArticleReq(id)).data?.content
                if (content == null) errorState.postValue(null) else contentData.postValue(content)
            } catch (e: Exception) {
                errorState.postValue(e)
            }
        }
    }

    /** An opened article no longer counts as a new pushed one. */
    fun setRead(entity: SleepArticles) {
        entity.pushFlag = 0
    }

    /** Appends a line and the articles of the same kind (not yet read) to [list], then shows it. */
    fun loadRecommend(type: Int, list: ArrayList<InfoDetailBean<SleepArticles>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val current = list.firstOrNull()?.info?.id ?: -1
            val recommend = SleepArticlesRepository.instance
                .getRecommendList(current, type == 1, 3, SleepArticlesRepository.readedIds).second
            val result = ArrayList(list)
            if (recommend.isNotEmpty()) {
                result.add(InfoDetailBean(DataType.Data_Line_14.ordinal))
                recommend.forEach { result.add(InfoDetailBean(it, DataType.Data_Recommend.ordinal)) }
            }
            listData.postValue(result)
        }
    }
}
