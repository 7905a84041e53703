/*
 * Product kinds, each carrying a mutable integer code from 0 to 2.
 */
package com.health.luna.network.entity.resp

enum class ProductType(var type: Int) {
    INAPP(0),
    SUBS(1),
    ALL_LIFE(2)
}
