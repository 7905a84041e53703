/*
 * Appends the string n to each number the picker formats, and also passes n as the first argument
 * to Transition.f, which computes the interpolated value for x.
 */
package androidx.constraintlayout.core.state

import com.library.picker.number.NumberPicker

class a_2(@JvmField val n: String) : Interpolator, NumberPicker.Formatter {

    // NumberPicker.Formatter
    override fun format(value: Int): String {
        return value.toString() + n
    }

    // Interpolator
    override fun getInterpolation(x: Float): Float {
        return Transition.f(n, x)
    }

}
