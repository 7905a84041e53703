/*
 * A dialog that plays two Lottie animations. lottieFullAnimation stays hidden until a
 * lifecycle-bound coroutine reveals and starts it 600 ms after initViews. The dialog dismisses
 * itself when lottieAnimation ends or is cancelled. onDismiss stops both animations and the
 * pending coroutine, and the status bar icon style follows night mode.
 */
package com.health.luna.ui.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogFlowBinding
import com.health.luna.ui.base.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.observer.TouchDispatchListener
import util.WindowUtils
class FlowDialog : BaseDialogFragment() {
    companion object{
        const val DEFAULT_STYLE = 0
    }
    private lateinit var mViewBind: DialogFlowBinding;
    /**
     * Holds the delayed reveal so onDismiss can cancel it before it touches lottieFullAnimation.
     */
    private var animationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.InputDialogStyle)
    }
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        mViewBind.lottieAnimation.cancelAnimation()
        // 取消协程
        if (animationJob?.isActive == true) {
            animationJob?.cancel()
        }
        mViewBind.lottieFullAnimation.cancelAnimation()
    }
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogFlowBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            context?.let { ctx ->
                val isLightMode = (ctx.resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK) !=
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
                WindowUtils.setLightStatusBar(window, isLightMode)
            }
        }
        mViewBind.root.setOnTouchListener(TouchDispatchListener(this, 1))
        // Hidden at start, so only the coroutine below makes it visible.
        mViewBind.lottieFullAnimation.visibility = View.GONE
        mViewBind.lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {// 动画开始时调用
            }

            // Whether the animation finishes or is cancelled, the dialog closes.
            override fun onAnimationEnd(animation: Animator) {// 动画结束时调用
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {// 动画被取消时调用
               dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {// 动画重复时调用
            }
        })
        // 动画启动后 600ms 切换 visible
        animationJob = lifecycleScope.launch {
            delay(600) // 0.6s
            mViewBind.lottieFullAnimation.visibility = View.VISIBLE
            mViewBind.lottieFullAnimation.playAnimation()
        }
    }


}
