/*
 * One selectable option: its type, label, optional numeric value and selection flag.
 */
package com.health.luna.model

data class SysarioSelectDate(
    @SysarioSelectType val type: Int,
    val textValue: String,
    val value: Int? = null,
    var isSelect: Boolean = false,
)
