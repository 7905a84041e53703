/*
 * Shows the user's sleep recordings as a list of dated size headers and record rows, with a row of
 * label filters, a no-permission panel, an empty view and, when pageType is 1, a subscribe panel.
 * initViews wires the adapter and click handlers and starts the first load through
 * viewModel.loadMyRecord. onInitData then observes the view model's permissionGranted, loading,
 * recordList and reset data to switch views on and off. It also observes app-wide events that
 * reload or patch the list. The selected entry in viewModel.labels is the shared state that
 * decides which label type each reload uses.
 */
package com.health.luna.business.sleep.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioPlayer
import app.callback3.SleepRecordData
import app.event.PermissionGrantedEvent
import app.event.SleepRecordPlayAltEvent
import app.event.SleepRecordPlayEvent
import app.event.UploadIdsEvent
import app.event.VipStateEvent
import app.observer.RecyclerDataHost
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.databinding.FragmentSleepMyRecordBinding
import com.health.luna.model.DataType
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseFragment
import com.hjq.permissions.XXPermissions
import click.bindClick as doOnClick
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Playback is stopped in onPause, and the audio permission is checked again in onResume so changes
 * made outside the app trigger a reload.
 */
class SleepMyRecordFragment : BaseFragment<SleepMyRecordViewModel>() {

    companion object {
        const val TYPE_ALL: Int = 0

        /**
         * Reuses the empty view with a fixed icon and always hides its refresh button.
         */
        fun showEmptyView(fragment: SleepMyRecordFragment) {
            fragment.binding.emptyView2.setIcon(R.drawable.svg_aianalysic_no_null)
            fragment.binding.emptyView2.visibility = View.VISIBLE
            fragment.binding.emptyView2.binding.tvRefresh.visibility = View.GONE
        }

        fun hideEmptyView(fragment: SleepMyRecordFragment) {
            fragment.binding.emptyView2.visibility = View.GONE
        }

        /**
         * Does nothing when the tapped label is already selected, so tapping it again never
         * reloads. Otherwise it leaves exactly one label selected and marks it read. For example,
         * with labels [A selected, B] and position 1, A becomes unselected and B becomes selected
         * and read.
         */
        fun onLabelItemClick(
            fragment: SleepMyRecordFragment,
            snoreAdapter: SnoreLabelAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            if (!fragment.viewModel.labels[position].isSelect) {
                for ((i, e) in fragment.viewModel.labels.withIndex()) {
                    e.isSelect = position == i
                    if (e.isSelect) {
                        e.isRead = true
                    }
                }
                // A full refresh is used because every label's isSelect may have changed, not only
                // the tapped one.
                snoreAdapter.notifyDataSetChanged()
                // Runs on IO inside lifecycleScope, so the call is cancelled if the fragment is
                // destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.viewModel.setDataByLabel(fragment.viewModel.labels[position].type)
                }
            }
        }
    }

    lateinit var binding: FragmentSleepMyRecordBinding

    /**
     * Set only when the user is sent to the system permission page. onResume clears it once the
     * permission is granted.
     */
    var permissionRequested = false

    /**
     * Last known grant state of RECORD_AUDIO, compared in onResume to detect changes made while
     * the fragment was away.
     */
    var hasAudioPermission = false

    /**
     * Stays TYPE_ALL (0) when there are no arguments or the key is absent. A value of 1 turns on
     * the subscribe panel, the favorites show event, the VipStateEvent observer and full reloads
     * on SleepRecordPlayEvent.
     */
    val pageType by lazy {
        arguments?.getInt("key_page_size") ?: TYPE_ALL
    }

    /**
     * Lazy, so the adapter is built in initViews. Its init calls requireActivity and reads
     * binding, so it must not be created before the view exists.
     */
    private val rvAdapter by lazy {
        RvAdapter()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater and without a parent, so the passed
        // inflater and container go unused.
        binding = FragmentSleepMyRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Initial snapshot that onResume compares against.
        hasAudioPermission = XXPermissions.isGranted(requireContext(), "android.permission.RECORD_AUDIO")
        binding.rvRecord.adapter = rvAdapter
        // The subscribe panel exists only on page type 1 and is hidden for VIP users.
        if (pageType == 1) {
            binding.clVip.visibility =
                if (UserControl.isVip()) View.GONE else View.VISIBLE
            binding.llyVip.doOnClick {
                EventReport.reportEventSimple("MyRecordings_NonSubscription_Subscribe_Click")
                SubscribeActivity.start(requireActivity())
            }
        }
        binding.noPermission.audioOpenText.doOnClick {
            // When AppSettings.recordPermissionNeverDenied is true, the user is sent to the
            // settings screen and permissionRequested is set. Otherwise a runtime request is made
            // and its result goes to SleepRecordPermissionCallback.
            if (AppSettings.recordPermissionNeverDenied) {
                permissionRequested = true
                XXPermissions.startPermissionActivity(
                    requireContext(),
                    "android.permission.RECORD_AUDIO"
                )
            } else {
                XXPermissions.with(requireContext())
                    .permission("android.permission.RECORD_AUDIO")
                    .request(SleepRecordPermissionCallback(this))
            }
        }
        // The first load passes -1 as the label type, the same value used elsewhere when no label
        // is selected.
        viewModel.loadMyRecord(pageType, -1)
    }

    /**
     * Has no effect unless pageType is 1. false always hides the panel, and true shows it only for
     * non-VIP users.
     */
    private fun updateVipView(isVipVisible: Boolean) {
        if (pageType == 1) {
            if (isVipVisible) {
                binding.clVip?.visibility =
                    if (UserControl.isVip()) View.GONE else View.VISIBLE
            } else {
                binding.clVip?.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player so audio does not keep playing after the page leaves the
        // foreground.
        AudioPlayer.SingletonHolder.instance.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (pageType == 1) {
            EventReport.reportEventSimple("MyRecordings_Favorites_Show")
        } else {
            EventReport.reportEventSimple("MyRecordings_All_Show")
        }
        val currentPermissionGranted = XXPermissions.isGranted(
            requireContext(), "android.permission.RECORD_AUDIO"
        )
        // Posts PermissionGrantedEvent on any change, including a revoke. This fragment's own
        // observer of that event reloads the list with -1.
        if (hasAudioPermission != currentPermissionGranted) {
            hasAudioPermission = currentPermissionGranted
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                PermissionGrantedEvent(),
                PermissionGrantedEvent::class.java.name
            )
        }
        // permissionRequested is cleared after the upload, so each settings visit reports at most
        // once.
        if (permissionRequested && currentPermissionGranted) {
            permissionRequested = false
            PermissionReportHelper.uploadPermission(CustomApp.instance, true)
        }
    }

    override fun onInitData() {
        // A denied permission hides the list, the empty view and the subscribe panel. Being
        // granted only hides the panel; the list comes back through the recordList observer.
        viewModel.ui.permissionGranted.observe(this) { hasPermission ->
            binding.noPermission.root.visibility =
                if (hasPermission) View.GONE else View.VISIBLE
            if (binding.noPermission.root.isVisible) {
                hideEmptyView(this)
                binding.rvRecord.visibility = View.GONE
                updateVipView(isVipVisible = false)
            }
        }
        // The empty view doubles as the loading placeholder, and the list stays hidden until
        // loading ends.
        viewModel.ui.loading.observe(this) { isLoading ->
            if (isLoading) {
                showEmptyView(this)
            } else {
                hideEmptyView(this)
            }
            if (isLoading) {
                binding.rvRecord.visibility = View.GONE
                updateVipView(isVipVisible = false)
            }
        }
        // A null or empty list shows the empty view. Otherwise the adapter data is replaced and
        // the subscribe panel is shown again for non-VIP users.
        viewModel.ui.recordList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                binding.rvRecord.visibility = View.GONE
                showEmptyView(this)
            } else {
                hideEmptyView(this)
                binding.rvRecord.visibility = View.VISIBLE
                updateVipView(isVipVisible = true)
                rvAdapter.setList(list)
            }
        }
        // Rebuild the label list with a fresh adapter
        viewModel.ui.reset.observe(this) {
            binding.rvLabel?.let { rv ->
                val labelAdapter = SnoreLabelAdapter()
                // toMutableList copies the list but keeps the same label objects. That is why
                // onLabelItemClick can change isSelect on viewModel.labels and then refresh this
                // adapter.
                labelAdapter.setDiffNewData(viewModel.labels.toMutableList(), null)
                labelAdapter.setOnItemClickListener { adapter, view, position ->
                    onLabelItemClick(this, labelAdapter, adapter, view, position)
                }
                rv.adapter = labelAdapter
            }
        }

        // Each app-wide event observer here is bound to this fragment at the CREATED state and
        // runs on the main dispatcher immediately.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent<PermissionGrantedEvent>(
                this,
                PermissionGrantedEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Reloads with -1, so the currently selected label is not passed.
                viewModel.loadMyRecord(pageType, -1)
            }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent<SleepRecordPlayAltEvent>(
                this,
                SleepRecordPlayAltEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                // When the event's snoreType matches the selected label, the records of that type
                // are reloaded. In any other case, including when no label is selected, the label
                // data is rebuilt on IO for the selected type, or -1.
                val type = it.sleepRecordPlayBean.fileEntity.snoreType
                val selectItem = viewModel.labels.firstOrNull { label -> label.isSelect }
                if (selectItem != null && type == selectItem.type) {
                    viewModel.loadMyRecord(pageType, type)
                } else {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val tp =
                            viewModel.labels.firstOrNull { label -> label.isSelect }?.type ?: -1
                        viewModel.loadLabelData(tp)
                    }
                }
            }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent<UploadIdsEvent>(
                this,
                UploadIdsEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Reloads while keeping the current label filter, falling back to -1.
                val tp = viewModel.labels.find { it.isSelect }?.type ?: -1
                viewModel.loadMyRecord(pageType, tp)
            }
        // Only page type 1 has a subscribe panel to update when the VIP state changes.
        if (pageType == 1) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .observeEvent<VipStateEvent>(
                    this,
                    VipStateEvent::class.java.name,
                    Lifecycle.State.CREATED,
                    Dispatchers.Main.immediate,
                    false
                ) {
                    binding.clVip?.visibility =
                        if (!UserControl.isVip()) View.VISIBLE else View.GONE
                }
        }
        // 收藏状态变化事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent<SleepRecordPlayEvent>(
                this,
                SleepRecordPlayEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) {
                val type = it.sleepRecordPlayBean.fileEntity.snoreType
                // On page type 1 a favorite change may add or remove rows, so the whole list
                // reloads for the event's type. Other pages patch the matching row in place.
                if (pageType == 1) {
                    viewModel.loadMyRecord(pageType, type)
                } else {
                    // 仅查找同一标签页面的数据
                    val selectItem = viewModel.labels.firstOrNull { label -> label.isSelect }
                    if (selectItem != null && type == selectItem.type) {
                        val newData = it.sleepRecordPlayBean.fileEntity
                        // Matches by file id. When no row matches, nothing is changed but the
                        // adapter is still refreshed.
                        val o =
                            rvAdapter.data.find { r -> r.recordPlayBean?.fileEntity?.id == newData.id }
                        o?.recordPlayBean?.fileEntity?.isCollect = newData.isCollect
                        rvAdapter.notifyDataSetChanged()
                    }
                }
            }
    }

    /**
     * Two row kinds are keyed by DataType ordinals, so each item's type must be one of these two
     * values to get a layout.
     */
    inner class RvAdapter :
        BaseMultiItemQuickAdapter<SleepRecordData, BaseViewHolder>(null) {

        init {
            addItemType(DataType.MY_RECORD.ordinal, R.layout.item_sleep_record)
            addItemType(
                DataType.MY_RECORD_SIZE.ordinal,
                R.layout.item_sleep_my_record_record_size
            )
        }

        /**
         * Built when the adapter is constructed, so the fragment must be attached at that time. It
         * renders record rows against binding.rvRecord and this adapter's current data.
         */
        val recordAdapterSet =
            RecordAdapterSetImpl().apply {
                setup(
                    requireActivity(),
                    2,
                    object : RecyclerDataHost {
                        override fun getRecyclerView(): RecyclerView = binding.rvRecord

                        override fun getData(): List<SleepRecordData> = this@RvAdapter.data
                    }
                )
            }

        override fun convert(
            holder: BaseViewHolder,
            item: SleepRecordData
        ) {
            when (holder.itemViewType) {
                // Record rows with a null recordPlayBean are left as inflated.
                DataType.MY_RECORD.ordinal -> {
                    // 填充文件内容
                    item.recordPlayBean?.let { playBean ->
                        recordAdapterSet.setRecordUi(holder, playBean)
                    }
                }
                DataType.MY_RECORD_SIZE.ordinal -> {
                    // Hides the spacer on the first row only, so the list does not start with a
                    // gap.
                    holder.setGone(R.id.space, holder.layoutPosition == 0)
                    // Shows the header's date in DateUtils.dotDatePattern and puts its count into
                    // the App_Recordings string.
                    item.myRecordSizeBean?.let {
                        holder.setText(
                            R.id.tvTime,
                            DateUtils.formatMillisWith(it.date, DateUtils.dotDatePattern)
                        )
                        holder.setText(
                            R.id.tvSize,
                            getString(R.string.App_Recordings, it.count.toString())
                        )
                    }
                }
            }
        }
    }
}
