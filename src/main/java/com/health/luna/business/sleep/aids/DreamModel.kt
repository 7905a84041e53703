/*
 * Builds the row list for a dream detail screen and publishes it through dreamItems. On an IO
 * coroutine it fetches the dream detail. It then switches to the main thread to lay the content
 * out in the given TextView and cuts it into one row per rendered line. Back on IO it appends
 * recommended dreams, and native ad rows are inserted at fixed points whenever AdControl allows.
 * If the detail is null, no recommendations are requested and an empty list is posted with the
 * detail's result type.
 */
package com.health.luna.business.sleep.aids

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.DreamRepository.DreamMultiItem
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class DreamModel : BaseViewModel() {

    /**
     * Each load posts one pair: the detail request's result type and the finished rows. postValue
     * is used because the coroutine runs off the main thread.
     */
    val dreamItems = MutableLiveData<Pair<ApiResultType, List<DreamMultiItem>>>()

    fun loadDreamDetail(
        dreamId: Long, view: TextView
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = arrayListOf<DreamMultiItem>()
            val detailResponse = DreamRepository.getDreamDetails(dreamId)
            val apiResultType = detailResponse.first
            val dreamDetailResponse = detailResponse.second
            if (dreamDetailResponse != null) {
                // The head row stores the image URL as subtitle and the dream title as title, and
                // count falls back to 0 when aiFlag is null.
                val title = dreamDetailResponse.imgUrl //梦境图标
                val subTitle = dreamDetailResponse.title //梦境标题
                val count = dreamDetailResponse.aiFlag ?: 0
                result.add(
                    DreamMultiItem(
                        type = DataType.Head, title = subTitle, subtitle = title, count = count
                    )
                )
                //正文
                withContext(Dispatchers.Main) {
                    val content = dreamDetailResponse.content
                    // The text is set and its layout read on the main thread, because TextView
                    // must only be touched there.
                    view.text = content
                    //按行拆分
                    val layout = view.layout
                    // When the view has no layout yet, the whole content becomes a single row
                    // instead of per-line rows.
                    if (layout != null) {
                        for (i in 0 until layout.lineCount) {
                            val lineStart = layout.getLineStart(i)
                            val lineEnd = layout.getLineEnd(i)
                            // Line ranges can end in a newline character, which is stripped so
                            // each row holds only visible text.
                            val text =
                                view.text.subSequence(lineStart, lineEnd).toString().replace("\n", "")
                            result.add(DreamMultiItem(type = DataType.Data, extra = text))
                            // Index 12 is the thirteenth line, so content with 13 or more lines
                            // gets exactly one ad row right after that line.
                            if (i == 12 && AdControl.canShowAd(
                                    ADType.NATIVE,
                                    "DreamAnalysis_12lines"
                                )
                            ) {
                                result.add(
                                    DreamMultiItem(
                                        type = DataType.AD4_1,
                                        placeId = "DreamAnalysis_12lines"
                                    )
                                )
                            }
                        }
                    } else {
                        result.add(DreamMultiItem(type = DataType.Data, extra = content))
                    }
                }

                // This runs on IO again once withContext returns, and its result type is not used.
                val recommendResponse = DreamRepository.getRecommendDreamList(dreamId)
                val recommendDreamList = recommendResponse.second
                if (recommendDreamList.isNotEmpty()) {
                    // The divider and the top ad appear only when there is at least one
                    // recommendation.
                    result.add(DreamMultiItem(type = DataType.Data_Line_14)) //分割线
                    //推荐梦境1
                    if (AdControl.canShowAd(
                            ADType.NATIVE,
                            "DreamAnalysisDetail_Recommend"
                        )
                    ) {
                        result.add(
                            DreamMultiItem(
                                type = DataType.AD16_1,
                                placeId = "DreamAnalysisDetail_Recommend"
                            )
                        )
                    }

                    //推荐梦境2
                    var index = 0
                    //每6条推荐插入一个广告
                    for ((i, dreamEntity) in recommendDreamList.withIndex()) {
                        // Counting from one puts ads after the 6th, 12th and later items. For
                        // example, 13 recommendations give placements _List_1 and _List_2, because
                        // index only grows when an ad is actually added.
                        val actual = i + 1
                        result.add(DreamMultiItem(type = DataType.Data_Recommend, dream = dreamEntity))
                        if (AdControl.canShowAd(
                                ADType.NATIVE,
                                "DreamAnalysisDetail_Recommend_List_"
                            ) && actual % 6 == 0
                        ) {
                            index++
                            result.add(
                                DreamMultiItem(
                                    type = DataType.AD16_1,
                                    placeId = "DreamAnalysisDetail_Recommend_List_" + index
                                )
                            )
                        }
                    }
                }
            }
            // This is posted even when the detail call failed, so observers must check the result
            // type.
            dreamItems.postValue(Pair(apiResultType, result))
        }
    }
}
