/*
 * Shows the setup screen for a breathing session: the current breather type from BreathRepository,
 * a choice of three durations, and buttons for settings, instructions, type change and start.
 * Starting opens BreatheGoActivity with the chosen type and duration passed as enum ordinals. The
 * system back button and the back icon share one handler. Before the session has started, that
 * handler shows an ad first and finishes afterwards; once started, it finishes at once. In both
 * cases it posts CalendarEvent(6) if the screen was opened from home. mViewBind is assigned in
 * getLayoutView and read in initData, so getLayoutView has to run first.
 */
package com.health.luna.business.breath.ui

import app.ui.metrics.DisplayUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.BreathRepository.BreatherType
import com.health.luna.business.breath.BreathRepository.DurType
import com.health.luna.business.breath.viewmodel.BreatheViewModel
import com.health.luna.databinding.ActivityBreatheReadyBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import util.WindowInsetsHelper
import poly.ad.core.NativeType
import r6.NativeAdOwner
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import click.bindClick as onClick
import util.WindowUtils
import app.event.CalendarEvent

class BreatheReadyActivity : BaseActivity<BreatheViewModel>() {

    companion object Launcher {
        // Last duration picked on the ready screen
        var selectedDurType = DurType.DUR1

        /**
         * A null breatherType leaves the repository's current type unchanged. The extra is always
         * false on this path, so isFromHome is false for launches made here.
         */
        fun start(context: Context, breatherType: BreatherType? = null) {
            if (breatherType != null) {
                BreathRepository.selectType(breatherType)
            }
            context.startActivity(Intent(context, BreatheReadyActivity::class.java).apply {
                putExtra("extra_key_from_home", false)
            })
        }
    }

    lateinit var mViewBind: ActivityBreatheReadyBinding
    private lateinit var curBreatherType: BreatherType
    /**
     * Read lazily because the intent is only available once the activity exists. A missing extra
     * also gives false.
     */
    private val isFromHome by lazy { intent.getBooleanExtra("extra_key_from_home", false) }
    /**
     * Set on the first start click and kept for the rest of this activity's life. So a back press
     * after returning from BreatheGoActivity finishes without an ad.
     */
    private var started = false
    private var durType = DurType.DUR1
    /**
     * Both launchers are registered as field initializers, which satisfies the rule that
     * registerForActivityResult runs before the activity reaches STARTED. Their callbacks are
     * empty, so any result is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onViewReady() {
        viewModel.loadBreatheSound()
    }

    override fun initData(args: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.backIcon)
        EventReport.reportFunctionUse("Breathing")
        EventReport.reportEventSimple("Breathe_Home_Show")
        // A single lambda is used so that back press and back icon behave the same way.
        val callBackListener = {
            EventReport.reportEventSimple("Breathe_Home_Back_Click")
            if (started) {
                if (isFromHome) {
                    CalendarHelper.postEvent(
                        CalendarEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                        CalendarEvent(6)
                    )
                }
                finish()
            } else {
                // Here finishing happens inside the callback given to showAd, so the screen closes
                // only when AdControl's wrapper invokes it.
                showAd("Breath_Ready_Back") {
                    if (isFromHome) {
                        CalendarHelper.postEvent(
                            CalendarEvent::class.java,
                            "T::class.java.name",
                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                            CalendarEvent(6)
                        )
                    }
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback {
            callBackListener()
        }
        mViewBind.backIcon.onClick {
            callBackListener()
        }
        mViewBind.settingIcon.onClick {
            EventReport.reportEventSimple("Breathe_Home_Set_Click")
            settingsLauncher.launch(
                Intent(
                    this@BreatheReadyActivity,
                    BreatheSettingActivity::class.java
                )
            )
        }
        mViewBind.askIcon.onClick {
            EventReport.reportEventPairs(
                "Breathe_Home_Instruction_Click",
                "from" to BreathRepository.getTypeName(curBreatherType)
            )
            // The false argument is passed on to the introduction screen unchanged.
            BreatheIntroductionDetailActivity.Starter.start(
                this@BreatheReadyActivity, curBreatherType, false
            )
        }
        mViewBind.startText.onClick {
            started = true
            EventReport.reportEventSimple("Breathe_Home_Start_Click")
            startBreathing()
        }
        // Breather Type Select
        showBreatherInfo()
        mViewBind.selectText.onClick {
            EventReport.reportEventSimple("Breathe_Home_ChangeMode_Click")
            val dialog = BreatheTypeSelectDialog()
            dialog.dismissListener = BreatheTypeSelectListener(this@BreatheReadyActivity)
            dialog.showSafely(supportFragmentManager)

        }

        // durTypes holds only the numbers shown in the labels. players holds the matching DurType
        // at the same index, so index 1 shows 4 and selects DUR2.
        val durTypes = arrayOf(1, 4, 6)
        val players = arrayOf(DurType.DUR1, DurType.DUR2, DurType.DUR3)
        mViewBind.durationOne.text = getString(R.string.App_Sleep_Content58, durTypes[0].toString())
        mViewBind.durationTwo.text = getString(R.string.App_Sleep_Content58, durTypes[1].toString())
        mViewBind.durationThree.text = getString(R.string.App_Sleep_Content58, durTypes[2].toString())
        updateDurSelection()
        mViewBind.durationOne.onClick {
            durType = players[0]
            updateDurSelection()
            // The companion copy is written on every pick and outlives this instance. durType
            // still starts at DUR1 for each new activity.
            selectedDurType = durType
        }
        mViewBind.durationTwo.onClick {
            durType = players[1]
            updateDurSelection()
            selectedDurType = durType
        }
        mViewBind.durationThree.onClick {
            durType = players[2]
            updateDurSelection()
            selectedDurType = durType
        }
        // When AdControl calls the first lambda, the placeholder is set to GONE, so it takes no
        // layout space.
        AdControl.showNative(mViewBind.adPlaceholder.rootView, NativeType.Native1, "BreathStart",
            {
                mViewBind.adPlaceholder.root.visibility = View.GONE
            },
            NativeAdOwner(this))
        // Shrink the animation on screens that are not tall enough
        if ((DisplayUtils.screenHeight(this) - WindowInsetsHelper.getStatusBarHeight(this)) * 1f / DisplayUtils.screenWidth(this) < 13f / 6) {
            mViewBind.breatheAnimation.layoutParams =
                (mViewBind.breatheAnimation.layoutParams as ConstraintLayout.LayoutParams).also {
                    // At density 2.75, 40 dp is 110 px. The view becomes a 970 px square, and the
                    // 20 dp (55 px) negative top margin pulls it upward.
                    it.width = DisplayUtils.screenWidth(this) - DisplayUtils.contextDpToPx(this,40)
                    it.height = it.width
                    it.topMargin = -DisplayUtils.contextDpToPx(this,20)
                }
        }


    }

    private fun startBreathing() {
        // A local copy freezes the duration at the moment of the click before the intent is built.
        val durType = durType
        startActivity(
            Intent(
                this@BreatheReadyActivity,
                BreatheGoActivity::class.java
            ).apply {
                // Only ordinals cross the intent. Reordering the BreatherType or DurType constants
                // would change what the receiving screen reads.
                putExtra("KEY_BREATHER_TYPE", curBreatherType.ordinal)
                putExtra("KEY_DUR_TYPE", durType.ordinal)
            }
        )
    }

    /**
     * Keeps exactly one of the three duration views selected for the handled values, so their
     * selected-state drawables show the current pick.
     */
    private fun updateDurSelection() {
        when (durType) {
            DurType.DUR1 -> {
                mViewBind.durationOne.isSelected = true
                mViewBind.durationTwo.isSelected = false
                mViewBind.durationThree.isSelected = false
            }
            DurType.DUR2 -> {
                mViewBind.durationOne.isSelected = false
                mViewBind.durationTwo.isSelected = true
                mViewBind.durationThree.isSelected = false
            }
            DurType.DUR3 -> {
                mViewBind.durationOne.isSelected = false
                mViewBind.durationTwo.isSelected = false
                mViewBind.durationThree.isSelected = true
            }
        }
    }

    /**
     * Public and re-reads the repository each time, so calling it again after the type changes
     * refreshes both labels and the background.
     */
    fun showBreatherInfo() {
        curBreatherType = BreathRepository.currentType()
        mViewBind.selectText.text = getString(curBreatherType.nameResId)
        mViewBind.typeText.text = getString(curBreatherType.nameResId)
        // The background is center-cropped and then blurred with the wasabeef BlurTransformation,
        // using radius 25 and sampling 1.
        Glide.with(this)
            .load(curBreatherType.bgResId)
            .transform(
                CropTransformation(),
                RoundedTransformation(25, 1),
            )
            .into(mViewBind.bgImage)

    }

    override fun onDestroy() {
        resultLauncher.unregister()
        settingsLauncher.unregister()
        // The animation is cancelled before super.onDestroy so that it does not keep running on a
        // view that is being torn down.
        mViewBind.breatheAnimation.cancelAnimation()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        // Inflates and stores the binding that every other method reads through mViewBind.
        mViewBind = ActivityBreatheReadyBinding.inflate(layoutInflater)
        return mViewBind.root
    }

}
