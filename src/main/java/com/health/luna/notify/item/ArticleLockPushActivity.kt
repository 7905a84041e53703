/*
 * Fills a lock-screen style page with up to three cached article cards and hands taps back through
 * returnToSplash. initView reads ArticleListNotification.cachedArticles once: the list size
 * decides which groups are hidden and which image corners are rounded, then each article present
 * fills its title, description and cover, and a tap on its card stores the article id under
 * "key_push_content" in this activity's intent. getBinding has to run before initView, because it
 * is the only place that assigns the lateinit mViewBind.
 */
package com.health.luna.notify.item

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import click.bindClick as onClick
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.health.luna.databinding.ActivityLockArticlePushBinding
import com.health.luna.notify.act.BasePushLockActivity
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.ui.metrics.DisplayUtils
import app.notify.ArticleListNotification
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import util.WindowUtils
class ArticleLockPushActivity : BasePushLockActivity() {
    private lateinit var mViewBind: ActivityLockArticlePushBinding

    override fun getBinding(): ViewBinding {
        mViewBind = ActivityLockArticlePushBinding.inflate(layoutInflater)
        return mViewBind
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        WindowUtils.setupWindow(window)
        // A null cache ends the activity through finish(). An empty list is not null, so the page
        // stays open with no card filled.
        ArticleListNotification.cachedArticles?.let { list ->
            val artCount = list.size
            val group3 = mViewBind.secondGroup
            val image2 = mViewBind.secondImage
            val image1 = mViewBind.firstImage
            // With one article, image1 gets 20dp rounding on all four corners and both firstGroup
            // and secondGroup are hidden. With two, only image2's bottom corners are rounded and
            // secondGroup is hidden. Three or more keep the layout as inflated.
            if (artCount == 1) {
                image1.shapeAppearanceModel =
                    ShapeAppearanceModel().withCornerSize(DisplayUtils.contextDpToPx(this, 20).toFloat())
                val group2 = mViewBind.firstGroup
                group2.visibility = View.GONE
                group3.visibility = View.GONE
            } else if (list.size == 2) {
                val shapeBuilder = ShapeAppearanceModel.builder()
                shapeBuilder.setBottomLeftCornerSize(DisplayUtils.contextDpToPx(this, 20).toFloat())
                shapeBuilder.setBottomRightCornerSize(DisplayUtils.contextDpToPx(this, 20).toFloat())
                image2.shapeAppearanceModel = shapeBuilder.build()
                group3.visibility = View.GONE
            }

            // The first article feeds both the first card and backgroundImage. Each cover URL goes
            // through CalendarHelper.getConfigValue before Glide loads it, and a null cover loads
            // null.
            list.firstOrNull()?.let { article ->
                mViewBind.titleText1.text = article.title
                mViewBind.contentText1.text = article.description
                val glideRequest = Glide.with(image1)
                    .load(article.cover?.let {
                        CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it)
                    })
                glideRequest.into(image1)


                val backgroundImg = mViewBind.backgroundImage
                val glideRequest2 = Glide.with(backgroundImg)
                    .load(article.cover?.let {
                        CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it)
                    })
                // The background is decoded small at the screen's aspect ratio. At 3x density
                // 100dp is 300px, and on a 1080x2400 screen the height is 300 * 2400 / 1080 =
                // 666.7, truncated to 666.
                val width = DisplayUtils.contextDpToPx(this, 100)
                val height = (width.toFloat() * DisplayUtils.screenHeight(this) / DisplayUtils.screenWidth(this))
                // The jp.wasabeef BlurTransformation, imported under the name
                // RoundedTransformation, gets radius 50 and sampling 1 before the result is shown
                // in backgroundImage.
                glideRequest2.override(width, height.toInt()).apply(
                    ImageOptions.bitmapTransform(
                        RoundedTransformation(
                            50, 1
                        )
                    )
                ).into(backgroundImg)


                image1.onClick {
                    // The article id is written into this activity's own intent before
                    // returnToSplash. openText writes "-1" instead of an id.
                    intent.putExtra("key_push_content", article.id.toString())

                    returnToSplash()
                }
            }

            if (list.size > 1) {
                // List entries may be null. A null second entry leaves the second card's texts and
                // image unset and attaches no click handler.
                list[1]?.let { second ->
                    mViewBind.titleText2.text = second.title
                    mViewBind.contentText2.text = second.description

                    Glide.with(image2).load(second.cover?.let {
                        CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it)
                    }).into(image2)

                    // Same id hand-off as the first card, using the second article's id.
                    image2.onClick {
                        intent.putExtra("key_push_content", second.id.toString())

                        BasePushLockActivity@returnToSplash()
                    }
                }
            }

            if (list.size > 2) {
                // Only reached with three or more entries, so thirdImage is never touched for
                // shorter lists.
                list[2]?.let { third ->
                    mViewBind.titleText3.text = third.title
                    mViewBind.contentText3.text = third.description

                    val image3 = mViewBind.thirdImage
                    Glide.with(image3).load(third.cover?.let {
                        CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it)
                    }).into(image3)


                    image3.onClick {
                        intent.putExtra("key_push_content", third.id.toString())

                        BasePushLockActivity@returnToSplash()
                    }
                }
            }
        } ?: finish()

        // These two listeners are attached even when the cache was null and finish() has already
        // been called. Cancel closes through finishWithAnimation(null) without writing any extra.
        mViewBind.cancelText.onClick {
            finishWithAnimation(null)
        }
        mViewBind.openText.onClick {
            intent.putExtra("key_push_content", "-1")
            BasePushLockActivity@returnToSplash()
        }
    }
}
