/*
 * Shows one sleep story's detail screen and plays its chapters. The story is looked up by id in a
 * cached list, its cover and a blurred background are drawn, and its chapters are fetched on an IO
 * coroutine into chapterAdapter. The play row goes through checkPlay, which either unlocks by ad,
 * opens the subscription screen, or calls playChapter to hand the whole chapter list to
 * PlayerManager as an album. PlayerManager LiveData observers share chapterPlayStarted and a
 * captured lastUrl, and use them to redraw chapter rows and toggle the play row and bottom
 * control. A lock callback is installed on the player only between onResume and onPause.
 */
package com.health.luna.business.sleep.aids

import com.kunminx.player.bean.dto.PlayingMusic
import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.callback3.DeferredActionRunnable
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.JsonObject
import com.health.luna.ad.AdControl
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.business.sleep.dialog.SleepCommonVipUnlockDialog
import com.health.luna.databinding.ActivityStoryDetailsBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.ChapterEntity
import com.health.luna.network.entity.resp.MeditationBarEntity
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.MeditationLockChecker
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MusicRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.kunminx.player.PlayingInfoManager
import app.ui.metrics.DisplayUtils
import app.event.CollectChangedEvent
import app.event.PageLocationHolder
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener2.LiveDataSwitchObserver
import app.listener2.LiveDataSwitchObserverB
import lock.ILockCallback
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.settings2.AppSettings
import ads.NoOpAdCallback
import app.sleep.StoryAppBarListener
import app.sleep.StoryObserver
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import util.WindowInsetsHelper

class StoryDetailsActivity : BaseActivity<BaseViewModel>() {

  companion object {
    /**
     * playingIndex starts here, so the play row plays the first chapter until some chapter has
     * been played.
     */
    private const val NO_INDEX = 0

    /**
     * The result depends on the chapter's lock type. AD opens an unlock dialog that plays only
     * from its success callback, VIP opens SubscribeActivity without playing, and any other type
     * plays at once. The position must index adapter.data.
     */
    fun checkPlay(activity: StoryDetailsActivity, adapter: RvAdapter, position: Int) {
      val item = adapter.getItem(position)
      if (item.lock() == LockType.AD) {
        val dialog = SleepCommonAdUnlockDialog.Factory.newInstance(
          "Story",
          {
            // The unlock is recorded before the row is rebound, so convert, which picks the icon
            // from lock(), runs after it.
            item.saveUnlockTime()
            adapter.notifyItemChanged(position)
            val msg = PageLocationHolder(MainActivity.PageLocation.Aids_Story)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The event is keyed by the holder's class name, the same key scheme the observeEvent
            // calls in this class use.
            core.postEvent(msg, PageLocationHolder::class.java.name)
            activity.playChapter(adapter, position)
          },
          OpenFrom.StoryDetails
        )
        dialog.showIfNotAdded(activity.supportFragmentManager)
      } else if (item.lock() == LockType.VIP) {
        val context = adapter.context
        context.startActivity(Intent(context, SubscribeActivity::class.java))
      } else {
        activity.playChapter(adapter, position)
      }
    }
  }

  private lateinit var mViewBind: ActivityStoryDetailsBinding
  private var chapterPlayStarted = false
  /**
   * This snapshots the back-interstitial show count when the screen opens; the back callback
   * compares against it.
   */
  private var backAdPlaceId = 0

  /**
   * Set by playChapter, so the play row replays the last chapter started from this screen.
   */
  private var playingIndex = NO_INDEX

  private val playListAdapter by lazy {
    RvAdapter().apply {
      setOnItemClickListener(SleepItemClickListener(1, this@StoryDetailsActivity, this))
    }
  }

  /**
   * Reads the key_story_id extra (0 if missing) and takes the first cached story with that id. The
   * result is null when none matches, which makes initView finish the activity.
   */
  private val storyLazy by lazy {
    val storyId = intent?.getIntExtra("key_story_id", 0)
    StoryRepository.cacheRepository.cacheList.firstOrNull { it.id == storyId }
  }

  /**
   * On first access this attaches the adapter to the recycler and adds a blank footer 90dp high
   * with WRAP_CONTENT width. It needs mViewBind, so it must not be touched before getLayoutView
   * has run.
   */
  private val chapterAdapterLazy by lazy {
    RvAdapter().apply {
      mViewBind.viewRecycler.adapter = this
      val emptyView = View(this@StoryDetailsActivity).apply {
        layoutParams = ViewGroup.LayoutParams(-2, DisplayUtils.contextDpToPx(this@StoryDetailsActivity, 90))
      }
      addFooterView(emptyView, -1, LinearLayout.VERTICAL)
      setOnItemClickListener(SleepItemClickListener(1, this@StoryDetailsActivity, this))
    }
  }

  val story get() = storyLazy

  val chapterAdapter get() = chapterAdapterLazy

  override fun createObserver() {
    super.createObserver()
    // lastUrl is captured by the observers below. It lets the playing-music observer tell a new
    // track from a repeat emission of the same one.
    var lastUrl: String? = null

    // A pause clears the started flag and lastUrl, so the next playing-music emission counts as a
    // new track even if the url is unchanged.
    PlayerManager.getPauseResult().observe(this, LiveDataSwitchObserverB(20) {
      chapterPlayStarted = false
      lastUrl = null
      PlayerManager.isPlayerActive()
      chapterAdapter.notifyDataSetChanged()
    })

    // Besides resetting state, this observer alone re-shows the play row when the list has items
    // and the player is neither active nor playing.
    PlayerManager.player.g.observe(this, StoryObserver {
      chapterPlayStarted = false
      lastUrl = null
      PlayerManager.isPlayerActive()
      chapterAdapter.notifyDataSetChanged()
      mViewBind.llPlay.visibility =
        if (chapterAdapter.data.isEmpty() || PlayerManager.isPlayerActive() || PlayerManager.isPlaying()) View.GONE else View.VISIBLE
    })

    // A full redraw happens only when the url changes. For emissions A, A, B, rows are redrawn at
    // the first A and at B. At the second A, the bottom control is only shown again if the player
    // is active. Once the player is active, chapterPlayStarted is cleared, so convert stops
    // drawing the rotating refresh icon.
    PlayerManager.getPlayingMusicResult().observe(this, LiveDataSwitchObserver(12) { it ->
      val playing = it as PlayingMusic<*, *, *>
      if (lastUrl != playing.music?.url) {
        lastUrl = playing.music?.url
        showBottomControl()
        PlayerManager.isPlayerActive()
        chapterAdapter.notifyDataSetChanged()
        if (PlayerManager.isPlayerActive()) {
          chapterPlayStarted = false
        }
      } else {
        if (PlayerManager.isPlayerActive()) {
          showBottomControl()
        }
      }
      // This only hides the play row; showing it again is left to initData and the StoryObserver.
      if (PlayerManager.isPlayerActive() || PlayerManager.isPlaying()) {
        mViewBind.llPlay.visibility = View.GONE
      }
    })

    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
    // VIP state changes redraw the rows, so lock icons follow the subscription state. Events are
    // delivered only while resumed.
    core.observeEvent(
      this,
      VipStateEvent::class.java.name,
      Lifecycle.State.RESUMED,
      Dispatchers.Main.immediate,
      false
    ) { _: VipStateEvent ->
      chapterAdapter.notifyDataSetChanged()
    }
  }

  override fun getLayoutView(): View {
    // This must run before any other access to mViewBind or chapterAdapter.
    mViewBind = ActivityStoryDetailsBinding.inflate(layoutInflater)
    return mViewBind.root
  }

  override fun initData() {
    // getChapters runs on IO and its Pair is applied on Main. A null second element shows the
    // empty view and clears the list through setList. A missing story queries id 0.
    lifecycleScope.launch(Dispatchers.IO) {
      val chapters = StoryRepository.getChapters(story?.id ?: 0)
      withContext(Dispatchers.Main) {
        if (chapters.second == null) {
          mViewBind.emptyView.post { mViewBind.emptyView.visibility = View.VISIBLE }
        } else {
          mViewBind.emptyView.visibility = View.GONE
        }
        val items = chapters.second
        chapterAdapter.setList(items)
        // The play row appears only when the list has items and nothing is active or playing;
        // otherwise it keeps its current visibility.
        if (!PlayerManager.isPlayerActive() && !PlayerManager.isPlaying() && !items.isNullOrEmpty()) {
          mViewBind.llPlay.visibility = View.VISIBLE
        }
      }
    }
  }

  override fun initView(bundle: Bundle?) {
    // Without a matching cached story there is nothing to show, so the screen closes before any
    // view is set up.
    if (story == null) {
      finish()
      return
    }

    backAdPlaceId = AdControl.showCounts["StoryShow_Back"] ?: 0
    AgentCore.instance.postEvent(
      CoreBehaviorEvent(
        "Core_Function_Use_SuxD",
        JsonObject().apply { addProperty("sub_behavior_id", "SleepStory") }
      )
    )

    // The story id is appended to the read list each time this screen opens, without checking for
    // an existing entry.
    story?.let { loaded ->
      val storyIdStr = loaded.id.toString()
      StoryRepository.cacheRepository.readList.let { existing ->
        val newList = ArrayList(existing).also { it.add(storyIdStr) }
        StoryRepository.cacheRepository.setReadList(newList)
      }
      updateCollectView(loaded.id)
      mViewBind.viewPlayControl.attach(this, OpenFrom.StoryDetails)

      applyStatusBarPadding(null, true)
      WindowInsetsHelper.applyStatusBarMargin(12, mViewBind.ivBack)

      val coverImage = mViewBind.ivCover
      Glide.with(coverImage).load(ConfigRepository.toAbsoluteUrl(loaded.coverUrl)).into(coverImage)

      // The background is decoded at 100dp wide with the screen's aspect ratio, then blurred. For
      // example, 300px at density 3 on a 1080x2340 screen gives a height of 300*2340/1080 = 650px.
      val cWidth = DisplayUtils.screenWidth(this)
      val cHeight = DisplayUtils.screenHeight(this)
      val coverSize = DisplayUtils.contextDpToPx(this, 100)
      val scaledHeight = (coverSize.toFloat() * cHeight / cWidth).toInt()

      val bgView = mViewBind.ivBg
      // The aliased transformation is Glide Transformations' BlurTransformation with radius 50 and
      // sampling 1.
      Glide.with(bgView).load(ConfigRepository.toAbsoluteUrl(loaded.coverUrl))
        .override(coverSize, scaledHeight)
        .listener(CoverImageLoadListener(this, mViewBind))
        .apply(ImageOptions.bitmapTransform(RoundedTransformation(50, 1)))
        .into(bgView)

      mViewBind.ivToolbarBg.setAlignMode(0)
      mViewBind.appbar.addOnOffsetChangedListener(StoryAppBarListener(mViewBind))

      mViewBind.tvName.text = loaded.name
      mViewBind.tvNameTitle.text = loaded.name
      mViewBind.tvAuthor.text = loaded.author
      mViewBind.tvDesc.text = loaded.introduce

      // maxLines == 3 marks the collapsed state; expanding sets 100 lines, and each branch reports
      // its own event and swaps the label.
      mViewBind.tvMore.bind {
        if (3 == mViewBind.tvDesc.maxLines) {
          EventReport.reportEventSimple("Story_Home_Book_IntroMore_Click")
          mViewBind.tvMore.setText(R.string.App_RecipeContent31)
          mViewBind.tvDesc.maxLines = 100
          mViewBind.tvDesc.requestLayout()
        } else {
          EventReport.reportEventSimple("Story_Home_Book_IntroClose_Click")
          mViewBind.tvMore.setText(R.string.App_More)
          mViewBind.tvDesc.maxLines = 3
          mViewBind.tvDesc.requestLayout()
        }
      }

      val backCallback = onBackPressedDispatcher.addCallback {
        // The back interstitial is only offered while the show count is unchanged since this screen opened
        if ((AdControl.showCounts["StoryShow_Back"] ?: 0) == backAdPlaceId) {
          EventReport.reportEventSimple("Story_Home_Book_Back_Click")
          // When an interstitial may be offered, finishing is left to the ad callback's setMuted
          // override instead of happening here.
          AdControl.showInterIfAllowed(
            this@StoryDetailsActivity,
            "StoryDetails_Back",
            object : NoOpAdCallback() {
              override fun setMuted(z: Boolean) = finish()
            }
          )
        } else {
          finish()
        }
      }
      // The toolbar back icon reuses the same callback, so it follows the same ad rule as the
      // system back gesture.
      mViewBind.ivBack.bind {
        backCallback.handleOnBackPressed()
      }

      // The bottom control starts visible only when the player is already active; the observers
      // show it later.
      if (!PlayerManager.isPlayerActive()) {
        mViewBind.bottomControl.visibility = View.GONE
      } else {
        showBottomControl()
      }

      AdControl.showBanner(mViewBind.viewBanner, "SleepStory", null)

      val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
      // Collect changes made elsewhere retint the icon. Delivery starts from CREATED, so it also
      // arrives while this screen is in the background.
      core.observeEvent(
        this,
        CollectChangedEvent::class.java.name,
        Lifecycle.State.CREATED,
        Dispatchers.Main.immediate,
        false
      ) { _: CollectChangedEvent ->
        updateCollectView(story!!.id)
      }

      mViewBind.llPlay.bind {
        if (chapterAdapter.data.isNotEmpty()) {
          // This goes through checkPlay, so the remembered chapter still obeys its lock type.
          checkPlay(this, chapterAdapter, playingIndex)
        }
      }
    }
  }

  private fun showBottomControl() {
    mViewBind.bottomControl.visibility = View.VISIBLE
  }

  /**
   * The position and started flag are recorded first, so convert draws the rotating refresh icon
   * on this row until the player reports active. Every adapter item becomes a MusicData, and
   * playAlbum starts at position within that full list. The repeat mode is parsed by enum name
   * from the saved setting. The story must be non-null here.
   */
  private fun playChapter(adapter: RvAdapter, position: Int) {
    playingIndex = position
    chapterPlayStarted = true
    EventReport.reportEventSimple("Story_Home_Book_Show")
    showBottomControl()
    val categoryStory = MusicCategory.STORY
    val dataList = adapter.data.mapIndexed { idx, item ->
      val chapter = item as ChapterEntity
      MusicData(
        categoryStory.id,
        story?.introduce ?: "",
        chapter.duration.toInt(),
        story?.coverUrl ?: "",
        chapter.idx,
        chapter.title,
        chapter.payStatus,
        "",
        chapter.soundUrl,
        0L
      ).apply { this.item = chapter }
    }
    PlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode()))
    PlayerManager.lastAlbumId = story?.id
    val albumItem = PlayerManager.buildAlbumItem(categoryStory, story!!.name, dataList)
    PlayerManager.playAlbum(albumItem, position)
    SleepMusicPlayerActivity.start(this, OpenFrom.StoryDetails)
  }

  /**
   * Views are recycled, so clearAnimation runs first. The icon is then chosen by state: a row not
   * matching the current url gets its lock icon. The current row gets the animated icon if the
   * player is active. If not active, it gets an endlessly rotating refresh icon (5s per turn) when
   * a start is pending and nothing plays. Otherwise it gets its lock icon, with the name selected
   * while playing.
   */
  inner class RvAdapter : BaseQuickAdapter<ChapterEntity, BaseViewHolder>(R.layout.item_story_chapter, null) {
    override fun convert(holder: BaseViewHolder, data: ChapterEntity) {
      holder.getView<View>(R.id.iv_icon_anim).clearAnimation()
      // Chapters with lock type SKIP show the audio-frequency drawable instead of a lock icon.
      val lockRes = if (data.lock() != LockType.SKIP) data.lock().resId else R.drawable.svg_audio_frequency_t3
      holder.getView<android.widget.TextView>(R.id.tv_name).isSelected = false
      val currentMusic = PlayerManager.getCurrentMusic()
      val isMatched = currentMusic?.url == data.soundUrl
      if (isMatched) {
        if (PlayerManager.isPlayerActive()) {
          holder.getView<View>(R.id.tv_name).isSelected = true
          holder.setVisible(R.id.iv_icon, false)
          holder.setVisible(R.id.iv_icon_anim, true)
        } else {
          if (chapterPlayStarted && !PlayerManager.isPlaying()) {
            holder.setVisible(R.id.iv_icon_anim, false)
            holder.setVisible(R.id.iv_icon, true)
            holder.setImageResource(R.id.iv_icon, R.drawable.svg_refresh)
            holder.getView<View>(R.id.iv_icon).startAnimation(
              RotateAnimation(
                0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
              ).apply {
                duration = 5000L
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
              }
            )
          } else {
            if (PlayerManager.isPlaying()) {
              holder.getView<View>(R.id.tv_name).isSelected = true
            }
            holder.setImageResource(R.id.iv_icon, lockRes)
            holder.setVisible(R.id.iv_icon_anim, false)
            holder.setVisible(R.id.iv_icon, true)
          }
        }
      } else {
        holder.setImageResource(R.id.iv_icon, lockRes)
        holder.setVisible(R.id.iv_icon_anim, false)
        holder.setVisible(R.id.iv_icon, true)
      }
      val position = holder.adapterPosition
      // Rows are numbered from 1 using the adapter position.
      holder.setText(R.id.tv_name, "${position + 1}.${data.title}")
      // Duration in minutes, rounded up
      val minutes = data.duration / 60L
      // For example, a duration of 125 gives 125/60 = 2 with a remainder of 5, so 3 is shown; 120
      // gives exactly 2.
      val seconds = if (data.duration % 60L > 0L) minutes + 1L else minutes
      holder.setText(
        R.id.tv_duration,
        context.getString(R.string.App_Sleep_Content58, seconds.toString())
      )
    }
  }

  /**
   * The icon is tinted by whether a collect entry exists for this story id. The click handler is
   * rebound on every call. It reports Collect_Click only when no entry exists yet, then calls
   * recordCategoryPlayback and redraws through this same method.
   */
  fun updateCollectView(storyId: Int) {
    val entity = MyMusicRepository.findCollect(storyId, MusicCategory.STORY, null)
    val collectedColor = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_c7_2)
    val uncollectedColor = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_t3)
    val collectIcon = mViewBind.ivCollect
    if (entity != null) {
      collectIcon.setColorFilter(collectedColor)
    } else {
      collectIcon.setColorFilter(uncollectedColor)
    }
    mViewBind.llCollect.bind {
      if (MyMusicRepository.findCollect(storyId, MusicCategory.STORY, null) == null) {
        EventReport.reportEventPairs("Collect_Click", Pair("From", "SleepStories"))
      }
      MyMusicRepository.recordCategoryPlayback(storyId, MusicCategory.STORY, null)
      updateCollectView(storyId)
    }
  }

  override fun onResume() {
    super.onResume()
    // While this screen is resumed, the player asks this callback before playing. It returns true
    // when the current source is locked and an unlock prompt was started, and false otherwise. An
    // unlocked MusicData also gets its id recorded as played.
    PlayerManager.player.l = object : ILockCallback {
      override fun checkLock(runnable: Runnable): Boolean {
        // Each call runs callback (saving the unlock time), then the player's runnable, then posts
        // the page location. The AD path does this only after the dialog succeeds. The VIP path
        // does it right away, before showing its dialog.
        val showLock: (String, LockType, OpenFrom, () -> Unit) -> Unit = { placeId, lockType, openFrom, callback ->
          if (lockType == LockType.AD) {
            val adDialog = SleepCommonAdUnlockDialog.Factory.newInstance(
              placeId,
              {
                callback()
                runnable.run()
                val msg = PageLocationHolder(MainActivity.PageLocation.Aids_Story)
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(msg, PageLocationHolder::class.java.name)
              },
              OpenFrom.StoryDetails
            )
            adDialog.showIfNotAdded(supportFragmentManager)
          } else {
            if (lockType == LockType.VIP) {
              val vipDialog = SleepCommonVipUnlockDialog.Factory.newInstance(openFrom, null, null)
              callback()
              runnable.run()
              val msg = PageLocationHolder(MainActivity.PageLocation.Aids_Story)
              val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
              core.postEvent(msg, PageLocationHolder::class.java.name)
              vipDialog.showIfNotAdded(supportFragmentManager)
            }
          }
        }

        val currentMusic = PlayerManager.getCurrentMusic()
        val data = currentMusic?.source
        if (data is MusicData) {
          if (data.lock() != LockType.SKIP) {
            showLock("Aids", data.lock(), OpenFrom.MusicList) {
              data.saveUnlockTime()
            }
            return true
          } else {
            MusicRepository.addPlayedId(data.id)
          }
        } else if (data is ChapterEntity) {
          if (data.lock() != LockType.SKIP) {
            showLock("Story", data.lock(), OpenFrom.StoryDetails) {
              data.saveUnlockTime()
            }
            return true
          }
        } else if (data is MeditationBarEntity) {
          if (data.lock() != LockType.SKIP) {
            showLock("Meditation", data.lock(), OpenFrom.Meditation) {
              data.saveUnlockTime()
            }
            return true
          }
        }
        return false
      }
    }
    // Rows are redrawn on return so lock and playing states reflect changes made on other screens;
    // touching chapterAdapter also creates it if needed.
    if (chapterAdapter.itemCount > 0) {
      chapterAdapter.notifyDataSetChanged()
    }
  }

  override fun onPause() {
    super.onPause()
    // This restores the meditation lock checker, so this screen's dialogs are never raised while
    // it is paused.
    PlayerManager.player.l = MeditationLockChecker()
  }

  class Launcher {
    companion object {
      /**
       * The story id goes under key_story_id, the extra that storyLazy reads.
       */
      fun start(storyId: Int, context: Context) {
        val intent = Intent(context, StoryDetailsActivity::class.java)
        intent.putExtra("key_story_id", storyId)
        context.startActivity(intent)
      }
    }
  }
}
