/*
 * Lets the signed-in user change their nickname and avatar. initData fills the form from
 * UserControl.getUser() and closes the screen if there is no user; it also wires the 25-character
 * name limit, the avatar picker and the OK button. A picked image is previewed at once and its
 * path kept in avatarPath. OK starts an IO coroutine that uploads that image if there is one, then
 * sends the edit, then returns to the main thread to close the loading state, show the outcome
 * and, on success, post a UserUpdateEvent and finish. The layout listener added in initData is
 * removed in onDestroy.
 */
package com.health.luna.business.posts.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.viewmodel.UGCUserModel
import com.health.luna.databinding.ActivityUserEditBinding
import com.health.luna.network.UserControl
import com.health.luna.repository.GcsUploadRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.widget.HeaderImageView
import edit.EditLayoutListener
import edit.NameKeyListener
import app.event.UserUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import util.WindowUtils
import click.bindClick as sreClick

class UserEditActivity : BaseActivity<UGCUserModel>(){

    // ViewBinding instance to access views declared in the layout file.
    internal lateinit var binding: ActivityUserEditBinding

    /**
     * binding is only assigned here, so every other use of binding in this class depends on this
     * having run first.
     */
    override fun getLayoutView(): View {
        binding = ActivityUserEditBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Local path of the image picked in imageLauncher. Null means no new avatar, so updateUserInfo
     * skips the upload and sends a null iconUrl.
     */
    internal var avatarPath: String? = null

    /**
     * Sets up the status bar and colors a background view placed behind it.
     *
     * @param statusBarColor The color to be applied to the status bar.
     */
    private fun setDrawableStatusBar(@ColorInt statusBarColor: Int) {
        WindowUtils.setupWindow(window)

        WindowUtils.setLightStatusBar(window, true)

        // Get the content view of the window where the background will be set.
        val contentView: ViewGroup = window.findViewById(android.R.id.content)

        // Attempt to find an existing status bar background view in the content view.
        var statusBarBackground = contentView.findViewWithTag<View>("TAG_STATUS_BAR")

        // If a status bar background view already exists, update it.
        if (statusBarBackground != null) {
            // If the status bar background view is hidden, make it visible.
            if (statusBarBackground?.visibility == View.GONE) {
                statusBarBackground?.visibility = View.VISIBLE
            }
            // Set the background color of the status bar background view.
            statusBarBackground?.setBackgroundColor(statusBarColor)
        } else {
            // If no status bar background view exists, create a new one.
            statusBarBackground = View(window.context)
            // Get the height of the status bar.
            val statusBarHeight = Resources.getSystem().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            )
            // Set the layout parameters for the new status bar background view.
            statusBarBackground.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
            )
            // Set the background color for the new view.
            statusBarBackground.setBackgroundColor(statusBarColor)
            // Set a tag for future identification of this view.
            statusBarBackground.tag = "TAG_STATUS_BAR"
            // Add the new status bar background view to the content view.
            contentView.addView(statusBarBackground)
        }
    }

    fun initObserver() {}

    override fun initData(savedInstanceState: Bundle?) {
        val statusBarColor = this.getResources().getColor(R.color.c1_1)

        setDrawableStatusBar(statusBarColor)

        // Both the system back action and ivBack go through this callback, so both just finish the
        // activity.
        val backCallBack = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.ivBack.sreClick {
            backCallBack.handleOnBackPressed()
        }
        val userEntity = UserControl.getUser()
        // With no stored user, the activity closes before any field is filled.
        userEntity ?: let {
            finish()
            return

        }
        binding.etName.setText(userEntity.nickname)
        UGCUserRepository.loadAvatar(
            binding.ivHeader,
            userEntity.userId,
            userEntity.userAvatar,
            userEntity.nickname,
            userEntity.type,
        )
        // tvExamine is visible only when auditStatus equals 1; any other value hides it.
        if (userEntity.auditStatus == 1) {
            binding.tvExamine.visibility = View.VISIBLE
        } else {
            binding.tvExamine.visibility = View.GONE
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Pasting 30 characters keeps the first 25, puts the cursor at the end and shows a
            // toast. The setText call fires this method again, but at length 25 the check fails,
            // so it does not loop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > 25) {
                    ToastUtils.showShort(resources.getString(R.string.App_ugc_text57))
                    binding.etName.setText(s.subSequence(0, 25))
                    binding.etName.setSelection(25)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.etName.setOnKeyListener(NameKeyListener())

        binding.ivHeader.sreClick {
            imageLauncher.launch(Intent(this, PictureSelectorSupporterActivity::class.java))
        }

        binding.tvOk.sreClick {
            val etName = binding.etName.text.toString()
            // Only a zero-length name is rejected here; a name of spaces passes on to the request.
            if (etName.isEmpty()) {
                ToastUtils.showShort(resources.getString(R.string.App_ugc_text58))
            } else {
                // The loading shown here is dismissed in updateUserInfo on the main thread, after
                // the request returns.
                showMessage()
                lifecycleScope.launch(Dispatchers.IO) {
                    updateUserInfo(etName)
                }
            }
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Runs on Dispatchers.IO. The upload must finish before the edit request, because the request
     * needs the uploaded file's network path.
     */
    private suspend fun updateUserInfo(etName: String) {

        var fileUrl: String? = null
        val path = avatarPath
        if (path != null) {
            val file = mutableListOf(path)
            val files = GcsUploadRepository.upLoadFile(file)
            // An empty upload result leaves fileUrl null, so the edit is still sent with the new
            // name only.
            if(files.isNotEmpty()){
                fileUrl = files[0].fileNetPath
            }
        }
        val code = UGCUserRepository.requestEditUserInfo(iconUrl = fileUrl, nickName = etName)
        withContext(Dispatchers.Main) {
            dismissLoading()
            // Code 10007 shows App_ugc_text59, 0 counts as success and any other code shows
            // App_Toast3. The loading is dismissed first in each of these cases.
            when (code) {
                10007 -> ToastUtils.showShort(resources.getString(R.string.App_ugc_text59))
                0 -> {
                    ToastUtils.showShort(resources.getString(R.string.App_Toast2))
                    val event = UserUpdateEvent()
                    val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    // The event is posted under the event class name, which listeners use as the
                    // key for UserUpdateEvent.
                    eventBusCore.postEvent(event, UserUpdateEvent::class.java.name)
                    finish()
                }

                else -> ToastUtils.showShort(resources.getString(R.string.App_Toast3))
            }
        }
    }

    /**
     * The same instance must be passed to add and to remove, so it is kept as a field.
     */
    private val layoutListener = EditLayoutListener(this)

    override fun onDestroy() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroy()
    }

    fun initBefore() {}

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Takes availablePath of the first selected item. A cancelled or non-OK result
                // leaves avatarPath unchanged.
                val path = it.data?.getParcelableArrayListExtra<LocalMedia>(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION)
                    ?.firstOrNull()?.availablePath
                loadHeadIcon(path)
                avatarPath = path
            }
        }

    /**
     * The disk cache is skipped for this load. On error the placeholder head icon is shown. The
     * border is 2 only in BORDER draw mode and 0 otherwise.
     */
    private fun loadHeadIcon(path: String?) {
        binding.ivHeader.load(path, disCacheStrategy = DiskCacheStrategy.NONE, loadError = {
            binding.ivHeader.setImageResource(R.drawable.ph_head_icon)
        }, loadSuccess = {
            binding.ivHeader.setImageDrawable(it)
        }) {
            decorationList = listOf(
                HeaderImageView.HeaderImageDecoration(
                    borderWidth = when (binding.ivHeader.drawMethod) {
                        HeaderImageView.HeaderImageDrawMethod.BORDER -> 2
                        else -> 0
                    }
                )
            )
        }
    }
}
