/*
 * Collects a four-digit PIN on a twelve-key pad and runs one of three flows chosen by the launch
 * mode. Mode 0 sets up a new PIN: it is entered twice and, if both match, passed on to
 * InputEmailActivity. Mode 1 changes the PIN: the stored PIN is checked, then the new PIN is
 * entered twice and saved together with the stored email. Mode 2 only checks the stored PIN and
 * then opens InputEmailActivity. The key listener and refreshPinDisplay share the mutable state
 * mode, stage, digitCount and the three pin strings. Each keypress updates that state and then
 * redraws the dots and hint; reaching four digits starts a 300 ms coroutine that moves to the next
 * stage or resets the current entry.
 */
package com.health.luna.ui.unlock

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivitySetPinCodeBinding
import com.health.luna.network.entity.model.PinCode
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.bindClick as onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.MmkvStore
import util.WindowInsetsHelper

class SetPinCodeActivity : BaseActivity<BaseViewModel>() {

    /**
     * Swaps the background drawable of one PIN dot so it shows as filled (selected) or empty.
     */
    private fun setPinDotSelected(view: View, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.pincode_background_select)
        } else {
            view.setBackgroundResource(R.drawable.pincode_background_normal)
        }
    }

    /**
     * Mode 0 is the only named mode; the rest of the class compares against the bare values 1 and
     * 2 for the change-PIN and verify-then-email flows.
     */
    companion object {
        /**
         * Mode for setting up a new pin code.
         */
        const val MODE_SETUP = 0
    }

    /**
     * Read from the "type" extra in initData and not changed afterwards; it picks the listener
     * branch, the title and the hint texts.
     */
    private var mode = MODE_SETUP
    /**
     * Number of digits typed for the current stage, kept between 0 and 4; it is reset to 0
     * whenever a stage ends or an entry is rejected.
     */
    private var digitCount = 0
    /**
     * Index of the entry in progress: 0 is the first PIN, 1 the second, and 2 the third, which
     * only mode 1 reaches.
     */
    private var stage = 0
    /**
     * Only forwarded to InputEmailActivity in mode 0; modes 1 and 2 ignore it.
     */
    private var openBiometric = false

    private lateinit var binding: ActivitySetPinCodeBinding
    private lateinit var numberAdapter: InputNumberAdapter

    /**
     * The three entries are filled one digit at a time per stage; firstPin holds either the new
     * PIN (mode 0) or the typed old PIN (modes 1 and 2).
     */
    private var firstPin = ""
    private var secondPin = ""
    private var thirdPin = ""

    /**
     * Assigns binding, so this must run before initData or refreshPinDisplay, both of which read
     * binding.
     */
    override fun getLayoutView(): View {
        binding = ActivitySetPinCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.headerLayout)

        // The extra keys "type" and "needOpenBiometric" must match the ones written by
        // SetPinCodeLauncher.start.
        mode = intent.getIntExtra("type", MODE_SETUP)
        openBiometric = intent.getBooleanExtra("needOpenBiometric", false)
        // Draws four empty dots and the stage-0 hint before any key is pressed.
        refreshPinDisplay()

        with(binding) {
            // initialize input pad
            numberAdapter = InputNumberAdapter()
            rvNumber.adapter = numberAdapter
            // Three columns lay the twelve keys built below out as four rows: 1-3, 4-6, 7-9, then
            // blank, 0 and delete.
            rvNumber.layoutManager = GridLayoutManager(this@SetPinCodeActivity, 3)

            // The forget link is hidden in mode 0, because no PIN exists yet to forget.
            tvForgetPinCode.isVisible = mode > MODE_SETUP

            // add underline to forget pin code label
            tvForgetPinCode.text = SpannableString(tvForgetPinCode.text).apply {
                // Spans the whole current text, so the label keeps its layout string but gains an
                // underline.
                setSpan(UnderlineSpan(), 0, length, 0)
            }

            tvForgetPinCode.onClick {
                startActivity(Intent(this@SetPinCodeActivity, ForgetPinCodeActivity::class.java))
            }

            numberAdapter.apply {
                listener = object : InputNumberAdapter.OnItemClickListener {
                    override fun onItemClick(inputNumberBean: InputNumberAdapter.InputNumberBean) {
                        // Digit keys are ignored once four digits are in. This covers the 300 ms
                        // pause before a stage change, so a fast fifth tap cannot grow the pin
                        // string past four characters.
                        if (inputNumberBean.type == 0 && digitCount >= 4) return
                        when (mode) {
                            MODE_SETUP -> {
                                // Type 0 is a digit and type 1 is delete. Type 2, the blank cell,
                                // matches no branch, so tapping it does nothing.
                                when (inputNumberBean.type) {
                                    // delete key
                                    1 -> {
                                        // Delete on an empty entry is a no-op, which also keeps
                                        // substring from being called on an empty string.
                                        if (digitCount != 0) {
                                            digitCount--
                                            if (stage == 0) {
                                                firstPin = firstPin.substring(0, firstPin.length - 1)
                                            } else {
                                                secondPin = secondPin.substring(0, secondPin.length - 1)
                                            }
                                            refreshPinDisplay()
                                        }
                                    }

                                    // digit key
                                    0 -> {
                                        // Example: tapping 1, 2, 3, 4 in stage 0 makes firstPin
                                        // "1234" and digitCount 4, which starts the transition
                                        // below.
                                        digitCount++
                                        if (stage == 0) {
                                            firstPin += inputNumberBean.content
                                            refreshPinDisplay()
                                            // is the first input entered completely (4 digits)
                                            if (digitCount == 4) {
                                                // The delay lets the fourth dot show as filled
                                                // before the dots are cleared for the confirmation
                                                // entry.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    delay(300)
                                                    stage = 1
                                                    digitCount = 0
                                                    refreshPinDisplay()
                                                }
                                            }
                                        } else {
                                            secondPin += inputNumberBean.content
                                            refreshPinDisplay()
                                            // is the second input entered completely (4 digits)
                                            if (digitCount == 4) {
                                                // lifecycleScope cancels this coroutine if the
                                                // activity is destroyed during the delay, so a stale
                                                // comparison never runs.
                                                lifecycleScope.launch {
                                                    delay(300)
                                                    // check the match of two entered pins; if they match
                                                    // continue with the e-mail input
                                                    if (secondPin == firstPin) {
                                                        binding.tvErrorHint.visibility = View.INVISIBLE
                                                        InputEmailActivity.Launcher.start(
                                                            this@SetPinCodeActivity,
                                                            firstPin,
                                                            0,
                                                            openBiometric
                                                        )
                                                        finish()
                                                    } else {
                                                        binding.tvErrorHint.visibility = View.VISIBLE
                                                        val errorMessage = getString(R.string.App_PinCode_Not_Match)
                                                        binding.tvErrorHint.text = errorMessage
                                                        // Only the confirmation entry is cleared and stage
                                                        // stays 1, so the user retypes just the confirmation
                                                        // and firstPin is kept.
                                                        secondPin = ""
                                                        // reset digit count and the current pin on mismatch
                                                        digitCount = 0
                                                        refreshPinDisplay()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Change-PIN flow: stage 0 verifies the stored PIN, stage 1 takes the
                            // new PIN, and stage 2 confirms it.
                            1 -> {
                                when (inputNumberBean.type) {
                                    // delete key
                                    1 -> {
                                        if (digitCount != 0) {
                                            digitCount--
                                            if (stage == 0) {
                                                firstPin = firstPin.substring(0, firstPin.length - 1)
                                            } else if(stage == 1) {
                                                secondPin = secondPin.substring(0, secondPin.length - 1)
                                            } else {
                                                thirdPin = thirdPin.substring(0, thirdPin.length - 1)
                                            }
                                            refreshPinDisplay()
                                        }
                                    }

                                    // digit key
                                    0 -> {
                                        digitCount++
                                        if (stage == 0) {
                                            firstPin += inputNumberBean.content
                                            refreshPinDisplay()
                                            // is the first input entered completely (4 digits)
                                            if (digitCount == 4) {
                                                lifecycleScope.launch {
                                                    delay(300)
                                                    // Compares against the PIN held by UnlockManager;
                                                    // the new PIN stages open only when this matches.
                                                    val storedPin = UnlockManager.getPinInfo().pin
                                                    if (firstPin == storedPin) {
                                                        binding.tvErrorHint.visibility = View.INVISIBLE
                                                        // Once the old PIN is accepted, the forget link is
                                                        // hidden for the rest of the flow.
                                                        binding.tvForgetPinCode.visibility = View.INVISIBLE
                                                        stage = 1
                                                        digitCount = 0
                                                        refreshPinDisplay()
                                                    } else {
                                                        binding.tvErrorHint.visibility = View.VISIBLE
                                                        val errorMessage = getString(R.string.App_PinCode_Not_Match)
                                                        binding.tvErrorHint.text = errorMessage
                                                        // A wrong old PIN clears the entry but keeps stage
                                                        // at 0, so the user can retry without limit.
                                                        firstPin = ""
                                                        // reset digit count and the current pin on mismatch
                                                        digitCount = 0
                                                        refreshPinDisplay()
                                                    }
                                                }
                                            }
                                        } else if(stage == 1){
                                            secondPin += inputNumberBean.content
                                            refreshPinDisplay()
                                            // is the second input entered completely (4 digits)
                                            if (digitCount == 4) {
                                                lifecycleScope.launch {
                                                    delay(300)
                                                    // Clears any error left from a wrong old PIN before
                                                    // the confirmation stage. The new PIN is not checked
                                                    // here; it is only compared in stage 2.
                                                    binding.tvErrorHint.visibility = View.INVISIBLE
                                                    stage = 2
                                                    digitCount = 0
                                                    refreshPinDisplay()
                                                }
                                            }
                                        } else {
                                            thirdPin += inputNumberBean.content
                                            refreshPinDisplay()
                                            // is the third input entered completely (4 digits)
                                            if (digitCount == 4) {
                                                lifecycleScope.launch {
                                                    delay(300)
                                                    // check the match of two entered pins; if they match
                                                    // store the new pin and show the success dialog
                                                    if (thirdPin == secondPin) {
                                                        binding.tvErrorHint.visibility = View.INVISIBLE
                                                        val email = UnlockManager.getPinInfo().pinEmail
                                                        // The email is carried over from the stored info, so
                                                        // only the pin part of the record changes.
                                                        val pinCode = PinCode(thirdPin, email)
                                                        // Writes the new record under the same key the
                                                        // stored PIN info is read from elsewhere. The third
                                                        // argument's meaning depends on MmkvStore.
                                                        MmkvStore.putObjectNow(pinCode, "KEY_PIN_CODE_INFO", true)
                                                        UpdatePinSuccessDialog().apply {
                                                            setDismissListener(object : UpdatePinSuccessDialog.OnDismissListener {
                                                                // The activity closes only after the user dismisses
                                                                // the success dialog, not right after saving.
                                                                override fun onDismiss() {
                                                                    finish()
                                                                }
                                                            })
                                                        }.showSafely(supportFragmentManager)
                                                    } else {
                                                        binding.tvErrorHint.visibility = View.VISIBLE
                                                        val errorMessage = getString(R.string.App_PinCode_Not_Match)
                                                        binding.tvErrorHint.text = errorMessage
                                                        // Only the confirmation is cleared; secondPin and
                                                        // stage 2 stay, so the user retypes just the
                                                        // confirmation.
                                                        thirdPin = ""
                                                        // reset digit count and the current pin on mismatch
                                                        digitCount = 0
                                                        refreshPinDisplay()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Verify-then-email flow with a single stage, so the delete branch
                            // only ever trims firstPin.
                            2 -> {
                                when (inputNumberBean.type) {
                                    // delete key
                                    1 -> {
                                        if (digitCount != 0) {
                                            digitCount--
                                            if (stage == 0) {
                                                firstPin = firstPin.substring(0, firstPin.length - 1)
                                            } else {
                                                secondPin = secondPin.substring(0, secondPin.length - 1)
                                            }
                                            refreshPinDisplay()
                                        }
                                    }

                                    // digit key
                                    0 -> {
                                        digitCount++
                                        if (stage == 0) {
                                            firstPin += inputNumberBean.content
                                            refreshPinDisplay()
                                            // is the first input entered completely (4 digits)
                                            if (digitCount == 4) {
                                                lifecycleScope.launch {
                                                    delay(300)
                                                    val oldPin = UnlockManager.getPinInfo().pin
                                                    if (firstPin == oldPin) {
                                                        // Passes the verified PIN on with mode argument 1
                                                        // and biometric off, then closes this screen.
                                                        InputEmailActivity.Launcher.start(this@SetPinCodeActivity, firstPin, 1, false)
                                                        finish()
                                                    } else {
                                                        binding.tvErrorHint.visibility = View.VISIBLE
                                                        val errorMessage = getString(R.string.App_PinCode_Not_Match)
                                                        binding.tvErrorHint.text = errorMessage
                                                        // A wrong PIN clears the entry and stays on stage 0
                                                        // for another try.
                                                        firstPin = ""
                                                        // reset digit count and the current pin on mismatch
                                                        digitCount = 0
                                                        refreshPinDisplay()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
            // digits 1-9, an empty cell, 0 and the delete key
            val dataList = arrayListOf<InputNumberAdapter.InputNumberBean>()
            // Builds the key list: i 1-9 give digit keys 1-9, i 10 gives the blank type-2 cell, i
            // 11 gives digit 0, and i 12 gives the delete key with its icon.
            for (i in 1..12) {
                if (i < 10) {
                    // The constructor takes the key type the listener switches on, the content
                    // appended to the pin string, and an optional drawable.
                    dataList.add(InputNumberAdapter.InputNumberBean(0, i, null))
                } else if (i == 10) {
                    dataList.add(InputNumberAdapter.InputNumberBean(2, -1, null))
                } else if (i == 11) {
                    dataList.add(InputNumberAdapter.InputNumberBean(0, 0, null))
                } else {
                    dataList.add(InputNumberAdapter.InputNumberBean(1, 0, R.drawable.svg_setpincode_delete_number))
                }
            }
            // Replaces any existing items and tells the adapter to redraw the whole grid, since
            // the list is built in one pass.
            numberAdapter.items.clear()
            numberAdapter.items.addAll(dataList)
            numberAdapter.notifyDataSetChanged()

            // The title follows the same mode values as the listener; mode 2 and any other value
            // get an empty title.
            when (mode) {
                MODE_SETUP -> {
                    tvTitle.text = getString(R.string.App_Setting_Pin_Code)
                }

                1 -> {
                    tvTitle.text = getString(R.string.App_Modify_PinCode)
                }

                else -> {
                    tvTitle.text = ""
                }
            }
            ivBack.onClick {
                finish()
            }
        }
    }

    /**
     * Always returns true; what this changes is decided by BaseActivity.
     */
    override fun isTopicDetailPage(): Boolean {
        return true
    }

    /**
     * Only accepts a PrivacyProtectionActivity as the caller, and writes the two extras that
     * initData reads back.
     */
    object SetPinCodeLauncher {
        fun start(context: PrivacyProtectionActivity, type: Int, needOpenBiometric: Boolean) {
            val intent = Intent(context, SetPinCodeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("needOpenBiometric", needOpenBiometric)
            context.startActivity(intent)
        }
    }

    /**
     * Reads binding and the shared state, so it must be called again after every change to
     * digitCount, stage or mode.
     */
    private fun refreshPinDisplay() {
        val pinFirst = binding.pinFirst
        val pinSecond = binding.pinSecond
        val pinThird = binding.pinThird
        val pinFourth = binding.pinFourth
        // Lights as many dots as digits typed; any count of 4 or more, which is the full entry,
        // lights all four.
        when (digitCount) {
            0 -> {
                setPinDotSelected(pinFirst, false)
                setPinDotSelected(pinSecond, false)
                setPinDotSelected(pinThird, false)
                setPinDotSelected(pinFourth, false)
            }
            1 -> {
                setPinDotSelected(pinFirst, true)
                setPinDotSelected(pinSecond, false)
                setPinDotSelected(pinThird, false)
                setPinDotSelected(pinFourth, false)
            }
            2 -> {
                setPinDotSelected(pinFirst, true)
                setPinDotSelected(pinSecond, true)
                setPinDotSelected(pinThird, false)
                setPinDotSelected(pinFourth, false)
            }
            3 -> {
                setPinDotSelected(pinFirst, true)
                setPinDotSelected(pinSecond, true)
                setPinDotSelected(pinThird, true)
                setPinDotSelected(pinFourth, false)
            }
            else -> {
                setPinDotSelected(pinFirst, true)
                setPinDotSelected(pinSecond, true)
                setPinDotSelected(pinThird, true)
                setPinDotSelected(pinFourth, true)
            }
        }
        when (mode) {
            MODE_SETUP -> {
                // prefer the provided context wrapper, fall back to the application
                if (stage == 0) {
                    // Mode 0 resolves its hint through CustomApp's context wrapper when one is
                    // set, and falls back to the application instance. The other modes use the
                    // activity's own getString.
                    val context: Context = CustomApp.getContextWrapper() ?: CustomApp.instance
                    binding.tvPinHint.text = context.getString(R.string.App_Setting_Pin_Code)
                } else {
                    val context: Context = CustomApp.getContextWrapper() ?: CustomApp.instance
                    binding.tvPinHint.text = context.getString(R.string.App_Conifrm_PinCode)
                }
            }
            // The hint tracks the change-PIN stage: old PIN, new PIN, then confirm new PIN.
            1 -> {
                if (stage == 0) {
                    binding.tvPinHint.text = getString(R.string.App_Input_Old_PinCode)
                } else if (stage == 1) {
                    binding.tvPinHint.text = getString(R.string.App_Input_New_PinCode)
                } else {
                    binding.tvPinHint.text = getString(R.string.App_Confrim_New_PinCode)
                }
            }
            else -> {
                // Mode 2 has a single stage, so one hint covers it.
                binding.tvPinHint.text = getString(R.string.App_Input_PinCode_Hint)
            }
        }
    }
}
