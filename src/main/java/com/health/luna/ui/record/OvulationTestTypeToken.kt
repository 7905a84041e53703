/*
 * Gson type token for ArrayList<OvulationTestPaperInfo>, keeping the generic list type despite
 * erasure.
 */
package com.health.luna.ui.record

import com.google.gson.reflect.TypeToken
import com.health.luna.db.table.OvulationTestPaperInfo

class OvulationTestTypeToken : TypeToken<ArrayList<OvulationTestPaperInfo>>()
