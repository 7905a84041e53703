/*
 * Holds two required, non-null strings: pin and pin_email.
 */
package com.health.luna.network.entity.req

data class SetPinCodeReq(val pin: String, val pin_email: String)
