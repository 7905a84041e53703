package com.health.luna.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class CircleImageViewTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLayoutInflatesItAndItShowsThePictureInACircle() {
        val app = RuntimeEnvironment.getApplication()
        // as a layout tag inflates it
        val view = LayoutInflater.from(app).createView(app, CircleImageView::class.java.name, null, Robolectric.buildAttributeSet().build()) as CircleImageView
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shown))
        assertEquals(200, view.width) // a square on the smaller side
        assertEquals(Color.RED, shown.getPixel(100, 100)) // the picture in the middle
        assertEquals(Color.TRANSPARENT, shown.getPixel(2, 2)) // nothing at the corner
    }
}
