/*
 * Renders a recipe suggestion with its name, description and, when available, a cropped picture.
 * Each of the four view builders inflates its own layout and calls bindRecipeViews with the crop
 * size and corner radii for that layout's image slot. The crop is made again for every view, since
 * each call passes different dimensions. The extras carry the recipe id so the tap can be linked
 * back to that recipe.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.Recipe
import com.health.luna.notify.item.BaseNotification
import com.health.luna.utils.LogUtil
import util.BitmapTools
import ui.pager.DensityUtils
/**
 * A class defines the style of notification.
 */
class RecipeNotification(
    context: Context,
    private val recipe: Recipe
) : BaseNotification(context) {
    /**
     * The image is set only when imageBmp is non-null, its get() returns a bitmap, and that bitmap
     * is not recycled, because a recycled bitmap cannot be drawn. Otherwise iv_image keeps
     * whatever the layout defines. width and height give the target size in pixels, and the two
     * radii are passed straight to cropRoundedBitmap.
     */
    private fun bindRecipeViews(remoteViews: RemoteViews, radiusStart:Int, radiusTop:Int, width:Int, height:Int) {

        remoteViews.setTextViewText(R.id.tv_title, recipe.name)
        remoteViews.setTextViewText(R.id.tv_content, recipe.description)

        val bmp = recipe.imageBmp?.get()
        if (bmp != null && !bmp.isRecycled) {
            remoteViews.setImageViewBitmap(
                R.id.iv_image, BitmapTools.cropRoundedBitmap(
                    bmp, width, height,
                    radiusStart, radiusTop
                )
            )
        }

    }

    override fun createLargeContentView(): RemoteViews {
        val largeView =
            RemoteViews(
                context.packageName,
                R.layout.notify_recipe_normal_31
            )
        // The expanded layout's image is cropped to 99 by 62 dp with 6 dp corner radii, converted
        // to pixels by dpToPx.
        bindRecipeViews(largeView, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(99f), DensityUtils.dpToPx(62f))
        return largeView
    }

    override fun createCollapsedView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_recipe_small)
        // The collapsed image is 99 by 64 dp and is passed 0 for both radii.
        bindRecipeViews(smallView, 0, 0, DensityUtils.dpToPx(99f), DensityUtils.dpToPx(64f))
        return smallView
    }

    override fun createExtras(): Bundle {
        val extras = Bundle()
        // The recipe id goes in as a string under key_push_content, and the id and name are logged
        // under the FloNotifyPush tag.
        extras.putString("key_push_content", recipe.id.toString())
        LogUtil.debugWithTag("RecipePush id ${recipe.id} ${recipe.name}", "FloNotifyPush")
        return extras
    }

    override fun createHeadsUpView(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_recipe_head)
        // The heads-up slot is smaller, at 65 by 48 dp, with the same 6 dp radii.
        bindRecipeViews(contentView, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(65f), DensityUtils.dpToPx(48f))
        return contentView
    }

    override fun createContentView(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_recipe_normal)
        bindRecipeViews(contentView, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(99f), DensityUtils.dpToPx(62f))
        return contentView
    }
}
