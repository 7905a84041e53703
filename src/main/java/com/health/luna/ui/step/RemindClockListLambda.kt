/*
 * A zero-argument function object whose invoke returns a new, empty ArrayList on every call; the
 * companion holds one shared instance.
 */
package com.health.luna.ui.step

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class RemindClockListLambda : Lambda<ArrayList<*>>(0), Function0<ArrayList<*>> {
    override fun invoke(): ArrayList<*> {
        return ArrayList<Any?>()
    }

    companion object {
        val instance: RemindClockListLambda = RemindClockListLambda()
    }
}
