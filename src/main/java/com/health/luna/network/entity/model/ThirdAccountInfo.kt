/*
 * Holds one third-party login account: a type code, the account string and optional profile
 * fields.
 */
package com.health.luna.network.entity.model

data class ThirdAccountInfo(
    val type: Int,
    val account: String,
    val name: String?,
    val avatar: String?,
    val email: String?,
) {
    companion object {
        const val FACEBOOK = 3
        const val GOOGLE = 4
    }
}
