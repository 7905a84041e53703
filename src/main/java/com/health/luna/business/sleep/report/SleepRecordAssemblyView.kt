/*
 * A ConstraintLayout that shows a sleep session's snore-label tabs and the recordings stored under
 * the selected label, or an empty state that can ask for microphone permission. setData stores the
 * session fields and adjusts layout by source. It then loads labels with loadLabelData and fills
 * the list with setDataByLabel on an IO coroutine. setDataByLabel reads the per-session cache
 * recordMap or the database through getRecordList, then hands the list to setRecordPlayUI on the
 * main thread. observeEvents keeps that cache in step with deletion, update and upload events.
 * Loading only starts when the context is an AppCompatActivity.
 */
package com.health.luna.business.sleep.report

import com.blankj.utilcode.util.Utils
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.databinding.LayoutSleepRecordBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.model.DataType
import com.health.luna.ui.decoration.VerticalDivideLineItemDecoration
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.activity.ActivityStackManager
import ui.pager.DensityUtils.dpToPx as dp2px
import app.event.SleepRecordPlayAltEvent
import app.event.SleepRecordPlayEvent
import app.event.UploadIdsEvent
import app.observer.RecyclerDataHost
import app.callback3.SleepRecordData
import app.callback3.SleepRecordPlayBean
import click.bindClick as setOnClick
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepRecordAssemblyView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    companion object {
        /**
         * Source value that shows the "more" entry and the coloured one-pixel divider; any other
         * value gets the transparent, spaced layout.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Only true shows the cached list in stored order; null and false both filter to record rows
     * and reverse them in refreshList.
     */
    var reverse: Boolean? = null

    var isFaker = false

    var sleepId: Long = 0

    /**
     * Set by loadLabelData or resetLabels; reading it earlier, as currentLabel and the event
     * handlers do, throws UninitializedPropertyAccessException.
     */
    lateinit var labels: List<SnoreLabelEntity>

    var source = DEFAULT_FLAG

    var startTime = 0L

    var endTime = 0L

    internal val binding = LayoutSleepRecordBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Cache keyed by sleepId, then by label type, holding the rows built by getRecordList. It is
     * written on the main thread, both by getRecordList and by the event handlers.
     */
    private val recordMap = LinkedHashMap<Long, MutableMap<Int, List<SleepRecordData>>>()

    /**
     * Zero means the empty view has not been measured yet; updateEmptyState fills it once after
     * layout.
     */
    var emptyHeight = 0

    // 当前选中标签类型，没有选中时为 1
    private val currentLabel: Int
        get() = labels.firstOrNull { it.isSelect }?.type ?: 1

    /**
     * Must be called once with an owner. Each handler runs on the main thread from CREATED onward
     * and edits recordMap for any session, but redraws only when the event concerns the shown
     * sleepId.
     */
    fun observeEvents(lifecycleOwner: LifecycleOwner) {
        // 移除录音片段
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            lifecycleOwner,
            SleepRecordPlayAltEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: SleepRecordPlayAltEvent ->
            val sleepId = event.sleepRecordPlayBean.sleepId

            // The recording's snore type doubles as the label type used as the inner recordMap
            // key.
            val type = event.sleepRecordPlayBean.fileEntity.snoreType

            // 从缓存中移除该录音，返回该标签列表是否已清空
            val removeMapItem = {
                val removeFile = event.sleepRecordPlayBean.fileEntity
                val list = recordMap[sleepId]?.get(type)
                val des = list?.firstOrNull { listItem ->
                    listItem.recordPlayBean?.fileEntity?.id == removeFile.id
                }
                if (des != null) {
                    (list as? ArrayList)?.remove(des)
                }
                list?.size == 0
            }

            // The lambda parameter shadows the field, so this compares the event's session with
            // the one on display.
            if (sleepId == this.sleepId) {
                val chooseLabel = labels.firstOrNull { it.isSelect }
                // The deleted recording is under the visible label: drop it from the cache and
                // rebuild the list, keeping the expand state read from the trailing bottom row.
                if (chooseLabel != null && type == chooseLabel.type) {
                    removeMapItem()
                    //刷新
                    setData(
                        source,
                        sleepId,
                        false,
                        startTime,
                        endTime,
                        isFaker,
                        type,
                        rvAdatper.data.lastOrNull()?.type == DataType.RECORD_BOTTOM && rvAdatper.data.lastOrNull()!!.isExpand
                    )
                } else if (removeMapItem()) {
                    (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                        // 其它标签的列表已清空，重新加载标签
                        loadLabelData(false, source) {}
                    }
                }
            } else {
                // Other sessions just lose the cached row so a later visit to them reflects the
                // deletion.
                removeMapItem()
            }
        }

        // 录音更新
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            lifecycleOwner,
            SleepRecordPlayEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: SleepRecordPlayEvent ->
            val currentSleepId = event.sleepRecordPlayBean.sleepId
            val type = event.sleepRecordPlayBean.fileEntity.snoreType
            // 清除该标签的缓存列表
            val recordMapSetAction = {
                recordMap[currentSleepId]?.remove(type)
            }
            // Every branch drops the type's cached list so the next setDataByLabel re-queries the
            // database; only the visible label also redraws the current rows.
            if (currentSleepId == sleepId) {
                val chooseLabel = labels.firstOrNull { it.isSelect }
                if (chooseLabel != null && type == chooseLabel.type) {
                    recordMapSetAction()
                    rvAdatper.notifyDataSetChanged()
                } else {
                    recordMapSetAction()
                }
            } else {
                recordMapSetAction()
            }
        }

        // Reloads the view for the session id carried by the event, falling back to label 1 when
        // labels are not yet initialised.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            lifecycleOwner,
            UploadIdsEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: UploadIdsEvent ->
            setData(
                source,
                event.time,
                false,
                startTime,
                endTime,
                isFaker,
                (if (::labels.isInitialized) labels.firstOrNull { it.isSelect }?.type else null) ?: 1,
                rvAdatper.data.lastOrNull()?.type == DataType.RECORD_BOTTOM && rvAdatper.data.lastOrNull()!!.isExpand
            )
        }
    }

    /**
     * Declared after binding and before the init block, so both exist when the init block attaches
     * it to rvRecord.
     */
    val rvAdatper = RvAdapter()

    // 标签区 标签列表
    //----------------------------------------
    fun initLabelAdapter() {
        // Rebuilt on each label load, so the adapter always reflects the current labels list and
        // source.
        binding.rvLabel.adapter = SnoreLabelAdapter(source).apply {
            setDiffNewData(labels.toMutableList(), null)

            setOnItemClickListener { _, _, position ->
                val label = labels.getOrNull(position) ?: return@setOnItemClickListener
                // Selection is by identity, leaving exactly one selected label, which currentLabel
                // then reads.
                labels.forEach { it.isSelect = it === label }
                notifyDataSetChanged()
                (this@SleepRecordAssemblyView.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                    // Loads on IO; cached lists skip the database, as setDataByLabel shows.
                    setDataByLabel(label.type, false)
                }
            }
        }
    }

    /**内容区
    ----------------------------------------*/
    inner class RvAdapter : BaseMultiItemQuickAdapter<SleepRecordData, BaseViewHolder>(
        null
    ) {
        var source = 0

        var loading = false

        // Set when the permission settings page was opened from the empty state.
        var isRequestPermission = false

        // Set once setData has configured the list.
        var isInit = false

        /**
         * Delegate that binds each recording row; it reads rows from this adapter's data through
         * the RecyclerDataHost below.
         */
        val recordAdapterSet = RecordAdapterSetImpl()

        init {
            addItemType(DataType.RECORD.ordinal, R.layout.item_sleep_record2)
            addItemType(DataType.RECORD_BOTTOM.ordinal, R.layout.item_sleep_record_bottom)

            // setup receives source while the adapter is being constructed, when it still holds 0;
            // setData changes it afterwards.
            recordAdapterSet.setup(
                this@SleepRecordAssemblyView.context,
                source,
                object : RecyclerDataHost {
                    override fun getRecyclerView(): RecyclerView = binding.rvRecord

                    override fun getData(): List<SleepRecordData> = this@RvAdapter.data
                }
            )
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordData) {
            if (holder.itemViewType == DataType.RECORD.ordinal) {
                // Record rows without a play bean are left unbound.
                val recordPlayBean = item.recordPlayBean ?: return

                recordAdapterSet.setRecordUi(holder, recordPlayBean)

                // Non-default sources draw each recording on a rounded background.
                if (source != 0) {
                    holder.setBackgroundResource(
                        R.id.clContent,
                        R.drawable.bg_radius10_1afafafa
                    )
                }
            } else if (holder.itemViewType == DataType.RECORD_BOTTOM.ordinal) {
                // The bottom row's text follows its own isExpand flag: collapsed shows the
                // expand-all string, expanded the other one.
                if (!item.isExpand) {
                    holder.setText(
                        R.id.tvExpand,
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Expand_ALL)
                    )
                } else {
                    holder.setText(
                        R.id.tvExpand,
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_RecipeContent31)
                    )
                }

                // Clicking reloads the current label with the flag flipped, e.g. a collapsed row
                // calls setData with isExpand true.
                holder.getView<View>(R.id.tvExpand).setOnClick {
                    // 切换展开状态
                    setData(
                        this@SleepRecordAssemblyView.source,
                        sleepId,
                        false,
                        startTime,
                        endTime,
                        isFaker,
                        currentLabel,
                        !item.isExpand
                    )
                }
            }
        }
    }

    init {
        binding.rvRecord.adapter = rvAdatper

        binding.rvRecord.isNestedScrollingEnabled = false

        // Opens the more screen only when some label is selected; otherwise the click does
        // nothing.
        binding.tvMore.setOnClick {
            // 当前选中标签
            val chooseLabel = labels.firstOrNull { it.isSelect } ?: return@setOnClick
            // 跳转更多界面
            SleepSoundActivity.start(context, sleepId, startTime, endTime)
        }

        binding.clEmpty.setOnClick {
            // The empty area only reacts while microphone permission is missing.
            if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                XXPermissions.with(context).permission(Permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            grantedList: MutableList<String>,
                            all: Boolean
                        ) {
                            // The empty state is refreshed only when every requested permission
                            // was granted, which swaps its icon and text.
                            if (all) {
                                updateEmptyState()
                            }
                        }

                        override fun onDenied(
                            deniedList: MutableList<String>,
                            never: Boolean
                        ) {
                            // 打开权限设置界面
                            rvAdatper.isRequestPermission = true
                            // Denial marks the adapter and sends the user to the system settings
                            // for the denied permissions.
                            XXPermissions.startPermissionActivity(context, *deniedList.toTypedArray())
                        }
                    })
            }
        }
    }

    private suspend fun setRecordPlayUI(
        type: Int,
        list: List<SleepRecordData>?,
        isExpand: Boolean
    ) {
        // Callers run on IO, so view changes are switched to the main thread here.
        withContext(Dispatchers.Main.immediate) {
            if (list.isNullOrEmpty()) {
                updateEmptyState()
                return@withContext
            }
            binding.clEmpty.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.rvRecord.visibility = View.VISIBLE
            // Faker lists are never cached, so they go straight to the adapter; real lists are
            // read back from recordMap by refreshList, which relies on the cache having been
            // filled first.
            if (isFaker) {
                rvAdatper.setList(list)
            } else {
                refreshList(type)
            }
        }
    }

    /**
     * UI展示
     * @param source 数据源，0 时显示“更多”入口
     * @param sleepId 睡眠id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param isFaker 是否是默认数据
     * @param specifyType 指定标签类型，-1 时取当前选中标签
     * @param isExpand 列表是否展开
     */
    fun setData(
        source: Int = 0,
        sleepId: Long,
        isHideExpand: Boolean = true,
        startTime: Long,
        endTime: Long,
        isFaker: Boolean,
        specifyType: Int = -1,
        isExpand: Boolean = false
    ) {
        // These fields are reused by refresh and by the event handlers to reload with the same
        // parameters.
        this.source = source
        rvAdatper.source = source
        rvAdatper.isInit = true
        this.sleepId = sleepId
        this.isFaker = isFaker
        this.startTime = startTime
        this.endTime = endTime

        if (source == DEFAULT_FLAG) {
            binding.tvMore.visibility = View.VISIBLE

            val rv = binding.rvRecord
            // The decoration is only added when none exists, so repeated setData calls do not
            // stack dividers.
            if (rv.itemDecorationCount <= 0) {
                rv.addItemDecoration(
                    VerticalDivideLineItemDecoration(
                        context,
                        1,
                        ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_c3)
                    )
                )
            }
        } else {
            binding.tvMore.visibility = View.GONE

            binding.tvSleepRecord.visibility = View.GONE

            run {
                val rv = binding.rvRecord
                if (rv.itemDecorationCount <= 0) {
                    rv.addItemDecoration(
                        VerticalDivideLineItemDecoration(
                            context,
                            dp2px(12).toInt(),
                            null
                        )
                    )
                }
            }

            binding.clBg.setBackgroundColor(android.support.v4.media.c_2.getColor(R.color.transparent))

            //修改标签高度
            binding.rvLabel.layoutParams =
                (binding.rvLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = dp2px(56).toInt()
                }

            //修改内容距离 左右
            binding.rvRecord.layoutParams =
                (binding.rvRecord.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = dp2px(18).toInt()
                    marginEnd = dp2px(18).toInt()
                }
        }

        // Without an AppCompatActivity context the layout changes above still apply, but no data
        // is loaded.
        val coroutineScope = (context as? AppCompatActivity)?.lifecycleScope ?: return

        //标签集合
        coroutineScope.launch(Dispatchers.IO) {
            // isHideExpand is passed as showFaker, which resetLabels uses when no labels come
            // back.
            val hasLabel = loadLabelData(isHideExpand, source) {}
            if (hasLabel) {
                // A specifyType of -1 means use whichever label is selected after loading.
                setDataByLabel(if (specifyType == -1) currentLabel else specifyType, isExpand)
            }
        }
    }

    /**
     * Chooses between three paths: the cache for a real session, a database query on a cache miss,
     * or generated faker rows.
     */
    suspend fun setDataByLabel(type: Int, isExpand: Boolean) {
        // Once this sleepId has an entry for this type in recordMap, the list comes from the
        // cache and the database is not queried.
        if (!isFaker && recordMap[sleepId]?.containsKey(type) == true) {
            val list = recordMap[sleepId]!![type]
            // 有未读录音时全部标记为已读并保存
            val unread = list?.firstOrNull { it.recordPlayBean?.fileEntity?.isRead == false }
            // If any cached row is unread, all rows are marked read and written back together.
            if (unread != null && list != null) {
                val files = list.map {
                    it.recordPlayBean?.fileEntity?.isRead = true
                    it.recordPlayBean?.fileEntity!!
                }
                // Type is clamped to at least 1, e.g. type 0 is checked as 1.
                SnoreLabelEntity.checkReportRecordingTags(sleepId, max(1, type))
                SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundFile(*files.toTypedArray())
            }
            setRecordPlayUI(type, list, isExpand)
            return
        }
        if (!isFaker) {
            setRecordPlayUI(type, getRecordList(type, true), isExpand)
            return
        }
        // Demo data: two generated sounds starting at startTime, each wrapped as a record row.
        val fakerList = ReportDayPartFragment.createFakerSoundList(2, startTime)
            .map { SleepRecordData(DataType.RECORD, it) }
            .toMutableList()
        setRecordPlayUI(type, fakerList, isExpand)
    }

    /**
     * Builds rows only for files that exist on disk with non-zero length and have a usable volume
     * span, and caches the result.
     */
    suspend fun getRecordList(type: Int, markRead: Boolean): List<SleepRecordData> {
        val recordList = ArrayList<SleepRecordData>()
        val fileList = SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFileWithSoundType(sleepId, type, true)
        var isChanged = false
        if (fileList != null) {
            // 只保留存在且非空的录音文件
            val existFiles = fileList.filter {
                val file = File(it.filePath ?: "")
                file.exists() && file.length() > 0L
            }
            for (fileEntity in existFiles) {
                val volumeList = SQLDatabase.getInstance().sleepSoundDao.querySleepSoundVolume(fileEntity.id ?: 0L)
                if (markRead && !fileEntity.isRead) {
                    isChanged = true
                    fileEntity.isRead = true
                }
                var start = 0L
                var end = 0L
                // The span runs from the first volume sample's time to the last, e.g. samples at
                // 100, 250 and 400 give 100..400. With fewer than two samples both stay 0.
                if (!volumeList.isNullOrEmpty() && volumeList.size >= 2) {
                    start = volumeList.firstOrNull()?.time ?: 0L
                    end = volumeList.lastOrNull()?.time ?: 0L
                }
                // Rows with an empty or negative span are skipped, so a file with a single volume
                // sample never appears.
                if (end > start) {
                    val uri = Uri.fromFile(File(fileEntity.filePath ?: ""))
                    recordList.add(
                        SleepRecordData(
                            DataType.RECORD,
                            SleepRecordPlayBean(start, end, uri = uri, fileEntity = fileEntity, volumes = volumeList!!, sleepId = sleepId)
                        )
                    )
                }
            }
        }
        // Writes back the whole queried list, including files filtered out above, only when at
        // least one file changed to read.
        if (markRead && isChanged) {
            SnoreLabelEntity.checkReportRecordingTags(sleepId, max(1, type))
            SQLDatabase.getInstance().sleepSoundDao.insertSleepSoundFile(*fileList!!.toTypedArray())
        }
        // The result is stored even when empty, so the next setDataByLabel for this sleepId and
        // type takes the cached path.
        withContext<Unit>(Dispatchers.Main.immediate) {
            // Done on the main thread so it cannot interleave with the event handlers that also
            // edit recordMap.
            if (recordMap.containsKey(sleepId)) {
                recordMap[sleepId]!![type] = recordList
            } else {
                val labelMap = LinkedHashMap<Int, List<SleepRecordData>>()
                labelMap[type] = recordList
                recordMap[sleepId] = labelMap
            }
        }
        return recordList
    }

    /**
     * Returns true only when labels were loaded and the label area was rebuilt. A null repository
     * result counts as empty and falls back to resetLabels.
     */
    suspend fun loadLabelData(
        showFaker: Boolean,
        source: Int,
        onFail: suspend () -> Unit
    ): Boolean {
        // 拿到标签后更新标签区，返回是否有标签
        val nextAction: suspend (List<SnoreLabelEntity>) -> Boolean = { list ->
            withContext(Dispatchers.Main.immediate) {
                // Applied on the main thread together with the labels so the adapter and empty
                // state use the same source.
                this@SleepRecordAssemblyView.source = source
                if (list.isEmpty()) {
                    resetLabels(showFaker)
                    false
                } else {
                    labels = list
                    initLabelAdapter()
                    true
                }
            }
        }
        val list = SnoreRepository.getSnoreLabels {
            onFail()
        }
        return nextAction(list.orEmpty())
    }

    /**
     * Always clears the loading flag; when not cancelled, it reloads the current label collapsed,
     * optionally switching to a new session first.
     */
    fun refresh(isCancel: Boolean, newSleepId: Long?) {
        rvAdatper.loading = false
        if (isCancel) return
        if (newSleepId != null) {
            sleepId = newSleepId
        }
        setData(source, sleepId, false, startTime, endTime, isFaker)
    }

    fun refreshList(type: Int?) {
        // A null type falls back to the selected label.
        val labelType = type ?: currentLabel
        val list = recordMap[sleepId]?.get(labelType)
        if (reverse == true) {
            rvAdatper.setList(list)
        } else {
            // Example: cached rows A, B, C appear as C, B, A. A missing cache entry gives an empty
            // list.
            rvAdatper.setList(
                list?.filter { it.type == DataType.RECORD }?.reversed()?.toMutableList() ?: ArrayList()
            )
        }
    }

    /**选择标签标签集合
    ----------------------------------------*/
    fun resetLabels(fakerFlag: Boolean) {
        // The first fallback in faker mode shows faker labels and leaves faker mode, so a later
        // fallback takes the empty branch.
        if (isFaker) {
            labels = SnoreLabelEntity.fakerLabels
            isFaker = false

            if (fakerFlag) {
                postDelayed({
                    binding.rvLabel.scrollToPosition(0)
                }, 100L)
            }
        } else {
            labels = SnoreLabelEntity.emptyLabels
            // -1 marks no session, so events for real sleep ids no longer match the displayed one.
            sleepId = -1
        }

        if (fakerFlag) {
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            }
        }

        binding.tvMore.visibility = View.GONE

        initLabelAdapter()
        updateEmptyState()
    }

    /**更新标签列表空状态
    ----------------------------------------*/
    fun updateEmptyState() {
        // Source 0 uses the tappable permission prompt; other sources use emptyView with its
        // refresh button hidden.
        if (source == 0) {
            binding.clEmpty.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.VISIBLE

            // 空状态图标，隐藏刷新按钮
            binding.emptyView.apply {
                setIcon(R.drawable.svg_aianalysic_no_null)
                binding.tvRefresh.visibility = View.GONE
                // Height is read in a post because it is still 0 before the first layout pass.
                if (emptyHeight == 0) {
                    post {
                        emptyHeight = this@SleepRecordAssemblyView.binding.emptyView.height
                    }
                }
            }
        }

        // Without microphone permission, the record icon and the permission prompt text are shown;
        // with it, the icon is hidden and the no-recordings text is used.
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            binding.ivRecord.visibility = View.VISIBLE
            binding.tvEmpty.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep10)
        } else {
            binding.ivRecord.visibility = View.GONE
            binding.tvEmpty.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Content33)
        }

        binding.rvRecord.visibility = View.GONE
    }
}
