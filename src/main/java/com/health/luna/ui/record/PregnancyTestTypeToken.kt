/*
 * Gson type token for ArrayList<PregnancyTestInfo>, keeping the generic list type despite erasure.
 */
package com.health.luna.ui.record

import com.google.gson.reflect.TypeToken
import com.health.luna.db.table.PregnancyTestInfo

class PregnancyTestTypeToken : TypeToken<ArrayList<PregnancyTestInfo>>()
