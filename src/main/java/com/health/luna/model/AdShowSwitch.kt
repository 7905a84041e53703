/*
 * Immutable on/off switches for each ad format, each paired with an array of place strings that
 * defaults to empty. The open format also has a separate openNewUser flag.
 */
package com.health.luna.model

class AdShowSwitch constructor(
    val open: Boolean = true,
    val openNewUser: Boolean = true,
    val openPlace: Array<String> = arrayOf(),
    val inter: Boolean=true,
    val interPlace: Array<String> = arrayOf(),
    val native: Boolean=true,
    val nativePlace: Array<String> = arrayOf(),
    val banner: Boolean=true,
    val bannerPlace: Array<String> = arrayOf(),
    val reward: Boolean=true,
    val rewardPlace: Array<String> = arrayOf()
)
