/*
 * Asks the user for one line of text in a dialog whose title, starting text and maximum length
 * come from the arguments. The outcome goes to onResult: the text with true on OK, or null with
 * false on cancel. OK stays disabled until the text is non-blank. A keyboard listener on
 * dialogLayout grows a spacer so the dialog box is pushed clear of the keyboard.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ui.aidoctor.KeyboardEvent
import app.ui.widget.setAfterTextChanged
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.DialogCommonInputBinding
import com.health.luna.db.table.DispatchRunnable
import com.health.luna.ui.base.BaseDialogFragment
import click.bindClick as bindSafeClick
import ui.pager.dpToPx
import kotlinx.coroutines.Dispatchers
import android.view.View

class CommonInputDialog : BaseDialogFragment() {
  private lateinit var viewBinding: DialogCommonInputBinding

  override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
    viewBinding = DialogCommonInputBinding.inflate(layoutInflater)
    return viewBinding.root
  }
  /**
   * Set by the caller, and invoked before dismiss on either button.
   */
  var onResult: ((String?, Boolean) -> Unit)? = null

  @Suppress("DEPRECATION")
  override fun initViews(savedInstanceState: Bundle?) {
    val titleString = arguments?.getString(KEY_TITLE)
    val originInput = arguments?.getString(KEY_ORIGIN_INPUT)
    // A missing or zero length leaves the field without a length filter.
    val inputLength = arguments?.getInt(KEY_INPUT_LENGTH) ?: 0
    viewBinding.run {
      if (!titleString.isNullOrEmpty()) {
        tvTitle.text = titleString
      }
      etInput.run {
        if (!originInput.isNullOrEmpty()) {
          setText(originInput)
        }
        if (inputLength > 0) {
          filters = arrayOf(InputFilter.LengthFilter(inputLength))
        }
      }
      tvOk.isEnabled = false

      etInput.setAfterTextChanged {
        tvOk.isEnabled = !it.isBlank()
      }
      // Puts the cursor after any prefilled text.
      etInput.setSelection(etInput.text?.length ?: 0)
      tvCancel.bindSafeClick {
        onResult?.invoke(null, false)
        dismiss()
      }
      tvOk.bindSafeClick {
        val content = etInput.text.toString()
        onResult?.invoke(content, true)
        dismiss()
      }

      // Posted on root to run 500 ms after the views are set up.
      var runnable = DispatchRunnable(2, this@CommonInputDialog,this)
      root.postDelayed(runnable, 500)


      dialogLayout.initKeyboard(requireActivity(), true)
      dialogLayout.keyBoardChange = { isShow, height ->
        if (isShow) {
          val loctions = IntArray(2)
          llyDialog.getLocationOnScreen(loctions)
          val lvTop = loctions[1]

          // The spacer grows only when the keyboard height exceeds the box's top y on screen, and
          // then to twice the overlap: a height of 900 and a top of 600 give a 600 px spacer.
          if (height > lvTop) {
            space.layoutParams?.let { param ->
              param.height = (height - lvTop) * 2
              space.layoutParams = param
            }
          }

        } else {
          // When the keyboard hides, the spacer drops back to 1 dp.
          space.layoutParams?.let { param ->
            param.height = 1.dpToPx().toInt()
            space.layoutParams = param
          }
        }
      }
    }
    // The event is received without any further handling.
    val onKeyboardEvent: (KeyboardEvent) -> Unit = {
      viewBinding
    }
    // Subscribes to KeyboardEvent, keyed by class name, for this dialog's lifecycle from CREATED,
    // with delivery on the main thread.
    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
    core.observeEvent(this, KeyboardEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false, onKeyboardEvent)
  }

  companion object {
    private const val KEY_TITLE = "key_title"
    private const val KEY_ORIGIN_INPUT = "key_origin_input"
    private const val KEY_INPUT_LENGTH = "KEY_INPUT_LENGTH"
  }
}
