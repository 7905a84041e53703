/*
 * Maps list row kinds to the ad library's native layout types. Only seven kinds have direct
 * matches, and every other kind, including AD1 and non-ad kinds, falls back to Native2.
 */
@file:JvmName("DataTypeKt")

package com.health.luna.model

import poly.ad.core.NativeType

fun DataType.convertAd(): NativeType {
    return when (this) {
        DataType.Native2 -> NativeType.Native2
        DataType.Native3 -> NativeType.Native3
        DataType.Native5 -> NativeType.Native5
        DataType.Native5_1 -> NativeType.Native5_1
        DataType.Native6 -> NativeType.Native6
        DataType.AD_VIDEO -> NativeType.NativeVideo
        DataType.AD_READ -> NativeType.NativeRead
        else -> NativeType.Native2
    }
}
