/*
 * Exposes the device screen height from ScreenUtil as a ScrollBusiness property.
 */
package com.health.luna.ui.main.home.delegate

import screen.ScreenUtil

internal val ScrollBusiness.screenHeight get() = ScreenUtil.getScreenHeight()
