/*
 * Stateless helpers for the calendar widgets. They build Glide requests and URL text from
 * ConfigRepository.buildFullUrl, run small string-building steps that hand back a fresh
 * StringBuilder, colour a Paint from a calendar status, post events on an EventBusCore and forward
 * log text. The object holds no fields, so calls share no state and may come in any order.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.common.android.flowbus.EventBusCore
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.ConfigRepository
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.setting.g_2
import com.mbridge.msdk.setting.h_2
import com.mbridge.msdk.video.bt.component.a_2
import com.poly.control.Polymerization
import com.tradplus.ads.common.serialization.asm.MethodWriter
import app.event.CalendarEvent
import java.util.Collections
import java.util.HashMap

object CalendarHelper {

/**
 * Only key reaches the request: buildFullUrl expands it and Glide's load wraps it, and the caller
 * still applies options and a target.
 */
fun requestConfig(
    configRepository: ConfigRepository,
    value: String,
    paramName: String,
    key: String,
    requestManager: RequestManager
): RequestBuilder<Drawable> {
    return requestManager.load(ConfigRepository.buildFullUrl(key))
}

/**
 * Passes the result of c_2.m().b() to this receiver's d and returns what d gives back.
 */
fun h_2.loadSettingFor(): g_2 {
    return this.d(c_2.m().b())
}

/**
 * Produces the same URL text that requestConfig would load, without building a request.
 */
fun getConfigValue(
    configRepository: ConfigRepository,
    value: String,
    paramName: String,
    key: String,
): String? {
    return ConfigRepository.buildFullUrl(key)
}

/** Returns "=" repeated [count] times. */
fun repeatEquals(count: Int): String {
    // A negative count throws IllegalArgumentException, while 0 and 1 return at once without a
    // builder.
    require(count >= 0) { "count is negative: $count" }
    if (count == 0) return ""
    if (count == 1) return "="

    val length = 1 * count
    if (1 > Int.MAX_VALUE / count) {
        throw OutOfMemoryError("Repeating 1 bytes String $count times will produce a String exceeding maximum size.")
    }

    // The builder is sized to count up front, so count 3 appends three times without growing and
    // gives "===".
    val sb = StringBuilder(length)
    repeat(count) { sb.append("=") }
    return sb.toString()
}

/**
 * Emits the instruction, then returns an empty builder so the caller's string work starts over.
 */
fun MethodWriter.visitInsnAndReset(opcode: Int, owner: String, name: String, desc: String): StringBuilder {
    visitMethodInsn(opcode, owner, name, desc)
    return StringBuilder()
}

fun appendStringAndReset(builder: StringBuilder, first: String, second: String, buffer: StringBuffer, next: String): StringBuilder {
    builder.append(first)
    builder.append(second)
    buffer.append(builder.toString())
    // builder's combined text ends up in buffer; callers carry on with a new builder seeded with next.
    return StringBuilder(next)
}

fun reportErrorAndReset(e: Throwable, adapter: a_2, tag: Any?, next: String): StringBuilder {
    // The message may be null and is passed as it is; the returned builder starts with next.
    adapter.a(tag, e.message)
    return StringBuilder(next)
}

fun concatTwoString(value: String, expression: String, first: String, second: String): String {
    // Only first and second are joined, e.g. "ab" and "c" give "abc".
    return first + second
}

fun <K, V> HashMap<K, V>.asUnmodifiableMiece(): Map<K, V> {
    // The receiver is copied before wrapping, so later writes to it do not show through the
    // returned read-only map.
    return Collections.unmodifiableMap(HashMap(this))
}

fun ContextWrapper.setAdCode(
    @StringRes rid: Int,
    expression: String,
    textView: TextView,
) {
    val skuInfo = getString(rid)
    textView.text = skuInfo
}

fun setPaintColorForStatus(
    status: CalendarRepository.CalendarStatus,
    context: Context,
    paint: Paint,
) {
    // Only the color changes; style, stroke and path effect stay as the caller left them, so
    // TabYearView sets those itself for each status.
    paint.color = ContextCompat.getColor(context, status.colorRes)
}

@JvmStatic fun postEvent(eventClass: Class<*>, expression: String, eventBus: EventBusCore, event: CalendarEvent) {
    // The event goes out under the fully qualified name of eventClass.
    val className = eventClass.name
    eventBus.postEvent(event, className)
}

fun sendPolymerizationLog(log: String, message: String?) {
    // String concatenation turns a null message into the text "null".
    Polymerization.logMessage(log + message)
}

fun logBooleanValue(message: String, value: Boolean, tag: String) {
    // The Boolean is appended as "true" or "false", e.g. "ready: " and true log "ready: true".
    Log.i(tag, message + value)
}

fun logWithBuilder(sb: StringBuilder, message: String, code: Int, subCode: Int, internalDomain: String) {
    sb.run {
        // The text goes into the caller's builder and stays there, and the whole builder,
        // including anything already in it, is passed on with code, subCode and internalDomain.
        append(message)
        sg.bigo.ads.common.t.a_2.a(code, subCode, internalDomain, this.toString())
    }
}
}
