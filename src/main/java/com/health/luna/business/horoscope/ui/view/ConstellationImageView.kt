/*
 * Shows a constellation icon whose behaviour depends on the XML source attribute, and hides the
 * whole view when the remote "constellation_language" config check fails. With source 1 the
 * constructor shows the icon for the repository's selected constellation. With source 0, attaching
 * launches a coroutine that plays a slide-up, fade-in and shake at most once per calendar day,
 * using a timestamp persisted in MMKV. Detaching cancels that coroutine and both animator sets.
 */
package com.health.luna.business.horoscope.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.horoscope.HoroscopeRepository
import com.health.luna.business.horoscope.model.ConstellationBean
import com.health.luna.databinding.LayoutConstellationImageBinding
import com.tencent.mmkv.MMKV
import app.adconfig.RemoteConfigHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import ui.pager.DensityUtils
import util.MmkvStore

class ConstellationImageView : ConstraintLayout {
    val binding: LayoutConstellationImageBinding =
        LayoutConstellationImageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the slide-and-fade set; its end listener builds rotateAnimator, and both are nulled on
     * detach.
     */
    private var iconAnimator: AnimatorSet? = null
    private var rotateAnimator: AnimatorSet? = null
    /**
     * Coroutine started in onAttachedToWindow; cancelled on detach so it stops touching the view.
     */
    private var animJob: Job? = null
    /**
     * 0 means animate on attach, 1 means show the selected constellation at construction; any
     * other value runs neither path.
     */
    var source: Int = 0
    /**
     * -1 means no constellation is selected; setImageWithIndex overwrites it.
     */
    var currentIndex: Int = -1

    /**
     * JvmOverloads adds the (context, attrs) constructor that XML inflation calls.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // A null attrs, as when built in code, leaves source at 0.
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ConstellationImageView)
            source = typedArray.getInt(R.styleable.ConstellationImageView_source, 0)
            typedArray.recycle()
        }
        // Failing the gate makes the whole view GONE and skips the rest, so no icon is set even
        // for source 1.
        if(!RemoteConfigHelper.isCountryListed(
                RemoteConfigHelper.getStringConfig("constellation_language")
            )) {
            visibility = GONE
            return
        }
        if (source == 1) {
            currentIndex = HoroscopeRepository.constellationSelectIndex
            // Only the icon child is hidden here; the container stays visible.
            if (currentIndex == -1) {
                binding.ivConstellation.visibility = GONE
            } else {
                binding.ivConstellation.visibility = VISIBLE
                setImageWithIndex(currentIndex)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!RemoteConfigHelper.isCountryListed(
                RemoteConfigHelper.getStringConfig("constellation_language")
            )) {
            return
        }
        // Requires the container to be VISIBLE, so a view hidden by the constructor gate never
        // animates.
        if (source == 0 && visibility == VISIBLE) {
            animJob = GlobalScope.launch {
                // A failed read gives 0, which counts as never animated, so the animation plays.
                val lastAnimTime = try {
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.decodeLong("key_constellation_animation_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // Days are compared as formatted strings in the default time zone, e.g. last run
                // at 23:50 and now 00:10 the next day give different dates, so it animates again.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val date1 = Date(lastAnimTime)
                val date2 = Date(System.currentTimeMillis())
                // The slide-in animation is shown at most once a day
                if (lastAnimTime != 0L && sdf.format(date2) == sdf.format(date1)) {
                    // GlobalScope.launch without a dispatcher runs off the main thread, so view
                    // changes switch to Main.
                    withContext(Dispatchers.Main) {
                        binding.ivConstellation.visibility = VISIBLE
                    }
                } else {
                    // delay is cancellable, so a detach within these 400 ms ends the job before
                    // any timestamp is saved.
                    delay(400)
                    // The time is saved before the animation starts, so a detach after the 400 ms
                    // delay still counts as shown today.
                    val newAnimTime = System.currentTimeMillis()
                    try {
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("key_constellation_animation_time", newAnimTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    withContext(Dispatchers.Main) {
                        iconAnimator?.cancel()
                        binding.ivConstellation.run {
                            val translationAnim =
                                ObjectAnimator.ofFloat(
                                    this,
                                    "translationY",
                                    DensityUtils.dpToPx(86).toFloat(),
                                    0f
                                )
                            val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                            iconAnimator = AnimatorSet().apply {
                                playTogether(translationAnim, alphaAnim)
                                duration = 1500L
                                if (source == 0) {
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationRepeat(animation: Animator) {}

                                        override fun onAnimationEnd(animation: Animator) {
                                            // Shake the view by rotating it back and forth
                                            val rotateAnim1 = ObjectAnimator.ofFloat(this@ConstellationImageView, "rotation", 0f, -5f)
                                            val rotateAnim2 = ObjectAnimator.ofFloat(this@ConstellationImageView, "rotation", -5f, 5f)
                                            val rotateAnim3 = ObjectAnimator.ofFloat(this@ConstellationImageView, "rotation", 5f, -5f)
                                            val rotateAnim4 = ObjectAnimator.ofFloat(this@ConstellationImageView, "rotation", -5f, 0f)
                                            // The 150 ms duration applies to each of the four
                                            // steps, so the shake lasts 600 ms and rotates the
                                            // whole container, not just the icon.
                                            rotateAnimator = AnimatorSet().apply {
                                                duration = 150L
                                                playSequentially(rotateAnim1, rotateAnim2, rotateAnim3, rotateAnim4)
                                            }
                                            rotateAnimator?.start()
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}
                                        override fun onAnimationStart(animation: Animator) {}
                                    })
                                }
                            }
                            iconAnimator?.start()
                            // Inside run this sets the icon's visibility, not the container's.
                            visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are removed after cancelling so a stale set cannot restart animations, and nulling
     * lets the next attach build fresh ones.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animJob?.cancel()
        animJob = null
        iconAnimator?.cancel()
        iconAnimator?.removeAllListeners()
        iconAnimator = null
        // Handled after iconAnimator because cancelling that set runs its end listener, which can
        // create and start a new shake set; this cancels that one too.
        rotateAnimator?.cancel()
        rotateAnimator?.removeAllListeners()
        rotateAnimator = null
    }

    /**
     * Only updates currentIndex and the icon drawable; the icon's visibility is left as it was.
     */
    fun setImageWithIndex(index: Int) {
        currentIndex = index
        val constellation = ConstellationBean(index)
        binding.ivConstellation.setImageResource(constellation.getConstellationBigIcon())
    }
}
