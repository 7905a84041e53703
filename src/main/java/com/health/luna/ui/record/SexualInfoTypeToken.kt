/*
 * Gson type token for ArrayList<SexualInfo>, keeping the generic list type despite erasure.
 */
package com.health.luna.ui.record

import com.google.gson.reflect.TypeToken
import com.health.luna.db.table.SexualInfo

class SexualInfoTypeToken : TypeToken<ArrayList<SexualInfo>>()
