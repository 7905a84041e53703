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
    // Arrays are compared by reference, while the hash uses their contents.
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself without comparing any fields.
        if (this === other) return true
        // A null or any other class gives false, which keeps the cast below from failing.
        if (javaClass != other?.javaClass) return false

        other as PolyConfig

        // This is true only when both configs share this exact array, so copies with equal
        // contents compare unequal.
        if (open != other.open) return false
        if (inters != other.inters) return false
        if (reward != other.reward) return false
        if (native != other.native) return false
        if (banner != other.banner) return false
        if (openPre != other.openPre) return false
        if (intersPre != other.intersPre) return false
        if (nativePre != other.nativePre) return false
        if (bannerPre != other.bannerPre) return false
        if (intersMeta != other.intersMeta) return false

        return true
    }

    /**
     * Field hashes are combined with a factor of 31 in declaration order, so reordering the fields
     * changes every hash.
     */
    override fun hashCode(): Int {
        var result = open.contentHashCode()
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
