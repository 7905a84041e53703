/*
 * Gson type token so the stored string list deserializes correctly.
 */
package com.health.luna.notify.impl

import com.google.gson.reflect.TypeToken

class PushIdListType : TypeToken<ArrayList<String>>()
