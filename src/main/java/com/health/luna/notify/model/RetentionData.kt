/*
 * Wraps one mutable PushType, which callers may reassign after construction.
 */
package com.health.luna.notify.model

class RetentionData(var retentionType: PushType) {
}
