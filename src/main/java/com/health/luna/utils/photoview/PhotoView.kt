/*
 * Shows the drawable through an image matrix made of two parts. A base matrix fits the drawable
 * centred in the view. A zoom matrix collects pinch scales, double-tap steps and drag
 * translations. zoom mirrors the total scale held in the zoom matrix so it can be clamped. Each
 * gesture edits zoomMatrix, and applyMatrix combines both parts into imageMatrix. A new drawable
 * or a new view size rebuilds the base and drops all zoom and panning.
 */
package com.health.luna.utils.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that fits its image and lets the user zoom it between the minimum and maximum
 * scale: pinch to zoom, drag to move, double tap to step minimum -> medium -> maximum -> minimum.
 * The scales must stay ordered (minimum < medium < maximum); a setter that breaks the order throws.
 */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * The defaults already satisfy the order that checkScales enforces.
     */
    private var minScale = 1f
    private var midScale = 1.75f
    private var maxScale = 3f

    /** Zoom applied on top of the fit-center matrix. */
    private var zoom = 1f
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()

    /** False while the superclass constructor runs, before the fields above are set. */
    private var ready = false

    /**
     * onScale receives the factor since the last event, so zoomBy multiplies it into the running
     * zoom.
     */
    private val scaleDetector = ScaleGestureDetector(context, object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {
        // dx and dy are the distance scrolled since the last call, with the opposite sign to the
        // finger's movement, hence the negation.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            zoomMatrix.postTranslate(-dx, -dy)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // With the defaults, zoom 1 goes to 1.75, 1.75 goes to 3, and 3 goes back to 1; a
            // pinched zoom such as 2 steps to 3.
            val target = when {
                zoom < midScale -> midScale
                zoom < maxScale -> maxScale
                else -> minScale
            }
            // The factor is relative because zoomBy multiplies it into the current zoom; scaling
            // about the tap point keeps that point fixed on screen.
            zoomBy(target / zoom, e.x, e.y)
            return true
        }
    })

    init {
        // MATRIX is required for imageMatrix to take effect; other scale types make the view
        // compute its own matrix.
        scaleType = ScaleType.MATRIX
        ready = true
    }

    fun getMinimumScale(): Float = minScale

    fun getMediumScale(): Float = midScale

    fun getMaximumScale(): Float = maxScale

    /**
     * Each setter checks the would-be trio before assigning, so a throw leaves all three
     * unchanged. To move from 1/1.75/3 to 2/4/6, set the maximum first, then the medium, then the
     * minimum. A new minimum above the current zoom only applies at the next gesture.
     */
    fun setMinimumScale(scale: Float) {
        checkScales(scale, midScale, maxScale)
        minScale = scale
    }

    fun setMediumScale(scale: Float) {
        checkScales(minScale, scale, maxScale)
        midScale = scale
    }

    fun setMaximumScale(scale: Float) {
        checkScales(minScale, midScale, scale)
        maxScale = scale
    }

    private fun checkScales(min: Float, mid: Float, max: Float) {
        require(min < mid) { "Minimum zoom has to be less than Medium zoom" }
        require(mid < max) { "Medium zoom has to be less than Maximum zoom" }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Skipped during the superclass constructor, while baseMatrix and zoomMatrix are still
        // null.
        if (ready) resetMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Refitting on every size change also discards any zoom the user had applied.
        resetMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Scrolls and double taps are ignored while a pinch is in progress, so two-finger movement
        // does not also pan.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // Consumes every event so the view keeps receiving the rest of each gesture.
        return true
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // Clamping the total and then scaling by the ratio keeps zoom in range: at zoom 2.5, a
        // factor of 2 gives 5, which is clamped to 3, so the matrix scales by 1.2.
        val newZoom = (zoom * factor).coerceIn(minScale, maxScale)
        val f = newZoom / zoom
        zoom = newZoom
        zoomMatrix.postScale(f, f, focusX, focusY)
        applyMatrix()
    }

    /** Fits the image centred in the view and drops any zoom. */
    private fun resetMatrix() {
        val d = drawable
        baseMatrix.reset()
        zoomMatrix.reset()
        zoom = 1f
        // Without a drawable, a laid-out view, or a positive intrinsic size (a colour drawable
        // reports -1), the base matrix stays the identity.
        if (d != null && width > 0 && height > 0 && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    private fun applyMatrix() {
        // Copies the base so that postConcat applies the zoom after the fit, in view coordinates.
        val m = Matrix(baseMatrix)
        m.postConcat(zoomMatrix)
        imageMatrix = m
    }
}
