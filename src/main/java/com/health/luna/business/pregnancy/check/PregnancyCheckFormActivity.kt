/*
 * Shows a pregnancy's prenatal check records as a timeline list, each row with its images.
 * initData asks the view model to load the records. The formData observer then either shows the
 * empty layout or hands the pregnancy entity and the list to FormItemAdapter. For each row,
 * FormItemAdapter binds the check date, the pregnancy duration, the time the record was added and
 * a nested RvImageAdapter. Tapping an image opens ImagePreviewActivity through resultLauncher.
 * getLayoutView must inflate the binding before anything else reads mViewBind.
 */
package com.health.luna.business.pregnancy.check

import app.activity.ActivityStackManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckFormViewModel
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel
import com.health.luna.databinding.ActivityPregnancyCheckFormBinding
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.preview.ImagePreviewActivity
import click.bindClick as clickNoRepeat
import util.DateUtils
import java.util.Date

class PregnancyCheckFormActivity : ToolbarActivity<PregnancyCheckFormViewModel>() {
    /**
     * Assigned only in getLayoutView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: ActivityPregnancyCheckFormBinding
    private val rvAdapter: FormItemAdapter by lazy { FormItemAdapter() }

    override fun initData(savedInstanceState: Bundle?) {

        EventReport.reportEventSimple("CheckSchedule_AddPage_PrenatalRecord_Show")
        setToolbarTitle(getString(R.string.App_PrenatalCheck_text3))
        // The loaded result arrives through ui.formData, which observeNetworkState observes.
        viewModel.loadPregnancyCheckForm()
        mViewBind.rvForm.adapter = rvAdapter
    }

    override fun getContentView(): View {
        return mViewBind.root
    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // The emitted pair holds the record list first and the pregnancy entity second; a null or
        // empty list switches to the empty layout.
        viewModel.ui.formData.observe(
            this
        ) {
            val data = it.first
            if (data.isNullOrEmpty()) {
                //显示空布局
                mViewBind.emptyView.root.visibility = View.VISIBLE
                mViewBind.rvForm.visibility = View.GONE
            } else {
                mViewBind.emptyView.root.visibility = View.GONE
                mViewBind.rvForm.visibility = View.VISIBLE
                // Must come before setList, because convert reads this lateinit field for every
                // row and would throw if it were still unset.
                rvAdapter.pregnancyEntity = it.second
                rvAdapter.setList(data)
            }
        }

    }

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires; the returned result is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    inner class FormItemAdapter :
        BaseMultiItemQuickAdapter<PregnancyCheckViewModel.CheckListItem, BaseViewHolder>(null) {
        /**
         * Needed for the duration text of every row; set from the observer before any list is
         * submitted.
         */
        lateinit var pregnancyEntity: PregnancyEntity

        init {
            // Only Check_Form items have a layout registered, and convert also binds nothing for
            // any other type.
            addItemType(
                DataType.Check_Form.ordinal,
                R.layout.item_pregnancy_check_form
            )

        }

        override fun convert(holder: BaseViewHolder, item: PregnancyCheckViewModel.CheckListItem) {
            if (item.type == DataType.Check_Form) {
                val data = item.entity
                data?.let {
                    it.prenatalDate?.let { date ->
                        holder.setText(R.id.tvDate, DateUtils.formatDateSmart(date))
                    }
                    //孕期
                    val pregnancyDays =
                        if (PregnancyRepository.durStyle == PregnancyRepository.PregnancyDurStyle.DAY) {
                            // In DAY style the row shows the days between the check date and the
                            // due date, clamped to 0 when negative; a missing prenatalTime falls
                            // back to epoch 0.
                            var days = DateUtils.daysBetween(
                                DateUtils.formatDateWithPattern(it.prenatalTime?.toLong() ?: 0L,
                                    "yyyy-MM-dd"),
                                pregnancyEntity.dueDate
                            )
                            if (days < 0) days = 0

                            resources.getString(R.string.App_pregnancy_text29, "$days")
                        } else {
                            // Otherwise it counts days from the start date inclusive and splits
                            // them into weeks and leftover days. Example: day count 14 shows 2
                            // weeks 0 days, and 15 shows 2 weeks 1 day. This differs from
                            // calPregnancyCurDayAndWeekQuery, which would report week 2 day 7 and
                            // week 3 day 1.
                            val days = DateUtils.daysBetween(
                                pregnancyEntity.startDate ?: "", DateUtils.formatDateWithPattern(
                                    it.prenatalTime?.toLong() ?: 0L, "yyyy-MM-dd"
                                )
                            ) + 1
                            val week = days / 7
                            val day = days % 7
                            resources.getString(R.string.App_pregnancy_text30, "$week", "$day")
                        }
                    holder.setText(R.id.tvPregnancyDay, pregnancyDays)

                    // addTime is treated as epoch milliseconds. The deprecated Date.year values
                    // are compared only to see whether the record falls in the current calendar
                    // year, which picks the shorter format.
                    it.addTime?.let { addTime ->
                        val date = Date(addTime)
                        val curDate = Date()
                        // Falls back to the application context wrapper when no activity is on the
                        // stack.
                        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp
                        .getContextWrapper()
                        val pattern = if (date.year == curDate.year) {
                            context.getString(R.string.App_DateFormat2)
                        } else {
                            context.getString(R.string.App_DateFormat1)
                        }
                        val time = DateUtils.formatDate(pattern, date)
                        holder.setText(R.id.tvPregnancyTime, time.toString())
                    }

                    // A new image adapter is built on every bind and is given this row's position,
                    // so image keys can identify the row.
                    val rvImgLayoutAdapter =
                        RvImageAdapter(holder.adapterPosition)
                    rvImgLayoutAdapter.setList(it.imgList)
                    val rv = holder.getView<RecyclerView>(R.id.rvForm)
                    rv.adapter = rvImgLayoutAdapter

                    // Hiding the top connector on the first row, and the bottom one on the last
                    // row, makes the rows read as a single timeline.
                    if (holder.adapterPosition == 0) {
                        holder.getView<View>(R.id.lineTop).visibility = View.INVISIBLE
                    } else {
                        holder.getView<View>(R.id.lineTop).visibility = View.VISIBLE
                    }
                    // The connector line below is hidden on the last row.
                    if (holder.adapterPosition == this@FormItemAdapter.data.size - 1) {
                        holder.getView<View>(R.id.lineBottom).visibility =
                            View.INVISIBLE
                    } else {
                        holder.getView<View>(R.id.lineBottom).visibility =
                            View.VISIBLE
                    }

                }
            }
        }

    }

    /**
     * position is the outer row index captured when the row was bound.
     */
    inner class RvImageAdapter(val position: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pregnancy_check_form_image, null) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val iv = (holder.getView<ShapeableImageView>(R.id.ivImage))
            Glide.with(iv.context).load(item).into(iv)
            iv.clickNoRepeat {
                val activity = holder.itemView.context
                // Key combining the row index and the image index, for example "2_0" for the first
                // image of the third row.
                val isClosePassword =
                    "${position}_${holder.adapterPosition}"
                ImagePreviewActivity.start(
                    activity as Activity,
                    resultLauncher,
                    item, isClosePassword
                )
            }
        }
    }

    override fun getLayoutView(): View {
        // Inflated before super.getLayoutView so that getContentView can return the binding root.
        mViewBind = ActivityPregnancyCheckFormBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }
}
