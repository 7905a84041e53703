/*
 * Gson type token subclass that records MusicData as its captured type.
 */
package app.calendar.factory

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.MusicData

class MusicDataTypeToken : TypeToken<MusicData>()
