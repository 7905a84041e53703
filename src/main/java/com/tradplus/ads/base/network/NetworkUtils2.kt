/*
 * Stateless extension helpers that build strings, start an activity, pass a class name to an event
 * bus, append text to a StringBuilder and log it, and add strings to a list. The members do not
 * depend on each other and share no state, so they can be called in any order.
 */
package com.tradplus.ads.base.network

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.common.android.flowbus.EventBusCore
import com.tradplus.ads.common.util.CustomLogUtils
import com.tradplus.ads.common.util.LogUtil
import app.event.PageLocationHolder

object NetworkUtils2 {

    /**
     * Class name of the number followed by [string]
     */
    @JvmStatic
    fun Number.concatNumber(string: String): String {
        // Uses the receiver's runtime boxed class, so an Int receiver gives "java.lang.Integer"
        // followed by the argument.
        return this.javaClass.name + string
    }

    /**
     * [strString] + list + [strString2]
     */
    @JvmStatic
    fun intoListOf(strString: String, list: List<*>, strString2: String): String {
        // The list is appended through its toString, so "a", listOf(1, 2) and "b" give "a[1, 2]b".
        return StringBuilder(strString).append(list).append(strString2).toString()
    }

    /**
     * start activity class
     */
    @JvmStatic
    fun AppCompatActivity.startActivityOf(name: String, activity: AppCompatActivity, clazz: Class<*>) =
        startActivity(Intent(activity, clazz))

    /**
     * post the class name
     */
    @JvmStatic
    fun Class<*>.postClassName(name: String, eventBus: EventBusCore, id: PageLocationHolder) {
        // Passes id and the receiver class's fully qualified name to postEvent.
        eventBus.postEvent(id, this.name)
    }

    /**
     * change text of a textview
     */
    @JvmStatic
    fun String.setConcatenatedText(string: String, view: AppCompatTextView) {
        view.text = this + string
    }

    @JvmStatic
    public fun StringBuilder.logBuilder(text: String) {
        // The builder is changed in place, so repeated calls keep adding to it and each log line
        // shows all the text so far.
        this.append(text)
        LogUtil.ownShow(this.toString())
    }

    @JvmStatic
    public fun StringBuilder.logWithUtils(
        text: String, text2: String,
        logUtils: CustomLogUtils,
        logEnum: CustomLogUtils.TradPlusLog
    ) {
        // Both texts are appended in order before the whole builder is logged under the given enum
        // value.
        this.append(text)
        this.append(text2)
        logUtils.log(logEnum, this.toString())
    }


    /**
     * four times add string to string list
     */
    @JvmStatic
    fun ArrayList<String>.addFourStrings(
        string: String,
        string2: String,
        string3: String,
        string4: String
    ) {
        // The four strings are added at the end in argument order, and duplicates are kept.
        add(string)
        add(string2);
        add(string3);
        add(string4)
    }


}
