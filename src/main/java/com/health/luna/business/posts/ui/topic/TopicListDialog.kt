/*
 * Shows a bottom dialog that loads up to ten hot post tags, puts them on a wheel that scrolls by
 * itself, and opens the post editor with the tag the user chose. Tags load on the IO dispatcher.
 * If the list has items, a coroutine fills the wheel. If it is null or empty, a toast shows and
 * the dialog closes. The wheel listener keeps selectedIndex current, and the go button uses it to
 * index currentList, so nothing posts until the tags have loaded.
 */
package com.health.luna.business.posts.ui.topic

import app.activity.ActivityStackManager
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.business.posts.EditPostRepository
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.databinding.DialogTopicListBinding
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wheel.OnWheelChangedListener

class TopicListDialog : BaseBottomDialogFragment() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Starts at 0, so a tap before any wheel selection posts with the first tag.
     */
    private var selectedIndex: Int = DEFAULT_INDEX

    private var binding: DialogTopicListBinding? = null
    /**
     * Assigned only on the main thread after a non-empty load; the go click checks isInitialized
     * before reading it.
     */
    private lateinit var currentList: List<PostTag>
    private var faqJob: Job? = null
    private var loopJob: Job? = null

    private val repository by lazy { AiDoctorRepository }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With back and outside taps disabled, the dialog closes only through ivClose, a
        // successful post tap, or an empty tag load.
        setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines may still run after this point, so every later view access uses safe calls on
        // binding.
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val dialogTopicListBinding = DialogTopicListBinding.inflate(inflater)
        binding = dialogTopicListBinding
        return dialogTopicListBinding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("UGC_Post_Guide_Show")
        // 加载标签
        lifecycleScope.launch(Dispatchers.IO) {
            val list = EditPostRepository.getHotTag()
            // A null list or one of ten or fewer tags passes through unchanged; for example, 15
            // tags become subList(0, 10), which holds indices 0 to 9.
            val result = if (list.isNullOrEmpty() || list.size <= 10) {
                list
            } else {
                list.subList(0, 10)
            }
            withContext(Dispatchers.Main) {
                if (!result.isNullOrEmpty()) {
                    currentList = result
                    // Starts the wheel setup only when no faqJob is active, so the wheel data and
                    // loops are not set up twice at once.
                    if (faqJob == null || faqJob?.isActive != true) {
                        faqJob = lifecycleScope.launch(Dispatchers.IO) {
                            // Passing false skips the initial wait, so the 10000 ms delay is not
                            // used here.
                            loopAiAskQuestion(false, 10000)
                        }
                    }
                } else {
                    // Falls back to the application context wrapper when no activity is on the
                    // stack, so the string lookup still has a context.
                    val activity = ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                    ToastUtils.showShort(activity.getString(R.string.App_AddFree_2))
                    dismiss()
                }
            }
        }
        binding?.lottieRobot?.run {
            // 设置初始透明度为0，缩放为0
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
            // 创建ObjectAnimator动画
            val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                duration = 1000
            }
            val scaleXAnn = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
            val scaleYAnn = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)
            scaleXAnn.apply {
                duration = 1000
            }
            scaleYAnn.apply {
                duration = 1000
            }
            // 启动动画
            fadeIn.start()
            scaleXAnn.start()
            scaleYAnn.start()
        }

        binding?.run {
            // 轮盘控制器
            val aiDoctorWheelView = aiDoctorWheelView
            val wheelControl = object : OnWheelChangedListener {
                override fun onScrollStarted() {
                }

                override fun onScrollStopped() {
                }

                override fun onScrollFinished() {
                }

                override fun onItemSelected(pos: Int) {
                    selectedIndex = pos
                }
            }
            aiDoctorWheelView.setOnWheelChangedListener(wheelControl)
            // 关闭
            ivClose.setOnClickListener {
                dismiss()
            }
            // 点击轮盘等同点击发帖按钮
            aiDoctorWheelView.onClick {
                // A tap on the wheel goes through tvGo, so both taps share the same load check and
                // event report.
                tvGo.performClick()
            }
            // 去发帖
            tvGo.onClick {
                if (::currentList.isInitialized) {
                    //UGC_Post_Guide_Post_Click
                    EventReport.reportEventSimple("UGC_Post_Guide_Post_Click")
                    EditPostsActivity.start(
                        context = requireContext(),
                        source = "topicDialog",
                        postTag = currentList[selectedIndex],
                    )
                    dismiss()
                }
            }
        }
    }

    private fun loopView(isLast: Boolean) {
        // True scrolls once at once; false leaves the first scroll to the loop's 2000 ms delay.
        if (isLast) binding?.aiDoctorWheelView?.startScroll()
        // Calls startScroll every 2000 ms until the job is cancelled by onScrollStart or by the
        // lifecycle scope.
        loopJob = lifecycleScope.launch {
            while (isActive) {
                delay(2000)
                binding?.aiDoctorWheelView?.startScroll()
            }
        }
    }

    private suspend fun loopAiAskQuestion(shouldDelayInitially: Boolean, delayInMillis: Long) {
        if (shouldDelayInitially) delay(delayInMillis)
        // The caller runs on IO, so the view updates switch to Main here.
        withContext(Dispatchers.Main) {
            binding?.aiDoctorWheelView?.setData(currentList.map { it.convertTopicStr() })
            binding?.aiDoctorWheelView?.stateListener = object :
                AiDoctorWheelView.WheelStateListener {
                override fun onScrollStart() {
                    // Stops auto-scrolling while any scroll is in progress.
                    loopJob?.cancel()
                }

                override fun onScrollEnd() {
                    // Restarts the loop after each scroll ends; the next scroll comes 2000 ms
                    // later.
                    loopView(false)
                }
            }
            loopView(true)
        }
    }
}
