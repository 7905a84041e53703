/*
 * Edits one PrenatalCheckEntity held by PregnancyCheckAddViewModel. start puts either the given
 * entity or a blank one dated now into the intent, and initData hands it to loadPregnancyData. The
 * view model's ui LiveData then drive the screen: pregnancy and name redraw it, timestamp writes a
 * picked date back and reloads, and deleted closes it. Taps change checkEntity directly, and save
 * sends it off with the photos list, which the adapter and updatePhotos also share.
 */
package com.health.luna.business.pregnancy.check

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckAddViewModel
import com.health.luna.databinding.ActivityPregnancyCheckAddBinding
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.dialog.DatePregnancyCheckRemindTimeDialog
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import click.bindClick as click
import pregnancy.check.callbacks.PhotoAddClickListener
import app.time.TimeUtils
import util.DateUtils

/**
 * Adds or edits one prenatal check-up: its date (within the pregnancy), name, whether it is done, a note, the
 * reminder and photos. Save stores it with the photos copied into the app's folder; delete removes it.
 */
class PregnancyCheckAddActivity : BaseActivity<PregnancyCheckAddViewModel>() {

    /**
     * TYPE_PHOTO and TYPE_ADD are the two view types of the photo grid.
     */
    companion object Launcher {
        private const val KEY_EVENT = "key_event_name"
        private const val KEY_ENTITY = "key_pregnancy_check_entity"
        private const val TYPE_PHOTO = 0
        private const val TYPE_ADD = 1

        /** requestCode 0 adds a check-up (initialValue a template or none), 1 edits initialValue. */
        fun start(context: Context, eventName: String, requestCode: Int, initialValue: PrenatalCheckEntity? = null) {
            val intent = Intent(context, PregnancyCheckAddActivity::class.java)
                .putExtra(KEY_EVENT, eventName)
                .putExtra(KEY_ENTITY, initialValue ?: TimeUtils.currentTimeMillis().let {
                    // Without initialValue the new entity gets the current time in millis and the
                    // same instant as a yyyy-MM-dd date.
                    PrenatalCheckEntity(prenatalTime = it, prenatalDate = DateUtils.formatMillis(it, "yyyy-MM-dd"))
                })
            // Only requestCode 0 marks the screen as new, which hides the delete button. Any other
            // code leaves it visible.
            if (requestCode == 0) intent.putExtra("key_new", true)
            context.startActivity(intent)
        }
    }

    /** A photo of the check-up: a stored file (path) or one just picked (uri). */
    class PhotoData(val path: String? = null, val uri: Uri? = null) : MultiItemEntity {
        /**
         * A PhotoData with neither path nor uri is the add tile.
         */
        override val itemType: Int
            get() = if (path == null && uri == null) TYPE_ADD else TYPE_PHOTO
    }

    /**
     * Only a result with this code and RESULT_OK adds a picked photo.
     */
    val REQUEST_PICK_IMAGE = 11

    lateinit var binding: ActivityPregnancyCheckAddBinding
    val photos = mutableListOf<PhotoData>()

    /** Stored photos removed in this edit; their files go when the check-up is saved. */
    val originalImages = arrayListOf<String>()

    private val photoAdapter = object : BaseMultiItemQuickAdapter<PhotoData, BaseViewHolder>() {
        init {
            addItemType(TYPE_PHOTO, R.layout.item_photo)
            addItemType(TYPE_ADD, R.layout.item_photo_add)
        }

        override fun convert(holder: BaseViewHolder, item: PhotoData) {
            // The row's id marks it as the add tile or a photo, and the item click handler passes
            // this view on.
            holder.itemView.id = if (item.itemType == TYPE_ADD) R.id.add_root else R.id.photo_root
            if (item.itemType == TYPE_PHOTO) {
                // A photo picked in this session loads from its uri, and a stored one from its
                // path.
                Glide.with(holder.itemView).load(item.uri ?: item.path).into(holder.getView(R.id.iv_cover))
            }
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityPregnancyCheckAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("CheckSchedule_AddPage_Show")
        // Without an entity in the intent the screen closes before any view is set up.
        val entity = intent.getParcelableExtra<PrenatalCheckEntity>(KEY_ENTITY) ?: run {
            finish()
            return
        }
        binding.deleteButton.visibility = if (intent.getBooleanExtra("key_new", false)) View.GONE else View.VISIBLE
        // Stored photos enter as path entries. The add tile is appended later by
        // updatePhotos(null).
        entity.imgList?.forEach { photos.add(PhotoData(path = it)) }

        binding.imageList.layoutManager = GridLayoutManager(this, 3)
        binding.imageList.adapter = photoAdapter
        val photoClick = PhotoAddClickListener(this)
        photoAdapter.setOnItemClickListener { adapter, view, position -> photoClick.onItemChildClick(adapter, view, position) }

        viewModel.ui.pregnancy.observe(this) { refreshViews() }
        viewModel.ui.name.observe(this) { refreshViews() }
        // A confirmed date writes both the millis and its yyyy-MM-dd string into checkEntity, then
        // reloads the pregnancy data so the week shown follows the new date.
        viewModel.ui.timestamp.observe(this) { time ->
            viewModel.checkEntity.prenatalTime = time
            viewModel.checkEntity.prenatalDate = DateUtils.formatMillis(time, "yyyy-MM-dd")
            viewModel.loadPregnancyData(viewModel.checkEntity, true)
        }
        viewModel.ui.deleted.observe(this) { finish() }
        // The first load passes false, unlike a date change, which passes true.
        viewModel.loadPregnancyData(entity, false)

        binding.dateLayout.click {
            val pregnancy = viewModel.pregnancy
            // The picker is bounded by the pregnancy's start and due times, or -1 with no
            // pregnancy. The picked time goes to checkPregnancyCheckByTime, not straight into the
            // entity.
            DateTimeStyle1Dialog(
                viewModel.checkEntity.prenatalTime ?: 0L,
                DateTimeStyle1Dialog.Type.Date,
                pregnancy?.startTime ?: -1L,
                pregnancy?.dueTime ?: -1L,
                { time: Long -> viewModel.checkPregnancyCheckByTime(time) },
                null,
                getString(R.string.App_Pregnancy_Check_Date)
            ).show(supportFragmentManager, "")
        }
        binding.statusLayout.click {
            // Toggling changes only the in-memory entity; it is stored when the user saves.
            viewModel.checkEntity.isComplete = !viewModel.checkEntity.isComplete
            refreshViews()
        }
        binding.remindTimeLayout.click {
            DatePregnancyCheckRemindTimeDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_ENTITY, viewModel.checkEntity) }
                // The reminder time, switch and scope are kept on the entity and view model, and
                // needsSync is set.
                onTimeSetListener = { time, on, scope ->
                    viewModel.checkEntity.remindTime = time
                    viewModel.checkEntity.remindSwitch = on
                    viewModel.reminderType = scope
                    viewModel.needsSync = true
                    refreshViews()
                }
            }.showIfNotAdded(supportFragmentManager)
        }
        binding.saveButton.click {
            // A blank name field keeps the name the entity already had.
            viewModel.checkEntity.name = binding.editText.text?.toString()?.takeIf { it.isNotBlank() }
                ?: viewModel.checkEntity.name
            viewModel.checkEntity.remark = binding.contentEdit.text?.toString()
            // Each photo is sent as its uri if it has one, else its path.
            val images = ArrayList<Any>(photos.mapNotNull { it.uri ?: it.path })
            viewModel.savePregnancyCheck(images, ArrayList<Any>(originalImages))
        }
        binding.deleteButton.click { viewModel.delPregnancyCheck() }
        updatePhotos(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data calls updatePhotos(null), which only redraws the grid.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) updatePhotos(data?.data)
    }

    /** Adds a picked photo (when given) and shows the photos with the add tile after them. */
    fun updatePhotos(picked: Uri?) {
        picked?.let { photos.add(PhotoData(uri = it)) }
        // `photos + PhotoData()` builds a new list, so photos never holds the add tile and the
        // tile always comes last.
        photoAdapter.setList(photos + PhotoData())
    }

    /** Shows the check-up as it stands: date, name, week of pregnancy, status, reminder and note. */
    fun refreshViews() {
        val check = viewModel.checkEntity
        binding.dateValueText.text = check.prenatalDate?.let { DateUtils.formatDateSmart(it) } ?: ""
        binding.nameValueText.text = check.name ?: check.showName ?: ""
        binding.statusValueText.text = if (check.isComplete) getString(R.string.App_Complete) else ""
        binding.statusValueText.isSelected = check.isComplete
        binding.timeText.text = if (check.remindSwitch && check.remindTime > 0) DateUtils.formatMillis(check.remindTime, "HH:mm") else ""
        // The note is filled only while the field is empty, so later refreshes do not overwrite
        // what the user typed.
        if (binding.contentEdit.text.isNullOrEmpty()) binding.contentEdit.setText(check.remark ?: "")
        val pregnancy = viewModel.pregnancy
        val date = check.prenatalDate
        // The week is (days since start / 7) + 1. The start date itself is week 1, and a date 20
        // days later gives 20 / 7 = 2, then week 3. A date before the start leaves the field
        // blank.
        binding.durationValueText.text = if (pregnancy != null && date != null && date >= pregnancy.startDate) {
            getString(R.string.App_Preagnancy_Week, ((DateUtils.daysBetween(pregnancy.startDate, date) / 7) + 1).toString())
        } else ""
    }
}
