/*
 * Glide Drawable load listener whose success and failure callbacks are both empty, so neither
 * outcome triggers any reaction.
 */
package com.health.luna.business.sleep.aids

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import image.ImageLoadListener

class DrawableLoadListener : ImageLoadListener<Drawable> {
    override fun onResourceReady(resource: Drawable?) {
    }

    override fun onLoadFailed(e: GlideException?) {
    }
}
