/*
 * Serves as a menu of video lists. Setup reports a show event, sizes the back button's margin to
 * the status bar, and binds four entries. Each entry reports its own click event, then opens the
 * media list for FOLLOW or BLACK, or the video list for LIKE or BROWSE. The back button finishes
 * the screen, and there is nothing to observe.
 */
package com.health.luna.business.video.ui

import android.os.Bundle
import android.view.View
import click.ViewClickBinder
import com.health.luna.business.video.model.VideoMediaType
import com.health.luna.business.video.model.VideoType
import com.health.luna.databinding.ActivityVideoMoreBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowInsetsHelper

class VideoMoreActivity : BaseActivity<BaseViewModel>() {
    private lateinit var mViewBind: ActivityVideoMoreBinding

    override fun isAnswerPage(): Boolean = true


    override fun onViewReady() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        EventReport.reportEventSimple("Shorts_AboveMore_Show")
        ViewClickBinder.bind(mViewBind.ivBack) {
            finish()
        }
        ViewClickBinder.bind(mViewBind.llFollow) {
            EventReport.reportEventSimple("Shorts_AboveMore_MyAttention_Click")
            // Passes this activity because VideoMediaListActivity.Starter accepts only a
            // VideoMoreActivity as context.
            VideoMediaListActivity.Starter.start(this, VideoMediaType.FOLLOW)
        }

        ViewClickBinder.bind(mViewBind.llLike) {
            EventReport.reportEventSimple("Shorts_AboveMore_MyLikes_Click")
            VideoListActivity.Launcher.start(this, VideoType.LIKE)
        }

        ViewClickBinder.bind(mViewBind.llBrowse) {
            EventReport.reportEventSimple("Shorts_AboveMore_History_Click")
            VideoListActivity.Launcher.start(this, VideoType.BROWSE)
        }

        ViewClickBinder.bind(mViewBind.llBlock) {
            EventReport.reportEventSimple("Shorts_AboveMore_Block_Click")
            VideoMediaListActivity.Starter.start(this, VideoMediaType.BLACK)
        }
    }

    override fun observeNetworkState() {

    }

    override fun getLayoutView(): View {
        // The binding is created here, and initData relies on it for every view it binds.
        mViewBind = ActivityVideoMoreBinding.inflate(layoutInflater)

        return mViewBind.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
