/*
 * Shows one day's horoscope for the chosen sign, followed by a list of recommended articles with
 * native ad slots mixed in. initData wires up the views and starts two coroutine loads that fetch
 * on the IO dispatcher and fill text, spans and images on the main thread. Picking a sign in the
 * dialog reruns showMessage and loadOneDayHoroscope. RvAdapter holds the list as RecommendItem
 * rows, and showVisibleNativeAds fills each on-screen ad row, using the row view's tag as a shown
 * flag. Back presses go through an ad shown under "TodayFortune_Back" before the screen finishes.
 */
package com.health.luna.business.horoscope.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.answer.ui.AnswerActivity
import com.health.luna.business.horoscope.HoroscopeRepository
import com.health.luna.business.horoscope.model.ConstellationBean
import com.health.luna.databinding.ActivityConstellationHoroscopeBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.main.MainActivity
import app.activity.ActivityStackManager
import app.event.MainTabLocation
import app.horoscope.ui.HoroscopeScrollListener
import com.health.luna.business.article.ui.ArticleLinkSpan
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType
import poly.ad.core.NativeType
import click.bindClick as setOnViewClickListener
import util.WindowInsetsHelper

class HoroscopeActivity : BaseActivity<BaseViewModel>() {
    companion object {

        const val DEFAULT_TAB = 0

    }
    /**
     * This is lateinit and is assigned in getLayoutView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityConstellationHoroscopeBinding
    var selectedIndex = 0
    val mainHandler = Handler(Looper.getMainLooper())
    val adRefreshTask = Runnable { }
    private lateinit var adapter: RvAdapter

    /**
     * The launcher sets "from" to "Box", and initData reads it back into fromSource for the show
     * event.
     */
    object HoroscopeLauncher {
        fun start(context: Context) {
            val intent = Intent(context, HoroscopeActivity::class.java)
            intent.putExtra("from", "Box")
            context.startActivity(intent)
        }
    }

    override fun isImmersive(): Boolean = true

    override fun getLayoutView(): View {
        binding = ActivityConstellationHoroscopeBinding.inflate(layoutInflater)
        return binding.root
    }
    var fromSource: String = ""

    override fun initData(intent: Bundle?) {
        // The value comes from getIntent() rather than the Bundle parameter, and a missing extra
        // becomes an empty string, so the reported pair never holds null.
        fromSource = getIntent().getStringExtra("from") ?: ""
        EventReport.reportFunctionUse("Horoscope")
        EventReport.reportEventPairs(
            "Horoscope_Home_Show",
            Pair("from", fromSource)
        )
        binding.run {
            WindowInsetsHelper.applyStatusBarMargin(0, binding.rlTitleBar)
        }
        showMessage()
        loadOneDayHoroscope()
        binding.icAnswersBinding.ivAnswer.setOnViewClickListener {
            AnswerActivity.start(this,false)
        }

        binding.emptyPageBinding.apply {
            root.setBackgroundColor(ContextCompat.getColor(this@HoroscopeActivity, R.color.c1))
        }
        // This callback takes over system back, and its lambda finishes only from inside the
        // showAd completion block, so the ad step always comes before finish.
        val callback = onBackPressedDispatcher.addCallback {
            showAd("TodayFortune_Back"){
                finish()
            }
        }
        // The back arrow calls the same callback directly, so both ways out share the ad step and
        // the close.
        binding.ivBack.setOnViewClickListener {
            EventReport.reportEventSimple("Horoscope_Home_Back_Click")
            callback.handleOnBackPressed()
        }

        binding.llyConstellationChoose.setOnViewClickListener {
            EventReport.reportEventSimple("Horoscope_Home_Change_Click")
            val chooseDialog = ChooseConstellationDialog()
            // After a new sign is picked, the header and the horoscope text are reloaded.
            chooseDialog.onConstellationSelected = {
                showMessage()
                loadOneDayHoroscope()
            }
            chooseDialog.show(supportFragmentManager, "")
        }
        // Ref.FloatRef is a mutable box, so the listener gets this one float holder, starting at
        // 1000, rather than a copied value.
        val maxDiff = Ref.FloatRef().apply { element = 1000f }
        val listener = HoroscopeScrollListener(
            this, maxDiff, binding
        )
        binding.nsv.setOnScrollChangeListener(listener)
        // Posts a MainTabLocation for the INFO tab on the app-scope event bus, keyed by the class
        // name, then closes this screen.
        binding.tvMore.setOnViewClickListener {
            val event = MainTabLocation(MainActivity.MainTab.INFO)
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(event, MainTabLocation::class.java.name)
            finish()
        }
        adapter = RvAdapter()
        binding.rvList.apply {
            adapter = this@HoroscopeActivity.adapter
            layoutManager = LinearLayoutManager(this@HoroscopeActivity, RecyclerView.VERTICAL, false)
        }
        adapter.notifyDataSetChanged()

        adapter.setOnItemChildClickListener { _, _, _ -> }
        loadRecommendList()
        // The adapter is still empty here, so this pass finds no ad rows; loadRecommendList runs
        // it again once the list is set.
        showVisibleNativeAds()
    }


    private fun loadOneDayHoroscope() {

        // A null result goes to the main thread to show a no-network toast if offline, waits 500
        // ms, dismisses loading and stops without touching the views.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = HoroscopeRepository.getHoroscopeInfo()
            val res = result
            if(res == null){
                withContext(Dispatchers.Main) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(resources.getString(R.string.App_NoNetWorkContent))
                    }
                    delay(500)
                    dismissLoading()
                }
                return@launch
            }
            withContext(Dispatchers.Main){
                dismissLoading()
                if (res == null) {
                    binding.emptyPageBinding.root.visibility = View.VISIBLE
                    return@withContext
                }
                binding.emptyPageBinding.root.visibility = View.GONE
                // The bean built from the result's constellation supplies the name and the big
                // icon used below.
                val constellationInfo = res.let {
                    ConstellationBean(it.constellation)
                }
                res.content.let {
                    // The text is set only when both parts are non-blank, giving "dayText:content"
                    // with dayText in bold. For example, "Today" and "Good luck" give "Today:Good
                    // luck" with the span over 0..5. If either part is blank, tvHoroscopeContent
                    // keeps its old text.
                    if(!res.content.isNullOrBlank() && !res.dayText.isNullOrBlank()){
                        val desc = res.dayText + ":" +  res.content
                        val start = desc.indexOf(res.dayText)
                        val end = start + res.dayText.length
                        val spannableString = SpannableStringBuilder(desc)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvHoroscopeContent.text = spannableString
                    }
                }
                res.source.let {
                    if(!res.source.isNullOrBlank()){
                        // The label and the source are joined, and only the source part is
                        // clickable. For example, an 8-char label and a 10-char source give a span
                        // over 8..18.
                        val spannableClick: ClickableSpan = ArticleLinkSpan(res.source, this@HoroscopeActivity)
                        val source = (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Source_of_Information)
                        val spannableString = SpannableString(source + res.source)
                        spannableString.setSpan(spannableClick, source.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvHoroscopeSource.text = spannableString
                        // A ClickableSpan gets taps only when the TextView uses
                        // LinkMovementMethod.
                        binding.tvHoroscopeSource.movementMethod =
                            LinkMovementMethod.getInstance()
                    }
                }


                // The sign name goes into both tvConstellation and tvSelectName, and tvTip gets
                // the R.string.App_Horoscope15 text wrapped as "--- text ---".
                constellationInfo.getConstellationName().let {
                    binding.tvConstellation.text = (it)
                    "--- ${
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(
                                R.string.App_Horoscope15
                            )
                    } ---".let {
                        binding.tvTip.text = it
                    }
                    binding.ivConstellation.setImageResource(constellationInfo.getConstellationBigIcon())
                    binding.tvSelectName.text = (constellationInfo.getConstellationName())
                }
            }


        }
    }


    private fun loadRecommendList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = HoroscopeRepository.requestRecommendList()
            withContext(Dispatchers.Main) {
                // A null or empty list hides the whole recommend block and leaves the adapter
                // unchanged.
                binding.llRecommend.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (list.isNullOrEmpty()) return@withContext

                val items = mutableListOf<RecommendItem>()
                var adCounter = 0
                // An ad row follows every third article whenever canShowAd allows it at that
                // index. For example, 7 articles give A1 A2 A3 Ad1 A4 A5 A6 Ad2 A7, with
                // placements "Post_List_1" and "Post_List_2".
                list.forEachIndexed { index, item ->
                    items.add(RecommendItem(DataType.Data.ordinal, item, 0))

                    // a native ad slot after every third article
                    if (AdControl.canShowAd(ADType.NATIVE, "Post_List_") && (index + 1) % 3 == 0) {
                        adCounter++
                        items.add(RecommendItem(DataType.Native2.ordinal, position = adCounter))
                    }
                }
                adapter.setList(items)
                // Posting waits for the RecyclerView to lay out the new rows, so
                // findViewByPosition can return their views.
                binding.rvList.post { showVisibleNativeAds() }
            }
        }
    }

    override fun observeNetworkState() {
    }


    private fun showVisibleNativeAds() {
        val rvRect = Rect()
        val itemRect = Rect()

        // Stops when no part of the RecyclerView is on screen.
        if (!binding.rvList.getGlobalVisibleRect(rvRect)) return

        val lm = binding.rvList.layoutManager ?: return

        adapter.data.forEachIndexed { index, recommendItem ->
            if (recommendItem.itemType != DataType.Native2.ordinal) return@forEachIndexed

            // Positions with no attached view are skipped, so only laid-out rows are checked.
            val view = lm.findViewByPosition(index) ?: return@forEachIndexed

            // getLocalVisibleRect is true when any part of the row is visible.
            val isVisible = view.getLocalVisibleRect(itemRect)
            if (isVisible) {
                // A tag of true means this row was already filled while in view, which stops
                // repeat showNative calls on the same pass or on later passes.
                if (view.tag == true)  return@forEachIndexed
                val vh = binding.rvList.findViewHolderForLayoutPosition(index) as BaseViewHolder
                val placeholder = vh.getView<View>(R.id.placeholderAd)
                // The row is filled when a native ad is ready, or when its placeholder is still
                // showing.
                if(AdControl.isAdReady(ADType.NATIVE) || placeholder.visibility == View.VISIBLE){
                    view.tag = true
                    vh.let {
                        val adContainer = it.getView<ViewGroup>(R.id.rl_ad)
                        // The placement name adds the row's ad number to "Post_List_". The lambda
                        // hides the first child of the item view.
                        AdControl.showNative(
                            adContainer,
                            NativeType.Native2,
                            "Post_List_" + recommendItem.position,
                            {
                                (it.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                            },
                            PlaceholderAdListener(it)
                        )
                    }
                }


            } else {
                // Clearing the flag once the row leaves view lets a later pass fill it again when
                // it comes back.
                view.tag = false
            }
        }
    }

    /**
     * itemType holds a DataType ordinal; article rows carry article, and ad rows carry position,
     * their 1-based ad count.
     */
    class RecommendItem(
        override val itemType: Int,
        val article: ArticleInfo? = null,
        val position: Int? = null) : MultiItemEntity

    /**
     * The two DataType ordinals map to the article layout and the ad placeholder layout, and
     * item_root is registered as a child-click view.
     */
    class RvAdapter() : BaseMultiItemQuickAdapter<RecommendItem, BaseViewHolder>(null) {
        init {
            addChildClickViewIds(
                R.id.item_root,
            )
            addItemType(
                DataType.Data.ordinal, R.layout.item_recommend_reading)
            addItemType(
                DataType.Native2.ordinal, R.layout.layout_native_2_placeholder)
        }
        override fun convert(
            holder: BaseViewHolder,
            item: RecommendItem
        ) {
            // Ad rows return here, and their content is filled only by showVisibleNativeAds.
            if(holder.itemViewType != DataType.Data.ordinal){
                return
            }
            val article = item.article ?: return

            val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
            // The cover string goes through CalendarHelper.getConfigValue with ConfigRepository
            // before Glide loads it; a failed load shows the transparent color.
            val cover = article.cover?.let {
                CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it)
            }
            Glide.with(holder.itemView)
                    .load(cover)
                .error(R.color.transparent)
                .into(ivCover)

            // The title and description are bound straight from the article, with no blank checks.
            holder.setText(R.id.tv_title, article.title)
            holder.setText(R.id.tv_content, article.description)


        }

    }
}
