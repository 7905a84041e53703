package poly.ad.core

/**
 * Native ad styles. NativeAdManager picks the layout by ordinal and list adapters use the ordinal as
 * the item view type, so the order is fixed.
 */
enum class NativeType {
    Native1, Native2, Native3, Native4, Native4_1, Native4_1_Night, Native5, Native5_1, Native6, Native7,
    Native8, Native9, Native10, NativeVideo, Native16, Native16_1, NativeRead, Native17, Native17_1, Native33,
    Native16_BIG, NativeBanner, NativeBanner_Dark, NativeInters, NativeOpen
}
