package tcf

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TcfDecoderTest {
    // Core segment: purposes 1 and 3, vendor consents 2 and 755 as a bit field, vendor legitimate
    // interests 750-760 as a range; then a disclosed-vendors segment that is not read.
    private val tcString = "CO5rKAAO5rKAAAHABBENAwCgAKAAAAAAAAAAF5kAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA" +
        "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgXxABgXcBfAAAA.IAAA"

    @Test
    fun readsPurposeAndVendorFlags() {
        val tc = TcfDecoder.decode(tcString)
        assertEquals("{1, 3}", tc.getPurposesConsent().bits.toString())
        assertEquals("{2, 755}", tc.getVendorConsent().bits.toString())
        assertEquals(listOf(750, 760, 11), tc.getVendorLegitimateInterest().bits.let { listOf(it.nextSetBit(0), it.length() - 1, it.cardinality()) })
    }
}
