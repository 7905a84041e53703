/*
 * Captures PushType as a Gson TypeToken for deserialization.
 */
package mainui

import com.google.gson.reflect.TypeToken
import com.health.luna.notify.model.PushType

internal class PushTypeToken : TypeToken<PushType>()
