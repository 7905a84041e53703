/*
 * Wraps a single answer string with no JSON key annotation.
 */
package com.health.luna.network.entity.resp

class AnswerResp(
    val answer: String
) {
}
