/*
 * Builds the result screen from a TrainEntity decoded from the "KeyTrainEntityJson" extra, and
 * closes at once when that extra is missing. Elapsed minutes and calories come from the entity's
 * start and end times. A background coroutine saves the record only when "KeySource" is 0, stores
 * the returned id back on the entity, and then runs fillRank. updateRanking writes the entity's
 * times count into the view. Delete runs deleteTrainResult on the IO dispatcher, and that function
 * closes the screen itself.
 */
package com.health.luna.business.train.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.ui.widget.UnitConverter
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.databinding.ActivityTrainResultBinding
import com.health.luna.databinding.LayoutTrainResultShareBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TrainEntity
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import train.TrainResultShareHolder

/**
 * A finished course: its time, calories and how many times it was done (the record is saved when
 * it comes from the exercise screen), sharing a picture of it, deleting it, the reminders.
 */
class TrainResultActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityTrainResultBinding
    var trainEntity: TrainEntity? = null

    override fun getLayoutView(): View {
        binding = ActivityTrainResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        val entity = intent.getStringExtra("KeyTrainEntityJson")?.let {
            GsonProvider.getGson().fromJson(it, TrainEntity::class.java)
        }
        if (entity == null) {
            finish()
            return
        }
        trainEntity = entity
        val back = onBackPressedDispatcher.addCallback { finish() }
        binding.ivBack.setOnClickListener { TrainResultBackClickListener(back).invoke(it) }
        binding.tvTitle.text = entity.title
        binding.tvContent.text = entity.content
        Glide.with(this).load(entity.imgUrl).into(binding.ivCover)
        // Elapsed time in milliseconds.
        val time = entity.endTime - entity.startTime
        // Integer division first cuts the time to whole seconds, then it becomes float minutes.
        // For example, 95 500 ms becomes 95 s, which is 1.583 minutes and rounds to 1.58.
        binding.icTrainData.tvTimeValue.text = getString(R.string.App_min_text, UnitConverter.roundTo(time / 1000 / 60f, 2).toString())
        binding.icTrainData.tvKcalValue.text =
            UnitConverter.roundTo(time * 1f / (entity.costTime * 1000L) * entity.kcal, 2).toString()
        binding.clRemind.setOnClickListener { startActivity(Intent(this, TrainRemindActivity::class.java)) }
        binding.tvDel.setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { deleteTrainResult() } }
        binding.tvShare.setOnClickListener {
            val share = LayoutTrainResultShareBinding.inflate(layoutInflater)
            Glide.with(this).load(entity.imgUrl).into(TrainResultShareHolder(this, share, share.ivCover))
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // A missing extra reads as -1, so the record is written only when the caller asked for
            // it with 0.
            if (intent.getIntExtra("KeySource", -1) == 0) {
                // The id returned by insertOrUpdate is stored before fillRank runs in the same
                // coroutine, so a later delete passes the saved row's id.
                entity.id = SQLDatabase.getInstance().trainDao.insertOrUpdate(entity)
            }
            fillRank(entity)
        }
    }

    /** How many times this course was done, this one included. */
    fun updateRanking() {
        // This sets view text, so callers must be on the main thread. A null times leaves the
        // field empty.
        binding.icTrainData.tvExerciseValue.text = trainEntity?.times?.toString() ?: ""
    }
}
