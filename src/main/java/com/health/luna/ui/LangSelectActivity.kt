/*
 * Shows a list of app languages with the current service language on top, lets the user tap one,
 * and on confirm saves the choice and reapplies the app locale. initData builds the list and wires
 * the confirm and back buttons. LanAdapter draws each row and writes taps into the shared
 * selectedLang field. Both the row highlighting and the confirm handler read that field. LanMode
 * wraps each language as a multi-item entry whose item type is the DataType ordinal.
 */
package com.health.luna.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import click.ViewClickBinder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.ActivityLanSelectBinding
import com.health.luna.model.DataType
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import util.MmkvStore
import util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleCallback
import locale.LocaleChanger
import app.locale.LocaleUtils
import app.settings2.AppSettings
import ui.pager.DensityUtils
import util.PrefsStore

class LangSelectActivity : BaseActivity<BaseViewModel>() {

    override fun isAnswerPage(): Boolean {
        return true
    }

    lateinit var binding: ActivityLanSelectBinding

    override fun getLayoutView(): View {
        binding = ActivityLanSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Set once, when the activity is constructed. Row taps overwrite it, and the confirm handler
     * compares it with AppSettings.getSelectLang() before saving it.
     */
    private var selectedLang = LocaleUtils.getServiceLanguage()

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        EventReport.reportEventSimple("Language_Select_Show")
        val llm = LinearLayoutManager(this)
        // Rows are 14dp apart with a transparent divider, plus 10dp before the first row and 86dp
        // after the last.
        val dividerItemDecoration = VerticalDividerItemDecoration(
            this,
            DensityUtils.dpToPx(14f),
            Color.TRANSPARENT,
            1
        ).apply {
            firstItemOffset = DensityUtils.dpToPx(10f)
            lastItemOffset = DensityUtils.dpToPx(86f)
        }
        binding.recyclerLan.apply {
            layoutManager = llm
            addItemDecoration(dividerItemDecoration)
        }
        val adapter = LanAdapter()
        binding.recyclerLan.adapter = adapter

        val list = mutableListOf<LanMode>()
        val currentCode = LocaleUtils.getServiceLanguage()
        // addAll copies the shared LANGUAGE_BEANS into a new list, so the remove below never
        // changes that constant; a zh_CN entry is appended at the end.
        val listLan = mutableListOf<LocaleUtils.LanguageBean>().apply {
            addAll(LocaleUtils.LANGUAGE_BEANS)
            add(
                LocaleUtils.LanguageBean(
                    "zh_CN",
                    com.appsky.calendar.periodtracker.R.string.App_Language_cn,
                    com.appsky.calendar.periodtracker.R.mipmap.language_zh
                )
            )
        }.toMutableList()
        LogUtil.debug("getLanguageList current:$currentCode")
        // The current language is listed first
        listLan.lastOrNull {
            it.code == currentCode
        }?.let {
            listLan.remove(it)
            list.add(LanMode(DataType.Data, it))
        }
        listLan.forEach {
            list.add(LanMode(DataType.Data, it))
        }
        adapter.setList(list)
        ViewClickBinder.bind(binding.tvConfirm) {
            // The body switches straight to Main, so every step below runs on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val selectLang = AppSettings.getSelectLang()
                    // If the choice equals the stored one, the screen closes without saving
                    // anything or reapplying the locale.
                    if (selectLang == selectedLang) {
                        finish()
                        return@withContext
                    }

                    try {
                        // A failed write is only printed, and the remaining steps still run.
                        MMKV.defaultMMKV().encode("key_select_lang", selectedLang)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    FunRecommendRepository.clearFumRecommend()
                    try {
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        // Uses the cached MMKV instance when present and falls back to the default
                        // one.
                        mmkv.encode("UPDATE_REQUEST_DATE", 0L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppSettings.forceRefreshSnoreLabel = true

                    val locale = LocaleUtils.getLocale()
                    // The locale is stored as language$country, for example "en$US". commit()
                    // writes synchronously, so the value is saved before applyLocale runs.
                    PrefsStore.getInstance().prefs.edit()
                        .putString("KEY_LOCALE", locale.language + "\$" + locale.country)
                        .commit()
                    LocaleChanger.applyLocale(locale, 0, LocaleCallback())

                    EventReport.reportEventSimple("Language_Continue_Click")
                }
            }
        }
        ViewClickBinder.bind(binding.ivBack) {
            finish()
        }
    }

    inner class LanAdapter : BaseMultiItemQuickAdapter<LanMode, BaseViewHolder>(null) {
        init {
            addItemType(
                DataType.Data.ordinal,
                com.appsky.calendar.periodtracker.R.layout.item_language
            )
        }

        /**
         * Only Data rows are bound. Every Data entry built in initData has a non-null lan, which
         * the !! below relies on.
         */
        override fun convert(holder: BaseViewHolder, item: LanMode) {
            if (holder.itemViewType != DataType.Data.ordinal) {
                return
            }
            val languageBean = item.lan!!
            holder.apply {
                setImageResource(com.appsky.calendar.periodtracker.R.id.iv_icon, languageBean.iconRes)
                setText(com.tradplus.crosspro.R.id.tv_name, languageBean.nameRes)
                // A row is highlighted when its code equals selectedLang. A tap changes
                // selectedLang and rebinds every row, so the old row loses its highlight and the
                // new one gains it.
                itemView.isSelected = selectedLang == languageBean.code
                ViewClickBinder.bind(itemView) {
                    selectedLang = item.lan.code
                    notifyDataSetChanged()
                }
            }
        }

    }

    data class LanMode(
        val type: DataType,
        val lan: LocaleUtils.LanguageBean?,
        val adPosition: Int = 0
    ) : MultiItemEntity {
        /**
         * Must match the DataType.Data.ordinal registered in LanAdapter's init, or the row gets no
         * item_language layout.
         */
        override val itemType: Int
            get() = type.ordinal

        /**
         * Compares the same three properties, type, lan and adPosition, that the generated
         * data-class equals would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanMode) return false

            if (type != other.type) return false
            if (lan != other.lan) return false
            if (adPosition != other.adPosition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // A null lan adds 0. Each field is folded in with the factor 31, so equal LanModes
            // hash equally.
            result = 31 * result + (lan?.hashCode() ?: 0)
            result = 31 * result + adPosition.hashCode()
            return result
        }


    }
}
