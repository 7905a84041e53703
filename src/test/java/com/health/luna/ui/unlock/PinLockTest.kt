/*
 * Checks the PIN lock flow: a PIN set from the privacy page is asked for when the main screen
 * opens again, and a wrong one is refused. Screens.next is given the current screen and the
 * activity class expected next. The before-hook removes the stored PIN entry and clears
 * UnlockManager.unlocked, so each test starts with no PIN and a locked session.
 */
package com.health.luna.ui.unlock

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.health.luna.tap

/** Privacy protection: a PIN set there is asked for when the app opens again; a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    @Before
    fun noPin() {
        // The PIN lives in the default MMKV store under this key, which outlives the test.
        MMKV.defaultMMKV().removeValueForKey("KEY_PIN_CODE_INFO")
        UnlockManager.unlocked = false
    }

    @Test
    fun pinSetInPrivacyIsAskedOnReopenAndWrongPinRefused() {
        val main = Screens.meTab()
        Screens.tapRow(main.meFragment!!.binding!!.oneRecycler, main.getString(R.string.App_Privacy_Protection))
        val privacy = Screens.next(main, PrivacyProtectionActivity::class.java)
        tap(privacy.findViewById<View>(R.id.switch_pin_code)!!)
        val setPin = Screens.next(privacy, SetPinCodeActivity::class.java)
        // The same four digits typed twice set and confirm the PIN.
        Screens.typePin(setPin, "1234")
        Screens.typePin(setPin, "1234")
        val email = Screens.next(setPin, InputEmailActivity::class.java)
        email.findViewById<EditText>(R.id.et_input_email)!!.setText("ann@example.com")
        tap(email.findViewById<View>(R.id.tv_confirm)!!)
        // The confirm tap finishes the e-mail screen, which ends the setup.
        assertTrue(email.isFinishing)

        // the app opens again: the main screen asks for the PIN
        UnlockManager.unlocked = false
        // unlocked was cleared just above, so opening the main screen again should lead to the
        // lock screen.
        val reopened = Screens.open(MainActivity::class.java)
        val lock = Screens.next(reopened, UnLockActivity::class.java)
        Screens.typePin(lock, "4321")
        // A wrong PIN keeps the lock screen open and shows the retry message.
        assertFalse(lock.isFinishing)
        assertEquals(lock.getString(R.string.App_Input_PinCode_Error_And_Retry), lock.findViewById<TextView>(R.id.tv_error_hint)!!.text.toString())
        Screens.typePin(lock, "1234")
        assertTrue(lock.isFinishing)
        assertTrue(UnlockManager.unlocked)
    }

    @Test
    fun secondPinThatDoesNotMatchIsNotSaved() {
        val setPin = Screens.open(SetPinCodeActivity::class.java)
        Screens.typePin(setPin, "1234")
        Screens.typePin(setPin, "9999")
        assertEquals(setPin.getString(R.string.App_PinCode_Not_Match), setPin.findViewById<TextView>(R.id.tv_error_hint)!!.text.toString())
        assertFalse(setPin.isFinishing)
        assertEquals("", UnlockManager.getPinInfo().pin)
    }

    @Test
    fun aFifthDigitTypedDuringThePauseIsNotAddedToThePin() {
        val setPin = Screens.open(SetPinCodeActivity::class.java)
        Screens.typePin(setPin, "12345") // the fifth tap lands before the screen moves on to the confirmation
        Screens.typePin(setPin, "1234")
        assertTrue(setPin.isFinishing) // the two pins matched: on to the e-mail step
    }
}
