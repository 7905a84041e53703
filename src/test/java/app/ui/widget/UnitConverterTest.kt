/*
 * Checks UnitConverter on known values, e.g. 60 × 2.2046 = 132.28, shown as 132.3, and decimal
 * formatting with no trailing zero.
 */
package app.ui.widget

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitConverterTest {

    @Test
    fun weightLengthAndTemperatureConvertBetweenTheSettingsUnits() {
        assertEquals(132.3f, UnitConverter.convertWeight(0, 60f, 1, 1))
        assertEquals(60f, UnitConverter.convertWeight(1, 132.28f, 0, 1))
        assertEquals(66.9f, UnitConverter.convertLength(0, 170f, 1, 1))
        assertEquals(98.6f, UnitConverter.convertTemperature(0, 37f, 1, 1))
        assertEquals(37f, UnitConverter.convertTemperature(1, 98.6f, 0, 1))
        // 66.9 in splits into 5 ft and 66.9 − 60 = 6.9 in.
        assertEquals(Pair(5, 6.9f), UnitConverter.toFeetAndInches(66.9f))
        assertEquals("45.5", UnitConverter.formatDecimal(45.5f, 2))
    }
}
