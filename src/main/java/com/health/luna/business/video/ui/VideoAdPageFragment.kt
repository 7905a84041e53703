/*
 * Shows an interstitial-ad slot as one page inside a parent video pager. initViews reads the page
 * position, data type and ad position from the arguments, and onAttach takes the parent fragment
 * as a VideoPageCallback. On every resume, the page reports itself to the parent, hides loading,
 * and then either shows a ready interstitial after 600 ms or removes itself after 100 ms. In every
 * branch the page ends by calling removeItem(pagePos), so it is a placeholder that leaves the list
 * once it has been visited.
 */
package com.health.luna.business.video.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.video.listener.VideoPageCallback
import com.health.luna.ad.AdControl
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.databinding.FragmentVideoAdPageBinding
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseFragment
import com.health.luna.utils.LogUtil
import ads.NoOpAdCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.model.Platform

class VideoAdPageFragment : BaseFragment<VideoModel>() {

    /**
     * Index of this page in the parent's list, passed back to removeItem so the parent drops this
     * slot.
     */
    private var pagePos = 0
    /**
     * Becomes the placement tag "VideoList_<adPos>"; for example, adPos 3 gives "VideoList_3".
     */
    private var adPos = 0
    private var callback: VideoPageCallback? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentVideoAdPageBinding.inflate(inflater, container, false);
        return binding.root;
    }

    override fun onAfterInit() {
    }

    override fun onInitData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        pagePos = arguments?.getInt("KEY_PAGE_POS", 0) ?: 0
        val typeValue =
            arguments?.getInt("KEY_DATA_TYPE", DataType.AD_VIDEO.ordinal) ?: DataType.AD_VIDEO.ordinal
        // adType is only logged. An ordinal outside DataType's range throws here.
        val adType = DataType.values()[typeValue]
        adPos = arguments?.getInt("KEY_AD_POS", 0) ?: 0
        LogUtil.debug("VideoPage============pagePos:${pagePos}===adType:${adType}===adPos:${adPos}")
    }

    /**
     * 当 Fragment 与 Activity 关联时调用。可以在此方法中获取 Context 对象。
     * */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws if this page is not nested in a fragment. If the parent
        // does not implement VideoPageCallback, callback stays null and every callback call below
        // is skipped.
        val fragment: Fragment = this@VideoAdPageFragment.requireParentFragment()
        if (fragment is VideoPageCallback) {
            callback = fragment as VideoPageCallback
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug("VideoPage============onResume==pagePos:${pagePos}===ad")
        //广告标识
        callback?.onPageProgress(pagePos, false, 0f, 0f);
        callback?.hideLoading()
        // Tied to the fragment lifecycle, so the delays are cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            // 若广告已经加载完成则直接展示广告
            if (AdControl.isAdReady(ADType.INTER)) {
                callback?.setBottomBarVisible(true)
                // 延迟600毫秒后再展示广告
                delay(600)
                // The bottom bar stays visible during the wait and is hidden again when the ad
                // starts or is clicked, and each of those events also removes this page.
                AdControl.showInterIfAllowed(
                    requireAppActivity(),
                    "VideoList_$adPos",
                    object : NoOpAdCallback() {
                        override fun onStart() {
                            callback?.removeItem(pagePos);
                            callback?.setBottomBarVisible(false)
                        }

                        override fun onAdClicked(
                            platform: Platform,
                            adId: String,
                            adValue: Double
                        ) {
                            // Keeps NoOpAdCallback's own click handling before this page removes
                            // itself.
                            super.onAdClicked(platform, adId, adValue)
                            callback?.removeItem(pagePos);
                            callback?.setBottomBarVisible(false);
                        }
                    });
            } else {
                // With no interstitial ready, the page removes itself after a short delay and
                // never shows the bottom bar.
                delay(100)
                callback?.removeItem(pagePos);
            }
        }
    }
}
