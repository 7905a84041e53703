/*
 * Fills in missing pixel sizes of picked media, and sets up and opens the media picker screen.
 * startPicker drops calls that come within a second of the last accepted one, tracked in the
 * object-wide lastClickTime. It then builds one StyleBundle and writes it, plus the selection
 * options, into launcherBuilder.primary. Last, it starts PictureSelectorSupporterActivity, either
 * through the given ActivityResultLauncher or with startActivityForResult and request code 188
 * from the held fragment or activity. fillMediaSize is separate: it edits a LocalMedia list in
 * place.
 */
package app.picker

import android.content.Intent
import android.support.v4.media.c_2
import androidx.activity.result.ActivityResultLauncher
import app.activity.ActivityStackManager
import app.alarm.CrossProcessLock
import app.debug.AdPlatformSettings
import app.dispatch2.StyleBundle
import selector.ActivityFragmentHolder
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.ui.base.BaseActivity
import com.luck.picture.lib.R.anim
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import style.BottomBarStyle
import style.SelectMainStyle
import style.TitleStyle
import style.ToolbarStyle
import util.MediaInfoReader
import util.PermissionChecker
import ui.pager.DensityUtils

object PictureSelectHelper {

    /**
     * Milliseconds of the last accepted startPicker call, with 0 meaning none yet; one value is
     * shared by every caller of this object.
     */
    private var lastClickTime: Long = 0

    /**
     * Edits each entry in place. An entry is re-read from its file unless both width and height
     * are nonzero, so a width of 1080 with a height of 0 is still re-read. Media that is neither
     * image nor video keeps its values.
     */
    internal fun fillMediaSize(result: ArrayList<LocalMedia>) {
        for (media in result) {
            if (media.width != 0 && media.height != 0) continue
            when {
                AdPlatformSettings.isImageType(media.mimeType) -> {
                    // Uses the application context wrapper, so no activity is needed to read
                    // sizes.
                    val extraInfo = MediaInfoReader.readImageInfo(CustomApp.getContextWrapper(), media.path)
                    media.width = extraInfo.width
                    media.height = extraInfo.height
                }

                AdPlatformSettings.isVideoType(media.mimeType) -> {
                    val extraInfo = MediaInfoReader.readVideoInfo(CustomApp.getContextWrapper(), media.path)
                    media.width = extraInfo.width
                    media.height = extraInfo.height
                }
            }
        }
    }


    /**
     * With the defaults, selectionMode is 2 with up to 9 items, and type 1 is passed with the host
     * into CrossProcessLock.
     */
    internal fun startPicker(
        activity: BaseActivity<*>,
        selectionMode: Int = 2,
        maxSelectNum: Int = 9,
        isCrop: Boolean = false,
        launcher: ActivityResultLauncher<Intent>? = null,
        type: Int = 1,
        minSelectNum: Int = 1,
        showCamera: Boolean = true,
        isOriginal: Boolean = true,
        isPreviewImage: Boolean = true,
        isPreviewVideo: Boolean = true,
        isSingleDirect: Boolean = true,
    ) {
        // The third condition also accepts a zero or negative gap, so a clock that moved backwards
        // never locks the picker. With last 5000 and now 5600, the call is dropped; with now 6000
        // it proceeds.
        val nowTimeMillis = System.currentTimeMillis()
        // Ignore repeated taps within one second
        if (lastClickTime == 0L
            || nowTimeMillis - lastClickTime >= 1000L
            || nowTimeMillis - lastClickTime <= 0L
        ) {
            // Only accepted calls move the stamp, so dropped taps do not stretch the one-second
            // window.
            lastClickTime = nowTimeMillis
            // The same bundle goes to primary.styleBundle and, when cropping, to UCropLauncher, so
            // both screens share these colours and icons.
            val styleBundle = StyleBundle()
            val toolbarStyle = ToolbarStyle()
            toolbarStyle.backIcon = R.drawable.svg_music_adopt_1
            styleBundle.toolbarStyle = toolbarStyle
            val titleStyle = TitleStyle()
            titleStyle.titleRes = R.string.App_ps_camera_roll
            titleStyle.titleColor =
                c_2.getColor(R.color.c1)
            titleStyle.arrowIcon = R.drawable.svg_ic_down_14dp
            titleStyle.leftArrowIcon = R.drawable.svg_line_arrow_left_small
            titleStyle.arrowColor =
                c_2.getColor(R.color.t1)
            titleStyle.showArrow = true
            titleStyle.showDivider = true
            styleBundle.titleStyle = titleStyle
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.backgroundColor =
                c_2.getColor(R.color.c1)
            selectMainStyle.showNumber = true
            selectMainStyle.isCheckNumMode = true
            selectMainStyle.isPreviewEnabled = true
            selectMainStyle.isOriginalVisible = false
            selectMainStyle.takePictureTextRes = R.string.App_ps_take_picture
            selectMainStyle.cameraIconRes = R.drawable.svg_camera
            selectMainStyle.cameraIconColor = c_2.getColor(R.color.c2)
            selectMainStyle.cameraTextColor =
                c_2.getColor(R.color.t1)
            selectMainStyle.numSelectorRes = R.drawable.flo_default_num_selector
            selectMainStyle.completeNormalBgRes = R.drawable.flo_select_complete_normal_bg
            selectMainStyle.completeColor =
                c_2.getColor(R.color.c1)
            selectMainStyle.completeTextRes = R.string.App_Complete
            selectMainStyle.selectTitleRes = R.string.App_ps_select
            selectMainStyle.titleSize = 14
            selectMainStyle.selectTitleColor =
                c_2.getColor(R.color.c5)
            // 6 dp converted to pixels, with the fraction dropped by toInt.
            selectMainStyle.spacing = DensityUtils.dpToPx(6).toInt()
            selectMainStyle.completeBgRes = R.drawable.flo_select_complete_bg
            selectMainStyle.sendNumTextRes = R.string.App_ps_send_num
            selectMainStyle.sendTextColor = c_2.getColor(R.color.c1)
            selectMainStyle.numColor =
                c_2.getColor(R.color.c1_1)
            selectMainStyle.checkedNumColor =
                c_2.getColor(R.color.c1_1)
            selectMainStyle.isPreviewVisible = true
            selectMainStyle.isPreviewSelectable = true
            selectMainStyle.isSelectTypeVisible = false
            styleBundle.selectMainStyle = selectMainStyle
            val bottomBarStyle = BottomBarStyle()
            bottomBarStyle.backgroundColor =
                c_2.getColor(R.color.c1)
            bottomBarStyle.selectedTextColor =
                c_2.getColor(R.color.t4)
            bottomBarStyle.textColor =
                c_2.getColor(R.color.t4)
            bottomBarStyle.selectedTextColor =
                c_2.getColor(R.color.c5)
            bottomBarStyle.showPreview = false
            bottomBarStyle.disabledTextColor =
                c_2.getColor(R.color.t4)
            styleBundle.bottomBarStyle = bottomBarStyle

            // The builder's secondary.activity and fragmentRef, read below when launching, come
            // from this host.
            val host = ActivityFragmentHolder(activity)
            val launcherBuilder = CrossProcessLock(host, type)

            launcherBuilder.primary.styleBundle = styleBundle
            // Setting the engine here means the null check before launch fails only if
            // MusicItem.defaultEngine is itself null.
            launcherBuilder.primary.imageEngine = MusicItem.defaultEngine


            // Prefers the current top activity's resources for the title and falls back to the
            // application context when there is none.
            val cameraRollTitle =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_ps_camera_roll)
                    ?: CustomApp.getContextWrapper().getString(R.string.App_ps_camera_roll)
            launcherBuilder.primary.cameraRollTitle = cameraRollTitle

            launcherBuilder.primary.apply {
                val fileCopier = SandboxFileCopier()
                // A file copier is set and sandbox copying turned on only when PermissionChecker
                // grants. Otherwise the copier stays unset and the sandbox is off.
                if (PermissionChecker.isGranted()
                ) {
                    this@apply.fileCopier = fileCopier
                    isSandboxEnabled = true
                } else {
                    isSandboxEnabled = false
                }
            }


            launcherBuilder.primary.apply {
                limitToaster = SelectionLimitToaster()
            }
            launcherBuilder.primary.apply {
                layoutResolver = LayoutResolver()
                useLayoutResolver = true
            }
            launcherBuilder.primary.useSelectionLimit = true
            launcherBuilder.primary.selectionMode = selectionMode
            // Single mode (1) forces the maximum to 1. The assignment further down keeps the same
            // rule, so maxSelectNum is ignored in that mode.
            if (selectionMode == 1) launcherBuilder.primary.maxSelectNum = 1
            launcherBuilder.primary.showCamera = showCamera
            launcherBuilder.primary.isOriginal = isOriginal
            val selectGif = arrayOf("image/gif", "image/webp")
            // GIF and WebP types are appended to whatever mimeTypes the builder already holds.
            if (selectGif.isNotEmpty()) launcherBuilder.primary.mimeTypes.addAll(selectGif.toList())
            launcherBuilder.primary.isPreviewImage = isPreviewImage
            // When chooseMode is 3, video preview is off whatever isPreviewVideo says.
            if (launcherBuilder.primary.chooseMode == 3) {
                launcherBuilder.primary.isPreviewVideo = false
            } else {
                launcherBuilder.primary.isPreviewVideo = isPreviewVideo
            }
            launcherBuilder.primary.isSingleDirect = isSingleDirect
            if (launcherBuilder.primary.selectionMode == 1) launcherBuilder.primary.maxSelectNum =
                1 else launcherBuilder.primary.maxSelectNum = maxSelectNum
            launcherBuilder.primary.minSelectNum = minSelectNum
            // A null crop launcher turns cropping off; otherwise crop uses the same style bundle.
            launcherBuilder.primary.uCropLauncher = if (isCrop) UCropLauncher(styleBundle) else null

            // Both branches do nothing when AdPlatformSettings.isRestricted() is true. They differ
            // only in how the picker activity is started and where its result goes.
            if (launcher != null) {
                if (!AdPlatformSettings.isRestricted()) {
                    // A missing host activity throws here, before any flag is changed or anything
                    // is launched.
                    val activity = launcherBuilder.secondary.activity
                        ?: throw NullPointerException("Activity cannot be null")
                    launcherBuilder.primary.isFragmentStart = false
                    launcherBuilder.primary.isActivityStart = true
                    if (launcherBuilder.primary.imageEngine == null && launcherBuilder.primary.chooseMode != 3) {
                        throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                    }
                    // The result comes back through the caller's launcher callback, not through
                    // onActivityResult.
                    launcher.launch(
                        Intent(activity, PictureSelectorSupporterActivity::class.java)
                    )
                    // Applied after launching: the window style's enter animation for the picker,
                    // with a fade for the screen behind.
                    activity.overridePendingTransition(
                        launcherBuilder.primary.styleBundle.windowStyle().enterAnim,
                        anim.ps_anim_fade_in
                    )
                }
            } else {
                if (!AdPlatformSettings.isRestricted()) {
                    val activity = launcherBuilder.secondary.activity
                        ?: throw NullPointerException("Activity cannot be null")
                    launcherBuilder.primary.isFragmentStart = false
                    launcherBuilder.primary.isActivityStart = true
                    if (launcherBuilder.primary.imageEngine == null && launcherBuilder.primary.chooseMode != 3) {
                        throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                    }
                    val intent =
                        Intent(activity, PictureSelectorSupporterActivity::class.java)

                    // If the weakly held fragment is still alive, it receives the result with
                    // request code 188. Otherwise the activity receives it.
                    val fragment = launcherBuilder.secondary.fragmentRef?.get()
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 188)
                    } else {
                        activity.startActivityForResult(intent, 188)
                    }
                    activity.overridePendingTransition(
                        launcherBuilder.primary.styleBundle.windowStyle().enterAnim,
                        anim.ps_anim_fade_in
                    )
                }
            }
        }
    }
}
