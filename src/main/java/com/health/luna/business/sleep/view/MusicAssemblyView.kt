/*
 * Shows a horizontal strip of music cards and plays the tapped track. The init block wires the
 * list once: a layout manager that forces each card's width, edge-aware spacing, click handling,
 * and recording of shown music ids in MusicRepository. The host must call attach afterwards. It
 * sets the source code, which picks the title, colour, analytics events and navigation. It shows
 * four shimmer placeholders, loads sorted music on the IO dispatcher and replaces the list on the
 * main thread, inserting ad entries when allowed. A tap goes through handleItemClick, which checks
 * the track's lock type before building a playlist for PlayerManager.
 */
package com.health.luna.business.sleep.view

import app.activity.ActivityStackManager
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.time.AgentCore
import app.analytics.CoreBehaviorEvent

import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonObject

import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.databinding.LayoutMusicAssemblyViewBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.PlayerManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MusicRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.health.luna.utils.LogUtil
import com.kunminx.player.PlayingInfoManager
import ui.pager.DensityUtils
import app.ui.metrics.DisplayUtils
import app.event.PageLocationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import app.settings2.AppSettings
import click.bindClick as click
class MusicAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. As a property initializer it runs before the init block that reads
     * binding.viewRecycler.
     */
    val binding: LayoutMusicAssemblyViewBinding =
        LayoutMusicAssemblyViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned once in init. attach and the spacing decoration read it back, and the decoration's
     * last-item check needs it to be non-null.
     */
    private var adapter: MusicAdapter? = null
    /**
     * Selects per-screen behaviour. 2 changes the title, 3 whitens the "more" text and plays
     * without opening the player screen, 4 reports SleepLanding events, and 1 reports Home events.
     * Other values take the generic branches.
     */
    var source = 1
    private var lifecycleOwner: LifecycleOwner? = null
    val type: HomeDataType get() = HomeDataType.Music

    /**
     * Horizontal, non-reversed list whose children always get a width computed from the list's own
     * width.
     */
    class CustomLayoutManager(context: Context) :
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
        /**
         * RecyclerView checks each child's params here, so rewriting the width forces every card
         * to 40% of the list width minus 38dp. Example: 1080px wide at density 3 gives (1080 −
         * 114) × 0.4 = 386px. Returning true keeps the rewritten params instead of generating new
         * ones.
         */
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            val widthPx38 = DensityUtils.dpToPx(38f)
            lp?.width = ((width - widthPx38) * 0.4).toInt()
            return true
        }

        /**
         * Asks for one full list width of extra layout space, so cards beyond the visible edge are
         * laid out ahead of scrolling.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width
        }

        override fun getDecoratedBoundsWithMargins(child: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(child, outBounds)
        }
    }

    /**
     * 列表中的每一项：Music_List（音乐列表项）、EMPTY（占位项）或 AD5_1（广告项）
     */
    class MusicItem(val type: DataType, val data: MusicData?=null, val index: Int=-1) : MultiItemEntity {
        /**
         * The DataType ordinal doubles as the view type key, so it must match the keys registered
         * in MusicAdapter's init.
         */
        override val itemType: Int get() {
            return type.ordinal
        }
    }

    class MusicAdapter :
        BaseDataAdapter<MusicItem>() {
        /**
         * Only Music_List and EMPTY layouts are registered here. EMPTY is the shimmer card that
         * attach shows before data arrives.
         */
        init {
            // 添加两种类型的布局
            addItemType(DataType.Music_List.ordinal, R.layout.item_home_sleep_music_list)
            addItemType(DataType.EMPTY.ordinal, R.layout.item_shimmer_square)
        }

        /**
         * super runs first so the base adapter binds its part. EMPTY and other types fall to the
         * empty branch and keep their layout unbound.
         */
        override fun convert(holder: BaseViewHolder, item: MusicItem) {
            super.convert(holder, item)
            // 根据不同的类型绑定不同的数据
            when (item.type) {
                DataType.Music_List -> {
                    // A Music_List item without data leaves the row unbound.
                    val data = item.data ?: return  // 获取 MusicList 数据
                    val iv_cover = holder.getView<ShapeableImageView>(R.id.iv_cover)
                    // The icon URL is resolved against the configured base, and a failed load
                    // shows transparent.
                    Glide.with(iv_cover).load(ConfigRepository.withBaseUrl(data.iconUrl))
                        .error(R.color.transparent)
                        .into(iv_cover)
                    holder.setText(R.id.tv_title, data.name)
                    // Seconds rounded up to whole minutes: 125 gives 2 + 1 = 3, 120 gives exactly
                    // 2, and 0 gives 0.
                    val time = data.duration / 60 + if (data.duration % 60 > 0) 1 else 0
                    holder.setText(
                        R.id.tv_duration,
                        CustomApp.instance.getString(
                            R.string.App_Sleep_Content58,
                            time.toString()
                        )
                    )
                    holder.setVisible(R.id.iv_new, data.isShowNew())

                    // SKIP hides the lock badge. Any other lock shows it with an icon and
                    // background chosen by the lock type.
                    if (data.lock() == LockType.SKIP) {
                        holder.setVisible(R.id.iv_pay_status, false)
                    } else {
                        holder.setVisible(R.id.iv_pay_status, true)
                        holder.setImageDrawable(R.id.iv_pay_status, data.lock().getIconSleep())
                        // If the lock has no background resource, the elvis returns from convert
                        // after the icon is already set. Since this is the last step, nothing else
                        // is skipped.
                        holder.setBackgroundResource(
                            R.id.iv_pay_status,
                            data.lock().getSleepBackgroundRes() ?: return
                        )
                    }
                }

                else -> {

                }
            }
        }

        /**
         * Key built from the ad index assigned in attach. Items created without an index keep −1
         * and give "MusicList_-1".
         */
        override fun getPlaceId(item: MusicItem): String {
            return "MusicList_${item.index}"
        }
    }

    init {
        binding.viewRecycler?.let {
            it.layoutManager = CustomLayoutManager(context)
            val adapter = MusicAdapter()
            // Half of 12dp, so two neighbouring cards each add 6dp for a 12dp gap. The outer edges
            // of the strip get 16dp instead.
            val dp6 = DisplayUtils.viewDpToPx(12, this) / 2
            it.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)
                    when {
                        // 第一个item
                        position == 0 -> {
                            // In RTL the first item sits at the right edge, so its 16dp outer
                            // margin moves to the right. The last item mirrors this.
                            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                outRect.left = dp6
                                outRect.right = DisplayUtils.viewDpToPx(16, this@MusicAssemblyView)
                            } else {
                                outRect.left = DisplayUtils.viewDpToPx(16, this@MusicAssemblyView)
                                outRect.right = dp6
                            }
                        }
                        // 最后一个item
                        position == this@MusicAssemblyView.adapter!!.itemCount - 1 -> {
                            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                outRect.left = DisplayUtils.viewDpToPx(16, this@MusicAssemblyView)
                                outRect.right = dp6
                            } else {
                                outRect.right = DisplayUtils.viewDpToPx(16, this@MusicAssemblyView)
                                outRect.left = dp6
                            }
                        }
                        else -> {
                            outRect.left = dp6
                            outRect.right = dp6
                        }
                    }
                }
            })
            // The click handler takes the view and adapter explicitly so it can live in the
            // companion object.
            adapter.setOnItemClickListener { clickedAdapter, view, position ->
                handleItemClick(this, adapter, context, clickedAdapter, view, position)
            }

            // The callback gets a list of positions. Negative positions are dropped, and items
            // without music, such as placeholders or ads, are recorded as id 0.
            adapter.registerCheckADShow(it, null, {
                if (it.isNotEmpty()) {
                    val showedList = arrayListOf<Int>()
                    it.forEach {
                        if (it >= 0) {
                            showedList.add((adapter.getItem(it) as MusicItem).data?.id ?: 0)
                        }
                    }
                    // The new ids are appended to a copy of the stored list without removing
                    // duplicates, and the copy is saved.
                    MusicRepository.saveShowedList(ArrayList(MusicRepository.showedList).apply { addAll(showedList) })
                }

            })
            this.adapter = adapter
            it.adapter = this.adapter

            it.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                // Each time a card attaches, its id is appended only if it is not already stored,
                // unlike the callback above. A position outside the data, such as −1, gives id 0.
                override fun onChildViewAttachedToWindow(view: View) {
                    val position = it.getChildAdapterPosition(view)
                    LogUtil.debug("MusicAssemblyView position $position")
                    val id = this@MusicAssemblyView.adapter?.data?.getOrNull(position)?.data?.id ?: 0
                    if (MusicRepository.showedList.indexOf(id) == -1) {
                        val showedList = ArrayList(MusicRepository.showedList)
                        showedList.add(id)
                        MusicRepository.saveShowedList(showedList)
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {

                }
            })
        }
        binding.tvMore.click {
            // Sources 3 and 4 open the aids screen with OpenFrom.MusicList, and 4 also reports an
            // event. Sources other than 1, 3 and 4 open it with no origin.
            if (source == 1) {

            } else if (source == 3) {
                AidsActivity.AidsLauncher.start(context, OpenFrom.MusicList)
            } else if (source == 4) {
                EventReport.reportEventSimple("SleepLanding_Music_More_Click")
                AidsActivity.AidsLauncher.start(context, OpenFrom.MusicList)
            } else {
                AidsActivity.AidsLauncher.start(context, null)
            }
        }
    }

    companion object {

        /**
         * Reports a source-specific click event, resolves the tapped item to its music, and then
         * decides by lock type whether and when to play.
         */
        private fun handleItemClick(
            musicView: MusicAssemblyView,
            adapter: MusicAdapter,
            context: Context,
            clickedAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // 使用对应的事件

            if (musicView.source == 1) {
                EventReport.reportEventSimple("Home_MusicList_Click")
            } else if (musicView.source == 4) {
                EventReport.reportEventSimple("SleepLanding_Music_Click")
            } else {
                EventReport.reportEventSimple("RecordCalendar_Recommended_Click")
            }

            // The playlist is every item that carries music, in order, so indexOf below gives the
            // position inside the playlist, not the adapter position. Example: with [m0..m5, ad,
            // m6], tapping adapter position 7 gives playlist index 6.
            val musicList = adapter.data.filter { it.data != null }.map { it.data!! }
            val data = adapter.data.getOrNull(position) ?: return
            // Items without music, such as placeholders, end the click silently.
            val music = data.data ?: return
            // Starts playback when needed, then for every source except 3 opens the player screen.
            fun go() {
                if (musicView.source == 3) {
                    // Playback restarts when the player is active or the current music's name
                    // differs from the tapped id as text. Replay is skipped only when the player
                    // is inactive and already holds this track.
                    if (PlayerManager.isPlayerActive()
                        || PlayerManager.getCurrentMusic()?.name != (data.data?.id.toString())
                    ) {
                        val index = musicList.indexOf(music)
                        var category: MusicCategory? = null
                        // Linear search by categoryId. With no match, category and its title stay
                        // null for the album.
                        for (value in MusicCategory.values()) {
                            if (value.id == music!!.categoryId) {
                                category = value
                                break
                            }
                        }
                        // The stored setting must equal a RepeatMode constant name, because
                        // valueOf throws for any other string.
                        PlayerManager.setRepeatMode(
                            PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                        )
                        PlayerManager.lastAlbumId = music?.id
                        // The whole filtered list becomes the album, and playback starts at the
                        // tapped track's index.
                        PlayerManager.playAlbum(
                            PlayerManager.buildAlbumItem(
                                category,
                                category?.title,
                                musicList
                            ), index
                        )
                        MusicRepository.addPlayedId(music!!.id)
                    }
                } else if (musicView.source == 4) {
                    // Same play step as source 3, but afterwards the player screen always opens,
                    // even when playback was not restarted.
                    if (PlayerManager.isPlayerActive()
                        || PlayerManager.getCurrentMusic()?.name != (data.data?.id.toString())
                    ) {
                        val index = musicList.indexOf(music)
                        var category: MusicCategory? = null
                        for (value in MusicCategory.values()) {
                            if (value.id == music!!.categoryId) {
                                category = value
                                break
                            }
                        }
                        PlayerManager.setRepeatMode(
                            PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                        )
                        PlayerManager.lastAlbumId = music?.id
                        PlayerManager.playAlbum(
                            PlayerManager.buildAlbumItem(
                                category,
                                category?.title,
                                musicList
                            ), index
                        )
                        MusicRepository.addPlayedId(music!!.id)
                    }
                    SleepMusicPlayerActivity.start(context, OpenFrom.HomeList)
                } else {
                    // Generic branch for sources 1, 2 and any other value: same play step, then
                    // the player screen opens.
                    if (PlayerManager.isPlayerActive()
                        || PlayerManager.getCurrentMusic()?.name != (data.data?.id.toString())
                    ) {
                        val index = musicList.indexOf(music)
                        var category: MusicCategory? = null
                        for (value in MusicCategory.values()) {
                            if (value.id == music!!.categoryId) {
                                category = value
                                break
                            }
                        }
                        PlayerManager.setRepeatMode(
                            PlayingInfoManager.RepeatMode.valueOf(AppSettings.getMusicPlayMode())
                        )
                        PlayerManager.lastAlbumId = music?.id
                        PlayerManager.playAlbum(
                            PlayerManager.buildAlbumItem(
                                category,
                                category?.title,
                                musicList
                            ), index
                        )
                        MusicRepository.addPlayedId(music!!.id)
                    }
                    // Only source 1 also posts a core behaviour event tagged LightMusic.
                    if (musicView.source == 1) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("sub_behavior_id", "LightMusic")
                        AgentCore.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", jsonObject))
                    }

                    SleepMusicPlayerActivity.start(context, OpenFrom.HomeList)
                }
            }
            // An AD lock plays only after the unlock dialog callback, which first saves the unlock
            // time. A VIP lock opens the subscription screen and never plays. A missing lock type
            // plays directly.
            when (music?.lock()) {
                LockType.AD -> {
                    SleepCommonAdUnlockDialog.Factory.newInstance(
                        "Aids",
                        {
                            data.data!!.saveUnlockTime()
                            // Rebinding the row after the unlock is saved lets convert redraw its
                            // lock badge.
                            adapter.notifyItemChanged(position)
                            // 发送页面位置事件
                            val event = PageLocationHolder(MainActivity.PageLocation.Aids_Music)
                            // The page location is broadcast through an application-scoped view
                            // model, keyed by the holder's class name.
                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                .postEvent(event, PageLocationHolder::class.java.name)
                            go()
                        },
                        OpenFrom.HealingMusic
                    ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
                }

                LockType.VIP -> {
                    SubscribeActivity.Launcher.start(context)
                }

                else -> {
                    go()
                }
            }

        }

        /**
         * Must run after construction and before the user taps, because source and the list
         * contents come from here.
         */
        fun attach(musicView: MusicAssemblyView, source: Int, activity: BaseActivity<*>) {
            musicView.source = source
            musicView.lifecycleOwner = activity

            val binding = musicView.binding
            if (source == 3) {
                binding.tvMore.setTextColor(musicView.resources.getColor(R.color.white))
            }
            if (source == 2) {
                binding.tvTitle.text =
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Sleep_Mood_Text17)
            }

            val adapter: MusicAdapter? = musicView.adapter
            // 默认假数据(占位)
            if (adapter != null && adapter.itemCount == 0) {
                val list = arrayListOf<MusicItem>()
                list.add(MusicItem(DataType.EMPTY))
                list.add(MusicItem(DataType.EMPTY))
                list.add(MusicItem(DataType.EMPTY))
                list.add(MusicItem(DataType.EMPTY))

                adapter.setList(list)
            }

            // The load is scoped to the view's context, not the activity argument. If the context
            // is not an AppCompatActivity, nothing loads and the placeholders remain.
            val activity = musicView.context as? AppCompatActivity
            if (activity?.lifecycleScope != null) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val viewList = arrayListOf<MusicItem>()

                    // A null result leaves viewList empty, so the view is hidden below.
                    val musicList = MusicRepository.getSort(null)
                    // Counts inserted ads from 1 and feeds getPlaceId.
                    var adIndex = 1
                    musicList?.forEachIndexed { index, music ->
                        viewList.add(MusicItem(DataType.Music_List, music))

                        // canShowAd is checked for each track, and an ad follows every sixth one.
                        // Example: with 14 tracks and ads allowed, ads go after indexes 5 and 11
                        // with ad indexes 1 and 2, giving 16 entries.
                        if (AdControl.canShowAd(ADType.NATIVE, "MusicList_") && (index + 1) % 6 == 0) {
                            viewList.add(
                                MusicItem(DataType.AD5_1, index = adIndex)
                            )
                            adIndex++
                        }
                    }

                    // Adapter and visibility changes run back on the main thread. An empty result
                    // hides the whole strip.
                    withContext(Dispatchers.Main) {
                        musicView.adapter?.setList(viewList)
                        musicView.isVisible = viewList.isNotEmpty()
                    }
                }
            }
        }
    }
}
