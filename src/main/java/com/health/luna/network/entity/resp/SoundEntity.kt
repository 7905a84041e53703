/*
 * Holds a sound's URL and name, plus a mutable flag marking whether it is downloaded.
 */
package com.health.luna.network.entity.resp

class SoundEntity(val url: String, val name: String, var downloaded: Boolean)
