package com.health.luna.business.video.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the embedded player; follows the lifecycle it observes (pauses on stop, releases on
 * destroy). The owner initializes [playerHostView] itself.
 */
class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    var enableAutomaticInitialization = false

    val playerHostView = PlayerHostView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onStop(owner: LifecycleOwner) {
        playerHostView.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playerHostView.release()
    }
}
