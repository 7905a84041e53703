/*
 * Groups ten string arrays into one config value and matches configs by array contents rather than
 * identity. The data class defaults would compare the array references, so equals and hashCode are
 * written by hand and must stay in step: a field added to one must be added to the other.
 */
package poly.ad.model

data class PolyConfig(
        val open : Array<String>,
        val inters : Array<String>,
        val reward : Array<String>,
        val native : Array<String>,
        val banner : Array<String>,
        val openPre : Array<String>,
        val intersPre : Array<String>,
        val nativePre : Array<String>,
        val bannerPre : Array<String>,
        val intersMeta : Array<String>
) {
    // Arrays are compared by their contents, as the hash also uses their contents.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, without comparing any arrays.
        if (this === other) return true
        // Null or any other runtime class is unequal, which also keeps the cast below from
        // failing.
        if (javaClass != other?.javaClass) return false

        other as PolyConfig

        // This is true when both arrays hold equal elements in the same order, so copies with
        // equal contents compare equal.
        if (!open.contentEquals(other.open)) return false
        if (!inters.contentEquals(other.inters)) return false
        if (!reward.contentEquals(other.reward)) return false
        if (!native.contentEquals(other.native)) return false
        if (!banner.contentEquals(other.banner)) return false
        if (!openPre.contentEquals(other.openPre)) return false
        if (!intersPre.contentEquals(other.intersPre)) return false
        if (!nativePre.contentEquals(other.nativePre)) return false
        if (!bannerPre.contentEquals(other.bannerPre)) return false
        if (!intersMeta.contentEquals(other.intersMeta)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = open.contentHashCode()
        // Each step multiplies by 31 before adding the next array's hash, so field order matters:
        // swapping the contents of open and inters usually changes the result, and overflow wraps
        // silently in Int.
        result = 31 * result + inters.contentHashCode()
        result = 31 * result + reward.contentHashCode()
        result = 31 * result + native.contentHashCode()
        result = 31 * result + banner.contentHashCode()
        result = 31 * result + openPre.contentHashCode()
        result = 31 * result + intersPre.contentHashCode()
        result = 31 * result + nativePre.contentHashCode()
        result = 31 * result + bannerPre.contentHashCode()
        result = 31 * result + intersMeta.contentHashCode()
        return result
    }
}
