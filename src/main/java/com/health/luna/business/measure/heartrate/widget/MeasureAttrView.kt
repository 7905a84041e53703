/*
 * Shows a row of measurement attributes (status, gender, age, time) and lets the user edit them
 * through picker dialogs. Clicking a row opens a TextPickerDialog or DateTimeDialog on the host
 * activity's fragment manager. A choice is written back to AppSettings or MMKV, and the row's
 * label is refreshed. setUp fills the gender and age rows, while setStatus and setAddTime make
 * their rows visible. The view's context must be an AppCompatActivity, because every click handler
 * casts it to one.
 */
package com.health.luna.business.measure.heartrate.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutMeasureAttrBinding
import com.health.luna.network.UserControl
import com.health.luna.ui.dialog.DateTimeDialog
import com.health.luna.ui.dialog.TextPickerDialog
import com.tencent.mmkv.MMKV
import app.ui.widget.ViewBindingDelegate
import app.settings2.AppSettings
import util.DateUtils
import util.MmkvStore
import java.util.Calendar

class MeasureAttrView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutMeasureAttrBinding by ViewBindingDelegate(LayoutMeasureAttrBinding::class.java, this)

    /**
     * resId names the current status, and the picker opens at that string's index in statusList.
     * The chosen index goes only to onSelect, so this method never rewrites the label after a
     * pick.
     */
    fun setStatus(resId: Int, statusList: ArrayList<String>, onSelect: (Int) -> Unit) {
        binding.statusText.visibility = VISIBLE
        binding.statusLineView.visibility = VISIBLE
        binding.statusText.text =
            context.getString(R.string.App_Status) + ":" + context.getString(resId)
        binding.statusText.bind {
            val currentStatus = context.getString(resId)
            // If the current status string is not in statusList, indexOf returns -1 and that value
            // goes straight to the dialog.
            val position = statusList.indexOf(currentStatus)
            val dialog = TextPickerDialog(position, statusList) {
                onSelect(it)
            }
            // The cast throws ClassCastException if the view is hosted outside an
            // AppCompatActivity.
            dialog.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
        }
    }

    fun setUp() {
        val view = binding
        // Any gender other than MAN, including an unset one, is labelled Female.
        if (AppSettings.gender == UserControl.Gender.MAN) {
            view.genderText.text =
                context.getString(R.string.App_Gender) + ":" + context.getString(R.string.App_Male)
        } else {
            view.genderText.text =
                context.getString(R.string.App_Gender) + ":" + context.getString(R.string.App_Female)
        }
        view.genderText.bind {
            val list = arrayListOf(
                context.getString(R.string.App_Male),
                context.getString(R.string.App_Female)
            )
            // The initial index follows the list order: WOMAN maps to 1 and everything else maps
            // to 0.
            val position = if (AppSettings.gender == UserControl.Gender.WOMAN) 1 else 0
            val dialog = TextPickerDialog(position, list) {
                // Index 0 sets MAN and any other index sets WOMAN, so the stored setting and the
                // label change together.
                if (it == 0) {
                    AppSettings.gender = UserControl.Gender.MAN
                    view.genderText.text =
                        context.getString(R.string.App_Gender) + ":" + context.getString(R.string.App_Male)
                } else {
                    AppSettings.gender = UserControl.Gender.WOMAN
                    view.genderText.text =
                        context.getString(R.string.App_Gender) + ":" + context.getString(R.string.App_Female)
                }
            }
            dialog.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
        }

        view.ageText.text = context.getString(R.string.App_Age1) + ":" + UserControl.getAge()
        view.ageText.bind {
            var userBirthTime = AppSettings.getUserBirthTime()
            // Zero means no birth time is stored, so the dialog starts at today minus getAge()
            // years. For example, an age of 30 gives this date thirty years back.
            if (userBirthTime == 0L) {
                val cd = Calendar.getInstance()
                cd.add(Calendar.YEAR, UserControl.getAge() * -1)
                userBirthTime = cd.timeInMillis
            }
            DateTimeDialog(
                userBirthTime,
                DateTimeDialog.Type.Date,
                callback = {
                    try {
                        // Falls back to the default MMKV instance when no store has been set
                        val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        // The picked millis are saved under this key. The age label below is
                        // recomputed from UserControl.getAge() even if the write threw.
                        mmkv.encode("KEY_USER_BE_BORN", it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    view.ageText.text = context.getString(R.string.App_Age1) + ":" + UserControl.getAge()
                })
                .showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
        }
    }

    fun setAddTime(time: Long) {
        binding.timeText.visibility = VISIBLE
        binding.timeLineView.visibility = VISIBLE
        // Clears the drawables on all four sides of the time label.
        binding.timeText.setCompoundDrawables(null, null, null, null)
        binding.timeText.text = DateUtils.formatDateWithPattern(time, "yyyy MMM dd HH:mm")
    }

}
