/*
 * Shows the introduction screen for one breathing technique: a title, three descriptions, a
 * blurred background and one column per breathing step with its duration. Callers open it through
 * Starter.start, which puts the technique and a fromList flag into the intent. initData reads
 * those extras back and closes at once if the technique is missing. It then picks four text
 * resources and the step enum for the technique and builds the step columns by hand. The confirm
 * button logs an event and, only when fromList is true, opens BreatheReadyActivity before the
 * screen closes.
 */
package com.health.luna.business.breath.ui

import app.activity.ActivityStackManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import click.bindClick as throttleClick
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.CustomApp
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.viewmodel.BreatheViewModel
import com.health.luna.databinding.ActivityBreatheIntroductionDetailBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import util.WindowUtils
import util.WindowInsetsHelper
import app.ui.metrics.DisplayUtils
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation

/**
 * Holds no state beyond the two intent values and the view binding. Everything is filled once in
 * initData, and nothing is re-read afterwards.
 */
class BreatheIntroductionDetailActivity :
    BaseActivity<BreatheViewModel>() {

    // 呼吸类型
    private var breatherType: BreathRepository.BreatherType? = null

    // 是否从列表中跳转过来
    private var fromList: Boolean = false

    /**
     * Assigned in getLayoutView. initData uses it, so getLayoutView must run first, or the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: ActivityBreatheIntroductionDetailBinding

    /**
     * Builds the screen in one pass. It validates the extras, reports the show event, collects
     * texts and steps for the chosen type, and then fills the binding's views and click handlers.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The safe cast turns a missing extra or one of another type into null, so both cases fall
        // into the finish branch below.
        breatherType = intent.getSerializableExtra("breatheType") as? BreathRepository.BreatherType
        fromList = intent.getBooleanExtra("fromList", false)
        // Returning right after finish() keeps the rest of the method from running with no type.
        if(breatherType == null) {
            finish()
            return
        }
        // The elvis only supplies a non-null value, since the check above already rules out null.
        // A mutable property cannot be smart-cast, so it is needed here.
        EventReport.reportEventPairs("Breath_Guid_Show",
            "from" to BreathRepository.getTypeName(breatherType ?: return))
        // Each Triple holds a step's duration, text resource and sound index, taken from the enum
        // matching the type. Its size becomes the step count, and its order becomes the
        // left-to-right column order.
        val list: MutableList<Triple<Int,Int,Int>> = mutableListOf()
        // Each branch adds exactly four strings in a fixed order: title, first, second and fourth
        // description. The views below read indices 0 to 3. A type matching none of the branches
        // would leave this empty, and that indexing would throw.
        val titleList: MutableList<String> = mutableListOf()
        if(breatherType == BreathRepository.BreatherType.TYPE_BALANCE) {
            // Strings are resolved from the top activity if the stack manager has one, otherwise
            // from the application context wrapper.
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_30))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_31))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_33))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_35))
            BreathRepository.Balance.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_FSE) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_36))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_37))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_478_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Meditation_42))
            BreathRepository.Fse.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_BOX) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Box_Introduction_First))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Box_Introdution_Second))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Box_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Box_Introduction_Fourth))
            BreathRepository.Box.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_RESONANT) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Resonant_Introduction_First))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Resonant_Introduction_Second))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Resonant_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Resonant_Introduction_Fourth))
            BreathRepository.Resonant.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_NADI) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Nadi_Introduction_First))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Nadi_Introduction_Second))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Nadi_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Nadi_Introduction_Fourth))
            BreathRepository.Nadi.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Deep_Introduction_First))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Deep_Introduction_Second))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Deep_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Deep_Introduction_Fourth))
            BreathRepository.Diaphragmatic.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_HAWAIIAN) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Kahuna_Introduction_First))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Kahuna_Introduction_Second))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Kahuna_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Kahuna_Introduction_Fourth))
            BreathRepository.Hawaiian.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        } else if(breatherType == BreathRepository.BreatherType.TYPE_PURSEDLIP) {
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Pursed_Introduction_First))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Pursed_Introduction_Second))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Pursed_Introduction_Third))
            titleList.add((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Pursed_Introduction_Fourth))
            BreathRepository.PursedLip.values().forEach {
                list.add(Triple(it.duration, it.textRes, it.sound.index))
            }
        }
        // The window is set up and made full screen before any views are filled in.
        WindowUtils.setupWindow(window)

        WindowInsetsHelper.setFullScreen(this)
        mViewBind.run {
            // The content is drawn full screen, so the header is offset by the status bar through
            // applyStatusBarMargin. This keeps it from sitting under the status bar.
            WindowInsetsHelper.applyStatusBarMargin(0, rlHeader)

            tvFirstTitle.text = titleList[0]
            tvFirstDesc.text = titleList[1]
            tvSecondDesc.text = titleList[2]
            tvFourthDesc.text = titleList[3]

            // The label is formatted with the number of steps. For example, an enum with four
            // constants gives the label the value 4.
            tvThirdSubTitle.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Breathe_Type_Circle_Steps_Label), list.size)
            // Glide center-crops the type's background drawable, then applies the library blur
            // transformation with radius 25 and sampling 1. The `!!` cannot fail here, because
            // null types exit earlier.
            Glide.with(this@BreatheIntroductionDetailActivity)
                .load(breatherType!!.bgResId)
                .transform(
                    CenterCropTransformation(),
                    RoundedTransformation(25, 1)
                )
                .into(ivBg)

            // Adds one vertical column per step to llSteps, in list order. No existing children
            // are removed, so this must run only once per screen.
            list.forEach {
                val inhaleTime = it.first
                val res = it.second
                val llSubStep = LinearLayout(this@BreatheIntroductionDetailActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    // A zero width with weight 1 splits llSteps evenly. With four steps, each
                    // column gets a quarter of the row.
                    layoutParams = LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
                    )
                }
                val tvStepDesc = TextView(this@BreatheIntroductionDetailActivity).apply {
                    text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(res)
                    gravity = Gravity.CENTER
                    textSize = 13f
                    // Fixing the description to two lines keeps every column the same height, so
                    // the time labels line up whether a text wraps or not.
                    setLines(2)
                    setTextColor(Color.WHITE)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                }
                val tvStepTime = TextView(this@BreatheIntroductionDetailActivity).apply textView@{
                    // The duration is shown as a number followed by the short seconds suffix. A
                    // duration of 4 becomes "4" plus that suffix.
                    text = "$inhaleTime" + getString(R.string.App_Breathe_Time_Simple_Second)
                    gravity = Gravity.CENTER
                    textSize = 22f
                    setTextColor(Color.WHITE)
                    setTypeface(null, Typeface.BOLD)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Spaces the time 4 dp below the description. The dp value is
                            // converted to pixels against this text view.
                            topMargin = DisplayUtils.viewDpToPx(4, this@textView)
                        }
                }
                // The description is added before the time, so the text sits above the number in
                // each column.
                llSubStep.addView(tvStepDesc)
                llSubStep.addView(tvStepTime)
                llSteps.addView(llSubStep)
            }

            // The back button only closes the screen. It reports no event and starts nothing.
            ivBack.throttleClick {
                finish()
            }
            // The event is reported before navigation, using the type's name as the "from" value,
            // the same as the show event.
            tvIKnown.throttleClick {
                EventReport.reportEventPairs("Breath_Guid_IKnow_Click",
                    "from" to (BreathRepository.getTypeName(breatherType!!))
                )
                // Only an entry from the list goes on to BreatheReadyActivity. Any other caller
                // just gets the screen closed and returns to where it came from.
                if(fromList) {
                    BreatheReadyActivity.Launcher.start(
                        context = this@BreatheIntroductionDetailActivity
                    )
                }
                // Runs in both cases, so the introduction never stays in the back stack after
                // confirmation.
                finish()
            }

        }
    }

    /**
     * Inflates the binding, stores it in mViewBind for initData and returns its root as the
     * content view.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivityBreatheIntroductionDetailBinding.inflate(
            layoutInflater
        )
        return mViewBind.root
    }

    /**
     * Single entry point for this screen. The extra keys here must match the ones read in
     * initData, or the type arrives as null and the screen closes immediately.
     */
    companion object Starter {
        fun start(
            context: Context, breatherType: BreathRepository.BreatherType, fromList: Boolean
        ) {
            val intent = Intent(context, BreatheIntroductionDetailActivity::class.java).apply {
                // The enum type is stored as a Serializable extra, which is why initData reads it
                // back with getSerializableExtra and a cast.
                putExtra("breatheType", breatherType)
                // When this is false, the confirm button skips opening BreatheReadyActivity and
                // only closes the screen.
                putExtra("fromList", fromList)
            }
            context.startActivity(intent)
        }
    }
}
