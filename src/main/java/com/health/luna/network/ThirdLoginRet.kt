/*
 * Third-party login builds a ThirdLoginReq from the user type's thirdId and the given credentials.
 */
package com.health.luna.network

import api.LunaApi
import com.health.luna.network.entity.req.ThirdLoginReq

/**
 * A null name or icon is passed into the request as it is.
 */
suspend fun LunaApi.thirdLoginRet(
    type: UserControl.UserType,
    unionId: String,
    token: String,
    name: String?,
    icon: String?,
) = thirdPartyLogin(ThirdLoginReq(type.thirdId, unionId, token, name, icon))
