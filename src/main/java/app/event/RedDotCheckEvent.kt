/*
 * Event constructed from a red dot check type value.
 */
package app.event

import com.health.luna.model.RedDotCheckType

class RedDotCheckEvent(redDotCheckType : RedDotCheckType)
