/*
 * Launches the uCrop screen for the picker with a fixed square crop. startCrop fills a Bundle with
 * option keys, adds colours from the given StyleBundle, and builds a CropRequest from the source
 * and destination URIs; the full data source is included when more than one path is given. It
 * merges the options into the request's extras, installs a GlideImageLoader as
 * MediaPathUtils.cropImageEngine, and starts UCropActivity or UCropMultipleActivity for a result.
 */
package app.picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.health.luna.CustomApp
import com.luck.picture.lib.basic.PictureCommonFragment
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import crop.CropRequest
import engine.CropEngine
import mediautil.MediaPathUtils
import app.dispatch2.StyleBundle
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class UCropLauncher(
    val pictureSelectorStyle: StyleBundle
) : CropEngine {

    override fun startCrop(
        fragment: PictureCommonFragment,
        uCropSource: Uri,
        uCropDestinationUri: Uri,
        dataSource: ArrayList<String?>
    ) {
        val uCropOptions = Bundle()
        uCropOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", true)
        uCropOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
        uCropOptions.putBoolean("com.yalantis.ucrop.ShowCropFrame", true)
        uCropOptions.putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
        uCropOptions.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false)
        // Aspect ratios of 1 and 1, with FreeStyleCrop off, fix the crop frame to a square.
        uCropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
        uCropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
        val context = CustomApp.getContextWrapper()
        // The output dir is <external files dir>/picture/ with a trailing separator and is created
        // if missing. When getExternalFilesDir returns null, an empty string is passed instead.
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = if (null != externalFilesDir) File(
            externalFilesDir.absolutePath,
            "picture"
        ) else null
        if (null != customFile) {
            if (!customFile.exists()) {
                customFile.mkdirs()
            }
        }
        val cropOutputPath = if (null == customFile) "" else {
            val fileName = customFile.absolutePath + File.separator
            fileName
        }
        uCropOptions.putString("com.yalantis.ucrop.CropOutputDir", cropOutputPath)
        uCropOptions.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", false)
        val skipCropMimeTypes = arrayOf("image/gif", "image/webp")
        if (skipCropMimeTypes.isNotEmpty()) {
            uCropOptions.putStringArrayList(
                "com.yalantis.ucrop.SkipCropMimeType",
                ArrayList(Arrays.asList(*skipCropMimeTypes))
            )
        }
        uCropOptions.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", true)
        uCropOptions.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", true)
        uCropOptions.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 100f)
        // Colours are copied only when the main style's primary colour is non-zero, and that
        // colour is used for both the status bar and the toolbar. The toolbar widget colour is set
        // only for a non-zero title text colour.
        if (pictureSelectorStyle.selectMainStyle.appColorPrimary != 0) {
            val mainStyle = pictureSelectorStyle.selectMainStyle
            val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack
            val statusBarColor = mainStyle.appColorPrimary
            uCropOptions.putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", isDarkStatusBarBlack)
            if (statusBarColor != 0) {
                uCropOptions.putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor)
                uCropOptions.putInt("com.yalantis.ucrop.ToolbarColor", statusBarColor)
            }
            val titleBarStyle = pictureSelectorStyle.titleBarStyle
            val titleColor = titleBarStyle.titleTextColor
            if (titleColor != 0) {
                uCropOptions.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", titleColor)
            }
        }
        val uCrop: CropRequest
        // An empty dataSource throws before anything launches. One path builds a single-image
        // request, and two or more also pass the list.
        if (dataSource.size > 0) {
            uCrop = if (dataSource.size == 1) {
                CropRequest(
                    uCropSource,
                    uCropDestinationUri
                )
            } else {
                CropRequest(
                    uCropSource,
                    uCropDestinationUri,
                    dataSource
                )
            }
            val cropExtras = uCrop.extras
            cropExtras.putAll(uCropOptions)
            val imageEngine = GlideImageLoader()
            val totalDataSource = cropExtras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
            cropExtras.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false)
            totalDataSource?.size
            // This replaces whatever engine MediaPathUtils held before.
            MediaPathUtils.cropImageEngine = imageEngine
            val activity: FragmentActivity = fragment.requireActivity()
            // The activity is chosen from the CropTotalDataSource entry in the merged extras, not
            // from dataSource. If that entry is absent or holds one path, UCropActivity is used.
            val cropDataSource = cropExtras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
            val intent: Intent = uCrop.intent
            // 多张图片时使用多图裁剪页面
            if (cropDataSource != null && cropDataSource.size > 1) {
                intent.setClass(activity, UCropMultipleActivity::class.java)
            } else {
                intent.setClass(activity, UCropActivity::class.java)
            }
            // Intent.putExtras merges the bundle, so these extras replace any same-named values
            // already on the request's intent.
            intent.putExtras(cropExtras)
            // The result returns to the fragment's onActivityResult with request code 69.
            fragment.startActivityForResult(intent, 69)
        } else {
            throw IllegalArgumentException("Missing required parameters, count cannot be less than 1")
        }
    }
}
