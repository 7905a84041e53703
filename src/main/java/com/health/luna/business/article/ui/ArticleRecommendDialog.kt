/*
 * Bottom dialog that shows one recommended article, with title, description and cover, and opens
 * its detail screen on tap. The binding is created in createContentView, read in initViews and
 * cleared in onDestroy. onDismiss passes every dismissal on to the optional callback. Tapping the
 * cover, name or description reports an event and starts ArticleDetailActivity with the article id
 * and sourceType. The dialog then dismisses itself.
 */
package com.health.luna.business.article.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.health.luna.databinding.DialogArticleRecommendBinding
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick as setSingleClick

class ArticleRecommendDialog(
    val articlesDetail: ArticlesDetailResp,
    private val onDismissCallback: (() -> Unit)?,
    val sourceType: Int
) : BaseBottomDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: DialogArticleRecommendBinding? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding stops the fragment holding views after destroy. initViews returns
        // early when it is null.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close button, a cover tap or any other path.
        onDismissCallback?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogArticleRecommendBinding.inflate(inflater)
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reported before the binding check, so it fires even if initViews then returns early.
        EventReport.reportEventSimple("GuessYouLike_Show")

        val bind: DialogArticleRecommendBinding = binding ?: return
        bind.ivClose.setOnClickListener {
            dismiss()
        }

        val articlesDetail: ArticlesDetailResp = articlesDetail
        val name: String? = articlesDetail.title
        bind.tvName.text = name
        val desc: String? = articlesDetail.description
        bind.tvDesc.text = desc
        val img: String? = articlesDetail.cover
        // With no cover URL, no load starts and ivCover keeps whatever its layout shows.
        if (img != null) {
            Glide.with(this)
                .load(ConfigRepository.withBaseUrl(img))
                .into(bind.ivCover)
        }

        bind.ivCover.setSingleClick {
            EventReport.reportEventSimple("GuessYouLike_Vive_Click")
            ArticleDetailActivity.start(
                bind.ivCover.context,
                articlesDetail.id,
                fromType = sourceType
            )
            dismiss()
        }

        bind.tvName.setSingleClick {
            // Name and description taps go through performClick on the cover, so all three share
            // one event, the navigation and the dismissal.
            bind.ivCover.performClick()
        }
        bind.tvDesc.setSingleClick {
            bind.ivCover.performClick()
        }
    }

}
