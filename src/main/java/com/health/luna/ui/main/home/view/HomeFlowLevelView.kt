/*
 * Shows five flow-level icons as a filled bar, and saves the level the user taps to the stored
 * record for `date`. Each icon tap goes to setFlowLevel. That method calls updateLevel with a
 * toast to redraw the icons, then saves the level on an IO coroutine. Other code can call
 * updateLevel(level, false) to show a stored level without a toast or a save.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeFlowLevelBinding
import com.health.luna.db.SQLDatabase
import click.bindClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFlowLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * While this is empty, taps only change the icons and show the toast; nothing is saved.
     */
    internal var date = ""
    val binding = LayoutHomeFlowLevelBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The order of this list gives each icon's level: index i is level i, so it must be filled
     * from level1 to level5.
     */
    private val flowLevelViews = arrayListOf<ImageView>()

    init {
        flowLevelViews.add(binding.level1Icon)
        flowLevelViews.add(binding.level2Icon)
        flowLevelViews.add(binding.level3Icon)
        flowLevelViews.add(binding.level4Icon)
        flowLevelViews.add(binding.level5Icon)

        binding.levelText.bindClick {
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            ToastUtils.showShort(context.getString(R.string.App_Meses_Text20))
        }
        binding.level1Icon.bindClick {
            // Tapping the first level while it is the only one selected clears the selection
            val cnt = flowLevelViews.filter { it.isSelected }.count()
            // A level of -1 matches no toast branch and selects no icon, because no index is <=
            // -1. With any other count, 0 selects only the first icon.
            setFlowLevel(if (cnt == 1) -1 else 0)
        }
        binding.level2Icon.bindClick {
            setFlowLevel(1)
        }
        binding.level3Icon.bindClick {
            setFlowLevel(2)
        }
        binding.level4Icon.bindClick {
            setFlowLevel(3)
        }
        binding.level5Icon.bindClick {
            setFlowLevel(4)
        }
    }

    private fun setFlowLevel(level: Int) {
        updateLevel(level, true)
        if (date.isEmpty()) return
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // If no record exists for this date, nothing is written and the icons keep the new
            // level.
            SQLDatabase.getInstance().getSysarioDao().querySysarioByDate(date, 1)?.let { entity ->
                entity.flowLevel = level
                SQLDatabase.getInstance().getSysarioDao().insertOrUpdateSysarioEntity(entity)
            }
        }
    }

    fun updateLevel(level: Int, toast: Boolean) {
        if (toast) {
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            when (level) {
                0 -> ToastUtils.showShort(context.getString(R.string.App_Sysario_Flow1))
                1 -> ToastUtils.showShort(context.getString(R.string.App_Sysario_Flow2))
                2 -> ToastUtils.showShort(context.getString(R.string.App_Sysario_Flow3))
                3 -> ToastUtils.showShort(context.getString(R.string.App_Sysario_Flow4))
                4 -> ToastUtils.showShort(context.getString(R.string.App_Sysario_Flow5))
            }
        }

        // Selection fills from the left: for example, level 2 selects indices 0, 1 and 2 and
        // clears 3 and 4.
        flowLevelViews.forEachIndexed { index, imageView ->
            imageView.isSelected = index <= level
        }
    }
}
