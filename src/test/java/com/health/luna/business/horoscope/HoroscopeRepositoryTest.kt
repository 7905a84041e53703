/*
 * Checks which horoscope reading the repository returns for the selected sign, against the content
 * backend started before each test. Index -1 gives no reading. Index 1 gives Aries. A second read
 * on the same day returns the identical cached object, and switching to 12 fetches a fresh Pisces
 * reading.
 */
package com.health.luna.business.horoscope

import com.health.luna.business.ContentBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HoroscopeRepositoryTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun noSignMeansNoReadingAndANewSignIsFetchedAgainTheSameDay() {
        HoroscopeRepository.constellationSelectIndex = -1
        assertNull(HoroscopeRepository.getHoroscopeInfo())

        HoroscopeRepository.setConstellationSelectIndex(1)
        val aries = HoroscopeRepository.getHoroscopeInfo()!!
        assertTrue(aries.content!!.startsWith("Aries"))
        // the same sign today comes from the cache: the very same object
        assertTrue(aries === HoroscopeRepository.getHoroscopeInfo())

        // Index 12 comes back as constellation 12, so the indices used here run from 1 to 12.
        HoroscopeRepository.setConstellationSelectIndex(12)
        val pisces = HoroscopeRepository.getHoroscopeInfo()!!
        assertEquals(12, pisces.constellation)
        assertTrue(pisces.content!!.startsWith("Pisces"))
    }
}
