/*
 * Gson type token keeping the generic List<MyMusicNoise> type for JSON parsing.
 */
package app.sleep

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.MyMusicNoise

class MyMusicNoiseListTypeToken : TypeToken<List<MyMusicNoise>>()
