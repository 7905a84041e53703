/*
 * Shows one meditation course: its cover, a blurred background, its description, its list of audio
 * tracks and controls to collect it and to play it. The course comes from the cached guide or
 * sleep list, chosen by the id and category extras that start() writes. initData fills the track
 * list off the main thread, and each tap goes through checkPlay, which may ask for an ad or VIP
 * unlock before playItem hands the whole track list to PlayerManager as one album. Observers on
 * PlayerManager update isPlayRequested and refresh the rows, which read the current track and
 * player state to pick each row's icon.
 */
package com.health.luna.ui.meditation

import app.settings2.AppSettings
import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.health.luna.ad.AdControl
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.business.sleep.dialog.SleepCommonVipUnlockDialog
import com.health.luna.databinding.ActivityMeditationDetailsBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.ChapterEntity
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.MeditationLockChecker
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.kunminx.player.PlayingInfoManager
import jp.wasabeef.glide.transformations.BlurTransformation as BlurTransform
import app.ui.metrics.DisplayUtils
import app.event.CollectChangedEvent
import app.event.PageLocationHolder
import app.event.VipStateEvent
import click.bindClick as clicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleUtils
import lock.ILockCallback
import com.bumptech.glide.request.RequestOptions as TransformOptions
import app.callback3.DeferredActionRunnable
import util.MmkvStore
import util.WindowInsetsHelper

/**
 * Layout, course and adapters are all reached through lazy members or mViewBind, so nothing here
 * may run before getLayoutView has assigned the binding.
 */
class MeditationDetailsActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivityMeditationDetailsBinding

    /**
     * Replaced in initView from the "category" extra; used for collect lookups and handed to
     * PlayerManager when an album starts.
     */
    private var category = MeditationRepository.MeditationCategory.GUIDE_MEDITATION

    /**
     * Row of the last track passed to playItem, so the play button restarts from that row.
     */
    private var currentPosition = 0

    /**
     * Set by playItem and cleared by the player observers; while set and not yet playing, the
     * current row shows a spinning refresh icon.
     */
    private var isPlayRequested = false

    override fun initData() {
        // The fetch runs on the IO dispatcher and the views are touched only after switching back
        // to Main; a missing course is looked up as id 0.
        lifecycleScope.launch(Dispatchers.IO) {
            val bars = MeditationRepository.fetchMeditationBar(meditation?.id ?: 0)

            withContext(Dispatchers.Main) {

                // Both null and an empty list count as empty, and setList below still receives
                // that value.
                val empty = bars.isNullOrEmpty()

                if (empty) {
                    // Shown through post, so it becomes visible on the next frame, while the
                    // non-empty case hides it at once.
                    mViewBind.emptyView.post {
                        mViewBind.emptyView.visibility = View.VISIBLE
                    }
                } else {
                    mViewBind.emptyView.visibility = View.GONE
                }

                // First access to barAdapter also attaches it to the RecyclerView and adds its
                // footer.
                barAdapter.setList(bars)

                // Offer the play button only when nothing else is playing
                if (!MultiplePlayersManager.isActive()) {
                    // All three player checks must fail and the list must have tracks; otherwise
                    // playLayout keeps its current visibility.
                    if (!PlayerManager.isPlayerActive() && !PlayerManager.isPlaying() && !empty) {
                        mViewBind.playLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        val meditation = meditation

        // Without a matching cached course there is nothing to show, so the page closes before any
        // view is bound.
        if (meditation == null) {
            finish()
            return
        }

        // Remember this meditation as read
        val idString = meditation.id.toString()
        // Works on a copy, adds the id only when absent so it is stored once, then writes the list
        // back both to the repository and to MmkvStore under a key ending in the service language.
        val readedList = ArrayList(MeditationRepository.readList)
        if (readedList.indexOf(idString) == -1) {
            readedList.add(idString)
        }
        MeditationRepository.readList = readedList
        MmkvStore.putList("key_readed_meditation_list${LocaleUtils.getServiceLanguage()}", readedList, false)

        mViewBind.playControlView.attach(this, OpenFrom.Meditation)
        val categoryIndex = intent?.getIntExtra(
            "category",
            MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
        )
        // The extra is used as an ordinal into values(); when it is missing, getIntExtra falls
        // back to GUIDE_MEDITATION's ordinal.
        category = MeditationRepository.MeditationCategory.values()[categoryIndex ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal]

        meditation?.let {
            with(mViewBind) {
                // applyStatusBarPadding is called with the binding as receiver because of the with
                // block.
                applyStatusBarPadding(null, true)

                val decorView = window.decorView
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                window.navigationBarColor = Color.TRANSPARENT
                actionBar?.hide()

                // Short descriptions need no "more" toggle
                val collapseCheck = Runnable {
                    // A missing layout or any other exception is swallowed, leaving the "more"
                    // toggle and the three-line limit as they were.
                    try {
                        // Only one- and two-line texts are expanded here; longer ones keep the
                        // toggle.
                        if (descText.layout.lineCount <= 2) {
                            moreText.setText(R.string.App_RecipeContent31)
                            moreText.visibility = View.GONE
                            // 100 is the same value the toggle uses for its expanded state, so a
                            // later tap sees maxLines other than 3 and collapses to 3.
                            descText.maxLines = 100
                            descText.requestLayout()
                        }
                    } catch (_: Exception) {
                    }

                }

                // Keeps the banner clear of the navigation bar and the back button 12 below the
                // status bar, since the decor flags above let content draw under both bars.
                WindowInsetsHelper.applyNavBarMargin(bannerLayout)
                WindowInsetsHelper.applyStatusBarMargin(12, backImage)

                EventReport.reportEventSimple("Meditation")

                EventReport.reportEventSimple("Meditation_Course_Show")

                // The sharp cover uses the view's own size, while the background copy below is
                // loaded small and blurred.
                Glide.with(coverImage)
                    .load(ConfigRepository.withBaseUrl(meditation.iconUrl))
                    .into(coverImage)

                // Blurred cover as the page background
                Glide.with(backgroundImage)
                    .load(ConfigRepository.withBaseUrl(meditation.iconUrl))
                    .override(
                        DisplayUtils.contextDpToPx(this@MeditationDetailsActivity, 100),
                        (DisplayUtils.contextDpToPx(this@MeditationDetailsActivity, 100).toFloat()
                                * DisplayUtils.screenHeight(this@MeditationDetailsActivity)
                                / DisplayUtils.screenWidth(this@MeditationDetailsActivity)).toInt()
                    )
                    .listener(CoverLoadListener(this@MeditationDetailsActivity, this@with))
                    .apply(TransformOptions.bitmapTransform(BlurTransform(50, 1)))
                    .into(backgroundImage)

                toolbarBackground.setAlignMode(0)

                // verticalOffset is zero or negative as the bar collapses, so the title fades in:
                // offset 0 gives alpha 0, offset minus 75 gives 0.5, offset minus 150 gives 1.
                appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    nameTitleText.alpha = (-verticalOffset / 150f)
                })

                nameText.text = meditation.name
                nameTitleText.text = meditation.name
                // The author line is always blanked.
                authorText.text = ""

                descText.text = meditation.introduction

                // maxLines 3 is treated as the collapsed state; any other value is treated as
                // expanded, so a tap flips between 3 and 100 and swaps the label to match.
                moreText.clicks {
                    if (descText.maxLines == 3) {
                        EventReport.reportEventSimple("Meditation_Course_IntroMore_Click")
                        moreText.setText(R.string.App_RecipeContent31)
                        descText.maxLines = 100
                        descText.requestLayout()
                    } else {
                        EventReport.reportEventSimple("Meditation_Course_IntroClose_Click")
                        moreText.setText(R.string.App_More)
                        descText.maxLines = 3
                        descText.requestLayout()
                    }
                }

                // Runs collapseCheck once, just before descText is first drawn, when its line
                // count is known.
                OneShotPreDrawListener.add(
                    descText,
                    collapseCheck
                )

                // System back and backImage both go through this callback. The interstitial may show
                // first, and finish runs only from its completion.
                val backCallback =
                    onBackPressedDispatcher.addCallback {
                        // The event is reported before the ad, so it fires even when the ad is not
                        // shown.
                        EventReport.reportEventSimple("Meditation_Course_Back_Click")

                        // finish is passed as the completion, so the page closes only after showAd
                        // calls it back.
                        showAd("MeditationDetails_Back") {
                            finish()
                        }
                    }
                // Sends the on-screen back button through the same callback, so both paths report
                // and show the ad alike.
                backImage.clicks {
                    backCallback.handleOnBackPressed()
                }


                // The sheet stays gone unless a player is already active; playItem and the player
                // observers reveal it later through showBottomControl.
                val sheetBehavior = BottomSheetBehavior.from(bottomControl)
                sheetBehavior.setBottomSheetCallback(
                    MeditationSheetCallback(this@MeditationDetailsActivity)
                )

                if (!PlayerManager.isPlayerActive()) {
                    bottomControl.visibility = View.GONE
                } else {
                    showBottomControl()
                }

                AdControl.showBanner(
                    bannerLayout,
                    "Mediation",
                    null
                )
            }

            // Sets the collect icon once now and again on every CollectChangedEvent, while the
            // activity is at least CREATED.
            updateCollectView(meditation.id)

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this,
                CollectChangedEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: CollectChangedEvent ->
                updateCollectView(meditation.id)
            }

            mViewBind.playLayout.clicks {
                // Does nothing until the tracks have loaded; afterwards it goes through checkPlay,
                // so lock rules apply to this button too.
                if (barAdapter.data.isNotEmpty()) {
                    checkPlay(barAdapter, currentPosition)
                }
            }
        }
    }

    private fun updateCollectView(id: Int) {
        // A found record tints the icon with sleep_c7_2; no record tints it with sleep_t3.
        val collected = MyMusicRepository.findCollect(id, MusicCategory.MEDITATION, category)

        if (collected != null) {
            mViewBind.collectImage.setColorFilter(
                ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.sleep_c7_2
                )
            )
        } else {
            mViewBind.collectImage.setColorFilter(
                ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    R.color.sleep_t3
                )
            )
        }

        // Each call sets a new listener on collectLayout; the listener calls updateCollectView
        // again to redraw the tint.
        mViewBind.collectLayout.clicks {
            // Collect_Click is reported only when the course is not yet collected at tap time.
            if (MyMusicRepository.findCollect(id, MusicCategory.MEDITATION, category) == null) {
                EventReport.reportEventPairs(
                    "Collect_Click",
                    "From" to "Meditation"
                )
            }

            MyMusicRepository.recordCategoryPlayback(id, MusicCategory.MEDITATION, category)

            updateCollectView(id)
        }
    }

    override fun getLayoutView(): View {
        // mViewBind is assigned here; every later access, including the lazy adapter, depends on
        // this call having run first.
        mViewBind = ActivityMeditationDetailsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    private val meditation: MeditationEntity? by lazy {

        // A missing intent or extra gives id 0, which find below then matches against cached ids.
        val id = intent?.getIntExtra("key_id", 0) ?: 0
        val categoryIndex = intent?.getIntExtra(
            "category",
            MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
        )

        // Chooses which cache to search, matching the category initView computes from the same
        // extra.
        val meditationCategory = MeditationRepository.MeditationCategory.values()[categoryIndex ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal]

        // Remember this meditation as played
        val idString = id.toString()
        // Evaluating this lazy also adds the id to the played list, once per id, and stores it
        // under a language-specific key, just as initView does for the read list.
        val playedList = ArrayList(MeditationRepository.playedList)

        if (playedList.indexOf(idString) == -1) {
            playedList.add(idString)
        }

        MeditationRepository.playedList = playedList
        MmkvStore.putList("key_played_meditation_list${LocaleUtils.getServiceLanguage()}", playedList, false)

        val meditations = if (meditationCategory == MeditationRepository.MeditationCategory.GUIDE_MEDITATION) {
            MeditationRepository.cacheGuide.loadCacheList()
        } else {
            MeditationRepository.cacheSleep.loadCacheList()
        }

        // Null when the id is not in the chosen cache; initView then finishes the activity.
        meditations.find { it.id == id }
    }

    companion object Starter {
        /**
         * Writes the extras read by meditation, isFromHome and initView; category is stored as its
         * ordinal.
         */
        fun start(
            context: Context,
            category: MeditationRepository.MeditationCategory?,
            id: Int,
            fromHome: Boolean = false,
        ) {
            val intent = Intent(context, MeditationDetailsActivity::class.java)

            intent.putExtra("key_id", id)
            intent.putExtra("extra_key_from_home", fromHome)
            intent.putExtra("category", category?.ordinal)

            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access, with false when the extra is absent.
     */
    private val isFromHome by lazy {
        intent.getBooleanExtra("extra_key_from_home", false)
    }

    /**
     * Building the adapter also binds it to the RecyclerView, adds a 90dp empty footer and routes
     * row taps to checkPlay.
     */
    private val barAdapter: RvAdapter by lazy {
        val voiceAdapter = RvAdapter()
        mViewBind.recyclerView.adapter = voiceAdapter
        val footerView = View(this)
        // -2 is wrap-content width; the footer only adds height below the last track.
        footerView.layoutParams = ViewGroup.LayoutParams(-2, DisplayUtils.contextDpToPx(this, 90))
        voiceAdapter.addFooterView(footerView, -1, 1)
        voiceAdapter.setOnItemClickListener { _, _, position ->
            checkPlay(voiceAdapter, position)
        }
        voiceAdapter
    }

    /**
     * Not attached to any view here; its taps also go through checkPlay, and refreshLists redraws
     * it along with barAdapter.
     */
    private val playListAdapter: RvAdapter by lazy {
        val listAdapter = RvAdapter()
        listAdapter.setOnItemClickListener { _, _, position ->
            checkPlay(listAdapter, position)
        }
        listAdapter
    }

    /**
     * Inner so that rows can read isPlayRequested from the activity.
     */
    inner class RvAdapter : BaseQuickAdapter<MeditationBarEntity, BaseViewHolder>(R.layout.item_meditation_bar) {

        override fun convert(holder: BaseViewHolder, item: MeditationBarEntity) {
            // Recycled rows may still carry the spinning animation, so it is cleared before the
            // state is chosen again.
            holder.getView<View>(R.id.iv_icon).clearAnimation()
            // SKIP rows show the plain audio icon; other lock types show their own resId.
            val iconRes = if (item.lock() == LockType.SKIP) {
                R.drawable.svg_audio_frequency_t3
            } else {
                item.lock().resId
            }

            holder.getView<TextView>(R.id.tv_name).isSelected = false

            // Rows are matched to the current track by url. An active player shows the animated
            // icon; a pending request before playback shows a spinner; playing selects the name
            // with the static icon; any other state shows the static icon unselected.
            if (PlayerManager.getCurrentMusic()?.url == item.url) {
                if (PlayerManager.isPlayerActive()) {
                    holder.getView<TextView>(R.id.tv_name).isSelected = true
                    holder.setVisible(R.id.iv_icon, false)
                        .setVisible(R.id.iv_icon_anim, true)
                } else if (isPlayRequested && !PlayerManager.isPlaying()) {
                    // Loading indicator while playback is being prepared
                    holder.setVisible(R.id.iv_icon_anim, false)
                        .setVisible(R.id.iv_icon, true)
                    holder.setImageResource(R.id.iv_icon, R.drawable.svg_refresh)
                    // Spins about the icon's center, one turn per 5000 ms, with no end until the
                    // next bind clears it.
                    holder.getView<View>(R.id.iv_icon).startAnimation(
                        RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 5000
                            interpolator = LinearInterpolator()
                            repeatCount = Animation.INFINITE
                        }
                    )
                } else if (PlayerManager.isPlaying()) {
                    holder.getView<TextView>(R.id.tv_name).isSelected = true
                    holder.setImageResource(R.id.iv_icon, iconRes)
                        .setVisible(R.id.iv_icon_anim, false)
                        .setVisible(R.id.iv_icon, true)
                } else {
                    holder.setImageResource(R.id.iv_icon, iconRes)
                        .setVisible(R.id.iv_icon_anim, false)
                        .setVisible(R.id.iv_icon, true)
                }
            } else {
                holder.setImageResource(R.id.iv_icon, iconRes)
                    .setVisible(R.id.iv_icon_anim, false)
                    .setVisible(R.id.iv_icon, true)
            }

            // Numbers rows from 1, so position 0 shows "1." and then the name.
            holder.setText(R.id.tv_name, (holder.adapterPosition + 1).toString() + "." + item.name)
            // Rounds up to whole units of 60: 125 gives 2 plus 1, which is 3; 120 gives 2; 0 gives
            // 0.
            val duration = item.duration / 60 + if (item.duration % 60 > 0) 1 else 0
            holder.setText(
                R.id.tv_duration,
                context.getString(R.string.App_Sleep_Content58, duration.toString())
            )
        }
    }

    /**
     * Called only after checkPlay has cleared any lock.
     */
    fun playItem(adapter: RvAdapter, position: Int) {
        currentPosition = position
        isPlayRequested = true

        // Reveals the player sheet before the early return below, so it shows in both cases.
        showBottomControl()

        val entity = adapter.data[position]
        // Same track of this album already playing: just open the player
        if (PlayerManager.isPlayerActive()) {
            if (PlayerManager.getCurrentMusic()?.source is MeditationBarEntity) {
                // Both the track's idx and the album id must match; the same track index of
                // another course starts a new album instead.
                if (entity.idx == (PlayerManager.getCurrentMusic()?.source as MeditationBarEntity).idx
                    && PlayerManager.lastAlbumId == meditation?.id) {
                    SleepMusicPlayerActivity.start(
                        this@MeditationDetailsActivity,
                        OpenFrom.MeditationDetail
                    )
                    return
                }
            }
        }

        val musicCategory = MusicCategory.MEDITATION
        // Every track of the adapter goes into the album, not just the tapped one, so the player
        // can move between them; item keeps each source bar.
        val items = ArrayList<MusicData>()
        for (bar in adapter.data) {
            items.add(
                MusicData(
                    musicCategory.id,
                    meditation?.introduction ?: "",
                    bar.duration,
                    meditation?.iconUrl ?: "",
                    bar.idx,
                    bar.name,
                    bar.payStatus,
                    "",
                    bar.url,
                    bar.uploadTime
                ).apply { item = bar }
            )
        }

        // Reads the play mode from AppSettings each time; valueOf throws if the stored text names
        // no RepeatMode.
        PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
        // Stored before playAlbum so that a later tap can tell this course's album is the one
        // playing.
        PlayerManager.lastAlbumId = meditation?.id
        PlayerManager.meditationCategory = category
        PlayerManager.playAlbum(
            PlayerManager.buildAlbumItem(
                musicCategory,
                meditation!!.name,
                items
            ),
            position
        )

        SleepMusicPlayerActivity.start(this@MeditationDetailsActivity, OpenFrom.MeditationDetail)
    }

    fun checkPlay(adapter: RvAdapter, position: Int) {
        val item = adapter.getItem(position)

        // AD locks open the unlock dialog, VIP locks open the subscribe page and nothing is
        // played, and any other lock plays at once.
        if (item.lock() == LockType.AD) {
            SleepCommonAdUnlockDialog.newInstance(
                "Meditation",
                {
                    // After unlocking, the unlock time is saved, the row redrawn for its new icon,
                    // the page location posted, and then the track is played.
                    item.saveUnlockTime()
                    adapter.notifyItemChanged(position)
                    val pageEvent = PageLocationHolder(MainActivity.PageLocation.Aids_Meditation)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(pageEvent, PageLocationHolder::class.java.name)

                    playItem(adapter, position)
                },
                OpenFrom.Meditation,
            ).showIfNotAdded(
                supportFragmentManager
            )
        } else if (item.lock() == LockType.VIP) {
            val context = adapter.context
            context.startActivity(Intent(context, SubscribeActivity::class.java))
        } else {
            playItem(adapter, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshLists() {
        // Redraws both lists so every row picks its icon from the current player state.
        playListAdapter.notifyDataSetChanged()
        barAdapter.notifyDataSetChanged()
    }

    private fun showBottomControl() {
        mViewBind.bottomControl.visibility = View.VISIBLE
        val sheetBehavior = BottomSheetBehavior.from(mViewBind.bottomControl)
        // Only a hidden sheet is moved to collapsed, so an expanded sheet stays expanded.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onPause() {
        super.onPause()
        // Replaces the callback that onResume sets, so this page's unlock dialogs are used only
        // while it is resumed.
        PlayerManager.player.l = MeditationLockChecker()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        // While this page is visible, locked tracks ask for an unlock here
        val lockCallback = object : ILockCallback {
            // Returns true when the current track needs an unlock and a dialog was shown; false
            // lets the caller go on.
            override fun checkLock(runnable: Runnable): Boolean {
                // AD unlock runs the save callback, then the waiting runnable, then posts the page
                // location; VIP only shows its dialog and never runs the runnable.
                val run: (String, LockType, OpenFrom, () -> Unit) -> Unit = { placeId, lockType, openFrom, callback ->
                    if (lockType == LockType.AD) {
                        SleepCommonAdUnlockDialog.newInstance(
                            placeId,
                            {
                                callback()
                                runnable.run()
                                val pageEvent = PageLocationHolder(MainActivity.PageLocation.Aids_Meditation)
                                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(pageEvent, PageLocationHolder::class.java.name)
                            },
                            openFrom,
                        ).showIfNotAdded(supportFragmentManager)
                    } else if (lockType == LockType.VIP) {
                        SleepCommonVipUnlockDialog.newInstance(openFrom, null, null)
                            .showIfNotAdded(supportFragmentManager)
                    }
                }

                // Each supported source type maps to its own place id and OpenFrom; any other
                // source, or a SKIP lock, returns false.
                val item = PlayerManager.getCurrentMusic()?.source
                if (item is MusicData) {
                    if (item.lock() != LockType.SKIP) {
                        run("Aids", item.lock(), OpenFrom.HealingMusic) { item.saveUnlockTime() }
                        return true
                    }
                } else if (item is ChapterEntity) {
                    if (item.lock() != LockType.SKIP) {
                        run("Story", item.lock(), OpenFrom.StoryDetails) { item.saveUnlockTime() }
                        return true
                    }
                } else if (item is MeditationBarEntity) {
                    if (item.lock() != LockType.SKIP) {
                        run("Meditation", item.lock(), OpenFrom.Meditation) { item.saveUnlockTime() }
                        return true
                    }
                }
                return false
            }
        }
        PlayerManager.player.l = lockCallback

        // Rows are redrawn on return, since player or unlock state may have changed while the page
        // was away.
        if (barAdapter.itemCount > 0) barAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()

        PlayerManager.getPauseResult().observe(this) {
            // A pause ends the pending request, so the spinner gives way to the static icon.
            isPlayRequested = false
            PlayerManager.isPlayerActive()
            refreshLists()
        }

        // Captured by the lambda below, so the full refresh runs only when the playing url
        // changes, not on every emission.
        var lastPlayingUrl: String? = null
        PlayerManager.getPlayingMusicResult().observe(this) { music ->
            if (lastPlayingUrl != music.music?.url) {
                lastPlayingUrl = music.music?.url
                showBottomControl()
                PlayerManager.isPlayerActive()
                refreshLists()
                // isPlayRequested is cleared only once the player is active, so the spinner stays
                // until then.
                if (PlayerManager.isPlayerActive()) {
                    isPlayRequested = false
                }
            } else if (PlayerManager.isPlayerActive()) {
                showBottomControl()
            }

            // Hides the play button as soon as anything is active or playing; it is shown again
            // only by the two observers below or initData.
            if (PlayerManager.isPlayerActive() || PlayerManager.isPlaying()) {
                mViewBind.playLayout.visibility = View.GONE
            }
        }

        PlayerManager.player.g.observe(this) {
            isPlayRequested = false
            // Clearing the url makes the next playing emission count as new, so it refreshes the
            // lists again.
            lastPlayingUrl = null
            PlayerManager.isPlayerActive()
            refreshLists()
            // Visible only with loaded tracks and when PlayerManager.player.d is true.
            mViewBind.playLayout.visibility =
                if (barAdapter.data.isNotEmpty() && PlayerManager.player.d) View.VISIBLE else View.GONE
        }

        MultiplePlayersManager.clearEvent.observe(this) {
            // Same condition initData uses to offer play, but without the empty-list check.
            mViewBind.playLayout.visibility =
                if (!MultiplePlayersManager.isActive() && !PlayerManager.isPlayerActive() && !PlayerManager.isPlaying()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // Observed only while RESUMED; every row is rebound so lock icons reflect the new VIP
        // state.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            barAdapter.notifyDataSetChanged()
        }
    }
}
