/*
 * Shows text cut to a line limit with a trailing "..." and an expand label, and switches to the
 * full text plus a collapse label when the label is tapped. Content enters through bindContent. It
 * either restores a saved state or sets the full text and, after layout, lets applyExpandLayout
 * trim it and report the cut through cutOffAction. showCollapsed and showExpanded rebuild the
 * spans from cutOffText, originText and prefix. Each one's click span switches to the other, flips
 * expand and calls clickAction. onTouchEvent finds the click span under the finger itself.
 */
package com.health.luna.ui.weight.ellipsis

import app.activity.ActivityStackManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.support.v4.media.c_2
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.appsky.calendar.periodtracker.R.styleable

class ShowExpandTextView : AppCompatTextView {

    /**
     * Current state; flipped by every label tap and reported through clickAction.
     */
    var expand: Boolean = false
    private var prefix: String = ""
    /**
     * Trimmed text, prefix included, from applyExpandLayout or from bindContent. showCollapsed
     * appends "..." and the expand label to it.
     */
    private var cutOffText: String? = null
    /**
     * Line limit of the collapsed form; defaults to 2 and is overridable by attribute.
     */
    private var maxLines: Int = 2
    private lateinit var expandLabel: String
    private lateinit var collapseLabel: String
    private var linkColor: Int
    var clickAction: ((Boolean) -> Unit)? = null
    var cutOffAction: ((String) -> Unit)? = null
    /**
     * Value returned by onTouchEvent; set only on ACTION_DOWN, so a gesture that starts outside a
     * click span is not consumed.
     */
    private var spanSelected = false
    private var selectedSpan: ExpandClickSpan? = null
    /**
     * Full text with prefix; showExpanded appends the collapse label to it.
     */
    var originText: CharSequence? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // Defaults are set first so the fields are filled even when attrs is null. In that case
        // the labels lack the leading space added below.
        expandLabel = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance)
            .getString(R.string.App_Expand)
        collapseLabel = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance)
            .getString(R.string.App_RecipeContent31)
        linkColor = c_2.getColor(R.color.c5)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, styleable.ShowExpandTextView)

            // Attribute indexes: 0 expand label, 1 link color, 2 prefix, 3 max lines, 4 collapse label
            maxLines = ta.getInt(3, 2)
            prefix = ta.getString(2) ?: ""
            expandLabel = (ta.getString(0)
                ?: (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Expand))
            collapseLabel = (ta.getString(4)
                ?: ((ActivityStackManager.getCurrentActivity() ?: CustomApp.instance)
                    .getString(R.string.App_RecipeContent31))
            )
            // The space separates the label from the text and becomes part of the click span.
            expandLabel = " $expandLabel"
            collapseLabel = " $collapseLabel"
            linkColor = ta.getColor(1, linkColor)

            ta.recycle()
        }
        // Kept hidden until the final text is decided, so the uncut text is not shown first.
        visibility = View.INVISIBLE
    }

    companion object {

        // Cuts the text to maxLines so that "..." and the expand label fit on the last line
        fun applyExpandLayout(view: ShowExpandTextView) {
            val lineCount = view.lineCount
            // Trims only when the text needs more lines than maxLines; a maxLines of 0 or less
            // disables trimming.
            if (view.maxLines in 1 until lineCount) {
                try {
                    val paint = view.paint
                    val label = "..." + view.expandLabel

                    // Width needed for "..." plus the label, as a sum of per-character widths
                    // truncated to whole pixels.
                    val sizeArray = FloatArray(label.length)
                    paint.getTextWidths(label, sizeArray)

                    var spaceWidth = 0

                    for (floats in sizeArray) {
                        spaceWidth += floats.toInt()
                    }

                    val index = view.maxLines - 1

                    // If the last kept line lacks room for the label, the cut first ends 5
                    // characters before that line's end. Then, while still too wide, it ends 4 and
                    // then 3 before the line end read again from view.layout.
                    if (view.layout.getLineRight(index) + spaceWidth >= view.layout.width) {
                        view.text = view.text.subSequence(0, view.layout.getLineEnd(index) - 5)
                        if (view.layout.getLineRight(index) + spaceWidth >= view.layout.width) {
                            view.text = view.text.subSequence(0, view.layout.getLineEnd(index) - 4)
                        }
                        if (view.layout.getLineRight(index) + spaceWidth >= view.layout.width) {
                            view.text = view.text.subSequence(
                                0,
                                view.layout.getLineEnd(view.maxLines - 1) - 3
                            )
                        }
                    } else {
                        // Enough room: keeps exactly the text of the first maxLines lines.
                        view.text = view.text.subSequence(
                            0, view.layout.getLineEnd(view.maxLines - 1)
                        )
                    }
                    // Drops a newline kept from the line end so "..." follows the last character.
                    if (view.text.toString().endsWith("\n") && view.text.isNotEmpty()) {
                        view.text = view.text.subSequence(0, view.text.length - 1)
                    }
                    // Reported so the caller can pass it back as cutContent and skip measuring
                    // next time.
                    view.cutOffText = view.text.toString()
                    view.cutOffAction?.invoke(view.cutOffText!!)
                    view.showCollapsed()
                } catch (e: Exception) {
                }

            } else {
                // The text fits, so only the prefix of originText is restyled; without a prefix
                // the text set earlier stays.
                if (view.prefix.isNotEmpty()) {
                    val span = SpannableString(view.originText)

                    span.setSpan(
                        ForegroundColorSpan(c_2.getColor(R.color.t1)),
                        0,
                        view.prefix.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    span.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        view.prefix.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    view.setText(span)
                }
            }

            // Reached on both paths, and also after a caught exception, so the view is shown
            // either way.
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the full text so layout can count its lines. post defers the trimming until layout has
     * run.
     */
    private fun setExpandText(sequence: CharSequence?) {
        originText = "$prefix${sequence}"
        setText(originText)
        post {
            applyExpandLayout(this)
        }
    }

    /**
     * Maps the touch to a character offset by removing padding, adding scroll, finding the line
     * and then the offset in it. Returns the first ExpandClickSpan at that offset, or null.
     */
    private fun findSpanAt(view: TextView, text: Spannable, event: MotionEvent): ExpandClickSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        x -= view.totalPaddingLeft
        y -= view.totalPaddingTop

        x += view.scrollX
        y += view.scrollY

        val layout = layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val spans = text.getSpans(off, off, ExpandClickSpan::class.java)
        if (spans == null || spans.isEmpty())
            return null

        return spans[0]
    }

    private fun showCollapsed() {
        // Expects cutOffText to be set; the collapsed text is cutOffText + "..." + expandLabel.
        val sb = StringBuilder().append(cutOffText).append("...")
        sb.append(expandLabel)
        val actionText = sb.toString()

        val span = SpannableString(actionText)
        // Colors and bolds the first prefix.length characters, which holds because the text starts
        // with the prefix.
        if (prefix.isNotEmpty()) {
            span.setSpan(
                ForegroundColorSpan(c_2.getColor(R.color.t1)),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val clickSpan = ExpandClickSpan(context, linkColor, object : ExpandClickSpan.SpanClickListener {
            override fun onClick() {
                expand = !expand
                showExpanded()
                clickAction?.invoke(expand)
            }
        })

        // lastIndexOf picks the label appended at the end even if the same words occur earlier in
        // the text.
        val start = actionText.lastIndexOf(expandLabel)
        span.setSpan(clickSpan, start, actionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text = span
    }

    private fun showExpanded() {
        val actionText = "$originText${collapseLabel}"
        val span = SpannableString(actionText)
        if (prefix.isNotEmpty()) {
            span.setSpan(
                ForegroundColorSpan(c_2.getColor(R.color.t1)),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val clickSpan = ExpandClickSpan(context, linkColor, object : ExpandClickSpan.SpanClickListener {
            override fun onClick() {
                expand = !expand
                showCollapsed()
                clickAction?.invoke(expand)
            }
        })

        // Same as in showCollapsed: the span runs from the appended label to the end.
        val start = actionText.lastIndexOf(collapseLabel)
        span.setSpan(clickSpan, start, actionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text = span
    }

    fun bindContent(
        content: String?, cutContent: String?, isExpanded: Boolean,
        cutAction: (String) -> Unit, expandAction: (Boolean) -> Unit
    ) {
        // Expanded shows the full text. Collapsed with a saved cut skips measuring. Otherwise
        // setExpandText measures later, which is why assigning the callbacks after these calls
        // still reaches cutAction.
        this.expand = isExpanded
        this.cutOffText = cutContent
        if (isExpanded) {
            originText = "$prefix$content"
            showExpanded()
            visibility = View.VISIBLE
        } else {
            if (cutContent.isNullOrEmpty()) {
                setExpandText(content)
            } else {
                showCollapsed()
                visibility = View.VISIBLE
            }
        }
        cutOffAction = cutAction
        clickAction = expandAction
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val widget = this
        val text = widget.text
        val sText = Spannable.Factory.getInstance().newSpannable(text)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press on a click span selects it and marks the gesture as consumed.
                selectedSpan = findSpanAt(widget, sText, event)
                if (selectedSpan != null) {
                    Selection.setSelection(
                        sText,
                        sText.getSpanStart(selectedSpan),
                        sText.getSpanEnd(selectedSpan)
                    )
                    spanSelected = true
                } else {
                    spanSelected = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = findSpanAt(widget, sText, event)
                // Moving off the pressed span cancels its click.
                if (selectedSpan != null && selectedSpan != span) {
                    selectedSpan = null
                    Selection.removeSelection(sText)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Fires the span chosen at press time, if the finger never left it.
                selectedSpan?.let {
                    it.onClick(widget)
                }
                selectedSpan = null
                Selection.removeSelection(sText)
            }
        }
        // Gestures not started on a label return false and are not handled here.
        return spanSelected
    }
}
