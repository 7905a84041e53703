package com.health.luna.db.table

/**
 * Catch-all type value, kept far from the regular type codes.
 */
const val RECORD_TYPE_OTHER = 9999//其它
