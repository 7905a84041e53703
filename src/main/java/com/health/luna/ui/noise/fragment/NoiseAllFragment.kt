/*
 * Shows the full noise catalogue as a two-column grid whose rows mirror what the multi-player
 * mixer is playing, and adds or removes mixer tracks when a row is tapped. onCreate reads
 * fromSleep and builds the adapter, so the row layout and colours are fixed before initViews
 * attaches it and asks the view model to load. Each row's isSelect flag is the shared state: list
 * and lifecycle observers copy it from MultiplePlayersManager.playEntities, while player events
 * and flows redraw single visible rows through findItemById and setItemSelected. A tap passes a
 * debounce, a read-list update and a lock check before any playback request.
 */
package com.health.luna.ui.noise.fragment

import app.activity.ActivityStackManager
import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.CustomApp
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.databinding.FragmentNoiseAllBinding
import com.health.luna.model.LockType
import com.health.luna.model.NoisePlayEntity
import com.health.luna.model.OpenFrom
import com.health.luna.model.getIconSleep
import com.health.luna.network.entity.resp.NoiseData
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.NoiseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.noise.viewmodel.NoiseViewModel
import com.tencent.mmkv.MMKV
import app.event.PageLocationHolder
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.metrics.DisplayUtils
import app.ui.refresh.RefreshAnimationManager
import app.time.TimeUtils
import util.MmkvStore

/**
 * Needs onCreate to run before initViews and onInitData, since both use the lateinit adapter
 * created there.
 */
class NoiseAllFragment : BaseFragment<NoiseViewModel>() {

    /**
     * Read once from the fragment arguments in onCreate, false when absent; it picks the
     * sleep-styled row layout, lock icons and default icon colour, and which unlock dialog an
     * ad-locked row opens.
     */
    private var fromSleep:Boolean = false

    /**
     * Set in createContentView; later uses go through ?. so view updates are skipped while it is
     * null.
     */
    private var binding: FragmentNoiseAllBinding? = null

    /**
     * Shared by all rows for the tap debounce: a tap counts only when more than 500 ms have passed
     * since the last counted one, so taps at 1000 and 1300 ms keep just the first, and one at 1600
     * ms counts again.
     */
    private var lastClickTime = 0L // 上一次点击时间
    
    override fun createContentView(parent: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNoiseAllBinding.inflate(parent, container, false)
        return binding!!.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("WhiteNoise_All_Show")
        binding?.rvAll?.apply rv@{
            // Two columns per row; the header below is a blank view 150 dp tall, which pushes the
            // first row down and adds one to every adapter position, so findItemById and the ad
            // callbacks add headerLayoutCount back.
            layoutManager = GridLayoutManager(requireAppActivity(), 2)
            adapter = rvAdapter.apply {
                addHeaderView(View(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DisplayUtils.viewDpToPx(150, this@rv)
                    )
                })
            }

        }
        
        // Starts the fetch whose result arrives through viewModel.ui.noises and ui.loading.
        viewModel.loadData()
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSleep = arguments?.getBoolean("fromSleep") ?: false
        // Built here, after fromSleep is read, because the constructor picks the row layout from
        // that flag; building it earlier would use the non-sleep layout.
        rvAdapter = RvAdapter()
    }

    override fun onResume() {
        super.onResume()

        // On return, when the mixer holds players every row is set from playEntities and the whole
        // list redrawn; otherwise only rows still marked selected are cleared, and the redraw is
        // skipped when none were.
        if (MultiplePlayersManager.getPlayerCount() > 0) {
            rvAdapter.data.forEach { noiseData ->
                val isSelected =
                    MultiplePlayersManager.playEntities.find { it.id == noiseData.id }
                noiseData.isSelect = isSelected != null
            }
            rvAdapter.notifyDataSetChanged()
        } else {
            var isChanged = false
            rvAdapter.data.forEach { noiseData ->
                if (noiseData.isSelect) {
                    noiseData.isSelect = false
                    isChanged = true
                }
            }
            if (isChanged) {
                rvAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var rvAdapter: RvAdapter
    override fun onInitData() {
        // Redraws all rows when an SVIP event arrives, so convert reruns lock() for each bound
        // row; events are delivered only while the fragment is at least RESUMED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                rvAdapter.notifyDataSetChanged()
            }
        }

        viewModel.ui.run {
            // A true value shows the empty view, wired to call loadData again, and hides the grid;
            // false hides the empty view and shows the grid.
            loading.observe(this@NoiseAllFragment) {
                binding?.run {
                    empty.run {
                        if (it) {
                            visibility = View.VISIBLE
                            updateIconAndTextAndGoOpen { viewModel.loadData() }
                        } else {
                            visibility = View.GONE
                        }
                    }
                    rvAll.visibility = if (it) View.GONE else View.VISIBLE
                }
            }

            noises.observe(this@NoiseAllFragment) {
                // setList replaces the data before selection is copied from playEntities, so a
                // fresh list marks noises the mixer already plays; a null or empty list is shown
                // as is without the extra redraw.
                rvAdapter.setList(it)
                if (!it.isNullOrEmpty()) {
                    rvAdapter.data.forEach { noiseData ->
                        val isSelected =
                            MultiplePlayersManager.playEntities.find { it.id == noiseData.id }
                        noiseData.isSelect = isSelected != null
                    }
                    rvAdapter.notifyDataSetChanged()
                }
            }
        }

        // Re-syncs selection after a player refresh, but only when the mixer has entities; with
        // none, stale isSelect flags stay until onResume clears them.
        PlayerManager.refreshResult.observe(this@NoiseAllFragment){
            if (MultiplePlayersManager.playEntities.isNotEmpty()) {
                rvAdapter.data.forEach { noiseData ->
                    val isSelected =
                        MultiplePlayersManager.playEntities.find { it.id == noiseData.id }
                    noiseData.isSelect = isSelected != null
                }
                rvAdapter.notifyDataSetChanged()
            }
        }

        // Redraws only the first row whose flag is set and then leaves the observer through
        // return@observe; any further selected rows keep their current drawing.
        MultiplePlayersManager.getPlayStateLiveData().observe(this@NoiseAllFragment){
            rvAdapter.data.forEachIndexed { _, noiseData ->
                if (noiseData.isSelect) {
                    rvAdapter.setItemSelected(noiseData.id, true)
                    return@observe
                }
            }
        }

        // Deselects the row whose id matches the emitted one; a null id or an id not in the list
        // changes nothing.
        MultiplePlayersManager.noiseIdEvent.observe(this@NoiseAllFragment){ targetId ->
            rvAdapter.data.forEachIndexed { _, noiseData ->
                if (targetId != null && noiseData.id == targetId) {
                    rvAdapter.setItemSelected(targetId, false)
                    return@observe
                }
            }
        }

        MultiplePlayersManager.playDoneEvent.observe(this@NoiseAllFragment){
            rvAdapter.data.forEachIndexed { _, _ ->
                if (MultiplePlayersManager.isActive() && MultiplePlayersManager.playEntities.isNotEmpty()) {
                    for (noiseData in rvAdapter.data) {
                        for (e in MultiplePlayersManager.playEntities) {
                            if (noiseData != null && noiseData.id == e.id) {
                                rvAdapter.setItemSelected(noiseData.id, true)
                                break
                            }
                        }
                    }
                }
            }
        }

        // The mixer's stop clears the selection on all rows (a start or pause keeps it: the
        // play-state observer above redraws the selected row).
        MultiplePlayersManager.controller.uiObserver.stopEvent.observe(this@NoiseAllFragment){
            rvAdapter.data.forEachIndexed { _, noiseData ->
                rvAdapter.setItemSelected(noiseData.id, false)
            }
        }

        // These collectors run in lifecycleScope and only touch holders that are currently bound;
        // rows without a bound holder are left unchanged here.
        lifecycleScope.launch {
            // A new play id switches its visible row to the loading look: the name becomes the
            // loading text, the spinner replaces the icon, and rotation starts keyed by that id.
            MultiplePlayersManager.playIdLiveFlow.collect { targetId ->
                val (index, _) = rvAdapter.findItemById(targetId)
                if (index != -1) {
                    val itemView = rvAdapter.recyclerView
                        .findViewHolderForAdapterPosition(index) as? BaseViewHolder
                    itemView?.let { holder ->
                        val icon = holder.getView<ShapeableImageView>(R.id.shapeableIcon)
                        val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)
                        // Falls back to the application when no activity is current, so the string
                        // lookup still has a context.
                        val context: ContextWrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                        holder.setText(R.id.tvName, context.getString(R.string.App_Loading))
                        ivDownloading.visibility = View.VISIBLE
                        icon.visibility = View.INVISIBLE
                        rvAdapter.downloadHelper.startRotation(ivDownloading, targetId)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // An id from a play-state emission ends the loading look on its visible row: the name
            // is restored (empty if the item is missing), the spinner hidden, the icon shown and
            // the rotation for that id stopped.
            MultiplePlayersManager.playStateLiveFlow.collect { (_, targetId) ->
                val (index, item) = rvAdapter.findItemById(targetId)
                if (index != -1) {
                    val itemView = rvAdapter.recyclerView
                        .findViewHolderForAdapterPosition(index) as? BaseViewHolder
                    itemView?.let { holder ->
                        val icon = holder.getView<ShapeableImageView>(R.id.shapeableIcon)
                        val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)
                        holder.setText(R.id.tvName, item?.name ?: "")
                        ivDownloading.visibility = View.GONE
                        icon.visibility = View.VISIBLE
                        rvAdapter.downloadHelper.stopRotation(item?.id)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Each id from this flow is drawn as selected through setItemSelected, which only
            // updates the flag when the row is not bound.
            MultiplePlayersManager.stopIdLiveFlow.collect { targetId ->
                rvAdapter.setItemSelected(targetId, true)
            }
        }

    }

    /**
     * Shared by the adapter so selecting a row and binding one drive the play animation the same
     * way.
     */
    companion object LottieHelper{
        /**
         * While the mixer is active, an idle animation resumes from its paused frame and a running
         * one gets playAnimation; when inactive it is paused.
         */
        fun updateLottie(lottiePlay: LottieAnimationView) {

            if (MultiplePlayersManager.isActive()) {
                if (!lottiePlay.isAnimating) {
                    lottiePlay.resumeAnimation()
                } else {
                    lottiePlay.playAnimation()
                }
            } else {
                lottiePlay.pauseAnimation()
            }
        }
    }

    /**
     * Inner class so it can read fromSleep, lastClickTime and the fragment's lifecycleScope; the
     * layout id is fixed when the instance is constructed.
     */
    inner class RvAdapter :
        BaseQuickAdapter<NoiseData, BaseViewHolder>(  if (fromSleep) R.layout.item_noise_all_sleep else R.layout.item_noise_all)
    {
        /**
         * Tracks spinner rotations by noise id; bind and the play flows start and stop them with
         * the same id.
         */
        val downloadHelper = RefreshAnimationManager()

        init {
            // position indexes data without the header, which is why the unlock callbacks add
            // headerLayoutCount before notifying.
            setOnItemClickListener { _, _, position ->
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    data[position].let { noiseData ->
                        NoiseRepository.allCache.run {
                            // The id is added to the repository's read list once: the list is
                            // copied, extended and stored, so a second tap on the same row writes
                            // nothing.
                            if (readList.indexOf(noiseData.id.toString()) == -1) {
                                ArrayList(readList).let {
                                    it.add(noiseData.id.toString())
                                    setReadList(it)
                                }
                            }
                        }
                        // After the read-list update, tapping a selected row removes it from the
                        // mixer and returns, skipping the lock and count checks.
                        if (noiseData.isSelect) {
                            MultiplePlayersManager.removeWhiteNoise(noiseData.id)
                            return@setOnItemClickListener
                        }

                        // Local function shared by the free path and both unlock callbacks, so
                        // playback passes the same checks however the row was reached.
                        fun execute() {
                            // 正在下载时忽略点击
                            if (noiseData.isDownloading()) {
                                return
                            }
                            // Playing and still-downloading tracks count together: 5 playing plus
                            // 2 downloading gives 7, which shows the toast and starts nothing,
                            // while 6 in total lets one more through.
                            val currentCount = MultiplePlayersManager.playEntities.size + MultiplePlayersManager.downloadingKeys.size
                            if (currentCount >= 7) {
                                ToastUtils.showShort(R.string.App_Music5)
                                return
                            }
                            lifecycleScope.launch {
                                // Runs in lifecycleScope, so a destroyed fragment drops the
                                // request; the entity carries an absolute url and the current time
                                // as its timestamp.
                                delay(200)
                                MultiplePlayersManager.playWhiteNoises(
                                    arrayListOf(
                                        NoisePlayEntity(
                                            noiseData.id,
                                            ConfigRepository.toAbsoluteUrl(noiseData.url),
                                            noiseData.name,
                                            noiseData.size,
                                            timeStamp = TimeUtils.currentTimeMillis(),
                                            duration = noiseData.duration,
                                            nameMap = noiseData.nameMap
                                        )
                                    )
                                )
                            }

                        }


                        // VIP opens the subscribe screen and stops, AD shows an unlock dialog and
                        // defers playback, and any other value falls through to execute.
                        when (noiseData.lock()) {

                            LockType.VIP -> {
                                SubscribeActivity.start(context)
                                return@setOnItemClickListener
                            }

                            LockType.AD -> {

                                if (fromSleep) {
                                    // On unlock the callback stores the current time under a key
                                    // built from the noise id, redraws the row at position plus
                                    // headerLayoutCount, posts a page-location event for the noise
                                    // page and only then runs execute.
                                    SleepCommonAdUnlockDialog.Factory.newInstance(
                                        "WhiteNoise",
                                        onUnlock = {
                                            val key = "key_noise_all_ad_show_time_${noiseData.id}"
                                            val currentTimeMillis = System.currentTimeMillis()
                                            try {
                                                // Uses the cached store when present, else the
                                                // default MMKV instance; an exception while writing
                                                // is printed and the unlock still goes on.
                                                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                                                mmkv.encode(key, currentTimeMillis)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            notifyItemChanged(position + headerLayoutCount)
                                            val event = PageLocationHolder(MainActivity.PageLocation.Aids_Noise)
                                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, PageLocationHolder::class.java.name)
                                            execute()
                                        },
                                        openFrom = OpenFrom.WhiteNoise
                                    ).show(requireActivity().supportFragmentManager, "CommonAdUnlockDialog")
                                }else {
                                    // Same unlock steps as the sleep dialog; both dialogs are
                                    // shown under the tag CommonAdUnlockDialog.
                                    CommonAdUnlockDialog.Factory.create(
                                        "WhiteNoise",
                                        onUnlocked = {
                                            val key = "key_noise_all_ad_show_time_${noiseData.id}"
                                            val currentTimeMillis = System.currentTimeMillis()
                                            try {
                                                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                                                mmkv.encode(key, currentTimeMillis)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            notifyItemChanged(position + headerLayoutCount)
                                            val event = PageLocationHolder(MainActivity.PageLocation.Aids_Noise)
                                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, PageLocationHolder::class.java.name)
                                            execute()
                                        },
                                        openFrom = OpenFrom.WhiteNoise
                                    ).show(requireActivity().supportFragmentManager, "CommonAdUnlockDialog")
                                }

                                // Return here so the execute() call at the end does not run before
                                // the ad is confirmed. Playback only starts from the unlock callback.
                                return@setOnItemClickListener
                            }

                            else -> {
                            }
                        }

                        // Reached for every lock type other than VIP and AD.
                        execute()
                    }
                }
            }
        }

        /**
         * 根据ID查找所在位置和数据
         * @return Pair(所在位置, 数据) 若未找到则(-1, null); the position counts the header row, as the list's holders do
         */
        fun findItemById(targetId: Int): Pair<Int, NoiseData?> {
            // Linear scan over data; the first matching id wins, so duplicate ids resolve to the
            // earliest row.
            data.forEachIndexed { index, item ->
                if (item.id == targetId) {
                    // With the one header row, data index 0 maps to adapter position 1.
                    return index + headerLayoutCount to item
                }
            }
            return (-1 to null)
        }

        // 更新指定ID条目的选中状态，条目不可见时只修改数据
        fun setItemSelected(targetId: Int, isSelected: Boolean) {

            val (index, item) = findItemById(targetId)

            // An id not in the list is ignored entirely.
            if (index == -1) return

            // A null holder means the row is not laid out, so only the flag changes and convert
            // draws it once the row is bound again.
            val itemView = recyclerView.findViewHolderForAdapterPosition(index) as? BaseViewHolder

            if (itemView == null) {
                item?.isSelect = isSelected
                return
            }
            val icon = itemView.getView<ShapeableImageView>(R.id.shapeableIcon)
            val lottiePlay = itemView.getView<LottieAnimationView>(R.id.lottiePlay)

            item?.isSelect = isSelected

            // This colour serves as both placeholder and error drawable for the icon.
            val defaultColor = if (fromSleep) c_2.getColor(R.color.sleep_c3) else c_2.getColor(R.color.c3)

            // A selected row gets the selected background, a visible play animation synced with
            // the mixer, and an icon request for a fixed string with the default colour as
            // placeholder and error.
            if (item?.isSelect == true) {
                itemView.getView<View>(R.id.llyNoise).isSelected = true
                lottiePlay.visibility = View.VISIBLE
                LottieHelper.updateLottie(lottiePlay)
                val drawable = ColorDrawable(defaultColor)
                Glide.with(icon).load("xxxx").placeholder(drawable).error(drawable).into(icon)
            } else {
                itemView.getView<View>(R.id.llyNoise).isSelected = false
                lottiePlay.visibility = View.GONE
                val drawable = ColorDrawable(defaultColor)
                // Prefers iconUrl when it is non-empty, else iconUrl2; when both are null Glide
                // receives null and shows the colour drawable.
                val drawableUrl = if (item?.iconUrl != null && item.iconUrl?.isNotEmpty() == true)
                    item.iconUrl else item?.iconUrl2
                Glide.with(icon)
                    .load(drawableUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) })
                    .placeholder(drawable)
                    .error(drawable)
                    .into(icon)
            }

        }

        /**
         * Binds a row from its data alone, matching setItemSelected for the selected look and
         * adding the loading, new-badge and lock states.
         */
        override fun convert(holder: BaseViewHolder, item: NoiseData) {

            val icon = holder.getView<ShapeableImageView>(R.id.shapeableIcon)
            val lottiePlay = holder.getView<LottieAnimationView>(R.id.lottiePlay)
            val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)

            holder.getView<View>(R.id.llyNoise).isSelected = item.isSelect


            val defaultColor = if (fromSleep) c_2.getColor(R.color.sleep_c3) else c_2.getColor(R.color.c3)

            // A downloading row shows the loading text and spinner and hides both icon and
            // animation whatever its selection flag; the name is set only in the other branch.
            if (item.isDownloading()) {
                val context: ContextWrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                holder.setText(R.id.tvName, context.getString(R.string.App_Loading))
                ivDownloading.visibility = View.VISIBLE
                icon.visibility = View.INVISIBLE
                lottiePlay.visibility = View.GONE
                downloadHelper.startRotation(ivDownloading, item.id)
            } else {
                ivDownloading.visibility = View.GONE
                icon.visibility = View.VISIBLE
                
                if (item.isSelect) {
                    lottiePlay.visibility = View.VISIBLE
                    LottieHelper.updateLottie(lottiePlay)
                    val drawable = ColorDrawable(defaultColor)
                    Glide.with(icon).load("xxxx").placeholder(drawable).error(drawable).into(icon)
                } else {
                    lottiePlay.visibility = View.GONE
                    val drawableUrl = if (item.iconUrl != null && item.iconUrl?.isNotEmpty() == true)
                        item.iconUrl else item.iconUrl2
                    val drawable = ColorDrawable(defaultColor)
                    Glide.with(icon)
                        .load(drawableUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) })
                        .placeholder(drawable)
                        .error(drawable)
                        .into(icon)
                }

                holder.setText(R.id.tvName, item.name)
            }

            // The new badge and lock icon are set on every bind, since holders are reused across
            // rows.
            holder.setVisible(R.id.iv_new, item.isShowNew())

            // SKIP hides the lock; other types show it, with a sleep-styled drawable from
            // getIconSleep when fromSleep and otherwise the type's resId.
            if (item.lock() == LockType.SKIP) {
                holder.setVisible(R.id.ivLock, false)
            } else {
                holder.setVisible(R.id.ivLock, true)
                if (fromSleep) {
                    holder.setImageDrawable(R.id.ivLock,item.lock().getIconSleep())
                }else {
                    holder.setImageResource(R.id.ivLock, item.lock().resId)
                }

            }
        }

    }


}
