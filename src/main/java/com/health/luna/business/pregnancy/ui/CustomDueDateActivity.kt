/*
 * Lets the user choose a pregnancy due date, either directly or through DueDateSettingDialog, and
 * saves it as an edit to a stored pregnancy or as a new one. onCreate wires the views, then
 * initData reads the source and optional entity from the intent, seeds the date fields and
 * observes CustomDueDateModel's page data for defaults and limits. dueDate and dueDateKey are
 * always reassigned together, and originalDueDate is the baseline that back navigation and saving
 * compare against. dealSave derives a start date, uploads the goal change, writes the database on
 * IO and refreshes the calendar. onSaveFinished then picks the next screen from the source.
 */
package com.health.luna.business.pregnancy.ui

import ads.NoOpAdCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import app.event.GoalChangeEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.business.pregnancy.viewmodel.CustomDueDateModel
import com.health.luna.databinding.ActivityCustomDueDateBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.ad.AdControl
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import click.bindClick as click
import json.GsonProvider
import poly.ad.core.NativeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.model.Platform
import util.DateUtils

class CustomDueDateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCustomDueDateBinding
    private val viewModel by lazy {
        ViewModelProvider(this)[CustomDueDateModel::class.java]
    }
    private var dateChanged = false
    /**
     * Selected due date as "yyyy-MM-dd" text. It stays null until the intent entity, the stored
     * pregnancy or the page data supplies one, and Save is ignored while it is null.
     */
    private var dueDate: String? = null
    /**
     * Period key matching dueDate. Every assignment updates it with dueDate, so resolveSavedDate
     * always receives a consistent pair.
     */
    private var dueDateKey: String? = null
    private var pregnancy: PregnancyEntity? = null
    private lateinit var source: Source
    /**
     * Due date the page started with. Back press and syncStatus compare dueDate to it.
     */
    private var originalDueDate: String? = null

    /** Where the page was opened from; value names it in the events. */
    enum class Source(val value: String) {
        GUIDE("Guide"), ME("Me"), EDIT("Edit")
    }

    companion object {
        /**
         * The source travels as its enum ordinal and the entity as JSON. initData reverses both.
         */
        private const val EXTRA_KEY_SOURCE = "keySource"
        private const val EXTRA_KEY_ENTITY = "keyPregnancyEntity"

        /** Opens the page; entity is the pregnancy to edit (EDIT), else null. */
        fun start(context: Context, source: Source, entity: PregnancyEntity?) {
            // Because the ordinal is sent, reordering Source changes which value an intent decodes
            // to.
            context.startActivity(
                Intent(context, CustomDueDateActivity::class.java)
                    .putExtra(EXTRA_KEY_SOURCE, source.ordinal)
                    .putExtra(EXTRA_KEY_ENTITY, GsonProvider.toJson(entity))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomDueDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs first so the back callback and click handlers exist before data starts
        // loading.
        initView()
        initData()
    }

    private fun initView() {
        binding.apply {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // An unchanged date leaves at once. Otherwise the dialog's cancel button
                    // discards the change and confirm saves through dealSave.
                    if (dueDate == originalDueDate) {
                        finish()
                    } else {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_pregnancy_text46),
                            getString(R.string.App_pregnancy_text45)
                        )
                        dialog.setCancel(getString(R.string.App_Cancel2)) {
                            finish()
                        }
                        dialog.setConfirm(getString(R.string.App_Save)) {
                            dealSave()
                        }
                        dialog.showIfNotAdded(supportFragmentManager)
                    }
                }
            }
            // Registered with this activity as lifecycle owner. ivBack calls the same handler, so
            // the system back and the toolbar back behave alike.
            onBackPressedDispatcher.addCallback(this@CustomDueDateActivity, callback)
            ivBack.click {
                callback.handleOnBackPressed()
            }
            tvPreDate.click {
                // Taps do nothing until page data has arrived.
                val page = viewModel.pageLiveData.value ?: return@click
                // Opens at the current due date, or the page's initial one, bounded by
                // dueDateLimit (first as minimum, second as maximum).
                DateTimeStyle1Dialog(
                    DateUtils.parseTimeMillis(dueDate ?: page.initDueDate, "yyyy-MM-dd"),
                    DateTimeStyle1Dialog.Type.Date,
                    DateUtils.parseTimeMillis(page.dueDateLimit.first, "yyyy-MM-dd"),
                    DateUtils.parseTimeMillis(page.dueDateLimit.second, "yyyy-MM-dd"),
                    { time: Long ->
                        val date = DateUtils.formatDateWithPattern(time, "yyyy-MM-dd")
                        dueDate = date
                        // The key is recomputed from the picked date so it stays in step with
                        // dueDate.
                        dueDateKey = PregnancyRepository.toPeriodKey(date!!)
                        binding.tvPreDate.text = dueDate
                    }
                ).show(supportFragmentManager, "")
            }
            tvCal.click {
                val page = viewModel.pageLiveData.value ?: return@click
                // Starts from the current key or page.calStartDate, limited by
                // pregnancyFirstDateLimit. The callback delivers (key, date, reload flag).
                DueDateSettingDialog(dueDateKey ?: page.calStartDate, page.pregnancyFirstDateLimit, source) { triple: Triple<String, String, Boolean> ->
                    dueDateKey = triple.first
                    dueDate = triple.second
                    binding.tvPreDate.text = triple.second
                    dateChanged = true
                    // the third value tells whether the pregnancy data has to be reloaded
                    if (triple.third) {
                        // Reloads page data. Since dueDate is already set, the observer only
                        // rewrites the text and keeps this choice.
                        viewModel.requestData(
                            source == Source.EDIT,
                            pregnancy
                        )
                    }
                }.showIfNotAdded(supportFragmentManager)
            }

            tvSave.setOnClickListener {
                if (dueDate == null) return@setOnClickListener
                dealSave()
            }

            // The placeholder stays visible unless an ad actually loads.
            AdControl.showNative(viewAd.rlAd, NativeType.Native7, "CustomDueDate", {}, object : NoOpAdCallback() {
                override fun onAdLoaded(platform: Platform, adId: String, value: Double) {
                    super.onAdLoaded(platform, adId, value)
                    viewAd.placeholderAd.visibility = View.GONE
                }
            })
        }
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Null when start was called without an entity.
            val entity = GsonProvider.fromJson<PregnancyEntity?>(intent.getStringExtra(EXTRA_KEY_ENTITY), PregnancyEntity::class.java)
            dueDate = entity?.dueDate
            dueDateKey = dueDate?.let { PregnancyRepository.toPeriodKey(it) }
            originalDueDate = dueDate
            // A missing or unknown source ends setup here, so no EDIT data is loaded.
            source = Source.values().getOrNull(intent.getIntExtra(EXTRA_KEY_SOURCE, -1)) ?: return@launch
            // When no date came from the intent, page defaults fill dueDate. originalDueDate is
            // reset at the same time, so an untouched default does not trigger the back dialog.
            viewModel.pageLiveData.observe(this@CustomDueDateActivity) { page ->
                // A new due date starts from the one the last period gives.
                if (dueDate == null) {
                    dueDate = page.initDueDate
                    dueDateKey = page.calStartDate
                    originalDueDate = dueDate
                }
                binding.tvPreDate.text = dueDate
            }
            // Non-EDIT pages load page data without a pregnancy. EDIT first needs the stored
            // pregnancy.
            if (source != Source.EDIT) viewModel.requestData(false, null)
            if (source == Source.EDIT) {
                val value = PregnancyRepository.localPregnancy()
                // With no stored pregnancy there is nothing to edit, so the page closes.
                if (null == value) {
                    finish()
                    return@launch
                } else {
                    pregnancy = value
                    // The stored pregnancy's dueTime replaces any date taken from the intent and
                    // becomes the new baseline.
                    dueDate =
                        DateUtils.formatDateWithPattern((value.dueTime), "yyyy-MM-dd")
                    dueDateKey = dueDate?.let { PregnancyRepository.toPeriodKey(it) }
                    originalDueDate = dueDate
                }
                requestData()
            }
        }
    }

    private fun requestData() {
        // The ad area is hidden in edit mode.
        binding.viewAd.root.visibility = View.GONE
        viewModel.requestData(true, pregnancy)
    }

    private fun dealSave() {
        lifecycleScope.launch {
            // The derived start date serves as the uploaded goal value and as the pregnancy start
            // date.
            val save = PregnancyRepository.resolveSavedDate(dueDate!!, dueDateKey)
            if (source == Source.EDIT) {
                // If the upload reports failure, nothing is written and the page stays open.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (!BusinessRepository.changeGoalUpload(
                            MyGoal.PREGNANCY,
                            save
                        )
                    ) return@launch

                    // Falls back to the newest stored pregnancy when none was loaded.
                    if (pregnancy == null) {
                        pregnancy =
                            SQLDatabase.getInstance().pregnancyDao.queryNewestPregnancy()
                    }
                    pregnancy?.startTime =
                        DateUtils.parseTimeMillis(save, "yyyy-MM-dd")
                    pregnancy?.startDate = save
                    pregnancy?.dueTime =
                        DateUtils.parseTimeMillis(dueDate!!, "yyyy-MM-dd")
                    pregnancy?.dueDate = dueDate!!
                    // syncStatus is marked only when the due date differs from the one the page
                    // opened with.
                    if (originalDueDate != dueDate!!) {
                        pregnancy?.syncStatus = 1
                    }
                    pregnancy?.let {
                        SQLDatabase.getInstance().pregnancyDao.insertOrUpdatePregnancyEntity(arrayOf(it))
                    }
                    CalendarRepository.refresh()
                    withContext(Dispatchers.Main) {
                        onSaveFinished()
                    }
                }
            } else {
                // New-pregnancy path: existing records whose span reaches the new start date are
                // gathered for removal.
                val list =
                    SQLDatabase.getInstance().pregnancyDao.queryPregnancyList().orEmpty()
                val startTime = DateUtils.parseTimeMillis(save, "yyyy-MM-dd")
                val dueTime = DateUtils.parseTimeMillis(dueDate!!, "yyyy-MM-dd")
                // pregnancies that end on or after the new start date get replaced
                val idList = ArrayList<Long>()
                list.forEach {
                    val endTime = it.endTime
                    // The record's end is endTime, or dueTime when it has no end. For example, a
                    // record whose end falls the day before save compares greater than zero and is
                    // kept, while one ending on save or later is collected.
                    if (DateUtils.compareDates(
                            save,
                            DateUtils.formatDateWithPattern(
                                endTime ?: it.dueTime,
                                "yyyy-MM-dd"
                            )
                        ) <= 0
                    ) {
                        idList.add(it.id)
                    }
                }
                // Overlaps need confirmation. Cancel leaves everything unchanged and keeps the
                // page open.
                if (idList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_pregnancy_text50), getString(
                                R.string.App_pregnancy_text49
                            )
                        )
                        dialog.setCancel(getString(R.string.App_Cancel)) {}
                        dialog.setConfirm(getString(R.string.App_pregnancy_text50)) {
                            // Upload comes first. The old records are removed and the new date
                            // saved only if it succeeds.
                            lifecycleScope.launch(Dispatchers.IO) {
                                if (!BusinessRepository.changeGoalUpload(
                                        MyGoal.PREGNANCY, save
                                    )
                                ) return@launch
                                PregnancyRepository.removeByIds(idList)
                                readySave(save)
                            }
                        }
                        dialog.showIfNotAdded(supportFragmentManager)
                    }
                } else {
                    // With no overlaps, the upload and save run without asking.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (!BusinessRepository.changeGoalUpload(
                                MyGoal.PREGNANCY, save
                            )
                        ) return@launch
                        readySave(save)
                    }
                }
            }
        }
    }

    /**
     * Called from IO coroutines. It stores the date, refreshes the calendar, then finishes on the
     * main thread.
     */
    private suspend fun readySave(save: String) {
        PregnancyRepository.saveDueDate(save)
        CalendarRepository.refresh()
        withContext(Dispatchers.Main) {
            onSaveFinished()
        }
    }

    private fun onSaveFinished() {
        // Only a new pregnancy ends the guide and moves on to the main screen. EDIT just closes. ModeSelect and the
        // article set the goal before opening this page; from ME the saved pregnancy sets it, and the goal change starts
        // the app again.
        if (source == Source.ME) {
            // The event is built before switchGoal so it carries the previous goal as its first
            // value.
            val event = GoalChangeEvent(BusinessRepository.getGoal(), MyGoal.PREGNANCY)
            BusinessRepository.switchGoal(MyGoal.PREGNANCY)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, GoalChangeEvent::class.java.name)
        } else if (source != Source.EDIT) {
            try {
                // The guide flag is cleared. A storage failure is only logged, and navigation to
                // MainActivity still happens.
                MMKV.defaultMMKV().encode("key_new_user_guide", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        // Every source ends by closing this page.
        finish()
    }
}
