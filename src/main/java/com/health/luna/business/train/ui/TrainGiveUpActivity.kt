/*
 * Asks a user who is leaving a workout why, and hands the choice back to the calling screen as an
 * activity result. The cover image comes from the imgUrl extra. Back presses are swallowed, so one
 * of the buttons must be chosen. Each button reports its own event, then sets RESULT_OK with an
 * extraType code and finishes.
 */
package com.health.luna.business.train.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import click.ViewClickBinder
import com.bumptech.glide.Glide
import com.health.luna.databinding.ActivityTrainGiveUpBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import util.WindowUtils
class TrainGiveUpActivity : BaseActivity<BaseViewModel>() {
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Set in getLayoutView and read by initView, so initView running before getLayoutView would
     * throw on this lateinit.
     */
    lateinit var binding: ActivityTrainGiveUpBinding

    override fun isAnswerPage(): Boolean = true


    override fun onViewReady() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        EventReport.reportEventSimple("Workout_Retain_Show")
        // Consume back presses; the page is left through its buttons
        onBackPressedDispatcher.addCallback {}
        val imageUrl = intent.getStringExtra("imgUrl") ?: ""

        Glide.with(this)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
        // Too casual, too hard and give up all return extraType 2, so the result alone cannot tell
        // them apart; only the reported event differs.
        ViewClickBinder.bind(binding.tvCasual){
            EventReport.reportEventSimple("Workout_Retain_TakeaLook_Click")
            val intent = Intent()
            intent.putExtra("extraType", 2)
            setResult(RESULT_OK, intent)
            finish()
        }
        ViewClickBinder.bind(binding.tvHard){
            EventReport.reportEventSimple("Workout_Retain_TooHard_Click")
            val intent = Intent()
            intent.putExtra("extraType", 2)
            setResult(RESULT_OK, intent)
            finish()
        }
        ViewClickBinder.bind(binding.llGiveUp){
            EventReport.reportEventSimple("Workout_Retain_GiveUp_Click")
            val intent = Intent()
            intent.putExtra("extraType", 2)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Not knowing how to do the moves is the only choice that returns extraType 3.
        ViewClickBinder.bind(binding.tvUnknown){
            EventReport.reportEventSimple("Workout_Retain_DontKnowHowToDo_Click")
            val intent = Intent()
            intent.putExtra("extraType", 3)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Continue returns extraType 1, the only code besides 2 and 3 this page sends.
        ViewClickBinder.bind(binding.tvContinue){
            EventReport.reportEventSimple("Workout_Retain_Continue_Click")
            val intent = Intent()
            intent.putExtra("extraType", 1)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Overridden with an empty body, so this page adds no network-state handling.
     */
    override fun observeNetworkState() {
        //dummy
    }

    override fun getLayoutView(): View {
        binding = ActivityTrainGiveUpBinding.inflate(layoutInflater)
        return binding.root
    }
}
