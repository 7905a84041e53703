/*
 * Event carrying two Boolean membership flags, isVip and isSvip.
 */
package app.event

import com.health.luna.network.UserControl

class VipStateEvent(val isVip :Boolean, curVipType : UserControl.VipType,val isSvip: Boolean , )
