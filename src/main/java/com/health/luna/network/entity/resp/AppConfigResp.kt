/*
 * Wraps a nullable SnoreModelEntity read from the app_conf JSON key.
 */
package com.health.luna.network.entity.resp

import com.health.luna.db.table.SnoreModelEntity
import json.JsonFieldName

data class AppConfigResp (

    @JsonFieldName("app_conf")
    val appConf: SnoreModelEntity?

)
