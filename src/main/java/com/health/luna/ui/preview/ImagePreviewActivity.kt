/*
 * Shows one image full screen with close and delete buttons. Callers open it through start with an
 * ActivityResultLauncher, passing the path and an optional tag as extras. initData loads the path
 * with Glide into a PhotoViewTarget sized to the screen and wires both buttons. Delete then
 * reports RESULT_OK back to the caller.
 */
package com.health.luna.ui.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.Glide
import com.health.luna.databinding.ActivityImagePreviewBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.photo.PhotoViewTarget
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import click.bindClick as click
import screen.screenHeight
import screen.screenWidth
import util.WindowInsetsHelper

class ImagePreviewActivity : BaseActivity<BaseViewModel>() {
    /**
     * Read from the launching intent on first access, and null if the extra is missing.
     */
    private val path by lazy { intent.getStringExtra(KEY_PATH) }
    private val tag by lazy { intent.getStringExtra(KEY_TAG) }
    /**
     * Assigned in getLayoutView, which therefore has to run before initData or the click handlers
     * touch it.
     */
    lateinit var binding: ActivityImagePreviewBinding
    companion object {
        const val DEFAULT_POSITION = 0X00

        private const val KEY_PATH = "key_path"
        private const val KEY_TAG = "key_tag"

        fun start(
            context: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            path: String,
            tag: String?
        ) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra(KEY_PATH, path)
            // A null tag adds no extra, so delete later returns RESULT_OK with no data.
            if (tag != null) {
                intent.putExtra(KEY_TAG, tag)
            }
            resultLauncher.launch(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivClose)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivDelete)
        val width = screenWidth()
        val height = screenHeight()
        val imageView = binding.photoView
        // With a null or empty path nothing is loaded, but both buttons still work.
        if (!path.isNullOrEmpty()) {
            // Load the image sized to the screen with a 300 ms cross-fade
            val transitionOptions = DrawableTransitionOptions.withCrossFade(
                DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            )
            val request = Glide.with(imageView)
                .load(path)
                .transition(transitionOptions)
            request.into(PhotoViewTarget(imageView, null, null, width, height, null))
        }
        // Finishing without setResult leaves Android's default RESULT_CANCELED for the caller.
        binding.ivClose.click {
            finish()
        }
        binding.ivDelete.click {
            if (!tag.isNullOrEmpty()) {
                val intent = intent
                // The launching intent already carries this tag and the path, so the caller gets
                // both back.
                intent.putExtra(KEY_TAG, tag)
                setResult(RESULT_OK, intent)
            } else {
                setResult(RESULT_OK)
            }
            finish()
        }
    }

    override fun isAnswerPage() = true

    override fun getLayoutView(): View {
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
