package com.health.luna.network.entity.resp

import json.JsonFieldName

/**
 * Config reply whose domain comes from the "static_resource_domain" key.
 */
data class ConfigResp(
    @JsonFieldName("static_resource_domain")
    var domain: String,
)
