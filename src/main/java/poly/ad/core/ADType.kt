package poly.ad.core

/** Ad formats the mediation serves; All stands for every format at once. */
enum class ADType {
    OPEN, INTER, NATIVE, BANNER, REWARD, All
}
