/*
 * Renders a post as a share card inside a dialog, captures the card as a bitmap once it is on
 * screen, saves it as a PNG file and starts a share intent for it. initViews fills the card from
 * the PostEntity: avatar, name, date, text, tag and image lists, and the app name. onResume does
 * the capture after a short delay. The shareStarted flag links two resumes: the first one starts
 * sharing, and the next one, when the user comes back from the share target, dismisses the dialog.
 */
package com.health.luna.ui.dialog

import app.activity.ActivityStackManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.health.luna.CustomApp
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.delegate.PostImageAdapter
import com.health.luna.business.posts.delegate.PostTagAdapter
import com.health.luna.databinding.LayoutShareCommunityPostBinding
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.ui.base.BaseDialogFragment
import com.tradplus.ads.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.BitmapTools
import util.DateUtils
import util.ImageShareUtils

/**
 * desc: 将帖子渲染为分享卡片，截图后调起系统分享；分享返回后关闭
 */
class PostShareDialog(private val postEntity: PostEntity) : BaseDialogFragment() {
    private lateinit var binding: LayoutShareCommunityPostBinding

    /**
     * Runs on every resume, so the flag decides between capturing and closing.
     */
    override fun onResume() {
        super.onResume()

        if (shareStarted) {
            dismiss()
            return
        }

        // Capture waits 200 ms in the fragment's lifecycle scope so the card has time to be laid
        // out and drawn. If the bitmap is null, nothing is shared and the flag stays false, so the
        // next resume tries again.
        lifecycleScope.launch {
            delay(200)
            val bitmap = BitmapTools.captureView(binding.clContent)

            if (bitmap != null) {
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                val appName = context.getString(R.string.app_name)
                val date = DateUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd")
                // Gives a name of the form <app name>_<year>-<month>-<day>.png, so every share
                // made on the same day uses the same file name.
                val imgFileName = appName + "_" + date + ".png"
                val file = ImageShareUtils.saveBitmap(requireActivity(), bitmap, imgFileName)
                val shareIntent = ImageShareUtils.createShareIntent(requireActivity(), file)
                // Set before startActivity so that the resume after returning from the share
                // target dismisses the dialog instead of sharing again.
                shareStarted = true
                startActivity(shareIntent)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LayoutShareCommunityPostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {

        UGCUserRepository.loadAvatar(binding.ivHead, postEntity.authorId, postEntity.authorAvatar, postEntity.authorName, postEntity.authorUserType)

        binding.tvNickName.text = postEntity.authorNameByAnonymous

        binding.tvDate.text = postEntity.dateByStatus

        // A null body shows as empty text.
        val content = postEntity.content ?: ""
        binding.tvContent.text = content

        // Tags are laid out in rows that wrap and start at the left. With no tags the list is
        // hidden and gets no adapter or layout manager.
        val emptyTag = postEntity.tags.isNullOrEmpty()
        if (emptyTag) {
            binding.rvLabel.visibility = View.GONE
        } else {
            binding.rvLabel.visibility = View.VISIBLE
            val tagAdapter = PostTagAdapter()
            tagAdapter.setList(postEntity.tags)
            binding.rvLabel.apply {
                layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = tagAdapter
            }
        }

        // Unlike the tags, the image grid always gets its adapter and 3-column layout, even when
        // hidden; only its visibility depends on whether there are images.
        val emptyImage = postEntity.images.isNullOrEmpty()
        if (emptyImage) {
            binding.rvImage.visibility = View.GONE
        } else {
            binding.rvImage.visibility = View.VISIBLE
        }

        binding.rvImage.apply {
            val imageAdapter = PostImageAdapter()
            imageAdapter.setList(postEntity.images)
            imageAdapter.setOnItemClickListener { _, _, _ ->
            }
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = imageAdapter
        }

        // Prefers the current activity as context and falls back to the application wrapper when
        // no activity is returned.
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        binding.tvApp.text = context.getString(R.string.app_name)
    }

    /**
     * Stays false until a share intent has been started; read by onResume.
     */
    private var shareStarted = false
}
