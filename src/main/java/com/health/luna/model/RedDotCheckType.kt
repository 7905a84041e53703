/*
 * Names two kinds of red-dot check, UPDATE and BOX.
 */
package com.health.luna.model

enum class RedDotCheckType {
    UPDATE, BOX
}
