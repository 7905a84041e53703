/*
 * Shows a tip with a title, HTML-formatted content, a confirm button and an optional close button.
 * Builder gathers the texts, listeners and cancelability, copies them onto a new dialog in build,
 * and can also show it directly. Each visible button runs its listener and then dismisses, and
 * dismiss runs onDismissListener after closing. Settings are plain fields, so they must be
 * assigned before initViews reads them.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogCommonTipBinding
import com.health.luna.ui.base.BaseDialogFragment

/**
 * Common tip dialog.
 *
 */
class CommonTipDialog constructor(
            private val title: String,
            private val content: String,
            private val backgroundRes: Int?
) : BaseDialogFragment() {

  /**
   * Gives an empty title, empty content (hidden in initViews) and no button background.
   */
  constructor() : this("", "", null)


  @Suppress("DEPRECATION")
  class Builder(
              private val title: String,
              private val content: String,
              @DrawableRes private val backgroundRes: Int?
  ) {
    var cancelable: Boolean = true

    // Resolves both string resources at once through CustomApp.instance, with no background.
    constructor(@StringRes titleRes: Int, @StringRes contentRes: Int) : this(
                CustomApp.instance.getString(titleRes),
                CustomApp.instance.getString(contentRes),
                null
    )

    fun setConfirmButtonText(
                confirmText: String,
                listener: (() -> Unit)?
    ) {
      confirmButtonText = confirmText
      confirmListener = listener
    }

    private var confirmListener: (() -> Unit)? = null
    private var confirmButtonText: String? = null

    fun setConfirmButton(@StringRes textRes: Int, function: (() -> Unit)?) {
      this.setConfirmButtonText(CustomApp.instance.getString(textRes), function)
    }

    fun setCloseButton(@StringRes textRes: Int, function: (() -> Unit)?) {
      this.closeButtonText = CustomApp.instance.getString(textRes)
      this.closeListener = function
    }

    private var closeListener: (() -> Unit)? = null
    private var closeButtonText: String? = null
    var dismissListener: (() -> Unit)? = null

    // confirmTextColor has no Builder setter, so any colour must be set on the built dialog before
    // it is shown.
    fun build(): CommonTipDialog {
      val dialog = CommonTipDialog(title = title, content = content, backgroundRes = backgroundRes)
      dialog.onConfirm = this.confirmListener
      dialog.confirmText = this.confirmButtonText
      dialog.onClose = this.closeListener
      dialog.closeText = this.closeButtonText
      dialog.onDismissListener = this.dismissListener
      dialog.isCancelable = cancelable
      return dialog
    }

    fun show(manager: FragmentManager) {
      // Shows the dialog with an empty tag.
      build().show(manager, "")
    }
  }


  var confirmText: String? = null
  var closeText: String? = null

  /** The confirm text's colour; null keeps the layout's. */
  var confirmTextColor: Int? = null
  var onConfirm: (() -> Unit)? = null
  var onClose: (() -> Unit)? = null
  var onDismissListener: (() -> Unit)? = null

  private lateinit var viewBinding: DialogCommonTipBinding

  /**
   * The listener runs after super.dismiss, so it fires for both buttons and for any direct dismiss
   * call.
   */
  override fun dismiss() {
    super.dismiss()
    onDismissListener?.invoke()
  }

  override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
    viewBinding = DialogCommonTipBinding.inflate(layoutInflater)
    return viewBinding.root
  }

  @Suppress("DEPRECATION")
  override fun initViews(savedInstanceState: Bundle?) {
    viewBinding.run {
      tvTitle.text = title

      // Uses the single-argument Html.fromHtml, hence the suppression; empty content also hides
      // the text view.
      val parsedText = Html.fromHtml(content)
      tvContent.text = parsedText
      tvContent.isVisible = content.isNotEmpty()

      // A null confirmText falls back to the App_Confirm string.
      tvOk.text = if (confirmText == null) getString(R.string.App_Confirm) else confirmText
      confirmTextColor?.let { tvOk.setTextColor(it) }
      tvOk.setOnClickListener {
        onConfirm?.invoke()
        dismiss()
      }

      // With a close text, both buttons show and the spacer hides; without one, the close button
      // hides and the spacer takes its place.
      if (closeText != null) {
        tvClose.isVisible = true
        tvClose.text = closeText
        tvClose.setOnClickListener {
          onClose?.invoke()
          dismiss()
        }
        space.isVisible = false
      } else {
        space.isVisible = true
        tvClose.isVisible = false
      }
      // The background, when given, applies to the confirm button only.
      backgroundRes?.let { tvOk.setBackgroundResource(it) }
    }

  }
}
