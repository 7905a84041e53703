/*
 * Shows an update prompt built from a version response cached as JSON in MMKV, and reports a show
 * event each time it opens. initData parses the cache, fills the views and wires the buttons,
 * which call the shared dialogListener and then finish. A forced update hides the close button and
 * stops back from going through the default handling. Otherwise, closing or pressing back records
 * the version as canceled in VersionManager. initData needs getLayoutView to have set binding
 * first, or the lateinit access throws.
 */
package com.health.luna.business.update.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import com.health.luna.CustomApp
import com.health.luna.business.update.VersionManager
import com.health.luna.databinding.ActivityVersionUpdateBinding
import com.health.luna.network.entity.resp.VersionResp
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.tencent.mmkv.MMKV
import com.tradplus.ads.core.R
import util.WindowUtils
import json.GsonProvider
import util.MmkvStore

class VersionUpdateActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityVersionUpdateBinding
    private var versionResp: VersionResp? = null
    /**
     * Copied from isFullForce so the close listener and onKeyDown agree. It stays false when
     * parsing fails.
     */
    private var fullForce = false

    override fun initData(bundle: Bundle?) {
        WindowUtils.setupWindow(window)

        EventReport.reportEventSimple("Update_Dialoge_Show")

        // Parse the cached version response
        versionResp = try {
            // If the MMKV read throws, an empty string is parsed instead. Any parse exception
            // leaves versionResp null.
            GsonProvider.getGson().fromJson(
                try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeString("check_chche") ?: ""
                }catch (e : Exception){
                    e.printStackTrace()
                    ""
                }, VersionResp::class.java
            )
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        // With no response, the views keep their layout defaults and neither button gets a
        // listener.
        if(versionResp  != null) {
            binding.run {
                fullForce = versionResp?.isFullForce() ?: false
                val version = versionResp?.version
                // "2.1.0" is shown as "V.2.1.0", while "V2.1.0" is shown unchanged.
                tvVersion.text = if(version?.startsWith("V") == true) {
                    versionResp?.version
                }else {
                    "V." + versionResp?.version
                }

                val title = versionResp?.title
                // A null title keeps the layout's title text.
                if (title != null) {
                    tvTitle.text = title
                }

                val content = versionResp?.comment
                tvContent.text = content

                val appName = CustomApp.getContextWrapper().getString(R.string.app_name)
                tvAppname.text = appName


                // Lets long release notes scroll inside the text view.
                tvContent.movementMethod = ScrollingMovementMethod.getInstance()

                if (versionResp?.isFullForce() == true) {
                    tvClose.visibility = View.GONE
                }

                tvClose.setOnClickListener {
                    if (!fullForce) {
                        versionResp?.let { it1 -> VersionManager.recordCanceledVersion(it1) }
                        dialogListener?.onCancel()
                        finish()
                    }
                }
                // Confirming records no canceled version; the listener call is skipped when none
                // is set.
                tvOk.setOnClickListener {
                    dialogListener?.onConfirm()
                    finish()
                }
            }
        }
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun getLayoutView(): View {
        binding = ActivityVersionUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A non-forced back press records the cancel but, unlike the close button, never calls
     * onCancel. A forced one returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Back is blocked for forced updates
            if (!fullForce) {
                versionResp?.let { VersionManager.recordCanceledVersion(it) }
            } else {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    interface VersionUpdateListener {
        fun onConfirm()
        fun onCancel()
    }
    companion object{
        /**
         * Static, so it outlives any single activity and must be set before this screen opens.
         */
        var dialogListener: VersionUpdateListener? = null
    }

}
