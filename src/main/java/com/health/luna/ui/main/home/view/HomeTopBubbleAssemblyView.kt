/*
 * Assembles the home screen's top bubble: a ConstraintLayout that holds many alternative cards
 * through view bindings and shows one card at a time. Private setters fill a card's title and edit
 * label and route its click to goEditSysarioPage, while setLoading toggles the loading card
 * against the pregnancy card. setSysarioShowView is the switch: it records the chosen card in the
 * shared views list, hides the other registered cards plus whichever heart, pregnancy or
 * prepare-pregnancy cards the UIInit flags mark, then re-anchors the current-cycle block under the
 * card now visible. The prepare-pregnancy helpers restyle text and button colours by a chance
 * level of 0, 1 or anything else, and detaching from the window empties the views list.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.haibin.calendarview.Calendar
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeBubbleTopBinding
import com.health.luna.databinding.LayoutHomeTopCurrentCycleInfoBinding
import com.health.luna.databinding.LayoutHomeTopSysarioLoadingBinding
import com.health.luna.databinding.LayoutHomeTopPreparePregnancyBinding
import com.health.luna.databinding.LayoutMainTopDelayTodayBinding
import com.health.luna.databinding.LayoutMainTopEmptyBinding
import com.health.luna.databinding.LayoutMainTopHeartBinding
import com.health.luna.databinding.LayoutMainTopSysarioCycleBinding
import com.health.luna.databinding.LayoutMainTopSysarioDelayBinding
import com.health.luna.databinding.LayoutMainTopSysarioNormalBinding
import com.health.luna.databinding.LayoutMainTopSysarioOvulationBinding
import com.health.luna.databinding.LayoutMainTopSysarioRecordedBinding
import com.health.luna.databinding.LayoutMainTopPregnancyBinding
import com.health.luna.databinding.LayoutMainTopPregnancyLoadingBinding
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import app.activity.ActivityStackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 主页顶部气泡内容的组装
 */
class HomeTopBubbleAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Cards that setSysarioShowView switches between. A card is added only while the list does not
     * hold seven entries and only if that exact instance is absent, so at most seven cards are
     * tracked and none twice; cards never passed in are left alone by the switch.
     */
    private val views = mutableListOf<View>()

    val binding: LayoutHomeBubbleTopBinding by inflateBinding(0)

    /**
     * Each vs binding below belongs to one card; setSysarioShowView checks their root visibility
     * in a fixed order to pick the anchor for the current-cycle block.
     */
    private val vsSysarioLoadingBinding: LayoutHomeTopSysarioLoadingBinding by bindingOnce()

    private val vsSysarioCycleBinding: LayoutMainTopSysarioCycleBinding by bindingOnce()

    private val vsLoadingBinding: LayoutMainTopPregnancyLoadingBinding by bindingOnce()

    /**
     * Not a switched card itself: its layout params are rewritten by setSysarioShowView so it sits
     * below whichever card is shown.
     */
    private val vsCurrentCycleBinding: LayoutHomeTopCurrentCycleInfoBinding by bindingOnce()

    private val vsEmptyBinding: LayoutMainTopEmptyBinding by bindingOnce()

    private val vsSysarioNormalBinding: LayoutMainTopSysarioNormalBinding by bindingOnce()

    private val vsSysarioOvulationBinding: LayoutMainTopSysarioOvulationBinding by bindingOnce()

    private val vsPregnancyBinding: LayoutMainTopPregnancyBinding by bindingOnce()

    private val vsPreparePregnancyBinding: LayoutHomeTopPreparePregnancyBinding by bindingOnce()

    private val vsLottieHeartBinding: LayoutMainTopHeartBinding by bindingOnce()

    private val vsSysarioDelayBinding: LayoutMainTopSysarioDelayBinding by bindingOnce()

    private val vsSysarioDelayTodayBinding: LayoutMainTopDelayTodayBinding by bindingOnce()
    private val vsSysarioRecordedBinding: LayoutMainTopSysarioRecordedBinding by bindingOnce()

    var job: Job? = null

    /*----------------------------------属性------------------------------------------*/

    private var pregnancyUIInit: Boolean = false
        set(value) {
            // The setter writes only on change. While true, setSysarioShowView also hides the
            // heart, pregnancy and loading cards and posts 4 to CalendarInterpreter's flow.
            if (field != value) {
                field = value
            }
        }

    private var lottieOvulationUIInit: Boolean = false

        set(value) {
            // While true, setSysarioShowView hides the heart animation card before switching.
            if (field != value) {
                field = value
            }
        }

    private var preparePregnancyUIInit: Boolean = false
        set(value) {
            // While true, setSysarioShowView hides the prepare-pregnancy card even if that card
            // was never registered in views.
            if (field != value) {
                field = value
            }
        }
    var needAnimator:Boolean=false
    /*----------------------------------视图事件------------------------------------------*/
    var goEditSysarioPage: ((isOvulation: Int) -> Unit)? = null




    /*----------------------------------视图刷新------------------------------------------*/

    /**
     * 设置加载视图
     */
    private fun setLoading(type: Int) {
        // Type 1 shows the spinner group and hides the pregnancy card; 3 shows the network-error
        // group instead; any other value except 2 and 4, such as 0 or 5, restores the pregnancy
        // card and hides the loading card. Example: setLoading(3) leaves groupLoading hidden and
        // groupNetworkError visible.
        when (type) {
            1 -> {
                vsPregnancyBinding.root.isVisible = false
                vsLoadingBinding.root.isVisible = true
                vsLoadingBinding.groupLoading.isVisible = true
                vsLoadingBinding.groupNetworkError.isVisible = false
                vsLoadingBinding.loadingAnimation.f()
            }

            3 -> {
                vsPregnancyBinding.root.isVisible = false
                vsLoadingBinding.root.isVisible = true
                vsLoadingBinding.groupLoading.isVisible = false
                vsLoadingBinding.groupNetworkError.isVisible = true
                vsLoadingBinding.loadingAnimation.e()
            }

            // 2、4 保持当前视图不变
            2, 4 -> {
            }

            else -> {
                vsPregnancyBinding.root.isVisible = true
                vsLoadingBinding.root.isVisible = false
                vsLoadingBinding.loadingAnimation.e()
            }
        }
    }

    /**
     *   设置月经的加载中文案显示颜色
     */
    private fun setSysarioLoadingColor(color: Int) {
        // The color argument is a colour resource id resolved against the application context, not
        // an ARGB value; an id that matches no colour makes getColor throw
        // Resources.NotFoundException.
        vsSysarioLoadingBinding.loadingText.setTextColor(
            ContextCompat.getColor(
                Utils.getApp().applicationContext, color
            )
        )
    }

    /**
     * 设置月经的周期中UI
     */
    private fun setSysarioIntervalUI(title: String) {


        // The cycle, normal and recorded cards share these steps: set the title, load the edit
        // label, attach the click handler. Calling again replaces the listener rather than adding
        // a second one.
        vsSysarioCycleBinding.sysarioDayTitleText.text = title
        // When ActivityStackManager reports no current activity, the app's context wrapper
        // supplies the string.
        vsSysarioCycleBinding.editPeriodText.text =
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_sysario_edit)
        vsSysarioCycleBinding.root.setOnClickListener {
            // Every sysario card passes 0. Nothing happens until goEditSysarioPage is assigned.
            goEditSysarioPage?.invoke(0)
        }
    }

    /**
     * 设置月经的周期—未记录
     */
    private fun setSysarioNormalUI(title: String) {
        // Mirrors setSysarioIntervalUI for the normal card's own views.
        vsSysarioNormalBinding.sysarioDayTitleText.text = title
        vsSysarioNormalBinding.editPeriodText.text =
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_sysario_edit)

        vsSysarioNormalBinding.root.setOnClickListener {
            goEditSysarioPage?.invoke(0)
        }
    }

    /**
     * 设置月经周期已记录日期显示
     */
    private fun setSysarioRecordUI(title: String) {
        // Mirrors setSysarioIntervalUI for the recorded card's own views.
        vsSysarioRecordedBinding.sysarioDayTitleText.text = title
        vsSysarioRecordedBinding.editPeriodText.text =
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_sysario_edit)
        vsSysarioRecordedBinding.root.setOnClickListener {
            goEditSysarioPage?.invoke(0)
        }
    }

    /**
     * 只显示指定的view
     */
    private fun setSysarioShowView(view: View) {
        // Example: with views holding A and B, a call with C appends C; a later call with A adds
        // nothing because that instance is already present.
        if (views.size != 7) {
            if (views.count { it === view } == 0) {
                views.add(view)
            }
        }

        // The emit is launched in the activity's lifecycleScope on the main dispatcher, so it
        // happens only when the context is an AppCompatActivity, is skipped silently otherwise,
        // and may complete after this method returns.
        if (pregnancyUIInit) {
            vsLottieHeartBinding.lottieView.e()
            vsLottieHeartBinding.root.isVisible = false
            vsPregnancyBinding.root.isVisible = false
            vsLoadingBinding.root.isVisible = false
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
                CalendarInterpreter.flows.flow.emit(4)
            }
        }
        if (lottieOvulationUIInit) {
            vsLottieHeartBinding.lottieView.e()
            vsLottieHeartBinding.root.isVisible = false
        }
        if (preparePregnancyUIInit) {
            vsPreparePregnancyBinding.root.isVisible = false
        }
        // Identity comparison: only the passed card becomes visible and every other registered
        // card is hidden. If the card could not be registered because seven are already tracked,
        // this loop hides the others without showing it.
        views.forEach {
            val isDisplay = it === view
            it.isVisible = isDisplay
        }
        // 七个view  视图不一样  中间区域的位置不一样
        try {
            // LayoutParams here resolves to ConstraintLayout.LayoutParams; if the cast or a
            // binding access throws, the catch drops the error and the previous constraints stay.
            val layoutParams = (vsCurrentCycleBinding.root.layoutParams as LayoutParams).apply {
                // The first visible card in this order wins. Each check also requires the bubble
                // itself to be visible, so a hidden bubble always anchors to view.id.
                topToBottom = if (isVisible && vsEmptyBinding.root.visibility == View.VISIBLE) {
                    vsEmptyBinding.root.id
                } else if (isVisible && vsSysarioNormalBinding.root.visibility == View.VISIBLE) {
                    vsSysarioNormalBinding.root.id
                } else if (isVisible && vsSysarioRecordedBinding.root.visibility == View.VISIBLE) {
                    vsSysarioRecordedBinding.root.id
                } else if (isVisible && vsSysarioCycleBinding.root.visibility == View.VISIBLE) {
                    vsSysarioCycleBinding.root.id
                } else if (isVisible && vsSysarioOvulationBinding.root.visibility == View.VISIBLE) {
                    vsSysarioOvulationBinding.root.id
                } else if (isVisible && vsPregnancyBinding.root.visibility == View.VISIBLE) {
                    vsPregnancyBinding.root.id
                } else if (isVisible && vsPreparePregnancyBinding.root.visibility == View.VISIBLE) {
                    vsPreparePregnancyBinding.root.id
                } else if (isVisible && vsLoadingBinding.root.visibility == View.VISIBLE) {
                    vsLoadingBinding.root.id
                } else if (isVisible && vsSysarioLoadingBinding.root.visibility == View.VISIBLE) {
                    vsSysarioLoadingBinding.root.id
                } else if (isVisible && vsSysarioDelayBinding.root.visibility == View.VISIBLE) {
                    vsSysarioDelayBinding.root.id
                } else if (isVisible && vsSysarioDelayTodayBinding.root.visibility == View.VISIBLE) {
                    vsSysarioDelayTodayBinding.root.id
                } else {
                    view.id
                }
                // Only the two loading cards change the bottom constraint; otherwise it points at
                // view.id. Example: with the empty card shown and no loading card visible,
                // topToBottom becomes the empty root id and bottomToTop becomes view.id.
                bottomToTop = if (isVisible && vsLoadingBinding.root.visibility == View.VISIBLE) {
                    vsLoadingBinding.root.id
                } else if (isVisible && vsSysarioLoadingBinding.root.visibility == View.VISIBLE) {
                    vsSysarioLoadingBinding.root.id
                } else {
                    view.id
                }
            }
            // Assigning layoutParams back, rather than only mutating the object, requests a new
            // layout so the new constraints take effect.
            vsCurrentCycleBinding.root.layoutParams = layoutParams
        } catch (e: Exception) {
        }

    }


    /**
     *    准备怀孕底部btn样式
     */
    private fun setPreparePregnancyBtnUI(pregnancyChancesLevel: Int) {
        vsPreparePregnancyBinding.tvEdit.text =
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_sysario_edit)


        val btn = vsPreparePregnancyBinding.tvEdit
        val llyBtn = vsPreparePregnancyBinding.llyEdit

        // Every level gets white text; only the background drawable changes. Any value other than
        // 0 or 1, such as 2 or -1, takes the last branch.
        when (pregnancyChancesLevel) {
            // Low
            0 -> {
                llyBtn.setBackgroundResource(R.drawable.shape_bg_radiau30_c5)
                btn.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white))
            }
            // Medium
            1 -> {
                llyBtn.setBackgroundResource(R.drawable.shape_bg_radiau30_c6)
                btn.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white))


            }
            // High
            else -> {
                llyBtn.setBackgroundResource(R.drawable.shape_bg_radiau30_c1_stroke1)
                btn.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white))

            }
        }
    }

    /**
     *   准备怀孕cycleDay样式
     */
    private fun setPreparePregnancyCycleUI(pregnancyChancesLevel: Int) {
        val binding = vsPreparePregnancyBinding
        // Levels 0 and 1 differ only in the tvTip2 colour, c5 against c6. The last branch switches
        // all text to white or white80 and passes 2 to the button styler, so level 5 styles the
        // button as level 2.
        when (pregnancyChancesLevel) {
            0 -> {
                binding.tvTip1.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1))
                binding.tvPregnancyChancesLevel.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp().applicationContext,
                        R.color.t1
                    )
                )
                binding.tvTip2.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5))
                binding.tvTip3.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t2))
                setPreparePregnancyBtnUI(0)


            }

            1 -> {
                binding.tvTip1.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t1))
                binding.tvPregnancyChancesLevel.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp().applicationContext,
                        R.color.t1
                    )
                )
                binding.tvTip2.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c6))
                binding.tvTip3.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t2))
                setPreparePregnancyBtnUI(1)
            }

            else -> {
                binding.tvTip1.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white))
                binding.tvPregnancyChancesLevel.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp().applicationContext,
                        R.color.white
                    )
                )
                binding.tvTip2.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white))
                binding.tvTip3.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.white80))
                setPreparePregnancyBtnUI(2)
            }
        }
    }

    // 安全期
    private fun setPreparePregnancySysarioSafeUI(title: String) {

    }

    // 记录期
    private fun setPreparePregnancySysarioRecordUI(title: String) {

    }

    fun setSchemeDate(schemeDates : Map<String, Calendar>){
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the list means that after reattaching, views are registered again from scratch
        // by setSysarioShowView. The bindings themselves are kept.
        views.clear()
    }
}
