/*
 * Shows a swipeable, full-screen preview of images that come from file paths, drawable resource
 * ids or URLs, and lets the user save the current one to the photo gallery. start packs one list
 * and a source code into the Intent. initView turns that list into ImgPreviewBean items, which
 * ImageAdapter and the download button share. The adapter decodes each page off the main thread
 * and stamps a watermark unless the bottom options are hidden. Downloads always stamp a watermark
 * and then hand the bitmap to saveImgIntoAlbum, which writes a PNG through MediaStore or the
 * public Pictures folder.
 */
package com.health.luna.ui.preview

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.activity.ActivityStackManager
import app.time.TimeUtils
import click.bindClick as setOnThrottleClickListener
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityImgPreviewListBinding
import com.health.luna.network.UserControl
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil
import com.health.luna.utils.photoview.PhotoView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WatermarkUtils
import util.WindowInsetsHelper

class ImgPreviewListActivity : BaseActivity<BaseViewModel>() {

    companion object ActivityLauncher {
        /**
         * Builds and launches the preview Intent, or silently does nothing. A non-empty filePath
         * wins over urlList, and if both are null or empty the method returns before anything
         * starts. The activity is started only for fromSource 1, 2 or 3. initView picks the extra
         * to read by fromSource, so 1 must go with filePath and 3 with urlList, or the pager comes
         * up empty.
         */
        fun start(
            context: Context,
            fromSource: Int,
            filePath: ArrayList<String>? = null,
            urlList: List<String>? = null,
            currentIndex: Int = 0,
            waterMarkName: String = "",
            hideBottomOpt: Boolean = false,
        ) {
            val intent = Intent(context, ImgPreviewListActivity::class.java)
            when {
                !filePath.isNullOrEmpty() -> {
                    // The list is copied into a fresh ArrayList before it goes into the Intent.
                    intent.putStringArrayListExtra("filePath", ArrayList(filePath))
                }

                !urlList.isNullOrEmpty() -> {
                    intent.putStringArrayListExtra("urlList", ArrayList(urlList))
                }

                else -> {
                    return
                }
            }
            intent.putExtra("fromSource", fromSource)
            intent.putExtra("currentIndex", currentIndex)
            // This string reaches ImageAdapter as mUserName, the second text passed to
            // WatermarkUtils.addWatermark for on-screen pages.
            intent.putExtra("waterMarkName", waterMarkName)
            intent.putExtra("hideBottomOpt", hideBottomOpt)
            if (fromSource in 1..3)
                context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityImgPreviewListBinding
    /**
     * Filled once in initView and handed to ImageAdapter by reference, so the adapter and the
     * download button index the same items by pager position.
     */
    private val imageList: ArrayList<ImgPreviewBean> = arrayListOf()
    private var waterMark: String = ""
    private var hideBottomOption: Boolean = false

    /**
     * Binds one PhotoView per image. Decoding and watermarking run on Dispatchers.IO inside
     * lifecycleOwner's scope, so the work stops with the activity. Only the final setImageBitmap
     * runs on Main.
     */
    class ImageAdapter(
        private val context: Context,
        private val imageUrls: List<ImgPreviewBean>,
        private val lifecycleOwner: LifecycleOwner,
        private val hideBottomOption: Boolean,
        private val mUserName: String
    ) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

        override fun getItemCount(): Int = imageUrls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_preview_img, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = imageUrls[position]
            // Takes the app name from the current top activity when there is one, and otherwise
            // from the application's context wrapper. The watermark then reads "@" plus that name.
            val appName = ActivityStackManager.getCurrentActivity()?.getString(R.string.app_name) ?: CustomApp.getContextWrapper().getString(R.string.app_name)
            val waterMark = "@${appName}"
            // A file-backed item needs a non-empty path. An item whose source and field don't
            // match falls through every branch and shows no image.
            if (item.source == 1 && !item.filePath.isNullOrEmpty()) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val source =
                        BitmapFactory.decodeFile(item.filePath)
                    if (hideBottomOption) {
                        withContext(Dispatchers.Main) {
                            // ViewHolders are recycled while decoding runs, so the bitmap is
                            // applied only if this holder still shows the same position. For
                            // example, if a holder bound to page 0 is rebound to page 4 before
                            // decoding ends, adapterPosition is 4 and page 0's bitmap is dropped.
                            if (holder.adapterPosition == position) holder.photoView.setImageBitmap(source)
                        }
                    } else {

                        // Despite the variable name, this is the watermarked copy that
                        // addWatermark returns for the decoded file.
                        val blurredBitmap = WatermarkUtils.addWatermark(
                            source,
                            waterMark,
                            mUserName
                        )
                        withContext(Dispatchers.Main) {
                            if (holder.adapterPosition == position) holder.photoView.setImageBitmap(blurredBitmap)
                        }
                    }
                }
            } else if (item.source == 2 && item.resId != null) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Resources are decoded with the holder view's resources, on the IO dispatcher
                    // like the file case.
                    val source = BitmapFactory.decodeResource(
                        holder.itemView.resources,
                        item.resId
                    )
                    if (hideBottomOption) {
                        withContext(Dispatchers.Main) {
                            if (holder.adapterPosition == position) holder.photoView.setImageBitmap(source)
                        }
                    } else {
                        val blurredBitmap = WatermarkUtils.addWatermark(
                            source,
                            waterMark,
                            mUserName
                        )
                        withContext(Dispatchers.Main) {
                            if (holder.adapterPosition == position) holder.photoView.setImageBitmap(blurredBitmap)
                        }
                    }
                }
            } else if (item.source == 3 && !item.url.isNullOrEmpty()) {
                // Glide handles fetching and caching for URLs. Only the watermarking step is moved
                // onto IO once the bitmap arrives.
                Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(item.url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                if (hideBottomOption) {
                                    withContext(Dispatchers.Main) {
                                        if (holder.adapterPosition == position) holder.photoView.setImageBitmap(resource)
                                    }
                                } else {
                                    val blurredBitmap = WatermarkUtils.addWatermark(
                                        resource,
                                        waterMark,
                                        mUserName
                                    )
                                    withContext(Dispatchers.Main) {
                                        if (holder.adapterPosition == position) holder.photoView.setImageBitmap(blurredBitmap)
                                    }
                                }
                            }
                        }

                        // Called when Glide releases the bitmap, so the view drops it and shows
                        // the placeholder instead.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            holder.photoView.setImageDrawable(placeholder)
                        }
                    })
            }
            // Tapping the image closes the preview, if the holder's context is an Activity.
            holder.photoView.setOnClickListener {
                (holder.itemView.context as? Activity)?.finish()
            }
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val photoView: PhotoView = view.findViewById(R.id.photoView)
        }
    }

    /**
     * source chooses which optional field is read: 1 uses filePath, 2 uses resId and 3 uses url.
     */
    data class ImgPreviewBean(
        val source: Int,
        val filePath: String? = null,
        val resId: Int? = null,
        val url: String? = null
    )


    /**
     * Writes each bitmap as a lossless PNG while a spinner is shown. The spinner is created here
     * on the calling thread, and the callers invoke this on Main.
     */
    private fun saveImgIntoAlbum(
        bitmaps: Array<Bitmap>,
    ) {
        val context = this
        val popup = XPopup.Builder(context)
            .asLoading(null, LoadingPopupView.Style.Spinner)
            .show()

        lifecycleScope.launch(Dispatchers.IO) {
            var failed = false
            bitmaps.forEachIndexed { index, bitmap ->
                val displayName = "Flo_" + TimeUtils.currentTimeMillis() + "_" + index
                try {
                    val fos: OutputStream?
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        val resolver = context.contentResolver
                        val contentValues =
                            ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_PICTURES
                                )
                            }
                        val imageUri =
                            resolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                                ?: throw IOException("Failed to create new MediaStore record.")
                        fos = resolver.openOutputStream(imageUri)
                    } else {
                        val imagesDir =
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                            )
                        val image = File(imagesDir, "$displayName.png")
                        fos = FileOutputStream(image)
                    }
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
                    fos.flush()
                    fos.close()
                    LogUtil.debugWithTag("Image saved to gallery", "FloLog")
                } catch (e: IOException) {
                    e.printStackTrace()
                    LogUtil.debugWithTag("Failed to save image", "FloLog")
                    failed = true
                }
            }

            // The spinner is dismissed once, after every bitmap has been tried, and the toast is
            // shown only when every one was saved.
            withContext(Dispatchers.Main) {
                popup.dismiss()
                if (!failed) ToastUtils.showShort(R.string.App_Ai48)
            }
        }
    }

    /**
     * Reads the Intent extras, wires the buttons, fills imageList and attaches the adapter. The
     * insets helpers run before the fromSource check, so binding must already be inflated by
     * getLayoutView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyNavBarPadding(binding.flBottomContainer)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        WindowInsetsHelper.applyNavBarPadding(binding.viewPager)
        val fromSource = intent.getIntExtra("fromSource", -1)
        // -1 means the extra is missing, which happens when the activity was not opened through
        // start.
        if (fromSource == -1) {
            finish()
            return
        }
        this.hideBottomOption = intent.getBooleanExtra("hideBottomOpt", false)
        this.waterMark = intent.getStringExtra("waterMarkName") ?: ""
        // Downloads the page on screen now. Its watermark always carries the app name and the user
        // id from UserControl, not waterMarkName, and it is applied even though on-screen pages
        // may be unstamped. When imageList has no item at the pager's position, the click does
        // nothing.
        binding.ivDownload.setOnThrottleClickListener {
            val appName =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.app_name)
                    ?: CustomApp.getContextWrapper().getString(R.string.app_name)
            val waterMark = "@${appName}"
            val androidId = UserControl.getUserId()
            // getOrNull guards against an empty list, where currentItem 0 has no item.
            val item = imageList.getOrNull(binding.viewPager.currentItem) ?: return@setOnThrottleClickListener
            if (item.source == 1 && !item.filePath.isNullOrEmpty()) {
                this.lifecycleScope.launch(Dispatchers.IO) {
                    val source = BitmapFactory.decodeFile(item.filePath)
                    val blurredBitmap = WatermarkUtils.addWatermark(
                        source,
                        waterMark,
                        androidId.toString()
                    )
                    withContext(Dispatchers.Main) {
                        // Switches back to Main before saving, because saveImgIntoAlbum shows its
                        // popup on the calling thread.
                        saveImgIntoAlbum(arrayOf(blurredBitmap))
                    }

                }
            } else if (item.source == 2 && item.resId != null) {
                this.lifecycleScope.launch(Dispatchers.IO) {
                    val source =
                        BitmapFactory.decodeResource(this@ImgPreviewListActivity.resources, item.resId)
                    val blurredBitmap = WatermarkUtils.addWatermark(
                        source,
                        waterMark,
                        androidId.toString()
                    )
                    withContext(Dispatchers.Main) {
                        saveImgIntoAlbum(arrayOf(blurredBitmap))
                    }
                }
            } else if (item.source == 3 && !item.url.isNullOrEmpty()) {
                // Glide is tied to the activity here, not to a page view, because the target only
                // receives the bitmap and renders nothing.
                Glide.with(this@ImgPreviewListActivity)
                    .asBitmap()
                    .load(item.url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            this@ImgPreviewListActivity.lifecycleScope.launch(Dispatchers.IO) {
                                val blurredBitmap = WatermarkUtils.addWatermark(
                                    resource,
                                    waterMark,
                                    androidId.toString()
                                )
                                withContext(Dispatchers.Main) {
                                    saveImgIntoAlbum(arrayOf(blurredBitmap))
                                }
                            }
                        }

                        // Left empty because this target never puts the bitmap in a view, so there
                        // is nothing to clear.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
        // Hiding the bottom options removes the download button. The same flag also makes the
        // adapter skip on-screen watermarks.
        if (hideBottomOption) {
            binding.ivDownload.visibility = View.GONE
        }
        binding.ivBack.setOnThrottleClickListener {
            finish()
        }
        val currentIndex = intent.getIntExtra("currentIndex", 0)
        // Each source reads its own Intent extra. When the extra is missing, the list stays empty
        // and the pager shows no pages.
        when (fromSource) {
            1 -> intent.getStringArrayListExtra("filePath")
                ?.forEach { imageList.add(ImgPreviewBean(1, filePath = it)) }

            2 -> intent.getIntegerArrayListExtra("resIdList")
                ?.forEach { imageList.add(ImgPreviewBean(2, resId = it)) }

            3 -> intent.getStringArrayListExtra("urlList")
                ?.forEach {
                    // Each URL goes through ConfigRepository.buildFullUrl before it is stored, and
                    // Glide loads the resolved form.
                    imageList.add(ImgPreviewBean(3, url = ConfigRepository.buildFullUrl(it)))
                }
        }

        // waterMark fills the adapter's mUserName slot, so on-screen watermarks show the app name
        // together with the caller-supplied name.
        binding.viewPager.adapter = ImageAdapter(
            this,
            imageList,
            this,
            this.hideBottomOption,
            this.waterMark
        )
        // Passing false jumps straight to the requested page without a scroll animation.
        binding.viewPager.setCurrentItem(currentIndex, false)
        // Keeps up to three pages on each side of the current one bound, so nearby images are
        // decoded ahead of swiping.
        binding.viewPager.offscreenPageLimit = 3
        // Called once here because setCurrentItem may not trigger onPageSelected before the
        // callback below is registered.
        updatePageIndicator(imageList.size)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageIndicator(imageList.size)
            }
        })
    }

    override fun isTopicDetailPage() = true

    /**
     * Shows a 1-based position over the total. For example, currentItem 2 with 5 images reads
     * "3/5".
     */
    private fun updatePageIndicator(count: Int) {
        val currentIndex = binding.viewPager.currentItem + 1  // adjust for 0-based index
        val text = "$currentIndex/$count"
        binding.tvPageNum.text = text
    }

    /**
     * Creates binding, the lateinit field that initView and updatePageIndicator read. This must
     * run before either of them.
     */
    override fun getLayoutView(): View {
        binding = ActivityImgPreviewListBinding.inflate(layoutInflater)
        return binding.root
    }

}
