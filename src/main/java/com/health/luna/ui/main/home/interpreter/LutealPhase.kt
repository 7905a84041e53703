/*
 * Runs exactly one of two callbacks: whenNotPassed when daysBetween(startDate, endDate) is zero or
 * positive, and whenPassed when it is negative.
 */
package com.health.luna.ui.main.home.interpreter

import com.health.luna.repository.SysarioRepository

internal class LutealPhase(
    private val startDate: String,
    private val endDate: String,
    private val whenNotPassed: () -> Unit,
    private val whenPassed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val e = SysarioRepository.daysBetween(
            startDate, endDate
        )
        if (e >= 0) {
            whenNotPassed.invoke()
        } else {
            whenPassed.invoke()
        }
    }
}
