/*
 * Holds ad configuration as groups of three fields, each an AdItem array, a poly name and a cache
 * count, for each ad format. A second, Pre-suffixed group covers open, interstitial, native and
 * banner, plus an extra interstitial group suffixed Meta, and has no reward entry.
 */
package poly.ad.model

/**
 * Only version (0) and topOnInfo (null) have defaults, so every other field must be passed. The
 * generated equals and hashCode compare the Array fields by reference, not by content.
 */
data class OptPolyConfig(
    val version: Int = 0,

    var opens: Array<AdItem>,               //app开屏
    var opensPolyName: String,
    var opensCacheNum: Int,

    var inters: Array<AdItem>,              //app插屏
    var intersPolyName: String,
    var intersCacheNum: Int,

    var rewards: Array<AdItem>,             //app激励
    var rewardsPolyName: String,
    var rewardsCacheNum: Int,

    var natives: Array<AdItem>,             //app原生
    var nativesPolyName: String,
    var nativesCacheNum: Int,

    var banners: Array<AdItem>,             //app横幅
    var bannersPolyName: String,
    var bannersCacheNum: Int,

    /**
     * 预加载配置
     */
    var opensPre: Array<AdItem>,               //app开屏
    var opensPolyNamePre: String,
    var opensCacheNumPre: Int,

    var intersPre: Array<AdItem>,              //app插屏
    var intersPolyNamePre: String,
    var intersCacheNumPre: Int,

    var intersMeta: Array<AdItem>,              //app插屏
    var intersPolyNameMeta: String,
    var intersCacheNumMeta: Int,

    var nativesPre: Array<AdItem>,             //app原生
    var nativesPolyNamePre: String,
    var nativesCacheNumPre: Int,

    var bannersPre: Array<AdItem>,             //app横幅
    var bannersPolyNamePre: String,
    var bannersCacheNumPre: Int,

    var topOnInfo: TopOnInfo? = null
)
