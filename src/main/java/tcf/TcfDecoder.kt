package tcf

import android.util.Base64
import flags.BitSetFlags
import java.util.BitSet

/**
 * Reads the consent sections of an IAB TCF v2 TC string (core segment): purpose consents,
 * vendor consents and vendor legitimate interests, each as flags indexed by id.
 */
class TcfDecoder private constructor(private val bits: ByteArray) {
    private var pos = 0

    private val purposesConsent: BitSetFlags
    private val vendorConsent: BitSetFlags
    private val vendorLegitimateInterest: BitSetFlags

    init {
        // Version, Created, LastUpdated, CmpId, CmpVersion, ConsentScreen, ConsentLanguage,
        // VendorListVersion, TcfPolicyVersion, IsServiceSpecific, UseNonStandardTexts,
        // SpecialFeatureOptIns.
        pos = 152
        purposesConsent = readBitField(24)
        // PurposesLITransparency, PurposeOneTreatment, PublisherCC.
        pos += 24 + 1 + 12
        vendorConsent = readVendorSection()
        vendorLegitimateInterest = readVendorSection()
    }

    fun getPurposesConsent(): BitSetFlags = purposesConsent

    fun getVendorConsent(): BitSetFlags = vendorConsent

    fun getVendorLegitimateInterest(): BitSetFlags = vendorLegitimateInterest

    private fun readBit(): Boolean {
        val i = pos++
        return (bits[i / 8].toInt() shr (7 - i % 8)) and 1 == 1
    }

    private fun readInt(length: Int): Int {
        var value = 0
        repeat(length) { value = (value shl 1) or (if (readBit()) 1 else 0) }
        return value
    }

    /** Bit n (1-based) of the field sets flag n. */
    private fun readBitField(length: Int): BitSetFlags {
        val set = BitSet()
        for (id in 1..length) if (readBit()) set.set(id)
        return BitSetFlags(set)
    }

    /** MaxVendorId, then either a bit field or a list of single ids and id ranges. */
    private fun readVendorSection(): BitSetFlags {
        val maxVendorId = readInt(16)
        if (!readBit()) return readBitField(maxVendorId)
        val set = BitSet()
        repeat(readInt(12)) {
            val isRange = readBit()
            val start = readInt(16)
            if (isRange) set.set(start, readInt(16) + 1) else set.set(start)
        }
        return BitSetFlags(set)
    }

    companion object {
        @JvmStatic
        fun decode(tcString: String?): TcfDecoder {
            val core = tcString!!.substringBefore('.')
            return TcfDecoder(Base64.decode(core, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        }
    }
}
