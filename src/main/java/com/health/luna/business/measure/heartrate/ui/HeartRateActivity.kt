/*
 * Runs one camera measurement of the heart rate and stores it. prepareMeasure creates the
 * heart-rate library and registers the listener; startMeasure returns early without that library,
 * so it must come after. startMeasure opens the camera, turns on the torch where supported, and
 * feeds every preview frame to the library. The listener updates the live number and the progress
 * bar; on the final rate it stops the camera and saves, or closes the screen when the rate is not
 * positive. Pausing releases the camera, and resuming starts the measurement again through the
 * companion.
 */
package com.health.luna.business.measure.heartrate.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import callback.HeartRateUpdateListener
import com.fennonex.cardioface.XinjingLib
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.databinding.ActivityHeartRateBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.XXPermissions
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Measures the heart rate with the back camera: the fingertip on the lens, the flash on, each
 * preview frame goes to the heart-rate library, which reports the live rate and, after ten
 * seconds, the final one. The final rate is saved and the result screen opens.
 */
@Suppress("DEPRECATION")
class HeartRateActivity : BaseActivity<BaseViewModel>() {

    enum class OpenFrom { Home, BreatheResult, LIST, Result, GUID }

    companion object Starter {
        /**
         * This is the preview rate handed to the library; the progress bar treats FPS × 10 frames
         * (300) as the full ten seconds.
         */
        private const val FPS = 30

        fun start(context: Context, openFrom: OpenFrom) {
            context.startActivity(Intent(context, HeartRateActivity::class.java).putExtra("extra_key_from", openFrom.name))
        }

        /** Once the camera may be used. */
        @JvmStatic
        fun startMeasure(activity: HeartRateActivity) {
            // Runs startHeartRateRoutine in the activity's lifecycle scope, so it is cancelled
            // when the activity is destroyed.
            activity.lifecycleScope.launch { startHeartRateRoutine(activity) }
        }
    }

    lateinit var binding: ActivityHeartRateBinding
    private var camera: Camera? = null
    private var previewTexture: SurfaceTexture? = null
    private var heartRate: XinjingLib? = null
    /**
     * Set once the final rate is being saved. It stops a second save and keeps onPause and
     * onResume from touching the camera afterwards.
     */
    private var saved = false

    private val updates = object : HeartRateUpdateListener {
        override fun callbackRunningStatusChanged(z: Boolean, z2: Boolean) {}

        override fun callbackUpdateFinalHeartrate(bpm: Int) {
            // The camera is released before saving or finishing, so no more frames reach the
            // library.
            stopCamera()
            if (bpm > 0) save(bpm) else finish()
        }

        override fun callbackUpdateHeartrate(bpm: Int) {
            binding.bmpInfoText.text = bpm.toString()
        }

        override fun callbackUpdateFFTCurve(fArr: FloatArray, i: Int) {}

        override fun callbackUpdateRealTimeCurve(fArr: FloatArray, i: Int) {
            // Shows i frames out of 300 as a percent: i = 150 gives 150 × 100 / 300 = 50.
            binding.progressBar.setProgress(i * 100 / (FPS * 10))
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityHeartRateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.closeIcon.setOnClickListener { finish() }
        binding.progressBar.setMax(100)
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
            .request(HeartRateStartPermissionCallback(false, this))
    }

    fun onCameraDenied() {
        finish()
    }

    fun prepareMeasure() {
        // Reuses the library when it already exists, so calling this again does not create a
        // second instance.
        val lib = heartRate ?: XinjingLib(this).also { heartRate = it }
        lib.setUpdateListener(updates)
        lib.handlerInitialize(0, 0, 0, 0, 0)
        lib.setIsFingerMode(1)
        binding.progressBar.setProgress(0)
    }

    fun isCameraReady() = camera != null

    fun startMeasure() {
        // Does nothing until prepareMeasure has made the library, or when no camera can be opened.
        val lib = heartRate ?: return
        val cam = Camera.open() ?: return
        camera = cam
        cam.parameters = cam.parameters.apply {
            // The torch is set only where the camera lists that mode; otherwise the parameters are
            // written back unchanged.
            if (supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
                flashMode = Camera.Parameters.FLASH_MODE_TORCH
            }
        }
        // An offscreen texture gives the preview a target, so frames reach the preview callback
        // without a view on screen. It is kept so stopCamera can release it.
        cam.setPreviewTexture(SurfaceTexture(0).also { previewTexture = it })
        // Null frames are skipped.
        cam.setPreviewCallback { data, _ -> data?.let { lib.handleVideoFrame(it) } }
        lib.handlerUpdatePreviewFreq(FPS.toFloat())
        lib.setIsRunning(1)
        cam.startPreview()
    }

    private fun stopCamera() {
        // Stops the library first, then clears the callback before stopPreview and release, so no
        // frame is handed on from a released camera.
        heartRate?.setIsRunning(0)
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        previewTexture?.release()
        previewTexture = null
    }

    private fun save(bpm: Int) {
        if (saved) return
        saved = true
        val entity = HeartRateEntity(
            bmpValue = bpm, bmpStatus = HeartRateRepository.Status.SITTING.value,
            addTimeStamp = System.currentTimeMillis(), syncStatus = 2
        )
        // Inserts on the IO dispatcher, then returns to the main thread to open the result screen
        // with the entity as JSON and close this one.
        lifecycleScope.launch(Dispatchers.IO) {
            SQLDatabase.getInstance().heartRateDao.insertOrUpdate(entity)
            withContext(Dispatchers.Main) {
                startActivity(Intent(this@HeartRateActivity, HeartRateResultActivity::class.java)
                    .putExtra("key_data", GsonProvider.getGson().toJson(entity)))
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!saved) stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only after prepareMeasure has run, while no camera is open and nothing is
        // saved, e.g. when coming back after onPause released the camera.
        if (heartRate != null && camera == null && !saved) startMeasure(this)
    }
}
